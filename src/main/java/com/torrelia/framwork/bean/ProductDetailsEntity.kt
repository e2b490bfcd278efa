/*
 * Serializable holder of an item's id, code, link, description and type, plus three keys that
 * default to fixed strings.
 */
package com.torrelia.framwork.bean

import java.io.Serializable

data class ProductDetailsEntity(
    var itemid: String = "",
    var code: String = "",
    var taokeAppkey: String = "TAOKE_APPKEY_PLACEHOLDER",
    var pid: String = "TAOKE_PID_PLACEHOLDER",
    var adzoneid: String = "ADZONE_ID_PLACEHOLDER",
    var type: Int = 0,
    var url: String = "",
    var desc: String = ""
) : Serializable
