/*
 * Shows the device's battery level and a list of low-battery threshold choices. onCreate inflates
 * the data-binding layout, then reads the device id in initData, then builds the list and the
 * battery display in initView. The list is a prompt item followed by threshold entries, handed to
 * LowBatterySettingAdapter.
 */
package com.torrelia.hubiotmodule.camera_device.setting.lowBattery

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.lowBattery.adapter.LowBatterySettingAdapter
import com.torrelia.hubiotmodule.databinding.LowBatterySettingActivityBinding

class LowBatterySettingActivity : BasicActivity() {
    private var recyclerView: RecyclerView? = null
    private var deviceID: String? = ""
    private var dataBinding: LowBatterySettingActivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.low_battery_setting_activity,
            null,
            false
        )
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        val view = dataBinding!!.root
        setContentView(false, view)
        setTitleContent(R.string.battery_management)
        initData()
        initView()

    }

    /**
     * Builds the prompt item first, then one item per threshold. The loop yields 10%, 15%, 20% and
     * 25%, so the list has five items in total.
     */
    private fun getData(): ArrayList<PublicLayoutBean> {
        val layoutList = ArrayList<PublicLayoutBean>()
        layoutList.add(
            PublicLayoutBean(
                true, false,
                getString(R.string.low_battery_setting_prompt),
                false
            )
        )
        for (i in 10..25 step 5) {
            layoutList.add(PublicLayoutBean(false, false, "$i%", false))
        }
        return layoutList
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = LowBatterySettingAdapter(getData())
        // deviceID comes from initData, so initData must run before this method, as it does in
        // onCreate.
        val newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        var deviceInfo = newDeviceInstance.deviceInfo
        dataBinding?.electricityPercentage?.text = "${
            String.format(
                getString(R.string.battery_reminder_num),
                "${deviceInfo.powerLevel}"
            )
        }%"
        // Same display rule as the battery management screen: on external power the charging icon
        // is shown, otherwise it is hidden and the battery view is made visible. The level is set
        // in both cases.
        if (deviceInfo.isPowerSupply) {
            dataBinding?.electricityIconImage?.visibility = View.VISIBLE
            dataBinding?.batteryView?.setPower(deviceInfo.powerLevel)
        } else {
            dataBinding?.electricityIconImage?.visibility = View.INVISIBLE
            dataBinding?.batteryView?.visibility = View.VISIBLE
            dataBinding?.batteryView?.setPower(deviceInfo.powerLevel)
        }
    }

    private fun initData() {
        deviceID = intent?.getStringExtra("deviceId")
    }
}
