/*
 * Holds an event alert schedule as strings and converts them on access. Numeric fields parse to
 * int with 0 as the fallback, and the push flag maps to PushTypeEnum. The SMS and span flags are
 * stored as "1" or "0" and read back as booleans. Start and end times set through the setters are
 * clamped, so their getters then return values in 0..86400.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventProp {
    private String EmailFlag;
    private String EndTime;
    private String Interval;
    private String PushFlag;
    private String SMSFlag;
    private String SpanFlag;
    private String StartTime;
    private String Week;

    public int getEndTime() {
        int v = 0;

        try {
            v = Integer.parseInt(this.EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public int getInterval() {
        int t = 0;

        try {
            t = Integer.parseInt(this.Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * Defaults to PushTypeEnum.CLOSE if PushFlag is null or not a number; otherwise the parsed int
     * goes through PushTypeEnum.vauleOfInt.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum type = PushTypeEnum.CLOSE;

        try {
            type = PushTypeEnum.vauleOfInt(Integer.parseInt(this.PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    public int getStartTime() {
        int v = 0;

        try {
            v = Integer.parseInt(this.StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public int getWeek() {
        int v = 0;

        try {
            v = Integer.parseInt(this.Week);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return v;
    }

    public void setSMSFlag(boolean Flag) {
        this.SMSFlag = Flag ? "1" : "0";
    }

    public void setSpanFlag(boolean Flag) {
        this.SpanFlag = Flag ? "1" : "0";
    }

    public String getEmailFlag() {
        return this.EmailFlag;
    }

    /**
     * Anything other than exactly "1", including null, reads as false; calling equals on the
     * literal keeps a null field from throwing.
     */
    public boolean getSMSFlag() {
        return "1".equals(this.SMSFlag);
    }

    public boolean getSpanFlag() {
        return "1".equals(this.SpanFlag);
    }

    /**
     * Returns the raw PushFlag text, unlike getPushFlag, which converts it to an enum.
     */
    public String getSystemPushFlag() {
        return this.PushFlag;
    }

    /**
     * EmailFlag is stored as given, unlike the SMS and span flags, which the setters normalize to
     * "1" or "0".
     */
    public void setEmailFlag(String EmailFlag) {
        this.EmailFlag = EmailFlag;
    }

    /**
     * Clamps into 0..86400 (24*60*60) before storing: -5 becomes "0", 90000 becomes "86400" and
     * 3600 stays "3600".
     */
    public void setEndTime(int EndTime) {
        if (EndTime < 0) {
            EndTime = 0;
        }

        this.EndTime = EndTime > 24 * 60 * 60 ? String.valueOf(24 * 60 * 60) : String.valueOf(EndTime);
    }

    public void setInterval(int Interval) {
        this.Interval = String.valueOf(Interval);
    }

    public void setPushFlag(int PushFlag) {
        this.PushFlag = String.valueOf(PushFlag);
    }

    /**
     * Clamps the same way as setEndTime; neither setter checks that the start comes before the
     * end.
     */
    public void setStartTime(int StartTime) {
        if (StartTime < 0) {
            StartTime = 0;
        }

        this.StartTime = StartTime > 24 * 60 * 60 ? String.valueOf(24 * 60 * 60) : String.valueOf(StartTime);
    }

    public void setWeek(int Week) {
        this.Week = String.valueOf(Week);
    }
}
