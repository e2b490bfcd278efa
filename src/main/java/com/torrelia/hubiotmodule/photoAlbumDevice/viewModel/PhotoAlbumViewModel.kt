/*
 * Runs a device version lookup and a device removal through DeviceManager, and reports each as a
 * Result in its own StateFlow. Each call launches in viewModelScope, sets its flow to Loading and
 * then hands DeviceManager a callback. The callback, not the coroutine, later writes Success or
 * Error, so the outcome arrives whenever DeviceManager invokes it. Observers collect infoResult
 * and removeDevResult and branch on the Result subtype.
 */
package com.torrelia.hubiotmodule.photoAlbumDevice.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.manager.DeviceManager

import callback.UpdateStatusCallback
import com.torrelia.hubiotmodule.photoAlbumDevice.model.DeviceOtaVertionInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PhotoAlbumViewModel : ViewModel(){

    // Sealed class，用于表示设备操作结果的 UI 状态
    sealed class Result {
        object Loading : Result()
        data class Success<T>(val info: T?) : Result()
        data class Error(val message: String) : Result()
    }
    /**
     * Both flows start at Loading, so a collector sees Loading before any request is made, and
     * each StateFlow keeps only its latest value.
     */
    private val mutableInfoResult = MutableStateFlow<Result>(Result.Loading)
    private val mutableRemoveResult = MutableStateFlow<Result>(Result.Loading)

    val infoResult: StateFlow<Result> = mutableInfoResult
    val removeDevResult:StateFlow<Result> = mutableRemoveResult


    fun getDeviceVersionInfo(deviceId: String){
        viewModelScope.launch {
            mutableInfoResult.value = Result.Loading
            DeviceManager.getInstance().checkFirmwareUpdate(deviceId, object: UpdateStatusCallback() {
                override fun onInfo(hasNewVersion: Boolean, updateMode: Int, force: Boolean) {
                    val info = DeviceOtaVertionInfo().apply {
                        this.hasNewVersion = hasNewVersion
                        this.updateMode = UpdateModeEnum.valueOfInt(updateMode)
                        this.force = force
                    }
                    mutableInfoResult.value = Result.Success(info)
                }
                override fun onError(errorCode: Int) {
                    // Errors carry only the numeric code as text: for example, code 12 gives the
                    // message "12".
                    mutableInfoResult.value = Result.Error(errorCode.toString())
                }

            })
        }
    }

    fun removeDevice(groupId:String,deviceId:String){
        viewModelScope.launch {
            mutableRemoveResult.value = Result.Loading
            DeviceManager.getInstance().removeDeviceFromGroup(groupId,deviceId,object :IResultCallback{
                override fun onError(errorCode: Int) {
                    mutableRemoveResult.value = Result.Error(errorCode.toString())
                }

                override fun onSuccess() {
                    // Removal yields no data, so Success carries null here, and observers should
                    // test the Result type rather than info.
                    mutableRemoveResult.value = Result.Success(null)
                }

            })
        }
    }

}
