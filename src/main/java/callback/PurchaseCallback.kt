package callback

import com.android.billingclient.api.Purchase

/**
 * Outcome of a Google Play purchase: cancelled, failed with a billing response code, paid and
 * consumed (onPurchaseSuccess), or reported to the server as paid (onPaidOrder, code 0 on success).
 */
interface PurchaseCallback {
    fun onCancel()

    fun onFailed(resultCode: Int)

    fun onError(resultCode: Int, message: String)

    fun onPurchaseSuccess(purchase: Purchase, orderNo: String, googleKey: String)

    fun onPaidOrder(resultCode: Int, productId: String, purchase: Purchase, orderNo: String, googleKey: String)

    /** Called before a slow purchase step, for a loading indicator. */
    fun onShowLoading() {}
}
