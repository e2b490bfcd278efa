/*
 * Resizes the banner to full parent width and the reported image height each time a loaded page
 * image reports its height.
 */
package com.torrelia.framwork.view.banner

import android.widget.RelativeLayout
import callback.ImageHeightCallback

class HeightCallback(private val bannerView: MyBannerView) : ImageHeightCallback {
    override fun onHeightChanged(height: Int) {
        "height = $height"
        bannerView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            height
        )
    }
}
