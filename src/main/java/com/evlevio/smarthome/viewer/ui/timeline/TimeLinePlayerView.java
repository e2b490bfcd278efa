package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;
import io.reactivex.disposables.Disposable;

import activator.WifiInfoReader;
import app.util.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Playback screen with a scrollable time line, an event list and a download mode. It also acts as
 * the time-line, event-item, click and check listener for its own child views.
 */
class TimeLinePlayerView extends FrameLayout
        implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Fixed log tag shared by every log call in this view, independent of the class name.
     */
    private static final String TAG = "com.evlevio.smarthome.viewer.ui.timeline.c";


    private TextView start_download;

    /**
     * Delivers messages on the looper passed in; only message 1000 does anything (it calls
     * updateTimeStamp), and any other what value is ignored.
     */
    private static class PlayHandler extends Handler {

        private TimeLinePlayerView owner;

        public PlayHandler(Looper looper, TimeLinePlayerView owner) {
            super(looper);
            WeakReference<TimeLinePlayerView> weak = new WeakReference<TimeLinePlayerView>(owner);
            this.owner = weak.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    owner.updateTimeStamp();
                    break;
            }
        }
    }

    private RelativeLayout relayout_camera_bg;
    private ImageView iv_camera_bg;
    private RelativeLayout.LayoutParams camera_bg_params;
    private Context context;

    private PlayHandler handler;

    private Disposable disposable;

    private LoadingDialog dialog;

    private boolean pauseVideo;

    private String deviceName;

    private TextView title_name;
    private RelativeLayout back_rl;

    private RelativeLayout download_rl;

    private TextView cancel_download;
    private FrameLayout timeLineView_container;
    //高清播放器模块
    private ZJMediaRenderView hmMediaRenderView;
    //控制栏模块
    private LinearLayout time_line, bottom_ll;
    private RelativeLayout play_control_rl, no_video_rl, progressBar_rl;
    private TextView current_time_tv, current_day_tv;
    private CustomImageView alarm_image_iv;

    private Animation alpha_in;
    private Animation alpha_out;

    private RelativeLayout detail_container_rl, eventListView_rl;
    //底部时间轴
    private TimeLineView timeLineView;
    //下载模式
    private DownloadView download_view;
    //回放控制模块
    private LinearLayout control_video_ll;

    // 无事件页面
    private ConstraintLayout noneMessageView;
    // 有事件列表页面
    private ConstraintLayout background_view;
    private RecyclerView event_recyclerView;
    private TimeLineEventAdapter eventRecyclerAdapter;
    private RecyclerView select_event_filter_list;
    private SelectEventFilterAdapter selectEventFilterAdapter;
    private TextView event_count_tv;

    // 事件筛选
    private List<EventFilterBean> timeLineEventFilterBeans;
    private List<EventFilterBean> eventFilterBeans;
    private boolean hasCall;
    private RecyclerView event_filter_list;
    private ConstraintLayout filter_view;
    private ConstraintLayout event_filter_background_view;
    private EventFilterAdapter eventFilterAdapter;
    private ArrayList<EventFilterBean> selectEventFilter = new ArrayList<>();;
    private EventFilterBean eventFilterBean;

    private ConstraintLayout speed_select_view;
    private View speed_smart, speed_2x, speed_3x, speed_common;
    private ImageView mark_smart_iv, mark_2x_iv, mark_3x_iv, mark_common_iv;
    private ImageView line_image;
    private View line;
    private LinearLayout calendar_layout;
    private LinearLayout timeline_calendar;
    private TextView calendar_month_text, calendar_year_text;
    private CalendarView calendar_view;
    private List<String> calendarInfoList = new ArrayList<>();
    private ImageButton forward_imgBtn, arrow_right_btn, arrow_left_btn, replay_imgBtn, play_imgBtn;
    private ImageView full_screen;
    private String deviceId;
    private String iconPath;

    private RelativeLayout event_filter_menu;
    private boolean isEnlarge = true;

    private LinearLayout timeline_download;
    private LinearLayout timeline_sound;
    private LinearLayout timeline_speed;
    private RelativeLayout setting_rl,timeline_menu;
    private ImageView mute_iv;
    private View filter_confirm_btn;
    private ImageView timeline_menu_iv;
    private ImageView zoom_iv;
    private ImageView filter_iv;
    private ImageView speed_iv;
    private TextView speed_tv;
    private TextView speed_loading_tv;

    private boolean enableFilterEvent;

    private boolean isPlayVoice;

    private View cancel_view;

    private List<ChargePackageBean> chargePackageList;

    private TimeBean mTimeBean;

    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a);

    /**
     * 智能抽帧播放的结束时间
     */
    private String smartEndTime;

    private boolean revFirstFrame;

    private boolean noVideo;

    private boolean isSpeedPlayVisible = true;

    private boolean isDownloadVisible = true;

    private Boolean isNotEventList = false;

    private boolean checkFiltered;

    private boolean isLatest;

    private int height;
    private int width;
    private RelativeLayout.LayoutParams alarmIconParam;

    /**
     * Both are "" outside download mode and are reset to "" when it ends.
     */
    private String downloadStartTime;
    private String downloadEndTime;
    /**
     * 设备支持人形识别能力
     */
    private boolean supportHuman;
    /**
     * 设备支持人脸识别能力
     */
    private boolean supportFace;
    /**
     * 需要判断筛选事件是否合法
     */
    private boolean needCheckFilter;

    private TextView download_prompt;

    private String mGivenTime;

    private int cameraIndex = 0;

    /**
     * 正在下载中
     */
    private boolean downloading = false;

    /**
     * 是否显示虚拟导航栏
     */
    private boolean showNavigationBar = false;

    /**
     * 当前对应的时间值
     */
    private String curPlayTime;

    private int timeLineMode = 1002;
    /**
     * 是否显示下载时间轴
     */
    private boolean showDownload;
    /**
     * Playback speed; 1 is normal playback, and other values take the speed-play paths.
     */
    private int timeLineSpeed = 1;

    private long curTimeStamp;

    private long finalTimeStamp;

    private boolean pauseSpeed;

    private int newPos;

    /**
     * Time-line position restored when download mode is cancelled.
     */
    private int oldPos;

    /**
     * 记录该设备的图片路径
     */
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private final int DELAY_MILLIS = 3000;
    // 用来识别今天日期是哪一天
    private String currentDate;
    private boolean isAutoPlay = true;
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private boolean isTimeLine = true;

    public TimeLinePlayerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Back in landscape only rotates to portrait. Only in portrait is the stream stopped and
     * released before the activity finishes.
     */
    private void backPressed() {
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            hmMediaRenderView.orientationChanged(Configuration.ORIENTATION_PORTRAIT);
            ((Activity) context).setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();
        }
    }

    /**
     * Returns true when a download may start. A false result has already shown the matching
     * dialog, except when the device is on the same subnet or is 4G.
     */
    private boolean canDownload(NetworkBean networkBean) {
        WifiInfoReader currentWifi = null;
        ZJLog.d(TAG, "BuildConfig.FLAVOR:" + "Care");
        //4G设备不管是否在同一局域网内都允许下载
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().isSupport4G()) {
            return true;
        } else {
            currentWifi = new WifiInfoReader().load(context);
        }

        boolean isSameIpNetwork = false;
        if (currentWifi != null && networkBean != null) {
            String currentWifiIp = currentWifi.getGateIp();
            String passWifiIp = networkBean.getIpAddress();
            String currentWifiIpPrefix =
                    TextUtils.isEmpty(currentWifiIp) ? "" : currentWifiIp.substring(0, currentWifiIp.lastIndexOf('.'));
            String passWifiIpPrefix = TextUtils.isEmpty(passWifiIp) ? "" : passWifiIp.substring(0, passWifiIp.lastIndexOf('.'));
            isSameIpNetwork = currentWifiIpPrefix.equals(passWifiIpPrefix);
        }
        ZJLog.d(TAG, "getWifiSSID:" + (networkBean != null ? networkBean.getWifiSSID() : "") + "  currentWifi = " + currentWifi.getSsid());
        // Old and new devices are treated alike here: a matching subnet is enough.
        if ((NativeOld.getInstance().isOldDevice(deviceId) == 1) && isSameIpNetwork) {
            return true;
        } else if (NativeOld.getInstance().isOldDevice(deviceId) != 1 && isSameIpNetwork) {
            //新设备通过ip去判断
            return true;
        } else {
            //是否支持云
            if (!ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud()) {
                openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
                return false;
            }
            boolean hasCloudService = false;
            // Remote download needs at least one package whose status is IN_EFFECT. A null or
            // empty list counts as no service and opens the buy dialog.
            if (chargePackageList != null && chargePackageList.size() > 0) {
                for (int i = 0; i < chargePackageList.size(); i++) {
                    ChargePackageBean bean = chargePackageList.get(i);
                    if (bean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                        hasCloudService = true;
                        break;
                    }
                }
            }
            if (!hasCloudService) {
                openDialogToBuyCloud(R.string.client_download_sdcard_record_buy_cloud_service_dialog_tips, R.string.cloudlist_cloud_service_get_btn, deviceId, true, true);
            }
            return hasCloudService;
        }
    }

    /**
     * Leaves download mode and restores the layout that download mode changed.
     */
    private void cancelDownload() {

        downloading = false;

        bottom_ll.setVisibility(View.VISIBLE);
        download_rl.setVisibility(View.GONE);
        download_view.setVisibility(View.GONE);
        setAboveId(R.id.bottom_ll);
        eventRecyclerAdapter.setSelectMode(false);
        zoom_iv.setVisibility(View.VISIBLE);
        timeline_menu.setVisibility(isNotEventList ? View.GONE : View.VISIBLE);
        filter_iv.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
        LayoutParams layoutParams = (LayoutParams) time_line.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(layoutParams);
        // The time line scrolls back to oldPos and resumes at the chosen start. The start must be
        // read here, before it is cleared to "" below.
        if (isTimeLine) {
            timeLineView.setDownloading(false, 0);
            timeLineView.smoothScrollTo(0, oldPos);
            if (!TextUtils.isEmpty(downloadStartTime)) {
                refreshCurTime(downloadStartTime);
                curPlayTime = downloadStartTime;
            }
        }else {
            event_filter_menu.setVisibility(View.VISIBLE);
        }
        download_view.reset();
        downloadStartTime = "";
        downloadEndTime = "";
        // Playback resumes only after the download range has been reset.
        resumeVideo();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
        @Override
        public void onStreamChannelCreated() {
        }
    };

    /**
     * 收到第一帧的回调
     */
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
        @Override
        public void onFirstVideoFrameShow() {
            // The flag is set on the callback thread. Voice activation and the UI update run later
            // on the handler's looper.
            TimeLinePlayerView.this.revFirstFrame = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    hmMediaRenderView.activateVoice();
                    TimeLinePlayerView.this.recvFirstVideoFrame();
                }
            });
        }
    };

    ZJMediaRenderView.PlayCallback playCallback = new ZJMediaRenderView.PlayCallback() {
        @Override
        public void onPlayState(VODTypeEnum vodTypeEnum, int ret) {
            // TEARDOWN and CLOSE both end playback; all other states are ignored.
            if (vodTypeEnum == VODTypeEnum.TEARDOWN || vodTypeEnum == VODTypeEnum.CLOSE) {
                //回放结束了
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
        public void onTimeStampChanged(long timeStamp) {
            //刷新时间（ms）
            ZJLog.d("HMTimeLineViewBase","timestamp = "+timeStamp);
            // Timestamps of 0 or below are dropped, so the shown time and progress overlay stay as
            // they were.
            if (timeStamp <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Timestamp in ms, stored on the handler thread so updateTimeStamp reads the
                    // value just posted.
                    curTimeStamp = timeStamp;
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
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            // While downloading, touching re-anchors the start marker to downloadStartTime, since
            // scrolling moves the line under it.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Speed 1 is plain playback and stops the stream; any other speed stops speed
                // play. Speed 101 is also dropped back to 100 with its end time cleared.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScrollStopped(String time, int position) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            //放大按钮clickable置为true
            zoom_iv.setClickable(true);
            // Outside the scaled range the label is pinned. At or above topPos it shows the time
            // part of latestTime, which must hold a space before the time. At or below bottomPos
            // it shows 00:00:00.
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
            // While downloading, scrolling only re-checks the selected range and greys out the
            // start button when the check fails; nothing is played.
            if (downloading) {
                boolean isEnable = checkDownload();
                if (isEnable) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                // In speed mode playback restarts only once the preview image has loaded; normal
                // speed (1) restarts the stream at the new time.
                if (timeLineSpeed != 1) {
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
        public void onTimeChanged(String time, int position) {
            // Only finger drags count; scrolls started in code (smoothScrollTo, scrollTo) must not
            // move the download end or refresh the preview.
            if (!timeLineView.isTouch) {
                return;
            }
            //放大按钮clickable置为false
            if (timeline_download.isClickable()) {
                timeline_download.setClickable(false);
            }
            zoom_iv.setClickable(false);
            refreshCurTime(time);
            showImageByTime(time, false);
            if (downloading) {
                //计算快进和快退的值
                long speed = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + time + ",diff:" + speed);
                // 1800000 ms is 30 minutes, the longest span a download can cover. A diff of
                // 2700000 (45 min) falls outside, so the end is put 30 minutes from the start
                // instead.
                if (speed <= 1800000L && speed >= -1800000L) {
                    //滑动距离未达到最长时长限定，启用滑动距离为下载时长
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(speed));
                } else {
                    // A positive gap clamps the end to 30 minutes before the start, a negative one
                    // to 30 minutes after. RTL layouts do the same arithmetic on timestamps
                    // instead of formatted strings.
                    if (speed > 0) {
                        if (ZJUtil.isRtl()) {
                            long timeStamp = NativeClient.getInstance().dateToStamp(downloadStartTime) - 1800000L;
                            downloadEndTime = NativeClient.getInstance().stampToDate(timeStamp);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -1800000L);
                        }
                    } else {
                        if (ZJUtil.isRtl()) {
                            long timeStamp = NativeClient.getInstance().dateToStamp(downloadStartTime) + 1800000L;
                            downloadEndTime = NativeClient.getInstance().stampToDate(timeStamp);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 1800000L);
                        }
                    }
                    // After clamping, the line is scrolled to the clamped end so the marker cannot
                    // pass the limit, and the duration is pinned to the full 30 minutes.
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
            // Reacts only at normal speed and when not paused. An empty time means no recording
            // there and shows the no-video view.
            if (!pauseVideo && timeLineSpeed == 1) {
                //开始播放 需要先停止之前的播放资源
                stopStream();
                if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(time)) {
                    showNoVideoView();
                } else {
                    curPlayTime = time;
                    showImageByTime(time, false);
                    refreshCurTime(time);
                    playVideo(time);
                }
            }
        }
    };

    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            //鱼眼图
            Bitmap cropBitmap = resource;
            // Fish-eye frames are cropped before display. The bitmap is then set on the handler
            // thread, hiding the no-video overlay first.
            if (ZJUtil.isFishCamera(deviceId)) {
                cropBitmap = ZJUtil.cropFishBitmap(resource);
            }
            final Bitmap finalBitmap = cropBitmap;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (no_video_rl.getVisibility() == View.VISIBLE) {
                        no_video_rl.setVisibility(View.GONE);
                    }
                    alarm_image_iv.setImageBitmap(finalBitmap);
                }
            });
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };

    /**
     * Fades out and hides the play controls if they are still shown.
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

    /**
     * Set when a preview image loads; onScrollStopped checks it before restarting speed play.
     */
    private boolean isDownloadImageSuccess = false;



    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads the time line data with argument 0.
            getTimeLineData(0);
        }
    };

}
