/*
 * Pairs a numeric ring id with a device id. The @Keep annotation stops code shrinking from
 * removing or renaming the class, so its names stay intact for code that reaches them by
 * reflection.
 */
package com.torrelia.framwork.bean;

import androidx.annotation.Keep;

@Keep
public class PairInfo {

    private long ringId;
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public long getRingId() {
        return ringId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setRingId(long ringId) {
        this.ringId = ringId;
    }
}
