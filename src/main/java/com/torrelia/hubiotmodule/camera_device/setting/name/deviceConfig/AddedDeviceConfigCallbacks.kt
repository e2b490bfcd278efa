/*
 * The purchase callbacks of AddedDeviceConfigActivity: each holds the activity (and, where a save
 * is waiting, its continuation) and carries the outcome of a Google Play query, an order or a
 * retry dialog back to the screen.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.CommonDialogBuilder
import kotlinx.coroutines.CancellableContinuation
import paycallback.BuyFlowCallback
import paycallback.PayCallback
import paycallback.PayPackageCallback
import kotlin.coroutines.resume

/**
 * Google Play prices arrived: the response becomes the package list and its first item the
 * default purchase.
 */
internal class PackageResultCallback(
    private val data: AddDeviceConfigPackageResp,
    private val activity: AddedDeviceConfigActivity
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(result: List<PayInfoBean>?) {
        activity.cloudPackageList = data
        activity.firstCloudPackage = data.commodityItem.firstOrNull()
        activity.dismissDialog()
    }
}

/**
 * The order of saveSetting on Google Play: the order resumes the save; 2205 shows the
 * already-bought notice, any other error offers to pay again. Both end the waiting save with null.
 */
internal class SavePayCallback(
    private val cont: CancellableContinuation<SuborderRespData?>,
    private val activity: AddedDeviceConfigActivity
) : PayCallback<SuborderRespData?> {
    override fun onSuccess(result: SuborderRespData?) {
        if (cont.isActive) cont.resume(result)
    }

    override fun onError(errorCode: Int) {
        if (errorCode == 2205) {
            activity.haveAlreadyPurchased()
        } else {
            activity.whetherContinuePay(activity.firstCloudPackage, activity.buyCloudDialogManager?.getCurPayType())
        }
        if (cont.isActive) cont.resume(null)
    }
}

/**
 * The retry dialog after a failed domestic payment in saveSetting: retry or another package
 * resume the save with the order; a failure or cancel unchecks the purchase and resumes with null.
 */
internal class PaymentRetryCallback(
    private val activity: AddedDeviceConfigActivity,
    private val cont: CancellableContinuation<SuborderRespData?>
) : BuyFlowCallback {
    private fun fail(errorCode: Int?) {
        errorCode?.let { activity.cloudServicePayError(it) }
        activity.setOpenCloudNotSelect()
        if (cont.isActive) cont.resume(null)
    }

    override fun onRetry() {
        val manager = activity.buyCloudDialogManager ?: return fail(null)
        manager.createOrder(activity.deviceId, manager.getCurPayType(), activity.firstCloudPackage,
            object : PayCallback<SuborderRespData?> {
                override fun onSuccess(result: SuborderRespData?) {
                    if (cont.isActive) cont.resume(result)
                }

                override fun onError(errorCode: Int) = fail(errorCode)
            })
    }

    override fun onChangePackage() {
        val manager = activity.buyCloudDialogManager ?: return fail(null)
        manager.showPackageDialog(activity, activity.cloudPackageList?.commodityItem, object : PayPackageCallback {
            override fun onPaySuccess(result: SuborderRespData?) {
                if (cont.isActive) cont.resume(result)
            }

            override fun onPayError(errorCode: Int, cloudPackage: PayInfoBean) = fail(errorCode)

            override fun onCancel(cloudPackage: PayInfoBean?) = fail(null)
        })
    }

    override fun onCancel(payInfoBean: PayInfoBean?) = fail(null)
}

/**
 * The order retried from the "pay again" dialog: success opens the payment page, a failure
 * toasts and unchecks the purchase. The dialog closes either way.
 */
internal class DialogRetryCallback(
    private val dialog: CommonDialogBuilder,
    private val activity: AddedDeviceConfigActivity
) : PayCallback<SuborderRespData?> {
    override fun onSuccess(result: SuborderRespData?) {
        dialog.dismiss()
        activity.startPaymentSuccessActivity(result)
    }

    override fun onError(errorCode: Int) {
        dialog.dismiss()
        activity.cloudServicePayError(errorCode)
        activity.setOpenCloudNotSelect()
    }
}

/**
 * The retry dialog after a failed Google Play payment from the package selector, for the package
 * that failed: success opens the payment page, a failure offers to pay again, cancel unchecks.
 */
internal class PackageRetryCallback(
    private val activity: AddedDeviceConfigActivity,
    private val cloudPackage: PayInfoBean?
) : BuyFlowCallback {
    private val orderCallback = object : PayCallback<SuborderRespData?> {
        override fun onSuccess(result: SuborderRespData?) = activity.startPaymentSuccessActivity(result)

        override fun onError(errorCode: Int) =
            activity.whetherContinuePay(cloudPackage, activity.buyCloudDialogManager?.getCurPayType())
    }

    override fun onRetry() {
        val manager = activity.buyCloudDialogManager ?: return
        manager.createOrder(activity.deviceId, manager.getCurPayType(), cloudPackage, orderCallback)
    }

    override fun onChangePackage() {
        activity.buyCloudDialogManager?.showPackageDialog(activity, activity.cloudPackageList?.commodityItem,
            object : PayPackageCallback {
                override fun onPaySuccess(result: SuborderRespData?) = activity.startPaymentSuccessActivity(result)

                override fun onPayError(errorCode: Int, cloudPackage: PayInfoBean) {
                    activity.cloudServicePayError(errorCode)
                    activity.setOpenCloudNotSelect()
                }

                override fun onCancel(cloudPackage: PayInfoBean?) = activity.setOpenCloudNotSelect()
            })
    }

    override fun onCancel(payInfoBean: PayInfoBean?) = activity.setOpenCloudNotSelect()
}
