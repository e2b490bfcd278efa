/*
 * Holds an LED control type, duration and flicker as strings behind int accessors; the class
 * stands alone rather than extending OutputBean.
 */
package com.evlevio.smarthome.viewer.bean.output;

/**
 * @description 打开LED灯，让其闪烁
 */
public class LampOutPut {
    /**
     * 控制类型，0-控制关闭，1-控制打开
     */
    private String CtrlType;
    /**
     * 闪烁时间，单位秒
     */
    private String Duration;
    /**
     * 闪烁频率
     */
    private String Flicker;

    /**
     * Each getter parses its field and, on null or non-numeric text, prints the stack trace and
     * returns 0, so 0 also means unset.
     */
    public int getCtrlType() {
        try {
            return Integer.parseInt(CtrlType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getDuration() {
        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getFlicker() {
        try {
            return Integer.parseInt(Flicker);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Setters store the decimal text, so setFlicker(5) stores "5".
     */
    public void setCtrlType(int ctrlType) {
        CtrlType = String.valueOf(ctrlType);
    }

    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }

    public void setFlicker(int flicker) {
        Flicker = String.valueOf(flicker);
    }
}
