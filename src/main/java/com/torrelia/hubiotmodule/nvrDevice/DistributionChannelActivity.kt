/*
 * Lets the user assign an NVR channel to each selected sub-device and then binds them through
 * ZJViewerSdk. initData builds bindSubDeviceList from the selected NvrSubDevInfoBean entries
 * passed in the intent. The adapter shows that list and calls back here for channel picking and
 * for entering credentials; both edit the beans in place and refresh their row. The next button
 * sends each bean with a nonzero channel to bindNVRChannels. Entries returned with a nonzero
 * result are kept in bindFailedSubDeviceList, so a retry from the failure dialog resends only
 * those, and full success opens the sub-device list.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ChannelSelectDialogLayoutBinding
import com.torrelia.hubiotmodule.nvrDevice.adapter.DistributionChannelAdapter
import com.torrelia.hubiotmodule.nvrDevice.base.BaseNvrDeviceActivity
import com.torrelia.hubiotmodule.nvrDevice.model.ChannelPairBean
import com.torrelia.hubiotmodule.nvrDevice.viewModel.NvrSubDeviceListViewModel

/**
 * Two onClick overloads are in play: onClick(View) handles the next button, and
 * onClick(ChannelPairBean) receives adapter row clicks for channel selection.
 */
class DistributionChannelActivity : BaseNvrDeviceActivity(), OnClickCallback<ChannelPairBean> {

    // 子设备
    private var sub_device_list: RecyclerView? = null

    // 提交按钮
    private var next_btn: Button? = null

    private var viewModel: NvrSubDeviceListViewModel? = null

    private var adapter: DistributionChannelAdapter? = null

    /**
     * Channel names as strings from the view model; getFilterSelectChannel removes entries from
     * this same list in place, so it is reloaded before each picker is shown.
     */
    private var channels: MutableList<String> = mutableListOf()

    /**
     * Beans shown by the adapter and edited in place by both dialogs; a channelID of 0 marks a
     * sub-device with no channel assigned yet, as the checks in isAllocationAllChannel and
     * bindSubDeviceChannel treat it.
     */
    private var bindSubDeviceList: MutableList<ChannelPairBean> = mutableListOf()
    // 绑定失败的子设备
    private var bindFailedSubDeviceList: List<NvrChannelPairBean>? = null

    override fun initData() {
        super.initData()
        val intent_object_list = "intent_object_list"
        val nvrSubDevInfoBeans = intent.getParcelableArrayListExtra<NvrSubDevInfoBean>(intent_object_list)
        nvrSubDevInfoBeans?.let {
            for (subDevInfo  in it){
                // Only entries flagged isSelect become rows; the channel, IP and auth flag are
                // copied from the SDK bean.
                if(subDevInfo.isSelect){
                    val channel = ChannelPairBean(
                        subDevInfo.channelID,
                        subDevInfo.subDevID,
                        devIp = subDevInfo.subDevIP,
                        isNeedAuth = subDevInfo.isNeedAuth
                    )
                    bindSubDeviceList.add(channel)

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMonitorSubDeviceStatus()
        setContentView(false,R.layout.activity_distribution_channel_layout)
        setTitleContent(R.string.wrap_title_assign_channel)
        initView()
        viewModel = ViewModelProvider(this)[NvrSubDeviceListViewModel::class.java]
        viewModel?.let {
            channels = it.getChannelList(deviceId)
        }
    }

    private fun initView(){
        sub_device_list = findViewById(R.id.sub_device_list)
        sub_device_list?.let {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        }
        // 设备列表
        adapter = DistributionChannelAdapter()
        this.sub_device_list?.adapter = adapter
        adapter?.setChannelPairs(bindSubDeviceList)
        adapter?.setItemClickCallback(this)
        //next_btn
        next_btn = findViewById(R.id.next_btn)
        next_btn?.setOnClickListener(this)
        // Rows that need authentication open the credential dialog for their own bean.
        adapter?.setAuthClickCallback(object : OnClickCallback<ChannelPairBean>{
            override fun onClick(t: ChannelPairBean) {
                showInputDialog(t)
            }
        })
    }

    /**
     * Returns false as soon as any bean still has channel 0 recorded; an empty list yields true.
     */
    private fun isAllocationAllChannel(v: View): Boolean {
        var allAllocation = true
        for (bean in bindSubDeviceList) {
            if (bean.channelID == 0) {
                allAllocation = false
            }
        }
        return allAllocation
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.next_btn -> {
                bindSubDeviceChannel()
            }

            else -> {}
        }

    }

  /**
   * Credential entry for one sub-device: OK writes both fields into the bean and refreshes its
   * row, while Cancel leaves the bean unchanged.
   */
  private fun showInputDialog(channelPairBean: ChannelPairBean){
      val dialogUtil: LoadingDialog = LoadingDialog.getInstance()
      val inflate = LayoutInflater.from(this).inflate(
          R.layout.novif_input_username_passwd_layout,
          null,
          false
      )
      val usernameText = inflate.findViewById<AppCompatEditText>(R.id.input_username_et)
      val passwordText = inflate.findViewById<AppCompatEditText>(R.id.input_passwd_et)
      inflate.findViewById<View>(R.id.cancel_btn).apply {
          setOnClickListener {
              dialogUtil.dismiss()
          }
      }
      val okBtn = inflate.findViewById<View>(R.id.ok_btn).apply {
          setOnClickListener{
              channelPairBean.userName = usernameText.text.toString()
              channelPairBean.passwd = passwordText.text.toString()
              dialogUtil.dismiss()
              adapter?.notifyItemChanged(bindSubDeviceList.indexOf(channelPairBean))
          }
      }
      // The watcher is attached before the fields are prefilled, so the setText calls below
      // already set the OK button's enabled state from the stored values.
      val buttonWatcher = ConfirmButtonWatcher(okBtn,usernameText,passwordText)
      usernameText.addTextChangedListener(buttonWatcher)
      passwordText.addTextChangedListener(buttonWatcher)

      // Prefills any credentials entered earlier for this bean so reopening the dialog edits them.
      usernameText.setText(channelPairBean.userName)
      passwordText.setText(channelPairBean.passwd)
      dialogUtil.show(this, inflate)
  }

    /**
     * 绑定通道
     */
    private fun bindSubDeviceChannel() {
        // The progress dialog shown here is dismissed in both the error and the success callback.
        progressDialogs()
        val bindSubDeviceChannelList: MutableList<NvrChannelPairBean> = mutableListOf()
        var newSubDeviceChannelPair: NvrChannelPairBean
        // 当存在绑定失败的子设备，就不需要重新拼装参数
        if (bindFailedSubDeviceList != null && bindFailedSubDeviceList!!.isNotEmpty()) {
            bindSubDeviceChannelList.addAll(bindFailedSubDeviceList!!)
        } else {
            // 若绑定是第一次，就所有绑定通道
            for (channelBean in bindSubDeviceList) {
                // Beans still at channel 0 are left out of the request, so a partial assignment
                // binds only the assigned sub-devices.
                if(channelBean.channelID>0)
                {
                    newSubDeviceChannelPair = NvrChannelPairBean()
                    newSubDeviceChannelPair.channelID = channelBean.channelID
                    newSubDeviceChannelPair.deviceID = channelBean.deviceID
                    newSubDeviceChannelPair.userName = channelBean.userName
                    newSubDeviceChannelPair.passwd = channelBean.passwd
                    bindSubDeviceChannelList.add(newSubDeviceChannelPair)
                }

            }
        }

        ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId)
            .bindNVRChannels(bindSubDeviceChannelList, object : INVRBindSubDevCallback {
                override fun onError(errorCode: Int) {
                    // A whole-call error reports every entry that was sent as failed, e.g. 3 when
                    // three pairs were requested.
                    bindingFailureDialog(false, bindSubDeviceChannelList.size)
                    dismissDialog()
                }

                override fun onSuccess(list: List<NvrChannelPairBean>) {
                    val failedSubDeviceList = mutableListOf<NvrChannelPairBean>()
                    for (nvrChannelPairBean in list) {
                        // A nonzero result marks a per-item failure; e.g. three pairs sent and one
                        // returned with result 5 gives a failed list of size 1, and confirming the
                        // dialog resends just that one.
                        if (nvrChannelPairBean.result != 0) {
                            failedSubDeviceList.add(nvrChannelPairBean)
                        }
                    }
                    if (failedSubDeviceList.size == 0 ) {
                        startSubDeviceListActivity(deviceId)
                    }else{
                        bindFailedSubDeviceList = failedSubDeviceList
                        bindingFailureDialog(false, failedSubDeviceList.size)
                    }
                    dismissDialog()
                }

            })
    }

    /**
     * Removes from the channels field every channel already held by any bean, the clicked bean's
     * own channel included, and returns that same list. Example: channels [1,2,3] with beans at 2
     * and 0 leaves [1,3].
     */
    private fun getFilterSelectChannel(): List<String> {
        for (bean in bindSubDeviceList) {
            if (bean.channelID != 0) {
                channels.remove(bean.channelID.toString())
            }
        }
        return channels
    }

    override fun onClick(channelBean: ChannelPairBean) {
        // Reloading first restores channels that earlier filtering removed, so a channel freed by
        // reassignment becomes selectable again.
        viewModel?.let {
            channels = it.getChannelList(deviceId)
        }
        // This local refers to the same list object as the field, so this.channels further down
        // sees the filtered contents.
        val channels = getFilterSelectChannel()
        if (channels.isNotEmpty()) {
            val dialogUtil = LoadingDialog.getInstance()
            val binding = DataBindingUtil.inflate<ChannelSelectDialogLayoutBinding>(
                layoutInflater, R.layout.channel_select_dialog_layout,
                null, false
            )
            binding.channelSelector.setPageType(1000)
            binding.channelSelector.setLineColor(ContextCompat.getColor(this, R.color.color_D1D1D1))
            binding.channelSelector.setSelectColor(ContextCompat.getColor(this, R.color.color_333333))
            binding.channelSelector.setNomalColor(ContextCompat.getColor(this, R.color.color_666666))
            binding.channelSelector.setOffset(2)
            binding.channelSelector.setDisplayItemCount(5)
            binding.subTitle.visibility = View.GONE
            binding.channelSelector.setIsPlusTextUnit(false)
            binding.channelSelector.setItems(channels)
            dialogUtil.showBottomDialog(this, binding.root)
            dialogUtil.setCancelable(true)

            binding.cancelBtn.setOnClickListener {
                dialogUtil.dismiss()
            }
            binding.okBtn.setOnClickListener {
                var seletedItem = binding.channelSelector.seletedItem
                // With nothing reported by the selector, the first offered channel is used.
                if (TextUtils.isEmpty(seletedItem)) {
                    seletedItem = channels[0].toString()
                }
                channelBean.channelID = seletedItem.toInt()
                // Enables next when every bean now has a channel, or when only one free channel
                // was on offer; it is never disabled here.
                if (isAllocationAllChannel(it) || this.channels.size == 1) {
                    next_btn?.isEnabled = true
                }
                dialogUtil.dismiss()
                adapter?.notifyItemChanged(bindSubDeviceList.indexOf(channelBean))
                val msg = "seletedItem:$seletedItem"
            }
        } else {
            // Shown when every channel is already taken by some bean.
            KdToast.showToastCenter(
                this,
                getString(R.string.toast_Unable_switch_channels_allocated)
            )
        }
    }

    /**
     * The count is formatted into the failure message. Confirm repeats bindSubDeviceChannel, which
     * resends bindFailedSubDeviceList when one was recorded, and cancel goes to the sub-device
     * list anyway.
     */
    fun bindingFailureDialog(isCancel: Boolean, failedSubDeviceList: Int) {
        val dialogUtil: LoadingDialog = LoadingDialog.getInstance().showDialogUtil(this,
            object : DialogUtilCallBack {
                override fun onConfirm() {
                    bindSubDeviceChannel()
                }

                override fun onCancel() {
                    startSubDeviceListActivity(deviceId)
                }

            })
        dialogUtil.setTitleRes(R.string.alert_title)
        dialogUtil.setContentText(String.format(getString(R.string.text_wrap_add_failed_again),failedSubDeviceList))
        // isCancel only switches the labels of both buttons; the confirm and cancel actions stay
        // the same.
        if (isCancel) {
            dialogUtil.setLeftButtonText(getString( R.string.cancel_btn))
        } else {
            dialogUtil.setLeftButtonText(getString(R.string.btn_not_process))
        }
        dialogUtil.setLeftButtonTextColor(R.color.color_007AFF)
        if (isCancel) {
            dialogUtil.setRightButtonTextRes(
                R.string.connect_device_failed_re_add
            )
        } else {
            dialogUtil.setRightButtonTextRes(
                R.string.readd_device_label
            )
        }
        dialogUtil.setRightButtonTextColor(R.color.color_007AFF)
    }

}
