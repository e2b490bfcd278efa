package com.torrelia.care.viewer.setting.pir

import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange

/**
 * What the PIR detection list reports to its host. Values are the new state chosen by the user;
 * click methods pass the row position (or the clicked view id) and leave the navigation to the host.
 */
interface PIRDetectListener {
    fun openDetectArea(viewId: Int)

    fun openDetectDuration(viewId: Int)

    fun setDetectEnabled(isChecked: Boolean)

    fun setSensitivity(sensitivity: SensitivityFiveRange)

    fun setDetectItemEnabled(type: Int, isChecked: Boolean)

    fun onPirSwitchChanged(isChecked: Boolean)

    fun setSoundAlarmEnabled(isChecked: Boolean)

    fun onItemClick(position: Int)

    fun setDetectDuration(duration: Int)
}
