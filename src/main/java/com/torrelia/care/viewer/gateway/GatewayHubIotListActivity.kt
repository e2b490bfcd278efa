/*
 * Shows the child IoT devices of one gateway in a two-column grid, with counts of all and online
 * devices and a warning banner for no network or an offline gateway. The gateway arrives as the
 * "intent_device" parcelable extra, and every list load from GatewayIotManager uses its deviceId.
 * Three things reload the list and then rebuild the header and banner through initData: onStart,
 * the page callback registered with GatewayIotManager, and bus events that change the gateway's
 * online state. The settings screen is opened through a result launcher, so a rename updates the
 * title and is passed back to this screen's caller.
 */
package com.torrelia.care.viewer.gateway

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ImageHeightCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.gateway.adapter.GatewayHubIotListAdapter
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DeviceStateEvent
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.eventBus.BindEventBus
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.NetWorkUtil
import com.torrelia.framwork.utiles.ScreenUtils
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.view.GridLayoutManagerDivider
import holder.TypedValue2

@BindEventBus
class GatewayHubIotListActivity : BasicActivity() {

    private var backLayout: View? = null
    private var deviceNum: TextView? = null
    private var onlineDeviceCount: TextView? = null
    private var networkExceptionWarningLayout: View? = null
    private var addedHubiotBtn: Button? = null
    private var recyclerView: RecyclerView? = null
    private var gatewayName: TextView? = null
    private var gatewayDeviceListMoreLayout: View? = null
    /**
     * The gateway whose children are shown; it is read from the intent and replaced by a fresh
     * copy from GatewayIotManager when its state changes.
     */
    private var device: GatewayDeviceBean? = null
    /**
     * Latest child list for the gateway; it is null until initRecyclerView runs, and
     * setAllStateOffline changes its beans in place.
     */
    private var gatewayIotList: List<GatewayDeviceBean>? = null
    private var gatewayHubIotListAdapter: GatewayHubIotListAdapter? = null
    /**
     * Launcher for the settings screen; it is registered in onCreate because AndroidX requires
     * result registration before the activity reaches STARTED.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    private var networkExceptionWarningText: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        isStatusBarIconColor = false
        super.onCreate(savedInstanceState)
        // Read before the views are built, since initVeiw and initRecyclerView use the gateway's
        // name and id; initRecyclerView dereferences it with !!, so the extra must be present.
        device = intent?.getParcelableExtra("intent_device")
        setContentView(
            true,
            R.layout.activity_gateway_hubiot_list_layout
        )
        val rootView: View = findViewById(R.id.root_view)
        // Top padding equal to the status bar height keeps the content below the status bar.
        rootView.setPadding(
            0,
            ScreenUtils.getStatusBarHeight(this),
            0,
            0
        )
        StatusBarHelper.fitSystemWindows(this)
        isAlarmMarginTop = true
        initVeiw()
        checkNetWork()
        // Bus events of type 1034 re-run the network check; the subscription is tied to this
        // activity and is dropped in onDestroy.
        Bus.observe<TypedValue2<*>>().subscribe {
            it.type.let { type ->
                when (type) {
                    1034 -> {
                        checkNetWork()
                    }
                }
            }
        }.registerInBus(this)
        onSelectImageActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registrations made in onCreate and initRecyclerView: both bus subscriptions,
        // and the page callback under the same class-name key that addPage used.
        Bus.unregister(this)
        GatewayIotManager.instance
            .removePage(GatewayHubIotListActivity::class.java.name)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, such as on return from the details or add
        // screens; the list loads first so that initData counts the fresh list.
        refreshList()
        initData()
    }

    /**
     * With no network, every child is marked offline and the no-network text is shown. With
     * network and an online gateway, the list reloads and the banner is hidden. With an offline
     * gateway, only the text changes, and the banner's visibility stays as it was.
     */
    private fun checkNetWork() {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            setAllStateOffline()
            networkExceptionWarningText?.text =
                getString(R.string.network_connect_not_available)
            networkExceptionWarningLayout?.visibility = View.VISIBLE
        } else {
            if (NetWorkUtil.isNetworkAvailable(this)) {
                if (device != null) {
                    if (device!!.deviceStatus) {
                        refreshList()
                        networkExceptionWarningLayout?.visibility = View.GONE
                    } else {
                        networkExceptionWarningText?.text =
                            getString(R.string.gateway_offline_notice)
                    }
                }
            }
        }
    }

    /**
     * Recomputes the banner and header from the current gateway and list without reloading. The
     * banner checks no network first, then an offline gateway, and otherwise hides.
     */
    private fun initData() {
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            setAllStateOffline()
            networkExceptionWarningText?.text =
                getString(R.string.network_connect_not_available)
            networkExceptionWarningLayout?.visibility = View.VISIBLE
        } else {
            if (NetWorkUtil.isNetworkAvailable(this) && device != null && !device!!.deviceStatus) {
                networkExceptionWarningText?.text =
                    getString(R.string.gateway_offline_notice)
                networkExceptionWarningLayout?.visibility = View.VISIBLE
            } else {
                networkExceptionWarningLayout?.visibility = View.GONE
            }
        }
        // A null or empty list shows a count of 0.
        if (gatewayIotList?.isNotEmpty() == true) {
            deviceNum?.text =
                getString(R.string.add_device_added) + " (" + gatewayIotList?.size + ")"
        } else {
            deviceNum?.text = getString(R.string.add_device_added) + " (" + 0 + ")"
        }
        // Example: three children with two online show "(3)" in the added count and "(2)" in the
        // online count.
        var onLineCount = 0
        gatewayIotList?.let {
            for (gatewayDeviceItem in it) {
                if (gatewayDeviceItem.deviceStatus) {
                    onLineCount++
                }
            }
        }
        onlineDeviceCount?.text =
            getString(R.string.online_label) + " (" + onLineCount + ")"
        // The listeners are set again on every call; both route to this activity's onClick
        // override.
        addedHubiotBtn?.setOnClickListener(this)
        gatewayDeviceListMoreLayout?.setOnClickListener(this)
    }

    private fun initVeiw() {
        backLayout = findViewById(com.torrelia.pay.R.id.back_layout)
        backLayout?.setOnClickListener {
            finish()
        }
        deviceNum = findViewById(R.id.device_num)
        onlineDeviceCount = findViewById(R.id.online_device_count)
        gatewayName = findViewById(R.id.gateway_name)
        recyclerView = findViewById(com.torrelia.care.R.id.recycler_view)
        addedHubiotBtn = findViewById(R.id.added_hubiot_btn)
        networkExceptionWarningText = findViewById(R.id.network_exception_warning_text)
        networkExceptionWarningLayout = findViewById(R.id.network_exception_warning_layout)
        gatewayDeviceListMoreLayout = findViewById(R.id.gateway_device_list_more_layout)
        initRecyclerView()
        // Falls back to the default name when the gateway name is null or empty.
        gatewayName?.text = if (TextUtils.isEmpty(device?.deviceName)) getString(R.string.default_new_device_name)
        else device?.deviceName
    }

    private fun initRecyclerView() {
        // Two columns, with a transparent 15 dp divider on both axes.
        recyclerView?.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(
            GridLayoutManagerDivider(
                ContextCompat.getColor(this, R.color.trans),
                DensityUtils.dp2px(this, 15f),
                DensityUtils.dp2px(this, 15f),
                true
            )
        )
        // Initial load; device!! throws if the activity was started without the extra.
        gatewayIotList =
            GatewayIotManager.instance.loadIotDevices(device!!.deviceId)

        gatewayHubIotListAdapter = GatewayHubIotListAdapter(this).apply {
            itemClickListener = object :
                    ItemClickListener<GatewayDeviceBean> {
                override fun onItemClick(bean: GatewayDeviceBean?) {
                    // Clears the stored status flag for every tapped device except door switches;
                    // the preference key joins type and id, so type 5 with id "a1" gives "5a1".
                    if (bean == null || AIIoTTypeEnum.DOOR_SWITCH.intValue() != bean.hubIotType) {
                        EasySP.getInstance(
                            BaseApplication.getInstance(),
                            "GatewayIotStatus"
                        ).putBoolean("${bean?.hubIotType}${bean?.hubIotId}", false)
                    }
                    val intent =
                        Intent(
                            this@GatewayHubIotListActivity,
                            GatewayHubIotDetailsActivity::class.java
                        )
                    // Passes the tapped child bean, not the gateway, under the "intent_device"
                    // key.
                    intent.putExtra("intent_device", bean)
                    startActivity(intent)
                }
            }
        }
        recyclerView?.adapter = gatewayHubIotListAdapter
        // Registers a callback under this class name; when GatewayIotManager fires it, the gateway
        // is fetched again by id and the list and header are rebuilt.
        GatewayIotManager.instance
            .addPage(GatewayHubIotListActivity::class.java.name,
                object : ImageHeightCallback {
                    override fun onChanged() {
                        device = GatewayIotManager.instance.getGatewayDevice(device?.deviceId)
                        refreshList()
                        initData()
                    }
                })

        // Reacts only to events for this gateway whose online state differs from the cached one.
        // Any state other than OFFLINE counts as online, so an OFFLINE event for a gateway cached
        // as online triggers a reload, and a repeated event does nothing.
        Bus.observe<DeviceStateEvent>().subscribe {
            if (device != null && it.deviceId == device?.deviceId) {
                if (device?.deviceStatus != (it.deviceState != DeviceStatusEnum.OFFLINE.intValue())) {
                    device = GatewayIotManager.instance.getGatewayDevice(device?.deviceId)
                    refreshList()
                    initData()
                }
            }
        }.registerInBus(this)
    }

    /**
     * 设置页面返回结果的回调，更新设备名称
     */
    private fun onSelectImageActivity() {
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only result code 1 is handled. The title takes the returned name even when it is
            // empty, but the bean keeps its old name in that case, and the result data is
            // forwarded unchanged to this activity's caller.
            if (it?.resultCode == 1) {
                val name = it?.data?.getStringExtra("device_name")
                gatewayName?.text = name
                if (!TextUtils.isEmpty(name)) {
                    device?.deviceName = name!!
                }
                setResult(1, it.data)
            }
        }
    }

    private fun refreshList() {
        // The list reloads only when the gateway has a non-empty id; otherwise the previous list
        // is shown again.
        device?.let {
            if (!TextUtils.isEmpty(it.deviceId)) {
                gatewayIotList =
                    it.deviceId.let { deviceId -> GatewayIotManager.instance.loadIotDevices(deviceId) }
            }
        }
        gatewayIotList?.let {
            gatewayHubIotListAdapter?.setDevices(it)
        }
    }

    /**
     * Sets deviceStatus to false on the loaded beans themselves and redraws; the next load from
     * GatewayIotManager replaces the list.
     */
    private fun setAllStateOffline() {
        gatewayIotList?.let {
            for (gatewayDeviceItem in it) {
                gatewayDeviceItem.deviceStatus = false
            }
        }
        gatewayHubIotListAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Opens the add screen only when there is network and the gateway is online; otherwise
            // it shows a one-button notice whose confirm closes it through DialogActionCallback.
            R.id.added_hubiot_btn -> {
                if (NetWorkUtil.isNetworkAvailable(this)) {
                    if (device!!.deviceStatus) {
                        val intent =
                            Intent(this, AddGatewayHubIotActivity::class.java)
                        intent.putExtra("intent_device", device)
                        startActivity(intent)
                        return
                    }
                }
                val dialog: LoadingDialog = LoadingDialog.getInstance()
                dialog.showDialog(this, DialogActionCallback(dialog))
                // Loss of network takes precedence over the offline-gateway message.
                if (!NetWorkUtil.isNetworkAvailable(this)) {
                    dialog.setTitle(getString(R.string.network_anomalies))
                    dialog.setContent(getString(R.string.network_connect_not_available))
                } else {
                    dialog.setTitle(getString(R.string.gateway_offline))
                    dialog.setContent(getString(R.string.gateway_offline_notice))
                }
                dialog.setCancelBtnVisible(false)
                dialog.setConfirmTextColor(R.color.color_007AFF)
                dialog.setConfirmText(getString(R.string.confirm_know_btn))

            }
            R.id.gateway_device_list_more_layout -> {
                val intent = Intent(
                    this,
                    GatewayAndIotSettingActivity::class.java
                )
                intent.putExtra("intent_device", device)
                // Started through the launcher so that a rename made there reaches the result
                // handler.
                startActivity?.launch(intent)
            }
        }

    }
}
