/*
 * Lets the user name a camera or hub device and, while adding one, pick its time zone, then sends
 * both to the device through the viewer SDK. The next button trims the typed name and calls
 * saveDeviceName(). That method waits until the device reports it can be used, either through
 * deviceStatusListener or the immediate status check, or until the five-second timeout Runnable
 * fires, and the path that runs first cancels the other. The usable path runs setDeviceName(), a
 * coroutine that awaits the name request. For added devices other than the visual doorbell it also
 * awaits the time zone request, then reports on the main thread. Both endings set the result code
 * from the companion and finish, and when adding they first return to the main activity.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.google.gson.Gson
import com.torrelia.carepro.resourcesmodule.ResourceLoader
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.addDevice.QrActivatorFactory
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.TimeZoneBean
import com.torrelia.framwork.bean.TimeZoneModel
import com.torrelia.framwork.bean.TimeZoneModelItem
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DateTimePicker
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.EmojiLimitFilter
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.name.adapter.DefaultNameAdapter

import api.endpoints.ExtraKeys
import scene.SceneItem
import holder.TypedValue2

import java.util.TimeZone

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * 设置设备名称界面
 */
class DeviceNamingActivity : BasicActivity() {
    /**
     * Offset in seconds sent with the time zone. Pickers supply milliseconds that are divided by
     * 1000, so 3600000 becomes 3600. It stays 28800 until a zone is matched or picked.
     */
    private var timezoneRawOffset = (28800)
    private var imm: InputMethodManager? = null
    private var camera_input: EditText? = null
    private var timeZone: TextView? = null
    private var deviceType: String? = null
    private var next_btn:Button? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * Created in onCreate from mDeviceId. It is used to rename the device and, in the timeout, to
     * read the name the SDK already holds.
     */
    private var viewerDevice: IZJViewerDevice? = null
    /**
     * Trimmed input text, set on each accepted next-button press. Both rename requests read it,
     * and the timeout uses it as a fallback.
     */
    internal var deviceName: String? = null
    internal var mDeviceId: String? = null
    internal var dialogUtil: LoadingDialog? = null
    /**
     * When true, the time zone row is shown and saved, and each ending also calls
     * backToMainActivity before finishing.
     */
    internal var isAddDevice = false
    /**
     * Zone id sent to the device. It comes from the matched or picked zone, and saveTimeZone
     * replaces it with the phone's default id when it is still empty.
     */
    internal var timezoneArea: String? = null
    /**
     * Receives reports for any device, but acts only on CANUSE for mDeviceId. It removes the
     * timeout and unregisters itself before calling setDeviceName, so the timeout does not also
     * run.
     */
    var deviceStatusListener: IDeviceStatusListener = object : IDeviceStatusListener {
        override fun onDeviceStatusChange(groupId: String , deviceId: String , deviceStatus: DeviceStatusEnum) {
            ZJLog.d("DeviceNamingActivity", "saveDeviceName deviceId =" + deviceId + "   state = " + deviceStatus.intValue())
            if (deviceId == mDeviceId && deviceStatus == DeviceStatusEnum.CANUSE) {
                handler.removeCallbacks(timeout)
                ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
                setDeviceName()
            }
        }
    }

    companion object {
        /**
         * Result code passed to setResult on both the success and timeout paths. It starts at 1012
         * and can be changed through setDeviceNameCode.
         */
        private var DEVICE_NAME = 1012

        fun getDeviceName(): Int {
            return DEVICE_NAME
        }

        fun getDefaultDeviceName(): Int {
            return getDeviceName()
        }

        fun setDeviceNameCode(i: Int) {
            DEVICE_NAME = i
        }
    }

    /**
     * Runs five seconds after saveDeviceName() when the device never became usable, and sends no
     * request. It keeps the name the SDK reports, or the typed name if that is empty. That name is
     * stored locally under "device_name" plus the device id and returned to the caller.
     */
    var timeout: Runnable = Runnable {
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        var deviceName: String? = viewerDevice?.getDeviceInfo()?.deviceName ?: ""
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = this.deviceName
        }
        EasySP.getInstance(this).putString("device_name" + mDeviceId, deviceName)
        val intent = Intent()
        intent.putExtra("device_name", deviceName)
        setResult(DEVICE_NAME, intent)
        if (isAddDevice) {
            backToMainActivity()
        }
        finish()
    }

    /**
     * Builds the suggested names for the grid. Only the first six array entries are used, so an
     * eight-entry array yields six items.
     */
    private fun getData(): List<SceneItem> {
        val sceneNames: Array<String> = if ("Visual_doorbell_device" == deviceType) {
            resources.getStringArray(R.array.sceneName)
        } else {
            resources.getStringArray(R.array.sceneName)
        }
        val mInitSceneList = ArrayList<SceneItem>()
        for ((counter, name) in sceneNames.withIndex()) {
            if (counter == 6) break
            val sceneItem = SceneItem()
            sceneItem.name = name
            mInitSceneList.add(sceneItem)
        }
        return mInitSceneList
    }

    /**
     * Preselects the phone's current zone. Daylight-saving devices look it up by area in the
     * bundled JSON and leave timezoneRawOffset unchanged. Other devices look it up by id in the
     * DensityUtils list and also take its offset. Without a match nothing is set, and saveTimeZone
     * later falls back to the default zone id.
     */
    private fun getTimeSetting() {
        val timeZone = TimeZone.getDefault()
        val json = ResourceLoader.peekInstance().readTimezoneData(this)

        val jsonArray = Gson().fromJson(json, TimeZoneModel::class.java)
        ZJLog.d("DeviceNamingActivity", "timeZone:id=" + timeZone.id + " displayName=" + timeZone.displayName + " isDayLIg:" + StringUtils.isDayLightDevice(mDeviceId))
        if (StringUtils.isDayLightDevice(mDeviceId)) {
            val findId = timeZone.id
            val timezoneModelItem = TimeZoneModelItem()
            timezoneModelItem.area = findId
            ZJLog.d("DeviceNamingActivity", "jsonArray:$json")
            // The probe item carries only the area, so a match depends on how TimeZoneModelItem
            // defines equality. A result of -1 leaves the label and timezoneArea untouched.
            val indexOf = jsonArray.indexOf(timezoneModelItem)
            ZJLog.d("DeviceNamingActivity", "indexOf:$indexOf")
            if (indexOf != -1) {
                val tagSet = jsonArray[indexOf]
                timezoneArea = tagSet.area
                this.timeZone?.setText(tagSet.name)
            }
        } else {
            run{
                val timeZoneList = DensityUtils.getTimeZoneList(this)
                val timeZoneBean = TimeZoneBean()
                timeZoneBean.id = timeZone.id
                val timeIndexOf = timeZoneList.indexOf(timeZoneBean)
                ZJLog.d("DeviceNamingActivity", "indexOf:$timeIndexOf displayName:" + timeZoneBean.id )
                if (timeIndexOf != -1) {
                    val tagSet = timeZoneList[timeIndexOf]
                    // rawoffset is in milliseconds and is asserted non-null here, so "-18000000"
                    // becomes -18000.
                    timezoneRawOffset = (tagSet.rawoffset!!.toInt() / 1000)
                    timezoneArea = tagSet.id
                    this.timeZone?.setText(tagSet.name)
                }
            }
        }
        ZJLog.d("DeviceNamingActivity", "timeZone:id=" + timeZone.id + " displayName=" + timeZone.displayName + " isDayLIg:" + StringUtils.isDayLightDevice(mDeviceId))
    }


    /**
     * Shows the suggestions three per row and wires them, together with the text filters, to the
     * name input.
     */
    private fun initRecyclerView() {
        mRecyclerView!!.layoutManager = GridLayoutManager(this, 3)
        val sceneItems = getData()
        val adapter = DefaultNameAdapter(sceneItems)
        adapter.setOnClickCallback(object : OnClickCallback<SceneItem> {
            override fun onClick(sceneItem: SceneItem) {
                // Tapping a suggestion replaces the input text and puts the cursor after its last
                // character.
                camera_input?.setText(sceneItem.name)
                if (!TextUtils.isEmpty(sceneItem.name)) {
                    camera_input!!.setSelection(sceneItem.name!!.length)
                }
            }
        })
        EmojiLimitFilter.setSpaceStarFilter(camera_input)
        camera_input?.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence? , start: Int , before: Int , count: Int) {
                EmojiLimitFilter.setSpaceStarFilter(camera_input)
                // The watcher removes itself before calling setText, because setText fires
                // onTextChanged again and would re-enter this method. It is re-added once the text
                // is rewritten.
                camera_input?.removeTextChangedListener(this) // 先去掉监听器
                val content = s.toString()
                // Line breaks are stripped so the name stays on one line, e.g. "Front\nDoor"
                // becomes "FrontDoor".
                if (content.contains("\n")) {
                    val result = content.replace("\n","")
                    camera_input?.setText(result)
                    camera_input?.setSelection(result.length)
                }
                camera_input?.addTextChangedListener(this) // 恢复监听器
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence? , start: Int , count: Int , after: Int) {

            }

        })
        mRecyclerView?.adapter = adapter
    }

    private fun initView() {
        imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        camera_input = findViewById(R.id.camera_input)
        timeZone = findViewById(R.id.time_zone)
        DensityUtils.limitInputLength(camera_input, 30)
        next_btn = findViewById(R.id.next_btn)
        mRecyclerView = findViewById(R.id.recycler_view)
        initRecyclerView()
        getCurrentArea()
        // Opens the zone list by class name with request code 6000, which is handled in
        // onActivityResult. INTENT_IS_NEW_DEVICE is false for gateway_device. Otherwise it equals
        // StringUtils.isDayLightDevice(mDeviceId), because isDayLight holds its negation.
        timeZone?.setOnClickListener{
            val forName = Class.forName("com.torrelia.care.viewer.setting.TimeZoneListActivity")
            val isDayLight = !StringUtils.isDayLightDevice(mDeviceId)
            val intent = Intent(this, forName)
            if ("gateway_device" == deviceType) {
                intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, false)
            } else {
                intent.putExtra(ExtraKeys.INTENT_IS_NEW_DEVICE, !isDayLight)
            }
            startActivityForResult(intent, 6000)
        }
    }

    /**
     * Arms the status listener and the five-second timeout first. The check below then cancels
     * both and saves at once when no wait is needed.
     */
    private fun saveDeviceName() {
        kotlin.run {
            ZJViewerSdk.getInstance().registerDeviceStatusListener(deviceStatusListener)
            handler.postDelayed(timeout, 5000L)
            val state = DeviceManager.getInstance().getDeviceStatus(mDeviceId)
            ZJLog.d("DeviceNamingActivity", "saveDeviceName state = $state")
            val typeEnum =
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo.deviceType
            // No wait is needed when the id contains "_", when DeviceManager already reports
            // CANUSE, or for a picture doorbell. Otherwise setDeviceName runs only from the
            // listener, and the timeout path sends nothing to the device.
            if ((mDeviceId != null && mDeviceId!!.contains("_")) || state == DeviceStatusEnum.CANUSE.intValue() || DeviceTypeEnum.PICTURE_DOORBELL == typeEnum) {
                handler.removeCallbacks(timeout)
                ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
                setDeviceName()
            }
        }
    }

    /**
     * Suspends until the device accepts the zone plus the current date and time, then resumes with
     * 2. Old devices are woken with awakeAndWait and use setZoneAndTimeForDevice, failing with
     * message "1". Others use setZoneAndTimeWhenReady, failing with the error code as message.
     * None of these is "0", so setDeviceName shows only its generic failure toast for them.
     */
    private suspend fun saveTimeZone(): Int = suspendCancellableCoroutine {
        run {
            // With neither a zone nor a device id, it resumes with 2 at once and sends no request.
            if (TextUtils.isEmpty(timezoneArea) && TextUtils.isEmpty(mDeviceId)) {
                it.resume(2)
            } else {
                if (TextUtils.isEmpty(timezoneArea)) {
                    timezoneArea = TimeZone.getDefault().id
                }

                DeviceManager.getInstance().wakeThenRun(mDeviceId,
                    object : StartRequestCallback() {
                        override fun onRequestSuccess() {
                            if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
                                DeviceManager.getInstance().awakeAndWait(mDeviceId, object : StartRequestCallback() {
                                        override fun onRequestSuccess() {
                                            // The date and time come from a fresh DateTimePicker,
                                            // read only once the device has been woken.
                                            val picker = DateTimePicker(this@DeviceNamingActivity)
                                            val dateTime = picker.getDateText() + " " + picker.getTimeText()
                                            DeviceManager.getInstance().setZoneAndTimeForDevice(mDeviceId,
                                                    true, dateTime, timezoneRawOffset, timezoneArea, false,
                                                    object : IResultCallback {
                                                        override fun onError(errorCode: Int) {
                                                            it.resumeWithException(Exception("1"))
                                                        }
                                                        override fun onSuccess() {
                                                            it.resume(2)
                                                        }
                                                    })
                                        }
                                    })
                            } else {
                                val picker = DateTimePicker(this@DeviceNamingActivity)
                                val dateTime = picker.getDateText() + " " + picker.getTimeText()
                                DeviceManager.getInstance().setZoneAndTimeWhenReady(mDeviceId, true,
                                    dateTime, timezoneRawOffset, timezoneArea,
                                    object : IResultCallback {
                                        override fun onError(errorCode: Int) {
                                            it.resumeWithException(Exception(errorCode.toString()))
                                        }
                                        override fun onSuccess() {
                                            it.resume(2)
                                        }
                                    })
                            }
                        }
                    })
            }
        }
    }

    /**
     * Device info is fetched on the calling thread. The coroutine runs on GlobalScope's default
     * dispatcher, so each UI step below is wrapped in withContext(Dispatchers.Main).
     */
    private fun setDeviceName() {
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo
        GlobalScope.launch {
            var isRequestSuccess = true
            try {
                saveDeviceName(deviceInfo)
                if (isAddDevice && "Visual_doorbell_device" != deviceType) {
                    // Reached only after the name request resumed normally, so a failed rename
                    // also skips the zone request.
                    saveTimeZone()
                }
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                isRequestSuccess = false
                // Message "0" comes only from the rename requests, so a failed rename gets this
                // specific toast and then the generic one below.
                if ("0" == e.message) {
                    withContext(Dispatchers.Main) {
                        showFaildToast(R.string.device_name_save_failed)
                    }
                }
            }

            withContext(Dispatchers.Main) {
                dialogUtil?.dismissDialog()
                // Devices without 4G get these two EventBus events whether saving succeeded or
                // failed.
                if (!deviceInfo.isSupport4G) {
                    EventBus.getDefault().post(TypedValue2(1000, mDeviceId))
                    EventBus.getDefault().post(TypedValue2<Any>(1022))
                }
                // On failure the screen stays open with the dialog dismissed, so the user can
                // press next again.
                if(isRequestSuccess){
                    showSuccessToast(R.string.warnning_save_successfully)
                    if (isAddDevice) {
                        backToMainActivity()
                    }
                    val intent= Intent()
                    intent.putExtra("device_name",deviceName)
                    setResult(getDeviceName(), intent)
                    finish()
                }else{
                    showFaildToast(R.string.save_faild)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int , resultCode: Int , data: Intent?) {
        super.onActivityResult(requestCode , resultCode , data)
        when (requestCode){
            // Handles the result of the zone list opened from the time zone label.
            6000 -> {
                val name = data?.getStringExtra("timezone_name")
                val time = data?.getStringExtra("timezone_time")
                val area = data?.getStringExtra("timezone_area")
                val timeZone = data?.getStringExtra("timezone_timezone")
                val rawOffset = data?.getStringExtra("timezone_rawOffset")
                if(rawOffset != null)
                {
                    // Converts milliseconds to seconds, e.g. "19800000" becomes 19800.
                    timezoneRawOffset = (rawOffset!!.toInt() / 1000)
                }
                // A missing area, such as a cancelled pick, keeps the previous zone. saveTimeZone
                // falls back to the phone's default zone when none is set.
                if (area != null) {
                    timezoneArea = area
                    this.timeZone?.setText(name)
                }
            }
        }
    }

    private  fun getCurrentArea() {
        TimeUtils.getCurrentArea()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Reads the extras "deviceId", "device_name", "device_type" and "intent_is_add_device" and
     * creates viewerDevice before building views. initView, the listeners and the save paths all
     * read these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogUtil = LoadingDialog.getInstance()
        setContentView(true , R.layout.new_give_camera_name)
        val titleContent: TextView = findViewById(R.id.title_content)
        val backBtn = findViewById<View>(R.id.back_btn)
        backBtn.setOnClickListener {
            finish()
        }
        titleContent.setText(R.string.sensor_name_label)
        mDeviceId = intent.getStringExtra("deviceId")
        deviceName = intent.getStringExtra("device_name")
        deviceType = intent.getStringExtra("device_type")
        isAddDevice = intent.getBooleanExtra("intent_is_add_device" , false)
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        initView()
        initEvent()
        if("Visual_doorbell_device" == deviceType){
            mRecyclerView?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(deviceName)) {
            camera_input?.setText(deviceName)
        }
        var timeZoneGroup = findViewById<Group>(R.id.time_zone_group)
        ZJLog.d("DeviceNamingActivity", "isAddDevice = $isAddDevice")

        // Shows the zone row under the same condition that makes setDeviceName call saveTimeZone.
        if (isAddDevice && "Visual_doorbell_device" != deviceType) {
            getTimeSetting()
            timeZoneGroup.visibility = View.VISIBLE
        } else {
            timeZoneGroup.visibility = View.GONE
        }
    }



    /**
     * Cancels the pending timeout and drops the listener, so neither can save or finish after
     * destruction. It also releases the QR activator.
     */
    override fun onDestroy() {
        super.onDestroy()
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        handler.removeCallbacks(timeout)
        QrActivatorFactory.instance.release()
    }

    /**
     * Suspends until the name is stored. For device_type "gateway_iot" the name goes to the hub
     * entry chosen by the iot_type and iot_id extras, otherwise to viewerDevice. Every failure
     * resumes with an exception whose message is "0", which setDeviceName uses to pick its
     * name-failed toast.
     */
    private suspend fun saveDeviceName(deviceBean: DeviceBean) = suspendCancellableCoroutine<Int> { continuation ->
        DeviceManager.getInstance().wakeThenRun(mDeviceId, object : StartRequestCallback() {
            override fun onRequestSuccess() {
                if ("gateway_iot" == intent!!.getStringExtra("device_type")) {
                    val iot_type = intent!!.getIntExtra("iot_type", -1)
                    val iot_id = intent!!.getLongExtra("iot_id", -1L)
                    ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).setAIIoTNameInHub(AIIoTTypeEnum.valueOfInt(iot_type), iot_id,deviceName,object :
                        IResultCallback {
                        override fun onError(errorCode: Int) {
                            continuation.resumeWithException(Exception("0"))
                        }

                        override fun onSuccess() {
                            continuation.resume(0)
                        }
                    })

                } else {
                    viewerDevice!!.setDeviceName(deviceName, object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            // Even on failure, the name is written into the DeviceBean and stored
                            // locally under "device_name" plus the device id.
                            deviceBean.setDeviceName(deviceName)
                            ZJLog.d("get4GPackage", " simCard3 = " + deviceBean.simCard + "   errorCode = " + errorCode)
                            EasySP.getInstance(this@DeviceNamingActivity).putString("device_name" + mDeviceId, deviceName)
                            continuation.resumeWithException(Exception("0"))
                        }

                        override fun onSuccess() {
                            continuation.resume(0)
                            // After a successful rename, an old device that is being added also
                            // gets its zone and time here, with offset 28800 and no callback.
                            if(isAddDevice && ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)){
                                viewerDevice!!.setZoneAndTime(true,DateUtils.getCurrentDateTime(),28800,0,null)
                            }
                        }
                    })
                }
            }
        })
    }

    private fun initEvent() {
        next_btn!!.setOnClickListener { v ->
            isAddDevice
            val charSequence = camera_input!!.text.toString()
            // 去掉首尾空白字符
            var start: Int
            var isBlank: Int
            var end = charSequence.length - 1
            start = 0
            var startFound = false
            // The first phase moves start past characters with code 32 or less, meaning spaces and
            // control characters. After the first visible character, the second phase moves end
            // back the same way. For example, "  Cam 1 \n" yields "Cam 1", and an empty or
            // all-blank input yields "".
            while (start <= end) {
                if (charSequence[if (!startFound) start else end].code <= 32) {
                    isBlank = 1
                } else {
                    isBlank = 0
                }
                if (!startFound) {
                    if (isBlank == 0) {
                        startFound = true
                    } else {
                        start += 1
                    }
                } else if (isBlank == 0) {
                    break
                } else {
                    end--
                }
            }
            deviceName = charSequence.subSequence(start, end + 1).toString()
            // An empty name sends nothing. The input is focused and the keyboard is shown instead.
            if (TextUtils.isEmpty(deviceName)) {
                camera_input!!.setFocusableInTouchMode(true)
                camera_input!!.requestFocus()
                imm!!.showSoftInput(camera_input, 0)
            } else {
                // The loading dialog is dismissed in setDeviceName once both requests have
                // finished.
                dialogUtil?.showLoading(this)
                saveDeviceName()
            }
        }
    }

}
