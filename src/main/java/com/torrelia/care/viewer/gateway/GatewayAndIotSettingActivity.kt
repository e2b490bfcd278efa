/*
 * Settings screen for one device passed in the "intent_device" extra, which is either a gateway or
 * an IoT item attached to a hub; device.deviceType picks which views, extras and removal path
 * apply. onCreate reads the device, binds views and click listeners, loads time zone data, and
 * then asks the device for its zone and time, retrying until it reports synced. Two child screens
 * report back through onActivityResult: the naming screen with result code 1012, and the time zone
 * list with RESULT_OK, whose choice is pushed to the device. Removing a gateway takes it out of
 * its group and clears local caches and preferences. Removing an IoT item detaches it from the
 * hub, purges it from every local list and its alarm policies, posts an event and finishes with
 * result 4004.
 */
package com.torrelia.care.viewer.gateway

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.Group
import api.endpoints.ExtraKeys
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.UpdateModeEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.TimeZoneListActivity
import com.torrelia.care.viewer.upgrade.CheckVersionActivity
import com.torrelia.carepro.resourcesmodule.ResourceLoader
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.bean.TimeZoneBean
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.callback.CheckVersionListener
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.callback.TimeZoneCallBack
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.utiles.DateTimePicker
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.TimeZoneUtils
import com.torrelia.framwork.utiles.ToastUtil
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity
import holder.TypedValue2
import app.devicecache.DeviceConfigCache
import org.greenrobot.eventbus.EventBus

/**
 * 网关、AIIOT设置界面
 */
class GatewayAndIotSettingActivity: BasicActivity() {
    private var deviceNameTv: TextView? = null
    private var editNameIcon: View? = null
    private var deviceIdTv: TextView? = null
    private var copyIdIcon: View? = null
    private var timeZoneTv: TextView? = null
    private var timeZoneLayout: View? = null
    private var timeZoneGroup: Group? = null
    /**
     * Only one of these two is loaded in onCreate: the list when the device has a deviceId, the
     * model otherwise. getTimeSetting only consults timeZoneModelItems, so for a device with an id
     * it always shows the raw zone text the device returns.
     */
    private var timeZonelist: List<TimeZoneBean>?= null
    private var timeZoneModelItems: TimeZoneModel?= null
    private var removeDevice: Button? = null
    /**
     * syncflag and synctime_zone are written by each onTimeZoneResult; syncflag decides whether
     * getTimeSetting asks again.
     */
    private var syncflag=false
    private var synctime_zone = 0
    /**
     * Offset in seconds that is sent to the device. It is parsed from the time zone screen's
     * millisecond string, so "28800000" becomes 28800 and "-18000000" becomes -18000. It stays 0
     * until a result carries the extra.
     */
    private var timezoneRawOffset = 0
    /**
     * Set only in onActivityResult's second branch, so it keeps its earlier value, null at first,
     * whenever the first branch runs.
     */
    private var timezoneArea:String?= null
    var device: GatewayDeviceBean?= null
    var firmwareUpdateBtn: TextView? = null
    var firmwareUpdateImg: ImageView? = null
    var firmwareUpdateLayout: RelativeLayout? = null
    private var firmwareVersionTv: TextView? = null
    private var deviceName = ""
    private var startActivity: ActivityResultLauncher<Intent>?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rest of the class dereferences this with !! (initView does so at once), so the
        // screen depends on the extra being present.
        device = intent.getParcelableExtra<GatewayDeviceBean>("intent_device")
        setContentView(false, R.layout.activity_gateway_and_iot_setting_layout)
        setTitleContent(R.string.setting)
        initView()
        initEvent()
        onSelectImageActivity()
        // With a deviceId the bundled list is loaded; without one the JSON time zone model is
        // parsed instead, and getTimeSetting uses that model to map the device's zone to a label.
        if (!StringUtils.isEmpty(device?.deviceId)) {
            timeZonelist = TimeZoneUtils.loadTimeZoneList(this)
        } else {
            timeZoneModelItems = getTimeZoneModels()
        }
        // Has an effect only for gateways; for IoT items no time zone request is made.
        getTimeSetting()
    }

    private fun initView() {
        deviceNameTv = findViewById<TextView>(R.id.device_name_tv)
        editNameIcon = findViewById<View>(R.id.edit_name_icon)
        deviceIdTv = findViewById<TextView>(R.id.device_id_tv)
        copyIdIcon = findViewById<View>(R.id.copy_id_icon)
        timeZoneTv = findViewById<TextView>(R.id.time_zone_tv)
        timeZoneLayout = findViewById<View>(R.id.time_zone_layout)
        timeZoneGroup = findViewById<Group>(R.id.time_zone_group)
        removeDevice = findViewById<Button>(R.id.remove_device)
        firmwareUpdateLayout = findViewById<RelativeLayout>(R.id.firmware_update_layout)
        firmwareUpdateImg = findViewById<ImageView>(R.id.firmware_update_img)
        firmwareUpdateBtn = findViewById<TextView>(R.id.firmware_update_btn)
        firmwareVersionTv = findViewById<TextView>(R.id.firmware_version_tv)

        // An offline device gets an invisible edit icon with no listener. Otherwise the listener
        // is attached here rather than in initEvent, so the offline case never opens the naming
        // screen.
        if (DeviceStatusEnum.OFFLINE.intValue() == DeviceManager.getInstance().getDeviceStatus(device?.deviceId)) {
            editNameIcon?.visibility = View.INVISIBLE
        } else {
            editNameIcon?.setOnClickListener(this)
        }
        // Only gateways show the time zone group and firmware row. An empty gateway id shows the
        // none label and hides the copy icon, so a placeholder is never copied.
        if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
            timeZoneGroup?.visibility = View.VISIBLE
            firmwareUpdateLayout?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(device?.deviceId)) {
                deviceIdTv?.text = getString(R.string.none_label)
                copyIdIcon?.visibility = View.INVISIBLE
            } else {
                deviceIdTv?.text = device?.deviceId
            }
            // The firmware text is read synchronously from the SDK device instance built for this
            // deviceId; checkDeviceVersion later decides only whether the update marker shows.
            firmwareVersionTv?.text = ZJViewerSdk.getInstance().newDeviceInstance(device!!.deviceId).deviceInfo.deviceVersion
        } else {
            // IoT items show their hubIotId instead of the gateway's deviceId.
            if (TextUtils.isEmpty(device?.hubIotId.toString())) {
                deviceIdTv?.text = getString(R.string.none_label)
                copyIdIcon?.visibility = View.INVISIBLE
            } else {
                deviceIdTv?.text = device?.hubIotId.toString()
            }
        }
        deviceNameTv?.text = if (device != null) device?.deviceName else null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (intent != null && resultCode == RESULT_OK) {
            // The progress dialog opens before the extras are read and is closed only in the
            // setZoneAndTimeWhenReady callback below.
            progressDialogs()
            val timeAreadesc: String? = data?.getStringExtra("timezone_name")
            val timeArea: String? = data?.getStringExtra("timezone_time")
            // With a deviceId and both a name and a time, only the offset and label change.
            // Otherwise a non-empty name also updates the area, so timezoneArea is refreshed only
            // on this second path.
            if (!StringUtils.isEmpty(device?.deviceId) && !TextUtils.isEmpty(timeAreadesc) && !TextUtils.isEmpty(timeArea)) {
                val rawOffset: String? = data?.getStringExtra("timezone_rawOffset")
                if (data != null && rawOffset != null) {
                    timezoneRawOffset = rawOffset.toInt()/1000
                }
                timeZoneTv?.text = timeAreadesc
            } else {
                if (!TextUtils.isEmpty(timeAreadesc)) {
                    if (data?.getStringExtra("timezone_rawOffset") != null) {
                        timezoneRawOffset = data.getStringExtra("timezone_rawOffset")!!.toInt()/1000
                    }
                    timezoneArea = data?.getStringExtra("timezone_area")
                    timeZoneTv?.text = timeAreadesc
                }
            }
            // The current date and time text come from a new DateTimePicker, joined with one
            // space, and are sent with the zone.
            val dateTimePicker = DateTimePicker(this)
            val dateTimeStr = dateTimePicker.dateText + " " + dateTimePicker.timeText
            // The progress dialog is closed on both success and error; an error is reported to
            // the user.
            DeviceManager.getInstance().setZoneAndTimeWhenReady(device?.deviceId,true,dateTimeStr, timezoneRawOffset,timezoneArea,object :IResultCallback{
                override fun onSuccess() {
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    ToastUtil.showTopShort(R.string.warnning_request_failed)
                }
            })
        } else {
            // The label is set even to an empty or null name, but the bean's name changes only
            // when the new name is non-empty. setResult(1, data) passes the naming screen's data
            // on to this screen's caller.
            if (intent != null && resultCode == 1012) {
                val newDeviceName: String? = data?.getStringExtra("device_name")
                deviceNameTv?.text=newDeviceName
                if(!TextUtils.isEmpty(newDeviceName)){
                    if(device != null){
                        device!!.deviceName = newDeviceName!!
                    }
                }
                setResult(1, data)
            }
        }
    }

    /**
     * A single dispatcher for the copy icon, edit icon, remove button and time zone row.
     * super.onClick runs first for any handling in BasicActivity.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.copy_id_icon -> {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever the id label shows, which is the deviceId for a gateway or the
                // hubIotId for an IoT item.
                val clip = ClipData.newPlainText("Label", deviceIdTv?.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    this,
                    getString(R.string.settings_gateway_copied_successfully),
                    Toast.LENGTH_LONG
                ).show()
            }
            R.id.edit_name_icon -> {
                val intent = Intent(this, DeviceNamingActivity::class.java)
                // A gateway is identified to the naming screen by its deviceId alone. An IoT item
                // also sends its hub id and type, plus the gateway deviceId it belongs to.
                if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
                    intent.putExtra("deviceId", device?.deviceId)
                    intent.putExtra("device_type", "gateway_device")
                } else {
                    intent.putExtra("iot_id", device?.hubIotId)
                    intent.putExtra("iot_type", device?.hubIotType)
                    intent.putExtra("deviceId", device?.deviceId)
                    intent.putExtra("device_type", "gateway_iot")
                }
                intent.putExtra("intent_is_add_device", false)
                intent.putExtra("device_name", device?.deviceName)
                // The naming screen is recognised on return by its result code 1012, not by this
                // request code.
                startActivityForResult(intent, 1000)
            }
            R.id.remove_device -> {
                // The status is looked up by the gateway deviceId, and for IoT items too, so an
                // IoT item counts as offline when its gateway does.
                val deviceState: Int = DeviceManager.getInstance().getDeviceStatus(device!!.deviceId)
                ZJLog.d(
                    "gatewayandiot",
                    "deviceType = " + device!!.deviceType + "  deviceState = " + deviceState
                )
                // Only an IoT item whose gateway is offline is blocked: the user sees an
                // information dialog and nothing is deleted. An offline gateway still reaches the
                // delete confirmation.
                if (DeviceTypeEnum.GATEWAY.intValue() != device!!.deviceType && DeviceStatusEnum.OFFLINE.intValue() == deviceState) {
                    val offlineDialog = LoadingDialog.getInstance()
                    offlineDialog.show(this@GatewayAndIotSettingActivity, object :
                        DialogUtilCallBack {
                        override fun onConfirm() {
                            // Also closes any progress dialog before closing this alert.
                            dismissDialog()
                            offlineDialog.dismiss()
                        }

                        override fun onCancel() {
                            offlineDialog.dismiss()
                        }
                    })
                    offlineDialog.setTitle(getString(R.string.alert_title))
                    offlineDialog.setMessage(getString(R.string.gateway_offline_check_gateway_tips))
                    offlineDialog.setCancelable(false)
                    offlineDialog.setConfirmText(getString(R.string.confirm_know_btn))
                    offlineDialog.setConfirmColor(R.color.color_007AFF)
                } else {
                    // The confirmation dialog is shown first and gets its title and message
                    // afterwards, depending on the type. The work starts only from onConfirm.
                    val deleteDialog = LoadingDialog.getInstance()
                    deleteDialog.show(this@GatewayAndIotSettingActivity, object :
                        DialogUtilCallBack {
                        override fun onConfirm() {
                            deleteDialog.dismiss()
                            progressDialogs()
                            if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
                                // A gateway is removed from its group on the server. Local cleanup
                                // happens only after success, so a failure leaves every cache
                                // untouched.
                                DeviceManager.getInstance().removeDeviceFromGroup(
                                    device?.groupID,
                                    device?.deviceId,
                                    object : IResultCallback {
                                        override fun onSuccess() {
                                            val mSharedPreferences: EasySP = EasySP.getInstance(
                                                BaseApplication.getInstance()
                                            )
                                            // Clears the per-device preference "device_type_" +
                                            // deviceId, the alarm sound instance, the config cache
                                            // and the cloud package cache for this device.
                                            mSharedPreferences.remove("device_type_" + device?.deviceId)
                                            AlarmSoundManager.getInstance(
                                                this@GatewayAndIotSettingActivity,
                                                device?.deviceId
                                            ).removeInstance(device?.deviceId)
                                            //删除设备本地配置缓存
                                            DeviceConfigCache.getInstance().removeDevice(device?.deviceId)
                                            //清除设备的云存卡片信息
                                            ChargeManager.getInstance().clearPackageCache(device?.deviceId)
                                            // The list is searched with a new Device that has only
                                            // its deviceId set, so an entry goes only if Device
                                            // equality matches on that field.
                                            val _device = Device()
                                            _device.deviceId = device?.deviceId
                                            DeviceManager.getInstance().gatewayDevices.remove(_device)
                                            dismissDialog()
                                            ToastUtil.showTopShort(R.string.warnning_delete_success)
                                            // Returns to the main screen and closes this one,
                                            // because the device it shows no longer exists.
                                            backToMainActivity()
                                            finish()
                                        }

                                        override fun onError(errorCode: Int) {
                                            ZJLog.d("deleteDevice", "errorCode = $errorCode")
                                            dismissDialog()
                                            ToastUtil.showTopShort(R.string.warnning_request_failed)
                                        }
                                    })
                            } else {
                                // Returns without closing the progress dialog opened just above,
                                // so the user is left at the spinner.
                                if (device == null) {
                                    return
                                }
                                // Detaches the IoT item from the hub that belongs to this
                                // deviceId. Every local purge below runs only after the SDK
                                // reports success.
                                ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId)
                                    .removeAIIoTFromHub(
                                        AIIoTTypeEnum.valueOfInt(device!!.hubIotType),
                                        device!!.hubIotId,
                                        object : IResultCallback {
                                            override fun onSuccess() {
                                                // Removes every entry in this gateway's IoT list
                                                // that matches both hubIotType and hubIotId. The
                                                // iterator's remove allows deleting during the walk;
                                                // a gateway with no list is skipped.
                                                val iterator: MutableIterator<GatewayDeviceBean>? =
                                                    GatewayIotManager.instance
                                                        .getIoTMap().get(device?.deviceId)
                                                        ?.iterator()
                                                if (iterator != null) {
                                                    while (iterator.hasNext()) {
                                                        val gatewayDeviceBean: GatewayDeviceBean =
                                                            iterator.next()
                                                        if (gatewayDeviceBean.hubIotType == device!!.hubIotType && gatewayDeviceBean.hubIotId == device!!.hubIotId) {
                                                            iterator.remove();
                                                        }
                                                    }
                                                }

                                                //从缓存数据中删除
                                                val ioTlist: MutableList<HubIoTBean>? = DeviceConfigCache.getInstance()
                                                    .getDeviceConfig(device?.deviceId)
                                                    .getHubIoTList()
                                                // The same match on id and type is applied to the
                                                // cached hub IoT list of the device config.
                                                if (ioTlist != null && ioTlist.size > 0) {
                                                    val iterator1: MutableIterator<HubIoTBean> = ioTlist.iterator()
                                                    while (iterator1.hasNext()) {
                                                        val ioT: HubIoTBean = iterator1.next()
                                                        if (ioT.ioTId == device!!.hubIotId && ioT.ioTType.intValue() == device!!.hubIotType) {
                                                            iterator1.remove()
                                                        }
                                                    }
                                                }

                                                //删除iot相关的告警策略
                                                val alarmPolicyList: MutableList<AlarmPolicyBean>? =
                                                    ZJViewerSdk.getInstance().newPolicyInstance(device?.deviceId).getAlarmPolicyInfo()
                                                // Each alarm policy bound to this IoT type and id is
                                                // deleted on the device. The callbacks are empty and
                                                // the screen finishes without waiting, so a failed
                                                // deletion is not reported.
                                                if (alarmPolicyList != null && alarmPolicyList.size > 0) {
                                                    for (alarmPolicyInfo: AlarmPolicyBean in alarmPolicyList) {
                                                        if (alarmPolicyInfo.ioTType == device!!.hubIotType && alarmPolicyInfo.ioTId == device!!.hubIotId) {
                                                            val policy: IZJViewerPolicy? =
                                                                ZJViewerSdk.getInstance()
                                                                    .newPolicyInstance(device?.deviceId)
                                                            policy?.deleteAlarmPolicy(
                                                                AIIoTTypeEnum.valueOfInt(
                                                                    device!!.hubIotType
                                                                ),
                                                                device!!.hubIotId,
                                                                alarmPolicyInfo.policyId,
                                                                object : IResultCallback {
                                                                    override fun onSuccess() {
                                                                    }

                                                                    override fun onError(errorCode: Int) {
                                                                    }
                                                                }
                                                            )
                                                        }
                                                    }
                                                }


                                                // Also drops the item from the SDK's in-memory hub
                                                // IoT list, so later reads of ioTHubInfo no longer
                                                // include it.
                                                var ioi: MutableIterator<HubIoTBean> = ZJViewerSdk.getInstance().newIoTInstance(device!!.deviceId)
                                                    .ioTHubInfo.ioTList.iterator()
                                                while (ioi.hasNext()) {
                                                    val hubIoT: HubIoTBean = ioi.next()
                                                    if (hubIoT.ioTId == device!!.hubIotId
                                                        && hubIoT.ioTType.intValue() ==
                                                        device!!.hubIotType) {
                                                        ioi.remove()
                                                    }
                                                }

                                                // A TypedValue2 carrying 1011 is posted on the
                                                // default EventBus after all lists are purged and
                                                // before the screen finishes.
                                                EventBus.getDefault().post(TypedValue2<Any>(1011))
                                                dismissDialog()
                                                ToastUtil.showTopShort(R.string.warnning_delete_success)
                                                // Result 4004 tells the caller that the IoT item was
                                                // removed.
                                                setResult(4004)
                                                val sharedPreferences = EasySP
                                                    .getInstance(BaseApplication.getInstance(), "GatewayIotStatus")
                                                // The status key is the type and id written one
                                                // after the other, for example type 3 and id 12 give
                                                // "312". It is set to false in the
                                                // "GatewayIotStatus" preferences.
                                                sharedPreferences.putBoolean("" + device!!.hubIotType + device!!.hubIotId, false)
                                                finish()
                                            }

                                            override fun onError(errorCode: Int) {
                                                ZJLog.d(
                                                    "removeAIIoTFromHub",
                                                    "errorCode = $errorCode"
                                                )
                                                dismissDialog()
                                                // On failure nothing local is changed and the screen
                                                // stays open with the delete-failed toast.
                                                ToastUtil.showTopShort(R.string.warnning_delete_fail)
                                            }
                                        }
                                    )
                            }
                        }

                        override fun onCancel() {
                            deleteDialog.dismiss()
                        }
                    })
                    // The wording depends on whether a gateway or a single IoT item is being
                    // deleted.
                    if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
                        deleteDialog
                            .setTitle(getString(R.string.confirm_deleting_gateway))
                        deleteDialog
                            .setMessage(getString(R.string.delete_gateway_tips))
                    } else {
                        deleteDialog.setTitle(getString(R.string.prompt))
                        deleteDialog
                            .setMessage(getString(R.string.confirm_deleting_device))
                    }
                }
            }
            R.id.time_zone_layout -> {
                val mIntent = Intent(this, TimeZoneListActivity::class.java)
                // The new-device flag is set to false only when the device has no deviceId. The
                // result comes back as RESULT_OK in onActivityResult.
                if (StringUtils.isEmpty(device?.deviceId)) {
                    mIntent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false)
                }
                startActivityForResult(mIntent, 1001)
            }
        }
    }

    private fun onSelectImageActivity() {}

    /**
     * The edit icon is wired in initView, which depends on the online status.
     */
    private fun initEvent() {
        copyIdIcon?.setOnClickListener(this)
        timeZoneLayout?.setOnClickListener(this)
        removeDevice?.setOnClickListener(this)
    }

    /**
     * Runs on every return to the foreground, so the firmware check also repeats after coming back
     * from CheckVersionActivity.
     */
    override fun onStart() {
        super.onStart()
        if (DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
            checkDeviceVersion()
        }
    }

    /**
     * 设备是否有升级
     */
    private fun checkDeviceVersion() {
        // The update marker and its click handler are cleared first, so an earlier result is not
        // shown while the new check runs. The check starts only after the device is woken.
        if (device != null) {
            firmwareUpdateLayout?.setOnClickListener(null)
            firmwareUpdateImg?.visibility = View.GONE
            firmwareUpdateBtn?.visibility = View.GONE
            DeviceManager.getInstance().wakeThenRun(device!!.deviceId, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    DeviceManager.getInstance().checkFirmwareVersion(device!!.deviceId,object :CheckVersionListener(){
                        override fun onVersionChecked(
                            isNewDevice: Boolean,
                            updateMode: Int,
                            deviceState: Boolean
                        ) {
                            // The date of this check is stored under "check_device_version" +
                            // deviceId, whatever the result.
                            EasySP.getInstance(this@GatewayAndIotSettingActivity).putString("check_device_version" + device!!.deviceId, DateUtils.getCurrentDate())
                            // runOnUiThread puts the view changes on the main thread, whichever
                            // thread delivers the callback.
                            runOnUiThread {
                                // The update entry appears only when an update is needed and
                                // deviceState is true. In every other case it stays hidden and has
                                // no click handler.
                                if (updateMode == UpdateModeEnum.NEED_UPDATE.intValue() && deviceState) {
                                    firmwareUpdateLayout?.setOnClickListener {
                                        val intent = Intent()
                                        intent.setClass(this@GatewayAndIotSettingActivity, CheckVersionActivity::class.java)
                                        intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, isNewDevice)
                                        intent.putExtra(ExtraKeys.INTENT_IS_UPDATE_DEVICE, false)
                                        intent.putExtra("deviceId", device!!.deviceId)
                                        startActivity(intent)
                                    }
                                    firmwareUpdateImg?.visibility = View.VISIBLE
                                    firmwareUpdateBtn?.visibility = View.VISIBLE
                                } else {
                                    firmwareUpdateImg?.visibility = View.GONE
                                    firmwareUpdateBtn?.visibility = View.GONE
                                }
                            }
                        }

                    })
                }
            })
        }
    }

    /**
     * 获取设备时区、时间
     */
    private fun getTimeSetting() {
        // Only gateways are asked, and the callback can call this method again, so the requests
        // form a loop until the device reports synced.
        if (device != null && DeviceTypeEnum.GATEWAY.intValue() == device!!.deviceType) {
            DeviceManager.getInstance().requestZoneAndTime(this, device?.deviceId, object :
                TimeZoneCallBack {
                override fun onTimeZoneResult(
                    syncflagResult: Boolean,
                    timeZone: Int,
                    date: String,
                    time: String,
                    timeZoneResult: String,
                    dstArea: String,
                    dstZone: String
                ) {
                    synctime_zone = timeZone
                    syncflag = syncflagResult
                    // The device's area and zone are wrapped with an empty middle field. contains
                    // and indexOf then use TimeZoneModelItem equality against the parsed model.
                    val timeZoneModelItem = TimeZoneModelItem(
                        dstArea,
                        "",
                        dstZone)
                    // flag stays false when no model was loaded, which happens for devices with a
                    // deviceId, and then the raw timeZoneResult text is shown.
                    var flag: Boolean? = false
                    if (timeZoneModelItems != null) {
                        flag = timeZoneModelItems?.contains(timeZoneModelItem)
                    }
                    // While the device reports not synced, the request is sent again from inside
                    // its own callback while this screen is open; the label is only updated once a
                    // synced result arrives.
                    if (!syncflag) {
                        if (!isFinishing && !isDestroyed) {
                            getTimeSetting()
                        }
                    } else {
                        if (flag == false) {
                            timeZoneTv?.text = timeZoneResult
                        } else {
                            val index = timeZoneModelItems?.indexOf(timeZoneModelItem)
                            // A zone that cannot be found leaves the label as it was.
                            if (index == -1) {
                                return
                            } else {
                                // The label is the second component of the stored item that
                                // matched.
                                val(_, value) = timeZoneModelItems?.get(index!!)!!
                                timeZoneTv?.text = value
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int) {
                    // An error is only logged: the label keeps its text and no retry is made,
                    // unlike the not-synced case.
                    ZJLog.d("GatewayAndioSetting", "get time zone error $errorCode")
                }
            })
        }
    }

    /**
     * Reads the bundled time zone JSON through ResourceLoader and parses it with Gson into the
     * model used by getTimeSetting.
     */
    private fun getTimeZoneModels(): TimeZoneModel? {
        val jsonFileString: String = ResourceLoader.peekInstance().readTimezoneData(this)
        val gson = Gson()
        return gson.fromJson(jsonFileString, TimeZoneModel::class.java)
    }

}
