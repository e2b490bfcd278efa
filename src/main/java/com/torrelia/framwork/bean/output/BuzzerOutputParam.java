/*
 * Holds four string settings (alarm type, control type, loop count and sound name); only the loop
 * count is converted on read, into an int.
 */
package com.torrelia.framwork.bean.output;

public class BuzzerOutputParam {
    private String AlarmType;
    private String CtrlType;
    private String LoopCnt;
    private String SoundName;


    /**
     * Parses LoopCnt as a decimal int; a null, empty or non-numeric value such as "abc" prints a
     * stack trace and yields 0, so callers cannot tell a stored 0 from unreadable text.
     */
    public int getLoopCnt() {
        try {
            return Integer.parseInt(LoopCnt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getAlarmType() {
        return AlarmType;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public String getSoundName() {
        return SoundName;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setLoopCnt(String loopCnt) {
        LoopCnt = loopCnt;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }


}
