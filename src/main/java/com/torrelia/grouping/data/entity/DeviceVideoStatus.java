package com.torrelia.grouping.data.entity;

import java.io.Serializable;

/**
 * State of one video slot of a multi-screen group: which device it holds, whether the device is
 * offline (deviceStatus) and whether the slot shows its number badge.
 */
public class DeviceVideoStatus implements Serializable {

    private String deviceId;
    /**
     * True when the device is offline.
     */
    private boolean deviceStatus;
    private boolean numVisisble;
    private boolean owner;
    private String ownerId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isNumVisisble() {
        return numVisisble;
    }

    public void setNumVisisble(boolean numVisisble) {
        this.numVisisble = numVisisble;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
