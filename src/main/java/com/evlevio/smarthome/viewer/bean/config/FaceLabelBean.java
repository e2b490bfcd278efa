/*
 * Holds one face label: the group and device it belongs to, its id, name, description, capacity,
 * avatar file id, creation time and the ids of its sub-labels, with Parcel transport and a shallow
 * clone. Six string fields start as empty strings and their setters ignore null, so they stay
 * non-null unless a parcel supplies null; createTime and subLabelIDList have no such guard.
 * readFromParcel and the protected constructor both read the same sequence that writeToParcel
 * writes.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FaceLabelBean implements Cloneable, Parcelable {
    /*属于哪个群组*/
    private String AIGroupId = "";
    /*属于哪个设备*/
    private String deviceId = "";
    /*标签ID*/
    private String faceLabelID = "";
    /*标签名字*/
    private String faceLabelName = "";
    /*标签描述*/
    private String faceLabelDesc = "";
    private int faceLabelCapacity;
    /*标签头像*/
    private String faceLabelFileId = "";
    /*创建时间*/
    private String createTime;
    /*子标签id列表*/
    private List<String> subLabelIDList;

    public FaceLabelBean() {
    }

    /**
     * Creates and stores an empty ArrayList when the list is null, so callers may add to the
     * returned list and see those additions on later calls; a null list read from a parcel also
     * becomes an empty list here.
     */
    public List<String> getSubLabelIDList() {
        if (subLabelIDList == null){
            subLabelIDList = new ArrayList<>();
        }
        return subLabelIDList;
    }
    /**
     * Refills an existing instance in the same order as the protected constructor, assigning the
     * fields directly and so bypassing the null-ignoring setters.
     */
    public void readFromParcel(Parcel in){
        AIGroupId = in.readString();
        deviceId = in.readString();
        faceLabelID = in.readString();
        faceLabelName = in.readString();
        faceLabelDesc = in.readString();
        faceLabelCapacity = in.readInt();
        faceLabelFileId = in.readString();
        createTime = in.readString();
        subLabelIDList = in.createStringArrayList();
    }

    /**
     * Writes the label strings, the capacity, createTime and then the sub-label ids via
     * writeStringList; a null list is recorded so that createStringArrayList reads it back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AIGroupId);
        dest.writeString(this.deviceId);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.faceLabelName);
        dest.writeString(this.faceLabelDesc);
        dest.writeInt(this.faceLabelCapacity);
        dest.writeString(this.faceLabelFileId);
        dest.writeString(this.createTime);
        dest.writeStringList(this.subLabelIDList);
    }

    protected FaceLabelBean(Parcel in) {
        this.AIGroupId = in.readString();
        this.deviceId = in.readString();
        this.faceLabelID = in.readString();
        this.faceLabelName = in.readString();
        this.faceLabelDesc = in.readString();
        this.faceLabelCapacity = in.readInt();
        this.faceLabelFileId = in.readString();
        this.createTime = in.readString();
        this.subLabelIDList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<FaceLabelBean> CREATOR = new Parcelable.Creator<FaceLabelBean>() {
        @Override
        public FaceLabelBean createFromParcel(Parcel source) {
            return new FaceLabelBean(source);
        }

        @Override
        public FaceLabelBean[] newArray(int size) {
            return new FaceLabelBean[size];
        }
    };

    /**
     * Object.clone copies fields one by one, so the clone shares subLabelIDList with the original;
     * the strings are immutable, so sharing them has no effect.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAIGroupId() {
        return AIGroupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFaceLabelCapacity() {
        return faceLabelCapacity;
    }

    public String getFaceLabelDesc() {
        return faceLabelDesc;
    }

    public String getFaceLabelFileId() {
        return faceLabelFileId;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public String getFaceLabelName() {
        return faceLabelName;
    }

    public void setAIGroupId(String AIGroupId) {
        // A null argument leaves the previous value, for example the initial empty string, in
        // place; every other string setter uses the same guard except setCreateTime.
        if (AIGroupId == null){
            return;
        }
        this.AIGroupId = AIGroupId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        if (deviceId == null){
            return;
        }
        this.deviceId = deviceId;
    }

    public void setFaceLabelCapacity(int faceLabelCapacity) {
        this.faceLabelCapacity = faceLabelCapacity;
    }

    public void setFaceLabelDesc(String faceLabelDesc) {
        if (faceLabelDesc == null){
            return;
        }
        this.faceLabelDesc = faceLabelDesc;
    }

    public void setFaceLabelFileId(String faceLabelFileId) {
        if (faceLabelFileId == null){
            return;
        }
        this.faceLabelFileId = faceLabelFileId;
    }

    public void setFaceLabelID(String faceLabelID) {
        if (faceLabelID == null){
            return;
        }
        this.faceLabelID = faceLabelID;
    }

    public void setFaceLabelName(String faceLabelName) {
        if (faceLabelName == null){
            return;
        }
        this.faceLabelName = faceLabelName;
    }

    /**
     * Accepts null; the next getSubLabelIDList call then replaces it with an empty list.
     */
    public void setSubLabelIDList(List<String> subLabelIDList) {
        this.subLabelIDList = subLabelIDList;
    }

    @Override
    public String toString() {
        // Prints every field except subLabelIDList.
        return "FaceLabelBean{" +
                "AIGroupId='" + AIGroupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", faceLabelName='" + faceLabelName + '\'' +
                ", faceLabelDesc='" + faceLabelDesc + '\'' +
                ", faceLabelCapacity=" + faceLabelCapacity +
                ", faceLabelFileID='" + faceLabelFileId + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
