/*
 * Holds three string snapshot settings with defaults, and compares and hashes instances by the
 * values of all three.
 */
package com.torrelia.framwork.bean.output;

import java.util.Objects;

public class SnapOutputParam {
    private String GifFlag = "1";
    /**
     * Interval starts as the empty string rather than null, but the setters accept null; equals
     * and hashCode go through Objects.equals and Objects.hash, so null fields compare and hash
     * without throwing.
     */
    private String Interval = "";
    private String PicType = "2";

    public SnapOutputParam() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapOutputParam that = (SnapOutputParam) o;
        return (
                Objects.equals(PicType, that.PicType) && Objects.equals(Interval, that.Interval) && Objects.equals(GifFlag, that.GifFlag)
        );

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so two params equal by value get the
        // same hash and behave alike as map or set keys.
        return Objects.hash(PicType, Interval, GifFlag);
    }

    public String getGifFlag() {
        return GifFlag;
    }

    public String getInterval() {
        return Interval;
    }

    public String getPicType() {
        return PicType;
    }

    public void setGifFlag(String gifFlag) {
        GifFlag = gifFlag;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setPicType(String picType) {
        PicType = picType;
    }


}
