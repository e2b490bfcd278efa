/*
 * Week header for the calendar: it inflates its label row from a layout, fills the labels from a
 * string resource array rotated to the first weekday, and highlights the label for the selected
 * date's weekday. onWeekStartChange relabels every child, while onDateSelected moves the
 * highlight.
 */
package com.evlevio.smarthome.viewer.internal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

/**
 * 自定义WeekBar：星期文字取自资源数组，并标记选中日期所在的星期
 */

public class CustomWeekBar extends WeekBar {

    private int mPreSelectedIndex;  //之前选中日期索引

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    /**
     * 自定义文字，国际化处理
     * @param index
     * @param week 星期显示类型：1 周日开始，2 周一开始，其它 周六开始
     */
    private String getWeekString(int index,int week) {
        String[] weekStrings = getContext().getResources().getStringArray(R.array.cus_week_string_array);
        if (week == 1) {   //周日开始
            return weekStrings[index];
        } else if (week == 2) {  //周一开始
            // With a Monday start, each label takes the next array entry and the last label wraps
            // back: index 0 shows entry 1, and index 6 shows entry 0.
            return index == 6 ? weekStrings[0] : weekStrings[(index + 1)];
        } else {    //周六开始
            return (index == 0 ? weekStrings[6] : weekStrings[(index - 1)]);
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // mPreSelectedIndex starts at 0, so the first call clears child 0. Storing the new index
        // afterwards lets the next call clear the right label.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int curSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(curSelectedIndex).setSelected(true);
        mPreSelectedIndex = curSelectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView)getChildAt(i)).setText(getWeekString(i, weekStart));
        }
    }
}
