/*
 * Represents one saved preset position: an id, a name, a picture id and a PresetPointBean holding
 * the point itself. It can be sent through an Android Parcel, where writeToParcel and the Parcel
 * constructor must handle the fields in the same order. It can also be cloned, as PresetInfo.clone
 * does for each list entry.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 预置点
 */
public class PresetBean implements Parcelable, Cloneable {

    private int             presetId;
    private String          name;
    private String          picId;
    private PresetPointBean presetPoint;

    /**
     * The order is presetId, name, picId, presetPoint, and the Parcel constructor reads them back
     * in exactly this order, so adding a field means changing both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.presetId);
        dest.writeString(this.name);
        dest.writeString(this.picId);
        dest.writeParcelable(this.presetPoint, flags);
    }

    public PresetBean() {
    }

    protected PresetBean(Parcel in) {
        this.presetId = in.readInt();
        this.name = in.readString();
        this.picId = in.readString();
        // The nested point is read with PresetPointBean's class loader so the Parcel can build
        // that type.
        this.presetPoint = in.readParcelable(PresetPointBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<PresetBean> CREATOR = new Parcelable.Creator<PresetBean>() {
                                                                   @Override
                                                                   public PresetBean createFromParcel(Parcel source) {
                                                                       return new PresetBean(source);
                                                                   }

                                                                   @Override
                                                                   public PresetBean[] newArray(int size) {
                                                                       return new PresetBean[size];
                                                                   }
                                                               };

    /**
     * Shallow copy: the clone gets its own id, name and picId values but shares the same
     * PresetPointBean object, so a change to that point made through one is seen by the other.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        PresetBean obj = (PresetBean) super.clone();
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public String getPicId() {
        return picId;
    }

    public int getPresetId() {
        return presetId;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }

    @Override
    public String toString() {
        return "PresetBean{" + "presetId=" + presetId + ", name='" + name + '\'' + ", picId='" + picId + '\'' + '}';
    }
}
