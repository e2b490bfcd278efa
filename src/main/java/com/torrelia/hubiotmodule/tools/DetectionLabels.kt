/*
 * Turns a detection type code into a label from the app's string resources, read through
 * BaseApplication.getInstance().
 */
package com.torrelia.hubiotmodule.tools

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.hubiotmodule.R

object DetectionLabels {
    @JvmStatic
    fun getDetectionName(typeValue: Int): CharSequence {
        // Only three codes have labels; any other value returns an empty string, never null.
        return when (typeValue) {
            EventTypeID.HUMAN_DETECT -> BaseApplication.getInstance()
                .getString(R.string.humanoid_detection)

            EventTypeID.MOTION_EVENT_CAR -> BaseApplication.getInstance()
                .getString(R.string.vehicle_detection)

            EventTypeID.PET_IDENTIFICATION -> BaseApplication.getInstance()
                .getString(R.string.pet_detection)

            else -> {
                ""
            }
        }
    }
}
