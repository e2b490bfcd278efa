/*
 * Serializable, mutable holder of a time choice: parameters, hour, start and end text, morning
 * flags, display text and index.
 */
package com.torrelia.framwork.bean

import java.io.Serializable

class TimeSelectBean : Serializable {
    var param0: String = ""
    var param1: String = ""
    var hour = 0
    var startTime: String = ""
    var endDuration: String = ""
    var isMorning = true
    var showParam = ""

    var morning: Int = 0
    var index:Int = 0
}
