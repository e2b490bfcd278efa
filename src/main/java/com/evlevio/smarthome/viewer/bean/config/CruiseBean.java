/*
 * Describes one cruise route: its settings as ints, the ordered preset points it visits and the
 * output actions linked to it. It travels between components as a Parcel, where writeToParcel and
 * the Parcel constructor share one fixed field order with the two lists last. clone gives a copy
 * whose lists hold cloned elements, so callers can edit a copy without changing the original.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.util.ArrayList;
import java.util.List;

public class CruiseBean implements Parcelable , Cloneable{
    // 巡航ID
    private int cruiseId;
    // 巡航名称
    private String name;
    // 巡航类型
    private int cruiseType;
    // 巡航速度
    private int speed;
    // 是否开启自动巡航
    private int autohome;
    // 巡航延迟
    private int delayTime;
    // 巡航位置列表
    private List<CruisePointBean> cruisePointList;
    // 巡航联动动作列表
    private List<OutputBean> cruiseActionList;
    // 是否开启巡航
    private int openFlag;

    public CruiseBean() {
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies all the ints, the name and both list references; the list references
        // are replaced below.
        CruiseBean cloneBean = (CruiseBean)super.clone();
        // 深克隆
        List<CruisePointBean> newCruisePointBeanList = new ArrayList<>();
        // Both new lists are built even when a source list is null; the null checks at the end
        // decide whether they are used.
        List<OutputBean> newCruiseActionList = new ArrayList<>();

        //手动深拷贝CruisePointBean
        if (cruisePointList != null) {
            for (CruisePointBean cruisePointBean : cruisePointList) {
                // CruisePointBean.clone copies its three ints, so each point in the copy is
                // independent of the original.
                newCruisePointBeanList.add((CruisePointBean)cruisePointBean.clone());
            }
        }

        //手动深拷贝OutputBean
        if (cruiseActionList != null) {
            for (OutputBean cruiseAction : cruiseActionList) {
                newCruiseActionList.add((OutputBean)cruiseAction.clone());
            }
        }
        // Keeps null as null: a bean with no point list clones to one with none, while an empty
        // list clones to a new empty list.
        cloneBean.setCruisePointList(cruisePointList == null ? null : newCruisePointBeanList);
        cloneBean.setCruiseActionList(cruiseActionList == null ? null : newCruiseActionList);
        return cloneBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cruiseId);
        dest.writeString(this.name);
        dest.writeInt(this.cruiseType);
        dest.writeInt(this.speed);
        dest.writeInt(this.autohome);
        dest.writeInt(this.delayTime);
        // openFlag goes after delayTime and before the lists, not in declaration order, and the
        // constructor reads it at the same position.
        dest.writeInt(this.openFlag);
        // writeList stores each element together with its type, so the reader needs a class loader
        // that can find that type.
        dest.writeList(this.cruisePointList);
        dest.writeList(this.cruiseActionList);
    }

    protected CruiseBean(Parcel in) {
        this.cruiseId = in.readInt();
        this.name = in.readString();
        this.cruiseType = in.readInt();
        this.speed = in.readInt();
        this.autohome = in.readInt();
        this.delayTime = in.readInt();
        this.openFlag = in.readInt();
        // Both lists are created before reading, so a bean built from a Parcel always has non-null
        // lists, unlike one from the no-arg constructor.
        this.cruisePointList = new ArrayList<>();
        this.cruiseActionList = new ArrayList<>();
        // Reads must follow the write order, points first and then actions, each with a loader for
        // its element class.
        in.readList(this.cruisePointList,CruisePointBean.class.getClassLoader());
        in.readList(this.cruiseActionList,OutputBean.class.getClassLoader());
    }

    public static final Creator<CruiseBean> CREATOR = new Creator<CruiseBean>() {
        @Override
        public CruiseBean createFromParcel(Parcel source) {
            return new CruiseBean(source);
        }

        @Override
        public CruiseBean[] newArray(int size) {
            return new CruiseBean[size];
        }
    };

    public int getAutohome() {
        return autohome;
    }

    public List<OutputBean> getCruiseActionList() {
        return cruiseActionList;
    }

    public int getCruiseId() {
        return cruiseId;
    }

    public List<CruisePointBean> getCruisePointList() {
        return cruisePointList;
    }

    public int getCruiseType() {
        return cruiseType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public String getName() {
        return name;
    }

    public int getOpenFlag() {
        return openFlag;
    }

    public int getSpeed() {
        return speed;
    }

    public void setAutohome(int autohome) {
        this.autohome = autohome;
    }

    public void setCruiseActionList(List<OutputBean> cruiseActionList) {
        this.cruiseActionList = cruiseActionList;
    }

    public void setCruiseId(int cruiseId) {
        this.cruiseId = cruiseId;
    }

    public void setCruisePointList(List<CruisePointBean> cruisePointList) {
        this.cruisePointList = cruisePointList;
    }

    public void setCruiseType(int cruiseType) {
        this.cruiseType = cruiseType;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return "CruiseBean{" +
                "cruiseId=" + cruiseId +
                ", name='" + name + '\'' +
                ", cruiseType=" + cruiseType +
                ", speed=" + speed +
                ", autohome=" + autohome +
                ", delayTime=" + delayTime +
                ", cruisePointList=" + cruisePointList +
                ", cruiseActionList=" + cruiseActionList +
                '}';
    }
}
