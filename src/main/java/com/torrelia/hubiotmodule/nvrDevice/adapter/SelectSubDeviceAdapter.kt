/*
 * Lists NVR sub-devices as checkable rows and lets the user toggle the selection of each one. The
 * selection lives in each NvrSubDevInfoBean's isSelect flag, not in the adapter, so the caller
 * reads the result from the beans, through subDeviceList or the list handed to the click callback.
 * A tap flips the flag, reports the whole list with the tapped position, and then redraws every
 * row.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.R

class SelectSubDeviceAdapter :
    RecyclerView.Adapter<SelectSubDeviceAdapter.ViewHolder>() {
    private val subDevices: MutableList<NvrSubDevInfoBean> = ArrayList()
    /**
     * Gets the full item list on each tap; while it is null, taps still toggle selection but
     * nobody is told.
     */
    private var clickCallback: OnItemClickCallback<List<NvrSubDevInfoBean>>? = null
    class ViewHolder(itemview: View) : RecyclerView.ViewHolder(
        itemview
    ) {
        var subDeviceNameView =
            itemview.findViewById<AppCompatTextView>(R.id.sub_device_name)
        var channelView =
            itemview.findViewById<AppCompatTextView>(R.id.sub_device_channel)
        var checkBox =
            itemview.findViewById<CheckBox>(R.id.checkbox)
        var offlineTextView =
            itemview.findViewById<AppCompatTextView>(R.id.device_offline_tv)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.select_sub_device_item_layout,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val subDeviceInfo = subDevices[position]
        // The checkbox only mirrors isSelect; the row's click handler is what changes the flag.
        holder.checkBox.isChecked = subDeviceInfo.isSelect
        // An empty or null name falls back to the localized default name with channelID appended.
        holder.subDeviceNameView.text =
            if (TextUtils.isEmpty(subDeviceInfo.subDevName)) (BaseApplication.getInstance()
                .getString(R.string.title_device_name_smart)
                    + subDeviceInfo.channelID) else subDeviceInfo.subDevName
        holder.channelView.text = (BaseApplication.getInstance()
            .getString(R.string.summary_cell_channel)
                + subDeviceInfo.channelID)
        // Only a subDevState equal to OFFLINE's int value shows the offline label; any other state
        // hides it.
        holder.offlineTextView.visibility =
            if (subDeviceInfo.subDevState == SubDeviceStatusEnum.OFFLINE.intValue()) View.VISIBLE else View.GONE
        // The callback is given subDevices itself, so it already sees the flipped flag;
        // notifyDataSetChanged then rebinds all rows so the checkbox shows the new value.
        holder.itemView.setOnClickListener { view: View? ->
            subDeviceInfo.isSelect = !subDeviceInfo.isSelect
            if (clickCallback != null) {
                clickCallback!!.onItemClick(subDevices, position)
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return subDevices.size
    }

    /**
     * Copies the items into the adapter's list, but the beans themselves are shared, so toggling
     * selection changes the caller's objects too.
     */
    fun setSubDevices(subDeviceInfos: List<NvrSubDevInfoBean>) {
        subDevices.clear()
        subDevices.addAll(subDeviceInfos)
        notifyDataSetChanged()
    }

    fun setItemClickListener(onItemClickLisener: OnItemClickCallback<List<NvrSubDevInfoBean>>) {
        clickCallback = onItemClickLisener
    }

    /**
     * Exposes the backing list itself, whose beans' isSelect flags hold the current choice.
     */
    val subDeviceList: List<NvrSubDevInfoBean>
        get() = subDevices
}
