/*
 * Describes one recorded clip by its start and end times as strings and its length in whole
 * seconds. The duration is stored on its own and is never computed from the two times or checked
 * against them, so the three values can disagree.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 录像片段：开始、结束时间（"yyyy-MM-dd HH:mm:ss"）与时长（秒）。
 */
public class RecordBean {
    private String startTime;
    private String endTime;
    /**
     * 时长，单位秒
     */
    private int duration;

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

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "RecordBean{" +
                "startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", duration=" + duration +
                '}';
    }
}
