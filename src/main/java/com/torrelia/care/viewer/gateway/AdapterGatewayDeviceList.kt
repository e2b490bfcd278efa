/*
 * Binds gateway and sensor rows for a RecyclerView grid. replaceDevices swaps in a new list and
 * redraws every row, onCreateViewHolder inflates a row, and GatewayDeviceHolder keeps that row's
 * views. onBindViewHolder then styles the row from three inputs: the bean's online state, its
 * hubIotType, and an alarm flag read from the "GatewayIotStatus" preferences. The gateway row
 * shows its child-device count, while each sensor type picks its own icon selector, type label and
 * alert text. Taps go to the listener set through setItemClickListener, which
 * GatewayDeviceLayoutView sets to a GatewayItemClickListener.
 */
package com.torrelia.care.viewer.gateway

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.IoTStatusType
import com.torrelia.care.viewer.R
import com.torrelia.hubiotmodule.camera_device.mainList.DeviceListFragment
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.EasySP

class AdapterGatewayDeviceList(private val context: Context) :
    RecyclerView.Adapter<AdapterGatewayDeviceList.GatewayDeviceHolder>() {
    /**
     * Null until setItemClickListener is called; taps before that do nothing.
     */
    private var clickListener: ItemClickListener<GatewayDeviceBean>? = null
    /**
     * The adapter's own row list; only replaceDevices changes it, so getItemCount and
     * onBindViewHolder read the same list.
     */
    private val deviceList = ArrayList<GatewayDeviceBean>()


    override fun getItemCount(): Int {
        return deviceList.size
    }


    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun onBindViewHolder(holder: GatewayDeviceHolder, position: Int) {
        val bean = deviceList[position]
        // The listener is set again on each bind, so a recycled row reports the bean at its
        // current position.
        holder.itemView.setOnClickListener {
            onItemClick(bean, it)
        }
        holder.name.text = bean.deviceName

        // Same as bean.deviceStatus || isForceOnline(). Force-online makes every row count as
        // online: deviceStatus false with force-online true gives true, and both false gives
        // false.
        val deviceStatus = if (bean.deviceStatus && !DeviceListFragment.isForceOnline()) {
            true
        } else DeviceListFragment.isForceOnline()
        holder.checkBox.isChecked = deviceStatus
        if (deviceStatus) {
            holder.itemView.setBackgroundResource(R.drawable.white_rounded8_bg)
        } else {
            // Offline rows get the plain background and the offline label. The sensor branches
            // below change the status text only when online, so this label stays for offline
            // sensors.
            holder.itemView.setBackgroundResource(R.drawable.white_rounded8_nomal_bg)
            holder.runningStatus.text = context.getString(R.string.offline_label)
            holder.runningStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            holder.statusIcon.visibility = View.GONE
        }
        // Alarm flags are keyed by hubIotType followed by hubIotId, so type 5 and id 12 give
        // "512". GatewayItemClickListener clears them when a non-door sensor is opened.
        val mSpDeviceStatus = EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus")
        // A missing key reads as false, so a sensor with no stored flag shows the default style.
        val iotAlarmStatus = mSpDeviceStatus.getBoolean(bean.hubIotType.toString() + bean.hubIotId, false)

        // This branch sets the status text without checking deviceStatus, so an offline gateway
        // row still shows its child count in place of the offline label. A type matching no branch
        // here keeps only its name, checked state and the online or offline styling set above.
        if (bean.hubIotType == -1) {// 网关本身
            holder.statusIcon.visibility = View.GONE
            holder.checkBox.setBackgroundResource(R.drawable.gateway_device_img_selector)
            holder.runningStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            // The resource is used as a format pattern and filled with childDeviceCount, which
            // GatewayDeviceLayoutView sets from the gateway's loaded IoT devices.
            holder.runningStatus.text =
                getStringOrNull(R.string.add_device_sub_device)?.let { String.format(it, bean.childDeviceCount) }
            holder.typeName.text = context.getString(R.string.add_gateway)
        } else if (bean.hubIotType == AIIoTTypeEnum.TEMP_HUMI.intValue()) {//温湿度传感器
            // Temperature text needs both the row online and the sensor's own runningStatus equal
            // to ONLINE. Otherwise an online row shows the default label and an offline row keeps
            // the offline label.
            if (deviceStatus) {
                applyDefaultStyle(holder)
            }
            if (deviceStatus && (bean.runningStatus == IoTStatusType.TEMP_HUMI_STATUS.ONLINE.intValue())) {
                holder.runningStatus.text = context.getString(R.string.temperature_text)
            }
            holder.typeName.text = context.getString(R.string.temperature_humidity)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_temperature_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {//门磁传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.switch_on_label)
                } else {
                    applyDefaultStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.switch_off_label)
                }
            }
            holder.typeName.text = context.getString(R.string.magnetic_door)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_doorsensor_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {//烟雾传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.be_triggered)
                } else {
                    applyDefaultStyle(holder)
                }
            }
            holder.typeName.text = context.getString(R.string.smoke_alarm_title)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_smoke_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.WATER.intValue()) {//水浸传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.be_triggered)
                } else {
                    applyDefaultStyle(holder)
                }
            }
            holder.typeName.text = context.getString(R.string.water)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_flooding_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.ERG.intValue()) {//Erg传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.be_triggered)
                } else {
                    applyDefaultStyle(holder)
                }
            }
            holder.typeName.text = context.getString(R.string.sos)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_sos_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.PIR.intValue()) {//人体红外传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.be_triggered)
                } else {
                    applyDefaultStyle(holder)
                }
            }
            holder.typeName.text = context.getString(R.string.body_infrared_sensor)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_infrared_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {//燃气传感器
            if (deviceStatus) {
                if (iotAlarmStatus) {
                    applyAlertStyle(holder)
                    holder.runningStatus.text = context.getString(R.string.be_triggered)
                } else {
                    applyDefaultStyle(holder)
                }
            }
            holder.typeName.text = context.getString(R.string.setting_gas_sensor_label)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_gas_selector)
        }
    }

    /**
     * Resets a row to the normal look: common label text, dark colour and a hidden alert icon.
     * Callers that need other text, such as the door sensor, set it after this call.
     */
    private fun applyDefaultStyle(holder: GatewayDeviceHolder) {
        holder.runningStatus.text = context.getString(R.string.speed_playback_common_label)
        holder.runningStatus.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        holder.statusIcon.visibility = View.GONE
    }


    /**
     * Marks an alarm with red text and a visible status icon but leaves the text unchanged, so
     * each caller sets its own label after calling it.
     */
    private fun applyAlertStyle(holder: GatewayDeviceHolder) {
        holder.runningStatus.setTextColor(ContextCompat.getColor(context, R.color.color_EB0000))
        holder.statusIcon.visibility = View.VISIBLE
    }

    /**
     * Forwards only the bean.
     */
    private fun onItemClick(bean: GatewayDeviceBean, view: View) {
        clickListener?.onItemClick(bean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayDeviceHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gateway_device_list_item_layout, parent, false)
        return GatewayDeviceHolder(view)
    }

    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list do
     * not appear until the next call; the bean objects themselves are shared. notifyDataSetChanged
     * then rebinds every visible row.
     */
    fun replaceDevices(deviceList: List<GatewayDeviceBean>) {
        this.deviceList.clear()
        this.deviceList.addAll(deviceList)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener<GatewayDeviceBean>) {
        clickListener = itemClickListener
    }

    /**
     * Looks up the row's views once, when the row is inflated. Each id must exist in the item
     * layout, because a null from findViewById fails the non-null property at construction.
     */
    class GatewayDeviceHolder(item: View) : RecyclerView.ViewHolder(item) {
        val statusIcon: ImageView = item.findViewById(R.id.device_status)
        val checkBox: CheckBox = item.findViewById(R.id.doc_icon)
        val name: TextView = item.findViewById(R.id.device_name)
        val typeName: TextView = item.findViewById(R.id.device_type_name)
        val runningStatus: TextView = item.findViewById(R.id.device_running_status)
    }

    /**
     * Returns the resource string unchanged; the nullable type only lets the caller format it
     * through ?.let.
     */
    private fun getStringOrNull(intres: Int):String? {
        return context.getString(intres)
    }
}
