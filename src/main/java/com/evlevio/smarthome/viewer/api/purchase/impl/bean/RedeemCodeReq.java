/*
 * Request holder for redeeming a coupon code. It carries device, app, company, user and language
 * fields plus the coupon, a verifycode and a show_url. Only trade_type and platform come preset;
 * the rest are null until set. It mirrors SubReqBean but has no poid or iccid.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class RedeemCodeReq {

    /**
     * did : AAAA-000000-AAAAA
     * app_id : 00000000
     * company_id : 11111111111
     * uid :
     * language : en
     * coupon : 111111111111111
     * verifycode : xxtp
     * show_url : https://problem url地址
     * trade_type : APP
     * platform : coupon
     */

    private String did;
    private String app_id;
    private String company_id;
    /**
     * The sample shows uid empty, so a request may carry no user id. The field itself starts null,
     * not empty.
     */
    private String uid;
    private String language;
    private String coupon;
    /**
     * Sent together with coupon; nothing here checks that either is non-empty.
     */
    private String verifycode;
    private String show_url;
    /**
     * Preset to "APP" like the other request holders; setTrade_type can overwrite it.
     */
    private String trade_type = "APP";
    /**
     * Preset to "coupon", unlike SubReqBean, whose platform starts null and must be set by the
     * caller.
     */
    private String platform = "coupon";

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

    public String getLanguage() {
        return language;
    }

    public String getPlatform() {
        return platform;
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

    public String getVerifycode() {
        return verifycode;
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

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
