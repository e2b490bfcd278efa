/*
 * Holds recording control, stream id and duration as strings, with boolean and int accessors.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class RecordOutputParam {
    /**
     * 是否录制
     * 控制类型，0停止，1启动
     */
    private String CtrlType;

    private String StreamID;
    /**
     * 录制时长，单位为秒
     */
    private String Duration;

    /**
     * Falls back to 30 rather than 0 when Duration is null or not a number, so an unset duration
     * reads as 30 seconds.
     */
    public int getDuration() {
        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 30;
        }
    }


    public void setCtrlType(boolean b) {
        CtrlType = b ? "1" : "0";
    }

    public boolean getCtrlType() {
        return "1".equals(CtrlType);
    }

    public String getStreamID() {
        return StreamID;
    }


    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
