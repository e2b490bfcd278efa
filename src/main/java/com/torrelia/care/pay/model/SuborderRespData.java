/*
 * Gson fills this order from the reply JSON by field name, and a key missing from the reply leaves
 * its field null, or false for isAdBuy. The getters hand the fields back as stored, with no checks
 * or derived values, so callers must test for null themselves.
 */
package com.torrelia.care.pay.model;

import com.google.gson.annotations.SerializedName;

/**
 * The order the server creates for a package purchase (the data of SuborderRespBean): the order
 * number, the device and package it is for, and the fields a payment platform needs to start the
 * payment (WeChat prepay fields; packageValue holds the Alipay order string or the PayPal URL).
 */
public class SuborderRespData {
    private String orderno;
    private String did;
    private String packageId;
    /**
     * Gson matches the JSON key isAdBuy by this field name, while the accessors are isAdBuy and
     * setAdBuy; the field name, not the accessors, fixes the key.
     */
    private boolean isAdBuy;
    private String subscriptionType;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Held as text just as the server gave it; nothing here turns it into a number.
     */
    private String timestamp;
    /**
     * The JSON key package cannot be a Java field name because package is a keyword, so this
     * annotation maps it onto packageValue in both directions.
     */
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public boolean isAdBuy() {
        return isAdBuy;
    }

    public void setAdBuy(boolean adBuy) {
        isAdBuy = adBuy;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
