/*
 * Lists the sub-devices of an NVR, with a name, a channel and whether a motion alarm is on in each
 * row. updateSubDevices sets the parent device id together with the list. Each bind then asks the
 * viewer SDK for the policy of that device's channel and shows on or off. Row taps are passed to
 * the registered callback with the tapped bean.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R

class NVRAlarmSettingAdapter : RecyclerView.Adapter<NVRAlarmSettingAdapter.ViewHolder>() {

    private val subDevices = mutableListOf<NvrSubDevInfoBean>()
    private var deviceId: String? = null
    private var itemClickCallback: OnClickCallback<NvrSubDevInfoBean>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subDeviceNameText: AppCompatTextView = itemView.findViewById(R.id.sub_device_name)
        var channelIdText: AppCompatTextView = itemView.findViewById(R.id.channel_id_tv)
        var alarmSwitchText: AppCompatTextView = itemView.findViewById(R.id.alarm_switch_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.alarm_setting_device_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val bean = subDevices[position]
        // A sub-device without a name falls back to the generic smart device label followed by its
        // channel number.
        holder.subDeviceNameText.text = if (TextUtils.isEmpty(bean.subDevName)) BaseApplication.getInstance().getString(R.string.title_device_name_smart) + bean.channelID else bean.subDevName
        holder.channelIdText.text = BaseApplication.getInstance().getString(R.string.summary_cell_channel) + bean.channelID
        // The policy key is the parent id, an underscore and the channel, e.g. "D1_2" for device
        // D1 on channel 2. The SDK is queried again on every bind.
        holder.alarmSwitchText.text = if (hasMotionAlarmEnabled(deviceId + "_" + bean.channelID)) {
            BaseApplication.getInstance().getString(R.string.setting_switch_status_on)
        } else {
            BaseApplication.getInstance().getString(R.string.setting_switch_status_off)
        }

        withItemView(bean, holder)
    }

    /**
     * The listener is replaced on each bind so a tap reports the bean currently shown. If no
     * callback has been set, the tap does nothing.
     */
    private fun withItemView(bean: NvrSubDevInfoBean, holder: ViewHolder) {
        holder.itemView.setOnClickListener {
            itemClickCallback?.onClick(bean)
        }
    }

    override fun getItemCount(): Int = subDevices.size

    fun setItemClickCallback(callback: OnClickCallback<NvrSubDevInfoBean>) {
        itemClickCallback = callback
    }

    /**
     * The device id is stored along with the list, so every row bound after the refresh builds its
     * policy key from the new id.
     */
    fun updateSubDevices(deviceId: String?, subDevices: List<NvrSubDevInfoBean>) {
        this.deviceId = deviceId
        this.subDevices.clear()
        this.subDevices.addAll(subDevices)
        notifyDataSetChanged()
    }

    /**
     * Walks every alarm policy but looks only at those of the motion IoT type, and returns true at
     * the first event that is open. It returns false when there are no policies or no qualifying
     * event.
     */
    fun hasMotionAlarmEnabled(deviceID: String): Boolean {
        val alarmPolicyInfos = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).alarmPolicyInfo
        for (alarmPolicyInfo in alarmPolicyInfos) {
            if (alarmPolicyInfo.ioTType == AIIoTTypeEnum.MOTION.intValue()) {
                for (subIpcPolicyInfoBean in alarmPolicyInfo.policyEventList) {
                    // event 100002 does not count as an enabled motion alarm
                    if (subIpcPolicyInfoBean.isOpenFlag() && subIpcPolicyInfoBean.eventId != EventTypeID.FACE) return true
                }
            }
        }
        return false
    }
}
