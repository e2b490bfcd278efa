package com.torrelia.care.modelBean;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

import java.util.Objects;

/**
 * Plain holder for one device found by a LAN search. Every field starts null and the setters store
 * values unchecked, so callers must handle any field being unset. Replies that carry the same
 * device id are the same device.
 */
public class LanSearchDevice {
    private String deviceId;
    private String deviceIp;
    private DeviceTypeEnum deviceType;
    private String license;
    private OSTypeEnum osType;

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceIp() {
        return this.deviceIp;
    }

    public DeviceTypeEnum getDeviceType() {
        return this.deviceType;
    }

    public String getLicense() {
        return this.license;
    }

    public OSTypeEnum getOsType() {
        return this.osType;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setOsType(OSTypeEnum osType) {
        this.osType = osType;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanSearchDevice && Objects.equals(deviceId, ((LanSearchDevice) o).deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceId);
    }
}
