package adlistener

/**
 * Outcome of an ad view: loaded, clicked, closed, or failed with a message.
 */
interface AdLoadListener {
    fun onAdClick()

    fun onAdLoaded()

    fun onAdError(errorMsg: String)

    fun onAdClose()
}
