/*
 * Holds one purchased service package: its status, type, timing strings, order and buyer data, and
 * the devices and event ids it covers. Status and type are stored as raw ints and turned into
 * enums when read. The buy, activation and expiry strings are converted to epoch milliseconds in
 * GMT through ZJUtil.dateToStamp, and getLeftDay uses the expiry stamp to count the days
 * remaining.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ChargePackageBean implements Cloneable{
    /**
     * Raw value that getStatus maps through ChargeStatusEnum.valueOfInt.
     */
    private int status;//状态（ChargeStatusEnum）
    private int duration;//时长
    private int packageId;//套餐编号
    /**
     * Raw value that getPackageType maps through ChargePackageTypeEnum.valueOfInt.
     */
    private int packageType;//套餐类型（ChargePackageTypeEnum）
    private int payMode;//支付模式
    private int autoPayFlag;//自动支付标记
    /**
     * The three time strings are parsed as GMT by their *TimeStamp getters.
     */
    private String buyTime;//购买时间
    private String activeTime;//激活时间
    private String expireTime;//过期时间
    private String orderId;//订单号
    private String packageBuyUID;//购买者用户ID
    private String packageName;//套餐名字
    private String history;// 购买历史
    private int poId;//商品套餐id
    private List<String> deviceList;
    private int defaultOpenFlag;//是否默认打开
    private List<EventIdBean> eventIdList;


    /**
     * Gives the copy its own deviceList, so adding or removing devices on one bean doesn't change
     * the other. eventIdList is still shared. The ArrayList copy constructor throws
     * NullPointerException when deviceList is null, so deviceList must be set before cloning.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        ChargePackageBean chargePackageBean = (ChargePackageBean) super.clone();
        chargePackageBean.setDeviceList(new ArrayList<>(deviceList));
        return chargePackageBean;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public long getActiveTimeStamp() {
        // Parses in GMT, so the string is read as GMT time whatever the phone's own time zone is.
        return ZJUtil.dateToStamp(activeTime, TimeZone.getTimeZone("GMT"));
    }

    /**
     * Id of the user who bought the package.
     */
    public String getPackageBuyUID() {
        return packageBuyUID;
    }

    public void setPackageBuyUID(String packageBuyUID) {
        this.packageBuyUID = packageBuyUID;
    }

    public int getAutoPayFlag() {
        return autoPayFlag;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public long getBuyTimeStamp() {
        return ZJUtil.dateToStamp(buyTime, TimeZone.getTimeZone("GMT"));
    }

    public int getDefaultOpenFlag() {
        return defaultOpenFlag;
    }

    public List<String> getDeviceList() {
        return deviceList;
    }

    public int getDuration() {
        return duration;
    }

    public List<EventIdBean> getEventIdList() {
        return eventIdList;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public long getExpireTimeStamp() {
        return ZJUtil.dateToStamp(expireTime, TimeZone.getTimeZone("GMT"));
    }

    /**
     * Whole days from now until the expire time, counting a started day; 0 once expired or when
     * the expire time is unknown.
     */
    public long getLeftDay() {
        // Milliseconds left until expiry, measured against the current system clock.
        long left = getExpireTimeStamp() - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        long day = 24L * 60 * 60 * 1000;
        // Ceiling division, so a started day counts in full. 36 hours left is 129,600,000 ms;
        // (129,600,000 + 86,399,999) / 86,400,000 = 2. Exactly 24 hours left gives 1.
        return (left + day - 1) / day;
    }

    public String getHistory() {
        return history;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Converts the stored int on every call; setPackageType takes the raw int.
     */
    public ChargePackageTypeEnum getPackageType() {
        return ChargePackageTypeEnum.valueOfInt(packageType);
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPayMode() {
        return payMode;
    }

    public int getPoId() {
        return poId;
    }

    public ChargeStatusEnum getStatus() {
        return ChargeStatusEnum.valueOfInt(status);
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setAutoPayFlag(int autoPayFlag) {
        this.autoPayFlag = autoPayFlag;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setDefaultOpenFlag(int defaultOpenFlag) {
        this.defaultOpenFlag = defaultOpenFlag;
    }

    public void setDeviceList(List<String> deviceList) {
        this.deviceList = deviceList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEventIdList(List<EventIdBean> eventIdList) {
        this.eventIdList = eventIdList;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPoId(int poId) {
        this.poId = poId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ChargePackageBean{" +
                "status=" + status +
                ", duration=" + duration +
                ", packageId=" + packageId +
                ", payMode=" + payMode +
                ", autoPayFlag=" + autoPayFlag +
                ", buyTime='" + buyTime + '\'' +
                ", activeTime='" + activeTime + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", history='" + history + '\'' +
                '}';
    }
}
