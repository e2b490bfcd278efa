/*
 * Shows a checkable list of event filters: each row shows a bean's colour swatch, name and checked
 * state. Tapping a row flips that bean's isChecked and the row's checkbox in place. Callers read
 * the choices back through getData, which returns the same beans the taps changed.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean

class EventFilterAdapter constructor(context: Context) :
    RecyclerView.Adapter<EventFilterAdapter.EventFilterViewHolder>() {
    private var mDatas: List<EventFilterBean>
    private var mContext: Context?

    init {
        mDatas = ArrayList()
        mContext = context
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row; an empty list shows no
     * rows.
     */
    fun setData(data: List<EventFilterBean>) {
        mDatas = data
        notifyDataSetChanged()
    }

    /**
     * Returns the list passed to setData, whose beans carry any isChecked changes made by taps.
     */
    fun getData(): List<EventFilterBean> {
        return mDatas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventFilterViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.event_filter_item_layout, parent, false)
        return EventFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventFilterViewHolder, position: Int) {
        val eventFilterBean = mDatas[position]
        if (mContext != null) {
            holder.colorView.setBackgroundResource(eventFilterBean.colorRes)
            holder.nameView.text = eventFilterBean.eventName
            holder.checkBox.isChecked = eventFilterBean.isChecked
        }
        // The listener is set again on each bind so that a recycled holder toggles the bean now at
        // its position, not the one it showed before.
        holder.itemView.setOnClickListener { v -> toggleItem(eventFilterBean, holder, v) }
    }

    /**
     * Flips the bean's flag and updates only this row's checkbox, without notifying the adapter.
     * The checkbox stays in step because the next bind reads the same flag.
     */
    private fun toggleItem(eventFilterBean: EventFilterBean, holder: EventFilterViewHolder, v: View?) {
        val isChecked = eventFilterBean.isChecked
        eventFilterBean.isChecked = !isChecked
        val checked = eventFilterBean.isChecked
        holder.checkBox.isChecked = checked
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    class EventFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox = itemView.findViewById<CheckBox>(R.id.event_checkbox)
        val nameView = itemView.findViewById<AppCompatTextView>(R.id.event_name)
        val colorView = itemView.findViewById<View>(R.id.view)
    }
}
