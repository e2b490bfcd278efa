package com.evlevio.smarthome.viewer.tools

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager

/**
 * Device ability checks read from the SDK's cached device configuration (device info, camera info,
 * inner IoT list, algorithm events and services). An empty device id supports nothing.
 */
object DeviceAbilityTools {

    /** Motion detection event id. */
    private const val EVENT_MOTION = EventTypeID.MOTION

    /** Human detection event id. */
    private const val EVENT_HUMAN = EventTypeID.HUMAN_DETECT

    private fun camInfo(deviceId: String?): CameraBean? {
        if (TextUtils.isEmpty(deviceId)) return null
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
    }

    private fun innerIoT(deviceId: String?): InnerIoTInfo? {
        if (TextUtils.isEmpty(deviceId)) return null
        return ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
    }

    private fun algorithm(deviceId: String?): AlgorithmInfoBean? {
        if (TextUtils.isEmpty(deviceId)) return null
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents
    }

    private fun hasInnerIoT(deviceId: String?, type: AIIoTTypeEnum): Boolean =
        innerIoT(deviceId)?.getInnerIotBean(type) != null

    /**
     * The last state the native side reported for the device; OFFLINE when none was reported.
     */
    fun getDeviceStatus(deviceId: String?): Int {
        if (deviceId.isNullOrEmpty()) return DeviceStatusEnum.OFFLINE.intValue()
        return NativeInternal.getInstance().deviceStatusMap[deviceId] ?: DeviceStatusEnum.OFFLINE.intValue()
    }

    /** Cloud recording or cloud snapshots. */
    fun isSupportCloud(deviceId: String?): Boolean {
        val info = innerIoT(deviceId) ?: return false
        return info.isSupportCloud || info.isSupportCloudRecord || info.isSupportCloudSnap
    }

    fun isSupportTFCard(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportTFCard ?: false

    /** TF card of an NVR channel (sub device), read from the channel's own camera info. */
    fun isNVRSubSupportCard(deviceId: String?): Boolean = isSupportTFCard(deviceId)

    fun hasMultipleCamera(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceCamCount > 1
    }

    /**
     * A single stream that carries two stacked 16:9 pictures, so its frame is 16:18.
     */
    fun isStream16_18(deviceId: String?): Boolean {
        val streams = camInfo(deviceId)?.streamerList ?: return false
        for (stream in streams) {
            val param = stream?.videoParam ?: continue
            val width = param.videoWidth
            val height = param.videoHeight
            if (width > 0 && height > 0 && width * 18 == height * 16) {
                return true
            }
        }
        return false
    }

    /** Full-duplex talk. */
    fun isDuplex(deviceId: String?): Boolean =
        camInfo(deviceId)?.voicePlayAbility == VoicePlayAbilityEnum.DUPLEX

    fun isSupportIRLed(deviceId: String?): Boolean = camInfo(deviceId)?.isSupportIRLed ?: false

    fun isSupportWhiteLamp(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportWhiteLamp ?: false

    fun isSupportStatusLamp(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportStatusLamp ?: false

    fun isSupportBuzzer(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportBuzzer ?: false

    /** Coloured (alarm) light. */
    fun isSupportRGB(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportAlarmLamp ?: false

    /** One-key alarm sounds the buzzer or flashes the alarm lamp. */
    fun isSupportOneKeyAlarm(deviceId: String?): Boolean {
        val info = innerIoT(deviceId) ?: return false
        return info.isSupportBuzzer || info.isSupportAlarmLamp
    }

    /** Arming and disarming works on the motion alarm of the device. */
    fun isSupportDefences(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportMotion ?: false

    /** A demonstration moves the attached motors. */
    fun isSupportOneShow(deviceId: String?): Boolean = innerIoT(deviceId)?.isSupportAttachPtz ?: false

    /** Patrol (cruise) over preset points. */
    fun isCruise(context: Context?, deviceId: String?): Boolean =
        hasInnerIoT(deviceId, AIIoTTypeEnum.PTZ_CRUISE_GARRISON) ||
                hasInnerIoT(deviceId, AIIoTTypeEnum.PTZ_CRUISE_CAPTURE)

    fun isSupportHubIot(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        return ZJViewerSdk.getInstance().newIoTInstance(deviceId).ioTHubInfo?.isSupportHub ?: false
    }

    /** The device reports a media server to stream through. */
    fun isSupportWebrtc(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val media = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo?.mulMediaInf
        return media != null && !TextUtils.isEmpty(media.mediaIp)
    }

    /** The device has an AI album package. */
    fun isSupportAlbum(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        return CloudChargePackageManager.getInstance().getAlbumLastCharges(deviceId) != null
    }

    /** The device reports the algorithm event. */
    fun isSupportEvent(deviceId: String?, eventId: Int): Boolean {
        val events = algorithm(deviceId)?.eventIdList ?: return false
        return events.any { it.eventId == eventId }
    }

    fun isSupportMotionAndHumanEvent(deviceId: String?): Boolean =
        isSupportEvent(deviceId, EVENT_MOTION) && isSupportEvent(deviceId, EVENT_HUMAN)

    /**
     * The device reports the AI service; with [needOpen] it must also be switched on.
     */
    fun isOpenAiServiceById(deviceId: String?, serviceId: Int, needOpen: Boolean): Boolean {
        val services = algorithm(deviceId)?.serviceList ?: return false
        return services.any { it.serviceId == serviceId && (!needOpen || it.openFlag == 1) }
    }

    /** Bird-feeder cameras: they have the bird identification service. */
    fun isXmlBirdDevice(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        return CloudChargePackageManager.getInstance().isBirdIdentificationService(deviceId)
    }

    /** The device belongs to a group owned by another user. */
    fun isDeviceByShare(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val groups = ZJViewerSdk.getInstance().groupManagerInstance.groupList ?: return false
        for (group in groups) {
            if (group == null || TextUtils.isEmpty(group.ownerId)) continue
            val devices = group.deviceList ?: continue
            if (devices.any { it != null && deviceId == it.deviceId }) {
                return group.ownerId != userId
            }
        }
        return false
    }
}
