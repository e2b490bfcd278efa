/*
 * Holds payment details for one order: device, order and phone numbers, platform, a poid, price
 * with currency symbol, a Google key and a display URL. All nine fields are plain strings stored
 * as given.
 */
package com.torrelia.care.network.bean;

public class PayInfoBean {
    private String currency_symbol;
    private String did;
    private String google_key;
    private String orderNo;
    private String phoneNo;
    private String platform;
    private String poid;
    /**
     * Kept as a string, so no numeric parsing or rounding happens here, and formatting with
     * currency_symbol is left to the caller.
     */
    private String price;
    private String show_url;

    /**
     * Leaves all nine fields null until their setters run.
     */
    public PayInfoBean(){

    }

    public String getCurrency_symbol() {
        return this.currency_symbol;
    }

    public String getDid() {
        return this.did;
    }

    public String getGoogle_key() {
        return this.google_key;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getPoid() {
        return this.poid;
    }

    public String getPrice() {
        return this.price;
    }

    public String getShow_url() {
        return this.show_url;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGoogle_key(String google_key) {
        this.google_key = google_key;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }
}
