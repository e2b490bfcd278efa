/*
 * Handles cloud events for VideoSettingCloudFragment. On ShowPurchases, Google Play builds get a
 * pay dialog built from the view model's current state, and other builds only refresh the
 * fragment.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.setting.record.viewmodel.CloudEvent
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudViewModel
import com.torrelia.framwork.network.model.PayInfoBean
import kotlinx.coroutines.flow.FlowCollector

class CloudEventCollector(
    private val fragment: VideoSettingCloudFragment,
) : FlowCollector<CloudEvent> {
    override suspend fun emit(value: CloudEvent) {
        when (value) {
            CloudEvent.ShowPurchases -> {
                if (HmBaseApplication.isGooglePlayVersion()) {
                    // firstPayInfo is added first and secondPayInfo second, and null entries are
                    // skipped, so the list holds zero to two items.
                    val list: MutableList<PayInfoBean> = ArrayList()
                    (fragment.viewModel as VideoSettingCloudViewModel).state.value.firstPayInfo?.run { list.add(this) }
                    (fragment.viewModel as VideoSettingCloudViewModel).state.value.secondPayInfo?.run { list.add(this) }
                    // If payDialogManager is null, no dialog opens and no refresh happens.
                    fragment.payDialogManager?.queryGooglePayInfo(list, CloudPayListCallback(fragment))
                } else {
                    fragment.refresh()
                }
            }
        }
    }
}
