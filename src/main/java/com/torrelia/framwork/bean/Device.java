/*
 * Holds one device's membership record: group id and name, device id, owner flag and owner id,
 * type, display name, join and last-offline times, and a light flag. Equality and hash code both
 * rest on deviceId alone, so two records for the same device match in sets and maps whatever their
 * other fields hold. It is Serializable, so a whole record can be written out and restored as one
 * object.
 */
package com.torrelia.framwork.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Device implements Serializable {
    /**
     * Most String fields start as "" rather than null; groupName has no initial value and stays
     * null until it is set.
     */
    private String groupId = "";
    private String deviceId = "";
    private boolean isOwner = false;
    private String ownerId = "";
    private String groupName;
    private int deviceType = 0;
    private String joinTime = "";
    private String deviceName = "";
    private boolean isLightOpen = false;
    private String lastOfflineTime = "";

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isLightOpen() {
        return isLightOpen;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setLightOpen(boolean lightOpen) {
        isLightOpen = lightOpen;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        // The text covers groupId through joinTime; isLightOpen and lastOfflineTime do not appear
        // in it.
        return "Device{" +
                "groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isOwner=" + isOwner +
                ", ownerId='" + ownerId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Built from deviceId only, to agree with equals; a null id adds 0, giving 31 * 17 = 527.
        int result = 17;
        result = 31 * result + (deviceId == null ? 0 : deviceId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // A record whose deviceId is null or empty is equal to no object. Any argument that is not
        // a Device, null included, gives false.
        if (TextUtils.isEmpty(deviceId) || !(o instanceof Device)) {
            return false;
        }

        Device device = (Device) o;
        // Only the ids are compared, so a Device with the same id but a different group or name
        // still counts as equal.
        return this.deviceId.equals(device.getDeviceId());
    }
}
