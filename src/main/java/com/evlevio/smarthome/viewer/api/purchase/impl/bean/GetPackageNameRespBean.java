/*
 * A reply holder pairing a string code and desc with a list of PackageNameBean entries.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import com.evlevio.smarthome.viewer.api.purchase.bean.PackageNameBean;

import java.util.List;

/**
 * 套餐名称列表的应答：code "1000" 为成功。
 */
public class GetPackageNameRespBean {
    private String code;
    private String desc;
    /**
     * The list is stored and returned by reference without a copy, so a caller's changes show
     * through the bean; it is null until set.
     */
    private List<PackageNameBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<PackageNameBean> getData() {
        return data;
    }

    public void setData(List<PackageNameBean> data) {
        this.data = data;
    }
}
