package com.torrelia.care.viewer.preset.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

/**
 * Cruise task "stay": how long the camera dwells at each preset, in seconds, as the device's
 * JSON {"DWell":10}.
 */
@Keep
data class CruiseGarrisonTaskModel(
    @SerializedName("DWell") var dWell: Int = 0
) : BaseCruiseTaskModel()
