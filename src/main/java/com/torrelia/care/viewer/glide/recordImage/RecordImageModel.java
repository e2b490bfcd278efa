/*
 * Names a record image by device id, cloud eid and local eid as a serializable value. Equality and
 * hash code use all three fields, so the ObjectKey built from this model in RecordImageModelLoader
 * treats models that differ in any field as distinct images.
 */
package com.torrelia.care.viewer.glide.recordImage;

import java.io.Serializable;

public class RecordImageModel implements Serializable {
    private String deviceId;

    private String cloudEid;

    private String localEid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        RecordImageModel that = (RecordImageModel) obj;

        if (!deviceId.equals(that.deviceId)) return false;
        if (!localEid.equals(that.localEid)) return false;
        return cloudEid.equals(that.cloudEid);
    }

    @Override
    public int hashCode() {
        // All three fields must be non-null before hashing or comparing, as both methods call into
        // them directly.
        int result = 527 + deviceId.hashCode();
        result = 31 * result + localEid.hashCode();
        result = 31 * result + cloudEid.hashCode();
        return result;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * RecordImageFetcher strips spaces and colons from this value to form the name of the
     * downloaded file.
     */
    public String getLocalEid() {
        return localEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }
}
