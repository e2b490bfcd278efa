package com.torrelia.hubiotmodule.camera_device.help

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.prop.EventProp
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel

/**
 * A device's message reminder settings, read from and written to the prop of its EVENT IoT:
 * the push type, SMS reminders, the minimum interval between pushes and the time window in which
 * pushes are sent. Setters change the copy held here; updateSetting sends it to the device.
 */
class MessageRemindHelper private constructor(private val deviceId: String?) {

    private val eventIoT: InnerIoTBean? = findEventIoT(deviceId)
    private val eventProp: EventProp =
        eventIoT?.prop?.let { JsonSerializer.deSerialize(it, EventProp::class.java) } ?: EventProp()

    fun getPushType(): Int {
        return eventProp.getPushFlag()?.intValue() ?: PushTypeEnum.PUSH_TXT.intValue()
    }

    fun isPushEnabled(): Boolean {
        return getPushType() != PushTypeEnum.CLOSE.intValue()
    }

    /**
     * Whether the device sends message reminders at all, as the settings list shows it.
     */
    fun isSwitchOn(): Boolean {
        return isPushEnabled()
    }

    /**
     * The interval in minutes. The device keeps seconds, 0 standing for the smallest choice,
     * 1 minute.
     */
    fun getPushInterval(): Int {
        val seconds = eventProp.getInterval()
        return if (seconds <= 0) 1 else seconds / 60
    }

    fun getPushTime(): NoticeTimeModel {
        return NoticeTimeModel(
            eventProp.getStartTime(),
            eventProp.getEndTime(),
            eventProp.getWeek(),
            eventProp.getSpanFlag()
        )
    }

    fun isSmsEnabled(): Boolean {
        return eventProp.getSMSFlag()
    }

    fun setSmsEnabled(enabled: Boolean) {
        eventProp.setSMSFlag(enabled)
    }

    /**
     * Sends the settings to the device's EVENT IoT. A device without one gets nothing sent and
     * the callback error 99999.
     */
    fun updateSetting(
        deviceId: String,
        pushType: PushTypeEnum,
        smsEnabled: Boolean,
        interval: Int,
        pushTime: NoticeTimeModel,
        callback: IResultCallback
    ) {
        val iot = eventIoT
        if (iot == null) {
            callback.onError(99999)
            return
        }
        eventProp.setPushFlag(pushType.intValue())
        eventProp.setSMSFlag(smsEnabled)
        eventProp.setInterval(if (interval <= 1) 0 else interval * 60)
        eventProp.setStartTime(pushTime.startTime)
        eventProp.setEndTime(pushTime.endTime)
        eventProp.setWeek(pushTime.weekFlag)
        eventProp.setSpanFlag(pushTime.spanFlag)
        iot.prop = JsonSerializer.serialize(eventProp)
        ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            .setInIoTProp(iot.ioTType, iot.ioTId, iot.prop, callback)
    }

    /**
     * Asks the account's SMS package for the number of messages left.
     */
    fun getSmsPackageCount(callback: IGetSMSPackageCallback) {
        ZJViewerSdk.getInstance().chargeInstance.getSMSPackage(callback)
    }

    companion object {
        @JvmStatic
        fun getHelper(deviceId: String?): MessageRemindHelper {
            return MessageRemindHelper(deviceId)
        }

        @JvmStatic
        fun create(deviceId: String?): MessageRemindHelper {
            return getHelper(deviceId)
        }

        private fun findEventIoT(deviceId: String?): InnerIoTBean? {
            if (deviceId.isNullOrEmpty()) return null
            val ioTList = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo?.ioTList
            return ioTList?.lastOrNull { it.ioTType == AIIoTTypeEnum.EVENT }
        }
    }
}
