package paycallback

import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * Result of choosing and paying a package from a package list.
 */
interface PayPackageCallback {
    fun onPaySuccess(result: SuborderRespData?)

    fun onCancel(payInfoBean: PayInfoBean?)

    fun onPayError(errorCode: Int, payInfoBean: PayInfoBean)
}
