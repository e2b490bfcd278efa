/*
 * Holds human detection settings as strings. Sensitivity and active time parse to int on read, the
 * interval stays as text, and status reads true only for "1".
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class HumanNBean {
    private String ActiveTime;
    private String Sensitive;
    private String Status;
    private String Interval;

    /**
     * Sets defaults of LOW sensitivity, status "0" and interval "30"; ActiveTime stays null.
     */
    public HumanNBean() {
        this.Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        this.Status = "0";
        this.Interval = "30";
    }

    /**
     * Returns 0 when ActiveTime is null, as it is until setActiveTime is called, or when it is not
     * a number.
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

    public int getSensitive() {
        int v = Sensitivity.LOW.intValue();

        try {
            v = Integer.parseInt(this.Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    /**
     * Interval is handed back as stored text, while MotionNBean parses its interval to an int.
     */
    public String getInterval() {
        return this.Interval;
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
