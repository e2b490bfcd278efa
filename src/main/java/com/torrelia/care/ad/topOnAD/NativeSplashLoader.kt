/*
 * Starts a TopOn native splash ad for the model's ad source code, sized to the full screen width
 * and the caller's height, with results routed through NativeSplashListener to the callback.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.ViewGroup
import com.anythink.nativead.splash.api.ATNativeSplash
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.carepro.model.ImageTitleBean

class NativeSplashLoader {
    fun loadSplashAd(context: Activity, splashView: ViewGroup, height: Int, adModel: ImageTitleBean, callback: LoadADCallback) {
        val localMap: MutableMap<String, Any> = HashMap()
        localMap["key_width"] = context.resources.displayMetrics.widthPixels
        localMap["key_height"] = height
        // No reference to the splash object is kept; results arrive only through the listener.
        ATNativeSplash(context, splashView, null, adModel.adsourcecode, localMap, NativeSplashListener(callback))
    }
}
