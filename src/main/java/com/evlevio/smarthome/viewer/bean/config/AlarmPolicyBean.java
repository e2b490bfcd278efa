/*
 * Describes one alarm policy (an on/off flag, an IoT type and id, its policy id and name, a prop
 * string and a list of policy events) and carries it across Android Parcels. Identity rests on
 * policyId alone: equals and hashCode ignore every other field, so collections treat two policies
 * with the same id as one. copy overwrites this instance field by field from another, and
 * getPropObj turns prop into a typed object through JsonUtil.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import app.util.JsonUtil;

/**
 * 告警策略
 */
public class AlarmPolicyBean implements Parcelable, Cloneable {
    protected boolean openFlag;
    protected int IoTType;
    protected long IoTId;
    protected int policyId;
    /**
     * Defaults to empty, but reading a parcel that holds null strings can still set these to null.
     */
    protected String policyName = "";
    protected String prop = "";
    protected List<PolicyEventBean> policyEventList;

    /**
     * Reads in the order writeToParcel writes: flag byte, type, id, policy id, name, prop, then
     * events.
     */
    protected AlarmPolicyBean(Parcel in) {
        openFlag = in.readByte() != 0;
        IoTType = in.readInt();
        IoTId = in.readLong();
        policyId = in.readInt();
        policyName = in.readString();
        prop = in.readString();
        policyEventList = in.createTypedArrayList(PolicyEventBean.CREATOR);
    }

    /**
     * Shallow copy: the event list reference is shared, so changes made to that list through
     * either object show in both. The argument must not be null.
     */
    public void copy(AlarmPolicyBean alarmPolicyBean) {
        this.openFlag = alarmPolicyBean.openFlag;
        this.IoTType = alarmPolicyBean.IoTType;
        this.IoTId = alarmPolicyBean.IoTId;
        this.policyId = alarmPolicyBean.policyId;
        this.policyName = alarmPolicyBean.policyName;
        this.prop = alarmPolicyBean.prop;
        this.policyEventList = alarmPolicyBean.policyEventList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmPolicyBean)) {
            return false;
        }
        AlarmPolicyBean other = (AlarmPolicyBean) obj;
        // Only policyId decides equality; the name, flag and events may differ.
        if (this.policyId != other.policyId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so the two stay consistent in
        // hash-based collections.
        return Objects.hash(policyId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (openFlag ? 1 : 0));
        dest.writeInt(IoTType);
        dest.writeLong(IoTId);
        dest.writeInt(policyId);
        dest.writeString(policyName);
        dest.writeString(prop);
        dest.writeTypedList(policyEventList);
    }


    public AlarmPolicyBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getProp() {
        return prop;
    }

    public <T> T getPropObj(Class<T> cls) {
        // Passes prop and the target class to JsonUtil.fromJson and returns the object it builds.
        return JsonUtil.fromJson(prop, cls);
    }

    /**
     * True when one of this policy's events carries the given event id.
     */
    public boolean isContainEventId(int eventId) {
        // With no list, no event can match.
        if (policyEventList == null) {
            return false;
        }
        for (PolicyEventBean event : policyEventList) {
            // Null entries in the list are skipped.
            if (event != null && event.getEventId() == eventId) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    @Override
    public String toString() {
        return "AlarmPolicyBean{" +
                "openFlag=" + openFlag +
                ", IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", policyId=" + policyId +
                ", policyName='" + policyName + '\'' +
                ", prop='" + prop + '\'' +
                ", policyEventList=" + policyEventList +
                '}';
    }

    /**
     * Builds instances through the Parcel constructor when Android unparcels them.
     */
    public static final Creator<AlarmPolicyBean> CREATOR = new Creator<AlarmPolicyBean>() {
        @Override
        public AlarmPolicyBean createFromParcel(Parcel in) {
            return new AlarmPolicyBean(in);
        }

        @Override
        public AlarmPolicyBean[] newArray(int size) {
            return new AlarmPolicyBean[size];
        }
    };
}
