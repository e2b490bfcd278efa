/*
 * Holds the option passed to setInnerDacTimer: an open or close code, a loop type, a device-kind
 * code, and a list of day and time-window pairs. The accessors are plain and do no validation, so
 * codes outside the documented values are stored as given.
 */
package com.evlevio.smarthome.viewer.old.bean;

import java.util.List;

public class InnerDACOption {
    /**
     * 0:close 1:open
     */
    private int optType;
    /**
     * Decides how the schedule list is read, per the list's comment: 0 means every day and 1 means
     * weekly.
     */
    private int loopType;
    /**
     * 0:LIFT_DISPLAY_DAC 1:EVACUATION_ DOOR_DAC
     */
    private int dacType;
    /**
     * 当{loopType} 为0:每天执行 1:每周执行 。只设一天的时间段，如：2018-2-12 12:00-14:00
     * 当{loopType} 为1:0:当周其它的天执行定时 其中一个 1:周一2:周二 3:周三 4:周四5:周五6:周六7:周日（仅提供这组给前台）
     */
    private List<OptionSchedule> optionScheduleList;


    public int getDacType() {
        return dacType;
    }

    public int getLoopType() {
        return loopType;
    }

    public int getOptType() {
        return optType;
    }

    /**
     * Returns the stored list itself, which is null until a setter call supplies one.
     */
    public List<OptionSchedule> getOptionScheduleList() {
        return optionScheduleList;
    }

    public void setDacType(int dacType) {
        this.dacType = dacType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }

    public void setOptionScheduleList(List<OptionSchedule> optionScheduleList) {
        this.optionScheduleList = optionScheduleList;
    }
}
