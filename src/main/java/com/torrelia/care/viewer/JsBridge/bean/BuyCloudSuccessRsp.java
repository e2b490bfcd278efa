package com.torrelia.care.viewer.JsBridge.bean;

/**
 * Answer to the page after a cloud service purchase: the result code, and the app id and language
 * the page needs to show the order.
 */
public class BuyCloudSuccessRsp {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int client_app_id;
        private int language;

        public int getClient_app_id() {
            return client_app_id;
        }

        public void setClient_app_id(int client_app_id) {
            this.client_app_id = client_app_id;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }
    }
}
