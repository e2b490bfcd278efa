/*
 * Keeps face settings as strings with defaults. Status and trace map to booleans through the exact
 * text "1", active time and discern flag parse to ints with 0 on failure, and sensitivity and
 * interval pass through as raw strings.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceBean {
    private String Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    private String Status = "0";
    /**
     * Trace starts empty, so getTrace is false until setTrace is called, the same result as a
     * stored "0".
     */
    private String Trace = "";
    private String Interval = "30";
    private String DiscernFlag = "1";
    /**
     * ActiveTime starts empty, so getActiveTime prints a stack trace and returns 0 until
     * setActiveTime stores a number.
     */
    private String ActiveTime = "";

    public int getActiveTime() {
        try {
            return Integer.parseInt(ActiveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * DiscernFlag defaults to "1", so this returns 1 unless it is changed or the text stops being
     * numeric.
     */
    public int getDiscernFlag() {
        try {
            return Integer.parseInt(DiscernFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public boolean getStatus() {
        return "1".equals(Status);
    }

    public boolean getTrace() {
        return "1".equals(Trace);
    }

    public void setStatus(boolean b) {
        Status = b ? "1" : "0";
    }

    public void setTrace(boolean b) {
        Trace = b ? "1" : "0";
    }

    public String getInterval() {
        return Interval;
    }

    public String getSensitive() {
        return Sensitive;
    }


    public void setActiveTime(int activeTime) {
        ActiveTime = String.valueOf(activeTime);
    }

    public void setDiscernFlag(int discernFlag) {
        DiscernFlag = String.valueOf(discernFlag);
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }
}
