package com.torrelia.framwork.network.model

import androidx.annotation.Keep

/** Reply with the uses a device can be named after. */
@Keep
data class UseRootModel(var code: String? = null, var data: List<UseModel>? = null)
