/*
 * Drives the single-cell live view. It binds one camera device to a OneVideoLayoutBinding, mirrors
 * device state into a VideoStatus, and starts and watches the real-time stream. setDeviceInfo
 * binds a device, or with null clears it through shareDeviceDelete, then reads capabilities and
 * camera state and prepares the stream. onConnectFailRetry starts playback and arms a 15-second
 * timeout. onFirstVideoFrameShow cancels that timeout and hides the activity's disable view two
 * seconds later, while onStreamTimeout stops the stream instead. Camera-state changes hide the
 * offline image, and they are ignored while the offline snapshot flag is set.
 */
package com.torrelia.grouping.uihelp;

import android.annotation.SuppressLint;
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
import com.torrelia.care.viewer.databinding.OneVideoLayoutBinding;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.base.BaseApplication;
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

public class OneVideoUIHelp extends VideoUIHelp implements View.OnTouchListener {

    private int layoutMode = 0;
    protected boolean isSelected;
    protected boolean isFrozen;
    /**
     * Public flag: true once setDeviceInfo binds a device, false for an empty view or after
     * shareDeviceDelete.
     */
    public boolean isDeviceBound;
    private boolean isCameraOpen;
    private final CareViewerApplication appContext;
    private OneVideoLayoutBinding binding;
    /**
     * Cleared on the first frame and on timeout.
     */
    private boolean isStreamPending;
    /**
     * Pending 15-second first-frame timer. It is disposed on the first frame, before re-arming,
     * and on unbind.
     */
    private Disposable timeoutDisposable;
    /**
     * Millis when the latest stream start was requested; firstFrameDelay is measured from it.
     */
    private long streamStartTime;
    private long firstFrameTime;
    private long firstFrameDelay;
    /**
     * Set from the panoramic-lens check at bind time. It chooses the VR render mode and the
     * default stream index.
     */
    private boolean isVrDevice;
    /**
     * Suppresses lint's ClickableViewAccessibility check for the touch listeners bound here. The
     * binding and status must exist before setDeviceInfo runs. A null device or an empty ID leaves
     * the view unbound with the playing flag set.
     */
    @SuppressLint("ClickableViewAccessibility")
    public OneVideoUIHelp(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceInfo, OneVideoLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setVideoUIHelper(this);
        videoStatus = new VideoStatus();
        binding.setVideoStatus(videoStatus);
        appContext = CareViewerApplication.getInstance();
        bindTouchListeners();

        if (!(deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceID()))) {
            setDeviceInfo(deviceInfo);
        } else {
            videoStatus.setPlaying(true);
            isDeviceBound = false;
        }
    }
    private void showShareNotice() {
        String sharerName = null;
        // Reads localDeviceData without a null check, so call this only with a bound device. The
        // name is looked up as the share nickname, then the mobile number, then the default label.
        UserConfig userConfig = AccountInfoProvider.getInstance(this.activity).getUserConfig(localDeviceData.getOwnerID());
        if (userConfig != null) {
            UserVCardBean shareCard = userConfig.getShareVCardInfo();
            if (shareCard != null) {
                sharerName = shareCard.getNickName();
                if (TextUtils.isEmpty(sharerName)) {
                    sharerName = shareCard.getMobile();
                }
            }
        }
        if (TextUtils.isEmpty(sharerName))
            sharerName = appContext.getResources().getString(com.torrelia.pay.R.string.share_default_people_label);
        String tip = activity.getString(com.torrelia.pay.R.string.device_sharedevice_notice);
        // The sharer name fills the notice string's format argument.
        String msg = String.format(tip, sharerName);
        if (TextUtils.isEmpty(msg))
            tip.replace("[]", appContext.getResources().getString(com.torrelia.pay.R.string.share_default_people_label));
        VideoUIHelp.showCenteredToast(appContext, msg);
    }

    /**
     * 初始化视频流渲染视图
     */
    private void initVideoStream() {
        // Must run after setDeviceInfo has set deviceId and isVrDevice. Panoramic lenses get
        // SideHemisphereCamber and all others get no VR mode.
        VRMode videoMode = isVrDevice ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, videoMode, null,this,null);
        renderView.setOnClickListener(this);
    }

    /**
     * 给所有相关的地方添加onTouch监听事件
     */
    private void bindTouchListeners() {
        // The render view gets this same listener in setDeviceInfo, once it exists.
        binding.videoContainer.setOnTouchListener(this);
        binding.coverImage.setOnTouchListener(this);
        binding.offlineLayout.setOnTouchListener(this);
        binding.loadingContainer.setOnTouchListener(this);
        binding.overlayLayout.setOnTouchListener(this);
    }

    /**
     * 判断是否有设备
     */
    private boolean hasDevice() {
        // True only when localDeviceData is set and its device ID is non-empty. Most setters below
        // return early without it.
        return localDeviceData != null ? !TextUtils.isEmpty(localDeviceData.getDeviceID()) : false;
    }

    @Override
    public boolean isCurrentDeviceOnline() {
        // Queries DeviceManager on every call, so the result reflects the current online state.
        return DeviceManager.getInstance().isDeviceOnline(deviceId);
    }

    public void setPlaybackEnabled(boolean b) {
        if (!hasDevice()) return;
        // Writes videoStatus's connected flag; ignored when no device is bound.
        videoStatus.setConnected(b);
    }

    public void addRenderView(ZJMediaRenderView renderViewItem) {
        // Inserts at index 1 of overlayLayout, the same slot setDeviceInfo uses. The layout must
        // already hold at least one child, or addView throws.
        binding.overlayLayout.addView(renderViewItem,1);
    }

    @Override
    public void setLoadingVisible(boolean shouldShow) {
        // Writes through setRecordEnabled. onStreamTimeout passes true, and the first frame clears
        // the flag directly.
        if (hasDevice()){
            videoStatus.setRecordEnabled(shouldShow);
        }

    }

    @Override
    public void setStreamQuality(int qualityRes) {
        if (!hasDevice()) return;
        // The resolved quality text is stored through videoStatus.setDeviceName.
        String qualityText = resolveString(qualityRes);
        videoStatus.setDeviceName(qualityText);
    }


    /**
     * 视频流加载超时处理
     */
    private void onStreamTimeout(Long ignored) throws Exception {
        // Runs on the main thread when the retry timer fires; the emitted value is unused. It
        // stops the stream, clears the selected flag, sets the record-enabled flag and hides the
        // disable view.
        renderView.stopStream();
        showConnectFailView(false);
        setLoadingVisible(true);
        activity.setDisableViewVisible(false);
        isStreamPending = false;
    }

    @Override
    public boolean isJpegDevice(String deviceId) {
        // Uses the same panoramic-lens test that sets isVrDevice, applied to whichever ID is
        // passed in.
        return DeviceManager.getInstance().isPanoramicLens(deviceId);
    }

    @Override
    public void setMuted(boolean enabled) {
        // Stored as the playing flag; ignored with no device.
        if (!hasDevice()) return;
        videoStatus.setPlaying(enabled);
    }

    @Override
    public void updateCameraState(boolean isOpen) {
        if (!hasDevice()) return;
        // Ignored while the alarm-enabled flag is set, which setPlayerVisible(true) does for an
        // offline device, so the snapshot stays visible. Otherwise the offline image is hidden and
        // night mode takes the value. For example, an online device with a closed camera ends with
        // night mode true.
        if (videoStatus.isAlarmEnabled()) {
            return;
        }
        binding.offlineImage.setVisibility(View.GONE);

        videoStatus.setNightMode(isOpen);

    }

    @Override
    public void showConnectFailView(boolean isSelected) {
        if (!hasDevice()) return;
        // The selected flag changes only while the device is online.
        if (isCurrentDeviceOnline()) {
            videoStatus.setSelected(isSelected);
        }

    }

    @Override
    public void setPlayerVisible(boolean isVisible) {
        if (!hasDevice()) return;
        videoStatus.setAlarmEnabled(isVisible);
        binding.offlineImage.setTag(deviceId);

        // Only true changes the image: it shows the placeholder thumbnail and then loads the
        // device's last screenshot into it. False updates only the flag and the tag, and unlike
        // the four-cell helper the disable view is not raised.
        if (isVisible) {
            binding.offlineImage.setVisibility(View.VISIBLE);
            binding.offlineImage.setTag(deviceId);
            binding.offlineImage.setImageResource(com.torrelia.pay.R.mipmap.demo_video_thumbnail);

            if (deviceId != null) {
                LiveImageManager.getInstance().loadScreenshot(deviceId, binding.offlineImage);
            }

        }
    }

    public void clearBackground() {
        // Does nothing when no render view exists, as for an empty view or after
        // shareDeviceDelete.
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }

    @Override
    public void setRecordingState(boolean isRecording) {
        if (!hasDevice()) return;
        // Stored through videoStatus.setMuted; ignored with no device.
        videoStatus.setMuted(isRecording);
    }

    @Override
    public void setDeviceName(String deviceId) {
        // The parameter shadows the field and is unused; this.deviceId drives the SDK queries. An
        // offline device gets setPlayerVisible(true), which sets the alarm-enabled flag that
        // updateCameraState later checks.
        sdCardReady = isCurrentDeviceOnline();
        setPlayerVisible(!sdCardReady);
        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId);
        IZJViewerIoT iotClient = ZJViewerSdk.getInstance().newIoTInstance(this.deviceId);
        deviceBean = deviceClient.getDeviceInfo();
        groupName = deviceBean.getDeviceName();
        if (TextUtils.isEmpty(groupName)) {
            groupName = activity.getString(com.torrelia.pay.R.string.default_new_device_name);
        }

        CameraBean cameraInfo = deviceClient.getCamInfo();
        InnerIoTInfo iotInnerInfo = iotClient.getInnerIoTInfo();
        IoTHubInfo hubInfo = iotClient.getIoTHubInfo();

        // Capability flags are read into locals, then copied into inherited fields. Hub support
        // counts if the device supports a hub or is already connected to one.
        boolean showAudioControl = hubInfo.isSupportHub() || hubInfo.isHubConnect();
        boolean isIRLedSupported = cameraInfo.isSupportIRLed();
        boolean showPlaybackButton = iotInnerInfo.isSupportWhiteLamp();
        boolean showPlaybackState = iotInnerInfo.isSupportAttachPtz();
        boolean forcePlayerVisible = cameraInfo.isSupportPtz();

        pendingRecord = showAudioControl;
        muted = isIRLedSupported;
        cameraOpen = showPlaybackButton;
        loadingVisible = showPlaybackState;
        firstFrameShown = forcePlayerVisible;
    }

    @Override
    public void checkCameraOpenState() {
        CameraBean cameraBean;
        cameraBean = getCameraBean(deviceId);
        // Night mode becomes the inverse of the camera-open flag, subject to the guards in
        // updateCameraState.
        isCameraOpen = cameraBean.isCameraOpenFlag();
        if (isCameraOpen) {
            updateCameraState(false);
        } else {
            updateCameraState(true);
        }
    }

    @Override
    public void updateViewVisibility(boolean shouldExpand, int whichId) {
        // On a match, only that container gets the highlight shape and the other keeps its
        // background. Any other case, including expand false, resets both to the dark colour.
        if (shouldExpand && whichId == com.torrelia.care.viewer.R.id.colose_video) {
            binding.videoContainer.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else if (shouldExpand && whichId == com.torrelia.care.viewer.R.id.added_device_img) {
            binding.loadingContainer.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else {
            binding.videoContainer.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
            binding.loadingContainer.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
        }
    }

    @Override
    public void openCamera() {
        // Night mode is cleared only after the base class has opened the camera.
        super.openCamera();
        if (videoStatus.isNightMode()) {
            videoStatus.setNightMode(false);
        }
    }

    @Override
    public void setTalkVolumeIcon(boolean visible) {
        if (!hasDevice()) return;
        videoStatus.setMicEnabled(visible);
    }

    /**
     * 检查摄像头是否开启并更新状态位
     */
    public boolean refreshCameraOpenFlag() {
        // Reads from a fresh SDK device instance rather than getCameraBean, and caches the result
        // in isCameraOpen.
        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        isCameraOpen = deviceClient.getCamInfo().isCameraOpenFlag();
        return isCameraOpen;
    }

    @Override
    public void onConnectFailRetry() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // An unselected view continues only with an open camera. A selected view defers to the
        // getCameraBean check below.
        if (!videoStatus.isSelected()) {
            boolean cameraOpen = refreshCameraOpenFlag();
            if (!cameraOpen) {
                return;
            }
        }
        // Offline: only the snapshot flag and the disable view are set. Unlike the four-cell
        // helper, camera state is left untouched.
        if (!isCurrentDeviceOnline()) {
            videoStatus.setSelected(false);
            videoStatus.setRecordEnabled(false);
            videoStatus.setAlarmEnabled(true);
            activity.setDisableViewVisible(true);
        } else {
            // Online: clear the record and alarm flags and show the disable view until the first
            // frame or the timeout.
            videoStatus.setRecordEnabled(false);
            videoStatus.setAlarmEnabled(false);
            activity.setDisableViewVisible(true);
            CameraBean cameraBean;
            cameraBean = getCameraBean(deviceId);
            // The camera state is read again. A closed camera ends the retry without starting a
            // stream.
            isCameraOpen = cameraBean.isCameraOpenFlag();
            if (!isCameraOpen) {
                showConnectFailView(false);
                return;
            }
            if (videoStatus.isNightMode()) {
                videoStatus.setNightMode(false);
                hideCloseRow();
            }
            // Base time for firstFrameDelay.
            streamStartTime = System.currentTimeMillis();
            renderView.startRealTimeStream(getStreamIndex(deviceId), new ZJMediaRenderView.TalkVolumeCallback() {
                @Override
                public void onProgressChange(int progress) {
                    ProgressBar loadingBarInner = getProgressBar();
                    // -2 hides the buffer bar, 0 is ignored, and any other value becomes the
                    // progress.
                    if (progress == -2) {
                        loadingBarInner.setVisibility(View.GONE);
                    } else if (progress != 0) {
                        loadingBarInner.setProgress(progress);
                    }
                }

            });
            // 15 秒内未出首帧则按超时处理
            if (timeoutDisposable != null) {
                // Keeps just one pending timeout, so an older timer cannot stop the stream that
                // was just started.
                timeoutDisposable.dispose();
            }
            // Fires once on the main thread and calls onStreamTimeout, unless the first frame or
            // shareDeviceDelete disposes it first.
            timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onStreamTimeout);
        }
    }

    @Override
    public void onCloseClicked(int deviceIndex) {
        // A shared device gets the share notice. Only the owner's device opens the close panel for
        // deviceIndex.
        if (isShareDevice(deviceId)) {
            showShareNotice();
        } else {
            activity.showDeviceCloseRl(true);
            activity.openColoseDevice(deviceIndex);
        }
    }

    @Override
    public void onFirstVideoFrameShow() {
        isStreamPending = false;
        firstFrameTime = System.currentTimeMillis();
        // Example: requested at 10,000 ms with the first frame at 12,500 ms gives a delay of 2,500
        // ms.
        firstFrameDelay= System.currentTimeMillis()-streamStartTime;
        if (timeoutDisposable != null) {
            // Disposing here keeps onStreamTimeout from stopping a stream that did start.
            timeoutDisposable.dispose();
        }
        renderView.activateVoice();
        renderView.changeTimeOSDSize(12);
        videoStatus.setRecordEnabled(false);
        showConnectFailView(false);
        // Hides the buffer bar after audio is enabled, the time size is set to 12, and the
        // record-enabled and selected flags are cleared.
        binding.bufferProgress.setVisibility(android.view.View.GONE);
        // 2 秒后再隐藏禁用视图
        mainHandler.postDelayed(this::hideDisableView, 2000);

    }

    private void hideDisableView() {
        // Runs on mainHandler when posted from onFirstVideoFrameShow.
        activity.setDisableViewVisible(false);
    }


    @Override
    public void onProgressChange(int percent) {
        // -2 hides the buffer bar, 0 leaves it unchanged, and any other value is shown as
        // progress.
        if (percent == -2) {
            binding.bufferProgress.setVisibility(View.GONE);
        } else if (percent != 0) {
            binding.bufferProgress.setProgress(percent);
        }

    }

    @Override
    public void setDeviceInfo(LocalDataGroupBean groupData) {
        // A null argument clears everything through shareDeviceDelete and returns. The order below
        // matters: deviceId and isVrDevice are set before initVideoStream reads them, and
        // setDeviceName sets the alarm flag before checkCameraOpenState, so updateCameraState can
        // skip an offline device.
        if (!shareDeviceDelete(groupData)) {
            return;
        }
        renderView = createRenderView();
        videoStatus.setPlaying(false);
        localDeviceData = groupData;
        deviceId = localDeviceData.getDeviceID();
        deviceName = localDeviceData.getGroupID();
        // Stores 0 under the bare deviceId key; getStreamIndex reads deviceId plus a suffix
        // instead.
        EasySP.getInstance(activity).putValue(deviceId, 0);
        isDeviceBound = true;
        isVrDevice = DeviceManager.getInstance().isPanoramicLens(deviceId);
        // Index 1 places the render view after overlayLayout's first child in drawing order.
        binding.overlayLayout.addView(renderView,1);
        timeText = binding.errorText;
        recordingLayout = binding.errorLayout;
        renderView.setOnTouchListener(this);
        setDeviceName(deviceId);
        refreshCameraOpenFlag();
        checkCameraOpenState();
        initVideoStream();
        showConnectFailView(true);
        // The bound view starts with the same highlight shape that updateViewVisibility applies
        // for the close id.
        binding.videoContainer.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
    }



    public String getDeviceId3() {
        // Returns null both for an empty view and for a device whose ID is empty.
        if (localDeviceData != null && !TextUtils.isEmpty(localDeviceData.getDeviceID())) {
            return localDeviceData.getDeviceID();
        }
        return null;
    }

    @Override
    public boolean shareDeviceDelete(LocalDataGroupBean groupData) {
        // A null argument unbinds the view: it disposes the timeout, drops the render view
        // reference, sets the playing flag, clears the device fields and returns false so
        // setDeviceInfo stops. Any non-null argument returns true and changes nothing.
        if (groupData == null) {
            if (timeoutDisposable != null) {
                timeoutDisposable.dispose();
            }
            renderView = null;
            videoStatus.setPlaying(true);
            isDeviceBound = false;
            localDeviceData = null;
            deviceId = null;
            deviceName = null;
            return false;
        }
        return true;
    }

    @Override
    public int getStreamIndex(String deviceId) {
        // The argument is ignored in favour of this.deviceId. A value saved under deviceId plus
        // "one_video_stream" wins, and -1 means none was saved. Otherwise one stream gives 0; with
        // more streams a panoramic device gets 0 and any other gets 1. For example, 2 streams on a
        // non-panoramic camera with nothing saved gives 1.
        int saved = EasySP.getInstance(BaseApplication.getInstance()).getInt(this.deviceId + "one_video_stream", -1);
        if (saved != -1) {
            return saved;
        }
        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId);
        int streams = deviceClient.getCamInfo().getStreamCount();
        if (streams == 1) {
            return 0;
        }
        return isVrDevice?0:1;
    }


    public void setStatusText(String s) {
        // Stored through videoStatus.setStreamUrl; ignored with no device.
        if (!hasDevice()) return;
        videoStatus.setStreamUrl(s);
    }

    private String resolveString(int id) {
        // Looks the string up through the application's resources rather than the activity's.
        return appContext.getResources().getString(id);
    }

    @Override
    public void onSignalReset(int checkedId) {

    }
    @Override
    public void hideLoading() {
        // Only marks the camera as open; no view is changed.
        isCameraOpen = true;
    }
    @Override
    public View findViewByTag(String tag) {
        // Unmatched tags fall through to the binding's root view. A null tag throws
        // NullPointerException, as does any switch on a String.
        switch (tag) {
            case "coloseView":
                return binding.videoContainer;
            case "online":
                return binding.offlineLayout;
            case "root":
                return binding.overlayLayout;
        }
        return binding.getRoot();
    }
    @Override
    public void onClick(View view) {

    }

    @Override
    public ZJMediaRenderView getRenderView() {
        return renderView;
    }

    @Override
    public ProgressBar getProgressBar() {
        // This is the same bar that onProgressChange and the stream progress callback update.
        return binding.bufferProgress;
    }

    @Override
    public String getCurrentDeviceId() {
        // Returns the UUID, not the device ID. It needs a bound device, because localDeviceData is
        // read without a null check.
        return localDeviceData.getUuid();
    }

    @Override
    public int getSelectedIndex() {
        // Fixed value for the single-cell helper; the four-cell helper returns 4.
        return 1;
    }

    @Override
    public void setOrientation(int defaultQualityMsg) {
        // Sets the status text from the given string resource.
        binding.statusText.setText(defaultQualityMsg);
    }

    @Override
    public void setLayoutHeight(int paddingValue) {
        // Applies the same padding in pixels to all four sides of overlayLayout.
        binding.overlayLayout.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
    }
}
