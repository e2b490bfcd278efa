package com.evlevio.smarthome.viewer.ui.timeline;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.google.gson.reflect.TypeToken;
import calendar.CalendarDateHelper;
import app.util.JsonUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Timeline playback view: video player, timeline scrolling, event filters and clip download.
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback,
        TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private static final String TAG;

    private Context context;
    private TimeLineView timeLineView;
    private ZJMediaRenderView hmMediaRenderView;
    private RelativeLayout progressBar_rl;
    private RelativeLayout detail_container_rl;
    private RelativeLayout no_video_rl;
    private LinearLayout calendar_layout;
    private TextView current_day_tv;
    private String currentDate;
    private TextView current_time_tv;
    private PlayHandler handler;
    private Animation alpha_in;
    private RelativeLayout play_control_rl;
    private ImageView zoom_iv;
    private boolean isEnlarge = true;
    private boolean downloading = false;
    private String downloadStartTime;//下载(时间轴、截取等等)任务开始时间
    private String downloadEndTime;//下载(时间轴、截取等等)任务结束时间
    private String smartEndTime;
    private String curPlayTime;//当前的回放时间
    private List<ChargePackageBean> chargePackageList;
    private TimeLineEventAdapter eventRecyclerAdapter;//事件列表
    private boolean isDownloadImageSuccess = false;
    private boolean isTimeLine = true;

    private List<EventFilterBean> timeLineEventFilterBeans;//保持的最新筛选事件列表
    private boolean needCheckFilter;
    private boolean checkFiltered;

    private long curTimeStamp;
    private DownloadView download_view;
    private String mGivenTime;
    private TextView start_download;
    private LinearLayout timeline_download;
    private LinearLayout timeline_speed;
    private int timeLineMode = 1002;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private int cameraIndex = 0;
    private boolean isAutoPlay = true;
    private int orientationStatus = 1;
    private boolean showNavigationBar = false;
    private int timeLineSpeed = 1;
    private List<String> calendarInfoList = new ArrayList<>();
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a);
    private Boolean isNotEventList = Boolean.FALSE;
    private String deviceId;

    /**
     * Resets the view for a device: works out the displayed day, loads timeline data (waiting for
     * the charge package except in mode 1002) and restores the filter saved for this device.
     */
    protected void startTimeLine(String deviceId, String startTime, int timelineMode, int timeLineType) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + deviceId + ",startTime:" + startTime + ",timeLineMode:" + timelineMode + ",eventType:" + timeLineType);
        onShowProgressDialog();
        this.deviceId = deviceId;
        this.mGivenTime = startTime;
        this.timeLineMode = timelineMode;
        // A type of 0 keeps the event type the timeline already shows.
        if (timeLineType != 0) {
            timeLineView.setShowEventType(timeLineType);
        }
        // With no given time the current day is shown. RTL builds it by hand with zero padding, so
        // month 3, day 7 become "03" and "07".
        if (TextUtils.isEmpty(mGivenTime)) {
            if (ZJUtil.isRtl()) {
                CalendarDateHelper calendarDateHelper = new CalendarDateHelper(new Date());
                int y = calendarDateHelper.getYear();
                int m = calendarDateHelper.getMonth();
                int d = calendarDateHelper.getDay();
                String ms = m < 10 ? "0" + m : "" + m;
                String ds = d < 10 ? "0" + d : "" + d;
                currentDate = y + "-" + ms + "-" + ds;
            } else {
                currentDate = ZJUtil.date2String("yyyy-MM-dd");
            }
        } else {
            // A given time is expected as "yyyy-MM-dd HH:mm:ss"; only its date part is kept.
            if (ZJUtil.isRtl()) {
                try {
                    currentDate = mGivenTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                currentDate = ZJUtil.dateString2dateString(mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
        }
        // The speed control appears only when speed play is supported and the view is in timeline
        // mode.
        if (isSupportSpeed() && isTimeLine) {
            timeline_speed.setVisibility(VISIBLE);
        } else {
            timeline_speed.setVisibility(GONE);
        }
        current_day_tv.setText(currentDate);
        eventRecyclerAdapter.setDevice(deviceId, timelineMode);
        initHmGLMediaView();
        // Mode 1002 loads at once with 0 storage days; the package list is only cached and never
        // delays the timeline.
        if (timelineMode == 1002) {
            getTimeLineData(0);
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> packageBeanList, int mealEnable) {
                    chargePackageList = packageBeanList;
                    ZJLog.d("HMTimeLineViewBase", "chargePackageList = " + (packageBeanList != null ? packageBeanList.size() : -1));
                }

                @Override
                public void onError(int code) {
                    ZJLog.d("HMTimeLineViewBase", "errorCode = " + code);
                }
            });
        } else {
            // Fall back to loading without storage days if the package query takes too long
            handler.postDelayed(chargeRunnable, 5000);
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onError(int code) {
                    handler.removeCallbacks(chargeRunnable);
                    getTimeLineData(0);
                    ZJLog.d("HMTimeLineViewBase", "errorCode = " + code);
                }

                @Override
                public void onSuccess(List<ChargePackageBean> packageBeanList, int mealEnable) {
                    chargePackageList = packageBeanList;
                    handler.removeCallbacks(chargeRunnable);
                    getTimeLineData(getChargeStorageDay(packageBeanList));
                    ZJLog.d("HMTimeLineViewBase", "chargePackageList = " + (packageBeanList != null ? packageBeanList.size() : -1));
                }
            });
        }
        //获取手机保存的
        String local = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE).getString("check_filter_event", "");
        if (!TextUtils.isEmpty(local)) {
            timeLineEventFilterBeans = JsonUtil.fromJsonList(local, new TypeToken<ArrayList<EventFilterBean>>() {
            }.getType());
        }
        initEventFilterLayout();
        initSelectEventFilterLayout();
        // Makes the saved filter be checked again against the newly loaded data.
        needCheckFilter = true;
        checkFiltered = false;
    }

    protected void stopStream() {
        // Cleared so the first frame of the next stream is detected again.
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
        // Stopping playback lets the timeline resume its downloads.
        timeLineView.resumeDownload();
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {
        }
    };

    // 是否显示倍速播放
    private boolean isSpeedPlayVisible = true;
    // 是否显示下载功能
    private boolean isDownloadVisible = true;

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            // The flag is set straight away; voice activation and UI updates are posted through
            // handler.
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
        public void onPlayState(VODTypeEnum type, int errorCode) {
            // Only TEARDOWN and CLOSE end playback; every other state is ignored.
            if (type == VODTypeEnum.TEARDOWN || type == VODTypeEnum.CLOSE) {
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
        public void onTimeStampChanged(long timestamp) {
            ZJLog.d("HMTimeLineViewBase", "timestamp = " + timestamp);
            // Non-positive timestamps are dropped so the shown time is never reset to zero.
            if (timestamp <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = timestamp;
                    updateTimeStamp();
                    // The first valid timestamp also hides the loading overlay.
                    if (progressBar_rl.getVisibility() == View.VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    public TimeLinePlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private CustomImageView alarm_image_iv;
    BaseTimeLineView.OnTimeLineScrollListener onScrollListener = new BaseTimeLineView.OnTimeLineScrollListener() {

        @Override
        public void onTimeChanged(String time, int timeStamp) {
            // Only drags by the user react; scrolls started in code are ignored here.
            if (!timeLineView.isTouch) {
                return;
            }
            // Download and zoom stay disabled while dragging and are re-enabled in
            // onScrollStopped, download only in timeline mode.
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                long diffTime = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + diffTime);
                // A download clip is limited to 30 minutes from its start time
                if (diffTime > 30 * 60 * 1000 || diffTime < -30 * 60 * 1000) {
                    // A positive diff puts the clamped end 30 minutes before the start and a
                    // negative one 30 minutes after, so the clip keeps the side the user dragged
                    // to.
                    if (diffTime > 0) {
                        if (ZJUtil.isRtl()) {
                            // RTL layouts go through NativeClient timestamps instead of
                            // formatted-string arithmetic, the same split used when building
                            // currentDate.
                            long stamp = NativeClient.getInstance().dateToStamp(downloadStartTime) - 30 * 60 * 1000;
                            downloadEndTime = NativeClient.getInstance().stampToDate(stamp);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -30 * 60 * 1000L);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            long stamp = NativeClient.getInstance().dateToStamp(downloadStartTime) + 30 * 60 * 1000;
                            downloadEndTime = NativeClient.getInstance().stampToDate(stamp);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 30 * 60 * 1000L);
                        }
                    }
                    scrollTo(downloadEndTime);
                    download_view.setDuration(30 * 60 * 1000L);
                } else {
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(diffTime));
                }
                // The end marker is repositioned after any clamping, so it never sits past the
                // 30-minute limit.
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }
        }

        @Override
        public void onScrollStopped(String time, int scrollPos) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                // Past the top the time part of latestTime is shown, past the bottom midnight;
                // this applies only once scale positions exist.
                if (scrollPos <= timeLineView.topPos && timeLineView.latestTime != null) {
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (scrollPos >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }
            curPlayTime = time;
            showImageByTime(time, false);
            // While downloading, the start button is enabled only when checkDownload passes.
            // Otherwise a stopped scroll restarts playback at the new time.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                if (timeLineSpeed != 1) {
                    // Speed play restarts only once the image for this time has loaded.
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                } else {
                    stopStream();
                    playVideo(time);
                }
            }
        }

        @Override
        public void onTouchDown() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
            if (progressBar_rl.getVisibility() == VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
            }
            if (calendar_layout.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                // setElevation needs API 21 or newer.
                if (Build.VERSION.SDK_INT >= 21) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            // During a download, touching again re-anchors the start marker to downloadStartTime.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                if (timeLineSpeed == 1) { //正常速度回放
                    stopStream();
                } else {
                    stopSpeedPlay();
                    // A manual drag ends auto play (101): its end time is cleared and plain speed
                    // mode 100 is used.
                    if (timeLineSpeed == 101) {//自动播放手动拖动了
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }
    };

    private final int DELAY_MILLIS = 3000;

    /**
     * Hides the play controls if they are still shown when this runs.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        }
    };
    private boolean pauseVideo;//是否暂停了视频播放
    private LinearLayout control_video_ll;//显示视频暂停按钮的地方

    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeChanged(String time) {
            if (pauseVideo)//视频手动暂停下不需要跳转播放的，手动点一下播放按钮
                return;
            if (timeLineSpeed == 1) {
                String startTag = TAG;
                stopStream();
                // The pause control is offered only when the timeline has video segments.
                if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(VISIBLE);
                }
                // An empty time means there is nothing to play here, so the no-video view is
                // shown.
                if (TextUtils.isEmpty(time)) {
                    showNoVideoView();
                } else {
                    curPlayTime = time;
                    showImageByTime(time, false);
                    refreshCurTime(curPlayTime);
                    playVideo(curPlayTime);
                }
                String endTag = TAG;
                String endTime = curPlayTime;
            }
        }
    };

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            // Fisheye frames are cropped before display; the bitmap is applied through handler and
            // the no-video overlay is hidden first.
            Bitmap bitmap = ZJUtil.isFishCamera(deviceId) ? ZJUtil.cropFishBitmap(resource) : resource;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == VISIBLE) {
                        no_video_rl.setVisibility(GONE);
                    }
                    alarm_image_iv.setImageBitmap(bitmap);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    };

    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();
    /**
     * Timeout fallback for startTimeLine: loads the timeline with 0 storage days when the package
     * query has not answered.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            getTimeLineData(0);
        }
    };
}
