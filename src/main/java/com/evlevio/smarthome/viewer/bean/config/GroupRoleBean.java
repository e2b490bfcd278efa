/*
 * Holds a role: a role id, an int group right and a string device right. The three fields are
 * parceled in one fixed order and read back the same way. GroupUserBean embeds this bean and
 * clones it in its own clone, and GroupBean keeps a list of them.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupRoleBean implements Parcelable, Cloneable {

    private String roleId;
    private int groupRight;
    private String deviceRight;

    public String getDeviceRight() {
        return deviceRight;
    }

    public int getGroupRight() {
        return groupRight;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setDeviceRight(String deviceRight) {
        this.deviceRight = deviceRight;
    }

    public void setGroupRight(int groupRight) {
        this.groupRight = groupRight;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public GroupRoleBean() {
    }

    @Override
    public String toString() {
        return "GroupRoleBean{" +
                "roleId='" + roleId + '\'' +
                ", groupRight=" + groupRight +
                ", deviceRight='" + deviceRight + '\'' +
                '}';
    }

    /**
     * A shallow copy gives a fully independent object because every field is either an immutable
     * String or an int.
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
     * Order is roleId, groupRight, deviceRight. Both this method and the Parcel constructor must
     * change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roleId);
        dest.writeInt(this.groupRight);
        dest.writeString(this.deviceRight);
    }

    /**
     * Mirrors writeToParcel's order.
     */
    protected GroupRoleBean(Parcel in) {
        this.roleId = in.readString();
        this.groupRight = in.readInt();
        this.deviceRight = in.readString();
    }

    /**
     * Builds new roles from a parcel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GroupRoleBean> CREATOR = new Parcelable.Creator<GroupRoleBean>() {
        @Override
        public GroupRoleBean createFromParcel(Parcel source) {
            return new GroupRoleBean(source);
        }

        @Override
        public GroupRoleBean[] newArray(int size) {
            return new GroupRoleBean[size];
        }
    };
}
