package com.torrelia.care.viewer.setting.viewmodel

/** Outcome of saving a device's professional recording setting. */
sealed class RecordProSettingResult {
    object Success : RecordProSettingResult()

    data class Failure(val errorCode: Int) : RecordProSettingResult()
}
