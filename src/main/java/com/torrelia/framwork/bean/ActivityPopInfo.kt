/*
 * One offer pop-up: its index among the offers, the package code it promotes, and the pay details
 * once they are known (the pop-up is not shown without them).
 */
package com.torrelia.framwork.bean

import com.torrelia.framwork.network.model.PayInfoBean

data class ActivityPopInfo(
    var index: Int = 0,
    var packageCode: String = "",
    var payInfoBean: PayInfoBean? = null
)
