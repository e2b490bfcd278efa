package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Reply to a promoted package query: code "1000" is success; packages grouped in classify. */
@Keep
data class PromotePackageResp(
    var code: String = "",
    var msg: String? = null,
    var data: Data = Data()
) {
    @Keep
    data class Data(var classify: List<AddDeviceConfigPackageResp> = emptyList())
}
