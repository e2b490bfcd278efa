package com.torrelia.care.network.bean;

/**
 * Answer to a login by scanned code: error is empty when the login was confirmed.
 */
public class QRLoginResp {

    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
