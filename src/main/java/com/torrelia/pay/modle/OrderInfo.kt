package com.torrelia.pay.modle

/**
 * An app order bound to a Google Play purchase. It is cached as JSON in the "hm_order" prefs under
 * the Google order id (thirdOrderId), so a purchase left unfinished can be checked again later;
 * isRetry marks a connection made to finish such pending purchases.
 */
class OrderInfo {
    var orderNo: String? = null
    var googleKey: String = ""
    var thirdOrderId: String = ""
    var userId: String? = null
    var productId: String = ""
    var consumed: Boolean = false
    var isRetry: Boolean = false

    /** The prefs key the order is cached under: its Google order id. */
    val cacheKey: String
        get() = thirdOrderId
}
