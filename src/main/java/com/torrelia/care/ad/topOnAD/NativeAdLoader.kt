/*
 * Stand-in loader for TopOn native (self-rendered) ads. The TopOn native ad network is not part of
 * this build, so no ad is requested: the container is hidden again and the caller is told through
 * onLoadAdError, the path it already handles for an ad that fails to load.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.carepro.model.ImageTitleBean

class NativeAdLoader {
    fun loadAd(context: Activity, adModel: ImageTitleBean, contentView: ViewGroup, callback: LoadADCallback?) {
        contentView.removeAllViews()
        contentView.visibility = View.GONE
        callback?.onLoadAdError("native ad unavailable: " + adModel.adsourcecode)
    }
}
