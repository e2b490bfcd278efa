package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

/** Reply to the Alexa authorization: the URL that takes the user back to the Alexa app. */
@Keep
public class AuthorizeElexaAccountResp {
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
        private String alexaAppRedirectUrl;

        public String getAlexaAppRedirectUrl() {
            return alexaAppRedirectUrl;
        }
    }
}
