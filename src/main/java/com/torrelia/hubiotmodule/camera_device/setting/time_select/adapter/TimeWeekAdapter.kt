/*
 * Shows one row per weekday with a name and a checkbox. Tapping a row toggles the checkbox and
 * writes the new state back into the WeekSelectItem itself. The list is held by reference, so the
 * owning screen reads the user's choices straight from its own items.
 */
package com.torrelia.hubiotmodule.camera_device.setting.time_select.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.R
import model.WeekSelectItem

class TimeWeekAdapter(datas: MutableList<WeekSelectItem>) : RecyclerView.Adapter<TimeWeekAdapter.TimeWeekHolder>() {
    class TimeWeekHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: View = itemView.findViewById(R.id.lin_con)
        var nameView: AppCompatTextView = itemView.findViewById(R.id.tv_week_name)
        var checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)
    }

    private var weekItems: MutableList<WeekSelectItem>? = datas

    override fun getItemCount(): Int {
        return weekItems?.count() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeWeekHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_week, parent, false)
        return TimeWeekHolder(view)
    }

    /**
     * The click listener is set again on every bind, replacing the one from the row's previous
     * position, so a recycled holder acts on its current item.
     */
    override fun onBindViewHolder(holder: TimeWeekHolder, position: Int) {
        val item = weekItems?.get(position)
        if (item != null) {
            holder.checkBox.isChecked = item.checked
            holder.nameView.text = item.name
        }
        holder.container.setOnClickListener {
            handleItemClick(holder, item, it)
        }
    }

    private fun handleItemClick(holder: TimeWeekHolder, item: WeekSelectItem?, view: View) {
        // The checkbox is toggled first and its new state is then copied to the item; with a null
        // item, only the view changes.
        holder.checkBox.isChecked = !holder.checkBox.isChecked
        item?.checked = holder.checkBox.isChecked
    }
}
