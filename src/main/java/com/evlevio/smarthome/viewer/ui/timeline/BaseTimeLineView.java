/*
 * Draws a scrollable vertical 24-hour timeline inside one FrameLayout that reload and
 * initTimeLineView attach as the ScrollView's child. The timeline shows hour ticks and labels, a
 * base axis, recording bands, merged event bars and optional per-filter event columns.
 * initScaleValue maps each hour to a content Y in scalePosMap, with the newest hour at the top,
 * and getPositionByTime and getTimeByPosition convert between clock times and scroll offsets
 * through that map, so it must run before anything is drawn or located. Scrolling rewrites
 * stopTime through onScrollChanged. After a touch ends, a main-looper handler polls every 200 ms
 * until the offset stops changing, then clamps to the ends and reports onScrollStopped.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.R;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseTimeLineView extends ScrollView {
    public final String TAG = BaseTimeLineView.class.getSimpleName();
    /**
     * Message that checks whether the scroll has settled; it is re-sent every delay_ms until two
     * checks see the same scrollY.
     */
    private static final int MSG_IS_SCROLL_STOP = 1000;
    /**
     * Message carrying a merged event list, so that drawTimeLineEventView runs on the main looper.
     */
    private static final int DRAW_TIMELINE_EVENT_VIEW = 1001;
    /**
     * Milliseconds between settle checks; also the press-duration limit for treating an alarm
     * picture touch as a tap.
     */
    private static final int delay_ms = 200;

    /**
     * Day prefix joined with a space to clock times, as in currentDay + " 23:59:59"; the merge
     * methods compare it with the part of each timestamp before the first space.
     */
    protected String currentDay;
    /**
     * 底部距离Y值
     */
    protected float bottomPos;
    /**
     * 顶部距离Y值
     */
    protected float topPos;

    /**
     * Start margin of the base axis column; filter columns and the picture indicate line are
     * offset from it.
     */
    protected int axisLeftMargin;
    protected int picLeftMargin;
    protected Context mContext;
    protected FrameLayout container;
    protected PlayTimeLineListener playTimeLineListener;

    protected int screenWidth;
    private int larTickMarkWidth;
    private int midTickMarkWidth;
    private int smlTickMarkWidth;
    private int tickMarkHeight;
    private int scaleTextSize;
    private int scaleHeight;
    /** 一小时对应的刻度距离 */
    public int scaleValue;
    private int timeLineWidth;
    protected int picWidth;
    protected int facePicHeight;
    protected int picHeight;
    protected int picDis;
    protected int picIndicDis;

    protected long adsorbDist;
    public int rateMax;

    private TimeBean mTimeBean;
    private Scroller mScroller;
    protected boolean isToday;
    /**
     * Distance from the viewport top to the indicator; getPositionByTime subtracts it, so its
     * result is a scroll offset, and the drawing code adds it back to get content Y.
     */
    public int indicateLine;
    /**
     * Newest hour drawn, set by initLatestTime; 24 for past days.
     */
    private int latestHour;
    /**
     * Pixels from the latest hour's tick up to the latest time, plus indicateLine; 0 for past
     * days.
     */
    private float latestOffset;
    private int timeLineWidthBase;
    private int indicateLineWidth;

    protected String latestTime;
    private String lastStopTime;
    /**
     * Time under the indicator, rewritten on each scroll change and reported when the scroll
     * stops.
     */
    protected String stopTime;
    protected boolean isTouch;
    /**
     * Scroll offset seen at the previous settle check; two equal readings in a row mean the scroll
     * has ended.
     */
    private int lastY;
    /**
     * Anchor hour for the position-to-time conversion; -1 until a time is located or scrolled, and
     * the map lookup for -1 throws inside the try, leaving stopTime unchanged.
     */
    private int curHour = -1;

    /**
     * Hour labels and ticks, raised above the recording bands after those are drawn.
     */
    private List<View> scaleViewList = new ArrayList<>(0);
    private List<View> eventViewList = new ArrayList<>(0);
    /**
     * Hour to the content Y of its tick; larger hours have smaller Y.
     */
    protected Map<Integer,Integer> scalePosMap = new HashMap<>(0);
    private final Handler handler = new TimeLineHandler(Looper.getMainLooper(), this);
    /**
     * While set, touches are intercepted, flings stop, and initScaleValue shifts every hour
     * position up by offset.
     */
    private boolean downloading;
    private int offset;
    /**
     * Tap-detection state for alarm pictures: press start time, accumulated movement and last
     * pointer position.
     */
    long currentMS;
    float moveX,moveY,downX,downY;
    /**
     * Filter columns keyed by event id; a repeated id replaces the earlier entry, and the earlier
     * view stays in the container.
     */
    private HashMap<Integer, FrameLayout> axis = new HashMap<>();;
    private int filterAxisInterval;

    /**
     * Newest merged segment of the previous event batch, appended to the next batch so that
     * segments can merge across batches.
     */
    protected EventBean beforeLastEvent;

    private OnTimeLineScrollListener onScrollListener;

    /**
     * Set while an indicate line is shown; flings then run at zero velocity.
     */
    private boolean scrollToLatest;
    /**
     * onTimeChanged fires from onScrollChanged on each offset change; onScrollStopped fires from
     * the settle poll in TimeLineHandler.
     */
    public interface OnTimeLineScrollListener {
        /** 触碰到时间轴 */
        void onTouchDown();

        /**
         * 滑动的时间值，此回调为实时返回
         */
        void onTimeChanged(String time, int offset);

        /**
         * 滑动结束，返回时间
         */
        void onScrollStopped(String time, int offset);
    }

    /**
     * Receives the time chosen by locating, tapping or smooth scrolling; drawTimeLineVideoView
     * sends an empty string when there are no records.
     */
    public interface PlayTimeLineListener {

        /** 时间回调 */
        void onPlayTimeChanged(String time);
    }

    public void setPlayTimeLineListener(PlayTimeLineListener playTimeLineListener) {
        this.playTimeLineListener = playTimeLineListener;
    }

    public BaseTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads all sizes from dimension resources. In edit mode it returns early and leaves mScroller
     * and container null, which is why computeScroll checks edit mode too.
     */
    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        mTimeBean = new TimeBean();
        mScroller = new Scroller(context);
        container = new FrameLayout(context);
        mContext = context;

        // The context must be an Activity, because the next line casts it; screenWidth is the
        // display width in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        larTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_10);
        midTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_7);
        smlTickMarkWidth = getResources().getDimensionPixelSize(R.dimen.dp_4);
        tickMarkHeight = getResources().getDimensionPixelSize(R.dimen.dp_1);
        scaleTextSize = getResources().getDimensionPixelSize(R.dimen.sp_12);
        scaleHeight = getResources().getDimensionPixelSize(R.dimen.dp_18);
        scaleValue = getResources().getDimensionPixelSize(R.dimen.dp_240);
        indicateLine = getResources().getDimensionPixelSize(R.dimen.dp_60);
        timeLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_13);
        timeLineWidthBase = getResources().getDimensionPixelSize(R.dimen.dp_13);

        picHeight = getResources().getDimensionPixelSize(R.dimen.dp_56);
        picWidth = getResources().getDimensionPixelSize(R.dimen.dp_100);
        facePicHeight = getResources().getDimensionPixelSize(R.dimen.dp_40);
        picDis = getResources().getDimensionPixelSize(R.dimen.dp_10);
        picIndicDis = getResources().getDimensionPixelSize(R.dimen.dp_10);

        // Integer seconds per pixel: if scaleValue were 720 px, rateMax is 3600 / 720 = 5; a
        // scaleValue above 3600 makes it 0.
        rateMax = 3600 / scaleValue;
        // Snap distance in milliseconds: 10dp in pixels times rateMax seconds times 1000, e.g. 30
        // * 5 * 1000 = 150000.
        adsorbDist = getResources().getDimensionPixelSize(R.dimen.dp_10) * rateMax * 1000;
        axisLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_84);
        picLeftMargin = getResources().getDimensionPixelSize(R.dimen.dp_201);

        filterAxisInterval = getResources().getDimensionPixelSize(R.dimen.dp_28);

        indicateLineWidth = getResources().getDimensionPixelSize(R.dimen.dp_110);

        setVerticalScrollBarEnabled(false);
    }

    /**
     * Builds the scale with short labels and the base axis, then attaches the container; the
     * ScrollView takes a single child, so later redraws go through reload, which detaches the old
     * child first.
     */
    protected void initTimeLineView() {
        container.removeAllViews();

        initScaleValue();
        drawScaleView(false);

        drawTimeLineAxisView();

        addView(container);
        // Filter columns are rebuilt by drawFilterView, which refills this map.
        axis.clear();
    }

    /**
     * The base axis spans topPos to bottomPos in scroll terms; adding indicateLine turns its top
     * into content Y.
     */
    private void drawTimeLineAxisView() {
        View view = new View(mContext);
        view.setBackgroundColor(getResources().getColor(R.color.time_line_base_bg));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
        params.setMarginStart(axisLeftMargin);
        params.topMargin = (int) topPos + indicateLine;
        view.setLayoutParams(params);

        container.addView(view);
    }

    /**
     * 绘制筛选情况下时间轴view
     */
    protected void drawFilterView(List<EventBean> eventList,int eventType,List<EventFilterBean> eventFilterBeans) {
        // Columns are built first, because each event bar is attached to the column looked up by
        // its event id.
        drawFilterTimeLineAxisView(eventFilterBeans);

        drawFilterEventView(eventList,eventType,eventFilterBeans);
    }

    /**
     * 筛选情况下轴
     */
    private void drawFilterTimeLineAxisView(List<EventFilterBean> eventFilterBeans) {
        if (eventFilterBeans == null) {
            return;
        }

        // Column i sits (i + 1) intervals right of the base axis, so even the first filter column
        // sits beside it; showFilterView later repacks columns by checked state.
        for (int i=0;i<eventFilterBeans.size(); i++) {
            EventFilterBean eventFilterBean = eventFilterBeans.get(i);

            View view = new FrameLayout(mContext);
            view.setBackgroundColor(eventFilterBean.getTimeLineColorRes());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidthBase, (int) (bottomPos - topPos));
            params.setMarginStart(axisLeftMargin+filterAxisInterval*(i+1));
            params.topMargin = (int) topPos + indicateLine;
            view.setLayoutParams(params);

            container.removeView(view);
            container.addView(view);
            axis.put(eventFilterBean.getEventId(),(FrameLayout)view);
        }
    }
    private void drawFilterEventView(List<EventBean> mList,int eventType,List<EventFilterBean> eventFilterBeans) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        // LinkedHashMap keeps event ids in first-seen order, and each id's events keep their input
        // order, which mergeTimeEventList expects to be newest first.
        LinkedHashMap<Integer,ArrayList<EventBean>> mMaps = new LinkedHashMap<>(); //将时间轴上事件进行分类存放
        for (int i = 0; i < mList.size(); i++) {
            EventBean mEventBean = mList.get(i);
            if(mMaps.containsKey(mEventBean.getEventId())){
                ArrayList<EventBean> arrayList = mMaps.get(mEventBean.getEventId());
                arrayList.add(mEventBean);
            }else{
                ArrayList<EventBean> arrayList = new ArrayList<>();
                arrayList.add(mEventBean);
                mMaps.put(mEventBean.getEventId(),arrayList);
            }

        }


        // A filter id with no events yields null, which mergeTimeEventList turns into an empty
        // list, so no bars are made for it.
        for (int j = 0; j < eventFilterBeans.size(); j++) {
            EventFilterBean eventFilterBean = eventFilterBeans.get(j);
            ArrayList<EventBean> mList2 = mMaps.get(eventFilterBean.getEventId());
            List<EventBean> tempList = mergeTimeEventList(currentDay, mList2);
            for (int k = 0; k < tempList.size(); k++) {
                View view = newEventView(tempList.get(k),eventType);
                view.setBackgroundColor(eventFilterBean.getSelectTextColorRes());
                // Shadows the container field, so the bar goes into the filter column; without a
                // column, the view is built and recorded in eventViewList but not attached.
                FrameLayout container = axis.get(eventFilterBean.getEventId());
                if (container != null)
                    container.addView(view);
            }
        }


    }

    /**
     * Bar height is the distance between the end and create positions, at least 1dp. The top
     * margin is relative to the filter column and is lifted by indicateLine * (eventType * 4 - 1):
     * three indicateLine for type 1, seven for type 2.
     */
    private View newEventView(EventBean eventBean, int eventType) {
        String createTime = eventBean.getCreateTime();
        String endTime = eventBean.getEndTime();

        float topY = getPositionByTime(createTime);
        float bottomY = getPositionByTime(endTime);

        float height = Math.abs(topY - bottomY);
        if (height == 0)
            height = getResources().getDimensionPixelSize(R.dimen.dp_1);
        View view = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
        params.topMargin = (int) (bottomY - indicateLine * (eventType * 4 - 1));
        view.setLayoutParams(params);

        eventViewList.add(view);
        return view;
    }

    /**
     * Each bar starts at its end time, which has the smaller Y because later times sit higher, and
     * runs down to its create time; a zero-length event still gets a 1dp bar.
     */
    private void drawTimeLineEventView(List<EventBean> mList) {
        if (mList == null || mList.size() == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            String createTime = mList.get(i).getCreateTime();
            String endTime = mList.get(i).getEndTime();

            float topY = getPositionByTime(createTime);
            float bottomY = getPositionByTime(endTime);

            float height = Math.abs(topY - bottomY);
            if (height == 0)
                height = getResources().getDimensionPixelSize(R.dimen.dp_1);
            View view = new View(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(timeLineWidth, (int) height);
            params.topMargin = (int) (bottomY + indicateLine);
            params.setMarginStart(axisLeftMargin);
            view.setLayoutParams(params);
            view.setBackgroundColor(getResources().getColor(R.color.color_333333));

            container.addView(view);

            eventViewList.add(view);
        }
    }

    /**
     * Each record gets a full-width translucent band plus a bar on the base axis, both running
     * from the end time at the top down to the start time.
     */
    private void drawTimeLineVideoView(List<RecordBean> videoList) {
        if (videoList != null && videoList.size() > 0) {
            for (int i = 0; i < videoList.size(); i++) {

                String startTime = videoList.get(i).getStartTime();
                String endTime = videoList.get(i).getEndTime();

                float topY = getPositionByTime(startTime);
                float bottomY = getPositionByTime(endTime);

                float height = Math.abs(topY - bottomY);
                if (height == 0)
                    height = getResources().getDimensionPixelSize(R.dimen.dp_1);
                View view = new View(getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, (int) height);
                params.topMargin = (int) (bottomY + indicateLine);
                view.setLayoutParams(params);
                view.setBackgroundColor(getResources().getColor(R.color.color_1A30B5FF));

                container.addView(view);


                View view1 = new View(getContext());
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(timeLineWidthBase, (int) height);
                params1.topMargin = (int) (bottomY + indicateLine);
                params1.setMarginStart(axisLeftMargin);
                view1.setLayoutParams(params1);
                view1.setBackgroundColor(getResources().getColor(R.color.color_C6E0EF));

                container.addView(view1);
            }
            ZJLog.d("HMTimeLineViewBase", "drawTimeLineVideoView timeLineVideoListSize = " + videoList.size() + " currentDay = " + currentDay + " stopTime = " + stopTime + " latestTime = " + latestTime);
        }else{
            // A null or empty list clears the play time; playTimeLineListener must already be set,
            // because it is called without a null check.
            playTimeLineListener.onPlayTimeChanged("");
        }

        // Bands are added after the scale, so the scale views are raised to stay visible;
        // half-hour labels are not in scaleViewList, so they are not raised.
        if (scaleViewList != null && scaleViewList.size() > 0) {
            for (int i = 0; i < scaleViewList.size(); i++) {
                scaleViewList.get(i).bringToFront();
            }
        }
    }

    /**
     * Each hour from latestHour down to 0 gets a label vertically centred on its tick. With
     * fullTime, labels read HH:00 and nine minor ticks divide the hour below each tick; the fifth
     * tick is longer and labelled with the previous hour's half past. Hour 0 gets none, since
     * nothing lies below it.
     */
    private void drawScaleView(boolean fullTime) {
        for (int i = latestHour; i >= 0; i--) {
            int pos = scalePosMap.get(i);

            TextView textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_979797));
            if (i < 10) {
                textView.setText(fullTime ? "0" + i + ":00" : "0" + i);
            } else {
                textView.setText(fullTime ? i + ":00" : String.valueOf(i));
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    scaleHeight);
            params.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
            params.topMargin = pos - scaleHeight / 2;
            textView.setLayoutParams(params);
            container.addView(textView);


            View scaleLine = new View(mContext);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(larTickMarkWidth, tickMarkHeight);
            params1.topMargin = pos;
            scaleLine.setLayoutParams(params1);
            scaleLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
            container.addView(scaleLine);

            scaleViewList.add(textView);
            scaleViewList.add(scaleLine);


            if (fullTime) {
                for (int j = 1; j < 10 && i != 0; j++) {
                    // Moving down goes back in time, so j steps from hour i toward i - 1 and j ==
                    // 5 lands on (i - 1):30; the integer division of scaleValue / 10 can leave the
                    // last step short of the next tick.
                    int jPos = (scaleValue / 10 * j) + pos;

                    if (j == 5) {
                        TextView halfScaleText = new TextView(mContext);
                        halfScaleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleTextSize);
                        halfScaleText.setTextColor(mContext.getResources().getColor(R.color.color_979797));
                        int halfHour = i - 1;
                        if (halfHour < 10) {
                            halfScaleText.setText("0" + halfHour + ":30");
                        } else {
                            halfScaleText.setText(halfHour + ":30");
                        }
                        FrameLayout.LayoutParams halfScaleTextParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                scaleHeight);
                        halfScaleTextParams.setMarginStart(larTickMarkWidth + getResources().getDimensionPixelSize(R.dimen.dp_2));
                        halfScaleTextParams.topMargin = jPos - scaleHeight / 2;
                        halfScaleText.setLayoutParams(halfScaleTextParams);
                        container.addView(halfScaleText);
                    }

                    View scaleLine1 = new View(mContext);
                    FrameLayout.LayoutParams subParams = new FrameLayout.LayoutParams(j == 5 ? midTickMarkWidth : smlTickMarkWidth,
                            tickMarkHeight);
                    subParams.topMargin = jPos;
                    scaleLine1.setLayoutParams(subParams);
                    scaleLine1.setBackgroundColor(mContext.getResources().getColor(R.color.color_979797));
                    container.addView(scaleLine1);

                    scaleViewList.add(scaleLine1);
                }
            }
        }

        // Blank view six hours tall, placed at bottomPos, that lengthens the scrollable content
        // below the last hour tick.
        View view = new View(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth,
                scaleValue * 6);
        params.gravity = Gravity.BOTTOM;
        params.topMargin = (int) bottomPos;
        view.setLayoutParams(params);
        container.addView(view);
    }

    /**
     * While downloading, the timeline takes every touch, so child views such as the alarm pictures
     * receive none.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (downloading) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A new press cancels any pending settle check; release or cancel starts the poll 200 ms
     * later, and the poll keeps re-posting itself until scrollY stops changing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handler.removeMessages(MSG_IS_SCROLL_STOP);
                isTouch = true;
                if (onScrollListener != null)
                    onScrollListener.onTouchDown();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Flings run at a quarter of the requested velocity, and at zero while downloading or while an
     * indicate line is shown.
     */
    @Override
    public void fling(int velocityY) {
        if (!downloading && !scrollToLatest)
            super.fling(velocityY / 4);
        else
            super.fling(0);
    }

    /**
     * Returns the scroll offset that puts the time under the indicator: hour tick Y, minus the
     * minute and second fractions of scaleValue, minus indicateLine. With scaleValue 720,
     * indicateLine 180 and hour 10 at 1260, 10:30:00 gives 1260 - 360 - 0 - 180 = 720. An empty
     * time, an empty map or an hour missing from the map returns 0.
     */
    public float getPositionByTime(String time) {
        if (TextUtils.isEmpty(time))
            return 0;
        if (scalePosMap == null || scalePosMap.size() == 0){
            return 0;
        }
        float topOffset = 0;
        try {
            if (mTimeBean == null)
                mTimeBean = new TimeBean();
            NativeClient.getInstance().parseTime(time, mTimeBean);
            int hour = mTimeBean.getHour();
            int minute = mTimeBean.getMinute();
            int second = mTimeBean.getSecond();

            // Unboxing an hour that has no map entry throws; the catch below then leaves the
            // result at 0.
            int tempTop = scalePosMap.get(hour);
            topOffset = tempTop - (scaleValue * minute / 60) - (scaleValue * second / 3600) - indicateLine;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return topOffset;
    }

    /**
     * For today, latestOffset reduces to minute offset + second offset + indicateLine: for
     * 10:30:00 with scaleValue 720 and indicateLine 180, that is 360 + 0 + 180 = 540. Past days
     * start at hour 24 with no offset.
     */
    private void initLatestTime() {
        if (!isToday) {
            latestHour = 24;
            latestOffset = 0;
            return;
        }

        NativeClient.getInstance().parseTime(latestTime, mTimeBean);
        latestHour = mTimeBean.getHour();
        int latestMinute = mTimeBean.getMinute();
        int latestScond = mTimeBean.getSecond();
        float minuteOffset = latestMinute * scaleValue / 60;
        float secondOffset = latestScond * scaleValue / 3600;
        latestOffset = scaleValue - (scaleValue - minuteOffset - secondOffset - indicateLine);
    }

    /**
     * Places hour ticks one scaleValue apart, from latestHour down to 0, starting one scaleValue
     * below topOffset. Continuing the example, hour 10 sits at 1260 and hour 0 at 540 + 11 * 720 =
     * 8460, so topPos is 1260 - 540 = 720, the latest time's offset, and bottomPos is 8460 - 180 =
     * 8280. A past day puts hour 24 at scaleValue.
     */
    private void initScaleValue() {
        initLatestTime();

        // While downloading, the start moves up by offset; otherwise it is latestOffset, which is
        // 0 for past days.
        int topOffset = (int) (downloading ? isToday? latestOffset + (-offset) : (-offset) : latestOffset);
        for (int i = latestHour; i >= 0; i--) {
            int pos = topOffset + scaleValue;
            topOffset = pos;

            scalePosMap.put(i, pos);
        }
        // An extra entry one hour above the latest hour, so that lookups for latestHour + 1
        // resolve today.
        if(isToday)
            scalePosMap.put(latestHour + 1, scalePosMap.get(latestHour) - scaleValue);

        topPos = scalePosMap.get(latestHour) - (isToday ? latestOffset : indicateLine);
        bottomPos = scalePosMap.get(0) - indicateLine;
    }

    /**
     * 只针对当天数据
     */
    protected List<RecordBean> mergeTimeLineList(String day, List<RecordBean> mList) {
        // Merges records, sorted newest first, into segments. Records touching neither side of day
        // are skipped, and one starting on day but ending later is clipped to 23:59:59. A new
        // segment starts when the previous record's start is at least 35 s after the current
        // record's end. The 00:00:00 pair means no record has been taken yet; if none matches, the
        // result is one record with both times 00:00:00. mList must be non-null.
        List<RecordBean> timeList = new ArrayList<>();
        RecordBean mBean = null;
        String start = "00:00:00";
        String end = "00:00:00";
        for (int i = 0; i < mList.size(); i++) {
            mBean = mList.get(i);
            String startTime = mBean.getStartTime();
            String endTime = mBean.getEndTime();

            // The part before the first space is the date, compared with day.
            if (startTime.split(" ")[0].equals(day) || endTime.split(" ")[0].equals(day)) {

                if (startTime.split(" ")[0].equals(day) && endTime.split(" ")[0].equals(day) == false)
                    endTime = day + " 23:59:59";

                if (!start.equals("00:00:00") || !end.equals("00:00:00")) {
                    long startStamp = NativeClient.getInstance().dateToStamp(start);
                    long endStamp = NativeClient.getInstance().dateToStamp(endTime);
                    // On a gap of 35 s or more, the running segment is emitted and the current
                    // record's end becomes the next segment's top; otherwise the segment keeps its
                    // end.
                    if ((startStamp - endStamp) >= 35 * 1000) {
                        RecordBean timeLineObj = new RecordBean();

                        timeLineObj.setStartTime(start);
                        timeLineObj.setEndTime(end);

                        timeList.add(timeLineObj);

                        end = endTime;
                    }
                } else {
                    end = endTime;
                }
                // start always moves to the current record, so each segment runs from its oldest
                // start to its newest end.
                start = startTime;
            }
        }

        RecordBean timeLineObj = new RecordBean();

        timeLineObj.setStartTime(start);
        timeLineObj.setEndTime(end);

        timeList.add(timeLineObj);


        return timeList;
    }

    /**
     * 只针对当天数据
     */
    protected List<EventBean> mergeTimeEventList(String day, List<EventBean> mList) {
        // Same merge for events sorted newest first; each segment carries the metadata of its
        // oldest event. Example: A 10:05:00-10:06:00, B 10:04:50-10:04:55, C 10:00:00-10:01:00
        // give [10:04:50, 10:06:00] with B's ids, since B ends 5 s before A starts, then
        // [10:00:00, 10:01:00] with C's, since C ends 230 s before B starts. Null or empty input
        // gives an empty list.
        List<EventBean> timeList = new ArrayList<>();
        EventBean mBean = null;
        if (mList != null && mList.size() > 0) {
            mBean = mList.get(0);
            String start = mBean.getCreateTime();
            String end = mBean.getEndTime();
            int eventType = mBean.getEventType();
            int eventId = mBean.getEventId();
            String cloudEid = mBean.getCloudEid();
            String localEid = mBean.getLocalEid();
            String picFileID = mBean.getPicFileID();
            String deviceId = mBean.getDeviceId();


            // Only the first event's end is clipped to the end of day; later ends are used as
            // given.
            if (end.split(" ")[0].equals(day) == false)
                end = day + " 23:59:59";

            for (int i = 1; i < mList.size(); i++) {
                mBean = mList.get(i);

                String nextStart = mBean.getCreateTime();
                String nextEnd = mBean.getEndTime();

                int nextEventType = mBean.getEventType();
                int nextEventId = mBean.getEventId();
                String nextCloudEid = mBean.getCloudEid();
                String nextLocalEid = mBean.getLocalEid();
                String nextPicFileID = mBean.getPicFileID();
                String nextDeviceId = mBean.getDeviceId();

                if ((NativeClient.getInstance().dateToStamp(start) - NativeClient.getInstance().dateToStamp(nextEnd)) >= (35 * 1000)) {
                    EventBean timeLineObj = new EventBean();
                    timeLineObj.setCreateTime(start);
                    timeLineObj.setEndTime(end);
                    timeLineObj.setEventType(eventType);
                    timeLineObj.setEventId(eventId);
                    timeLineObj.setCloudEid(cloudEid);
                    timeLineObj.setPicFileID(picFileID);
                    timeLineObj.setLocalEid(localEid);
                    timeLineObj.setDeviceId(deviceId);

                    timeList.add(timeLineObj);
                    end = nextEnd;
                }
                // Metadata always follows the newest-taken event, so an emitted segment carries
                // its oldest event's ids.
                deviceId = nextDeviceId;
                picFileID = nextPicFileID;
                start = nextStart;
                eventType = nextEventType;
                eventId = nextEventId;
                cloudEid = nextCloudEid;
                localEid = nextLocalEid;
            }
            EventBean timeLineObj = new EventBean();
            timeLineObj.setCreateTime(start);
            timeLineObj.setEndTime(end);
            timeLineObj.setEventType(eventType);
            timeLineObj.setEventId(eventId);
            timeLineObj.setCloudEid(cloudEid);
            timeLineObj.setLocalEid(localEid);
            timeLineObj.setPicFileID(picFileID);
            timeLineObj.setDeviceId(deviceId);

            timeList.add(timeLineObj);
        }

        return timeList;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    /**
     * Offsets at or above topPos report 24:00:00 and offsets at or below bottomPos report
     * 00:00:00, each with the clamped offset; anything between is converted by getTimeByPosition.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        if (y <= topPos) {
            stopTime = currentDay + " 24:00:00";
            curHour = isToday ? latestHour : 24;
            if (onScrollListener != null)
                onScrollListener.onTimeChanged(stopTime, (int) topPos);
        } else if (y >= bottomPos) {
            stopTime = currentDay + " 00:00:00";
            curHour = 0;
            if (onScrollListener != null)
                onScrollListener.onTimeChanged(stopTime, (int)bottomPos);
        } else {
            getTimeByPosition(y);
        }
    }

    /**
     * Same conversion as getTimeByPosition, but it only returns the time, with no callback or
     * curHour update, and returns an empty string on failure.
     */
    public String getTimeByPos(int y) {
        try {
            String curHourStr;
            if(curHour < 10){
                curHourStr = "0" + curHour;
            }else{
                curHourStr = curHour + "";
            };
            long dateToStamp = NativeClient.getInstance().dateToStamp(currentDay + " " + curHourStr + ":00:00");
            int curHourPos = scalePosMap.get(curHour);
            long diff = (indicateLine + y - curHourPos) * 3600 / scaleValue;
            long newStamp;
            newStamp = dateToStamp - diff * 1000;

            return NativeClient.getInstance().stampToDate(newStamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Seconds back from curHour:00:00 are (indicateLine + y - curHour's tick Y) * 3600 /
     * scaleValue. With the tick at 1260, indicateLine 180 and scaleValue 720, y = 900 gives -900
     * s, so 10:15:00. curHour is then reset from the result, so the next call anchors on the hour
     * now under the indicator.
     */
    public void getTimeByPosition(int y) {
        try {
            String curHourStr;
            if(curHour < 10){
                curHourStr = "0" + curHour;
            }else{
                curHourStr = curHour + "";
            }
            long dateToStamp = NativeClient.getInstance().dateToStamp(currentDay + " " + curHourStr + ":00:00");
            int curHourPos = scalePosMap.get(curHour);
            long diff = (indicateLine + y - curHourPos) * 3600 / scaleValue;
            long newStamp;
            newStamp = dateToStamp - diff * 1000;

            stopTime = NativeClient.getInstance().stampToDate(newStamp);

            if (onScrollListener != null && !TextUtils.isEmpty(stopTime))
                onScrollListener.onTimeChanged(stopTime, y);

            NativeClient.getInstance().parseTime(stopTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates with this class's own Scroller over time ms; computeScroll advances the animation
     * frame by frame.
     */
    private void smoothScrollToSlow(int fx, int fy, int time) {
        int scrollX = fx - getScrollX();
        int scrollY = fy -getScrollY();
        mScroller.startScroll(getScrollX(), getScrollY(), scrollX, scrollY, time);
        invalidate();
    }

    /**
     * Reads ScrollView's private scroller field by reflection and asks whether it has finished; it
     * returns false when the field or method cannot be reached.
     */
    public boolean isfinishScroll(){
        Field field;
        boolean bl = false;
        try {
            field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Object mScroller = field.get(this);
            Method method = field.getType().getMethod("isFinished");
            method.setAccessible(true);
            bl = (Boolean) method.invoke(mScroller);
        }catch (NoSuchFieldException exeption){
            exeption.printStackTrace();
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        }  catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return bl;
    }

    /**
     * Appends the previous batch's newest segment, sorts newest first by comparing createTime
     * strings, merges, keeps the new newest segment and posts drawing to the main looper. The
     * caller's list is modified.
     */
    protected void setTimeLineEventData(List<EventBean> mList) {
        if (mList != null && mList.size() > 0) {
            if(beforeLastEvent != null)
                mList.add(beforeLastEvent);

            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(mList, new Comparator<EventBean>() {
                @Override
                public int compare(EventBean mModel, EventBean mModel2) {
                    return mModel2.getCreateTime().compareTo(mModel.getCreateTime());
                }
            });
            List<EventBean> timeEventList = mergeTimeEventList(currentDay, mList);
            beforeLastEvent = timeEventList.get(0);
            handler.sendMessage(handler.obtainMessage(DRAW_TIMELINE_EVENT_VIEW, timeEventList));
        }
    }

    protected void setTimeLineVideoData(List<RecordBean> mList) {
        drawTimeLineVideoView(mList);
    }

    /**
     * curHour is set first so that later scroll conversions anchor near the located time. The
     * scroll itself runs 500 ms later on the main looper, while the listener is told at once, even
     * for an empty time.
     */
    protected void locateCurTime(final String locateTime) {
        if (!TextUtils.isEmpty(locateTime)){
            NativeClient.getInstance().parseTime(locateTime, mTimeBean);
            if (mTimeBean != null) {
                curHour = mTimeBean.getHour();
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int scrollToY = (int) getPositionByTime(locateTime);
                    scrollTo(0,scrollToY);
                }
            },500);

        }

        playTimeLineListener.onPlayTimeChanged(locateTime);
    }
    /**
     * Runs on the main looper; it is the only place that ends the settle poll and draws event
     * bars.
     */
    private static class TimeLineHandler extends Handler {
        private final BaseTimeLineView timeLineView;

        public TimeLineHandler(Looper looper, BaseTimeLineView mHMTimeLineViewBase) {
            super(looper);
            this.timeLineView = new WeakReference<>(mHMTimeLineViewBase).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IS_SCROLL_STOP:
                    // An unchanged offset since the last check means the scroll has ended;
                    // positions past either end are pulled back before stopTime is reported.
                    if (timeLineView.lastY == timeLineView.getScrollY()) {
                        timeLineView.isTouch = false;
                        if (timeLineView.lastY >= timeLineView.bottomPos) {
                            timeLineView.lastY = (int) timeLineView.bottomPos;
                            timeLineView.scrollTo(0, (int) timeLineView.bottomPos);
                        } else if (timeLineView.lastY <= timeLineView.topPos) {
                            timeLineView.lastY = (int) timeLineView.topPos;
                            timeLineView.scrollTo(0, (int) timeLineView.topPos);
                        }
                        if (timeLineView.onScrollListener != null && !TextUtils.isEmpty(timeLineView.stopTime)) {
                            timeLineView.lastStopTime = timeLineView.stopTime;
                            timeLineView.onScrollListener.onScrollStopped(timeLineView.stopTime, timeLineView.lastY);
                        }
                    }else{
                        // Still moving: record the offset and check again after delay_ms.
                        timeLineView.handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        timeLineView.lastY = timeLineView.getScrollY();
                    }
                    break;
                case DRAW_TIMELINE_EVENT_VIEW:
                    List<EventBean> mList = (List<EventBean>) msg.obj;
                    timeLineView.drawTimeLineEventView(mList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A release counts as a tap when the press lasted under delay_ms, or when the summed movement
     * stayed under 20 px on both axes; a tap scrolls to the picture's time. Every release also
     * starts the settle poll.
     */
    protected void setAlarmPicClickListener(RoundedImageView roundedImageView, final String createTime) {
        roundedImageView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouch = true;
                        downX = event.getX();
                        downY =  event.getY();
                        moveX = moveY = 0;
                        currentMS = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveX += Math.abs(event.getX() - downX);
                        moveY += Math.abs(event.getY() - downY);

                        downX = event.getX();
                        downY =  event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (System.currentTimeMillis() - currentMS < delay_ms || moveX < 20 && moveY < 20) {
                            smoothScroll(createTime);
                            isTouch = false;
                        }
                        handler.sendEmptyMessageDelayed(MSG_IS_SCROLL_STOP, delay_ms);
                        break;
                }
                // The touch is consumed only when not downloading.
                return !downloading;
            }
        });
    }

    /**
     * Uses ScrollView's own smooth scroll, notifies the play listener, and sets curHour so later
     * conversions anchor on this time's hour.
     */
    public void smoothScroll(String time) {
        smoothScrollTo(0, (int) getPositionByTime(time));
        playTimeLineListener.onPlayTimeChanged(time);
        NativeClient.getInstance().parseTime(time, mTimeBean);
        curHour = mTimeBean.getHour();
    }

    /**
     * Centres a 20dp-tall bar on the time's content Y (offset + indicateLine - 10dp), adds it on
     * the main looper, and blocks flings until removeIndicateLine clears the flag.
     */
    public void addIndicateLine(final LinearLayout llView,String createTime) {
        float topY = getPositionByTime(createTime);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp_20));
        mLayoutParams.topMargin = (int)(topY + indicateLine - getResources().getDimensionPixelSize(R.dimen.dp_10));
        llView.setLayoutParams(mLayoutParams);

        handler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(llView);
            }
        });

        scrollToLatest = true;
    }

    public void removeIndicateLine(final LinearLayout llView) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                container.removeView(llView);
            }
        });

        scrollToLatest = false;
    }

    /**
     * While this class's Scroller is running, each frame scrolls to its current point and
     * invalidates to request the next frame.
     */
    @Override
    public void computeScroll() {
        if (isInEditMode())
            return;
        if (mScroller.computeScrollOffset()) {
            smoothScrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
        super.computeScroll();
    }

    /**
     * Discards the old container and builds a fresh one; the ScrollView's children are removed
     * before the new container is added, because a ScrollView hosts a single child.
     */
    protected void reload(boolean fullTime) {
        container.removeAllViews();
        axis.clear();
        container = new FrameLayout(mContext);
        initScaleValue();
        drawScaleView(fullTime);
        drawTimeLineAxisView();
        removeAllViews();
        addView(container);
    }

    public void setOnScrollListener(OnTimeLineScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * One-pixel line starting just right of the base axis, at a topMargin given in scroll terms,
     * turned into content Y by adding indicateLine.
     */
    protected void setAlarmPicIndicate(int topMargin) {
        View view = new View(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(indicateLineWidth, 1);
        params.topMargin = topMargin + indicateLine;
        params.setMarginStart(axisLeftMargin + timeLineWidthBase);
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.time_line_pic_indicate));

        container.addView(view);
    }

    /**
     * Recomputes positions only; views already drawn keep their places until reload or
     * initTimeLineView rebuilds them.
     */
    protected void setDownloading(boolean downloading, int offset) {
        this.downloading = downloading;
        this.offset = offset;
        initScaleValue();
    }

    /**
     * Hides unchecked columns and packs checked ones, in list order, next to the base axis.
     * Example: A checked, B unchecked, C checked puts A one interval right of the axis, hides B,
     * and puts C two intervals right.
     */
    protected void showFilterView(List<EventFilterBean> eventFilterBeans) {
        int index = 0;
        for (EventFilterBean eventFilterBean : eventFilterBeans) {
            View view = axis.get(eventFilterBean.getEventId());
            if (view != null) {
                view.setVisibility(eventFilterBean.isChecked() ? View.VISIBLE : View.GONE);
            }
            if (eventFilterBean.isChecked()) {
                index++;
                if (view != null) {
                    ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.setMarginStart(axisLeftMargin + filterAxisInterval * index);
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }
}
