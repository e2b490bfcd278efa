package com.torrelia.care.viewer.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.viewer.databinding.GroupLiveVideoMainBinding;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.callback.MultiLightTimeSettingCallback;
import com.torrelia.framwork.dataBase.MultilightTimeDataBase;
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.viewModle.MultiLightViewModle;
import com.torrelia.grouping.base.AppViewModelFactory;
import com.torrelia.grouping.callBack.VideoDeviceItemClick;
import com.torrelia.grouping.data.bean.VideoStateBean;
import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;
import com.torrelia.hubiotmodule.view.RockerView;
import java.util.ArrayList;
import java.util.List;
import ptz.DeviceInfo;

/**
 * Live video screen for a group of devices. Three rockers (portrait, landscape left, landscape
 * right) drive either PTZ commands or, on fisheye cameras, the virtual joystick.
 */
@BindEventBus
public class GroupLiveVideoActivity1 extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, View.OnLongClickListener, VideoDeviceItemClick {

    protected String mDeviceId;
    private boolean isOldDevice;
    private GroupVideoViewModel mViewModel;
    private GroupLiveVideoMainBinding mBinding;
    private DeviceInfo mPtzStatus;
    private VideoStateBean mVideoStateBean;
    /**
     * Read on every rocker event, so a change takes effect on the next event, including the stop
     * on release.
     */
    public boolean fishEyeCamera;
    public boolean apMode;
    private String mUUID;
    private String mGroupName;
    private List<LocalDataGroupBean> mGroupData;
    private PresetFragment presetFragment;
    RockerView rocker_view;
    /**
     * Shared by all three rockers. It is true from the first direction event until release.
     */
    private boolean isRockerViewMove;
    /*竖屏上下左右*/
    ImageView control_left_pressed_iv;
    ImageView control_right_pressed_iv;
    ImageView control_up_pressed_iv;
    ImageView control_down_pressed_iv;
    /*横屏左摇杆上下左右*/
    ImageView land_left_control_left_pressed_iv;
    ImageView land_left_control_right_pressed_iv;
    ImageView land_left_control_up_pressed_iv;
    ImageView land_left_control_down_pressed_iv;
    /*横屏右摇杆上下左右*/
    ImageView land_right_control_left_pressed_iv;
    ImageView land_right_control_right_pressed_iv;
    ImageView land_right_control_up_pressed_iv;
    ImageView land_right_control_down_pressed_iv;
    /*横屏左右摇杆*/
    RockerView land_left_rocker;
    RockerView land_right_rocker;
    /*multi light*/
    private MultiLightViewModle mMultiLightViewModle;
    /**
     * Stays null for old devices, because it is filled only when the device is not old.
     */
    private ArrayList<MultilightTimeDataBase> mCurrentMultiLightTime;
    private MultiLightTimeSelectDialog multiLightTimeSelectDialog;
    public int lightInterval;


    /**
     * Wires the three rockers. It reads views from mBinding, so it must run after the binding is
     * created. All three share isRockerViewMove and the same fisheye and cruising rules.
     */
    protected void initRockerView() {
        rocker_view = mBinding.ptzCtrlPanel.rockerView;
        control_left_pressed_iv = mBinding.ptzCtrlPanel.controlLeftPressedIv;
        control_right_pressed_iv = mBinding.ptzCtrlPanel.controlRightPressedIv;
        control_up_pressed_iv = mBinding.ptzCtrlPanel.controlUpPressedIv;
        control_down_pressed_iv = mBinding.ptzCtrlPanel.controlDownPressedIv;
        // Each direction() call only starts a movement. Nothing here stops it except onFinish, so
        // the stop path in onFinish has to stay reachable for the camera to halt.
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                // Set before the switch, so even an unhandled direction counts as moving until
                // release.
                isRockerViewMove = true;
                switch (direction) {
                    // Exactly one arrow highlight of this rocker is visible at a time: the pressed
                    // direction.
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else {
                            // The device instance is looked up by mDeviceId on every event, so
                            // mDeviceId must be set before the first drag. All directions on all
                            // three rockers pass the same 360 and 7; change them together.
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        // on fisheye cameras up/down zoom the view instead of moving it
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStart() {
                // Clears any arrow left from an earlier drag before a new direction arrives.
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                // Cleared before any early return below, so the flag is false after every release,
                // cruising or not.
                isRockerViewMove = false;
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    // On a fisheye camera the view was moved by the virtual joystick, so that is
                    // what gets stopped, not PTZ.
                    VirtualJoysticControlStop();
                } else {
                    // While the preset fragment reports cruising, no stop command is sent, so
                    // releasing the stick does not end the cruise. The flag and highlights are
                    // already reset above. With no preset fragment, the stop is always sent.
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });
        //横屏左摇杆PTZ
        land_left_control_left_pressed_iv = mBinding.landscapeControl.landLeftControlLeftPressedIv;
        land_left_control_right_pressed_iv = mBinding.landscapeControl.landLeftControlRightPressedIv;
        land_left_control_up_pressed_iv = mBinding.landscapeControl.landLeftControlUpPressedIv;
        land_left_control_down_pressed_iv = mBinding.landscapeControl.landLeftControlDownPressedIv;
        land_left_rocker = mBinding.landscapeControl.landLeftRocker;
        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        // Unlike the other two rockers, direction() here has no fisheye branch and always sends
        // PTZ commands. Its onFinish still branches on fishEyeCamera.
        land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        break;
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        break;
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStart() {
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                isRockerViewMove = false;
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }

        });

        //横屏右摇杆PTZ
        land_right_control_left_pressed_iv = mBinding.landscapeControl.landRightControlLeftPressedIv;
        land_right_control_right_pressed_iv = mBinding.landscapeControl.landRightControlRightPressedIv;
        land_right_control_up_pressed_iv = mBinding.landscapeControl.landRightControlUpPressedIv;
        land_right_control_down_pressed_iv = mBinding.landscapeControl.landRightControlDownPressedIv;
        land_right_rocker = mBinding.landscapeControl.landRightRocker;
        land_right_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        // Mirrors the portrait rocker, including the fisheye zoom on up and down.
        land_right_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {

            @Override
            public void direction(RockerView.Direction direction) {
                isRockerViewMove = true;
                switch (direction) {
                    case DIRECTION_LEFT:
                        land_right_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        land_right_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 7, null);
                        }
                        break;
                    case DIRECTION_UP:
                        land_right_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 7, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        land_right_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else {
                            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 7, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onStart() {
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);

            }

            @Override
            public void onFinish() {
                isRockerViewMove = false;
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    if (presetFragment != null) {
                        if (presetFragment.isItCruising()) {
                            return;
                        }
                    }
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).stopCtrlPtz(null);
                }
            }
        });
    }


    /**
     * Reads the "uuid", "groupName" and "ap_mode" intent extras and binds the view model and state
     * beans. It needs mBinding to exist first.
     */
    protected void initValue() {
        mUUID = getIntent().getStringExtra("uuid");
        mGroupName = getIntent().getStringExtra("groupName");
        // The view model is scoped to this activity, so it outlives a configuration change and the
        // group data is read from it again each time.
        mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(GroupVideoViewModel.class);
        mGroupData = mViewModel.loadGroupBeans(mUUID);
        // A single DeviceInfo instance is bound to both the portrait and landscape panels, so both
        // show the same PTZ state.
        mPtzStatus = new DeviceInfo();
        mBinding.setViewModel(mViewModel);
        mBinding.setActivity(this);
        mVideoStateBean = new VideoStateBean();
        mBinding.setVideoState(mVideoStateBean);
        mBinding.ptzCtrlPanel.setPtzState(mPtzStatus);
        mBinding.landscapeControl.setPtzState(mPtzStatus);
        mBinding.landscapeControl.setActivity(this);
        mBinding.mediaCtrlPanel.setDeviceId(mDeviceId);
        mBinding.mediaCtrlPanel.setViewModel(mViewModel);
        mBinding.middleCtrlPanel.setActivity(this);
        mBinding.lightSetting.setActivity(this);
        mDeviceId = initDeviceid();
        // Depends on the id resolved on the line above, so it must stay after that assignment.
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        mBinding.setActivity(this);
        mBinding.setViewModel(mViewModel);
        mBinding.infraredSetting.setActivity(this);
        // Defaults to false when the intent carries no "ap_mode" extra.
        apMode = getIntent().getBooleanExtra("ap_mode", false);
        NotificationManager.getInstance().setWeakNotice(true);
        // Light time periods and multi-light data are loaded only for devices that are not old. On
        // old devices mMultiLightViewModle and mCurrentMultiLightTime stay null, so any later use
        // needs a null check.
        if (!isOldDevice) {
            getWhiteLightTimePeriodMannage();
            mMultiLightViewModle = new MultiLightViewModle(mDeviceId);
            mCurrentMultiLightTime = mMultiLightViewModle.getTimePolicyList();
        }
        //multi light
        if (multiLightTimeSelectDialog == null) {
            // Takes mDeviceId, so this must stay after mDeviceId is assigned.
            multiLightTimeSelectDialog = new MultiLightTimeSelectDialog(this, mDeviceId, false);
            multiLightTimeSelectDialog.setMultiLightTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onTimeSet(@NonNull String time) {
                    // lightInterval is set before setSelectIrMode() runs. The chosen time string
                    // itself is not read here.
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
