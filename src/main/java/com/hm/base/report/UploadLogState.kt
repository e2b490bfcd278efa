/*
 * There are four states: Idle carries nothing, Uploading and Success carry a flag, and Error
 * carries a message.
 */
package com.hm.base.report

/** Where a log upload stands. */
sealed class UploadLogState {
    object Idle : UploadLogState()
    data class Uploading(val uploading: Boolean) : UploadLogState()
    data class Success(val success: Boolean) : UploadLogState()
    data class Error(val message: String) : UploadLogState()
}
