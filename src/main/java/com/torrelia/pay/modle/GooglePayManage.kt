/*
 * Wraps a Google Play BillingClient that is built with a purchase-update listener and with pending
 * purchases enabled. startConnection has to finish before product queries or launchBillingFlow can
 * use the client. launchBillingFlow turns ProductDetails into flow parameters and opens the
 * purchase screen. The outcome then comes back through the listener, which passes each purchase
 * from a successful update to handlePurchase inside a GlobalScope coroutine. Product details for
 * one subscription id can be asked for by callback in queryProductDetails or by suspending call in
 * processPurchases.
 */
package com.torrelia.pay.modle

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description: Google支付
 *
 */
class GooglePayManage(context: Context) {

    /**
     * Assigned only in init and shared by every method of this class.
     */
    private var billingClient: BillingClient
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        onPurchasesResult(billingResult, purchases)
    }

    init {
        billingClient = BillingClient.newBuilder(context).setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    }

    private fun onPurchasesResult(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK response with a non-null purchase list reaches handlePurchase.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // handlePurchase is suspending, so the loop runs inside one launched coroutine and
            // handles purchases in list order.
            GlobalScope.launch {
                purchases.forEach { handlePurchase(it) }
            }
        } else {
            billingResult.responseCode
        }
    }



    fun queryProductDetails() {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("product_id_example")
                    .setProductType("subs")
                    .build()))
            .build()

        // The reply arrives later on the Billing callback and is passed to
        // onProductDetailsResponse.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    private fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {

    }

    /**
     * Called for each purchase from onPurchasesResult; builds ConsumeParams keyed by that
     * purchase's token.
     */
    suspend fun handlePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        withContext(Dispatchers.IO) {
        }
    }


     suspend fun nonConsumptionHandlePurchase(purchase: Purchase) {

        // Purchases still PENDING skip this block, and only ones not yet acknowledged reach the
        // acknowledgement step.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

        if (!purchase.isAcknowledged) {
            // 确认购买逻辑
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder().setPurchaseToken(purchase.purchaseToken)
            withContext(Dispatchers.IO){
            }
        }
        }

    }

    suspend fun processPurchases() {
        val productIds = mutableListOf<QueryProductDetailsParams.Product>()

       val product = QueryProductDetailsParams.Product.newBuilder()
           .setProductId("product_id_example")
           .setProductType("subs")
           .build()
        productIds.add(product)

        val params = QueryProductDetailsParams.newBuilder()
        params.setProductList(productIds)

        // The suspending queryProductDetails extension waits for the result and runs here on
        // Dispatchers.IO.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
    }



    fun launchBillingFlow(activity: Activity, productDetails: MutableList<ProductDetails>) {
        val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()

        productDetails.forEach { data ->
            val offerToken = data.subscriptionOfferDetails?.lastOrNull()


            val productParams =  BillingFlowParams.ProductDetailsParams
                .newBuilder()
                .setProductDetails(data)

            with(productDetailsParamsList){
                if (offerToken!=null)
                    productParams.setOfferToken(offerToken.offerToken)
                // One ProductDetailsParams is added per ProductDetails, in input order, with an
                // offer token only when one was found.
                val productParam = productParams.build()
                productDetailsParamsList.add(productParam)
            }

        }

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The purchase outcome is not returned here; it arrives later through
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    fun startConnection() {
        billingClient.startConnection(BillingStateListener())
    }

    /**
     * Passed to startConnection; onBillingSetupFinished reports whether setup succeeded, and
     * onBillingServiceDisconnected runs if the Play connection drops later.
     */
    internal class BillingStateListener : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            billingResult.responseCode
        }

        override fun onBillingServiceDisconnected() {
        }
    }
}
