/*
 * Shows one AI album video entry, held as an AIAlbumPicBean, in a RecyclerView cell. It loads a
 * rounded thumbnail from the model's picDownloadUrl and shows the checkbox only in edit mode. In
 * edit mode, a tap on the thumbnail toggles the checkbox, whose change listener reports
 * onItemSelected. Otherwise each tap builds a fresh AIAlbumVideoBean from the model and
 * passes it to onItemClick with code 1. Only one listener is held, and the lambdas read it at tap
 * time, so it may be set before or after binding.
 */
package com.torrelia.care.viewer.adapter.holder

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.torrelia.care.viewer.databinding.ItemAiAlbumVideoLayoutBinding
import com.torrelia.framwork.manager.DeviceImageLoader
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import display.DisplayUtils

class AlbumVideoViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemAiAlbumVideoLayoutBinding.bind(itemView)
    private var itemListener: AlbumHomeItemListener? = null

    fun addOnClickListener(listener: AlbumHomeItemListener?) {
        itemListener = listener
    }

    /**
     * Computed once per holder. For example, with a 1080 px screen and a density of 3, dip2px
     * gives 318 px, and the integer division (1080 - 318) / 9 gives 84.
     */
    private var picWidth: Int = (DisplayUtils.getScreenWidth(HmBaseApplication.getInstance()) - DisplayUtils.dip2px(HmBaseApplication.getInstance(),106f))/9

    fun bindView(model: AIAlbumPicBean, isEdit: Boolean) {
        binding.root.tag = model.fileId

        ZJLog.d(
            "AlbumPicHolder",
            "fileId:${model.fileId},picUrl:${model.picDownloadUrl}"
        )
        DeviceImageLoader.getInstance().loadRoundedImage(
            model.picDownloadUrl, binding.aiAlbumVideoImage,
            RoundedCornersTransformation.CornerType.ALL
        )
        // The old change listener is detached before the box is reset, so a recycled, checked
        // holder does not report unchecked for its previous model.
        binding.editCheckBox.setOnCheckedChangeListener(null)
        binding.editCheckBox.isChecked = false
        if (isEdit) {
            binding.editCheckBox.visibility = View.VISIBLE
        } else {
            binding.editCheckBox.visibility = View.GONE
        }

        binding.aiAlbumVideoImage.setOnClickListener { view: View? ->
            if (isEdit) {
                binding.editCheckBox.isChecked = !binding.editCheckBox.isChecked
                ZJLog.d("AlbumPicHolder",
                    "checked:${binding.editCheckBox.isChecked},model.fileId:${model.fileId}"
                )
                return@setOnClickListener
            }
            // A new bean is built on every tap and carries the model's fileId and videoDownloadUrl.
            var videoBean = AIAlbumVideoBean()
            videoBean.videoFileId = model.fileId
            videoBean.videoDownloadUrl = model.videoDownloadUrl
            // A video sends code 1 together with the bean, while the photo holder sends code 2
            // with null.
            itemListener?.onItemClick(1, videoBean, model)
        }
        binding.editCheckBox.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            ZJLog.d("AlbumVideoViewHolder",
                "checked:${b},model.fileId:${model.fileId}"
            )
            itemListener?.onItemSelected(model, b)
        }
    }
}
