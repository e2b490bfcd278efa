/*
 * Stores one serializable schedule window: start and end as ints, a week flag, and an enabled
 * switch. The accessors are plain.
 */
package com.evlevio.smarthome.viewer.old.bean;

import java.io.Serializable;

/**
 * @Describe：录像计划表
 */
public class ScheduleInfo implements Serializable {
    /**
     * 录像 计划时间段 时分秒
     */
    private int startSecond;
    /**
     * Nothing ties endSecond to startSecond, so an end earlier than the start is kept as given.
     */
    private int endSecond;
    private int weekFlag;
    private boolean enable;

    public int getEndSecond() {
        return endSecond;
    }

    public int getStartSecond() {
        return startSecond;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }
}
