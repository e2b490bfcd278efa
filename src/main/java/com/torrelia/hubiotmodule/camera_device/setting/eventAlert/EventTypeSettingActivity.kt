/*
 * Shows and saves the alarm policy of one event type for one device. The screen reads the device
 * id and event id from its intent, loads the stored policy through MotionAlarmManager, and fills
 * rows for time period, buzzer tone, loop count, fence area, detection types, sensitivity, stay
 * time, gesture image and timing reminders. Which rows show depends on the event id and on the
 * master switch switch3. Child screens return edits through onActivityResult, which writes them
 * into policyEventBean or local fields, and rightClick sends them. After a trip to the purchase
 * page, onStart and whetherSynchronizeConfig poll until the policy appears before the screen is
 * wired.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventIdBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.config.ResourceBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.google.gson.reflect.TypeToken
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.RequestCallBack
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AreaSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastContentSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastTaskActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.DetectionTypeActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity
import com.torrelia.hubiotmodule.databinding.ActivityEventTypeSettingBinding
import com.torrelia.prompttone.PromptToneActivity
import api.endpoints.WebUrls
import w8.WeekFormatter

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger

/**
 * Registered as the click listener for several rows, so those taps land in onClick, which
 * dispatches them by view id.
 */
class EventTypeSettingActivity : BasicActivity() {
    /**
     * Device whose policy is edited, read from the "deviceId" extra; it may be null, and then
     * savePolicyEvent saves nothing.
     */
    private var deviceId: String? = null
    /**
     * Event type being edited, from the "eventID" extra (-1 when absent); it picks the title, the
     * policy bean and the rows that are shown.
     */
    private var eventId: Int = 0
    /**
     * Policy taken from MotionAlarmManager; child screen results are written into it, and it is
     * passed to updatePolicyEvent on save. While it is null the time and fence rows stay hidden.
     */
    private var policyEventBean: PolicyEventBean? = null
    private var deviceStrategyManager: MotionAlarmManager? = null
    /**
     * Lets only the first checked change of the timing reminder switch refresh the rows; after
     * that the rows are refreshed by timePolicySaveSuccess.
     */
    private var isFirstSwitch = false
    private var dataBinding: ActivityEventTypeSettingBinding? = null
    private var viewModel: EventAlertViewModel? = null
    /**
     * Full tone file name with its extension, passed to BroadcastContentSettingActivity; the label
     * shows it with .mp3 or .wav removed.
     */
    private var soundName = ""
    private var loopCnt: Int = 1
    /**
     * Set when the policy has a buzzer output; it gates settingToneUIShow and the write-back of
     * buzzer parameters on save.
     */
    private var isSupportBuzzer: Boolean = false
    /**
     * Buzzer parameters parsed from the policy output; the buzzer switch, tone and loop count
     * edits change this object, and savePolicyEvent serialises it back.
     */
    private var buzzerOutputParam: BuzzerOutputParam? = null
    /**
     * Stay time in seconds, shown with an "s" suffix and sent by setStayParam.
     */
    private var stayTime = 0
    /**
     * Dialog opened by faceSwitchStatusPrompt; it is kept so that a second call while it is
     * showing returns early.
     */
    private var dialogUtil: LoadingDialog? = null
    /**
     * Set when the bird purchase page is opened. It makes onStart and whetherSynchronizeConfig
     * wait for the policy to appear, and it is cleared once they stop waiting.
     */
    private var isGotoBirdCloud = false
    /**
     * True unless the camera reports RingtoneSetAbilityEnum.NOT_SUPPORT. The tone group needs it
     * to show, and when cloud tones are unsupported it hides the buzzer row.
     */
    private var ringToneSetAbility: Boolean = false
    /**
     * Chooses the tone picker in onClick and enables the buzzer write-back on save. When it is
     * false, onStart reloads the tone name and loop count from the manager.
     */
    private var supportPromptToneToCloud: Boolean = false

    /**
     * Subscription of a running timing policy save; onDestroy disposes it if it has not finished.
     */
    private var saveTimingRemindDisposable: Disposable? = null
    /**
     * Timing reminder policies returned by BroadcastTaskActivity; saveTimingRemindPolicy sends
     * every entry.
     */
    private var timingRemindPolicyList = ArrayList<TimePolicyBean>()

    /**
     * The order of steps matters. The binding must exist before initData writes labels through it,
     * initData must set eventId before the title is chosen, and the manager set up in initData is
     * read by whetherSynchronizeConfig.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_type_setting, null, false)
        dataBinding?.activity = this
        viewModel = ViewModelProvider(this).get("EventPolicy", EventAlertViewModel::class.java)
        deviceId = intent.getStringExtra("deviceId")
        // Loads the view model's event list; the view model later resolves event names and records
        // the open flag on save.
        viewModel?.loadAlertEvents(false, deviceId)
        setContentView(false, dataBinding!!.root)
        initData()
        setTitleContent(viewModel!!.getEventNameRes(eventId))
        // The timing reminder screen has no save button, because a tap on its switch saves
        // directly.
        if (eventId != EventTypeID.TIMING_REMINDER_SETTING) {
            setRightText(R.string.save_btn)
        }
        whetherSynchronizeConfig()
    }

    /**
     * 若曾去购买云服务且策略尚未同步，则延时重新查询；否则初始化界面
     */
    private fun whetherSynchronizeConfig() {
        // Event id 200004 has no bean of its own here, so it reads the EventTypeID.FACE policy
        // instead.
        policyEventBean = if (eventId == 200004) {
            deviceStrategyManager?.getEventBean(EventTypeID.FACE)
        } else {
            deviceStrategyManager?.getEventBean(eventId)
        }
        // Retries every 1000 ms, but only while a package is in range, no policy is loaded yet,
        // and the user went to the purchase page. For example, if the user returns before the
        // policy syncs, polling continues until getEventBean returns it.
        if (ChargeManager.getInstance().hasPackageInRange20(deviceId) && policyEventBean == null && isGotoBirdCloud) {
            handler.postDelayed({
                whetherSynchronizeConfig()
            }, 1000)
        } else {
            // Once the wait ends, listeners are wired before initView sets the switch, so a change
            // made there reaches the checked listener and shows the rows.
            isGotoBirdCloud = false
            dismissDialog()
            initEvent()
            initView()
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Read before setEventNameAndPronpt so that the labels match the event.
        eventId = intent.getIntExtra("eventID", -1)
        setEventNameAndPronpt(eventId)
        deviceStrategyManager = MotionAlarmManager.getInstance()
        deviceStrategyManager?.loadDevice(deviceId)
        ringToneSetAbility = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.ringToneSetAbility != RingtoneSetAbilityEnum.NOT_SUPPORT
        supportPromptToneToCloud = DeviceManager.getInstance().isSdkVersionAtLeast(deviceId)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // On a compound button, setting isChecked to its current value does not call the listener,
        // so a policy whose open flag is false does not run eventTypeSwitchSelect here.
        dataBinding?.apply {
            policyEventBean?.let {
                switch3.isChecked = it.isOpenFlag()
            }
            // For the timing reminder, the device's timer buzzer flag overrides the policy flag.
            if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                val aiInfoBean = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
                switch3.isChecked = aiInfoBean.isTimerbuzzer
            }
        }
        // Called here as well, because the time row needs rendering even when the switch did not
        // change.
        renderTimePeriod()
    }

    /**
     * Turns the switch off first, then offers the bird service purchase. Confirming opens the
     * purchase page, which sets isGotoBirdCloud so the screen waits for the policy on return.
     */
    private fun birdSwitchStatusPrompt(binding: ActivityEventTypeSettingBinding) {
        binding.switch3.isChecked = false
        val dialog = LoadingDialog.getInstance()
        dialog.show(this, object : DialogUtilCallBack {
            override fun onConfirm() {
                dialog.dismiss()
                startBirdCloudActivity()
            }

            override fun onCancel() {
                dialog.dismiss()
            }
        })
        dialog.setTitle(getString(R.string.alert_title))
        dialog.setMessage(getString(R.string.bird_service_pay_prompt))
        dialog.setCancelText(getString(R.string.cancel_btn))
        dialog.setCancelColor(R.color.color_666666)
        dialog.setConfirmText(getString(R.string.setting_to_sub))
        dialog.setConfirmColor(R.color.theme_color)
    }

    /**
     * Off hides every settings row listed here (row12 is left alone). On lets each init method
     * decide its own row for the current event.
     */
    private fun eventTypeSwitchSelect(isSwitch: Boolean) {
        dataBinding?.run {
            if (!isSwitch) {
                row14.visibility = View.GONE; row4.visibility = View.GONE //布防时间段和声音提示
                row1.visibility = View.GONE; row5.visibility = View.GONE
                row8.visibility = View.GONE; row10.visibility = View.GONE
                row11.visibility = View.GONE; row6.visibility = View.GONE
                row2.visibility = View.GONE; row13.visibility = View.GONE
                row3.visibility = View.GONE; row9.visibility = View.GONE //周期提醒和手势呼叫
                icon9Iv.visibility = View.GONE //手势示意图
            } else {
                // initBuzzerUI sets isSupportBuzzer before settingToneUIShow reads it on the next
                // line.
                initBuzzerUI()
                settingToneUIShow()
                renderTimePeriod()
                initFaceManager()
                initFenceView()
                initAlarmLamp()
                initAreaDetectionView()
                initStayReminder()
                initPeriodicReminder()
                initGestureCall()
            }
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // Listeners are set each time this runs and replace the earlier ones.
        dataBinding?.also {
            // For the timing reminder, a tap on the switch saves at once through rightClick, since
            // that screen has no save button.
            it.switch3.setOnClickListener { _ ->
                if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                    rightClick(null)
                }
            }
            // For the timing reminder, only the first change refreshes the rows. Later changes are
            // reflected after a successful save, in timePolicySaveSuccess.
            it.switch3.setOnCheckedChangeListener { _, isChecked ->
                if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                    if (!isFirstSwitch) {
                        eventTypeSwitchSelect(isChecked)
                        isFirstSwitch = true
                    }
                    return@setOnCheckedChangeListener
                }
                eventTypeSwitchSelect(isChecked)
            }
        }
        if (eventId == 200004) {
            dataBinding?.row8?.visibility = View.VISIBLE
        }
        // Starts the people count request when the event is flow statistics.
        initFlowStatistics()
        dataBinding?.row1?.setOnClickListener(this)
        dataBinding?.row5?.setOnClickListener(this)
        // Buzzer on/off is written straight into buzzerOutputParam, then the tone group is
        // re-evaluated.
        dataBinding?.switch1?.setOnCheckedChangeListener { _, isChecked ->
            buzzerOutputParam?.ctrlType = isChecked
            settingToneUIShow()
        }
    }

    /**
     * 设置声音提示ui和蜂鸣器提示ui显示
     */
    private fun settingToneUIShow() {
        // Without buzzer support nothing changes here, and row4 stays as initBuzzerUI left it.
        if (isSupportBuzzer) {
            dataBinding?.row4?.visibility = if (dataBinding?.switch3?.isChecked == true) View.VISIBLE else View.GONE
            // The tone picker group needs both the ring tone ability and the buzzer switch turned
            // on.
            if (ringToneSetAbility && dataBinding?.switch1?.isChecked == true) {
                dataBinding?.group1?.visibility = View.VISIBLE
            } else {
                dataBinding?.group1?.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化灯板
     */
    private fun initAlarmLamp() {
    }

    private fun refreshUI() {
    }

    /**
     * 初始化蜂鸣器
     */
    private fun initBuzzerUI() {
        // Hides the buzzer row in two cases: cloud tones are unsupported while ring tone setting
        // is supported, or the event is flow statistics, gesture call or 200004. Because && binds
        // before ||, the event checks apply on their own.
        if (!supportPromptToneToCloud && ringToneSetAbility || eventId == EventTypeID.FLOW_STATISTICS || eventId == EventTypeID.SIGNLANGUAGE_OK || eventId == 200004) {
            dataBinding?.row4?.visibility = View.GONE
            return
        }
        // Scans the outputs for the buzzer type; if there are several buzzer outputs, each
        // overwrites buzzerOutputParam and the last one wins.
        policyEventBean?.let {
            it.outputList?.forEach { outputBean ->
                if (AIIoTTypeEnum.BUZZER.intValue() == outputBean.ioTType) {
                    isSupportBuzzer = true
                    dataBinding?.row4?.visibility = if (dataBinding?.switch3?.isChecked == true) View.VISIBLE else View.GONE
                    settingToneUIShow()
                    // Reads the output's param as a BuzzerOutputParam; savePolicyEvent writes the
                    // edited object back as JSON to the same output.
                    buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam::class.java)
                    buzzerOutputParam?.also { buzzerOutputParam ->
                        dataBinding?.switch1?.isChecked = buzzerOutputParam.ctrlType
                        dataBinding?.label5Tv?.text = buzzerOutputParam.loopCnt.toString()
                        // An empty name shows the default text, and "alarm.mp3" shows "alarm". The
                        // cut is made at the first dot, so "a.b.wav" shows "a".
                        var soundName = if (TextUtils.isEmpty(buzzerOutputParam.soundName)) {
                            getString(R.string.default_text)
                        } else {
                            buzzerOutputParam.soundName
                        }
                        if (soundName?.endsWith(".mp3") == true) {
                            soundName = soundName.substring(0, soundName.indexOf("."))
                        } else if (soundName?.endsWith(".wav") == true) {
                            soundName = soundName.substring(0, soundName.indexOf("."))
                        }
                        dataBinding?.title1Tv?.text = soundName
                        // Keeps the full stored name rather than the trimmed label, so the
                        // broadcast content screen receives the file name.
                        this.soundName = buzzerOutputParam.soundName
                    }
                }
            }
        }
        // No buzzer output was found, so the row stays hidden.
        if (!isSupportBuzzer) {
            dataBinding?.row4?.visibility = View.GONE
        }
    }

    /**
     * Only fence in and fence out events show the detection type row, whose text lists the enabled
     * triggers from the policy.
     */
    private fun initAreaDetectionView() {
        when (eventId) {
            EventTypeID.MOTION_EVENT_FENCE_IN, EventTypeID.MOTION_EVENT_FENCE_OUT -> {
                dataBinding?.row2?.visibility = View.VISIBLE
                dataBinding?.row2?.setOnClickListener(this)
                policyEventBean?.let {
                    val detectionText = viewModel?.getEnabledEventNames(eventId, it.triggerList)
                    dataBinding?.title3Tv?.text = detectionText
                }
            }
        }
    }

    /**
     * 设置周期提醒显示并监听点击
     */
    private fun initPeriodicReminder() {
        if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
            dataBinding?.row3?.visibility = View.VISIBLE
            dataBinding?.row3?.setOnClickListener(this)
        } else {
            dataBinding?.row3?.visibility = View.GONE
        }
    }

    private fun initStayReminder() {
        // Rereads the stay time from the device AI info each time the rows are shown, which
        // overwrites any unsaved value picked earlier.
        if (eventId == EventTypeID.STAY_REMINDER) {
            dataBinding?.row13?.visibility = View.VISIBLE
            val aiInfoBean =
                    ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
            stayTime = aiInfoBean.getStayTime()
            val time = aiInfoBean.getStayTime().toString() + "s"
            dataBinding?.label13Tv?.text = time
            dataBinding?.row13?.setOnClickListener(this)
        }
    }

    /**
     * Counts people for today, from 00:00:00 to 23:59:59 of DateUtils.getCurrentDate(); either
     * callback closes the dialog.
     */
    private fun initFlowStatistics() {
        if (eventId == EventTypeID.FLOW_STATISTICS) {
            progressDialogs()
            dataBinding?.row12?.visibility = View.VISIBLE
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getHumanCount(DateUtils.getCurrentDate() + " 00:00:00", DateUtils.getCurrentDate() + " 23:59:59", object : IGetHumanCountCallback {
                override fun onError(code: Int) {
                    KdToast.showToast(R.string.get_number_failed)
                    dismissDialog()
                }

                override fun onSuccess(count: Int) {
                    dataBinding?.value14Tv?.text = count.toString()
                    dismissDialog()
                }
            })
        }
    }

    /**
     * Requests the resources for this single event id and loads each URL into the same image view,
     * so with several resources a later load replaces the earlier ones.
     */
    private fun initGestureCall() {
        if (EventTypeID.SIGNLANGUAGE_OK == eventId) {
            dataBinding?.row9?.visibility = View.VISIBLE
            dataBinding?.icon9Iv?.visibility = View.VISIBLE
            val eventIdBeanList = ArrayList<EventIdBean>()
            val eventIdBean = EventIdBean()
            eventIdBean.eventId = eventId
            eventIdBeanList.add(eventIdBean)
            progressDialogs()
            ZJViewerSdk.getInstance().userInstance.getResourceByEventID(eventIdBeanList, object : IGetResourceCallback {
                override fun onSuccess(resourceList: List<ResourceBean>) {
                    resourceList.forEach {
                        dataBinding?.icon9Iv?.let { icon9Iv ->
                            Glide.with(BaseApplication.getInstance())
                                    .load(it.resourceUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(icon9Iv)
                        }
                    }
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                }
            })
        } else {
            dataBinding?.row9?.visibility = View.GONE
            dataBinding?.icon9Iv?.visibility = View.GONE
        }
    }

    /**
     * 设置布防时间段和日期显示
     */
    private fun renderTimePeriod() {
        // Gesture call never shows a time period.
        if (eventId != EventTypeID.SIGNLANGUAGE_OK) {
            policyEventBean?.also {
                // The row follows the master switch. An all-zero policy keeps the row but leaves
                // its label untouched.
                dataBinding?.row14?.visibility = if (dataBinding?.switch3?.isChecked == true) View.VISIBLE else View.GONE
                if (it.startTime == 0 && it.endTime == 0 && it.weekFlag == 0) {
                    return@also
                }
                // Times are seconds from midnight. startTime 30600 gives 30600/60/60 = 8 and
                // 30600/60%60 = 30, shown as "08:30"; endTime 86399 gives 23 and 59, shown as
                // "23:59".
                val startHour: Int = it.startTime / 60 / 60
                val startMinute: Int = it.startTime / 60 % 60
                val endHour: Int = it.endTime / 60 / 60
                val endMinute: Int = it.endTime / 60 % 60
                // The week text comes from WeekFormatter and goes on a second line, below the
                // period.
                val weekFormat: String = WeekFormatter.format(it.weekFlag)
                dataBinding?.label14Tv?.text =
                        (if (startHour < 10) "0$startHour" else startHour).toString() + ":" +
                                (if (startMinute < 10) "0$startMinute" else startMinute) + "-" +
                                (if (endHour < 10) "0$endHour" else endHour) + ":" +
                                (if (endMinute < 10) "0$endMinute" else endMinute) + "\n" +
                                weekFormat
            }
            // Without a policy there is no period row.
            if (policyEventBean == null) {
                dataBinding?.row14?.visibility = View.GONE
            }
        } else {
            dataBinding?.row14?.visibility = View.GONE
        }
    }

    /**
     * 200004 shows only the face management row. FACE shows the sensitivity row with the manager's
     * current sensitivity text.
     */
    private fun initFaceManager() {
        if (eventId == 200004) {
            dataBinding?.row8?.visibility = View.VISIBLE
        } else if (eventId == EventTypeID.FACE) {
            dataBinding?.row11?.visibility = View.VISIBLE
            dataBinding?.label11Tv?.text = deviceStrategyManager?.let { deviceStrategyManager ->
                deviceStrategyManager.getSensitivityTips(deviceStrategyManager.getFaceSensitivity())
            }
        }
    }

    /**
     * The fence row needs fence ability from the device and a loaded policy; gesture call and
     * 200004 never show it. Any fence entry means partial area, and none means whole area.
     */
    private fun initFenceView() {
        val aiInfoBean =
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId)
        if (aiInfoBean.isFenceAbility && policyEventBean != null) {
            if (eventId == EventTypeID.SIGNLANGUAGE_OK || eventId == 200004) {
                return
            }
            dataBinding?.row10?.visibility = View.VISIBLE
            val fenceInfoList = policyEventBean?.fenceList
            val size = fenceInfoList?.size ?: 0
            if (size > 0) {
                dataBinding?.label10Tv?.text = BaseApplication.getInstance().getString(R.string.detection_part_area)
            } else {
                dataBinding?.label10Tv?.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
            }
        }
    }

    /**
     * Writes the event name and hint into the binding, so it must run after the binding is
     * inflated; ids not listed leave the layout text as it is.
     */
    private fun setEventNameAndPronpt(eventId: Int) {
        when (eventId) {
            EventTypeID.TIMING_REMINDER_SETTING -> {
                dataBinding?.label7Tv?.text = getString(R.string.periodic_reminder)
                dataBinding?.label4Tv?.text = getString(R.string.set_timing_decribe)
            }

            EventTypeID.BIRD_RECOGNITION -> {
                dataBinding?.label7Tv?.text = getString(R.string.bird_recognition)
                dataBinding?.label4Tv?.text = getString(R.string.bird_recognition_tips)
                dataBinding?.title2Tv?.text = getString(R.string.repelling_birds)
            }

            EventTypeID.SQUIRREL_DETECTION -> {
                dataBinding?.label7Tv?.text = getString(R.string.squirrel_detection)
                dataBinding?.label4Tv?.text = getString(R.string.squirrel_detection_tips)
                dataBinding?.title2Tv?.text = getString(R.string.squirrel_away)
            }

            200004 -> {
                dataBinding?.label7Tv?.text = getString(R.string.face_recognition)
                dataBinding?.label4Tv?.text = getString(R.string.face_recognition_tips)
            }

            EventTypeID.MOTION_EVENT_FENCE_IN -> {
                dataBinding?.label7Tv?.text = getString(R.string.area_intrusion_warning)
                dataBinding?.label4Tv?.text = getString(R.string.event_fence_in_tips)
            }

            EventTypeID.MOTION_EVENT_FENCE_OUT -> {
                dataBinding?.label7Tv?.text = getString(R.string.zone_exit_prompt)
                dataBinding?.label4Tv?.text = getString(R.string.in_alert_decribe)
            }

            // Face detection has no hint, so its hint label is hidden.
            EventTypeID.FACE_DETECTION -> {
                dataBinding?.label7Tv?.text = getString(R.string.face_detection)
                dataBinding?.label4Tv?.visibility = View.GONE
            }

            EventTypeID.FLOW_STATISTICS -> {
                dataBinding?.label7Tv?.text = getString(R.string.flow_statistics)
                dataBinding?.label4Tv?.text = getString(R.string.people_area_decribe)
            }

            EventTypeID.STAY_REMINDER -> {
                dataBinding?.label7Tv?.text = getString(R.string.stay_reminder)
                dataBinding?.label4Tv?.text = getString(R.string.stays_longer_alert_decribe)
            }

            EventTypeID.SIGNLANGUAGE_OK -> {
                dataBinding?.label7Tv?.text = getString(R.string.gesture_call)
                dataBinding?.label4Tv?.text = getString(R.string.gesture_call_tips)
            }
        }
    }

    /**
     * Region of the first fence, or -1 when there is none; it is sent to AreaSettingActivity as
     * "iot_id".
     */
    fun getRegionId(): Int {
        return policyEventBean?.fenceList?.firstOrNull()?.regionId ?: -1
    }

    /**
     * Most branches match on the result code alone, so they run whatever request started the
     * child. The tone pickers, for example, are started with request code 0, so only
     * result-code-only branches can match their results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Time select result: copies the start, end, span and week values into the policy and
        // re-renders. Missing data or a missing model ends handling.
        if (resultCode == SettingTimeSelectActivity.getSelectTimeResult()) {
            if (data == null) return
            val getTimePeriodParam = data.getParcelableExtra<NoticeTimeModel>("push_time_param") ?: return
            policyEventBean?.startTime = getTimePeriodParam.startTime
            policyEventBean?.endTime = getTimePeriodParam.endTime
            policyEventBean?.spanFlag = getTimePeriodParam.spanFlag
            policyEventBean?.weekFlag = getTimePeriodParam.weekFlag
            renderTimePeriod()
            return
        }
        // Alarm time picker result (request 8008). Absent extras default to 0 and 86399, which
        // render as 00:00-23:59, with no day crossing.
        if (requestCode == 8008 && resultCode == 1001) {
            val startTime = data!!.getIntExtra("startTime", 0)
            val endTime = data.getIntExtra("endTime", 86399)
            val isCrossDay = data.getBooleanExtra("isCrossDay", false)
            val weekFlag = data.getIntExtra("weekFlag", 127)
            policyEventBean?.startTime = startTime
            policyEventBean?.endTime = endTime
            policyEventBean?.spanFlag = isCrossDay
            policyEventBean?.weekFlag = weekFlag
            renderTimePeriod()
            return
        }
        // Area result: action 1 or 3 replaces the fences with one entry for the returned region,
        // and other actions clear them. A region id of 0 or less clears them again and shows whole
        // area. For example, action 1 with region 5 keeps one fence for region 5.
        if (requestCode == 8035 && resultCode == 1010) {
            val areaJSON = data?.getStringExtra("model") ?: ""
            JsonSerializer.fromJson<List<FenceInfoBean>>(areaJSON, object : TypeToken<List<FenceInfoBean>>() {}.type)
            val regionId = data?.getIntExtra("iot_id", -1) ?: -1 //返回的分区id
            val action = data?.getIntExtra("detection_action", -1) ?: -1
            if (action == 1 || action == 3) {
                policyEventBean?.fenceList?.clear()
                policyEventBean?.fenceList?.add(FenceInfoBean().apply {
                    this.regionId = regionId
                })
            } else {
                policyEventBean?.fenceList?.clear()
            }
            if (regionId > 0) {
                dataBinding?.label10Tv?.text = BaseApplication.getInstance().getString(R.string.detection_part_area)
            } else {
                policyEventBean?.fenceList?.clear()
                dataBinding?.label10Tv?.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
            }
        } else if (1000 == resultCode) { //人脸侦测灵敏度
            data?.getIntExtra("sensitivity", Sensitivity.LOW.intValue())?.also { sensitivity ->
                deviceStrategyManager?.setFaceSensitivity(Sensitivity.valueOfInt(sensitivity))
                dataBinding?.label11Tv?.text = deviceStrategyManager?.let { deviceStrategyManager ->
                    deviceStrategyManager.getSensitivityTips(deviceStrategyManager.getFaceSensitivity())
                }
            }
        } else if (1038 == resultCode) { //多检测类型
            val array = data?.getParcelableArrayExtra("intent_event_list")
            val list = ArrayList<TriggerInfoBean>()
            array?.forEach {
                list.add(it as TriggerInfoBean)
            }
            policyEventBean?.triggerList?.clear()
            policyEventBean?.triggerList?.addAll(list)
            val detectionText = viewModel?.getEnabledEventNames(eventId, list)
            dataBinding?.title3Tv?.text = detectionText
        } else if (resultCode == 1111) { //广播类型
            val id = data?.getStringExtra("zone_name")
            var zoneName: String? = if (TextUtils.isEmpty(id)) {
                getString(R.string.default_text)
            } else id
            if (!TextUtils.isEmpty(zoneName) && (zoneName!!.endsWith(".wav") || zoneName.endsWith(".mp3"))) {
                val index = zoneName.indexOf('.')
                zoneName = zoneName.substring(0, index)
            }
            buzzerOutputParam?.soundName = id ?: ""
            soundName = id ?: ""
            dataBinding?.title1Tv?.text = zoneName
        } else if (resultCode == 1110) { //周期次数
            val loopCount = data?.getIntExtra("task_count", -1)
            buzzerOutputParam?.setLoopCnt((loopCount ?: 1).toString())
            dataBinding?.label5Tv?.text = (buzzerOutputParam?.loopCnt ?: 1).toString()
        } else if (requestCode == 1039 && resultCode == 1039) {
            data?.apply {
                val dataList: ArrayList<TimePolicyBean>? = extras!!.getParcelableArrayList("timingRemindPolicy")
                if (dataList != null) {
                    timingRemindPolicyList.addAll(dataList)
                }
            }
        }
    }

    /**
     * Each branch opens a child screen, and the ones started for a result feed onActivityResult.
     * Screens found by Class.forName throw ClassNotFoundException if the name cannot be loaded.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.time_period_layout -> {
                // Does nothing until a policy is loaded; the picker receives the current period
                // and cross-day flag.
                policyEventBean?.also { policy ->
                    val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity"))
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("startTime", policy.startTime)
                    intent.putExtra("endTime", policy.endTime)
                    intent.putExtra("weekFlag", if (policy.weekFlag == 0) 127 else policy.weekFlag)
                    intent.putExtra("isCrossDay", policy.spanFlag)
                    intent.putExtra("CrossDayMode", true)
                    startActivityForResult(intent, 8008)
                }
            }

            R.id.alarm_prompt_layout -> {
                // Cloud-capable devices get the broadcast content screen along with the stored
                // file name; other devices get PromptToneActivity. Both are started with request
                // code 0.
                if (supportPromptToneToCloud) {
                    val intent = Intent(this, BroadcastContentSettingActivity::class.java)
                    intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
                    intent.putExtra("eventID", eventId)
                    intent.putExtra("zone_name", soundName)
                    startActivityForResult(intent, 0)
                } else {
                    val intent = Intent(this, PromptToneActivity::class.java)
                    intent.putExtra("deviceID", deviceId)
                    startActivityForResult(intent, 0)
                }
            }

            // Passes the current loop count, or 1 when there are no buzzer parameters.
            R.id.cycle_number_layout -> {
                val intent = Intent(this, PromptToneActivity::class.java)
                intent.putExtra("deviceID", deviceId)
                intent.putExtra("selectCycle", "selectCycle")
                intent.putExtra("eventID", eventId)
                intent.putExtra("task_count", buzzerOutputParam?.loopCnt ?: 1)
                intent.putExtra("isNotSave", true)
                startActivityForResult(intent, 1110)
            }

            R.id.face_manage_layout -> {
                val intent = Intent(this, Class.forName("com.torrelia.face_manage.FaceManagerActivity"))
                intent.putExtra("deviceId", eventId)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }

            R.id.regional_division_layout -> {
                val intent = Intent(this, AreaSettingActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("eventID", eventId)
                intent.putExtra("iot_id", getRegionId())
                startActivityForResult(intent, 8035)
            }

            R.id.sensitivity_layout -> {
                val intent = Intent(this, Class.forName("com.torrelia.care.viewer.setting.SensitivitySettingActivity"))
                intent.putExtra("deviceId", deviceId)
                // deviceStrategyManager is used without a null check; it is assigned in initData
                // during onCreate.
                intent.putExtra("sensitivity", deviceStrategyManager!!.getFaceSensitivity().intValue())
                startActivityForResult(intent, 1002)
            }

            R.id.area_intrusion_layout -> {
                val intent = Intent(this, DetectionTypeActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                // The current triggers are sent only when the list is not empty.
                policyEventBean?.triggerList?.let { list ->
                    if (list.isNotEmpty()) {
                        intent.putExtra("intent_event_list", list.toTypedArray())
                    }
                }
                startActivityForResult(intent, 1038)
            }

            R.id.stay_reminder_layout -> {
                // The picker callback updates stayTime and its label; nothing reaches the device
                // until save.
                viewModel?.run {
                    showTimePicker(this@EventTypeSettingActivity, getString(R.string.ai_name_stay), "stay", stayTime) { time ->
                        stayTime = time
                        val text = "${time}s"
                        dataBinding?.label13Tv?.text = text
                    }
                }
            }

            R.id.broadcast_task_layout -> {
                val intent = Intent(this, BroadcastTaskActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("eventID", eventId)
                startActivityForResult(intent, 1039)
            }
        }
    }

    /**
     * Shows the progress dialog, then saves according to the event type; each error path shows a
     * toast and closes the dialog.
     */
    override fun rightClick(view: View?) {
        progressDialogs()
        when (eventId) {
            EventTypeID.TIMING_REMINDER_SETTING -> {
                // Timing reminder: the timer buzzer flag is set first, and the collected timing
                // policies are sent only after that succeeds.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setTimerBuzzer(dataBinding?.switch3?.isChecked == true, object : IResultCallback {
                    override fun onSuccess() {
                        saveTimingRemindPolicy()
                    }

                    override fun onError(errorCode: Int) {
                        KdToast.showToast(R.string.save_faild)
                        dismissDialog()
                    }
                })
            }

            EventTypeID.STAY_REMINDER -> {
                // Stay reminder: the switch state and stay time go to the device first, then the
                // policy is saved.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setStayParam(dataBinding?.switch3?.isChecked == true, stayTime, object : IResultCallback {
                    override fun onSuccess() {
                        savePolicyEvent()
                    }

                    override fun onError(errorCode: Int) {
                        KdToast.showToast(R.string.save_faild)
                        dismissDialog()
                    }
                })
            }

            else -> {
                savePolicyEvent()
            }
        }
    }

    /**
     * Sends every collected timing policy at once and reports success only if all callbacks
     * returned true; an empty list counts as success straight away.
     */
    private fun saveTimingRemindPolicy() {
        if (timingRemindPolicyList.isEmpty()) { //不需要保存
            timePolicySaveSuccess()
            return
        }
        Observable.create<Any> { emitter ->
            val serialEmitter = emitter.serialize()
            val remaining = AtomicInteger(timingRemindPolicyList.size)
            for (policy in timingRemindPolicyList) {
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(policy, object : IResultCallback {
                    override fun onSuccess() {
                        serialEmitter.onNext(true)
                        if (remaining.decrementAndGet() == 0) serialEmitter.onComplete()
                    }

                    override fun onError(errorCode: Int) {
                        serialEmitter.onNext(false)
                        if (remaining.decrementAndGet() == 0) serialEmitter.onComplete()
                    }
                })
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
            // Any false result clears this flag. For example, three policies answering true,
            // false, true end with the failure toast.
            private var isSuccess = true
            override fun onComplete() {
                if (isSuccess) {
                    timePolicySaveSuccess()
                } else {
                    // A failure is routed through this observer's own onError, so both failure
                    // paths show the same toast.
                    onError(IllegalArgumentException(""))
                }
            }

            override fun onError(e: Throwable) {
                showFaildToast(R.string.save_faild)
                dismissDialog()
            }

            override fun onSubscribe(d: Disposable) {
                // Kept so that onDestroy can dispose a save still in progress.
                saveTimingRemindDisposable = d
            }

            override fun onNext(t: Any) {
                onResult(t as Boolean)
            }

            fun onResult(result: Boolean) {
                if (!result) {
                    isSuccess = false
                }
            }
        })
    }

    /**
     * Unlike savePolicyEvent, this keeps the screen open and refreshes the rows from the switch
     * state.
     */
    private fun timePolicySaveSuccess() { //保存成功
        dismissDialog()
        showSuccessToast(R.string.warnning_save_successfully)
        setResult()
        eventTypeSwitchSelect(if (dataBinding != null && dataBinding?.switch3 != null) dataBinding?.switch3!!.isChecked else false)
    }

    /**
     * 事件保存
     */
    private fun savePolicyEvent() {
        // Nothing is saved without a device id.
        deviceId?.also {
            policyEventBean?.let {
                it.setOpenFlag(dataBinding?.switch3?.isChecked ?: false)
            }

            // Buzzer parameters are written back to every buzzer output, but only when the device
            // takes cloud tones.
            if (isSupportBuzzer && supportPromptToneToCloud) {
                policyEventBean?.outputList?.forEach { outputBean ->
                    if (AIIoTTypeEnum.BUZZER.intValue() == outputBean.ioTType) {
                        outputBean.param = JsonSerializer.toJson(buzzerOutputParam)
                    }
                }
            }
            // The policy is handed to the manager first. The screen closes only when
            // saveFaceSensitivity reports success; on error it stays open with the edits intact.
            deviceStrategyManager?.updatePolicyEvent(policyEventBean)
            deviceStrategyManager?.saveFaceSensitivity(it, object : RequestCallBack<Unit> {
                override fun onSuccess(result: Unit?) {
                    // Records the switch state for this event in the view model.
                    viewModel?.setEventOpen(eventId, dataBinding?.switch3?.isChecked ?: false)
                    dismissDialog()
                    showSuccessToast(R.string.warnning_save_successfully)
                    setResult()
                    finish()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                }
            })
        }
    }

    private fun setResult() {
        val intent = Intent()
        intent.putExtra("eventID", eventId)
        intent.putExtra("iot_open_flag", dataBinding?.switch3?.isChecked ?: false)
        // Result code 10103 carries the event id and the final switch state back to the caller.
        setResult(10103, intent)
    }

    /**
     * Clears the policy's lists, drops the bean, cancels the manager's task and disposes a running
     * timing save, so its observer gets no further calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        policyEventBean?.apply {
            this.fenceList?.clear()
            this.triggerList?.clear()
            this.outputList?.clear()
        }
        policyEventBean = null
        deviceStrategyManager?.cancelTask()
        if (saveTimingRemindDisposable != null && saveTimingRemindDisposable?.isDisposed == false) {
            saveTimingRemindDisposable?.dispose()
        }
    }

    override fun onStart() {
        super.onStart()
        // Coming back from the purchase page with no policy yet restarts the wait in
        // whetherSynchronizeConfig.
        if (ChargeManager.getInstance().hasPackageInRange20(deviceId) && this.policyEventBean == null) {
            if (isGotoBirdCloud) {
                progressDialogs()
                whetherSynchronizeConfig()
            }
        }
        // Without cloud tones, the tone name and loop count are reread from the manager each time
        // the screen starts.
        if (supportPromptToneToCloud) return
        deviceId?.also {
            dataBinding?.title1Tv?.text = deviceStrategyManager?.getSoundName2(this, it)
            dataBinding?.label5Tv?.text = deviceStrategyManager?.getLoopCount(this, it).toString()
        }
    }

    /**
     * Marks the purchase trip so that onStart waits for the policy. The device SDK version is sent
     * in hex, so 4096 becomes "1000"; a version of 0 leaves it empty.
     */
    fun startBirdCloudActivity() {
        isGotoBirdCloud = true
        val deviceBean: DeviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        var softVer = ""
        if (deviceBean.sdkVersion != 0) {
            softVer = Integer.toHexString(deviceBean.sdkVersion)
        }
        val intent = Intent(this, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("web_url", WebUrls.getSettingBirdSetMealUrl(ZJViewerSdk.getInstance().userInstance.userId, AppInstallHelper.getVerName(this), deviceId, softVer))
        intent.putExtra("purchase_page_type", "purchase_page_type_cloud")
        startActivity(intent)
    }

    /**
     * 人脸智能提示弹窗
     */
    fun faceSwitchStatusPrompt() {
        // Returns early while its own dialog is showing, so repeated calls open only one dialog.
        if (dialogUtil != null && dialogUtil!!.isShowing()) {
            return
        }
        val hasFaceCharge = ChargeManager.getInstance().hasFaceChargeInEffect(deviceId)
        // No face package: an enabled switch is turned off, and the user is offered the AI
        // purchase page.
        if (!hasFaceCharge) { // 未订阅人脸套餐
            val switchVisibility = dataBinding?.switch3?.isChecked ?: false
            if (switchVisibility) {
                dataBinding?.switch3?.isChecked = false
                dialogUtil = LoadingDialog.getInstance()
                dialogUtil?.show(this, object : DialogUtilCallBack {
                    override fun onConfirm() {
                        val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                        val intent = Intent(BaseApplication.getInstance(), clazz)
                        intent.putExtra("deviceId", deviceId)
                        intent.putExtra("web_url", WebUrls.getAiPurchaseUrl(deviceId))
                        intent.putExtra("source_page", "报警设置页面ai人脸")
                        intent.putExtra("purchase_page_type", "purchase_page_type_ai")
                        startActivityForResult(intent, 8010)
                        dataBinding?.switch3?.isChecked = false
                        dialogUtil?.dismiss()
                    }

                    override fun onCancel() {
                        dialogUtil?.dismiss()
                    }
                })
                dialogUtil?.setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
                dialogUtil?.setMessage(BaseApplication.getInstance().getString(R.string.face_recognition_service))
                dialogUtil?.setCancelText(BaseApplication.getInstance().getString(R.string.cancel_btn))
                dialogUtil?.setCancelColor(R.color.color_999999)
                dialogUtil?.setConfirmText(BaseApplication.getInstance().getString(R.string.setting_to_sub))
                dialogUtil?.setConfirmColor(R.color.theme_color)
            }
        } else { //已订阅套餐
            val switchBtn = dataBinding?.switch3
            val pStatusSwitch = switchBtn != null && switchBtn.isChecked
            if (!pStatusSwitch) {
                dialogUtil = LoadingDialog.getInstance()
                dialogUtil?.show(this, object : DialogUtilCallBack {
                    override fun onConfirm() {
                        dataBinding?.switch3?.isChecked = false
                        dialogUtil?.dismiss()
                    }

                    override fun onCancel() {
                        dataBinding?.switch3?.isChecked = true
                        dialogUtil?.dismiss()
                    }
                })
                dialogUtil?.setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
                dialogUtil?.setMessage(BaseApplication.getInstance().getString(R.string.face_detect_close_prompt))
                dialogUtil?.setConfirmText(getText(R.string.yes).toString())
                dialogUtil?.setCancelText(getString(R.string.no_label))
                dialogUtil?.setConfirmColor(R.color.theme_color)
                dialogUtil?.setCancelColor(R.color.theme_color)
            }
        }
    }
}
