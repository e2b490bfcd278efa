/*
 * Same shape as ChangeOwnerResp, an int code and a desc with plain accessors, but the two classes
 * share no common type.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * 服务器应答：code 1000 为成功，desc 为说明。
 */
public class PaidRespBean {
    private int code;
    private String desc;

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
}
