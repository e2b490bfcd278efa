package paycallback

/**
 * Result of creating (and paying) an order: the order data, or an error code such as 2201
 * (order not created) or 2205 (package already bought).
 */
interface PayCallback<T> {
    fun onSuccess(result: T)

    fun onError(errorCode: Int)
}
