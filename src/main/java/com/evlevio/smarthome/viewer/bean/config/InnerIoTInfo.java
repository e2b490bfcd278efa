/*
 * Holds capability data: a PTZ ability bit mask, a set of boolean support flags and a list of
 * InnerIoTBean entries. Most flags are plain stored values. isSupportPtz derives its answer from
 * the bit mask, and isSupportAlarmLamp derives its answer from the entries in the list. The
 * Parcelable methods carry instances between Android components, and clone makes a copy whose list
 * and entries are separate objects from the original's.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZAbilityEnum;

import java.util.ArrayList;
import java.util.List;

public class InnerIoTInfo implements Parcelable, Cloneable {
    /**
     * Bit mask stored as an int. getPtzAbility maps the whole value through
     * PTZAbilityEnum.valueOfInt, while isSupportPtz tests single bit groups within it.
     */
    private int ptzAbility;
    private boolean supportAttachPtz;
    private boolean supportSetPtzSpeed;
    private boolean supportMotion;
    private boolean supportDoorBell;
    private boolean supportPIR;
    private boolean supportVoiceAlarm;
    private boolean supportSnapJpg;
    private boolean supportBuzzer;
    private boolean supportStatusLamp;
    private boolean supportAlarmLamp;
    private boolean supportWhiteLamp;
    private boolean supportRecord;
    private boolean supportCloudRecord;
    private boolean supportCloudSnap;
    private boolean supportCtrlCamera;
    private boolean supportEvent;
    /**
     * May be null until getIoTList or setIoTList runs. The getter creates the list lazily, while
     * toString, isSupportAlarmLamp and getInnerIotBean read the field directly and treat null as
     * an empty list.
     */
    private List<InnerIoTBean> IoTList;
    private boolean supportCloud;

    public PTZAbilityEnum getPtzAbility() {
        // valueOfInt receives the full mask, so a value that combines several bits is passed as
        // one number.
        return PTZAbilityEnum.valueOfInt(ptzAbility);
    }

    public boolean isSupportAttachPtz() {
        return supportAttachPtz;
    }

    public boolean isSupportBuzzer() {
        return supportBuzzer;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public boolean isSupportCloudRecord() {
        return supportCloudRecord;
    }

    public boolean isSupportCloudSnap() {
        return supportCloudSnap;
    }

    public boolean isSupportCtrlCamera() {
        return supportCtrlCamera;
    }

    public boolean isSupportDoorBell() {
        return supportDoorBell;
    }

    public boolean isSupportEvent() {
        return supportEvent;
    }

    public boolean isSupportMotion() {
        return supportMotion;
    }

    public boolean isSupportPIR() {
        return supportPIR;
    }

    public boolean isSupportRecord() {
        return supportRecord;
    }

    public boolean isSupportSetPtzSpeed() {
        return supportSetPtzSpeed;
    }

    public boolean isSupportSnapJpg() {
        return supportSnapJpg;
    }

    public boolean isSupportStatusLamp() {
        return supportStatusLamp;
    }

    public boolean isSupportVoiceAlarm() {
        return supportVoiceAlarm;
    }

    public boolean isSupportWhiteLamp() {
        return supportWhiteLamp;
    }

    public List<InnerIoTBean> getIoTList() {
        // Creates and stores an empty list on the first call, so this getter never returns null,
        // and items a caller adds to the returned list stay in this object.
        if (IoTList == null) {
            IoTList = new ArrayList<>();
        }
        return IoTList;
    }

    public boolean isSupportAlarmLamp() {
        // With a null or empty list, the stored flag is reset to false. With entries, it becomes
        // true at the first ALARM_LAMP entry and the loop stops. If no entry matches, the flag
        // keeps whatever value setSupportAlarmLamp or an earlier call left in it. Example: after
        // setSupportAlarmLamp(true), a list holding one entry of another type still gives true.
        if (IoTList != null && IoTList.size() != 0) {
            for (InnerIoTBean innerIoTBean : IoTList) {
                if (innerIoTBean.getIoTType() == AIIoTTypeEnum.ALARM_LAMP) {
                    this.supportAlarmLamp = true;
                    break;
                }
            }
        } else {
            this.supportAlarmLamp = false;
        }
        return this.supportAlarmLamp;
    }

    public boolean isSupportPtz() {
        // Returns true when ptzAbility contains every bit of at least one of the P, T or Z values.
        // Each check is independent, so a mask with only the T bits set is enough.
        boolean support = false;
        if ((this.ptzAbility & PTZAbilityEnum.P.intValue()) == PTZAbilityEnum.P.intValue()) {
            support = true;
        }
        if ((this.ptzAbility & PTZAbilityEnum.T.intValue()) == PTZAbilityEnum.T.intValue()) {
            support = true;
        }
        if ((this.ptzAbility & PTZAbilityEnum.Z.intValue()) == PTZAbilityEnum.Z.intValue()) {
            support = true;
        }
        return support;
    }

    public void setIoTList(List<InnerIoTBean> IoTList) {
        this.IoTList = IoTList;
    }

    public void setPtzAbility(int ptzAbility) {
        this.ptzAbility = ptzAbility;
    }

    public void setSupportAlarmLamp(boolean supportAlarmLamp) {
        this.supportAlarmLamp = supportAlarmLamp;
    }

    public void setSupportAttachPtz(boolean supportAttachPtz) {
        this.supportAttachPtz = supportAttachPtz;
    }

    public void setSupportBuzzer(boolean supportBuzzer) {
        this.supportBuzzer = supportBuzzer;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }

    public void setSupportCloudRecord(boolean supportCloudRecord) {
        this.supportCloudRecord = supportCloudRecord;
    }

    public void setSupportCloudSnap(boolean supportCloudSnap) {
        this.supportCloudSnap = supportCloudSnap;
    }

    public void setSupportCtrlCamera(boolean supportCtrlCamera) {
        this.supportCtrlCamera = supportCtrlCamera;
    }

    public void setSupportDoorBell(boolean supportDoorBell) {
        this.supportDoorBell = supportDoorBell;
    }

    public void setSupportEvent(boolean supportEvent) {
        this.supportEvent = supportEvent;
    }

    public void setSupportMotion(boolean supportMotion) {
        this.supportMotion = supportMotion;
    }

    public void setSupportPIR(boolean supportPIR) {
        this.supportPIR = supportPIR;
    }

    public void setSupportRecord(boolean supportRecord) {
        this.supportRecord = supportRecord;
    }

    public void setSupportSetPtzSpeed(boolean supportSetPtzSpeed) {
        this.supportSetPtzSpeed = supportSetPtzSpeed;
    }

    public void setSupportSnapJpg(boolean supportSnapJpg) {
        this.supportSnapJpg = supportSnapJpg;
    }

    public void setSupportStatusLamp(boolean supportStatusLamp) {
        this.supportStatusLamp = supportStatusLamp;
    }

    public void setSupportVoiceAlarm(boolean supportVoiceAlarm) {
        this.supportVoiceAlarm = supportVoiceAlarm;
    }

    public void setSupportWhiteLamp(boolean supportWhiteLamp) {
        this.supportWhiteLamp = supportWhiteLamp;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds the text by repeated string concatenation. Entries follow a header line, one per
        // line, and a null list prints only the header without creating the list.
        String info = "";
        info += "ptzAbility:" + ptzAbility + ",";
        info += "supportAttachPtz:" + supportAttachPtz + ",";
        info += "supportSetPtzSpeed:" + supportSetPtzSpeed + ",";
        info += "supportMotion:" + supportMotion + ",";
        info += "supportDoorBell:" + supportDoorBell + ",";
        info += "supportPIR:" + supportPIR + ",";
        info += "supportVoiceAlarm:" + supportVoiceAlarm + ",";
        info += "supportSnapJpg:" + supportSnapJpg + ",";
        info += "supportBuzzer:" + supportBuzzer + ",";
        info += "supportStatusLamp:" + supportStatusLamp + ",";
        info += "supportWhiteLamp:" + supportWhiteLamp + ",";
        info += "supportRecord:" + supportRecord + ",";
        info += "supportCloudRecord:" + supportCloudRecord + ",";
        info += "supportCloudSnap:" + supportCloudSnap + ",";
        info += "supportCtrlCamera:" + supportCtrlCamera + ",";
        info += "supportEvent:" + supportEvent + ",";
        info += "InnerIoTBean:\n";
        if (IoTList != null && IoTList.size() > 0) {
            for (InnerIoTBean item : IoTList) {
                // Shows the type through getIoTType, so it prints the enum from
                // AIIoTTypeEnum.valueOfInt rather than the raw int code.
                info += "[type:" + item.getIoTType() + ",id:" + item.getIoTId() + ",openFlag:" + item.getOpenFlag() + ",prop:" + item.getProp() + "]\n";
            }
        }
        return info;
    }

    public InnerIoTInfo() {
    }

    /**
     * The field order here is the parcel format. The parcel constructor reads the same int, the
     * same sixteen bytes and then the typed list, in the same order. Adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ptzAbility);
        dest.writeByte(this.supportAttachPtz ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSetPtzSpeed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportMotion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportDoorBell ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportPIR ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportVoiceAlarm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportSnapJpg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportBuzzer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportStatusLamp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportWhiteLamp ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCloudRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCloudSnap ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCtrlCamera ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportEvent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supportCloud ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.IoTList);
    }

    protected InnerIoTInfo(Parcel in) {
        // Must mirror writeToParcel field for field. Each list entry is rebuilt by InnerIoTBean's
        // Parcel constructor from what that class's writeToParcel wrote.
        this.ptzAbility = in.readInt();
        this.supportAttachPtz = in.readByte() != 0;
        this.supportSetPtzSpeed = in.readByte() != 0;
        this.supportMotion = in.readByte() != 0;
        this.supportDoorBell = in.readByte() != 0;
        this.supportPIR = in.readByte() != 0;
        this.supportVoiceAlarm = in.readByte() != 0;
        this.supportSnapJpg = in.readByte() != 0;
        this.supportBuzzer = in.readByte() != 0;
        this.supportStatusLamp = in.readByte() != 0;
        this.supportWhiteLamp = in.readByte() != 0;
        this.supportRecord = in.readByte() != 0;
        this.supportCloudRecord = in.readByte() != 0;
        this.supportCloudSnap = in.readByte() != 0;
        this.supportCtrlCamera = in.readByte() != 0;
        this.supportEvent = in.readByte() != 0;
        this.supportCloud = in.readByte() != 0;
        this.IoTList = in.createTypedArrayList(InnerIoTBean.CREATOR);
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<InnerIoTInfo> CREATOR = new Creator<InnerIoTInfo>() {
        @Override
        public InnerIoTInfo createFromParcel(Parcel source) {
            return new InnerIoTInfo(source);
        }

        @Override
        public InnerIoTInfo[] newArray(int size) {
            return new InnerIoTInfo[size];
        }
    };

    /**
     * Deep copies the list so that changes to the clone's entries do not reach this object. It
     * reads the list through getIoTList, so a list that was never set is copied as empty.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // super.clone copies the mask, the flags and the list reference. The lines below then
        // replace that shared reference with a new list.
        InnerIoTInfo clone = (InnerIoTInfo) super.clone();
        List<InnerIoTBean> listClone = new ArrayList();
        // Going through getIoTList also stores an empty list in the original when its field was
        // null.
        for (InnerIoTBean innerIoTBean : getIoTList()) {
            // Each entry is copied with InnerIoTBean.clone, which is shallow, so the entries'
            // algorithm node lists are still shared with the original.
            listClone.add((InnerIoTBean) innerIoTBean.clone());
        }
        clone.setIoTList(listClone);
        return clone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first entry whose type enum equals typeEnum. It returns null when the list is
     * null, empty or has no such entry, and a null argument throws NullPointerException before the
     * list is touched.
     */
    public InnerIoTBean getInnerIotBean(AIIoTTypeEnum typeEnum) {
        if (typeEnum == null) throw new NullPointerException("typeEnum is null");
        if (IoTList != null && IoTList.size() > 0) {
            for (InnerIoTBean item : IoTList) {
                if (typeEnum == item.getIoTType()) {
                    return item;
                }
            }
        }
        return null;
    }
}
