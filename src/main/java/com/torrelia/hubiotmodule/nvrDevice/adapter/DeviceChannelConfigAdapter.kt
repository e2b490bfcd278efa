/*
 * Lists the NVR's sub-devices by name and channel and forwards the bean of a tapped row to the
 * registered callback. The adapter holds no selection state; it only reads subDevName and
 * channelID while binding. Its list is filled through setChannels, and the caller must notify the
 * adapter afterwards.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R

class DeviceChannelConfigAdapter : RecyclerView.Adapter<DeviceChannelConfigAdapter.ViewHolder>() {
    private var channels: MutableList<NvrSubDevInfoBean> = ArrayList()
    private var callback: OnClickCallback<NvrSubDevInfoBean>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subDeviceNameTv: AppCompatTextView = itemView.findViewById(R.id.sub_device_name)
        val channelNameTv: AppCompatTextView = itemView.findViewById(R.id.channel_name)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.device_channel_config_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = channels[position]
        // An empty or null subDevName falls back to a label followed by the channel, so channelID
        // 3 shows that label with "3" appended.
        holder.subDeviceNameTv.text = if (TextUtils.isEmpty(model.subDevName)) {
            BaseApplication.getInstance().getString(R.string.title_device_name_smart) + model.channelID
        } else {
            model.subDevName
        }
        // The label and channelID are joined with no separator.
        holder.channelNameTv.text =  BaseApplication.getInstance().getString(R.string.summary_cell_channel)+model.channelID
        holder.itemView.setOnClickListener{view: View->
            onChannelClicked(this, model, view)
        }
    }


    override fun getItemCount(): Int {
        return channels.size
    }

    /**
     * Replaces the list without notifying the adapter, so the caller has to call
     * notifyDataSetChanged before the rows change.
     */
    fun setChannels(subDeviceList: List<NvrSubDevInfoBean>) {
        channels.clear()
        channels.addAll(subDeviceList)
    }

    fun setOnClickCallback(lisener: OnClickCallback<NvrSubDevInfoBean>) {
        callback = lisener
    }

    companion object {
        private fun onChannelClicked(
            adapter: DeviceChannelConfigAdapter,
            model: NvrSubDevInfoBean,
            view: View
        ) {
            // With no callback set, a tap does nothing.
            if (adapter.callback != null) {
                adapter.callback!!.onClick(model)
            }
        }
    }
}
