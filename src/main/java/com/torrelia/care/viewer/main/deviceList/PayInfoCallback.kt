/*
 * Reacts to a pay-info result by having the device list fragment buy the cloud package stored in
 * the marketing bean passed in at construction.
 */
package com.torrelia.care.viewer.main.deviceList

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean

/**
 * 支付信息回调
 */
class PayInfoCallback constructor(
    private val fragment: DeviceListFragmentV2,
    private val bean: MarketingInfoBean
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        fragment.buyCloudPackage(bean.payInfoBean)
    }
}
