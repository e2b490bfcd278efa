/*
 * Advertisement response: a numeric code, a DataBean payload and a description.
 */
package com.torrelia.framwork.network.model

data class AdvertisingResp(
    var code: Int,
    var `data`: DataBean,
    var desc: String
)
