/*
 * A LitePal-stored record that ties a device to a group, adding a group name and a creation time
 * to the device fields. copyDataBean fills the device fields from a ListDeviceBean. As in that
 * class, equals and hashCode look only at deviceID, so a collection holds at most one record per
 * device.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class LocalDataGroupBean extends LitePalSupport implements Serializable {

    /**
     * 设备id
     */
    private String deviceID;
    /**
     * 群组名称
     */
    private String groupName;
    /**
     * 群组id
     */
    private String groupID;
    /**
     * 群组创建时间
     */
    private long createTime;
    /**
     * 设备状态
     */
    private boolean deviceStatus;
    /***
     * 已选择的数量
     */
    private int selectNum = 0;
    /**
     * 唯一Key
     */
    private String uuid;

    /**
     * 父设备
     */
    private boolean isOwner;

    /**
     * 父设备的设备id
     */
    private String ownerID;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * Overwrites the shared device fields with values from dataBean and returns this, so the call
     * can be chained. groupName and createTime are left as they were, and the source's imageUrl,
     * deviceSateText and selectStatu are not carried over, so callers set the group fields
     * separately. A null dataBean throws.
     */
    public LocalDataGroupBean copyDataBean(ListDeviceBean dataBean) {
        this.deviceID = dataBean.getDeviceID();
        this.deviceStatus = dataBean.isDeviceStatus();
        this.groupID = dataBean.getGroupID();
        this.selectNum = dataBean.getSelectNum();
        this.uuid = dataBean.getUuid();
        this.ownerID = dataBean.getOwnerID();
        this.isOwner = dataBean.isOwner();
        this.deviceName=dataBean.getDeviceName();
        return this;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }



    /**
     * Equal when both deviceIDs are null, or when both are non-null and equal. Unlike
     * ListDeviceBean, a null id here never matches a non-null one. The argument is cast unchecked,
     * so null or an object of another class throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (getDeviceID() == null && ((LocalDataGroupBean) obj).getDeviceID() == null)
            return true;
        return getDeviceID() != null && getDeviceID().equals(((LocalDataGroupBean) obj).getDeviceID());
    }

    /**
     * Hashes deviceID alone, matching equals, so two records for one device fall in the same
     * bucket; a null id gives 0.
     */
    @Override
    public int hashCode() {
        return getDeviceID() == null ? 0 : getDeviceID().hashCode();
    }



}
