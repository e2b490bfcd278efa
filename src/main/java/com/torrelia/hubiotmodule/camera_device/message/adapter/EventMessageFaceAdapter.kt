/*
 * Lists the faces of an event, loading each face image from the cloud and labelling it with a
 * face-label name. Names come from a lazily filled cache: the first bound row creates it and
 * starts an AI group lookup through AIGroupListCallback, which pages labels in via
 * FaceLabelListCallback and finally calls resolveLabelName for that row. Later rows search the
 * cache as it stands, and an ID not found there is fetched on its own through
 * FaceLabelInfoCallback.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.EventMessageFaceItemLayoutBinding

class EventMessageFaceAdapter(private val context: Context, private val deviceId: String) :
    RecyclerView.Adapter<EventMessageFaceAdapter.ViewHolder>() {

    /**
     * Null until the first lookup starts; after that an empty list means loading is under way, not
     * that no labels exist.
     */
    internal var faceLabels: ArrayList<FaceLabelBean>? = null
    private var faceInfos: List<EventBean.FaceInfo>? = null

    // number of AI groups whose face labels are still loading
    internal var page = 0
    // page index used when requesting face labels
    internal var requestCount = 0
    internal val pageSize = 100

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding =
            DataBindingUtil.inflate<EventMessageFaceItemLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.event_message_face_item_layout, parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val faceInfo = faceInfos?.get(position)
        if (faceInfo != null) {
            GlideImageManager.getInstance().requestCloudFaceImage(
                context,
                deviceId,
                faceInfo.faceFileID,
                holder.dataBinding.roundImageView,
                R.mipmap.user_icon
            )
            showFaceLabel(faceInfo.faceLabelId, holder.dataBinding.item1Name)
        }

    }

    override fun getItemCount(): Int {
        // Zero until setData supplies a list.
        return faceInfos?.size ?: 0
    }

    private fun showFaceLabel(faceLabelId: String, view: TextView) {
        // Only the first call starts the remote load; rows bound while it runs search the partial
        // cache.
        if (faceLabels == null) {
            faceLabels = ArrayList()
            val ai = ZJViewerSdk.getInstance().newAIInstance(deviceId)
            ai.getAIGroupList(
                AIGroupListCallback(
                    this,
                    ai,
                    faceLabelId,
                    view
                )
            )
        } else {
            resolveLabelName(faceLabelId, view)
        }
    }

    internal fun resolveLabelName(faceLabelId: String, view: TextView) {
        var label = ""
        // A face ID matches either a label's own ID or one of its sub-label IDs, and a sub-label
        // match shows the parent label's name; the labelled break stops both loops at the first
        // match.
        outer@ for (labelBean in faceLabels!!) {
            if (faceLabelId == labelBean.faceLabelID) {
                label = labelBean.faceLabelName
                break
            } else {
                val subLabelIDList = labelBean.subLabelIDList
                if (subLabelIDList == null || subLabelIDList.size == 0) {
                    continue
                }
                for (labelID in subLabelIDList) {
                    if (faceLabelId == labelID) {
                        label = labelBean.faceLabelName
                        break@outer
                    }
                }
            }
        }

        // With no match in the cache, a single-label request is sent and its reply sets the text
        // later.
        if (TextUtils.isEmpty(label)) {
            val ai = ZJViewerSdk.getInstance().newAIInstance(deviceId)
            ai.getFaceLabelInfo(
                faceLabelId,
                FaceLabelInfoCallback(
                    view
                )
            )
        } else {
            view.setText(label)
        }
    }
    /**
     * Keeps the given list reference and redraws every row; the label cache is kept.
     */
    fun setData(faceInfos: List<EventBean.FaceInfo>) {
        this.faceInfos = faceInfos
        notifyDataSetChanged()
    }

    class ViewHolder(dataBinding: EventMessageFaceItemLayoutBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var dataBinding: EventMessageFaceItemLayoutBinding = dataBinding
    }
}
