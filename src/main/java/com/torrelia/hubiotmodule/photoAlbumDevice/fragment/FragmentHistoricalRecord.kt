/*
 * Shows the history screen for a device: onCreate copies the group id, device id and device name
 * from the fragment arguments, getContentView inflates the layout binding and keeps a reference to
 * it, and getTitleStatus gives the title bar the history string and a back button.
 */
package com.torrelia.hubiotmodule.photoAlbumDevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.FragmentHistoricalRecordBinding

class FragmentHistoricalRecord : BaseFragment() {
    private var binding:FragmentHistoricalRecordBinding? = null
    private var groupId=""
    private var deviceId=""
    private var deviceName=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or a missing key leaves the field as an empty string, never
        // null.
        groupId=arguments?.getString("groupId")
            ?:""
        deviceId=arguments?.getString("deviceId")
            ?:""
        deviceName=arguments?.getString("device_name")
            ?:""
    }

    override fun getContentView(container: ViewGroup?): View =
        FragmentHistoricalRecordBinding.inflate(LayoutInflater.from(context)).apply {
            this@FragmentHistoricalRecord.binding = this
        }.root

    override fun getTitleStatus() = TitleStatus().apply {
        title = getString(R.string.history)
        isBackVisible = true
    }
}
