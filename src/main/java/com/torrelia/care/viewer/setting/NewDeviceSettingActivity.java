/*
 * Shows and edits the settings of one device, whose ID arrives in the "deviceId" extra, and routes
 * each settings row to its own screen. onCreate reads the extras, registers two viewer-SDK
 * listeners and builds the page once in initView. The page takes one of three shapes: an owner
 * view of an online device, an offline view with network, 4G and delete rows, or a reduced view
 * for a shared device. onResume wakes low-power devices and then checks the firmware, event-bus
 * messages and activity results refresh single rows, and deletion or leaving a share passes
 * through a renewal check and one or more confirm dialogs before the server call. The fields
 * mDeviceId, mDeviceInfo, mUpdateStatus and the flags backToFinish, isSendLog, fromLive,
 * isGotoFaceManager and isAppBackground carry state between these callbacks.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.I4GPackageNoticeListener;
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.LowPowerDeviceHeartManager;
import com.hm.HmSdk;
import com.hm.base.HmBaseApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.add.qrcode.QRAddMainActivity;
import com.torrelia.care.viewer.cloud.OtherWebPageActivity;
import com.torrelia.care.viewer.feed.FeedCustomPeriodListActivity;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.setting.callaccount.CallChooseAccountActivity;
import com.torrelia.care.viewer.setting.pir.PIRDetectActivity;
import com.torrelia.care.viewer.setting.record.RecordVideoSettingActivity;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.care.viewer.upgrade.CheckVersionActivity;
import com.torrelia.care.viewer.upgrade.UpgradeFirmwareActivity;
import com.torrelia.care.viewer.user.AIAlbumActivity;
import com.torrelia.care.viewer.webview.GPRSWebViewActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.PageTracker;
import com.torrelia.framwork.manager.CspEventLogger;
import com.torrelia.framwork.utiles.DialogUtil;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.DoorbellSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventIotSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.LowBatterySettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.MessageRemindActivity;
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.OtherSettingActivity;
import com.torrelia.hubiotmodule.component.settingCloud.DeviceSettingCloudCardView;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityCheckFirmwareUpdata;
import com.torrelia.hubiotmodule.view.IntelligentServiceView;
import com.torrelia.scene_mode.AKeyProtectionActivity;

import com.torrelia.hubiotmodule.camera_device.help.MessageRemindHelper;

import app.devicecache.DeviceConfigCache;

import com.torrelia.framwork.callback.StartRequestCallback;
import callback.DialogActionCallback;
import callback.UpdateStatusCallback;

import config.AppWebUrls;
import api.endpoints.ExtraKeys;

import dialog.AutoRenewalDialog;

import org.greenrobot.eventbus.Subscribe;

import com.torrelia.framwork.eventBus.BindEventBus;
import holder.TypedValue2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.evlevio.smarthome.viewer.callback.IAwakeResultCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import appinfo.AppInfoLoader;

import logging.AppLogger;

import w8.ClipboardUtil;
import w8.CloudCachePrefs;
import util.DateTimeUtil;
import util.FlowSizeFormatter;
import toast.ToastUtil;

/**
 * The event-bus binding is what delivers TypedValue2 objects to handleEventOnMainThread; the
 * screen has no other subscription for those event types.
 */
@BindEventBus
public class NewDeviceSettingActivity extends BaseActivity {

    /**
     * Hidden each time checkDeviceFirmware runs, and shown again only by FirmwareCheckCallback
     * when an update is reported and allowed to be shown.
     */
    private Button update_btn;
    private View update_device_view;
    private String deviceName;
    /**
     * Set to true in every onResume and set to false when the firmware update row is tapped. It is
     * one of four conditions that let event type 1053 close this screen.
     */
    private boolean backToFinish;
    private Intent intent;
    /**
     * Set in onStop and cleared in onStart; none of the methods shown reads it.
     */
    private boolean onStop;
    private AppCompatImageView device_edit_info;
    private AppCompatTextView device_name_tv;
    /**
     * Loaded in onCreate before initView, because aiServiceUIChange reads its intelligent-service
     * switch while initView runs.
     */
    private PageFunctionModel pageFunctionModel;
    private AppCompatTextView setting_battery_mode_tv;
    /**
     * Taken from the page-function model, not from the device. notShareCloudStorageUI declares a
     * local variable with the same name that holds the device's own cloud ability, so this field
     * keeps its value there.
     */
    private boolean isSupportCloudStorage;
    /**
     * Assigned only in the owner-online branch of initView and by event 2077, so it stays null for
     * shared and offline devices; setPowerConfig checks it for null before use.
     */
    private DeviceDetectEntity deviceDetectEntity;
    private View pirDetectRLayout;
    /**
     * Reset to false in every onStart. It is one of the conditions checked before event 1053 may
     * finish the screen.
     */
    private boolean isGotoFaceManager = false;
    /**
     * Read from the "ap_mode" extra. When it is true, the cloud card, the intelligent-service
     * view, the delete button, sharing and notice settings are hidden, and recordings are not
     * offered.
     */
    private boolean apMode;
    private IZJViewerDevice viewerDevice;
    /**
     * Set when event 1053 closes the screen, so that a later onStart also finishes instead of
     * showing the page again.
     */
    private boolean isAppBackground;
    private String groupId;
    private String addDeviceType;
    private AppCompatTextView mAlarm_setting_status;
    private View owner_device_layout;
    private View share_device_layout;
    private RelativeLayout call_account_layout;
    private TextView notice_setting_status;
    private View arrow;
    private AppCompatTextView firmware_version_tv;
    /**
     * Snapshot of the device info taken in initView. Later code reads its type and version from
     * this copy, while the click handlers fetch fresh info through the SDK.
     */
    private DeviceBean mDeviceInfo;
    private String mDeviceId;
    /**
     * Captured once in onCreate; its mode-ability value becomes part of the battery-management
     * page URL when that row is tapped.
     */
    private EnergyInfoBean energyInfo;
    private View setting_battery_manage_layout;
    /**
     * Points at the remaining-data text of whichever layout was built last: the offline layout,
     * the owner layout or the share layout. get4GDevicePackageInfo writes its result into this
     * view.
     */
    private AppCompatTextView mRemaining_flow_tv;
    /**
     * Set to true when "other settings" opens and cleared in onResume, so event 1053 does not
     * close this screen while that child screen is in use.
     */
    private boolean isSendLog;
    /**
     * Holds the DialogUtil instance of the delete or exit-share dialog so that its callbacks can
     * dismiss it.
     */
    private DialogUtil mDialogInstances;
    private AppCompatTextView vLowPowerTv;
    /**
     * Read from the "from_live_video" extra; event 1053 closes the screen only when this is true.
     */
    private boolean fromLive;

    private IntelligentServiceView intelligent_service_view;
    private DeviceSettingCloudCardView cloud_view;
    /**
     * Stays null until initActivityResult runs at the end of onCreate. Only click callbacks call
     * launch on it, and those fire after onCreate has finished.
     */
    private ActivityResultLauncher<Intent> startActivityLauncher = null;
    private ScrollView device_setting_Sv;
    /**
     * Written by FirmwareCheckCallback and read by startCheckVersionActivity. Until a check
     * completes it stays NO_UPDATE, so a tap before then opens CheckVersionActivity.
     */
    private int mUpdateStatus = UpdateModeEnum.NO_UPDATE.intValue();
    private View ic_copy_icon;

    /**
     * Builds the page once from the device state at creation time. The header (icon, model, ID,
     * firmware, SDK version, name) is always filled in. After that the code picks either the
     * offline owner layout, the share layout or the full owner layout, depending on whether the
     * device is offline or SIM-limited and whether it is shared. Only the full owner branch
     * creates the alarm, notice, battery and power-mode views, and setPowerConfig and onStart
     * depend on those views.
     */
    private void initView() {
        device_setting_Sv = findViewById(R.id.device_setting_Sv);
        // Read once here. Later status changes reach the page only through refreshChargeView and
        // get4GDevicePackageInfo.
        int deviceStatus = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
        owner_device_layout = findViewById(R.id.owner_device_layout);
        share_device_layout = findViewById(R.id.share_device_layout);
        AppCompatImageView setting_camera_type_iv = findViewById(R.id.setting_camera_type_iv);
        // Has to be assigned before the type, model and version checks below, which all read this
        // field.
        mDeviceInfo = viewerDevice.getDeviceInfo();
        vLowPowerTv = findViewById(R.id.lowPowerTipsTv);
        device_edit_info = findViewById(R.id.device_edit_info);
        device_edit_info.setOnClickListener(this);
        cloud_view = findViewById(R.id.cloud_view);
        // The cloud card gets its data and click handler only outside AP mode; in AP mode it is
        // simply hidden.
        if (apMode) {
            cloud_view.setVisibility(View.GONE);
        } else {
            cloud_view.setVisibility(View.VISIBLE);
            cloud_view.initViewData(mDeviceId);
            // The card passes back the page URL, which opens in OtherWebPageActivity tagged as a
            // cloud purchase page for this device.
            cloud_view.setCardViewClickListener(webUrl -> {
                Intent intent = new Intent(NewDeviceSettingActivity.this, OtherWebPageActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("web_url", webUrl);
                intent.putExtra("purchase_page_type", "purchase_page_type_cloud");
                startActivity(intent);
            });
        }
        ic_copy_icon = findViewById(R.id.ic_copy_icon);
        ic_copy_icon.setOnClickListener(this);
        update_btn = findViewById(R.id.update_btn);
        update_device_view = findViewById(R.id.update_device_view);
        arrow = findViewById(R.id.checked_update_arrow);
        update_btn.setOnClickListener(this);
        // Only picture doorbells, the two doorbell types and cameras get a type icon here; any
        // other type keeps the image set by the layout.
        if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
            setting_camera_type_iv.setImageResource(R.mipmap.picture_doorbell_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
            setting_camera_type_iv.setImageResource(R.mipmap.setting_doorbell_device_type);
        } else if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.CAMERA) {
            setting_camera_type_iv.setImageResource(R.mipmap.setting_camera_type_icon);
        }
        AppCompatTextView device_type_tv = findViewById(R.id.device_type_tv);
        // The model row is hidden when the model is null or empty, so a blank value is never
        // shown.
        if (TextUtils.isEmpty(mDeviceInfo.getDeviceModel())) {
            device_type_tv.setVisibility(View.GONE);
        } else {
            device_type_tv.setVisibility(View.VISIBLE);
            device_type_tv.setText(String.format(getString(R.string.device_model_title), mDeviceInfo.getDeviceModel()));
        }
        AppCompatTextView device_id_tv = findViewById(R.id.device_id_tv);
        device_id_tv.setText(String.format(getString(R.string.setting_device_id_label), mDeviceId));
        firmware_version_tv = findViewById(R.id.firmware_version_tv);
        String deviceVersion = mDeviceInfo.getDeviceVersion();
        firmware_version_tv.setText(String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(deviceVersion) ? "" : deviceVersion));
        TextView sdk_version_tv = findViewById(R.id.sdk_version_tv);
        String sdkVersion = "";
        // A zero SDK version is shown as an empty string. Any other value is printed in
        // hexadecimal without a prefix; for example 4660 becomes "1234".
        if (0 != mDeviceInfo.getSdkVersion()) {
            sdkVersion = Integer.toHexString(mDeviceInfo.getSdkVersion());
        }
        sdk_version_tv.setText(String.format(getString(R.string.setting_device_sdk_version), sdkVersion));
        device_name_tv = findViewById(R.id.setting_device_name);
        deviceName = viewerDevice.getDeviceInfo().getDeviceName();
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
        // Copied into an effectively final local so the long-press lambda below can capture it,
        // because sdkVersion is reassigned above.
        String finalSdkVersion = sdkVersion;
        // Long-pressing the version area copies three lines to the clipboard: device ID, firmware
        // version and SDK version, each built with the same format strings as the labels above.
        update_device_view.setOnLongClickListener(v -> {
            StringBuilder builder = new StringBuilder();
            builder.append(String.format(getString(R.string.setting_device_id_label), mDeviceId)).append("\n");
            builder.append(String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(deviceVersion) ? "" : deviceVersion)).append("\n");
            builder.append(String.format(getString(R.string.setting_device_sdk_version), finalSdkVersion));
            ClipboardUtil.copy(builder.toString());
            ToastUtil.show("已复制到剪贴板");
            return false;
        });
        // Decides, together with deviceStatus, which of the three layouts is built. The two
        // analytics events that follow record the share flag and the online state.
        boolean isShareDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
        // 埋点：该设备是否为分享设备
        CspEventLogger.getInstance(this).logEvent(this, "csp_entry_path", "csp_enter_share", isShareDevice ? "是" : "否");
        // 埋点：设备是否在线
        CspEventLogger.getInstance(this).logEvent(this, "csp_entry_path", "csp_enter_device_online", deviceStatus == DeviceStatusEnum.OFFLINE.intValue() ? "否" : "是");
        // SIM_LIMIT is treated like OFFLINE, so a device whose SIM is blocked also gets the
        // reduced offline layout.
        if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue() || deviceStatus == DeviceStatusEnum.SIM_LIMIT.intValue()) {
            // An offline owner sees only network setup, 4G top-up and delete. The edit-name icon
            // and the full owner layout are hidden.
            if (!isShareDevice) {
                View device_offline_layout = findViewById(R.id.device_offline_layout);
                View setting_network_layout = device_offline_layout.findViewById(R.id.setting_network_layout);
                setting_network_layout.setOnClickListener(this);
                device_offline_layout.findViewById(R.id.offline_delete_device_btn).setOnClickListener(this);
                device_offline_layout.setVisibility(View.VISIBLE);
                owner_device_layout.setVisibility(View.GONE);
                device_edit_info.setVisibility(View.GONE);
                // For 4G-capable devices the 4G row replaces the Wi-Fi network setup row, and
                // mRemaining_flow_tv is bound to the copy inside the offline layout.
                if (mDeviceInfo.isSupport4G()) {
                    setting_network_layout.setVisibility(View.GONE);
                    View setting_4g_layout = device_offline_layout.findViewById(R.id.setting_4g_layout);
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    mRemaining_flow_tv = device_offline_layout.findViewById(R.id.remaining_flow_tv);
                    setting_4g_layout.setOnClickListener(this);
                    // Data usage is requested only when DeviceManager also marks the device as 4G.
                    // Until the request returns, the text shows either the SIM-limit message or a
                    // zero placeholder.
                    if (DeviceManager.getInstance().isSupport4G2(mDeviceId)) {
                        if (deviceStatus == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                            mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                        } else {
                            // Replaces the literal ":%s" sequence, colon included, with "0"
                            // instead of formatting the string. If the resource does not contain
                            // exactly ":%s", the text stays as it is.
                            mRemaining_flow_tv.setText(getResources().getString(R.string.remaining_flow).replace(":%s", "0"));
                        }
                        // Runs asynchronously, and its callback overwrites the placeholder set
                        // just above.
                        get4GDevicePackageInfo();
                    }
                }
            } else {
                // A shared device gets the same reduced view whether it is online or offline.
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            }
        } else {
            // Online device. The owner branch builds every row that later refresh methods expect
            // to be present.
            if (isShareDevice) {
                sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
            } else {
                owner_device_layout.setVisibility(View.VISIBLE);
                share_device_layout.setVisibility(View.GONE);
                // Refreshed here so the alarm row shows the current detection switches. Event 2077
                // and setPowerConfig read this same entity again later.
                deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
                mAlarm_setting_status = findViewById(R.id.alarm_setting_status);
                // The alarm row shows "on" if human detection or motion detection is enabled, and
                // "off" only when both are disabled.
                mAlarm_setting_status.setText(deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                call_account_layout = findViewById(R.id.call_account_layout);
                // The call-account row is always hidden here, although it still gets a click
                // listener.
                call_account_layout.setVisibility(View.GONE);
                call_account_layout.setOnClickListener(this);

                // These three calls add the optional PIR row, the feeding-plan row and the AI
                // service list, each shown only when the device has that service.
                initPirDetect();
                initFeedPlan();
                aiServiceUIChange();

                View voice_assistant_layout = findViewById(R.id.voice_assistant_layout);
                // The voice-assistant row needs both the Google Play build of the app and WebRTC
                // support on the device.
                if (HmBaseApplication.isGooglePlayVersion() && DeviceAbilityTools.INSTANCE.isSupportWebrtc(mDeviceId)) {
                    voice_assistant_layout.setVisibility(View.VISIBLE);
                    voice_assistant_layout.setOnClickListener(this);
                } else {
                    voice_assistant_layout.setVisibility(View.GONE);
                }

                // Here mRemaining_flow_tv is bound to the owner layout's copy. Otherwise the order
                // is the same as in the offline branch: placeholder text, then the asynchronous
                // fetch.
                View setting_4g_layout = findViewById(R.id.setting_4g_layout);
                if (mDeviceInfo.isSupport4G()) {
                    setting_4g_layout.setVisibility(View.VISIBLE);
                    setting_4g_layout.setOnClickListener(this);
                    mRemaining_flow_tv = findViewById(R.id.remaining_flow_tv);
                    boolean is_4g_device = DeviceManager.getInstance().isSupport4G2(mDeviceId);
                    if (is_4g_device) {
                        mRemaining_flow_tv.setText(getResources().getString(R.string.remaining_flow).replace(":%s", "0"));
                        get4GDevicePackageInfo();
                    }
                } else {
                    setting_4g_layout.setVisibility(View.GONE);
                }

                View setting_device_share_layout = findViewById(R.id.setting_device_share_layout);
                setting_device_share_layout.setOnClickListener(this);
                // The battery row is shown only for devices that report a battery. The mode label
                // inside it is filled in later by setPowerConfig.
                setting_battery_manage_layout = findViewById(R.id.setting_battery_manage_layout);
                setting_battery_manage_layout.setOnClickListener(this);
                setting_battery_mode_tv = findViewById(R.id.setting_battery_mode_tv);
                if (mDeviceInfo != null && mDeviceInfo.isHasBattery()) {
                    setting_battery_manage_layout.setVisibility(View.VISIBLE);
                } else {
                    setting_battery_manage_layout.setVisibility(View.GONE);
                }
                View setting_device_setting = findViewById(R.id.setting_device_setting);
                AppCompatTextView device_setting_content = findViewById(R.id.device_setting_content);
                setting_device_setting.setOnClickListener(this);
                // Picture doorbells keep the device-setting row but lose its subtitle.
                if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                    device_setting_content.setVisibility(View.GONE);
                }
                // Single and split doorbells get an extra battery row, and the device-setting
                // subtitle changes to the video settings text.
                if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || mDeviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                    View battery_management_layout = findViewById(R.id.battery_management_layout);
                    battery_management_layout.setVisibility(View.VISIBLE);
                    AppCompatTextView remaining_electricity_tv = findViewById(R.id.remaining_electricity_tv);
                    // The power level is printed with a percent sign; for example, a level of 80
                    // gives "80%" inside the remaining-electricity string.
                    remaining_electricity_tv.setText(String.format(getString(R.string.remaining_electricity), mDeviceInfo.getPowerLevel() + "%"));
                    battery_management_layout.setOnClickListener(this);
                    device_setting_content.setText(R.string.device_settings_video);
                }
                // These views must be found before notShareCloudStorageUI and setPowerConfig run,
                // because both use them without null checks.
                setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout);
                setting_alarm_setting_tv = findViewById(R.id.setting_alarm_setting_tv);
                setting_alarm_setting_iv = findViewById(R.id.setting_alarm_setting_iv);
                setting_alarm_setting_arrow = findViewById(R.id.setting_alarm_setting_arrow);
                setting_alarm_setting_layout.setOnClickListener(this);
                // Also assigns setting_notice_setting_layout, which the AP-mode block below hides,
                // so this call must come first.
                notShareCloudStorageUI();

                View add_hubiot_device_layout = findViewById(R.id.add_hubiot_device_layout);
                add_hubiot_device_layout.setOnClickListener(this);
                if (DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId)) {
                    add_hubiot_device_layout.setVisibility(View.VISIBLE);
                } else {
                    add_hubiot_device_layout.setVisibility(View.GONE);
                }
                View setting_other_layout = findViewById(R.id.setting_other_layout);
                setting_other_layout.setOnClickListener(this);
                View delete_device_btn = findViewById(R.id.delete_device_btn);
                delete_device_btn.setOnClickListener(this);
                // AP mode removes deletion, sharing and push-notice settings from the owner view.
                if (apMode) {
                    delete_device_btn.setVisibility(View.GONE);
                    setting_device_share_layout.setVisibility(View.GONE);
                    setting_notice_setting_layout.setVisibility(View.GONE);
                }
                // Runs last, because it changes the alarm and notice rows that the steps above
                // have just built.
                setPowerConfig();
            }
        }
    }

    /**
     * The PIR row is shown only when service 300048 is open for this device. Otherwise the view
     * stays hidden and pirDetectRLayout stays null.
     */
    private void initPirDetect() {
        if (DeviceAbilityTools.INSTANCE.isOpenAiServiceById(mDeviceId, 300048, true)) {
            pirDetectRLayout = findViewById(R.id.setting_device_pir_layout);
            pirDetectRLayout.setVisibility(View.VISIBLE);
            pirDetectRLayout.setOnClickListener(this);
        }
    }

    /**
     * Same pattern as initPirDetect, using service 300049 for the feeding-plan row.
     */
    private void initFeedPlan() {
        if (DeviceAbilityTools.INSTANCE.isOpenAiServiceById(mDeviceId, 300049, true)) {
            RelativeLayout feedPetRl = findViewById(R.id.feedPetRl);
            feedPetRl.setVisibility(View.VISIBLE);
            feedPetRl.setOnClickListener(this);
        }
    }

    /**
     * Fills the intelligent-service list and maps a tapped service to a screen. Every target opens
     * through startActivityLauncher, so a result with code 10103 can refresh that single service
     * in the list.
     */
    private void aiServiceUIChange() {
        intelligent_service_view = findViewById(R.id.intelligent_service_view);
        boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // The view is hidden in AP mode, for old devices, or when the app's page functions turn
        // intelligent services off. Data is loaded and the click listener is set in every case.
        if (apMode || oldDevice || !pageFunctionModel.getMe().isIntelligentService()) {
            intelligent_service_view.setVisibility(View.GONE);
        }
        intelligent_service_view.initData(mDeviceId, getSupportFragmentManager(), getLifecycle());
        intelligent_service_view.setClickItemListener(aiServiceItem -> {
            Intent intent1 = new Intent();
            intent1.putExtra("deviceId", mDeviceId);
            // For service 300007 the decision depends on whether it is already open: if open, the
            // album screen; if not, a web page built from the device's SDK version.
            if (aiServiceItem.getEventId() == 300007) {
                if (aiServiceItem.isOpen()) {
                    intent1.setClass(this, AIAlbumActivity.class);
                } else {
                    intent1.setClass(NewDeviceSettingActivity.this, OtherWebPageActivity.class);
                    intent1.putExtra("title", HmBaseApplication.getInstance().getString(R.string.ai_album));
                    intent1.putExtra("web_url", AppWebUrls.getAiAlbumUrl(mDeviceId, HmSdk.Companion.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getSdkVersion()));
                }
            } else if (aiServiceItem.getEventId() == 300009) {
                // Passes the service ID and its IoT type to AIAlarmServiceActivity.
                intent1.putExtra("serviceId", aiServiceItem.getEventId());
                intent1.putExtra("ai_iot_type", aiServiceItem.getIotType());
                intent1.setClass(NewDeviceSettingActivity.this, AIAlarmServiceActivity.class);
            } else if (aiServiceItem.getEventId() == 300008) {
                intent1.putExtra("eventID", aiServiceItem.getEventId());
                intent1.setClass(NewDeviceSettingActivity.this, EventIotSettingActivity.class);
            } else if (aiServiceItem.getEventId() == 300024) {
                intent1.setClass(this, OtherWebPageActivity.class);
                intent1.putExtra("title", HmBaseApplication.getInstance().getString(R.string.pet_identification));
                intent1.putExtra("web_url", AppWebUrls.getPetIdentificationUrl(mDeviceId, "2.9.27"));
            } else if (aiServiceItem.getEventId() == 300023 || aiServiceItem.getEventId() == 300037 ||
                    aiServiceItem.getEventId() == 300024 ||
                    aiServiceItem.getEventId() == 300025 || aiServiceItem.getEventId() == 300043) {
                intent1.setClass(this, OtherWebPageActivity.class);
                intent1.putExtra("web_url", AppWebUrls.getAiServiceUrl(mDeviceId, aiServiceItem.getEventId(), "2.9.27"));
            } else if (aiServiceItem.getEventId() == 300017) {
                intent1.setClass(this, OtherWebPageActivity.class);
                intent1.putExtra("title", HmBaseApplication.getInstance().getString(R.string.vehicle_detection));
                intent1.putExtra("web_url", AppWebUrls.getVehicleDetectionUrl(mDeviceId, "2.9.27"));
            } else {
                // Any service ID not matched above opens the generic event-type settings screen,
                // with the service ID passed as "eventID".
                intent1.putExtra("eventID", aiServiceItem.getEventId());
                intent1.setClass(NewDeviceSettingActivity.this, EventTypeSettingActivity.class);
            }
            // Launched through the result launcher, not with startActivity, so the result code and
            // "eventID" extra return to initActivityResult.
            startActivityLauncher.launch(intent1);
        });
    }

    /**
     * Switches the page to the shared-device view. It runs from initView and again from
     * refreshChargeView, and repeated calls only set the same visibility and listeners again. The
     * 4G views are looked up inside the share layout, so mRemaining_flow_tv then points at the
     * share layout's copy.
     */
    private void sharedDeviceRefrenshUI(View owner_device_layout, View share_device_layout, DeviceBean mDeviceInfo) {
        device_edit_info.setVisibility(View.GONE);
        owner_device_layout.setVisibility(View.GONE);
        share_device_layout.setVisibility(View.VISIBLE);
        View delete_share_device_btn = findViewById(R.id.delete_share_device_btn);
        delete_share_device_btn.setOnClickListener(this);

        if (mDeviceInfo.isSupport4G()) {
            View setting_4g_layout = share_device_layout.findViewById(R.id.setting_4g_layout);
            mRemaining_flow_tv = share_device_layout.findViewById(R.id.remaining_flow_tv);
            setting_4g_layout.setVisibility(View.VISIBLE);
            setting_4g_layout.setOnClickListener(this);
            boolean is_4g_device = DeviceManager.getInstance().isSupport4G2(mDeviceId);
            if (is_4g_device) {
                // Unlike the owner branches, this formats the placeholder with an empty string
                // instead of replacing ":%s" with "0".
                mRemaining_flow_tv.setText(String.format(getResources().getString(R.string.remaining_flow), ""));
                get4GDevicePackageInfo();
            }
        }
    }

    /**
     * Fills the owner view's notice, alarm and recording rows from stored settings and device
     * abilities. initView calls it, and refreshChargeView calls it again for an online owner
     * device, so every lookup here is repeated on each call.
     */
    private void notShareCloudStorageUI() {
        setting_alarm_setting_layout = findViewById(R.id.setting_alarm_setting_layout);
        setting_notice_setting_layout = findViewById(R.id.setting_notice_setting_layout);
        notice_setting_status = findViewById(R.id.notice_setting_status);
        // The notice row's on/off text comes from the stored notice setting for this device;
        // onStart reads it again every time the screen becomes visible.
        MessageRemindHelper noticeSetting = MessageRemindHelper.create(mDeviceId);
        notice_setting_status.setText(getString(noticeSetting.isSwitchOn() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off));
        setting_notice_setting_layout.setOnClickListener(this);
        setting_alarm_notice_iv = findViewById(R.id.setting_notice_setting_iv);
        setting_alarm_notice_tv = findViewById(R.id.setting_notice_setting_tv);
        setting_alarm_notice_arrow = findViewById(R.id.setting_notice_setting_arrow);
        // Both rows start with visibility taken from DeviceManager's support checks. The block at
        // the end can still force the alarm row to visible.
        int noticeSettingValue = DeviceManager.getInstance().hasMotionIoT(mDeviceId) ? View.VISIBLE : View.GONE;
        int alarmSettingValue = DeviceManager.getInstance().supportsAlarmEvent(mDeviceId) ? View.VISIBLE : View.GONE;
        // Asks DeviceManager to sync the detection configuration. The alarm text itself is
        // refreshed later through event 2077.
        DeviceManager.getInstance().syncDetectConfig(mDeviceId);
        setting_alarm_setting_layout.setVisibility(alarmSettingValue);
        setting_notice_setting_layout.setVisibility(noticeSettingValue);
        View setting_card_video = findViewById(R.id.setting_card_video);
        setting_card_video.setOnClickListener(this);

        // These locals hold the device's own TF-card and cloud abilities. The local
        // isSupportCloudStorage hides the field of the same name.
        boolean isSupportSDCARD = DeviceAbilityTools.INSTANCE.isSupportTFCard(mDeviceId);
        boolean isSupportCloudStorage = DeviceAbilityTools.INSTANCE.isSupportCloud(mDeviceId);
        // Parsed as apMode || (!isSupportSDCARD && !isSupportCloudStorage). For example, a device
        // without TF card and without cloud, outside AP mode, gets the alarm row forced visible
        // and the recording row hidden.
        if (apMode || !isSupportSDCARD && !isSupportCloudStorage) {
            setting_alarm_setting_layout.setVisibility(View.VISIBLE);
            setting_card_video.setVisibility(View.GONE);
        }
    }

    private AppCompatImageView setting_alarm_setting_iv;
    private AppCompatTextView setting_alarm_setting_tv;
    private AppCompatImageView setting_alarm_setting_arrow;
    private View setting_alarm_setting_layout;
    private View setting_notice_setting_layout;
    private AppCompatImageView setting_alarm_notice_iv;
    private AppCompatTextView setting_alarm_notice_tv;
    private AppCompatImageView setting_alarm_notice_arrow;
    /**
     * The SDK notifies about every device; only a change to this screen's device reloads the
     * service list and the cloud card.
     */
    private final IDeviceChargeChangedListener deviceChargeChangedListener = deviceId -> {
        if (TextUtils.equals(mDeviceId, deviceId)) {
            refreshCurrCloudCardView();
        }
    };

    /**
     * Same device filter as the charge listener; the parent ID and notice type are ignored.
     */
    private final I4GPackageNoticeListener packageNoticeListener = (parentId, deviceId, noticeType) -> {
        if (TextUtils.equals(mDeviceId, deviceId)) {
            refreshCurrCloudCardView();
        }
    };

    /**
     * Decides whether the auto-renewal dialog appears before deletion (type 1) or before leaving a
     * share (type 2). If the dialog is not needed, callback runs directly. If it is needed,
     * confirming the dialog runs callback for type 2 and otherwise goes to deleteDeviceTipsDialog, and cancelling
     * does nothing.
     */
    private void checkAutomaticRenewalDialog(int type, Runnable callback) {
        // The numbers follow the inline note: 2 for a user the device is shared with, 1 for the
        // owner.
        int roleType = DeviceAbilityTools.INSTANCE.isDeviceByShare(mDeviceId) ? 2 : 1;//2--分享者，1--设备持有者
        ArrayList<ChargePackageBean> automaticRenewalPackages = CloudChargePackageManager.getInstance().getAutomaticRenewalPackages(mDeviceId);
        // A user the device is shared with sees the dialog only if they bought at least one of the
        // auto-renewal packages. For example, two packages bought by other UIDs leave isBuy false,
        // so callback runs at once.
        if (roleType == 2) {
            boolean isBuy = false;
            for (ChargePackageBean closestExpirePackage : automaticRenewalPackages) {
                String user = ZJViewerSdk.getInstance().getUserInstance().getUserId();
                if (TextUtils.equals(closestExpirePackage.getPackageBuyUID(), user)) {
                    isBuy = true;
                }
            }
            // With a null callback, a sharer who bought nothing falls through to the size check
            // below.
            if (!isBuy && callback != null) {
                callback.run();
                return;
            }
        }
        // For owners, and for sharers who bought a package, the dialog appears whenever any
        // auto-renewal package exists; with an empty list, callback runs.
        if (automaticRenewalPackages.size() > 0) {
            new AutoRenewalDialog(this, mDeviceId, type, automaticRenewalPackages, new DialogActionCallback() {
                @Override
                public void onConfirm() {
                    if (type == 2 && callback != null) {
                        callback.run();
                    } else {
                        deleteDeviceTipsDialog();
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else if (callback != null) {
            callback.run();
        }
    }

    /**
     * Called on the main thread for every bus event. Only types 2077, 1020, 1053 and 1069 are
     * handled, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(TypedValue2 event) {
        switch (event.getType()) {
            // Reloads the detection entity and updates the alarm text. The null check covers
            // shared and offline layouts, where that view was never found.
            case 2077:
                deviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId);
                if (mAlarm_setting_status != null) {
                    mAlarm_setting_status.setText(deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                }
                break;
            case 1020:
                // Expects a non-null payload whose toString gives the new name; the displayed name
                // is trimmed, but the stored deviceName keeps any surrounding whitespace.
                deviceName = event.getData().toString();
                device_name_tv.setText(deviceName.trim());
                break;
            case 1053:
                // Closes only when all four hold: the screen has been resumed and no firmware
                // update was started, it was opened from live video, "other settings" was not
                // opened, and the face-manager flag is false. isAppBackground makes the next
                // onStart finish as well.
                if (backToFinish && fromLive && !isSendLog && !isGotoFaceManager) {
                    isAppBackground = true;
                    backToMainActivity();
                    finish();
                }
                break;
            // Rebuilds the state-dependent part of the page through refreshChargeView.
            case 1069:
                refreshChargeView();
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads the share flag and online status and redraws the matching part of the page. It is
     * triggered by event 1069 and by successful results for requests 8010 and 8034.
     */
    private void refreshChargeView() {
        // Returns early if the layouts are not found yet, so a call before initView has finished
        // does nothing.
        if (owner_device_layout == null || share_device_layout == null) return;
        int deviceStatus = DeviceManager.getInstance().getDeviceStatus(mDeviceId);
        boolean isShareDevice = DeviceManager.getInstance().isSharedDevice(mDeviceId);
        if (isShareDevice) {
            sharedDeviceRefrenshUI(owner_device_layout, share_device_layout, mDeviceInfo);
        } else {
            // An offline owner device only gets its owner layout hidden here; the offline layout
            // is not built again.
            if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue() || deviceStatus == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                owner_device_layout.setVisibility(View.GONE);
            } else {
                notShareCloudStorageUI();
            }
        }
    }

    /**
     * Reloads the AI service list and, when allowed, the cloud card. It runs on every onResume and
     * from both SDK listeners.
     */
    private void refreshCurrCloudCardView() {
        if (intelligent_service_view != null) {
            intelligent_service_view.initData(mDeviceId, getSupportFragmentManager(), getLifecycle());
        }
        // The cloud card is reloaded only for devices without 4G, when the app's page functions
        // allow cloud storage, and outside AP mode. The null check covers the case before initView
        // has run.
        if (mDeviceInfo != null && !mDeviceInfo.isSupport4G() && isSupportCloudStorage && !apMode) {
            if (cloud_view != null) {
                cloud_view.initViewData(mDeviceId);
            }
        }
    }

    /**
     * The order matters: the extras fill mDeviceId, which viewerDevice needs; pageFunctionModel
     * and energyInfo must exist before initView reads them. The listeners are registered here and
     * removed in onDestroy. The result launcher is registered during onCreate, as AndroidX
     * requires before the activity reaches STARTED.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.device_setting_layout_activity);
        setTitleContent(R.string.notification_setting_title);
        // A missing "deviceId" extra leaves mDeviceId null, and every lookup below uses that null
        // ID.
        groupId = getIntent().getStringExtra("groupId");
        addDeviceType = getIntent().getStringExtra("add_device_type");
        mDeviceId = getIntent().getStringExtra("deviceId");
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        fromLive = getIntent().getBooleanExtra("from_live_video", false);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // isSupportCloudStorage comes from this app-level model, not from the device.
        pageFunctionModel = AppInfoLoader.loadPageFunction(this);
        isSupportCloudStorage = pageFunctionModel.getMe().isCloudStorage();
        energyInfo = viewerDevice.getEnergyInfo();
        // Both registrations are paired with the unregister calls in onDestroy.
        ZJViewerSdk.getInstance().registerDeviceChargeChangedListener(deviceChargeChangedListener);
        ZJViewerSdk.getInstance().register4GPackageNoticeListener(packageNoticeListener);
        initView();
        initActivityResult();
    }

    /**
     * Shows the battery-mode label and enables or disables the alarm and notice rows based on the
     * device's current energy mode. It assumes the owner-online views exist, which is why onStart
     * calls it only when the owner layout is visible. A null energy info leaves the rows
     * unchanged; a device without mode ability only loses the label.
     */
    private void setPowerConfig() {

        // Asks the SDK for fresh energy info instead of using the energyInfo field, so a mode
        // changed on the battery page shows up on the next onStart.
        EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
        if (energyInfoBean == null) {
            return;
        }
        int energyModel = energyInfoBean.getCurModelId();
        if (!energyInfoBean.isSupportModeAbility()) {
            setting_battery_mode_tv.setVisibility(View.GONE);
            return;
        }
        setting_battery_mode_tv.setVisibility(View.VISIBLE);
        // Surveillance mode re-enables the alarm row, shows its real on/off text and restores both
        // rows' normal look.
        if (energyModel == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {//长电模式
            setting_alarm_setting_layout.setEnabled(true);
            setting_battery_mode_tv.setText(R.string.battery_mode_surveillance_title);
            if (deviceDetectEntity != null) {
                mAlarm_setting_status.setText(deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
            }
            notSuperLowEnergyMode();
        } else {
            setting_battery_mode_tv.setText(R.string.battery_mode_optimal_title);
            // Ultra-low-power mode greys out and disables both the alarm row and the notice row,
            // and both are shown as off whatever the stored settings are.
            if (energyModel == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {//超低功耗模式
                setting_battery_mode_tv.setText(R.string.battery_mode_ultra_title);
                setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon_nomal);
                setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                setting_alarm_setting_layout.setEnabled(false);

                setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_nomal);
                setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_54333333));
                setting_notice_setting_layout.setEnabled(false);

                // Shows "off" regardless of the detection switches, because the row cannot be
                // opened in this mode.
                mAlarm_setting_status.setText(R.string.setting_switch_status_off);
                notice_setting_status.setText(R.string.setting_switch_status_off);
            } else {
                if (deviceDetectEntity != null) {
                    mAlarm_setting_status.setText(deviceDetectEntity.isHumanOpen() || deviceDetectEntity.isMotionOpen() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                }
                notSuperLowEnergyMode();
            }
        }
    }

    /**
     * Undoes the greyed state that ultra-low-power mode applies, restoring icons, text colour,
     * arrows and the enabled flag on both rows.
     */
    private void notSuperLowEnergyMode() {
        setting_alarm_setting_layout.setEnabled(true);
        setting_alarm_setting_iv.setImageResource(R.mipmap.setting_alarm_settign_icon);
        setting_alarm_setting_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_setting_arrow.setVisibility(View.VISIBLE);

        setting_alarm_notice_iv.setImageResource(R.mipmap.setting_notice_select);
        setting_alarm_notice_tv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setting_alarm_notice_arrow.setVisibility(View.VISIBLE);
        setting_notice_setting_layout.setEnabled(true);
    }

    /**
     * Requests the 4G data package and writes one of four texts into mRemaining_flow_tv:
     * unlimited, remaining amount, SIM-limit message or unknown. The call is asynchronous, so the
     * text first shows the placeholder set by the caller.
     */
    private void get4GDevicePackageInfo() {
        ZJViewerSdk.getInstance().getChargeInstance().get4GPackage(mDeviceId, new I4GChargePackageCallback() {
            @Override
            public void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean) {
                String remaining_flow = getResources().getString(R.string.remaining_flow);
                // A negative total is shown as grey "unlimited" text instead of a number.
                if (i4GChargePackageBean.getTotal() < 0) {
                    Spanned unlimited = Html.fromHtml("<font color='#9e9e9e'>" + getString(R.string.unimited_label) + "</font>");
                    mRemaining_flow_tv.setText(unlimited);
                } else {
                    // The remaining amount is shown only for cards where isPlatCard is true; other
                    // cards show either the SIM-limit text or "unknown".
                    if (i4GChargePackageBean.isPlatCard()) {
                        String str = FlowSizeFormatter.Companion.getInstance().formatSize(i4GChargePackageBean.getRemain());
                        // A remaining amount of exactly zero is shown as "0KB" instead of using
                        // the formatter's output.
                        if (i4GChargePackageBean.getRemain() == 0) {
                            str = "0KB";
                        }
                        // Replaces the placeholder directly and then removes every colon in the
                        // result, including any colon inside the formatted size.
                        remaining_flow = remaining_flow.replace("%s", str).replace(":", "");
                        mRemaining_flow_tv.setText(remaining_flow);
                    } else {
                        // The online status is read again here, so a device that became
                        // SIM-limited after initView still shows the SIM message.
                        boolean b = DeviceManager.getInstance().getDeviceStatus(mDeviceId) == DeviceStatusEnum.SIM_LIMIT.intValue();
                        if (b) {
                            mRemaining_flow_tv.setText(getString(R.string.non_authorized_sim));
                        } else {
                            // Uses String.format with a space before the grey "unknown" text,
                            // while onError puts a tab there instead.
                            Spanned unknown = Html.fromHtml(String.format(remaining_flow, " " + "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>"));
                            mRemaining_flow_tv.setText(unknown);
                        }
                    }
                }
            }

            // Any error code gives the same grey "unknown" text; the code itself is not used.
            @Override
            public void onError(int i) {
                String remaining_flow = getResources().getString(R.string.remaining_flow);
                Spanned unknown = Html.fromHtml(String.format(remaining_flow, "\t" + "<font color='#9e9e9e'>" + getString(R.string.unknown_label) + "</font>"));
                mRemaining_flow_tv.setText(unknown);
            }
        });
    }

    /**
     * Called from the base class when the app goes to the background; this screen simply closes.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Removes the two SDK listeners registered in onCreate, closes any progress dialog and clears
     * DeviceManager's state for this device.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJViewerSdk.getInstance().unregister4GPackageNoticeListener(packageNoticeListener);
        ZJViewerSdk.getInstance().unregisterDeviceChargeChangedListener(deviceChargeChangedListener);
        dismissDialog();
        DeviceManager.getInstance().resetInstance(mDeviceId);
    }

    /**
     * Handles the click for every row that received this activity as its listener. Each branch
     * opens one screen or dialog.
     */
    @Override
    public void onClick(View v) {
        AppLogger.INSTANCE.debug("DeviceSetting", "onClick v.id：" + v.getId());
        // The base class sees the click first, and then the branch matching the view ID runs.
        super.onClick(v);
        int vId = v.getId();
        // This shared field intent, with group and device IDs already filled in, is used only by
        // the device-setting (camera), alarm (camera), timed recording and rename branches. The
        // other branches create their own local Intent, which hides the field.
        intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("deviceId", mDeviceId);
        // The 4G top-up page URL is built from the device name, its phone number and its ID.
        if (vId == R.id.setting_4g_layout) {//4G卡状态页
            PageTracker.trackEvent(this, "4G充值页面");
            String phoneNumber = DeviceManager.getInstance().getSimCardInfo(mDeviceId);
            Intent intent = new Intent(this, GPRSWebViewActivity.class);
            intent.putExtra("title", getResources().getString(R.string.camera_data_recharge));
            intent.putExtra("phone_number", phoneNumber);
            String url = AppWebUrls.getFlowRechargeUrl(deviceName, phoneNumber, mDeviceId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("web_url", url);
            startActivity(intent);
        } else if (vId == R.id.setting_device_share_layout) {//分享设备
            Intent toShare = new Intent(this, ShareDeviceMainActivity.class);
            toShare.putExtra("groupId", groupId);
            toShare.putExtra("deviceId", mDeviceId);
            startActivity(toShare);
        } else if (vId == R.id.setting_battery_manage_layout) {//电池管理模式
            // Uses energyInfo captured in onCreate, so the page URL reflects the mode ability at
            // the time the screen was created.
            AppLogger.INSTANCE.debug("EnergyModeAbility", "EnergyModeAbility:" + energyInfo.getEnergyModeAbility());
            Intent intent = new Intent(this, OtherWebPageActivity.class);
            intent.putExtra("web_url", AppWebUrls.getBatteryManageUrl(mDeviceId, energyInfo.getEnergyModeAbility()));
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (vId == R.id.setting_device_setting) {//摄像机设置
            PageTracker.trackEvent(this, "声音及图像");
            // The device type is read fresh from the SDK: doorbells go to the doorbell settings
            // screen and everything else to the camera configuration screen.
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, DoorbellSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                intent.putExtra("cameraId", 0);
                intent.putExtra("ap_mode", apMode);
                intent.setClass(this, DeviceConfigSettingActivity.class);
                startActivity(intent);
            }
        } else if (vId == R.id.setting_alarm_setting_layout) {//报警设置
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            if (deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SINGLE || deviceInfo.getDeviceType() == DeviceTypeEnum.DOORBELL_SPLIT) {
                Intent intent = new Intent(this, AlertSettingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                PageTracker.trackEvent(this, "报警设置");
                // Cameras open through the result launcher, so a result code 1030 carries the new
                // alarm state back to the alarm row.
                intent.putExtra("iCam", 0);
                intent.putExtra("apMode", apMode);
                intent.setClass(this, CameraAlertSettingActivity.class);
                startActivityLauncher.launch(intent);
            }
        } else if (vId == R.id.setting_card_video) {//录像视频
            Intent intent = new Intent();
            intent.setClass(this, RecordVideoSettingActivity.class);
            intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(mDeviceId));
            intent.putExtra("deviceId", mDeviceId);
            startActivity(intent);
        } else if (vId == R.id.setting_timing_recording_layout) {//定时录制
            PageTracker.trackEvent(this, "定时录制");
            intent.setClass(this, TimeRecordSettingActivity.class);
            intent.putExtra("cameraId", 0);
            startActivityLauncher.launch(intent);
        } else if (vId == R.id.setting_notice_setting_layout) {//消息推送
            Intent intent = new Intent(this, MessageRemindActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            // Request code 8034 comes back to the legacy onActivityResult, which refreshes the
            // page on RESULT_OK.
            startActivityForResult(intent, 8034);
        } else if (vId == R.id.add_hubiot_device_layout) {
            Intent toHubIot = new Intent(this, AKeyProtectionActivity.class);
            toHubIot.putExtra("deviceId", mDeviceId);
            toHubIot.putExtra("groupId", groupId);
            startActivity(toHubIot);
        } else if (vId == R.id.setting_other_layout) {//其他设置
            // Keeps event 1053 from closing this screen while "other settings" is open; onResume
            // clears the flag again.
            isSendLog = true;
            Intent intent = new Intent(this, OtherSettingActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("add_device_type", addDeviceType);
            intent.putExtra("groupId", groupId);
            intent.putExtra("ap_mode", apMode);
            startActivity(intent);
        } else if (vId == R.id.delete_device_btn || vId == R.id.offline_delete_device_btn) {
            // Owner deletion checks auto-renewal first (type 1) and then goes through
            // deleteDevice's dialog chain.
            checkAutomaticRenewalDialog(1, () -> deleteDevice());
        } else if (vId == R.id.update_btn || vId == R.id.update_device_view) {
            // Cleared so event 1053 does not close the screen during the update flow; onResume
            // sets it to true again.
            backToFinish = false;
            if (mDeviceInfo.getDeviceType() == DeviceTypeEnum.PICTURE_DOORBELL) {
                Intent intent = new Intent();
                intent.setClass(this, ActivityCheckFirmwareUpdata.class);
                intent.putExtra("deviceId", mDeviceId);
                startActivity(intent);
            } else {
                // The device counts as new when the SDK does not list it as old; isShowUpdate is
                // always false from this row.
                startCheckVersionActivity(!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId), false);
            }
        } else if (vId == R.id.delete_share_device_btn) {
            // Leaving a share checks auto-renewal first (type 2), then shows the exit-share
            // confirmation.
            checkAutomaticRenewalDialog(2, () -> openExitShareDialog(R.string.share_cancel_authorize_title, getString(R.string.share_cancel_authorize_tips), R.string.share_exit_authorize_btn));
        } else if (vId == R.id.setting_network_layout) {
            DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
            PageTracker.trackEvent(this, "网络设置");
            Intent intent1 = new Intent(this, QRAddMainActivity.class);
            // The network row starts the QR add flow with an empty device ID. Only the device type
            // extra separates picture doorbells from Wi-Fi devices.
            intent1.putExtra("deviceId", "");
            if (DeviceTypeEnum.PICTURE_DOORBELL == deviceInfo.getDeviceType()) {
                intent1.putExtra("device_type", "picture_doorbell");
            } else {
                intent1.putExtra("device_type", "wifi_device");
            }
            intent1.putExtra("add_device_type", "qr_add_device_type");
            startActivity(intent1);
        } else if (vId == R.id.device_edit_info) {
            PageTracker.trackEvent(this, "编辑");
            intent.setClass(this, DeviceNamingActivity.class);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_is_add_device", false);
            // Launched for a result, so the rename result code brings the new name back to
            // device_name_tv.
            startActivityLauncher.launch(intent);
        } else if (vId == R.id.battery_management_layout) {
            Intent toPowerManager = new Intent(this, LowBatterySettingActivity.class);
            toPowerManager.putExtra("deviceId", mDeviceId);
            startActivity(toPowerManager);
        } else if (vId == R.id.ic_copy_icon) { // 复制设备ID
            ClipboardUtil.copy(mDeviceId);
            ToastUtil.show(getString(R.string.settings_gateway_copied_successfully));
        } else if (vId == R.id.call_account_layout) {
            Intent intent2 = new Intent(this, CallChooseAccountActivity.class);
            intent2.putExtra("groupId", groupId);
            intent2.putExtra("deviceId", mDeviceId);
            startActivity(intent2);
        } else if (vId == R.id.voice_assistant_layout) {
            Intent intent2 = new Intent(this, OtherWebPageActivity.class);
            intent2.putExtra("web_url", AppWebUrls.getVoiceAssistantUrl(mDeviceId));
            startActivity(intent2);
        } else if (vId == R.id.setting_device_pir_layout) {
            Intent intent2 = new Intent(this, PIRDetectActivity.class);
            intent2.putExtra("deviceId", mDeviceId);
            startActivity(intent2);
        } else if (vId == R.id.feedPetRl) {
            Intent intent2 = new Intent(this, FeedCustomPeriodListActivity.class);
            intent2.putExtra("deviceId", mDeviceId);
            startActivity(intent2);
        }
    }

    /**
     * Chooses the warning text for the delete dialog. A paid cloud service is checked first, then
     * a face-recognition charge, and otherwise the generic server-deletion warning is used. All
     * three lead to the same confirm flow.
     */
    private void deleteDevice() {
        PageTracker.trackEvent(this, "删除摄像机");
        if (CloudChargePackageManager.getInstance().isPaidCloudService(mDeviceId)) {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_cloud_tips), R.string.remove_btn);
        } else if (CloudChargePackageManager.getInstance().isFaceCharge(mDeviceId)) {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.not_del_camera_when_purchase_ai_tips), R.string.remove_btn);
        } else {
            openDeleteDialog(R.string.warnning_be_sure_to_del_device, getString(R.string.warnning_prompt_delete_server), R.string.remove_btn);
        }
    }

    /**
     * Shows the first delete confirmation. Confirming closes it and moves to
     * deleteDeviceTipsDialog; cancelling only closes it.
     */
    private void openDeleteDialog(int title, String content, int buttonText) {
        // The instance comes from DialogUtil.getInstance and is stored in mDialogInstances, which
        // both callbacks use to close it.
        mDialogInstances = DialogUtil.getInstance();
        mDialogInstances.createDialog(this, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                mDialogInstances.dismiss();
                deleteDeviceTipsDialog();
            }

            @Override
            public void onCancel() {
                mDialogInstances.dismiss();
            }
        });
        mDialogInstances.setTitleRes(title);
        mDialogInstances.setContentText(content);
        mDialogInstances.setConfirmText(buttonText);
        mDialogInstances.show();
    }

    /**
     * Sets up the last delete notice: no title, no cancel button, not cancelable. Its only action,
     * confirm, closes it and calls removeDevice.
     */
    private void deleteDeviceTipsDialog() {
        DialogUtil dialog = DialogUtil.getInstance();
        dialog.createDialog(this, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                removeDevice();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setShowTitle(false);
        dialog.setShowCancel(false);
        dialog.setCancelable(false);
        dialog.setContentRes(R.string.settings_delete_prompt);
        dialog.setConfirmText(R.string.confirm_know_btn);
        dialog.setConfirmTextColor(R.color.color_333333);
        dialog.show();
    }

    /**
     * Sends the delete request to the server behind a progress dialog. On success the screen
     * returns to the main activity and finishes; on failure it stays open and shows a
     * request-failed toast.
     */
    private void removeDevice() {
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

    /**
     * Confirms leaving a shared device. On confirm it asks the SDK to remove the current user from
     * the group; cancel only closes the dialog.
     */
    private void openExitShareDialog(int title, String content, int buttonText) {
        mDialogInstances = DialogUtil.getInstance();
        mDialogInstances.createDialog(this, new DialogActionCallback() {
            @Override
            public void onConfirm() {
                progressDialogs();
                // Uses groupId from the intent extras. A missing extra means the group instance is
                // created for a null ID.
                ZJViewerSdk.getInstance().newGroupInstance(groupId).userExitGroup(new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        // Removes the stored local rows whose deviceid column matches this device
                        // before the in-memory state is cleared.
                        LitePal.deleteAll(LocalDataGroupBean.class, "deviceid = ?", mDeviceId);
                        dismissDialog();
                        DeviceManager.getInstance().removeDeviceFromList(mDeviceId);
                        // Posts event 1022 and then event 1040 with this device's ID on the event
                        // bus, after the device has been removed from DeviceManager.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TypedValue2<>(1022));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new TypedValue2<>(1040, mDeviceId));
                        // Removes the device from the cache as well, so no cached data for it
                        // remains after returning to the main activity.
                        DeviceConfigCache.getInstance().removeDevice(mDeviceId);
                        showToast(getString(R.string.warnning_delete_success));
                        backToMainActivity();
                        finish();
                    }
                });
            }

            @Override
            public void onCancel() {
                mDialogInstances.dismiss();
            }
        });
        mDialogInstances.setTitleRes(title);
        mDialogInstances.setContentText(content);
        mDialogInstances.setConfirmText(buttonText);
        mDialogInstances.show();
    }

    /**
     * Runs each time the screen becomes visible: it reloads the service list and cloud card,
     * resets the flags that gate event 1053, then wakes the device or checks its version.
     */
    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart("设置");
        PageTracker.onResume(this);
        refreshCurrCloudCardView();
        // Setting backToFinish true and isSendLog false here means a return from a firmware or
        // "other settings" screen allows event 1053 to close this screen again.
        backToFinish = true;
        isSendLog = false;
        // Firmware is checked through awakeDevice on every resume, not only on the first one.
        awakeDevice();
    }

    /**
     * Low-power devices are woken first and their firmware is checked only if the wake-up
     * succeeds. A failed wake-up leaves the update button hidden as initView set it. Other devices
     * go through checkDeviceVersion.
     */
    private void awakeDevice() {
        if (DeviceManager.getInstance().canAwake(mDeviceId)) {
            // The touch listener only logs and returns false, so scrolling still works; heartbeat
            // resets happen in dispatchTouchEvent.
            device_setting_Sv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppLogger.INSTANCE.debug("DeviceSetting", "onTouch v.id：" + v.getId());
                    return false;
                }
            });
            vLowPowerTv.setVisibility(View.VISIBLE);
            // The arguments are passed to the heart manager as given. onPause calls
            // pauseDeviceHeart to stop the heartbeat again.
            LowPowerDeviceHeartManager.INSTANCE.awakeDevice(mDeviceId, false, 20, 500, true, new IAwakeResultCallback() {
                @Override
                public void onSuccess(int deviceId) {
                    checkDeviceFirmware();
                }

                @Override
                public void onError(int deviceId) {

                }
            });
        } else {
            // Devices that are not low-power skip the wake-up and the tip text.
            checkDeviceVersion();
        }
    }

    /**
     * Picture doorbells check firmware straight away. Other devices refresh their info from
     * DeviceManager first, and the firmware check runs once that refresh completes.
     */
    private void checkDeviceVersion() {
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceInfo.getDeviceType()) {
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
     * Every ACTION_UP anywhere on the screen resets the low-power heartbeat start time, whatever
     * the device type. Dispatch then continues normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppLogger.INSTANCE.debug("DeviceSetting", "dispatchTouchEvent：getAction" + ev.getAction());
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            AppLogger.INSTANCE.debug("DeviceSetting", "dispatchTouchEvent：UP" + ev.getAction());
            LowPowerDeviceHeartManager.INSTANCE.resetHeartbeatStartTime();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void checkDeviceFirmware() {
        // Posted to the UI thread because this method can be called from the wake-up or refresh
        // callbacks. It hides the update controls and shows the version from mDeviceInfo again.
        runOnUiThread(() -> {
            update_btn.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            String deviceVersion = mDeviceInfo.getDeviceVersion();
            firmware_version_tv.setText(String.format(getString(R.string.setting_device_version_label), TextUtils.isEmpty(deviceVersion) ? "" : deviceVersion));
        });
        DeviceManager manager = DeviceManager.getInstance();
        // A local copy of the ID that hides the field; it is passed to both the check and the
        // callback.
        String mDeviceId = this.mDeviceId;
        // The result arrives in FirmwareCheckCallback, which writes the update state back into
        // this activity's fields.
        manager.checkFirmwareUpdate(mDeviceId, new FirmwareCheckCallback(this, mDeviceId));
    }

    /**
     * Receives the firmware check result. It records when the check happened, stores the update
     * mode in mUpdateStatus and shows the update controls when an update exists and may be shown.
     * It never hides them; checkDeviceFirmware does that before each check.
     */
    public static class FirmwareCheckCallback extends UpdateStatusCallback {

        /**
         * The activity whose fields onUpdateStatus writes to; the constructor assigns it once.
         */
        public final NewDeviceSettingActivity activity;
        public String deviceId;

        public FirmwareCheckCallback(NewDeviceSettingActivity activity, String deviceId) {
            this.activity = new WeakReference<>(activity).get();
            this.deviceId = deviceId;
        }

        /**
         * For example, updateModeEnum equal to NO_UPDATE leaves the button hidden even if
         * isShowUpdate is true, but mUpdateStatus still stores NO_UPDATE.
         */
        @Override
        public void onInfo(boolean isNewDevice, int updateModeEnum, boolean isShowUpdate) {
            AppLogger.INSTANCE.info(BaseActivity.TAG, "isNewDevice:" + isNewDevice + ",updateModeEnum:" + updateModeEnum + ",isShowUpdate:" + isShowUpdate);
            // The time of the check is saved under a key built from "check_device_version" plus
            // the device ID, so each device gets its own entry.
            CloudCachePrefs.getInstance(activity).save("check_device_version" + deviceId, DateTimeUtil.getCurrentTime());
            // Saved before the visibility check, so startCheckVersionActivity sees the latest mode
            // even when the button stays hidden.
            activity.mUpdateStatus = updateModeEnum;
            // The version area is made clickable only here, and onClick handles it the same way as
            // the update button.
            if (updateModeEnum != UpdateModeEnum.NO_UPDATE.intValue() && isShowUpdate) {
                activity.update_device_view.setOnClickListener(activity);
                activity.update_btn.setVisibility(View.VISIBLE);
                activity.arrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks the screen for the firmware row: if the last check reported UPDATING, the upgrade
     * progress screen; otherwise the version check screen with the two flags.
     */
    private void startCheckVersionActivity(boolean isNewDevice, boolean isShowUpdate) {
        Intent intent;
        if (mUpdateStatus == UpdateModeEnum.UPDATING.intValue()) {
            intent = new Intent(this, UpgradeFirmwareActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("upgrade_old_device", false);
        } else {
            intent = new Intent();
            intent.setClass(this, CheckVersionActivity.class);
            intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, isNewDevice);
            intent.putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, isShowUpdate);
            intent.putExtra("deviceId", mDeviceId);
        }
        startActivity(intent);
    }


    /**
     * Resets the face-manager flag, finishes if event 1053 already marked the app as backgrounded,
     * reloads the notice status, and applies the power mode again for online owner devices.
     */
    @Override
    public void onStart() {
        super.onStart();
        isGotoFaceManager = false;
        // finish is requested here but the rest of onStart still runs.
        if (isAppBackground) {
            finish();
        }
        if (onStop) {
            onStop = false;
        }
        // Null when the page was built as the shared or offline layout, so the notice text is only
        // reloaded for the owner view.
        if (notice_setting_status != null) {
            MessageRemindHelper noticeSetting = MessageRemindHelper.create(mDeviceId);
            notice_setting_status.setText(
                    getString(noticeSetting.isSwitchOn() ? R.string.setting_switch_status_on : R.string.setting_switch_status_off)
            );
        }
        // setPowerConfig runs only when the owner layout is visible, because only that layout has
        // the views it changes.
        if (owner_device_layout.getVisibility() == View.VISIBLE) {
            setPowerConfig();
        }
    }

    /**
     * Marks the screen as stopped before the base class runs; onStart clears the flag.
     */
    @Override
    public void onStop() {
        onStop = true;
        super.onStop();
    }

    /**
     * Stops the heartbeat started for low-power devices in awakeDevice, so no heartbeat runs while
     * the screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd("设置");
        PageTracker.onPause(this);
        LowPowerDeviceHeartManager.INSTANCE.pauseDeviceHeart();
    }

    /**
     * Registers the launcher that most child screens use. Results without data are ignored. Code
     * 1030 updates the alarm text, code 10103 refreshes one AI service, and the rename screen's
     * code updates the device name.
     */
    public void initActivityResult() {
        startActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Intent intent = result.getData();
                // A result without data is ignored whatever its code, including a cancelled child
                // screen.
                if (intent == null) return;
                // Checked separately from the chain below. A 1030 result updates the alarm text
                // and then fails both following checks unless the rename code is also 1030.
                if (result.getResultCode() == 1030) {
                    boolean isMotionOpen = intent.getBooleanExtra("intent_alarm_statu", false);
                    mAlarm_setting_status.setText(isMotionOpen ? R.string.setting_switch_status_on : R.string.setting_switch_status_off);
                }
                // An "eventID" missing from the result gives -1, which is passed to refreshEventData
                // as it is.
                if (result.getResultCode() == 10103) {
                    if (intelligent_service_view != null) {
                        int eventID = intent.getIntExtra("eventID", -1);
                        intelligent_service_view.refreshEventData(eventID, intent.getBooleanExtra("iot_open_flag", false));
                    }
                } else if (result.getResultCode() == DeviceNamingActivity.Companion.getDeviceName()) {
                    // A missing "device_name" extra sets both the field and the label to null.
                    deviceName = intent.getStringExtra("device_name");
                    device_name_tv.setText(deviceName);
                }
            }
        });
    }

    /**
     * Handles only the request started with startActivityForResult (8034) and request 8010. On
     * RESULT_OK it redraws the state-dependent layout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 8010 || requestCode == 8034) {
                refreshChargeView();
            }
        }
    }

    /**
     * Back finishes the screen, and the base class still receives the key afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
