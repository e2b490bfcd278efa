/*
 * Shows the selected event filters as removable rows, each taking its background, text colour and
 * close icon from its bean. Tapping a row clears that bean's isChecked and tells the listener
 * registered through setOnItemClickListener. It then rebuilds the list from the beans still
 * checked, so the tapped row disappears. setData copies the given beans into the adapter's own
 * list, so the caller's list is not changed by later removals.
 */
package com.evlevio.smarthome.viewer.ui.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.timeline.bean.EventFilterBean
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickCallback

class SelectEventFilterAdapter constructor(context: Context) :
    RecyclerView.Adapter<SelectEventFilterAdapter.SelectEventFilterViewHolder>() {
    /**
     * Owned list filled only through setData; rows appear in the order given.
     */
    private val mDatas: MutableList<EventFilterBean>
    private var mContext: Context?
    private var listener: OnItemClickCallback<EventFilterBean>? = null
    fun setData(data: List<EventFilterBean>) {
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectEventFilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.select_event_filter_item_layout,
                parent, false
            )
        return SelectEventFilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectEventFilterViewHolder, position: Int) {
        val eventFilterBean = mDatas[position]
        holder.itemView.setBackgroundResource(eventFilterBean.selectEventBGRes)
        holder.nameView.text = eventFilterBean.eventName
        holder.nameView.setTextColor(eventFilterBean.selectTextColorRes)
        holder.closeView.setImageResource(eventFilterBean.selectCloseImgRes)
        // For example, with A, B and C all checked, tapping B unchecks B and passes B to the
        // listener, then keeps A and C and redraws. The listener runs before the rebuild, so
        // mDatas still holds B when it is called.
        holder.itemView.setOnClickListener {
            eventFilterBean.isChecked = false
            listener?.onItemClick(eventFilterBean)
            val list: MutableList<EventFilterBean> = ArrayList()
            for (preBean in mDatas) {
                if (preBean.isChecked) {
                    list.add(preBean)
                }
            }
            // A separate list is needed because setData clears mDatas before adding.
            setData(list)
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one. With no listener set,
     * a tap still removes the row.
     */
    fun setOnItemClickListener(listener: OnItemClickCallback<EventFilterBean>) {
        this.listener = listener
    }

    /**
     * Runs after the listener initialiser and gives mDatas an empty list, so getItemCount is 0
     * before setData.
     */
    init {
        mDatas = ArrayList()
        mContext = context
    }

    class SelectEventFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(R.id.event_name)
        val closeView = itemView.findViewById<ImageView>(R.id.close_event_im)
    }
}
