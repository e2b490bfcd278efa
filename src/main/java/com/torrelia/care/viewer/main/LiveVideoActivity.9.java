package com.torrelia.care.viewer.main;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.PresetInfo;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.KdToast;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Live video screen for one device. Its three rockers (portrait, landscape left and landscape
 * right) drive camera movement, and the device settings come from the launching intent in
 * initValue.
 */
@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,VideoRateLisener ,
        IFailureLisener, IDeviceCfgUpdateListener {
    /**
     * Only the portrait rocker's plain PTZ path reads this field. Both landscape rockers pass a
     * literal 10, so changing this value does not affect them.
     */
    int ctrlPtzSpeed = 10;
    /**
     * Reset to 1.0 each time initValue runs.
     */
    double currVideoZoomScale;
    @ViewById
    ImageView control_down_pressed_iv;
    @ViewById
    ImageView control_left_pressed_iv;
    @ViewById
    ImageView control_right_pressed_iv;
    @ViewById
    ImageView control_up_pressed_iv;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    @ViewById
    RockerView land_left_rocker;
    @ViewById
    RockerView land_right_rocker;
    @ViewById
    RockerView rocker_view;

    @ViewById
    ImageView land_right_control_down_pressed_iv;
    @ViewById
    ImageView land_right_control_left_pressed_iv;
    @ViewById
    ImageView land_right_control_right_pressed_iv;
    @ViewById
    ImageView land_right_control_up_pressed_iv;

    @ViewById
    ImageView land_left_control_down_pressed_iv;
    @ViewById
    ImageView land_left_control_left_pressed_iv;
    @ViewById
    ImageView land_left_control_right_pressed_iv;
    @ViewById
    ImageView land_left_control_up_pressed_iv;

    private PresetInfo presetInfo;
    private PresetFragment presetFragment;

    /**
     * All three rockers share the same cruise guard and the same indicator pattern. Only the
     * portrait rocker picks between fisheye, rectify and plain PTZ when it starts a move; the
     * landscape rockers always call startCtrlPtz.
     */
    protected void initRockerView() {
        // A move starts in direction() and ends in onStop(), so each start branch below needs a
        // matching stop branch.
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                // While the device supports intelligent cruise and a cruise is running, a manual
                // move is refused with a toast. The return comes before any indicator is shown and
                // before any move starts.
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    // A null presetFragment skips this check, so the move goes ahead.
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                // On fisheye cameras up/down zoom the view instead of tilting
                switch (direction) {
                    case DIRECTION_RIGHT:
                        // Exactly one pressed indicator stays visible: the one for the current
                        // direction. The other three are hidden.
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        // The branch order here (fisheye, then rectify ability, then plain PTZ)
                        // must match the order in onStop(), so that the stop call matches the way
                        // the move was started.
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        }else if(mCameraBean.supportRectifyAbility()){
                            // The last argument is true only when currentMode equals the
                            // double-screen mode value.
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.RIGHT,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.LEFT,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else{
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.UP,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else{
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera){
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        }else if(mCameraBean.supportRectifyAbility()){
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.DOWN,10,20,currentMode == VideoPlayModeSelector.readDoubleMode());
                        }else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, ctrlPtzSpeed, null);
                        }
                        break;
                }
            }

            @Override
            public void onRelease() {
                // Release only clears the indicators. Stopping the movement is left to onStop().
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_up_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                // This mirrors the start branches in direction(), so the stop call matches the
                // start call.
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else if(mCameraBean.supportRectifyAbility()){
                    hmMediaRenderView.stopPtzMove();
                }else{
                    // While a cruise is running, stopCtrlPtz is skipped so that ending a rocker
                    // gesture does not cancel the cruise. The indicators above have already been
                    // hidden.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });
        // The landscape left rocker uses the land_left_* indicators and always starts moves
        // through viewerDevice with speed 10.
        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                switch (direction) {
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                }
            }

            @Override
            public void onRelease() {
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else {
                    // While a cruise is running, stopCtrlPtz is skipped so that the cruise keeps
                    // going.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });

        // The landscape right rocker works like the landscape left one, but uses the land_right_*
        // indicators.
        land_right_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_right_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.OnShakeListener() {
            @Override
            public void direction(RockerView.Direction direction) {
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId)) {
                    if (presetFragment != null && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                        KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                        return;
                    }
                }
                switch (direction) {
                    case DIRECTION_RIGHT:
                        land_right_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_right_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_UP:
                        land_right_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_right_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_right_control_left_pressed_iv.setVisibility(View.GONE);
                        land_right_control_right_pressed_iv.setVisibility(View.GONE);
                        land_right_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                }
            }

            @Override
            public void onRelease() {
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onStop() {
                land_right_control_left_pressed_iv.setVisibility(View.GONE);
                land_right_control_right_pressed_iv.setVisibility(View.GONE);
                land_right_control_up_pressed_iv.setVisibility(View.GONE);
                land_right_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera){
                    VirtualJoysticControlStop();
                }else {
                    // While a cruise is running, stopCtrlPtz is skipped so that the cruise keeps
                    // going.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }
            }
        });
    }
    protected DeviceBean deviceInfo;
    protected String mDeviceId;
    private IZJViewerDevice viewerDevice;
    private CameraBean mCameraBean;
    protected String groupId;
    protected String deviceName;
    private boolean isDoubleScreenPlay;
    /**
     * Starts in single mode. The rectify branches compare this value against readDoubleMode() to
     * build the flag passed to startPtzMove.
     */
    int currentMode =  VideoPlayModeSelector.readSingleMode();
    /**
     * Set from isPanoramicLens in initValue. When true, the portrait rocker drives the virtual
     * joystick instead of the camera.
     */
    public boolean fishEyeCamera;
    public boolean isShared;
    public boolean apMode;
    private boolean isNvrSubDevice;
    private String subDeviceID;
    private int channelId;
    /**
     * Reads the launch extras. The defaults are false for the sub-device and ap_mode flags, -1 for
     * the channel, and null for missing strings. mDeviceId must be read before the lookups that
     * follow, because every one of them is keyed on it.
     */
    protected void initValue(Intent intent) {
        currVideoZoomScale=1.0;
        isNvrSubDevice = intent.getBooleanExtra("intent_sub_device", false);
        subDeviceID = intent.getStringExtra("intent_sub_device_id");
        groupId = intent.getStringExtra("groupId");
        deviceName = intent.getStringExtra("device_name");
        // -1 when the intent carries no channel extra.
        channelId = intent.getIntExtra("intent_sub_device_channel_id", -1);
        mDeviceId = intent.getStringExtra("deviceId");
        isShared = DeviceManager.getInstance().isSharedDevice(mDeviceId);
        apMode = intent.getBooleanExtra("ap_mode", false);
        ZJLog.i("LiveVideoActivity", "deviceId:" + mDeviceId + ",isShared:" + isShared + ",apMode:" + apMode);
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
        NotificationManager.getInstance().setWeakNotice(true);
        isDoubleScreenPlay = VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId);
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        presetInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getPresetInfo();
        int deviceCamCount = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceCamCount();
        int deviceWorkType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceWorkType();
        // True only when there is more than one camera and the work type is 0. For example, 2
        // cameras with type 0 gives true, 2 cameras with type 1 gives false, and 1 camera gives
        // false whatever the type.
        hasMultipleCamera = deviceCamCount > 1 && deviceWorkType == 0;
        // Runs after every field above has been assigned.
        threeNavigation();
    }

    private boolean hasMultipleCamera;
}
