/*
 * Holds six date and time fields, starting at the current moment, that the two dialog listeners
 * overwrite and the getters format. Each listener stores the picked values and then refreshes only
 * its own text view.
 */
package com.torrelia.framwork.utiles;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date and a time, starting at now, that the date and time picker dialogs change; the text
 * views given to setTextViews show them as "yyyy-MM-dd" and "HH:mm:ss".
 */
public class DateTimePicker {

    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    private TextView dateView;
    private TextView timeView;

    /**
     * m arrives zero-based, as in Calendar, and is stored that way; getDateText adds one.
     */
    public final DatePickerDialog.OnDateSetListener dateSetListener = (view, y, m, d) -> {
        year = y;
        month = m;
        day = d;
        updateDateText();
    };

    public final TimePickerDialog.OnTimeSetListener timeSetListener = (view, h, min) -> {
        hour = h;
        minute = min;
        // The time dialog yields only hour and minute, so the seconds taken at construction are
        // reset to 0.
        second = 0;
        updateTimeText();
    };

    public DateTimePicker(Context context) {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
    }

    public void setTextViews(TextView dateView, TextView timeView) {
        this.dateView = dateView;
        this.timeView = timeView;
    }

    public String getDateText() {
        // Zero-based month plus one: month 0 and day 5 format as "-01-05".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    public String getTimeText() {
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }

    public void updateDateText() {
        // Before setTextViews the view is null, so only the fields change until a later update.
        if (dateView != null) {
            dateView.setText(getDateText());
        }
    }

    public void updateTimeText() {
        if (timeView != null) {
            timeView.setText(getTimeText());
        }
    }
}
