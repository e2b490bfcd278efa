/*
 * Stand-in for the Tencent banner ad view: the ad SDK is not part of this build, so loadAD fetches
 * nothing and the banner stays empty and hidden.
 */
package com.torrelia.care.ad.qqAD

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MyUnifiedBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun loadAD() {
        removeAllViews()
        visibility = View.GONE
    }
}
