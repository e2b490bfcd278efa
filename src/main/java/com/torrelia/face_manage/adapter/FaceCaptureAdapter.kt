/*
 * Binds a list of FaceSampleModel items to face thumbnails in a RecyclerView. Each image is loaded
 * from the cloud by device id and the item's face file id. A row's border and select icon come
 * from its own flags, and its frame is highlighted when its face id matches the last clicked item.
 * setModels replaces the list and redraws every row. When a listener has been set, a click records
 * the item, notifies the listener and redraws every row, so only matching rows keep the highlight.
 */
package com.torrelia.face_manage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.care.viewer.view_holder.ViewHolder
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceSampleModel
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.pay.R

class FaceCaptureAdapter(
    private var context: Context,
    deviceID: String
) : RecyclerView.Adapter<FaceCaptureAdapter.FaceCaptureViewHolder>() {
    private var deviceId: String = deviceID
    /**
     * Stays null until setModels is called; until then the count is zero and binding returns
     * early.
     */
    private var models: ArrayList<FaceSampleModel>? = null
    private var aiInstance: IZJViewerAI? = ZJViewerSdk.getInstance().newAIInstance(deviceID)
    private var itemClickListener: FaceItemClickListener<FaceSampleModel>? = null
    /**
     * This is the last clicked item, and rows are matched to it by faceSampleBean.faceID. Two
     * items sharing a face id are therefore both highlighted.
     */
    private var selectedModel: FaceSampleModel? = null

    override fun getItemCount(): Int {
        return if (models == null) 0 else models!!.size
    }

    override fun onBindViewHolder(viewHoler: FaceCaptureViewHolder, position: Int) {
        models ?: return
        val sampleModel = models!![position]
        // The select icon appears only for items flagged isEditCapture, and its image then
        // reflects isSelector.
        viewHoler.selectIcon.visibility = if (sampleModel.isEditCapture) View.VISIBLE else View.GONE
        if (sampleModel.isSelector) {
            viewHoler.faceImage.setBackgroundResource(R.drawable.blue_border)
            viewHoler.selectIcon.setImageResource(R.drawable.select_round)
        } else {
            viewHoler.faceImage.setBackgroundResource(R.color.care_bg_color)
            viewHoler.selectIcon.setImageResource(R.mipmap.unselect_round)
        }
        DensityUtils.dp2px(context, 1f)
        if (selectedModel != null) {
            if (selectedModel?.faceSampleBean?.faceID ==
                sampleModel.faceSampleBean.faceID
            ) {
                viewHoler.faceLayout.setBackgroundResource(R.drawable.face_select_bg)
            } else {
                // Recycled rows may still carry the highlight, so non-matching rows clear both the
                // background and any padding it left.
                viewHoler.faceLayout.background = null
                viewHoler.faceLayout.setPadding(0, 0, 0, 0)
            }
        } else {
            viewHoler.faceLayout.background = null
            viewHoler.faceLayout.setPadding(0, 0, 0, 0)
        }
        viewHoler.itemView.setOnClickListener {
            // With no listener set, clicks do nothing and the selection does not change.
            if (itemClickListener != null) {
                selectedModel = sampleModel
                // The position passed is the one captured when this row was bound.
                itemClickListener?.onItemClick(sampleModel, position)
                // A full refresh is needed because the previously highlighted row must also be
                // rebound to drop its frame.
                notifyDataSetChanged()
            }
        }
        // The image is requested again on every bind, using the care background colour as the
        // placeholder.
        GlideImageManager.getInstance()
            .requestCloudFaceImage(
                context,
                deviceId,
                sampleModel.faceSampleBean.faceFileID,
                viewHoler.faceImage,
                R.color.care_bg_color
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): FaceCaptureViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                com.torrelia.care.viewer.R.layout.face_capture_item,
                parent, false
            )
        return FaceCaptureViewHolder(view)
    }

    fun setModels(list: ArrayList<FaceSampleModel>) {
        this.models = list
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClick: FaceItemClickListener<FaceSampleModel>) {
        this.itemClickListener = itemClick
    }

    class FaceCaptureViewHolder(itemView: View) : ViewHolder(itemView) {
        var faceImage: ImageView = itemView.findViewById(com.torrelia.care.viewer.R.id.face_iv)
        var selectIcon: ImageView = itemView.findViewById(R.id.select_icon)
        var faceLayout: View = itemView.findViewById(com.torrelia.care.viewer.R.id.face_layout)
    }
}
