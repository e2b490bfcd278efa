/*
 * Holds a group member: user id, role id, join time as a string, and an optional embedded
 * GroupRoleBean. getJoinTimeStamp turns the join time into a numeric stamp with the GMT zone.
 * clone deep-copies the embedded role. Parceling writes the three strings first, then the role
 * together with its class information.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.TimeZone;

public class GroupUserBean implements Parcelable, Cloneable {

    private String userId;
    private String roleId;
    private String joinTime;
    /**
     * May be null. clone, writeToParcel and the Parcel constructor all handle that case.
     */
    private GroupRoleBean roleBean;

    public String getJoinTime() {
        return joinTime;
    }

    /**
     * Converts joinTime through ZJUtil.dateToStamp and always passes the GMT zone rather than the
     * device's default zone. Both the result and the handling of null depend on that helper.
     */
    public long getJoinTimeStamp(){
        return ZJUtil.dateToStamp(joinTime, TimeZone.getTimeZone("GMT"));
    }

    public GroupRoleBean getRoleBean() {
        return roleBean;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setRoleBean(GroupRoleBean roleBean) {
        this.roleBean = roleBean;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GroupUserBean() {
    }

    @Override
    public String toString() {
        return "GroupUserBean{" +
                "userId='" + userId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", roleBean=" + roleBean +
                '}';
    }

    /**
     * The embedded role is cloned, so editing the copy's role leaves the original's role
     * unchanged.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        GroupUserBean groupUserBean = (GroupUserBean) super.clone();
        // A null role stays null instead of causing a call on null.
        GroupRoleBean roleBean = this.roleBean == null ? null : (GroupRoleBean) this.roleBean.clone();
        groupUserBean.setRoleBean(roleBean);
        return groupUserBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings first, then the role, the same order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.roleId);
        dest.writeString(this.joinTime);
        // writeParcelable records the concrete class with the object, and a null role is written
        // as null.
        dest.writeParcelable(this.roleBean, flags);
    }

    /**
     * readParcelable uses GroupRoleBean's class loader to resolve the recorded class. A role
     * written as null comes back as null.
     */
    protected GroupUserBean(Parcel in) {
        this.userId = in.readString();
        this.roleId = in.readString();
        this.joinTime = in.readString();
        this.roleBean = in.readParcelable(GroupRoleBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupUserBean> CREATOR = new Parcelable.Creator<GroupUserBean>() {
        @Override
        public GroupUserBean createFromParcel(Parcel source) {
            return new GroupUserBean(source);
        }

        @Override
        public GroupUserBean[] newArray(int size) {
            return new GroupUserBean[size];
        }
    };
}
