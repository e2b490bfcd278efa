/*
 * RecyclerView adapter that lists access-point direct-connect devices, one data-bound row per
 * ApDirectConnectBean. It keeps its own list, filled by the constructor and replaced by setData.
 * Every row shares a single ApDeviceInfo click handler. On bind, a row shows the bean's SSID, a
 * checked radio button when it is the current Wi-Fi device, and a screenshot loaded by deviceId.
 */
package com.torrelia.hubiotmodule.apModle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.utiles.CurrentWifiInfo
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ApDeviceListItemLayoutBinding

class ApDirectConnectAdapter(context: Activity, devices: MutableList<ApDirectConnectBean>?) :
    RecyclerView.Adapter<ApDirectConnectAdapter.ApDirectDeviceViewHolde>() {
    /**
     * Holds the adapter's own elements, so later changes to a caller's list show up only after
     * setData.
     */
    private var devices: MutableList<ApDirectConnectBean> = ArrayList()
    private var activity: Activity? = null
    private var clickHandler: ApDeviceInfo? = null

    init {
        activity = context
        if (devices != null && !devices.isEmpty()) {
            this.devices.addAll(devices)
        }
        // Created once here and given to each row in onCreateViewHolder, so all rows share this
        // handler and the activity.
        clickHandler = ApDeviceInfo(context)
    }

    override fun onBindViewHolder(holder: ApDirectDeviceViewHolde, position: Int) {
        val bean: ApDirectConnectBean = devices[position]
        // Runs on every row bind, not once per list refresh.
        CurrentWifiInfo().updateWifiInfo(activity)
        holder.binding.directConnectBean = bean
        holder.binding.selectRadio.isChecked = bean.currentWifiDevice
        holder.binding.detailText.text = bean.deviceSSID
        // The row for the current Wi-Fi device hides the connect layout, and every other row shows
        // it.
        holder.binding.connectLayout.visibility =
            if (bean.currentWifiDevice) View.GONE else View.VISIBLE
        // The icon is tagged with the same deviceId that is passed to loadScreenshot below.
        holder.binding.statusIcon.tag = bean.deviceId
        holder.binding.deviceNameText.text = activity?.getString(R.string.default_new_device_name)
        LiveImageManager.getInstance().loadScreenshot(bean.deviceId, holder.binding.statusIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApDirectDeviceViewHolde {
        val binding: ApDeviceListItemLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.ap_device_list_item_layout,
            parent,
            false
        )
        binding.apDevice = clickHandler
        return ApDirectDeviceViewHolde(binding)
    }

    fun setData(devices: List<ApDirectConnectBean?>?) {
        // A null or empty argument leaves the current rows in place, so this cannot clear the
        // list. Null entries are dropped: [a, null, b] gives two rows.
        if (!devices.isNullOrEmpty()) {
            this.devices.clear()
            this.devices.addAll(devices.filterNotNull())
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int  = devices.size

    class ApDirectDeviceViewHolde(dataBinding: ApDeviceListItemLayoutBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var binding: ApDeviceListItemLayoutBinding = dataBinding
    }
}
