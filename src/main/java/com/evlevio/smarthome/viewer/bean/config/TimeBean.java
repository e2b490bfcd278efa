/*
 * Splits a point in time into six int fields that are set one by one and start at zero, so an
 * unset bean reads as 0-0-0 0:0:0. No field is range-checked.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 时间的各个字段（年、月、日、时、分、秒），由 parseTime 填充。月份从 1 开始。
 */
public class TimeBean {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Override
    public String toString() {
        // Numbers are printed without zero padding, so hour 9, minute 5 and second 0 show as 9:5:0
        // rather than 09:05:00.
        return "TimeBean{" + year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + "}";
    }
}
