/*
 * Request holder for placing a sub-order. It carries an int poid, device, app, company and user
 * ids, platform, coupon, language, iccid and show_url. Only trade_type is preset, and toString
 * prints every field.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class SubReqBean {
    /**
     * An int that stays 0 until setPoid is called, whereas the free-package request keeps poid as
     * a String.
     */
    private int poid;
    private String did;
    private String app_id;
    private String company_id;
    private String uid;
    /**
     * Starts null; unlike RedeemCodeReq there is no preset platform.
     */
    private String platform;
    private String coupon;
    private String language;
    private String iccid;
    private String show_url;
    /**
     * Defaults to "APP" and keeps it unless setTrade_type replaces it.
     */
    private String trade_type = "APP";

    public String getApp_id() {
        return app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDid() {
        return did;
    }

    public String getIccid() {
        return iccid;
    }

    public String getLanguage() {
        return language;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPoid() {
        return poid;
    }

    public String getShow_url() {
        return show_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getUid() {
        return uid;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPoid(int poid) {
        this.poid = poid;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Builds the text by plain concatenation. poid is unquoted, each String is in single quotes,
     * and null prints as the word null. For example, poid 7 with only did set to "d1" gives
     * SubReqBean{poid=7, did='d1', app_id='null', ...}.
     */
    @Override
    public String toString() {
        return "SubReqBean{" +
                "poid=" + poid +
                ", did='" + did + '\'' +
                ", app_id='" + app_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", uid='" + uid + '\'' +
                ", platform='" + platform + '\'' +
                ", coupon='" + coupon + '\'' +
                ", language='" + language + '\'' +
                ", iccid='" + iccid + '\'' +
                ", show_url='" + show_url + '\'' +
                ", trade_type='" + trade_type + '\'' +
                '}';
    }
}
