package com.torrelia.hubiotmodule.camera_device.mainList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.viewer.main.deviceList.DeviceListFragmentV2
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.hubiotmodule.R

/**
 * 设备列表
 *
 * The cards, refresh and add menu are DeviceListFragmentV2's; this is the tab the main screen hosts.
 */
class DeviceListFragment : DeviceListFragmentV2() {

    companion object {
        /**
         * While true, sub-device rows show as online whatever their gateway reports.
         */
        private var forceOnline = false

        @JvmStatic
        fun isForceOnline(): Boolean = forceOnline
    }

    /**
     * The view shown is whatever the base fragment's onCreateView returns; the layout inflated on the
     * next line is not returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutInflater.inflate(R.layout.devices_list_content_layout, null)
        return super.onCreateView(inflater, container, savedInstanceState)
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
        AddDevicePopupwindow.getInstances().addedDevicePopupWindow(context, mBinding.addIconIv, this)
    }
}
