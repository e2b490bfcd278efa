/*
 * Converts sub-device status codes 0 to 3 to enum constants, and back again through intValue.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

enum class SubDeviceStatusEnum(var value: Int) {
    OFFLINE(0), ONLINE(1), BOUND(2), EXCEPTION(3);

    fun intValue(): Int {
        return value
    }

    companion object {

        /**
         * 返回实例
         *
         * @param value 状态
         * @return 子设备状态
         */
        @JvmStatic
        fun valueOfInt(value: Int): SubDeviceStatusEnum {
            // Unrecognized codes such as 7 or -1 map to EXCEPTION, so the result alone cannot tell
            // them apart from a real 3.
            return when (value) {
                0 -> OFFLINE
                1 -> ONLINE
                2 -> BOUND
                3 -> EXCEPTION
                else -> EXCEPTION
            }
        }


    }
}
