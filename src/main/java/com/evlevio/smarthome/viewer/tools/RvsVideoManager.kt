/*
 * Builds one device's RVS video settings from its inner IoT list. It finds the RVSVIDEO entry and
 * parses that entry's prop JSON for decode ability and resolution, and its buss JSON for screen
 * time. Anything absent keeps the defaults: H264, 240x320 and 30. These values are read once, at
 * construction. setRVSVideoScreenTime later changes the screen time locally, sends a new buss JSON
 * to the device, and relays the outcome to the caller's callback.
 */
package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.CameraResolutionAbility
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.google.gson.Gson

class RvsVideoManager(val deviceId: String) {
    private var rvsVideoProp: RVSVideoProp? = null
    var decAbilityEnum: VideoEncTypeEnum

    /**
     * The first number is the level named by the resolution ability, for example 720 for 720P, and
     * the second is the wider dimension.
     */
    var resolutionRatio: Pair<Int, Int>

    var screenTime: Int

    /**
     * Holds the raw resolution level from prop; it is mapped to resolutionRatio once, in init.
     */
    private var resolvAbility = CameraResolutionAbility.RESOLUTION_ABILITY_240P.type
    private var rvsVideoInnerIot: InnerIoTBean? = null
    private var rvsVideoBuss: RVSVideoBuss? = null
    var isSupportRvsVideo = false

    init {
        decAbilityEnum = VideoEncTypeEnum.H264
        resolutionRatio = Pair(240, 320)
        screenTime = 30
        val ioTList = NativeDevice.getInstance().getInnerIoTInfo(deviceId)?.ioTList
        if (ioTList != null) {
            // There is no break, so if several entries have the RVSVIDEO type, the last one
            // becomes rvsVideoInnerIot.
            for (iot in ioTList) {
                if (iot.ioTType == AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO) {
                    rvsVideoInnerIot = iot
                    isSupportRvsVideo = true
                }
            }
        }

        rvsVideoInnerIot?.let {
            // prop and buss must both be non-empty. If either is empty, every default stays even
            // though isSupportRvsVideo is already true.
            if (!it.prop.isNullOrEmpty()) {
                if (!it.buss.isNullOrEmpty()) {
                    val gson = Gson()
                    rvsVideoProp = gson.fromJson(it.prop, RVSVideoProp::class.java)
                    decAbilityEnum =
                        VideoEncTypeEnum.valueOfInt(rvsVideoProp?.decAbility ?: 2)
                    resolvAbility = rvsVideoProp?.let { prop ->
                        prop.resolvAbility
                    } ?: CameraResolutionAbility.RESOLUTION_ABILITY_240P.type
                    // A level matching none of the six branches leaves resolutionRatio at 240x320.
                    if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_240P.type) {
                        resolutionRatio = Pair(240, 320)
                    } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_360P.type) {
                        resolutionRatio = Pair(360, 640)
                    } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_480P.type) {
                        resolutionRatio = Pair(480, 640)
                    } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_720P.type) {
                        resolutionRatio = Pair(720, 1280)
                    } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_960P.type) {
                        resolutionRatio = Pair(960, 1280)
                    } else if (resolvAbility == CameraResolutionAbility.RESOLUTION_ABILITY_1080P.type) {
                        resolutionRatio = Pair(1080, 1920)
                    }

                    val gson1 = Gson()
                    rvsVideoBuss = gson1.fromJson(it.buss, RVSVideoBuss::class.java)
                    try {
                        // For example, a screenTime of "45" becomes 45, while "abc" throws
                        // NumberFormatException and 30 is kept.
                        if (!rvsVideoBuss?.screenTime.isNullOrEmpty()) {
                            rvsVideoBuss?.screenTime?.let {
                                screenTime = it.toInt()
                            }
                        }
                    } catch (e: Exception) {// keep the default screen time on an invalid value
                    }
                }
            }
        }
    }

    /**
     * When the device has no RVSVIDEO entry, nothing is sent and resultCallback is never called.
     */
    fun setRVSVideoScreenTime(screenTime: Int, resultCallback: IResultCallback) {
        rvsVideoInnerIot?.let {
            // The local screenTime and rvsVideoBuss are updated before the device answers, so they
            // keep the new value even if onError follows.
            this.screenTime = screenTime
            val buss = RVSVideoBuss(screenTime.toString())
            rvsVideoBuss = buss
            val t = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
            // Sends the buss JSON, for example {"screenTime":"60"}, tagged with the entry's ioTId.
            // Success and the error code are passed straight through to resultCallback.
            t.setInIoTBuss(
                AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO,
                it.ioTId,
                Gson().toJson(buss), object : IResultCallback {
                    override fun onSuccess() {
                        resultCallback.onSuccess()

                    }

                    override fun onError(errCode: Int) {
                        resultCallback.onError(errCode)
                    }

                })
        }
    }


}
