/*
 * Shows and saves a doorbell device's alert settings. initData reads the device id from the
 * launching intent and copies the manager's cached DoorbellParam into the select* fields. initView
 * and initEvent then build the screen from those fields and attach listeners that write user
 * choices back into them. Sensitivity comes back from SensitivityActivity under request code 4000,
 * and the video duration is picked in a BottomDialog. The save button runs each setter in a fixed
 * order inside a coroutine, and each setter skips the device call when the chosen value already
 * matches the cached one.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.DetailsIntroducedActivity
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity.SensitivityActivity
import com.torrelia.hubiotmodule.databinding.AlertSettingActivityBinding
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Passing this to setOnClickListener in initEvent routes row taps to the onClick override below,
 * which calls the base onClick first.
 */
class AlertSettingActivity : BasicActivity() {

    /**
     * Tapping this row rebuilds alarmVideoDurationList and opens the duration BottomDialog.
     */
    private var alarmVideoDurationLayout: View? = null

    private var alarmIntervalList: MutableList<PublicLayoutBean>? = null

    /**
     * Rebuilt on every dialog open so that the selection marks follow the current
     * selectAlarmVideoTime.
     */
    private var alarmVideoDurationList: MutableList<PublicLayoutBean>? = null

    /**
     * Tapping this row opens SensitivityActivity for a result, and detectTriggerDurationStatus
     * shows the returned sensitivity label.
     */
    private var detectTriggerDurationLayout: View? = null

    /**
     * Built once in initView from R.array.detect_trigger_duration_layout and cleared in onDestroy.
     */
    private var detectTriggerDurationList: MutableList<PublicLayoutBean>? = null

    private var detailedInstructions: View? = null

    /**
     * Progress dialog shown when saving starts and dismissed on the main thread once every setter
     * has finished or one has thrown.
     */
    public var dialogUtil: DialogUtil? = null

    /**
     * Label of the chosen video duration, written both by getStringArrayList and by the dialog
     * callback.
     */
    private var alarmVideoDurationStatusTv: TextView? = null

    /**
     * Its listener stores 1 in selectForceRemoveOpenFlag when checked and 2 when unchecked.
     */
    private var damageAlertButton: SwitchCompat? = null

    /**
     * Its listener stores 1 in selectStayOpenFlag when checked and 2 when unchecked.
     */
    private var stayAlertButton: SwitchCompat? = null
    private var dataBinding: AlertSettingActivityBinding? = null

    /**
     * Seconds between alarms, matched against the alarm_interval entries at indexes 1 to 4, which
     * stand for 0, 15, 30 and 60.
     */
    private var selectAlarmTime: Int = 0 // 选择的告警时间秒数

    /**
     * Loaded from activeTime and compared against the same cached field by setAlarmActiveTime.
     */
    private var selectSeconds: Int = 0 // 选择的常亮时间

    /**
     * Starts as the device value, and the stay switch rewrites it as 1 for on or 2 for off.
     */
    private var selectStayOpenFlag: Int = 0 // 选择的长亮开关

    private var detectTriggerDurationStatus: TextView? = null

    /**
     * Starts as the device value, and the damage switch rewrites it as 1 for on or 2 for off.
     */
    private var selectForceRemoveOpenFlag: Int = 0 // 选择的拆除开关

    /**
     * Seconds. A cached alarmDuration of 0 is read as 10, both here and in setAlarmDuration.
     */
    private var selectAlarmVideoTime = 0 // 选择的告警视频时长

    private var bottomDialog: BottomDialog? = null

    private var groupId: String? = ""

    /**
     * Key for every DoorbellManager call. It is null when the intent lacks the "deviceId" extra.
     */
    private var deviceId: String? = ""

    private var doorbellManager: DoorbellManager? = null

    private var requestCount: Int = 0

    /**
     * Stays at 80 when no cached param exists. refreshSensitivity shows the "far" label for 80.
     */
    private var sensitivity = 80

    /**
     * Snapshot taken once in initData, which most setters compare against. setAlarmPolicy and
     * setHumanOpenFlag instead re-read the param from the manager.
     */
    private var doorbellParam: DoorbellManager.DoorbellParam? = null

    /**
     * Wanted motion detection state. setAlarmPolicy sends it as 1 or 0 when it differs from the
     * device's motionFlag == 1.
     */
    private var motionOpenFlag: Boolean = false

    /**
     * Wanted humanoid filter state. setHumanOpenFlag sends it as 1 or 0 when it differs from
     * humanFlag == 1.
     */
    private var humanOpenFlag: Boolean = false

    private var stayAlertLayout: View? = null

    private var motionSwitch: SwitchCompat? = null

    private var filterHumanoidLayout: View? = null

    private var closeMotionDetectGroup: Group? = null

    private var filterHumanoidSwitch: SwitchCompat? = null

    /**
     * False until the motion switch listener first fires. That first change skips
     * initHumanoidAlarmUi(false), and every later change runs it.
     */
    private var isOneCheck = false

    /**
     * With no cached param, every select* field keeps its initializer, 0 for the flags and times
     * and 80 for sensitivity, so every setter except setAlarmPolicy and setHumanOpenFlag will send
     * a request.
     */
    private fun getCurrentDeviceAlertInfo() {
        doorbellParam = doorbellManager?.getDoorbellParam(deviceId)
        if (doorbellParam != null) doorbellParam?.let {
            this.selectSeconds = it.activeTime
            this.selectAlarmTime = it.alarmInterval
            // Example: a cached 0 becomes 10, and setAlarmDuration also maps 0 to 10, so saving
            // without opening the dialog sends no duration request.
            this.selectAlarmVideoTime = if ((it.alarmDuration == 0)) 10 else it.alarmDuration
            this.selectStayOpenFlag = it.stayOpenFlag
            this.selectForceRemoveOpenFlag = it.forceRemoveOpenFlag
            // The motion and humanoid flags are not copied here. initHumanoidAlarmUi(true) loads
            // them.
            this.sensitivity = it.sensitive
        }
    }

    /**
     * Wraps each string of the array resource in a PublicLayoutBean. Only middle entries get their
     * array index as itemID and can be marked selected, and the dialog callback maps that index
     * back to seconds.
     */
    private fun getStringArrayList(arrayId: Int): ArrayList<PublicLayoutBean> {
        val stringArray = resources.getStringArray(arrayId)
        val arrayList = ArrayList<PublicLayoutBean>()
        for ((index, value) in stringArray.withIndex()) {
            when (index) {
                // The `when` tests index 0 first, so a one-element array produces only this
                // first-item bean.
                0 -> {
                    arrayList.add(
                        PublicLayoutBean(true, false, value, false)
                    )
                }
                stringArray.size - 1 -> {
                    arrayList.add(
                        PublicLayoutBean(false, true, value, false)
                    )
                }

                else -> {
                    // The index passed here is read back as obj.itemID in the dialog callback.
                    val publicLayoutBean = PublicLayoutBean(false, false, value, false, index)
                    // Example: selectAlarmTime 30 marks index 3, and a value outside 0, 15, 30 and
                    // 60 marks nothing.
                    if (arrayId == R.array.alarm_interval) {
                        if (index == 1 && selectAlarmTime == 0) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 2 && selectAlarmTime == 15) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 3 && selectAlarmTime == 30) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 4 && selectAlarmTime == 1 * 60) {
                            publicLayoutBean.isSelect = true
                        }
                    }

                    // Indexes 1 to 4 map to 10, 15, 15 and 30 seconds, the same mapping the dialog
                    // callback uses.
                    if (arrayId == R.array.alarm_video_duration) {
                        if (index == 1 && selectAlarmVideoTime == 10) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 2 && selectAlarmVideoTime == 15) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 3 && selectAlarmVideoTime == 15) {
                            publicLayoutBean.isSelect = true
                        } else if (index == 4 && selectAlarmVideoTime == 30) {
                            publicLayoutBean.isSelect = true
                        }
                        // Side effect: the status label follows the selected entry. If no entry
                        // matches, the label keeps its earlier text.
                        if (publicLayoutBean.isSelect) {
                            alarmVideoDurationStatusTv?.setText(publicLayoutBean.itemName)
                        }
                    }
                    arrayList.add(publicLayoutBean)
                }
            }
        }
        return arrayList
    }

    /**
     * Must run before initView, because the views are filled from the fields set here. The `as`
     * cast to non-null DoorbellManager throws if the service is missing or has another type.
     */
    private fun initData() {
        doorbellManager =
            ZJViewerSdk.getInstance().getSystemService("doorbell_service") as DoorbellManager

        groupId = intent.getStringExtra("groupId")
        deviceId = intent.getStringExtra("deviceId")

        getCurrentDeviceAlertInfo()
    }

    /**
     * Listeners are attached before isChecked is assigned, so an assignment that changes a
     * switch's state fires its listener. A loaded 1 stays 1, while any other loaded value becomes
     * 2 only if the switch started checked.
     */
    private fun initEvent() {
        detailedInstructions?.setOnClickListener(this)
        detectTriggerDurationLayout?.setOnClickListener(this)
        alarmVideoDurationLayout?.setOnClickListener(this)

        stayAlertButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            selectStayOpenFlag = if (isChecked) 1 else 2
        }

        damageAlertButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            selectForceRemoveOpenFlag = if (isChecked) 1 else 2
        }

        stayAlertButton?.isChecked = selectStayOpenFlag == 1

        damageAlertButton?.isChecked = selectForceRemoveOpenFlag == 1

        // Any change forces motionOpenFlag true. Unchecking therefore leaves the filter row
        // visible and the motion switch untouched, because refenshHumanUI only drives that switch
        // when isChecked is true.
        filterHumanoidSwitch?.setOnCheckedChangeListener { _, isChecked ->
            motionOpenFlag = true
            humanOpenFlag = isChecked
            refenshHumanUI(isChecked)
        }
    }

    /**
     * When isChecked is true, motion and humanoid flags are loaded from the device. When it is
     * false, the flags just set by the motion switch are kept and only the row visibility is
     * reapplied. Rows hidden here are never made visible again by this method.
     */
    private fun initHumanoidAlarmUi(isChecked: Boolean) {

        // 请求人型告警
        doorbellManager?.getDoorbellParam(deviceId)?.let {
            if (isChecked) {
                motionOpenFlag = it.motionFlag == 1
                humanOpenFlag = it.humanFlag == 1
            }
            // A motionFlag of 0 hides the filter row, but refenshHumanUI right below shows it
            // again if either flag is true.
            if (it.motionFlag == 0) {
                filterHumanoidLayout?.setVisibility(View.GONE)
            }
            if (it.forceRemoveOpenFlag == 0) {
                dataBinding?.forcedDemolitionAlarmLayout?.setVisibility(View.GONE)
            }
            if (it.stayOpenFlag == 0) {
                stayAlertLayout?.setVisibility(View.GONE)
            }
        }

        refenshHumanUI(isChecked)
    }

    /**
     * Every view lookup used by initHumanoidAlarmUi must come before that call. The sensitivity
     * label can only be set after detectTriggerDurationStatus is found.
     */
    private fun initView() {

        motionSwitch = findViewById(R.id.motion_switch)
        closeMotionDetectGroup = findViewById(R.id.close_motion_detect_group)
        filterHumanoidLayout = findViewById(R.id.filter_humanoid_layout)
        filterHumanoidSwitch = findViewById(R.id.filter_humanoid_switch)
        stayAlertLayout = findViewById(R.id.stay_alert_layout)
        detailedInstructions = findViewById(R.id.detailed_instructions)
        detectTriggerDurationLayout = findViewById(R.id.detect_trigger_duration_layout)
        alarmVideoDurationLayout = findViewById(R.id.alarm_video_duration_layout)
        alarmVideoDurationStatusTv = findViewById(R.id.alarm_video_duration_status)
        damageAlertButton = findViewById(R.id.damage_alert_button)
        stayAlertButton = findViewById(R.id.stay_alert_button)

        // Runs before the motion switch listener is attached below, so the setChecked calls inside
        // it change the switch without running that listener.
        initHumanoidAlarmUi(true)

        detectTriggerDurationStatus = findViewById(R.id.detect_trigger_duration_status)
        refreshSensitivity(sensitivity)

        // Built here mainly for its side effect of filling the duration status label from
        // selectAlarmVideoTime.
        alarmVideoDurationList = getStringArrayList(R.array.alarm_video_duration)

        detectTriggerDurationList = getStringArrayList(R.array.detect_trigger_duration_layout)

        // Checking the switch shows the motion settings group and unchecking it hides the group.
        // Turning it off clears both flags, so the next save sends motion 0 and humanoid 0 if the
        // device had them on.
        motionSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                motionOpenFlag = true
                // Turning motion detection on takes the humanoid filter state from its switch.
                humanOpenFlag = filterHumanoidSwitch?.isChecked == true
                closeMotionDetectGroup?.setVisibility(View.VISIBLE)
            } else {
                motionOpenFlag = false
                humanOpenFlag = false
                closeMotionDetectGroup?.setVisibility(View.GONE)
            }
            StringBuilder().append("it = ").append(isChecked)
            // From the second change onward, the device flags re-hide rows whose device value is
            // 0, and refenshHumanUI(false) updates the filter row.
            if (isOneCheck) {
                initHumanoidAlarmUi(false)
            }
            isOneCheck = true
        }
    }

    /**
     * isChecked decides whether this method may drive the motion switch. Example: motionFlag 1 and
     * humanFlag 0 with isChecked true show the filter row and check the motion switch, but leave
     * the humanoid switch as it was.
     */
    private fun refenshHumanUI(isChecked: Boolean) {
        if (motionOpenFlag || humanOpenFlag) {
            filterHumanoidLayout?.setVisibility(View.VISIBLE)
            if (isChecked) {
                motionSwitch?.setChecked(true)
            }
            // The humanoid switch is only ever checked here, never unchecked.
            if (humanOpenFlag) {
                filterHumanoidSwitch?.setChecked(true)
            }
        } else {
            if (isChecked) {
                motionSwitch?.setChecked(false)
            }
            filterHumanoidLayout?.setVisibility(View.GONE)
        }
    }

    /**
     * Maps a sensitivity value to its label. 80 gives the "far" text, MIDDLE gives the middle
     * tips, and LOW or 0 gives the "near" text. Any other value clears the label.
     */
    private fun refreshSensitivity(sensitive: Int) {
        val tips = when (sensitive) {
            80 -> {
                getString(R.string.doorbell_sensitivity_setting_far)
            }
            Sensitivity.MIDDLE.intValue() -> {
                getString(R.string.alarm_sensitivity_level_middle_tips)
            }
            Sensitivity.LOW.intValue(), 0 -> {
                getString(R.string.doorbell_sensitivity_setting_near)
            }
            else -> {
                ""
            }
        }
        detectTriggerDurationStatus?.setText(tips)
    }

    /**
     * Each setter follows the same pattern: it resumes at once when the value is unchanged, and
     * otherwise suspends until the device callback arrives. An error code becomes an Exception
     * message that rightClick catches. The resumed number tags the step, and rightClick discards
     * it.
     */
    private suspend fun setAlarmActiveTime() = suspendCancellableCoroutine<Int> { continuation ->
        if (doorbellParam != null && doorbellParam?.activeTime == selectSeconds) {
            continuation.resume(0)
        } else {
            requestCount += 1
            doorbellManager?.setAlarmActiveTime(deviceId, selectSeconds, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    continuation.resumeWithException(Exception(errorCode.toString()))
                }

                override fun onSuccess() {
                    continuation.resume(0)
                }
            })
        }
    }

    /**
     * Unlike the other checks, a null cached duration is caught by the explicit null test.
     * Example: a cached 0 with 10 selected sends nothing, while 15 selected sends
     * setAlarmDuration(deviceId, 15).
     */
    private suspend fun setAlarmDuration() = suspendCancellableCoroutine<Int> { continuation ->
        var alarmDuration = doorbellParam?.alarmDuration
        if (alarmDuration == 0) {
            alarmDuration = 10
        }
        if (alarmDuration == null || alarmDuration != selectAlarmVideoTime) {
            requestCount += 1
            doorbellManager?.setAlarmDuration(deviceId, selectAlarmVideoTime,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(1)
                    }
                })
        } else {
            continuation.resume(1)
        }
    }

    /**
     * Sends selectAlarmTime when it differs from the cached interval or no snapshot exists. No
     * control shown here changes selectAlarmTime after loading.
     */
    private suspend fun setAlarmInterval() = suspendCancellableCoroutine<Int> { continuation ->
        if (doorbellParam != null && doorbellParam?.alarmInterval == selectAlarmTime) {
            continuation.resume(2)
        } else {
            requestCount += 1
            doorbellManager?.setAlarmInterval(deviceId, selectAlarmTime,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(2)
                    }
                })
        }
    }

    /**
     * Compares against a fresh param read. A missing param counts as motion off, so only
     * motionOpenFlag true then sends a request.
     */
    private suspend fun setAlarmPolicy() = suspendCancellableCoroutine<Int> { continuation ->

        if (motionOpenFlag != (doorbellManager?.getDoorbellParam(deviceId)?.let { it.motionFlag == 1 } == true)) {
            requestCount += 1
            doorbellManager?.setMotionOpenFlag(deviceId, if (motionOpenFlag) 1 else 0,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(5)
                    }
                })
        } else {
            continuation.resume(5)
        }
    }

    /**
     * Sends the stored 1 or 2 from the damage switch whenever it differs from the cached value.
     */
    private suspend fun setForceRemoveOpenFlag() = suspendCancellableCoroutine<Int> { continuation ->
        if (doorbellParam != null && doorbellParam?.forceRemoveOpenFlag == selectForceRemoveOpenFlag) {
            continuation.resume(3)
        } else {
            requestCount += 1
            doorbellManager?.setForceRemoveOpenFlag(
                deviceId,
                selectForceRemoveOpenFlag,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(3)
                    }
                })
        }

    }

    /**
     * Same fresh-read comparison as setAlarmPolicy: with no param, only humanOpenFlag true sends a
     * request. It runs after setAlarmPolicy in rightClick.
     */
    private suspend fun setHumanOpenFlag() = suspendCancellableCoroutine<Int> { continuation ->
        if (humanOpenFlag != (doorbellManager?.getDoorbellParam(deviceId)
                ?.let { it.humanFlag == 1 } == true)
        ) {
            requestCount += 1
            doorbellManager?.setHumanOpenFlag(deviceId, if (humanOpenFlag) 1 else 0,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(6)
                    }
                })
        } else {
            continuation.resume(6)
        }
    }

    /**
     * Sends the value returned by SensitivityActivity, or the loaded one, when it differs from the
     * snapshot or no snapshot exists.
     */
    private suspend fun setSensitivity() = suspendCancellableCoroutine<Int> { continuation ->
        if (doorbellParam == null || doorbellParam?.sensitive != sensitivity) {
            doorbellManager?.setSensitive(deviceId, sensitivity, object : IResultCallback {
                override fun onError(errorCode: Int) {
                    continuation.resumeWithException(Exception(errorCode.toString()))
                }

                override fun onSuccess() {
                    continuation.resume(7)
                }
            })
        } else {
            continuation.resume(7)
        }
    }

    /**
     * Sends the stored 1 or 2 from the stay switch whenever it differs from the cached value.
     */
    private suspend fun setStayOpenFlag() = suspendCancellableCoroutine<Int> { continuation ->
        if (doorbellParam != null && doorbellParam?.stayOpenFlag == selectStayOpenFlag) {
            continuation.resume(4)
        } else {
            requestCount += 1
            doorbellManager?.setStayOpenFlag(deviceId, selectStayOpenFlag,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        continuation.resumeWithException(Exception(errorCode.toString()))
                    }

                    override fun onSuccess() {
                        continuation.resume(4)
                    }
                })
        }

    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 4000 with non-null data is handled, whatever the result code. A
        // missing extra keeps the current sensitivity.
        if (requestCode == 4000 && data != null) {
            sensitivity = data.getIntExtra("intent_sensitivity_value", sensitivity)
            refreshSensitivity(sensitivity)
        }
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.detailed_instructions -> {
                startActivity(Intent(this, DetailsIntroducedActivity::class.java))
            }

            // The current value is passed under the same extra key that onActivityResult reads
            // back.
            R.id.detect_trigger_duration_layout -> {
                val intent = Intent(this, SensitivityActivity::class.java)
                intent.putExtra("intent_sensitivity_value", sensitivity)
                startActivityForResult(intent, 4000)
            }

            R.id.alarm_video_duration_layout -> {
                // Rebuilt so that the list marks the current selectAlarmVideoTime and the status
                // label is refreshed before the dialog opens.
                alarmVideoDurationList = getStringArrayList(R.array.alarm_video_duration)
                bottomDialog = BottomDialog(this, alarmVideoDurationList!!,
                    object : OnClickCallback<PublicLayoutBean> {
                        override fun onClick(obj: PublicLayoutBean) {
                            // A cancel item only dismisses the dialog. Other items map itemID 1 to
                            // 4 to 10, 15, 15 or 30 seconds, and any other id leaves the time
                            // unchanged but still updates the label.
                            if (!obj.isCancel) {
                                if (obj.itemID == 1) {
                                    selectAlarmVideoTime = 10
                                } else if (obj.itemID == 2) {
                                    selectAlarmVideoTime = 15
                                } else if (obj.itemID == 3) {
                                    selectAlarmVideoTime = 15
                                } else if (obj.itemID == 4) {
                                    selectAlarmVideoTime = 30
                                }
                                alarmVideoDurationStatusTv?.setText(obj.itemName)
                            }
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog?.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, and its root is handed to the base
        // setContentView.
        dataBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.alert_setting_activity, null, false
        )
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.setting_alarm_setting_label)
        setRightText(R.string.save_btn)
        setRightTextColor(R.color.navigation_check_color)
        dialogUtil = DialogUtil.getInstance()
        // initData fills the fields, initView reads them to build the UI, and initEvent attaches
        // listeners and syncs the switches. This order is needed because each step depends on the
        // one before it.
        initData()
        initView()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        alarmVideoDurationList?.clear()
        alarmIntervalList?.clear()
        detectTriggerDurationList?.clear()
    }

    /**
     * The setters run one after another on GlobalScope's default dispatcher. The first one that
     * throws skips the rest, but writes that already succeeded stay applied on the device.
     */
    override fun rightClick(sender: View?) {
        dialogUtil?.show(this)
        GlobalScope.launch {
            var isRequestSuccess = true
            try {
                setAlarmActiveTime() // 设置告警常亮时间
                setAlarmDuration() // 设置告警持续时间
                setAlarmInterval() // 设置告警间隔
                setForceRemoveOpenFlag()
                setStayOpenFlag()
                setAlarmPolicy()
                setHumanOpenFlag()
                setSensitivity()
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                isRequestSuccess = false
            }

            // Back on the main thread, the dialog is dismissed and a toast is shown. The screen
            // closes only on success, so after a failure the user can retry with the same choices.
            withContext(Dispatchers.Main) {
                dialogUtil?.dismiss()
                if (isRequestSuccess) {
                    showSuccessToast(R.string.warnning_save_successfully)
                    finish()
                } else showFaildToast(R.string.save_faild)

            }
        }
    }

}
