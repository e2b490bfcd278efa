/*
 * The scene of an ad request made for one device, sent as JSON: the device id and its cid.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

@Keep
data class SceneParam(var did: String = "", var cid: String = "")
