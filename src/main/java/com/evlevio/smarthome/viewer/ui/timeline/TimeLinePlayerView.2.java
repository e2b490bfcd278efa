package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.util.LoadingDialog;
import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.EventInfBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import datetime.CalendarDateHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Timeline playback view for one device camera. It drives the render view, the time ruler, the
 * event list, the event filters and the date picker. It also receives callbacks from the timeline,
 * the event adapter, clicks and check changes.
 */
class TimeLinePlayerView extends FrameLayout implements TimeLineView.TimeLineViewCallback, TimeLineEventAdapter.OnItemClickListener2, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = TimeLinePlayerView.class.getSimpleName();
    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    ZJMediaRenderView.PlayCallback playCallback;
    private String deviceId;
    private int cameraIndex;
    private List<String> calendarInfoList;
    private Context context;
    private ConstraintLayout noneMessageView;
    private ZJMediaRenderView hmMediaRenderView;
    private TextView current_time_tv;
    private boolean isTimeLine;
    private TimeLineView timeLineView;
    private TimeBean mTimeBean;
    private RecyclerView event_filter_list;
    private TextView current_day_tv;
    private TimeLineEventAdapter eventRecyclerAdapter;
    private RecyclerView event_recyclerView;
    private LinearLayout calendar_layout;
    private TextView calendar_month_text;
    private TextView calendar_year_text;
    private RelativeLayout detail_container_rl;
    private CalendarView calendar_view;
    private EventFilterAdapter eventFilterAdapter;
    private List<EventFilterBean> eventFilterBeans;
    private EventFilterBean eventFilterBean;
    private LoadingDialog dialog;
    private ImageButton arrow_left_btn;
    private ImageButton arrow_right_btn;
    private String currentDate;
    private String curPlayTime;
    private String downloadStartTime;
    private String downloadEndTime;
    private String mGivenTime;
    private List<EventFilterBean> timeLineEventFilterBeans;
    private boolean needCheckFilter;
    private boolean checkFiltered;
    private boolean hasCall;
    private Runnable runnable;
    private int timeLineMode;

    private long finalTimeStamp;

    private LinearLayout timeline_speed;

    /**
     * Handles message 1000 by calling updateTimeStamp on the main looper. Other message codes are
     * ignored.
     */
    private static class PlayHandler extends Handler {

        private TimeLinePlayerView owner;

        public PlayHandler(Looper looper, TimeLinePlayerView view) {
            super(looper);
            owner = new WeakReference<>(view).get();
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

    private PlayHandler handler;

    /**
     * Enables download only when the two marks differ and at least one record overlaps the marked
     * span. Times are compared as strings, so they must share one fixed-width format in which text
     * order equals time order.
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
        // The marks can be placed in either order. They are swapped here so that start is never
        // after end.
        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
            start = downloadEndTime;
            end = downloadStartTime;
        }
        for (RecordBean recordBean : timeLineView.timeLineVideoList) {
            String st = recordBean.getStartTime();
            String ed = recordBean.getEndTime();
            // Matches a record whose start lies inside the span. Bounds are inclusive.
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
     * Runs at most once per date change. The calendar listener sets needCheckFilter and clears
     * checkFiltered, and this method flips both back.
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

    private void dismissDialog() {
        // In the layout editor preview no dialog exists, so nothing is dismissed.
        if (isInEditMode()) {
            return;
        }
        dialog.dismissLoading();
    }

    /**
     * Jumps 30000 ahead of the current play position. It resumes inside the same record, or at the
     * start of the next record if the target falls in a gap.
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
        long aL = NativeClient.getInstance().dateToStamp(curPlayTime) + 30000;
        // If the target reaches finalTimeStamp, the current stream is left running untouched.
        if (aL >= finalTimeStamp) {
            return;
        }
        // The stream is stopped before the search. If no target time is found, playback stays
        // stopped and the no-video view is shown.
        stopStream();
        String time = "";
        int len = timeLineView.timeLineVideoList.size();
        for (int i = 0; i < len; i++) {
            RecordBean record = timeLineView.timeLineVideoList.get(i);
            String itemStartTime = record.getStartTime();
            String itemEndTime = record.getEndTime();
            long itemStartTimeStamp = NativeClient.getInstance().dateToStamp(itemStartTime);
            long itemEndTimeStamp = NativeClient.getInstance().dateToStamp(itemEndTime);
            if (aL >= itemStartTimeStamp) {
                if (aL <= itemEndTimeStamp) {//在段内
                    time = NativeClient.getInstance().stampToDate(aL);
                    break;
                } else {//在段间
                    // Index i - 1 is taken as the record that follows i in time, which treats the
                    // list as ordered newest first. If i is 0 there is no later record, and the
                    // loop goes on to the next entry.
                    int nextPlanIndex = i - 1;
                    if (nextPlanIndex >= 0) {
                        time = timeLineView.timeLineVideoList.get(nextPlanIndex).getStartTime();
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
        } else {
            ZJLog.i(TAG, "forward:" + time);
            scrollTo(time);
            startStream(time);
        }
    }

    /**
     * Builds one filter entry. Only the five ids listed get a name and id set; any other id leaves
     * both unset.
     */
    private EventFilterBean getEventFilterBean(boolean isTimeLine, EventInfBean eventInfBean) {
        EventFilterBean eventFilterBean = new EventFilterBean();
        if (100000 == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.alarm_motion_detect_label));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (100001 == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.push_body_detected_alert_title));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (100002 == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.alarm_face_detect_label));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (200002 == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.bird_recognition));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        } else if (200003 == eventInfBean.getEventId()) {
            eventFilterBean.setEventName(context.getString(R.string.squirrel_detection));
            eventFilterBean.setEventId(eventInfBean.getEventId());
        }
        // The colour set depends on how many filters the target list already holds. Each bean must
        // therefore be added before the next is built, so the nth filter gets the nth colour. From
        // the sixth filter on, no colours are set.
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

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * The timeline is set up and its calendar is requested only once. hasCall is never reset here,
     * so later calls do nothing.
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

    /**
     * Removing the pending runnable first keeps at most one in the queue. Each call restarts the 3
     * second delay.
     */
    private void hideControlView() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3 * 1000);
    }

    /**
     * Selects the first event whose span contains the current play time, with both ends inclusive,
     * and scrolls the list to it. If no event matches, the selection is left unchanged.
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
     * context must be an Activity, because the cast here throws otherwise. The screen is kept on
     * while this view is set up.
     */
    private void init(Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        // The handler runs on the main looper, so message handling can touch views.
        handler = new PlayHandler(Looper.getMainLooper(), this);
        initView();
    }

    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);
        calendar_year_text.setText(String.valueOf(calendar_view.getCurYear()));
        calendar_month_text.setText(String.valueOf(calendar_view.getCurMonth()));
        calendar_view.setOnlyCurrentMode();
        // Selectable dates run from 2000-01-01 up to today, so a future day cannot be picked.
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user clicks are handled. Selections made in code are ignored.
                if (isClick) {
                    String dateString = "";
                    if (ZJUtil.isRtl()) {
                        try {
                            String calendarString = calendar.toString();
                            // In RTL layouts the yyyy-MM-dd string is sliced from
                            // calendar.toString(), which is read as yyyyMMdd. If slicing throws,
                            // dateString stays empty.
                            dateString = calendarString.substring(0,4) + "-" + calendarString.substring(4,6) + "-" + calendarString.substring(6,8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dateString = ZJUtil.dateString2dateString(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd");
                    }

                    // The picker is closed and the elevation restored before the same-date check,
                    // so the picker also closes when the date is unchanged.
                    calendar_layout.setVisibility(GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        detail_container_rl.setElevation(
                                ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                    }
                    if (dateString.equals(currentDate)) {
                        return;
                    }
                    // Arms checkFilterByChangeDate for this new date.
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
                        current_time_tv.setText((hour < 10 ? "0"+hour : hour) + ":" + (minu < 10 ? "0"+minu : minu) + "-" + (second < 10 ? "0"+second : second));
                    }else {
                        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
                    }
                    timeLineView.setCurrentDay(currentDate);
                    timeLineView.initTimeLineView();
                    // A null or empty calendar list does not block the request. The no-record path
                    // runs only when the list is known and lacks the chosen date.
                    if (calendarInfoList != null && calendarInfoList.size() > 0) {
                        if (!calendarInfoList.contains(dateString)) {
                            timeline_speed.setVisibility(GONE);
                            showNoVideoView();
                            event_recyclerView.setVisibility(GONE);
                            noneMessageView.setVisibility(VISIBLE);
                            // On a day with no recordings the filters are still refreshed, and no
                            // timeline request is sent.
                            checkFilterByChangeDate();
                            return;
                        }
                    }
                    if (isSupportSpeed() && isTimeLine) {
                        timeline_speed.setVisibility(VISIBLE);
                    }
                    onShowProgressDialog();
                    // The video list is requested from the start of the chosen day.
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
     * Filter entries are built only when eventFilterBeans is null or empty. Timeline filters are
     * built alongside them only when they are empty too, so lists that already exist are kept.
     */
    private void initEventFilterLayout() {
        event_filter_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        eventFilterAdapter = new EventFilterAdapter(context);
        event_filter_list.setAdapter(eventFilterAdapter);
        if (eventFilterBeans == null || eventFilterBeans.isEmpty()) {
            List<EventInfBean> eventIdList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .getAlgorithmEvents().getEventIdList();
            eventFilterBeans = new ArrayList<>();
            boolean isAddFilter2TimeLine = timeLineEventFilterBeans == null || timeLineEventFilterBeans.size() == 0;
            if (isAddFilter2TimeLine) {
                timeLineEventFilterBeans = new ArrayList<>();
            }
            // Only these event ids become filters. Ids outside the list are skipped from either
            // source.
            List<Integer> arConfigList = new ArrayList<>();
            arConfigList.add(100000);
            arConfigList.add(100001);
            arConfigList.add(100002);
            arConfigList.add(200002);
            arConfigList.add(200003);
            // With no algorithm event list, the ids come from the motion alarm policy instead. An
            // empty list that is not null does not fall back, and it yields no filters.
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
                            // The same event gets a separate timeline bean. Its colour is chosen
                            // by the timeline list's own size.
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
        // The adapter shows the timeline or the event filter set, whichever matches the current
        // mode.
        if (isTimeLine) {
            eventFilterAdapter.setData(timeLineEventFilterBeans);
        } else {
            eventFilterAdapter.setData(eventFilterBeans);
        }
    }

    private void initHmGLMediaView() {
        VRMode videoScreenMode = VRMode.None;
        // Fisheye cameras render in SideHemisphereCamber mode. All other cameras use VRMode.None.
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
        // A device with more than one camera and work type 0 is treated as gun-and-ball.
        boolean isGunAndBallCamera = deviceCamCount > 1 && deviceWorkType == 0;
        hmMediaRenderView.setGunAndBallCamera(isGunAndBallCamera);
        if (isGunAndBallCamera) {
            // Screen mode 3 is applied before initStream.
            hmMediaRenderView.setVideoScreenMode(3);
        }
        hmMediaRenderView.initStream(deviceId, videoScreenMode, isGunAndBallCamera, streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
    }

}
