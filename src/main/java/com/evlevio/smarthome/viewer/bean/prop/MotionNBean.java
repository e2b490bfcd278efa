/*
 * Holds motion detection settings as strings and parses them on read, using a fixed fallback
 * whenever the text is null or not a number. Status reads true only for "1".
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class MotionNBean {
    private String ActiveTime;
    private String Sensitive;
    private String Status;
    private String Interval;

    public MotionNBean() {
        this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        this.Status = "0";
        this.Interval = "30";
    }

    /**
     * ActiveTime has no constructor default, so this returns 0 until it is set.
     */
    public int getActiveTime() {
        int v = 0;

        try {
            v = Integer.parseInt(this.ActiveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Falls back to 30, the same as the constructor default, so an unparsable Interval still reads
     * as 30.
     */
    public int getInterval() {
        int v = 30;

        try {
            v = Integer.parseInt(this.Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Returns Sensitivity.LOW on a parse failure, which is the same value the constructor stores.
     */
    public int getSensitive() {
        int v = Sensitivity.LOW.intValue();

        try {
            v = Integer.parseInt(this.Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public boolean getStatus() {
        return this.Status.equals("1");
    }

    public void setActiveTime(int ActiveTime) {
        this.ActiveTime = String.valueOf(ActiveTime);
    }

    public void setInterval(int Interval) {
        this.Interval = String.valueOf(Interval);
    }

    public void setSensitive(int Sensitive) {
        this.Sensitive = String.valueOf(Sensitive);
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }
}
