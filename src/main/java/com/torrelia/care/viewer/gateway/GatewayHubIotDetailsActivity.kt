/*
 * Shows one IoT sensor attached to a gateway: its type label, name, battery icon, and either
 * temperature/humidity text or a message list. The device bean comes from a parcelable extra, or
 * else from a lookup in GatewayIotManager's IoT map by id and type extras; a false flag is then
 * written to the "GatewayIotStatus" preferences. After setup, GatewayIotMsgManager loads the
 * message list once. EventBus PayloadRecord events for the same deviceId then reload one day's
 * messages, but only after that first load has finished. The settings screen opens through an
 * ActivityResultLauncher, and its result can close this screen or rename the device.
 */
package com.torrelia.care.viewer.gateway

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.PayloadRecord
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.gateway.adapter.GatewayIotMessageAdapter
import com.torrelia.care.viewer.gateway.manager.GatewayIotMsgManager
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.StatusBarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GatewayHubIotDetailsActivity : BasicActivity() {

    private var iotName: TextView? = null
    private var iotTypeName: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var iotElectricityLayout: Group? = null
    private var iotElectricityTv: ImageView? = null
    private var notMessageLayout: View? = null
    private var gatewayDeviceListMoreLayout: View? = null
    private var backLayout: View? = null
    private var waterDetailsLayout: View? = null
    private var gatewayIotMessageLayout: View? = null
    private var humidityValue: TextView? = null
    private var temperatureValue: TextView? = null
    private var device: GatewayDeviceBean? = null
    /**
     * Null until onSelectImageActivity runs at the end of onCreate, so a click before then
     * launches nothing.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    internal var linearLayoutManager: LinearLayoutManager? = null
    internal var messageAdapter: GatewayIotMessageAdapter? = null
    /**
     * The adapter gets this same instance, so every load mutates it in place and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    internal var messageList: ArrayList<GatewayIotMessageModel> = ArrayList()
    /**
     * Set to true once the first load has succeeded or failed; onNewEventNotify ignores every
     * event that arrives before that.
     */
    private var firstGetDataCompleted = false
    private lateinit var iotMsgManager: GatewayIotMsgManager

    override fun onClick(v: View) {
        when (v.id) {
            com.torrelia.pay.R.id.back_layout -> {
                finish()
            }
            R.id.gateway_device_list_more_layout -> {
                // The current bean is passed on as it stands and may be null if the lookup in
                // onCreate found nothing.
                val intent = Intent(this, GatewayAndIotSettingActivity::class.java)
                intent.putExtra("intent_device", device)
                startActivity?.launch(intent)
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while the base class
        // runs its onCreate.
        isStatusBarIconColor = false
        super.onCreate(savedInstanceState)
        // When the caller put a deviceId string under this key instead of a bean, no parcelable is
        // found and control takes the lookup branch below.
        device = intent?.getParcelableExtra("intent_device")
        setContentView(true, R.layout.activity_gateway_hubiot_details_layout)
        if (device == null) {
            val deviceId = intent.getStringExtra("intent_device")
            val iotType = intent.getIntExtra("iot_type", 0)
            val iotId = intent.getLongExtra("iot_id", 0)
            // The map is keyed by deviceId and each entry holds the IoT beans for that gateway.
            val devices = GatewayIotManager.instance.getIoTMap()[deviceId]
            devices?.let {
                for (iot in it) {
                    // The loop does not break, so if several beans match, the last one wins; with
                    // no match, device stays null and initView and initData skip their
                    // device-specific work.
                    if (iot.deviceId == deviceId && iot.hubIotId == iotId && iot.hubIotType == iotType) {
                        device = iot
                    }
                }
            }
            // An iotId of 0 is the default for a missing extra, so nothing is written then; door
            // switches are excluded here and in the else branch.
            if (iotId != 0L && iotType != AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus").putBoolean("$iotType$iotId", false)
            }
        } else {
            if (device?.hubIotType != AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                // The key joins type and id as text, so for example hubIotType 5 with hubIotId 17
                // gives "517", the same key format used in onCreate's lookup branch and in
                // onNewEventNotify.
                EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus").putBoolean("${device?.hubIotType}${device?.hubIotId}", false)
            }
        }
        // Must be created before initData, which reads this lateinit field and would throw if it
        // were still unset.
        iotMsgManager = GatewayIotMsgManager()
        findViewById<View>(R.id.root_view).setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
        StatusBarHelper.fitSystemWindows(this)
        isAlarmMarginTop = true
        // initView runs before initData because initData writes into the views found here;
        // EventBus registers afterwards, and events arriving before the first load completes are
        // dropped anyway.
        initView()
        initData()
        EventBus.getDefault().register(this)
        onSelectImageActivity()
    }

    private fun initView() {
        backLayout = findViewById(com.torrelia.pay.R.id.back_layout)
        backLayout?.setOnClickListener(this)
        gatewayDeviceListMoreLayout = findViewById(R.id.gateway_device_list_more_layout)
        gatewayDeviceListMoreLayout?.setOnClickListener(this)
        waterDetailsLayout = findViewById(R.id.water_details_layout)
        iotTypeName = findViewById(R.id.iot_type_name)
        iotElectricityLayout = findViewById(R.id.iot_electricity_layout)
        gatewayIotMessageLayout = findViewById(R.id.gateway_iot_message_layout)
        iotElectricityTv = findViewById(R.id.iot_electricity_tv)
        // Runs right after iotElectricityTv is found, since it sets that view's image.
        serCurIotPowerLevel()
        iotName = findViewById(R.id.iot_name)
        // For temperature/humidity sensors, notMessageLayout, recyclerView and the adapter are
        // never created, so the later list updates reach them only through null-safe calls and do
        // nothing.
        if (device != null && AIIoTTypeEnum.TEMP_HUMI.intValue() == device!!.hubIotType) {
            waterDetailsLayout?.visibility = View.VISIBLE
            gatewayIotMessageLayout?.visibility = View.GONE
            temperatureValue = findViewById(R.id.temperature_value)
            humidityValue = findViewById(R.id.humidity_value)
            HintSetter.setSizedText(this, temperatureValue, "${21.5}℃", 20, 4)
            HintSetter.setSizedText(this, humidityValue, "${37}%", 20, 2)
        } else {
            waterDetailsLayout?.visibility = View.GONE
            gatewayIotMessageLayout?.visibility = View.VISIBLE
            notMessageLayout = findViewById(R.id.not_message_layout)
            recyclerView = findViewById(com.torrelia.care.R.id.recycler_view)
            linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView?.layoutManager = linearLayoutManager
            messageAdapter = GatewayIotMessageAdapter(this, messageList)
            recyclerView?.adapter = messageAdapter
        }
    }

    /**
     * Picks the icon by thresholds: 100 or more gives electricity4, 80–99 electricity3, 60–79
     * electricity2, 40–59 electricity1, 20–39 electricity0; for example 75 selects electricity2,
     * while below 20 no image is set and the layout's own image stays.
     */
    private fun serCurIotPowerLevel() {
        if (device != null) {
            if (device!!.powerLevel >= 100) {
                iotElectricityTv?.setImageResource(R.mipmap.electricity4)
            } else if (device!!.powerLevel >= 80) {
                iotElectricityTv?.setImageResource(R.mipmap.electricity3)
            } else if (device!!.powerLevel >= 60) {
                iotElectricityTv?.setImageResource(R.mipmap.electricity2)
            } else if (device!!.powerLevel >= 40) {
                iotElectricityTv?.setImageResource(R.mipmap.electricity1)
            } else if (device!!.powerLevel >= 20) {
                iotElectricityTv?.setImageResource(R.mipmap.electricity0)
            }
        }
    }

    private fun initData() {
        if (device != null) {
            getIotName(device!!.hubIotType)
            // An offline device hides the whole battery group.
            if (!device!!.deviceStatus) {
                iotElectricityLayout?.visibility = View.GONE
            }
            // The dialog is dismissed either in onError or at the end of the delayed block in
            // onSuccess.
            progressDialogs()
            iotName?.text = if (TextUtils.isEmpty(device?.deviceName)) getString(R.string.default_new_device_name) else device!!.deviceName
            ZJLog.i("GatewayIotMsgManager", "getMessageList 一星期")
            iotMsgManager.getMessageListByDateList(
                device!!.deviceId,
                device!!.hubIotType,
                object : RequestCallBack<List<GatewayIotMessageModel>> {
                    override fun onSuccess(t: List<GatewayIotMessageModel>?) {
                        // A null result leaves the list and views unchanged but still goes on to
                        // the delayed end-marker step.
                        t?.let {
                            messageList.clear()
                            messageList.addAll(it)
                            if (it.isEmpty()) {
                                notMessageLayout?.visibility = View.VISIBLE
                                recyclerView?.visibility = View.GONE
                            } else {
                                notMessageLayout?.visibility = View.GONE
                                recyclerView?.visibility = View.VISIBLE
                            }
                            messageAdapter?.notifyDataSetChanged()
                        }
                        // The 500 ms wait lets the RecyclerView lay out the new rows so
                        // findLastVisibleItemPosition reflects what is on screen.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(500)
                            // Example: with 12 messages and last visible index 7 the count is 8,
                            // and 12 > 8 appends the marker; if no position is known, -1 becomes 0
                            // and any non-empty list gets the marker.
                            val lastVisibleItem = (linearLayoutManager?.findLastVisibleItemPosition() ?: RecyclerView.NO_POSITION) + 1
                            // Append an end marker when the list is longer than the visible part
                            if (messageList.size > lastVisibleItem) {
                                val lastItem = GatewayIotMessageModel()
                                lastItem.isEnd = true
                                messageList.add(lastItem)
                            }
                            messageAdapter?.notifyDataSetChanged()
                            dismissDialog()
                        }
                        // Set at once, before the delayed block has run, so events can already
                        // trigger day reloads during that 500 ms.
                        firstGetDataCompleted = true
                    }

                    override fun onError(code: Int) {
                        dismissDialog()
                        firstGetDataCompleted = true
                    }
                },
            )
        }
    }

    /**
     * Types not listed here leave the label's text unchanged.
     */
    fun getIotName(type: Int) {
        when (type) {
            AIIoTTypeEnum.TEMP_HUMI.intValue() -> {
                iotTypeName?.text = getString(R.string.temperature_humidity)
            }
            AIIoTTypeEnum.DOOR_SWITCH.intValue() -> {
                iotTypeName?.text = getString(R.string.magnetic_door)
            }
            AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue() -> {
                iotTypeName?.text = getString(R.string.setting_smoke_sensor_label)
            }
            AIIoTTypeEnum.WATER.intValue() -> {
                iotTypeName?.text = getString(R.string.water)
            }
            AIIoTTypeEnum.ERG.intValue() -> {
                iotTypeName?.text = getString(R.string.sos)
            }
            AIIoTTypeEnum.PIR.intValue() -> {
                iotTypeName?.text = getString(R.string.body_infrared_sensor)
            }
            AIIoTTypeEnum.GAS_SENSOR.intValue() ->{
                iotTypeName?.text = getString(R.string.setting_gas_sensor_label)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEvent(notifyEvent: PayloadRecord?) {
        notifyEvent?.let { onNewEventNotify(it) }
    }

    fun onNewEventNotify(newCloudEventNotifyEvent: PayloadRecord) {
        // An event is handled only if the manager reports its label as needing a refresh or its
        // count is nonzero, and only if its name matches this device's deviceId.
        if(!firstGetDataCompleted) return
        if(!iotMsgManager.needsRefresh(newCloudEventNotifyEvent.label)
                && newCloudEventNotifyEvent.count == 0) return
        if (newCloudEventNotifyEvent.name == device?.deviceId) {
            ZJLog.i("GatewayIotMsgManager", "getMessageList newCloudEventNotifyEvent.day = ${newCloudEventNotifyEvent.label}")
            iotMsgManager.getMessageListByDay(
                device!!.deviceId,
                device!!.hubIotType,
                newCloudEventNotifyEvent.label,
                object : RequestCallBack<List<GatewayIotMessageModel>> {
                    override fun onSuccess(t: List<GatewayIotMessageModel>?) {
                        t?.let {
                            // An empty or null day result keeps the current rows; a non-empty one
                            // replaces the whole list, and no end marker is added on this path.
                            if (it.isNotEmpty()) {
                                notMessageLayout?.visibility = View.GONE
                                recyclerView?.visibility = View.VISIBLE
                                messageList.clear()
                                messageList.addAll(it)
                                messageAdapter?.notifyDataSetChanged()
                            }
                        }
                        // The status flag is written false after every successful reply, whether
                        // or not the list changed.
                        EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus").putBoolean("${device?.hubIotType}${device?.hubIotId}", false)
                    }

                    // Failed day reloads are ignored and leave the list as it was.
                    override fun onError(code: Int) {}
                },
            )
        }
    }

    private fun onSelectImageActivity() {
        // Registered during onCreate, while the activity is still before STARTED, as the
        // ActivityResult API requires.
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                // The settings screen returns result code 4004 to close this screen as well.
                result.resultCode == 4004 -> {
                    finish()
                }

                // Any other result that carries data may rename the device, both in the bean and
                // on screen.
                result.data != null -> {
                    val intent = result.data
                    val name = intent?.getStringExtra("device_name")
                    if (!name.isNullOrEmpty()) {
                        device?.deviceName = name
                        iotName?.text = name
                    }
                    // The label and the bean both keep their old name when the value is empty.
                }
            }
        }
    }
}
