/*
 * Holds event alarm settings as strings. Typed setters turn ints and booleans into text, and
 * getters parse it back, returning 0 or a default enum when the text is missing or malformed. Only
 * the start-time and end-time setters limit their input, to one day in seconds.
 */
package com.evlevio.smarthome.viewer.bean.output;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

/**
 * @description:摄像机向MB发送，部分在前端界面配置
 */
public class EventOutputParam {
    /**
     * 告警推送类型，对应PushTypeEnum
     */
    private String PushFlag;
    /**
     * 抓拍图片间隔
     */
    private String Interval;
    /**
     * 允许邮件通知的地址。邮件地址，以英文分号分隔；控制中心保存
     */
    private String EmailFlag;
    /**
     * 星期日~星期六 （对应设备的告警时段，如果设置24小时，这个就填0x7f（1111111,或127））
     */
    private String Week;
    /**
     * 自0点以来的秒数，如早上1:15 则为3600*1+60*15
     */
    private String StartTime;
    /**
     * 自0点以来的秒数，最大为86400，如早上1:15 则为3600*1+60*15
     */
    private String EndTime;

    /**
     * 允许短信通知标志，短信标志，有一个开关
     */
    private String SMSFlag;
    /**
     * 布防时长的唤醒标志。1允许唤醒；0不允许唤醒
     */
    private String SpanFlag;

    public int getEndTime() {
        try {
            return Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getInterval() {
        try {
            return Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Starts from CLOSE and keeps it when PushFlag is null or not a number, or when vauleOfInt
     * throws; otherwise it returns whatever vauleOfInt maps the number to.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum pte = PushTypeEnum.CLOSE;
        try {
            int num = Integer.parseInt(PushFlag);
            pte = PushTypeEnum.vauleOfInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pte;
    }

    public int getStartTime() {
        try {
            return Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getWeek() {
        try {
            return Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * Booleans are stored as "1" or "0". getSMSFlag and getSpanFlag are true only for exactly "1",
     * so an unset flag reads false.
     */
    public void setSMSFlag(boolean b) {
        SMSFlag = b ? "1" : "0";
    }


    public void setSpanFlag(boolean b) {
        SpanFlag = b ? "1" : "0";
    }

    public String getEmailFlag() {
        return EmailFlag;
    }

    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }


    /**
     * Clamps to 0..86400 before storing, so -30 stores "0" and 90000 stores "86400"; text that
     * reaches the field without this setter is returned as parsed, unclamped.
     */
    public void setEndTime(int endTime) {
        if (endTime < 0)
            endTime = 0;
        if (endTime > 24 * 60 * 60)
            endTime = 24 * 60 * 60;
        EndTime = String.valueOf(endTime);
    }


    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setPushFlag(int number) {
        PushFlag = String.valueOf(number);
    }

    /**
     * Uses the same 0..86400 clamp as setEndTime, with no check that start precedes end: start
     * 7200 with end 3600 is stored as given.
     */
    public void setStartTime(int startTime) {
        if (startTime < 0)
            startTime = 0;
        if (startTime > 24 * 60 * 60)
            startTime = 24 * 60 * 60;
        StartTime = String.valueOf(startTime);
    }

    public void setWeek(int week) {
        Week = String.valueOf(week);
    }


}
