/*
 * Wakes a sleeping device that has the remote-wake ability, then can poll its status until it
 * reports CANUSE. awakeDevice reads the status and ability, sends the wake request and, on
 * success, hands off to checkDeviceCanUse, which runs a repeating coroutine timer against a
 * countdown. The pending wake task and polling job are kept in fields so release can stop both.
 */
package com.evlevio.smarthome.viewer.util

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DeviceLowPowerAwakeHelper (val deviceId: String){
    private var waitCanUseJob: Job? = null
    private var awakeDeviceTask: ITask? = null
    /**
     * Remaining polling attempts; reset to 500 on each wait so every wake gets a full budget.
     */
    private var lowPowerCount = 500

    private fun checkDeviceCanUse(callback: IResultCallback) {
        lowPowerCount = 500
        // 唤醒成功后定时检测，最多检测500次，直到设备可用为止
        waitCanUseJob?.cancel()
        // The previous job is cancelled just above, so only one timer decrements the counter at a
        // time.
        val timerScope = CoroutineScope(Dispatchers.Default)
        waitCanUseJob = timerScope.startTimer(20) {
            if(lowPowerCount > 0){
                lowPowerCount--
                val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                // The status is read again on every tick until it reports CANUSE.
                if(device.currDeviceStatus == DeviceStatusEnum.CANUSE){
                    // 状态正常，可以使用
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onSuccess()
                    }
                    // Stops polling once success has been posted to the main thread.
                    timerScope.cancel()
                }
            }else{
                // All 500 ticks were used without reaching CANUSE, so the caller gets TIME_OUT on
                // the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    callback.onError(ErrorEnum.TIME_OUT.intValue())
                }
                timerScope.cancel()
            }
        }

    }

    /**
     * 唤醒设备
     * @param waitCanUse 是否在唤醒成功后等到设备可用
     */
    fun awakeDevice(waitCanUse: Boolean = true, callback: IResultCallback) {
        // 先获取当前设备状态
        val deviceState = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
        ZJLog.d("lowPowerConsumption", "deviceState = $deviceState")


        // 判断是否支持唤醒
        var awakeAbility = AwakeAbilityEnum.NOT_SUPPORT
        // With an empty deviceId the ability stays NOT_SUPPORT, which leads to immediate success
        // below.
        if (!TextUtils.isEmpty(deviceId)) {
            awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.awakeAbility
        }

        // 设备有远程唤醒能力且处于智能休眠状态
        if ((awakeAbility.intValue() and AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue() && deviceState == DeviceStatusEnum.SLEEP) {
            // 向设备发送唤醒消息
            awakeDeviceTask = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(object : IResultCallback{
                override fun onError(errorCode: Int) {
                    callback.onError(errorCode)
                }
                override fun onSuccess() {
                    // 设备唤醒成功,根据参数判断是否需要等待设备可用
                    if (waitCanUse) {
                        // Success is held back until polling sees CANUSE or runs out of ticks.
                        checkDeviceCanUse(callback)
                    } else {
                        callback.onSuccess()
                    }
                }
            })
        } else {
            // Devices that are not in SLEEP, or that lack the REMOTE_AWAKE bit, are treated as
            // already usable.
            callback.onSuccess()
        }

    }

    /**
     * Cancels any pending wake request and stops the polling timer; either field may still be null
     * if that step never started.
     */
    fun release() {
        awakeDeviceTask?.cancelRequest()
        waitCanUseJob?.cancel()
    }
}

/*
 * Launches an async job in the receiver scope that waits, then runs the action once or repeatedly
 * until the returned Deferred is cancelled.
 */
fun CoroutineScope.startTimer(
    repeatMillis: Long,
    action: () -> kotlin.Unit
) = startTimer(0, repeatMillis, action = action)

fun CoroutineScope.startTimer(
    delayMillis: Long,
    repeatMillis: Long,
    action: () -> kotlin.Unit
) = async {
    delay(delayMillis)
    if (!isActive) {
        return@async
    }
    // A non-positive interval runs the action only once
    if (repeatMillis <= 0L) {
        action()
        return@async
    }
    // The action runs before each wait, so a delay of 0 and a repeat of 1000 fire at roughly 0,
    // 1000 and 2000 ms until cancellation.
    while (isActive) {
        action()
        delay(repeatMillis)
    }
}
