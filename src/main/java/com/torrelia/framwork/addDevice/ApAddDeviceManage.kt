package com.torrelia.framwork.addDevice

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener
import com.evlevio.smarthome.viewer.bean.config.WiFiBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.AddDeviceSuccessCallback
import com.torrelia.framwork.callback.ApDirectCallback

/**
 * Adding a device through its own hotspot, with one SDK AP activator: connect to the device
 * (direct, by group id), read the Wi-Fi networks it sees, then send it the home Wi-Fi name and
 * password. The activator's results reach the callbacks of the step in progress.
 */
class ApAddDeviceManage private constructor() {

    /** Hears the Wi-Fi networks the device sees. */
    interface WiFiListCallback {
        fun onGetWiFiList(list: List<WiFiBean>)
    }

    private var activator: IZJAPDirectActivator? = null
    private var directCallback: ApDirectCallback? = null
    private var wifiListCallback: WiFiListCallback? = null
    private var addCallback: AddDeviceSuccessCallback? = null

    private val listener = object : IAPDirectActivatorListener {
        override fun onGetWiFiList(wiFiBeanList: List<WiFiBean>?) {
            wifiListCallback?.onGetWiFiList(wiFiBeanList ?: emptyList())
        }

        override fun onDirectSuccess(cellularId: String?) {
            directCallback?.onDirectSuccess(cellularId ?: "")
        }

        override fun onConnectWiFi(ssid: String?, password: String?) {
        }

        override fun onActiveSuccess(cameraId: String?) {
            addCallback?.addDeviceSuccess(cameraId ?: "")
        }

        override fun onError(errorCode: Int) {
            val add = addCallback
            if (add != null) {
                add.onError(errorCode)
            } else {
                directCallback?.onError(errorCode)
            }
        }

        override fun onAddedByOther(deviceId: String?, userName: String?) {
            addCallback?.onAddedByOther(deviceId ?: "", userName ?: "")
        }

        override fun onAddedBySelf(deviceId: String?, userId: String?) {
            addCallback?.onAddedBySelf(deviceId ?: "", userId ?: "")
        }
    }

    private fun newActivator(groupId: String?): IZJAPDirectActivator {
        activator?.stop()
        val builder = APDirectActivatorBuilder()
            .setContext(BaseApplication.getInstance())
            .setListener(listener)
        if (groupId != null) {
            builder.setGroupId(groupId)
        }
        val created = ZJViewerSdk.getInstance().activatorFactory.newAPDirectActivator(builder)
        activator = created
        return created
    }

    /** Connects to the device's hotspot of groupId. */
    fun startDirectConnect(groupId: String?, callback: ApDirectCallback) {
        directCallback = callback
        addCallback = null
        newActivator(groupId).startDirect()
    }

    fun connectDevice(groupId: String?, callback: ApDirectCallback) = startDirectConnect(groupId, callback)

    fun addDeviceByDirect(groupId: String?, callback: ApDirectCallback) = startDirectConnect(groupId, callback)

    /** Asks the connected device for the Wi-Fi networks it sees. */
    fun requestWiFiList(callback: WiFiListCallback) {
        wifiListCallback = callback
        (activator ?: newActivator(null)).getWiFiList()
    }

    fun getWiFiList(callback: WiFiListCallback) = requestWiFiList(callback)

    /** Sends the home Wi-Fi to the device and waits for it to come online under this account. */
    fun addDevice(ssid: String?, password: String?, callback: AddDeviceSuccessCallback) {
        addCallback = callback
        (activator ?: newActivator(null)).startConfig(ssid ?: "", password ?: "")
    }

    fun startAddDevice(ssid: String?, password: String?, callback: AddDeviceSuccessCallback) =
        addDevice(ssid, password, callback)

    fun addDeviceByAp(ssid: String?, password: String?, callback: AddDeviceSuccessCallback) =
        addDevice(ssid, password, callback)

    /** Stops the activator and forgets every callback. */
    fun stopAddDevice() {
        activator?.stop()
        activator = null
        directCallback = null
        wifiListCallback = null
        addCallback = null
    }

    fun release() = stopAddDevice()

    /** Access through a holder, ApAddDeviceManage.instance.getManager(). */
    class Holder internal constructor() {
        fun getManager(): ApAddDeviceManage = getInstance()
    }

    companion object {
        private val shared by lazy { ApAddDeviceManage() }

        @JvmField
        val instance = Holder()

        @JvmStatic
        fun getInstance(): ApAddDeviceManage = shared
    }
}
