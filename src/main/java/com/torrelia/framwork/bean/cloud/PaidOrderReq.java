/*
 * Plain holder for a paid-order request: five string fields with accessors and a toString for
 * logging. No value is checked or derived; each one passes through exactly as it was set.
 */
package com.torrelia.framwork.bean.cloud;

/**
 * 付费订单请求参数
 *
 */
public class PaidOrderReq {

    private String orderno; // 订单id
    private String payedid;
    private String payedno;
    private String platform;
    private String uid;

    /**
     * Leaves every field null until a setter is called.
     */
    public PaidOrderReq() {
    }

    /**
     * payedno is not a parameter here and stays null unless setPayedno is called afterwards.
     */
    public PaidOrderReq(String orderno, String payedid, String platform, String uid) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
        this.uid = uid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getPayedid() {
        return payedid;
    }

    public void setPayedid(String payedid) {
        this.payedid = payedid;
    }

    public String getPayedno() {
        return payedno;
    }

    public void setPayedno(String payedno) {
        this.payedno = payedno;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declaration; null fields appear as the
        // text null.
        return "PaidOrderReq{" +
                "payedid='" + payedid + '\'' +
                ", payedno='" + payedno + '\'' +
                ", platform='" + platform + '\'' +
                ", orderno='" + orderno + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
