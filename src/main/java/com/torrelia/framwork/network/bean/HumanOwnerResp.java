package com.torrelia.framwork.network.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** Reply with a group's links: code "1000" is success (else desc tells why), each entry a relation and its https link. */
@Keep
public class HumanOwnerResp {
    private String code;
    private String desc;
    private List<DataBean> data;

    public String getCode() {
        return code == null ? "" : code;
    }

    /** The server's description of the code, shown with a failure. */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public List<DataBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    @Keep
    public static class DataBean {
        private String rel;
        private String https;

        public String getRel() {
            return rel;
        }

        public String getHttps() {
            return https;
        }
    }
}
