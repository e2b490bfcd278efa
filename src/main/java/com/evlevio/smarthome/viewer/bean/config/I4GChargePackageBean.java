/*
 * Holds one charge package record as plain fields with getters and setters, where status is kept
 * as a raw int and only turned into a ChargeStatusEnum when read.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;

public class I4GChargePackageBean implements Cloneable {
    /**
     * Raw code: setStatus stores whatever int it is given, and getStatus maps it through
     * ChargeStatusEnum.valueOfInt on every call, so the setter and getter of this pair use
     * different types.
     */
    private int status;
    private int total;
    private int remain;
    private String expireTime;
    private boolean platCard;
    private int pendFlag;
    private boolean firstBuy;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getPendFlag() {
        return pendFlag;
    }

    public int getRemain() {
        return remain;
    }

    public ChargeStatusEnum getStatus() {
        return ChargeStatusEnum.valueOfInt(status);
    }

    public int getTotal() {
        return total;
    }

    public boolean isFirstBuy() {
        return firstBuy;
    }

    public boolean isPlatCard() {
        return platCard;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public void setPendFlag(int pendFlag) {
        this.pendFlag = pendFlag;
    }

    public void setPlatCard(boolean platCard) {
        this.platCard = platCard;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Prints status as the raw int, not the enum that getStatus returns.
        return "I4GChargePackageBean{" +
                "status=" + status +
                ", total=" + total +
                ", remain=" + remain +
                ", expireTime='" + expireTime + '\'' +
                ", platCard=" + platCard +
                ", firstBuy=" + firstBuy +
                '}';
    }
}
