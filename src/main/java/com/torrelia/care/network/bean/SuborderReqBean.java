/*
 * Collects the fields of a sub-order request: app, company, user and device ids, an iccid, a
 * coupon, language, platform, a poid, a display URL and a trade type. Trade type starts as "APP"
 * and every other field starts null.
 */
package com.torrelia.care.network.bean;

public class SuborderReqBean {
    /**
     * Candidate trade types; setTrade_type stores any string and does not check it against these
     * four.
     */
    public static final String TRADE_TYPE_APP = "APP";
    public static final String TRADE_TYPE_JSAPI = "JSAPI";
    public static final String TRADE_TYPE_MWEB = "MWEB";
    public static final String TRADE_TYPE_NATIVE = "NATIVE";
    private String app_id;
    private String company_id;
    private String coupon;
    private String did;
    private String iccid;
    private String language;
    private String platform;
    private String poid;
    private String show_url;
    /**
     * Written as a literal equal to TRADE_TYPE_APP instead of referencing the constant, so
     * changing the constant does not change this default.
     */
    private String trade_type = "APP";
    private String uid;

    /**
     * Relies on field initializers only, so a new bean has trade_type "APP" and the other ten
     * fields null.
     */
    public SuborderReqBean() {

    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getCompany_id() {
        return this.company_id;
    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getDid() {
        return this.did;
    }

    public String getIccid() {
        return this.iccid;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getPoid() {
        return this.poid;
    }

    public String getShow_url() {
        return this.show_url;
    }

    public String getTrade_type() {
        return this.trade_type;
    }

    public String getUid() {
        return this.uid;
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

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public void setTrade_type(String trade_type) {
        // Replaces the "APP" default with whatever is passed, including null.
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
