/*
 * The device a page works for when it was opened without one: the first device of the account's
 * list that the user owns (shared devices are skipped), or fallback (else "") when there is none.
 */
package com.torrelia.framwork.manager

class DeviceIdProvider private constructor() {

    fun getCurrentDeviceId(fallback: String?): String {
        val manager = DeviceManager.getInstance()
        val device = manager.devices.firstOrNull { !manager.isSharedDevice(it.deviceId) }
        return device?.deviceId ?: fallback ?: ""
    }

    companion object {
        private val shared: DeviceIdProvider by lazy { DeviceIdProvider() }

        @JvmStatic
        fun getInstance(): DeviceIdProvider = shared
    }
}
