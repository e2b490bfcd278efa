/*
 * Data-binding model for one device row, showing its name, firmware version, selection and
 * download status. Each @Bindable property's setter stores the value and calls
 * notifyPropertyChanged with the matching BR id, so bound views refresh. uiDeviceID and viewType
 * are plain fields that send no notification. equals and hashCode compare deviceId only.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torrelia.hubiotmodule.BR;

import java.util.Objects;

public class SendLogListModel extends BaseObservable {

    private int viewType;
    private String uiDeviceID;
    private boolean downloadStatusVisible;
    private boolean downloadVisible;
    private boolean selectStatus;
    private String deviceId;
    private String downloadStatus;
    private String firmwareVersion;
    private String name;

    @Override
    public boolean equals(Object obj) {
        // Objects.equals makes the id comparison null-safe, so two null ids match. The argument
        // itself is cast without a check, so null or an object of another class throws.
        return Objects.equals(deviceId, ((SendLogListModel) obj).getDeviceId());
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null deviceId, which keeps it consistent with equals.
        return Objects.hashCode(deviceId);
    }

    @Bindable
    public boolean isSelectStatus() {
        return selectStatus;
    }

    @Bindable
    public boolean isDownloadStatusVisible() {
        return downloadStatusVisible;
    }

    @Bindable
    public boolean isDownloadVisible() {
        return downloadVisible;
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

    public void setDownloadStatusVisible(boolean downloadStatusVisible) {
        this.downloadStatusVisible = downloadStatusVisible;
        notifyPropertyChanged(BR.downloadStatusVisible);
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
        notifyPropertyChanged(BR.selectStatus);
    }

    public void setDownloadVisible(boolean downloadVisible) {
        this.downloadVisible = downloadVisible;
        notifyPropertyChanged(BR.downloadVisible);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        notifyPropertyChanged(BR.deviceId);
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
        notifyPropertyChanged(BR.downloadStatus);
    }


    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(BR.firmwareVersion);
    }


    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getUiDeviceID() {
        return uiDeviceID;
    }

    public void setUiDeviceID(String uiDeviceID) {
        this.uiDeviceID = uiDeviceID;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
