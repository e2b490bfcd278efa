/*
 * Builds a four-column grid in code, and the inner adapter reads eventList, which is the page's
 * only data. setData replaces that list's contents and redraws, and notifyRefresh redraws after
 * the items themselves were changed in place. Each cell shows a name resolved from the item's
 * eventId and an on or off label from isOpen. A cell click hands that item to whatever listener is
 * set at the moment of the click.
 */
package com.torrelia.hubiotmodule.intelligentService

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.databinding.IntelligentServiceItemLayoutBinding
import serviceevent.ServiceEventItem

/**
 * 智能服务的一页：最多四个服务，显示名称与开关状态，点击交给 [setOnItemClickListener] 的回调.
 */
class IntelligentServiceFragment : Fragment() {

    /** The services on this page; refreshEventData in the view updates their open state. */
    val eventList: ArrayList<ServiceEventItem> = ArrayList()

    /**
     * Stays null until setOnItemClickListener runs, and the safe call in onBindViewHolder makes
     * clicks before then do nothing.
     */
    private var itemClickListener: OnClickCallback<ServiceEventItem>? = null

    /**
     * Created with the fragment rather than in onCreateView, so setData and notifyRefresh can run
     * before the view exists; the grid reads eventList once the adapter is attached.
     */
    private val adapter = ServiceAdapter()

    /** Names come from the event type setting's own id-to-name table. */
    private val nameTable = EventAlertViewModel()

    fun setData(list: ArrayList<ServiceEventItem>) {
        // The caller's items are copied in, so later changes to the caller's list are not shown
        // until setData runs again. Passing eventList itself would clear it before the copy and
        // leave the page empty.
        eventList.clear()
        eventList.addAll(list)
        notifyRefresh()
    }

    fun setOnItemClickListener(listener: OnClickCallback<ServiceEventItem>) {
        itemClickListener = listener
    }

    fun notifyRefresh() {
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(inflater.context)
        // Four columns, so a page of four services fills exactly one row.
        recyclerView.layoutManager = GridLayoutManager(inflater.context, 4)
        recyclerView.adapter = adapter
        return recyclerView
    }

    private inner class ServiceAdapter : RecyclerView.Adapter<ServiceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder =
            ServiceViewHolder(IntelligentServiceItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
            val item = eventList[position]
            holder.binding.eventTypeTv.setText(nameTable.getEventNameRes(item.eventId))
            holder.binding.eventSwitchStatus.setText(
                if (item.isOpen) R.string.setting_switch_status_on else R.string.setting_switch_status_off
            )
            // The lambda captures this position's item but reads itemClickListener only when
            // clicked, so a listener set after binding still receives the click.
            holder.binding.root.setOnClickListener { itemClickListener?.onClick(item) }
        }

        override fun getItemCount(): Int = eventList.size
    }

    private class ServiceViewHolder(val binding: IntelligentServiceItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
