/*
 * Holds one face sample record as four strings: face id, face file id, face label id and creation
 * time. An instance crosses process or component boundaries through Android's Parcel.
 * writeToParcel writes the four strings in a fixed order. Both the Parcel constructor and
 * readFromParcel read them back in that same order. The CREATOR builds new instances through the
 * Parcel constructor. readFromParcel instead refills an object that already exists.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceSampleBean implements Cloneable, Parcelable {

    private String faceID;
    private String faceFileID;
    private String faceLabelID;
    private String createTime;

    public FaceSampleBean() {
    }

    /**
     * Reads faceID, faceFileID, faceLabelID and createTime in the order writeToParcel writes them.
     * Reordering either side would put values into the wrong fields without any error.
     */
    protected FaceSampleBean(Parcel in) {
        this.faceID = in.readString();
        this.faceFileID = in.readString();
        this.faceLabelID = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Refills this existing instance from a parcel and overwrites all four fields. It repeats the
     * constructor's read order, so a change to the field order must be made here, in the
     * constructor and in writeToParcel together.
     */
    public void readFromParcel(Parcel source) {
        this.faceID = source.readString();
        this.faceFileID = source.readString();
        this.faceLabelID = source.readString();
        this.createTime = source.readString();
    }

    public static final Creator<FaceSampleBean> CREATOR = new Creator<FaceSampleBean>() {
        @Override
        public FaceSampleBean createFromParcel(Parcel in) {
            return new FaceSampleBean(in);
        }

        @Override
        public FaceSampleBean[] newArray(int size) {
            return new FaceSampleBean[size];
        }
    };

    /**
     * Uses a field-by-field shallow copy. That is enough here because every field is an immutable
     * String.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFaceFileID() {
        return faceFileID;
    }

    public String getFaceID() {
        return faceID;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaceFileID(String faceFileID) {
        this.faceFileID = faceFileID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public void setFaceLabelID(String faceLabelID) {
        this.faceLabelID = faceLabelID;
    }

    @Override
    public String toString() {
        return "FaceSampleBean{" +
                "faceID='" + faceID + '\'' +
                ", faceFileID='" + faceFileID + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * Write order must match both readers above. Null strings are written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.faceID);
        dest.writeString(this.faceFileID);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.createTime);
    }
}
