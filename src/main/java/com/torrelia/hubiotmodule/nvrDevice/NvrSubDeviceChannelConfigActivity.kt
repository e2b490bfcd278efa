/*
 * Shows the sub devices of one NVR in a list ordered by channel ID and lets the user move a sub
 * device to another channel. Tapping a row opens a dialog. Its picker lists every channel from 1
 * to the NVR's maximum except the row's current one. Confirming hands three things to the view
 * model: the chosen number, the tapped device and whichever device already sits on that channel.
 * ChannelSwitchCallback reports the outcome with a toast and, on success, sorts subDeviceInfos
 * into the adapter again. The list comes from subDeviceInfos, which initData fills from the SDK
 * and initView reads.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ChannelSelectDialogLayoutBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.DeviceChannelConfigAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel

class NvrSubDeviceChannelConfigActivity : BaseNvrDeviceActivity(),
    OnClickCallback<NvrSubDevInfoBean> {
    /**
     * Null or empty makes initView show the no-sub-device layout instead of the list. It is also
     * searched on confirm to find the device already on the target channel.
     */
    var subDeviceInfos: List<NvrSubDevInfoBean>? = null
    private var viewModel: NvrSubDeviceListViewModel? = null

    /**
     * Builds the picker entries as decimal strings by counting from 1 up to maxChannels and
     * skipping the device's own channel. For example, maxChannels 4 and channelID 2 give ["1",
     * "3", "4"], and a maxChannels below 1 gives an empty list.
     */
    private fun getChannelList(channelBean: NvrSubDevInfoBean): MutableList<String> {
        val channelConfigBean = ZJViewerSdk.getInstance()
            .newNVRDeviceInstance(deviceId)
            .getNvrChannelConfig()
        val channelList: MutableList<String> = ArrayList()
        for (i in 1..channelConfigBean.maxChannels) {
            if (i != channelBean.channelID) {
                channelList.add(i.toString())
            }
        }
        return channelList
    }

    private fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.nvr_subdevice_list)
        val notSubdevicLayout = findViewById<LinearLayoutCompat>(R.id.not_subdevice_layout)
        // Exactly one of the list and the empty-state layout is made visible.
        if (subDeviceInfos.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            notSubdevicLayout.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            notSubdevicLayout.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            adapter = DeviceChannelConfigAdapter()
            recyclerView.adapter = adapter
            adapter?.setOnClickCallback(this)
            // The adapter gets a sorted copy, and the !! is reached only in this branch, where the
            // list is known to be non-empty.
            adapter?.setChannels(subDeviceInfos?.sortedWith(ChannelIdComparator())!!)
        }
    }

    /**
     * Replaces subDeviceInfos with the SDK's current sub device list for deviceId; the adapter is
     * not updated here.
     */
    public override fun initData() {
        super.initData()
        subDeviceInfos = ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getSubDeviceInfos()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[NvrSubDeviceListViewModel::class.java]
        setContentView(false, R.layout.activity_nvr_subdevice_channel_config)
        setTitleContent(R.string.title_cell_channel_configuration)
        initView()
    }

    /**
     * Called by the adapter for the tapped row. The dialog content is inflated anew on each tap
     * and shown through the object LoadingDialog.getInstance returns.
     */
    override fun onClick(channelBean: NvrSubDevInfoBean) {
        val instance = LoadingDialog.getInstance()
        val bindingView = DataBindingUtil.inflate<ChannelSelectDialogLayoutBinding>(
            layoutInflater,
            R.layout.channel_select_dialog_layout,
            null,
            false
        )
        bindingView.channelSelector.setPageType(1000)
        bindingView.channelSelector.setLineColor(ContextCompat.getColor(this, R.color.color_D1D1D1))
        bindingView.channelSelector.setSelectColor(ContextCompat.getColor(this, R.color.color_333333))
        bindingView.channelSelector.setNomalColor(ContextCompat.getColor(this, R.color.color_666666))
        bindingView.channelSelector.setOffset(2)
        val channelList = getChannelList(channelBean)
        bindingView.channelSelector.items = channelList
        instance.show(this@NvrSubDeviceChannelConfigActivity, bindingView.root)
        instance.setCancelable(true)
        bindingView.cancelBtn.setOnClickListener { instance.dismiss() }
        // The dialog is dismissed before the selection is read. An empty picker selection falls
        // back to the first listed channel, and with no channels at all the click ends without
        // calling the view model.
        bindingView.okBtn.setOnClickListener {
            instance.dismiss()
            var select = 0
            if (!TextUtils.isEmpty(bindingView.channelSelector.seletedItem)) {
                select =
                    bindingView.channelSelector.seletedItem.toInt()
            } else {
                select = channelList.firstOrNull()?.toInt() ?: return@setOnClickListener
            }
            select.apply {
                // also passes the sub device that currently occupies the chosen channel, if any
                viewModel?.switchChannel(
                    deviceId,
                    this,
                    channelBean,
                    subDeviceInfos?.find { it.channelID == this },
                    ChannelSwitchCallback(this@NvrSubDeviceChannelConfigActivity))
            }
        }
    }

    /**
     * Orders sub devices by ascending channel ID for the first fill of the list.
     */
    internal class ChannelIdComparator : Comparator<NvrSubDevInfoBean> {
        override fun compare(o1: NvrSubDevInfoBean, o2: NvrSubDevInfoBean): Int {
            return compareValues(o1.channelID, o2.channelID)
        }
    }

    /**
     * Holds the activity so the toast and list refresh can reach it. onSuccess sorts
     * subDeviceInfos again and gives it to the adapter, then notifyDataSetChanged redraws every
     * row.
     */
    class ChannelSwitchCallback(private var activity: NvrSubDeviceChannelConfigActivity) :
        IResultCallback {
        override fun onSuccess() {
            KdToast.showToastCenter(
                activity,
                activity.getString(R.string.toast_switch_channel)
            )
            activity.apply {
                adapter?.setChannels(
                    subDeviceInfos?.sortedWith(
                        ChannelSwitchComparator()
                    )!!
                )
                adapter?.notifyDataSetChanged()
            }
        }

        /**
         * Same ascending channel ID order as ChannelIdComparator, used when the list is rebuilt
         * after a switch.
         */
        class ChannelSwitchComparator : Comparator<NvrSubDevInfoBean> {
            override fun compare(o1: NvrSubDevInfoBean, o2: NvrSubDevInfoBean): Int {
                return compareValues(o1.channelID, o2.channelID)
            }
        }

        /**
         * A failure only shows a toast; the list and adapter are left as they were.
         */
        override fun onError(errorCode: Int) {
            KdToast.showFaildToast(activity.getString(R.string.setting_fail))
        }
    }

    /**
     * Stays null when there are no sub devices, which is why every use goes through a safe call.
     */
    var adapter: DeviceChannelConfigAdapter? = null
}
