package com.torrelia.pay.modle

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import pricing.PriceFormatter

/** Turns Play's product details into the GooglePlayInfo the pages and package lists use. */
object GooglePlayInfoMapper {

    /**
     * One-time products are priced by their one-time offer; a subscription by the last pricing
     * phase of its last offer (the regular price after any trial). Null when Play gave no price.
     */
    @JvmStatic
    fun toGooglePlayInfo(productDetails: ProductDetails): GooglePlayInfo? {
        var currencyCode = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
        var priceMicros = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros
        val isSubs = productDetails.productType == BillingClient.ProductType.SUBS
        if (isSubs) {
            productDetails.subscriptionOfferDetails?.forEach { offer ->
                offer.pricingPhases.pricingPhaseList.forEach { phase ->
                    currencyCode = phase.priceCurrencyCode
                    priceMicros = phase.priceAmountMicros
                }
            }
        }
        if (priceMicros == null) {
            return null
        }
        val info = GooglePlayInfo()
        info.google_key = productDetails.productId
        info.currency_symbol = PriceFormatter.getCurrencySymbol(currencyCode)
        info.price = PriceFormatter.formatPrice(priceMicros)
        info.subscription = if (isSubs) "1" else "0"
        return info
    }
}
