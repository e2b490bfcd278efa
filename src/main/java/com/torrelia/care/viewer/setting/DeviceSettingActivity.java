/*
 * Builds and drives the settings screen for one device whose id, group id and mode flags arrive as
 * intent extras. onCreate creates SDK device and IoT handles, then initView picks one of three
 * panels from the device's status and sharing state: an offline panel, the full owner panel, or a
 * reduced shared-device panel, and fills in the rows that panel carries from manager and SDK
 * queries. onClick routes taps to sub-screens, passing the device and group ids. Their answers
 * come back either through the registered result launcher, keyed by result code, or through
 * onActivityResult, keyed by request code. EventBus events on the main thread and each onStart
 * re-read names, firmware, charge packages, power mode and the sensor list into view fields, so
 * those refresh paths depend on which panel branch assigned those fields.
 */
package com.torrelia.care.viewer.setting;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import api.endpoints.ExtraKeys;
import api.endpoints.WebUrls;
import app.devicecache.DeviceConfigCache;
import holder.TypedValue2;
import serviceevent.ServiceEventItem;
import v2.PageFunctionProvider;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.view.ExpireDateListview;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.CaptureOneActivity;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.face_manage.FaceManagerActivity;
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean;
import com.torrelia.framwork.callback.CheckVersionListener;
import com.torrelia.framwork.callback.OnClickCallback;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.manager.MotionAlarmManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.UnitUtils;
import com.torrelia.framwork.utiles.LogExporter;
import com.torrelia.framwork.utiles.TimeUtils;
import com.torrelia.framwork.utiles.HintSetter;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.view.CountDownView;
import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.cloudStorage.CloudStorageManageActivity;
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.DoorbellSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.BatteryManagerSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.LowBatterySettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;
import com.torrelia.hubiotmodule.view.IntelligentServiceView;
import com.torrelia.scene_mode.AKeyProtectionActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

@BindEventBus
public class DeviceSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private Button cloud_service_extend_btn;
    private AppCompatTextView mScheduled_recording_status;
    private AppCompatTextView mAlarm_setting_status;
    private AppCompatTextView mRemaining_flow_tv;
    private TextView mCloud_storage_surplus;
    private RelativeLayout bitstream_layout;
    private TextView bitstream_tv;
    private TextView ai_expire_date_tv;
    private SwitchCompat device_switch;
    private CountDownView mProgressBar05Cloud;
    private View gprs_device_btn;
    /**
     * Read from the "ap_mode" extra, false when absent. When true, the delete button, share row,
     * notice row, cloud groups and intelligent service view are hidden, and tapping the cloud
     * purchase entry only shows a toast.
     */
    private boolean apMode;
    /**
     * Passed on to most sub-screens and used as the group for removeDeviceFromGroup and
     * userExitGroup. It is null when the caller sent no "groupId" extra.
     */
    private String groupId;
    /**
     * Key for every SDK, manager, preference and database call here. getStringExtra returns null
     * when the "deviceId" extra is missing.
     */
    private String mDeviceId;
    /**
     * Initialised from the device info in initView, then replaced by the naming screen's result or
     * by event 1020. It is sent back to the naming screen and used in the 4G recharge URL.
     */
    private String deviceName;
    private String addDeviceType;
    /**
     * Set from the "from_live_video" extra. It is one of the four conditions that let event 1053
     * close the screen, and it picks the source_page label sent to the cloud purchase page.
     */
    private boolean fromLive;
    private Boolean isDualScreenMode = Boolean.FALSE;
    /**
     * Backing list of DacListAdapter. refreshDacListView refills it with MOTION and INNER_DOORBELL
     * entries removed, and onItemClick indexes it by row position, so the list and the adapter
     * must change together.
     */
    private List<HubIoTBean> dacInfoList = new ArrayList<HubIoTBean>();
    /**
     * Searched by getStatusByIdType. When no entry matches, that lookup falls back to
     * IoTStatusType.UNAVAILABLE.
     */
    private List<IoTStatusBean> dacStatusList = new ArrayList<IoTStatusBean>();
    private DacListAdapter dacListAdapter;
    private AppCompatTextView menu_scheduled_recording_tv;
    private TextView device_id_tv;
    private TextView device_dsk_tv;
    private TextView device_version_tv;
    private TextView mode_switch_tv;
    private TextView infrared_light_tv;
    private AppCompatTextView device_name_tv;
    private RelativeLayout add_sensor_rl;
    private RelativeLayout infrared_switch_rl;
    private TextView daclist_title_tv;
    private RelativeLayout wifi_info_rl;
    private RelativeLayout voice_image_rl;
    private ImageView alarm_notice_line;
    private RelativeLayout alarm_notice_rl;
    private ImageView bitstream_layout_line;
    private RelativeLayout qr_setwifi_rl;
    private ImageView wifi_info_line;
    private RelativeLayout restart_the_camera;
    private ImageView restart_the_camera_line;
    private RelativeLayout send_layout;
    private RelativeLayout scene_layout;
    /**
     * Set true in onStop and cleared again in the next onStart.
     */
    private boolean onStop;
    private IZJViewerDevice viewerDevice;
    private IZJViewerIoT izjViewerIoT;
    private MotionAlarmManager deviceStrategyManager;
    /**
     * Holds the InfraredHandler made in onCreate. onStart hands it to checkTimePolicyState, and
     * rebootDevice uses it to delay the success handling.
     */
    private Handler mHandler;
    /**
     * Read once from viewerDevice in initView. The update, cloud purchase and charge refresh paths
     * reuse this object instead of asking the SDK again.
     */
    private DeviceBean mDeviceInfo;
    /**
     * Read in onCreate before initView. initView and notShareCloudStorageUI test its mode ability,
     * whereas setPowerConfig fetches its own EnergyInfoBean from a new device instance each time.
     */
    private EnergyInfoBean energyInfo;
    /**
     * Set true when Other Settings opens and reset in onResume. While true, event 1053 does not
     * close the screen.
     */
    private boolean isSendLog;
    private RelativeLayout device_owner_rl;
    private RelativeLayout lamp_switch_rl;
    private SwitchCompat lamp_switch;
    private View lamp_line;
    private LinearLayout set_scrollview;
    /**
     * Set true in every onResume and false when the firmware update flow starts, so a background
     * event during that flow does not close the screen.
     */
    private boolean backToFinish;
    private PageFunctionModel pageFunctionModel;
    private TextView notice_setting_status;
    private Button online_device_btn;
    private View owner_device_layout;
    private View share_device_layout;
    private Button exit_share_btn;
    private View face_recognition_rl;
    /**
     * Set when the face manager opens and cleared in the next onStart, so event 1053 leaves the
     * screen alone meanwhile.
     */
    private boolean isGotoFaceManager = false;
    private TextView card_number;
    private View timing_record_line;
    private ListView dacListView;
    private AppCompatImageView scheduled_recording_arrow;
    private Button offline_delete_device_btn;
    private Button update_btn;
    private View arrow;
    private View update_device_view;
    private AppCompatImageView setting_alarm_notice_iv;
    private AppCompatTextView setting_alarm_notice_tv;
    private AppCompatImageView setting_alarm_notice_arrow;
    private View ic_copy_icon;
    /**
     * Raw SDK version of the device, stored in initView. Displays convert it to hex text.
     */
    private int sdkVersion;
    private IntelligentServiceView intelligent_service_view;
    /**
     * Rebuilt at the top of every onClick with groupId and deviceId extras. Only the branches that
     * use this field, rather than a local Intent of the same name, send those two extras.
     */
    private Intent intent;
    /**
     * Last stream choice returned for request 8013. 0 is shown as HD and any other value as VGA.
     */
    private int recordStreamId;
    private View setting_timing_recording_layout;
    private ExpireDateListview expireDateListview;
    private TextView setting_gprs_device_item;

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void goBack() {
    }

    /**
     * Set-up order matters: the handler and the result launcher exist before anything else needs
     * them, and the SDK handles exist before energy info and initView read from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.device_setting_layout_activity);
        setTitleContent(R.string.notification_setting_title);
        // The handler must exist before onStart passes it to checkTimePolicyState.
        mHandler = new InfraredHandler(this);
        // AndroidX requires registerForActivityResult to run before the activity reaches STARTED,
        // so the launcher is registered here in onCreate.
        this.initActivityResult();
        groupId = getIntent().getStringExtra("groupId");
        addDeviceType = getIntent().getStringExtra("add_device_type");
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        fromLive = getIntent().getBooleanExtra("from_live_video", false); // 是否从直播页面过来
        isDualScreenMode = getIntent().getBooleanExtra("dualscreen_mode", false); // 是否双屏模式
        // Both SDK handles are created from mDeviceId, so a missing deviceId extra reaches the SDK
        // as null.
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        pageFunctionModel = PageFunctionProvider.getInstance(this);
        // Taken before initView, which uses it to decide on the battery row and the timing
        // recording row.
        energyInfo = viewerDevice.getEnergyInfo();
        initView();
    }

    /**
     * Closes any progress dialog still open from a pending request, then clears the group listener
     * and calls resetInstance for this device id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        DeviceManager.getInstance().unregisterGroupListener(null);
        DeviceManager.getInstance().resetInstance(mDeviceId);
    }

    /**
     * Reads the device status and sharing state once, then builds one panel. An offline or
     * SIM_LIMIT device owned by the user gets the offline panel, a shared device gets the shared
     * panel whatever its status, and an online owned device gets the owner panel. Only the owner
     * branch assigns the alarm, notice, battery and timing recording fields, which setPowerConfig
     * and notSuperLowEnergyMode later dereference.
     */
    private void initView() {
        int deviceStatus = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
        owner_device_layout = findViewById(R.id.owner_device_layout);
        share_device_layout = findViewById(R.id.share_device_layout);
        AppCompatImageView deviceTypeIv = (AppCompatImageView) findViewById(R.id.setting_camera_type_iv);
        mDeviceInfo = viewerDevice.getDeviceInfo();
        // Assigned before the branches so that the offline and shared paths can hide the edit
        // icon.
        device_edit_info = findViewById(R.id.device_edit_info);
        device_edit_info.setOnClickListener(this);

        ic_copy_icon = findViewById(R.id.ic_copy_icon);
        // The method reference sends copy-icon taps into the same onClick dispatcher as the other
        // rows.
        ic_copy_icon.setOnClickListener(this::onClick);

        update_btn = (Button) findViewById(R.id.update_btn);
        update_device_view = findViewById(R.id.update_device_view);
        arrow = findViewById(R.id.checked_update_arrow);
        // The update button listens from the start. The whole update row only gets a click
        // listener once FirmwareCheckListener reports an update.
        update_btn.setOnClickListener(this);

        // Device types other than the three matched here keep the icon set in the layout.
        if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
            deviceTypeIv.setImageResource(R.mipmap.picture_doorbell_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
            deviceTypeIv.setImageResource(R.mipmap.setting_doorbell_device_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.CAMERA) {
            deviceTypeIv.setImageResource(R.mipmap.setting_camera_type_icon);
        }

        //region 显示设备id
        AppCompatTextView deviceIdTv = findViewById(R.id.device_id_tv);
        deviceIdTv.setText(String.format(getString(R.string.setting_device_id_label), mDeviceId));
        //endregion

        //region 显示设备版本+sdk版本
        AppCompatTextView firmwareVersionTv = findViewById(R.id.firmware_version_tv);
        device_version_tv = firmwareVersionTv;
        String deviceVersion = mDeviceInfo.getDeviceVersion();
        // A null or empty version is shown as an empty value rather than as the text "null".
        firmwareVersionTv.setText(String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(deviceVersion) ? "" : deviceVersion));
        AppCompatTextView sdkVersionTv = (AppCompatTextView) findViewById(R.id.sdk_version_tv);
        sdkVersion = mDeviceInfo.getSdkVersion();

        String sdkVersionStr = "";
        // A version of 0 counts as unknown and shows as empty. Any other value is shown in hex, so
        // 66051 becomes "10203".
        if (mDeviceInfo.getSdkVersion() != 0) {
            sdkVersionStr = Integer.toHexString(mDeviceInfo.getSdkVersion());
        }

        sdkVersionTv.setText(String.format(getString(R.string.setting_device_sdk_version), sdkVersionStr));
        //endregion

        device_name_tv = findViewById(R.id.setting_device_name);
        deviceName = viewerDevice.getDeviceInfo().getDeviceName();
        // An empty or null name shows the default new-device label, while deviceName itself keeps
        // the empty value.
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);

        // The lambda below may only capture effectively final locals, and sdkVersionStr is
        // reassigned above, so the value is copied into a final-in-effect local.
        String sdkVersionLabel = sdkVersionStr;
        // A long press copies the id, firmware version and SDK version lines in one text.
        // Returning false leaves the long press unconsumed.
        update_device_view.setOnLongClickListener(v -> {
            copyClipboard("" + String.format(getString(R.string.setting_device_id_label), mDeviceId) + "\n" + String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(deviceVersion) ? "" : deviceVersion) + "\n" + String.format(getString(R.string.setting_device_sdk_version), sdkVersionLabel));
            ToastUtil.showBottomShort("已复制到剪贴板");
            return false;
        });

        // Sharing state is read once here. Later refreshes ask DeviceManager again.
        boolean isShared = DeviceManager.getInstance().isSharedDevice(mDeviceId);
        // SIM_LIMIT is treated like OFFLINE when choosing the panel, but the 4G row below words
        // the two cases differently.
        if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue() || deviceStatus == DeviceStatusEnum.SIM_LIMIT.intValue()) {
            if (!isShared) { // 离线
                View dev_offline_layout = findViewById(R.id.device_offline_layout);
                View setting_network_layout = dev_offline_layout.findViewById(R.id.setting_network_layout);
                setting_network_layout.setOnClickListener(this);
                dev_offline_layout.findViewById(R.id.offline_delete_device_btn).setOnClickListener(this);
                dev_offline_layout.setVisibility(View.VISIBLE);
                owner_device_layout.setVisibility(View.GONE);
                device_edit_info.setVisibility(View.GONE);
                // On 4G devices the network setup row is replaced by the data recharge row.
                if (mDeviceInfo.isSupport4G()) {
                    setting_network_layout.setVisibility(View.GONE);
                    View setting_4g_layout = dev_offline_layout.findViewById(R.id.setting_4g_layout);
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    mRemaining_flow_tv = dev_offline_layout.findViewById(R.id.remaining_flow_tv);
                    // SIM_LIMIT shows the unauthorised-SIM text. Otherwise the first ":%s" in the
                    // remaining-flow text becomes "0" as a placeholder, and if the resource has no
                    // such run the text is left as it is.
                    if (deviceStatus == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                        mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                    } else {
                        mRemaining_flow_tv.setText(getResources().getString(R.string.remaining_flow).replace(":%s", "0"));
                    }
                    // Fills mRemaining_flow_tv asynchronously, so that field must point at this
                    // panel's text view before the call.
                    get4GDevicePackageInfo();
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    setting_4g_layout.setOnClickListener(this);
                }
            } else {
                // A shared device that is offline still gets the shared panel.
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            }
        } else {//在线
            if (isShared) {
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            } else {
                owner_device_layout.setVisibility(View.VISIBLE);
                share_device_layout.setVisibility(View.GONE);

                // Only this branch creates the alarm manager. Other paths leave
                // deviceStrategyManager null, which setPowerConfig checks before use.
                deviceStrategyManager = new MotionAlarmManager(mDeviceId);//报警设置开关的值
                mAlarm_setting_status = findViewById(R.id.alarm_setting_status);
                mAlarm_setting_status.setText(deviceStrategyManager.isAlarmOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);

                // Runs before the 4G and cloud rows. It may end early when sub-AI is off, which
                // hides both AI groups.
                aiServiceUIChange();

                // 设备是否为4G
                // the hidden offline part holds the same ids first: the shown owner part's row
                View setting_4g_layout = owner_device_layout.findViewById(R.id.setting_4g_layout);
                if (mDeviceInfo.isSupport4G()) {
                    mRemaining_flow_tv = owner_device_layout.findViewById(R.id.remaining_flow_tv);
                    mRemaining_flow_tv.setText(getResources().getString(R.string.remaining_flow).replace(":%s", "0"));
                    get4GDevicePackageInfo();
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    setting_4g_layout.setOnClickListener(this);
                } else {
                    setting_4g_layout.setVisibility(View.GONE);
                }

                View setting_device_share_layout = findViewById(R.id.setting_device_share_layout);
                setting_device_share_layout.setOnClickListener(this);

                // 电池管理
                setting_battery_manage_layout = findViewById(R.id.setting_battery_manage_layout);
                setting_battery_manage_layout.setOnClickListener(this);
                setting_battery_mode_tv = findViewById(R.id.setting_battery_mode_tv);
                // The battery mode row appears only with mode ability. Its text,
                // setting_battery_mode_tv, is written later by setPowerConfig.
                if (energyInfo.isSupportModeAbility()) {
                    setting_battery_manage_layout.setVisibility(View.VISIBLE);
                } else {
                    setting_battery_manage_layout.setVisibility(View.GONE);
                }
                // 设备设置
                View setting_device_setting = findViewById(R.id.setting_device_setting);
                AppCompatTextView device_setting_content = findViewById(R.id.device_setting_content);
                setting_device_setting.setOnClickListener(this);
                // A picture doorbell hides the settings description. Split and single doorbells
                // add a battery row, and a power level of 80 is passed as "80%" to the
                // remaining-electricity format.
                if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                    device_setting_content.setVisibility(View.GONE);
                } else {
                    if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                        View battery_management_layout = findViewById(R.id.battery_management_layout);
                        battery_management_layout.setVisibility(View.VISIBLE);
                        AppCompatTextView remaining_electricity_tv = findViewById(R.id.remaining_electricity_tv);
                        remaining_electricity_tv.setText(String.format(getString(R.string.remaining_electricity), mDeviceInfo.getPowerLevel() + "%"));
                        battery_management_layout.setOnClickListener(this);
                        device_setting_content.setText(R.string.device_settings_video);
                    }
                }

                // These alarm-row fields are assigned before notShareCloudStorageUI sets the row's
                // visibility and before setPowerConfig styles it.
                setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout);
                setting_alarm_setting_tv = findViewById(R.id.setting_alarm_setting_tv);
                setting_alarm_setting_iv = findViewById(R.id.setting_alarm_setting_iv);
                setting_alarm_setting_arrow = findViewById(R.id.setting_alarm_setting_arrow);
                setting_alarm_setting_layout.setOnClickListener(this);
                // Also assigns setting_notice_setting_layout, which the apMode block below hides,
                // so this call has to come first.
                notShareCloudStorageUI();

                // 智能hub设备列表
                View add_hubiot_device_layout = findViewById(R.id.add_hubiot_device_layout);
                add_hubiot_device_layout.setOnClickListener(this);
                // The hub row shows when the hub is supported or already connected. Either flag
                // alone is enough.
                if (izjViewerIoT.getIoTHubInfo().isSupportHub() || izjViewerIoT.getIoTHubInfo().isHubConnect()) {
                    add_hubiot_device_layout.setVisibility(View.VISIBLE);
                } else {
                    add_hubiot_device_layout.setVisibility(View.GONE);
                }

                // 其他设置
                View setting_other_layout = findViewById(R.id.setting_other_layout);
                setting_other_layout.setOnClickListener(this);

                View delete_device_btn = findViewById(R.id.delete_device_btn);
                delete_device_btn.setOnClickListener(this);

                // In AP mode the delete, share and notice rows are hidden after they have been set
                // up.
                if (apMode) {
                    delete_device_btn.setVisibility(View.GONE);
                    setting_device_share_layout.setVisibility(View.GONE);
                    setting_notice_setting_layout.setVisibility(View.GONE);
                }

                // Runs last because it reads and styles views assigned by everything above in this
                // branch.
                setPowerConfig();
            }
        }
    }

    /**
     * Sets up the intelligent service view and the AI face cloud package area. When sub-AI is off
     * it hides both AI groups and returns before any listener is attached. When the device lacks
     * face support, the groups keep their layout visibility.
     */
    private void aiServiceUIChange() {
        Group not_ai_cloud_group = findViewById(R.id.not_ai_cloud_group);
        Group ai_cloud_service_group = findViewById(R.id.ai_cloud_service_group);
        intelligent_service_view = findViewById(R.id.intelligent_service_view);
        boolean isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // Any one of AP mode, an old device or the intelligent service flag being off hides the
        // view. Its listener is still attached below.
        if (apMode || isOldDevice || !pageFunctionModel.getMe().isIntelligentService()
        ) { // ap模式 、老设备，不支持智能体
            intelligent_service_view.setVisibility(View.GONE);
        }

        if (!pageFunctionModel.getMe().getSubAI()) {
            not_ai_cloud_group.setVisibility(View.GONE);
            ai_cloud_service_group.setVisibility(View.GONE);
            return;
        }

        View ai_cloud_service = findViewById(R.id.ai_cloud_service);
        View cloud_service = findViewById(R.id.cloud_service);
        ai_cloud_service.setOnClickListener(this);
        cloud_service.setOnClickListener(this);

        // The && short-circuits, so in AP mode the AI info is never queried and face support
        // counts as false.
        boolean isSupportFace = (!apMode && ZJViewerSdk.getInstance().newAIInstance(mDeviceId).getAIInfo().isSupportAIFace());

        View ai_cloud_layout = findViewById(R.id.ai_cloud_layout);

        // Event settings open through the launcher, so result code 10103 comes back to the
        // callback in initActivityResult with the event id and switch state.
        intelligent_service_view.setClickItemListener(new OnClickCallback<ServiceEventItem>() {
            @Override
            public void onClick(ServiceEventItem serviceEventItem) {
                Intent intent = new Intent();
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("eventID", serviceEventItem.getEventId());
                intent.setClass(DeviceSettingActivity.this, EventTypeSettingActivity.class);
                startActivity.launch(intent);
            }
        });

        if (isSupportFace) {
            boolean isPurchaseAI = ChargeManager.getInstance().hasFaceChargeInEffect(mDeviceId);
            Button cloud_service_buy_btn = findViewById(R.id.cloud_service_buy_btn);
            View faceManageLayout = findViewById(R.id.face_manage_layout);
            // The face management row is hidden here although it still gets a click listener
            // below.
            faceManageLayout.setVisibility(View.GONE);
            CountDownView mProgressBar05 = findViewById(R.id.ai_progressBar05_id);
            TextView ai_cloud_storage_surplus = findViewById(R.id.ai_cloud_storage_surplus);
            TextView ai_cloud_package_name = findViewById(R.id.ai_cloud_package_name);
            TextView due_time = findViewById(R.id.due_time);
            cloud_service_buy_btn.setOnClickListener(this);
            faceManageLayout.setOnClickListener(this);
            if (isPurchaseAI) {
                ai_cloud_service_group.setVisibility(View.VISIBLE);
                not_ai_cloud_group.setVisibility(View.GONE);
                //ai云服务套餐
                ChargePackageBean chargePackageBean = ChargeManager.getInstance().getFaceChargePackage(mDeviceId);
                // The package name comes from the local name table, matched by current language
                // and the package's poId. With no match, the label keeps its layout text.
                List<CloudServiceNameBean> cloudServiceNameBeanList = LitePal.where("language = ? and poid = ?", String.valueOf(ZJUtil.getCurLanguage()), String.valueOf(chargePackageBean.getPoId())).find(CloudServiceNameBean.class);
                if (cloudServiceNameBeanList.size() > 0) {
                    ai_cloud_package_name.setText(cloudServiceNameBeanList.get(0).getCloudServiceName());
                }
                //云服务到期时间
                String expireTime = DateUtils.convertDateFormat(chargePackageBean.getExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String activeTime = DateUtils.convertDateFormat(chargePackageBean.getActiveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // 离过期剩余天数
                TimeUtils.DateCalculator dateCalculator = TimeUtils.calculator;
                // Days from today to expiry. For a package spanning 365 days with 100 left, the
                // progress maximum is 365 and the progress is 265 elapsed days.
                int remainingDays = dateCalculator.daysBetween(dateCalculator.formatMillis(System.currentTimeMillis()), expireTime);
                String remdayday = String.format(getString(R.string.unit_day), String.valueOf(remainingDays));
                //套餐总服务天数
                int totalDays = dateCalculator.daysBetween(activeTime, expireTime);
                // The styled span runs from the digit count of remainingDays to the end of the
                // text, so with 100 days left it starts at index 3.
                ai_cloud_storage_surplus.setText(HintSetter.highlight(remdayday, String.valueOf(remainingDays).length(), remdayday.length(), ContextCompat.getColor(this, R.color.color_3f3f3f), DensityUtils.dp2px(this, 10.0F), false));
                mProgressBar05.setProgressMax(totalDays);
                mProgressBar05.setProgress(totalDays - remainingDays);// 配置总数，并传入自己的数值，直接跟 setProgress 一样的使用
                due_time.setText(String.format(getString(R.string.cloud_setting_time),expireTime));
            } else {
                ai_cloud_service_group.setVisibility(View.GONE);
                not_ai_cloud_group.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks the charge SDK for the 4G package. Each callback writes into mRemaining_flow_tv, so
     * callers must point that field at the panel being shown before calling.
     */
    private void get4GDevicePackageInfo() {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(mDeviceId, new I4GChargePackageCallback() {
            @Override
            public void onError(int errorCode) {
                // On error, the label is formatted with a grey "unknown" marked up as an HTML font
                // tag and converted with Html.fromHtml.
                String flowStr = getResources().getString(R.string.remaining_flow);
                String unkonwnstr = "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>";
                Spanned result = Html.fromHtml(String.format(flowStr, "\t" + unkonwnstr));
                mRemaining_flow_tv.setText(result);
            }

            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                String flowStr = getResources().getString(R.string.remaining_flow);
                // A negative total means unlimited, shown on its own without the remaining-flow
                // label.
                if (i4GChargePackageBean.getTotal() < 0) {
                    String unimitedstr = "<font color='#9e9e9e'>" + getString(R.string.unimited_label) + "</font>";
                    Spanned result = Html.fromHtml(unimitedstr);
                    mRemaining_flow_tv.setText(result);
                } else if (i4GChargePackageBean.isPlatCard()) {
                    String remainingFlowByByte = UnitUtils.companion.getInstance().formatFlow((float) i4GChargePackageBean.getRemain());
                    String remainingFlow = flowStr.replace("%s", i4GChargePackageBean.getRemain() == 0 ? "0KB" : remainingFlowByByte).replace(":", "");
                    mRemaining_flow_tv.setText(remainingFlow);
                } else {
                    // The device status is read again when the callback arrives, so a SIM_LIMIT
                    // that began after the request still shows the unauthorised text.
                    if (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                        mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                    } else {
                        String unkonwnstr = "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>";
                        Spanned result = Html.fromHtml(String.format(flowStr, " " + unkonwnstr));
                        mRemaining_flow_tv.setText(result);
                    }

                }
            }
        });
    }

    /**
     * Shows a progress dialog and sends the open or close flag to the camera. On error the switch
     * is set back to the opposite of the requested state so it matches the device. On success a
     * toast names the new state.
     */
    private void changeDeviceOpenFlag(final boolean checked) {
        progressDialogs();

        viewerDevice.setCameraOpenFlag(checked, new IResultCallback() {
            @Override
            public void onError(int i) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
                device_switch.setChecked(!checked);
            }

            @Override
            public void onSuccess() {
                if (checked) {
                    showToast(R.string.open_device_show_tips);
                } else {
                    showToast(R.string.close_device_show_tips);
                }
                dismissDialog();
            }
        });

    }

    /**
     * Sets the switch from the camera info's open flag.
     */
    private void refreshDeviceSwitch() {
        device_switch.setChecked(viewerDevice.getCamInfo().isCameraOpenFlag());
    }

    /**
     * Puts the text on the system clipboard as plain text under the label "Label".
     */
    private void copyClipboard(String text) {
        ClipData clipData = ClipData.newPlainText("Label", text);
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
    }

    /**
     * Confirms removal of the device from groupId. On success it dismisses the progress dialog,
     * shows a toast, returns to the main screen and finishes. On failure it stays open with an
     * error toast.
     */
    private void openDeleteDialog(int titleId, String deviceTip, int positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);
        builder.setMessage(deviceTip);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialogs();
                DeviceManager.getInstance().removeDeviceFromGroup(groupId, mDeviceId, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        showToast(R.string.warnning_delete_success);
                        backToMainActivity();
                        finish();
                    }
                });
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        AlertDialog dialog = builder.show();
        // AlertDialog.getButton returns buttons only after the dialog is shown, so the colours are
        // set after builder.show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.theme_color));
    }

    private AppCompatImageView setting_alarm_setting_iv;
    private AppCompatTextView setting_alarm_setting_tv;
    private AppCompatImageView setting_alarm_setting_arrow;
    private AppCompatTextView setting_battery_mode_tv;
    private AppCompatImageView device_edit_info;
    private View setting_alarm_setting_layout;
    private View setting_notice_setting_layout;
    private CheckBox setting_timing_recording_iv;

    /**
     * Switches to the shared-device panel and decides what its cloud section shows. It reassigns
     * the cloud label fields to views inside the shared section, so setChargePackageUI writes
     * there. refreshChargeView calls it again whenever packages change.
     */
    private void sharedDeviceRefrenshUI(View ownerDeviceView, View sharedDeviceView, DeviceBean deviceInfo) {
        device_edit_info.setVisibility(View.GONE);
        ownerDeviceView.setVisibility(View.GONE);
        sharedDeviceView.setVisibility(View.VISIBLE);

        View delete_share_device_btn = findViewById(R.id.delete_share_device_btn);
        delete_share_device_btn.setOnClickListener(this);

        // 云服务
        View sharedDeviceCloudServiceLayout = sharedDeviceView.findViewById(R.id.share_device_cloud_service_layout);
        // Lookups are scoped to the shared cloud section because the owner panel uses the same
        // ids.
        View noCloudServiceLayout = sharedDeviceCloudServiceLayout.findViewById(R.id.not_cloud_service_group);
        View purchase_cloud_btn = sharedDeviceCloudServiceLayout.findViewById(R.id.goto_open_cloud);
        purchase_cloud_btn.setOnClickListener(this);
        mCloud_storage_surplus = sharedDeviceCloudServiceLayout.findViewById(R.id.share_cloud_storage_surplus);
        mProgressBar05Cloud = sharedDeviceCloudServiceLayout.findViewById(R.id.progressBar05_cloud_share_device);
        mCloud_package_name = sharedDeviceCloudServiceLayout.findViewById(R.id.share_cloud_package_name);
        mCloud_due_time = sharedDeviceCloudServiceLayout.findViewById(R.id.share_cloud_due_time);

        View cloudServiceLayout = sharedDeviceCloudServiceLayout.findViewById(R.id.cloud_service_group);
        // With cloud storage turned off in the page functions, both cloud groups are hidden.
        if (pageFunctionModel.getMe().isCloudStorage()) {
            boolean isPurchaseCloudService = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().isSupportCloud();
            // A 4G device hides the whole cloud section and shows the data row instead. It is
            // filled with an empty value until get4GDevicePackageInfo answers.
            if (deviceInfo.isSupport4G()) { // 4G设备没有云服务
                sharedDeviceCloudServiceLayout.setVisibility(View.GONE);
                noCloudServiceLayout.setVisibility(View.GONE);
                View share4GPackageLayout = sharedDeviceView.findViewById(R.id.setting_4g_layout);
                mRemaining_flow_tv = sharedDeviceView.findViewById(R.id.remaining_flow_tv);
                share4GPackageLayout.setVisibility(View.VISIBLE);
                mRemaining_flow_tv.setText(String.format(getResources().getString(R.string.remaining_flow), ""));
                get4GDevicePackageInfo();
                share4GPackageLayout.setOnClickListener(this);
            } else {
                if (isPurchaseCloudService) {
                    sharedDeviceCloudServiceLayout.setVisibility(View.VISIBLE);
                } else {
                    sharedDeviceCloudServiceLayout.setVisibility(View.GONE);
                }
            }

            // Only OFFLINE counts here. A SIM_LIMIT device is treated as online for the cloud
            // section.
            boolean isOffline = (DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.OFFLINE.intValue());
            // With a package and an online device the package details show. Otherwise an online
            // non-4G device gets the purchase prompt, with the section visible when cloud is
            // supported, and an offline device hides the whole section.
            if (ChargeManager.getInstance().hasCloudStoragePackage(mDeviceId) && !isOffline) {
                cloudServiceLayout.setVisibility(View.VISIBLE);
                noCloudServiceLayout.setVisibility(View.GONE);
                setChargePackageUI();
                sharedDeviceCloudServiceLayout.findViewById(R.id.cloud_service).setOnClickListener(this);
            } else {
                cloudServiceLayout.setVisibility(View.GONE);
                if (!isOffline) {
                    if (isPurchaseCloudService) {
                        sharedDeviceCloudServiceLayout.setVisibility(View.VISIBLE);
                    }
                    if (!deviceInfo.isSupport4G()) {
                        noCloudServiceLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    sharedDeviceCloudServiceLayout.setVisibility(View.GONE);
                    noCloudServiceLayout.setVisibility(View.GONE);
                }
            }
        } else {
            cloudServiceLayout.setVisibility(View.GONE);
            noCloudServiceLayout.setVisibility(View.GONE);
        }
    }

    private View setting_battery_manage_layout;// 电池管理
    private TextView mCloud_due_time;
    private View gprs_device_remaining_flow_layotu;
    private View cloudServiceLayout;
    private Button cloud_service_buy_btn;
    private TextView mCloud_package_name;

    /**
     * Asks the user to confirm before rebootDevice runs.
     */
    private void showResetCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.restart_the_device);
        builder.setPositiveButton(R.string.ok_btn, (dialog, which) -> {
            builder.create().dismiss();
            rebootDevice();
        });
        builder.setNeutralButton(R.string.cancel_btn, (dialog, which) -> builder.create().dismiss());
        builder.show();
    }

    /**
     * Wakes the device through wakeThenRun and only then sends the reboot. After success it waits
     * 3000 ms on mHandler before dismissing the dialog, showing the success toast and finishing.
     */
    private void rebootDevice() {
        progressDialogs();
        DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
            @Override
            public void onRequestSuccess() {
                viewerDevice.rebootDevice(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                showToast(R.string.reset_successful);
                                finish();
                            }
                        }, 3000L);
                    }
                });
            }
        });
    }

    /**
     * Opens the version check screen with the new-device and update-device flags and the device
     * id.
     */
    private void startCheckVersionActivity(boolean isNewDevice, boolean isUpdateDevice) {
        Intent intent = new Intent();
        intent.setClass(this, CheckVersionActivity.class);
        intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, isNewDevice);
        intent.putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, isUpdateDevice);
        intent.putExtra("deviceId", mDeviceId);
        startActivity(intent);
    }

    /**
     * Calls the base handler first, then dispatches on the view id. Branches using the field
     * intent inherit its groupId and deviceId extras, while branches that declare a local Intent
     * send only what they add.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", mDeviceId);

        // Request 8010 returns to onActivityResult, which refreshes the charge views on RESULT_OK.
        if (viewId == R.id.cloud_service_buy_btn) {
            Intent intent = new Intent(this, CloudBuyActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("web_url", WebUrls.getAiPurchaseUrl(mDeviceId));
            intent.putExtra("source_page", "设置页面ai人脸");
            intent.putExtra("purchase_page_type", "purchase_page_type_ai");
            startActivityForResult(intent, 8010);
        } else if (viewId == R.id.face_manage_layout) {
            // Keeps event 1053 from closing this screen while the face manager is in front. The
            // next onStart clears the flag.
            isGotoFaceManager = true;


            Intent intent = new Intent(this, FaceManagerActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);

        } else if (viewId == R.id.cloud_service || viewId == R.id.ai_cloud_layout || viewId == R.id.ai_cloud_service) {
            Intent intent = new Intent(this, CloudStorageManageActivity.class);
            // Only the plain cloud row adds the device-cloud-storage flag. The AI entries open the
            // same screen without it.
            if (viewId == R.id.cloud_service) {
                intent.putExtra("intent_device_cloud_storyge", true);
            }
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);

        } else if (viewId == R.id.setting_4g_layout) {
            UmengManager.onEvent(DeviceSettingActivity.this, "4G充值页面");

            // The SIM info is passed both as the phone number extra and into the recharge URL,
            // together with deviceName.
            String phoneNumber = DeviceManager.getInstance().getSimCardInfo(mDeviceId);

            Intent intent = new Intent(this, GPRSWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.camera_data_recharge));
            intent.putExtra("phone_number", phoneNumber);
            String url = WebUrls.getCharge4GUrl3( deviceName,phoneNumber);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("web_url", url);
            startActivity(intent);
        } else if (viewId == R.id.setting_device_share_layout) {
                Intent intent = new Intent(this, ShareDeviceMainActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
        } else if (viewId == R.id.setting_battery_manage_layout) {
            Intent intent = new Intent(this, BatteryManagerSettingActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);

        } // 设备设置
        else if (viewId == R.id.setting_device_setting) {
            UmengManager.onEvent(DeviceSettingActivity.this, "声音及图像");
            DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            // Doorbells get their own settings screen with only the device id. Other types use the
            // field intent, which carries groupId, deviceId and camera 0.
            if (deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, DoorbellSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                intent.putExtra("cameraId", 0);
                intent.setClass(this, DeviceConfigSettingActivity.class);
                startActivity(intent);
            }
        } // 报警设置
        else if (viewId == R.id.setting_alarm_setting_layout) {
            DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            // The camera alert screen opens through the launcher, so result code 1030 updates
            // mAlarm_setting_status on return.
            if (deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || deviceBean.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, AlertSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                UmengManager.onEvent(DeviceSettingActivity.this, "报警设置");
                intent.putExtra("iCam", 0);
                intent.putExtra("apMode", apMode);
                intent.setClass(this, CameraAlertSettingActivity.class);
                startActivity.launch(intent);
            }
        } else if (viewId == R.id.goto_open_cloud) {
            UmengManager.onEvent(DeviceSettingActivity.this, "我的云服务");
            // AP mode cannot buy cloud service, so the branch stops after the toast.
            if (apMode) {
                showToast(R.string.ap_mode_not_support_purchase_cloud_tips);
                return;
            }
            // Uses the same hex rule as initView, 0 giving an empty string. This local shadows the
            // sdkVersion field.
            String sdkVersion = "";
            if (mDeviceInfo.getSdkVersion() != 0) {
                sdkVersion = Integer.toHexString(mDeviceInfo.getSdkVersion());
            }
            Intent intent = new Intent(this, CloudBuyActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("source_page", fromLive ? "视频右上角设置菜单" : "外置设置菜单");
            intent.putExtra("web_url", WebUrls.getCloudPurchaseUrl3(ZJViewerSdk.getInstance().getUserInstance().getUserId(),"2.8.7",mDeviceId,sdkVersion));
            intent.putExtra("purchase_page_type", "purchase_page_type_cloud");
            startActivityForResult(intent, 8010);
        } else if (viewId == R.id.setting_card_video) {
            Intent intent = new Intent();
            intent.setClass(this, DeviceSDSettingActivity.class);
            // The group id comes from DeviceManager rather than from the groupId extra.
            intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(mDeviceId));
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }// 定时录制
        else if (viewId == R.id.setting_timing_recording_layout) {
            UmengManager.onEvent(DeviceSettingActivity.this, "定时录制");
            intent.setClass(this, TimeRecordSettingActivity.class);
            intent.putExtra("cameraId", 0);
            // Opens through the launcher, so the TIMING_RECORDING result code updates the schedule
            // status text.
            startActivity.launch(intent);
        } else if (viewId == R.id.setting_notice_setting_layout) {
            Intent intent = new Intent(this, MessageRemindActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            // Request 8034 refreshes the charge views on RESULT_OK.
            startActivityForResult(intent, 8034);
        } // 智能hub设备列表
        else if (viewId == R.id.add_hubiot_device_layout) {
            Intent intent = new Intent(this, AKeyProtectionActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        } // 其他设置
        else if (viewId == R.id.setting_other_layout) {
            // Keeps event 1053 from closing this screen until the next onResume resets the flag.
            isSendLog = true;
            Intent intent = new Intent(this, OtherSettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("add_device_type", addDeviceType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("ap_mode", apMode);
            startActivity(intent);
        } else if (viewId == R.id.delete_device_btn || viewId == R.id.offline_delete_device_btn) {
            UmengManager.onEvent(DeviceSettingActivity.this, "删除摄像机");

            // The warning text depends on active packages: a cloud package first, then a face
            // package, otherwise the generic server warning. The dialog and its action are the
            // same in every case.
            if (ChargeManager.getInstance().hasCloudStoragePackage(mDeviceId)) {
                openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_cloud_tips), R.string.remove_btn);
            } else if (ChargeManager.getInstance().hasFaceChargeInEffect(mDeviceId)) {
                openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_ai_tips), R.string.remove_btn);
            } else {
                openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.warnning_prompt_delete_server), R.string.remove_btn);
            }


        } else if (viewId == R.id.update_btn || viewId == R.id.update_device_view) {
            // Cleared so a background event during the update flow leaves this screen open.
            // onResume sets it true again.
            backToFinish = false;
            if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                Intent intent = new Intent();
                intent.setClass(this, ActivityCheckFirmwareUpdata.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                // Old devices open the version check with isNewDevice false, all others with true.
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
                    startCheckVersionActivity(false, false);
                } else {
                    startCheckVersionActivity(true, false);
                }
            }
        } else if (viewId == R.id.delete_share_device_btn) {
            openExitShareDialog(R.string.share_cancel_authorize_title, getString(R.string.share_cancel_authorize_tips), R.string.share_exit_authorize_btn);
        } else if (viewId == R.id.setting_network_layout) {
            DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            UmengManager.onEvent(DeviceSettingActivity.this, "网络设置");
            Intent intent = new Intent(this, QRAddMainActivity.class);
            // The QR flow receives an empty device id, and the device type extra picks the picture
            // doorbell or Wi-Fi flow.
            intent.putExtra("deviceId", "");
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceBean.getDeviceType()) {
                intent.putExtra("device_type", "picture_doorbell");
            } else {
                intent.putExtra("device_type", "wifi_device");
            }
            intent.putExtra("add_device_type", "qr_add_device_type");
            startActivity(intent);
        } //编辑名称
        else if (viewId == R.id.device_edit_info) {
            UmengManager.onEvent(this, "编辑");
            intent.setClass(this, DeviceNamingActivity.class);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_is_add_device", false);
            // The naming screen answers through the launcher with its device-name result code,
            // carrying the new name.
            startActivity.launch(intent);
        } //电池管理
        else if (viewId == R.id.battery_management_layout) {
            Intent intent = new Intent(this, LowBatterySettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (viewId == R.id.ic_copy_icon) {
            // Copies only the raw device id, unlike the long press, which copies three labelled
            // lines.
            copyClipboard(mDeviceId);
            ToastUtil.showBottomShort(getString(R.string.settings_gateway_copied_successfully));
        }
    }

    /**
     * Receives the firmware check result. It stores today's date under "check_device_version" plus
     * the device id on every callback, even a failed one, and shows the update controls only when
     * the status is NEED_UPDATE and a new version exists.
     */
    private static class FirmwareCheckListener extends CheckVersionListener {
        private final DeviceSettingActivity activity;
        private String deviceId;

        public FirmwareCheckListener(DeviceSettingActivity r, String deviceId) {
            activity = new WeakReference<>(r).get();
            this.deviceId = deviceId;
        }

        @Override
        public void onVersionChecked(boolean isSuccess, int status, boolean newVersionExists) {
            // Written before the status test, so a check that finds nothing still records its
            // date.
            EasySP.getInstance(activity).putString("check_device_version" + deviceId, DateUtils.getCurrentDate());
            if (status != UpdateModeEnum.NEED_UPDATE.intValue() || !newVersionExists) {
                return;
            }
            // The update row becomes clickable here, and its taps go to onClick's update branch.
            activity.update_device_view.setOnClickListener(activity);
            activity.update_btn.setVisibility(View.VISIBLE);
            activity.arrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the update controls first, on the UI thread because callers run on a pool thread, then
     * starts the check. A button shown by an earlier check is therefore cleared before the new
     * answer arrives.
     */
    private void checkDeviceFirmware() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                update_btn.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
                update_device_view.setOnClickListener(null);
            }
        });
        DeviceManager.getInstance().checkFirmwareVersion(mDeviceId,
                new FirmwareCheckListener(this, mDeviceId));
    }

    /**
     * Picture doorbells are checked at once. Other devices are woken through wakeThenRun and
     * checked only if waking succeeds.
     */
    private void checkDeviceVersion() {
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceInfo.getDeviceType()) { //抓拍型门铃直接检测
            checkDeviceFirmware();
        } else {
            DeviceManager.getInstance().wakeThenRun(mDeviceId, new StartRequestCallback() {
                @Override
                public void onRequestSuccess() {
                    checkDeviceFirmware();
                }
            });
        }

    }

    /**
     * Leaves the shared group after confirmation. On success it deletes this device's local group
     * rows, drops it from DeviceManager's list, posts events 1022 and 1040, removes it from the
     * config cache, then returns to the main screen and finishes.
     */
    private void openExitShareDialog(int titleId, String deviceTip, int positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(titleId);
        builder.setMessage(deviceTip);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialogs();
                ZJViewerSdk.getInstance().newGroupInstance(groupId).userExitGroup(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        LitePal.deleteAll(LocalDataGroupBean.class, "deviceid = ?", mDeviceId);
                        dismissDialog();
                        DeviceManager.getInstance().removeDeviceFromList(mDeviceId);
                        // Event 1022 carries no data, and event 1040 carries the removed device id
                        // for subscribers elsewhere.
                        EventBus.getDefault().post(new TypedValue2<>(1022));
                        EventBus.getDefault().post(new TypedValue2<>(1040, mDeviceId));
                        DeviceConfigCache.getInstance().removeDevice(mDeviceId);
                        showToast(getString(R.string.warnning_delete_success));
                        backToMainActivity();
                        finish();
                    }
                });
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        AlertDialog dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.theme_color));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * Scans the status list in order and returns the status of the first entry whose id and type
     * both match. An empty or null list, or no match, gives UNAVAILABLE.
     */
    private int getStatusByIdType(long iotId, int ioTType) {
        if (dacStatusList != null && dacStatusList.size() > 0) {
            for (IoTStatusBean dacStatus : dacStatusList) {
                if ((dacStatus.getIoTId() == iotId) && (dacStatus.getIoTType() == ioTType)) {
                    return dacStatus.getStatus();
                }
            }
        }
        return IoTStatusType.UNAVAILABLE.intValue();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 event) {
        // Events arrive on the main thread because of ThreadMode.MAIN, so each case may touch
        // views directly.
        switch (event.getType()) {
            // 刷新侦测器列表
            case 1008:
            case 1011:
                refreshDacListView();
                break;
            // 设备名称已修改
            case 1020:
                // Needs non-null event data. The label is trimmed, but deviceName keeps any
                // surrounding spaces and is passed on that way to the naming screen.
                deviceName = event.getData().toString();
                device_name_tv.setText(deviceName.trim());
                break;
            // 刷新固件版本
            case 1035:
                // Asks the SDK for the device info again, so the label shows the version after the
                // refresh rather than the one cached in mDeviceInfo.
                DeviceBean viewerDeviceInfo = viewerDevice.getDeviceInfo();
                device_version_tv.setText(String.format(getString(R.string.setting_device_version_label), viewerDeviceInfo.getDeviceVersion()));
                break;
            // 从直播页进入时，切到后台则返回主页
            case 1053:
                // All four flags must agree. The screen must have been resumed, opened from live
                // video, and not be in Other Settings or the face manager.
                if (backToFinish && fromLive && !isSendLog && !isGotoFaceManager) {
                    // Also set so that a later onStart finishes the activity.
                    isAppBackground = true;
                    backToMainActivity();
                    finish();
                }
                break;
            // 套餐信息更新
            case 1069:
                refreshChargeView();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the cloud and face purchase views after a package change. A shared device redraws
     * the shared panel, an online owned device with the alarm row assigned redraws the owner cloud
     * rows, and any other case hides the owner panel.
     */
    private void refreshChargeView() {
        if (owner_device_layout != null && share_device_layout != null) {
            int deviceStatus = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
            if (DeviceManager.getInstance().isSharedDevice(mDeviceId)) {
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            } else if ((deviceStatus != DeviceStatusEnum.OFFLINE.intValue() && deviceStatus != DeviceStatusEnum.SIM_LIMIT.intValue()) && setting_alarm_setting_layout != null) {
                notShareCloudStorageUI();//云服务套餐购买、续费
            } else {
                owner_device_layout.setVisibility(View.GONE);
            }
        }
        // Includes expired packages. The face loop below takes the expiry date from the first
        // package whose id is 8 or 9.
        List<ChargePackageBean> pkgBeans = ChargeManager.getInstance().getChargePackagesIncludingExpired(mDeviceId);
        if (ZJViewerSdk.getInstance().newAIInstance(mDeviceId).getAIInfo().isSupportAIFace()) {
            View face_purchase_rl = findViewById(R.id.face_purchase_rl);
            // Each of these views is null-checked before use.
            if (face_purchase_rl != null) {
                face_purchase_rl.setVisibility(View.VISIBLE);
            }
            boolean isPurchaseAI = ChargeManager.getInstance().hasFaceChargeInEffect(mDeviceId);
            if (isPurchaseAI) {
                for (ChargePackageBean pkgBean : pkgBeans) {
                    if (pkgBean.getPackageId() == 8 || pkgBean.getPackageId() == 9) {
                        String expireTime = DateUtils.convertDateFormat(pkgBean.getExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        if (ai_expire_date_tv != null) {
                            ai_expire_date_tv.setText(String.format(getString(R.string.ai_service_expiredate_label), expireTime));
                        }
                        break;
                    }
                }
                if (ai_expire_date_tv != null) {
                    ai_expire_date_tv.setVisibility(View.VISIBLE);
                }
                if (face_recognition_rl != null) {
                    face_recognition_rl.setVisibility(View.VISIBLE);
                    face_recognition_rl.setOnClickListener(this);
                }
                // The face purchase button label is "extend" while a face package is in effect and
                // "subscribe" otherwise.
                Button facePurchaseBtn = (Button) findViewById(R.id.face_purchase_btn);
                facePurchaseBtn.setText(R.string.client_cloud_extend_service_btn);
            } else {
                if (ai_expire_date_tv != null) {
                    ai_expire_date_tv.setVisibility(View.GONE);
                }
                if (face_recognition_rl != null) {
                    face_recognition_rl.setVisibility(View.GONE);
                }
                Button facePurchaseBtn = (Button) findViewById(R.id.face_purchase_btn);
                facePurchaseBtn.setText(R.string.setting_to_sub);
            }
        } else {
            View face_purchase_rl = findViewById(R.id.face_purchase_rl);
            if (face_purchase_rl != null) {
                face_purchase_rl.setVisibility(View.GONE);
            }
            if (face_recognition_rl != null) {
                face_recognition_rl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Refreshes the IoT hub cache before anything else, even when the sensor list view has not
     * been set up. It then copies the hub's IoT list, removes MOTION and INNER_DOORBELL entries,
     * and shows or hides the list. For PIR, MOTION and DOOR_SWITCH, two rows remain.
     */
    private void refreshDacListView() {
        DeviceConfigCache.getInstance().refreshIoTHubInfo(mDeviceId);
        if (dacListView == null) {
            return;
        }
        List<HubIoTBean> ioTInfoList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().getIoTList();
        if (ioTInfoList != null && ioTInfoList.size() != 0) {
            dacInfoList.clear();
            dacInfoList.addAll(ioTInfoList);

            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            // Iterator.remove is used so that entries can be removed during the loop without a
            // ConcurrentModificationException.
            while (iterator.hasNext()) { // 列表中不显示 MOTION 与 INNER_DOORBELL 类型
                HubIoTBean HubIoTBean = iterator.next();
                if (HubIoTBean.getIoTType() == AIIoTTypeEnum.MOTION || HubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    iterator.remove();
                }
            }
            if (dacInfoList.size() == 0) {
                dacListView.setVisibility(View.GONE);
                daclist_title_tv.setVisibility(View.GONE);
            } else {
                dacListView.setVisibility(View.VISIBLE);
                daclist_title_tv.setVisibility(View.VISIBLE);
                dacListAdapter.notifyDataSetChanged();
                // Recomputes the list height from its rows, so it must run after
                // notifyDataSetChanged has taken in the new data.
                SceneModeSettingActivity.setListViewHeightBasedOnChildren(dacListView);
            }
        } else {
            // A null or empty hub list hides the section and leaves dacInfoList as it was.
            dacListView.setVisibility(View.GONE);
            daclist_title_tv.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * The field is named startActivity, so startActivity.launch calls go through this launcher,
     * while plain startActivity calls are the Activity method. It is assigned in onCreate.
     */
    private ActivityResultLauncher<Intent> startActivity = null;

    /**
     * Registers the launcher whose callback reads the result code. Results without data are
     * ignored. Code 1030 is checked on its own, then 10103, TIMING_RECORDING and the naming code
     * are tried in that order.
     */
    public void initActivityResult() {
        startActivity = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent data = result.getData();
                if (data != null) {
                    //报警设置页面返回
                    if (result.getResultCode() == 1030) {
                        boolean isShowAlarm = data.getBooleanExtra("intent_alarm_statu", false);
                        // mAlarm_setting_status is assigned only in initView's online owner
                        // branch, which is also the only branch that wires the alarm row.
                        mAlarm_setting_status.setText(isShowAlarm ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                    }
                    //事件通知页面返回
                    if (result.getResultCode() == 10103) {
                        if (intelligent_service_view != null) {
                            // A missing event id comes back as -1 and a missing switch as false
                            // before being passed to the view.
                            int eventID = data.getIntExtra("eventID", -1);
                            boolean iot_open_flag = data.getBooleanExtra("iot_open_flag", false);
                            intelligent_service_view.refreshEventData(eventID, iot_open_flag);
                        }
                    } else if (result.getResultCode() == TimeRecordSettingActivity.TIMING_RECORDING) {
                        boolean iTime_record = data.getBooleanExtra("intent_timing_recording", false);//定时录制页面返回
                        if (iTime_record) {
                            mScheduled_recording_status.setText(R.string.setting_switch_status_on);
                        } else {
                            mScheduled_recording_status.setText(R.string.setting_switch_status_off);
                        }
                    }
                    //编辑页面返回
                    else if (result.getResultCode() == DeviceNamingActivity.Companion.getDeviceName()) {
                        deviceName = data.getStringExtra("device_name");
                        device_name_tv.setText(deviceName);
                    }
                }

            }
        });
    }

    /**
     * Handles the request codes used with startActivityForResult. Anything other than RESULT_OK is
     * dropped. Requests 8034 and 8010 refresh charge views, 8014 the sensor list, 8013 the stream
     * label, 8031 the infrared label and 8021 the protection label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 8034) {
            refreshChargeView();
        } else if (requestCode == 8014) {
            refreshDacListView();
        } else if (requestCode == 8010) {
            refreshChargeView();
        } else if (requestCode == 8013) {
            recordStreamId = data.getIntExtra("bitstream_setting", 0);
            // A missing extra reads as 0, which shows HD.
            if (recordStreamId == 0) {
                bitstream_tv.setText(R.string.streamer_qulity_label_hd);
            } else {
                bitstream_tv.setText(R.string.streamer_qulity_label_vga);
            }
        } else if (requestCode == 8031) {
            String irmode = data.getStringExtra("ir_mode");
            // Calling equals on the literal handles a null extra, which shows the smart label like
            // any value other than "IRLed10".
            if ("IRLed10".equals(irmode)) {
                infrared_light_tv.setText(R.string.close_infrared_ten_label);
            } else {
                infrared_light_tv.setText(R.string.speed_playback_smart_label);
            }
        }// 修改alarm模式
        else if (requestCode == 8021) {
            // A missing extra defaults to CLOSE, which shows off.
            int alarmMode = data.getIntExtra("intent_protection_mode", ProtectionModeEnum.CLOSE.intValue());
            if (alarmMode == ProtectionModeEnum.CLOSE.intValue()) {
                mode_switch_tv.setText(R.string.setting_switch_status_off);
            } else {
                mode_switch_tv.setText(R.string.setting_switch_status_on);
            }
        }

    }

    /**
     * Receives messages on the main looper from code that has the handler, such as
     * checkTimePolicyState. Message 303 must carry a Boolean, and it switches the infrared label
     * between the close-after-ten and smart texts.
     */
    private static class InfraredHandler extends Handler {
        private DeviceSettingActivity activity;

        public InfraredHandler(DeviceSettingActivity r) {
            activity = new WeakReference<>(r).get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 303) {
                // Unboxing requires obj to be a non-null Boolean.
                boolean isInfrared = (Boolean) msg.obj;
                if (null != activity && null != activity.infrared_light_tv) {
                    if (isInfrared) {
                        activity.infrared_light_tv.setText(R.string.close_infrared_ten_label);
                    } else {
                        activity.infrared_light_tv.setText(R.string.speed_playback_smart_label);
                    }
                }
            }
        }
    }

    /**
     * Starts a new thread that zips the log directory, sends the log email, closes the progress
     * dialog, passes the zip result to sendLogToCloud and finally releases the exporter, in that
     * order.
     */
    public void startZipThread(LogExporter logExporter) {
        try {
            new Thread() {
                @Override
                public void run() {
                    String rename = logExporter.zipLogDirectory("!qwert12345");
                    logExporter.sendLogEmail();
                    dismissDialog();
                    sendLogToCloud(rename);
                    logExporter.release();
                }
            }.start();
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
            ZJLog.e(TAG, e.toString());
        }

    }

    private void sendLogToCloud(String path) {
    }

    /**
     * Makes sure the folder rootPath/log/deviceId exists, so a root "base" and device "cam1" give
     * "base/log/cam1". It asks the device to write its logs there. Zipping starts on both success
     * and error, so local logs are packaged even when collection from the device fails.
     */
    private void startCollectLogFile(String rootPath) {
        final String logDirectory = rootPath + "/log/" + mDeviceId;
        File logDir = new File(logDirectory);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        viewerDevice.collectLogFile(logDir.getAbsolutePath(), new IResultCallback() {
            @Override
            public void onError(int i) {
                startZipThread(LogExporter.getInstance(rootPath));
            }

            @Override
            public void onSuccess() {
                startZipThread(LogExporter.getInstance(rootPath));
            }
        });
    }

    /**
     * The row position indexes dacInfoList directly. The edit screen gets the sensor's id, type
     * and looked-up status, and request 8014 reloads the list on RESULT_OK.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HubIoTBean dacInfo = dacInfoList.get(position);
        Intent intent = new Intent(this, EditDACActivity.class);
        intent.putExtra("deviceId", mDeviceId);
        intent.putExtra("iot_id", dacInfo.getIoTId());
        intent.putExtra("iot_type", dacInfo.getIoTType().intValue());
        intent.putExtra("iot_status", getStatusByIdType(dacInfo.getIoTId(), dacInfo.getIoTType().intValue()));
        startActivityForResult(intent, 8014);
    }

    /**
     * Caches the three row views through setTag so recycled rows skip the findViewById lookups.
     */
    class SensorViewHolder {
        ImageView iconView;
        TextView nameView;
        TextView typeView;
    }

    /**
     * Reads dacInfoList directly and uses the row position as the item id, so notifyDataSetChanged
     * must follow any change to the list.
     */
    private class DacListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dacInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return dacInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SensorViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent and attach false, and then bound to its holder.
                convertView = LayoutInflater.from(DeviceSettingActivity.this).inflate(R.layout.settting_sensor_list_item, null, false);
                holder = new SensorViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.sensor_type_iv);
                holder.nameView = (TextView) convertView.findViewById(R.id.sensor_name_tv);
                holder.typeView = (TextView) convertView.findViewById(R.id.sensor_type_tv);
                convertView.setTag(holder);
            } else {
                holder = (SensorViewHolder) convertView.getTag();
            }

            HubIoTBean item = dacInfoList.get(position);
            int iotType = item.getIoTType().intValue();
            // PIR, smoke, door switch, gas, doorbell and jack types each set their own icon and
            // type label.
            if (iotType == AIIoTTypeEnum.PIR.intValue()) {
                holder.iconView.setImageResource(R.drawable.body_sensor);
                holder.nameView.setText(item.getIoTName());
                holder.typeView.setText(getResources().getString(R.string.setting_body_sensor_label));
            } else if (iotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                holder.iconView.setImageResource(R.drawable.smoke_sensor);
                holder.nameView.setText(item.getIoTName());
                holder.typeView.setText(getResources().getString(R.string.setting_smoke_sensor_label));
            } else if (iotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                holder.iconView.setImageResource(R.drawable.gate_sensor);
                holder.nameView.setText(item.getIoTName());
                holder.typeView.setText(getResources().getString(R.string.setting_gate_sensor_label));
            } else if (iotType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                holder.iconView.setImageResource(R.mipmap.gas_sensor);
                holder.nameView.setText(item.getIoTName());
                holder.typeView.setText(getResources().getString(R.string.setting_gas_sensor_label));
            } else if (iotType == AIIoTTypeEnum.DOORBELL.intValue()) {
                holder.iconView.setImageResource(R.mipmap.doorbell_small);
                holder.nameView.setText(item.getIoTName());
                holder.typeView.setText(R.string.doorbell_label);
            } else if (iotType == AIIoTTypeEnum.JACK.intValue()) {
                holder.nameView.setText(item.getIoTName());
                holder.iconView.setImageResource(R.drawable.outlet_type_1_small);
                holder.typeView.setText(getResources().getString(R.string.outlet_base_type_label));
            }
            return convertView;
        }
    }

    /**
     * Set by event 1053. onStart calls finish when it is true.
     */
    private boolean isAppBackground;

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back finishes the activity, and the key event is still passed to the base class
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengManager.onPageEnd("设置");
        UmengManager.onPause(this);
    }

    @Override
    protected void onResume() {
        // Each return to the front re-arms backToFinish and clears isSendLog, so event 1053 can
        // close the screen again.
        super.onResume();
        UmengManager.onPageStart("设置");
        UmengManager.onResume(DeviceSettingActivity.this);
        backToFinish = true;
        isSendLog = false;
    }

    /**
     * Runs in this order: clear the face flag, finish when marked as backgrounded, clear onStop,
     * start the time policy check, queue the firmware check, refresh the notice label, re-apply
     * power styling, then initialise the intelligent service view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        isGotoFaceManager = false;
        if (isAppBackground) {
            // finish does not return from this method, so the rest of onStart still runs this
            // time.
            finish();
        }
        if (onStop) {
            onStop = false;
        }
        DeviceManager.getInstance().checkTimePolicyState(mDeviceId, mHandler);
        // Runs off the main thread, and checkDeviceFirmware switches back to the UI thread for its
        // view changes.
        ThreadPoolManager.Companion.peekInstance().getExecutor().execute(() -> checkDeviceVersion());
        // notice_setting_status is set only by notShareCloudStorageUI, so shared and offline
        // panels skip this step.
        if (notice_setting_status != null) {
            MessageRemindHelper messageRemindHelper = MessageRemindHelper.getHelper(mDeviceId);
            notice_setting_status.setText(getString(messageRemindHelper.isSwitchOn() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off));
        }
        // The owner panel is visible only after the online owner branch, which is the one that
        // assigned the views setPowerConfig uses. It runs after the notice refresh, so
        // super-low-energy mode overrides that label with off.
        if (owner_device_layout.getVisibility() == View.VISIBLE) {
            setPowerConfig();
        }
        if (intelligent_service_view != null) {
            intelligent_service_view.initData(mDeviceId, getSupportFragmentManager(), getLifecycle());
        }
    }

    /**
     * Wires the owner panel's notice, alarm, SD card, timing recording and cloud rows. It
     * reassigns the cloud label fields to the owner views, so a later setChargePackageUI writes
     * there.
     */
    private void notShareCloudStorageUI() {
        setting_notice_setting_layout = findViewById(R.id.setting_notice_setting_layout);
        notice_setting_status = findViewById(R.id.notice_setting_status);

        MessageRemindHelper messageRemindHelper = MessageRemindHelper.getHelper(mDeviceId);
        notice_setting_status.setText(messageRemindHelper.isSwitchOn() ? getString(R.string.setting_switch_status_on) : getString(R.string.setting_switch_status_off));
        setting_notice_setting_layout.setOnClickListener(this);

        setting_alarm_notice_iv = findViewById(R.id.setting_notice_setting_iv);
        setting_alarm_notice_tv = findViewById(R.id.setting_notice_setting_tv);
        setting_alarm_notice_arrow = findViewById(R.id.setting_notice_setting_arrow);

        // Message notification appears only when the device has a motion IoT. Alarm settings
        // appear only when supportsAlarmEvent returns true.
        int visibility = DeviceManager.getInstance().hasMotionIoT(mDeviceId) ? View.VISIBLE : View.GONE;
        boolean isSupportAlarmSetting = DeviceManager.getInstance().supportsAlarmEvent(mDeviceId);

        setting_alarm_setting_layout.setVisibility(isSupportAlarmSetting ? View.VISIBLE : View.GONE);
        setting_notice_setting_layout.setVisibility(visibility);

        View setting_cloud_service_layout = findViewById(R.id.setting_cloud_service_layout);
        View not_cloud_service_group = findViewById(R.id.not_cloud_service_group);
        View cloud_service_group = findViewById(R.id.cloud_service_group);
        View setting_card_video = findViewById(R.id.setting_card_video);
        setting_card_video.setOnClickListener(this);
        // Without TF card support the SD card row is hidden, although it keeps its click listener.
        boolean isTfCard = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportTFCard();
        if (!isTfCard) {
            setting_card_video.setVisibility(View.GONE);//不支持sd卡，不显示
        }
        setting_timing_recording_layout = findViewById(R.id.setting_timing_recording_layout);
        setting_timing_recording_iv = (CheckBox) findViewById(R.id.setting_timing_recording_iv);
        menu_scheduled_recording_tv = (AppCompatTextView) findViewById(R.id.menu_scheduled_recording_tv);
        scheduled_recording_arrow = (AppCompatImageView) findViewById(R.id.scheduled_recording_arrow);
        mScheduled_recording_status = findViewById(R.id.scheduled_recording_status);
        // Status from isRecordFull. The energy-mode branch below may overwrite it with off.
        boolean recordFull = DeviceManager.getInstance().isRecordFull(mDeviceId);
        if (recordFull) {//日程录制，全天录制---启用
            mScheduled_recording_status.setText(R.string.setting_switch_status_on);
        } else {
            mScheduled_recording_status.setText(R.string.setting_switch_status_off);
        }

        setting_timing_recording_layout.setOnClickListener(this);

        // Picture doorbells hide the timing row. A device with mode ability outside LONG_TELEGRAM
        // mode shows it unchecked and off. A device without mode ability that can be woken hides
        // it.
        if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
            setting_timing_recording_layout.setVisibility(View.GONE);
        } else if (energyInfo.isSupportModeAbility() && energyInfo.getCurModelId() != EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
            setting_timing_recording_iv.setChecked(false);
            menu_scheduled_recording_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            mScheduled_recording_status.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            mScheduled_recording_status.setText(R.string.setting_switch_status_off);
        } else {
            if (!energyInfo.isSupportModeAbility()) { // 不支持节能模式
                if (DeviceManager.getInstance().canAwake(mDeviceId)) {
                    setting_timing_recording_layout.setVisibility(View.GONE);
                }
            }
        }

        View goto_open_cloud = findViewById(R.id.goto_open_cloud);
        goto_open_cloud.setOnClickListener(this);
        // Points the cloud label fields at the owner views, replacing any shared-panel views they
        // held.
        mCloud_storage_surplus = (TextView) findViewById(R.id.cloud_storage_surplus);
        mProgressBar05Cloud = (CountDownView) findViewById(R.id.progressBar05_cloud);
        mCloud_package_name = (TextView) findViewById(R.id.cloud_package_name);
        mCloud_due_time = (TextView) findViewById(R.id.cloud_due_time);

        // Cloud storage turned off or AP mode hides both cloud groups. Otherwise the device's
        // cloud support, 4G and packages decide.
        if (!pageFunctionModel.getMe().isCloudStorage()) {
            cloud_service_group.setVisibility(View.GONE);
            not_cloud_service_group.setVisibility(View.GONE);
        } else if (apMode) { // ap模式下隐藏
            cloud_service_group.setVisibility(View.GONE);
            not_cloud_service_group.setVisibility(View.GONE);
        } else {
            boolean isPurchaseCloudService = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().isSupportCloud();
            if (mDeviceInfo.isSupport4G()) { // 4G设备没有云服务
                cloud_service_group.setVisibility(View.GONE);
                not_cloud_service_group.setVisibility(View.GONE);
            } else {
                if (isPurchaseCloudService) {
                    setting_cloud_service_layout.setVisibility(View.VISIBLE);
                } else {
                    cloud_service_group.setVisibility(View.GONE);
                    not_cloud_service_group.setVisibility(View.GONE);
                }
            }
            // The cloud row gets its listener even when the groups above were hidden.
            findViewById(R.id.cloud_service).setOnClickListener(this);
            // Package presence decides again after the support test. With a package the details
            // group shows even when cloud support is false, and the purchase prompt needs both
            // support and a non-4G device.
            if (ChargeManager.getInstance().hasCloudStoragePackage(mDeviceId)) {
                cloud_service_group.setVisibility(View.VISIBLE);
                not_cloud_service_group.setVisibility(View.GONE);
                setChargePackageUI();
            } else {
                cloud_service_group.setVisibility(View.GONE);
                if (isPurchaseCloudService && !mDeviceInfo.isSupport4G()) {
                    not_cloud_service_group.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Each package in effect overwrites the labels, so the last one in getChargePackagesIncludingExpired wins. The dates
     * come from that package, while the name always comes from the first cloud package.
     */
    private void setChargePackageUI() {
        // Includes expired packages. Only those IN_EFFECT change the labels below.
        List<ChargePackageBean> pkgBeans = ChargeManager.getInstance().getChargePackagesIncludingExpired(mDeviceId);
        // The first valid package supplies the displayed name, first from the local name table and
        // then, when that gives nothing or an empty name, from ChargeManager.getPackageName.
        List<ChargePackageBean> cloudPkgBeans = ChargeManager.getInstance().getValidPackages(mDeviceId);
        for (ChargePackageBean pkgBean : pkgBeans) {
            if (pkgBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                String expireTime = DateUtils.convertDateFormat(pkgBean.getExpireTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                String activeTime = DateUtils.convertDateFormat(pkgBean.getActiveTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                // With no valid package the labels stay as they were, even when an in-effect
                // package was found.
                if (cloudPkgBeans.size() > 0) {
                    ChargePackageBean cloudPkgBean = cloudPkgBeans.get(0);
                    String packageName;
                    List<CloudServiceNameBean> list = LitePal.where("language = ? and poid = ?", String.valueOf(ZJUtil.getCurLanguage()), String.valueOf(cloudPkgBean.getPoId())).find(CloudServiceNameBean.class);
                    if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).getCloudServiceName())) {
                        packageName = list.get(0).getCloudServiceName();
                    } else {
                        packageName = ChargeManager.getInstance().getPackageName(cloudPkgBean.getPackageId());
                    }
                    mCloud_package_name.setText(packageName);
                    mCloud_due_time.setText(String.format(getString(R.string.setting_cloud_expire), expireTime));

                    // 离过期剩余天数
                    TimeUtils.DateCalculator dateCalculator = TimeUtils.calculator;
                    // Same day arithmetic as the AI package: 30 days total with 12 left gives a
                    // maximum of 30 and progress 18.
                    int remainingDays = dateCalculator.daysBetween(dateCalculator.formatMillis(System.currentTimeMillis()), expireTime);
                    String remdayday = String.format(getString(R.string.unit_day), String.valueOf(remainingDays));

                    // 套餐总服务天数
                    int totalDays = dateCalculator.daysBetween(activeTime, expireTime);
                    mCloud_storage_surplus.setText(HintSetter.highlight(remdayday, String.valueOf(remainingDays).length(), remdayday.length(), ContextCompat.getColor(this, R.color.color_3f3f3f), DensityUtils.dp2px(this, 10.0F), false));
                    mProgressBar05Cloud.setProgressMax(totalDays);
                    mProgressBar05Cloud.setProgress(totalDays - remainingDays);// 配置总数，并传入自己的数值，直接跟 setProgress 一样的使用

                }
            }
        }
    }

    /**
     * Reads fresh energy info and, only for devices with mode ability, styles the battery, timing
     * and alarm rows by mode. LONG_TELEGRAM enables everything. SUPER_LOW_ENERGY disables the
     * alarm and notice rows and shows them off. Any other mode disables timing recording but
     * restores the alarm and notice rows.
     */
    private void setPowerConfig() {
        EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
        int modeId = energyInfo.getCurModelId();
        if (energyInfo.isSupportModeAbility()) {
            energyInfo.getCurrentMode(modeId);
            if (modeId == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                setting_alarm_setting_layout.setEnabled(true);
                setting_battery_mode_tv.setText(R.string.battery_mode_surveillance_title);
                // The checkbox is checked in this mode whatever the schedule, while the status
                // text follows isRecordFull.
                setting_timing_recording_iv.setChecked(true);
                setting_timing_recording_layout.setEnabled(true);
                menu_scheduled_recording_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                scheduled_recording_arrow.setVisibility(View.VISIBLE);
                if (deviceStrategyManager != null) {
                    mAlarm_setting_status.setText(deviceStrategyManager.isAlarmOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                }
                menu_scheduled_recording_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                boolean recordFull = DeviceManager.getInstance().isRecordFull(mDeviceId);
                if (recordFull) {//日程录制，全天录制---启用
                    mScheduled_recording_status.setText(R.string.setting_switch_status_on);
                } else {
                    mScheduled_recording_status.setText(R.string.setting_switch_status_off);
                }
                notSuperLowEnergyMode();
            } else {
                // Every mode other than LONG_TELEGRAM disables timing recording and shows it off.
                // The battery label is "optimal" unless super-low-energy replaces it.
                setting_timing_recording_iv.setChecked(false);
                setting_timing_recording_layout.setEnabled(false);
                setting_battery_mode_tv.setText(R.string.battery_mode_optimal_title);
                menu_scheduled_recording_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                mScheduled_recording_status.setText(R.string.setting_switch_status_off);
                if (modeId == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {//超级节能模式
                    setting_battery_mode_tv.setText(R.string.battery_mode_ultra_title);
                    setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon_nomal);
                    setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                    setting_alarm_setting_layout.setEnabled(false);
                    setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_nomal);
                    setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                    setting_notice_setting_layout.setEnabled(false);
                    // Only the labels become off. The stored alarm and reminder settings are not
                    // changed.
                    mAlarm_setting_status.setText(R.string.setting_switch_status_off);
                    notice_setting_status.setText(R.string.setting_switch_status_off);
                } else {
                    if (deviceStrategyManager != null) {
                        mAlarm_setting_status.setText(deviceStrategyManager.isAlarmOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                    }
                    notSuperLowEnergyMode();

                }
            }
        }
    }

    // 恢复报警设置与消息通知项的可用状态和样式
    private void notSuperLowEnergyMode() {
        // Undoes the super-low-energy styling. The same views persist across onStart calls, so a
        // change of mode must restore them explicitly.
        setting_alarm_setting_layout.setEnabled(true);
        setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon);
        setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_setting_arrow.setVisibility(View.VISIBLE);
        setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_select);
        setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_notice_arrow.setVisibility(View.VISIBLE);
        setting_notice_setting_layout.setEnabled(true);
    }

    @Override
    protected void onStop() {
        // Flag set before the base class runs. onStart clears it again.
        onStop = true;
        super.onStop();
    }

    /**
     * Asks for camera permission through the base class and passes addDAC as the callback.
     */
    private void applyCameraPermission() {
        requestPermission("android.permission.CAMERA", getString(R.string.permission_camera), () -> addDAC());
    }

    /**
     * With the hub connected, the QR scanner opens with qrcode_type 2 to add a sensor. Otherwise
     * the antenna-not-connected screen opens for the same device.
     */
    private void addDAC() {
        IZJViewerIoT viewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        boolean isHubConnected = viewerIoT.getIoTHubInfo().isHubConnect();
        if (isHubConnected) {
            Intent intent = new Intent(this, CaptureOneActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("qrcode_type", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DeviceNotConnectAntennaActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        }
    }
}
