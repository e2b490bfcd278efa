/*
 * A nested reply holder: the top level carries code and desc, and data wraps the list of rel/href
 * pairs. Reaching a link means walking data, then bring, then each entry; any of these levels
 * stays null when it was never set.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

import java.util.List;

/**
 * 设备分享链接的应答：code 1000 为成功，data.bring 中 rel 为 "self" 的链接即分享内容。
 */
public class DeviceShareQRResp {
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

    /**
     * DataBean and BringBean are static nested classes, so a JSON mapper can create them without
     * an outer instance.
     */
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
            /**
             * href holds the link text itself; rel only labels which entry it is.
             */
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
}
