/*
 * Runs Google Play Billing purchases through one shared BillingClient. A caller first connects
 * with startConnection, which stores the PurchaseCallback, then loads products with
 * queryProductDetails, then launches a purchase with startGooglePay. Results arrive in
 * onPurchasesUpdated, which passes PURCHASED items to handleSuccessPurchases. That step caches an
 * OrderInfo under the Google order id in the "hm_order" prefs, has the server pre-check the order,
 * then consumes or acknowledges the purchase and notifies the callback. The fields currOrderNo,
 * currGoogleKey and processing carry the single in-flight purchase between these steps.
 */
package com.torrelia.pay.modle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import api.ApiService
import callback.ProductDetailsCallback
import callback.PurchaseCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.hm.bean.HmResponse
import com.hm.bean.UploadDescribeData
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.cloud.PaidOrderReq
import com.torrelia.framwork.bean.cloud.PaidOrderResp
import com.torrelia.framwork.manager.EventTracker
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.KdToast
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger
import pricing.PriceFormatter
import w8.CloudCachePrefs
import toast.ToastUtil
import config.AppWebUrls

/**
 * Only getOrCreate builds it, so every caller shares one BillingClient, one callback slot and one
 * in-flight purchase state; the Application is kept for access to the prefs store.
 */
class GooglePayManagerV2 private constructor(private val application: Application) {

    companion object{
        /**
         * Volatile so the unlocked read in getOrCreate sees an instance fully published by another
         * thread.
         */
        @Volatile
        private var instance: GooglePayManagerV2? = null

        @JvmStatic
        val failFlag: String = "0"

        @JvmStatic
        val successFlag: String = "1"

        /**
         * Double-checked locking; once an instance exists, the Application passed on later calls
         * is ignored.
         */
        fun getOrCreate(application: Application): GooglePayManagerV2 {
            return instance ?: synchronized(this) {
                instance ?: GooglePayManagerV2(application).also { instance = it }
            }
        }

    }
    private val tag = "GooglePayManagerV2"

    /**
     * Set only when a connection is ready or setup succeeds, and cleared when setup fails or
     * retries run out; every use goes through ?., so without a connection no result is delivered.
     */
    private var purchaseCallback: PurchaseCallback? = null

    /**
     * Reconnect attempts left after the service disconnects; reset to 3 on any setup result and
     * after giving up, so only consecutive disconnects count down.
     */
    private var retryCount = 3

    /**
     * True from a launched billing flow until the purchase listener fires; while set,
     * startGooglePay refuses to start another purchase.
     */
    private var processing = false

    /**
     * Accumulates every queryProductDetails result and is never cleared, so one product id can
     * appear several times; startGooglePay takes the last match and findProductDetails the first.
     */
    private var productDetailsList: MutableList<ProductDetails> =  mutableListOf()

    /**
     * Stored only after launchBillingFlow returns OK and cleared at the start of each
     * startGooglePay; they label analytics and fill the OrderInfo of a non-automatic purchase.
     */
    private var currOrderNo = ""
    private var currGoogleKey = ""

    /**
     * Every purchase update goes to onPurchasesUpdated and then clears processing, so any result
     * code, including cancel, unblocks the next startGooglePay.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(application).enablePendingPurchases()
        .setListener { billingResult, purchases ->
            onPurchasesUpdated(billingResult, purchases)
            processing = false
        }.build()

    /**
     * The analytics report and hand-off to handleSuccessPurchases happen only when the purchase
     * list is non-null; an OK result is passed with autoPaidOrder false, so order data comes from
     * currOrderNo and currGoogleKey. The when below runs for every code.
     */
    /** The Google order ids of the purchases, comma separated. */
    private fun getThirdOrderIds(purchases: List<Purchase>?): String =
        purchases?.mapNotNull { it.orderId }?.joinToString(",") ?: ""

    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val rspCode = billingResult.responseCode
        val rspMsg = billingResult.debugMessage
        if (purchases != null) {
            AppLogger.log(tag, "onPurchasesUpdated: $rspCode $rspMsg currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey")
            val eParams = HashMap<String, String>()
            // PayStatus is "1" only for an OK response code, "0" for cancel or any error.
            eParams["PayStatus"] = if(rspCode == BillingClient.BillingResponseCode.OK) "1" else "0"
            eParams["OrderID"] = currOrderNo
            eParams["ThirdOrderID"] = getThirdOrderIds(purchases)
            eParams["GoogleKey"] = currGoogleKey
            eParams["OptID"] = "502"
            AdAnalysisManager.reportEvent(500,eParams)
            if (rspCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, null, false)
            }
        }
        when (rspCode) {
            // A user cancel calls onCancel and shows a toast, but never onFailed.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                //用户取消
                AppLogger.log(tag, "onPurchasesUpdated: User canceled the purchase")
                purchaseCallback?.onCancel()
                ToastUtil.showToast(HmBaseApplication.getInstance(), R.string.cancelled_payment)
            }
            // Already owned reports only onFailed with the response code; onError is not called on
            // this path.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                //已经订阅，重复订阅，要去到 GooglePlay 客户端取消订阅
                AppLogger.log(tag, "onPurchasesUpdated: The user already owns this item")
                purchaseCallback?.onFailed(billingResult.responseCode)
            }
            else -> {
                AppLogger.log(tag, "onPurchasesUpdated: other error rspCode = $rspCode rspMsg = $rspMsg")
                purchaseCallback?.onFailed(billingResult.responseCode)
                purchaseCallback?.onError(billingResult.responseCode,billingResult.debugMessage)
            }
        }
    }

    /**
     * Preconditions: context must be an Activity, since it is cast directly, and the product for
     * googleKey must already be loaded by queryProductDetails. For example, googleKey "m1" with no
     * loaded "m1" reaches onError(-1, ...) without launching anything.
     */
    fun startGooglePay(context: Context, orderNo: String, googleKey: String) {
        AppLogger.log(tag, "startGooglePay orderNo = $orderNo  googleKey:$googleKey")
        // A second tap while a flow is open only shows a toast; the first purchase keeps its order
        // number.
        if (processing) {
            KdToast.showToastCenter(context,
                HmBaseApplication.getInstance().getString(com.torrelia.pay.R.string.cloud_paypal_paying)
            )
            return
        }
        // Cleared before launching so that a failed launch leaves no stale order number for a
        // later purchase update.
        currOrderNo = ""
        currGoogleKey = ""
        val activity = context as Activity
        val productDetails = productDetailsList.lastOrNull { it.productId == googleKey }
        if (productDetails != null) {
            processing = true
            val productDetailsParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            if (BillingClient.ProductType.SUBS == productDetails.productType) {
                // Subscriptions need an offer token; the first offer's token is used, or an empty
                // string when the product has no offers.
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                productDetailsParamsBuilder.setOfferToken(offerToken)
            }
            val productDetailsParams = listOf(productDetailsParamsBuilder.build())
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParams)
                .build()
            val eParams = HashMap<String, String>()
            eParams["user_id"] = ZJViewerSdk.getInstance().userInstance.userId
            eParams["HMOrderId"] = orderNo
            eParams["GoogleKey"] = googleKey
            EventTracker.logEvent( "start_google_pay", eParams)
            // The result only tells whether the purchase screen opened; the purchase outcome comes
            // later through the listener on billingClient.
            val biliResult = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (biliResult.responseCode == BillingClient.BillingResponseCode.OK) {
                currOrderNo = orderNo
                currGoogleKey = googleKey
                AppLogger.log(tag, "startGooglePay biliResult == OK curOrderNo = $orderNo currGoogleKey = $googleKey")
            } else {
                processing = false
            }
        } else {
            purchaseCallback?.onError(-1, "can not query product detail")
            processing = false
        }
    }

    fun isProcessing(): Boolean {
        return processing
    }

    /**
     * Returns true without a call when the purchase is already acknowledged, and false when it is
     * not PURCHASED or the client is not connected. Otherwise it suspends on the billing ktx
     * acknowledgePurchase extension and succeeds only on OK.
     */
    private suspend fun handleAcknowledgePurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }
        if (purchase.isAcknowledged) {
            return true
        }

        if (!billingClient.isReady) {
            return false
        }

        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val acknowledgePurchaseResult = billingClient.acknowledgePurchase(acknowledgePurchaseParams)
        AppLogger.log(tag, "handleAcknowledgePurchase result = $acknowledgePurchaseResult")

        return acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK
    }
    /**
     * Consumes a one-time purchase through the suspending consumePurchase extension, which lets
     * the product be bought again. It returns false without calling Play when the purchase is not
     * PURCHASED or the client is not connected.
     */
    private suspend fun handleInAppPurchase(purchase: Purchase): Boolean {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return false
        }

        if (!billingClient.isReady) {
            return false
        }

        val consumeParams =
            ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
                .build()

        val consumeResult = billingClient.consumePurchase(consumeParams)
        AppLogger.log(tag, "handleInAppPurchase result = $consumeResult")

        return consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * When already connected, it swaps in the new callback and reports success at once, without
     * checking pending purchases. Otherwise it connects, and on OK with orderInfo.isRetry also
     * runs checkPendingPurchases with the same callback.
     */
    fun startConnection(
        orderInfo: OrderInfo,
        connectionCallback: ConnectionCallback?,
        callback: PurchaseCallback?
    ) {
        if (billingClient.isReady) {
            AppLogger.log(tag, "startConnection billingClient.isReady true success.run")
            purchaseCallback = callback
            connectionCallback?.connectSuccess()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any setup result, success or failure, restores the full retry budget.
                    retryCount = 3
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseCallback = callback
                        AppLogger.log(tag, "startConnection onBillingSetupFinished success.run orderInfo.isRetry:" + orderInfo.isRetry)
                        connectionCallback?.connectSuccess()
                        if(orderInfo.isRetry)
                            checkPendingPurchases(orderInfo, callback)
                    } else {
                        purchaseCallback = null
                        AppLogger.log(tag, "startConnection onBillingSetupFinished failure.run")
                        connectionCallback?.connectFailure()
                    }
                }

                // Each disconnect starts a new connection attempt with the same arguments.
                // Starting from 3, four disconnects in a row without a setup result give three
                // retries, then onFailure and a reset to 3.
                override fun onBillingServiceDisconnected() {
                    if (retryCount > 0) {
                        --retryCount
                        startConnection(orderInfo, connectionCallback, callback)
                    } else {
                        AppLogger.log(tag, "startConnection error failure.run")
                        purchaseCallback = null
                        connectionCallback?.connectFailure()
                        retryCount = 3
                    }
                }
            })
        }
    }

    /**
     * Ends the connection only when ready; the instance stays reusable through startConnection.
     */
    fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    /**
     * The listener gets null when the client is not connected or the id list is empty. Otherwise
     * it gets one GooglePlayInfo per product Play returns, delivered from the billing library's
     * callback.
     */
    fun queryProductDetails(
        productType: String,
        productIdList: List<String>,
        listener: ProductDetailsCallback
    ) {
        if (!billingClient.isReady || productIdList.isEmpty()) {
            AppLogger.log(tag, "queryProduct error billingClient is not Ready or productIdList.isEmpty")
            listener.onProductDetails(null)
            return
        }
        val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        for (id in productIdList) {
            AppLogger.log(tag, "productType = $productType productId = $id")
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(id)
                    .setProductType(productType)
                    .build()
            )
        }
        val queryProductParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        billingClient.queryProductDetailsAsync(queryProductParams) { billingResult, productDetailsList ->
            this.productDetailsList.addAll(productDetailsList)
            val list = ArrayList<GooglePlayInfo>()
            AppLogger.log(
                tag,
                "size = ${productDetailsList.size} billingResult = message:${billingResult.debugMessage},responseCode=${billingResult.responseCode}"
            )

            productDetailsList.forEach {
                // One-time products take their price from the one-time offer; for subscriptions
                // these are null at first and then overwritten below.
                var priceCurrencyCode = it.oneTimePurchaseOfferDetails?.priceCurrencyCode
                var startPrice = it.oneTimePurchaseOfferDetails?.formattedPrice
                var originPrice = it.oneTimePurchaseOfferDetails?.priceAmountMicros
                AppLogger.log(tag, "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:$startPrice,//originPrice:$originPrice")
                val productId = it.productId
                if (it.productType == BillingClient.ProductType.SUBS) {
                    // Every pricing phase of every offer overwrites the values, so the last phase
                    // of the last offer wins. For an offer with a free trial phase followed by a
                    // monthly phase, the monthly price is used.
                    it.subscriptionOfferDetails?.forEach { scd ->
                        scd.pricingPhases.pricingPhaseList.forEach { pph ->
                            startPrice = pph.formattedPrice
                            priceCurrencyCode = pph.priceCurrencyCode
                            originPrice = pph.priceAmountMicros
                        }
                    }
                }
                AppLogger.log(tag, "priceCurrencyCode = ${priceCurrencyCode ?: ""}  formattedPrice:$startPrice,//originPrice:$originPrice")
                val info = GooglePlayInfo()
                info.setGoogle_key(productId)
                info.setCurrency_symbol(PriceFormatter.getCurrencySymbol(priceCurrencyCode))
                // The price is formatted from the micros amount, which may be null when a product
                // has neither offer kind.
                info.setPrice(PriceFormatter.formatPrice(originPrice))
                info.setSubscription(if (it.productType == BillingClient.ProductType.SUBS) "1" else "0")
                list.add(info)
            }
            listener.onProductDetails(list)
        }
    }

    /**
     * Returns the first cached entry with this id, or null when queryProductDetails has not loaded
     * it.
     */
    fun findProductDetails(googleKey: String): ProductDetails? {
        return productDetailsList.firstOrNull { it.productId == googleKey }
    }

    /**
     * Runs two independent asynchronous queries, one for one-time and one for subscription
     * purchases, and their callbacks may arrive in either order. Each OK result goes to
     * handleSuccessPurchases with autoPaidOrder taken from orderInfo.isRetry.
     */
    fun checkPendingPurchases(orderInfo: OrderInfo, callback: PurchaseCallback?) {
        val inappPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()

        billingClient.queryPurchasesAsync(inappPurchaseParams) { billingResult, purchases ->
            AppLogger.log(tag, "checkPendingPurchases INAPP billingResult = $billingResult size = ${purchases.size}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, orderInfo, orderInfo.isRetry)
            }
        }

        val subsPurchaseParams =
            QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(subsPurchaseParams) { billingResult, purchases ->
            AppLogger.log(tag, "checkPendingPurchases SUBS billingResult = $billingResult size = ${purchases.size}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handleSuccessPurchases(purchases, orderInfo, orderInfo.isRetry)
            }
        }
    }

    /**
     * Starts a new IO coroutine per call that is not tied to any lifecycle, and processes
     * purchases one by one in sequence. Only PURCHASED items are handled; pending ones are
     * skipped. The automatic branch restores order data from the cache. The other branch builds
     * order data from the current purchase, caches it and then checks it.
     */
    fun handleSuccessPurchases(
        purchases: List<Purchase>,
        orderInfo: OrderInfo?,
        autoPaidOrder: Boolean = false
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            purchases.forEach { purchase ->
                if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    AppLogger.log(tag, "1.Google支付完成 autoPaidOrder = $autoPaidOrder purchase = $purchase")
                    // When orderInfo is given, that same object is mutated for every purchase in
                    // the list; otherwise a new OrderInfo is used.
                    var bindOrderInfo: OrderInfo = orderInfo ?:  OrderInfo()
                    if (autoPaidOrder) {
                        // Looks up the entry the non-automatic branch stored under this Google
                        // order id.
                        val  orderStr = CloudCachePrefs.getInstance(HmBaseApplication.getInstance(), "hm_order")
                            .getString(purchase.orderId)
                        AppLogger.log(tag, "1.Google支付完成 gKey = ${orderInfo?.googleKey} ,orderStr:$orderStr")
                        // A missing or non-JSON entry rebuilds the order from current state, and
                        // the cached string itself, possibly null, becomes orderNo.
                        if (orderStr == null || TextUtils.isEmpty(orderStr) || !orderStr.startsWith("{")) {
                            bindOrderInfo.orderNo = orderStr
                            bindOrderInfo.googleKey = currGoogleKey
                            bindOrderInfo.thirdOrderId = purchase.orderId ?: ""
                            bindOrderInfo.userId =  ZJViewerSdk.getInstance().userInstance.userId
                        } else {
                            // A JSON entry replaces the passed orderInfo entirely with the
                            // deserialized copy.
                            bindOrderInfo = JsonSerializer.fromJson(orderStr, OrderInfo::class.java) ?: bindOrderInfo
                        }
                        // Suspends until the server pre-check callback resumes the coroutine.
                        val pr = preCheckOrder(purchase, bindOrderInfo!!)
                        val errorMsg: String? = pr.msg
                        val isSuccess: Boolean = pr.code == ErrorEnum.SUCCESS.intValue()
                        if (isSuccess) {
                                // Marks the order consumed and stores it under its cacheKey before
                                // consuming with Play.
                                bindOrderInfo.consumed = true
                                val orderStatusStr: String = JsonSerializer.toJson(bindOrderInfo)
                                CloudCachePrefs.getInstance(application, "hm_order")
                                    .putString(
                                        bindOrderInfo.cacheKey,
                                        orderStatusStr
                                    )
                                // True routes a successful consumption to sendPaidOrder instead of
                                // onPurchaseSuccess.
                                handlePurchaseAndPaidOrder(purchase, bindOrderInfo!!, true)
                        } else {
                            // On a failed pre-check the purchase is neither consumed nor
                            // acknowledged and the cache entry stays, so a later
                            // checkPendingPurchases can find it again; only a log is uploaded.
                            AppLogger.log(tag, "1.Google支付完成 预消费失败 ,orderStr:$orderStr")
                            val descData = UploadDescribeData(cate = "201")
                                .addParams("Paymode","4")
                                .addParams("Other_desc", "prePaidOrder $errorMsg")
                                .build()
                            HmBaseApplication.getInstance().sendLogViewModel.uploadLog(true,descData)
                        }
                    } else {
                        // A purchase with no Google order id skips caching and checking and only
                        // reaches the report below with status "0".
                        var isSuccess  = false
                        purchase.orderId?.let { gOrderId ->
                            bindOrderInfo.orderNo = currOrderNo
                            bindOrderInfo.googleKey = currGoogleKey
                            bindOrderInfo.thirdOrderId = gOrderId
                            bindOrderInfo.userId = ZJViewerSdk.getInstance().userInstance.userId

                            // Cached before the server check, so a failure after this point still
                            // leaves the data the automatic branch reads back by gOrderId.
                            val cacheOrderStr: String = JsonSerializer.toJson(bindOrderInfo)
                            CloudCachePrefs.getInstance(application, "hm_order")
                                .putString(gOrderId, cacheOrderStr)

                            AppLogger.log(tag, "1.1Google支付完成 gKey = ${orderInfo?.googleKey},cacheOrderStr:$cacheOrderStr")

                            val pr = preCheckOrder(purchase, bindOrderInfo)
                            isSuccess = pr.code == ErrorEnum.SUCCESS.intValue()
                            if (isSuccess) {
                                // On success the same key is rewritten with consumed set to true.
                                bindOrderInfo.consumed = true
                                val cacheOrderStatusStr: String = JsonSerializer.toJson(bindOrderInfo)
                                CloudCachePrefs.getInstance(application, "hm_order")
                                    .putString(
                                        gOrderId,
                                        cacheOrderStatusStr
                                    )
                                AppLogger.log(tag, "1.Google支付完成 gKey = ${orderInfo?.googleKey} ,cacheOrderStatusStr:$cacheOrderStatusStr")
                                // False makes a successful consumption call onPurchaseSuccess on
                                // the callback.
                                handlePurchaseAndPaidOrder(purchase, bindOrderInfo, false)
                            } else {
                                AppLogger.log(tag, "onPurchasesUpdated: prePaidOrder Failure ${pr.code}")
                                val descData = UploadDescribeData(cate = "201")
                                    .addParams("Paymode","4")
                                    .addParams("Other_desc", "prePaidOrder ${pr.msg}")
                                    .build()
                                HmBaseApplication.getInstance().sendLogViewModel.uploadLog(true,descData)
                            }
                        }
                        // Reports the pre-check result, not the consumption; any exception from
                        // reporting is swallowed so it cannot stop the loop.
                        try {
                            val eParams = HashMap<String, String>()
                            eParams["ConsumptionStatus"] = if (isSuccess) "1" else "0"
                            eParams["OrderID"] = currOrderNo
                            eParams["Is_Auto"] = if (autoPaidOrder) "1" else "0"
                            eParams["ThirdOrderID"] = purchase.orderId ?: ""
                            eParams["OptID"] = "505"
                            AdAnalysisManager.reportEvent(500,eParams)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }


    /**
     * Consumes the purchase when it does not auto-renew and acknowledges it when it does, then
     * reports the outcome. It then switches to the main thread to notify. A failed consumption is
     * only logged, and no callback is called.
     */
    private suspend fun handlePurchaseAndPaidOrder(
        purchase: Purchase,
        orderInfo: OrderInfo,
        autoPaidOrder: Boolean
    ) {
        // One-time purchases are consumed, subscriptions are acknowledged
        val consumptionSuccess = if (!purchase.isAutoRenewing) {
            handleInAppPurchase(purchase)
        } else {
            handleAcknowledgePurchase(purchase)
        }
        AppLogger.log(tag, "3.消费订单 success = $consumptionSuccess purchase = $purchase")
        val eParams = HashMap<String, String>()
        eParams["ConsumptionStatus"] = if (consumptionSuccess) "1" else "0"
        eParams["OrderID"] = currOrderNo
        eParams["Is_Auto"] = if (autoPaidOrder) "1" else "0"
        eParams["ThirdOrderID"] = purchase.orderId ?: ""
        eParams["OptID"] = "503"
        AdAnalysisManager.reportEvent(500,eParams)
        // Callbacks and sendPaidOrder start on the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            if (consumptionSuccess)  {
                AppLogger.log(tag, "onPurchasesUpdated: 支付成功 currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey prePaidOrderNo = ${orderInfo.orderNo} purchase.googleKey = ${purchase.products}")
                if (autoPaidOrder) {
                    sendPaidOrder(orderInfo, purchase)
                } else {
                    purchaseCallback?.onPurchaseSuccess(purchase, orderInfo.orderNo.orEmpty(), currGoogleKey)
                }
            } else {
                ZJLog.i(tag,"onPurchasesUpdated: 订单为null，支付失败 currOrderNo = $currOrderNo currGoogleKey = $currGoogleKey")
            }
        }
    }

    /**
     * Wraps the subscribe callbacks into a suspension that always resumes, on both success and
     * error. A response counts as success only when code is 1000 and data is 1; then the code
     * becomes ErrorEnum.SUCCESS. For code 1000 with data 0, the raw code 1000 is returned instead.
     */
    private suspend fun preCheckOrder(
        purchase: Purchase,
        orderInfo: OrderInfo
    ) : HmResponse<PaidOrderResp?> = suspendCancellableCoroutine {
            cont ->
        val req = PaidOrderReq(orderInfo.orderNo, purchase.originalJson, "google", orderInfo.userId)
            RetrofitManager2.getInstance()
                .getRetrofit(AppWebUrls.getBaseUrl())
                .create(ApiService::class.java)
                .postPaidOrder(AppWebUrls.prePaidOrderUrl, req)
            .subscribe({
                AppLogger.log(tag, "2.预校验订单接口 result = $it")
                if (it != null) {
                    val code = it.getCode()
                    val  resultTemp : Boolean = (code == 1000 && it.getData() == 1 )
                    cont.resume(HmResponse(if (resultTemp) ErrorEnum.SUCCESS.intValue() else code,it,it.getDesc()))
                } else {
                    // A null response and a thrown error both resume with ErrorEnum.ERR, so the
                    // caller never has to handle an exception.
                    cont.resume(HmResponse(ErrorEnum.ERR.intValue(), null, ""))
                }
            }, {
                AppLogger.log(tag, "2.预校验订单接口 Exception e = ${it.message}")
                cont.resume(HmResponse(ErrorEnum.ERR.intValue(),null, it.message.toString()))
            })
    }

    /**
     * Sends the same request body as the pre-check to the paid-order endpoint. Any non-null
     * response counts as delivered: the cache entry is removed and onPaidOrder gets code 0. A null
     * response or an error falls back to reportPaidOrder.
     */
    private fun sendPaidOrder(orderInfo: OrderInfo, purchase: Purchase) {
        val req = PaidOrderReq(orderInfo.orderNo, purchase.originalJson, "google", orderInfo.userId)
        RetrofitManager2.getInstance()
            .getRetrofit(AppWebUrls.getBaseUrl())
            .create(ApiService::class.java)
            .postPaidOrder(AppWebUrls.paidOrderUrl, req)
            .subscribe({
                AppLogger.log(tag, "4.自动调PaidOrder 接口 result = $it")
                if (it != null) {
                    CloudCachePrefs.getInstance(application, "hm_order").remove(
                        purchase.orderId ?: ""
                    )
                    purchaseCallback?.onPaidOrder(0, orderInfo.productId, purchase, orderInfo.orderNo.orEmpty(), orderInfo.googleKey)
                } else {
                    reportPaidOrder(orderInfo, purchase)
                }

            }, {
                AppLogger.log(tag, "4.自动调PaidOrder 接口 Exception e = ${it.message}")
                reportPaidOrder(orderInfo, purchase)
            })
    }

    /**
     * Fallback through the SDK user instance. On success it reports code 0 and removes the cache
     * entry. On error it passes the SDK code to onPaidOrder and uploads a log, keeping the cache
     * entry so a later automatic retry can resend it.
     */
    fun reportPaidOrder(orderInfo: OrderInfo, purchase: Purchase) {
        ZJViewerSdk.getInstance().userInstance.userPaidNewOrder("google", orderInfo.orderNo, purchase.originalJson, object : IResultCallback {
            override fun onSuccess() {
                purchaseCallback?.onPaidOrder(0, orderInfo.productId, purchase, orderInfo.orderNo.orEmpty(), orderInfo.googleKey)
                CloudCachePrefs.getInstance(application, "hm_order").remove(purchase.orderId ?: "")
                AppLogger.log(tag, "4.自动调PaidOrder onSuccess purchase = $purchase")
            }

            override fun onError(i: Int) {
                purchaseCallback?.onPaidOrder(i, orderInfo.productId, purchase, orderInfo.orderNo.orEmpty(), orderInfo.googleKey)
                AppLogger.log(tag, "4.自动调PaidOrder onFail code = $i purchase = $purchase")
                val descData = UploadDescribeData(cate = "201")
                    .addParams("Paymode","4")
                    .addParams("Other_desc", "PaidOrder $i")
                    .build()
                HmBaseApplication.getInstance().sendLogViewModel.uploadLog(true,descData)
            }
        })
    }

}
