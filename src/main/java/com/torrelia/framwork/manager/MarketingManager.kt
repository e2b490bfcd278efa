/*
 * Marketing pop-ups of a page: requestMarketing syncs the ad slot from the ad server (through
 * MarketManager) and answers the slot's ad meant for the page (its page_name), or the slot's
 * first ad when none names the page. getAdList reads a slot's ads as stored now.
 */
package com.torrelia.framwork.manager

import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.MarketingInfoBean

class MarketingManager private constructor() {

    fun getAdList(adCode: String): MutableList<ImageTitleBean> = MarketManager.getInstance().getAds(adCode)

    /** Nothing is answered when the slot has no ad. */
    fun requestMarketing(deviceId: String, pageName: String, adCode: String, callback: (MarketingInfoBean) -> Unit) {
        MarketManager.getInstance().loadAd(BaseApplication.getInstance(), "", adCode, "YOUR_APP_ID", "YOUR_COMPANY_ID") {
            val ads = getAdList(adCode)
            val ad = ads.firstOrNull { it.page_name == pageName } ?: ads.firstOrNull()
            if (ad != null) {
                callback(MarketingInfoBean(imageTitleBean = ad))
            }
        }
    }

    companion object {
        private val shared: MarketingManager by lazy { MarketingManager() }

        @JvmStatic
        fun getInstance(): MarketingManager = shared
    }
}
