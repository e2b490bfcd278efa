/*
 * Holds one fence vertex as an x and a y coordinate stored as doubles. Instances are parceled as
 * pointX followed by pointY. FenceInfoBean rebuilds its point list through this CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 围界各个点参数
 */
public class FencePointBean implements Parcelable, Cloneable {

    private double pointY;
    private double pointX;

    public FencePointBean() {
    }

    /**
     * Takes x first even though the fields are declared y first. For example, new
     * FencePointBean(0.25, 0.75) sets pointX to 0.25 and pointY to 0.75.
     */
    public FencePointBean(double x, double y) {
        this.pointY = y;
        this.pointX = x;
    }

    /**
     * Reads x then y, the same order writeToParcel uses. The field declaration order does not
     * affect the wire layout.
     */
    protected FencePointBean(Parcel in) {
        this.pointX = in.readDouble();
        this.pointY = in.readDouble();
    }

    /**
     * Each point takes two doubles in the parcel, x before y.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.pointX);
        dest.writeDouble(this.pointY);
    }

    public int describeContents() {
        return 0;
    }

    public double getPointX() {
        return pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    public static final Creator<FencePointBean> CREATOR = new Creator<FencePointBean>() {
        @Override
        public FencePointBean createFromParcel(Parcel source) {
            return new FencePointBean(source);
        }

        @Override
        public FencePointBean[] newArray(int size) {
            return new FencePointBean[size];
        }
    };

}
