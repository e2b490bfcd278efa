/*
 * Describes one energy mode: its id, its enter and exit levels and the output actions tied to it,
 * with Parcelable transport and equality based on the id alone.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 模式数据条目
 */
public class EnergyModelBean implements Parcelable, Cloneable, Serializable {
    private int modelId;
    /*进入该模式条件，温度或功率大小*/
    private int upLevel;
    /*退出该模式条件，温度或功率大小*/
    private int downLevel;
    /*关联动作*/
    private List<OutputBean> actionList;

    /**
     * The field is modelId but the accessors are getModeId and setModeId;
     * EnergyInfoBean.getCurrentMode matches entries on this value.
     */
    public int getModeId() {
        return modelId;
    }

    public void setModeId(int modelId) {
        this.modelId = modelId;
    }

    public int getUplevel() {
        return upLevel;
    }

    public void setUpLevel(int upLevel) {
        this.upLevel = upLevel;
    }

    public int getDownLevel() {
        return downLevel;
    }

    public void setDownLevel(int downLevel) {
        this.downLevel = downLevel;
    }

    public List<OutputBean> getActionList() {
        return actionList;
    }

    public void setAction(List<OutputBean> actionList) {
        this.actionList = actionList;
    }

    public EnergyModelBean() {
    }


    /**
     * Compares modelId only, so two entries with id 3 but different levels or actions are equal; a
     * HashSet keeps just the first of them, and List.contains finds either one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnergyModelBean)) {
            return false;
        }

        EnergyModelBean that = (EnergyModelBean) obj;

        return this.modelId == that.modelId;
    }

    /**
     * Hashes the same single field that equals compares, so equal entries land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.modelId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, the up level, the down level and then the actions as a typed list; the Parcel
     * constructor reads them in that order and rebuilds each OutputBean through its CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.modelId);
        dest.writeInt(this.upLevel);
        dest.writeInt(this.downLevel);
        dest.writeTypedList(this.actionList);
    }

    protected EnergyModelBean(Parcel in) {
        this.modelId = in.readInt();
        this.upLevel = in.readInt();
        this.downLevel = in.readInt();
        this.actionList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    public static final Parcelable.Creator<EnergyModelBean> CREATOR = new Parcelable.Creator<EnergyModelBean>() {
        @Override
        public EnergyModelBean createFromParcel(Parcel source) {
            return new EnergyModelBean(source);
        }

        @Override
        public EnergyModelBean[] newArray(int size) {
            return new EnergyModelBean[size];
        }
    };
}
