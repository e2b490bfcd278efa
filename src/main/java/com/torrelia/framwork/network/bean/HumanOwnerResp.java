package com.torrelia.framwork.network.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/** Reply with a group's links: code "1000" is success, each entry a relation and its https link. */
@Keep
public class HumanOwnerResp {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code == null ? "" : code;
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
