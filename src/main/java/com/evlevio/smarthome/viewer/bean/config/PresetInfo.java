/*
 * Holds the preset and cruise settings of a device: whether presets are supported, the watch
 * preset and its time, two ability values, and the lists of PresetBean and CruiseBean entries. It
 * moves between Android components through a Parcel, with writeToParcel and the Parcel constructor
 * sharing one field order. clone gives a copy whose two lists are new objects filled with clones
 * of each entry, so adding or removing entries on the copy does not touch the original.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PresetInfo implements Parcelable, Cloneable {

    private boolean           supportPreset; // 是否支持预置点
    private int               watchPresetId; // 监视预置点ID
    private int               watchTime;
    /**
     * Stored as an int but exposed as a boolean by getThreeDPositionAblity, which treats only the
     * value 1 as true.
     */
    private int               threeDPositionAblity;
    private int               cruiseAbility;
    private List<PresetBean>  presetList;
    private List<CruiseBean> cruiseList;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // At this point info still points at the same two lists as this object; the setters below
        // replace them, and the loops read only from this object's lists.
        PresetInfo info = (PresetInfo) super.clone();

        // A list that was never set is copied as an empty one.
        List<PresetBean> presetList = new ArrayList<>();
        if (this.presetList != null) {
            for (PresetBean bean : this.presetList) {
                presetList.add((PresetBean) bean.clone());
            }
        }
        List<CruiseBean> cruiseList = new ArrayList<>();
        if (this.cruiseList != null) {
            for (CruiseBean bean : this.cruiseList) {
                cruiseList.add((CruiseBean) bean.clone());
            }
        }
        // Example: with presetList null and two cruise entries, the copy ends up with an empty
        // preset list and a new list holding clones of the two cruise entries.
        info.setPresetList(presetList);
        info.setCruiseList(cruiseList);
        return info;
    }

    /**
     * supportPreset, watchPresetId, watchTime, the two lists and the two abilities are written. The
     * PresetInfo(Parcel) constructor must read the same fields in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.supportPreset ? (byte) 1 : (byte) 0);
        dest.writeInt(this.watchPresetId);
        dest.writeInt(this.watchTime);
        dest.writeList(this.presetList);
        dest.writeList(this.cruiseList);
        dest.writeInt(this.threeDPositionAblity);
        dest.writeInt(this.cruiseAbility);
    }

    public PresetInfo() {
    }

    protected PresetInfo(Parcel in) {
        this.supportPreset = in.readByte() != 0;
        this.watchPresetId = in.readInt();
        this.watchTime = in.readInt();
        // Both lists are created here before readList fills them, so a PresetInfo built from a
        // Parcel never has null lists.
        this.presetList = new ArrayList<PresetBean>();
        in.readList(this.presetList, PresetBean.class.getClassLoader());
        this.cruiseList = new ArrayList<CruiseBean>();
        in.readList(this.cruiseList, CruiseBean.class.getClassLoader());
        this.threeDPositionAblity = in.readInt();
        this.cruiseAbility = in.readInt();
    }

    public static final Parcelable.Creator<PresetInfo> CREATOR = new Parcelable.Creator<PresetInfo>() {
                                                                   @Override
                                                                   public PresetInfo createFromParcel(Parcel source) {
                                                                       return new PresetInfo(source);
                                                                   }

                                                                   @Override
                                                                   public PresetInfo[] newArray(int size) {
                                                                       return new PresetInfo[size];
                                                                   }
                                                               };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCruiseAbility() {
        return cruiseAbility;
    }

    public List<CruiseBean> getCruiseList() {
        return cruiseList;
    }

    public List<PresetBean> getPresetList() {
        return presetList;
    }

    /**
     * Example: a stored value of 1 gives true, while 0 or 2 both give false.
     */
    public boolean getThreeDPositionAblity() {
        return threeDPositionAblity == 1 ? true : false;
    }

    public int getWatchPresetId() {
        return watchPresetId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public boolean isSupportPreset() {
        return supportPreset;
    }

    public void setCruiseAbility(int cruiseAbility) {
        this.cruiseAbility = cruiseAbility;
    }

    public void setCruiseList(List<CruiseBean> cruiseList) {
        this.cruiseList = cruiseList;
    }

    public void setPresetList(List<PresetBean> presetList) {
        this.presetList = presetList;
    }

    public void setSupportPreset(boolean supportPreset) {
        this.supportPreset = supportPreset;
    }

    public void setThreeDPositionAblity(int threeDPositionAblity) {
        this.threeDPositionAblity = threeDPositionAblity;
    }

    public void setWatchPresetId(int watchPresetId) {
        this.watchPresetId = watchPresetId;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * Only the support flag, watch preset id, 3D ability and watch time are printed; the lists and
     * cruiseAbility are left out.
     */
    @Override
    public String toString() {
        return "PresetInfo{" + "supportPreset=" + supportPreset + ", watchPresetId=" + watchPresetId + ", threeDPositionAblity="
                + threeDPositionAblity + ", watchTime=" + watchTime + '}';
    }
}
