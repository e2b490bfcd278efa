package com.torrelia.care.network.bean;

/**
 * Asks to take over the ownership of the device group gid, for the user of utoken.
 */
public class HumanOwnerChangeReq {

    private String gid;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
