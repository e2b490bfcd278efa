/*
 * Shows one splash ad for an ImageTitleBean: the constructor builds the SplashAD at once, and an
 * inner callback passes its events on to the caller's listener. Callers go through create, then
 * fetchAndShowIn, then destroy.
 */
package com.torrelia.care.viewer.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD
import com.torrelia.carepro.model.ImageTitleBean

/**
 * Tencent (GDT) splash ad for one ad bean: the bean's adsourcecode is the placement id. The skip
 * view stays hidden until the ad is on screen; the listener gets every SDK event.
 */
class ZhQQAdManager private constructor(
    activity: Activity,
    private val bean: ImageTitleBean,
    private val skipView: View?,
    private val listener: SplashAdCallback,
) {
    private var splashAD: SplashAD? = SplashAD(activity, bean.adsourcecode, object : SplashAdCallback() {
        override fun onNoAD(adError: com.qq.e.comm.util.AdError?) {
            listener.onNoAD(adError)
        }

        override fun onADPresent() {
            // This runs before the listener hears of the ad, so the skip view is already set when
            // the listener reacts; any skip value but 1, such as 0, keeps it INVISIBLE, so it
            // still holds its layout space.
            skipView?.visibility = if (bean.skip == 1) View.VISIBLE else View.INVISIBLE
            listener.onADPresent()
        }

        override fun onADClicked() {
            listener.onADClicked()
        }

        override fun onADTick(millisUntilFinished: Long) {
            listener.onADTick(millisUntilFinished)
        }

        override fun onADExposure() {
            listener.onADExposure()
        }

        override fun onADDismissed() {
            listener.onADDismissed()
        }

        override fun onADLoaded(expireTimestamp: Long) {
            listener.onADLoaded(expireTimestamp)
        }
    }, 0)

    fun fetchAndShowIn(container: ViewGroup) {
        skipView?.visibility = View.INVISIBLE
        splashAD?.fetchAndShowIn(container)
    }

    fun destroy() {
        // After this, fetchAndShowIn only hides the skip view, because the ?. call on a null
        // splashAD is skipped.
        splashAD = null
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity, bean: ImageTitleBean, skipView: View?, listener: SplashAdCallback): ZhQQAdManager =
            ZhQQAdManager(activity, bean, skipView, listener)
    }
}
