package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

/** Query of a user's points: a sequence id and, in BODY, the user id. */
@Keep
public class UserPointsQueryReq {
    private String SEQID;
    private Body BODY;

    public void setSEQID(String SEQID) {
        this.SEQID = SEQID;
    }

    public void setBODY(Body BODY) {
        this.BODY = BODY;
    }

    @Keep
    public class Body {
        private String Uid;

        public void setUid(String uid) {
            this.Uid = uid;
        }
    }
}
