/*
 * Sets how a camera's white light and night vision behave, sends the choice to the device, and
 * returns a numeric code to the caller. onCreate reads "deviceId" and asks the SDK whether the
 * device is old. It then loads the current code, from DeviceManager for old devices or
 * MultiLightTimerManager otherwise, and creates a DacTimerManager or a LedTimerManager to match.
 * initView shows either the old option list or the MultiLightTimeView with the custom time period.
 * Each option first checks the network and fast clicks, then shows progress and calls the manager
 * with a callback. On success the callback stores a code in lightInterval, and setSuccess returns
 * it under "light_interval" with result code 1001 and finishes. showLightSetting reads the same
 * codes to decide which row is ticked.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.alibc.MultiLightTimerManager;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.AppConfigManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.ClickFilter;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.view.MultiLightTimeView;
import com.torrelia.framwork.viewModle.MultiLightViewModle;

import java.util.ArrayList;

@BindEventBus
public class MultiLightSettingActivityEx extends BaseActivity {
    /**
     * Selection code. The 1, 3, 6 and 10 options give 100, 101, 102 and 103, auto gives 104, IR
     * gives 105 and a custom time period gives 108. showLightSetting and setResult both read it.
     */
    private int lightInterval = 0;
    private MultiLightTimerManager mWhiteLightTimePeriodMannage;
    private LoadingDialog mLoadingDialog;
    private String mDeviceId;
    private int isRequestNum = 0;
    private IZJViewerDevice viewerDevice;
    private LedTimerManager ledTimerManager;
    private DacTimerManager oldLedTimerManager;
    /**
     * Set once in onCreate, before initView. It decides which manager is created, which container
     * is shown and which tick images exist.
     */
    private boolean isOldDevice;
    /**
     * These six images are looked up only when isOldDevice is true and are otherwise left null.
     */
    private ImageView light_open_1_iv;
    private ImageView light_open_3_iv;
    private ImageView light_open_6_iv;
    private ImageView light_open_10_iv;
    private ImageView light_auto_iv;
    private ImageView light_ir_iv;


    /**
     * Looked up on both paths at the end of initView.
     */
    private ImageView new_light_auto_iv;
    private ImageView custom_time_period_iv;
    private ImageView new_light_ir_iv;
    private TextView custom_time_period_content;

    private AppConfigManager mPropertiesManager;
    /**
     * Created only for new devices. When its isOpenTime is true, showLightSetting ticks the custom
     * row whatever lightInterval holds.
     */
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;

    private MultiLightTimeView new_multi_light_setting;

    private void initView() {
        View old_multi_light_setting = findViewById(R.id.old_multi_light_setting);
        new_multi_light_setting = findViewById(R.id.new_multi_light_setting);
        // The four timer rows get click listeners on both paths, even though their container is
        // hidden for new devices.
        old_multi_light_setting.findViewById(R.id.view4).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view3).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view2).setOnClickListener(this);
        old_multi_light_setting.findViewById(R.id.view1).setOnClickListener(this);

        if (isOldDevice) {
            old_multi_light_setting.setVisibility(View.VISIBLE);
        } else {
            old_multi_light_setting.setVisibility(View.GONE);
            new_multi_light_setting.loadDataInitView(this, mDeviceId);
            new_multi_light_setting.setVisibility(View.VISIBLE);
            // The new view reports its own code. The code is stored, returned to the caller, and
            // the screen closes.
            new_multi_light_setting.setOnResultCallback(lightInterval -> {
                this.lightInterval = lightInterval;
                setResult();
                finish();
            });
        }

        if (isOldDevice) {
            light_open_1_iv = findViewById(R.id.light_open_1_iv);
            light_open_3_iv = findViewById(R.id.light_open_3_iv);
            light_open_6_iv = findViewById(R.id.light_open_6_iv);
            light_open_10_iv = findViewById(R.id.light_open_10_iv);
            light_auto_iv = findViewById(R.id.light_auto_iv);
            light_ir_iv = findViewById(R.id.light_ir_iv);
        } else {
            // The null check means the dialog and its callback are built only once for this
            // activity.
            if (multiLightTimeSelectDialog == null) {
                multiLightTimeSelectDialog = new MultiLightTimeSelectDialog(this, mDeviceId);
                multiLightTimeSelectDialog.setMultiLightTimeSettingCallback(new MultiLightTimeSettingCallback() {
                    @Override
                    public void onTimeSet(@NonNull String time) {
                        // 108 marks a custom period. The label shows the chosen time, the custom
                        // row is ticked, and setSuccess then returns 108 and closes the screen.
                        lightInterval = 108;
                        custom_time_period_content.setText(time);
                        showLightSetting();
                        setSuccess();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            String currentString = multiLightTimeSelectDialog.getCurrentString();
            custom_time_period_content = findViewById(R.id.custom_time_period_content);
            CameraBean deviceCameraBean = viewerDevice.getCamInfo();
            String companyId = viewerDevice.getDeviceInfo().getCompanyId();
            boolean needCustomTime;
            // needCustomTime is true for full color mode 1, or for mode 0 when the company id
            // equals the fixed value; in every other case it is false. For example, mode 0 with
            // any other company gives false, so the label shows full_color_night_tips instead of
            // the dialog's time.
            if (deviceCameraBean.getFullColorMode() == 1) {
                needCustomTime = true;
            } else if (deviceCameraBean.getFullColorMode() == 0 && "0000213ed0cdb8bc".equals(companyId)) {
                needCustomTime = true;
            } else {
                needCustomTime = false;
            }
            if (needCustomTime) {
                // An empty current string leaves the layout's default label text.
                if (!TextUtils.isEmpty(currentString)) {
                    custom_time_period_content.setText(currentString);
                }
            } else {
                custom_time_period_content.setText(getString(R.string.full_color_night_tips));
            }
            View white_light_on_time_group = findViewById(R.id.white_light_on_time_group);
            // With no custom time, the on-time group is hidden unless the energy mode is
            // LONG_TELEGRAM_MODE. If the energy info is null, the group stays visible.
            if (!needCustomTime) {
                EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
                if (energyInfoBean != null) {
                    if (energyInfoBean.getCurModelId() != EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                        white_light_on_time_group.setVisibility(View.GONE);
                    }
                }
            }
            // The view model supplies the time policy list that updateMultiLight scans. Only this
            // branch creates it, so the list stays null for old devices.
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
        }


        new_light_auto_iv = findViewById(R.id.new_light_auto_iv);
        custom_time_period_iv = findViewById(R.id.custom_time_period_iv);
        new_light_ir_iv = findViewById(R.id.new_light_ir_iv);

        // Runs after every image view this path needs has been bound, because showLightSetting
        // sets images on them.
        showLightSetting();
    }


    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private MultiLightViewModle mMultiLightViewModle;

    /**
     * Greys out and disables the title bar's right button.
     */
    private void isMultiLightUpdate() {
        setRightBtnEnable(false);
        setRightTextColor(R.color.navigation_uncheck_color);

    }

    /**
     * Returns false, with a toast, when there is no connection or Wi-Fi is not active, so mobile
     * data alone is refused. A fast repeat click returns false with no message.
     */
    private boolean isNetWorkAndDoubleClick() {
        if (!NetWorkUtil.isNetworkConnected() || !NetWorkUtil.isWifiActive()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.root_controller_network_error_label), Toast.LENGTH_SHORT).show();
            return false;
        }
        return !(ClickFilter.isFastClick());
    }

    /**
     * 自动
     */
    private void setLightAuto() {
        // Success stores 104 and returns it to the caller. Failure only closes the progress dialog
        // and shows a toast, so the screen stays open for another try.
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 104;
                dismissDialog();
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };

        // Both device types receive the same IRModeEnum value, each through its own manager.
        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO, openLightCallBack);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO, openLightCallBack);
        }
    }

    /**
     * 红外
     */
    private void setLightIR() {
        // Same flow as setLightAuto, but it sends AUTO_NOLAMP and stores 105 on success.
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 105;
                dismissDialog();
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };

        if (isOldDevice) {
            oldLedTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, openLightCallBack);
        } else {
            ledTimerManager.setIrMode(IRModeEnum.AUTO_NOLAMP, openLightCallBack);
        }
    }

    /**
     * Only sets the result and does not finish, so the callback in initView and setSuccess each
     * decide when to close.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("light_interval", lightInterval);
        setResult(1001, intent);
    }

    /**
     * The openLight callbacks dismiss nothing on success and rely on this call to close the
     * progress dialog before finishing.
     */
    private void setSuccess() {
        dismissDialog();
        setResult();
        finish();
    }

    /**
     * Clears every image for the current device type, then ticks one. An open custom period takes
     * priority over lightInterval. For example, a new device with lightInterval 104 and no open
     * period ticks new_light_auto_iv. Codes 100 to 103 only touch the old-device images.
     */
    private void showLightSetting() {
        if (isOldDevice) {
            light_open_1_iv.setImageResource(R.drawable.unselect);
            light_open_3_iv.setImageResource(R.drawable.unselect);
            light_open_6_iv.setImageResource(R.drawable.unselect);
            light_open_10_iv.setImageResource(R.drawable.unselect);
            light_auto_iv.setImageResource(R.drawable.unselect);
            light_ir_iv.setImageResource(R.drawable.unselect);
        } else {
            new_light_auto_iv.setImageResource(R.drawable.unselect);
            new_light_ir_iv.setImageResource(R.drawable.unselect);
            custom_time_period_iv.setImageResource(R.drawable.unselect);
        }
        if (multiLightTimeSelectDialog != null && multiLightTimeSelectDialog.isOpenTime()) {
            custom_time_period_iv.setImageResource(R.mipmap.select);
        } else {
            switch (lightInterval) {
                case 100:
                    light_open_1_iv.setImageResource(R.mipmap.select);
                    break;
                case 101:
                    light_open_3_iv.setImageResource(R.mipmap.select);
                    break;
                case 102:
                    light_open_6_iv.setImageResource(R.mipmap.select);
                    break;
                case 103:
                    light_open_10_iv.setImageResource(R.mipmap.select);
                    break;
                case 104:
                    if (isOldDevice) {
                        light_auto_iv.setImageResource(R.mipmap.select);
                    } else {
                        new_light_auto_iv.setImageResource(R.mipmap.select);
                    }
                    break;
                case 105:
                    if (isOldDevice) {
                        light_ir_iv.setImageResource(R.mipmap.select);
                    } else {
                        new_light_ir_iv.setImageResource(R.mipmap.select);
                    }
                    break;
                case 108:
                    custom_time_period_iv.setImageResource(R.mipmap.select);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps the time data in a Bundle under "MultiLight" and passes it as "bundle" with the edit
     * flag. The request code is 2020, and onActivityResult only forwards the result to super.
     */
    private void startTimeSlotActivity(MultilightTimeDataBase timeData, boolean timerEdit) {
        Intent intent = new Intent(this, TimeSlotSettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("MultiLight", timeData);
        intent.putExtra("bundle", bundle);
        intent.putExtra("timerEdit", timerEdit);
        startActivityForResult(intent, 2020);
    }

    // True when an enabled time period covers the current time
    private boolean updateMultiLight() {
        // When no time policy list was loaded, as for old devices, this returns false.
        if (mCurrentMultiLightTime == null) {
            return false;
        }
        boolean updated = false;
        for (MultilightTimeDataBase timeData : mCurrentMultiLightTime) {
            if (timeData.isOpenFlag() && mMultiLightViewModle.isInTimeRange(timeData)) {
                updated = true;
            }
        }
        return updated;
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        // view1 to view4 map to the 1, 3, 6 and 10 options and view5 and view6 to auto and IR.
        // option_layout is deliberately handled with no action.
        switch (v.getId()) {
            case R.id.view1:
                openLight1(v);
                break;
            case R.id.view2:
                openLight3(v);
                break;
            case R.id.view3:
                openLight6(v);
                break;
            case R.id.view4:
                openLight10(v);
                break;
            case R.id.view5:
                setLightAuto(v);
                break;
            case R.id.view6:
                setLightIR(v);
                break;
            case R.id.option_layout:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPropertiesManager = AppConfigManager.getInstance(this);
        // The loading dialog instance is fetched only when the new multi-light flag is set in the
        // app config.
        if (mPropertiesManager.isNewMultiLight()) {
            mLoadingDialog = LoadingDialog.getInstance();
        }
        mDeviceId = getIntent().getStringExtra("deviceId");
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // Must be known before the interval source, the manager type and initView are chosen
        // below.
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        setContentView(false, R.layout.multi_light_setting_layout);
        setTitleContent(R.string.double_light_mode);
        // Created for both device types, because onDestroy calls cancelAll on it in either case.
        mWhiteLightTimePeriodMannage = MultiLightTimerManager.create(BaseApplication.getInstance(), mDeviceId);//白光定时管理类
        // Old devices read the starting code from DeviceManager's IR mode status, and new ones
        // read it from the timer manager, so showLightSetting can tick the stored choice at start.
        if (isOldDevice) {
            lightInterval = DeviceManager.getInstance().getIrModeStatus(mDeviceId);
        } else {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        }
        if (isOldDevice) {
            oldLedTimerManager = new DacTimerManager(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the result with whatever lightInterval holds at destruction through setSuccess, and
        // only then calls cancelAll on the white-light timer manager.
        setSuccess();
        mWhiteLightTimePeriodMannage.cancelAll();
    }

    /**
     * The value 1 goes to startInnerLampTimer on old devices and to scheduleWhiteLamp on new ones.
     * Success stores 100. Failure dismisses the dialog and shows a toast, leaving the screen open.
     */
    public void openLight1(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();

        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 100;
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };

        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(1, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(1, openLightCallBack);
        }
    }

    /**
     * Same flow as openLight1 with the value 3, storing 101 on success.
     */
    public void openLight3(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 101;
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };

        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(3, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(3, openLightCallBack);
        }

    }

    /**
     * Same flow as openLight1 with the value 6, storing 102 on success.
     */
    public void openLight6(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();

        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 102;
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(6, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(6, openLightCallBack);
        }
    }
    /**
     * Calls saveMode on the new view. Its result comes back through the callback set in initView,
     * which sets the result and closes the screen.
     */
    @Override
    public void rightClick(@NonNull View v) {
        super.rightClick(v);
        if (new_multi_light_setting != null) {
            new_multi_light_setting.saveMode();
        }
    }

    /**
     * Same flow as openLight1 with the value 10, storing 103 on success.
     */
    public void openLight10(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {

            @Override
            public void onSuccess() {
                lightInterval = 103;
                setSuccess();
            }

            @Override
            public void onFailure() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(10, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(10, openLightCallBack);
        }
    }


    /**
     * The network and fast-click checks and the progress dialog come here, because the no-argument
     * setLightAuto has no checks of its own.
     */
    public void setLightAuto(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();
        setLightAuto();

    }

    /**
     * Same guard and progress step as setLightAuto(View), followed by the IR request.
     */
    public void setLightIR(View v) {
        if (!isNetWorkAndDoubleClick())
            return;
        progressDialogs();
        setLightIR();
    }

    /**
     * Finishes directly. Because onDestroy calls setSuccess, the current lightInterval is still
     * set as the result.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }
}
