/*
 * Carries the configuration address of one image ad notice as a single mutable string, which is
 * null until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 图片广告通知，url 为广告配置地址。
 */
public class AdNoticeBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "AdNoticeBean{url='" + url + "'}";
    }
}
