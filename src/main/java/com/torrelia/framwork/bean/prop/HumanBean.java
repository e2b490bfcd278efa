/*
 * Stores human settings as strings, turning status and trace into booleans while sensitivity and
 * interval stay raw text.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class HumanBean {
    /**
     * The sensitivity default is HIGH's int value in string form.
     */
    private String Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    private String Status = "0";
    private String Trace = "";
    private String Interval = "30";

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

    /**
     * Returns the raw Trace text, which is empty until setTrace runs, whereas getTrace reduces it
     * to true only for "1".
     */
    public String getHumanTrace() {
        return Trace;
    }

    public String getInterval() {
        return Interval;
    }

    public String getSensitive() {
        return Sensitive;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }
}
