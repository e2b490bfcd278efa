/*
 * Shows storage modes as a single-choice list, with a mode name, a hint line and a checkbox in
 * each row. Selection state lives in each bean's isSelect flag. A row tap sets the flag on the
 * beans whose mode matches the tapped one and clears it on the rest. The list is then redrawn from
 * the beans.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.model.StorageDeviceBean

class NvrStorageSettingdapter : RecyclerView.Adapter<NvrStorageSettingdapter.ViewHolder>() {

    private val storageDevices = mutableListOf<StorageDeviceBean>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var storageModeText: AppCompatTextView = itemView.findViewById(R.id.storage_mode)
        var storageModeTipsText: AppCompatTextView = itemView.findViewById(R.id.storage_mode_tips)
        var selectBox: CheckBox = itemView.findViewById(R.id.select_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.nvr_storage_setting_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bean = storageDevices[position]
        holder.storageModeText.text = bean.storageDeviceName
        holder.storageModeTipsText.text = bean.subTitle
        // The checkbox reflects isSelect as last written by the row tap handler.
        holder.selectBox.isChecked = bean.isSelect

        withItemView(bean, holder)
    }

    private fun withItemView(bean: StorageDeviceBean, holder: ViewHolder) {
        holder.itemView.setOnClickListener {
            selectStorageMode(bean)
        }
    }

    override fun getItemCount(): Int = storageDevices.size

    /**
     * Replaces the rows with the caller's beans, which are then updated in place on each tap.
     */
    fun setStorageDevices(storageDevices: MutableList<StorageDeviceBean>) {
        this.storageDevices.clear()
        this.storageDevices.addAll(storageDevices)
        notifyDataSetChanged()
    }

    /**
     * Matching uses mode rather than the displayed name, so rows sharing a mode are selected
     * together; e.g. tapping one of two rows with the same mode checks both.
     */
    private fun selectStorageMode(bean: StorageDeviceBean) {
        storageDevices.forEach {
            it.isSelect = bean.mode == it.mode
            notifyDataSetChanged()
        }
    }
}
