/*
 * Binds each banner item's image URL into its holder's ImageView with Glide, loading it as a
 * bitmap.
 */
package com.torrelia.care.viewer.msg

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hm.base.HmBaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class AdBannerImageAdapter(mDatas: ArrayList<ImageTitleBean>) :
    BannerImageAdapter<ImageTitleBean>(mDatas) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: ImageTitleBean,
        position: Int,
        size: Int
    ) {
        // FIT_XY stretches the image to fill the view exactly, ignoring aspect ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Glide is given the application context, so loads follow the application's lifecycle
        // rather than a screen's.
        Glide.with(HmBaseApplication.getInstance())
            .asBitmap()
            .load(data.imageUrl)
            .into(holder.imageView)
    }
}
