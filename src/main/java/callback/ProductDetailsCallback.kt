package callback

import com.torrelia.pay.modle.GooglePlayInfo

/**
 * Product details from a Google Play query; null when the query failed.
 */
interface ProductDetailsCallback {
    fun onProductDetails(result: ArrayList<GooglePlayInfo>?)
}
