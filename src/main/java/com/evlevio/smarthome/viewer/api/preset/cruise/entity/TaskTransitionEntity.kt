/*
 * Turns a cruise task's JSON parameter into a typed task model, choosing the model class from the
 * AI IoT type.
 */
package com.evlevio.smarthome.viewer.api.preset.cruise.entity

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel
import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

@Keep
object TaskTransitionEntity {

    /**
     * Returns null for any type other than garrison or capture. Malformed JSON makes Gson throw
     * instead of returning null.
     */
    fun getCruiseTask(aiIotId: AIIoTTypeEnum, param: String): BaseCruiseTaskModel? {
        var taskModel: BaseCruiseTaskModel? = null
        // A new Gson instance is built on every call.
        val gson = Gson()
        when (aiIotId) {
            AIIoTTypeEnum.PTZ_CRUISE_GARRISON -> taskModel = gson.fromJson(param, CruiseGarrisonTaskModel::class.java)
            AIIoTTypeEnum.PTZ_CRUISE_CAPTURE -> taskModel = gson.fromJson(param, CruiseScreenshotsTaskModel::class.java)
            else -> {}
        }
        return taskModel
    }

}
