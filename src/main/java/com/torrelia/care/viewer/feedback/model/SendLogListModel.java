/*
 * Holds one row of the send-log list: a device's id, name and firmware version, its selection, and
 * the visibility and text of its download indicators. The model is observable, so each setter of a
 * bindable property calls notifyPropertyChanged with that property's fixed numeric id, and bound
 * views refresh. Equality and hashing use only deviceId.
 */
package com.torrelia.care.viewer.feedback.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

public class SendLogListModel extends BaseObservable {

    private String deviceId;
    private String name;
    private boolean selectStatus;
    private String downloadStatus;
    private String firmwareVersion;
    private int viewType;
    private boolean downloadVisible;
    private boolean downloadStatusVisible;

    private String uiDeviceID;


    /**
     * Two rows with the same deviceId are equal whatever their other fields hold, so list lookups
     * such as contains or indexOf match by device alone. Two rows with null ids are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        SendLogListModel sendLogListModel = (SendLogListModel) obj;
        return Objects.equals(deviceId, sendLogListModel.getDeviceId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(deviceId);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyPropertyChanged(17);
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
        notifyPropertyChanged(21);
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(26);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(36);
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
        notifyPropertyChanged(47);
    }

    @Bindable
    public String getDeviceId() {
        return deviceId;
    }

    @Bindable
    public String getDownloadStatus() {
        return downloadStatus;
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Unlike the bindable setters, this one sends no change notification, so bound views are not
     * told of a new value. setUiDeviceID below behaves the same way.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Bindable
    public boolean isSelectStatus() {
        return selectStatus;
    }

    @Bindable
    public boolean isDownloadVisible() {
        return downloadVisible;
    }

    public void setDownloadVisible(boolean downloadVisible) {
        this.downloadVisible = downloadVisible;
        notifyPropertyChanged(23);
    }

    @Bindable
    public boolean isDownloadStatusVisible() {
        return downloadStatusVisible;
    }

    public void setDownloadStatusVisible(boolean downloadStatusVisible) {
        this.downloadStatusVisible = downloadStatusVisible;
        notifyPropertyChanged(22);
    }

    public String getUiDeviceID() {
        return uiDeviceID;
    }

    public void setUiDeviceID(String uiDeviceID) {
        this.uiDeviceID = uiDeviceID;
    }
}
