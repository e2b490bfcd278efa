package paycallback

import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * Result of the pay dialog for one package.
 */
interface PayFlowCallback {
    fun onPaySuccess(result: SuborderRespData?)

    fun onPayError(errorCode: Int)

    /** The user left the pay dialog for another way of paying (or without paying). */
    fun onOtherPay(payInfo: PayInfoBean?)
}
