/*
 * Plain value pairing a device id with a weekday number and a time-difference string.
 */
package com.torrelia.framwork.bean

data class MultiLightDeviceDateTime (
    var differenceTime:String,
    var weekDay:Int,
    var deviceId:String,
)
