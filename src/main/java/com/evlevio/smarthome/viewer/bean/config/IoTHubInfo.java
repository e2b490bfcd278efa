/*
 * Holds hub state: whether a hub is supported and connected, a maximum count and a list of
 * HubIoTBean entries. getIoTList removes entries of type UNKNOWN from the stored list each time it
 * is read, while getHubIotBean, toString, clone and the parcel code use the field as it stands.
 * The parcel format is two flag bytes, then the int count, then the list.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IoTHubInfo implements Parcelable, Cloneable {

    private boolean supportHub;
    private boolean hubConnect;
    private int maxCount;
    private List<HubIoTBean> IoTList;

    public boolean isHubConnect() {
        return hubConnect;
    }

    public boolean isSupportHub() {
        return supportHub;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Sets supportHub, the value that isSupportHub returns.
     */
    public void setHubAbility(boolean supportHub) {
        this.supportHub = supportHub;
    }

    public void setHubConnect(boolean hubConnect) {
        this.hubConnect = hubConnect;
    }

    public void setIoTList(List<HubIoTBean> IoTList) {
        this.IoTList = IoTList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public String toString() {
        String info = "";
        info += "supportHub:" + supportHub + ",";
        info += "hubConnect:" + hubConnect + ",";
        info += "maxCount:" + maxCount + ",";
        info += "HubIoTBean:\n";
        // Reads the field directly, so UNKNOWN entries are printed too unless getIoTList has
        // already removed them.
        if (IoTList != null && IoTList.size() > 0) {
            for (HubIoTBean item : IoTList) {
                info += "[type:" + item.getIoTType() + ",id:" + item.getIoTId() + ",openFlag:" + item.getOpenFlag() + ",name:"+item.getIoTName()+",enable:" + item.getEnableFlag() + ",powerLevel:" + item.getPowerLevel() + ",prop:" + item.getProp() + "]\n";
            }
        }
        return info;
    }

    public IoTHubInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values in this same order, so changing one side alone
        // shifts every later read.
        dest.writeByte(this.supportHub ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hubConnect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxCount);
        dest.writeList(this.IoTList);
    }

    protected IoTHubInfo(Parcel in) {
        this.supportHub = in.readByte() != 0;
        this.hubConnect = in.readByte() != 0;
        this.maxCount = in.readInt();
        // Starts from a new ArrayList that readList fills, using HubIoTBean's class loader to
        // rebuild each entry, so IoTList is not null right after unparceling.
        this.IoTList = new ArrayList<HubIoTBean>();
        in.readList(this.IoTList, HubIoTBean.class.getClassLoader());
    }

    public static final Creator<IoTHubInfo> CREATOR = new Creator<IoTHubInfo>() {
        @Override
        public IoTHubInfo createFromParcel(Parcel source) {
            return new IoTHubInfo(source);
        }

        @Override
        public IoTHubInfo[] newArray(int size) {
            return new IoTHubInfo[size];
        }
    };

    /**
     * Deep copies each hub entry. A list that was never set is copied as empty.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        IoTHubInfo clone = (IoTHubInfo) super.clone();
        List<HubIoTBean> listClone = new ArrayList();
        if (this.IoTList != null) {
            for (HubIoTBean hubIoTBean : this.IoTList) {
                listClone.add((HubIoTBean) hubIoTBean.clone());
            }
        }
        clone.setIoTList(listClone);
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first entry whose getIoTType is the same enum as typeEnum, or null. It reads the
     * field directly, so UNKNOWN entries are still searched unless getIoTList has already removed
     * them.
     */
    public HubIoTBean getHubIotBean(AIIoTTypeEnum typeEnum) {
        if (IoTList != null && IoTList.size() > 0) {
            for (HubIoTBean item : IoTList) {
                if (item.getIoTType() == typeEnum) return item;
            }
        }
        return null;
    }

    public List<HubIoTBean> getIoTList() {
        // Removes UNKNOWN entries from the stored list itself by comparing int codes. The removal
        // is therefore permanent and is seen by anything else holding the list that was passed to
        // setIoTList. A null list is returned as null. A list that does not support removal throws
        // UnsupportedOperationException here when it holds an UNKNOWN entry.
        if (IoTList!=null&&IoTList.size()>0){
            Iterator<HubIoTBean> iterator = IoTList.iterator();
            while (iterator.hasNext()){
                HubIoTBean next = iterator.next();
                if (next.getIoTType().intValue()==AIIoTTypeEnum.UNKNOWN.intValue()){
                    iterator.remove();
                }
            }
        }
        return IoTList;
    }
}
