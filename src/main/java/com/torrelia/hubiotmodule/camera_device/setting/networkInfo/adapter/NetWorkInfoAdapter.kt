/*
 * Shows network details as name and value rows built from PublicLayoutBean. The value can carry
 * its own colour, and a divider appears only where isLine is true.
 */
package com.torrelia.hubiotmodule.camera_device.setting.networkInfo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.databinding.NetworkInfoItemLayoutBinding

/**
 * 网络信息列表：每行左侧为名称，右侧为值（可带颜色），isLine 为 false 的行不画分隔线.
 */
class NetWorkInfoAdapter(private val list: List<PublicLayoutBean>) :
    RecyclerView.Adapter<NetWorkInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(NetworkInfoItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.itemTitle.text = bean.itemName
        holder.binding.endText.text = bean.endText
        // A colour of 0 means none was set, so the layout's own colour is used.
        holder.binding.endText.setTextColor(if (bean.endTextColor != 0) bean.endTextColor else holder.defaultColor)
        // Set both ways on every bind because holders are reused across rows.
        holder.binding.line.visibility = if (bean.isLine) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: NetworkInfoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured when the holder is created, before any bind recolours the text. A recycled
         * holder that showed a coloured value can then go back to the layout's colour.
         */
        val defaultColor: Int = binding.endText.currentTextColor
    }
}
