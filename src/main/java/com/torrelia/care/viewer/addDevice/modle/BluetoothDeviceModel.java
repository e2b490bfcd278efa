package com.torrelia.care.viewer.addDevice.modle;

import java.io.Serializable;
import java.util.Objects;

/**
 * A device found by the Bluetooth search and its state while it is being added. A header row of
 * the adding list is a model with isTitle set and deviceNum holding the count it announces.
 * addedStatus takes the BluetoothAddListAdapter STATUS_* values; two models are the same device
 * when their MAC addresses are equal.
 */
public class BluetoothDeviceModel implements Serializable {
    private String bluetoothName;
    private String lisence;
    private String macAddress;
    private String uuid;
    private String deviceId;
    private boolean isTitle;
    private int deviceNum;
    private int addedStatus = -1;
    private int addedProgress;
    private boolean isShowEdit;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getLisence() {
        return lisence;
    }

    public void setLisence(String lisence) {
        this.lisence = lisence;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getAddedStatus() {
        return addedStatus;
    }

    public void setAddedStatus(int addedStatus) {
        this.addedStatus = addedStatus;
    }

    public int getAddedProgress() {
        return addedProgress;
    }

    public void setAddedProgress(int addedProgress) {
        this.addedProgress = addedProgress;
    }

    public boolean isShowEdit() {
        return isShowEdit;
    }

    public void setShowEdit(boolean showEdit) {
        isShowEdit = showEdit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothDeviceModel)) return false;
        BluetoothDeviceModel that = (BluetoothDeviceModel) o;
        return isTitle == that.isTitle && Objects.equals(macAddress, that.macAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(macAddress, isTitle);
    }
}
