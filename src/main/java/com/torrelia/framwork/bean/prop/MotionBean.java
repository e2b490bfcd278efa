/*
 * Stores motion settings as strings; sensitivity is mapped to the Sensitivity enum on read, status
 * and trace become booleans, and interval is left as text.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class MotionBean {
    private String Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    private String Status = "0";
    private String Trace = "";
    private String Interval = "30";

    public Sensitivity getSensitive() {
        Sensitivity sensitivity = Sensitivity.HIGH;
        try {
            // If parsing or Sensitivity.valueOfInt throws, the HIGH set above is returned; the
            // default field is also HIGH, so an unreadable value and the default read the same.
            sensitivity = Sensitivity.valueOfInt(Integer.parseInt(Sensitive));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sensitivity;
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

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }


}
