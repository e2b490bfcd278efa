package com.torrelia.care.viewer.pay

import com.torrelia.framwork.network.model.PayInfoBean

/** Results PackageViewModel publishes to the purchase screen. */
sealed class BuyEvent {
    object Loading : BuyEvent()

    /** The packages on sale were loaded. */
    data class GoodInfoLoaded(val payInfos: List<PayInfoBean>) : BuyEvent()

    /** The gift package list was loaded; listType is the device id it belongs to. */
    data class GoodListLoaded(val payInfos: List<PayInfoBean>, val listType: String) : BuyEvent()

    /** A device of the account already has a package in force, so no gift list is offered. */
    object HasPackage : BuyEvent()

    object GoodInfoFailed : BuyEvent()
}
