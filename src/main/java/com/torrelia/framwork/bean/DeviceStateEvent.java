/*
 * Carries a new state value for a device together with its group id and device id. It can be built
 * empty and filled through the setters, or built in one step with the three-argument constructor.
 * deviceState is a plain int whose meaning is decided by the code that creates and reads the
 * event.
 */
package com.torrelia.framwork.bean;

public class DeviceStateEvent {
    private String groupId;
    private String deviceId;
    private int deviceState;

    public DeviceStateEvent() {
    }

    public DeviceStateEvent(String groupId, String deviceId, int deviceState) {
        this.groupId = groupId;
        this.deviceId = deviceId;
        this.deviceState = deviceState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceState() {
        return deviceState;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceState(int deviceState) {
        this.deviceState = deviceState;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
