/* Stand-in for haibin CalendarView (not served by any registry): a plain month calendar with the members the app uses. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Map;

/** A weekday bar over one month of days; the shown month moves with scrollToPre/Next/Calendar. */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final CalendarState state = new CalendarState();
    private final WeekBar weekBar;
    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        weekBar = new DefaultWeekBar(context);
        weekBar.onWeekStartChange(state.weekStart);
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        monthView = new DefaultMonthView(context);
        monthView.state = state;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return state.today.getYear();
    }

    public int getCurMonth() {
        return state.today.getMonth();
    }

    public int getCurDay() {
        return state.today.getDay();
    }

    /** Show only the days of the shown month, no days of the months around it. */
    public void setOnlyCurrentMode() {
        state.onlyCurrentMonth = true;
        monthView.invalidate();
    }

    /** One day at a time can be selected (the only mode here). */
    public void setSelectSingleMode() {
        state.selected = null;
        monthView.invalidate();
    }

    /** Days outside the range cannot be selected; the shown month is moved into it. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        state.min = state.day(minYear, minMonth, minDay, false);
        state.max = state.day(maxYear, maxMonth, maxDay, false);
        int shown = state.shownYear * 12 + state.shownMonth;
        if (shown > maxYear * 12 + maxMonth) {
            showMonth(maxYear, maxMonth);
        } else if (shown < minYear * 12 + minMonth) {
            showMonth(minYear, minMonth);
        }
        monthView.invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    /** Marks the days whose yyyyMMdd keys are in the map. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        state.schemes.clear();
        if (schemes != null) {
            state.schemes.putAll(schemes);
        }
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        state.schemes.clear();
        monthView.invalidate();
    }

    /**
     * smoothScroll is ignored in this stub, which jumps straight to the month; the library's
     * CalendarView animates the scroll when it is true.
     */
    public void scrollToPre(boolean smoothScroll) {
        moveMonths(-1);
    }

    public void scrollToNext(boolean smoothScroll) {
        moveMonths(1);
    }

    /** Shows the day's month and selects the day, when it is in range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = state.day(year, month, day, true);
        if (!state.inRange(target)) {
            return;
        }
        showMonth(year, month);
        select(target, false);
    }

    private void moveMonths(int delta) {
        int index = state.shownYear * 12 + (state.shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (state.min != null && index < state.min.getYear() * 12 + state.min.getMonth() - 1) {
            return;
        }
        if (state.max != null && index > state.max.getYear() * 12 + state.max.getMonth() - 1) {
            return;
        }
        showMonth(year, month);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != state.shownYear || month != state.shownMonth;
        state.shownYear = year;
        state.shownMonth = month;
        monthView.invalidate();
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    void onDayClicked(Calendar day) {
        if (!state.inRange(day)) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (!day.isCurrentMonth()) {
            showMonth(day.getYear(), day.getMonth());
            day.setCurrentMonth(true);
        }
        select(day, true);
    }

    private void select(Calendar day, boolean isClick) {
        state.selected = day;
        weekBar.onDateSelected(day, state.weekStart, isClick);
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
