/*
 * Binds cruise time schedule rows, each showing its time text, a weekday summary and an on/off
 * switch. Switch changes go to the listener given through setItemClickListener, together with the
 * row's bean.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.SwitchButton

class TimeCruiseAdapter(data: MutableList<CruiseTimeSetBean>) :
    BaseQuickAdapter<CruiseTimeSetBean, BaseViewHolder>(R.layout.item_cruise_time, data) {
    /**
     * Stays null until setItemClickListener is called, and switch changes before that reach no
     * one.
     */
    private var itemClickListener: ItemClickListener<CruiseTimeSetBean>? = null
    override fun convert(holder: BaseViewHolder, item: CruiseTimeSetBean) {
        // timeType 1 shows only startTime. Type 2 shows startTime and the end time computed from
        // startTime and duration, joined by a dash. Any other value leaves the time text
        // untouched.
        if (item.timeType == 1) {
            holder.getView<AppCompatTextView>(R.id.tv_time_duration).text = item.startTime

        } else if (item.timeType == 2) {
            val tvTimeDuration = holder.getView<AppCompatTextView>(R.id.tv_time_duration)
            val format = String.format(
                "%s-%s",
                item.startTime,
                TimeUtils.dateCalculator.calculateEndTime(item.startTime, item.duration)
            )
            tvTimeDuration.text = format
        }
        holder.getView<AppCompatTextView>(R.id.tv_week)
            .text =
            buildWeekText(context, item)
        holder.getView<SwitchButton>(R.id.switch_time).isChecked = item.isCheck
        holder.getView<SwitchButton>(R.id.switch_time).setmOnCheckedChangeListener { isChecked ->
            itemClickListener?.onItemClick(
                isChecked,
                item
            )
        }
    }


    /**
     * Joins weekday names with 、, but a list of exactly seven days shows the everyday text
     * instead. Each part gets a trailing 、 that is cut off at the end, so two days give name、name
     * and an empty weekList gives an empty string.
     */
    private fun buildWeekText(context: Context, item: CruiseTimeSetBean): String {
        val sb = StringBuffer()
        val range = item.weekList
        if (range.size == 7) {
            sb.append(context.getString(R.string.motion_setting_dayly_schedule_everyday_text) + "、")
        } else {
            for (day in range) {
                sb.append(TimeUtils.dateCalculator.getWeekName(context, day) + "、")
            }
        }
        // 去掉末尾的分隔符
        return if (sb.isEmpty()) "" else sb.substring(0, sb.lastIndexOf("、"))

    }

    fun setItemClickListener(listener: ItemClickListener<CruiseTimeSetBean>) {
        itemClickListener = listener
    }


}
