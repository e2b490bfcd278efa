/*
 * Shows HubIoTBean items in a RecyclerView, one data-binding layout per row, and reports row
 * clicks through IotItemClickCallback. setData replaces the list and redraws it, while setDataList
 * replaces it without notifying. A bean whose IoT id is -8 is drawn as an add-sensor row. Any
 * other bean shows its name, on/off state and a type label.
 */
package com.torrelia.scene_mode.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.scene_mode.R
import com.torrelia.scene_mode.callback.IotItemClickCallback
import com.torrelia.scene_mode.databinding.HubiotListItemLayoutBinding

/**
 * The constructor's activity is copied into context by init and used only for string lookups.
 */
class HubIotListAdapter(context: Activity) : RecyclerView.Adapter<HubIotListAdapter.HubIotListHelper>() {
    var context: Activity? = null

    /**
     * Built from the application instance, not from the activity passed in.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(BaseApplication.getInstance())

    // 列表数据
    private var datas: List<HubIoTBean>? = null

    // item点击接口
    private var itemClickCallback: IotItemClickCallback<HubIoTBean>? = null

    override fun onBindViewHolder(holder: HubIotListHelper, position: Int) {
        // The binding can be found only because onCreateViewHolder inflated through
        // DataBindingUtil. When it is null, the row is left untouched.
        val binding = DataBindingUtil.getBinding<HubiotListItemLayoutBinding>(holder.itemView)
        if (binding != null) {
            val iotbean: HubIoTBean? = datas?.get(position)
            iotbean?.let {
                // The listener is set again on every bind, so a recycled view reports its current
                // bean.
                holder.itemView.setOnClickListener { view: View? ->
                    itemClickCallback?.onItemClick(it)
                }
                // A missing type becomes 0.
                val deviceType = it.getIoTType()?.intValue() ?: 0
                // Hides the device group and shows the add label with "…" appended. If context is
                // null, the label text is null.
                if (it.getIoTId() == -8L) {
                    binding.itemGroup.visibility = View.GONE
                    binding.addHubiotItem.visibility = View.VISIBLE
                    binding.addHubiotItem.text = context?.getString(R.string.setting_add_sensor_label)?.plus("…")
                } else {
                    binding.itemGroup.visibility = View.VISIBLE
                    binding.addHubiotItem.visibility = View.GONE
                    // A true open flag shows the open label, and otherwise the off label.
                    binding.hubIotStatus.text =
                        if (it.getOpenFlag()) context?.getString(R.string.scenes_peripherals_open) else context?.getString(
                                R.string.off_label)
                    // Cleared first so a recycled row does not keep the previous row's type label.
                    binding.hubIotTypeName.text = ""
                    binding.hubIotName.text = it.getIoTName()

                    // For a type outside these six, the type name text stays empty.
                    if (deviceType == AIIoTTypeEnum.PIR.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.setting_body_sensor_label)
                    } else if (deviceType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.setting_smoke_sensor_label)
                    } else if (deviceType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.setting_gate_sensor_label)
                    } else if (deviceType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.setting_gas_sensor_label)
                    } else if (deviceType == AIIoTTypeEnum.DOORBELL.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.doorbell_label)
                    } else if (deviceType == AIIoTTypeEnum.JACK.intValue()) {
                        binding.hubIotTypeName.text = context?.getString(R.string.outlet_base_type_label)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubIotListHelper {
        // Passing false leaves attaching the view to the RecyclerView. The cast relies on this
        // layout producing HubiotListItemLayoutBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.hubiot_list_item_layout, parent, false)
        return HubIotListHelper((binding as HubiotListItemLayoutBinding).root)
    }

    fun setItemClickCallback(itemClickCallback: IotItemClickCallback<HubIoTBean>) {
        this.itemClickCallback = itemClickCallback
    }

    fun setData(datas: List<HubIoTBean>) {
        this.datas = datas
        // Redraws all rows, since no single changed position is known.
        notifyDataSetChanged()
    }

    class HubIotListHelper(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * Returns 0 for both a null and an empty list.
         */
        return if (datas == null || datas!!.isEmpty()) 0 else datas!!.size
    }

    val dataList: List<HubIoTBean>?
        get() = datas

    /**
     * Unlike setData, this does not notify, so the caller must trigger a refresh for the change to
     * show.
     */
    fun setDataList(dataList: List<HubIoTBean>?) {
        datas = dataList
    }

    /**
     * Runs after the property initializers above, so context is set by the time the adapter can be
     * used.
     */
    init {
        this.context = context
    }
}
