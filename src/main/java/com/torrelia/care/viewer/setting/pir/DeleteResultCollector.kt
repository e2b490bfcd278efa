/*
 * Handles view-model events for PIRCustomPeriodListActivity; only DelResult is acted on. Code 0
 * applies the returned list and redraws the page, and any other code shows the failure toast.
 * Either way it closes the progress dialog that onDeleteItemClick opened.
 */
package com.torrelia.care.viewer.setting.pir

import com.torrelia.care.viewer.R
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import kotlinx.coroutines.flow.FlowCollector

class DeleteResultCollector(val activity: PIRCustomPeriodListActivity) : FlowCollector<PirTimeEvent> {
    override suspend fun emit(value: PirTimeEvent) {
        when (value) {
            is PirTimeEvent.DelResult -> {
                if (value.code == 0) {
                    @Suppress("UNCHECKED_CAST")
                    activity.parsePeriodsData(value.data as ArrayList<AlarmTimeDuration>?)
                    activity.checkUIPage()
                    activity.showSuccessToast(R.string.warnning_delete_success)
                } else {
                    activity.showSuccessToast(R.string.warnning_delete_fail)
                }
                activity.dismissDialog()
            }

            else -> {

            }
        }
    }
}
