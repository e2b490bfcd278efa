/*
 * Binds FaceLabelModel items to round profile photos and names in a RecyclerView, and marks
 * selected labels with a border and an icon. A photo comes from bitmapCache when it holds an entry
 * for the label's file id. Otherwise it comes from a cloud request by device id and file id.
 * Labels without a file id show the default user icon. The list is fixed at construction. Clicks
 * go to the listener set through setItemClickListener, with the item and its position.
 */
package com.torrelia.face_manage.adapter

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerAI
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.torrelia.care.viewer.R
import com.torrelia.face_manage.callback.FaceItemClickListener
import com.torrelia.face_manage.model.FaceLabelModel
import com.torrelia.framwork.view.RoundImageView

class FaceManagerAdapter(
    private var context: Context?, deviceID: String, list: List<FaceLabelModel>?
) : RecyclerView.Adapter<FaceManagerAdapter.FaceManagerViewHolder>() {
    private var itemClickListener: FaceItemClickListener<FaceLabelModel>? = null
    private var bitmapCache = HashMap<String, Bitmap>()
    private var faceLabels: List<FaceLabelModel>? = list
    private var deviceId: String = deviceID
    private var aiInstance: IZJViewerAI? = ZJViewerSdk.getInstance().newAIInstance(deviceID)
    override fun getItemCount(): Int {
        return faceLabels?.size ?: 0
    }

    /**
     * Required because the two-argument getDrawable used below exists only from API 21.
     */
    @RequiresApi(21)
    override fun onBindViewHolder(viewHolder: FaceManagerViewHolder, p: Int) {
        // RecyclerView binds only positions below getItemCount, which is zero while the list is
        // null, so the list is non-null here.
        val faceLabelModel = faceLabels!![p]
        // A selected label gets a 1-pixel border and the select icon, and an unselected one gets
        // neither.
        viewHolder.profilePhoto.setBorderWidth(if (faceLabelModel.isSelected) 1 else 0)
        viewHolder.selectRound.visibility = if (faceLabelModel.isSelected) View.VISIBLE else View.GONE
        viewHolder.photoName.text = faceLabelModel.faceLabelBean.faceLabelName
        viewHolder.itemView.setOnClickListener {
            faceLabels?.let {
                // The item is read from the list when the click happens, at the position captured
                // at bind time.
                itemClickListener!!.onItemClick(it[p],p)
            }
        }

        // The cache is keyed by faceLabelFileId, and a hit skips the cloud request entirely.
        val bitmap = bitmapCache[faceLabelModel.faceLabelBean.faceLabelFileId]

        if (bitmap != null) {
            viewHolder.profilePhoto.setImageBitmap(bitmap)
        }else{
            if (!TextUtils.isEmpty(faceLabelModel.faceLabelBean.faceLabelFileId)) {
                GlideImageManager.getInstance()
                    .requestCloudFaceImage(context, deviceId, faceLabelModel.faceLabelBean.faceLabelFileId, viewHolder.profilePhoto, R.drawable.user_icon)

            } else {

                // With no file id there is nothing to fetch, so the default icon is set directly.
                viewHolder.profilePhoto.setImageDrawable( context?.resources?.getDrawable(R.drawable.user_icon, null))
            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceManagerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.face_manage_item, parent, false)
        return FaceManagerViewHolder(view)
    }

    fun setItemClickListener(itemClick: FaceItemClickListener<FaceLabelModel>) {
        this.itemClickListener = itemClick
    }


    class FaceManagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profilePhoto: RoundImageView = itemView.findViewById(R.id.profile_photo_iv)
        val photoName: TextView = itemView.findViewById(R.id.photo_name)
        val selectRound: ImageView = itemView.findViewById(R.id.select_round_iv)


    }

}
