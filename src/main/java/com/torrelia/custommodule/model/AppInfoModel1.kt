package com.torrelia.custommodule.model

import androidx.annotation.Keep

/**
 * The build's app information (the app_info.json asset): the company id and, per platform,
 * the app ids.
 */
@Keep
class AppInfoModel1 {
    var TORRELIA_COMPANYID: String? = null
    var android: Android? = null

    val torreLia_COMPANYID: String? get() = TORRELIA_COMPANYID
}
