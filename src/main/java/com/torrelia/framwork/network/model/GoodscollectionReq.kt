package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Query of the uses for device names: country ("CN" or "EN"), user and language. */
@Keep
data class GoodscollectionReq(val country: String?, val userId: String?, val language: String?)
