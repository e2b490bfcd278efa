/*
 * Wraps feeding settings under the Buss JSON key as a BussModuleData; toString appends them after
 * the parent's text.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName
import com.hm.bean.BussModuleData

/**
 * 喂食定时的单独模块数据
 */
data class FeedTimeModuleData(
    @SerializedName("Buss")
    val buss: FeedTimeBussData = FeedTimeBussData()
) : BussModuleData() {

    override fun toString(): String {
        return super.toString() + ",FeedTimeModuleData:{" + buss + "}"
    }

}
