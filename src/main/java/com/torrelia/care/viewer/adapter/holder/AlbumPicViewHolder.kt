/*
 * Shows one AI album photo in a RecyclerView cell. bindView sizes the image to the width and
 * height given earlier, loads the picture with rounded corners and wires the tap handlers.
 * setViewLayoutParams should be called before bindView; otherwise the image is 10 by 10 pixels. In
 * edit mode, a tap on the image toggles the checkbox, and the checkbox's change listener reports
 * onItemSelected. Outside edit mode, a tap reports onItemClick with code 2.
 */
package com.torrelia.care.viewer.adapter.holder

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.torrelia.care.viewer.databinding.ItemAiAlbumPicLayoutBinding
import com.torrelia.framwork.manager.DeviceImageLoader
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AlbumPicViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ItemAiAlbumPicLayoutBinding.bind(itemView)
    private var itemListener: AlbumHomeItemListener? = null
    /**
     * Defaults of 10 pixels apply until setViewLayoutParams supplies real sizes.
     */
    private var picWidth: Int = 10
    private var picHeight: Int = 10

    /**
     * Both adders write the same single field, so whichever runs last replaces the other's
     * listener.
     */
    fun addOnClickListener(listener: AlbumHomeItemListener?) {
        itemListener = listener
    }

    fun addOnSelectListener(listener: AlbumHomeItemListener?) {
        itemListener = listener
    }

    fun setViewLayoutParams(width: Int, height: Int) {
        picWidth = width
        picHeight = height
    }

    fun bindView(model: AIAlbumPicBean, isEdit: Boolean) {
        ZJLog.d("AlbumPicHolder====", "fileId:${model.fileId}")
        // Tags the root view with the bound file id.
        binding.root.tag = model.fileId
        val lp = binding.aiAlbumPicImage.layoutParams
        lp.width = picWidth
        lp.height = picHeight
        binding.aiAlbumPicImage.layoutParams = lp

        ZJLog.d(
            "AlbumPicHolder",
            "picUrl:${model.picDownloadUrl}"
        )
        DeviceImageLoader.getInstance().loadRoundedImage(
            model.picDownloadUrl, binding.aiAlbumPicImage, RoundedCornersTransformation.CornerType.ALL
        )
        // The previous bind's checked listener is detached first, so resetting the box on a
        // recycled holder reports nothing for the previous model.
        binding.editCheckBox.setOnCheckedChangeListener(null)
        binding.editCheckBox.isChecked = false
        if (isEdit) {
            binding.editCheckBox.visibility = View.VISIBLE
        } else {

            binding.editCheckBox.visibility = View.GONE
        }

        binding.aiAlbumPicImage.setOnClickListener { view: View? ->
            if (isEdit) {
                // Toggling programmatically fires the change listener below, so a tap on the image
                // reaches onItemSelected just as a tap on the box does.
                binding.editCheckBox.isChecked = !binding.editCheckBox.isChecked
                ZJLog.d("AlbumPicHolder",
                    "checked:${binding.editCheckBox.isChecked},model.fileId:${model.fileId}"
                )
                return@setOnClickListener
            }
            // A photo sends code 2 and no video bean.
            itemListener?.onItemClick(2, null, model)
        }
        binding.editCheckBox.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            ZJLog.d("AlbumPicHolder",
                "checked:${b},model.fileId:${model.fileId}"
            )
            itemListener?.onItemSelected(model, b)
        }
    }
}
