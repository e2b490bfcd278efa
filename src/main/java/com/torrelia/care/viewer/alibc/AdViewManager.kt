package com.torrelia.care.viewer.alibc

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.callback.AdVertisingCallback

/**
 * Builds the banner view for an ad slot. The app's own image ads ("zzy") show the first image of
 * the slot; a tap reports the ad through onADClick. Ads of third-party networks are not part of
 * this build: they give an empty view and onError.
 */
class AdViewManager {

    fun createAdView(activity: Activity, adList: List<ImageTitleBean>?, callback: AdVertisingCallback): View {
        val container = FrameLayout(activity)
        // as wide as the slot: the picture is loaded at the width its view is laid out to
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val first = adList?.firstOrNull()
        if (first == null || first.adsource != "zzy" || first.imageUrl.isNullOrEmpty()) {
            callback.onError(-1)
            return container
        }
        val imageView = ImageView(activity)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.adjustViewBounds = true
        container.addView(
            imageView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        Glide.with(activity).load(first.imageUrl).into(imageView)
        imageView.setOnClickListener { callback.onADClick(0, first) }
        callback.onADExposure()
        return container
    }
}
