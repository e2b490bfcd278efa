/*
 * Mutable holder pairing a gid with a utoken. Both stay null until set, and nothing checks that
 * the two belong together.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

public class ChangeOwnerReq {
    private String gid;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
