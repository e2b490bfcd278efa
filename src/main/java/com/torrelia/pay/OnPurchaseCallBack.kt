package com.torrelia.pay

import com.android.billingclient.api.Purchase

interface OnPurchaseCallBack {

    /**
     * Called when a purchase flow begins.
     */
    fun onPurchaseStarted()

    /**
     * 支付成功回调
     *
     * @param purchaseList 支付成功后的信息列表
     */
    fun onPurchasesUpdated(purchaseList: List<Purchase>)

    /**
     * 支付失败回调
     * @param  code 支付失败状态码
     */
    fun onPurchaseError(code: Int)
}
