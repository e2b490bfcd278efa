/*
 * Describes one camera lens: an id, a type code exposed as a CamLensTypeEnum, a name and focal
 * length values. It is Parcelable so it can be passed between Android components, and its shallow
 * clone is fully independent because every field is a primitive or a String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.CamLensTypeEnum;

public class LensBean implements Parcelable ,Cloneable{
    private int lensId;
    private int lensType;
    private String lensName;
    private double focalLength;

    private double maxfocalLength;

    public double getMaxfocalLength() {
        return maxfocalLength;
    }

    public void setMaxfocalLength(double maxfocalLength) {
        this.maxfocalLength = maxfocalLength;
    }

    private double minfocalLength;

    public double getMinfocalLength() {
        return minfocalLength;
    }

    public void setMinfocalLength(double minfocalLength) {
        this.minfocalLength = minfocalLength;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public double getFocalLength() {
        return focalLength;
    }

    public int getLensId() {
        return lensId;
    }

    public String getLensName() {
        return lensName;
    }

    public CamLensTypeEnum getLensType() {
        // Maps the stored int through CamLensTypeEnum.valueOfInt on every call, while toString
        // prints the raw int.
        return CamLensTypeEnum.valueOfInt(lensType);
    }


    public void setFocalLength(double focalLength) {
        this.focalLength = focalLength;
    }

    public void setLensId(int lensId) {
        this.lensId = lensId;
    }

    public void setLensName(String lensName) {
        this.lensName = lensName;
    }

    public void setLensType(int lensType) {
        this.lensType = lensType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, type, name and focalLength in this order, and the Parcel constructor reads
        // the same four values in the same order. A field added to one side must be added to the
        // other at the same position.
        dest.writeInt(this.lensId);
        dest.writeInt(this.lensType);
        dest.writeString(this.lensName);
        dest.writeDouble(this.focalLength);
    }

    public LensBean() {
    }

    protected LensBean(Parcel in) {
        this.lensId = in.readInt();
        this.lensType = in.readInt();
        this.lensName = in.readString();
        this.focalLength = in.readDouble();
    }

    public static final Creator<LensBean> CREATOR = new Creator<LensBean>() {
        @Override
        public LensBean createFromParcel(Parcel source) {
            return new LensBean(source);
        }

        @Override
        public LensBean[] newArray(int size) {
            return new LensBean[size];
        }
    };

    @Override
    public String toString() {
        return "LensBean{" +
                "lensId=" + lensId +
                ", lensType=" + lensType +
                ", lensName='" + lensName + '\'' +
                ", focalLength=" + focalLength +
                '}';
    }
}
