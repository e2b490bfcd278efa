/*
 * Wraps a card-payment reply: an int code, a description and a DataBean with the package name,
 * number, unit, order number, package id and two long values. Unset numeric fields read as zero
 * and unset objects as null.
 */
package com.torrelia.care.network.bean;

public class PayforCardResp {
    /**
     * An int default of 0 means an unset code and a code explicitly set to 0 look the same.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before reading DataBean fields.
     */
    private DataBean data;
    private String desc;

    public PayforCardResp(){

    }

    public int getCode() {
        return this.code;
    }

    public DataBean getData() {
        return this.data;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Declared static, unlike the inner beans elsewhere, so a DataBean can be created without an
     * enclosing PayforCardResp.
     */
    public static class DataBean {
        /**
         * Both ets and ots are long and default to 0 when never set.
         */
        private long ets;
        private String name;
        private int number;
        private String orderNo;
        private long ots;
        private int packageid;
        private String unit;

        public DataBean(){

        }

        public long getEts() {
            return this.ets;
        }

        public String getName() {
            return this.name;
        }

        public int getNumber() {
            return this.number;
        }

        public String getOrderNo() {
            return this.orderNo;
        }

        public long getOts() {
            return this.ots;
        }

        public int getPackageid() {
            return this.packageid;
        }

        public String getUnit() {
            return this.unit;
        }

        public void setEts(long ets) {
            this.ets = ets;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOts(long ots) {
            this.ots = ots;
        }

        public void setPackageid(int packageid) {
            this.packageid = packageid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
