/*
 * One action of an album timer policy: the AIIoT type that acts, as text (CLOUD_SNAP for timed
 * snaps; a new action reads UNKNOWN until it is given a type), and its output.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.annotations.SerializedName

class AlbumTimerPolicyActionInfo(
    @SerializedName("AIIoTType") var aIIoTType: String = AIIoTTypeEnum.UNKNOWN.intValue().toString(),
    @SerializedName("Output") var output: AlbumBusOutput = AlbumBusOutput()
) {
    override fun toString(): String = "AlbumTimerPolicyActionInfo:{aIIoTType:$aIIoTType,output:$output}"
}
