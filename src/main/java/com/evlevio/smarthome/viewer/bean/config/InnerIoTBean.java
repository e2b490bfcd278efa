/*
 * Holds one IoT entry: an int type code, a long id, openFlag, a prop string that is parsed as JSON
 * on demand, a buss string and a list of AlgorithmNodeBean, with the type exposed as an
 * AIIoTTypeEnum. InnerIoTInfo keeps a list of these, parcels them with writeTypedList and copies
 * each one through clone.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.List;
import java.util.Map;

import app.util.JsonUtil;

public class InnerIoTBean implements Parcelable, Cloneable {
    private int IoTType;
    private long IoTId;
    private boolean openFlag;
    private String prop;
    private String buss;
    private List<AlgorithmNodeBean> algorithmNodeList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, id, the flag as one byte, then prop. The Parcel constructor reads these
        // four values back in exactly this order, so the two must change together.
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.prop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public InnerIoTBean() {
    }

    protected InnerIoTBean(Parcel in) {
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.openFlag = in.readByte() != 0;
        this.prop = in.readString();
    }

    public static final Creator<InnerIoTBean> CREATOR = new Creator<InnerIoTBean>() {
        @Override
        public InnerIoTBean createFromParcel(Parcel source) {
            return new InnerIoTBean(source);
        }

        @Override
        public InnerIoTBean[] newArray(int size) {
            return new InnerIoTBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone holds the same algorithmNodeList instance as the original, so
        // adding to or removing from that list is seen through both objects.
        return super.clone();
    }

    public List<AlgorithmNodeBean> getAlgorithmNodeList() {
        return algorithmNodeList;
    }

    public String getBuss() {
        return buss;
    }

    public long getIoTId() {
        return IoTId;
    }

    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(IoTType);
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public String getProp() {
        return prop;
    }

    public Map getPropMap() {
        // Parses prop again on every call through JsonUtil. The result is not stored, so editing
        // the returned map does not change prop.
        return JsonUtil.fromJson(prop,Map.class);
    }

    public void setAlgorithmNodeList(List<AlgorithmNodeBean> algorithmNodeList) {
        this.algorithmNodeList = algorithmNodeList;
    }

    public void setBuss(String buss) {
        this.buss = buss;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    @Override
    public String toString() {
        return "InnerIoTBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", openFlag=" + openFlag +
                ", prop='" + prop + '\'' +
                '}';
    }
}
