/*
 * Wraps an adaptive alarm status string and exposes it as a flag and as JSON.
 */
package com.evlevio.smarthome.viewer.bean.buss

import com.evlevio.smarthome.viewer.util.JsonSerializer

/**
 * 自适应布撤防ability状态
 */
data class AdaptAlarmBussInfo(var AdaptAlarmStatus: String = "0") {

    /**
     * Only the exact string "1" gives true.
     */
    val adaptAlarmStat: Boolean get() = AdaptAlarmStatus == "1"

    val bussStr: String get() = JsonSerializer.serialize(this)

}
