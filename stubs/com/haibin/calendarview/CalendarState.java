/* Stand-in for haibin CalendarView (not served by any registry): a plain month calendar with the members the app uses. */
package com.haibin.calendarview;

import java.util.HashMap;
import java.util.Map;

/** What the calendar's views share: the month on show, today, the selection, the range and the marked days. */
final class CalendarState {
    final Calendar today = new Calendar();
    int shownYear;
    int shownMonth;
    Calendar selected;
    Calendar min;
    Calendar max;
    boolean onlyCurrentMonth;
    int weekStart = 1;
    final Map<String, Calendar> schemes = new HashMap<>();

    CalendarState() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        today.setCurrentDay(true);
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    boolean inRange(Calendar c) {
        return (min == null || c.compareTo(min) >= 0) && (max == null || c.compareTo(max) <= 0);
    }

    Calendar day(int year, int month, int day, boolean inShownMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(inShownMonth);
        c.setCurrentDay(c.equals(today));
        return c;
    }

    /** The 42 days (6 weeks) of the grid that shows the given month, starting on weekStart (1 = Sunday). */
    Calendar[] monthGrid(int year, int month) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = (first.get(java.util.Calendar.DAY_OF_WEEK) - weekStart + 7) % 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        Calendar[] days = new Calendar[42];
        for (int i = 0; i < days.length; i++) {
            int y = first.get(java.util.Calendar.YEAR);
            int m = first.get(java.util.Calendar.MONTH) + 1;
            days[i] = day(y, m, first.get(java.util.Calendar.DAY_OF_MONTH), y == year && m == month);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
