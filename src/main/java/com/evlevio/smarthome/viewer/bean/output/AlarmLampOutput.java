/*
 * Carries an on/off control type and a duration as strings behind int accessors; as an OutputBean
 * subclass it inherits parcelling, equality and hashing, which use only the base-class fields.
 */
package com.evlevio.smarthome.viewer.bean.output;

/**
 * @description 控制声光
 */
public class AlarmLampOutput extends OutputBean {
    /**
     * 控制类型，0-控制关闭，1-控制打开
     */
    private String CtrlType;
    /**
     * 闪烁时间，单位秒
     */
    private String Duration;

    /**
     * Null or non-numeric text prints a stack trace and reads as 0, so a never-set value also
     * returns 0.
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

    public void setCtrlType(int ctrlType) {
        CtrlType = String.valueOf(ctrlType);
    }

    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }
}
