package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Reply to a package query; code "1000" is success. */
@Keep
data class AddDeviceConfigPackageResp1(
    var code: String = "",
    var msg: String? = null,
    var data: AddDeviceConfigPackageResp = AddDeviceConfigPackageResp()
)
