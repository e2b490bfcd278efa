/*
 * Carries the identifiers of one cloud event thumbnail. It serves as the Glide model the cloud
 * loader fetches and as the key the result is cached under. Strings start empty, so unset fields
 * compare and hash without a null dereference.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

public class HMCloudImageModel {
    private String deviceId = "";
    private String imageName = "";
    private String imageTime = "";
    private String picFileId = "";
    private ILoadCallback loadCallback;

    private boolean loadSuccess;
    /**
     * Only device id, image name and image time decide equality; pic file id, callback and
     * loadSuccess are ignored. deviceId and imageTime must not be set to null. A null imageName
     * makes the model equal to nothing but itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HMCloudImageModel that = (HMCloudImageModel) o;

        return deviceId.equals(that.deviceId)&&
                imageName!= null&&imageName.equals(that.imageName) &&
                imageTime.equals(that.imageTime);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, seeded with 31 * 17 = 527, so equal models hash
        // alike. A null imageName contributes 0.
        int result = 31 * 17 + deviceId.hashCode();
        result = 31 * result + (imageName != null ? imageName.hashCode() : 0);
        result = 31 * result + imageTime.hashCode();

        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTime() {
        return imageTime;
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

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setPicFileId(String picFileId) {
        this.picFileId = picFileId;
    }

    public String getPicFileId() {
        return picFileId;
    }
}
