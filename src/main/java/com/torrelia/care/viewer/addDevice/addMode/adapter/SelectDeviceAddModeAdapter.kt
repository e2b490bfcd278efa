/*
 * Shows a list of AddDeviceMode entries in a RecyclerView, one inflated row per entry, each with
 * an icon, title and description taken from the entry's resource ids. A row click passes the bound
 * entry to the listener given through setClickListener, and until one is set, clicks do nothing.
 */
package com.torrelia.care.viewer.addDevice.addMode.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.addDevice.addMode.AddDeviceMode
import com.torrelia.framwork.callback.ItemClickListener

/**
描述：选择设备添加方式Adapter
 */
class SelectDeviceAddModeAdapter(private val addModeList: MutableList<AddDeviceMode>) :
    RecyclerView.Adapter<SelectDeviceAddModeAdapter.SelectDeviceAddModeHelper>() {

    private var clickListener: ItemClickListener<AddDeviceMode?>? = null

    override fun getItemCount(): Int {
        return if(addModeList.isNullOrEmpty()) 0 else addModeList.size
    }

    override fun onBindViewHolder(holder: SelectDeviceAddModeHelper, position: Int) {
        val bean = addModeList[position]
        // The listener is read when the click happens, not when the row is bound, so a listener
        // set after rows are bound still works for those rows.
        holder.itemView.setOnClickListener{clickListener?.onItemClick(bean)}
        holder.iconView.setImageResource(bean.getAddModeImgRes())
        holder.titleView.setText(bean.getAddDeviceModeTitleRes())
        holder.contentView.setText(bean.getAddDeviceModeContentRes())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDeviceAddModeHelper {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_add_mode_item, parent, false)
        return SelectDeviceAddModeHelper(view)
    }

    class SelectDeviceAddModeHelper(itemView: View):
        RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created, so binding a recycled row only
         * resets their contents.
         */
        val iconView: ImageView
        val titleView: TextView
        val contentView: TextView

        init {
            iconView = itemView.findViewById(R.id.add_mode_img_iv)
            titleView = itemView.findViewById(R.id.add_device_mode_title_tv)
            contentView = itemView.findViewById(R.id.add_device_mode_content_tv)
        }
    }

    fun setClickListener(clickListener: ItemClickListener<AddDeviceMode?>) {
        this.clickListener = clickListener
    }
}
