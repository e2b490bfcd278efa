/*
 * Holds one child group's descriptive fields and its device list, and moves the group between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, so adding a field means changing both in step. clone copies the
 * plain fields through Object.clone and then rebuilds the device list from clones of each
 * GroupDeviceBean, so edits to the copy's list leave the original's list untouched.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChildGroupBean implements Parcelable ,Cloneable {
    // 子分组下的设备数量
    private int deviceNum;
    // 分组名称
    private  String groupName;
    // 分组id
    private String groupId;
    // 父级分组id
    private String parentGroupId;
    // 分组唯一标识
    private String groupToken;
    // 归属用户id
    private String ownerId;
    // 分组描述
    private String groupDesc;

    /**
     * Devices in this group; deviceNum is set on its own and is not derived from this list's size,
     * so the two can differ unless callers keep them in step.
     */
    private List<GroupDeviceBean> deviceList;

    public ChildGroupBean() {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone copies every field, including the deviceList reference, so the copy shares
        // the original list until it is replaced below.
        ChildGroupBean foo = (ChildGroupBean)super.clone();
        // 设备列表深克隆
        if (deviceList == null) {
            // A bean that never got a list, such as one from the no-arg constructor, keeps none.
            return foo;
        }
        // A fresh list of per-device clones in the same order: a group with two devices gets a new
        // two-element list holding new objects.
        List<GroupDeviceBean> newDeviceList = new ArrayList<>();
        for (GroupDeviceBean device : deviceList) {
            newDeviceList.add((GroupDeviceBean) device.clone());
        }
        foo.setDeviceList(newDeviceList);
        return foo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.deviceNum);
        dest.writeString(this.groupName);
        dest.writeString(this.groupId);
        dest.writeString(this.parentGroupId);
        dest.writeString(this.groupToken);
        dest.writeString(this.ownerId);
        dest.writeString(this.groupDesc);
        // Written last as a typed list, without per-element class names, so the constructor must
        // read it last with GroupDeviceBean.CREATOR.
        dest.writeTypedList(this.deviceList);
    }

    protected ChildGroupBean(Parcel in) {
        this.deviceNum = in.readInt();
        this.groupName = in.readString();
        this.groupId = in.readString();
        this.parentGroupId = in.readString();
        this.groupToken = in.readString();
        this.ownerId = in.readString();
        this.groupDesc = in.readString();
        // createTypedArrayList returns null when a null list was written, so a bean parcelled
        // without a device list comes back without one.
        this.deviceList = in.createTypedArrayList(GroupDeviceBean.CREATOR);
    }

    /**
     * Lets Android rebuild the bean from a Parcel and allocate arrays of it when unparcelling.
     */
    public static final Creator<ChildGroupBean> CREATOR = new Creator<ChildGroupBean>() {
        @Override
        public ChildGroupBean createFromParcel(Parcel source) {
            return new ChildGroupBean(source);
        }

        @Override
        public ChildGroupBean[] newArray(int size) {
            return new ChildGroupBean[size];
        }
    };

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

    public String getParentGroupId() {
        return parentGroupId;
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

    public void setParentGroupId(String parentGroupId) {
        this.parentGroupId = parentGroupId;
    }
}
