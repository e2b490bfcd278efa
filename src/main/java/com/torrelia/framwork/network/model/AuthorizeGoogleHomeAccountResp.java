/*
 * Gson fills the code and the data; a missing code stays 0. When data is absent, getData returns a
 * fresh empty DataBean whose code is null.
 */
package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

/** Reply to the Google Home authorization: the authorization code. */
@Keep
public class AuthorizeGoogleHomeAccountResp {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    @Keep
    public static class DataBean {
        private String authorizationCode;

        public String getAuthorizationCode() {
            return authorizationCode;
        }
    }
}
