/*
 * A request body of three string fields that are set one by one; nothing here checks them, so any
 * field left unset stays null.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * 创建设备转移（更换主人）二维码的请求：原设备组、设备与当前用户令牌。
 */
public class OwnerChangeQRReq {
    private String gid;
    private String did;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
