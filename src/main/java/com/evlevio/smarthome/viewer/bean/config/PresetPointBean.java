/*
 * Stores a preset's pan, tilt and zoom as three doubles and lets Android components pass it to
 * each other as a Parcelable.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预置位的云台位置：x 水平、y 垂直、z 变焦倍数。
 */
public class PresetPointBean implements Parcelable {
    private double x;
    private double y;
    private double z;

    public PresetPointBean() {
    }

    /**
     * Reads x, y, then z in the same order that writeToParcel writes them; if the order changes in
     * only one place, the axes arrive swapped.
     */
    protected PresetPointBean(Parcel in) {
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.z = in.readDouble();
    }

    /**
     * Lets Parcel rebuild single instances and typed arrays; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<PresetPointBean> CREATOR = new Creator<PresetPointBean>() {
        @Override
        public PresetPointBean createFromParcel(Parcel source) {
            return new PresetPointBean(source);
        }

        @Override
        public PresetPointBean[] newArray(int size) {
            return new PresetPointBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only doubles are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: x, then y, then z.
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeDouble(this.z);
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    @Override
    public String toString() {
        return "PresetPointBean{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
