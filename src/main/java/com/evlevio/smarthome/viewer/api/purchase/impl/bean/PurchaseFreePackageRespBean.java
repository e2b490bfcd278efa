/*
 * Response holder for a free-package purchase: code and desc strings, a pay string, and a DataBean
 * with a name and two long values, ets and ots.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class PurchaseFreePackageRespBean {

    /**
     * code : 0
     * desc : Succeed
     * pay : beam
     * data : {"name":"免费服务-划享","ets":1522463999,"ots":1522377600}
     */

    private String code;
    private String desc;
    private String pay;
    /**
     * Null until set, so a call such as getData().getEts() throws a NullPointerException when no
     * data arrived.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    /**
     * Static nested class, so it can be created without an outer response. Its long, long and
     * String fields match the parameters of IPurchaseFreePackageCallback.onPurchaseSuccess.
     */
    public static class DataBean {
        /**
         * name : 免费服务-划享
         * ets : 1522463999
         * ots : 1522377600
         */

        private String name;
        /**
         * In the sample above, ets is 1522463999 and ots is 1522377600, so ets exceeds ots by
         * 86399. A fresh instance holds 0 for both.
         */
        private long ets;
        private long ots;

        public long getEts() {
            return ets;
        }

        public String getName() {
            return name;
        }

        public long getOts() {
            return ots;
        }

        public void setEts(long ets) {
            this.ets = ets;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOts(long ots) {
            this.ots = ots;
        }
    }
}
