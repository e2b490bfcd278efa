package com.torrelia.hubiotmodule.camera_device.mainList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.viewer.add.ap.direct.ApDirectConnectDevice
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1
import com.torrelia.care.viewer.callback.AddDeviceEntryLisener
import com.torrelia.care.viewer.main.CaptureOneActivity
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.hubiotmodule.base.BasicFragment
import com.torrelia.hubiotmodule.databinding.DevicesListContentLayoutBinding

/**
 * 设备列表
 *
 */
class DeviceListFragment : BasicFragment(), AddDeviceEntryLisener {

    companion object {
        /**
         * While true, sub-device rows show as online whatever their gateway reports.
         */
        private var forceOnline = false

        @JvmStatic
        fun isForceOnline(): Boolean = forceOnline
    }

    private var binding: DevicesListContentLayoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DevicesListContentLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        // The title's plus button opens the add-device menu.
        binding.layoutTitle.relayoutOpt.setOnClickListener { startAddDevice() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AddDevicePopupwindow.getInstances().dismissPopup()
        binding = null
    }

    /**
     * The device list is held by the activity's MainViewModel; a forced reload re-reads the
     * device status from the SDK and posts the new list to its collectors.
     */
    fun refreshListView() {
        val activity = activity ?: return
        ViewModelProvider(activity).get(MainViewModel::class.java).refreshDeviceList(true)
    }

    /**
     * A device was shared into a group (event 1066): the group's device list changed, so reload it.
     */
    fun shareDeviceToGroup() {
        refreshListView()
    }

    /**
     * Opens the add-device menu under the title's plus button.
     */
    fun startAddDevice() {
        val context = context ?: return
        val anchor = binding?.layoutTitle?.relayoutOpt ?: return
        AddDevicePopupwindow.getInstances().addedDevicePopupWindow(context, anchor, this)
    }

    override fun onAddByScan() {
        val activity = activity ?: return
        val intent = Intent(activity, CaptureOneActivity::class.java)
        intent.putExtra("qrcode_type", 3)
        startActivity(intent)
    }

    override fun onAddByWifi() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        onAddByScan()
    }

    override fun onAddByManual() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        val activity = activity ?: return
        startActivity(Intent(activity, AddSelectDeviceTypeActivity1::class.java))
    }

    /**
     * The popup's third entry is the AP direct-connection one.
     */
    override fun onAddCancel() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        val activity = activity ?: return
        val intent = Intent(activity, ApDirectConnectDevice::class.java)
        intent.putExtra("add_device_type", "ap_direct_connection_mode")
        startActivity(intent)
    }
}
