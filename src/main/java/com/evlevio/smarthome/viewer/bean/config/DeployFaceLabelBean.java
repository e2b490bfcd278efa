/*
 * Describes one face label used for deployment: its group and label ids, name, face sample list,
 * description and capacity. The three id and name strings start as empty strings. The object can
 * be written to a Parcel and rebuilt either as a new instance through CREATOR or into an existing
 * one by readFromParcel, and both readers follow writeToParcel's field order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeployFaceLabelBean implements Cloneable, Parcelable{

    private String AIGroupId = "";
    // 标签id
    private String faceLabelID = "";
    // 标签名称
    private String faceLabelName  = "";
    // 个体id列表
    private List<DeployFaceSampleBean> deploySampleList;
    // 说明
    private String deployDesc;
    // 布控表容量
    private int capacity;

    public DeployFaceLabelBean() {
    }

    /**
     * Fills an existing instance in writeToParcel's order; unlike the setters, it stores whatever
     * readString returns, including null.
     */
    public void readFromParcel(Parcel parcel) {
        this.AIGroupId = parcel.readString();
        this.faceLabelID = parcel.readString();
        this.faceLabelName = parcel.readString();
        // The sample list sits in the middle of the field order, so moving it in one method and
        // not the others shifts every later read.
        this.deploySampleList = parcel.createTypedArrayList(DeployFaceSampleBean.CREATOR);
        this.deployDesc = parcel.readString();
        this.capacity = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AIGroupId);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.faceLabelName);
        // Written as a typed list without element class names; both readers rebuild it with
        // DeployFaceSampleBean.CREATOR.
        dest.writeTypedList(this.deploySampleList);
        dest.writeString(this.deployDesc);
        dest.writeInt(this.capacity);
    }

    protected DeployFaceLabelBean(Parcel in) {
        this.AIGroupId = in.readString();
        this.faceLabelID = in.readString();
        this.faceLabelName = in.readString();
        this.deploySampleList = in.createTypedArrayList(DeployFaceSampleBean.CREATOR);
        this.deployDesc = in.readString();
        this.capacity = in.readInt();
    }

    public static final Creator<DeployFaceLabelBean> CREATOR = new Creator<DeployFaceLabelBean>() {
        @Override
        public DeployFaceLabelBean createFromParcel(Parcel source) {
            return new DeployFaceLabelBean(source);
        }

        @Override
        public DeployFaceLabelBean[] newArray(int size) {
            return new DeployFaceLabelBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields only, so the copy shares the same deploySampleList object and
        // adding or removing samples on one shows in the other.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAIGroupId() {
        return AIGroupId;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getDeployDesc() {
        return deployDesc;
    }

    public List<DeployFaceSampleBean> getDeploySampleList() {
        return deploySampleList;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public String getFaceLabelName() {
        return faceLabelName;
    }

    public void setAIGroupId(String AIGroupId) {
        // A null argument is ignored and the previous value is kept: setAIGroupId(null) on a fresh
        // bean leaves it as an empty string; faceLabelID and faceLabelName behave the same way.
        if (AIGroupId == null) return;
        this.AIGroupId = AIGroupId;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Unlike the id and name setters, this one accepts null.
     */
    public void setDeployDesc(String deployDesc) {
        this.deployDesc = deployDesc;
    }

    public void setDeploySampleList(List<DeployFaceSampleBean> deploySampleList) {
        this.deploySampleList = deploySampleList;
    }

    public void setFaceLabelID(String faceLabelID) {
        if (faceLabelID == null) return;
        this.faceLabelID = faceLabelID;
    }

    public void setFaceLabelName(String faceLabelName) {
        if (faceLabelName == null) return;
        this.faceLabelName = faceLabelName;
    }

    @Override
    public String toString() {
        return "DeployFaceLabelBean{" +
                "AIGroupId='" + AIGroupId + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", faceLabelName='" + faceLabelName + '\'' +
                ", deploySampleList=" + deploySampleList +
                ", deployDesc='" + deployDesc + '\'' +
                ", capacity=" + capacity +
                '}';
    }
}
