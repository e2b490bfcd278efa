/*
 * Response holder for the free-package query: a code and desc string, a comma-separated pay list,
 * and the FreePackageBean data list.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import com.evlevio.smarthome.viewer.api.purchase.bean.FreePackageBean;

import java.util.List;

public class FreePackageRespBean {

    private String pay;//支持多个时，以逗号分隔，例如：beam,alipay,upay.

    /**
     * Kept as a String here, whereas SubRespBean stores its code as an int.
     */
    private String code;

    private String desc;

    /**
     * Null until set, not an empty list, so readers must check before iterating.
     */
    private List<FreePackageBean> data;

    public String getCode() {
        return code;
    }

    public List<FreePackageBean> getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getPay() {
        return pay;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<FreePackageBean> data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }
}
