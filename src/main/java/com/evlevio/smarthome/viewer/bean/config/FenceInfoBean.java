/*
 * Describes one fence: a region id, a direction value and the ordered points of its outline as
 * FencePointBean objects. writeToParcel and the Parcel constructor move the two ints and then the
 * typed point list in the same order. FenceBean relies on this CREATOR when it unparcels its fence
 * list.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

import kotlinx.parcelize.Parcelize;

/**
 * 各个围界信息
 */
@Keep
@Parcelize
public class FenceInfoBean implements Parcelable, Cloneable {

    private int regionId;
    private int direction;
    private List<FencePointBean> pointList;

    /**
     * The point list goes last and uses the point type's own writer. The reader therefore needs
     * FencePointBean.CREATOR, and a null list comes back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.regionId);
        dest.writeInt(this.direction);
        dest.writeTypedList(this.pointList);
    }

    public FenceInfoBean() {
    }

    /**
     * Stores the caller's list reference directly. regionId and direction stay at 0 until their
     * setters are called.
     */
    public FenceInfoBean(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }

    /**
     * Reads back in writeToParcel's order: regionId, direction, then the point list.
     */
    protected FenceInfoBean(Parcel in) {
        this.regionId = in.readInt();
        this.direction = in.readInt();
        this.pointList = in.createTypedArrayList(FencePointBean.CREATOR);
    }

    public int describeContents() {
        return 0;
    }

    public int getDirection() {
        return direction;
    }

    public List<FencePointBean> getPointList() {
        return pointList;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPointList(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }


    /**
     * Used by FenceBean's createTypedArrayList to rebuild each fence.
     */
    public static final Creator<FenceInfoBean> CREATOR = new Creator<FenceInfoBean>() {
        @Override
        public FenceInfoBean createFromParcel(Parcel source) {
            return new FenceInfoBean(source);
        }

        @Override
        public FenceInfoBean[] newArray(int size) {
            return new FenceInfoBean[size];
        }
    };
}
