package adcallback

/**
 * Outcome of a rewarded ad: shown, closed, failed, or watched to the reward.
 */
interface AdShowCallback {
    fun onAdShow()

    fun onClose()

    fun onError()

    fun onSuccess()
}
