package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Body of the link-status, bind and unbind calls: the user's access token in BODY. */
@Keep
data class AccountBindingReq(val BODY: BODYBean) {
    @Keep
    data class BODYBean(val accessToken: String)
}
