/*
 * Describes a fence setup: a fence mode, ability flags for direction, fence and region, and a list
 * of FenceInfoBean. Each fence in the list carries its own list of FencePointBean. Parceling nests
 * the same way. This bean writes its ints around a typed list of fences, and each fence writes its
 * own typed list of points. Readers on every level must follow the matching writer's order
 * exactly.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.FenceModelEnum;

import java.util.List;

/**
 * 围界参数
 */
public class FenceBean implements Parcelable, Cloneable {

    /**
     * Only the no-argument constructor keeps this default. The Parcel constructor overwrites it
     * with the value that was written.
     */
    private int fenceMode = FenceModelEnum.INVASION_SIMPLE.intValue();
    /**
     * Carried and parceled as a raw int. No code here interprets its values.
     */
    private int directAbility = 0;
    /**
     * 1:支持  0:无此字段或不支持 其他:不支持
     */
    private int fenceAbility = 0;
    /**
     * Region ability bits of the fence (bit 1 and bit 2 are the region kinds); 0 when absent.
     */
    private int rgnAbility = 0;


    private List<FenceInfoBean> fenceList;

    /**
     * Reads fenceMode, directAbility, the fence list, fenceAbility and rgnAbility in exactly the
     * order writeToParcel writes them. A list written as null comes back as null.
     */
    protected FenceBean(Parcel in) {
        this.fenceMode = in.readInt();
        this.directAbility = in.readInt();
        this.fenceList = in.createTypedArrayList(FenceInfoBean.CREATOR);
        this.fenceAbility = in.readInt();
        this.rgnAbility = in.readInt();
    }

    /**
     * Field order here fixes the wire layout. A new field has to be added at the same position
     * here and in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fenceMode);
        dest.writeInt(this.directAbility);
        // writeTypedList writes each element through its own writeToParcel without a class name.
        // That is why the reader must supply FenceInfoBean.CREATOR to rebuild the list.
        dest.writeTypedList(this.fenceList);
        dest.writeInt(this.fenceAbility);
        dest.writeInt(this.rgnAbility);
    }

    public int describeContents() {
        return 0;
    }

    public FenceBean() {
    }

    public int getDirectAbility() {
        return directAbility;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made by the caller change this bean's
     * fences.
     */
    public List<FenceInfoBean> getFenceList() {
        return fenceList;
    }

    public int getFenceMode() {
        return fenceMode;
    }

    /**
     * Only the value 1 yields true. For example, 2 or any negative value reports false, which
     * matches the field note that other values mean unsupported.
     */
    public boolean isFenceAbility() {
        return fenceAbility == 1;
    }

    public int getRgnAbility() {
        return rgnAbility;
    }

    public void setRgnAbility(int rgnAbility) {
        this.rgnAbility = rgnAbility;
    }

    public void setDirectAbility(int directAbility) {
        this.directAbility = directAbility;
    }

    public void setFenceAbility(int fenceAbility) {
        this.fenceAbility = fenceAbility;
    }

    public void setFenceList(List<FenceInfoBean> fenceList) {
        this.fenceList = fenceList;
    }

    public void setFenceMode(int fenceMode) {
        this.fenceMode = fenceMode;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. Parcel and typed-list readers
     * locate it through the CREATOR field.
     */
    public static final Creator<FenceBean> CREATOR = new Creator<FenceBean>() {
        @Override
        public FenceBean createFromParcel(Parcel source) {
            return new FenceBean(source);
        }

        @Override
        public FenceBean[] newArray(int size) {
            return new FenceBean[size];
        }
    };
}
