/*
 * Carries the four string fields of a paid-order request: order number, payed id, payed number and
 * platform.
 */
package com.torrelia.care.network.bean;

public class PaidOrderReq {
    private String orderno;
    private String payedid;
    private String payedno;
    private String platform;

    public PaidOrderReq(){

    }

    /**
     * Fills three of the four fields; payedno stays null until setPayedno is called.
     */
    public PaidOrderReq(String orderno, String payedid, String platform) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
    }

    public String getOrderno() {
        return this.orderno;
    }

    public String getPayedid() {
        return this.payedid;
    }

    public String getPayedno() {
        return this.payedno;
    }

    public String getPlatform() {
        return this.platform;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPayedid(String payedid) {
        this.payedid = payedid;
    }

    public void setPayedno(String payedno) {
        this.payedno = payedno;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
