package com.torrelia.hubiotmodule.camera_device.mainList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.base.BasicFragment

/**
 * 设备列表
 *
 */
class DeviceListFragment : BasicFragment() {

    /**
     * The view shown is whatever BasicFragment.onCreateView returns; the layout inflated on the
     * next line is not returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layoutInflater.inflate(R.layout.devices_list_content_layout, null)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
