/*
 * Plays a live stream from the device whose id arrives in the intent, with talk, mute, snapshot
 * and close controls. onCreate sets the weak-notice flag, looks up the device, builds the views
 * and starts the stream. onFirstVideoFrameShow then records the loading time, starts the
 * chronometer and makes the controls clickable. Closing goes through stopStream, which resets the
 * NotificationManager flags, stops and destroys the render view and finishes. The close button
 * calls it directly and sets isFinishClick; otherwise onDestroy calls it, and onStop finishes the
 * activity, so the stream ends whenever the screen is left.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.carepro.tools.DateUtils;
import com.torrelia.framwork.manager.ChargeManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.UmengManager;
import com.torrelia.framwork.utiles.NetWorkUtil;
import com.torrelia.framwork.utiles.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

public class PushRealTimeVideoActivity extends BaseActivity implements ZJMediaRenderView.FirstVideoFrameShowCallback {


    private ImageView capture_iv;
    private ImageView talk_iv;
    private ImageView mute_iv;
    private ImageView human_detect_iv;
    private TextView device_name_tv;
    private Chronometer chronometer;
    private ZJMediaRenderView hmMediaRenderView;
    private ProgressBar loading_progressbar;
    private Handler handler = new Handler(Looper.getMainLooper());
    private long startStreamTime; // 开启直播开始时间
    private long enterTime;
    /**
     * Milliseconds from startStreamTime to the first frame; it stays 0 if no frame arrives, which
     * the report buckets as "≤1s".
     */
    private long loadingDuration;
    private HubIoTBean mMotionDacInfo;
    /**
     * True pairs with stopMute() and the sound-on icon, false with startMute() and the sound-off
     * icon; the mute button and stopTalk both follow this pairing.
     */
    private boolean isMuted;
    private RelativeLayout stop_stream_view;
    private DeviceBean mDeviceInfo;
    private String deviceId;
    // 用于启动后直接进入首页
    private int state;
    private boolean oldSDKVersion;
    private boolean fishEyeCamera;
    /**
     * Set by the close button so onDestroy does not run stopStream a second time.
     */
    private boolean isFinishClick;
    /**
     * True between ACTION_DOWN and ACTION_UP or CANCEL; the permission callback checks it before
     * starting talk.
     */
    private boolean talkPressed;
    private IZJViewerDevice izjViewerDevice;
    private IZJViewerIoT izjViewerIoT;

    /**
     * 点击拍照
     */
    private void capture() {
        // The file name is the compact current timestamp plus ".jpg", under the Care picture cache
        // directory.
        String filepath = FileUtil.getCareSubDir("Care/app_cache/local/picture").getAbsolutePath() + "/" + DateUtils.getCurrentCompactTimestamp() + ".jpg";
        boolean save = false;
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(new File(filepath));
            // If captureVideoImage returns null, this line throws, the exception is caught and the
            // failure toast is shown; JPEG quality 100 is the maximum.
            hmMediaRenderView.captureVideoImage().compress(Bitmap.CompressFormat.JPEG, 100, output);
            save = true;
        } catch (final Exception localIOException) {
            localIOException.printStackTrace();
        } finally {
            // Flush and close run whether or not compression succeeded; their own failures are
            // only printed and do not change save.
            if (null != output) {
                try {
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (save) {
            showToast(R.string.client_save_video_suc_tips);
        } else {
            showToast(R.string.warnning_save_photo_failed);
        }

    }

    /**
     * Returns 0 when the camera reports a single stream or is fisheye, and 1 otherwise; for
     * example, a two-stream non-fisheye camera gets index 1.
     */
    private int getStreamIndex() {
        IZJViewerDevice camer = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        if (camer.getCamInfo().getStreamCount() == 1) { // 只有高清
            return 0;
        }
        if (fishEyeCamera) { // 如果是鱼眼
            return 0;
        }
        return 1;
    }


    /**
     * 设置控件事件（对讲、静音、拍照、关闭）
     */
    private void initEvent() {
        talk_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event to the view. ACTION_UP only arrives here if the
                // view consumes ACTION_DOWN, which depends on it being clickable, so talk starts
                // only while it is.
                if (!v.isClickable()) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Talk starts only after RECORD_AUDIO is granted, and voice is activated
                        // before startTalk(). A grant that comes after the press ended (the
                        // permission dialog cancels it) starts no talk.
                        talkPressed = true;
                        requestPermission(Manifest.permission.RECORD_AUDIO,
                                getString(R.string.audio_permission_propmt), () -> {
                                    if (!talkPressed) {
                                        return;
                                    }
                                    hmMediaRenderView.activateVoice();
                                    startTalk();
                                });
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        talkPressed = false;
                        stopTalk();
                        break;
                }
                return false;
            }
        });
        human_detect_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mute_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMuted) {
                    isMuted = false;
                    hmMediaRenderView.startMute();
                    mute_iv.setImageResource(R.drawable.push_sound_off_selector);
                } else {
                    isMuted = true;
                    hmMediaRenderView.stopMute();
                    mute_iv.setImageResource(R.drawable.push_sound_on_selector);
                }
            }
        });
        capture_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capture();
            }
        });
        // The event is reported before teardown because the report reads loadingDuration,
        // enterTime and mDeviceInfo; isFinishClick is set before stopStream so the onDestroy after
        // finish skips a second stopStream.
        stop_stream_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLiveVideoEvent();
                isFinishClick = true;
                stopStream();
            }
        });
    }


    /**
     * A fisheye camera gets the SideHemisphereCamber VR mode and others get none; startStreamTime
     * is taken after the stream request, so loadingDuration runs from there to the first frame.
     */
    private void initHmGLMediaView() {
        VRMode vrMode = VRMode.None;
        if (fishEyeCamera) {
            vrMode = VRMode.SideHemisphereCamber;
        }
        //开始加载视频
        hmMediaRenderView.initStream(deviceId, vrMode, null, this, null);
        hmMediaRenderView.startRealTimeStream(getStreamIndex(), null);
        hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        startStreamTime = System.currentTimeMillis();
    }


    private void initView() {
        // state is -1 when the intent has no "state" extra; stopStream returns to the main
        // activity only for values of 0 or more.
        state = getIntent().getIntExtra("state", -1);
        device_name_tv = (TextView) findViewById(R.id.device_name_tv);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        loading_progressbar = (ProgressBar) findViewById(R.id.loading_progressbar);
        stop_stream_view = (RelativeLayout) findViewById(R.id.stop_stream_view);
        human_detect_iv = (ImageView) findViewById(R.id.human_detect_iv);
        mute_iv = (ImageView) findViewById(R.id.mute_iv);
        talk_iv = (ImageView) findViewById(R.id.talk_iv);
        capture_iv = (ImageView) findViewById(R.id.capture_iv);
        mute_iv.setClickable(false);
        talk_iv.setClickable(false);
        capture_iv.setClickable(false);
        // deviceId must already be set by onCreate; an empty or null name falls back to the
        // default device name string.
        String deviceName = DeviceManager.getInstance().getDeviceName2(deviceId);
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);

        hmMediaRenderView = (ZJMediaRenderView) findViewById(R.id.hmMediaRenderView);
        initEvent();
    }

    /**
     * 埋点友盟上报
     */
    private void onLiveVideoEvent() {
        // Package ids 3, 2 and 1 map to the three tier labels; any other id reports "无".
        int type = ChargeManager.getInstance().getCurChargePackageId(this, deviceId);
        String value = "无";
        if (type == 3) {
            value = "高级";
        } else if (type == 2) {
            value = "标准";
        } else if (type == 1) {
            value = "基础";
        }
        long date = System.currentTimeMillis();
        boolean wifiActive = NetWorkUtil.isWifiActive();

        // Integer division truncates the milliseconds, so 1999 ms gives 1 and "≤1s", 5999 ms gives
        // 5 and "1~5s", and 10999 ms gives 10 and "5~10s"; 11 s or more reports "超时".
        long second = loadingDuration / 1000;
        String time;
        if (second <= 1) {
            time = "≤1s";
        } else if (second > 1 && second <= 5) {
            time = "1~5s";
        } else if (second > 5 && second <= 10) {
            time = "5~10s";
        } else {
            time = "超时";
        }
        // The start and end hours come from enterTime and the current time; if no frame arrived,
        // enterTime is still 0.
        UmengManager.reportLiveVideoEvent(this, "被动打开", time, mDeviceInfo.getDeviceName(), value, DateUtils.formatTime(enterTime, "HH"), DateUtils.formatTime(date, "HH"), false, wifiActive, false);
    }


    /**
     * While talking, the mute button gets the talk icon and is not clickable, and startMute runs
     * before startTalk; stopTalk undoes both.
     */
    private void startTalk() {
        mute_iv.setImageResource(R.drawable.push_talk_mute);
        mute_iv.setClickable(false);
        hmMediaRenderView.startMute();
        hmMediaRenderView.startTalk();
    }

    private void stopStream() {
        // Reverses the full-screen-alert off set in onResume and the weak-notice on set in
        // onCreate before the view is torn down.
        NotificationManager.getInstance().setFullScreenAlert(true);
        NotificationManager.getInstance().setWeakNotice(false);
        chronometer.stop();
        hmMediaRenderView.stopStream();
        hmMediaRenderView.destroy();
        // state comes from the intent and defaults to -1 (onStop sets it when the screen is left
        // for another app); a non-negative value also returns to the main activity.
        if (state >= 0) {
            backToMainActivity();
            finish();
        } else {
            finish();
        }
        // Applied after finish so the closing screen fades out.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);

    }

    private void stopTalk() {
        // Restores the audio state from isMuted, since startTalk forced startMute, and makes the
        // mute button clickable again.
        hmMediaRenderView.stopTalk();
        if (isMuted) {
            hmMediaRenderView.stopMute();
            mute_iv.setImageResource(R.drawable.push_sound_on_selector);
        } else {
            hmMediaRenderView.startMute();
            mute_iv.setImageResource(R.drawable.push_sound_off_selector);
        }
        mute_iv.setClickable(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //设置无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.real_time_layout);
        ViewerSdkHelper.getInstance(CareViewerApplication.getInstance());
        NotificationManager.getInstance().setWeakNotice(true);
        // deviceId must be read before the SDK instances and initView use it; a missing extra
        // gives null.
        deviceId = getIntent().getStringExtra("deviceId");
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(deviceId);
        izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        mDeviceInfo = izjViewerDevice.getDeviceInfo();
        mMotionDacInfo = izjViewerIoT.getIoTHubInfo().getHubIotBean(AIIoTTypeEnum.MOTION);
        initView();
        // Runs after initView because it uses hmMediaRenderView, which initView looks up.
        initHmGLMediaView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers every exit except the close button, including the finish called from onStop.
        if (!isFinishClick) {
            stopStream();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen alerts stay off while this screen is in front; stopStream turns them back
        // on.
        NotificationManager.getInstance().setFullScreenAlert(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen finishes the activity, which ends the stream through onDestroy. Left
        // for another app or Home, it does not bring the main activity back to the front.
        if (!isFinishing()) {
            state = -1;
        }
        // Finishing here also leads to onDestroy, which stops the stream.
        finish();
    }

    /**
     * 首帧回调
     */
    @Override
    public void onFirstVideoFrameShow() {
        // Posted to the main-looper handler so the view and chronometer changes run on the UI
        // thread, whatever thread delivers the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                enterTime = System.currentTimeMillis();
                loadingDuration = System.currentTimeMillis() - startStreamTime;
                loading_progressbar.setVisibility(View.GONE);
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                // activateVoice followed by startMute matches the initial false isMuted; the
                // chronometer base was set to now, so it counts from the first frame.
                hmMediaRenderView.activateVoice();
                hmMediaRenderView.startMute();
                mute_iv.setClickable(true);
                talk_iv.setClickable(true);
                capture_iv.setClickable(true);
            }
        });
    }
}
