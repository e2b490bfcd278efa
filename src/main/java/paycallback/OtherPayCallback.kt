package paycallback

import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * Result of paying through the other-payment-method dialog.
 */
interface OtherPayCallback {
    fun onPaySuccess(result: SuborderRespData?)

    /** The user closed the dialog without paying. */
    fun onCancel(payInfoBean: PayInfoBean?)

    fun onError(errorCode: Int)
}
