/*
 * Request holder of orderno, payedid, payedno and platform strings.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class PaidReqBean {
    /**
     * Leaves every field null; fill it through the setters.
     */
    public PaidReqBean() {
    }

    /**
     * Sets three of the four fields. payedno stays null unless setPayedno is called afterwards.
     */
    public PaidReqBean(String orderno, String payedid, String platform) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
    }

    private String orderno;
    private String payedid;
    private String payedno;
    private String platform;

    public String getOrderno() {
        return orderno;
    }

    public String getPayedid() {
        return payedid;
    }

    public String getPayedno() {
        return payedno;
    }

    public String getPlatform() {
        return platform;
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
