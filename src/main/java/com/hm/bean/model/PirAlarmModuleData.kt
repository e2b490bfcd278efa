/*
 * Wraps PirAlarmBussData under the Buss JSON key as a BussModuleData; toString appends it after
 * the parent's text.
 */
package com.hm.bean.model

import com.google.gson.annotations.SerializedName
import com.hm.bean.BussModuleData

/**
 * 感应报警的单独模块数据
 */
data class PirAlarmModuleData(
    @SerializedName("Buss")
    val buss: PirAlarmBussData = PirAlarmBussData()
) : BussModuleData() {

    override fun toString(): String {
        return super.toString() + ",FeedTimeModuleData:{" + buss + "}"
    }

}
