/*
 * Pay details behind marketing pop-ups: the price of the package an ad promotes (fetchPayGoodInfo,
 * through MarketManager), and the pay details of an order the user left unpaid (fetchPayInfo).
 * No unpaid order is kept on the phone, so fetchPayInfo answers null and callers fall back to the
 * promoted package. splitToList splits a comma-separated list of ids.
 */
package com.torrelia.framwork.manager

import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

class FeedTimeSettingState private constructor() {

    fun splitToList(ids: String): List<String> = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    fun fetchPayInfo(callback: (PayInfoBean?) -> Unit) {
        callback(null)
    }

    /** Nothing is answered when the package cannot be found. */
    fun fetchPayGoodInfo(pkgId: String, deviceId: String, imageTitleBean: ImageTitleBean, callback: (MarketingInfoBean) -> Unit) {
        val groupCode = imageTitleBean.after_click_action?.body?.group_code
        MarketManager.getInstance().fetchPayInfo(deviceId, groupCode, pkgId) { payInfo ->
            callback(MarketingInfoBean(imageTitleBean, payInfo))
        }
    }

    companion object {
        private val shared: FeedTimeSettingState by lazy { FeedTimeSettingState() }

        @JvmStatic
        fun getInstance(): FeedTimeSettingState = shared
    }
}
