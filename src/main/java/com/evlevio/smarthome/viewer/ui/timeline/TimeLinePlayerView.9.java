package com.evlevio.smarthome.viewer.ui.timeline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player view that ties the render view, the scrollable timeline, the event list and the download
 * range together; callbacks from the player and from Glide post their view work through handler.
 */
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private final static String TAG = TimeLinePlayerView.class.getSimpleName();
    private final int DELAY_MILLIS = 3000;

    private Context context;
    private CustomImageView alarm_image_iv;
    private Animation alpha_in;
    private ZJMediaRenderView hmMediaRenderView;
    private RelativeLayout progressBar_rl, no_video_rl;
    private RelativeLayout play_control_rl;
    private TextView current_time_tv;
    private RelativeLayout detail_container_rl;
    private LinearLayout calendar_layout;
    private LinearLayout control_video_ll;
    private LinearLayout timeline_download;
    private TimeLineView timeLineView;
    private PlayHandler handler;
    private long curTimeStamp;
    private boolean revFirstFrame;

    private int timeLineMode = 1002;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private int cameraIndex = 0;
    private boolean isAutoPlay = true;
    private boolean isEnlarge = true;
    private int orientationStatus = 1;
    private boolean isTimeLine = true;//时光轴 true 事件点 false
    private boolean downloading = false;
    private boolean showNavigationBar = false;
    private int timeLineSpeed = 1;
    private List<String> calendarInfoList = new ArrayList<>();
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a);
    private boolean isSpeedPlayVisible = true;//倍速按钮是否可见
    private Boolean isNotEventList = false;
    private boolean isDownloadVisible = true;//下载按钮是否可见
    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {
        }
    };
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            // Set in the callback itself, before the posted work runs, so the flag flips before
            // voice is activated.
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
        public void onPlayState(VODTypeEnum vodType, int performance) {
            // Only TEARDOWN and CLOSE end playback here; every other state and the performance
            // value are ignored.
            if (vodType == VODTypeEnum.TEARDOWN || vodType == VODTypeEnum.CLOSE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        playEnd();
                    }
                });
            }
        }
    };
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(final long timestamp) {
            ZJLog.d("HMTimeLineViewBase", "timestamp = " + timestamp);
            // Zero or negative timestamps are dropped, so curTimeStamp and the clock text only
            // move forward on real values.
            if (timestamp <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();

                    // The first valid timestamp fades out the loading overlay; later ones find it
                    // already gone.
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
                // setElevation exists only from API 21, so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            // While a download range is being picked, touching the timeline only moves the start
            // marker and leaves playback alone.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Speed 1 is a normal stream; any other speed means speed play, which is stopped
                // instead.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    // Speed 101 is turned back to 100 and smartEndTime is cleared on touch.
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onScrollStopped(String time, int position) {
            // The download button is re-enabled only in timeline mode, not in event-point mode.
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            // At or above topPos the label shows the time part of latestTime, which must hold a
            // space or split(" ")[1] throws. At or below bottomPos the label shows midnight.
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (position <= timeLineView.topPos && timeLineView.latestTime != null) {
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (position >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }
            curPlayTime = time;
            showImageByTime(time, false);
            // In download mode the start button is enabled only when checkDownload() passes, and
            // no stream is started.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed == 1) {
                    stopStream();
                    playVideo(time);
                } else {
                    // Speed play restarts only after its images have loaded successfully.
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTimeChanged(String time, int position) {
            if (!timeLineView.isTouch) {//防止外界调用干扰正常逻辑
                return;
            }
            // Download and zoom stay disabled while dragging and come back in onScrollStopped.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                // 1800000 ms is 30 minutes. Dragging 45 minutes away clamps the end to 30 minutes
                // from the start.
                long diff = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diff);
                // the download range is limited to 30 minutes either way
                if (diff <= 1800000L && diff >= -1800000L) {
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diff));
                } else {
                    // A positive diff is clamped to 30 minutes before the start and a negative one
                    // to 30 minutes after it. RTL layouts do the same arithmetic through
                    // NativeClient stamps.
                    if (diff > 0) {
                        if (ZJUtil.isRtl()) {
                            long stamp = NativeClient.getInstance().dateToStamp(downloadStartTime);
                            downloadEndTime = NativeClient.getInstance().stampToDate(stamp - 1800000L);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1800000L);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            long stamp = NativeClient.getInstance().dateToStamp(downloadStartTime);
                            downloadEndTime = NativeClient.getInstance().stampToDate(stamp + 1800000L);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1800000L);
                        }
                    }
                    // Pulls the timeline back to the clamped end so the marker and the view agree.
                    scrollTo(downloadEndTime);
                    download_view.setDuration(1800000L);
                }
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }
    };
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeChanged(String time) {
            if (pauseVideo) {//防抖处理，如果是暂停状态则不播放中间时间视频
                return;
            }
            // Only normal speed follows the play head; speed play keeps its own schedule.
            if (timeLineSpeed != 1) {
                return;
            }
            // The old stream is stopped before either branch, so an empty time leaves nothing
            // playing.
            stopStream();
            if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                control_video_ll.setVisibility(View.VISIBLE);
            }
            // An empty time means no recording at the play head.
            if (TextUtils.isEmpty(time)) {
                showNoVideoView();
            } else {
                curPlayTime = time;
                showImageByTime(time, false);
                refreshCurTime(time);
                playVideo(time);
            }
        }
    };

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Fisheye frames are cropped on Glide's callback thread; only setting the bitmap is
            // posted.
            final Bitmap image = ZJUtil.isFishCamera(deviceId) ? ZJUtil.cropFishBitmap(resource) : resource;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == View.VISIBLE) {
                        no_video_rl.setVisibility(View.GONE);
                    }
                    alarm_image_iv.setImageBitmap(image);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };
    private String smartEndTime;
    private String downloadStartTime;
    private String downloadEndTime;

    /**
     * Fades out the control bar and does nothing if it is already hidden.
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
    private boolean pauseVideo;
    private String curPlayTime;
    private DownloadView download_view;
    private boolean isDownloadImageSuccess = false;
    private TextView start_download;
    private ImageView zoom_iv;
    /**
     * Reloads timeline data by calling getTimeLineData with 0.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            getTimeLineData(0);
        }
    };
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();
    private String deviceId;


    public TimeLinePlayerView(Context context, String deviceId) {
        super(context);
        // deviceId is set before init(context), so init and the Glide target see the right device.
        this.deviceId = deviceId;
        init(context);
    }
}
