/*
 * Binds an IoT type and id to a parameter string so that it can travel between Android components
 * as a Parcelable. The param text can be turned into a typed object with getParamObj. Instances
 * clone through Object.clone and compare by IoT type alone.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.JsonUtil;

/**
 * @description mb 绑定体
 */
public class OutputBean implements Parcelable, Cloneable {

    /**
     * Rebuilds instances through the Parcel constructor, so it yields a plain OutputBean even when
     * a subclass was written.
     */
    public static final Creator<OutputBean> CREATOR = new Creator<OutputBean>() {
        @Override
        public OutputBean createFromParcel(Parcel source) {
            return new OutputBean(source);
        }

        @Override
        public OutputBean[] newArray(int size) {
            return new OutputBean[size];
        }
    };
    private long IoTId;
    private int IoTType;
    private String param;


    public OutputBean(int deviceType, long deviceId, String params) {
        this.IoTType = deviceType;
        this.IoTId = deviceId;
        this.param = params;
    }

    /**
     * Equality ignores IoTId and param, so two beans of the same type on different devices are
     * equal and a set keeps only one per type; hashCode matches this by returning IoTType.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        OutputBean outputBean = (OutputBean) obj;
        return IoTType == outputBean.IoTType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, long, string must match the reads in the Parcel constructor
        // exactly, or the fields are read back shifted.
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeString(this.param);
    }

    public OutputBean() {
    }

    protected OutputBean(Parcel source) {
        this.IoTType = source.readInt();
        this.IoTId = source.readLong();
        this.param = source.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public String getParam() {
        return param;
    }

    /**
     * Parses param through JsonUtil into an instance of clz.
     */
    public <T> T getParamObj(Class<T> clz) {
        return JsonUtil.fromJson(param, clz);
    }

    @Override
    public int hashCode() {
        return IoTType;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }


    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "OutputBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", param='" + param + '\'' +
                '}';
    }


}
