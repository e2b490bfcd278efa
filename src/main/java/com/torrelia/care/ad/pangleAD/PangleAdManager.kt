/*
 * Stand-in for the Pangle ad network: the ad SDK is not part of this build, so nothing is loaded.
 * Initialisation reports failure and every splash request reports an error, through the callbacks
 * the screens already handle by moving on.
 */
package com.torrelia.care.ad.pangleAD

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

object PangleAdManager {

    const val ERROR_NO_SDK = -1

    private var initialized = false

    fun init(context: Context, callback: InitCallback?) {
        initialized = false
        callback?.fail(ERROR_NO_SDK, "ad sdk not available")
    }

    fun isInitialized(): Boolean = initialized

    fun loadSplashAd(
        activity: Activity,
        codeId: String,
        width: Int,
        height: Int,
        container: ViewGroup,
        listener: PangleListener
    ) {
        listener.onError(ERROR_NO_SDK, "no ad for $codeId")
    }
}
