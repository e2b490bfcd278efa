/*
 * The rate-the-app prompt setting: how often it has been shown, and the pages for a good and for
 * a low rating.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AppGradeBean(
    @SerializedName("ShowCount") var showCount: Int = 0,
    @SerializedName("SuperiorUrl") var superiorUrl: String? = null,
    @SerializedName("LowUrl") var lowUrl: String? = null
)
