package com.torrelia.hubiotmodule.camera_device.viewModel

import com.evlevio.smarthome.viewer.bean.buss.DetectArea

/**
 * Results the area setting view model reports to its screen.
 */
sealed class AreaSettingEvent {
    data class SaveSuccess(val deviceId: String?) : AreaSettingEvent()
    data class SaveFailed(val deviceId: String?) : AreaSettingEvent()
}

/**
 * Requests the area setting screen sends to its view model.
 */
sealed class AreaSettingAction {
    data class SaveAreaList(val deviceId: String?, val bussFunction: MutableList<DetectArea>, val cmaId: String) :
        AreaSettingAction()
}
