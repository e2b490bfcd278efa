/*
 * Keeps record flags and a stream ID as strings, exposing booleans and an int that are all derived
 * by comparing against "1".
 */
package com.torrelia.framwork.bean.prop;

public class RecordProp {
    private String RecordFull;
    private String RecordLoop;
    private String StreamID;

    public boolean getRecordFull() {
        return "1".equals(RecordFull);
    }

    public boolean getRecordLoop() {
        return "1".equals(RecordLoop);
    }

    public int getStreamID() {
        // Any stored ID other than "1" reads as 0, so after setStreamID(2) this returns 0.
        return "1".equals(StreamID) ? 1 : 0;
    }

    public void setRecordFull(boolean b) {
        RecordFull = b ? "1" : "0";
    }

    public void setRecordLoop(boolean b) {
        RecordLoop = b ? "1" : "0";
    }

    public void setStreamID(int streamID) {
        StreamID = String.valueOf(streamID);
    }

}
