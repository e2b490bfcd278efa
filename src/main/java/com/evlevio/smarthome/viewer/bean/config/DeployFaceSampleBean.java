/*
 * Wraps a single face id so it can travel inside a Parcel, as an element of DeployFaceLabelBean's
 * sample list.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class DeployFaceSampleBean implements Parcelable {
    // 人脸ID
    private String  faceId;

    public DeployFaceSampleBean() {
    }

    /**
     * Reads the same single string writeToParcel writes, filling an existing instance instead of
     * creating one through CREATOR.
     */
    public void readFromParcel(Parcel parcel) {
        this.faceId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field written; adding a field means writing and reading it at matching
        // positions here, in the constructor and in readFromParcel.
        dest.writeString(faceId);

    }
    protected  DeployFaceSampleBean(Parcel in) {
        this.faceId = in.readString();
    }

    public static final Creator<DeployFaceSampleBean> CREATOR = new Creator<DeployFaceSampleBean>() {
        @Override
        public DeployFaceSampleBean createFromParcel(Parcel source) {
            return new DeployFaceSampleBean(source);
        }

        @Override
        public DeployFaceSampleBean[] newArray(int size) {
            return new DeployFaceSampleBean[size];
        }
    };

}
