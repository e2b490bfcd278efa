package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback,TimeLineEventAdapter.OnItemClickListener2,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG;

    /**
     * Message what 1000 triggers updateTimeStamp(); any other what value is ignored.
     */
    private static class PlayHandler extends Handler {
        private TimeLinePlayerView view;

        public PlayHandler(Looper looper,TimeLinePlayerView view) {
            super(looper);
            this.view = new WeakReference<>(view).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    view.updateTimeStamp();
                    break;
            }
        }
    }

    private Animation alpha_in;
    private final int DELAY_MILLIS = 3000;
    private TimeLineView timeLineView;
    private ImageView zoom_iv;
    private RelativeLayout no_video_rl;
    private RelativeLayout play_control_rl;
    private CustomImageView alarm_image_iv;
    private RelativeLayout progressBar_rl;
    private PlayHandler handler;
    private ZJMediaRenderView hmMediaRenderView;
    private int timeLineSpeed = 1;

    private long curTimeStamp;
    private boolean pauseVideo;
    private String curPlayTime;
    private boolean downloading = false;

    private TextView speed_loading_tv;
    private boolean noVideo;
    private ImageView full_screen;
    private boolean isEnlarge = true;
    private LinearLayout calendar_layout;
    private RelativeLayout detail_container_rl;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private String iconPath;
    private int cameraIndex = 0;
    private LinearLayout timeline_download;
    private String downloadStartTime;
    private String downloadEndTime;
    private String smartEndTime;
    private DownloadView download_view;
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private TextView start_download;
    private TextView current_time_tv;
    private LinearLayout control_video_ll;
    private boolean isAutoPlay = true;
    private Context context;
    private String deviceId;
    private int orientationStatus = 1;
    /**
     * TimeLine 为 true ；EventList 为 false *
     */
    private boolean isTimeLine = true;
    private int timeLineMode = 1002;
    private boolean showNavigationBar = false;
    private List<String> calendarInfoList = new ArrayList<>();
    private com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.a);
    private boolean isSpeedPlayVisible = true;
    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();

    /**
     * Auto-hides the play controls. The visibility check keeps the fade from playing again on
     * controls that are already hidden.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == View.VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        }
    };

    private boolean isDownloadImageSuccess = false;

    /**
     * Reloads the time line data, always passing 0.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            getTimeLineData(0);
        }
    };

    public TimeLinePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    @Override
    public void onOldGetIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void onShowProgressDialog() {
        progressDialogs();
    }

    @Override
    public void onTimeLineIconFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                speed_loading_tv.startAnimation(alpha_in);
                speed_loading_tv.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onTimeLineIconLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // No loading hint is shown for any time line mode
                int mode = timeLineMode;
            }
        });
    }

    protected void setDownloadVideoCallback(HMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }

    public void setSpeedPlayVisible(boolean isVisible) {
        this.isSpeedPlayVisible = isVisible;
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {

        }
    };

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            // Set on the callback thread right away. The voice activation and first-frame handling
            // run later, on the handler's looper.
            revFirstFrame = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hmMediaRenderView.activateVoice();
                    recvFirstVideoFrame();
                }
            });
        }
    };

    ZJMediaRenderView.PlayCallback playCallback = new ZJMediaRenderView.PlayCallback() {
        @Override
        public void onPlayState(VODTypeEnum vodTypeEnum, int i) {
            // Only TEARDOWN and CLOSE end playback. Every other state is ignored here.
            if (vodTypeEnum == VODTypeEnum.TEARDOWN || vodTypeEnum == VODTypeEnum.CLOSE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        playEnd();
                    }
                });
            }
        }
    };

    private boolean revFirstFrame;
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(final long timestamp) {
            ZJLog.d("HMTimeLineViewBase", "timestamp = " + timestamp);
            // Non-positive timestamps are dropped, so the shown time and the progress overlay stay
            // as they were.
            if (timestamp <= 0) {
                return;
            }
            // The view is touched only inside the posted runnable. The timestamp is stored there
            // too, so curTimeStamp is written on the handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    if (progressBar_rl.getVisibility() == View.VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    BaseTimeLineView.OnTimeLineScrollListener onScrollListener = new BaseTimeLineView.OnTimeLineScrollListener() {
        @Override
        public void onTouchDown() {
            if (play_control_rl.getVisibility() == View.VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
            if (progressBar_rl.getVisibility() == View.VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
            }
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 21) {
                    // setElevation exists only from API 21, so older devices keep their elevation
                    // when the calendar closes.
                    detail_container_rl.setElevation(ZJUtil.dp2px(TimeLinePlayerView.this.context, context.getResources().getDimension(R.dimen.dp_2)));
                }

            }
            // While choosing a download range, a touch re-anchors the start marker instead of
            // stopping playback.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Speed 1 is a normal stream. Any other speed is a speed play. A touch during
                // speed 101 also clears smartEndTime and drops the speed to 100.
                if(timeLineSpeed == 1){
                    stopStream();
                }else {
                    stopSpeedPlay();
                    if(timeLineSpeed == 101){
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScrollStopped(String time, int offset) {
            if(isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // The label is clamped only when scale positions exist. At or above topPos it shows
            // the time part of latestTime. This needs latestTime in the "date time" form, so
            // "yyyy-MM-dd HH:mm:ss" gives "HH:mm:ss". At or below bottomPos it shows 00:00:00.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (offset <= timeLineView.topPos && timeLineView.latestTime != null) {
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (offset >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }
            curPlayTime = time;
            showImageByTime(time, false);
            // In download mode, the start button is enabled and dark only while checkDownload()
            // passes. Otherwise it is disabled and grey.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                // At speed 1 the stream is restarted at the stopped time. At other speeds, speed
                // play restarts only after an image download has succeeded.
                if (timeLineSpeed == 1) {
                    stopStream();
                    playVideo(time);
                } else {
                    if(isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                }
            }
        }

        @Override
        public void onTimeChanged(String time, int offset) {
            // Only user drags are handled. Programmatic moves, such as scrollTo below, return
            // here.
            if (!timeLineView.isTouch) return;
            // Download and zoom stay disabled while dragging. onScrollStopped enables them again,
            // but download only in time line mode.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: "+"downloadStartTime:"+downloadStartTime+",time:"+time+",diff:"+diff);
                // The download range is limited to 30 minutes from the start time
                if (diff > 30 * 60 * 1000 || diff < -30 * 60 * 1000) {
                    // Past the limit, the end is pinned exactly 30 minutes from the start:
                    // 1,800,000 ms. With a start of 10:00:00 and diff > 0, the end is 09:30:00.
                    // With diff < 0, it is 10:30:00. Both branches give the same offset. The RTL
                    // branch works through epoch milliseconds with NativeClient, the other through
                    // ZJUtil.
                    if (diff > 0) {
                        if(ZJUtil.isRtl()){
                            long smartEndTime = NativeClient.getInstance().dateToStamp(downloadStartTime) - 30 * 60 * 1000;
                            long endPos = smartEndTime;
                            downloadEndTime = NativeClient.getInstance().stampToDate(endPos);
                        }else{
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime,"yyyy-MM-dd HH:mm:ss",-30 * 60 * 1000);
                        }

                    } else {
                        if(ZJUtil.isRtl()){
                            long smartEndTime = NativeClient.getInstance().dateToStamp(downloadStartTime) + 30 * 60 * 1000;
                            long endPos = smartEndTime;
                            downloadEndTime = NativeClient.getInstance().stampToDate(endPos);
                        }else{
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime,"yyyy-MM-dd HH:mm:ss",30*60*1000);
                        }

                    }
                    // Moves the time line back onto the clamped end, so the marker cannot pass the
                    // limit.
                    scrollTo(downloadEndTime);
                    download_view.setDuration(30 * 60 * 1000);
                } else {
                    // Within the limit, the end follows the scroll position. A diff of -600000
                    // gives a duration of 600000 ms, which is 10 minutes.
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                }
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }
    };

    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeChanged(String time) {
            // The next clip is started only when playback is not paused and runs at speed 1. An
            // empty time shows the no-video view instead.
            if (!pauseVideo && timeLineSpeed == 1) {
                stopStream();
                if (null != timeLineView.timeLineVideoList && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(time)) {
                    showNoVideoView();
                } else {
                    curPlayTime = time;
                    showImageByTime(time, false);
                    refreshCurTime(time);
                    playVideo(curPlayTime);
                }
            }
        }
    };

    /**
     * noVideo is set inside the posted runnable. Code that reads it right after calling this
     * method still sees the old value.
     */
    private void showNoVideoView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(VISIBLE);
                alarm_image_iv.setVisibility(View.GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
                control_video_ll.setVisibility(View.GONE);
                full_screen.setVisibility(View.GONE);
                noVideo = true;

            }
        });
    }

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Fish camera images are cropped on the loading thread. Only the view update is
            // posted.
            final Bitmap image = ZJUtil.isFishCamera(deviceId) ? ZJUtil.cropFishBitmap(resource) : resource;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A loaded thumbnail hides the no-video overlay if it is showing.
                    if (no_video_rl.getVisibility() == View.VISIBLE) {
                        no_video_rl.setVisibility(GONE);
                    }
                    alarm_image_iv.setImageBitmap(image);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    };

}
