/*
 * Maps sub-device access protocol codes 0 to 3 to enum constants, and back again through intValue.
 */
package com.evlevio.smarthome.viewer.constant

//子设备接入协议
enum class SubDeviceProtoEnum(private var value: Int) {

    UNKNOWN_PROTOCOL(0), PRIVATE_PROTOCOL(1), ONVIF_PROTOCOL(2), NATIONAL_STANDARD_28181_PROTOCOL(
        3
    );

    fun intValue(): Int {
        return value
    }

    companion object {
        /**
         * 返回实例
         *
         * @param value 协议类型
         * @return 子设备接入协议
         */
        fun valueOfInt(value: Int): SubDeviceProtoEnum {
            return when (value) {
                0 -> UNKNOWN_PROTOCOL
                1 -> PRIVATE_PROTOCOL
                2 -> ONVIF_PROTOCOL
                3 -> NATIONAL_STANDARD_28181_PROTOCOL
                else -> UNKNOWN_PROTOCOL
            }
        }
    }
}
