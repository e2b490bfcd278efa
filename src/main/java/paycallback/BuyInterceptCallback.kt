package paycallback

import com.torrelia.framwork.network.model.PayInfoBean

/**
 * Confirmation from the dialog that offers cloud storage before a device setup is saved.
 */
interface BuyInterceptCallback {
    fun onBuy(payInfoBean: PayInfoBean?)
}
