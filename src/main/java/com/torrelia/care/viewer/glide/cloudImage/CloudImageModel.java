/*
 * Holds a device id and a cloud eid as a serializable value whose equality and hash code both
 * depend on the two strings, so instances with the same pair act as one key in hash-based
 * collections.
 */
package com.torrelia.care.viewer.glide.cloudImage;

import java.io.Serializable;

public class CloudImageModel implements Serializable {
    private String deviceId;

    private String cloudEid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CloudImageModel that = (CloudImageModel) obj;

        if (!deviceId.equals(that.deviceId)) return false;
        return cloudEid.equals(that.cloudEid);
    }

    @Override
    public int hashCode() {
        // Both fields must be set before hashing or comparing, because equals and hashCode call
        // methods on them directly.
        int result = 527 + deviceId.hashCode();
        result = 31 * result + cloudEid.hashCode();
        return result;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
