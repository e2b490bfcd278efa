/*
 * Pairs a server host with its domain as two independent mutable strings that start null. toString
 * prints both in quotes, so an empty value is still visible.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * 服务器主机与域名配置（由 native 的 GetDomainAddr 返回）。
 */
public class HmHostConfig {
    private String host;
    private String domain;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "HmHostConfig{host='" + host + "', domain='" + domain + "'}";
    }
}
