package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.message.CloudFileManager

/**
 * Finds the full record of an event among the events loaded last: the one of the same device at
 * the same time. Without a match the key itself (or the fallback, or an empty event) is used.
 */
object EventQueryHelper {

    fun queryEvent(key: EventBean?, fallback: EventBean?): EventBean {
        if (key != null) {
            val loaded = CloudFileManager.getInstance(HmBaseApplication.getInstance()).eventList
            loaded?.firstOrNull { it.deviceId == key.deviceId && it.createTime == key.createTime }?.let {
                return it
            }
            return key
        }
        return fallback ?: EventBean()
    }
}
