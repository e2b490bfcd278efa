package com.torrelia.custommodule.model

import androidx.annotation.Keep

/** The Android app ids: domestic builds and Google Play (foreign) builds. */
@Keep
class Android {
    var domestic: AppIdBean? = null
    var foreign: AppIdBean? = null

    @Keep
    class AppIdBean {
        var TORRELIA_APPID: String? = null

        val torreLia_APPID: String? get() = TORRELIA_APPID
    }
}
