/*
 * Request body for a prepaid-card payment, filled field by field through setters and passed to
 * CareApiService.payForCard, whose Gson converter turns it into the JSON the server reads.
 */
package com.torrelia.care.network.bean;

/**
 * Pays cloud storage for device did with a prepaid card: coupon is the card number, verifycode
 * its check code.
 */
public class PayforCardReq {

    private String did;
    private String uid;
    /**
     * Gson takes field names as JSON keys, so app_id and company_id keep their underscores;
     * renaming a field renames its key.
     */
    private String app_id;
    private String company_id;
    private String language;
    private String coupon;
    /**
     * A field left unset stays null, and the default Gson that RetrofitManager builds leaves null
     * fields out of the JSON.
     */
    private String verifycode;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
