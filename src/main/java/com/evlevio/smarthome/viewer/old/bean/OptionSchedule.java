/*
 * Pairs a day string with a time window. getScheduleInfo creates an empty ScheduleInfo on first
 * access, so it never returns null, while getDay may.
 */
package com.evlevio.smarthome.viewer.old.bean;

public class OptionSchedule {
    private ScheduleInfo scheduleInfo;
    private String day;

    public ScheduleInfo getScheduleInfo() {
        if(scheduleInfo == null) scheduleInfo = new ScheduleInfo();
        return scheduleInfo;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

}
