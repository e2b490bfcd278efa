/*
 * Holds one device's capability flags, identity strings, network and SIM settings, and power and
 * upgrade state as a mutable bean that Android can pass between components as a Parcelable. Most
 * values are kept as raw ints or strings behind plain accessors. Five getters turn their stored
 * int into an enum through valueOfInt, while the matching setters still take the int.
 * writeToParcel and the Parcel constructor follow one shared field sequence that differs from
 * declaration order, and CREATOR calls that constructor when a parcel is unpacked. clone returns a
 * shallow field copy.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EncryAbilityEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.evlevio.smarthome.viewer.constant.OtaAbilityEnum;

import java.util.List;

/**
 * 设备基本信息
 */
public class DeviceBean implements Parcelable, Cloneable {
    /*加密能力*/
    private int encryptAbility;
    private int frameInterval;//画面帧间隔（毫秒），0为自动
    /*是否支持OTA升级：0:不支持 1:支持*/
    private int otaAbility;
    /*是否支持配置设备WIFI热点：0:不支持 1:支持*/
    private int setWiFiAbility;
    /*是否支持设备心跳 0:不支持 1唤醒式设备 2:心跳设备 3:混合类型*/
    private int awakeAbility;
    /*设备是否有电池*/
    private boolean hasBattery;
    /*设备是否通电*/
    private boolean powerSupply;
    /*是否支持4G*/
    private boolean support4G;
    /*有电池启用能力,显示电量的能力 0-不支持,1-显示电量百分比*/
    private int supplyShowPowerAbility;
    /*设备ID*/
    private String deviceId;
    /*设备名称*/
    private String deviceName;
    /*设备程序版本*/
    private String deviceVersion;
    /*公司*/
    private String companyId;
    /*sim卡id，通讯时用来识别服务 */
    private String simCard;

    /**
     * mulMediaInf and simList are held by reference, so clone() shares them with the copy.
     */
    private MulMediaBean mulMediaInf;
    private List<SimBean> simList;
    /*设备所在时区*/
    private String dst;
    /*设备所在时区*/
    private String dstArea;
    /*是否双频*/
    private int dualFrequency;
    /*设备类型*/
    private int deviceType;
    /*设备型号*/
    private String deviceModel;
    /*wifi名称*/
    private String wifiSSid;
    /*mac地址*/
    private String macAddr;
    /*设备imei*/
    private String devIMEI;
    /*卡槽的数量:2,代表双卡倒换三卡倒换*/
    private int simSlotCnt;
    /*当前使用卡槽id*/
    private int workSimSlotId;
    /*0-24小时，1-12小时*/
    private int timeMode;
    private int curLedStatus;
    /*AP热点是否有密码 0: 没有密码的AP热点 1: 有密码的AP热点*/
    private int apHasPassWd;
    /*AP热点密码能力 支持AP热点密码能力 0-不支持下发 1-支持下发*/
    private int apPassWdAbility;
    /*联网提示声 0-关闭，1-开启*/
    private int promptSetFlag;
    /*联网云台功能 0-关闭，1-开启*/
    private int autoSyncGmFlag;

    /**
     * Leaves every int at 0, every boolean false and every String, mulMediaInf and simList null,
     * so for example getFrameInterval() starts at 0 and getDeviceType() maps 0 through
     * DeviceTypeEnum.valueOfInt.
     */
    public DeviceBean() {
    }

    @Override
    public String toString() {
        // Prints only the capability, power, OTA, language, OS, SDK, identity, SIM card and
        // auto-upgrade fields, with ints such as encryptAbility and osType shown as raw numbers
        // rather than through their enum getters; network, time zone, SIM slot, LED, AP, media and
        // frame fields do not appear in the text.
        return "DeviceBean{" +
                "encryptAbility=" + encryptAbility +
                ", otaAbility=" + otaAbility +
                ", setWiFiAbility=" + setWiFiAbility +
                ", awakeAbility=" + awakeAbility +
                ", hasBattery=" + hasBattery +
                ", powerSupply=" + powerSupply +
                ", support4G=" + support4G +
                ", powerLevel=" + powerLevel +
                ", otaStatus=" + otaStatus +
                ", language=" + language +
                ", osType=" + osType +
                ", sdkVersion=" + sdkVersion +
                ", groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", companyId='" + companyId + '\'' +
                ", appId='" + appId + '\'' +
                ", license='" + license + '\'' +
                ", simCard='" + simCard + '\'' +
                ", autoUpgrade=" + autoUpgrade +
                ", autoUpgradeWeek=" + autoUpgradeWeek +
                ", autoUpgradeTime=" + autoUpgradeTime +
                '}';
    }

    public String getSimCard() {
        return simCard;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public String getWifiSSid() {
        return wifiSSid;
    }

    public void setWifiSSid(String wifiSSid) {
        this.wifiSSid = wifiSSid;
    }

    public int getSimSlotCnt() {
        return simSlotCnt;
    }

    public void setSimSlotCnt(int simSlotCnt) {
        this.simSlotCnt = simSlotCnt;
    }

    public int getWorkSimSlotId() {
        return workSimSlotId;
    }

    public void setWorkSimSlotId(int workSimSlotId) {
        this.workSimSlotId = workSimSlotId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    /**
     * Converts the stored int through DeviceTypeEnum.valueOfInt on every call, while setDeviceType
     * stores whatever int it is given, so setDeviceType(x) followed by getDeviceType() yields
     * whatever valueOfInt maps x to.
     */
    public DeviceTypeEnum getDeviceType() {
        return DeviceTypeEnum.valueOfInt(deviceType);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Returns the stored reference rather than a copy, so a caller that adds to or removes from it
     * changes this bean's list directly.
     */
    public List<SimBean> getSimList() {
        return simList;
    }

    public void setSimList(List<SimBean> simList) {
        this.simList = simList;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public int getCurLedStatus() {
        return curLedStatus;
    }

    public void setCurLedStatus(int curLedStatus) {
        this.curLedStatus = curLedStatus;
    }

    /**
     * 固定能力
     */

    /*锁定语言0:中文 1:英文 2:阿拉伯,能力,不使用*/
    private int language;
    /*操作系统，0windows 1linux android2 linux ipc 3 mcu ipc 4harmony*/
    private int osType;
    /*SDK版本*/
    private int sdkVersion;

    /*以下为设备级别字段*/
    /*设备所在云服务组*/
    private String groupId;
    /*OTA升级状态 0初始，1开始升级，ota完成或中断ota后恢复成0*/
    private int otaStatus;
    /*当前电量或电压转换成电量（0-100），0：不能转换*/
    private int powerLevel;
    /*APPID*/
    private String appId;
    /*授权码*/
    private String license;
    /*自动升级*/
    private boolean autoUpgrade;
    private int autoUpgradeWeek;
    private int autoUpgradeTime;

    public String getDevIMEI() {
        return devIMEI;
    }

    public void setDevIMEI(String devIMEI) {
        this.devIMEI = devIMEI;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public String getDstArea() {
        return dstArea;
    }

    public void setDstArea(String dstArea) {
        this.dstArea = dstArea;
    }

    public int getDualFrequency() {
        return dualFrequency;
    }

    public void setDualFrequency(int dualFrequency) {
        this.dualFrequency = dualFrequency;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getAutoUpgradeTime() {
        return autoUpgradeTime;
    }

    public void setAutoUpgradeTime(int autoUpgradeTime) {
        this.autoUpgradeTime = autoUpgradeTime;
    }

    /**
     * Same pattern as getDeviceType: the raw int from setEncryptAbility or from a parcel is mapped
     * through EncryAbilityEnum.valueOfInt on each read.
     */
    public EncryAbilityEnum getEncryptAbility() {
        return EncryAbilityEnum.valueOfInt(encryptAbility);
    }

    public void setEncryptAbility(int encryptAbility) {
        this.encryptAbility = encryptAbility;
    }

    /**
     * The stored osType int is mapped through OSTypeEnum.valueOfInt on each read; setOsType takes
     * the raw int.
     */
    public OSTypeEnum getOsType() {
        return OSTypeEnum.valueOfInt(osType);
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    /**
     * The stored otaAbility int is mapped through OtaAbilityEnum.valueOfInt on each read;
     * setOtaAbility takes the raw int.
     */
    public OtaAbilityEnum getOtaAbility() {
        return OtaAbilityEnum.valueOfInt(otaAbility);
    }

    public void setOtaAbility(int otaAbility) {
        this.otaAbility = otaAbility;
    }

    /**
     * Unlike getOtaAbility, this ability is returned as the raw int, so callers compare it against
     * numbers themselves.
     */
    public int getSetWiFiAbility() {
        return setWiFiAbility;
    }

    public void setSetWiFiAbility(int setWiFiAbility) {
        this.setWiFiAbility = setWiFiAbility;
    }

    /**
     * The stored awakeAbility int is mapped through AwakeAbilityEnum.valueOfInt on each read;
     * setAwakeAbility takes the raw int.
     */
    public AwakeAbilityEnum getAwakeAbility() {
        return AwakeAbilityEnum.valueOfInt(awakeAbility);
    }

    public void setAwakeAbility(int awakeAbility) {
        this.awakeAbility = awakeAbility;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public boolean isPowerSupply() {
        return powerSupply;
    }

    public void setPowerSupply(boolean powerSupply) {
        this.powerSupply = powerSupply;
    }

    public boolean isSupport4G() {
        return support4G;
    }

    public void setSupport4G(boolean support4G) {
        this.support4G = support4G;
    }

    public int getSupplyShowPowerAbility() {
        return supplyShowPowerAbility;
    }

    public void setSupplyShowPowerAbility(int supplyShowPowerAbility) {
        this.supplyShowPowerAbility = supplyShowPowerAbility;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    /**
     * Picture frame interval in ms; 0 means the device picks it by itself.
     */
    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public MulMediaBean getMulMediaInf() {
        return mulMediaInf;
    }

    public void setMulMediaInf(MulMediaBean mulMediaInf) {
        this.mulMediaInf = mulMediaInf;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getOtaStatus() {
        return otaStatus;
    }

    public void setOtaStatus(int otaStatus) {
        this.otaStatus = otaStatus;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public boolean isAutoUpgrade() {
        return autoUpgrade;
    }

    public void setAutoUpgrade(boolean autoUpgrade) {
        this.autoUpgrade = autoUpgrade;
    }

    public int getAutoUpgradeWeek() {
        return autoUpgradeWeek;
    }

    public void setAutoUpgradeWeek(int autoUpgradeWeek) {
        this.autoUpgradeWeek = autoUpgradeWeek;
    }


    public int getApHasPassWd() {
        return apHasPassWd;
    }

    public void setApHasPassWd(int apHasPassWd) {
        this.apHasPassWd = apHasPassWd;
    }

    public int getApPassWdAbility() {
        return apPassWdAbility;
    }

    public void setApPassWdAbility(int apPassWdAbility) {
        this.apPassWdAbility = apPassWdAbility;
    }

    public int getPromptSetFlag() {
        return promptSetFlag;
    }

    public void setPromptSetFlag(int promptSetFlag) {
        this.promptSetFlag = promptSetFlag;
    }

    public int getAutoSyncGmFlag() {
        return autoSyncGmFlag;
    }

    public void setAutoSyncGmFlag(int autoSyncGmFlag) {
        this.autoSyncGmFlag = autoSyncGmFlag;
    }

    /**
     * Reads the same autoSyncGmFlag field as getAutoSyncGmFlag, so the two getters always return
     * the same value.
     */
    public int getUiAutoSyncGmFlag() {
        return autoSyncGmFlag;
    }

    /**
     * Writes the same field as setAutoSyncGmFlag, so a call to either setter is seen by both
     * getters.
     */
    public void setUiAutoSyncGmFlag(int autoSyncGmFlag) {
        this.autoSyncGmFlag = autoSyncGmFlag;
    }

    /**
     * Backed by supportLogCollect, which is parcelled as the final byte of the stream.
     */
    public boolean isSupportLogCollect() {
        return supportLogCollect;
    }

    public void setSupportLogCollect(boolean supportLogCollect) {
        this.supportLogCollect = supportLogCollect;
    }

    /**
     * Not printed by toString.
     */
    private boolean supportLogCollect;

    /**
     * Returns 0 because the bean writes no file descriptors into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each of the 44 fields exactly once, in a fixed sequence that the Parcel constructor
     * reads back in the same order. Parcel stores no field names, so inserting, removing or
     * reordering one write without the same change on the read side shifts every later value into
     * the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.encryptAbility);
        dest.writeInt(this.otaAbility);
        dest.writeInt(this.setWiFiAbility);
        dest.writeInt(this.awakeAbility);
        // Booleans go out as single bytes, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true, so hasBattery true is written as 1 and read back as 1 !=
        // 0, giving true.
        dest.writeByte(this.hasBattery ? (byte) 1 : (byte) 0);
        dest.writeByte(this.powerSupply ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support4G ? (byte) 1 : (byte) 0);
        dest.writeInt(this.powerLevel);
        dest.writeInt(this.otaStatus);
        dest.writeInt(this.language);
        dest.writeInt(this.osType);
        dest.writeInt(this.sdkVersion);
        dest.writeString(this.groupId);
        dest.writeString(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceVersion);
        dest.writeString(this.companyId);
        dest.writeString(this.appId);
        dest.writeString(this.license);
        dest.writeString(this.simCard);
        dest.writeByte(this.autoUpgrade ? (byte) 1 : (byte) 0);
        dest.writeInt(this.autoUpgradeWeek);
        dest.writeInt(this.autoUpgradeTime);
        // frameInterval and supplyShowPowerAbility sit here after the upgrade fields even though
        // they are declared near the top, so the reader must follow this stream order, not the
        // declaration order.
        dest.writeInt(this.frameInterval);
        dest.writeInt(this.supplyShowPowerAbility);
        // Uses Java serialization rather than Parcelable, which requires MulMediaBean to be
        // Serializable and writes its class name along with the data; a null value is accepted and
        // reads back as null.
        dest.writeSerializable(this.mulMediaInf);
        // writeList tags each element with its type, so every element must be a value
        // Parcel.writeValue accepts.
        dest.writeList(this.simList);
        dest.writeString(this.dst);
        dest.writeString(this.dstArea);
        dest.writeInt(this.dualFrequency);
        dest.writeInt(this.deviceType);
        dest.writeString(this.deviceModel);
        dest.writeString(this.wifiSSid);
        dest.writeString(this.macAddr);
        dest.writeString(this.devIMEI);
        dest.writeInt(this.simSlotCnt);
        dest.writeInt(this.workSimSlotId);
        dest.writeInt(this.timeMode);
        dest.writeInt(this.curLedStatus);
        dest.writeInt(this.apHasPassWd);
        dest.writeInt(this.apPassWdAbility);
        dest.writeInt(this.promptSetFlag);
        dest.writeInt(this.autoSyncGmFlag);
        // This is the last value in the stream; a field appended after it needs its read added
        // after supportLogCollect in the Parcel constructor.
        dest.writeByte(this.supportLogCollect ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field.
     */
    protected DeviceBean(Parcel in) {
        this.encryptAbility = in.readInt();
        this.otaAbility = in.readInt();
        this.setWiFiAbility = in.readInt();
        this.awakeAbility = in.readInt();
        this.hasBattery = in.readByte() != 0;
        this.powerSupply = in.readByte() != 0;
        this.support4G = in.readByte() != 0;
        this.powerLevel = in.readInt();
        this.otaStatus = in.readInt();
        this.language = in.readInt();
        this.osType = in.readInt();
        this.sdkVersion = in.readInt();
        this.groupId = in.readString();
        this.deviceId = in.readString();
        this.deviceName = in.readString();
        this.deviceVersion = in.readString();
        this.companyId = in.readString();
        this.appId = in.readString();
        this.license = in.readString();
        this.simCard = in.readString();
        this.autoUpgrade = in.readByte() != 0;
        this.autoUpgradeWeek = in.readInt();
        this.autoUpgradeTime = in.readInt();
        this.frameInterval = in.readInt();
        this.supplyShowPowerAbility = in.readInt();
        // The cast throws ClassCastException if the stream holds a different serialized type at
        // this position.
        this.mulMediaInf = (MulMediaBean) in.readSerializable();
        // SimBean's class loader is passed so the elements written by writeList can be rebuilt;
        // the result is an ArrayList, or null when null was written.
        this.simList = in.readArrayList(SimBean.class.getClassLoader());
        this.dst = in.readString();
        this.dstArea = in.readString();
        this.dualFrequency = in.readInt();
        this.deviceType = in.readInt();
        this.deviceModel = in.readString();
        this.wifiSSid = in.readString();
        this.macAddr = in.readString();
        this.devIMEI = in.readString();
        this.simSlotCnt = in.readInt();
        this.workSimSlotId = in.readInt();
        this.timeMode = in.readInt();
        this.curLedStatus = in.readInt();
        this.apHasPassWd = in.readInt();
        this.apPassWdAbility = in.readInt();
        this.promptSetFlag = in.readInt();
        this.autoSyncGmFlag = in.readInt();
        this.supportLogCollect = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static field named CREATOR, which Android looks up by name
     * to rebuild a DeviceBean; newArray only allocates an array of nulls for typed-array reads.
     */
    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel source) {
            return new DeviceBean(source);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };

    /**
     * Relies on Object.clone, which works only because the class implements Cloneable and would
     * otherwise throw CloneNotSupportedException; primitives and String references are copied
     * field by field. Because the method is protected, only code in this package or in subclasses
     * can call it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return (DeviceBean) super.clone();
    }
}
