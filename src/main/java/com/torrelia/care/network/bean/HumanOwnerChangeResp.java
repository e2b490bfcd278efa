package com.torrelia.care.network.bean;

/**
 * Answer to an owner change by scanned code: code 1000 means success; desc tells why not.
 */
public class HumanOwnerChangeResp {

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
