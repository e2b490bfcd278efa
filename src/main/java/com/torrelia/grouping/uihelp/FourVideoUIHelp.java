/*
 * Drives one cell of a four-cell live-video grid. It binds a camera device to a
 * FourVideoLayoutBinding, keeps the cell's VideoStatus flags in step with the device, and starts
 * and watches the real-time stream. setDeviceInfo binds a device, or with null clears it through
 * shareDeviceDelete, then reads capabilities and camera state and prepares the stream.
 * onConnectFailRetry later starts playback and arms a 15-second timer. That timer ends in one of
 * two ways: onFirstVideoFrameShow disposes it and finishes the playing state, or onStreamTimeout
 * stops the stream. The small status setters return early unless hasDevice() is true, so calls on
 * an empty cell change nothing.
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
import com.torrelia.care.viewer.databinding.FourVideoLayoutBinding;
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

public class FourVideoUIHelp extends VideoUIHelp implements View.OnTouchListener {

    protected boolean isSelected;
    protected boolean isFrozen;
    private int layoutMode = 0;
    private boolean isCameraOpen;
    /**
     * Application instance used to look up strings and resources without going through the
     * activity.
     */
    private final CareViewerApplication appContext;
    /**
     * True between a successful setDeviceInfo and a null shareDeviceDelete; false for an empty
     * cell.
     */
    private boolean isDeviceBound;
    private FourVideoLayoutBinding binding;
    /**
     * Pending 15-second first-frame timer from onConnectFailRetry. It is disposed on the first
     * frame, before a new timer is armed, and when the device is cleared.
     */
    private Disposable timeoutDisposable;
    /**
     * Wall-clock millis when the latest stream start was requested; firstFrameDelay is measured
     * from it.
     */
    private long streamStartTime;
    private long firstFrameTime;
    /**
     * Milliseconds between the stream request and the first frame.
     */
    private long firstFrameDelay;
    /**
     * Cleared when the first frame arrives or when the timeout fires.
     */
    private boolean isStreamPending;
    /**
     * Set from DeviceManager.isPanoramicLens when a device is bound. It chooses both the VR render
     * mode and the default stream index.
     */
    private boolean isVrDevice;

    /**
     * The binding and a fresh VideoStatus are wired before anything else, because setDeviceInfo
     * and every setter write to videoStatus. A null device or an empty device ID leaves the cell
     * unbound with the playing flag set. Otherwise the device is bound at once.
     */
    public FourVideoUIHelp(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceInfo, FourVideoLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setUiHelp(this);
        videoStatus = new VideoStatus();
        binding.setStatus(videoStatus);
        appContext = CareViewerApplication.getInstance();
        bindTouchListeners();

        if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceID())) {
            isDeviceBound = false;
            videoStatus.setPlaying(true);
        } else {
            setDeviceInfo(deviceInfo);
        }
    }

    /**
     * 给所有相关的地方添加onTouch监听事件
     */
    private void bindTouchListeners() {
        // The render view gets this same listener later in setDeviceInfo, because it only exists
        // once a device is bound.
        binding.layoutCell2.setOnTouchListener(this);
        binding.cellIcon1.setOnTouchListener(this);
        binding.cellOverlay1.setOnTouchListener(this);
        binding.layoutCell1.setOnTouchListener(this);
        binding.rootLayer.setOnTouchListener(this);
    }

    /**
     * Looks the string up through the application's resources rather than the activity's.
     */
    private String resolveString(int id) {
        return appContext.getResources().getString(id);
    }

    /**
     * Queries DeviceManager on every call rather than caching, so each caller sees the current
     * online state.
     */
    @Override
    public boolean isCurrentDeviceOnline() {
        return DeviceManager.getInstance().isDeviceOnline(deviceId);
    }

    /**
     * Must run after deviceId and isVrDevice are set. Panoramic devices render in
     * SideHemisphereCamber mode and all others with no VR mode.
     */
    private void initVideoStream() {
        VRMode videoMode = isVrDevice ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, videoMode, null, this, null);
        renderView.setOnClickListener(this);
    }

    /**
     * 判断是否有设备
     */
    private boolean hasDevice() {
        // True only when localDeviceData is set and its device ID is non-empty. It is the guard
        // most setters below check first.
        return localDeviceData != null ? !TextUtils.isEmpty(localDeviceData.getDeviceID()) : false;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // Writes the flag through setRecordEnabled. onStreamTimeout passes true, and the first
        // frame clears the same flag directly.
        if (hasDevice()) {
            videoStatus.setRecordEnabled(visible);
        }
    }

    /**
     * 视频流加载超时处理
     */
    private void onStreamTimeout(Long tick) throws Exception {
        // Runs on the main thread when the 15-second timer from onConnectFailRetry fires; tick is
        // the timer's single emitted value and is unused. It stops the stream, clears the selected
        // flag, sets the record-enabled flag and hides the activity's disable view.
        renderView.stopStream();
        showConnectFailView(false);
        setLoadingVisible(true);
        activity.setDisableViewVisible(false);
        isStreamPending = false;
    }

    @Override
    public void setMuted(boolean enabled) {
        if (!hasDevice()) return;
        // Stored as the playing flag on videoStatus; ignored for an empty cell.
        videoStatus.setPlaying(enabled);
    }

    @Override
    public void updateCameraState(boolean enabled) {
        if (!hasDevice()) return;

        // Only an online device changes the night-mode flag here. Offline cells keep their
        // previous value.
        if (isCurrentDeviceOnline()) {
            videoStatus.setNightMode(enabled);
        }
    }


    @Override
    public void setStreamQuality(int resId) {
        if (!hasDevice()) return;
        // The resolved quality text is stored through videoStatus.setDeviceName.
        String qualityLabel = resolveString(resId);
        videoStatus.setDeviceName(qualityLabel);
    }

    @Override
    public void showConnectFailView(boolean visible) {
        if (!hasDevice()) return;

        // The selected flag changes only while the device is online.
        if (isCurrentDeviceOnline()) {
            videoStatus.setSelected(visible);
        }
    }

    @Override
    public void setPlayerVisible(boolean visible) {
        if (!hasDevice()) return;
        videoStatus.setAlarmEnabled(visible);
        binding.cellImage1.setTag(deviceId);
        // Only true changes the image: it shows the placeholder thumbnail, raises the activity's
        // disable view, and then loads the device's last screenshot into it. False updates only
        // the flag and the tag.
        if (visible) {
            binding.cellImage1.setVisibility(View.VISIBLE);
            binding.cellImage1.setTag(deviceId);
            binding.cellImage1.setImageResource(com.torrelia.pay.R.mipmap.demo_video_thumbnail);
            activity.setDisableViewVisible(true);
            if (deviceId != null) {
                LiveImageManager.getInstance().loadScreenshot(deviceId, binding.cellImage1);
            }
        }
    }

    @Override
    public void setRecordingState(boolean recording) {
        if (!hasDevice()) return;
        videoStatus.setMuted(recording);
    }

    @Override
    public void setDeviceName(String deviceName) {
        // The parameter is unused; the field deviceId drives everything below. An offline device
        // gets setPlayerVisible(true) and its snapshot. An online one only clears that flag.
        sdCardReady = isCurrentDeviceOnline();
        setPlayerVisible(!sdCardReady);

        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT iotClient = ZJViewerSdk.getInstance().newIoTInstance(deviceId);

        deviceBean = deviceClient.getDeviceInfo();
        groupName = deviceBean.getDeviceName();
        if (TextUtils.isEmpty(groupName)) {
            groupName = activity.getString(com.torrelia.pay.R.string.default_new_device_name);
        }
        CameraBean cameraInfo = deviceClient.getCamInfo();
        InnerIoTInfo iotInnerInfo = iotClient.getInnerIoTInfo();
        IoTHubInfo hubInfo = iotClient.getIoTHubInfo();

        // Capability flags from the camera, inner IoT and hub info are copied into inherited
        // fields. Hub support counts if the device either supports a hub or is already connected
        // to one.
        pendingRecord = hubInfo.isSupportHub() || hubInfo.isHubConnect();
        muted = cameraInfo.isSupportIRLed();
        cameraOpen = iotInnerInfo.isSupportWhiteLamp();
        loadingVisible = iotInnerInfo.isSupportAttachPtz();
        firstFrameShown = cameraInfo.isSupportPtz();
    }

    @Override
    public void checkCameraOpenState() {
        // Night mode is set to the inverse of the camera-open flag. An open camera gives
        // updateCameraState(false) and a closed one gives true, and either takes effect only while
        // the device is online.
        isCameraOpen = getCameraBean(deviceId).isCameraOpenFlag();
        if (isCameraOpen) {
            updateCameraState(false);
        } else {
            updateCameraState(true);
        }
    }

    @Override
    public void updateViewVisibility(boolean expand, int appId) {
        // On a match, only that cell gets the highlight shape and the other keeps its current
        // background. Any other case, including expand false, resets both cells to the dark
        // colour.
        if (expand && appId == com.torrelia.care.viewer.R.id.colose_video) {
            binding.layoutCell2.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else if (expand && appId == com.torrelia.care.viewer.R.id.added_device_img) {
            binding.layoutCell1.setBackgroundResource(com.torrelia.care.viewer.R.drawable.close_select_shape);
        } else {
            binding.layoutCell2.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
            binding.layoutCell1.setBackgroundColor(activity.getResources().getColor(com.torrelia.pay.R.color.color_343434));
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
    public void setTalkVolumeIcon(boolean active) {
        if (!hasDevice()) return;
        videoStatus.setMicEnabled(active);
    }

    public boolean refreshCameraOpenFlag() {
        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        // Reads from a fresh SDK device instance rather than getCameraBean, caches the result in
        // isCameraOpen and returns it.
        isCameraOpen = deviceClient.getCamInfo().isCameraOpenFlag();
        return isCameraOpen;
    }

    @Override
    public void onConnectFailRetry() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // An unselected cell may continue only if the camera is open. A selected cell skips this
        // check and relies on the getCameraBean test further down.
        if (!videoStatus.isSelected()) {
            boolean cameraOpen = refreshCameraOpenFlag();
            if (!cameraOpen) {
                return;
            }
        }
        // Offline: set the snapshot state and the disable view instead of streaming.
        if (!isCurrentDeviceOnline()) {
            videoStatus.setSelected(false);
            videoStatus.setRecordEnabled(false);
            videoStatus.setAlarmEnabled(true);
            activity.setDisableViewVisible(true);
            updateCameraState(false);
        } else {
            // Online: clear the record and alarm flags and show the disable view. Either the first
            // frame or the timeout hides the view again.
            videoStatus.setRecordEnabled(false);
            videoStatus.setAlarmEnabled(false);
            activity.setDisableViewVisible(true);
            // The camera state is read again. A closed camera ends the retry here without starting
            // a stream.
            isCameraOpen = getCameraBean(deviceId).isCameraOpenFlag();
            if (!isCameraOpen) {
                showConnectFailView(false);
                return;
            }
            if (videoStatus.isNightMode()) {
                videoStatus.setNightMode(false);
                hideCloseRow();
            }
            // Base time for firstFrameDelay in onFirstVideoFrameShow.
            streamStartTime = System.currentTimeMillis();
            renderView.startRealTimeStream(getStreamIndex(deviceId), new ZJMediaRenderView.TalkVolumeCallback() {
                @Override
                public void onProgressChange(int progress) {
                    ProgressBar loadingBarInner = getProgressBar();
                    // -2 hides the bar, 0 is ignored, and any other value becomes the progress;
                    // these are the same rules as onProgressChange below.
                    if (progress == -2) {
                        loadingBarInner.setVisibility(View.GONE);
                    } else if (progress != 0) {
                        loadingBarInner.setProgress(progress);
                    }
                }
            });
            // 15 秒内未出首帧则按超时处理
            if (timeoutDisposable != null) {
                // Disposing the earlier timer leaves just one pending timeout, so an older timer
                // cannot stop the stream that was just started.
                timeoutDisposable.dispose();
            }
            // Fires once on the main thread and calls onStreamTimeout, unless
            // onFirstVideoFrameShow or shareDeviceDelete disposes it first.
            timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(this::onStreamTimeout);
        }
    }

    @Override
    public void onCloseClicked(int selectedIndex) {
        // A shared device shows the share notice. Only the owner's device opens the close panel
        // for selectedIndex.
        if (isShareDevice(deviceId)) {
            showShareNotice();
        } else {
            activity.showDeviceCloseRl(true);
            activity.openColoseDevice(selectedIndex);
        }
    }

    private void showShareNotice() {
        // The sharer name is taken from the owner's share vCard: the nickname first, then the
        // mobile number, then the default label. localDeviceData must be non-null here.
        UserConfig userConfig = AccountInfoProvider.getInstance(this.activity).getUserConfig(localDeviceData.getOwnerID());
        String sharerName = null;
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
        if (TextUtils.isEmpty(msg)) tip.replace("[]", appContext.getResources().getString(com.torrelia.pay.R.string.share_default_people_label));
        VideoUIHelp.showCenteredToast(appContext, msg);

    }

    public void clearBackground() {
        // Does nothing when no render view exists, as for an empty cell or after
        // shareDeviceDelete.
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }

    @Override
    public void setDeviceInfo(LocalDataGroupBean data) {
        // A null argument clears all device fields through shareDeviceDelete and returns. Order
        // matters here: deviceId and isVrDevice must be set before initVideoStream reads them, and
        // the camera flag is read before checkCameraOpenState uses it.
        if (!shareDeviceDelete(data)) {
            return;
        }
        // Each bind creates a new render view.
        renderView = createRenderView();
        videoStatus.setPlaying(false);
        localDeviceData = data;
        deviceId = localDeviceData.getDeviceID();
        deviceName = localDeviceData.getGroupID();
        // Stores 0 under the bare deviceId key. getStreamIndex reads a different key, deviceId
        // plus a suffix.
        EasySP.getInstance(activity).putValue(deviceId, 0);
        isDeviceBound = true;
        isVrDevice = DeviceManager.getInstance().isPanoramicLens(deviceId);
        // Index 1 puts the render view after the layer's first child in drawing order. The layer
        // must already hold at least one child, or addView throws.
        binding.rootLayer.addView(renderView, 1);
        timeText = binding.bottomText;
        recordingLayout = binding.recordingLayer;
        renderView.setOnTouchListener(this);
        setDeviceName(deviceId);
        refreshCameraOpenFlag();
        checkCameraOpenState();
        initVideoStream();
        // Leaves an online device's cell with the selected flag set.
        showConnectFailView(true);
    }

    public String getDeviceId2() {
        // Returns null both for an empty cell and for a device whose ID is empty.
        if (localDeviceData != null && !TextUtils.isEmpty(localDeviceData.getDeviceID())) {
            return localDeviceData.getDeviceID();
        }
        return null;
    }

    @Override
    public boolean shareDeviceDelete(LocalDataGroupBean deviceData) {
        // A null argument unbinds the cell: it disposes the pending timeout, drops the render view
        // reference, sets the playing flag and clears all device fields. The false result then
        // tells setDeviceInfo to stop. Any non-null argument returns true and changes nothing.
        if (deviceData == null) {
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
        // The argument is ignored; this.deviceId is used. A choice saved under deviceId plus
        // "one_video_stream" wins, and -1 means none was saved. Otherwise a single-stream camera
        // gets 0. With more streams, a panoramic device gets 0 and any other gets 1; for example,
        // a non-panoramic camera with 2 streams and nothing saved gets 1.
        int lastIndex = EasySP.getInstance(BaseApplication.getInstance()).getInt(this.deviceId + "one_video_stream", -1);
        if (lastIndex != -1) {
            return lastIndex;
        }
        IZJViewerDevice deviceClient = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId);
        int totalStreams = deviceClient.getCamInfo().getStreamCount();
        if (totalStreams == 1) {
            return 0;
        }
        return isVrDevice ? 0 : 1;
    }

    public void setStatusText(String streamUrl) {
        if (!hasDevice()) return;
        // Stored through videoStatus.setStreamUrl; ignored for an empty cell.
        videoStatus.setStreamUrl(streamUrl);
    }

    @Override
    public void onProgressChange(int progress) {
        // -2 hides the loading bar, 0 leaves it unchanged, and any other value is shown as
        // progress.
        if (progress == -2) {
            binding.loadingBar.setVisibility(View.GONE);
        } else if (progress != 0) {
            binding.loadingBar.setProgress(progress);
        }
    }

    @Override
    public void onSignalReset(int stream) {

    }

    @Override
    public void hideLoading() {
        // Only marks the camera as open; no view is changed.
        isCameraOpen = true;
    }

    @Override
    public View findViewByTag(String tag) {
        // An unknown tag returns the binding's root view. A null tag throws NullPointerException,
        // as does any switch on a String.
        return switch (tag) {
            case "coloseView" -> binding.layoutCell2;
            case "online" -> binding.cellOverlay1;
            case "root" -> binding.rootLayer;
            default -> binding.getRoot();
        };
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onFirstVideoFrameShow() {
        // Disposing the timer here keeps onStreamTimeout from stopping a stream that did start.
        isStreamPending = false;
        firstFrameTime = System.currentTimeMillis();
        // Example: a stream requested at 10,000 ms with its first frame at 12,500 ms gives a delay
        // of 2,500 ms.
        firstFrameDelay = System.currentTimeMillis() - streamStartTime;
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        // Enables audio, sets the on-screen time size to 12, and clears the record-enabled and
        // selected flags. The disable view is hidden at once, with no delay.
        renderView.activateVoice();
        renderView.changeTimeOSDSize(12);
        videoStatus.setRecordEnabled(false);
        showConnectFailView(false);
        activity.setDisableViewVisible(false);
    }

    @Override
    public ZJMediaRenderView getRenderView() {
        return renderView;
    }

    @Override
    public ProgressBar getProgressBar() {
        // This is the same bar that onProgressChange updates.
        return binding.loadingBar;
    }

    @Override
    public String getCurrentDeviceId() {
        // Returns the device's UUID, not its device ID. It needs a bound device, because
        // localDeviceData is read without a null check.
        return localDeviceData.getUuid();
    }

    @Override
    public int getSelectedIndex() {
        // Fixed value for this four-cell helper; the single-cell helper returns 1.
        return 4;
    }

    @Override
    public void setOrientation(int resId) {
        // Sets the cell title text from the given string resource.
        binding.cellTitle1.setText(resId);
    }

    @Override
    public void setLayoutHeight(int paddingValue) {
        // Applies the same padding in pixels to all four sides; for example, 8 gives 8 px on each
        // side.
        binding.rootLayer.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
    }
}
