package com.torrelia.care.network.bean;

/**
 * Asks to add user uid to the group of a shared device; the share link is the request URL.
 */
public class ShareToGroupReq {

    private String uid;

    public ShareToGroupReq(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
