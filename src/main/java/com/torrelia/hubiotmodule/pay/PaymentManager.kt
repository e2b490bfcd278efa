/*
 * Runs one purchase from server order creation, through the chosen payment channel, to server-side
 * confirmation. createOrder posts a suborder request, and handleOrderResponse uses the stored
 * platform to hand the order to the Alipay helper, the WeChat helper, a PayPal web screen or the
 * Google Play billing manager. Each channel reports back by its own route: messageHandler,
 * onWeixinResult, onPaypalCancelled or payListener. Successful results meet in
 * handlePaymentResult, which clears ad placement caches and lets checkOrder confirm the order with
 * the SDK. platform, orderNo, suborderResp and callback must be set by createOrder before any
 * result arrives, and Google purchases also need loadingGooglePlayPrice to have set
 * productsLoaded.
 */
package com.torrelia.hubiotmodule.pay

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import callback.ProductDetailsCallback
import callback.PurchaseCallback
import com.android.billingclient.api.Purchase
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.google.gson.Gson
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.hm.bean.UploadDescribeData
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.R
import alipay.AlipayResultParser
import com.torrelia.care.pay.alipay.AlipayPayer
import com.torrelia.care.pay.weixin.WeixinPay
import com.torrelia.framwork.bean.cloud.SuborderReqBean
import com.torrelia.framwork.bean.cloud.SuborderRespBean
import com.torrelia.framwork.manager.FeedTimeSettingState
import com.torrelia.framwork.manager.RetrofitManager2
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.pay.modle.ConnectionCallback
import com.torrelia.pay.modle.GooglePayManagerV2
import com.torrelia.pay.modle.GooglePlayInfo
import com.torrelia.pay.modle.GooglePlayInfoMapper
import com.torrelia.pay.modle.OrderInfo
import callback.DialogActionCallback
import config.AppWebUrls
import org.greenrobot.eventbus.EventBus
import holder.TypedValue2
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import fileutil.ZipHelper
import m8.ApiService
import paycallback.PayCallback
import retrofit2.Call
import appinfo.AppInfoLoader
import logging.AppLogger
import com.torrelia.framwork.tools.AppInstallHelper
import w8.CloudCachePrefs
import w8.ClipboardUtil
import toast.ToastUtil

/**
 * 统一支付管理器，将各支付渠道的创建订单、发起支付、处理结果等逻辑集中管理。
 */
class PaymentManager(activity: Activity) {
    /**
     * Host screen used for loading dialogs, the feedback dialog, starting the PayPal screen and
     * launching Google purchases; nothing in this class resets it to null.
     */
    private var activity: Activity? = activity
    private var alipayHelper: AlipayPayer? = null
    private var weixinHelper: WeixinPay? = null
    private var googlePayManager: GooglePayManagerV2? = null
    private var loadingDialog: DialogUtil? = null
    private var payInfo: PayInfoBean? = null
    private var callback: PayCallback<SuborderRespData?>? = null
    /**
     * Order data from the last successful suborder response; result handlers read isAdBuy and the
     * nonce from it, logPaymentStep reads did and packageId, and checkOrder passes it to
     * callback.onSuccess.
     */
    private var suborderResp: SuborderRespData? = null
    /**
     * Gate for Google purchases: it becomes true once any product details come back, and while it
     * is false a Google order ends in onError(-1) instead of a purchase.
     */
    private var productsLoaded = false
    private var alertDialog: DialogUtil? = null
    /**
     * Order number last sent to checkOrder; a second confirmation for the same number is dropped,
     * so a result delivered twice is not confirmed twice.
     */
    private var lastOrderNo: String = ""
    /**
     * Google product ids grouped under "inapp" or "subs", rebuilt by groupProductKeys before each
     * price query.
     */
    private var productIdsByType: LinkedHashMap<String, List<String>> = LinkedHashMap()
    /**
     * Channel of the current order; createOrder overwrites it, and handleOrderResponse switches on
     * it to pick the payment path.
     */
    private var platform: String = ALIPAY
    private var deviceId: String = ""
    /**
     * Server order number of the current order, empty until a suborder succeeds; logPaymentStep
     * reports it in analytics.
     */
    private var orderNo: String = ""
    /**
     * Response code the order server returns for a created order.
     */
    private val successCode = 1000
    /**
     * Set when the PayPal screen is launched and cleared by onPaypalCancelled, so each launch
     * reports a cancel at most once.
     */
    private var paypalPending = false

    /**
     * Platform strings sent in the suborder request and to userPaidNewOrder; reportPaymentError
     * maps them to payment ids "1" to "4".
     */
    companion object {
        const val ALIPAY = "alipay"
        const val WEIXIN = "weixin"
        const val PAYPAL = "paypal"
        const val GOOGLE = "google"
    }

    /**
     * Main-looper handler given to AlipayPayer: message 2 carries the raw Alipay result
     * string, and -3 is handled as the client not being installed.
     */
    private val messageHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            2 -> {
                val rawResult = msg.obj as String
                val payResult = AlipayResultParser()
                payResult.parse(rawResult)
                AppLogger.info("PaymentManager", "cloud alipay result=$payResult")
                // Only status "9000" counts as paid; the parsed result string becomes payedId.
                // suborderResp must already be set by handleOrderResponse, or the !! throws.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    handlePaymentResult(orderNo, payResult.getResult(), ALIPAY, suborderResp!!.isAdBuy)
                } else {
                    // Any other status, including failures, is treated as a cancel: the caller
                    // gets -1 and a cancelled-payment toast.
                    callback?.onError(-1)
                    ToastUtil.showResToast(HmBaseApplication.getInstance(), R.string.cancelled_payment)
                }
                val resultStatus = payResult.resultStatus
                // the status is compared, but the logged option type is always "3"
                resultStatus == "9000" || resultStatus == "4000"
                // Payment id "1" is the same id reportPaymentError gives ALIPAY.
                logPaymentStep("1", "3")
            }
            -3 -> {
                callback?.onError(-1)
                ToastUtil.showTextToast(HmBaseApplication.getInstance(), "请先安装支付宝！")
            }
        }
        false
    }

    /**
     * The Alipay payer gets messageHandler, so its results come back as messages on the main
     * thread; the Google manager is shared and not tied to this activity.
     */
    init {
        alipayHelper = AlipayPayer(activity, messageHandler)
        weixinHelper = WeixinPay(activity)
        loadingDialog = DialogUtil.newInstance()
        initGooglePay(activity)
    }

    /**
     * Sends analytics event 300 with the current order, device and package. Callers use optionType
     * "1" for success, "2" for failure and "3" for cancel. Any value other than "1" is also sent
     * as error log 201. Example: a WeChat resultCode of -2 becomes optionType "3", which produces
     * the event plus a log whose Other_desc is "PaymentManager 3".
     */
    private fun logPaymentStep(paymentId: String, optionType: String) {
        val dataMap = hashMapOf(
            "OptID" to "501",
            "OrderID" to orderNo,
            "RelationDID" to (suborderResp?.did ?: ""),
            "PackageID" to (suborderResp?.packageId ?: ""),
            "OptionType" to optionType,
            "PayMentID" to paymentId
        )
        AdAnalysisManager.reportEvent(300, dataMap)
        if ("1" != optionType) {
            val reportData = UploadDescribeData()
            reportData.errorCode = "201"
            val reportErrorData = reportData
                .addParams("Paymode", paymentId)
                .addParams("Other_desc", "PaymentManager $optionType")
                .build()
            HmBaseApplication.getInstance().getSendLogViewModel().sendLog(true, reportErrorData)
        }
    }

    /**
     * Sends error log 201 with the platform's payment id; an unknown platform gives an empty
     * Paymode. Example: (GOOGLE, "error:2201 timeout") sends Paymode "4".
     */
    private fun reportPaymentError(platform: String, error: String) {
        val paymentId = when (platform) {
            ALIPAY -> "1"
            WEIXIN -> "2"
            PAYPAL -> "3"
            GOOGLE -> "4"
            else -> ""
        }
        val reportData = UploadDescribeData()
        reportData.errorCode = "201"
        val reportErrorData = reportData
            .addParams("Paymode", paymentId)
            .addParams("Other_desc", "PaymentManager $error")
            .build()
        HmBaseApplication.getInstance().getSendLogViewModel().sendLog(true, reportErrorData)
    }

    fun setProductsLoaded(loaded: Boolean) { productsLoaded = loaded }

    /**
     * The first call only creates and configures the dialog. Later calls show it again if it
     * exists and is not already showing.
     */
    fun showFeedbackDialog() {
        if (alertDialog == null && activity != null) {
            alertDialog = DialogUtil.newInstance()
            alertDialog!!.initAlertDialog(activity!!, object : DialogActionCallback {
                override fun onConfirm() {
                    loadingDialog?.showLoading(activity)
                    try {
                        val feedbackDir = "${AppInstallHelper.getAppRootPath(HmBaseApplication.getInstance())}/log"
                        // The first archive is built and closed on the calling thread. The second,
                        // password-protected archive is packed on an io worker so the main thread
                        // does not wait.
                        val zip = ZipHelper.create("$feedbackDir/config/")
                        zip.add("", "$feedbackDir/log")
                        zip.close()
                        val feedback = ZipHelper.create(feedbackDir)
                        val executor = Schedulers.io().createWorker()
                        executor.schedule {
                            feedback.setPassword("YOUR_LOG_ZIP_PASSWORD")
                            feedback.pack()
                            // The loading dialog is dismissed from the io worker once packing
                            // ends, not from the main thread.
                            loadingDialog?.dismiss()
                            feedback.close()
                        }
                    } catch (e: Exception) {
                        // Only the synchronous steps above are covered here; errors thrown inside
                        // the worker block do not reach this catch.
                        loadingDialog?.dismiss()
                        e.printStackTrace()
                    }
                    // The confirm dialog closes right away, before background packing finishes.
                    alertDialog!!.dismiss()
                }
                override fun onCancel() { alertDialog!!.dismiss() }
            })
            val title = HmBaseApplication.getInstance().getString(R.string.alert_title)
            alertDialog!!.setTitle(title)
            val feedbackDesc = HmBaseApplication.getInstance().getString(R.string.go_to_feedback_desc)
            // The service email string is formatted into the feedback description.
            val email = String.format(feedbackDesc, HmBaseApplication.getInstance().getString(R.string.service_email))
            alertDialog!!.setContent(email)
            val cancelTxt = HmBaseApplication.getInstance().getString(R.string.cancel_btn)
            alertDialog!!.setCancelText(cancelTxt)
            val feedbackBtnTxt = HmBaseApplication.getInstance().getString(R.string.go_to_feedback_btn_txt)
            alertDialog!!.setConfirmText(feedbackBtnTxt)
            alertDialog!!.setCancelTextColor(R.color.color_666666)
            alertDialog!!.setConfirmTextColor(R.color.theme_color)
            alertDialog!!.setCancelable(false)
        } else {
            if (alertDialog != null && !alertDialog!!.isShowing()) {
                alertDialog!!.show()
            }
        }
    }

    /**
     * Turns the server's suborder reply into a payment launch. A repeat-purchase code is reported
     * with that code, and a missing body or data is reported as -2. Only successCode stores the
     * order and dispatches on platform; other codes show a toast with the code and report -1.
     * Example: success with platform GOOGLE but productsLoaded false gives onError(-1) and no
     * purchase. The loading dialog is dismissed on every path.
     */
    private fun handleOrderResponse(subOrderResp: SuborderRespBean?, payInfoBean: PayInfoBean, payMode: String) {
        if (subOrderResp != null && subOrderResp.code == ErrorEnum.REPEAT_PURCHASE.intValue()) {
            callback?.onError(ErrorEnum.REPEAT_PURCHASE.intValue())
            loadingDialog?.dismiss()
            return
        }
        if (subOrderResp == null || subOrderResp.data == null) {
            callback?.onError(-2)
            loadingDialog?.dismiss()
            return
        }
        if (subOrderResp.code == successCode) {
            suborderResp = subOrderResp.data
            // orderNo is taken from this response and used later by every result path and by
            // checkOrder.
            orderNo = suborderResp?.orderno ?: ""
            when (platform) {
                ALIPAY -> {
                    // The Alipay result arrives later as message 2 on messageHandler.
                    alipayHelper?.pay(suborderResp?.getPackageValue())
                }
                WEIXIN -> {
                    // pay returning false shows the not-installed toast; a successful WeChat
                    // payment is reported through onWeixinResult, which is called from outside
                    // this class.
                    if (!weixinHelper!!.pay(suborderResp)) {
                        ToastUtil.showResToast(HmBaseApplication.getInstance(), R.string.wxclient_is_not_installed_tips)
                    }
                }
                PAYPAL -> {
                    // The PayPal screen is resolved by class name at run time and gets the order's
                    // package value as web_url; paypalPending then lets a cancel be reported once.
                    val cls: Class<*> = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                    val intent = Intent(activity, cls)
                    intent.putExtra("web_url", suborderResp?.getPackageValue())
                    paypalPending = true
                    activity?.startActivity(intent)
                }
                GOOGLE -> {
                    // A purchase starts only when the manager, the activity and loaded products
                    // are all present; missing products give -1, and any other gap shows the
                    // order-creation toast.
                    if (googlePayManager != null && activity != null && productsLoaded) {
                        googlePayManager!!.startGooglePay(activity!!, orderNo, payInfoBean.google_key.orEmpty())
                    } else if (productsLoaded == false) {
                        callback?.onError(-1)
                    } else {
                        ToastUtil.showResToast(HmBaseApplication.getInstance(), R.string.create_orderid_fail)
                    }
                }
            }
        } else if (subOrderResp.code == ErrorEnum.REPEAT_PURCHASE.intValue()) {
            callback?.onError(2205)
        } else {
            // The toast text ends with the server code, for example "…,error:1003".
            val error = "${HmBaseApplication.getInstance().getString(R.string.create_orderid_fail)},error:${subOrderResp.code}"
            ToastUtil.showTextToast(HmBaseApplication.getInstance(), error)
            callback?.onError(-1)
        }
        loadingDialog?.dismiss()
    }

    /**
     * resultCode 0 means paid and uses the order nonce as payedId; 0 without a stored order shows
     * a payment-failed toast. For the log, 0 maps to "1", -2 to "3" and anything else to "2".
     */
    fun onWeixinResult(resultCode: Int) {
        AppLogger.info("PaymentManager", "weixin resultCode==$resultCode")
        if (resultCode == 0) {
            if (suborderResp != null) {
                handlePaymentResult(orderNo, suborderResp!!.getNoncestr() ?: "", WEIXIN, suborderResp!!.isAdBuy)
            } else {
                loadingDialog?.dismiss()
                ToastUtil.showResToast(HmBaseApplication.getInstance(), R.string.order_paid_fail)
            }
        } else {
            loadingDialog?.dismiss()
        }
        logPaymentStep("2", when (resultCode) {
            0 -> "1"
            -2 -> "3"
            else -> "2"
        })
    }

    /**
     * Empties the cached value of every ad placement id from getPlacementIds, then posts event
     * 2080 on the message bus.
     */
    private fun resetPaymentState() {
        val placementIds = FeedTimeSettingState.getInstance().splitToList(getPlacementIds())
        for (id in placementIds) {
            CloudCachePrefs.getDefault(HmBaseApplication.getInstance()).putString(id, "")
        }
        EventBus.getDefault().post(TypedValue2<Any>(2080))
    }

    /**
     * Shared entry for every successful channel. Caches are reset before the order is confirmed.
     * data and purchaseToken matter only for Google, where they fill the consumption analytics.
     */
    fun handlePaymentResult(orderno: String, payedId: String, platform: String, isAdBuy: Boolean, data: String = "", purchaseToken: String = "") {
        AppLogger.info("PaymentManager", "isAdBuy:$isAdBuy//orderno:$orderno platform:$platform")
        resetPaymentState()
        checkOrder(orderno, payedId, platform, isAdBuy, data, purchaseToken)
    }

    // serializes the request for logging without the user token
    private fun toLogJson(subOrderReq: SuborderReqBean): String {
        val json = Gson().toJsonTree(subOrderReq).asJsonObject
        json.remove("utoken")
        return json.toString()
    }

    /**
     * Stores the order context and posts the suborder request. The result goes to
     * handleOrderResponse only on successCode; other outcomes call callback.onError directly with
     * the server code, the HTTP code, or 2201 for a network failure.
     */
    fun createOrder(deviceId: String, platform: String, payInfoBean: PayInfoBean, callback: PayCallback<SuborderRespData?>) {
        this.deviceId = deviceId
        this.platform = platform
        this.callback = callback
        this.payInfo = payInfoBean

        var price = payInfoBean.price
        var payMoneyType = payInfoBean.currency_symbol ?: ""
        // For Google, amount and currency come from Play's product details instead of the server
        // package. If no details are loaded, both are sent empty.
        if (platform == GOOGLE) {
            val productDetails = googlePayManager?.findProductDetails(payInfoBean.google_key.orEmpty())
            if (productDetails != null) {
                val googlePlayInfo = GooglePlayInfoMapper.toGooglePlayInfo(productDetails)
                if (googlePlayInfo != null) {
                    price = googlePlayInfo.price ?: ""
                    payMoneyType = googlePlayInfo.currency_symbol ?: ""
                } else {
                    price = ""
                    payMoneyType = ""
                }
            } else {
                price = ""
                payMoneyType = ""
            }
        }
        val subOrderReq = buildSuborderReq(deviceId, platform, payInfoBean.poid, payInfoBean.show_price, payInfoBean.subscription, price, payMoneyType)
        AppLogger.info("PaymentManager", "subOrderReq = ${toLogJson(subOrderReq)}")
        RetrofitManager2.getInstance().getRetrofit(AppWebUrls.getPayBaseUrl()).create(ApiService::class.java)
            .createSuborder(AppWebUrls.SUBORDER_URL, subOrderReq)?.enqueue(object : retrofit2.Callback<SuborderRespBean> {
                override fun onResponse(call: Call<SuborderRespBean?>, response: retrofit2.Response<SuborderRespBean?>) {
                    // The loading dialog is dismissed as soon as a response arrives;
                    // handleOrderResponse dismisses it again.
                    loadingDialog?.dismiss()
                    if (response.isSuccessful) {
                        val subOrderResp = response.body()
                        if (subOrderResp != null) {
                            ZJLog.i("PaymentManager", "createOrderSuccess resp = ${toLogJson(subOrderReq)}")
                            val code = subOrderResp.code
                            if (code == successCode) {
                                // evaluated without effect on the order flow
                                subOrderResp.data!!.getSubscriptionType() == "1" && platform == ALIPAY
                                try {
                                    // packageId and did are copied onto the order data so that
                                    // logPaymentStep can report them later; a failure here is
                                    // ignored.
                                    subOrderResp.data!!.setPackageId(payInfoBean.packageid)
                                    subOrderResp.data!!.setDid(deviceId)
                                } catch (e: Exception) {
                                }
                                handleOrderResponse(subOrderResp, payInfoBean, "")
                            } else {
                                // A non-success server code goes to the caller unchanged and the
                                // order is never dispatched.
                                reportPaymentError(platform, "error:$code ${response.message()}")
                                callback.onError(code)
                            }
                        } else {
                            reportPaymentError(platform, "error:${response.code()} ${response.message()}")
                            callback.onError(response.code())
                        }
                    } else {
                        reportPaymentError(platform, "error:${response.code()} ${response.message()}")
                        callback.onError(response.code())
                    }
                }

                override fun onFailure(call: Call<SuborderRespBean?>, t: Throwable) {
                    // 2201 is the code used for transport failures, where no HTTP response exists.
                    callback.onError(2201)
                    reportPaymentError(platform, "error:2201 ${t.message}")
                    loadingDialog?.dismiss()
                    t.printStackTrace()
                }
            })
    }

    /**
     * The app id comes from the foreign or the domestic config, chosen by the Google Play build
     * flag. frequency is always empty and frequency_interval 0, and actual amount and currency
     * default to empty.
     */
    fun buildSuborderReq(deviceId: String, platform: String, poid: String, showPrice: String, subscription: Int, price: String = "", payMoneyType: String = ""): SuborderReqBean {
        val appInfoModel = AppInfoLoader.load(HmBaseApplication.getInstance())
        val appid = if (HmBaseApplication.isGooglePlayVersion()) appInfoModel.android?.foreign?.TORRELIA_APPID
        else appInfoModel.android?.domestic?.TORRELIA_APPID
        val companyid = appInfoModel.TORRELIA_COMPANYID
        val subOrderReq = SuborderReqBean()
        subOrderReq.did = deviceId
        subOrderReq.uid = ZJViewerSdk.getInstance().getUserInstance().getUserId()
        subOrderReq.poid = poid
        subOrderReq.app_id = appid
        subOrderReq.company_id = companyid
        subOrderReq.language = ZJUtil.getCurLanguage().toString()
        subOrderReq.platform = platform
        subOrderReq.frequency = ""
        subOrderReq.frequency_interval = 0
        subOrderReq.show_price = showPrice
        subOrderReq.subscription = subscription
        subOrderReq.appver = HmBaseApplication.appVersionName()
        subOrderReq.setUtoken(ZJViewerSdk.getInstance().getUserInstance().getUserToken())
        subOrderReq.setActualAmount(price)
        subOrderReq.setActualCountryCode(ZJUtil.getCurCountry())
        subOrderReq.setActualCurrency(payMoneyType)
        return subOrderReq
    }

    /**
     * Confirms a paid order with the SDK, skipping the order number confirmed last. For Google,
     * both outcomes send analytics event 500 with ConsumptionStatus "1" or "0". On success, the
     * cloud package for deviceId is refreshed and the stored suborderResp is passed to the
     * callback.
     */
    private fun checkOrder(orderno: String, payedId: String, platform: String, isAdBuy: Boolean, data: String = "", purchaseToken: String = "") {
        AppLogger.info("checkOrder", "orderno：$orderno,payedId:$payedId,platform:$platform")
        if (TextUtils.equals(orderno, lastOrderNo)) {
            return
        }
        // The number is recorded before the request, so even a failed confirmation blocks a retry
        // of the same order in this instance.
        lastOrderNo = orderno
        loadingDialog?.showLoading(activity)
        ZJViewerSdk.getInstance().getUserInstance().userPaidNewOrder(platform, orderno, payedId, object : IResultCallback {
            override fun onError(errorCode: Int) {
                if (TextUtils.equals(platform, GOOGLE)) {
                    val dataMap = hashMapOf("ConsumptionStatus" to "0", "OrderID" to orderno,
                        "ThirdOrderID" to purchaseToken, "GoogleKey" to data, "OptID" to "504", "ErrorCode" to errorCode.toString())
                    AdAnalysisManager.reportEvent(500, dataMap)
                }
                reportPaymentError(platform, "paidOrder orderNo:$orderno, $errorCode")
                callback?.onError(-1)
                loadingDialog?.dismiss()
            }

            override fun onSuccess() {
                if (TextUtils.equals(platform, GOOGLE)) {
                    // For Google, purchaseToken carries the Play order id passed by payListener,
                    // and that id is the key removed from the "hm_order" preferences.
                    CloudCachePrefs.getInstance(activity, "hm_order").remove(purchaseToken)
                    val dataMap = hashMapOf("ConsumptionStatus" to "1", "OrderID" to orderno,
                        "ThirdOrderID" to purchaseToken, "GoogleKey" to data, "OptID" to "504")
                    AdAnalysisManager.reportEvent(500, dataMap)
                }
                CloudChargePackageManager.getInstance().getCloudChargePackage(deviceId, null)
                if (isAdBuy) {
                    ZJLog.writeLogToFile("PaymentManager", "//isAdBuy:$isAdBuy")
                    // Ad purchases store the current time as ad_buy_time in the "file_common"
                    // preferences.
                    CloudCachePrefs.getInstance(HmBaseApplication.getInstance(), "file_common").putLong("ad_buy_time", System.currentTimeMillis())
                }
                callback?.onSuccess(suborderResp)
                loadingDialog?.dismiss()
            }
        })
    }

    fun isProductsLoaded() = productsLoaded

    /**
     * Sorts Google keys by the subscription flag: a value equal to getFailFlag goes to "inapp", a
     * value equal to getSuccessFlag goes to "subs", and others are dropped. Example: keys a(flag
     * fail) and b(flag success) give {inapp=[a], subs=[b]}. The returned map is the shared field
     * itself.
     */
    fun groupProductKeys(list: List<PayInfoBean>): Map<String, List<String>> {
        if (productIdsByType.size > 0) { productIdsByType.clear() }
        val inAppList = mutableListOf<String>()
        val subList = mutableListOf<String>()
        for (payInfo in list) {
            if (ClipboardUtil.isValidText(payInfo.google_key) && GooglePayManagerV2.failFlag == payInfo.subscription.toString()) {
                if (!TextUtils.isEmpty(payInfo.google_key)) { inAppList.add(payInfo.google_key!!) }
            } else if (ClipboardUtil.isValidText(payInfo.google_key) && GooglePayManagerV2.successFlag == payInfo.subscription.toString()) {
                if (!TextUtils.isEmpty(payInfo.google_key)) { subList.add(payInfo.google_key!!) }
            }
        }
        if (inAppList.size > 0) productIdsByType["inapp"] = inAppList
        if (subList.size > 0) productIdsByType["subs"] = subList
        return productIdsByType
    }

    /**
     * Comma-separated ad placement ids, chosen by build flavour; only the Google Play list
     * contains pro_Android_en_cloud_Native2.
     */
    fun getPlacementIds(): String {
        return if (!HmBaseApplication.isGooglePlayVersion())
            "pro_Android_cn_list_banner,pro_Android_cn_qiandao,pro_Android_cn_Me,pro_Android_cn_jili,pro_Android_cn_Native1,pro_Android_cn_Native2,pro_Android_cn_launch_screen3,pro_Android_cn_alert_banner,pro_Android_cn_Live_Interstitial,pro_Android_cn_Exit_Live_Interstitial,pro_Android_cn_Fuli_Interstitial,pro_Android_cn_List_Interstitial,pro_Android_cn_Me_banner4,pro_Android_cn_Me_Full_banner,pro_Android_cn_Me_left_half_banner,pro_Android_cn_Me_right_half_banner,Android_cn_sale_window"
        else
            "pro_Android_en_list_banner,pro_Android_en_qiandao,pro_Android_en_Me,pro_Android_en_jili,pro_Android_en_Native1,pro_Android_en_Native2,pro_Android_en_launch_screen3,pro_Android_en_alert_banner,pro_Android_en_Live_Interstitial,pro_Android_en_Exit_Live_Interstitial,pro_Android_en_Fuli_Interstitial,pro_Android_en_List_Interstitial,pro_Android_en_Me_banner4,pro_Android_en_Me_Full_banner,pro_Android_en_Me_left_half_banner,pro_Android_en_Me_right_half_banner,pro_Android_en_cloud_Native2,Android_en_sale_window"
    }

    fun initGooglePay(activity: Activity) {
        val application = HmBaseApplication.getInstance()
        googlePayManager = GooglePayManagerV2.getOrCreate(application)
    }

    /**
     * Fills the server packages with Play prices. It groups keys, connects the billing manager and
     * queries each non-empty group. An empty or null list returns an empty list right away. A
     * failed connection returns the list unchanged.
     */
    fun loadingGooglePlayPrice(cloudPackageList: List<PayInfoBean>?, callback: IResultValueCallback<List<PayInfoBean>>) {
        if (cloudPackageList.isNullOrEmpty()) {
            callback.onResult(arrayListOf())
            return
        }
        if (!productIdsByType.isEmpty()) { productIdsByType.clear() }
        groupProductKeys(cloudPackageList)
        val inAppIds = productIdsByType["inapp"]
        val subIds = productIdsByType["subs"]

        val productListener = object : ProductDetailsCallback {
            override fun onProductDetails(result: ArrayList<GooglePlayInfo>?) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (!result.isNullOrEmpty()) { setProductsLoaded(true) }
                    result?.forEach { googlePlayInfo ->
                        val payInfoBean = PayInfoBean().apply { google_key = googlePlayInfo.google_key ?: "" }
                        val indexOf = cloudPackageList.indexOf(payInfoBean)
                        if (indexOf != -1) {
                            val infoBean = cloudPackageList[indexOf]
                            // The last number in the price text wins: "US$4.99" gives "4.99", and
                            // "1,299.00" matches "1" then "299.00", so "299.00" is stored.
                            val pattern = Pattern.compile("\\d+(?:\\.\\d{1,2})?")
                            val priceText = googlePlayInfo.price ?: ""
                            val matcher = pattern.matcher(priceText)
                            while (matcher.find()) { infoBean.price = matcher.group() }
                            val sign = googlePlayInfo.currency_symbol ?: ""
                            infoBean.currency_symbol = sign
                            infoBean.subscription = Integer.parseInt(googlePlayInfo.subscription)
                        }
                    }
                    // The callback runs once per query result, so when both inapp and subs ids
                    // exist it fires twice, each time with the same list.
                    callback.onResult(cloudPackageList)
                }
            }
        }

        // payListener is registered here, so purchase outcomes for later Google orders arrive
        // through it.
        googlePayManager?.startConnection(
            OrderInfo(),
            object : ConnectionCallback {
                override fun connectSuccess() {
                    if (!inAppIds.isNullOrEmpty()) {
                        googlePayManager?.queryProductDetails("inapp", inAppIds, productListener)
                    }
                    if (!subIds.isNullOrEmpty()) {
                        googlePayManager?.queryProductDetails("subs", subIds, productListener)
                    }
                }
                override fun connectFailure() {
                    CoroutineScope(Dispatchers.Main).launch { callback.onResult(cloudPackageList) }
                }
            },
            payListener
        )
    }

    /**
     * Sets the shared pay result code back to -10000 and drops the grouped product ids.
     */
    fun resetPayState() {
        HmBaseApplication.payResultCode = -10000
        productIdsByType.clear()
    }

    fun onPaypalCancelled() {
        if (paypalPending) {
            paypalPending = false
            callback?.onError(-1)
            ToastUtil.showResToast(HmBaseApplication.getInstance(), R.string.cancelled_payment)
        }
    }

    /**
     * Declared after init, so it is initialized only once construction reaches this line; the
     * calls that use it come after construction. Cancels report -1, while billing errors only show
     * a toast and never reach the callback.
     */
    private val payListener: PurchaseCallback = object : PurchaseCallback {
        override fun onFailed(resultCode: Int) {}
        override fun onPaidOrder(resultCode: Int, funcId: String, purchase: Purchase, orderNo: String, googleKey: String) {
            ZJLog.i("GooglePayManagerV2", "confirmPurchase purchase = " + purchase + " orderNo = " + orderNo + ",code:" + resultCode)
        }
        override fun onCancel() {
            callback?.onError(-1)
            logPaymentStep("4", "3")
        }
        override fun onPurchaseSuccess(purchase: Purchase, orderNo: String, googleKey: String) {
            ZJLog.i("GooglePayManagerV2", "confirmPurchase purchase = $purchase orderNo = $orderNo")
            // The purchase's original JSON is sent as payedId; the Play order id is passed in the
            // purchaseToken slot, and the product key in data.
            val purchaseToken: String = purchase.originalJson
            val orderId: String = purchase.orderId ?: ""
            handlePaymentResult(orderNo, purchaseToken, GOOGLE, false, googleKey, orderId)
            logPaymentStep("4", "1")
        }
        override fun onError(resultCode: Int, message: String) {
            ToastUtil.showMessage(message)
            logPaymentStep("4", "2")
        }
        override fun onShowLoading() { loadingDialog?.showLoading(activity) }
    }
}
