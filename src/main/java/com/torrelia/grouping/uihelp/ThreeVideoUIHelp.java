/*
 * Drives one video tile in a group live view through a data-bound layout, holding the tile's
 * device, its render view and a VideoStatus object whose flags the layout reflects. The
 * constructor either leaves the tile empty or calls setDeviceInfo, which adds a render view, reads
 * device capabilities from the viewer SDK, decides from the online and camera-open state whether
 * the thumbnail stays up, and prepares the stream. onConnectFailRetry then starts the real-time
 * stream and a 15 second timer. onFirstVideoFrameShow cancels that timer; if no frame comes first,
 * onLoadTimeout stops the stream. The VideoStatus setters do nothing unless a device with a
 * non-empty ID is set, and shareDeviceDelete(null) returns the tile to the empty state.
 */
package com.torrelia.grouping.uihelp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.IoTHubInfo;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.databinding.ThreeVideoLayoutBinding;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import account.AccountInfoProvider;

public class ThreeVideoUIHelp extends VideoUIHelp implements View.OnTouchListener {
    private ThreeVideoLayoutBinding binding;
    /**
     * Wall-clock milliseconds at which onConnectFailRetry last started the real-time stream;
     * onFirstVideoFrameShow subtracts it to get loadDuration.
     */
    private long streamStartTime;
    private long firstFrameTime;
    private long loadDuration;
    /**
     * Pending 15 second load timeout. It is disposed before a new one is created, on the first
     * frame and when the device is cleared, so this class keeps at most one timer live.
     */
    private Disposable loadTimeoutDisposable;
    private boolean hasDevice;
    private int progressValue = 0;
    private boolean loading;
    /**
     * True when DeviceManager reports a panoramic lens for the device; setupStream uses it to
     * choose the VR render mode.
     */
    private boolean vrMode;
    protected boolean protectedFlagA;
    /**
     * Camera-open flag last read for the device: refreshCameraOpenFlag, checkCameraOpenState and
     * onConnectFailRetry update it, and hideLoading forces it to true.
     */
    private boolean cameraOpen2;
    protected boolean protectedFlagB;
    private final CareViewerApplication app;
    private boolean pendingFlag;

    public ThreeVideoUIHelp(GroupLiveVideoActivity1 activity, LocalDataGroupBean localDevice, ThreeVideoLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Helper and status are bound before setDeviceInfo runs, so status changes made while the
        // device loads already reach the layout.
        binding.setUiHelper(this);
        videoStatus = new VideoStatus();
        binding.setStatus(videoStatus);
        app = CareViewerApplication.getInstance();
        setTouchListeners();
        // A null bean or an empty device ID leaves the tile empty with playing set to true;
        // hasDeviceId() then keeps the guarded setters from changing status.
        if (localDevice == null || TextUtils.isEmpty(localDevice.getDeviceID())) {
            hasDevice = false;
            videoStatus.setPlaying(true);
        } else {
            setDeviceInfo(localDevice);

        }
    }

    /**
     * Picks the sharer label for the toast: the share card's nickname, else its mobile, else the
     * default label resource. The label is then formatted into the share notice template.
     */
    private void showShareNotice() {
        UserConfig config = AccountInfoProvider.getInstance(activity).getUserConfig(localDeviceData.getOwnerID());
        UserVCardBean shareVCardBean = config != null ? config.getShareVCardInfo() : null;
        String label = shareVCardBean != null ? shareVCardBean.getNickName() : null;
        if (TextUtils.isEmpty(label)) {
            label = shareVCardBean != null ? shareVCardBean.getMobile() : null;
        }
        if (TextUtils.isEmpty(label)) {
            label = app.getResources().getString(com.torrelia.pay.R.string.share_default_people_label);
        }
        String template = activity.getString(com.torrelia.pay.R.string.device_sharedevice_notice);
        String notice = String.format(template, label);
        if (TextUtils.isEmpty(notice)) {
            template = template.replace("[]", app.getResources().getString(com.torrelia.pay.R.string.share_default_people_label));
        }
        showCenteredToast(app, notice);
    }

    private void setupStream() {
        // Panoramic devices render as SideHemisphereCamber and all others as None. This helper is
        // passed as the stream listener and as the click listener.
        VRMode vrMode = this.vrMode ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, vrMode, null, this, null);
        renderView.setOnClickListener(this);
    }

    private void setTouchListeners() {
        binding.rightActionLayout.setOnTouchListener(this);
        binding.actionImage.setOnTouchListener(this);
        binding.recordingLayout.setOnTouchListener(this);
        binding.leftActionLayout.setOnTouchListener(this);
        binding.contentLayout.setOnTouchListener(this);
    }

    /**
     * True only when device data is set and its device ID is non-empty; the setters below use it
     * as their guard.
     */
    private boolean hasDeviceId() {
        if (localDeviceData != null) {
            return !TextUtils.isEmpty(localDeviceData.getDeviceID());
        } else {
            return false;
        }
    }

    /**
     * Runs on the main thread when no first frame arrived within 15 seconds of the stream start.
     * It stops the stream, clears the selected flag, sets recordEnabled, hides the activity's
     * disable view and clears loading. The Long tick value is not read.
     */
    private void onLoadTimeout(Long aLong) throws Exception {
        renderView.stopStream();
        showConnectFailView(false);
        setLoadingVisible(true);
        activity.setDisableViewVisible(false);
        loading = false;
    }

    @Override
    public void setMuted(boolean flag) {
        if (hasDeviceId()) {
            // Writes the playing flag of VideoStatus.
            videoStatus.setPlaying(flag);
        }
    }


    public void clearBackground() {
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }


    @Override
    public void updateCameraState(boolean state) {
        // Ignored while alarmEnabled is set, which setDeviceName causes for an offline device
        // through setPlayerVisible(true), so an offline tile keeps its thumbnail. Otherwise the
        // thumbnail is hidden and state becomes nightMode.
        if (hasDeviceId() && !videoStatus.isAlarmEnabled()) {
            binding.onlineImageBg.setVisibility(View.GONE);
            videoStatus.setNightMode(state);
        }
    }

    @Override
    public void setLoadingVisible(boolean flag) {
        if (hasDeviceId()) {
            // Stores the flag as recordEnabled and re-sets the status on the binding so the layout
            // rebinds.
            videoStatus.setRecordEnabled(flag);
            binding.setStatus(videoStatus);
        }
    }

    @Override
    public void setStreamQuality(int id_video_quality_hd) {
        if (hasDeviceId()) {
            // Resolves the string resource and stores the text in the status's deviceName field.
            String qualityText = getStringById(id_video_quality_hd);
            videoStatus.setDeviceName(qualityText);
        }
    }

    @Override
    public void showConnectFailView(boolean flag) {
        if (hasDeviceId()) {
            videoStatus.setSelected(flag);
        }
    }

    @Override
    public void setPlayerVisible(boolean flag) {
        // The thumbnail is made visible whatever the flag is, and the flag goes to alarmEnabled.
        // The placeholder image is set first and then replaced by the screenshot LiveImageManager
        // loads for the device ID.
        if (hasDeviceId()) {
            videoStatus.setAlarmEnabled(flag);
            binding.onlineImageBg.setVisibility(View.VISIBLE);
            binding.onlineImageBg.setTag(deviceId);
            binding.onlineImageBg.setImageResource(com.torrelia.pay.R.mipmap.demo_video_thumbnail);
            if (!TextUtils.isEmpty(deviceId)) {
                LiveImageManager.getInstance().loadScreenshot(deviceId, binding.onlineImageBg);
            }
        }
    }

    @Override
    public void setRecordingState(boolean flag) {
        if (hasDeviceId()) {
            videoStatus.setMuted(flag);
        }
    }

    //加载设备名称
    @Override
    public void setDeviceName(String id) {

        // The id argument is not read; every lookup uses the deviceId field. An online device gets
        // setPlayerVisible(false), so alarmEnabled stays clear and checkCameraOpenState can later
        // hide the thumbnail.
        sdCardReady = isCurrentDeviceOnline();
        setPlayerVisible(!sdCardReady);

        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT viewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);

        deviceBean = viewerDevice.getDeviceInfo();
        groupName = deviceBean.getDeviceName();
        // An empty SDK device name falls back to the default new-device name string.
        if (TextUtils.isEmpty(groupName)) {
            groupName = activity.getString(com.torrelia.pay.R.string.default_new_device_name);
        }

        CameraBean cameraData = viewerDevice.getCamInfo();
        InnerIoTInfo innerIoTInfo = viewerIoT.getInnerIoTInfo();
        IoTHubInfo hubInfo = viewerIoT.getIoTHubInfo();
        // Set when the IoT hub is either supported or connected.
        pendingRecord = hubInfo.isSupportHub() || hubInfo.isHubConnect();

        // The base class's capability fields are filled from the SDK's camera and inner IoT info.
        muted = cameraData.isSupportIRLed();
        cameraOpen = innerIoTInfo.isSupportWhiteLamp();
        loadingVisible = innerIoTInfo.isSupportAttachPtz();
        firstFrameShown = cameraData.isSupportPtz();
    }

    @Override
    public void checkCameraOpenState() {
        CameraBean cameraBean = getCameraBean(deviceId);
        // An open camera clears nightMode and a closed one sets it. Both go through
        // updateCameraState, so neither applies while alarmEnabled is set.
        cameraOpen2 = cameraBean.isCameraOpenFlag();
        if (cameraOpen2) {
            updateCameraState(false);
        } else {
            updateCameraState(true);
        }
    }

    @Override
    public void updateViewVisibility(boolean visible, int viewId) {

        //点击关闭按钮
        if (visible && viewId == com.torrelia.care.viewer.R.id.colose_video) {
            binding.rightActionLayout.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else if (visible && viewId == com.torrelia.care.viewer.R.id.added_device_img) {
            //添加设备按钮
            binding.leftActionLayout.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else {
            binding.rightActionLayout.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
            binding.leftActionLayout.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
        }
    }


    @Override
    public void openCamera() {
        super.openCamera();

        // Clears nightMode after the base class opens the camera, so the camera-closed state no
        // longer shows.
        if (videoStatus.isNightMode()) {
            videoStatus.setNightMode(false);
        }
    }


    @Override
    public void setTalkVolumeIcon(boolean flag) {
        if (hasDeviceId()) {
            videoStatus.setMicEnabled(flag);
        }
    }

    @Override
    public void onConnectFailRetry() {

        // Without a device ID there is nothing to connect.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Retries only while the tile is flagged selected, which setDeviceInfo sets through
        // showConnectFailView(true), or nightMode, which marks a closed camera.
        if (!videoStatus.isSelected() && !videoStatus.isNightMode()) {
            return;
        }

        boolean onlineFlag = isCurrentDeviceOnline();
        // Offline device: the selected and recordEnabled flags are cleared, alarmEnabled is set
        // and the activity's disable view is shown, and no stream starts.
        if (!onlineFlag) {
            videoStatus.setSelected(false);
            videoStatus.setRecordEnabled(false);
            videoStatus.setAlarmEnabled(true);
            activity.setDisableViewVisible(true);
            return;
        }

        binding.onlineImageBg.setVisibility(View.GONE);
        videoStatus.setAlarmEnabled(false);
        CameraBean cameraBean = getCameraBean(deviceId);
        cameraOpen2 = cameraBean.isCameraOpenFlag();
        // With the camera open the stream starts; with it closed only the selected flag is
        // cleared.
        if (cameraOpen2) {
            if (videoStatus.isNightMode()) {
                videoStatus.setNightMode(false);
                hideCloseRow();
            }

            streamStartTime = System.currentTimeMillis();

            renderView.startRealTimeStream(getStreamIndex(deviceId), new ZJMediaRenderView.TalkVolumeCallback() {
                @Override
                public void onProgressChange(int volume) {

                    ProgressBar progressBar = getProgressBar();
                    // Volume -2 hides the progress bar, 0 leaves it as it is, and any other value
                    // is written as progress; for example 40 gives setProgress(40).
                    if (volume == -2) {
                        progressBar.setVisibility(View.GONE);
                    } else if (volume == 0) {
                        // 为0时不隐藏视图，保留播放音量的图标
                    } else {
                        progressBar.setProgress(volume);
                    }
                }
            });

            // Disposing the previous timer first stops an earlier retry's timeout from cutting off
            // this stream.
            if (loadTimeoutDisposable != null) {
                loadTimeoutDisposable.dispose();
            }
            // Schedules onLoadTimeout on the main thread 15 seconds from now unless
            // onFirstVideoFrameShow disposes it first.
            loadTimeoutDisposable = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(this::onLoadTimeout);
            return;
        }
        showConnectFailView(false);
    }


    @Override
    public void onCloseClicked(int viewId) {
        // A shared device only shows the share notice; the close panel opens only for the owner's
        // device.
        boolean visible = isShareDevice(deviceId);
        if (visible) {
            showShareNotice();
            return;
        }
        activity.showDeviceCloseRl(true);
        activity.openColoseDevice(viewId);
    }


    @Override
    public void onFirstVideoFrameShow() {
        // Runs when the first frame is shown: it cancels the timeout, enables stream audio, sets
        // the time overlay size to 12, clears recordEnabled and the selected flag, and after 2000
        // ms hides the activity's disable view.
        loading = false;
        firstFrameTime = System.currentTimeMillis();
        // For example, a stream started at 1000 ms with its first frame at 3500 ms gives a
        // loadDuration of 2500 ms.
        loadDuration = System.currentTimeMillis() - streamStartTime;
        if (loadTimeoutDisposable != null) {
            loadTimeoutDisposable.dispose();
        }
        renderView.activateVoice();
        renderView.changeTimeOSDSize(12);
        videoStatus.setRecordEnabled(false);
        showConnectFailView(false);

        // 延时2秒取消显示禁用视图
        mainHandler.postDelayed(this::hideDisableView, 2000);
    }


    @Override
    public void onProgressChange(int volume) {
        // Same rule as the stream callback, applied directly to the signal bar: -2 hides it, 0 is
        // ignored, and any other value becomes its progress.
        if (volume == -2) {
            binding.signalBar.setVisibility(View.GONE);
        } else if (volume == 0) {
            // 为0时不隐藏视图，保留播放音量的图标
        } else {
            binding.signalBar.setProgress(volume);
        }
    }

    /**
     * Returns null both when no device data is set and when its ID is empty.
     */
    public String getDeviceId4() {
        if (null != localDeviceData && !TextUtils.isEmpty(localDeviceData.getDeviceID())) {
            return localDeviceData.getDeviceID();
        } else {
            return null;
        }
    }

    @Override
    public boolean shareDeviceDelete(LocalDataGroupBean localDeviceBean) {
        // A null bean clears the tile: the timer is disposed, the render view reference is
        // dropped, playing is set to true, the device fields are nulled and false is returned. A
        // non-null bean changes nothing and returns true.
        boolean isOk = true;
        if (localDeviceBean == null) {
            if (loadTimeoutDisposable != null) {
                loadTimeoutDisposable.dispose();
            }
            renderView = null;
            videoStatus.setPlaying(true);
            hasDevice = false;
            isOk = false;
            localDeviceData = null;
            deviceId = null;
            deviceName = null;
        }
        return isOk;
    }

    public void setStreamEnabled(boolean enabled) {
        if (hasDeviceId()) {
            videoStatus.setConnected(enabled);
        }
    }

    @Override
    public View findViewByTag(String tag) {

        View targetView = null;
        // An unknown tag falls back to the binding root. A null tag throws NullPointerException,
        // because a switch on a String dereferences it.
        switch (tag) {

            case "coloseView":
                targetView = binding.rightActionLayout;
                break;

            case "root":
                targetView = binding.contentLayout;
                break;

            case "online":
                targetView = binding.recordingLayout;
                break;

            default:
                targetView = binding.getRoot();

        }
        return targetView;
    }

    @Override
    public void setDeviceInfo(LocalDataGroupBean localDeviceBean) {
        // A null bean stops here after shareDeviceDelete has emptied the tile.
        boolean isOk = shareDeviceDelete(localDeviceBean);
        if (!isOk) {
            return;
        }
        renderView = createRenderView();
        videoStatus.setPlaying(false);
        localDeviceData = localDeviceBean;
        deviceId = localDeviceBean.getDeviceID();
        deviceName = localDeviceData.getGroupID();
        // Resets the integer stored under this device ID in EasySP to 0.
        EasySP.getInstance(activity).putInt(deviceId, 0);
        hasDevice = true;
        vrMode = DeviceManager.getInstance().isPanoramicLens(deviceId);

        // The render view is inserted at child index 1 of the content layout.
        binding.contentLayout.addView(renderView, 1);

        timeText = binding.statusText;
        recordingLayout = binding.bottomLayout;
        renderView.setOnTouchListener(this);

        // The order matters: setDeviceName decides alarmEnabled and thumbnail visibility before
        // checkCameraOpenState calls updateCameraState, which depends on alarmEnabled.
        setDeviceName(deviceId);
        refreshCameraOpenFlag();
        checkCameraOpenState();

        setupStream();
        // Sets the selected flag, which onConnectFailRetry requires before it starts a stream.
        showConnectFailView(true);
    }

    public void setDeviceName2(String deviceName) {
        if (hasDeviceId()) {
            videoStatus.setStreamUrl(deviceName);
        }
    }

    private String getStringById(int id_video_quality_hd) {
        return app.getResources().getString(id_video_quality_hd);
    }

    private void hideDisableView() {
        activity.setDisableViewVisible(false);
    }

    @Override
    public boolean isJpegDevice(String deviceId) {
        // Same panoramic-lens check that sets vrMode.
        return DeviceManager.getInstance().isPanoramicLens(deviceId);
    }

    @Override
    public void hideLoading() {
        // Only forces the camera-open flag to true; it changes no view.
        cameraOpen2 = true;
    }

    @Override
    public void setOrientation(int textRes) {
        binding.titleText.setText(textRes);
    }

    @Override
    public void setLayoutHeight(int mHeight) {
        // The same value is used as padding on all four sides.
        binding.contentLayout.setPadding(mHeight, mHeight, mHeight, mHeight);
    }

    @Override
    public void onSignalReset(int switchTime) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean isCurrentDeviceOnline() {
        return DeviceManager.getInstance().isDeviceOnline(deviceId);
    }

    public boolean refreshCameraOpenFlag() {

        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        CameraBean cameraData = viewerDevice.getCamInfo();
        cameraOpen2 = cameraData.isCameraOpenFlag();
        return cameraOpen2;
    }

    @Override
    public ZJMediaRenderView getRenderView() {
        return renderView;
    }

    @Override
    public int getSelectedIndex() {
        return 3;
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.signalBar;
    }

    @Override
    public String getCurrentDeviceId() {
        // Returns the bean's UUID rather than its device ID, and requires device data to be set.
        return localDeviceData.getUuid();
    }
}
