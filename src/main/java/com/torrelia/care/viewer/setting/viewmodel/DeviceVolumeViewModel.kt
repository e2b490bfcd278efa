/*
 * Sends speaker and microphone volume changes to a device through the viewer SDK and publishes the
 * outcome as a VolumeSettingResult on LiveData. Each SDK call is wrapped in a suspending function
 * that waits until its callback resumes it with 0 on success or with the SDK error code. The
 * public setters launch in viewModelScope, so results are written on the main thread and pending
 * work stops when the view model is cleared. Screens observe volumeResult, and the setters can be
 * called in any order.
 */
package com.torrelia.care.viewer.setting.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BaseViewModel
import logging.AppLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 音量控制vm
 */
class DeviceVolumeViewModel(

) : BaseViewModel() {

    /**
     * Only the setters below write this, and observers see just the latest result.
     */
    private val _volumeResult = MutableLiveData<VolumeSettingResult>()

    /** 音量设置状态回调 */
    val volumeResult: LiveData<VolumeSettingResult> = _volumeResult

    private val _recordProResult = MutableLiveData<RecordProSettingResult>()

    val recordProResult: LiveData<RecordProSettingResult> = _recordProResult

    /**
     * 设置设备麦克风音量，返回错误码（0 表示成功）
     */
    private suspend fun setMicVolume(deviceId: String, volume: Int) = suspendCoroutine<Int> {
        AppLogger.log("DeviceVolume", "setMicVolume deviceId:$deviceId,volume:$volume",)
        // A new device instance is requested on every call, and the continuation goes to
        // MicVolumeCallback, so the coroutine resumes only when the SDK answers.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setDeviceVolume(volume, MicVolumeCallback(it))
    }

    private suspend fun setSpeakerVolume(deviceId: String, volume: Int) = suspendCoroutine<Int> {
        AppLogger.log("DeviceVolume", "setSpeakerVolume deviceId:$deviceId,volume:$volume",)
        // This follows the same pattern as the mic call but goes through setVolume, which drives
        // the speaker.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setVolume(volume, SpeakerVolumeCallback(it))
    }

    fun setMicVolumes(deviceId: String, micVolume: Int) {
        viewModelScope.launch {
            val micDeferred = async { setMicVolume(deviceId, micVolume) }
            try {
                val micCode = micDeferred.await()
                if (micCode != 0) {
                    _volumeResult.value = VolumeSettingResult.MicFailure(micCode, "")
                    return@launch
                }
                // 设置最终结果状态
                _volumeResult.value =  VolumeSettingResult.Success(micVolume, -1, "")

            } catch (ex: Exception) {
                // Reads an error code from the exception message when it parses as an integer and
                // falls back to -1 otherwise; for example, message "12" gives MicFailure(12).
                val micErrCode = micDeferred.getCompletionExceptionOrNull()?.message?.toIntOrNull() ?: -1
                _volumeResult.value = VolumeSettingResult.MicFailure(micErrCode, "")
            }

        }
    }

    fun setSpeakerVolumes(deviceId: String, speakerVolume: Int) {
        viewModelScope.launch {
            val speakerDeferred = async { setSpeakerVolume(deviceId, speakerVolume) }
            try {
                // The mic slot of the Success posted next is -1 because only the speaker volume
                // changes here.
                val speakerCode = speakerDeferred.await()
                if (speakerCode != 0) {
                    _volumeResult.value = VolumeSettingResult.SpeakerFailure(speakerCode, "")
                    return@launch
                }
                // 设置最终结果状态
                _volumeResult.value =  VolumeSettingResult.Success(-1,  speakerVolume, "")

            } catch (ex: Exception) {
                val speakerErrCode = speakerDeferred.getCompletionExceptionOrNull()?.message?.toIntOrNull() ?: -1
                _volumeResult.value = VolumeSettingResult.SpeakerFailure(speakerErrCode, "")
            }

        }
    }

    fun setVolumes(deviceId: String, speakerVolume: Int, micVolume: Int) {
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run at the same time.
            val speakerDeferred = async { setSpeakerVolume(deviceId, speakerVolume) }
            val micDeferred = async { setMicVolume(deviceId, micVolume) }

            // Both codes are collected before a result is chosen; for example, speaker 0 with mic
            // 5 gives MicFailure(5), and two nonzero codes give BothFailure.
            val speakerErrCode = speakerDeferred.await()
            val micErrCode = micDeferred.await()

            // 判断两个任务的执行结果
            if (speakerErrCode == 0 && micErrCode == 0) {
                _volumeResult.value =  VolumeSettingResult.Success(micVolume, speakerVolume, "")
            } else if (speakerErrCode != 0 && micErrCode != 0) {
                _volumeResult.value =  VolumeSettingResult.BothFailure(speakerErrCode, micErrCode, "")
            } else if (speakerErrCode != 0) {
                _volumeResult.value = VolumeSettingResult.SpeakerFailure(speakerErrCode, "")
            } else {
                _volumeResult.value = VolumeSettingResult.MicFailure(micErrCode, "")
            }

        }
    }

    /**
     * 麦克风音量控制回调
     */
    class MicVolumeCallback(val continuation: Continuation<Int>) : IResultCallback {
        override fun onSuccess() {
            // Success is reported as 0, so callers read any nonzero value as an SDK error code.
            continuation.resume(0)
        }

        override fun onError(errorCode: Int) {
            // The error code becomes the suspended call's return value rather than an exception.
            continuation.resume(errorCode)
        }

    }

    /**
     * 喇叭音量控制回调
     */
    class SpeakerVolumeCallback(val continuation: Continuation<Int>) : IResultCallback {
        override fun onSuccess() {
            // This uses the same mapping as MicVolumeCallback, kept separate for the speaker
            // request.
            continuation.resume(0)
        }

        override fun onError(errorCode: Int) {
            continuation.resume(errorCode)
        }

    }

}
