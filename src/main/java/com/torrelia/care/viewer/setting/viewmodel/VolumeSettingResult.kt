package com.torrelia.care.viewer.setting.viewmodel

/**
 * Outcome of setting a device's microphone and/or speaker volume. A volume of -1 in Success means
 * that side was not set.
 */
sealed class VolumeSettingResult {
    data class Success(val micVolume: Int, val speakerVolume: Int, val message: String) : VolumeSettingResult()

    data class MicFailure(val errorCode: Int, val message: String) : VolumeSettingResult()

    data class SpeakerFailure(val errorCode: Int, val message: String) : VolumeSettingResult()

    data class BothFailure(val speakerErrorCode: Int, val micErrorCode: Int, val message: String) : VolumeSettingResult()
}
