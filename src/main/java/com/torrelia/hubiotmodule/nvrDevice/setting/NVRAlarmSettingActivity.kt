/*
 * Lists the NVR's sub-devices in channel order and opens the camera alert settings for the tapped
 * channel. initView reads the sub-device list once from the SDK during onCreate. It then either
 * shows the empty layout or gives the sorted list to the adapter, with this activity as the click
 * callback. onStart only redraws that same list.
 */
package com.torrelia.hubiotmodule.nvrDevice.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.CameraAlertSettingActivity
import com.torrelia.hubiotmodule.nvrDevice.adapter.NVRAlarmSettingAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import java.util.Comparator

class NVRAlarmSettingActivity: BaseNvrDeviceActivity(), OnClickCallback<NvrSubDevInfoBean> {

    private var adapter: NVRAlarmSettingAdapter? = null
    /**
     * Orders sub-devices by channelID, ascending; compareValues ranks a null channelID or a null
     * bean before any non-null one.
     */
    class ChannelIdComparator:Comparator<NvrSubDevInfoBean>{
        override fun compare(o1: NvrSubDevInfoBean?, o2: NvrSubDevInfoBean?): Int {
            return compareValues(o1?.channelID,o2?.channelID)
        }
    }
    private fun initView(){
        val rvList = findViewById<RecyclerView>(R.id.sub_device_list)
        val notSubLayout = findViewById<LinearLayoutCompat>(R.id.not_subdevice_layout)
        rvList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        val nvrDeviceInstance = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
        val subDeviceInfos = nvrDeviceInstance.getSubDeviceInfos()
        if (subDeviceInfos == null || subDeviceInfos.isEmpty()) {
            notSubLayout.visibility = View.VISIBLE
            rvList.visibility = View.GONE
        } else {
            // sortWith sorts the list in place before the adapter receives it, so channels 3, 1, 2
            // show as rows 1, 2, 3.
            subDeviceInfos.sortWith(ChannelIdComparator())
            adapter = NVRAlarmSettingAdapter()
            adapter!!.setItemClickCallback(this)
            rvList.adapter = adapter
            adapter!!.updateSubDevices(deviceId, subDeviceInfos)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false,R.layout.activity_nvr_alarm_setting)
        setTitleContent(R.string.setting_alarm_setting_label)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // The adapter is still null when there were no sub-devices; otherwise the existing rows
        // are rebound each time the screen becomes visible, without fetching the list again.
        adapter?.notifyDataSetChanged()
    }




    override fun onClick(info: NvrSubDevInfoBean) {
        val intent = Intent(this, CameraAlertSettingActivity::class.java)
        // The per-channel id joins the NVR id and the channel with an underscore, so NVR id abc
        // and channel 3 give abc_3.
        intent.putExtra("deviceId", "${deviceId}_${info.channelID}")
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }

}
