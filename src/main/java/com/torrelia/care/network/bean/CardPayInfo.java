/*
 * Carries three string values, a coupon, a did and a verify code, each stored and returned
 * unchanged and null until set.
 */
package com.torrelia.care.network.bean;

public class CardPayInfo {
    private String coupon;
    private String did;
    private String verifycode;

    public CardPayInfo(){

    }

    public String getCoupon() {
        return this.coupon;
    }

    public String getDid() {
        return this.did;
    }

    public String getVerifycode() {
        return this.verifycode;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
