/*
 * Handles taps on the ad banner by ignoring entries without a click URL and routing the rest
 * either through PageJumper or into OtherWebPageActivity. Both routes start navigation from the
 * banner's own context.
 */
package com.torrelia.care.viewer.msg

import android.content.Intent
import com.youth.banner.listener.OnBannerListener
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.youth.banner.Banner
import jump.PageJumper

class BannerClickListener(private val banner: Banner<*, *>) : OnBannerListener<ImageTitleBean> {
    override fun OnBannerClick(bean: ImageTitleBean?, i: Int) {
        if (bean == null) return
        // A null bean, or a null or empty URL, ends the click with no navigation.
        if (bean.clickUrl.isNullOrEmpty()) return
        // Jump type "1" is handled by PageJumper, anything else opens a web page
        if ("1" == bean.jumpType) {
            PageJumper.jump(banner.context, bean.clickUrl)
        } else {
            val linkIntent = Intent(banner.context, OtherWebPageActivity::class.java).apply {
                putExtra("web_url", bean.clickUrl)
            }
            banner.context.startActivity(linkIntent)
        }
    }
}
