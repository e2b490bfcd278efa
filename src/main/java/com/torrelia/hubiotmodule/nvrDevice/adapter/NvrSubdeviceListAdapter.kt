/*
 * Shows one row per sub-device of an NVR, using the NVR id given at construction, and reports taps
 * back through a single listener. setSubDevices replaces the whole list and redraws. Each bind
 * wires five tap areas to the same listener, each with a different string key from the companion
 * object, so the caller tells actions apart by key. Online rows load a screenshot keyed by
 * "<deviceId>_<channelId>", while offline rows show a state panel with the offline time instead.
 * The listener may be set at any time, because each click reads it when it fires.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.SubDeviceItemLayoutBinding
import model.SubDeviceInfo

class NvrSubdeviceListAdapter(deviceId: String?) :
    RecyclerView.Adapter<NvrSubdeviceListAdapter.ViewHolder>() {
    /**
     * Prefix of every screenshot key; it is assigned once in init and never changed afterwards.
     */
    private var deviceId: String?
    private val subDevices: MutableList<SubDeviceInfo> = ArrayList()
    /**
     * Receives every click from every row; while it is null, clicks are dropped silently.
     */
    private var clickListener: OnClickLisener? = null
    fun setClickListener(callback: OnClickLisener) {
        this.clickListener = callback
    }

    /**
     * The offline time text and the help button are looked up by id inside deviceStateLl rather
     * than taken from the binding directly.
     */
    class ViewHolder(dataBinding: SubDeviceItemLayoutBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var binding: SubDeviceItemLayoutBinding = dataBinding
        var offlineTimeView =
            dataBinding.deviceStateLl.findViewById<TextView>(R.id.device_offline_time)
        var seeHelpButton =
            dataBinding.deviceStateLl.findViewById<Button>(R.id.see_help)
    }

    /**
     * key is one of the companion object's constants, and model is the row's item at the time the
     * row was bound.
     */
    interface OnClickLisener {
        fun onClick(key: String, model: SubDeviceInfo)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val dataBinding = DataBindingUtil.inflate<SubDeviceItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.sub_device_item_layout,
            parent,
            false
        )
        return ViewHolder(dataBinding)
    }

    /**
     * All five listeners are set again on each bind, so a recycled holder never keeps the item of
     * an earlier position; each lambda checks clickListener only when the click happens.
     */
    private fun bindClickListeners(holder: ViewHolder, model: SubDeviceInfo) {
        holder.binding.backSeeLayout.setOnClickListener { v: View ->
            if (clickListener != null) {
                clickListener!!.onClick(backSeeClickKey, model)
            }
        }
        holder.binding.deviceScreenshot.setOnClickListener { v: View ->
            if (clickListener != null) {
                clickListener!!.onClick(videoClickKey, model)
            }
        }
        holder.binding.settingLayout.setOnClickListener { v: View ->
            if (clickListener != null) {
                clickListener!!.onClick(settingClickKey, model)
            }
        }
        holder.binding.alarmMessageLayout.setOnClickListener { v: View ->
            if (clickListener != null) {
                clickListener!!.onClick(messageClickKey, model)
            }
        }
        holder.seeHelpButton.setOnClickListener { v: View ->
            if (clickListener != null) {
                clickListener!!.onClick(seeHelpKey, model)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val subDeviceInfo = subDevices[position]
        bindClickListeners(holder, subDeviceInfo)
        // Example: deviceId "nvr1" and channelId 3 give "nvr1_3"; a null deviceId puts the text
        // null in front. The same key tags the screenshot view and is passed to LiveImageManager.
        val key = deviceId + "_" + subDeviceInfo.channelId
        holder.binding.deviceScreenshot.tag = key
        // The status icon is checked when the device is online.
        holder.binding.deviceStatusIcon.isChecked = !subDeviceInfo.isOffline
        // An empty or null name falls back to the localized default name with the channel id
        // appended, so channel 3 shows that string followed by 3.
        holder.binding.subDeviceName.text = if (TextUtils.isEmpty(subDeviceInfo.deviceName)) (BaseApplication.getInstance().getString(R.string.title_device_name_smart)
                + subDeviceInfo.channelId) else subDeviceInfo.deviceName
        holder.binding.deviceStateLl.visibility =
            if (subDeviceInfo.isOffline) View.VISIBLE else View.GONE
        // Both branches set offlineTimeView visibility because holders are reused between rows;
        // only online rows request a screenshot.
        if (subDeviceInfo.isOffline) {
            // The resource string is used as a format pattern, with offlineTime as its only
            // argument.
            holder.offlineTimeView.text = String.format(
                BaseApplication.getInstance().getString(R.string.device_offline_time),
                subDeviceInfo.offlineTime
            )
            holder.offlineTimeView.visibility = View.VISIBLE
        } else {
            holder.offlineTimeView.visibility = View.GONE
            LiveImageManager.getInstance()
                .loadScreenshot(key, holder.binding.deviceScreenshot)
        }
    }

    /**
     * Payloads are not read here; every partial update ends in a full bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return subDevices.size
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen, and then redraws every row.
     */
    fun setSubDevices(subDevices: List<SubDeviceInfo>) {
        this.subDevices.clear()
        this.subDevices.addAll(subDevices)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own backing list, not a copy, so it reflects later setSubDevices
     * calls; subDeviceList below returns the same object.
     */
    fun getSubDevices(): List<SubDeviceInfo> {
        return subDevices
    }

    val subDeviceList: List<SubDeviceInfo>
        get() = subDevices

    /**
     * Keys passed to OnClickLisener.onClick, one for each tappable area of a row.
     */
    companion object {
        val backSeeClickKey = "back_see_click"
        val videoClickKey = "video_click"
        val settingClickKey = "setting_click"
        val messageClickKey = "message_click"
        val seeHelpKey = "see_help"
    }

    init {
        this.deviceId = deviceId
    }
}
