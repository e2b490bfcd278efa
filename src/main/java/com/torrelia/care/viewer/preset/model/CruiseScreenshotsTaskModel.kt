package com.torrelia.care.viewer.preset.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

/**
 * Cruise task "snapshots": at each preset the camera takes snapCnt pictures, interval seconds
 * apart; picType names the kind of picture, empty for the default.
 */
@Keep
data class CruiseScreenshotsTaskModel(
    @SerializedName("PicType") var picType: String = "",
    @SerializedName("Interval") var interval: Int = 0,
    @SerializedName("SnapCnt") var snapCnt: Int = 0
) : BaseCruiseTaskModel()
