/*
 * Loads a TopOn splash ad and shows it once it is ready, with an optional TextView countdown.
 * loadAd2 must run first: it stores the ad and sets the display length from the model's
 * show_time_length in seconds. showAd does nothing until the ad is ready, then marks shown and
 * passes the duration and one-second tick interval to ATSplashSkipInfo.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.carepro.model.ImageTitleBean

class SplashAdManager {

    private var showTimeMillis: Long = 5 * 1000
    private var splashAd: ATSplashAd? = null
    var shown = false
        private set
    private val tickIntervalMillis: Long = 1000

    fun loadAd2(context: Activity, contantView: ViewGroup, adModel: ImageTitleBean, callback: LoadADCallback) {
        // Example: show_time_length 3 gives 3000 ms, replacing the 5000 ms default.
        showTimeMillis = adModel.show_time_length * 1000L
        // The same millisecond value is also passed to the ATSplashAd constructor.
        splashAd = ATSplashAd(
            context.applicationContext, adModel.adsourcecode, SplashAdListener(callback, this, context, contantView), (adModel.show_time_length) * 1000,
            ""
        ).apply { loadAd() }
    }

    fun showAd(context: Activity, container: ViewGroup, view: TextView?) {
        // Both early returns leave shown false, so a later call can still show the ad.
        val splashAd = splashAd ?: return
        if (!splashAd.isAdReady) {
            return
        }
        shown = true

        // With 5000 ms this reads "5s | Skip" before the first tick.
        view?.text = (showTimeMillis / 1000).toString() + "s | Skip"
        this.splashAd?.show(context, container, ATSplashSkipInfo(view, showTimeMillis, tickIntervalMillis, SplashSkipListener(view)))
    }


}
