package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

/**
 * Reply of the account-linking calls (Alexa, Google Home): a result (RESULT, or CODE "0" for success) and, in BODY, the
 * link status ("1" linked).
 */
@Keep
public class NetWrokRequestResp {
    private int RESULT;
    public String CODE;
    private BodyBean BODY;

    public int getRESULT() {
        return RESULT;
    }

    public void setRESULT(int RESULT) {
        this.RESULT = RESULT;
    }

    public BodyBean getBODY() {
        return BODY;
    }

    public void setBODY(BodyBean BODY) {
        this.BODY = BODY;
    }

    @Keep
    public static class BodyBean {
        private String linkStatus;

        public String getLinkStatus() {
            return linkStatus;
        }

        public void setLinkStatus(String linkStatus) {
            this.linkStatus = linkStatus;
        }
    }
}
