/*
 * Binds a list of low-battery threshold rows in which title rows show only their text and the
 * other rows form a single-choice list. A tap on a choice row rewrites isSelect on every bean in
 * the given list, so only the tapped bean stays true, and then rebinds all rows. Anyone holding
 * the same list can read the choice from it.
 */
package com.torrelia.hubiotmodule.camera_device.setting.lowBattery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.databinding.LowBatterySettingItemLayoutBinding

/**
 * 低电量提醒阈值列表：isTitle 的行是说明文字，其余行单选，选中行显示勾选图标.
 */
class LowBatterySettingAdapter(private val list: List<PublicLayoutBean>) :
    RecyclerView.Adapter<LowBatterySettingAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LowBatterySettingItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        val binding = holder.binding
        binding.titleText.visibility = if (bean.isTitle) View.VISIBLE else View.GONE
        binding.contentGroup.visibility = if (bean.isTitle) View.GONE else View.VISIBLE
        if (bean.isTitle) {
            binding.titleText.text = bean.itemName
            // Title rows take no taps, and clearing the root's listener keeps a reused holder from
            // carrying one over.
            binding.root.setOnClickListener(null)
            return
        }
        binding.itemText.text = bean.itemName
        binding.selectImage.visibility = if (bean.isSelect) View.VISIBLE else View.INVISIBLE
        // Only the last row drops its divider, so with 4 rows only position 3 hides it.
        binding.divider.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        binding.contentLayout.setOnClickListener {
            // Single choice: the tapped row becomes the only selected one.
            list.forEach { it.isSelect = it === bean }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(val binding: LowBatterySettingItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
