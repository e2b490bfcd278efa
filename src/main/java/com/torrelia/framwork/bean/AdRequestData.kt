package com.torrelia.framwork.bean

/**
 * Body of the ad-list request for a scene: who asks (user, app, phone, language, country, platform),
 * the ad slot codes wanted, and the scene with its parameters as JSON (for a live screen, the
 * device id and cid).
 */
data class AdRequestData(
    var uid: String = "",
    var appver: String = "",
    var phoneid: String = "",
    var appid: String = "",
    var lang: String = "",
    var width: String = "",
    var height: String = "",
    var platform: String = "",
    var countryCode: String = "",
    var adcode: String = "",
    var sceneType: Int = 0,
    var sceneParam: String = "",
)
