/*
 * Mutable holder for one device's list info: signal and network readings, SIM text and request
 * time, each starting at zero, empty or null.
 */
package com.torrelia.framwork.bean

class DeviceListInfoBean {
    var netStrength = 0
    var devcieID: String? = null
    var requestTime = 0L
    var simCard = ""

    /**
     *  CSQ信号值（主要用于4G设备）
     */
    var signalStrength = 0

    /**
     *  信号类型：
     *  0=未知
     *  1=LTE
     *  2=WIFI信号
     *  3=（WCDMA）制式信号强度
     *  4=（CDMA）制式信号强度
     */
    var signalType = 0
    var networkType: String? = null
}
