package adcallback

/**
 * Outcome of a rewarded ad: closed, failed, or watched to the reward.
 */
interface AdShowCallback {
    fun onClose()

    fun onError()

    fun onSuccess()
}
