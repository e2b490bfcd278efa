/*
 * Holds a response made of an integer code, a SuborderRespData payload and a description string,
 * with plain getters and setters and no checks on any value.
 */
package com.torrelia.framwork.bean.cloud;

import com.torrelia.care.pay.model.SuborderRespData;

public class SuborderRespBean {
    private int code;
    private SuborderRespData data;
    private String desc;

    public int getCode() {
        return code;
    }

    public SuborderRespData getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SuborderRespData data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
