package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Reply with a device's recording packages; empty when the query failed. */
@Keep
data class RecordingPackageResponse(
    var code: String = "",
    var data: AddDeviceConfigPackageResp = AddDeviceConfigPackageResp()
)
