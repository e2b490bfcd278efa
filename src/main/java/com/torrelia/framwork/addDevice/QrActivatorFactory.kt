package com.torrelia.framwork.addDevice

import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.AddDeviceSuccessCallback
import com.torrelia.framwork.callback.QRAddShowCodeCallBack

/**
 * Adding a device by QR code. The QR screen creates the activator with the Wi-Fi to send; the
 * waiting screen then creates one with the same settings to hear the result. Each screen pairs
 * its create with release. The QR screen's activator makes the code as soon as it is created.
 */
class QrActivatorFactory private constructor() {

    private var onlySetWiFi = false
    private var is4GCamera = false
    private var scanSupport4G = false
    private var groupId = ""
    private var groupToken = ""
    private var ssid = ""
    private var password = ""
    private val activators = ArrayList<IZJQRActivator>()
    private val resultActivators = ArrayList<IZJQRActivator>()

    private fun build(listener: IQRActivatorListener): IZJQRActivator {
        val builder = QRActivatorBuilder()
            .setContext(BaseApplication.getInstance())
            .setListener(listener)
            .setSsid(ssid)
            .setPassword(password)
            .setOnlySetWiFi(onlySetWiFi)
            .setScanSupport4G(scanSupport4G)
            .setGroupId(groupId)
            .setGroupToken(groupToken)
            .set4GCamera(is4GCamera)
        val activator = ZJViewerSdk.getInstance().activatorFactory.newQRActivator(builder)
        activators.add(activator)
        return activator
    }

    /** The activator of the QR screen: keeps the settings and reports the code and the result. */
    fun createActivator(
        onlySetWiFi: Boolean, is4GCamera: Boolean, scanSupport4G: Boolean, groupId: String?, groupToken: String?,
        ssid: String?, password: String?, callback: QRAddShowCodeCallBack
    ): IZJQRActivator {
        this.onlySetWiFi = onlySetWiFi
        this.is4GCamera = is4GCamera
        this.scanSupport4G = scanSupport4G
        this.groupId = groupId ?: ""
        this.groupToken = groupToken ?: ""
        this.ssid = ssid ?: ""
        this.password = password ?: ""
        val activator = build(object : IQRActivatorListener {
            override fun onQRCodeSuccess(qrCodeContent: String?) = callback.onQRCodeSuccess(qrCodeContent ?: "")
            override fun onConnectWiFi(ssid: String?, password: String?) {}
            override fun onActiveSuccess(cameraId: String?) = callback.addDeviceSuccess(cameraId ?: "")
            override fun onError(errorCode: Int) = callback.onError(errorCode)
            override fun onAddedByOther(deviceId: String?, userName: String?) = callback.onAddedByOther(deviceId ?: "", userName ?: "")
            override fun onAddedBySelf(deviceId: String?, userId: String?) = callback.onAddedBySelf(deviceId ?: "", userId ?: "")
        })
        // The code is made once the caller holds the activator, since its success handler
        // starts the configuration on it.
        Handler(Looper.getMainLooper()).post { activator.createQRCode() }
        return activator
    }

    /** An activator with the QR screen's settings that reports the add result to callback. */
    fun createQRActivator(callback: AddDeviceSuccessCallback): IZJQRActivator =
        build(object : IQRActivatorListener {
            override fun onQRCodeSuccess(qrCodeContent: String?) {}
            override fun onConnectWiFi(ssid: String?, password: String?) {}
            override fun onActiveSuccess(cameraId: String?) = callback.addDeviceSuccess(cameraId ?: "")
            override fun onError(errorCode: Int) = callback.onError(errorCode)
            override fun onAddedByOther(deviceId: String?, userName: String?) = callback.onAddedByOther(deviceId ?: "", userName ?: "")
            override fun onAddedBySelf(deviceId: String?, userId: String?) = callback.onAddedBySelf(deviceId ?: "", userId ?: "")
        }).also { activators.remove(it); resultActivators.add(it) }

    fun createQrActivator(callback: AddDeviceSuccessCallback): IZJQRActivator = createQRActivator(callback)

    /** Stops the QR screen's activators, or the result activators when the QR screen has none. */
    fun release() {
        val released = if (activators.isEmpty()) resultActivators else activators
        for (activator in released) {
            activator.stopConfig()
        }
        released.clear()
    }

    /** Access through a provider, QrActivatorFactory.activatorProvider.get(). */
    class Provider internal constructor() {
        fun get(): QrActivatorFactory = getInstance()
    }

    companion object {
        private val shared by lazy { QrActivatorFactory() }

        @JvmField
        val activatorProvider = Provider()

        @get:JvmName("instanceValue")
        val instance: QrActivatorFactory get() = shared

        @JvmStatic
        fun getInstance(): QrActivatorFactory = shared
    }
}
