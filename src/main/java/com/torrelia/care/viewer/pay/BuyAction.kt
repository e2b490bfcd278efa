package com.torrelia.care.viewer.pay

/** Requests a purchase screen sends to PackageViewModel.dispatchAction. */
sealed class BuyAction {
    /** The gift packages offered after adding a device (code is the screen's package code). */
    data class GoodList(
        val code: String,
        val deviceId: String,
        val isShowLoading: Boolean,
        val isRefreshData: Boolean = false,
    ) : BuyAction()

    /** The packages on sale for a device's live view. */
    data class PayGoodInfo(val deviceId: String, val isShowLoading: Boolean) : BuyAction()

    /** The packages of one package code offered while setting up a device. */
    data class SetUpPackage(val deviceId: String, val packageCode: String, val isShowLoading: Boolean = true) : BuyAction()

    /** The discounted / promoted packages of one package code. */
    data class PromoteGood(val deviceId: String, val packageCode: String, val isShowLoading: Boolean = true) : BuyAction()
}
