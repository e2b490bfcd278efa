/*
 * Unlike the int-coded replies, code and count are strings here, so success is a string comparison
 * and the count needs parsing before use.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * 免费套餐数量的应答：code "1000" 为成功，data.count 为数量（字符串）。
 */
public class GetFreePackageCountRespbean {
    private String code;
    private String desc;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Integer.parseInt on a null or non-numeric count throws NumberFormatException, so check
         * it before converting.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
