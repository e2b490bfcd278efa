/*
 * The input of a feed-now control: how many portions to give.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName

data class FeedCtrlInputData(
    @SerializedName("Count") var count: Int = 0
)
