/*
 * Keeps a device's energy-mode capability, the active mode id, a work type and the list of modes,
 * and carries them through a Parcel. isSupportModeAbility reads the capability as a flag, and
 * getCurrentMode finds one mode entry by its id.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 能耗模式信息
 */
public class EnergyInfoBean implements Parcelable, Cloneable {

    /*是否支持多模式能力， 0-不支持， 1-支持*/
    private int energyModeAbility;
    /*当前模式id*/
    private int curModelId;
    /*模式列表*/
    private List<EnergyModelBean> modelList;
    private int workType;
    
    public int getEnergyModeAbility() {
        return energyModeAbility;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    /**
     * Only the exact value 1 counts as supported; 0, or any other number such as 2, gives false.
     */
    public boolean isSupportModeAbility() {
        return energyModeAbility == 1;
    }

    public List<EnergyModelBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<EnergyModelBean> modelList) {
        this.modelList = modelList;
    }

    public int getCurModelId() {
        return curModelId;
    }

    public void setEnergyModeAbility(int energyModeAbility) {
        this.energyModeAbility = energyModeAbility;
    }


    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }

    /**
     * 获取当前模式数据
     */
    public EnergyModelBean getCurrentMode(int modeId){
        // Returns null when the list is null or empty. Otherwise it scans in list order and
        // returns the first entry whose getModeId equals modeId, or null if none does; with modes
        // 1, 2, 3 and modeId 2 it returns the second entry. The argument is not compared with
        // curModelId, so callers pass that value themselves if they want the active mode.
        if (this.modelList == null || this.modelList.isEmpty()){
            return null;
        }
        for (EnergyModelBean item : this.modelList) {
            if (item.getModeId() == modeId){
                return item;
            }
        }
        return null;
    }

    public EnergyInfoBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor. modelList is written with
        // writeTypedList and read with EnergyModelBean.CREATOR, and a null list comes back as
        // null.
        dest.writeInt(this.energyModeAbility);
        dest.writeInt(this.curModelId);
        dest.writeInt(this.workType);
        dest.writeTypedList(this.modelList);
    }

    protected EnergyInfoBean(Parcel in) {
        this.energyModeAbility = in.readInt();
        this.curModelId = in.readInt();
        this.workType = in.readInt();
        this.modelList = in.createTypedArrayList(EnergyModelBean.CREATOR);
    }

    public static final Parcelable.Creator<EnergyInfoBean> CREATOR = new Parcelable.Creator<EnergyInfoBean>() {
        @Override
        public EnergyInfoBean createFromParcel(Parcel source) {
            return new EnergyInfoBean(source);
        }

        @Override
        public EnergyInfoBean[] newArray(int size) {
            return new EnergyInfoBean[size];
        }
    };
}
