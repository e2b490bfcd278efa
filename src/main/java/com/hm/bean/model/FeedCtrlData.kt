/*
 * The Param of a feed-now control request, holding its input.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName
import com.hm.bean.BaseRequestSetData

class FeedCtrlData(
    @SerializedName("Input") var input: FeedCtrlInputData = FeedCtrlInputData()
) : BaseRequestSetData() {
    override fun toString(): String {
        return "FeedCtrlData:{input:$input}"
    }
}
