/*
 * Shows gateway sensors in a RecyclerView list, one row per GatewayDeviceBean. setDevices replaces
 * the adapter's own copy of the list and redraws every row. onBindViewHolder picks the row
 * background from the online flag, then picks the type label, checkbox selector, and status text
 * and color from the sensor type. The trigger state is not in the bean: it is read from the
 * "GatewayIotStatus" preferences store on every bind. applyNormalStyle and applyAlertStyle are the
 * two status looks the type branches choose between, and a tap on a row hands its bean to the
 * optional click listener.
 */
package com.torrelia.care.viewer.gateway.adapter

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
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.EasySP

class GatewayHubIotListAdapter(private val context: Context) :
    RecyclerView.Adapter<GatewayHubIotListAdapter.GatewayHubIotHolder>() {
    /**
     * The JvmName renames the property's setter so that it does not clash on the JVM with the
     * setItemClickListener function below, which has the same erased signature.
     */
    @set:JvmName("setNullableItemClickListener")
    var itemClickListener: ItemClickListener<GatewayDeviceBean>? = null
    /**
     * The adapter owns this list, and only setDevices changes it.
     */
    private var deviceList: MutableList<GatewayDeviceBean> = ArrayList()

    /**
     * Sets the same property as a direct assignment does, but accepts only a non-null listener.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener<GatewayDeviceBean>) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Clears the list and then copies into it, so later changes to the caller's list do not reach
     * the adapter. An empty list leaves zero rows. notifyDataSetChanged rebinds every row because
     * no per-item change is computed.
     */
    fun setDevices(gatewayIotList: List<GatewayDeviceBean>) {
        deviceList.clear()
        deviceList.addAll(gatewayIotList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayHubIotHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.gateway_hubiot_list_item_layout, parent, false)
        return GatewayHubIotHolder(view)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Order matters here. For an offline row, applyNormalStyle runs first and its text is then
     * replaced by the offline label. Every later status change is guarded by deviceStatus, so an
     * offline row keeps that label but still gets its type text and selector. The trigger key
     * joins type and id with no separator: type 5 and id 7 give the key "57", and a missing key
     * reads as false.
     */
    override fun onBindViewHolder(holder: GatewayHubIotHolder, position: Int) {
        val bean = deviceList[position]
        // The listener is read at click time, so one set after binding still fires. The bean is
        // the one captured at this bind.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClicked(bean)
        }
        holder.nameView.text = bean.deviceName
        val deviceStatus = bean.deviceStatus
        // The checkbox only displays state: its checked flag mirrors whether the device is online.
        holder.checkBox.isChecked = deviceStatus
        if (deviceStatus) {
            holder.itemView.setBackgroundResource(R.drawable.white_rounded8_bg)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.white_rounded8_nomal_bg)
            applyNormalStyle(holder)
            holder.statusView.text = context.getString(R.string.offline_label)
        }

        // Stored trigger state of this sensor, keyed by its type and id
        val warn =
            EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus")
                .getBoolean(bean.hubIotType.toString() + "" + bean.hubIotId, false)
        // Only the temperature/humidity sensor ignores the stored trigger flag. Its temperature
        // text is set only when it is online and its running status is ONLINE.
        if (bean.hubIotType == AIIoTTypeEnum.TEMP_HUMI.intValue()) {
            // applyNormalStyle sets the common label first, and the next line may replace it. An
            // online sensor whose running status is not ONLINE therefore keeps the common label.
            if (deviceStatus) applyNormalStyle(holder)
            if (deviceStatus && bean.runningStatus == IoTStatusType.TEMP_HUMI_STATUS.ONLINE.intValue()) {
                holder.statusView.text = "温度"
            }
            holder.typeView.text = context.getString(R.string.temperature_humidity)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_temperature_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
            // The door sensor is the only type with its own text for the untriggered state:
            // switch_off in normal style, or switch_on in alert style when triggered.
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.switch_on_label)
                } else {
                    applyNormalStyle(holder)
                    holder.statusView.text = context.getString(R.string.switch_off_label)
                }
            }
            holder.typeView.text = context.getString(R.string.magnetic_door)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_doorsensor_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
            // Triggered shows be_triggered in red with the icon visible. Untriggered falls back to
            // the common label from applyNormalStyle.
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.be_triggered)
                } else {
                    applyNormalStyle(holder)
                }
            }
            holder.typeView.text = context.getString(R.string.setting_smoke_sensor_label)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_smoke_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.WATER.intValue()) {
            // Same online and trigger handling as the smoke sensor, with only the label and
            // selector differing.
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.be_triggered)
                } else {
                    applyNormalStyle(holder)
                }
            }
            holder.typeView.text = context.getString(R.string.water)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_flooding_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.ERG.intValue()) {
            // Same handling again, here with the sos label and selector.
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.be_triggered)
                } else {
                    applyNormalStyle(holder)
                }
            }
            holder.typeView.text = context.getString(R.string.sos)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_sos_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.PIR.intValue()) {
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.be_triggered)
                } else {
                    applyNormalStyle(holder)
                }
            }
            holder.typeView.text = context.getString(R.string.body_infrared_sensor)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_infrared_selector)
        } else if (bean.hubIotType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
            // Same handling again, for the gas sensor.
            if (deviceStatus) {
                if (warn) {
                    applyAlertStyle(holder)
                    holder.statusView.text = context.getString(R.string.be_triggered)
                } else {
                    applyNormalStyle(holder)
                }
            }
            holder.typeView.text = context.getString(R.string.setting_gas_sensor_label)
            holder.checkBox.setBackgroundResource(R.drawable.gateway_gas_selector)
        }
    }

    /**
     * Changes only the color and the icon, leaving the previous text in place, so every caller
     * sets its own status text right after.
     */
    private fun applyAlertStyle(holder: GatewayHubIotHolder) {
        holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_EB0000))
        holder.icon.visibility = View.VISIBLE
    }

    /**
     * Also resets the status text, so callers that need other text must set it afterward, as the
     * offline and door-sensor paths do.
     */
    private fun applyNormalStyle(holder: GatewayHubIotHolder) {
        holder.statusView.text = context.getString(R.string.speed_playback_common_label)
        holder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        holder.icon.visibility = View.GONE
    }

    /**
     * Looks up the row's views once per inflated layout so that rebinding reuses them.
     */
    class GatewayHubIotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView = itemView.findViewById(R.id.hub_iot_name)
        /**
         * The warning icon: applyAlertStyle shows it and applyNormalStyle hides it.
         */
        var icon: ImageView = itemView.findViewById(R.id.not_viewing_messages_img)
        var checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.hub_iot_type_img)
        var typeView: TextView = itemView.findViewById<TextView>(R.id.iot_type_name)
        var statusView: TextView = itemView.findViewById<TextView>(R.id.status_label)
    }
}
