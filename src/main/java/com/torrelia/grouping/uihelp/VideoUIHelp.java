/*
 * Base for the per-tile helpers of a multi-video screen: each instance holds one device's ID,
 * render view and state, and relays UI changes to the hosting activity. Subclasses supply view
 * lookups and state display through the abstract methods. This class handles touch routing, local
 * MP4 recording with a seconds counter, photo capture, talk and mute, stream choice and shutdown.
 * Touches enter through onTouch: a quick second press on the current tile goes full screen, and a
 * release on a tile runs handleBottomButtonClick, after a stop-recording dialog when another tile
 * is recording. The recording flag and last touch time are static, so every helper shares them.
 * activity must be set before most methods run.
 */
package com.torrelia.grouping.uihelp;

import app.devicecache.DeviceConfigCache;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.base.BaseApplication;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.framwork.utiles.DensityUtils;
import com.torrelia.framwork.utiles.EasySP;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.framwork.utiles.ToastUtil;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.grouping.callBack.OnVideoStateCallBack;
import com.torrelia.grouping.status.VideoStatus;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import java.io.File;
import java.io.FileOutputStream;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

/**
 * Base helper class to manage UI modules and interaction across multiple devices.
 * 公共帮助类，处理多路视频各模块Ui变化及交互
 */
@EBean
public abstract class VideoUIHelp implements View.OnClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
        OnVideoStateCallBack,View.OnTouchListener{
    /**
     * Keys the SDK device instance, the shared-preference entries and the screenshot manager for
     * this tile.
     */
    public String deviceId;
    public String deviceName;
    protected boolean muted;//静音
    protected GroupLiveVideoActivity1 activity;
    protected boolean sdCardReady;
    protected boolean streamStopped;
    protected boolean talking;
    protected LocalDataGroupBean localDeviceData;
    /**
     * Static, so one flag covers all tiles: startLocalRecording sets it, finishRecording clears
     * it, and onTouch reads it to decide whether switching tiles needs confirmation.
     */
    private static boolean localRecording;
    protected ZJMediaRenderView renderView;
    protected boolean pendingRecord;
    protected boolean cameraOpen ;
    protected DeviceBean deviceBean;
    protected boolean loadingVisible;
    protected VideoStatus videoStatus;
    protected boolean exiting;
    protected RelativeLayout recordingLayout;
    protected boolean firstFrameShown;
    /**
     * Static time of the last touch event any helper handled, used for double-tap detection.
     */
    private static long lastClickTime;
    /**
     * Holds the last video or photo path; shareFile shares whichever was produced most recently.
     */
    private String recordFilePath;
    /**
     * Inflated only when the stop-recording dialog is built; until then adjustRecordingLayout does
     * nothing.
     */
    private View recordingPromptView;
    protected TextView timeText;
    protected String groupName;
    /**
     * Two presses less than this far apart count as a double tap, e.g. 150 ms qualifies and 250 ms
     * does not.
     */
    private static final long CLICK_INTERVAL_MS = 200L;

    /**
     * Bound to the main looper so posted runnables can touch views.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    //暂停时间刷新
    private boolean paused = false;

    /**
     * Recording time in milliseconds; finishRecording resets it to 0.
     */
    private long elapsedMillis = 0;
    //联动录像时刷新时间状态
    private Runnable refreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run adds a second before showing it, and startLocalRecording posts the first
            // run immediately, so the counter shows 1000 ms at once.
            elapsedMillis += 1000; // 增加1秒
            timeText.setText(DateUtils.formatDuration(elapsedMillis));
            // Apart from the paused flag, the loop ends only when a caller removes this runnable
            // from mainHandler.
            if (!paused) {
                mainHandler.postDelayed(this, 1000); // 继续观察直到我们被暂停
            }
        }
    };

    public boolean isShareDevice( String deviceId) {
        return DeviceManager.getInstance().isSharedDevice(deviceId);
    }

    public abstract void setDeviceInfo(LocalDataGroupBean deviceInfo);

    public abstract void setDeviceName(String name);

    public abstract void setMuted(boolean muted);

    public abstract void setLayoutHeight(int height);

    protected abstract boolean shareDeviceDelete(LocalDataGroupBean deviceBean);

    public abstract int getSelectedIndex();

    public abstract ProgressBar getProgressBar();

    public abstract String getCurrentDeviceId();

    public abstract View findViewByTag(String tag);

    public abstract void hideLoading();

    public abstract void setLoadingVisible(boolean visible);

    public abstract void setStreamQuality(int streamIndex);

    public abstract void showConnectFailView(boolean visible);

    public abstract void setPlayerVisible(boolean visible);

    public abstract void setRecordingState(boolean recording);

    public boolean isJpegDevice(String deviceBean) {
        return DeviceManager.getInstance().isJpegStream(deviceBean);
    }

    public abstract void updateViewVisibility(boolean visible, int viewId);

    public abstract void checkCameraOpenState();

    @UiThread
    void saveThumbnail(Bitmap thumbnail) {
        LiveImageManager.getInstance().updateScreenshot(deviceId, thumbnail);
    }

    public abstract void setOrientation(int requestedOrientation);

    public abstract void updateCameraState(boolean cameraOpenFlag);

    public abstract void setTalkVolumeIcon(boolean on);

    public abstract void onConnectFailRetry();

    public abstract void onCloseClicked(int max);

    public abstract boolean isCurrentDeviceOnline();

    /**
     * Recording stops before the tapped tile's switch runs, and only then is the dialog closed.
     */
    private void onStopRecordConfirmed(View view, AlertDialog mAlertDialog, View v) {
        activity.stopRecordVideo(0);
        handleBottomButtonClick(view);
        mAlertDialog.dismiss();
    }

    @Background
    public void stopStreamInBackground() {
        // The frame grab and stream teardown run on a separate thread so the caller is not
        // blocked.
        new Thread(() -> VideoUIHelp.this.captureAndStopStream()).start();
    }

    /**
     * With no render view, nothing happens. Otherwise the last frame is saved as the device
     * screenshot on the UI thread, and the stream is then stopped and destroyed.
     */
    private void captureAndStopStream() {
        if (null == renderView) {
            return;
        }
        Bitmap thumbnail = renderView.captureVideoImage();
        if (null != thumbnail) {
            if (DeviceManager.getInstance().isJpegStream(deviceId)) {
                // Frames from JPEG-stream devices go through a conversion before being stored.
                thumbnail = StringUtils.convertBitmap(thumbnail);
            }
            // A final copy is needed because the lambda cannot capture the reassigned variable.
            Bitmap finalThumbnail = thumbnail;
            activity.runOnUiThread(() -> saveSnapshot(finalThumbnail));
        }
        // Set before stopping so stopStreamIfIdle does not stop the stream a second time.
        streamStopped = true;
        renderView.stopStream();
        if (renderView != null) {
            renderView.destroy();
        }
    }

    /**
     * 使Toast居中显示
     */
    public static void showCenteredToast(Context context, String message) {
        // Uses the application context so the toast does not hold the caller.
        Toast toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        // 获取默认文本视图的ID
        int resId = Resources.getSystem().getIdentifier("message", "id", "android");
        // When the toast has no default view, it is shown without re-centering.
        if (toast.getView() != null) {
            // 查找Toast中的文本视图
            TextView textView = toast.getView().findViewById(resId);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

    private static void onCancelDialog(AlertDialog mAlertDialog, View v) {
        mAlertDialog.cancel();
    }

    private void saveSnapshot(Bitmap snapshot) {
        LiveImageManager.getInstance().updateScreenshot(deviceId, snapshot);
    }

    /**
     * Routes by view ID. The close, add and offline branches finish by turning all sound on,
     * reselecting this tile and clearing the stored sound switch. Any other view selects this
     * tile, stops other sound and returns early, leaving the stored switch as it is.
     */
    private void handleBottomButtonClick(View view) {
        // Read once and used by the add and default branches.
        boolean onLine = DeviceManager.getInstance().isDeviceOnline(deviceId);
        if (view.getId() == R.id.colose_video) {
            boolean cameraOpen = getCameraBean(deviceId).isCameraOpenFlag();
            updateViewVisibility(true, R.id.colose_video);
            activity.setDisableViewVisible(true);
            activity.setRelativeUI(cameraOpen, view);
            activity.deviceListFragmentAnimator(false);
        } else if (view.getId() == R.id.added_device_img) {
            activity.startForActivity(getSelectedIndex());
            updateViewVisibility(true, R.id.added_device_img);
            activity.showDeviceCloseRl(false);
            activity.setDisableViewVisible(true);
            activity.setRelativeUI(onLine, view);
        } else if (view.getId() == R.id.online_video) {
            // The offline warning text depends on whether the device supports 4G.
            boolean support4G = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .getDeviceInfo().isSupport4G();
            if (support4G) {
                ToastUtil.showBottomLong(activity.getString(R.string.warnning_4gdevice_offline));
            } else {
                ToastUtil.showBottomLong(activity.getString(com.torrelia.pay.R.string.warnning_streamer_offline));
            }
            findViewByTag("online").setBackgroundResource(R.drawable.device_select_shape);
            activity.setDisableViewVisible(true);
            activity.setRelativeUI(false, view);
            activity.deviceListFragmentAnimator(false);
        } else {
            activity.deviceListFragmentAnimator(false);//关闭右边列表
            activity.showDeviceCloseRl(false);//关闭最底部操作按钮（开启关闭麦克风 呼叫 拍照 录像）
            activity.setRelativeUI(onLine, view); //根据在线离线标识显示或隐藏底部操作按钮
            activity.stopSound();//其他或者单个设备关闭声音
            activity.setSelectStatus(getSelectedIndex(), deviceName, deviceId);
            activity.setDisableViewVisible(false);
            // The key appends the device ID, e.g. device "abc" gives "sound_switchabc"; when the
            // key is absent, the value is false.
            boolean soundSwitchIsOnAlaramSound = EasySP.getInstance(activity).getBoolean("sound_switch" + deviceId, false);
            if (soundSwitchIsOnAlaramSound) {
                activity.soundOfforOn(false);
            }
            return;
        }
        //开启全部声音重置声音按钮
        activity.soundOfforOn(true);
        activity.setSelectStatus(getSelectedIndex(), deviceName, deviceId);
        EasySP.getInstance(activity).putBoolean("sound_switch" + deviceId, false);

    }

    /**
     * Marks the helper as exiting before the stream is stopped asynchronously.
     */
    public void onExit() {
        ZJLog.i("TwoVideoUiHelp", "exit LiveVideoActivity");
        exiting = true;
        stopStreamInBackground();
    }

    public boolean isBusy() {
        // With no videoStatus the helper is never busy; otherwise it is busy while the tile is
        // selected or recording is enabled.
        return null != videoStatus && (videoStatus.isSelected() || videoStatus.isRecordEnabled());
    }

    public void bindRenderBackground() {
        activity.setRenderBG(this);
    }

    /**
     * A tap on the connect-fail view hides loading, shows the fail view and asks the subclass to
     * retry; a close tap passes max on to onCloseClicked; an add tap does nothing here.
     */
    public void handleViewClick(View view, String deviceId, int max) {
        int viewId = view.getId();
        if (viewId == R.id.connect_fail_view) {//界面重新连接
            setLoadingVisible(false);
            showConnectFailView(true);
            onConnectFailRetry();
        } else if (viewId == R.id.added_device_img) {
            //再添加一个按钮

        } else if (viewId == R.id.colose_video) {
            onCloseClicked(max);
        }
    }

    public void openCamera() {
        // Records the open flag in both DeviceManager and the SDK camera bean; getDeviceId returns
        // the same field used below.
        DeviceManager.getInstance().setCameraOpenFlag2(getDeviceId(), true);
        getCameraBean(deviceId).setCameraOpenFlag(true);
    }

    public void adjustRecordingLayout(int mDisplayWidth) {
        if (null != recordingPromptView) {
            LinearLayout recordingLayout = recordingPromptView.findViewById(R.id.recording_layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recordingLayout.getLayoutParams();
            // Three quarters of the given size, multiplied before the integer division, e.g. 1080
            // gives 810 and 1081 also gives 810.
            layoutParams.width = mDisplayWidth * 3 / 4;
            recordingLayout.setLayoutParams(layoutParams);
            ((LinearLayout) recordingPromptView).setGravity(Gravity.CENTER);

        }
    }

    public void startMuteAudio() {
        if (getRenderView() != null) {
            getRenderView().startMute();
        }
    }

    public void startLocalRecording() {
        // Recording requires mounted external storage; otherwise a toast is shown and nothing
        // starts.
        if (!FileUtil.isExternalStorageMounted()) {
            activity.showToast(com.torrelia.pay.R.string.sd_card_not_exist);
            return;
        }
        // Removing first keeps a repeated start from running two counter loops at once.
        mainHandler.removeCallbacks(refreshTimeRunnable);
        mainHandler.post(refreshTimeRunnable);
        localRecording = true;
        boolean jpeg = DeviceManager.getInstance().isJpegStream(deviceId);
        // The file name is a compact timestamp plus "_jpeg" for JPEG streams, e.g.
        // "<timestamp>_jpeg.mp4".
        recordFilePath = FileUtil.getCareSubDir("Care/app_cache/local/video") + "/"
                + DateUtils.getCurrentCompactTimestamp() + (jpeg ? "_jpeg" : "") + ".mp4";
        renderView.startLocalRecord(recordFilePath, new IRecordMP4Listener() {
            @Override
            public void onRecordResult(int result, String fullname) {
                // An empty file name means the recording failed: a toast is shown and
                // finishRecording is posted to the main thread; on success it is called directly
                // and the activity shows the recording prompt.
                if (TextUtils.isEmpty(fullname)) {
                    showToast(com.torrelia.pay.R.string.warnning_save_movie_failed);
                    mainHandler.post(VideoUIHelp.this::finishRecording);
                } else {
                    finishRecording();
                    activity.showRecordPrompt();
                }
            }
        });
        // The activity's runnable stays removed while recording; finishRecording posts it again
        // after 5000 ms.
        mainHandler.removeCallbacks(activity.getRunnable());
        activity.setRecordUI(true);
        setRecordingState(true);
    }

    public void startTalkback() {
        if (getRenderView() != null) {
            getRenderView().startTalk();
        }
    }

    public void capturePicture() {
        boolean saved = false;
        File photo = null;
        FileOutputStream fos = null;
        // The photo path replaces recordFilePath, so shareFile then shares this picture.
        String path = FileUtil.getCareSubDir("Care/app_cache/local/picture").getAbsolutePath() + "/" + DateUtils.getCurrentCompactTimestamp() + ".jpg";
        recordFilePath = path;
        try {
            photo = new File(path);
            fos = new FileOutputStream(photo);
            // A null frame throws inside the try and is handled like any other failure, leaving
            // saved false.
            Bitmap bitmap = renderView.captureVideoImage();
            // JPEG at quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Flush and close run whether or not compression succeeded.
            if (null != fos) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (saved) {
            activity.showCapturePrompt();
        } else {
            activity.showToast(com.torrelia.pay.R.string.warnning_save_photo_failed);
            // On failure, a partly written file is deleted after the toast.
            if (null != photo) {
                if (photo.exists()) {
                    photo.delete();
                }
            }
        }

    }

    public void stopMuteAudio() {
        if (getRenderView() != null) {
            getRenderView().stopMute();
        }
    }

    /**
     * Touches views, so it must run on the main thread. It hides the recording layout, stops and
     * resets the counter, re-posts the activity runnable after 5000 ms, clears the shared flag,
     * stops the SDK recording and resets the record UI.
     */
    public void finishRecording() {
        recordingLayout.setVisibility(View.GONE);
        mainHandler.removeCallbacks(refreshTimeRunnable);
        elapsedMillis = 0;
        mainHandler.postDelayed(activity.getRunnable(), 5000);
        localRecording = false;
        renderView.stopLocalRecord();
        activity.setRecordUI(false);
    }

    public void refreshCameraState(boolean deviceDel) {
        // The camera flag is read for localDeviceData's device and passed negated, so an open
        // camera gives false.
        boolean flag = !ZJViewerSdk.getInstance().newDeviceInstance(localDeviceData.getDeviceID()).getCamInfo().isCameraOpenFlag();
        updateCameraState(flag);
        // The close view is highlighted only when this helper is the activity's current device and
        // the device was not deleted.
        if (!TextUtils.isEmpty(activity.getCurrentDeviceId()) && activity.getCurrentDeviceId().equals(deviceId) && !deviceDel) {
            activity.setDisableViewVisible(true);
            findViewByTag("coloseView").setBackgroundResource(R.drawable.close_select_shape);
        }
    }

    public void stopStreamIfIdle() {
        // Stops only when captureAndStopStream has not already done so, and uses the subclass's
        // getRenderView rather than the field.
        if (!streamStopped) {
            ZJMediaRenderView renderView = getRenderView();
            if (null != renderView) {
                renderView.stopStream();
            }
        }
    }

    public abstract ZJMediaRenderView getRenderView();


    public void stopTalkback() {
        if (getRenderView() != null) {
            getRenderView().stopTalk();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        long currentClickTime = System.currentTimeMillis();
        // On a press on the current tile, other than the close and add buttons, a second event
        // within 200 ms goes full screen. lastClickTime is updated for every event type, so it
        // measures from the first tap's release: press at 1000, release at 1080 and press at 1200
        // gives 120 ms, a double tap.
        if (view.getId() != R.id.colose_video && view.getId() != R.id.added_device_img && action == MotionEvent.ACTION_DOWN
                && !TextUtils.isEmpty(activity.getCurrentDeviceId()) && activity.getCurrentDeviceId().equals(deviceId)) {
            if (currentClickTime - lastClickTime < CLICK_INTERVAL_MS) {
                showConnectFailView(false);
                //全屏
                activity.screenAll(view);
                // Zeroing the time and returning early skips the update at the end, so a third
                // quick tap is not taken as another double tap.
                lastClickTime = 0;
                return false;
            }
            //横屏切换动画
            activity.landscapeViewAnimate();
        }
        // Releases on the current tile route directly, and other events on it fall through; a
        // release on any other tile takes the else branch.
        if (action != MotionEvent.ACTION_UP || (!TextUtils.isEmpty(activity.getCurrentDeviceId()) && activity.getCurrentDeviceId().equals(deviceId))) {
            if (action == MotionEvent.ACTION_UP) {
                handleBottomButtonClick(view);
            }
        } else {
            //判断否在录像
            if (localRecording) {
                if (!TextUtils.isEmpty(activity.getCurrentDeviceId()) && activity.getCurrentDeviceId().equals(deviceId)) {
                    return false;
                }
                //弹出框提示是否停止录像
                recordingPromptView = LayoutInflater.from(activity).inflate(R.layout.recording_video_propmt_layout, null, false);
                // The prompt width follows the screen side that is horizontal: width in portrait
                // and height otherwise.
                if (activity.orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                    adjustRecordingLayout(activity.mDisplayWidth);
                } else {
                    adjustRecordingLayout(activity.mDisplayHeight);
                }
                AlertDialog mAlertDialog = new AlertDialog.Builder(activity, com.torrelia.pay.R.style.dialogNoBg).create();
                mAlertDialog.show();
                recordingPromptView.findViewById(com.torrelia.prompttone.R.id.cancel).setOnClickListener((View v) ->

                        onCancelDialog(mAlertDialog, v));
                recordingPromptView.findViewById(R.id.yes).setOnClickListener((View v) ->
                        onStopRecordConfirmed(view, mAlertDialog, v));
                TextView tipsView = (TextView) recordingPromptView.findViewById(R.id.msg);
                String content = activity.getString(com.torrelia.pay.R.string.device_localrecording_tips);
                String deviceName = "";
                if (!TextUtils.isEmpty(activity.getCurrentDeviceId())) {
                    // The message names the current tile's group, or the default device name when
                    // no device is current.
                    deviceName = activity.getCurrentSelectVideo(activity.getCurrentDeviceId()).groupName;
                } else {
                    deviceName = activity.getString(com.torrelia.pay.R.string.default_new_device_name);
                }
                tipsView.setText(String.format(content, deviceName));
                // The content view and full width are set after show(), once the dialog window
                // exists.
                Window win = mAlertDialog.getWindow();
                win.setContentView(recordingPromptView);
                WindowManager.LayoutParams params = win.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                win.setAttributes(params);
            } else {
                //未在线或4G暂停的是否要打开
                if (!isCurrentDeviceOnline()) {
                    // When the current device is offline, the online marker is highlighted before
                    // switching.
                    findViewByTag("online").setBackgroundResource(R.drawable.device_select_shape);
                }
                //正常打开
                handleBottomButtonClick(view);
            }
        }
        lastClickTime = currentClickTime;
        // Always false, so the event goes on to the view's other handlers.
        return false;
    }

    public ZJMediaRenderView createRenderView() {
        ZJMediaRenderView zjMediaRenderView = new ZJMediaRenderView(activity);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        zjMediaRenderView.setLayoutParams(layoutParams);
        // The view fills its parent.
        zjMediaRenderView.setInterceptEvent(true);
        return zjMediaRenderView;
    }

    public int getStreamIndex(String id) {
        // A stored choice under deviceId plus "one_video_stream" wins. Otherwise a single-stream
        // camera gives 0, and the rest give 1 for non-JPEG and 0 for JPEG, e.g. a two-stream H.264
        // device with nothing stored gives 1.
        int jepgPosition = EasySP.getInstance(BaseApplication.getInstance()).getInt(deviceId + "one_video_stream", -1);
        if (jepgPosition != -1) {
            return jepgPosition;
        }
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamCount() == 1) {
            return 0;
        }
        return !DeviceManager.getInstance().isJpegStream(deviceId) ? 1 : 0;

    }

    public void switchStream(int streamIndex) {
        renderView.switchStream(streamIndex);
    }

    public void shareFile() {
        DensityUtils.shareFile(activity, recordFilePath);
    }

    public void showToast(int msgRes) {
        // Posted to the UI thread so it can be called from the recording callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.getInstance(), msgRes, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void hideCloseRow() {
        activity.showDeviceCloseRl(false);
        activity.setDisableViewVisible(false);
    }

    public Bitmap captureFrame() {
        return renderView.captureVideoImage();
    }

    public DeviceConfig getDeviceConfig(String deviceId) {
        return DeviceConfigCache.getInstance().getDeviceConfig(deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public CameraBean getCameraBean(String deviceId) {
        // Asks the SDK for a new device instance on every call and returns its camera info.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
    }
}
