/*
 * A full-screen FrameLayout that plays back one device's recordings, either SD-card records or
 * cloud, along a scrollable TimeLineView, with an event list, a calendar, speed and smart
 * playback, event filters and ranged download. The host calls startTimeLine after construction; it
 * fixes device, day and mode, prepares the render view and asks the time line for data, which
 * comes back through the TimeLineViewCallback methods. Scroll, play-time and render-view callbacks
 * then drive stopStream, playVideo and startStream, all keyed on the shared curPlayTime string in
 * "yyyy-MM-dd HH:mm:ss" form. timeLineSpeed (1 normal, 2, 3, 100 smart scanning, 101 smart inside
 * an event), pauseVideo, pauseSpeed, downloading and isTimeLine together select what each callback
 * does. Work arriving off the main thread is posted through the main-looper handler, and destroy
 * must be called to stop tickers and drop pending posts.
 */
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
import com.evlevio.smarthome.viewer.constant.EventTypeID;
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
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.haibin.calendarview.Calendar;
import java.util.Date;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import androidx.recyclerview.widget.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback;
import app.util.StatusBarHelper;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean;
import java.util.Collections;
import android.content.SharedPreferences;
import app.util.JsonUtil;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;
import android.util.AttributeSet;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.google.gson.reflect.TypeToken;
import calendar.CalendarDateHelper;
import android.annotation.SuppressLint;

class TimeLinePlayerView extends FrameLayout
        implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Log tag for most log calls here; a few calls log under a separate literal tag instead.
     */
    private static final String TAG = "com.evlevio.smarthome.viewer.ui.timeline.c";


    /**
     * Confirm button of the download bar; it stays unclickable and grey until a valid range or at
     * least one event is selected.
     */
    private TextView start_download;

    /**
     * Handler bound to the looper passed in (the main looper in init), so every Runnable posted
     * through it runs on the UI thread. Callbacks from the render view, Glide and RxJava use it to
     * reach the views.
     */
    private static class PlayHandler extends Handler {

        private TimeLinePlayerView owner;

        public PlayHandler(Looper looper, TimeLinePlayerView owner) {
            super(looper);
            WeakReference<TimeLinePlayerView> weak = new WeakReference<TimeLinePlayerView>(owner);
            this.owner = weak.get();
        }

        /**
         * Message what 1000 re-runs updateTimeStamp; any other message is ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    owner.updateTimeStamp();
                    break;
            }
        }
    }

    /**
     * Container of the preview image and video; init and orientation changes size it to 16:9 in
     * portrait and to the full screen in landscape.
     */
    private RelativeLayout relayout_camera_bg;
    private ImageView iv_camera_bg;
    private RelativeLayout.LayoutParams camera_bg_params;
    private Context context;

    /**
     * Created in init before initView, because initView may already post a delayed orientation
     * reset through it.
     */
    private PlayHandler handler;

    /**
     * Ticker of the speed playback; non-null only between startSpeedPlay and stopSpeedPlay.
     */
    private Disposable disposable;

    /**
     * Loading dialog created lazily by progressDialogs and reused for every later show.
     */
    private LoadingDialog dialog;

    /**
     * User pause flag; pauseVideo and resumeVideo return early when it already has the wanted
     * value, and speed ticks skip while it is set.
     */
    private boolean pauseVideo;

    private String deviceName;

    private TextView title_name;
    private RelativeLayout back_rl;

    private RelativeLayout download_rl;

    private TextView cancel_download;
    /**
     * Parent of the time line; the indicator line time_line is moved between it and the time line
     * by overLatestTime, and its ABOVE rule is switched by setAboveId.
     */
    private FrameLayout timeLineView_container;
    //高清播放器模块
    private ZJMediaRenderView hmMediaRenderView;
    //控制栏模块
    private LinearLayout time_line, bottom_ll;
    private RelativeLayout play_control_rl, no_video_rl, progressBar_rl;
    private TextView current_time_tv, current_day_tv;
    /**
     * Shows the still image for the current time (preview during scrolling, speed play or when
     * there is no recording); it is hidden once a real frame arrives.
     */
    private CustomImageView alarm_image_iv;

    /**
     * alpha_in is played on views being hidden and alpha_out on views being shown.
     */
    private Animation alpha_in;
    private Animation alpha_out;

    /**
     * detail_container_rl gets its elevation dropped to 0 while the calendar is open and set back
     * to dp_2 whenever the calendar closes.
     */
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
    /**
     * Lists the day's events; in download selection mode its rows become checkable instead of
     * seeking playback.
     */
    private TimeLineEventAdapter eventRecyclerAdapter;
    private RecyclerView select_event_filter_list;
    /**
     * Shows the checked filters as chips in event list mode only; tapping a chip re-filters the
     * list.
     */
    private SelectEventFilterAdapter selectEventFilterAdapter;
    private TextView event_count_tv;

    // 事件筛选
    private List<EventFilterBean> timeLineEventFilterBeans;
    /**
     * Filter entries for the event list; timeLineEventFilterBeans holds the separate set for the
     * time line view, which is also saved to and restored from shared preferences.
     */
    private List<EventFilterBean> eventFilterBeans;
    /**
     * Ensures getTimeLineData runs once per view: in cloud mode both the 5 s fallback and the
     * charge package callback call it, and only the first gets through.
     */
    private boolean hasCall;
    private RecyclerView event_filter_list;
    private ConstraintLayout filter_view;
    private ConstraintLayout event_filter_background_view;
    private EventFilterAdapter eventFilterAdapter;
    /**
     * Scratch list rebuilt by refreshEventFilterView with the currently checked filter entries.
     */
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
    /**
     * Days that have recordings, "yyyy-MM-dd" strings appended by onGetTimeLineCalendar; a
     * calendar pick outside a non-empty list skips the request and shows the no-video state.
     */
    private List<String> calendarInfoList = new ArrayList<>();
    private ImageButton forward_imgBtn, arrow_right_btn, arrow_left_btn, replay_imgBtn, play_imgBtn;
    private ImageView full_screen;
    private String deviceId;
    private String iconPath;

    private RelativeLayout event_filter_menu;
    /**
     * True means the next zoom tap zooms in (and the icon then switches to the zoom-out image).
     */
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

    /**
     * Set by enableFilterEvent; it is forced back to false when the device reports no filterable
     * capability, and decides whether the filter icon or the filter menu is shown.
     */
    private boolean enableFilterEvent;

    /**
     * Whether sound is on; recvFirstVideoFrame applies it to each new stream and the sound button
     * flips it.
     */
    private boolean isPlayVoice;

    private View cancel_view;

    /**
     * Cloud packages of the device, null until the charge package query succeeds; isCharge and
     * canDownload read it.
     */
    private List<ChargePackageBean> chargePackageList;

    private TimeBean mTimeBean;

    /**
     * Receiver of download and purchase requests; when it is null the download steps in onClick
     * stop without entering selection mode or sending anything.
     */
    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    /**
     * Glide options for preview images: cache both source and transformed bitmaps on disk.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * 智能抽帧播放的结束时间
     */
    private String smartEndTime;

    /**
     * Set by the first-frame callback and cleared by stopStream; toggleControlVisibility only
     * shows the playback buttons while a frame has arrived.
     */
    private boolean revFirstFrame;

    /**
     * Set when the no-video view is posted and cleared by startStream.
     */
    private boolean noVideo;

    /**
     * Host switch for speed playback; isSupportSpeed requires it along with record mode and JPEG
     * snapshot support.
     */
    private boolean isSpeedPlayVisible = true;

    /**
     * Host switch for the download button, applied in initView and by setDownloadVisible.
     */
    private boolean isDownloadVisible = true;

    /**
     * When true the menu button that swaps to the event list is kept hidden.
     */
    private Boolean isNotEventList = false;

    /**
     * checkFiltered with needCheckFilter lets checkFilterByChangeDate apply the saved filters once
     * per date, zoom or start; the first call clears needCheckFilter and sets checkFiltered.
     */
    private boolean checkFiltered;

    /**
     * True while the indicator line is attached to the time line at the latest time instead of to
     * its container.
     */
    private boolean isLatest;

    /**
     * Display size in pixels taken in portrait; width gives the 16:9 preview height, and height
     * (the long side) gives the landscape control bar width.
     */
    private int height;
    private int width;
    /**
     * Layout params of the preview image, kept so orientation changes can resize it in place.
     */
    private RelativeLayout.LayoutParams alarmIconParam;

    /**
     * Ends of the range picked on the time line; they may be in either order and are swapped into
     * order before download.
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

    /**
     * Prompt above the download bar: pick a time in time line mode, pick events in list mode.
     */
    private TextView download_prompt;

    /**
     * Start time given by the host; empty means today.
     */
    private String mGivenTime;

    /**
     * Camera index handed to the time line; it stays 0 here.
     */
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

    /**
     * Record or cloud mode, set by startTimeLine; it picks the stream call, the image source and
     * whether speed playback is offered.
     */
    private int timeLineMode = HMTimeLineView.TIME_LINE_MODE_RECORD;
    /**
     * 是否显示下载时间轴
     */
    private boolean showDownload;
    /**
     * 1 plays the real stream; 2 and 3 tick through preview images; 100 ticks in smart mode and
     * 101 plays the real stream inside one event during smart mode.
     */
    private int timeLineSpeed = 1;

    /**
     * Current play position; updateTimeStamp treats it as milliseconds into currentDate and caps
     * it at one day.
     */
    private long curTimeStamp;

    /**
     * End of the newest recording (index 0 of timeLineVideoList), set in playVideo; playback and
     * forward stop past it.
     */
    private long finalTimeStamp;

    /**
     * Pauses speed ticks while a menu, zoom or download selection is active, without touching
     * pauseVideo.
     */
    private boolean pauseSpeed;

    /**
     * Scroll position that puts the download start under the moved indicator line; computed from
     * oldPos when download mode opens.
     */
    private int newPos;

    /**
     * Scroll position of the download start before download mode, restored by cancelDownload.
     */
    private int oldPos;

    /**
     * 记录该设备的图片路径
     */
    private Map<String, String> recordIconPathMap = new HashMap<>();
    /**
     * Cleared with recordIconPathMap on every date change in selectDate.
     */
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    /**
     * Not read by the shown code; the control auto-hide delay is written out as 3 * 1000 in
     * hideControlView.
     */
    private final int DELAY_MILLIS = 3000;
    // 用来识别今天日期是哪一天
    private String currentDate;
    /**
     * When false, the first frame leaves playback paused instead of resuming it.
     */
    private boolean isAutoPlay = true;
    /**
     * Orientation the view believes it is in; kept in step by onClick, backPressed and
     * onConfigurationChanged.
     */
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    /**
     * True for the time line view, false for the event list; showEventListUI flips it after
     * switching the layout.
     */
    private boolean isTimeLine = true;

    /**
     * Each constructor ends in init, which needs an Activity context because it sets window flags
     * and casts the context.
     */
    public TimeLinePlayerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * In landscape the back action only returns to portrait; in portrait it stops the stream,
     * releases the views and finishes the activity.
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

    private boolean canDownload(NetworkBean networkBean) {
        WifiInfoReader currentWifi = null;
        ZJLog.d(TAG, "BuildConfig.FLAVOR:" + "Care");
        //4G设备不管是否在同一局域网内都允许下载
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().isSupport4G()) {
            return true;
        } else {
            currentWifi = new WifiInfoReader().load(context);
        }

        // Stays false when either the WiFi reading or networkBean is null, as after a failed
        // network query, which sends the call to the cloud checks.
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
        // Old and new devices both pass when on the same network, so in effect the device type
        // does not change the outcome here.
        if ((NativeOld.getInstance().isOldDevice(deviceId) == 1) && isSameIpNetwork) {
            return true;
        } else if (NativeOld.getInstance().isOldDevice(deviceId) != 1 && isSameIpNetwork) {
            //新设备通过ip去判断
            return true;
        } else {
            //是否支持云
            if (!ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud()) {
                // Device without cloud support: an OK-only dialog, without the purchase action.
                openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
                return false;
            }
            boolean hasCloudService = false;
            // Any single package whose status is IN_EFFECT is enough; UNUSED or PAUSE packages do
            // not count here.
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
                // Offers purchase: the dialog gets a cancel button and its positive button calls
                // onPurchaseCloud.
                openDialogToBuyCloud(R.string.client_download_sdcard_record_buy_cloud_service_dialog_tips, R.string.cloudlist_cloud_service_get_btn, deviceId, true, true);
            }
            return hasCloudService;
        }
    }

    /**
     * Leaves either download selection mode and brings back the normal bottom bar, filter and menu
     * state, then resumes playback and unblocks speed ticks.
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
        // Puts the indicator line back at dp_50 from the top, undoing the mid-height position set
        // when download mode was opened.
        LayoutParams layoutParams = (LayoutParams) time_line.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(layoutParams);
        // In time line mode the time line scrolls back to where the download started and that time
        // becomes curPlayTime again; in list mode only the filter menu is restored.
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
        // Range and marker are cleared after the scroll so a later checkDownload returns false
        // until a new range is picked.
        download_view.reset();
        downloadStartTime = "";
        downloadEndTime = "";
        resumeVideo();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
    }

    /**
     * No work is needed when the stream channel comes up.
     */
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

    /**
     * TEARDOWN or CLOSE means the recording ended; playEnd then jumps to the next recording on the
     * main thread.
     */
    ZJMediaRenderView.PlayCallback playCallback = new ZJMediaRenderView.PlayCallback() {
        @Override
        public void onPlayState(VODTypeEnum vodTypeEnum, int ret) {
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

    /**
     * Fires with the stream's play position; values of 0 or less are dropped so an empty stamp
     * never moves the time line.
     */
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
        @Override
        public void onTimeStampChanged(long timeStamp) {
            //刷新时间（ms）
            ZJLog.d("HMTimeLineViewBase","timestamp = "+timeStamp);
            if (timeStamp <= 0) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stored on the main thread, the same thread that updateTimeStamp and the
                    // speed ticker use.
                    curTimeStamp = timeStamp;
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

        // A finger touching the time line hides controls, progress and calendar, then stops
        // whatever is moving the play position so the user's drag owns it.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(context.getResources().getDimension(R.dimen.dp_2));
                }
            }
            // In download mode the start marker is pinned to the start time's position instead of
            // stopping anything.
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                // Normal speed stops the stream; speed modes only stop the ticker.
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    // A drag during a smart-mode event ends that event: the smart end is cleared
                    // and the mode goes back to scanning (100).
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        // When the drag ends, the time text, preview image and curPlayTime follow the stop
        // position, then the download range is re-validated or playback restarts there.
        @Override
        public void onScrollStopped(String time, int position) {
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            //放大按钮clickable置为true
            zoom_iv.setClickable(true);
            // With scale positions known, a stop above topPos shows the clock part of latestTime
            // and one below bottomPos shows 00:00:00; otherwise the time itself is shown.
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
            // The start button is enabled only when checkDownload finds a recording overlapping
            // the picked range.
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
                // Speed modes restart the ticker from the new curPlayTime only once the preview
                // images are loaded; normal speed restarts the stream at the stopped time.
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

        // Runs while the time line moves; only user drags (isTouch) are handled, so scrolls made
        // by the code itself do not reach this method.
        @Override
        public void onTimeChanged(String time, int position) {
            // The download and zoom buttons stay unclickable until onScrollStopped enables them
            // again.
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
                // The range is limited to 30 minutes (1,800,000 ms) either way. A diff of 600,000
                // (10 minutes) just takes the dragged time as the end and duration.
                if (speed <= 1800000L && speed >= -1800000L) {
                    //滑动距离未达到最长时长限定，启用滑动距离为下载时长
                    downloadEndTime = time;
                    download_view.setDuration(Math.abs(speed));
                } else {
                    // Past the limit the end is pinned 30 minutes from the start, before it for a
                    // positive diff and after it for a negative one; for example a diff of
                    // 2,700,000 gives start minus 30 minutes, and the time line is scrolled back
                    // to that end.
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
                    // Scrolling to the clamped end keeps the view from showing a range longer than
                    // the duration given to download_view.
                    scrollTo(downloadEndTime);
                    download_view.setDuration(1800000L);
                }
                // The end marker follows the possibly clamped end, not the finger.
                download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
            }

        }
    };

    /**
     * Time line request to play at a time; it is only honoured at normal speed while not paused,
     * and an empty time shows the no-video state.
     */
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener = new BaseTimeLineView.PlayTimeLineListener() {
        @Override
        public void onPlayTimeChanged(String time) {
            // The previous stream is stopped before any new start so two streams never run at
            // once.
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

    /**
     * Receives preview bitmaps from Glide; fisheye cameras get the bitmap cropped first, and the
     * image is set on the main thread, hiding the no-video view.
     */
    CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            //鱼眼图
            Bitmap cropBitmap = resource;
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
     * Hides the playback controls; hideControlView schedules it 3 seconds after each interaction.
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
     * Set once icon loading reports done or failed; until then the speed buttons only show the
     * loading text instead of starting the ticker.
     */
    private boolean isDownloadImageSuccess = false;



    /**
     * Cloud-mode fallback that loads the time line with 0 when the charge package answer has not
     * arrived within 5 seconds.
     */
    Runnable chargeRunnable = new Runnable() {
        @Override
        public void run() {
            getTimeLineData(0);
        }
    };

    /**
     * True when the picked range overlaps at least one recording. Plain string comparison works
     * because every time has the fixed-width "yyyy-MM-dd HH:mm:ss" form, so lexical order equals
     * time order.
     */
    private boolean checkDownload() {
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime)) {
            return false;
        }
        if (downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        List<RecordBean> recordBeans = timeLineView.timeLineVideoList;
        if (recordBeans == null || recordBeans.size() == 0) {
            return false;
        }
        String start = downloadStartTime;
        String end = downloadEndTime;
        boolean download = false;
        // The range is put in order first, so dragging backward from the start is handled the same
        // as forward.
        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
            start = downloadEndTime;
            end = downloadStartTime;
        }
        // A recording overlaps when its start or its end falls inside the range or when it covers
        // the whole range; for a range 10:00:00 to 10:20:00, a recording 09:50:00 to 10:05:00
        // matches through its end.
        for (RecordBean recordBean : timeLineView.timeLineVideoList) {
            String st = recordBean.getStartTime();
            String ed = recordBean.getEndTime();
            if (st.compareTo(end) <= 0 && st.compareTo(start) >= 0) {
                download = true;
                break;
            } else if (ed.compareTo(end) <= 0 && ed.compareTo(start) >= 0) {
                download = true;
                break;
            } else if (st.compareTo(start) <= 0 && ed.compareTo(end) >= 0) {
                download = true;
                break;
            }
        }
        return download;
    }

    /**
     * Applies the chosen filters to the freshly loaded data at most once per reset of
     * needCheckFilter, on the time line or on the event list depending on the mode.
     */
    private void checkFilterByChangeDate() {
        if (!needCheckFilter || checkFiltered) {
            return;
        }
        needCheckFilter = false;
        checkFiltered = true;
        if (isTimeLine) {
            timeLineView.showFilterView(timeLineEventFilterBeans);
        } else {
            refreshEventFilterView(eventFilterBeans);
        }
    }

    /**
     * Skipped in the layout editor, where no dialog exists.
     */
    private void dismissDialog() {
        if (isInEditMode()) {
            return;
        }
        dialog.dismissLoading();
    }

    /**
     * Jumps 30 seconds ahead. timeLineVideoList is used newest first, so the loop meets recordings
     * from latest to earliest and stops at the first one starting at or before the target.
     */
    private void forward() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }
        // A target at or past the end of the newest recording leaves playback as it is.
        long aL = NativeClient.getInstance().dateToStamp(curPlayTime) + 30000;
        if (aL >= finalTimeStamp) {
            return;
        }
        stopStream();
        String time = "";
        int len = timeLineView.timeLineVideoList.size();
        for (int i = 0; i < len; i++) {
            RecordBean record = timeLineView.timeLineVideoList.get(i);
            String itemStartTime = record.getStartTime();
            String itemEndTime = record.getEndTime();
            long itemStartTimeStamp = NativeClient.getInstance().dateToStamp(itemStartTime);
            long itemEndTimeStamp = NativeClient.getInstance().dateToStamp(itemEndTime);
            // Inside that recording the target itself is played; past its end the target sits in a
            // gap, so playback moves to the start of index i - 1, the next later recording.
            // Example: recordings 10:10:00-10:20:00 (index 0) and 09:00:00-10:00:00 (index 1),
            // current 09:59:50, target 10:00:20 gives 10:10:00.
            if (aL >= itemStartTimeStamp) {
                if (aL <= itemEndTimeStamp) {//在段内
                    time = NativeClient.getInstance().stampToDate(aL);
                    break;
                } else {//在段间
                    int nextPlanIndex = i - 1;
                    if (nextPlanIndex >= 0) {
                        time = timeLineView.timeLineVideoList.get(nextPlanIndex).getStartTime();
                        break;
                    }
                }
            }
        }
        // No matching recording shows the no-video state instead of streaming.
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
        } else {
            ZJLog.i(TAG, "forward:" + time);
            scrollTo(time);
            startStream(time);
        }
    }

    /**
     * Builds one filter entry: the name and id come from the event type, and the colour set is
     * picked by how many entries the target list already holds. The first entry is green, then
     * blue, pink, yellow and purple; a sixth gets no colours, and an unknown event id gets no name
     * or id.
     */
    private EventFilterBean getEventFilterBean(boolean isTimeLine, EventInfBean eventInfBean) {
        EventFilterBean eventFilterBean = new EventFilterBean();
        if (EventTypeID.MOTION == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.alarm_motion_detect_label));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.HUMAN_DETECT == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.push_body_detected_alert_title));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.FACE == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.alarm_face_detect_label));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.BIRD_RECOGNITION == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.bird_recognition));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (EventTypeID.SQUIRREL_DETECTION == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.squirrel_detection));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        }
        // The list size is read before the caller adds the new entry, so a list holding two
        // entries yields the pink set.
        List<EventFilterBean> filterBeans = isTimeLine ? timeLineEventFilterBeans : eventFilterBeans;
        switch (filterBeans.size()) {
            case 0:
                eventFilterBean.setColorRes(R.drawable.green_dot);
                eventFilterBean.setSelectEventBGRes(R.drawable.motion_filter_bg);
                eventFilterBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.color_82D754));
                eventFilterBean.setSelectCloseImgRes(R.drawable.hm_motion_close);
                eventFilterBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.color_15_82D754));
                break;
            case 1:
                eventFilterBean.setColorRes(R.drawable.blue_dot);
                eventFilterBean.setSelectEventBGRes(R.drawable.human_filter_bg);
                eventFilterBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.color_6B96F6));
                eventFilterBean.setSelectCloseImgRes(R.drawable.hm_human_close);
                eventFilterBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.color_266B96F6));
                break;
            case 2:
                eventFilterBean.setColorRes(R.drawable.pink_dot);
                eventFilterBean.setSelectEventBGRes(R.drawable.face_filter_bg);
                eventFilterBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.color_EB6394));
                eventFilterBean.setSelectCloseImgRes(R.drawable.hm_face_close);
                eventFilterBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.color_15_EB6394));
                break;
            case 3:
                eventFilterBean.setColorRes(R.drawable.yellew_dot);
                eventFilterBean.setSelectEventBGRes(R.drawable.yellew_filter_bg);
                eventFilterBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.color_FFA865));
                eventFilterBean.setSelectCloseImgRes(R.drawable.hm_yellow_close_icon);
                eventFilterBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.color_26EB6394));
                break;
            case 4:
                eventFilterBean.setColorRes(R.drawable.purple_dot);
                eventFilterBean.setSelectEventBGRes(R.drawable.purple_filter_bg);
                eventFilterBean.setSelectTextColorRes(ContextCompat.getColor(context, R.color.color_BF50E0));
                eventFilterBean.setSelectCloseImgRes(R.drawable.hm_purple_close_icon);
                eventFilterBean.setTimeLineColorRes(ContextCompat.getColor(context, R.color.color_26BF50E0));
                break;
        }
        return eventFilterBean;
    }

    /**
     * Calendar marker for a day with recordings; its toString is the key used by setSchemeDate.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Starts the time line load once; the argument is passed to setParam, with
     * getChargeStorageDay's result in cloud mode and 0 otherwise.
     */
    private void getTimeLineData(int hours) {
        if (hasCall) {
            return;
        }
        hasCall = true;
        timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, hours);
        timeLineView.setCurrentDay(currentDate);
        timeLineView.initTimeLineView();
        timeLineView.getTimeLineCalendar();
    }

    private void hideControlView() {
        // Removing first makes each interaction restart the 3 second countdown instead of stacking
        // hides.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3 * 1000);
    }

    /**
     * Scrolls the event list to the first event whose span contains curPlayTime and marks it
     * selected; nothing happens without a current time or events.
     */
    private void indexCurEvent() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        List<EventBean> listBeans = timeLineView.timeLineEventList;
        if (listBeans == null || listBeans.size() == 0) {
            return;
        }
        int len = timeLineView.timeLineEventList.size();
        for (int i = 0; i < len; i++) {
            EventBean event = timeLineView.timeLineEventList.get(i);
            long startTime = NativeClient.getInstance().dateToStamp(event.getCreateTime());
            long endTime = NativeClient.getInstance().dateToStamp(event.getEndTime());
            long cTime = NativeClient.getInstance().dateToStamp(curPlayTime);
            if (cTime >= startTime && cTime <= endTime) {
                event_recyclerView.scrollToPosition(i);
                eventRecyclerAdapter.setSelectedPosition(i);
                break;
            }
        }
    }

    /**
     * Keeps the screen on while the view lives, then builds the main-thread handler before
     * initView, which may post through it.
     */
    private void init(Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        handler = new PlayHandler(Looper.getMainLooper(), this);
        initView();
    }

    /**
     * The calendar allows single days from 2000-01-01 up to today. Month arrows page it, and a
     * month change only updates the year and month labels.
     */
    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);
        calendar_year_text.setText(String.valueOf(calendar_view.getCurYear()));
        calendar_month_text.setText(String.valueOf(calendar_view.getCurMonth()));
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            // Only user clicks act. The pick is turned into "yyyy-MM-dd", the calendar closes, and
            // picking the day already shown does nothing more.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    String dateString = "";
                    // RTL builds the date from the "yyyyMMdd" string by fixed positions, for
                    // example 20240105 would give 2024-01-05 form; other locales convert through
                    // dateString2dateString.
                    if (ZJUtil.isRtl()) {
                        try {
                            String calendarString = calendar.toString();
                            dateString = calendarString.substring(0,4) + "-" + calendarString.substring(4,6) + "-" + calendarString.substring(6,8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dateString = ZJUtil.dateString2dateString(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd");
                    }

                    calendar_layout.setVisibility(GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        detail_container_rl.setElevation(
                                context.getResources().getDimension(R.dimen.dp_2));
                    }
                    if (dateString.equals(currentDate)) {
                        return;
                    }
                    // A new day resets the filter check so the saved filters are applied once the
                    // new data arrives.
                    needCheckFilter = true;
                    checkFiltered = false;
                    currentDate = dateString;
                    selectDate();
                    current_day_tv.setText(currentDate);
                    if (ZJUtil.isRtl()){
                        CalendarDateHelper calendarDateHelper = new CalendarDateHelper(new Date());
                        int hour = calendarDateHelper.getHour();
                        int minu = calendarDateHelper.getMinute();
                        int second = calendarDateHelper.getSecond();
                        current_time_tv.setText((hour < 10 ? "0"+hour : hour) + ":" + (minu < 10 ? "0"+minu : minu) + ":" + (second < 10 ? "0"+second : second));
                    }else {
                        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
                    }
                    timeLineView.setCurrentDay(currentDate);
                    timeLineView.initTimeLineView();
                    // The calendar list is checked only when non-empty; a day not in it shows
                    // no-video and an empty event list without asking the device, and while the
                    // list is empty every day is requested.
                    if (calendarInfoList != null && calendarInfoList.size() > 0) {
                        if (!calendarInfoList.contains(dateString)) {
                            timeline_speed.setVisibility(GONE);
                            showNoVideoView();
                            event_recyclerView.setVisibility(GONE);
                            noneMessageView.setVisibility(VISIBLE);
                            checkFilterByChangeDate();
                            return;
                        }
                    }
                    if (isSupportSpeed() && isTimeLine) {
                        timeline_speed.setVisibility(VISIBLE);
                    }
                    onShowProgressDialog();
                    // The day's recordings are requested from midnight; results return through the
                    // time line callbacks.
                    String timeLine = currentDate + " 00:00:00";
                    timeLineView.getTimeLineVideoList(timeLine);
                }
            }

        });
        calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                calendar_year_text.setText(String.valueOf(year));
                calendar_month_text.setText(String.valueOf(month));
            }
        });

    }

    /**
     * Builds both filter lists once from the device's algorithm events, or when that list is null
     * from the first motion-alarm policy. Only motion, human, face, bird and squirrel ids are
     * kept, in source order.
     */
    private void initEventFilterLayout() {
        event_filter_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        eventFilterAdapter = new EventFilterAdapter(context);
        event_filter_list.setAdapter(eventFilterAdapter);
        if (eventFilterBeans == null || eventFilterBeans.isEmpty()) {
            List<EventInfBean> eventIdList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .getAlgorithmEvents().getEventIdList();
            eventFilterBeans = new ArrayList<>();
            // A time line list restored from preferences is kept as is; only an empty or missing
            // one is rebuilt next to the event list.
            boolean isAddFilter2TimeLine = timeLineEventFilterBeans == null || timeLineEventFilterBeans.size() == 0;
            if (isAddFilter2TimeLine) {
                timeLineEventFilterBeans = new ArrayList<>();
            }
            List<Integer> arConfigList = new ArrayList<>();
            arConfigList.add(EventTypeID.MOTION);
            arConfigList.add(EventTypeID.HUMAN_DETECT);
            arConfigList.add(EventTypeID.FACE);
            arConfigList.add(EventTypeID.BIRD_RECOGNITION);
            arConfigList.add(EventTypeID.SQUIRREL_DETECTION);
            if (eventIdList == null) {
                for (AlarmPolicyBean policyBean : ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo()) {
                    if (policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        List<PolicyEventBean> policyEventBeans = policyBean.getPolicyEventList();
                        for (PolicyEventBean bean : policyEventBeans) {
                            if (!arConfigList.contains(bean.getEventId())) {
                                continue;
                            }
                            EventInfBean eventInfBean = new EventInfBean();
                            eventInfBean.setEventId(bean.getEventId());
                            EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                            eventFilterBeans.add(eventFilterBean);
                            if (isAddFilter2TimeLine) {
                                //处理事件时间轴上的filter
                                EventFilterBean timeLineFilterBean = getEventFilterBean(true, eventInfBean);
                                timeLineEventFilterBeans.add(timeLineFilterBean);
                            }
                        }
                        // only the first motion alarm policy is used
                        break;
                    }
                }
            } else {
                for (EventInfBean eventInfBean : eventIdList) {
                    if (!arConfigList.contains(eventInfBean.getEventId())) {
                        continue;
                    }
                    EventFilterBean eventFilterBean = getEventFilterBean(false, eventInfBean);
                    eventFilterBeans.add(eventFilterBean);
                    if (isAddFilter2TimeLine) {
                        //处理事件时间轴上的filter
                        EventFilterBean timeLineFilterBean = getEventFilterBean(true, eventInfBean);
                        timeLineEventFilterBeans.add(timeLineFilterBean);
                    }
                }
            }
        }
        if (isTimeLine) {
            eventFilterAdapter.setData(timeLineEventFilterBeans);
        } else {
            eventFilterAdapter.setData(eventFilterBeans);
        }
    }

    private void initHmGLMediaView() {
        VRMode videoScreenMode = VRMode.None;
        if (ZJUtil.isFishCamera(deviceId)) {
            videoScreenMode = VRMode.SideHemisphereCamber;
            List<StreamBean> streamerList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo()
                    .getStreamerList();
            if (streamerList != null) {
                switch (streamerList.size()) {
                    case 1:
                        break;
                }
            }
        }
        int deviceCamCount = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceCamCount();
        int deviceWorkType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceWorkType();
        // More than one camera with work type 0 is treated as a gun-and-ball camera and switches
        // the render view to screen mode 3.
        boolean isGunAndBallCamera = deviceCamCount > 1 && deviceWorkType == 0;
        hmMediaRenderView.setGunAndBallCamera(isGunAndBallCamera);
        // Fisheye cameras render as a side hemisphere, all others with no VR mode.
        if (isGunAndBallCamera) {
            hmMediaRenderView.setVideoScreenMode(3);
        }
        hmMediaRenderView.initStream(deviceId, videoScreenMode, isGunAndBallCamera, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
    }

    /**
     * Horizontal chip list of selected filters; a chip tap refreshes the filter adapter and
     * re-filters with the list of the current mode.
     */
    private void initSelectEventFilterLayout() {
        select_event_filter_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        selectEventFilterAdapter = new SelectEventFilterAdapter(context);
        select_event_filter_list.setAdapter(selectEventFilterAdapter);
        selectEventFilterAdapter.setOnItemClickListener(new OnItemClickCallback<EventFilterBean>() {
            @Override
            public void onItemClick(EventFilterBean eventFilterBean) {
                if (!isTimeLine) {
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(eventFilterBeans);
                } else {
                    eventFilterAdapter.notifyDataSetChanged();
                    refreshEventFilterView(timeLineEventFilterBeans);

                }
            }
        });
    }

    /**
     * Inflates the layout into this view, wires every click target to onClick, sets up the event
     * list and calendar, and shapes the layout for the current mode and orientation.
     */
    private void initView() {
        if (showNavigationBar) {
            StatusBarHelper.create((Activity) context).setDarkMode(true).apply();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.timeline_view, this);
        timeLineView = view.findViewById(R.id.timeLineView);
        event_recyclerView = view.findViewById(R.id.event_recyclerView);
        time_line = view.findViewById(R.id.time_line);
        bottom_ll = view.findViewById(R.id.bottom_ll);
        control_video_ll = view.findViewById(R.id.control_video_ll);
        calendar_layout = view.findViewById(R.id.calendar_layout);
        timeline_sound = view.findViewById(R.id.timeline_sound);
        timeline_download = view.findViewById(R.id.timeline_download);
        timeline_calendar = view.findViewById(R.id.timeline_calendar);
        back_rl = view.findViewById(R.id.back_rl);
        setting_rl = view.findViewById(R.id.setting_rl);
        detail_container_rl = view.findViewById(R.id.detail_container_rl);
        eventListView_rl = view.findViewById(R.id.eventListView_rl);
        relayout_camera_bg = view.findViewById(R.id.relayout_camera_bg);
        no_video_rl = view.findViewById(R.id.no_video_rl);
        play_control_rl = view.findViewById(R.id.play_control_rl);
        progressBar_rl = view.findViewById(R.id.progressBar_rl);
        download_rl = view.findViewById(R.id.download_rl);
        download_prompt = view.findViewById(R.id.download_prompt);
        full_screen = view.findViewById(R.id.full_screen);
        alarm_image_iv = view.findViewById(R.id.alarm_image_iv);
        line_image = view.findViewById(R.id.line_image);
        iv_camera_bg = view.findViewById(R.id.iv_camera_bg);
        mute_iv = view.findViewById(R.id.mute_iv);
        zoom_iv = view.findViewById(R.id.zoom_iv);
        event_count_tv = view.findViewById(R.id.event_count_tv);
        current_day_tv = view.findViewById(R.id.current_day_tv);
        current_time_tv = view.findViewById(R.id.current_time_tv);
        title_name = view.findViewById(R.id.title_name);
        calendar_month_text = view.findViewById(R.id.calendar_month_text);
        calendar_year_text = view.findViewById(R.id.calendar_year_text);
        cancel_download = view.findViewById(R.id.cancel_download);
        start_download = view.findViewById(R.id.start_download);
        alpha_in = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_in);
        alpha_out = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_out);
        timeline_menu = view.findViewById(R.id.timeline_menu);
        timeline_menu_iv = view.findViewById(R.id.timeline_menu_iv);
        replay_imgBtn = view.findViewById(R.id.replay_imgBtn);
        play_imgBtn = view.findViewById(R.id.play_imgBtn);
        forward_imgBtn = view.findViewById(R.id.forward_imgBtn);
        arrow_left_btn = view.findViewById(R.id.arrow_left_btn);
        arrow_right_btn = view.findViewById(R.id.arrow_right_btn);
        noneMessageView = view.findViewById(R.id.noneMessageView);
        hmMediaRenderView = view.findViewById(R.id.hmMediaRenderView);
        download_view = view.findViewById(R.id.download_view);
        timeLineView_container = view.findViewById(R.id.timeLineView_container);
        calendar_view = view.findViewById(R.id.calendar_view);
        speed_select_view = view.findViewById(R.id.speed_select_view);
        mark_common_iv = view.findViewById(R.id.mark_common_iv);
        mark_2x_iv = view.findViewById(R.id.mark_2x_iv);
        mark_3x_iv = view.findViewById(R.id.mark_3x_iv);
        mark_smart_iv = view.findViewById(R.id.mark_smart_iv);
        speed_common = view.findViewById(R.id.speed_common);
        speed_2x = view.findViewById(R.id.speed_2x);
        speed_3x = view.findViewById(R.id.speed_3x);
        speed_smart = view.findViewById(R.id.speed_smart);
        cancel_view = view.findViewById(R.id.cancel_view);
        timeline_speed = view.findViewById(R.id.timeline_speed);
        speed_iv = view.findViewById(R.id.speed_iv);
        speed_tv = view.findViewById(R.id.speed_tv);
        speed_loading_tv = view.findViewById(R.id.speed_loading_tv);
        // Sets the loading text to 0% before any progress arrives.
        setDownloadProgress(0);
        background_view = speed_select_view.findViewById(R.id.background_view);

        filter_iv = view.findViewById(R.id.filter_iv);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        filter_view = view.findViewById(R.id.event_filter_view);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);
        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        select_event_filter_list = view.findViewById(R.id.select_event_filter_list);
        line = view.findViewById(R.id.line);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        play_control_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.filter_iv).setOnClickListener(this);
        filter_confirm_btn.setOnClickListener(this);
        filter_view.setOnClickListener(this);
        timeline_speed.setOnClickListener(this);
        speed_common.setOnClickListener(this);
        speed_2x.setOnClickListener(this);
        speed_3x.setOnClickListener(this);
        speed_smart.setOnClickListener(this);
        cancel_view.setOnClickListener(this);
        background_view.setOnClickListener(this);
        play_control_rl.setVisibility(View.VISIBLE);
        timeLineView.setTimeLineCallback(this);
        timeLineView.setOnScrollListener(onScrollListener);
        timeLineView.setPlayTimeLineListener(playTimeLineListener);
        full_screen.setOnClickListener(this);
        timeline_sound.setOnClickListener(this);
        timeline_download.setOnClickListener(this);
        timeline_calendar.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        title_name.setText(deviceName);
        timeline_menu.setOnClickListener(this);
        replay_imgBtn.setOnClickListener(this);
        play_imgBtn.setOnClickListener(this);
        forward_imgBtn.setOnClickListener(this);
        cancel_download.setOnClickListener(this);
        start_download.setOnClickListener(this);
        // Nothing can be downloaded until a range or event is picked.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);
        eventRecyclerAdapter = new TimeLineEventAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(manager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        eventRecyclerAdapter.setItemClickListener(this);
        // Image loads are paused while the event list scrolls and resumed with a refresh when it
        // stops; nothing is done if the activity is finishing.
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //Activity 已结束时不再刷新列表
                if (getContext() != null) {
                    Context context = getContext();
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        super.onScrollStateChanged(recyclerView, newState);
                        return;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动后恢复加载并刷新
                        eventRecyclerAdapter.setImageLoadDisabled(false);
                        eventRecyclerAdapter.notifyDataSetChanged();
                        Glide.with(getContext()).resumeRequests();
                    } else {
                        //滚动时暂停加载
                        eventRecyclerAdapter.setImageLoadDisabled(true);
                        Glide.with(getContext()).pauseRequests();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts in time line mode; the list branch mirrors showEventListUI.
        if (isTimeLine) {
            time_line.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
            eventListView_rl.setVisibility(View.GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            filter_iv.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
            event_filter_menu.setVisibility(View.GONE);
        } else {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
            eventListView_rl.setVisibility(View.VISIBLE);
            if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() != 0) {
                //设置为有数据模式
                event_recyclerView.setVisibility(View.VISIBLE);
                noneMessageView.setVisibility(View.GONE);
            } else {
                //设置为没有数据模式
                event_recyclerView.setVisibility(View.GONE);
                noneMessageView.setVisibility(View.VISIBLE);
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            filter_iv.setVisibility(View.GONE);
            event_filter_menu.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
        }
        initCalendarView();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
        // Portrait height is width * 9 / 16, so a 1080 px wide screen gets 607 px, plus the status
        // bar height when the navigation bar is shown.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
        } else {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //两秒后自动设置为重力方向
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // When started in landscape the activity is first locked to portrait, then
                    // unlocked after 2 seconds if auto-rotate is on.
                    int isAutoRotationOn = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (isAutoRotationOn == 1) {
                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);
        }
        if (isDownloadVisible) {
            timeline_download.setVisibility(View.VISIBLE);
        } else {
            timeline_download.setVisibility(View.GONE);
        }
        // RTL layouts turn the back arrow 180 degrees about its centre.
        if (ZJUtil.isRtl()) {
            ImageView back_iv = view.findViewById(R.id.back_iv);
            back_iv.setPivotX(back_iv.getWidth() >> 1);
            back_iv.setPivotY(back_iv.getHeight() >> 1);
            back_iv.setRotation(180);
        }
        back_rl.setVisibility(showNavigationBar ? View.VISIBLE : View.GONE);
        // Taps on the video surface show or hide the playback controls.
        hmMediaRenderView.setOnVideoClickListener(() -> toggleControlVisibility());
    }

    /**
     * True when the device supports cloud and at least one package is in effect.
     */
    private boolean isCharge() {
        if (ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud() && chargePackageList != null && chargePackageList.size() > 0) {
            for (ChargePackageBean chargePackageBean : chargePackageList) {
                if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Speed playback needs record mode, JPEG snapshot support and the host switch.
     */
    private boolean isSupportSpeed() {
        boolean supportSnapJpg = NativeDevice.getInstance().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && supportSnapJpg && isSpeedPlayVisible;
    }

    /**
     * Tapping the video shows the controls (the play buttons only after a first frame) and
     * schedules their hiding, or hides them at once.
     */
    private void toggleControlVisibility() {
        if (play_control_rl.getVisibility() == GONE) {
            play_control_rl.startAnimation(alpha_out);
            play_control_rl.setVisibility(VISIBLE);
            if (revFirstFrame) {
                control_video_ll.setVisibility(VISIBLE);
            }
            hideControlView();
        } else {
            play_control_rl.startAnimation(alpha_in);
            play_control_rl.setVisibility(GONE);
        }
    }

    /**
     * Attaches the indicator line to the time line at latestTime when startTime is at or after it,
     * and reattaches it to the container at dp_50 when going back. isLatest stops repeated moves;
     * in download mode nothing changes.
     */
    private boolean overLatestTime(String startTime) {
        if (downloading) {
            return false;
        }

        if (startTime.compareTo(timeLineView.latestTime) >= 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView_container.removeView(time_line);
                }
            });
            if (isLatest) {
                return true;
            }
            timeLineView.addIndicateLine(time_line, timeLineView.latestTime);
            isLatest = true;
            return true;
        } else {
            if (isLatest) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineView.removeIndicateLine(time_line);
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
                time_line.setLayoutParams(params);
                timeLineView_container.addView(time_line);
                isLatest = false;
            }
            return false;
        }
    }

    /**
     * Only normal speed pauses the render stream; speed modes stop advancing because the ticker
     * checks pauseVideo.
     */
    private void pauseVideo() {
        if (pauseVideo) {
            return;
        }

        pauseVideo = true;
        play_imgBtn.setImageResource(R.drawable.play_video_selector);

        if (timeLineSpeed == 1) {
            hmMediaRenderView.pauseRecordStream();
        }
    }

    /**
     * After a recording ends, the next one is started and the busy and preview views are hidden.
     */
    private void playEnd() {
        stopStream();
        playNext();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        alarm_image_iv.setVisibility(GONE);
    }

    /**
     * Plays the earliest recording that starts after curPlayTime. The list is newest first, so
     * walking from its end goes forward in time: with recordings starting 09:00:00 and 10:10:00
     * and current 09:59:00, 10:10:00 is picked.
     */
    private void playNext() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }

        long curTime = NativeClient.getInstance().dateToStamp(curPlayTime);
        String startTime = "";
        for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
            String videoStartTime = timeLineView.timeLineVideoList.get(i).getStartTime();
            long startStamp = NativeClient.getInstance().dateToStamp(videoStartTime);
            if (startStamp > curTime) {
                startTime = videoStartTime;
                break;
            }
        }

        ZJLog.i(TAG, "playNext:" + startTime);

        if (TextUtils.isEmpty(startTime)) {
            showNoVideoView();
        } else {
            curPlayTime = startTime;
            scrollTo(startTime);
            startStream(startTime);
        }
    }

    /**
     * The dialog is created once and not shown when the activity is finishing.
     */
    private void progressDialogs() {

        if (isInEditMode()) {
            return;
        }

        if (dialog == null) {
            dialog = new LoadingDialog();
            dialog.setCancelable(false);
        }

        // Showing on a finishing activity would fail, so that case is skipped.
        if (!((Activity) context).isFinishing()) {
            dialog.show(((Activity) context));
        }
    }

    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);

        // isAutoPlay decides whether the new stream runs or stays paused.
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }

        // The stored sound choice is applied to each new stream.
        if (isPlayVoice) {
            mute_iv.setImageResource(R.drawable.hm_mute_off);
            hmMediaRenderView.stopMute();
        } else {
            mute_iv.setImageResource(R.drawable.hm_mute_on);
            hmMediaRenderView.startMute();
        }

        alarm_image_iv.setVisibility(GONE);
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    /**
     * Prints the clock part of a time with zero padding, for example hour 9, minute 5, second 3
     * gives 09:05:03.
     */
    private void refreshCurTime(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return;
        }

        // Parsing fills the shared mTimeBean, which showImageByTime also reuses.
        NativeClient.getInstance().parseTime(startTime, mTimeBean);

        String hour = "";
        if (mTimeBean.getHour() < 10) {
            hour = hour + "0" + mTimeBean.getHour();
        } else {
            hour = hour + mTimeBean.getHour();
        }

        String minute = "";
        if (mTimeBean.getMinute() < 10) {
            minute = minute + "0" + mTimeBean.getMinute();
        } else {
            minute = minute + mTimeBean.getMinute();
        }

        String second = "";
        if (mTimeBean.getSecond() < 10) {
            second = second + "0" + mTimeBean.getSecond();
        } else {
            second = second + mTimeBean.getSecond();
        }

        current_time_tv.setText(hour + ":" + minute + ":" + second);
    }

    /**
     * Rebuilds the checked filters and shows matching events with a count; no checked filter shows
     * every event.
     */
    private void refreshEventFilterView(List<EventFilterBean> selectedEventTypeList) {
        selectEventFilter.clear();
        for (EventFilterBean eventFilterBean : selectedEventTypeList) {
            if (eventFilterBean.isChecked()) {
                selectEventFilter.add(eventFilterBean);
            }
        }

        // Chips and their divider exist only in event list mode.
        if (!isTimeLine) {
            if (selectEventFilter.size() == 0) {
                select_event_filter_list.setVisibility(GONE);
                line.setVisibility(GONE);
            } else {
                select_event_filter_list.setVisibility(VISIBLE);
                line.setVisibility(VISIBLE);
                selectEventFilterAdapter.setData(selectEventFilter);
            }
        }

        List<EventBean> eventBeans = new ArrayList<>();
        if (selectEventFilter.size() == 0) {
            eventBeans = timeLineView.timeLineEventList;
        } else {
            // One probe bean, given each event's id in turn, is matched through
            // EventFilterBean.equals against the checked entries.
            EventFilterBean eventFilterBean = new EventFilterBean();
            for (EventBean eventBean : timeLineView.timeLineEventList) {
                eventFilterBean.setEventId(eventBean.getEventId());
                if (selectEventFilter.contains(eventFilterBean)) {
                    eventBeans.add(eventBean);
                }
            }
        }

        if (eventBeans.size() == 0) {
            String eventCountText = String.format(getResources().getString(R.string.client_timeline_event_count_label), 0);
            event_count_tv.setText(eventCountText);
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        } else {
            String eventCountText = String.format(getResources().getString(R.string.client_timeline_event_count_label), eventBeans.size());
            event_count_tv.setText(eventCountText);
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            eventRecyclerAdapter.setEvents(eventBeans, timeLineView);
        }
    }

    /**
     * Jumps 30 seconds back. The loop walks from newest to oldest and stops at the first recording
     * starting at or before the target.
     */
    private void replay() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        List<RecordBean> timeLineVideoList = timeLineView.timeLineVideoList;
        if (timeLineVideoList == null || timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }

        stopStream();

        long curTime = NativeClient.getInstance().dateToStamp(curPlayTime);
        long startStamp;
        long endStamp;
        String startTime = "";
        boolean find = false;
        curTime = curTime - 30000;    //向前30s
        for (int i = 0, size = timeLineView.timeLineVideoList.size(); i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            startStamp = NativeClient.getInstance().dateToStamp(startTime);
            endStamp = NativeClient.getInstance().dateToStamp(endTime);
            // Inside that recording the target is played; when the target lies after its end,
            // startTime keeps that recording's start. Example: recordings 10:10:00-10:20:00 and
            // 09:00:00-10:00:00, current 10:10:20, target 10:09:50 gives 09:00:00.
            if (curTime < startStamp) {
                continue;
            }
            if (curTime <= endStamp) {
                startTime = NativeClient.getInstance().stampToDate(curTime);
            }
            find = true;
            break;
        }

        // every video starts after the target time: fall back to the last one in the list
        if (!find) {
            startTime = timeLineView.timeLineVideoList.get(timeLineView.timeLineVideoList.size() - 1).getStartTime();
        }

        ZJLog.i(TAG, "replay:" + startTime);

        if (TextUtils.isEmpty(startTime)) {
            showNoVideoView();
        } else {
            scrollTo(startTime);
            startStream(startTime);
        }
    }

    /**
     * Undoes pauseVideo; normal speed resumes the render stream, and the controls start their hide
     * countdown.
     */
    private void resumeVideo() {
        if (!pauseVideo) {
            return;
        }

        pauseVideo = false;
        play_imgBtn.setImageResource(R.drawable.pause_video_selector);

        if (timeLineSpeed == 1) {
            hmMediaRenderView.resumeRecordStream();
        }

        hideControlView();
        alarm_image_iv.setVisibility(GONE);
    }

    /**
     * Smooth-scrolls the time line so the given time sits at the indicator.
     */
    private void scrollTo(String startTime) {
        float y = timeLineView.getPositionByTime(startTime);
        timeLineView.smoothScrollTo(0, (int) y);
    }

    /**
     * Resets playback for a new day: everything stops, speed goes back to normal, loading progress
     * resets and the time line, events, icon maps and preview image are cleared.
     */
    private void selectDate() {
        if (timeLineSpeed == 1) {
            stopStream();
        } else {
            stopSpeedPlay();
        }
        setDownloadProgress(0);
        timeLineSpeed = 1;

        speed_tv.setText(R.string.speed_playback_tips);
        speed_loading_tv.setVisibility(GONE);

        timeLineView.release();
        eventRecyclerAdapter.clearEvents();

        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);

        event_count_tv.setText("");
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    /**
     * Puts the time line container above the bar given, the normal bottom bar or the download bar.
     */
    private void setAboveId(int resId) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        lp.addRule(RelativeLayout.ABOVE, resId);
        timeLineView_container.setLayoutParams(lp);
    }

    /**
     * Loading text, for example progress 45 gives the loading label followed by 45%.
     */
    private void setDownloadProgress(int progress) {
        String progressText = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(progressText);
    }

    /**
     * Shows the still image for a time, rounded down to the minute. Cloud mode asks the image
     * manager, old devices load a local file under iconPath, and other devices look the minute up
     * in timeImageMap.
     */
    private void showImageByTime(String startTime, boolean isTouch) {
        if (TextUtils.isEmpty(startTime)) {
            return;
        }

        // With no cloud images the preview is cleared; isTouch adds the no-video state for taps
        // made with no recording.
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            Map<String, String> imageNameMap = timeLineView.imageNameMap;
            if (imageNameMap == null || imageNameMap.size() == 0) {
                alarm_image_iv.setImageBitmap(null);
                if (isTouch) {
                    showNoVideoView();
                }
                return;
            }

            // Seconds become 00, so 14:07:35 asks for the 14:07:00 image; a malformed time leaves
            // minuteTime empty and loads nothing.
            String minuteTime = "";
            try {
                String[] strings = startTime.split(" ");
                String date = strings[0];
                String time = strings[1];
                String[] strings1 = time.split(":");
                time = strings1[0] + ":" + strings1[1] + ":00";
                minuteTime = date + " " + time;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(minuteTime)) {
                final String finalStartTime = minuteTime;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (alarm_image_iv.getVisibility() == GONE) {
                            alarm_image_iv.setVisibility(VISIBLE);
                        }

                        GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, finalStartTime, "", alarm_image_iv, -1);
                    }
                });
            }
        } else {
            // Old devices store one image per minute; the file name joins date, hour and minute
            // with 00 seconds, so 14:07:35 ends in _140700.jpg.
            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId)) {
                if (TextUtils.isEmpty(iconPath)) {
                    return;
                }

                ZJUtil.parseTime(startTime, mTimeBean);
                String year = "" + mTimeBean.getYear();
                String month = "";
                if (mTimeBean.getMonth() < 10) {
                    month = month + "0" + mTimeBean.getMonth();
                } else {
                    month = month + mTimeBean.getMonth();
                }

                String day = "";
                if (mTimeBean.getDay() < 10) {
                    day = day + "0" + mTimeBean.getDay();
                } else {
                    day = day + mTimeBean.getDay();
                }

                String hours = "";
                if (mTimeBean.getHour() < 10) {
                    hours = hours + "0" + mTimeBean.getHour();
                } else {
                    hours = hours + mTimeBean.getHour();
                }

                String minute = "";
                if (mTimeBean.getMinute() < 10) {
                    minute = minute + "0" + mTimeBean.getMinute();
                } else {
                    minute = minute + mTimeBean.getMinute();
                }

                String fileName = year + month + day + "_" + hours + minute + "00";
                String filePath = iconPath + "/" + fileName + ".jpg";

                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                if (alarm_image_iv.getVisibility() == GONE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            alarm_image_iv.setVisibility(VISIBLE);
                        }
                    });
                }

                try {
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }

                    Glide.with(this).asBitmap().load(filePath).apply(requestOptions).into(target);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            // Other devices look up the preview by minute key; no map means no change to the
            // image.
            Map<String, String> timeImageMap = timeLineView.timeImageMap;
            if (timeImageMap == null || timeImageMap.size() == 0) {
                return;
            }

            if (alarm_image_iv.getVisibility() == GONE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alarm_image_iv.setVisibility(VISIBLE);
                    }
                });
            }

            try {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
                // RTL keeps the first 17 characters, "yyyy-MM-dd HH:mm:", and appends 00; other
                // locales reformat with a seconds pattern of 00.
                if (ZJUtil.isRtl()) {
                    //force second to 00
                    try {
                        startTime = startTime.substring(0, 17) + "00";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    startTime = ZJUtil.dateString2dateString(startTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                }
                String imagePath = timeLineView.timeImageMap.get(startTime);
                Glide.with(this).asBitmap().load(imagePath).apply(requestOptions).into(target);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the ordered range to the callback and leaves download mode; with no callback nothing
     * happens.
     */
    private void startDownload() {
        if (null != downloadVideoCallback) {
            if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                String tmpTime = downloadEndTime;
                downloadEndTime = downloadStartTime;
                downloadStartTime = tmpTime;
            }

            downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);

            cancelDownload();
        }
    }

    private void startSpeedPlay() {
        // Both the stream and any earlier ticker stop first so only one source moves the play
        // position.
        stopStream();
        stopSpeedPlay();

        if (control_video_ll.getVisibility() == GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(VISIBLE);
                }
            });
        }

        if (progressBar_rl.getVisibility() == VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar_rl.setVisibility(GONE);
                }
            });
        }

        // 2x ticks every 25 ms; 3x and smart scanning tick every 5 ms.
        long intervalTime = 25;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            intervalTime = 5;
        }

        // The ticker starts from the current play time.
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        // Each tick adds a fixed 1000 ms to the play position however long the interval is, so 25
        // ms ticks give about 40 s of timeline per real second and 5 ms ticks about 200 s. Ticks
        // are delivered through the handler, on the main thread.
        disposable = Observable.interval(intervalTime, TimeUnit.MILLISECONDS, Schedulers.from(handler::post))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Ticks still arrive while paused but do not advance.
                        if (pauseVideo || pauseSpeed) {
                            return;
                        }

                        curTimeStamp = curTimeStamp + 1000;
                        updateTimeStamp();
                    }
                });
    }

    private void startStream(String startTime) {
        refreshCurTime(startTime);

        play_imgBtn.setVisibility(INVISIBLE);
        no_video_rl.setVisibility(GONE);
        full_screen.setVisibility(VISIBLE);

        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(VISIBLE);

        ZJLog.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + startTime);

        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
            hmMediaRenderView.startCloudStream(startTime, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(startTime, timeStampChangedCallback);
        }

        noVideo = false;
        // Icon loading is paused while a stream runs; stopStream resumes it.
        timeLineView.pauseDownload();
    }

    /**
     * Safe to call with no ticker; the reference is dropped so a later check sees none running.
     */
    private void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Event list download mode: the bottom bar gives way to the download bar and event rows become
     * selectable.
     */
    private void updateDownloadEventVideoUI() {
        timeline_menu.setVisibility(GONE);
        event_filter_menu.setVisibility(GONE);
        bottom_ll.setVisibility(GONE);
        download_rl.setVisibility(VISIBLE);
        download_prompt.setText(R.string.can_select_multiple_events_download);
        int id = R.id.download_rl;
        eventRecyclerAdapter.setSelectMode(true);

        setAboveId(id);
    }

    /**
     * Moves the time line, time text and preview to curTimeStamp and applies the end and
     * smart-mode rules; it does nothing while a finger holds the time line.
     */
    private void updateTimeStamp() {
        if (timeLineView.isTouch) {
            return;
        }
        // The cap is one day, 86,400,000 ms, so the clock never passes 24:00:00.
        if (curTimeStamp > 1000 * 3600 * 24) {
            curTimeStamp = 1000 * 3600 * 24;
        }
        // The clock time is joined to currentDate, so the position always stays on the day shown.
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        int position = (int) timeLineView.getPositionByTime(curPlayTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, position);
                refreshCurTime(curPlayTime);
            }
        });
        // Passing the newest recording's end stops the stream and shows no-video at normal speed,
        // or stops the ticker in speed modes.
        if (NativeClient.getInstance().dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }
        // At normal speed the real stream supplies the picture, so the speed rules are skipped.
        if (timeLineSpeed == 1) {
            return;
        }
        // In 101 the real stream plays, so no preview is loaded.
        if (timeLineSpeed != 101) {
            showImageByTime(curPlayTime, false);
        }
        if (timeLineSpeed == 100 || timeLineSpeed == 101) {
            if (timeLineSpeed == 101) {
                // Once the play time passes the event end, smart mode goes back to scanning.
                // Example: an event 10:00:00 to 10:00:40 streams until the stamp reaches 10:00:41,
                // then ticking resumes.
                if (curPlayTime.compareTo(smartEndTime) > 0) {
                    smartEndTime = "";
                    timeLineSpeed = 100;
                    stopStream();
                    startSpeedPlay();
                }
            } else {
                // While scanning, landing inside any event switches to 101, stops the ticker and
                // starts the real stream at the event's start.
                for (EventBean bean : timeLineView.timeLineEventList) {
                    String createTime = bean.getCreateTime();
                    String endTime = bean.getEndTime();
                    if (curPlayTime.compareTo(createTime) >= 0
                            && curPlayTime.compareTo(endTime) <= 0) {
                        smartEndTime = endTime;
                        timeLineSpeed = 101;
                        stopSpeedPlay();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //切监测时间段
                                startStream(createTime);
                            }
                        });
                        break;
                    }
                }

            }
        }
    }

    /**
     * Called when the host resumes; normal speed restarts the stream at curPlayTime, speed modes
     * just unblock the ticker, and nothing happens during download or without a current time.
     */
    protected void continueStream() {
        if (downloading) {
            return;
        }
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        ZJLog.i(TAG, "onStart: playTimeLine:" + curPlayTime);

        if (timeLineSpeed == 1) {
            playVideo(curPlayTime);
        } else {
            if (pauseSpeed) {
                pauseSpeed = false;
            }
        }
    }

    /**
     * Releases the ticker, render view, time line and dialog, and removes every pending handler
     * post so none runs after teardown.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        stopSpeedPlay();
        hmMediaRenderView.destroy();
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Filtering stays on only when enabled and at least one capability exists: multiple events,
     * human, face, or bird or squirrel events in the device's algorithm list. The time line shows
     * the filter icon and the event list shows the filter menu.
     */
    protected void enableFilterEvent(boolean enable, boolean multi, boolean human, boolean face) {
        this.enableFilterEvent = enable;
        this.supportHuman = human;
        this.supportFace = face;
        AlgorithmInfoBean algorithmEvents = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getAlgorithmEvents();
        boolean supportContourEvent = false, supportAreaInvade = false;
        if (algorithmEvents != null) {
            List<EventInfBean> eventIdList = algorithmEvents.getEventIdList();
            if (eventIdList != null) {
                for (EventInfBean eventInfBean : eventIdList) {
                    if (eventInfBean.getEventId() == EventTypeID.BIRD_RECOGNITION) {
                        supportContourEvent = true;
                    } else if (eventInfBean.getEventId() == EventTypeID.SQUIRREL_DETECTION) {
                        supportAreaInvade = true;
                    }
                }
            }
        }

        if (enableFilterEvent && (multi || human || face || supportContourEvent || supportAreaInvade)) {
            filter_iv.setVisibility(isTimeLine ? VISIBLE : GONE);
            event_filter_menu.setVisibility(isTimeLine ? GONE : VISIBLE);

        } else {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        }

    }

    /**
     * Storage days for the best package: only ids 1 to 13 that are UNUSED, IN_EFFECT or PAUSE
     * count.
     */
    public int getChargeStorageDay(List<ChargePackageBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        List<Integer> calssic = new ArrayList();
        for (ChargePackageBean chargePackageBean : list) {
            ChargeStatusEnum status = chargePackageBean.getStatus();
            int packageId = chargePackageBean.getPackageId();
            if (packageId >= 1
                    && packageId <= 13
                    && (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT || status == ChargeStatusEnum.PAUSE)) {
                calssic.add(packageId);
            }
        }
        if (calssic.size() == 0) {
            return 0;
        }
        // The highest id decides. Ids 1, 5, 8, 11 give 3 days, 2, 6, 9, 12 give 7, 3, 7, 10, 13
        // give 30, and 4 gives 0; for example ids 3 and 5 give 3, because 5 is higher.
        Collections.sort(calssic);
        int maxId = calssic.get(calssic.size() - 1);
        switch (maxId) {
            case 1:
            case 5:
            case 8:
            case 11:
                return 3;
            case 2:
            case 6:
            case 9:
            case 12:
                return 7;
            case 3:
            case 7:
            case 10:
            case 13:
                return 30;
        }
        return 0;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes not caused by a press, such as calls to setChecked, are ignored.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (buttonView.getId()) {
        }
    }

    /**
     * Single handler for every button of the view, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_rl) {
            backPressed();
        } else if (v.getId() == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (v.getId() == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        } else if (v.getId() == R.id.full_screen) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
            }
            // orientationStatus toggles between portrait and landscape. Any other value leaves the
            // orientation alone but is still passed to the render view.
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                orientationStatus = Configuration.ORIENTATION_PORTRAIT;
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            if (hmMediaRenderView != null) {
                hmMediaRenderView.orientationChanged(orientationStatus);
            }
            // Two seconds after a manual switch, the orientation is unlocked again if auto-rotate
            // is on.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int mIsScreenRotate = Settings.System.getInt(context.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (mIsScreenRotate == 1) {
                        ((Activity) context).setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }, 2000);
        } else if (v.getId() == R.id.timeline_menu) {
            showEventListUI();
        } else if (v.getId() == R.id.timeline_sound) {
            if (isPlayVoice) {
                hmMediaRenderView.startMute();
                mute_iv.setImageResource(R.drawable.hm_mute_on);
            } else {
                hmMediaRenderView.stopMute();
                mute_iv.setImageResource(R.drawable.hm_mute_off);
            }
            isPlayVoice = !isPlayVoice;
        } else if (v.getId() == R.id.timeline_download) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(context.getResources().getDimension(R.dimen.dp_2));
                }
            }
            // Time line download: playback and ticks pause, the current time becomes the range
            // start, and the download bar replaces the bottom bar.
            if (isTimeLine) {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                pauseSpeed = true;
                downloading = true;
                pauseVideo();
                downloadStartTime = curPlayTime;
                bottom_ll.setVisibility(View.GONE);
                download_rl.setVisibility(View.VISIBLE);
                download_view.setVisibility(View.VISIBLE);
                zoom_iv.setVisibility(View.GONE);
                filter_iv.setVisibility(View.GONE);
                timeline_menu.setVisibility(isNotEventList ? View.GONE : View.VISIBLE);
                event_filter_menu.setVisibility(View.GONE);

                download_prompt.setText(R.string.device_select_time);

                setAboveId(R.id.download_rl);
                Log.e(TAG, "onClick2: " + timeLineView_container.getHeight() + "," + download_rl.getHeight());
                // The indicator line moves to mid-height of the container: with a 600 px
                // container, dp_10 of 30 px and dp_23 of 69 px it sits at 300 - 30 + 69 = 339.
                int indicateLineTop = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10)
                        + getResources().getDimensionPixelSize(R.dimen.dp_23);
                LayoutParams lp = (LayoutParams) time_line.getLayoutParams();
                lp.topMargin = indicateLineTop;
                time_line.setLayoutParams(lp);
                oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);


                // The time line scrolls by the distance the indicator moved, plus dp_10, so the
                // start time stays under the line; the offset oldPos - newPos is passed to the
                // time line.
                newPos = oldPos - (indicateLineTop - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
                Log.e(TAG, "onClick: downloadStartTime:" + downloadStartTime + ",curPos:" + oldPos
                        + ",newPos:" + newPos);
                timeLineView.setDownloading(true, oldPos - newPos);
                timeLineView.smoothScrollTo(0, newPos);

            } else {
                // Event list download: an active package skips the network check and goes straight
                // into event selection.
                if (isCharge()) {
                    if (downloadVideoCallback != null && eventRecyclerAdapter != null) {
                        eventRecyclerAdapter.setSelectMode(true);
                        updateDownloadEventVideoUI();
                    }
                    return;
                }
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show((Activity) context);
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                    @Override
                    public void onError(int code) {
                        // On a failed network query canDownload runs without network data, so only
                        // the cloud checks and their dialogs apply.
                        canDownload(null);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(NetworkBean networkBean) {
                        loadingDialog.dismiss();
                        if (canDownload(networkBean) && downloadVideoCallback != null) {
                            updateDownloadEventVideoUI();
                        }
                    }
                });
            }
        } else if (v.getId() == R.id.cancel_download) {
            cancelDownload();

        } else if (v.getId() == R.id.timeline_calendar) {
            speed_select_view.setVisibility(View.GONE);
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(context.getResources().getDimension(R.dimen.dp_2));
                }
            } else {
                calendar_layout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(0f);
                }
            }
        } else if (v.getId() == R.id.replay_imgBtn) {
            hideControlView();
            replay();
        } else if (v.getId() == R.id.play_imgBtn) {
            hideControlView();
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        } else if (v.getId() == R.id.forward_imgBtn) {
            hideControlView();
            forward();
        } else if (v.getId() == R.id.start_download) {
            timeline_menu.setVisibility(isNotEventList ? View.GONE : View.VISIBLE);
            if (isTimeLine) {
                // Index 0 holds the newest recording, so the later end of the range is clamped to
                // its end time.
                String lastTS = timeLineView.timeLineVideoList.get(0).getEndTime();
                if (downloadStartTime.compareTo(downloadEndTime) < 0) {
                    if (downloadEndTime.compareTo(lastTS) > 0) {
                        downloadEndTime = lastTS;
                    }
                } else {
                    if (downloadStartTime.compareTo(lastTS) > 0) {
                        downloadStartTime = lastTS;
                    }
                }
                ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.show((Activity) context);
                // An active package downloads at once; otherwise the network check decides.
                if (isCharge()) {
                    startDownload();
                    loadingDialog.dismiss();
                } else {
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onError(int code) {
                            canDownload(null);
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            loadingDialog.dismiss();
                            if (canDownload(networkBean)) {
                                startDownload();
                            }

                        }
                    });
                }
            } else {
                event_filter_menu.setVisibility(View.VISIBLE);
                setAboveId(R.id.bottom_ll);
                bottom_ll.setVisibility(View.VISIBLE);
                download_rl.setVisibility(View.GONE);
                List<EventBean> list = eventRecyclerAdapter.getEvents();
                ArrayList<EventBean> events = new ArrayList<>();
                ArrayList<String> createTimeList = new ArrayList<>();
                // Selected events are sent once per creation time; a second event with the same
                // time is skipped.
                for (EventBean eventBean : list) {
                    if (eventBean.isSelect() && !createTimeList.contains(eventBean.getCreateTime())) {
                        createTimeList.add(eventBean.getCreateTime());
                        events.add(eventBean);
                    }
                }
                ZJLog.d("skdjflksjdf", "createTime:" + createTimeList);
                eventRecyclerAdapter.setSelectMode(false);
                if (downloadVideoCallback != null)
                    downloadVideoCallback.onDownloadByTime(events);
            }


        } else if (v.getId() == R.id.zoom_iv) {
            // Zoom pauses speed ticks, toggles between factors 2 and 1 around curPlayTime, and
            // reapplies the filters to the new scale.
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.hm_zoom_out);
                timeLineView.zoomIn(2, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            } else {
                isEnlarge = true;
                zoom_iv.setImageResource(R.drawable.hm_zoom_in);
                timeLineView.zoomOut(1, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
                checkFilterByChangeDate();
            }
        } else if (v.getId() == R.id.timeline_speed) {
            // Opens the speed menu with a mark on the current speed and holds the ticker while it
            // is open.
            pauseSpeed = true;
            calendar_layout.setVisibility(View.GONE);
            speed_select_view.setVisibility(View.VISIBLE);
            mark_common_iv.setVisibility(View.GONE);
            mark_2x_iv.setVisibility(View.GONE);
            mark_3x_iv.setVisibility(View.GONE);
            mark_smart_iv.setVisibility(View.GONE);
            switch (timeLineSpeed) {
                case 1:
                    mark_common_iv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mark_2x_iv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mark_3x_iv.setVisibility(View.VISIBLE);
                    break;
                case 100:
                case 101:
                    mark_smart_iv.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (v.getId() == R.id.speed_common) {
            speed_select_view.setVisibility(View.GONE);

            // Back to normal speed from a speed mode: 101 stops its stream, the others stop the
            // ticker, then the stream restarts at curPlayTime.
            if (timeLineSpeed == 1)
                return;
            replay_imgBtn.setVisibility(View.VISIBLE);
            forward_imgBtn.setVisibility(View.VISIBLE);
            speed_tv.setText(R.string.speed_playback_tips);
            if (timeLineSpeed == 101)
                stopStream();
            else
                stopSpeedPlay();
            timeLineSpeed = 1;
            playVideo(curPlayTime);
            if (speed_loading_tv.getVisibility() == View.VISIBLE) {
                speed_loading_tv.setVisibility(GONE);
            }

        } else if (v.getId() == R.id.speed_2x) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            // Choosing the current speed just closes the menu and unpauses.
            if (timeLineSpeed == 2)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText("2x");
            stopSpeedPlay();
            timeLineSpeed = 2;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                // Preview images not ready yet: the stream stops and loading progress shows;
                // onTimeLineIconLoaded starts the ticker later because timeLineSpeed is above 1.
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.speed_3x) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 3)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText("3x");
            stopSpeedPlay();
            timeLineSpeed = 3;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.speed_smart) {
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 100 || timeLineSpeed == 101)
                return;
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);

            speed_tv.setText(R.string.speed_playback_smart_label);
            stopSpeedPlay();
            timeLineSpeed = 100;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else {
                if (speed_loading_tv.getVisibility() == GONE) {
                    stopStream();
                    speed_loading_tv.setVisibility(View.VISIBLE);
                }
            }

        } else if (v.getId() == R.id.cancel_view || v.getId() == R.id.background_view) {
            // Dismissing the menu resumes ticking without changing speed.
            speed_select_view.setVisibility(View.GONE);
            pauseSpeed = false;
        } else if (v.getId() == R.id.event_filter_view) {
            filter_view.setVisibility(View.GONE);
        } else if (v.getId() == R.id.filter_iv || v.getId() == R.id.event_filter_menu) {
            // The filter panel loads the list of the button tapped, then toggles open or closed.
            if (v.getId() == R.id.filter_iv) {
                eventFilterAdapter.setData(timeLineEventFilterBeans);
            } else {
                eventFilterAdapter.setData(eventFilterBeans);
            }
            int visibility = filter_view.getVisibility();
            if (visibility == View.VISIBLE) {
                filter_view.setVisibility(View.GONE);
            } else {
                filter_view.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.filter_confirm_btn) {
            filter_view.setVisibility(View.GONE);
            if (isTimeLine) {
                // Time line filters are saved per device under check_info_ plus the device id, the
                // key startTimeLine reads back.
                timeLineEventFilterBeans = eventFilterAdapter.getData();
                String jsonString = JsonUtil.toJson(timeLineEventFilterBeans);
                String SHARED_PREF_NAME = "check_info_";
                SharedPreferences alarmSound = context.getSharedPreferences(SHARED_PREF_NAME + deviceId, Context.MODE_PRIVATE);
                alarmSound.edit().putString("check_filter_event", jsonString).apply();
                timeLineView.showFilterView(timeLineEventFilterBeans);
                refreshEventFilterView(timeLineEventFilterBeans);
            } else {
                eventFilterBeans = eventFilterAdapter.getData();
                refreshEventFilterView(eventFilterBeans);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait brings back the status bar, 16:9 sizing, the bottom bar and the detail area;
        // download mode keeps the download bar instead of the bottom bar.
        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            // 显示状态栏
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            layoutParam.width = width;
            control_video_ll.setLayoutParams(layoutParam);
            bottom_ll.setVisibility(View.VISIBLE);
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;

            hideControlView();
            detail_container_rl.setVisibility(VISIBLE);
            timeLineView_container.setVisibility(VISIBLE);
            line_image.setVisibility(VISIBLE);
            if (downloading) {
                bottom_ll.setVisibility(GONE);
                download_rl.setVisibility(View.VISIBLE);
            }

        } else if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            // 隐藏状态栏
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            relayout_camera_bg.setPadding(0, 0, 0, 0);
            camera_bg_params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = LinearLayout.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = LinearLayout.LayoutParams.MATCH_PARENT;
            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            // Landscape makes the video full screen and the control bar two thirds of the portrait
            // height, for example 2340 px gives 1560 px.
            layoutParam.width = height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParam);
            bottom_ll.setVisibility(GONE);
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            hideControlView();
            detail_container_rl.setVisibility(GONE);
            timeLineView_container.setVisibility(GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onGetTimeLineCalendar(List<String> calendarList) {
        // Days are appended to the stored list and marked; a null or empty answer leaves earlier
        // marks as they are.
        if (calendarList == null || calendarList.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        } else {
            for (String date : calendarList) {
                ZJLog.e(TAG, "getTimeLineCalendar :" + date);
                calendarInfoList.add(date);
            }
        }
        Map<String, Calendar> map = new HashMap<>(0);
        for (String s : calendarInfoList) {
            try {
                ZJLog.i(TAG, "onGetTimeLineCalendar: " + s);
                int year = 0;
                int month = 0;
                int day = 0;
                // RTL reads year, month and day at fixed positions of "yyyy-MM-dd"; a failed parse
                // leaves zeros for that day.
                if (ZJUtil.isRtl()) {
                    try {
                        year = Integer.parseInt(s.substring(0, 4));
                        month = Integer.parseInt(s.substring(5, 7));
                        day = Integer.parseInt(s.substring(8, 10));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    year = Integer.parseInt(ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(ZJUtil.dateString2dateString(s, "yyyy-MM-dd", "dd"));
                }
                Calendar schemeCalendar = getSchemeCalendar(year, month, day);
                map.put(schemeCalendar.toString(), schemeCalendar);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        calendar_view.setSchemeDate(map);
    }

    @Override
    public void onGetTimeLineEvent(List<EventBean> eventList) {
        if (!isTimeLine) {
            eventListView_rl.setVisibility(VISIBLE);
        }
        if (eventList != null && eventList.size() > 0) {
            ZJLog.d("HMTimeLineViewBase", "onGetTimeLineEvent eventList = " + eventList.size());
            eventRecyclerAdapter.setEvents(eventList, timeLineView);
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), eventList.size()));
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            // Cloud mode rounds each event time to the minute, with no further effect in the shown
            // code.
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                for (int i = 0; i < eventList.size(); i++) {
                    String eventTime = "";
                    try {
                        EventBean eventBean = eventList.get(i);
                        String time = eventBean.getCreateTime();
                        String[] parts = time.split(" ");
                        String msgDate = parts[0];
                        String msgTime = parts[1];
                        String[] parts1 = msgTime.split(":");
                        msgTime = parts1[0] + ":" + parts1[1] + ":00";
                        eventTime = msgDate + " " + msgTime;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    TextUtils.isEmpty(eventTime);
                }
            }
        } else {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), 0));
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        }
        // The saved filters are applied once the day's events are known.
        checkFilterByChangeDate();
    }


    @Override
    public void onItemClick(View view, EventBean eventBean) {
        ZJLog.d("skdlfjskdjfk", "eventBean:" + eventBean);
        if (eventBean == null) {
            return;
        }
        // In selection mode a tap only updates the download button, enabled when any event is
        // selected.
        boolean isSelect = eventRecyclerAdapter.isSelectMode();
        ZJLog.d("skdlfjskdjfk", "download:" + isSelect);
        if (isSelect) {
            List<EventBean> eventList = eventRecyclerAdapter.getEvents();
            boolean isSelectEvent = false;
            for (EventBean event : eventList) {
                if (event.isSelect()) {
                    isSelectEvent = true;
                    break;
                }
            }
            ZJLog.d("skdlfjskdjfk", "eventList:" + eventList.size() + "  isSelect：" + isSelectEvent);
            if (isSelectEvent) {
                start_download.setClickable(true);
                start_download.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                start_download.setClickable(false);
                start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
            }
            return;
        }
        String date = eventBean.getCreateTime();
        // Otherwise a tap resumes a paused video, drops any speed mode to normal and scrolls the
        // time line to the event's start.
        if (pauseVideo) {
            hideControlView();
            resumeVideo();
        }
        if (timeLineSpeed > 1) {
            stopSpeedPlay();
            timeLineSpeed = 1;
            speed_tv.setText(R.string.speed_playback_tips);
            speed_loading_tv.setVisibility(GONE);
        }
        ZJLog.i(TAG, "onItemClick: " + date + "  timeLineSpeed = " + timeLineSpeed);
        timeLineView.smoothScroll(date);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTimeLineIconLoaded(int progress) {
        ZJLog.d(TAG, "onTimeLineIconLoaded progress = " + progress);
        // A negative value (failure) and 100 or more both count as finished: speed playback
        // becomes usable and any chosen speed starts ticking.
        if (progress < 0 || progress >= 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isDownloadImageSuccess = true;
                    speed_loading_tv.startAnimation(alpha_in);
                    speed_loading_tv.setVisibility(GONE);
                    timeline_speed.setClickable(true);
                    speed_iv.setImageResource(R.drawable.hm_speed);
                    speed_tv.setTextColor(getResources().getColor(R.color.color_666666));
                    if (timeLineSpeed > 1) {
                        startSpeedPlay();
                    }
                }
            });
        } else {
            setDownloadProgress(progress);
        }

    }


    /**
     * Alert with a fixed title: the first id is the message and the second the positive button
     * label. showTitle adds a cancel button, fcmType makes the positive button request a purchase
     * for userId, and nothing shows on a finishing or destroyed activity.
     */
    public void openDialogToBuyCloud(int title, int messageId, String userId, boolean fcmType, boolean showTitle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(com.evlevio.smarthome.viewer.R.string.alert_title);
        builder.setMessage(title);
        builder.setCancelable(true);
        if (showTitle) {
            builder.setNegativeButton(com.evlevio.smarthome.viewer.R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
        }

        builder.setPositiveButton(messageId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                if (fcmType) {
                    if (downloadVideoCallback != null) {
                        downloadVideoCallback.onPurchaseCloud(userId);
                        builder.create().dismiss();
                    }
                }
            }
        });

        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }

    }

    /**
     * Plays at a time if a recording covers it or starts shortly after it; without recordings it
     * shows an event preview or the no-video state.
     */
    public void playVideo(String eventTime) {
        if (TextUtils.isEmpty(eventTime)) {
            showNoVideoView();
            return;
        }
        boolean needPlay = false;
        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
                control_video_ll.setVisibility(GONE);
                showImageByTime(eventTime, true);
            } else {
                //暂无视频
                showNoVideoView();
            }
            hideControlView();
            return;
        } else {
            long time = NativeClient.getInstance().dateToStamp(eventTime);
            // finalTimeStamp is refreshed here from the newest recording, which forward and
            // updateTimeStamp then use.
            finalTimeStamp = NativeClient.getInstance().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
            if (time > finalTimeStamp) {
                showNoVideoView();
                return;
            }

            // Walking from the oldest recording, a time just before a start snaps to it when the
            // gap is below adsorbDist; with an adsorbDist of 5000, a tap 2000 ms before a 10:00:00
            // start plays from 10:00:00.
            for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                RecordBean videoInfo = timeLineView.timeLineVideoList.get(i);
                String start = videoInfo.getStartTime();
                String end = videoInfo.getEndTime();
                long startStamp = NativeClient.getInstance().dateToStamp(start);
                long endStamp = NativeClient.getInstance().dateToStamp(end);
                if (time < startStamp && (startStamp - time) < timeLineView.adsorbDist) {
                    eventTime = start;
                    needPlay = true;
                    break;
                } else if (time >= startStamp && time < endStamp) {
                    needPlay = true;
                    break;
                }
            }
            ZJLog.i(TAG, "playTimeLine:" + eventTime + ",needPlay:" + needPlay);
            if (needPlay) {
                scrollTo(eventTime);
                startStream(eventTime);
            } else {
                showNoVideoView();
            }
        }
    }

    /**
     * Title text shown in the header.
     */
    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * Stores the choice for initView and applies it now when the view exists.
     */
    public void setDownloadVisible(boolean visible) {
        if (timeline_download != null) {
            timeline_download.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        isDownloadVisible = visible;
    }

    /**
     * Stores the choice and hides or shows the menu button at once.
     */
    public void setNotEventList(Boolean isNotEventList) {
        if (timeline_menu != null) {
            timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        }
        this.isNotEventList = isNotEventList;
    }

    /**
     * Swaps between the time line and the event list; each branch tests the old mode and
     * isTimeLine flips at the end.
     */
    public void showEventListUI() {
        if (calendar_layout.getVisibility() == VISIBLE) {
            calendar_layout.setVisibility(GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                detail_container_rl.setElevation(context.getResources().getDimension(R.dimen.dp_2));
            }
        }

        if (isTimeLine) {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            zoom_iv.setVisibility(GONE);
            filter_iv.setVisibility(GONE);
            // Entering the list scrolls to the event at curPlayTime, or shows the empty page.
            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(GONE);
                noneMessageView.setVisibility(VISIBLE);
            } else {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
                indexCurEvent();
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            timeline_speed.setVisibility(GONE);
            if (speed_select_view.getVisibility() == View.VISIBLE) {
                speed_select_view.setVisibility(GONE);
            }
            event_filter_menu.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
        } else {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            // Leaving the list also leaves event selection mode.
            cancelDownload();
            eventRecyclerAdapter.setSelectMode(false);
            zoom_iv.setVisibility(VISIBLE);
            filter_iv.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            if (isSupportSpeed()) {
                timeline_speed.setVisibility(VISIBLE);
            }
            event_filter_menu.setVisibility(View.GONE);
        }
        isTimeLine = !isTimeLine;
    }

    /**
     * Passed on to the time line when it exists.
     */
    protected void showFaceImage(boolean showFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = showFaceImage;
        }
    }

    /**
     * With the navigation bar, a dark status bar and back button are shown and the preview gets
     * status bar padding; without it, dark status bar icons are drawn over a light background.
     */
    protected void showNavigationBar(boolean showNavigationBar) {
        this.showNavigationBar = showNavigationBar;
        if (back_rl != null) {
            back_rl.setVisibility(showNavigationBar ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if (this.showNavigationBar) {
            StatusBarHelper.create((Activity) context).setDarkMode(true).apply();
        } else {
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //状态栏前景颜色设置成黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
            alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
            camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                if (this.showNavigationBar) {
                    relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                    alarmIconParam.width = width;
                    alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                    camera_bg_params.width = width;
                    camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                } else {
                    alarmIconParam.width = width;
                    alarmIconParam.height = width * 9 / 16;
                    camera_bg_params.width = width;
                    camera_bg_params.height = width * 9 / 16;
                }
                alarm_image_iv.setLayoutParams(alarmIconParam);
                relayout_camera_bg.setLayoutParams(camera_bg_params);
            }
        }
    }

    /**
     * Entry point after construction: stores device, start time and mode, picks the day, prepares
     * the render view, starts the data load and restores saved filters.
     */
    protected void startTimeLine(String deviceId, String startTime, int timelineMode, int timeLineType) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + deviceId + ",startTime:" + startTime + ",timeLineMode:" + timelineMode + ",eventType:" + timeLineType);
        onShowProgressDialog();
        this.deviceId = deviceId;
        this.mGivenTime = startTime;
        this.timeLineMode = timelineMode;
        // Type 0 keeps the time line's default event type.
        if (timeLineType != 0) {
            timeLineView.setShowEventType(timeLineType);
        }
        // No start time means today; RTL builds the date by hand with zero padding, others format
        // it directly.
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
        if (isSupportSpeed() && isTimeLine) {
            timeline_speed.setVisibility(VISIBLE);
        } else {
            timeline_speed.setVisibility(GONE);
        }
        current_day_tv.setText(currentDate);
        eventRecyclerAdapter.setDevice(deviceId, timelineMode);
        initHmGLMediaView();
        // Record mode loads at once with 0 and fetches packages only for later download checks.
        if (timelineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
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
            // Cloud mode waits up to 5 seconds for the packages so their storage days can be
            // passed; the answer cancels the fallback and loads, and hasCall stops a second load.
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
        // Saved time line filters are restored before initEventFilterLayout, so that method keeps
        // them instead of rebuilding.
        if (!TextUtils.isEmpty(local)) {
            timeLineEventFilterBeans = JsonUtil.fromJsonList(local, new TypeToken<ArrayList<EventFilterBean>>() {
            }.getType());
        }
        initEventFilterLayout();
        initSelectEventFilterLayout();
        // Arms the one-time filter check for the first data load.
        needCheckFilter = true;
        checkFiltered = false;
    }

    /**
     * Stops the render stream and lets the time line resume icon loading paused by startStream.
     */
    protected void stopStream() {
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
        timeLineView.resumeDownload();
    }

    public TimeLinePlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    /**
     * Sets deviceId before init; startTimeLine replaces it later.
     */
    public TimeLinePlayerView(Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        init(context);
    }

    public TimeLinePlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    /**
     * Local image folder for old devices; until it arrives their previews are skipped.
     */
    @Override
    public void onOldGetIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void onShowProgressDialog() {
        progressDialogs();
    }

    /**
     * Only hides the loading text; speed playback is not marked ready here.
     */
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

    /**
     * Posted to the main looper, so callbacks on other threads may call it.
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
}
