/*
 * Drives the optional countdown TextView for a splash ad, revealing it when a custom skip view is
 * supported and rewriting its remaining whole seconds on each tick.
 */
package com.torrelia.care.ad.topOnAD

import android.view.View
import android.widget.TextView
import com.anythink.splashad.api.ATSplashSkipAdListener

class SplashSkipListener(private val view: TextView?) : ATSplashSkipAdListener {
    override fun isSupportCustomSkipView(isBoolean: Boolean) {
        if (isBoolean) view?.visibility = View.VISIBLE
    }

    override fun onAdTick(duration: Long, remainingDuration: Long) {
        // Integer division truncates, so 4500 ms shows 4s.
        view?.text = (remainingDuration / 1000).toString() + "s | Skip"
    }
}
