/*
 * Identifies one recording playback thumbnail by device id and image name and may carry an
 * ILoadCallback. Equality covers only the two identifiers.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

public class HMRecordImageModel {
    /**
     * Unlike the other models, these identifiers start as null. Both must be set before Glide
     * compares or hashes the model, or equals and hashCode throw NullPointerException.
     */
    private String deviceId;
    private String imageName;
    private ILoadCallback loadCallback;
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HMRecordImageModel that = (HMRecordImageModel) o;

        return deviceId.equals(that.deviceId) && imageName.equals(that.imageName);
    }

    @Override
    public int hashCode() {
        int result = 31 * 17 + deviceId.hashCode();
        result = 31 * result + imageName.hashCode();
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public ILoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @NonNull
    @Override
    public String toString() {
        return "deviceId:"+deviceId+",imageName:"+imageName;
    }
}
