/*
 * Adapts TopOn native splash events to LoadADCallback: a load reports success, a no-ad message
 * reports an error, clicks are forwarded, and both skip and time-over report close.
 */
package com.torrelia.care.ad.topOnAD

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.splash.api.ATNativeSplashListener
import com.torrelia.care.ad.LoadADCallback

class NativeSplashListener(private val callback: LoadADCallback) : ATNativeSplashListener {
    override fun onAdLoaded() {
        callback.onLoadAdSuccess()
    }

    override fun onNoAdError(msg: String) {
        callback.onLoadAdError(msg)
    }

    /**
     * Ticks and show events are ignored, so callers get no countdown or impression updates from
     * this listener.
     */
    override fun onAdTick(tickTime: Long) {
    }

    override fun onAdClick(entity: ATAdInfo) {
        callback.onAdClicked()
    }

    override fun onAdShow(entity: ATAdInfo) {
    }

    override fun onAdSkip() {
        callback.onAdClose()
    }

    override fun onAdTimeOver() {
        callback.onAdClose()
    }
}
