/*
 * Holds the result of the paid-order call, with defaults so that fields never set read as empty
 * strings or -1.
 */
package com.torrelia.framwork.bean.cloud;

/**
 * 付费订单接口返回值
 *
 */
public class PaidOrderResp {


    private int code;
    private String desc = "";
    /**
     * Stays -1 when the response never sets it, and nothing in this class can change it.
     */
    private int data = -1;
    private String req_id = "";

    @Override
    public String toString() {
        return "PaidOrderResp{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                ", req_id='" + req_id + '\'' +
                '}';
    }

    /**
     * Returns req_id; there is no separate order-number field.
     */
    public String getOrderNo() {
        return req_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getData() {
        return data;
    }

}
