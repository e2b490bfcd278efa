package com.evlevio.smarthome.viewer.bean.config

import androidx.annotation.Keep

/**
 * Privacy mask settings of a device, one [PrivacyMaskAreaInfo] per camera.
 */
@Keep
class CameraDrList {
    private val camList: MutableList<PrivacyMaskAreaInfo> = ArrayList()

    fun addDrInfo(info: PrivacyMaskAreaInfo) {
        camList.add(info)
    }

    fun getCamList(): List<PrivacyMaskAreaInfo> = camList
}
