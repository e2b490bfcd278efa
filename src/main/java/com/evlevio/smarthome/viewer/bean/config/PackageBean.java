/*
 * Pairs a uid with a package id and the start and expiry dates of its service. The dates stay
 * plain strings that are never parsed or compared here, so their format is whatever the setter
 * received.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 套餐ID和套餐起始时间
 */
public class PackageBean {

    private String uid;
    private int    packageId; // 套餐类型
    private String startDate; // 服务起始日期
    private String expireDate; // 服务终止日期

    public String getExpireDate() {
        return expireDate;
    }

    public int getPackageId() {
        return packageId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getUid() {
        return uid;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
