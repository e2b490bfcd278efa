/*
 * Creates each banner page's holder from banner_layout and gives it the shared HeightCallback. It
 * also records the holder on the banner.
 */
package com.torrelia.framwork.view.banner

import android.view.View
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.torrelia.framwork.R

class NetworkHolderCreator(private val bannerView: MyBannerView, private val heightCallback: HeightCallback) : CBViewHolderCreator {

    override fun createHolder(itemView: View?): NetworkImageHolderView {
        // This field is overwritten for every page.
        bannerView.networkImageHolderView = NetworkImageHolderView(itemView)
        bannerView.networkImageHolderView?.setCallback(heightCallback)
        return bannerView.networkImageHolderView!!
    }

    override fun getLayoutId(): Int {
        return R.layout.banner_layout
    }
}
