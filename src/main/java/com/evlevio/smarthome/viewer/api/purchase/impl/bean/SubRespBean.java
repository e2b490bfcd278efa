/*
 * Response holder for a sub-order: an int code, a desc string, and a SuborderDataBean, the type
 * ISubOrderCallback.onSubSuccess receives.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import com.evlevio.smarthome.viewer.api.purchase.bean.SuborderDataBean;

public class SubRespBean {

    /**
     * An int here, so a fresh instance reads 0, while FreePackageRespBean and
     * PurchaseFreePackageRespBean keep code as a String.
     */
    private int code;
    private String desc;
    private SuborderDataBean data;

    public int getCode() {
        return code;
    }

    public SuborderDataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(SuborderDataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
