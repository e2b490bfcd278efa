package com.torrelia.care.network.bean;

import java.util.List;

/**
 * Answer to a share-link request: code 1000 on success, and in data.bring the links made, each
 * with its relation ("self" for the link itself), href and, where there is one, the https form.
 */
public class GenerateUrlResp {

    private int code;
    private String desc;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BringBean> bring;

        public List<BringBean> getBring() {
            return bring;
        }

        public void setBring(List<BringBean> bring) {
            this.bring = bring;
        }

        public static class BringBean {

            private String rel;
            private String href;
            private String https;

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

            public String getHttps() {
                return https;
            }

            public void setHttps(String https) {
                this.https = https;
            }
        }
    }
}
