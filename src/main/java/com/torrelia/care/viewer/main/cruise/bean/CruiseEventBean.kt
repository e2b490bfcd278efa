package com.torrelia.care.viewer.main.cruise.bean

import androidx.annotation.Keep

/**
 * @describe: 巡航事件
 **/
@Keep
data class CruiseEventBean(
    val name: String,
    val detail: String,
    var isCheck: Boolean = true,
)
