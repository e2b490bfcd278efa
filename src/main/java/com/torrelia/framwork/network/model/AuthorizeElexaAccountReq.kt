package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Asks the server to authorize an Alexa link for the user of accessToken. */
@Keep
data class AuthorizeElexaAccountReq(val redirectUri: String, val state: String, val accessToken: String)
