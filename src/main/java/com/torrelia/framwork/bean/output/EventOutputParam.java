/*
 * Keeps event output settings as strings with defaults, converting them to ints, booleans or a
 * PushTypeEnum on read and back to strings on write. Getters that parse fall back to 0, or to
 * PushTypeEnum.CLOSE, when the text is not a number. Start and end times are clamped to 0..86400
 * on write. Equality and hashing compare the stored strings of all eight fields.
 */
package com.torrelia.framwork.bean.output;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

import java.util.Objects;

public class EventOutputParam {
    private String PushFlag = "7";
    private String SMSFlag = "1";
    private String EmailFlag = "1";
    private String Interval = "0";
    /**
     * StartTime and EndTime default to 0 and 86400, which is 24 * 60 * 60, the same upper bound
     * the setters clamp to.
     */
    private String StartTime = "0";
    private String EndTime = "86400";
    private String Week = "127";
    private String SpanFlag = "0";

    public EventOutputParam() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventOutputParam that = (EventOutputParam) o;
        return (
                PushFlag.equals(that.PushFlag) && SMSFlag.equals(that.SMSFlag) && EmailFlag.equals(that.EmailFlag) && Interval.equals(that.Interval) &&
                        StartTime.equals(that.StartTime) && EndTime.equals(that.EndTime) && Week.equals(that.Week) && SpanFlag.equals(that.SpanFlag)
        );

    }

    public int getEndTime() {
        try {
            return Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getInterval() {

        try {
            return Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public PushTypeEnum getPushFlag() {

        PushTypeEnum aptr = PushTypeEnum.CLOSE;
        try {
            // Parses the text and then maps the int through PushTypeEnum.vauleOfInt; if either
            // step throws, the CLOSE value set above is returned.
            aptr = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aptr;
    }

    public boolean getSMSFlag() {
        // Only the exact string "1" reads as true; "0", "true" or any other text reads as false.
        return "1".equals(SMSFlag);
    }

    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public int getStartTime() {
        try {
            return Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getWeek() {
        try {
            return Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight strings that equals compares, so equal objects always get equal
        // hashes.
        return Objects.hash(PushFlag, SMSFlag, EmailFlag, Interval, StartTime, EndTime, Week, SpanFlag);
    }

    public void setSMSFlag(boolean b) {
        SMSFlag = b ? "1" : "0";
    }

    public void setSpanFlag(boolean b) {
        SpanFlag = b ? "1" : "0";
    }

    public String getEmailFlag() {
        return EmailFlag;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    public void setEndTime(int endTime) {
        // Clamps into 0..86400 before storing, so -5 is stored as "0" and 90000 as "86400".
        if (endTime < 0) {
            endTime = 0;
        }
        if (endTime > 24 * 60 * 60) {
            endTime = 24 * 60 * 60;
        }
        EndTime = String.valueOf(endTime);

    }

    /**
     * Unlike the time setters, there is no range check: any int, including a negative one, is
     * stored as its decimal text.
     */
    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    public void setStartTime(int startTime) {
        // Start and end are clamped separately, so a start of 50000 with an end of 100 is stored
        // as given.
        if (startTime < 0) {
            startTime = 0;
        }
        if (startTime > 24 * 60 * 60) {
            startTime = 24 * 60 * 60;
        }
        StartTime = String.valueOf(startTime);
    }

    public void setWeek(int week) {
        Week = String.valueOf(week);
    }
}
