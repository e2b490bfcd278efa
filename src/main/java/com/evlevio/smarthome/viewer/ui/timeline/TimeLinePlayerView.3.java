package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.CalendarView;
import java.util.List;

import app.util.StatusBarHelper;

/**
 * Playback view with two modes chosen by isTimeLine: a scrollable time axis or a list of events.
 * It also handles speed, sound, download, calendar and event filter controls.
 */
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback,
        TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Context context;

    /**
     * 时间轴view
     */
    private TimeLineView timeLineView;
    /**
     * recyclerView列表
     */
    private RecyclerView event_recyclerView;
    private TimeLineEventAdapter eventRecyclerAdapter;
    private LinearLayout time_line;
    private LinearLayout bottom_ll;
    private LinearLayout control_video_ll;
    private LinearLayout timeline_sound;
    private LinearLayout timeline_speed;
    private LinearLayout timeline_download;
    private LinearLayout calendar_layout;
    private LinearLayout timeline_calendar;
    private RelativeLayout back_rl;
    private RelativeLayout setting_rl;
    private RelativeLayout detail_container_rl;
    private RelativeLayout eventListView_rl;
    private RelativeLayout relayout_camera_bg;
    private RelativeLayout progressBar_rl;
    private RelativeLayout download_rl;
    private RelativeLayout play_control_rl;
    private RelativeLayout no_video_rl;
    private DownloadView download_view;
    private ConstraintLayout background_view;
    private ImageView full_screen;

    private ImageView iv_camera_bg;
    private CalendarView calendar_view;
    private TextView calendar_month_text;
    private TextView calendar_year_text;
    private TextView current_day_tv;
    private TextView current_time_tv;
    private TextView title_name;
    private TextView speed_tv;
    private TextView speed_loading_tv;
    private ImageButton replay_imgBtn;
    private TextView download_prompt;
    private TextView cancel_download;
    private TextView start_download;
    private RelativeLayout timeline_menu;
    private ImageView timeline_menu_iv;
    private ImageButton play_imgBtn;
    private ImageButton arrow_left_btn;
    private ImageButton arrow_right_btn;
    private ImageButton forward_imgBtn;
    private ConstraintLayout noneMessageView;
    private ZJMediaRenderView hmMediaRenderView;
    private FrameLayout timeLineView_container;
    private ConstraintLayout speed_select_view;
    private ImageView zoom_iv;
    private ImageView mute_iv;
    private ImageView speed_iv;
    private TextView event_count_tv;
    private CustomImageView alarm_image_iv;
    private View cancel_view;
    private ImageView line_image;
    /**
     * Screen width and height in pixels, set in initView.
     */
    private int width;
    private int height;
    /**
     * 是否为回看
     */
    private boolean isTimeLine;
    /**
     * 是否显示返回键
     */
    private boolean showNavigationBar;
    /**
     * 是否显示下载按钮
     */
    private boolean isDownloadVisible;
    /**
     * Filter choices are kept separately for list mode and timeline mode.
     */
    private EventFilterAdapter eventFilterAdapter;
    private List<EventFilterBean> eventFilterBeans;
    private List<EventFilterBean> timeLineEventFilterBeans;

    private View line;
    private ImageView filter_iv;
    private RecyclerView event_filter_list;
    private ConstraintLayout filter_view;
    private View filter_confirm_btn;
    private RelativeLayout event_filter_menu;
    private RecyclerView select_event_filter_list;

    /**
     * Layout params kept so the alarm image and camera background can be resized together.
     */
    private RelativeLayout.LayoutParams alarmIconParam;
    private RelativeLayout.LayoutParams camera_bg_params;
    private PlayHandler handler;
    private SelectEventFilterAdapter selectEventFilterAdapter;
    private boolean enableFilterEvent;
    private String deviceId;
    private String deviceName;
    private List<ChargePackageBean> chargePackageList;
    /**
     * 3x速度
     */
    private View speed_3x;

    private ImageView mark_3x_iv;
    /**
     * 2x速度
     */
    private View speed_2x;
    private ImageView mark_2x_iv;
    /**
     * 正常速度
     */
    private View speed_common;
    private ImageView mark_common_iv;
    /**
     * 智能速度
     */
    private View speed_smart;
    private ImageView mark_smart_iv;
    private Animation alpha_in;
    private Animation alpha_out;
    /**
     * Package-private and read only once, in initView.
     */
    BaseTimeLineView.OnScrollListener onScrollListener;
    BaseTimeLineView.PlayTimeLineListener playTimeLineListener;

    /**
     * Sets up the horizontal strip of selected filters. A tap redraws the filter choices, so
     * eventFilterAdapter must exist before the first tap.
     */
    private void initSelectEventFilterLayout() {
        select_event_filter_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        selectEventFilterAdapter = new SelectEventFilterAdapter(context);
        select_event_filter_list.setAdapter(selectEventFilterAdapter);
        selectEventFilterAdapter.setOnItemClickListener(new OnItemClickCallback<EventFilterBean>() {
            @Override
            public void onItemClick(EventFilterBean eventFilterBean) {
                // Each mode refreshes the filter view from its own filter list: eventFilterBeans
                // for the event list, timeLineEventFilterBeans for the timeline.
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
     * Inflates the layout into this view and wires all controls. showNavigationBar, isTimeLine,
     * enableFilterEvent, isDownloadVisible, deviceName and handler are read here, so they must be
     * set before this runs.
     */
    private void initView() {
        if (showNavigationBar) {
            // This cast needs context to be an Activity whenever the navigation bar is shown.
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
        setDownloadProgress(0);
        // background_view is looked up inside speed_select_view, so that id must sit in its
        // subtree.
        background_view = speed_select_view.findViewById(R.id.background_view);

        filter_iv = view.findViewById(R.id.filter_iv);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        filter_view = view.findViewById(R.id.event_filter_view);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);
        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        select_event_filter_list = view.findViewById(R.id.select_event_filter_list);
        line = view.findViewById(R.id.line);
        event_filter_list = view.findViewById(R.id.event_filter_list);
        // Tapping the control overlay fades it and removes it from layout. It starts out visible
        // further down.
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
        // The current listener references are handed over here. Assigning onScrollListener or
        // playTimeLineListener after initView does not reach timeLineView.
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
        // Starting a download is not clickable until made clickable elsewhere.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);
        eventRecyclerAdapter = new TimeLineEventAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(manager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        eventRecyclerAdapter.setItemClickListener(this);
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //Activity 已结束时不再刷新列表
                if (getContext() != null) {
                    Context context = getContext();
                    // Once the Activity is finishing, the adapter and Glide calls are skipped, but
                    // the scroll state is still passed to super.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        super.onScrollStateChanged(recyclerView, newState);
                        return;
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //停止滚动后恢复加载并刷新
                        eventRecyclerAdapter.setImageLoadDisabled(false);
                        // Rebinds every row so rows bound while image loading was off can now load
                        // their images.
                        eventRecyclerAdapter.notifyDataSetChanged();
                        Glide.C(getContext()).L();
                    } else {
                        //滚动时暂停加载
                        eventRecyclerAdapter.setImageLoadDisabled(true);
                        Glide.C(getContext()).J();
                    }
                }
                // Every path reaches super exactly once: the early return above makes its own
                // call.
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Timeline mode shows the time axis and list mode shows the event list. The filter icon
        // belongs to timeline mode and the filter menu to list mode, and each shows only when
        // enableFilterEvent is true.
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
            // A null or empty event list counts as no data and shows noneMessageView instead of
            // the list.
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
        // Screen size in pixels is captured once here, and the sizes below are based on it.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
        // In portrait the video area is 16:9 of the screen width, using integer division. For
        // example, a width of 1080 gives 1080 * 9 / 16 = 607. With the navigation bar shown, the
        // status bar height is added, so 607 + 63 = 670, and the same height goes in as top
        // padding so the 16:9 part sits below the bar.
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
                    // A missing setting reads as 0, which keeps the portrait lock.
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
        // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
        // way.
        if (ZJUtil.isRtl()) {
            ImageView back_iv = view.findViewById(R.id.back_iv);
            back_iv.setPivotX(back_iv.getWidth() >> 1);
            back_iv.setPivotY(back_iv.getHeight() >> 1);
            back_iv.setRotation(180);
        }
        back_rl.setVisibility(showNavigationBar ? View.VISIBLE : View.GONE);
        // Taps on the video surface go to onVideoClick.
        hmMediaRenderView.setOnVideoClickListener(() -> onVideoClick());
    }

    /**
     * Returns true only when the device supports cloud and at least one package is IN_EFFECT. A
     * null or empty package list gives false.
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
}
