/*
 * Like DeviceShareQRResp, but flatter: data is the list of rel/href pairs itself, with no wrapping
 * object, so the scan for the wanted link runs directly over getData().
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import java.util.List;

/**
 * 设备转移二维码的应答：code 1000 为成功，data 中 rel 为 "self" 的链接即二维码内容。
 */
public class OwnerChangeQRResp {
    private int code;
    private String desc;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so a mapper can build each entry without an outer instance; both
     * fields stay null when the reply leaves them out.
     */
    public static class DataBean {
        private String rel;
        private String href;

        public String getRel() {
            return rel;
        }

        public void setRel(String rel) {
            this.rel = rel;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
