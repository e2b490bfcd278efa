/*
 * setData replaces the adapter's own list and redraws all rows. Each bound row gets its preset and
 * the adapter itself through data binding, which lets the row's layout call onItemClick. That call
 * is passed on to the listener set with setOnViewClickListener, and only when the row has a
 * preset. The picture is read by file id from the app's external pictures folder. When that file
 * is absent, the row shows the default preset picture.
 */
package com.torrelia.care.viewer.preset.adapter

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.PresetEditItemLayoutBinding
import com.torrelia.care.viewer.preset.viewmodle.PresetPositionViewModle
import com.torrelia.framwork.callback.OnViewClickListener
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import java.io.File

/**
 * Rows of the preset editing list: the preset's picture (as saved by the preset list), its name
 * and, where the device has one, its watch-position mark. Taps on a row's buttons go to the
 * OnViewClickListener with the row's preset.
 */
class PresetEditListAdapter(
    context: Context,
    private val viewModel: PresetPositionViewModle?,
    private val supportWatchPresetPos: Boolean
) : RecyclerView.Adapter<PresetEditListAdapter.PresetEditViewHolder>() {

    /**
     * This is null when the external files folder is unavailable, and every row then shows the
     * default picture. For example, a fileID of 3 is looked up as PresetImg/3.jpg under that
     * folder.
     */
    private val presetImageDir: String? =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path?.let { "$it/PresetImg/" }
    val data: MutableList<PresetModel> = mutableListOf()
    private var onViewClickListener: OnViewClickListener<PresetModel>? = null

    class PresetEditViewHolder(val binding: PresetEditItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnViewClickListener(listener: OnViewClickListener<PresetModel>) {
        onViewClickListener = listener
    }

    fun setData(list: List<PresetModel>?) {
        data.clear()
        if (list != null) {
            data.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * Called by the row's bindings when one of its buttons is tapped.
     */
    fun onItemClick(view: View, model: PresetModel?) {
        // Taps on a row without a preset, or taps made before a listener is set, are dropped.
        if (model != null) {
            onViewClickListener?.onViewClick(view, model)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresetEditViewHolder {
        val binding = PresetEditItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PresetEditViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PresetEditViewHolder, position: Int) {
        val model = data[position]
        holder.binding.model = model
        holder.binding.adapter = this
        // The flag is fixed for the adapter's life, so all rows show or hide the mark alike. It is
        // still set on every bind because rows are reused.
        holder.binding.watchIcon.visibility = if (supportWatchPresetPos) View.VISIBLE else View.GONE
        val file = presetImageDir?.let { File(it + model.fileID + ".jpg") }
        if (file != null && file.exists()) {
            // With DiskCacheStrategy.NONE, Glide keeps no disk-cache copy, so the picture is read
            // from the file itself. The placeholder shows until the load finishes.
            Glide.with(holder.binding.previewImage)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.preset_default)
                .into(holder.binding.previewImage)
        } else {
            holder.binding.previewImage.setImageResource(R.mipmap.preset_default)
        }
        holder.binding.executePendingBindings()
    }
}
