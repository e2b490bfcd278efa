/* Stand-in for haibin CalendarView (not served by any registry): a plain month calendar with the members the app uses. */
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/** Seven centred short weekday names in the device's language. */
final class DefaultWeekBar extends WeekBar {

    DefaultWeekBar(Context context) {
        super(context);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, padding, 0, padding);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(names[(weekStart - 1 + i) % 7 + 1]);
        }
    }
}
