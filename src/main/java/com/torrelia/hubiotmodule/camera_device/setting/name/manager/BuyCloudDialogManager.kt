package com.torrelia.hubiotmodule.camera_device.setting.name.manager

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.R
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.hubiotmodule.pay.PaymentManager

import paycallback.BuyFlowCallback
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayFlowCallback
import paycallback.PayPackageCallback

/**
 * Purchase dialogs of a screen selling cloud or AI packages for one device: choosing a package,
 * choosing a way to pay, retrying after a failure. The orders themselves go through
 * PaymentManager, and the host forwards its lifecycle (onStart, onPayResult, release).
 */
class BuyCloudDialogManager(activity: Activity, private val deviceId: String?) {
    private var paymentManager: PaymentManager? = PaymentManager(activity)
    private var dialog: Dialog? = null

    /** Platform of the current order: alipay, weixin, paypal or google. */
    private var curPayType: String = ""

    /** Fills the packages with their Google Play prices (the list as it is on a failed query). */
    fun queryGooglePayInfo(list: List<PayInfoBean>?, callback: IResultValueCallback<List<PayInfoBean>>) {
        val manager = paymentManager
        if (manager == null) {
            callback.onResult(list ?: arrayListOf())
            return
        }
        manager.loadingGooglePlayPrice(list, callback)
    }

    /** Google Play in the Play build when the package offers it, else the first channel offered. */
    fun getDefaultPayType(payInfo: PayInfoBean?): String {
        val channels = payTypes(payInfo)
        if (HmBaseApplication.isGooglePlayVersion() && channels.contains(PaymentManager.GOOGLE)) {
            return PaymentManager.GOOGLE
        }
        return channels.firstOrNull() ?: ""
    }

    fun getCurPayType(): String = curPayType

    fun setCurPayType(payType: String?) {
        curPayType = payType ?: ""
    }

    /** Creates the order on the server and starts paying it on the given platform. */
    fun createOrder(deviceId: String?, payType: String, payInfo: PayInfoBean?, callback: PayCallback<in SuborderRespData>) {
        val manager = paymentManager
        if (manager == null || payInfo == null) {
            callback.onError(-1)
            return
        }
        curPayType = payType
        manager.createOrder(deviceId ?: this.deviceId ?: "", payType, payInfo, object : PayCallback<SuborderRespData?> {
            override fun onSuccess(result: SuborderRespData?) {
                // A paid order without order data is reported like an order response without data.
                if (result != null) callback.onSuccess(result) else callback.onError(-2)
            }

            override fun onError(errorCode: Int) {
                callback.onError(errorCode)
            }
        })
    }

    /**
     * Lets the user pick one of the package's ways to pay, then pays with it. Closing the dialog
     * reports onOtherPay.
     */
    fun showPayDialog(activity: Activity, deviceId: String?, payInfo: PayInfoBean?, callback: PayFlowCallback, cancelable: Boolean = true) {
        val channels = payTypes(payInfo)
        if (channels.isEmpty()) {
            callback.onPayError(-1)
            return
        }
        var chosen = false
        show(AlertDialog.Builder(activity)
            .setTitle(R.string.camera_package_recharge)
            .setItems(channels.map { payTypeName(it) }.toTypedArray()) { _, which ->
                chosen = true
                createOrder(deviceId, channels[which], payInfo, object : PayCallback<SuborderRespData?> {
                    override fun onSuccess(result: SuborderRespData?) {
                        callback.onPaySuccess(result)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onPayError(errorCode)
                    }
                })
            }
            .setNegativeButton(R.string.cancel_btn, null)
            .setCancelable(cancelable)
            .setOnDismissListener { if (!chosen) callback.onOtherPay(payInfo) }
            .create())
    }

    /**
     * Offers the package's other ways to pay than the current one; fails with -1 when there are
     * none.
     */
    fun showOtherPayDialog(activity: Activity, payInfo: PayInfoBean?, callback: OtherPayCallback) {
        val channels = payTypes(payInfo).filter { it != curPayType }
        if (channels.isEmpty()) {
            callback.onError(-1)
            return
        }
        var chosen = false
        show(AlertDialog.Builder(activity)
            .setTitle(R.string.camera_package_recharge)
            .setItems(channels.map { payTypeName(it) }.toTypedArray()) { _, which ->
                chosen = true
                createOrder(deviceId, channels[which], payInfo, object : PayCallback<SuborderRespData?> {
                    override fun onSuccess(result: SuborderRespData?) {
                        callback.onPaySuccess(result)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onError(errorCode)
                    }
                })
            }
            .setNegativeButton(R.string.cancel_btn, null)
            .setOnDismissListener { if (!chosen) callback.onCancel(payInfo) }
            .create())
    }

    /** After a failed payment: pay again, pick another package, or give up. */
    fun showRetryDialog(activity: Activity, payInfo: PayInfoBean?, callback: BuyFlowCallback) {
        var answered = false
        show(AlertDialog.Builder(activity)
            .setMessage(R.string.order_paid_fail)
            .setPositiveButton(R.string.retry_btn) { _, _ ->
                answered = true
                callback.onRetry()
            }
            .setNeutralButton(R.string.package_select_title) { _, _ ->
                answered = true
                callback.onChangePackage()
            }
            .setNegativeButton(R.string.cancel_btn, null)
            .setOnDismissListener { if (!answered) callback.onCancel(payInfo) }
            .create())
    }

    /** Lets the user pick a package and pays it on its default way to pay. */
    fun showPackageDialog(activity: Activity, list: List<PayInfoBean>?, callback: PayPackageCallback) {
        if (list.isNullOrEmpty()) {
            callback.onCancel(null)
            return
        }
        var chosen = false
        val names = list.map { "${it.name ?: it.poid} ${it.currency_symbol ?: ""}${it.show_price.ifEmpty { it.price }}" }
        show(AlertDialog.Builder(activity)
            .setTitle(R.string.package_select_title)
            .setItems(names.toTypedArray()) { _, which ->
                chosen = true
                val pkg = list[which]
                createOrder(deviceId, getDefaultPayType(pkg), pkg, object : PayCallback<SuborderRespData?> {
                    override fun onSuccess(result: SuborderRespData?) {
                        callback.onPaySuccess(result)
                    }

                    override fun onError(errorCode: Int) {
                        callback.onPayError(errorCode, pkg)
                    }
                })
            }
            .setNegativeButton(R.string.cancel_btn, null)
            .setOnDismissListener { if (!chosen) callback.onCancel(null) }
            .create())
    }

    /** Back on screen: a PayPal page left without a result counts as cancelled. */
    fun onStart() {
        paymentManager?.onPaypalCancelled()
    }

    /** The WeChat result the pay screen left in HmBaseApplication.payResultCode; handled once. */
    fun onPayResult(resultCode: Int) {
        paymentManager?.onWeixinResult(resultCode)
        paymentManager?.resetPayState()
    }

    fun release() {
        dialog?.dismiss()
        dialog = null
        paymentManager = null
    }

    private fun show(newDialog: Dialog) {
        dialog?.dismiss()
        dialog = newDialog
        newDialog.show()
    }

    /** The package's channels as platforms ("1" Alipay, "2" WeChat, "3" PayPal, "4" Google Play). */
    private fun payTypes(payInfo: PayInfoBean?): List<String> =
        payInfo?.pay.orEmpty().mapNotNull {
            when (it.trim()) {
                "1" -> PaymentManager.ALIPAY
                "2" -> PaymentManager.WEIXIN
                "3" -> PaymentManager.PAYPAL
                "4" -> PaymentManager.GOOGLE
                else -> null
            }
        }.distinct()

    private fun payTypeName(payType: String): String = when (payType) {
        PaymentManager.ALIPAY -> "Alipay"
        PaymentManager.WEIXIN -> "WeChat Pay"
        PaymentManager.PAYPAL -> "PayPal"
        else -> "Google Play"
    }
}
