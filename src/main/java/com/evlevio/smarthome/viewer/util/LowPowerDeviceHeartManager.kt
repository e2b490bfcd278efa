/*
 * Keeps one low-power device awake by running a repeating heartbeat coroutine on the IO
 * dispatcher. startDeviceHeart and resumeDeviceHeart record the device ID, interval and duration.
 * stopJob then cancels any running loop before startNewHeartbeat launches a new one. Each tick
 * calls executeHeartbeatRequest, which sends an awake request unless the device is already CANUSE,
 * and a network-info query otherwise. All state lives in fields of this singleton, guarded by a
 * lock on the object. awakeDevice separately retries wake-up through suspend wrappers
 * around the SDK callbacks, then starts the heartbeat on the main thread.
 */
package com.evlevio.smarthome.viewer.util

import android.os.SystemClock
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.callback.IAwakeResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.AppLogger

/**
 * 低功耗设备心跳管理器
 */
object LowPowerDeviceHeartManager {
    private const val TAG = "LowPowerHeart"
    /**
     * Default gap in milliseconds between ticks; startNewHeartbeat passes it to delay through
     * heartbeatInterval.
     */
    private const val DEFAULT_HEARTBEAT_INTERVAL = 3_000L

    /**
     * Handle of the running loop; stopJob cancels and clears it, and getHeartbeatStatus reads its
     * isActive.
     */
    private var heartJob: Job? = null
    /**
     * Each tick cancels the previous request before replacing it, so only the latest request is
     * held here.
     */
    private var netWorkTask: ITask? = null

    // 心跳开始时间、间隔与时长
    internal var heartbeatStartTime: Long = 0
    internal var heartbeatInterval: Long = DEFAULT_HEARTBEAT_INTERVAL
    /**
     * Zero means the loop never ends by itself; a positive value caps run time in milliseconds,
     * measured from heartbeatStartTime.
     */
    internal var heartbeatDuration: Long = 0

    /**
     * Counts ticks since the last start or resume; only getHeartbeatStatus reads it.
     */
    internal var heartbeatCount: Int = 0

    // 当前低功耗设备ID
    internal var currLowPowerDeviceId: String = ""

    /**
     * 注册设备心跳状态监听器
     * false：心跳和当前会话的业务互斥所以停止心跳
     */
    private var listener: OnDeviceHeartListener? = null
    /**
     * Only one listener is kept, so a later registration replaces the earlier one.
     */
    fun registerOnDeviceHeartStatus(listener: OnDeviceHeartListener) {
        this.listener = listener
    }

    /**
     * 执行心跳请求唤醒
     */
    internal fun executeHeartbeatRequest() {
        AppLogger.d("LowPowerHeart", "111Heartbeat finally stopJob:")
        netWorkTask?.cancelRequest()
        // If the device is not CANUSE an awake request is sent, otherwise a network-info query;
        // both callbacks ignore their results, so a tick only replaces netWorkTask.
        if (getDeviceState(currLowPowerDeviceId) != DeviceStatusEnum.CANUSE.intValue()) {
            netWorkTask =
                ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId)
                    .awakeDevice(
                        object : IAwakeResultCallback {
                            override fun onSuccess(deviceStatus: Int) {
                            }

                            override fun onError(errorCode: Int) {
                            }
                        }
                    )
        } else {
            netWorkTask =
                ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId)
                    .getCurNetworkInfo(object : ICurNetWorkCallback {
                        override fun onSuccess(t: NetworkBean?) {
                        }

                        override fun onError(errorCode: Int) {
                        }
                    })
        }
    }

    /**
     * 恢复唤醒并重新开始心跳
     */
    fun resumeDeviceHeart() {
        // Duration 0 makes the resumed loop run until it is stopped.
        resumeDeviceHeart(0, DEFAULT_HEARTBEAT_INTERVAL)
    }

    private suspend fun getDeviceStatus(deviceId: String): Int {
        // The status is read synchronously and resumed at once, so this never actually waits.
        return suspendCoroutine { continuation ->
            continuation.resume(
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus.intValue()
            )
        }
    }

    private suspend  fun getNetworkInfo(deviceId: String): NetworkBean? {
        return suspendCoroutine { continuation ->
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(object : ICurNetWorkCallback {
                override fun onSuccess(result: NetworkBean?) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: Int) {
                    // Errors resume with null, so callers see a missing result rather than an
                    // exception.
                    continuation.resume(null)
                }
            })
        }
    }

    private suspend fun performAwake(deviceId: String): AwakeResult {
        return suspendCoroutine { continuation ->
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).awakeDevice(object : IAwakeResultCallback {
                override fun onSuccess(deviceStatus: Int) {
                    continuation.resume(AwakeResult(deviceStatus, 0))
                }
                override fun onError(errorCode: Int) {
                    // Failure is reported as UNKNOWN plus the SDK code, while success uses error
                    // code 0, which awakeDevice relies on.
                    continuation.resume(AwakeResult(DeviceStatusEnum.UNKNOWN.intValue(), errorCode))
                }
            })
        }
    }

    /**
     * 恢复唤醒并重新开始心跳
     */
    @Synchronized
    fun resumeDeviceHeart(duration: Long = 0, interval: Long = DEFAULT_HEARTBEAT_INTERVAL) {
        AppLogger.e("LowPowerHeart", "Heartbeat resumeDeviceHeart duration:$duration,interval:$interval,canHeartExt:${listener?.canHeartExt()}")
        // Settings are written before the early returns, so they persist even when no loop starts.
        heartbeatInterval = interval
        heartbeatDuration = duration
        heartbeatCount = 0 // 重置心跳计数器

        // A false answer stops the heartbeat, as in startDeviceHeart.
        if (listener?.canHeartExt() == false) { // 播放过程中直接停止心跳
            stopJob()
            return
        }

        // 当前设备不存在
        if (currLowPowerDeviceId.isEmpty()) {
            stopJob()
            return
        }

        // The awake call is asynchronous; its success callback calls startNewHeartbeat again, in
        // addition to the loop started immediately below, and first stops the running loop so
        // only one remains.
        ZJViewerSdk.getInstance().newDeviceInstance(currLowPowerDeviceId)
            .awakeDevice(object : IAwakeResultCallback {
                override fun onSuccess(deviceStatus: Int) {
                    synchronized(LowPowerDeviceHeartManager) {
                        stopJob()
                        startNewHeartbeat()
                    }
                    AppLogger.d("LowPowerHeart", "Heartbeat awakeDevice success deviceStatus：$deviceStatus")
                }

                override fun onError(errorCode: Int) {
                    AppLogger.d("LowPowerHeart", "Heartbeat awakeDevice failed errorCode：$errorCode")
                }
            })

        stopJob()
        startNewHeartbeat()
    }

    /**
     * 启动设备心跳包
     * duration：0:不主动停止
     */
    fun startDeviceHeart(
        dId: String?,
        duration: Long = 0,
        interval: Long = DEFAULT_HEARTBEAT_INTERVAL
    ) {
        AppLogger.e("LowPowerHeart", "Heartbeat startDeviceHeart duration:$duration,interval:$interval,dId:$dId")
        // Locking on the object makes the ID and settings update atomic against the other
        // locked members.
        synchronized(this) {
            heartbeatInterval = interval
            heartbeatDuration = duration
            heartbeatCount = 0

            // 设置当前设备ID
            if (currLowPowerDeviceId != dId) {
                // A null ID is stored as an empty string, which resumeDeviceHeart treats as no
                // device.
                currLowPowerDeviceId = dId ?: ""
            }

            if (listener?.canHeartExt() == false) { // 心跳与当前业务互斥时停止心跳
                stopJob()
                return
            }

            // 检查当前是否在前台
            if (!ZJViewerSdkImpl.isForeground) {
                return
            }

            // 检查设备ID是否有效
            if (dId.isNullOrEmpty()) {
                return
            }

            stopJob()
            startNewHeartbeat()
        }
    }

    fun startDeviceHeart(dId: String?) {
        // Runs for 25000 ms at the 3000 ms default, giving ticks at 0, 3, … 24 s (9 requests)
        // before the check at 27 s breaks the loop.
        startDeviceHeart(dId, 25000L, DEFAULT_HEARTBEAT_INTERVAL)
    }

    /**
     * 开始新的心跳循环
     */
    private fun startNewHeartbeat() {
        // The start time is set before launch so the first duration check measures from here.
        heartbeatStartTime = SystemClock.elapsedRealtime()
        heartJob = CoroutineScope(Dispatchers.IO).launch {
            // The duration check runs before each request, and delay is cancellable, so stopJob
            // ends the loop at its next suspension.
            while (isActive) {
                // 设置了心跳时长且已超时则结束心跳
                if (heartbeatDuration > 0 &&
                    SystemClock.elapsedRealtime() - heartbeatStartTime > heartbeatDuration
                ) {
                    break
                }
                synchronized(LowPowerDeviceHeartManager) {
                    if (!isActive) return@launch
                    executeHeartbeatRequest()
                    heartbeatCount++
                }
                delay(heartbeatInterval)
            }
        }
    }

    /**
     * 停止心跳任务
     */
    @Synchronized
    private fun stopJob() {
        heartJob?.cancel()
        heartJob = null

        netWorkTask?.cancelRequest()
        netWorkTask = null

        // The start time is cleared only for bounded runs; an unbounded run keeps its old value.
        if (heartbeatDuration > 0) {
            heartbeatStartTime = 0
        }
    }

    /**
     * 暂停设备心跳
     */
    fun pauseDeviceHeart() {
        stopJob()
    }

    /**
     * 重置心跳开始时间
     */
    fun resetHeartbeatStartTime() {
        AppLogger.d("LowPowerHeart", "Heartbeat resetHeartbeatStartTime")
        // The loop rereads this field on every iteration, so resetting it gives a bounded
        // heartbeat a full duration from now.
        heartbeatStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * 停止设备心跳包
     */
    fun stopDeviceHeart() {
        stopJob()
        // Clearing the ID makes a later resumeDeviceHeart return without starting.
        currLowPowerDeviceId = ""
    }

    /**
     * Makes up to maxRetries awake attempts spaced retryDelay apart; with the defaults, 20 × 500
     * ms is about 10 s of waiting plus request time before onError.
     */
    fun awakeDevice(deviceId:String, isCheckCanUse:Boolean, maxRetries:Int = 20, retryDelay:Long = 500, isStartHeart:Boolean = false, callback: IAwakeResultCallback?) {
        CoroutineScope(Dispatchers.IO).launch {
            var deviceStatus = 0
            var lastErrorCode = 0
            for (attempt in 0 until maxRetries) {
                val result = performAwake(deviceId)
                deviceStatus = result.deviceStatus
                lastErrorCode = result.errorCode
                // 需要时确认设备已可用且能获取到网络信息
                val ready = !isCheckCanUse ||
                    (getDeviceStatus(deviceId) == DeviceStatusEnum.CANUSE.intValue() && getNetworkInfo(deviceId) != null)
                if (lastErrorCode == 0 && ready) {
                    // On success it switches to Main, starts a 25 s heartbeat at a 5 s interval,
                    // then reports the status.
                    withContext(Dispatchers.Main) {
                        startDeviceHeart(deviceId, 25000L, 5000L)
                        callback?.onSuccess(deviceStatus)
                    }
                    return@launch
                }
                delay(retryDelay)
            }
            withContext(Dispatchers.Main) {
                // Reports the last attempt's code, which is 0 when the awake succeeded but the
                // readiness check kept failing.
                callback?.onError(lastErrorCode)
            }
        }
    }

    fun getDeviceState(deviceId: String?): Int {
        // Reads the status synchronously from a fresh device instance; executeHeartbeatRequest
        // calls it on every tick.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus.intValue()
    }

    fun getHeartbeatStatus(): HeartbeatStatus {
        return HeartbeatStatus(
            deviceId = currLowPowerDeviceId,
            isRunning = heartJob?.isActive == true,
            startTime = heartbeatStartTime,
            duration = heartbeatDuration,
            interval = heartbeatInterval,
            executedCount = heartbeatCount
        )
    }

}
