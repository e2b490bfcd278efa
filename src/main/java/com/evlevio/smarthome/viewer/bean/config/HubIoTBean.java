/*
 * Describes a device attached to a hub: an int type code, a numeric id, a name, enable and open
 * flags, a power level, a join time, and a property string. getIoTType maps the stored int to
 * AIIoTTypeEnum through valueOfInt, while setIoTType takes the raw int. getPropMap parses the
 * property string as JSON on each call. Parceling stores the booleans as single bytes and
 * otherwise writes and reads the eight fields in one fixed order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.Map;

import app.util.JsonUtil;

public class HubIoTBean implements Parcelable, Cloneable {

    /**
     * The raw int is what gets parceled. Conversion to the enum happens only when getIoTType reads
     * it.
     */
    private int IoTType;
    private long IoTId;
    private String IoTName;
    private boolean enableFlag;
    private boolean openFlag;
    private int powerLevel;
    private long joinTime;
    /**
     * Starts as an empty string, not null, on the no-argument path. A parcel carrying null can
     * still set it to null.
     */
    private String prop = "";

    public long getIoTId() {
        return IoTId;
    }

    public String getIoTName() {
        return IoTName;
    }

    public boolean getEnableFlag() {
        return enableFlag;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public String getProp() {
        return prop;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTName(String IoTName) {
        this.IoTName = IoTName;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    /**
     * Maps the stored int through AIIoTTypeEnum.valueOfInt on every call. The result for codes the
     * enum does not know depends on that method.
     */
    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(IoTType);
    }

    /**
     * Parses prop into a raw Map anew on every call. The map is not stored anywhere, so editing it
     * leaves prop unchanged, and callers must use setProp to update properties.
     */
    public Map getPropMap() {
        return JsonUtil.fromJson(this.prop, Map.class);
    }

    public HubIoTBean() {
    }

    @Override
    public String toString() {
        return "HubIoTBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", IoTName='" + IoTName + '\'' +
                ", enableFlag=" + enableFlag +
                ", openFlag=" + openFlag +
                ", powerLevel=" + powerLevel +
                ", joinTime='" + joinTime + '\'' +
                ", prop='" + prop + '\'' +
                '}';
    }

    /**
     * A shallow copy is enough because the fields are primitives and immutable Strings.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is IoTType, IoTId, IoTName, enableFlag, openFlag, powerLevel, joinTime, prop. The
     * Parcel constructor must read in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeString(this.IoTName);
        // Each boolean is written as the byte 1 for true or 0 for false.
        dest.writeByte(this.enableFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.powerLevel);
        dest.writeLong(this.joinTime);
        dest.writeString(this.prop);
    }

    /**
     * Reads the fields back in writeToParcel's order.
     */
    protected HubIoTBean(Parcel in) {
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.IoTName = in.readString();
        // Any non-zero byte reads as true, so the byte 1 written for true round-trips correctly.
        this.enableFlag = in.readByte() != 0;
        this.openFlag = in.readByte() != 0;
        this.powerLevel = in.readInt();
        this.joinTime = in.readLong();
        this.prop = in.readString();
    }

    public static final Parcelable.Creator<HubIoTBean> CREATOR = new Parcelable.Creator<HubIoTBean>() {
        @Override
        public HubIoTBean createFromParcel(Parcel source) {
            return new HubIoTBean(source);
        }

        @Override
        public HubIoTBean[] newArray(int size) {
            return new HubIoTBean[size];
        }
    };
}
