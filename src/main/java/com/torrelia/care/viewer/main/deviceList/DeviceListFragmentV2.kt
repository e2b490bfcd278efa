/*
 * The main screen's device list tab (second version): device cards from MainViewModel's grouped
 * list in DeviceListAdapterV2 (a camera card opens its live video and its buttons their screens,
 * an NVR card its channel list, a gateway card its sensors), pull to refresh, the
 * add-device menu (CameraPermissionHandler), the network notice, and the marketing popup with its
 * cloud package purchase. Page state and one-off events come from DeviceListViewModel;
 * UiEventCollector turns the events into work on this fragment, and the fields it reads and
 * writes live here.
 */
package com.torrelia.care.viewer.main.deviceList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.callback.AddDeviceEntryLisener
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.deviceList.DeviceOfflineHelp
import com.torrelia.care.viewer.dialog.FeedPetDialog
import com.torrelia.care.viewer.gateway.GatewayItemClickListener
import com.torrelia.care.viewer.message.MessageActivity
import com.torrelia.care.viewer.setting.DeviceSettingActivity
import com.torrelia.care.viewer.share.ShareDeviceMainActivity
import com.torrelia.care.viewer.webview.GPRSWebViewActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity
import api.endpoints.WebUrls
import dialog.DialogHelper
import com.torrelia.care.viewer.databinding.FragmentDeviceListV2Binding
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.main.BaseFragment
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.main.model.MainEvent
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import jump.PageJumper
import kotlinx.coroutines.launch
import logging.AppLogger
import paycallback.PayCallback
import paycallback.PayFlowCallback
import toast.ToastUtil

open class DeviceListFragmentV2 : BaseFragment(), AddDeviceEntryLisener {
    lateinit var mBinding: FragmentDeviceListV2Binding
    lateinit var mPageVM: DeviceListViewModel
    var deviceListAdapter: DeviceListAdapterV2? = null
    /** When set, the next resume requests all ads once. */
    var mIsRequestAllAd = true
    /** Marketing dialogs shown since the last resume; createMarketing shows one only up to 1. */
    var mAdShowCount = 0
    /** True until the first-run popup has been requested. */
    var mIsFirst = true
    /** The marketing item being handled; its imageTitleBean is replaced per popup event. */
    var dialogBean: MarketingInfoBean? = MarketingInfoBean()
    /** The ad source of the popup, the first part of each marketing record key. */
    val adCode: String =
        if (!HmBaseApplication.isGooglePlayVersion()) "Android_cn_sale_window" else "Android_en_sale_window"
    var permissionTopRemarkDialog: PermissionTopRemarkDialog? = null
    private val mAddMenuHandler = CameraPermissionHandler(this)
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null

    /** Capture results (a scanned device QR code) come back here; the list refreshes on return. */
    val actLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshPage() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentDeviceListV2Binding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPageVM = ViewModelProvider(this).get(DeviceListViewModel::class.java)
        lifecycle.addObserver(mPageVM)
        val adapter = DeviceListAdapterV2()
        adapter.setGridSpanSizeLookup(SpanSizeProvider())
        deviceListAdapter = adapter
        // A camera card opens its live video, an NVR card its channel list, a gateway card its
        // sensor list.
        adapter.setOnItemClickListener { _, _, position ->
            val model = adapter.getItem(position)
            val did = model.device.deviceId
            when (model.itemType) {
                DeviceTypeEnum.CAMERA.intValue() -> {
                    val intent = Intent(requireActivity(), LiveVideoActivity::class.java)
                    intent.putExtra("deviceId", did)
                    intent.putExtra("groupId", ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo.groupId)
                    startActivity(intent)
                }
                DeviceTypeEnum.NVR.intValue(), DeviceTypeEnum.AI_BOX.intValue(), DeviceTypeEnum.PHOTO_FRAME.intValue() -> {
                    val intent = Intent(requireActivity(), NVRSubdeviceListActivity::class.java)
                    intent.putExtra("groupId", DeviceManager.getInstance().getGroupId(did))
                    intent.putExtra("deviceId", did)
                    intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(did))
                    startActivity(intent)
                }
                DeviceTypeEnum.GATEWAY.intValue() ->
                    GatewayItemClickListener(requireContext()).onItemClick(GatewayIotManager.instance.getGatewayDevice(did))
            }
        }
        // A camera card's buttons open the screens that the live view, the settings and the NVR
        // channel list open for the same action. The rule and robot-dog control entries have none.
        adapter.setOnItemChildClickListener { _, view, position ->
            val did = adapter.getItem(position).device.deviceId
            val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(did).deviceInfo
            val intent = when (view.id) {
                R.id.settingIv, R.id.settingTv -> Intent(requireActivity(), DeviceSettingActivity::class.java)
                    .putExtra("groupId", deviceInfo.groupId)
                R.id.shareBtn -> Intent(requireActivity(), ShareDeviceMainActivity::class.java).putExtra("groupId", deviceInfo.groupId)
                R.id.msgIv, R.id.msgTv -> Intent(requireActivity(), MessageActivity::class.java)
                R.id.cloudIv, R.id.cloudTv -> Intent(requireActivity(), CloudBuyActivity::class.java)
                    .putExtra("purchase_page_type", "purchase_page_type_cloud")
                R.id.offlineBtn -> Intent(requireActivity(), DeviceOfflineHelp::class.java).putExtra("device_type", "wifi_device")
                R.id.dataTrafficIv, R.id.dataTrafficTv -> {
                    val phoneNumber = DeviceManager.getInstance().getSimCardInfo(did)
                    Intent(requireActivity(), GPRSWebViewActivity::class.java)
                        .putExtra("title", getString(R.string.camera_data_recharge))
                        .putExtra("phone_number", phoneNumber)
                        .putExtra("web_url", WebUrls.getCharge4GUrl3(deviceInfo.deviceName, phoneNumber))
                }
                R.id.feedControlIv, R.id.feedControlTv -> {
                    DialogHelper.showDialog(requireActivity(), FeedPetDialog(requireActivity(), did, FeedPetDialog.TYPE_FEED_NOW, 1, FeedDialogListener()))
                    null
                }
                else -> null
            }
            intent?.let { startActivity(it.putExtra("deviceId", did)) }
        }
        mBinding.deviceListRv.layoutManager = GridLayoutManager(requireContext(), 2)
        mBinding.deviceListRv.adapter = adapter
        mBinding.smartRefreshLayout.setOnRefreshListener {
            refreshPage()
            mPageVM.dispatchAction(DeviceListAction.RefreshTimeOut(3000))
        }
        mBinding.addIconIv.setOnClickListener { AddDevicePopupwindow.getInstances().addedDevicePopupWindow(requireContext(), it, this) }
        mBinding.noneAddDeviceBtn.setOnClickListener { mAddMenuHandler.onManualAdd() }
        mBinding.multiScreenBtn.setOnClickListener { openActivity(MultiScreenActivity::class.java) }
        // The refresh animation ends when the view model's refresh window closes.
        mPageVM.observeStateOn(viewLifecycleOwner, DeviceListPageState::refreshTimeOut) { refreshing ->
            if (!refreshing) mBinding.smartRefreshLayout.finishRefresh()
        }
        mPageVM.observeStateOn(viewLifecycleOwner, NetStatusProperty) { status -> showNetStatus(status) }
        viewLifecycleOwner.lifecycleScope.launch {
            mPageVM.deviceListEvents.collect(UiEventCollector(this@DeviceListFragmentV2))
        }
        val mainVM = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        mainVM.handleEvent { event ->
            if (event is MainEvent.DeviceList) {
                showDeviceList(event.devices)
            }
        }
        mPageVM.dispatchAction(DeviceListAction.Init)
        showDeviceList(MainViewModel.deviceList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AddDevicePopupwindow.getInstances().dismissPopup()
        permissionTopRemarkDialog?.dismiss()
    }

    /** -1 no connection, -2 connected to a device's AP; 0 hides the notice. */
    private fun showNetStatus(status: Int) {
        if (status == 0) {
            mBinding.noticeBoardGroup.visibility = View.GONE
            return
        }
        mBinding.noticeBoardGroup.visibility = View.VISIBLE
        mBinding.noticeTv.setText(if (status == -1) R.string.network_connect_not_available else R.string.network_connection_camera_tips)
    }

    fun showDeviceList(devices: List<Device>) {
        if (!::mBinding.isInitialized) return
        val models = ArrayList<DeviceModel>()
        synchronized(devices) {
            for (device in devices) {
                val type = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo.deviceType
                // The adapter has cards for gateways, NVR-like boxes and cameras; doorbells and
                // the other camera kinds use the camera card.
                val card = when (type) {
                    DeviceTypeEnum.GATEWAY, DeviceTypeEnum.NVR, DeviceTypeEnum.AI_BOX, DeviceTypeEnum.PHOTO_FRAME -> type
                    else -> DeviceTypeEnum.CAMERA
                }
                models.add(DeviceModel(device, card.intValue()))
            }
        }
        AppLogger.debug("refreshTest", "showDeviceList:" + models.size)
        deviceListAdapter?.setList(models)
        mBinding.noneDeviceGroup.visibility = if (models.isEmpty()) View.VISIBLE else View.GONE
        mBinding.deviceListRv.visibility = if (models.isEmpty()) View.GONE else View.VISIBLE
    }

    /** Reloads the devices from the SDK; MainViewModel sends the new list back. */
    fun refreshPage() {
        val activity = activity ?: return
        ViewModelProvider(activity).get(MainViewModel::class.java).refreshDeviceList(true)
        mPageVM.dispatchAction(DeviceListAction.RequestMenus)
        mPageVM.dispatchAction(DeviceListAction.RequestCoupon)
    }

    /** The first-run popup: the sale-window ad, which comes back as a marketing dialog event. */
    fun showActivityPop() {
        mPageVM.dispatchAction(DeviceListAction.RequestPopupAd)
    }

    fun openActivity(cls: Class<*>) {
        val activity = activity ?: return
        startActivity(Intent(activity, cls))
    }

    private fun marketDeviceId(): String = MainViewModel.deviceList.firstOrNull()?.deviceId ?: ""

    /**
     * Shows the marketing dialog of the item; its button buys the package (type 1) or opens the
     * item's link (type 2).
     */
    fun showMarketingDialog(bean: MarketingInfoBean?) {
        val info = bean ?: return
        val activity = activity ?: return
        val title = info.imageTitleBean
        val key = adCode + title.strategy_type + title.adId + title.page_name
        activity.createMarketing(mAdShowCount, marketDeviceId(), key, info) { clicked ->
            val type = clicked.imageTitleBean.after_click_action.type
            if (type == 1) {
                if (HmBaseApplication.isGooglePlayVersion()) {
                    buyCloudDialogManager().queryGooglePayInfo(listOf(clicked.payInfoBean), PayInfoCallback(this, clicked))
                } else {
                    buyCloudPackage(clicked.payInfoBean)
                }
            } else if (type == 2) {
                PageJumper.jump(activity, clicked.imageTitleBean.after_click_action.body?.link.toString())
            }
        }
    }

    private fun buyCloudDialogManager(): BuyCloudDialogManager =
        mBuyCloudDialogManager ?: BuyCloudDialogManager(requireActivity(), marketDeviceId()).also { mBuyCloudDialogManager = it }

    /**
     * Buys the package for the market device: on Google Play builds a suborder on the default
     * channel, otherwise through the manager's pay dialog.
     */
    fun buyCloudPackage(payInfoBean: PayInfoBean) {
        val activity = activity ?: return
        val manager = buyCloudDialogManager()
        val deviceId = marketDeviceId()
        if (HmBaseApplication.isGooglePlayVersion()) {
            val payType = manager.getDefaultPayType(payInfoBean)
            manager.setCurPayType(payType)
            manager.createOrder(deviceId, payType, payInfoBean, object : PayCallback<SuborderRespData?> {
                override fun onSuccess(data: SuborderRespData?) {
                    ToastUtil.show(R.string.order_paid_success)
                }

                override fun onError(errorCode: Int) {
                    onPayFail(errorCode)
                }
            })
        } else {
            manager.showPayDialog(activity, deviceId, payInfoBean, object : PayFlowCallback {
                override fun onOtherPay(payInfo: PayInfoBean?) {
                }

                override fun onPayError(errorCode: Int) {
                    onPayFail(errorCode)
                }

                override fun onPaySuccess(t: SuborderRespData?) {
                    ToastUtil.show(R.string.order_paid_success)
                }
            }, false)
        }
    }

    private fun onPayFail(errorCode: Int) {
        AppLogger.debug("DeviceListFragmentV2", "pay failed:$errorCode")
        when (errorCode) {
            2205 -> ToastUtil.show(R.string.text_no_again)
            2201 -> ToastUtil.show(R.string.create_orderid_fail)
            else -> ToastUtil.show(R.string.order_paid_fail)
        }
    }

    override fun onAddByScan() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        mAddMenuHandler.onScanAdd()
    }

    override fun onAddByWifi() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        mAddMenuHandler.onScanAdd()
    }

    override fun onAddByManual() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        mAddMenuHandler.onManualAdd()
    }

    /** The popup's third entry is the AP direct-connection one. */
    override fun onAddCancel() {
        AddDevicePopupwindow.getInstances().dismissPopup()
        mAddMenuHandler.onApAdd()
    }
}
