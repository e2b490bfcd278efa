/*
 * Holds one stop on a cruise route: the preset it goes to, how long it stays there and its speed.
 * Equality and hashing use presetId alone, and clone yields a fully separate copy because all
 * three fields are ints.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CruisePointBean implements Parcelable, Cloneable {
    // 预置点ID
    private int presetId;
    // 停留时间
    private int dwellTime;
    // 速度
    private int speed;

    public CruisePointBean() {
    }

    /**
     * 比较两个CruisePointBean是否相等，比较presetId
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CruisePointBean that = (CruisePointBean) o;
        // dwellTime and speed are ignored: points with presetId 3 and dwell times 5 and 10 are
        // equal, so List.contains, List.remove or a HashSet treat them as the same point.
        return presetId == that.presetId;
    }

    @Override
    public int hashCode() {

        // Hashes only presetId, matching equals, so equal points land in the same hash bucket.
        return Objects.hash(presetId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads presetId, dwellTime and speed in this same order.
        dest.writeInt(this.presetId);
        dest.writeInt(this.dwellTime);
        dest.writeInt(this.speed);
    }

    protected CruisePointBean(Parcel in) {
        this.presetId = in.readInt();
        this.dwellTime = in.readInt();
        this.speed = in.readInt();
    }

    public static final Creator<CruisePointBean> CREATOR = new Creator<CruisePointBean>() {
        @Override
        public CruisePointBean createFromParcel(Parcel source) {
            return new CruisePointBean(source);
        }

        @Override
        public CruisePointBean[] newArray(int size) {
            return new CruisePointBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDwellTime() {
        return dwellTime;
    }

    public int getPresetId() {
        return presetId;
    }

    public int getSpeed() {
        return speed;
    }

    public void setDwellTime(int dwellTime) {
        this.dwellTime = dwellTime;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "CruisePointBean{" +
                "presetId=" + presetId +
                ", dwellTime=" + dwellTime +
                ", speed=" + speed +
                '}';
    }
}
