/*
 * Identifies one face image by device id and face file id, serving as the Glide model and cache
 * key.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

public class HMFaceImageModel {
    private String deviceId = "";//设备Id
    private String faceFileId = "";//人脸文件Id

    /**
     * Both fields must stay non-null, because equals and hashCode dereference them. Models with
     * the same pair share cached results. The hash is seeded with 527.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HMFaceImageModel hmFaceImageModel = (HMFaceImageModel)o;
        return this.deviceId.equals(hmFaceImageModel.deviceId) && this.faceFileId.equals(hmFaceImageModel.faceFileId);
    }

    @Override
    public int hashCode() {
        int result = 31 * 17 + this.deviceId.hashCode();
        result = 31 * result + this.faceFileId.hashCode();
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFaceFileId() {
        return faceFileId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFaceFileId(String faceFileId) {
        this.faceFileId = faceFileId;
    }
}
