/*
 * Receives the AI group list and starts a face-label load for each group, storing the group count
 * in the adapter so each FaceLabelListCallback can count down and resolve the waiting label once
 * all groups finish.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.widget.TextView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.bean.config.AIGroupBean
import com.evlevio.smarthome.viewer.callback.IGetAIGroupListCallback

internal class AIGroupListCallback(private val adapter: EventMessageFaceAdapter, private val ai: IZJViewerAI, private val faceLabelId: String, private val view: TextView) : IGetAIGroupListCallback {

    override fun onSuccess(list: List<AIGroupBean>) {
        // With no groups no label request is made, so the view keeps its current text.
        if (list.size == 0) {
            return
        }

        adapter.page = list.size
        for (aiGroupBean in list) {
            loadFaceLabels(aiGroupBean)
        }
    }

    override fun onError(errorCode: Int) {

    }

    internal fun loadFaceLabels(bean: AIGroupBean) {
        // FaceLabelListCallback calls this again to fetch the next page of the same group.
        ai.getFaceLabelList(adapter.requestCount, adapter.pageSize, bean.groupId, FaceLabelListCallback(adapter, this, bean, faceLabelId, view))
    }
}
