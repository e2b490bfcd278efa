package com.torrelia.care.viewer.main;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.alibc.DacTimerManager;
import com.torrelia.care.viewer.alibc.LedTimerManager;
import com.torrelia.care.viewer.main.videoModel.ImmersionModeFragment;
import com.torrelia.carepro.resourcesmodule.PhoneUtils;
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager;
import com.torrelia.carepro.tools.AnimatorScaleFixer;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.callback.OpenLightCallBack;
import com.torrelia.framwork.callback.StartRequestCallback;
import com.torrelia.framwork.eventBus.BindEventBus;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.AudioUtils;
import com.torrelia.framwork.utiles.DecimalFormatUtil;
import com.torrelia.framwork.utiles.FileUtil;
import com.torrelia.framwork.utiles.LoadingDialog;
import com.torrelia.framwork.utiles.StringUtils;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
@BindEventBus
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener,
        IFailureLisener, IDeviceCfgUpdateListener {

    /**
     * Static, so one value is shared by every instance. The traffic tip in onWindowFocusChanged
     * shows only while it still equals 5.
     */
    private static int time = 5;
    @ViewById
    TextView open_device_tv;
    @ViewById
    ImageButton sound_imgBtn, ptz_imgBtn, capture_imgBtn, fullScreen_imgBtn,
            record_imgBtn, light_imgBtn;
    @ViewById
    LinearLayout connect_fail_view, quality_btn_ll, device_close_rl;
    public ChangeVideoZoomView change_video_zoom;
    @ViewById
    SwitchCompat device_switch;
    @ViewById
    TextView awaken_device_tv;
    @ViewById
    RelativeLayout double_screen_title_rl, no_dac_view, recording_rl, title_rl;
    @ViewById
    ImageView landscape_record_video, landscape_sound_image, last_image_iv;
    @ViewById
    View light_setting;
    @ViewById
    RecyclerView recycler_view;
    boolean recordResult;

    protected String mDeviceId;
    @ViewById
    public ZJMediaRenderView hmMediaRenderView;
    protected long downTime, startStreamTime;
    private ProgressBar sound_progress;
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    private boolean isHD;
    public boolean isLandRockerShowing;
    ImmersionModeFragment immersionModeFragment;
    public boolean exit;
    protected DeviceBean deviceInfo;
    public boolean showImage = true, playAudio;
    @ViewById
    View disable_view;
    @ViewById
    ProgressBar loading_progressbar;
    double currVideoZoomScale;
    /**
     * Set once onStop has stopped the stream and cleared by startVideo. onStart restarts playback
     * only when it is set.
     */
    public boolean onStop;
    boolean isMeasured = false;
    boolean recording = false;
    boolean gotoSetting = false;
    private boolean isDoubleScreenPlay;
    private boolean isOldDevice;
    public boolean isShared;
    public boolean supportWhiteLamp;
    private IZJViewerIoT izjViewerIoT;
    private TextView land_network_speed;
    private TextView vertical_land_network_speed;
    private ConstraintLayout mDeviceTrafficTips;
    protected int lightInterval;
    private CameraBean mCameraBean;
    LiveHandler mHandler;
    private LoadingDialog mLoadingDialog;
    private RecordTimeRunnable mTimeRunnable;
    protected String sharePath;
    private long currentSecond = 0L;

    @Override
    protected void onStart() {
        AnimatorScaleFixer.fix();
        ZJLog.e(TAG, "onStart");
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        super.onStart();
        sound_progress.setVisibility(View.GONE);
        if (!isLandRockerShowing && PhoneUtils.getInstance().isOppo()) {
            setOrientationPortrait();
        }
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        if (gotoSetting && supportWhiteLamp) {
            gotoSetting = false;
        }
        if (onStop && isDoubleScreenPlay) {
            switchPlayMode(VideoPlayModeSelector.getDevicePlayMode(mDeviceId));
        }
        // The device is woken before the stream restarts, so startVideo runs only inside the
        // success callback.
        if (deviceOpenFlag && onStop) {
            DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                    new StartRequestCallback() {
                        @Override
                        public void onRequestSuccess() {
                            disable_view.setVisibility(View.VISIBLE);
                            startVideo();
                        }
                    });
            getLightInterval();
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        initDeviceView();
    }

    @Override
    protected void onStop() {
        ZJLog.e(TAG, "onStop");
        super.onStop();
        if (recording) {
            stopRecordVideo();
        }
        // The flag stops the stream from being stopped twice until startVideo clears it again.
        if (!onStop) {
            onStop = true;
            hmMediaRenderView.stopStream();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewId = v.getId();
        // Claims the gesture so the parent does not take a drag away from the touched control.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            // ACTION_MASK strips the pointer-index bits so that multi-touch events still match the
            // plain action constants.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
                        stopTalk();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
                        // On the mic buttons a move hands interception back to the parent. If the
                        // parent then takes over, the button receives ACTION_CANCEL, which ends
                        // the talk above.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
            // Returns false so the view's own click and long-click handling still run.
            return false;
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException raised during handling consumes the event instead of
            // propagating.
            return true;
        }
    }

    @Override
    public void onVideoRate(long bytesPerSecond) {
        // Integer division truncates. For example, 1536 B/s shows "1KB/S" and anything under 1024
        // B/s shows "0KB/S".
        land_network_speed.setText(String.valueOf(bytesPerSecond / 1024).concat("KB/S"));
        vertical_land_network_speed.setText(String.valueOf(bytesPerSecond / 1024).concat("KB/S"));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isMeasured) {
            isMeasured = true;
        }
        // 4G设备（非有线）显示流量提示
        if (hasFocus && !is4GDeviceWired()) {
            if (deviceInfo != null && deviceInfo.isSupport4G() && time == 5) {
                // The tip is only switched from GONE, so a tip that is already visible or was
                // dismissed is left alone.
                if (mDeviceTrafficTips != null && mDeviceTrafficTips.getVisibility() == View.GONE) {
                    mDeviceTrafficTips.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private DacTimerManager oldLedTimerManager;
    private LedTimerManager ledTimerManager;

    /**
     * The four openLight methods differ only in duration and code: 1→100, 3→101, 6→102, 10→103.
     * lightInterval changes only on success, and the dialog is dismissed on both outcomes.
     */
    public void openLight1(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 100;
                light_imgBtn.setImageResource(R.drawable.light_one);
            }
        };
        // Old devices go through DacTimerManager and newer ones through LedTimerManager.
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(1, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(1, openLightCallBack);
        }
    }

    public void openLight10(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 103;
                light_imgBtn.setImageResource(R.drawable.light_ten);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(10, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(10, openLightCallBack);
        }
    }

    public void openLight3(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 101;
                light_imgBtn.setImageResource(R.drawable.light_three);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(3, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(3, openLightCallBack);
        }
    }

    public void openLight6(View view) {
        mLoadingDialog.show(this);
        light_setting.setVisibility(View.GONE);
        OpenLightCallBack openLightCallBack = new OpenLightCallBack() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismiss();
                lightInterval = 102;
                light_imgBtn.setImageResource(R.drawable.light_six);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.startInnerLampTimer(6, openLightCallBack);
        } else {
            ledTimerManager.scheduleWhiteLamp(6, openLightCallBack);
        }
    }

    public void reConnect(View view) {
        connect_fail_view.setVisibility(View.GONE);
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                new StartRequestCallback() {
                    @Override
                    public void onRequestSuccess() {
                        startVideo();
                    }
                });
    }

    public void refreshDACRecyclerView() {
        // A null or empty list from the hub shows the empty view.
        List<HubIoTBean> list = izjViewerIoT.getIoTHubInfo().getIoTList();
        if (list != null && list.size() > 0) {
            // Filtering works on the copy in dacInfoList, so the list returned by the hub is not
            // modified.
            dacInfoList.clear();
            dacInfoList.addAll(list);
            // 过滤掉移动侦测以及室内门铃
            Iterator<HubIoTBean> it = dacInfoList.iterator();
            // Iterator.remove avoids the ConcurrentModificationException that a remove during a
            // for-each loop would throw.
            while (it.hasNext()) {
                HubIoTBean bean = it.next();
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION || bean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    it.remove();
                }
            }
            // If every entry was filtered out, the empty view is shown and compareDacInfoList is
            // not called.
            if (dacInfoList.size() > 0) {
                compareDacInfoList(dacInfoList);
                no_dac_view.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                no_dac_view.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            no_dac_view.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    public boolean deviceOpenFlag;

    public boolean refreshDeviceCloseView(View device_close_rl, SwitchCompat device_switch, View open_device_tv) {
        // Stores the camera's open state in deviceOpenFlag, which onStart reads.
        deviceOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
        ZJLog.i(TAG, "deviceOpenFlag:" + deviceOpenFlag);
        if (deviceOpenFlag) {
            device_close_rl.setVisibility(View.GONE);
        } else {
            device_close_rl.setVisibility(View.VISIBLE);
            if (disable_view != null) {
                disable_view.setVisibility(View.VISIBLE);
            }
            // Shared users cannot reopen the device, so the switch and its label are hidden.
            if (isShared) {
                device_switch.setVisibility(View.GONE);
                open_device_tv.setVisibility(View.GONE);
            } else {
                // The check is reset before the listener is attached, so this reset never reaches
                // the new listener. Each call replaces the previous listener.
                device_switch.setChecked(false);
                device_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                        int viewId = cb.getId();
                        // Only a change made by the user's touch acts. Programmatic setChecked
                        // calls are ignored.
                        if (!cb.isPressed()) {
                            return;
                        }

                        switch (viewId) {
                            case R.id.device_switch:
                                // Only switching on does anything; switching off is ignored here.
                                if (isChecked) {
                                    DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, false,
                                            new StartRequestCallback() {
                                                @Override
                                                public void onRequestSuccess() {
                                                    immersionModeFragment.restartVideo();
                                                    changeDeviceOpenFlag();
                                                }
                                            });
                                }
                                break;
                        }
                    }
                });
            }
        }
        return deviceOpenFlag;
    }

    @Background
    void release() {
        ThreadPoolManager.Companion.getInstance().getExecutor().execute(this::releaseInExecutor);
        if (hmMediaRenderView != null) {
            // The stream is stopped before the view is destroyed.
            hmMediaRenderView.stopStream();
            hmMediaRenderView.destroy();
        }
    }

    public void setChangeVideoZoom() {
        if(mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            // Rounds to one decimal place. For example, an electronic zoom of 2.36 is formatted as
            // "2.4" and parsed to 2.4f.
            change_video_zoom.setZoom(Float.parseFloat(new DecimalFormat("#.#").format(hmMediaRenderView.getElectronicZoom())));
        } else if (DeviceManager.getInstance().getLensCount(mDeviceId) == 1 || mCameraBean.getZoomType() == 1) {
            // Zoom type 1 reaches this branch but sets nothing. Only single-lens cameras with
            // another zoom type show currVideoZoomScale.
            boolean isDirect = mCameraBean.getZoomType() == 1;
            if (!isDirect) {
                String scale = DecimalFormatUtil.getInstance().format(currVideoZoomScale);
                change_video_zoom.setZoom(Float.parseFloat(scale));
            }
        }
    }

    void setGone() {
        if (sound_progress != null) {
            sound_progress.setVisibility(View.GONE);
        }
        if (quality_btn_ll != null) {
            quality_btn_ll.setVisibility(View.GONE);
        }
    }

    protected void showWaitDlg() {
        // The last captured frame is shown only the first time this is called; showImage is
        // consumed here.
        if (showImage) {
            showImage = false;
            last_image_iv.setVisibility(View.VISIBLE);
        }
        disable_view.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.VISIBLE);

        if (DeviceManager.getInstance().canAwake(mDeviceId)) {
            awaken_device_tv.setVisibility(View.VISIBLE);
        }
    }

    public void soundOfforOn() {
        if (playAudio) {
            playAudio = false;
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
            hmMediaRenderView.startMute();
        } else {
            playAudio = true;
            sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
            hmMediaRenderView.stopMute();
            // Audio focus is requested only when unmuting.
            AudioUtils.requestAudioFocus2(this, null);
        }
    }

    /**
     * 开始本地录像
     */
    public void startRecordVideo() {
        if (FileUtil.isExternalStorageMounted()) {
            // Removing the runnable before posting keeps only one timer tick queued.
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
            recording = true;
            recordResult = false;
            boolean jpegRecord = DeviceManager.getInstance().isJpegStream(mDeviceId);
            // The file name is a timestamp plus "_jpeg" for JPEG streams, for example
            // "<timestamp>_jpeg.mp4".
            sharePath = FileUtil.getCareSubDir("Care/app_cache/local/video") + "/" + DateUtils.getCurrentCompactTimestamp() + (jpegRecord ? "_jpeg" : "") + ".mp4";
            hmMediaRenderView.startLocalRecord(sharePath, new IRecordMP4Listener() {
                @Override
                public void onRecordResult(int state, String filePath) {
                    // Results that arrive after the activity is closing are dropped.
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // An empty path only shows the failure toast.
                    if (TextUtils.isEmpty(filePath)) {
                        showToast(R.string.warnning_save_movie_failed);
                        return;
                    }
                    stopRecordVideo();
                    showRecordPrompt();
                    if (immersionModeFragment != null) {
                        immersionModeFragment.showRecordPrompt();
                    }
                }
            });
            // Cancels the 5000 ms runnable posted by stopRecordVideo while a recording is running.
            mHandler.removeCallbacks(runnable);
            record_imgBtn.setImageResource(R.drawable.recording_on_select);
            landscape_record_video.setImageResource(R.drawable.land_record_on_selector);
            recording_rl.setVisibility(View.VISIBLE);
        } else {
            showToast(R.string.sd_card_not_exist);
        }
    }

    public void startTalk() {
        sound_imgBtn.setClickable(false);
        ptz_imgBtn.setClickable(false);
        fullScreen_imgBtn.setClickable(false);
        capture_imgBtn.setClickable(false);
        record_imgBtn.setClickable(false);
        // Saved so stopTalk can warn about a press shorter than 500 ms.
        downTime = System.currentTimeMillis();
        sound_progress.setVisibility(View.VISIBLE);
        VoicePlayAbilityEnum voicePlayAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        ZJLog.e(TAG, "voicePlayAbility:" + voicePlayAbility);
        // Playback is muted whenever the device is not fully duplex by either check. playAudio is
        // not changed here.
        if (!StringUtils.supportsDuplex(mDeviceId) || voicePlayAbility != VoicePlayAbilityEnum.DUPLEX) {
            // 半双工设备
            hmMediaRenderView.startMute();
            sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
            landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
        }
        hmMediaRenderView.startTalk();
    }

    protected void startVideo() {
        if (exit) {
            return;
        }
        // Clearing the flag lets the next onStop stop this stream.
        onStop = false;
        startStreamTime = System.currentTimeMillis();
        record_imgBtn.setImageResource(R.drawable.recording_off_selector);
        int i = getStreamIndex();
        // Stream index 0 is the non-HD stream; any other index is treated as HD.
        isHD = i != 0;
        hmMediaRenderView.startRealTimeStream(i, this);
        setVideoStreamUI(true, isHD);
    }

    public void stopRecordVideo() {
        recording_rl.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeRunnable);
        // Resets the elapsed recording time for the next recording.
        currentSecond = 0;
        // The same runnable that startRecordVideo cancels is posted again here, 5000 ms later.
        mHandler.postDelayed(runnable, 5000);
        recording = false;
        hmMediaRenderView.stopLocalRecord();
        record_imgBtn.setImageResource(R.drawable.recording_off_selector);
        landscape_record_video.setImageResource(R.drawable.land_record_off_selector);
    }

    public void stopTalk() {
        sound_imgBtn.setClickable(true);
        ptz_imgBtn.setClickable(true);
        fullScreen_imgBtn.setClickable(true);
        capture_imgBtn.setClickable(true);
        record_imgBtn.setClickable(true);

        // Orientation is unlocked only while one of the title bars is visible.
        if (title_rl.getVisibility() != View.GONE || double_screen_title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // For example, releasing after 300 ms shows the too-short warning, but touchUp still runs.
        if (System.currentTimeMillis() - downTime < 500) {
            showToast(R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

}
