/*
 * Sends a tapped banner item to its click URL, using the banner view's context to start either the
 * in-app jump or a web page.
 */
package com.torrelia.care.viewer.msg

import android.content.Intent
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.youth.banner.Banner
import jump.PageJumper
import com.youth.banner.listener.OnBannerListener

/**
 * banner 点击监听
 */
class BannerItemClickListener(private val banner: Banner<*, *>) : OnBannerListener<ImageTitleBean> {
    override fun OnBannerClick(data: ImageTitleBean?, position: Int) {
        // Items with no data or an empty URL are ignored, so neither path ever gets a blank URL.
        if (data == null || data.clickUrl.isNullOrEmpty()) {
            return
        }
        // Only a jumpType of exactly "1" goes through PageJumper; any other value, null included,
        // opens the URL in OtherWebPageActivity under the "web_url" extra.
        if ("1" == data.jumpType) {
            PageJumper.jump(banner.context, data.clickUrl)
        } else {
            val intent = Intent(banner.context, OtherWebPageActivity::class.java)
            intent.putExtra("web_url", data.clickUrl)
            banner.context.startActivity(intent)
        }
    }
}
