package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Asks the server for a Google Home authorization code for the user of accessToken. */
@Keep
data class AuthorizeGoogleHomeAccountReq(val appId: String, val accessToken: String)
