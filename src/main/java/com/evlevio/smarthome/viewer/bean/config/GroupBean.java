/*
 * Represents a group: four counters, five identifying or descriptive strings, and lists of users,
 * devices, child groups and roles. clone produces a deep copy by cloning every element of each
 * list. Parceling writes the ints, then the strings, then the four lists with writeList. The
 * Parcel constructor reads them back in the same order into freshly allocated ArrayLists.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupBean implements Parcelable, Cloneable {

    /**
     * These counters are stored and parceled on their own. No code here derives them from the
     * sizes of the matching lists.
     */
    private int userNum;
    private int sonGrpNum;
    private int deviceNum;
    private int roleNum;
    private String groupName;
    private String groupId;
    private String groupToken;
    private String ownerId;
    private String groupDesc;
    private List<GroupUserBean> userList;
    private List<GroupDeviceBean> deviceList;
    private List<ChildGroupBean> childGroupList;
    private List<GroupRoleBean> roleList;

    public List<ChildGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public List<GroupDeviceBean> getDeviceList() {
        return deviceList;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public List<GroupRoleBean> getRoleList() {
        return roleList;
    }

    public int getRoleNum() {
        return roleNum;
    }

    public int getSonGrpNum() {
        return sonGrpNum;
    }

    public List<GroupUserBean> getUserList() {
        return userList;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setChildGroupList(List<ChildGroupBean> childGroupList) {
        this.childGroupList = childGroupList;
    }

    public void setDeviceList(List<GroupDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRoleList(List<GroupRoleBean> roleList) {
        this.roleList = roleList;
    }

    public void setRoleNum(int roleNum) {
        this.roleNum = roleNum;
    }

    public void setSonGrpNum(int sonGrpNum) {
        this.sonGrpNum = sonGrpNum;
    }

    public void setUserList(List<GroupUserBean> userList) {
        this.userList = userList;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public GroupBean() {
    }

    /**
     * Prints only counters and strings. The four lists are left out of the output.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "userNum=" + userNum +
                ", sonGrpNum=" + sonGrpNum +
                ", deviceNum=" + deviceNum +
                ", roleNum=" + roleNum +
                ", groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupToken='" + groupToken + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", groupDesc='" + groupDesc + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.clone copies the field references, so each list is then replaced by a new list of
     * cloned elements. Without this step the copy and the original would share user, device,
     * child-group and role objects.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        GroupBean groupBean = (GroupBean) super.clone();

        // A null source list produces an empty list, not null. For example, a bean with userList
        // null and roleList of two roles clones to an empty user list and a two-element role list.
        List<GroupUserBean> userList = new ArrayList<>();
        if (this.userList != null) {
            for (GroupUserBean groupUserBean:this.userList) {
                userList.add((GroupUserBean) groupUserBean.clone());
            }
        }
        List<GroupDeviceBean> deviceList = new ArrayList<>();
        if (this.deviceList != null) {
            for (GroupDeviceBean groupDeviceBean : this.deviceList) {
                deviceList.add((GroupDeviceBean) groupDeviceBean.clone());
            }
        }
        List<ChildGroupBean> childGroupList = new ArrayList<>();
        if (this.childGroupList != null) {
            for (ChildGroupBean childGroupBean : this.childGroupList) {
                childGroupList.add((ChildGroupBean) childGroupBean.clone());
            }
        }
        List<GroupRoleBean> roleList = new ArrayList<>();
        if (this.roleList != null) {
            for (GroupRoleBean groupRoleBean : this.roleList) {
                roleList.add((GroupRoleBean) groupRoleBean.clone());
            }
        }

        // Installs the new lists on the copy. The original's lists are left untouched.
        groupBean.setUserList(userList);
        groupBean.setDeviceList(deviceList);
        groupBean.setChildGroupList(childGroupList);
        groupBean.setRoleList(roleList);
        return groupBean;
    }

    /**
     * The order is four ints, five strings, then users, devices, child groups and roles. The
     * Parcel constructor must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userNum);
        dest.writeInt(this.sonGrpNum);
        dest.writeInt(this.deviceNum);
        dest.writeInt(this.roleNum);
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
        dest.writeString(this.groupToken);
        dest.writeString(this.ownerId);
        dest.writeString(this.groupDesc);
        // writeList writes each element with its class information. The reader can therefore
        // restore the elements using the class loader it is given.
        dest.writeList(this.userList);
        dest.writeList(this.deviceList);
        dest.writeList(this.childGroupList);
        dest.writeList(this.roleList);
    }

    /**
     * Reads back in writeToParcel's order.
     */
    protected GroupBean(Parcel in) {
        this.userNum = in.readInt();
        this.sonGrpNum = in.readInt();
        this.deviceNum = in.readInt();
        this.roleNum = in.readInt();
        this.groupName = in.readString();
        this.groupId = in.readString();
        this.groupToken = in.readString();
        this.ownerId = in.readString();
        this.groupDesc = in.readString();
        // Each list is allocated before readList fills it. After unparceling, the four list fields
        // are therefore non-null.
        this.userList = new ArrayList<GroupUserBean>();
        in.readList(this.userList, GroupUserBean.class.getClassLoader());
        this.deviceList = new ArrayList<GroupDeviceBean>();
        in.readList(this.deviceList, GroupDeviceBean.class.getClassLoader());
        this.childGroupList = new ArrayList<ChildGroupBean>();
        in.readList(this.childGroupList, ChildGroupBean.class.getClassLoader());
        this.roleList = new ArrayList<GroupRoleBean>();
        in.readList(this.roleList, GroupRoleBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
