/*
 * Receives the marketing package with its Google Play price filled in and buys it. When the price
 * query returns nothing, the package is bought as the marketing dialog gave it.
 */
package com.torrelia.care.viewer.cloud

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

class GoogleProductCallback(
    private val activity: OtherWebPageActivity,
    private val info: MarketingInfoBean,
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        if (activity.isFinishing) {
            return
        }
        activity.buyCloudPackage(t.firstOrNull() ?: info.payInfoBean)
    }
}
