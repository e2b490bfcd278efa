/*
 * Body of the suborder request that opens a cloud package order: device, user, package (poid),
 * app and company, payment platform, the shown and the actual price, and the user's token.
 */
package com.torrelia.framwork.bean.cloud;

/**
 * 子订单请求参数
 */
public class SuborderReqBean {
    private String app_id;
    private String company_id;
    private String did;
    private String language;
    private String platform;
    private String poid;
    private String uid;
    private String frequency;
    private int frequency_interval;
    private String show_price;
    private int subscription;
    private String appver;
    private String utoken;
    private String actual_amount;
    private String actual_country_code;
    private String actual_currency;

    public SuborderReqBean() {
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPoid() {
        return poid;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public int getFrequency_interval() {
        return frequency_interval;
    }

    public void setFrequency_interval(int frequency_interval) {
        this.frequency_interval = frequency_interval;
    }

    public String getShow_price() {
        return show_price;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public int getSubscription() {
        return subscription;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getActualAmount() {
        return actual_amount;
    }

    public void setActualAmount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getActualCountryCode() {
        return actual_country_code;
    }

    public void setActualCountryCode(String actual_country_code) {
        this.actual_country_code = actual_country_code;
    }

    public String getActualCurrency() {
        return actual_currency;
    }

    public void setActualCurrency(String actual_currency) {
        this.actual_currency = actual_currency;
    }
}
