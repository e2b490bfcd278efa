package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Body of the Alexa link call: the user's access token and the code Alexa returned. */
@Keep
data class AccountLinkAlexaReq(val BODY: BODYBean) {
    @Keep
    data class BODYBean(val accessToken: String, val code: String)
}
