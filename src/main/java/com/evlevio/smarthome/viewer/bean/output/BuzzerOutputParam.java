/*
 * Holds buzzer output settings as strings, with defaults so that a new instance already reads as
 * continuous output, alarm type "1000", an empty sound name and one loop. Numeric fields are
 * parsed on read and fall back to 0, and the control type has a String setter and a boolean setter
 * that write the same field.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class BuzzerOutputParam {
    //是否持续输出（即123页的布防告警声音是否持续输出）  0:单次  1 一直
    private String CtrlType = "1";
    //123支持布防告警
    private String AlarmType = "1000";
    //WAV文件，包含后辍
    private String SoundName = "";
    //单次情况下由该字段提供持续时间
    private String LoopCnt = "1";
    //0 --- 代表用户自定义  1---- 代表系统mp3
    private String SoundType;

    /**
     * LoopCnt defaults to "1", so this returns 1 until it is changed; unparseable text prints a
     * stack trace and returns 0.
     */
    public int getLoopCnt() {
        try {
            return Integer.parseInt(LoopCnt);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * SoundType has no default, so an untouched instance parses null and returns 0.
     */
    public int getSoundType() {
        try {
            return Integer.parseInt(SoundType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setSoundType(String soundType) {
        SoundType = soundType;
    }

    public void setCtrlType(boolean b) {
        CtrlType = b ? "1" : "0";
    }

    public void setSoundType(int soundType) {
        SoundType = String.valueOf(soundType);
    }

    public String getAlarmType() {
        return AlarmType;
    }

    /**
     * True only for the exact text "1", so a value such as " 1" or "01" stored through the String
     * setter reads as false.
     */
    public boolean getCtrlType() {
        return "1".equals(CtrlType);
    }

    public String getDelayTime() {
        return DelayTime;
    }

    private String DelayTime;


    public String getSoundName() {
        return SoundName;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public void setDelayTime(String delayTime) {
        DelayTime = delayTime;
    }

    public void setLoopCnt(String loopCnt) {
        LoopCnt = loopCnt;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

    @Override
    public String toString() {
        return "BuzzerOutputParam{" +
                "CtrlType='" + CtrlType + '\'' +
                ", AlarmType='" + AlarmType + '\'' +
                ", SoundName='" + SoundName + '\'' +
                ", LoopCnt='" + LoopCnt + '\'' +
                ", SoundType='" + SoundType + '\'' +
                '}';
    }
}
