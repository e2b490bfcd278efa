package com.torrelia.framwork.network.bean;

import androidx.annotation.Keep;

/** Asks for the links of a device group: group id, device id and the user's token. */
@Keep
public class HumanOwnerReq {
    private String gid;
    private String did;
    private String utoken;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
