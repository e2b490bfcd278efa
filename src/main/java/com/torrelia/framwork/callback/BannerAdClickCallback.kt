/*
 * Receives the image bean of the banner ad that was tapped.
 */
package com.torrelia.framwork.callback

import com.torrelia.carepro.model.ImageTitleBean

/**
 * 横幅广告点击回调
 */
interface BannerAdClickCallback {
    fun onBannerAdClick(bean: ImageTitleBean)
}
