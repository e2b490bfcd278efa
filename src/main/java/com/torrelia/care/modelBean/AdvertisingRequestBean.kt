/*
 * Holds the app, locale, ad type and size fields of an ad request, all as strings; @Keep keeps it
 * from being renamed or removed by shrinking.
 */
package com.torrelia.care.modelBean

import androidx.annotation.Keep

@Keep
data class AdvertisingRequestBean(
    var appid: String, var companyid: String, var appver: String, var countryCode: String,
    var adtype: String, var platform: String, var lang: String, var width: String, var height: String,
)
