/*
 * Keeps one shared registry of the IoT sub-devices behind each gateway and keeps their status
 * current. loadIotDevices rebuilds one gateway's list from the SDK hub info. It reuses beans from
 * the previous list through pendingMap, derives runningStatus from persisted alarm flags, and then
 * starts polling. The poller calls fetchIoTStatus for each gateway every three seconds; each
 * report updates ioTMap, stores door-switch alarm flags and calls onChanged on the pages
 * registered with addPage. The running flag makes startAllDacStatus launch one loop until
 * loadIotDevices finds ioTMap empty and resets it.
 */
package com.torrelia.framwork.manager

import android.text.TextUtils

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.IoTStatusType
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.utiles.EasySP

import callback.ImageHeightCallback
import holder.TypedValue2

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmStatic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.cancel

/**
 * The constructor is only reachable through instance, so every caller shares the same ioTMap,
 * pendingMap and page callbacks.
 */
class GatewayIotManager private constructor() {
    /**
     * startAllDacStatus sets this false before launching the loop, and loadIotDevices sets it back
     * to true when ioTMap is empty; the loop checks it after each delay to decide whether to exit.
     */
    private var running = true               // true while no polling is active
    /**
     * Holds the Default-dispatcher scope of the polling loop; loadIotDevices cancels it and sets
     * it to null when no gateways remain.
     */
    private var scope: CoroutineScope? = null
    private var callback: ImageHeightCallback? = null
    /**
     * Keyed by page name, so adding under a name that is already present replaces that page's
     * callback.
     */
    private var pageCallbacks: HashMap<String, ImageHeightCallback> = hashMapOf()
    private val ioTMap = LinkedHashMap<String, ArrayList<GatewayDeviceBean>>()     // current IoT devices per gateway
    /**
     * Holds, per gateway, the beans from before a reload so loadIotDevices can reuse them; it is
     * emptied at the end of every reload.
     */
    private val pendingMap = LinkedHashMap<String, ArrayList<GatewayDeviceBean>>()

    companion object {
        @JvmStatic
        val instance: GatewayIotManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            GatewayIotManager()
        }
    }

    init {
        // event type 1034 asks the pages to refresh
        Bus.observe<TypedValue2<*>>()
            .subscribe {
                if (it.type == 1034) {
                    notifyPages()
                }
            }.registerInBus(this)
    }

    /**
     * Returns DeviceManager's gateway list directly, with no filtering or copying here.
     */
    fun getGatewayDeviceList(): List<Device> = DeviceManager.getInstance().gatewayDevices

    /**
     * Builds a fresh GatewayDeviceBean for the first gateway whose deviceId equals the argument,
     * or returns null when none match; deviceStatus is true unless DeviceManager reports the
     * gateway as OFFLINE.
     */
    fun getGatewayDevice(deviceId: String?): GatewayDeviceBean? {
        val gatewayDeviceList = DeviceManager.getInstance().gatewayDevices
        for (it in gatewayDeviceList) {
            if (it.deviceId == deviceId) {
                val bean = GatewayDeviceBean()
                bean.deviceName = it.deviceName
                bean.groupID = it.groupId
                bean.deviceStatus =
                    DeviceManager.getInstance().getDeviceStatus(it.deviceId) != DeviceStatusEnum.OFFLINE.intValue()
                bean.deviceType = DeviceTypeEnum.GATEWAY.intValue()
                // runningStatus mirrors the same check as a number: 0 for an offline gateway, 1
                // otherwise.
                bean.runningStatus =
                    if (DeviceManager.getInstance().getDeviceStatus(it.deviceId) == DeviceStatusEnum.OFFLINE.intValue()) 0 else 1
                bean.deviceId = it.deviceId
                return bean
            }
        }
        return null
    }

    //add a new callback
    fun addPage(pageName: String, callback:ImageHeightCallback) {
        // A second call with the same pageName replaces the earlier callback instead of adding
        // another one.
        this.pageCallbacks[pageName] = callback
    }

    //remove the callback
    fun removePage(pageName: String) {
        this.pageCallbacks.remove(pageName)
    }

    /**
     * Returns the live map, not a copy, so changes made by callers are seen by the poller and by
     * loadIotDevices.
     */
    fun getIoTMap(): LinkedHashMap<String, ArrayList<GatewayDeviceBean>> {
        return ioTMap
    }

    fun getPendingMap(): LinkedHashMap<String, ArrayList<GatewayDeviceBean>> {
        return pendingMap
    }

    /**
     * Update the IoT data in ioTMap.
     * A callback is triggered only when there is a value change.
     */
    private fun startAllDacStatus() {
        // runBlocking only blocks the caller for the guard and the launch; the loop runs in its
        // own scope, so the call returns without waiting for polling.
        runBlocking {
            // A false running means a loop was already started, so a second call does nothing.
            if (!this@GatewayIotManager.running){
                return@runBlocking
            }
            this@GatewayIotManager.running = false

            // The gateway list is read once here, so gateways added later are not polled by this
            // loop.
            var list = DeviceManager.getInstance().gatewayDevices
            // If either collection is empty no loop is launched, yet running stays false, so later
            // calls return early until loadIotDevices finds ioTMap empty and resets it.
            if (!list.isNullOrEmpty() && this@GatewayIotManager.ioTMap.isNotEmpty()) {
                this@GatewayIotManager.scope = CoroutineScope(Dispatchers.Default)
                this@GatewayIotManager.scope?.launch {
                    if (!this@GatewayIotManager.running) {
                        while (true) {
                            // Gateways are polled one after another, because fetchIoTStatus
                            // suspends until the SDK callback answers.
                            list.forEach { gatewayDevice ->
                                try {
                                    val statusList =
                                        this@GatewayIotManager.fetchIoTStatus(gatewayDevice.deviceId)
                                } catch (e: Exception) {
                                    // An onError from fetchIoTStatus arrives here as an Exception;
                                    // it is logged and the remaining gateways are still polled.
                                    ZJLog.d("getAIIoTStatus", "error ${e.message}")
                                }
                            }
                            // Three seconds pass between rounds; cancelling scope also ends the
                            // loop while it waits here.
                            delay(3000)
                            // stop polling once the manager is back to idle
                            if (this@GatewayIotManager.running) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    //notify the registered pages
    private fun notifyPages() {
        // Calls onChanged on every registered page, on whatever thread called notifyPages.
        for (i in pageCallbacks.entries) {
            i.value.onChanged()
        }
    }

    /**
     * Rebuilds the IoT list of one gateway from the SDK and returns it, keeping the previous bean
     * objects where an equal one exists.
     */
    fun loadIotDevices(deviceId: String): List<GatewayDeviceBean> {
        // The current beans of this gateway are copied into pendingMap and the live list is
        // cleared, so anyone holding that list sees it empty until it is refilled.
        if (null == pendingMap[deviceId]) {
            pendingMap[deviceId] = ArrayList()
        }
        pendingMap[deviceId]?.clear()
        if (null != ioTMap[deviceId])
            pendingMap[deviceId]?.addAll(ioTMap[deviceId]!!)

        ioTMap[deviceId]?.clear()
        val list:List<GatewayDeviceBean>
        // The hub's IoT list is read synchronously and is then sorted and reversed in place.
        val listCall = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getIoTHubInfo().getIoTList()
        ZJLog.d("GatewayIotManager11", "get iot List ioTList:${listCall.size}")
        if (listCall.isNotEmpty()) {
            // JoinTimeComparator puts the newest joinTime first, and reverse then puts the oldest
            // first; for join times 5, 9, 2 the sort gives 9, 5, 2 and the reverse gives 2, 5, 9.
            if (listCall.size > 1) {
                listCall.sortWith(JoinTimeComparator())
            }
            if (listCall.isNotEmpty()){
                listCall.reverse()
                listCall.forEach { iot ->
                    if (iot.ioTId != 0L) {
                        // Entries with ioTId 0 are skipped; for the rest, a probe bean built from
                        // type, id and gateway is matched against the previous list.
                        var gwd = GatewayDeviceBean()
                        gwd.hubIotType = iot.ioTType.intValue()
                        gwd.hubIotId = iot.ioTId
                        gwd.deviceId = deviceId

                        if (pendingMap[deviceId] == null) {
                            pendingMap[deviceId] = ArrayList()
                        }
                        // If the previous list holds an equal bean by GatewayDeviceBean.equals,
                        // that object is reused, so fields set earlier, such as deviceStatus,
                        // carry over into the rebuilt list.
                        if (pendingMap[deviceId]!!.contains(gwd)) {
                            gwd = pendingMap[deviceId]!![pendingMap[deviceId]!!.indexOf(gwd)]
                        }
                        // An empty name falls back to the numeric ioTId as text.
                        if (TextUtils.isEmpty(iot.ioTName)) {
                            gwd.deviceName = iot.ioTId.toString()
                        } else {
                            gwd.deviceName = iot.ioTName
                        }

                        gwd.powerLevel = iot.powerLevel
                        gwd.deviceId = deviceId
                        val hubStatus =
                            DeviceManager.getInstance().getDeviceStatus(deviceId) != DeviceStatusEnum.OFFLINE.intValue()
                        // deviceStatus is only forced to false when the gateway is offline; when
                        // the gateway is online the bean keeps its earlier value or the bean
                        // default.
                        if (!hubStatus) {
                            gwd.deviceStatus = hubStatus
                        }
                        // This reads the alarm flag that fetchIoTStatus stores under the type and
                        // id concatenated as text; for example, type 3 and id 12 give the key
                        // "312", and a missing key reads as false.
                        val alarm =
                            EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus")
                                .getBoolean("" + iot.ioTType.intValue() + iot.ioTId, false)
                        // Each listed alarm type takes its ALARM value when flagged, otherwise
                        // UNAVAILABLE if deviceStatus is false, otherwise OFF for door switches
                        // and 0 for the others; TEMP_HUMI and unlisted types keep their
                        // runningStatus.
                        when (gwd.hubIotType) {
                            AIIoTTypeEnum.TEMP_HUMI.intValue() -> {
                            }

                            AIIoTTypeEnum.DOOR_SWITCH.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus =
                                        IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.DOOR_SWITCH_STATUS.UNAVAILABLE.intValue()
                                    } else {
                                        IoTStatusType.DOOR_SWITCH_STATUS.OFF.intValue()
                                    }
                                }
                            }

                            AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus =
                                        IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.UNAVAILABLE.intValue()
                                    } else {
                                        0
                                    }
                                }
                            }

                            AIIoTTypeEnum.WATER.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus = IoTStatusType.WATER_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.UNAVAILABLE.intValue()
                                    } else {
                                        0
                                    }
                                }
                            }

                            AIIoTTypeEnum.ERG.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus = IoTStatusType.ERG_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.UNAVAILABLE.intValue()
                                    } else {
                                        0
                                    }
                                }
                            }

                            AIIoTTypeEnum.PIR.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus = IoTStatusType.PIR_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.UNAVAILABLE.intValue()
                                    } else {
                                        0
                                    }
                                }
                            }

                            AIIoTTypeEnum.GAS_SENSOR.intValue() -> {
                                if (alarm) {
                                    gwd.runningStatus =
                                        IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()
                                } else {
                                    gwd.runningStatus = if (!gwd.deviceStatus) {
                                        IoTStatusType.UNAVAILABLE.intValue()
                                    } else {
                                        0
                                    }
                                }
                            }
                        }
                        // The bean is appended in sorted order, and the gateway's list is created
                        // first if it is absent.
                        if (ioTMap[deviceId] == null) {
                            ioTMap[deviceId] = ArrayList()
                        }
                        ioTMap[deviceId]?.add(gwd)
                    }
                }
            }
        }
        // pendingMap is cleared for every gateway, not only the one just loaded.
        pendingMap.clear()
        // isEmpty counts gateways, not beans, so a gateway whose list came back empty still keeps
        // ioTMap non-empty and keeps polling going.
        if (ioTMap.isEmpty()) {
            // With no gateways left, polling is cancelled and running is reset so a later load can
            // start it again.
            scope?.cancel()
            scope = null
            running = true
        } else {
            startAllDacStatus()
        }
        // Returns a new empty list for an empty deviceId or when there are no beans; otherwise it
        // returns the live list in ioTMap, which the poller keeps modifying.
        list = if (TextUtils.isEmpty(deviceId)||null == ioTMap[deviceId] || ioTMap[deviceId]?.isEmpty() != false) {
            ArrayList()
        } else {
            ioTMap[deviceId]!!
        }
        return list
    }

    /**
     * Orders HubIoTBean objects by descending joinTime; any other argument type fails the cast
     * with ClassCastException.
     */
    class JoinTimeComparator : Comparator<Any> {
        override fun compare(objA: Any, objB: Any): Int {
            val timeA = (objA as HubIoTBean).joinTime
            val timeB = (objB as HubIoTBean).joinTime
            return timeB.compareTo(timeA)
        }
    }

    // 协程版本的 getIoTStatus
    suspend fun fetchIoTStatus(deviceId: String): List<IoTStatusBean>? =
        suspendCancellableCoroutine { cont ->
            ZJViewerSdk.getInstance().newIoTInstance(deviceId)
                .getAIIoTStatus(object : IAIIoTStatusCallback {
                    // Merges one status report into ioTMap and resumes the coroutine with the list
                    // as received; a null list changes nothing and resumes with null.
                    override fun onGetIoTStatus(list: MutableList<IoTStatusBean>?) {
                        var isChange = false
                        if (null != list) {
                            for (its in list) {
                                if (its.ioTId == 0L) {
                                    continue
                                }
                                // Each entry with a nonzero id becomes a probe bean that is
                                // matched against the stored list by GatewayDeviceBean.equals.
                                val gwd = GatewayDeviceBean()
                                gwd.hubIotId = its.ioTId
                                gwd.hubIotType = its.ioTType
                                gwd.deviceId = deviceId
                                ZJLog.d("onGetIoTStatus", "deviceId = $deviceId    ioTId = ${its.ioTId}  ioTType = ${its.ioTType}   status = ${its.status}")


                                var iotList: ArrayList<GatewayDeviceBean>?
                                if (ioTMap[deviceId] == null) {
                                    iotList = ArrayList()
                                    ioTMap[deviceId] = iotList
                                } else
                                    iotList = ioTMap[deviceId]

                                val index = iotList!!.indexOf(gwd)
                                if (index != -1) {
                                    val tempGwd = iotList[index]
                                    var notSame = false
                                    // For a known bean, deviceStatus becomes false only when the
                                    // reported status is UNAVAILABLE.
                                    val status = its.status != IoTStatusType.UNAVAILABLE.intValue()
                                    tempGwd.deviceStatus = status
                                    // For door switches, an ALARM status that differs from the
                                    // stored runningStatus counts as a change and stores the alarm
                                    // flag read by loadIotDevices; an OFF status clears that flag.
                                    if (AIIoTTypeEnum.DOOR_SWITCH.intValue() == its.ioTType) {
                                        "status = ${its.status}"
                                        if (its.status == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()) {
                                            if (its.status != tempGwd.runningStatus) {
                                                notSame = true
                                                EasySP.getInstance(
                                                    BaseApplication.getInstance(),
                                                    "GatewayIotStatus"
                                                ).putBoolean("${its.ioTType}${its.ioTId}", true)
                                            }
                                        } else if (its.status == IoTStatusType.DOOR_SWITCH_STATUS.OFF.intValue()) {
                                            EasySP.getInstance(
                                                BaseApplication.getInstance(),
                                                "GatewayIotStatus"
                                            ).putBoolean("${its.ioTType}${its.ioTId}", false)
                                        }
                                    }
                                    // When no door alarm was flagged, a change is any difference
                                    // between the stored runningStatus and the reported status.
                                    if (!notSame) {
                                        notSame =
                                            (status != tempGwd.deviceStatus || (tempGwd.runningStatus != its.status))
                                    }
                                    if (notSame) {
                                        isChange = true
                                    }
                                }
                                "contains = ${iotList.contains(gwd)}"
                                // An unknown device is appended with the reported status, and
                                // pages are notified at once for each such addition.
                                if (!iotList.contains(gwd)) {
                                    gwd.deviceId = deviceId
                                    gwd.runningStatus = its.status
                                    gwd.deviceStatus =
                                        its.status != IoTStatusType.UNAVAILABLE.intValue()
                                    if (ioTMap[deviceId] == null) {
                                        iotList = ArrayList()
                                        ioTMap[deviceId] = iotList
                                    } else {
                                        iotList =
                                            ioTMap[deviceId]
                                    }

                                    iotList!!.add(gwd)
                                    notifyPages()
                                }
                            }
                        }
                        // One notification covers every known device that changed in this report.
                        if (isChange) { //通知页面刷新
                            notifyPages()
                        }
                        // The coroutine resumes with the list exactly as received, including
                        // entries with id 0.
                        cont.resume(list)
                    }

                    // The error code is dropped, so the caller only sees a bare Exception.
                    override fun onError(i: Int) {
                        cont.resumeWithException(Exception())
                    }
                })
        }
}
