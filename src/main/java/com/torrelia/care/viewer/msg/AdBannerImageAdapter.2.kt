/*
 * Banner adapter that loads each item's imageUrl as a bitmap into the holder's image view.
 */
package com.torrelia.care.viewer.msg

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hm.base.HmBaseApplication
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.hubiotmodule.view.newBanner.adapter.BannerImageAdapter
import com.torrelia.hubiotmodule.view.newBanner.holder.BannerImageHolder

//banner图的适配器
class AdBannerImageAdapter(list: ArrayList<ImageTitleBean>) : BannerImageAdapter<ImageTitleBean>(list) {
    override fun onBindView(holder: BannerImageHolder, data: ImageTitleBean, position: Int, size: Int) {
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Glide is bound to the application instance, so the load is not tied to the hosting
        // activity's lifecycle.
        Glide.with(HmBaseApplication.getInstance()).asBitmap().load(data.imageUrl).into(holder.imageView)
    }
}
