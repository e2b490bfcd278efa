package ads

/**
 * Outcome of an interstitial ad.
 */
interface AdCallback {
    fun onError()

    fun onClose()

    fun onAdShow()

    fun onSuccess()
}
