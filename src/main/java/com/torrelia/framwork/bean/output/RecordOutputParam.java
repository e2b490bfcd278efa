/*
 * Holds control type, duration and stream ID as strings; only the duration is parsed on read.
 */
package com.torrelia.framwork.bean.output;

public class RecordOutputParam {
    private String CtrlType;
    private String Duration;
    private String StreamID;

    /**
     * Falls back to 30, not 0, when Duration is null or not a number, which is the case until
     * setDuration is called with digits.
     */
    public int getDuration() {
        try {
            return Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 30;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
