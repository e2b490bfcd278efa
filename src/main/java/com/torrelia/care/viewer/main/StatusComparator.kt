/*
 * Sorts devices so that those not offline come before offline ones, reading each status from the
 * given DeviceManager by device id.
 */
package com.torrelia.care.viewer.main

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.manager.DeviceManager
import java.util.Comparator

class StatusComparator(private val manager: DeviceManager) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        // 比较设备状态
        val device1 = lhs as Device
        val status1 = manager.getDeviceStatus(device1.deviceId)
        val device2 = rhs as Device
        val status2 = manager.getDeviceStatus(device2.deviceId)
        val offline = DeviceStatusEnum.OFFLINE.intValue()
        // Since false sorts before true, offline devices go last; every other status compares
        // equal, so a stable sort keeps the earlier order inside each group.
        return compareValues(status1 == offline, status2 == offline)
    }
}
