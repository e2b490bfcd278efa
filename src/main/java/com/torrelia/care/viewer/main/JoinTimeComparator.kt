/*
 * Sorts Device objects in ascending order of join time by converting each time from GMT to local
 * time with DateUtils and comparing the resulting strings; a null device counts as an empty string
 * and sorts before all others.
 */
package com.torrelia.care.viewer.main

import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.utiles.DateUtils
import java.util.Comparator

class JoinTimeComparator : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        // 加入时间转换为本地时间后用于排序
        val device1 = lhs as Device?
        val device2 = rhs as Device?
        var joinTime1 = ""
        if (device1 != null) {
            joinTime1 = DateUtils.gmtToLocal(device1.joinTime)
        }
        var joinTime2 = ""
        if (device2 != null) {
            joinTime2 = DateUtils.gmtToLocal(device2.joinTime)
        }
        return compareValues(joinTime1, joinTime2)
    }
}
