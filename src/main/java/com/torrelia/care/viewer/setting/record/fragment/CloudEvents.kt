/*
 * Suspends while it sends each cloud event from the view model to a CloudEventCollector for the
 * fragment.
 */
package com.torrelia.care.viewer.setting.record.fragment

import com.torrelia.care.viewer.setting.record.viewmodel.CloudEvent
import com.torrelia.framwork.baseflow.BaseFlowViewModel

suspend fun collectCloudEvents(
    fragment: VideoSettingCloudFragment,
    viewModel: BaseFlowViewModel<*, CloudEvent, *>,
) {
    viewModel.events.collect(CloudEventCollector(fragment))
}
