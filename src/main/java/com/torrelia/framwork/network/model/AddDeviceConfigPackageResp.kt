package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** The packages offered for a device. */
@Keep
data class AddDeviceConfigPackageResp(var commodityItem: List<PayInfoBean> = emptyList())
