/*
 * Holds the two preset lists the settings activity fills, reorders against and clears on destroy.
 */
package com.torrelia.care.viewer.main.cruise

import com.torrelia.framwork.base.BaseViewModel
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel

class CruisePresetSettingViewModel:BaseViewModel() {
    val selectedPresets = mutableListOf<PresetModel>()
    val availablePresets = mutableListOf<PresetModel>()
}
