/*
 * Callback for the pay list that ignores the PayInfoBean list it receives and only tells the cloud
 * fragment to refresh.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.torrelia.framwork.network.model.PayInfoBean

class CloudPayListCallback(
    private val fragment: VideoSettingCloudFragment,
) : IResultValueCallback<List<PayInfoBean>> {
    override fun onResult(t: List<PayInfoBean>) {
        fragment.refresh()
    }
}
