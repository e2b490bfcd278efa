package com.torrelia.framwork.network.model;

import androidx.annotation.Keep;

/** Reply to a points query: the user's points in BODY. */
@Keep
public class UserPointsQueryResp {
    private BODY BODY;

    public BODY getBODY() {
        return BODY;
    }
}
