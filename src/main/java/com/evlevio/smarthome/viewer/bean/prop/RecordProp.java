/*
 * Holds recording settings as strings; only the duration is converted, parsing to an int on read,
 * while the other fields pass through unchanged.
 */
package com.evlevio.smarthome.viewer.bean.prop;

public class RecordProp {
    private String Duration;
    private String RecordFull;
    private String RecordLoop;
    private String Status;
    private String StreamID;

    /**
     * Falls back to 6 when Duration is null, as it is before any setDuration call, or not a
     * number: "10" gives 10 and "ten" gives 6.
     */
    public int getDuration() {
        int d = 6;

        try {
            d = Integer.parseInt(this.Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return d;
    }

    public String getRecordFull() {
        return this.RecordFull;
    }

    public String getRecordLoop() {
        return this.RecordLoop;
    }

    public String getStatus() {
        return this.Status;
    }

    public String getStreamID() {
        return this.StreamID;
    }

    public void setDuration(int Duration) {
        this.Duration = String.valueOf(Duration);
    }

    public void setRecordFull(String RecordFull) {
        this.RecordFull = RecordFull;
    }

    public void setRecordLoop(String RecordLoop) {
        this.RecordLoop = RecordLoop;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setStreamID(String StreamID) {
        this.StreamID = StreamID;
    }
}
