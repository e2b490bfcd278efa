/*
 * Reports a numeric error, or a time-zone result carrying a success flag, id, city and full names,
 * abbreviation, zone and DST strings.
 */
package com.torrelia.framwork.callback

interface TimeZoneCallBack {
    fun onError(errorCode: Int)
    fun onTimeZoneResult(
        success: Boolean,
        id: Int,
        cityName: String,
        fullName: String,
        abbreviation: String,
        timeZone: String,
        dst: String
    )
}
