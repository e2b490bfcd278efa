/*
 * Handles one page of face labels for one AI group and appends it to the adapter's cache. It then
 * either requests the next page of that group or, when the group has ended, lowers the adapter's
 * count of remaining groups; when that count reaches zero, the waiting row's label is resolved
 * from the filled cache.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.widget.TextView
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.callback.IFaceLabelCallback

internal class FaceLabelListCallback(private val adapter: EventMessageFaceAdapter, private val parent: AIGroupListCallback, private val bean: AIGroupBean, private val faceLabelId: String, private val view: TextView) : IFaceLabelCallback {

    override fun onSuccess(list: List<FaceLabelBean>) {
        // a short page means this group is complete, a full page means more may follow
        if (list.size < adapter.pageSize) {
            adapter.requestCount = 0
            if (list.size > 0) {
                adapter.faceLabels?.addAll(list)
            }
            adapter.page--
            if (adapter.page <= 0) {
                adapter.resolveLabelName(faceLabelId,view)
            }
        } else {
            adapter.faceLabels?.addAll(list)
            // The shared page index advances, and the same group is requested again with it.
            adapter.requestCount++
            parent.loadFaceLabels(bean)
        }
    }

    /**
     * A failed group counts as finished, so resolution still happens once the other groups reply.
     */
    override fun onError(errorCode: Int) {
        adapter.page--
        if (adapter.page <= 0) {
            adapter.resolveLabelName(faceLabelId,view)
        }
    }
}
