/*
 * Holds three string settings for a lamp output (control type, duration and flicker), passed
 * through getters and setters without parsing or checks.
 */
package com.torrelia.framwork.bean.output;

public class LampOutputParam {
    private String CtrlType;
    /**
     * Duration defaults to "10"; the other two fields stay null until set.
     */
    private String Duration = "10";
    private String Flicker;

    public String getCtrlType() {
        return CtrlType;
    }

    public String getDuration() {
        return Duration;
    }

    public String getFlicker() {
        return Flicker;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setFlicker(String flicker) {
        Flicker = flicker;
    }
}
