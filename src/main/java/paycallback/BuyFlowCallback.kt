package paycallback

import com.torrelia.framwork.network.model.PayInfoBean

/**
 * Choice made in the retry dialog after a failed payment.
 */
interface BuyFlowCallback {
    /** Pay the same package again. */
    fun onRetry()

    /** Pick another package or way of paying. */
    fun onChangePackage()

    fun onCancel(payInfoBean: PayInfoBean?)
}
