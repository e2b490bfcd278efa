package com.evlevio.smarthome.viewer.bean.config

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.buss.DetectArea

/**
 * Privacy mask of one camera: the areas hidden from the picture.
 */
@Keep
class PrivacyMaskAreaInfo {
    var camId: Int = 0

    private var privacyList: MutableList<DetectArea> = ArrayList()

    fun getPrivacyList(): List<DetectArea> = privacyList

    fun setPrivacyList(list: List<DetectArea>) {
        privacyList = ArrayList(list)
    }
}
