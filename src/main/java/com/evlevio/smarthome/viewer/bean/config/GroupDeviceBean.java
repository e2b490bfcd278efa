/*
 * Holds one device entry of a group: device id, an int state value, join time, license and last
 * offline time. Equality and hashing depend only on deviceId. Two entries for the same device
 * therefore match in lists and hash-based collections even when their other fields differ.
 * Parceling writes and reads the five fields in one fixed order. clone makes a shallow copy.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class GroupDeviceBean implements Parcelable, Cloneable {

    /**
     * deviceId is the only field used in equals and hashCode.
     */
    private String deviceId;
    private int cacheDevState;
    private String joinTime;
    private String license;
    private String lastOfflineTime;

    public int getCacheDevState() {
        return cacheDevState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getLicense() {
        return license;
    }

    public void setCacheDevState(int cacheDevState) {
        this.cacheDevState = cacheDevState;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public GroupDeviceBean() {
    }

    @Override
    public String toString() {
        return "GroupDeviceBean{" +
                "deviceId='" + deviceId + '\'' +
                ", cacheDevState=" + cacheDevState +
                ", joinTime='" + joinTime + '\'' +
                ", license='" + license + '\'' +
                ", lastOfflineTime='" + lastOfflineTime + '\'' +
                '}';
    }

    /**
     * Compares the device id alone. For example, two beans with deviceId "a" but cacheDevState 1
     * and 2 are equal, so a contains or remove call finds either one.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupDeviceBean groupDeviceBean = (GroupDeviceBean) obj;
        // Two null ids count as equal, so all beans without an id match each other.
        return deviceId == null ? groupDeviceBean.deviceId == null : deviceId.equals(groupDeviceBean.deviceId);
    }

    /**
     * Hashes only deviceId, with 0 for null, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    /**
     * A shallow copy is enough because the fields are Strings and an int.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is deviceId, cacheDevState, joinTime, license, lastOfflineTime, matching the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        dest.writeInt(this.cacheDevState);
        dest.writeString(this.joinTime);
        dest.writeString(this.license);
        dest.writeString(this.lastOfflineTime);
    }

    protected GroupDeviceBean(Parcel in) {
        this.deviceId = in.readString();
        this.cacheDevState = in.readInt();
        this.joinTime = in.readString();
        this.license = in.readString();
        this.lastOfflineTime = in.readString();
    }

    public static final Parcelable.Creator<GroupDeviceBean> CREATOR = new Parcelable.Creator<GroupDeviceBean>() {
        @Override
        public GroupDeviceBean createFromParcel(Parcel source) {
            return new GroupDeviceBean(source);
        }

        @Override
        public GroupDeviceBean[] newArray(int size) {
            return new GroupDeviceBean[size];
        }
    };
}
