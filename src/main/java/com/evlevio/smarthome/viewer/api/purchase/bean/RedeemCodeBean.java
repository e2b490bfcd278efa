/*
 * Models a redeem-code reply as a status code, a description and a nested DataBean that holds the
 * redeemed package's details. The getters and setters only store and return values.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

public class RedeemCodeBean {

    private int code;
    /**
     * Stays null until setData is called, so callers should check it before reading the nested
     * fields.
     */
    private DataBean data;
    private String desc;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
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
     * Static nested class, so it can be created without an outer RedeemCodeBean instance.
     */
    public static class DataBean {

        /**
         * ets and ots are held as long values, unlike number and packageid, which are ints.
         */
        private long ets;
        private String name;
        private int number;
        private long ots;
        private int packageid;
        private String unit;

        public long getEts() {
            return ets;
        }

        public int getNumber() {
            return number;
        }

        public long getOts() {
            return ots;
        }

        public int getPackageid() {
            return packageid;
        }

        public String getUnit() {
            return unit;
        }

        public void setEts(long ets) {
            this.ets = ets;
        }

        public void setNumber(int number) {
            this.number = number;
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
