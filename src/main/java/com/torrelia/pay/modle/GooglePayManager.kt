package com.torrelia.pay.modle

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.torrelia.pay.OnPurchaseCallBack
import com.torrelia.pay.QueryProductListener
import logging.AppLogger

/**
 * Google Play purchases for the cloud-storage web page: queries product prices for the page and
 * launches the purchase of one product for an app order. Purchase results go to the
 * OnPurchaseCallBack; the caller confirms the purchases with the server. Each call connects first
 * when the billing client is not ready.
 */
class GooglePayManager(context: Context, private val purchaseCallBack: OnPurchaseCallBack) {

    companion object {
        private const val TAG = "GooglePayManager"

        /** The subscription value of a one-time product in the page's package list. */
        @JvmStatic
        fun getInAppType(): String = "0"

        /** The subscription value of a subscription in the page's package list. */
        @JvmStatic
        fun getSubsType(): String = "1"
    }

    private var queryProductListener: QueryProductListener? = null
    private val productDetailsList: MutableList<ProductDetails> = mutableListOf()

    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchaseCallBack.onPurchasesUpdated(purchases)
            } else {
                purchaseCallBack.onPurchaseError(billingResult.responseCode)
            }
        }
        .enablePendingPurchases()
        .build()

    fun setQueryProductListener(listener: QueryProductListener?) {
        queryProductListener = listener
    }

    /** Queries the products of one type ("inapp" or "subs"); the listener gets null on failure. */
    fun queryProducts(productType: String, skuList: List<String>) {
        if (skuList.isEmpty()) {
            queryProductListener?.onProductsQueried(null)
            return
        }
        whenConnected({ queryProductListener?.onProductsQueried(null) }) {
            val products = skuList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(productType)
                    .build()
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
                AppLogger.log(TAG, "queryProducts code=${billingResult.responseCode} size=${detailsList.size}")
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    queryProductListener?.onProductsQueried(null)
                    return@queryProductDetailsAsync
                }
                productDetailsList.addAll(detailsList)
                val infos = ArrayList<GooglePlayInfo>()
                detailsList.forEach { details ->
                    GooglePlayInfoMapper.toGooglePlayInfo(details)?.let { infos.add(it) }
                }
                queryProductListener?.onProductsQueried(infos)
            }
        }
    }

    /**
     * Opens Play's purchase screen for googleKey, which queryProducts must have loaded. orderNo is
     * the app order the purchase pays; a product not loaded or a failed launch is reported as an
     * error code.
     */
    fun launchPurchase(context: Context, orderNo: String?, googleKey: String?) {
        AppLogger.log(TAG, "launchPurchase orderNo=$orderNo googleKey=$googleKey")
        val activity = context as? Activity
        val details = productDetailsList.lastOrNull { it.productId == googleKey }
        if (activity == null || details == null) {
            purchaseCallBack.onPurchaseError(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        whenConnected({ purchaseCallBack.onPurchaseError(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) }) {
            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
            if (BillingClient.ProductType.SUBS == details.productType) {
                paramsBuilder.setOfferToken(details.subscriptionOfferDetails?.get(0)?.offerToken ?: "")
            }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                .build()
            val result = billingClient.launchBillingFlow(activity, flowParams)
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                purchaseCallBack.onPurchaseStarted()
            } else {
                purchaseCallBack.onPurchaseError(result.responseCode)
            }
        }
    }

    fun release() {
        queryProductListener = null
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    private fun whenConnected(onFailure: () -> Unit, action: () -> Unit) {
        if (billingClient.isReady) {
            action()
            return
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    action()
                } else {
                    onFailure()
                }
            }

            override fun onBillingServiceDisconnected() {
                AppLogger.log(TAG, "billing service disconnected")
            }
        })
    }
}
