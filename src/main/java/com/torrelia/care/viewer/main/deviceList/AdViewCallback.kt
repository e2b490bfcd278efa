/*
 * Shows the ad container of the bound layout once an ad loads, and empties and hides it when the
 * ad closes; clicks and load errors leave the layout as it is.
 */
package com.torrelia.care.viewer.main.deviceList

import adlistener.AdLoadListener
import android.view.View
import com.torrelia.framwork.databinding.AdvertisingTwoLayoutBinding

/**
 * 广告视图回调
 */
class AdViewCallback constructor(
    private val binding: AdvertisingTwoLayoutBinding
) : AdLoadListener {
    override fun onAdClick() {

    }

    override fun onAdLoaded() {
        binding.adLayout.visibility = View.VISIBLE
    }

    override fun onAdError(errorMsg: String) {}

    override fun onAdClose() {
        binding.adLayout.removeAllViews()
        binding.adLayout.visibility = View.GONE
    }
}
