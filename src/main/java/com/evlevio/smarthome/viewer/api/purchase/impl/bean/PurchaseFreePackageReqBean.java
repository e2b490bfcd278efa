/*
 * Request holder for a free-package purchase. It uses a String poid and the same device, app,
 * company, user and language fields as SubReqBean. Every field except trade_type starts null and
 * is filled by setters.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class PurchaseFreePackageReqBean {

    /**
     * A String here, while SubReqBean keeps poid as an int.
     */
    private String poid;
    /**
     * Defaults to "APP", so a request built only through the other setters still carries this
     * value.
     */
    private String trade_type = "APP";
    private String did;
    private String app_id;
    private String company_id;
    private String uid;
    private String language;

    public String getApp_id() {
        return app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getDid() {
        return did;
    }

    public String getLanguage() {
        return language;
    }

    public String getPoid() {
        return poid;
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

    public void setDid(String did) {
        this.did = did;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
