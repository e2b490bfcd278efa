package com.torrelia.care.network.bean;

/**
 * Confirms a login by scanned code for the signed-in user: the code's URL is the request URL.
 */
public class QRLoginReq {

    private String uid;
    private String utoken;

    public QRLoginReq(String uid, String utoken) {
        this.uid = uid;
        this.utoken = utoken;
    }

    public String getUid() {
        return uid;
    }

    public String getUtoken() {
        return utoken;
    }
}
