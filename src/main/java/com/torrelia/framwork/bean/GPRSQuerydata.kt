/*
 * Query response shape pairing a nullable code with a nullable list of Data entries.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

@Keep
data class GPRSQuerydata(
    var code: String?,
    var data:List<Data>?,
)
