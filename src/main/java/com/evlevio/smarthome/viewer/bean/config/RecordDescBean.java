/*
 * Gives a recording's time span as two strings taken as given. It has no duration and no toString
 * of its own.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 录像描述：一段录像的开始与结束时间（"yyyy-MM-dd HH:mm:ss"）。
 */
public class RecordDescBean {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
