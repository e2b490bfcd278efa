package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.util.StatusBarHelper;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Player screen that switches between a scrollable timeline and an event list, and resizes the
 * video area on rotation. The stored Context is cast to Activity throughout, so it must be built
 * with an Activity.
 */
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = TimeLinePlayerView.class.getSimpleName();

    private Context context;

    private ConstraintLayout speed_select_view;
    private ImageView speed_iv;
    private TextView speed_loading_tv;
    private TextView speed_tv;

    private TextView start_download;
    private FrameLayout timeLineView_container;
    private ConstraintLayout noneMessageView;
    private RecyclerView event_recyclerView;
    private TimeLineEventAdapter eventRecyclerAdapter;
    private RelativeLayout event_filter_menu;
    private LinearLayout calendar_layout;
    private CalendarView calendar_view;
    private RelativeLayout eventListView_rl;


    private PlayHandler handler;

    private ImageView filter_iv;

    private TextView event_count_tv;

    private ImageView zoom_iv;

    private Boolean isNotEventList;

    /**
     * 1 is normal playback. Above 1 is speed playback, which an event tap resets to 1.
     */
    private int timeLineSpeed;


    private TimeLineView timeLineView;

    private TextView title_name;
    private ImageView timeline_menu_iv;

    private List<String> calendarInfoList;

    private boolean showNavigationBar;


    private RelativeLayout.LayoutParams alarmIconParam;
    private RelativeLayout.LayoutParams camera_bg_params;
    private CustomImageView alarm_image_iv;
    private RelativeLayout relayout_camera_bg;
    private int height;
    private int width;
    private RelativeLayout progressBar_rl;
    private LinearLayout control_video_ll;

    private LinearLayout timeline_download;

    private LinearLayout time_line;


    private RelativeLayout timeline_menu;

    private LinearLayout timeline_speed;

    private ImageView line_image;

    private RelativeLayout download_rl;

    private RelativeLayout back_rl;

    private String deviceName;

    /**
     * When set, an event tap resumes playback before seeking.
     */
    private boolean pauseVideo;

    /**
     * 是否正在下载
     */
    private boolean downloading;

    /**
     * 是否可过滤消息，默认不可过滤
     */
    private boolean enableFilterEvent;

    private LinearLayout bottom_ll;

    private Animation alpha_in;
    private boolean isDownloadImageSuccess;
    private boolean isDownloadVisible;
    private long finalTimeStamp;
    private RelativeLayout detail_container_rl;

    private HMTimeLineView.DownloadVideoCallback downloadVideoCallback;

    /**
     * 显示时间轴 还是 消息列表 true 时间轴 false 消息列表
     */
    private boolean isTimeLine;

    /**
     * 时间轴模式
     */
    private int timeLineMode;

    /**
     * 横竖屏状态  1：竖   2：横
     */
    private int orientationStatus;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // width, height, alarmIconParam and camera_bg_params are filled only in showNavigationBar,
        // so that must run before the first rotation. width and height keep the values read there
        // and are not refreshed here.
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
                // Portrait keeps the video at 16:9 of the screen width. With the navigation bar
                // shown, the status bar height is added because the top padding pushes the content
                // below it. Example: width 1080 and status bar 63 give 1080*9/16 = 607 (integer
                // division drops the .5), so 670.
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
            orientationStatus = 1;

            hideControlView();
            detail_container_rl.setVisibility(VISIBLE);
            timeLineView_container.setVisibility(VISIBLE);
            line_image.setVisibility(VISIBLE);
            // While downloading, portrait shows the download bar in place of bottom_ll. Landscape
            // hides it without touching the flag, so rotating back brings it back.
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
            // The control bar spans two thirds of the saved height. If that was read in portrait
            // it is the long side, now horizontal: 1920 gives 1280.
            layoutParam.width = height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParam);
            bottom_ll.setVisibility(GONE);
            orientationStatus = 2;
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
        // Null or empty input returns before setSchemeDate, so the calendar keeps its earlier
        // marks.
        if (calendarList == null || calendarList.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        } else {
            for (String date : calendarList) {
                ZJLog.e(TAG, "getTimeLineCalendar :" + date);
                // calendarInfoList is only appended to, so dates from earlier calls are marked
                // again. Repeats collapse because the map is keyed by the calendar's string.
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
                // In RTL the string is cut at fixed positions (0-4, 5-7, 8-10), so it must be
                // zero-padded yyyy-MM-dd.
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
            if (timeLineMode == 1003) {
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
        // Runs for both empty and non-empty lists.
        checkFilterByChangeDate();
    }


    @Override
    public void onItemClick(View view, EventBean eventBean) {
        ZJLog.d("skdlfjskdjfk", "eventBean:" + eventBean);
        if (eventBean == null) {
            return;
        }
        boolean isSelect = eventRecyclerAdapter.isSelectMode();
        ZJLog.d("skdlfjskdjfk", "download:" + isSelect);
        // In select mode a tap only changes the selection. The download button is clickable only
        // while at least one event is selected, and no seek happens.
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
        // A paused stream is resumed and speed playback is dropped back to 1x before seeking, so
        // the jump plays at normal speed.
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
        // Back is handled here and still passed on, so the result is whatever super returns.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onTimeLineIconLoaded(int progress) {
        ZJLog.d(TAG, "onTimeLineIconLoaded progress = " + progress);
        // Negative progress is handled like 100: loading ends and the speed control unlocks either
        // way.
        if (progress < 0 || progress >= 100) {
            // The UI changes run through handler. A speed chosen before loading finished starts
            // only here.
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


    public void openDialogToBuyCloud(int title, int messageId, String userId, boolean fcmType, boolean showTitle) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(com.evlevio.smarthome.viewer.R.string.alert_title);
        // title is shown as the message and messageId as the positive button text. The dialog
        // title is always alert_title.
        builder.setMessage(title);
        builder.setCancelable(true);
        // showTitle only decides whether a cancel button is added.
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
                // The purchase callback fires only when fcmType is set and a callback exists.
                if (fcmType) {
                    if (downloadVideoCallback != null) {
                        downloadVideoCallback.onPurchaseCloud(userId);
                        builder.create().dismiss();
                    }
                }
            }
        });

        // Showing a dialog for a finishing or destroyed Activity fails, so in that case nothing is
        // shown.
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }

    }

    public void playVideo(String eventTime) {
        // An empty time goes straight to the no-video view.
        if (TextUtils.isEmpty(eventTime)) {
            showNoVideoView();
            return;
        }
        boolean needPlay = false;
        // With no recordings but some events, the view shows the event image for that time instead
        // of starting a stream.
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
            // The end of the record at index 0 is treated as the last playable moment. Anything
            // later shows the no-video view without searching.
            finalTimeStamp = NativeClient.getInstance().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
            if (time > finalTimeStamp) {
                showNoVideoView();
                return;
            }

            // Searches from the last index down and stops at the first match. A time inside
            // [start, end) plays as is. A time in a gap shorter than adsorbDist before a segment
            // snaps to that segment's start. Example: adsorbDist 5 and a segment starting at stamp
            // 100: a tap at 97 plays from 100, a tap at 90 does not match it.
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
            // The timeline is scrolled first so it shows the position about to be streamed.
            if (needPlay) {
                scrollTo(eventTime);
                startStream(eventTime);
            } else {
                showNoVideoView();
            }
        }
    }

    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    public void setDownloadVisible(boolean visible) {
        // The view may still be null. The flag is stored either way.
        if (timeline_download != null) {
            timeline_download.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        isDownloadVisible = visible;
    }

    public void setNotEventList(Boolean isNotEventList) {
        // The view may still be null. The flag is stored either way.
        if (timeline_menu != null) {
            timeline_menu.setVisibility(isNotEventList ? GONE : VISIBLE);
        }
        this.isNotEventList = isNotEventList;
    }

    public void showEventListUI() {
        // Switching closes an open calendar and sets the panel's elevation again. setElevation
        // exists only from API 21.
        if (calendar_layout.getVisibility() == VISIBLE) {
            calendar_layout.setVisibility(GONE);
            if (Build.VERSION.SDK_INT >= 21) {
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            }
        }

        // isTimeLine still holds the mode before the toggle and is flipped at the end, so the true
        // branch switches to the event list.
        if (isTimeLine) {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            zoom_iv.setVisibility(GONE);
            filter_iv.setVisibility(GONE);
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
            // The filter menu is shown in the list only when enableFilterEvent is set.
            event_filter_menu.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
        } else {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            // Leaving the list calls cancelDownload and turns select mode off, so selections do
            // not carry over to the timeline.
            cancelDownload();
            eventRecyclerAdapter.setSelectMode(false);
            zoom_iv.setVisibility(VISIBLE);
            filter_iv.setVisibility(enableFilterEvent ? View.VISIBLE : View.GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            // The speed control comes back only when isSupportSpeed allows it.
            if (isSupportSpeed()) {
                timeline_speed.setVisibility(VISIBLE);
            }
            event_filter_menu.setVisibility(View.GONE);
        }
        isTimeLine = !isTimeLine;
    }

    protected void showFaceImage(boolean showFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = showFaceImage;
        }
    }

    protected void showNavigationBar(boolean showNavigationBar) {
        this.showNavigationBar = showNavigationBar;
        if (back_rl != null) {
            back_rl.setVisibility(showNavigationBar ? android.view.View.VISIBLE : android.view.View.GONE);
        }

        if (this.showNavigationBar) {
            StatusBarHelper.create((Activity) context).setDarkMode(true).apply();
        } else {
            Window window = ((Activity) context).getWindow();
            // Without the navigation bar the window paints its own status bar background instead
            // of a translucent one.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //状态栏前景颜色设置成黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (relayout_camera_bg != null && alarm_image_iv != null) {
            // Screen size and layout params are captured here and reused by
            // onConfigurationChanged. Only portrait is sized now. Landscape sizing happens on
            // rotation.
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

}
