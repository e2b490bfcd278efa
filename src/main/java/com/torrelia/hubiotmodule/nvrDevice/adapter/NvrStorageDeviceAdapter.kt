/*
 * Shows storage devices as a single-choice list of checkboxes. A tap anywhere on a row marks that
 * device selected and every other device unselected, by writing isSelect on the beans themselves.
 * All rows are then redrawn so the checkboxes follow the beans.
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

class NvrStorageDeviceAdapter : RecyclerView.Adapter<NvrStorageDeviceAdapter.ViewHolder>() {

    private val storageDevices = mutableListOf<StorageDeviceBean>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var storageNameText: AppCompatTextView = itemView.findViewById(R.id.storage_name)
        var selectBox: CheckBox = itemView.findViewById(R.id.select_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.nvr_storage_device_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bean = storageDevices[position]
        holder.storageNameText.text = bean.storageDeviceName
        holder.selectBox.isChecked = bean.isSelect

        withItemView(bean, holder)
    }

    private fun withItemView(bean: StorageDeviceBean, holder: ViewHolder) {
        holder.itemView.setOnClickListener {
            selectStorageDevice(bean)
        }
    }

    override fun getItemCount(): Int = storageDevices.size

    /**
     * Replaces the rows with the caller's beans; later selection changes are written into those
     * same bean objects.
     */
    fun setStorageDevices(storageDevices: List<StorageDeviceBean>) {
        this.storageDevices.clear()
        this.storageDevices.addAll(storageDevices)
        notifyDataSetChanged()
    }

    /**
     * Matching is by name, so two entries with the same storageDeviceName both end up selected.
     * Tapping the already selected row keeps it selected.
     */
    private fun selectStorageDevice(bean: StorageDeviceBean) {
        storageDevices.forEach {
            it.isSelect = bean.storageDeviceName == it.storageDeviceName
        }
        notifyDataSetChanged()
    }
}
