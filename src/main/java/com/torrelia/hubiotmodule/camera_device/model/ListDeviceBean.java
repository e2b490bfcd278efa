/*
 * A selectable device entry in a device list, stored through LitePal and passed around either by
 * Parcel or by Java serialization. Identity rests on deviceID alone: equals and hashCode ignore
 * every other field, so collections treat two entries with the same id as the same device.
 * writeToParcel and the Parcel constructor read and write positionally, so both must list the
 * fields in the same order with the same types.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ListDeviceBean  extends LitePalSupport implements Serializable, Parcelable {


    /**
     * 是否选中
     */
    private boolean selectStatu=false;

    /***
     * 图片id
     */
    private int imageUrl;
    /***
     * 设备名称
     */
    private String deviceName;
    /***
     * 是否正常
     */
    private boolean deviceStatus;
    /***
     * 状态文字
     */
    private String deviceSateText;
    /***
     * 设备id
     */
    private String deviceID;
    /***
     * 家庭组id
     */
    private String groupID;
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
     * Compares deviceID only. Two null ids count as equal, and a null id on this side is compared
     * as an empty string. The argument is cast without a type check, so null or an object of
     * another class throws.
     */
    @Override
    public boolean equals(Object obj) {
        if (deviceID == null && ((ListDeviceBean) obj).getDeviceID() == null)
            return true;
        String id = getDeviceID() == null ? "" : deviceID;
        return (id.equals((((ListDeviceBean) obj).getDeviceID())));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        dest.writeByte(this.selectStatu ? (byte) 1 : (byte) 0);
        dest.writeInt(this.imageUrl);
        dest.writeString(this.deviceName);
        dest.writeByte(this.deviceStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceSateText);
        dest.writeString(this.deviceID);
        dest.writeString(this.groupID);
        dest.writeInt(this.selectNum);
        dest.writeString(this.uuid);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeString(this.ownerID);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding a field means adding
     * it at the same position in both methods, otherwise every later value lands in the wrong
     * field.
     */
    protected ListDeviceBean(Parcel in) {
        this.selectStatu = in.readByte() != 0;
        this.imageUrl = in.readInt();
        this.deviceName = in.readString();
        this.deviceStatus = in.readByte() != 0;
        this.deviceSateText = in.readString();
        this.deviceID = in.readString();
        this.groupID = in.readString();
        this.selectNum = in.readInt();
        this.uuid = in.readString();
        this.isOwner = in.readByte() != 0;
        this.ownerID = in.readString();
    }

    /**
     * Lets the Android framework rebuild single instances through the Parcel constructor, and
     * allocate empty arrays of the requested size.
     */
    public static final Creator<ListDeviceBean> CREATOR = new Creator<ListDeviceBean>() {
        @Override
        public ListDeviceBean createFromParcel(Parcel source) {
            return new ListDeviceBean(source);
        }

        @Override
        public ListDeviceBean[] newArray(int size) {
            return new ListDeviceBean[size];
        }
    };

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public boolean isSelectStatu() {
        return selectStatu;
    }

    public void setSelectStatu(boolean selectStatu) {
        this.selectStatu = selectStatu;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }


    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }


    public String getDeviceSateText() {
        return deviceSateText;
    }

    public void setDeviceSateText(String deviceSateText) {
        this.deviceSateText = deviceSateText;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    /**
     * Public no-argument constructor that leaves every field at its default. The other constructor
     * is protected and needs a Parcel, so ordinary callers create instances here.
     */
    public ListDeviceBean() {
    }

    /**
     * Hashes deviceID alone, matching equals, and gives 0 for a null id. Changing deviceID while
     * the entry sits in a HashSet or HashMap moves it to a different bucket, so the entry can no
     * longer be found there.
     */
    @Override
    public int hashCode() {
        return getDeviceID() == null ? 0 : getDeviceID().hashCode();
    }
}
