/*
 * Carries what a client needs to reach one media stream: an access token, the resource id of the
 * stream, a media server address and port, and encryption settings made of an enctype value with
 * two key strings. It is a plain Serializable holder, and values are stored and returned unchanged
 * with no checks.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.io.Serializable;

public class MulMediaBean implements Serializable {

    private String         accessToken;// 接入凭证
    private String         encKey;     // 加密因子K
    private String         encLv;      // 加密因子IV
    private int            enctype;    // 是否加密
    private String         mediaIp;    // IP地址
    /**
     * Held as a Java short, so only -32768 to 32767 fit, and the getter returns it unchanged.
     */
    private short          port;       // 端口号
    private String         resourceId; // 码流id

    public String getAccessToken() {
        return accessToken;
    }

    public String getEncKey() {
        return encKey;
    }

    public String getEncLv() {
        return encLv;
    }

    public int getEnctype() {
        return enctype;
    }

    public String getMediaIp() {
        return mediaIp;
    }

    public short getPort() {
        return port;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEncKey(String encKey) {
        this.encKey = encKey;
    }

    public void setEncLv(String encLv) {
        this.encLv = encLv;
    }

    public void setEnctype(int enctype) {
        this.enctype = enctype;
    }

    public void setMediaIp(String mediaIp) {
        this.mediaIp = mediaIp;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
