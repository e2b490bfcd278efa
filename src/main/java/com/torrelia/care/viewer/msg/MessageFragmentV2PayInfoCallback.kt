/*
 * Hands the fragment the pay info already held by the marketing bean once the pay-state query
 * returns.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * 获取支付状态回调
 */
class MessageFragmentV2PayInfoCallback(
    private val fragment: MessageFragmentV2,
    private val marketingInfo: MarketingInfoBean
) :
    IResultValueCallback<List<PayInfoBean>> {

    /**
     * The delivered list is not read; the fragment always gets marketingInfo.payInfoBean instead.
     */
    override fun onResult(t: List<PayInfoBean>) {
        fragment.handlePayInfo(marketingInfo.payInfoBean)
    }
}
