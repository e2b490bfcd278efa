/*
 * Shows and edits one device's album settings, which are all held in a single AlbumBusModelInfo.
 * getData loads the device's album ability JSON, parseActionData turns it into that model, and
 * initActionData rebuilds the main list rows from it. A row click either changes the model and
 * sends all of it through setAlbumBuss, whose success rebuilds the rows, or opens another screen
 * or a wheel dialog whose answer comes back through launcher or a confirm listener. Turning on the
 * motion or human event opens an alarm bottom sheet backed by a DeviceDetectEntity, and its
 * confirm saves the push parameters first and the album model second. Times are seconds of the day
 * and weeks are seven-bit day masks, and parseTime and parseWeek turn them into display text.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlbumBusOutput
import com.hm.bean.AlbumTimerPolicyActionInfo
import com.hm.bean.TimerPolicy
import com.hm.contrarywind.view.WheelView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.SettingActionAdapter
import com.torrelia.care.viewer.dialog.CountSelectDialog
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.AlarmTimePickerActivity
import com.torrelia.care.viewer.utils.WheelViewUtils
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.care.viewer.dialog.bean.HmWheelDataInfo
import dialog.DialogHelper
import setting.ItemOnClickListener
import setting.SettingActionInfo
import logging.AppLogger
import display.DisplayUtils
import w8.ClipboardUtil
import wheel.ListWheelAdapter

class AiAlbumSettingActivity : BaseActivity() {
    private var mDeviceId = ""
    /**
     * Compared as a string with each videoProperties.albumType to pick the entry that supplies the
     * mode row, so with 1 only an entry whose albumType is "1" counts.
     */
    private var mAlbumType = 1
    /**
     * Every edit changes this object in place, and setAlbumBuss sends all of it, so it must be
     * non-null before any save.
     */
    private var mAlbumBusModelInfo: AlbumBusModelInfo? = null//ai相册属性
    private var mAiIotId: Long = -1
    private val aiAlbumServiceList: MutableList<SettingActionInfo> = mutableListOf()
    /**
     * Holds the CLOUD_SNAP action of the first timer policy once initActionData finds or creates
     * it. The field outlives each rebuild, so once its type is set to CLOUD_SNAP the insertion
     * branch in initActionData does not run again.
     */
    private var mTimePolicyAction: AlbumTimerPolicyActionInfo =
        AlbumTimerPolicyActionInfo() //定时抓图的事件
    /**
     * Push interval in minutes chosen for the alarm sheet; it reaches the entity's pushInternal
     * only when that sheet is confirmed.
     */
    private var mSelectPushTimeInterval: Int = 1

    //相册
    private var vActionRv: RecyclerView? = null
    private var mAlbumAdapter: SettingActionAdapter? = null

    //侦测报警开关
    private var mPushFlag: Boolean = false
    /**
     * Replaced on every opening of the alarm sheet; the RESULT_TIME_PICKED result in launcher
     * refreshes its row 1.
     */
    private var mDSAdapter: SettingActionAdapter? = null
    /**
     * Fetched again on each opening of the alarm sheet; the sheet rows, its confirm button and the
     * time picker result all read or write this instance.
     */
    private var mDeviceDetectEntity: DeviceDetectEntity? = null
    /**
     * Rows of the alarm sheet in this order: event switch, time period, push switch, push
     * interval. The confirm button reads index 0 and launcher writes index 1.
     */
    private var mAlarmActionList: MutableList<SettingActionInfo> = mutableListOf()

    private var bottomDialog: BottomDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_setting_layout)
        setTitleContent(R.string.album_action_normal)
        // Views and the adapter with its click dispatch are set up first, so the rows built during
        // initData go straight into mAlbumAdapter.
        initView()
        initData()
    }

    private fun initData() {
        // A missing extra leaves an empty id, which is passed on to getData and every later SDK
        // call as is.
        mDeviceId = intent?.getStringExtra("deviceId") ?: ""
        getData(mDeviceId)
    }

    private fun initView() {
        vActionRv = findViewById(R.id.ai_album_setting_rv)
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.run {
            // Dispatches on the row ids set in initActionData: 1 mode, 2 timer switch, 3 timer
            // period, 4 snap interval, 100000 motion, 100001 human.
            addOnItemClick(object : ItemOnClickListener {
                override fun onItemClick(info: SettingActionInfo) {
                    when (info.id) {
                        1 -> {//相册模式，缩略简报/轮播
                            val intent = Intent(
                                this@AiAlbumSettingActivity,
                                AlbumModeSettingActivity::class.java
                            )
                            intent.putExtra("deviceId", mDeviceId)
                            // Sends the row's current mode value so the next screen can preselect
                            // it; launcher's 9102 branch reads album_mode back.
                            intent.putExtra("album_mode", info.value)
                            intent.putExtra("album_type", mAlbumType)
                            launcher.launch(intent)
                        }
                        2 -> {//定时拍照
                            // The row's current isChecked becomes the flag. The save rebuilds the
                            // rows when it succeeds, so the period and interval rows appear or
                            // vanish only after the flag is stored.
                            val s = if (info.isChecked) "1" else "0"
                            // Only the first timer policy is ever read or written in this class.
                            mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.openFlag =
                                s
                            setAlbumBuss()
                        }
                        3 -> {//定时抓图时间段
                            val intent = Intent(
                                this@AiAlbumSettingActivity,
                                AlbumTimeSettingActivity::class.java
                            )
                            intent.putExtra("deviceId", mDeviceId)
                            // Start and end go as seconds-of-day strings and week as a mask
                            // string; launcher's 8008 branch reads the same three keys back as
                            // strings.
                            intent.putExtra(
                                "startTime",
                                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.startTime
                            )
                            intent.putExtra(
                                "endTime",
                                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.endTime
                            )
                            intent.putExtra(
                                "weekFlag",
                                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.week
                            )
                            launcher.launch(intent)
                        }
                        4 -> { //抓图间隔
                            // The row value is the interval in seconds, for example "300", and it
                            // is used to preselect the wheel entry.
                            showTimeIntervalDialog(
                                info.value.toInt(),
                                R.string.album_snap_interval_title
                            )
                        }
                        EventTypeID.MOTION -> {//设备运动检测事件
                            val s = if (info.isChecked) "1" else "0"
                            // Every event with this id gets the same flag; the alertConf master
                            // flag is forced to "1" later in setAlbumBuss.
                            mAlbumBusModelInfo?.photoProperties?.alertConf?.events
                                ?.forEach { event ->
                                    if (event.eventID == "100000") {
                                        event.openFlag = s
                                    }
                                }
                            if (info.isChecked) {//只有打开后才显示弹框
                                // The sheet opens before the save below returns, and the sheet's
                                // own confirm saves the model again after the push parameters.
                                showAlarmSettingDialog(
                                    EventTypeID.MOTION,
                                    true
                                )
                            }
                            // Saved without the loading dialog; a failure only logs, toasts and
                            // dismisses.
                            setAlbumBuss(eventId = EventTypeID.MOTION, isSHowLoading = false)
                        }
                        EventTypeID.HUMAN_DETECT -> {//设备人形检测事件
                            // Same flow as the motion event, but for the human event id.
                            val s = if (info.isChecked) "1" else "0"
                            mAlbumBusModelInfo?.photoProperties?.alertConf?.events
                                ?.forEach { event ->
                                    if (event.eventID == "100001") {
                                        event.openFlag = s
                                    }
                                }
                            if (info.isChecked) {//只有打开后才显示弹框
                                showAlarmSettingDialog(
                                    EventTypeID.HUMAN_DETECT,
                                    true
                                )
                            }
                            setAlbumBuss(eventId = EventTypeID.HUMAN_DETECT, isSHowLoading = false)
                        }
                        else -> {}
                    }
                }
            })
        }
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vActionRv?.layoutManager = layoutManager
        vActionRv?.adapter = mAlbumAdapter
    }

    //服务区
    private fun initActionData() {
        // Rows are rebuilt from scratch on each call, so positions follow the order of the adds
        // below. The mode row is always at 0, then come the timer rows when supported, then the
        // event rows.
        aiAlbumServiceList.clear()
        //单独的模式
        val vModeSetInfo = SettingActionInfo()
        vModeSetInfo.itemType = 17
        vModeSetInfo.group = 3
        vModeSetInfo.title = getString(R.string.album_video_mode_title)
        vModeSetInfo.subTitle = getString(R.string.album_video_mode_subtitle)
        vModeSetInfo.id = 1
        vModeSetInfo.showArrow = 1
        // Defaults to mode "1" when no videoProperties entry matches mAlbumType; when several
        // match, the last one wins.
        var summary: String = getAlbumModeTips("1")
        var vModeVP = "1"
        mAlbumBusModelInfo?.getVideoPropertieList()?.forEach { videoProperties ->
            if (videoProperties.albumType == mAlbumType.toString()) {
                summary = getAlbumModeTips(videoProperties.videoMode)
                vModeVP = videoProperties.videoMode
            }
        }
        vModeSetInfo.tips = summary
        vModeSetInfo.value = vModeVP
        aiAlbumServiceList.add(vModeSetInfo)
        //支持定时拍照
        if (!DeviceManager.getInstance().isTimerAlbumUnsupported(mDeviceId)) {
            val timePolicy: TimerPolicy? =
                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)
            val timerAlbumSetInfo = SettingActionInfo()
            timerAlbumSetInfo.itemType = 16
            timerAlbumSetInfo.group = 0
            timerAlbumSetInfo.title = getString(R.string.album_timer_pic_title)
            timerAlbumSetInfo.showArrow = 1
            timerAlbumSetInfo.subTitle = getString(R.string.album_timer_pic_subtitle)
            timerAlbumSetInfo.id = 2
            // A missing policy or flag counts as off.
            val checked = timePolicy?.openFlag ?: "0"
            timerAlbumSetInfo.isChecked = checked == "1"
            aiAlbumServiceList.add(timerAlbumSetInfo)
            val timerFlag: String = timePolicy?.openFlag ?: "0"
            if (timerFlag == "1") {//定时拍照打开时，会有一个抓图时间段
                // Missing bounds default to the whole day, 0 to 86399 seconds, which parseTime
                // shows as 00:00-23:59.
                val startEndTime = timePolicy?.startTime ?: "0"
                val endEndTime = timePolicy?.endTime ?: "86399"
                val timerSetInfo = SettingActionInfo()
                timerSetInfo.itemType = 17
                timerSetInfo.group = 1
                timerSetInfo.title = getString(R.string.album_snap_time_title)
                timerSetInfo.subTitle = getString(R.string.album_snap_time_subtitle)
                timerSetInfo.id = 3
                timerSetInfo.titleColor = R.color.color_111111
                timerSetInfo.iconRes = R.mipmap.next_black
                timerSetInfo.tips = parseTime(startEndTime, endEndTime)
                aiAlbumServiceList.add(timerSetInfo)
                //定时抓图 timePolicy interval
                val intervalSetInfo = SettingActionInfo()
                intervalSetInfo.itemType = 17
                intervalSetInfo.group = 2
                intervalSetInfo.title = getString(R.string.album_snap_interval_title)
                intervalSetInfo.titleColor = R.color.color_111111
                intervalSetInfo.iconRes = R.mipmap.next_black
                intervalSetInfo.id = 4
                // 300 seconds is used unless a CLOUD_SNAP action supplies intervalTime; when
                // several do, the last one wins.
                var interval = 300
                timePolicy?.action?.forEach { action ->
                    if (action.aIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                        mTimePolicyAction = action
                        interval = action.output?.intervalTime ?: 300
                    }
                }
                if (mTimePolicyAction.aIIoTType == AIIoTTypeEnum.UNKNOWN.intValue()
                        .toString()
                ) {
                    // When the held action still reads UNKNOWN, the policy's actions are replaced
                    // by one CLOUD_SNAP action whose output carries the interval, so both interval
                    // dialogs find an action to update.
                    timePolicy?.action?.clear()
                    mTimePolicyAction.aIIoTType = AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()
                    val output = AlbumBusOutput()
                    output.interval = interval.toString()
                    mTimePolicyAction.output = output
                    mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.add(
                        mTimePolicyAction
                    )
                }
                intervalSetInfo.value = interval.toString()
                // For example, 300 gives the minute string with 5, 3600 the hour string with 1,
                // and 30 the second string with 30.
                intervalSetInfo.tips = getAlbumIntervalTips(interval)
                aiAlbumServiceList.add(intervalSetInfo)
            }
        }
        //事件与警报 alertConf
        val events =
            mAlbumBusModelInfo?.photoProperties?.alertConf?.getEventList(mDeviceId)
        events?.forEach { info ->
            if (info.eventID == "100000") {
                val motionAlbumSetInfo = SettingActionInfo()
                motionAlbumSetInfo.itemType = 16
                motionAlbumSetInfo.group = 0
                motionAlbumSetInfo.title = getString(R.string.album_motion_title)
                motionAlbumSetInfo.showArrow = 1
                motionAlbumSetInfo.subTitle = getString(R.string.album_motion_subtitle)
                motionAlbumSetInfo.id = EventTypeID.MOTION
                motionAlbumSetInfo.isChecked = info.openFlag == "1"
                motionAlbumSetInfo.id = EventTypeID.MOTION
                aiAlbumServiceList.add(motionAlbumSetInfo)
            }
            if (info.eventID == "100001") {
                val humanAlbumSetInfo = SettingActionInfo()
                humanAlbumSetInfo.itemType = 16
                humanAlbumSetInfo.group = 2
                humanAlbumSetInfo.title = getString(R.string.album_human_title)
                humanAlbumSetInfo.showArrow = 1
                humanAlbumSetInfo.subTitle = getString(R.string.album_human_subtitle)
                humanAlbumSetInfo.id = EventTypeID.HUMAN_DETECT
                humanAlbumSetInfo.isChecked = (info.openFlag == "1")
                humanAlbumSetInfo.id = EventTypeID.HUMAN_DETECT
                aiAlbumServiceList.add(humanAlbumSetInfo)
            }
        }
        mAlbumAdapter?.setNewInstance(aiAlbumServiceList)
    }

    /**
     * 拿到后台配置的用户侧的能力
     */
    private fun getData(deviceId: String) {
        // Ability record for the album AIIoT type; a null record gives mAiIotId 0 and no buss
        // text.
        val deviceAbility = HmSdk.getDeviceAbilityApi()
            .getDeviceAbility(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        mAiIotId = deviceAbility?.ioTId ?: 0
        var bussStr = "{}"
        // A null or empty buss falls back to "{}", so parseActionData always receives JSON text.
        if (!TextUtils.isEmpty(deviceAbility?.buss)) {
            bussStr = deviceAbility?.buss ?: "{}"
        }
        AppLogger.log("getDeviceAbility", "bussStr:$bussStr")
        parseActionData(bussStr)
    }

    /**
     * Sends the whole in-memory model for the album type. isSHowLoading controls the progress
     * dialog, which both callbacks dismiss, and isShow together with eventId reopens the alarm
     * sheet after a success.
     */
    private fun setAlbumBuss(
        isShow: Boolean = false,
        eventId: Int = -1,
        isSHowLoading: Boolean = true
    ) {
        if (isSHowLoading) {
            progressDialogs()
        }
        //事件报警开关
        mAlbumBusModelInfo?.photoProperties?.alertConf?.openFlag = "1"
        HmSdk.getDeviceAbilityApi()
            .setAlbumBussInfo(
                mDeviceId,
                AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(),
                0,
                mAlbumBusModelInfo!!,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        AppLogger.log(
                            "setAlbumBussInfo",
                            "errorCode:$errorCode，isShow：$isShow,eventId:$eventId"
                        )
                        showToast("失败!")
                        dismissDialog()
                    }

                    override fun onSuccess() {
                        // Rows are rebuilt from the saved model, which adds or removes the timer
                        // sub-rows after a switch change.
                        initActionData()
                        mAlbumAdapter?.notifyDataSetChanged()
                        if (isShow) {
                            showAlarmSettingDialog(eventId, true)
                        }
                        dismissDialog()
                    }
                })
    }

    /**
     * A null result from the serializer is replaced by an empty model tagged with the device id.
     * This means mAlbumBusModelInfo is non-null before any row click can reach setAlbumBuss.
     */
    private fun parseActionData(jsonData: String) {
        mAlbumBusModelInfo = JsonSerializer.deSerialize(jsonData, AlbumBusModelInfo::class.java)
        if (mAlbumBusModelInfo == null) {
            mAlbumBusModelInfo = AlbumBusModelInfo().setDid(mDeviceId)
        }
        initActionData()
    }

    /**
     * Created as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. One launcher serves three screens, told apart by result
     * code.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AppLogger.log(TAG, "resultCode:${result.resultCode}")
            val data: Intent? = result.data
            // Changes only the in-memory first policy and row 2; nothing is sent until the next
            // setAlbumBuss call.
            if (result.resultCode == 8008) {//修改定时抓图时间段
                data?.also {
                    val startTime = it.getStringExtra("startTime") ?: "0"
                    val endTime = it.getStringExtra("endTime") ?: "86399"
                    val weekFlag = it.getStringExtra("weekFlag") ?: "127"
                    //修改定时抓图的时间段
                    mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.startTime = startTime
                    mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.endTime = endTime
                    mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.week = weekFlag
                    // Position 2 is the time-period row when the timer block is present: the mode
                    // row is at 0 and the timer switch at 1.
                    aiAlbumServiceList[2].tips = parseTime(startTime, endTime)
                    mAlbumAdapter?.notifyItemChanged(2)
                }
            } else if (result.resultCode == 9102) {//修改相册模式
                data?.also {
                    // A missing extra falls back to mode "1", shown as the epitome text.
                    val videoMode = it.getStringExtra("album_mode") ?: "1"
                    mAlbumBusModelInfo?.getVideoPropertieList()?.forEach { videoProperties ->
                        if (videoProperties.albumType == mAlbumType.toString()) {
                            videoProperties.videoMode = videoMode
                        }
                    }
                    aiAlbumServiceList[0].tips = getAlbumModeTips(videoMode)
                    aiAlbumServiceList[0].value = videoMode
                    mAlbumAdapter?.notifyItemChanged(0)
                }
            } else if (result.resultCode == AlarmTimePickerActivity.RESULT_TIME_PICKED) {
                data?.also {
                    val startTime = it.getIntExtra("startTime", 0)
                    val endTime = it.getIntExtra("endTime", 86399)
                    val weekFlag = it.getIntExtra("weekFlag", 127)
                    mDeviceDetectEntity?.startTime = startTime
                    mDeviceDetectEntity?.endTime = endTime
                    mDeviceDetectEntity?.weekFlag = weekFlag
                    // For example, 28800, 64800 and 31 give "08:00-18:00", then a line with the
                    // Monday to Wednesday labels and a line with the Thursday and Friday labels.
                    mAlarmActionList[1].tips =
                        parseTime(startTime.toString(), endTime.toString()) + "\n" +
                                parseWeek(weekFlag.toString())
                    mDSAdapter?.notifyItemChanged(1)
                }
            }
        }

    /**
     * Turns two seconds-of-day strings into "HH:MM-HH:MM" and drops the seconds. For example,
     * 86399 gives 23 from 86399/3600, and 1439 minus 23*60 gives 59, so 0 and 86399 read
     * 00:00-23:59. Non-numeric input makes toInt throw.
     */
    private fun parseTime(startTime: String, endTime: String): String {
        val hour1 = startTime.toInt() / 3600
        val minute1 = (startTime.toInt() / 60) - (hour1 * 60)

        val hour2 = endTime.toInt() / 3600
        val minute2 = (endTime.toInt() / 60) - (hour2 * 60)
        return String.format("%02d:%02d", hour1, minute1) + "-" + String.format(
            "%02d:%02d",
            hour2,
            minute2
        )
    }

    /**
     * Renders a day mask with bit 0x01 for Monday up to 0x40 for Sunday; 127, which has all seven
     * bits set, and 0 both show the everyday text.
     */
    private fun parseWeek(weekFlag: String): String {
        val weekFlagInt = weekFlag.toInt()
        var weeks = getString(R.string.motion_setting_dayly_schedule_everyday_text)
        val monStr: String = getString(R.string.motion_setting_schedule_mon)
        val tueStr: String = getString(R.string.motion_setting_schedule_tue)
        val wedStr: String = getString(R.string.motion_setting_schedule_wed)
        val thrStr: String = getString(R.string.motion_setting_schedule_thu)
        val friStr: String = getString(R.string.motion_setting_schedule_fri)
        val satStr: String = getString(R.string.motion_setting_schedule_sat)
        val sunStr: String = getString(R.string.motion_setting_schedule_sun)

        // Each set bit appends its label and a comma, a line break follows the third label, and
        // the last character is cut off. For example, 3 turns "Mon,Tue," into "Mon,Tue", and 31
        // gives "Mon,Tue,Wed," then a break and "Thu,Fri".
        if (weekFlagInt != 127 && weekFlagInt != 0) {
            val sb = StringBuffer()
            var count = 0
            if (weekFlagInt and 0x01 > 0) {
                sb.append(monStr)
                sb.append(",")
                count++
            }
            if (weekFlagInt and 0x02 > 0) {
                sb.append(tueStr)
                sb.append(",")
                count++
            }
            if (weekFlagInt and 0x04 > 0) {
                sb.append(wedStr)
                sb.append(",")
                count++
                if (count == 3) {
                    sb.append("\n")
                }
            }
            if (weekFlagInt and 0x08 > 0) {
                sb.append(thrStr)
                sb.append(",")
                count++
                if (count == 3) {
                    sb.append("\n")
                }
            }
            if (weekFlagInt and 0x10 > 0) {
                sb.append(friStr)
                sb.append(",")
                count++
                if (count == 3) {
                    sb.append("\n")
                }
            }
            if (weekFlagInt and 0x20 > 0) {
                sb.append(satStr)
                sb.append(",")
                count++
                if (count == 3) {
                    sb.append("\n")
                }
            }
            // Sunday does not raise count, so it never adds the line break.
            if (weekFlagInt and 0x40 > 0) {
                sb.append(sunStr)
                sb.append(",")
            }
            AppLogger.log("AlbumSetting", "parseWeek:$sb")
            // The trailing character is trimmed only when ClipboardUtil.hasText accepts the
            // buffer; otherwise the everyday text is used.
            weeks = if (ClipboardUtil.hasText(sb.toString())) {
                sb.substring(0, sb.length - 1)
            } else {
                getString(R.string.motion_setting_dayly_schedule_everyday_text)
            }
        }
        return weeks
    }

    /**
     * Only "2" selects the carousel string; "1" and any other value show the epitome string.
     */
    private fun getAlbumModeTips(videoMode: String): String {
        var echoTips = getString(R.string.album_epitome_mode)
        if (videoMode == "1") {
            echoTips = getString(R.string.album_epitome_mode)
        } else if (videoMode == "2") {
            echoTips = getString(R.string.album_carousel_mode)
        }
        return echoTips
    }

    /**
     * Picks one whole unit by integer division: below 60 in seconds, from 3600 up in hours,
     * otherwise in minutes. So 90 shows 1 minute and 5400 shows 1 hour.
     */
    private fun getAlbumIntervalTips(interval: Int): String {
        val intervalTips: String
        if (interval < 60) {
            val secsStrArr = getString(R.string.video_list_video_time_duration_label_sec)
            intervalTips = String.format(secsStrArr, interval)
        } else {
            if (interval >= 3600) {
                val hoursStrArr = getString(R.string.interval_time_hours)
                intervalTips = String.format(hoursStrArr, interval / 3600)
            } else {
                val minsStrArr = getString(R.string.notification_sms_minute_tips)
                intervalTips = String.format(minsStrArr, interval / 60)
            }
        }
        return intervalTips
    }

    /**
     * Builds the alarm sheet for one event id on a freshly fetched DeviceDetectEntity. Row toggles
     * change the entity and the album model only in memory, and only the confirm button saves, the
     * push parameters first and then the album model. isRefreshInternal true reloads the push
     * interval from the entity, while false keeps mSelectPushTimeInterval as the interval wheel
     * left it.
     */
    private fun showAlarmSettingDialog(eventId: Int, isRefreshInternal: Boolean) {
        mDeviceDetectEntity = DeviceDetectEntity.getForceInstance(mDeviceId)
        // Cleared before initDialogData appends the four rows, so reopening the sheet does not
        // stack rows.
        mAlarmActionList.clear()
        val bottomDialog = DialogUtil.getInstance()
        val inflate: View =
            LayoutInflater.from(this).inflate(R.layout.dialog_setting_layout, null)
        bottomDialog.show(this, inflate)
        //设置列表
        val vActionRv = inflate.findViewById<RecyclerView>(R.id.ds_action_rv)
        val sureTv = inflate.findViewById<TextView>(R.id.ds_sure_tv)
        val title = inflate.findViewById<TextView>(R.id.ds_title_tv)
        val close = inflate.findViewById<AppCompatImageView>(R.id.ds_close_iv)
        title.text = getString(R.string.setting_alarm_setting_label)
        mDSAdapter = SettingActionAdapter(10f)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        vActionRv?.layoutManager = layoutManager
        mDSAdapter?.run {
            addOnItemClick(object : ItemOnClickListener {
                override fun onItemClick(info: SettingActionInfo) {
                    when (info.id) {
                        // Push type follows the switch: off gives CLOSE, and on gives PUSH_GIF
                        // when the device has a paid cloud service and PUSH_TXT otherwise.
                        9 -> {
                            mDeviceDetectEntity?.pushFlag = info.isChecked
                            var gifFlag = PushTypeEnum.PUSH_TXT.intValue()
                            if (!info.isChecked) {
                                gifFlag = PushTypeEnum.CLOSE.intValue()
                            } else {
                                if (CloudChargePackageManager.getInstance()
                                        .isPaidCloudService(mDeviceId)
                                ) {
                                    gifFlag = PushTypeEnum.PUSH_GIF.intValue()
                                }
                            }
                            mDeviceDetectEntity?.pushType = gifFlag
                        }
                        3 -> {
                            val intent = Intent(
                                this@AiAlbumSettingActivity,
                                AlarmTimePickerActivity::class.java
                            )
                            // These defaults match the ones in initDialogData; the picker's answer
                            // comes back through launcher's RESULT_TIME_PICKED branch.
                            intent.putExtra("startTime", mDeviceDetectEntity?.startTime ?: 0)
                            intent.putExtra("endTime", mDeviceDetectEntity?.endTime ?: 86399)
                            intent.putExtra("weekFlag", mDeviceDetectEntity?.weekFlag ?: 127)
                            intent.putExtra("isCrossDay", mDeviceDetectEntity?.isCrossDay)
                            intent.putExtra("CrossDayMode", true)
                            intent.putExtra("timer_type", 1)
                            launcher.launch(intent)
                        }
                        EventTypeID.MOTION -> {
                            mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach { event ->
                                if (event.eventID == "100000") {
                                    event.openFlag = if (info.isChecked) "1" else "0"
                                }
                            }
                            mDeviceDetectEntity?.isMotionOpen = info.isChecked
                        }
                        EventTypeID.HUMAN_DETECT -> {
                            mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach { event ->
                                if (event.eventID == "100001") {
                                    event.openFlag = if (info.isChecked) "1" else "0"
                                }
                            }
                            mDeviceDetectEntity?.isHumanOpen = info.isChecked
                        }
                        4 -> {
                            // The sheet closes before the wheel opens, and the wheel reopens it
                            // with isRefreshInternal false.
                            bottomDialog.dismiss()
                            showInternalDialog(mDeviceDetectEntity?.pushInternal ?: 1, eventId)
                        }
                        else -> {}
                    }
                }
            })
        }
        vActionRv?.adapter = mDSAdapter
        initDialogData(mDSAdapter, eventId, isRefreshInternal)
        //确定事件
        sureTv.setOnClickListener {
            bottomDialog.dismiss()
            // Row 0 is the event switch that initDialogData adds first; its state sets the flag of
            // every event whose id equals eventId.
            val info = mDSAdapter?.getItem(0)
            val s = if (info?.isChecked == true) "1" else "0"
            mAlbumBusModelInfo?.photoProperties?.alertConf?.events
                ?.forEach { event ->
                    if (eventId == event.eventID.toInt()) {
                        event.openFlag = s
                    }
                }
            val mPushFlag = info?.isChecked == true
            if (info?.id == EventTypeID.HUMAN_DETECT) {
                mDeviceDetectEntity?.isHumanOpen = mPushFlag
            } else if (info?.id == EventTypeID.MOTION) {
                mDeviceDetectEntity?.isMotionOpen = mPushFlag
            }
            // Push interval in minutes, either picked on the wheel or loaded from the entity when
            // the sheet opened.
            mDeviceDetectEntity?.pushInternal = mSelectPushTimeInterval
            // An unchecked event row only adds a toast; the save below still runs.
            if (!mPushFlag) {
                showToast("需要先打开设备运动侦测事件/人形侦测事件")
            }
            // The album model is saved only after the push parameters succeed. A push failure
            // leaves both unsaved, although the event flags have already changed in memory.
            mDeviceDetectEntity?.saveAlarmPushParam(object : IResultCallback {
                override fun onError(errorCode: Int) {
                    showToast("设置失败！")
                }

                override fun onSuccess() {
                    setAlbumBuss(isShow = false, eventId = eventId)
                }
            })
        }
        //关闭事件
        close.setOnClickListener {
            bottomDialog.dismiss()
        }
    }

    /**
     * Appends the event switch, time period, push switch and push interval rows to
     * mAlarmActionList in that order. The event row starts checked, and an eventId other than
     * 100000 or 100001 leaves it without an id or title.
     */
    private fun initDialogData(
        timeAdapter: SettingActionAdapter?,
        eventId: Int,
        isRefreshInternal: Boolean
    ) {
        val eventActionInfo = SettingActionInfo()
        eventActionInfo.itemType = 16
        eventActionInfo.group = 1
        eventActionInfo.showArrow = 1
        when(eventId){
            EventTypeID.MOTION -> {
                eventActionInfo.id = EventTypeID.MOTION
                eventActionInfo.isChecked = true
                eventActionInfo.title = getString(R.string.alarm_motion_detect_label)
                eventActionInfo.subTitle = getString(R.string.detection_alarm_tip)
            }
            EventTypeID.HUMAN_DETECT -> {
                eventActionInfo.id = EventTypeID.HUMAN_DETECT
                eventActionInfo.isChecked = true
                eventActionInfo.title = getString(R.string.humanoid_alarm)
                eventActionInfo.subTitle = getString(R.string.album_human_alarm_subtitle)
            }
        }
        mAlarmActionList.add(eventActionInfo)
        val timeActionInfo = SettingActionInfo()
        timeActionInfo.itemType = 17
        timeActionInfo.group = 1
        timeActionInfo.title = getString(R.string.client_alarm_setting_time_label)
        timeActionInfo.showArrow = 1
        timeActionInfo.titleColor = R.color.color_111111
        // The defaults cover the whole day and all seven days: 0, 86399 and 127 show 00:00-23:59
        // and the everyday text.
        timeActionInfo.tips =
            parseTime(
                (mDeviceDetectEntity?.startTime ?: 0).toString(),
                (mDeviceDetectEntity?.endTime ?: 86399).toString()
            ) + "\n" +
                    parseWeek((mDeviceDetectEntity?.weekFlag ?: 127).toString())
        timeActionInfo.id = 3
        mAlarmActionList.add(timeActionInfo)
        val pushActionInfo = SettingActionInfo()
        pushActionInfo.showArrow = 1
        pushActionInfo.itemType = 16
        pushActionInfo.group = 1
        pushActionInfo.title = getString(R.string.notification_push_remind_label)
        pushActionInfo.isChecked = mDeviceDetectEntity?.pushFlag ?: false
        pushActionInfo.id = 9
        mAlarmActionList.add(pushActionInfo)
        val intervalActionInfo = SettingActionInfo()
        intervalActionInfo.showArrow = 1
        intervalActionInfo.itemType = 17
        intervalActionInfo.group = 1
        intervalActionInfo.titleColor = R.color.color_111111
        intervalActionInfo.title = getString(R.string.push_interval)
        intervalActionInfo.subTitle = getString(R.string.push_interval_tips)
        if (isRefreshInternal) {
            // Falls back to 5 minutes when the entity is null.
            mSelectPushTimeInterval = mDeviceDetectEntity?.pushInternal ?: 5
        }
        val minStrArr = getString(R.string.notification_sms_minute_tips)
        intervalActionInfo.tips = String.format(
            minStrArr,
            mSelectPushTimeInterval
        )
        intervalActionInfo.id = 4
        mAlarmActionList.add(intervalActionInfo)
        timeAdapter?.setNewInstance(mAlarmActionList)
    }

    /**
     * Shows a wheel of 1, 5, 10 and 30 minute push intervals, preselected by matching internal
     * against value() alone, or index 0 when nothing matches. An eventId of -1 writes value times
     * multiplier seconds into the CLOUD_SNAP action and saves; any other id stores the minutes and
     * reopens the alarm sheet.
     */
    private fun showInternalDialog(internal: Int, eventId: Int) {
        val timeList = mutableListOf<HmWheelDataInfo>()
        timeList.add(HmWheelDataInfo(1, R.string.notification_sms_minute_tips, 60))
        timeList.add(HmWheelDataInfo(5, R.string.notification_sms_minute_tips, 60))
        timeList.add(HmWheelDataInfo(10, R.string.notification_sms_minute_tips, 60))
        timeList.add(HmWheelDataInfo(30, R.string.notification_sms_minute_tips, 60))
        var selectIndex = 0
        for (index in timeList.indices) {
            val wheelDataInfo = timeList[index]
            if (wheelDataInfo.value() == internal) {
                selectIndex = index
                break
            }
        }
        val bottomDialog = DialogUtil.getInstance()
        val inflate: View =
            LayoutInflater.from(this).inflate(R.layout.hm_count_select_dialog, null)
        bottomDialog.show(this, inflate)
        val wheelView = inflate.findViewById<WheelView>(R.id.countWheelView)
        val confirmBtn = inflate.findViewById<TextView>(R.id.confirmBtn)
        val title = inflate.findViewById<TextView>(R.id.dialogTitleTv)
        val close = inflate.findViewById<AppCompatImageView>(R.id.dialogCloseIv)
        title.text = getString(R.string.push_interval)
        wheelView.setIsShowBg(true)
        wheelView.setBgRadius(DisplayUtils.dpToPx(this@AiAlbumSettingActivity, 10f).toFloat())
        wheelView.setSelectItemBgColor(
            ContextCompat.getColor(this@AiAlbumSettingActivity, R.color.theme_color_5)
        )
        WheelViewUtils.applyStyle(wheelView)
        wheelView.adapter = ListWheelAdapter(timeList)
        wheelView.currentItem = selectIndex
        confirmBtn.setOnClickListener {
            val wheelDataInfo = timeList[wheelView.currentItem]
            if (eventId == -1) {//拍照部分
                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.forEach { action ->
                    if (action.aIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                        // For example, the 10 entry gives 10*60 = 600 seconds.
                        action.output.interval = (wheelDataInfo.value()*wheelDataInfo.multiplier()).toString()
                    }
                }
                setAlbumBuss()
            }else{
                mSelectPushTimeInterval = wheelDataInfo.value()
                bottomDialog.dismiss()
                // false keeps the picked minutes instead of reloading pushInternal from the
                // entity.
                showAlarmSettingDialog(eventId,false)
            }
        }
        close.setOnClickListener {
            bottomDialog.dismiss()
        }
    }

    /**
     * Snap interval picker from 30 seconds to 4 hours, matched in seconds as value times
     * multiplier. So 300 selects 5 minutes at index 4, 1800 selects 30 minutes at index 6, and an
     * unmatched interval selects index 0. The confirmed count is written as the CLOUD_SNAP
     * interval of the first timer policy, and the model is saved.
     */
    private fun showTimeIntervalDialog(interval: Int, titleId: Int) {
        val mTimeList = mutableListOf<HmWheelDataInfo>()
        mTimeList.add(HmWheelDataInfo(30, R.string.video_list_video_time_duration_label_sec, 1))
        mTimeList.add(HmWheelDataInfo(1, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(2, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(3, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(5, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(10, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(30, R.string.notification_sms_minute_tips, 60))
        mTimeList.add(HmWheelDataInfo(1, R.string.interval_time_hours, 3600))
        mTimeList.add(HmWheelDataInfo(2, R.string.interval_time_hours, 3600))
        mTimeList.add(HmWheelDataInfo(3, R.string.interval_time_hours, 3600))
        mTimeList.add(HmWheelDataInfo(4, R.string.interval_time_hours, 3600))
        var selectIndex = 0
        for (index in mTimeList.indices) {
            val wheelDataInfo = mTimeList[index]
            if (wheelDataInfo.value() * wheelDataInfo.multiplier() == interval) {
                selectIndex = index
                break
            }
        }
        val titleStr = getString(titleId)
        val clickListener = object : CountSelectDialog.OnClickConfirmListener {
            override fun onConfirm(count: Int) {
                AppLogger.log("TimeInterval", "count:$count")
                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.forEach {action ->
                    if (action.aIIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                        action.output.interval = count.toString()
                    }
                }
                setAlbumBuss()
            }
        }
        DialogHelper.showDialog(
            this,
            CountSelectDialog(
                this,
                titleStr,
                selectIndex,
                mTimeList,
                clickListener
            )
        )
    }
}
