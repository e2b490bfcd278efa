/*
 * Shows and edits the PIR motion detection settings of one device. On create it reads deviceId
 * from the intent, builds a PirDetectHelper and, once the helper's loadData succeeds, attaches a
 * PIRDetectAdapter that reports user actions through pirAdapterListener. Each setting change calls
 * a helper setter with getCommandsCB, which rebuilds the list through PirDetectDataProcessor and
 * closes the progress dialog on success or failure. Results from child screens reach the activity
 * in one of two ways. The launcher callback acts on them at once by result code, while the other
 * launchers store the returned Intent in a field that onResume applies and then clears.
 */
package com.torrelia.care.viewer.setting.pir

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.buss.AiFencePointBean
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.callback.StartRequestCallback
import callback.DialogActionCallback
import logging.AppLogger
import com.torrelia.care.viewer.setting.detect.DetectItem

class PIRDetectActivity : BaseActivity() {
    /**
     * Stays empty until initView reads the "deviceId" extra, and also stays empty when that extra
     * is missing.
     */
    private var deviceId = ""
    private lateinit var detectRV: RecyclerView
    /**
     * Holds the loaded settings that the adapter, the list builder and every change read from, so
     * it must be built before any of them run.
     */
    private lateinit var detectHelper: PirDetectHelper
    /**
     * Assigned only in the loadData success callback, so code that touches it assumes the load has
     * succeeded.
     */
    private lateinit var detectAdapter: PIRDetectAdapter
    /**
     * This field and the two below hold pending child results that onResume applies once and then
     * sets back to null.
     */
    private var saveDetectAreaData: ArrayList<AiFencePointBean>? = null
    private var soundResultData: Intent? = null
    private var detectPeriodResultData: Intent? = null

    /**
     * Branches on the custom result code alone, not on RESULT_OK, so a child screen must finish
     * with one of these codes for its result to be applied.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        AppLogger.log("PIRDetectActivity", "resultCode:${result.resultCode}")
        when (result.resultCode) {
            // sound repeat count chosen
            9109 -> {
                if (result.data != null) {
                    val soundCount = result.data?.getIntExtra("task_count", 1) ?: 1
                    val endTime = result.data?.getStringExtra("endTime") ?: "86399"
                    val weekFlag = result.data?.getStringExtra("weekFlag") ?: "127"
                    AppLogger.log("PIRCustomPeriodListActivity", "soundCount:$soundCount,endTime:$endTime,weekFlag:$weekFlag")
                    // Sends nothing when the count did not change. For example, if the current
                    // count is 1 and the picker returns 1 or omits "task_count", this returns
                    // early.
                    if (detectHelper.getSoundAlarmCount() == soundCount) {
                        soundResultData = null
                        return@registerForActivityResult
                    }
                    progressDialogs()
                    // The fourth argument is true only when the current file name equals the
                    // localized default text label.
                    detectHelper.setSoundAlarm(
                        detectHelper.isSoundAlarmEnabled(), soundCount, detectHelper.getSoundFileName(), detectHelper.getSoundFileName() == HmBaseApplication.getInstance().getString(R.string.default_text), getCommandsCB()
                    )
                }
            }
            // alarm sound file chosen
            9110 -> {
                val soundFileName = result.data?.getStringExtra("soundFileName") ?: ""
                AppLogger.log("PIRCustomPeriodListActivity", "soundFileName:$soundFileName")
                // A missing extra gives an empty name, which is compared with the current file
                // name like any other value.
                if (detectHelper.getSoundFileName() == soundFileName) {
                    soundResultData = null
                    return@registerForActivityResult
                }
                progressDialogs()
                detectHelper.setSoundAlarm(
                    detectHelper.isSoundAlarmEnabled(), detectHelper.getSoundAlarmCount(), soundFileName,
                    soundFileName == HmBaseApplication.getInstance().getString(R.string.default_text), getCommandsCB()
                )
            }
            // detect periods edited
            9111 -> {
                // The !! and the cast require the child to return the "detectPeriods" extra, or
                // this line throws.
                val detectPeriods = result.data!!.getParcelableArrayListExtra<AlarmTimeDuration>("detectPeriods") as ArrayList<AlarmTimeDuration>
                // Kotlin != calls equals, which compares the lists element by element. Periods are
                // only updated in the helper and redrawn here, and no device command is sent.
                if (detectPeriods != detectHelper.getDetectPeriods()) {
                    detectHelper.setDetectPeriods(detectPeriods)
                    detectAdapter.setList(PirDetectDataProcessor.buildDetectItems(detectHelper))
                }
            }
            // detect area points edited
            8035 -> {
                val detectPointList = result.data!!.getParcelableArrayListExtra<AiFencePointBean>("detectPoints") as ArrayList<AiFencePointBean>
                AppLogger.log("PIRDetectActivity", "detectPointList:${detectPointList}")
                // Only stores the points in the helper, with no redraw and no device command.
                detectHelper.setDetectPoints(detectPointList)
            }
        }
    }

    private val saveDetectArea =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Applied only for RESULT_OK. A missing extra becomes an empty list, and onResume
                // still saves that list.
                saveDetectAreaData = result.data?.getParcelableArrayListExtra<AiFencePointBean>("detectPoints") ?: ArrayList()
            }
        }

    private val soundState = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null) {
            // Stored whenever data is present, whatever the result code. onResume applies it
            // later.
            soundResultData = result.data
        }
    }
    private val detectPeriodResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.data != null) {
            // Stored whenever data is present, whatever the result code. onResume applies it
            // later.
            detectPeriodResultData = result.data
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_no_save_detect)
        setTitleContent(R.string.alarm_motion_detect_label)
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves the id empty, and the helper is still built with it.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        detectRV = findViewById(R.id.detectRV)
        detectHelper = PirDetectHelper(deviceId)
        // The adapter is created only after this load succeeds. On error the list stays empty and
        // only a toast is shown.
        detectHelper.loadData(object : IResultCallback {
            override fun onSuccess() {
                detectAdapter = PIRDetectAdapter(detectHelper, pirAdapterListener)
                detectRV.layoutManager = LinearLayoutManager(this@PIRDetectActivity)
                detectRV.adapter = detectAdapter
            }

            override fun onError(errorCode: Int) {
                showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    private val pirAdapterListener = object : PIRDetectListener {
        override fun openDetectArea(viewId: Int) {
            val deviceOperationCallback: StartRequestCallback = object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    AppLogger.log("PIRDetectActivity", "lowPowerConsumption startRequest")
                }
            }
            // The wake-up request is started but not awaited, so the area screen opens right away.
            DeviceManager.getInstance().awakeAndWait(deviceId, deviceOperationCallback)
            val intent = Intent()
            intent.setClass(this@PIRDetectActivity, DetectAreaActivity::class.java)
            intent.putExtra("title", HmBaseApplication.getInstance().getString(R.string.detect_duration))
            intent.putExtra("deviceId", deviceId)
            intent.putExtra("iot_id", deviceId)
            // The points are put in an ArrayList because putParcelableArrayListExtra takes that
            // type.
            var detectDurations = ArrayList<AiFencePointBean>()
            detectDurations.addAll(detectHelper.getDetectPoints())
            intent.putParcelableArrayListExtra("model", detectDurations)
            // The edited points come back through the launcher's 8035 branch.
            launcher.launch(intent)
        }


        override fun openDetectDuration(viewId: Int) {
            val intent = Intent()
            intent.setClass(this@PIRDetectActivity, PIRDetectDurationActivity::class.java)
            intent.putExtra("title", HmBaseApplication.getInstance().getString(R.string.detect_duration))
            intent.putExtra("deviceId", deviceId)
            var detectDurations = ArrayList<AlarmTimeDuration>()
            detectDurations.addAll(detectHelper.getDetectPeriods())
            intent.putParcelableArrayListExtra("detectPeriods", detectDurations)
            // The edited periods come back through the launcher's 9111 branch.
            launcher.launch(intent)
        }

        override fun setDetectEnabled(isChecked: Boolean) {
            progressDialogs()
            detectHelper.setDetectEnabled(isChecked, getCommandsCB())
        }

        override fun setSensitivity(sensitivity: SensitivityFiveRange) {
            progressDialogs()
            detectHelper.setSensitivity(sensitivity, getCommandsCB())
        }

        override fun setDetectItemEnabled(type: Int, isChecked: Boolean) {
            progressDialogs()
            detectHelper.setDetectItemEnabled(type, isChecked, getCommandsCB())
        }

        override fun onPirSwitchChanged(isChecked: Boolean) {
            // Turning PIR on sends the command straight away. Turning it off first asks for
            // confirmation, and only onConfirm in DialogConfirmCallback sends it.
            if (isChecked){
                progressDialogs()
                detectHelper.setPirEnabled(isChecked, getCommandsCB())
            } else {
                DialogUtil.getInstance()
                    .createDialog(this@PIRDetectActivity, DialogConfirmCallback(this@PIRDetectActivity, isChecked))
                    .setCancelable(false)
                    .setContent(R.string.close_pir_detect_tips).setConfirmText(R.string.confirm_close)
                    .setConfirmTextColor(R.color.theme_color)
            }
        }

        override fun setSoundAlarmEnabled(isChecked: Boolean) {
            // Skips the command when the switch already matches the stored state.
            if (detectHelper.isSoundAlarmEnabled() == isChecked) {
                soundResultData = null
                return
            }
            progressDialogs()
            detectHelper.setSoundAlarm(
                isChecked, detectHelper.getSoundAlarmCount(), detectHelper.getSoundFileName(), detectHelper.getSoundFileName() == HmBaseApplication.getInstance().getString(R.string.default_text), getCommandsCB()
            )
        }

        override fun onItemClick(position: Int) {
            val detectItem: DetectItem = detectAdapter.getItem(position)
            var soundFileName = detectHelper.getSoundFileName()

            if (soundFileName.isEmpty()) {
                soundFileName = HmBaseApplication.getInstance().getString(R.string.default_text)
            }

            // The item's UI type chooses which PromptToneActivity mode to open, and both modes
            // return through launcher.
            when (detectItem.getUiType()) {
                // alarm sound item
                13 -> {
                    // Resolves the activity class by name at run time, so Class.forName throws
                    // ClassNotFoundException if that class is not in the app.
                    val promptToneIntent = Class.forName("com.torrelia.prompttone.PromptToneActivity")
                    val chooseTone = Intent(this@PIRDetectActivity, promptToneIntent)
                    chooseTone.putExtra("deviceID", deviceId)
                    // The current sound name is passed in, and the picked file comes back under
                    // "soundFileName" with code 9110.
                    chooseTone.putExtra("soundAlarmName", soundFileName)
                    chooseTone.putExtra("buss_type", 1)
                    chooseTone.putExtra("isNotSave", true)
                    launcher.launch(chooseTone)
                }
                // alarm sound repeat count item
                14 -> {
                    val promptToneIntent = Class.forName("com.torrelia.prompttone.PromptToneActivity")
                    val promptTone = Intent(this@PIRDetectActivity, promptToneIntent)
                    promptTone.putExtra("deviceID", deviceId)
                    promptTone.putExtra("selectCycle", "selectCycle")
                    // The current count is passed in, and the picked count comes back under
                    // "task_count" with code 9109.
                    promptTone.putExtra("task_count", detectHelper.getSoundAlarmCount())
                    promptTone.putExtra("buss_type", 1)
                    promptTone.putExtra("isNotSave", true)
                    launcher.launch(promptTone)
                }
            }
        }

        override fun setDetectDuration(duration: Int) {
            progressDialogs()
            detectHelper.setDetectDuration(duration, getCommandsCB())
        }
    }

    /**
     * Returns a fresh callback for each command. Both outcomes dismiss the dialog that the caller
     * opened with progressDialogs, and a success redraws the list from the helper's updated state.
     */
    private fun getCommandsCB(): IResultCallback {
        return object : IResultCallback {
            override fun onSuccess() {
                detectAdapter.setList(PirDetectDataProcessor.buildDetectItems(detectHelper))
                dismissDialog()
            }

            override fun onError(errorCode: Int) {
                showFaildToast(R.string.save_faild)
                dismissDialog()
            }
        }
    }

    /**
     * Applies pending results in a fixed order: area points, then sound, then periods. Each field
     * is cleared so the same result is not applied again on a later resume.
     */
    override fun onResume() {
        super.onResume()
        saveDetectAreaData?.let {
            progressDialogs()
            // Saves the points to the device, and getCommandsCB redraws the list once that
            // succeeds.
            detectHelper.saveDetectAreaPoints(it, getCommandsCB())
            saveDetectAreaData = null
        }
        soundResultData?.let { soundResultData ->
            val soundNewState = soundResultData.getBooleanExtra("soundAlarmSwitch", false)
            // A missing extra defaults the count to 1, the switch to false and the name to an
            // empty string.
            val soundAlarmCount = soundResultData.getIntExtra("soundAlarmCount", 1)
            val soundAlarmName = soundResultData.getStringExtra("soundFileName") ?: ""
            // When all three values match, nothing is sent. Because let is inline, the return
            // leaves onResume itself, so a pending period result is not applied until the next
            // onResume.
            if (detectHelper.isSoundAlarmEnabled() == soundNewState && detectHelper.getSoundAlarmCount() == soundAlarmCount && detectHelper.getSoundFileName()==soundAlarmName){
                this.soundResultData = null
                return
            }
            progressDialogs()
            detectHelper.setSoundAlarm(
                soundNewState, soundAlarmCount, soundAlarmName, soundAlarmName == HmBaseApplication.getInstance().getString(R.string.default_text), getCommandsCB()
            )
            // Cleared right after the command is sent, before its callback runs.
            this@PIRDetectActivity.soundResultData = null
        }

        detectPeriodResultData?.let {
            // Both !! require the stored Intent to carry "detectPeriods", or this line throws.
            val detectPeriods = detectPeriodResultData!!.getParcelableArrayListExtra<AlarmTimeDuration>("detectPeriods")!!
            // As in the launcher branch, changed periods are only set in the helper and redrawn,
            // and no device command is sent.
            if (detectPeriods != detectHelper.getDetectPeriods()){
                detectHelper.setDetectPeriods(detectPeriods)
                detectAdapter.setList(PirDetectDataProcessor.buildDetectItems(detectHelper))
            }
            detectPeriodResultData = null
        }

    }

    /**
     * Carries the activity and the requested PIR state into the confirmation dialog. Confirm shows
     * progress and sends setPirEnabled through getCommandsCB, and cancel sends nothing.
     */
    private class DialogConfirmCallback(
        private val activity: PIRDetectActivity,
        private val isChecked: Boolean
    ) : DialogActionCallback {
        override fun onConfirm() {
            activity.progressDialogs()
            activity.detectHelper.setPirEnabled(isChecked, activity.getCommandsCB())
        }

        override fun onCancel() {
        }

    }
}
