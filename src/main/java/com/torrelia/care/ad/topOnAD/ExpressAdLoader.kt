/*
 * Stand-in loader for TopOn express (template) ads. The TopOn express ad network is not part of
 * this build, so no ad is requested: the container is hidden again and the caller is told through
 * onLoadAdError, the path it already handles for an ad that fails to load.
 */
package com.torrelia.care.ad.topOnAD

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.carepro.model.ImageTitleBean

class ExpressAdLoader {
    fun loadAd(context: Activity, adModel: ImageTitleBean, contentView: ViewGroup, height: Int, callback: LoadADCallback?) {
        contentView.removeAllViews()
        contentView.visibility = View.GONE
        callback?.onLoadAdError("express ad unavailable: " + adModel.adsourcecode)
    }
}
