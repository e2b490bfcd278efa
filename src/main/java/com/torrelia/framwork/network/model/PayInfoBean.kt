package com.torrelia.framwork.network.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One purchasable package as the server lists it: ids, prices as display text, the service
 * period (unit and number), the pay channels ("4" is Google Play) and the marketing tags.
 */
@Keep
class PayInfoBean : Serializable {
    var poid: String = ""
    var packageid: String = ""
    var name: String? = null
    var price: String = ""
    var show_price: String = ""
    var currency_symbol: String? = null
    var google_key: String? = null
    /** 1 for a subscription, 0 for a one-time purchase. */
    var subscription: Int = 0
    var order_type_id: Int = 0
    /** 1 when the package may be bought as a trial. */
    var canTrialBuy: Int = 0
    /** The service period: number of units, unit "DAY", "MONTH" or "YEAR". */
    var unit: String? = null
    var number: Int = 0
    /** 1 shows the period from unit and number, 2 shows serviceCycleName. */
    var showServiceCycle: Int = 0
    var serviceCycleName: String? = null
    var pay: MutableList<String>? = null
    var tag: Tag? = null
    var imageUrl: String? = null
    /** Seconds left of an offer; "-1" means no end. */
    var countdownTime: String = "0"
    var campOderNumber: String? = null
    var uiType: Int = 0
    /** The rights the package gives, one line each. */
    var infolist: List<Infolist> = emptyList()

    @Keep
    class Tag : Serializable {
        var leftSubscript: String? = null
        var type1: String? = null
        var type2: String? = null
        var type3: String? = null
    }
}
