/*
 * Gson fills the code, the message and a data object that holds the package list. The getters
 * return the raw fields, so any of them is null when the reply leaves it out.
 */
package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

import java.util.List;

/** Reply to a cloud package query: code "1000" is success, data.list the packages. */
@Keep
public class AddComPackageResp {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    @Keep
    public static class DataBean {
        private List<PayInfoBean> list;

        public List<PayInfoBean> getList() {
            return list;
        }

        /**
         * Prints the list through the toString of each PayInfoBean.
         */
        @Override
        public String toString() {
            return "DataBean{list=" + list + '}';
        }
    }
}
