/*
 * Presents one titled group of device types as a section of a sectioned RecyclerView adapter. The
 * header shows the title, and each item row shows a type's icon, name and optional model label.
 * Row clicks are forwarded to the supplied ClickListener together with the clicked model.
 */
package com.torrelia.care.viewer.addDevice.section

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.addDevice.modle.AddDeviceTypeModle
import com.torrelia.care.viewer.addDevice.viewHolder.HeaderViewHolder
import com.torrelia.care.viewer.addDevice.viewHolder.ItemViewHolder

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class AddDeviceTypeSection(
     var title: String,
     private var list: List<AddDeviceTypeModle>,
     private var clickListener: ClickListener
) : Section(SectionParameters.builder().itemResourceId(R.layout.device_type_item).headerResourceId(R.layout.add_device_type_grouping_title).build()) {

    override fun getContentItemsTotal(): Int {
        return list.size
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return ItemViewHolder(view)
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val modle = list[position]
        itemHolder.iconView.setImageResource(modle.imgRes)
        itemHolder.typeNameView.text = modle.name
        // Rows are recycled, so both branches set the text and the visibility; an empty or null
        // deviceModel clears the label and uses GONE so it takes no space.
        if (!TextUtils.isEmpty(modle.deviceModel)) {
            itemHolder.iotTypeView.text = modle.deviceModel
            itemHolder.iotTypeView.visibility = View.VISIBLE
        } else {
            itemHolder.iotTypeView.text = ""
            itemHolder.iotTypeView.visibility = View.GONE
        }
        // adapterPosition is read when the click happens, so it is the row's current position in
        // the whole adapter, not its index within this section's list.
        itemHolder.itemRootView.setOnClickListener { clickListener.onItemRootViewClicked(modle, itemHolder.adapterPosition) }
    }


    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as HeaderViewHolder).deviceNameView.text = title
    }


    interface ClickListener {
        fun onHeaderMoreButtonClicked(section: AddDeviceTypeSection, position: Int)
        fun onItemRootViewClicked(model: AddDeviceTypeModle, position: Int)
    }
}
