package timesync

import com.torrelia.framwork.bean.MultiLightDeviceDateTime

/**
 * Receives a device's clock once it has been read from the device and cached.
 */
fun interface ImageHeightCallback {
    fun onTimeSynced(time: MultiLightDeviceDateTime)
}
