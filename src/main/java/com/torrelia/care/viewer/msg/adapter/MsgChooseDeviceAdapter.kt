/*
 * Renders a device picker list in which one row, chosen by index at construction, is marked
 * selected. Each bind sizes the tick and picks its icon for either the message screen or another
 * screen. It then looks up the device's info through the SDK by its id and shows the name, the id
 * and the selection colour. currSelectIndex is read-only, so nothing in the adapter moves the
 * selection.
 */
package com.torrelia.care.viewer.msg.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ChooseDeviceItemMsgBinding

class MsgChooseDeviceAdapter constructor(
    devices: MutableList<Device>,
    private val currSelectIndex: Int,
    private val isMessageUI: Boolean
) : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.choose_device_item_msg, devices) {
    override fun convert(holder: BaseViewHolder, device: Device) = with(holder) {
        val binding = ChooseDeviceItemMsgBinding.bind(this.itemView)
        val layoutParams = binding.deviceSelectedIv.layoutParams
        // The message screen uses a 16dp tick with its own icon, and any other caller gets a 24dp
        // tick.
        if (isMessageUI) {
            layoutParams.width = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt()
            layoutParams.height = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_16).toInt()
            binding.deviceSelectedIv.setImageResource(R.mipmap.message_confirm_tick)
        } else {
            layoutParams.width = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_24).toInt()
            layoutParams.height = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_24).toInt()
            binding.deviceSelectedIv.setImageResource(R.mipmap.confirm_tick)
        }
        binding.deviceSelectedIv.layoutParams = layoutParams
        // Selection compares the fixed index with the row's adapter position, so the row at
        // position 2 is ticked and tinted only when currSelectIndex is 2.
        val isSelected = (currSelectIndex == bindingAdapterPosition)
        // The name and type come from the SDK's device instance for this id, not from the bound
        // Device object.
        val deviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        if (TextUtils.isEmpty(deviceBean.deviceName)) {
            var channelDesc = context.getString(R.string.default_new_device_name)
            if (deviceBean.deviceType == DeviceTypeEnum.NVR) {
                val deviceId = deviceBean.deviceId
                val split = deviceId.split("_")
                split?.let {
                    channelDesc = split[1]
                }
            }
        } else {
            deviceBean.deviceName
        }
        // A null or empty name falls back to the default new-device string.
        binding.deviceNameTv.text =
            if (TextUtils.isEmpty(deviceBean.deviceName)) context.getString(R.string.default_new_device_name) else deviceBean.deviceName
        binding.deviceNameTv.setTextColor(
            if (isSelected) HmBaseApplication.getInstance().resources.getColor(R.color.theme_color) else HmBaseApplication.getInstance().resources.getColor(
                R.color.color_333333
            )
        )
        binding.deviceIdTv.text = device.deviceId
        // GONE rather than INVISIBLE, so unselected rows keep no space for the tick.
        binding.deviceSelectedIv.setVisibility(if (isSelected) View.VISIBLE else View.GONE)
        // Unit makes the value of the with block match the Unit return type of convert.
        Unit
    }

}
