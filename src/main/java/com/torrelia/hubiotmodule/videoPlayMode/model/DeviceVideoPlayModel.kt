/*
 * LitePal-persisted record of one device's video play mode and double-screen flag; toString leaves
 * out the double-screen flag.
 */
package com.torrelia.hubiotmodule.videoPlayMode.model

import org.litepal.crud.LitePalSupport

class DeviceVideoPlayModel : LitePalSupport() {

    var deviceID: String? = null

    var playModel: Int = 0

    var isDoubleScren:Boolean = true

    override fun toString(): String {
        return "DeviceVideoPlayModel(deviceID=$deviceID, playModel=$playModel)"
    }

}
