/*
 * Relays TopOn splash ad events to LoadADCallback and triggers display on load. When a load
 * finishes, success is reported and, unless the manager has already shown an ad,
 * SplashAdManager.showAd runs with the stored activity and container and no countdown view. A
 * no-ad error and a load timeout both report an error, and dismissal reports close.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.torrelia.care.ad.LoadADCallback

class SplashAdListener(private val callback: LoadADCallback, private val manager: SplashAdManager, private val activity: Activity, private val container: ViewGroup) : ATSplashAdListener {
    /**
     * isTimeout is ignored, so a load flagged as timed out still reports success and tries to
     * show.
     */
    override fun onAdLoaded(isTimeout: Boolean) {
        callback.onLoadAdSuccess()
        // The shown flag stops a repeat show once showAd has gone through; null means no countdown
        // label is updated.
        if (!manager.shown) manager.showAd(activity, container, null)
    }

    override fun onNoAdError(error: AdError) {
        callback.onLoadAdError(error.fullErrorInfo)
    }

    override fun onAdShow(adInfo: ATAdInfo?) {

    }

    override fun onAdClick(atAdInfo: ATAdInfo?) {
        callback.onAdClicked()
    }

    override fun onAdDismiss(atAdInfo: ATAdInfo?, atSplashAdExtraInfo: ATSplashAdExtraInfo?) {
        callback.onAdClose()
    }

    override fun onAdLoadTimeout() {
        callback.onLoadAdError("onAdLoadTimeout")
    }


}
