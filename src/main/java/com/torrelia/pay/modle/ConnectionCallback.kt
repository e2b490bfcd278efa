package com.torrelia.pay.modle

/** Result of connecting GooglePayManagerV2 to the billing service. */
interface ConnectionCallback {
    fun connectSuccess()

    fun connectFailure()
}
