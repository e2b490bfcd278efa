/*
 * Lets the user edit a device's album snapshot schedule (start time, end time and repeat days),
 * shown as three rows in a list. Times are seconds since midnight kept as decimal strings, and the
 * repeat days are a 7-bit day mask. Start and end edits go through a time dialog and
 * TimeSelectCallback, which calls setBussInfo to write the new value into the device's album
 * settings and refreshes the row on success. The repeat row opens AlarmDateActivity and only
 * updates local state. goBack hands the three current values back to the caller.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.TimerPolicy
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.SettingActionAdapter
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.AlarmDateActivity
import dialog.DialogHelper
import setting.ItemOnClickListener
import setting.SettingActionInfo
import logging.AppLogger
import w8.ClipboardUtil

class AlbumTimeSettingActivity : BaseActivity() {
    private var vActionRv: RecyclerView? = null
    private var mAlbumAdapter: SettingActionAdapter? = null
    private var mDeviceId: String = ""
    private var mTimerType: Int = -1
    /**
     * Seconds since midnight as a string. It is public so TimeSelectCallback can write it before
     * checking the range; 86399 is 24*3600-1, the last second of the day.
     */
    var mStartTime: String = "0"
    var mEndTime: String = "86399"
    private var mWeekFlag = "127"
    var aiAlbumServiceList: MutableList<SettingActionInfo> = ArrayList<SettingActionInfo>()

    companion object {
        private const val CALLBACK_START_TIME = 7
        private const val CALLBACK_END_TIME = 8
        private const val CALLBACK_WEEK_TIME = 16
        private const val TAG = "AlbumTimeSetting"
    }

    /**
     * Only result code 9104 with non-null data is applied, and a missing weekFlag extra falls back
     * to 127 (every day). The new mask is stored and shown but never sent to the device here.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AppLogger.debug(TAG, "resultCode:${result.resultCode}")
            if (result.resultCode == 9104) {
                val data = result.data ?: return@registerForActivityResult
                val weekFlag = data.getIntExtra("weekFlag", 127)
                mWeekFlag = weekFlag.toString()
                refreshUi(CALLBACK_WEEK_TIME, weekFlag)
            }
        }

    private fun initData() {
        // Missing extras fall back to the whole day and every day; the strings must hold decimal
        // integers or parseInt throws.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mStartTime = intent.getStringExtra("startTime") ?: "0"
        mEndTime = intent.getStringExtra("endTime") ?: "86399"
        mWeekFlag = intent.getStringExtra("weekFlag") ?: "127"
        // This runs after initView (see onCreate), so the adapter already exists to receive the
        // rows built here.
        parseActionData(Integer.parseInt(mStartTime), Integer.parseInt(mEndTime))
    }

    private fun initView() {
        vActionRv = findViewById(R.id.ai_album_setting_rv)
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.addOnItemClick(object : ItemOnClickListener {
            override fun onItemClick(serviceInfo: SettingActionInfo) {
                if (serviceInfo.actionType == CALLBACK_WEEK_TIME) {
                    val intent = Intent(this@AlbumTimeSettingActivity, AlarmDateActivity::class.java)
                    // A stored mask of "0" is opened in the picker as 127, since both mean every
                    // day in parseWeek.
                    val weekFlag = if (mWeekFlag != "0") Integer.parseInt(
                        mWeekFlag,
                        10
                    ) else 127
                    intent.putExtra("weekFlag", weekFlag)
                    intent.putExtra("from_where", 10000)
                    intent.putExtra("deviceId", mDeviceId)
                    launcher.launch(intent)
                } else {
                    // Start and end rows share the time dialog; actionType decides which field the
                    // confirmed value lands in.
                    showTimeSelectDialog(serviceInfo.actionType)
                }
            }
        })
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        vActionRv?.layoutManager = linearLayoutManager
        vActionRv?.adapter = mAlbumAdapter
    }

    /**
     * Builds the rows in display order start, end, repeat, each tagged with the action type that
     * click handling and refreshUi match on. The repeat row also keeps the initial raw mask in
     * rawValue; the picker opens with mWeekFlag, the current choice. Rows are appended, so a
     * second call would add three more.
     */
    private fun parseActionData(startTime: Int, endTime: Int) {
        var serviceInfo = SettingActionInfo()
        serviceInfo.viewType = 1
        serviceInfo.textSize = 18
        serviceInfo.layoutType = 3
        serviceInfo.itemType = 17
        serviceInfo.title = getString(R.string.time_picker_controller_start_time_label)
        serviceInfo.actionType = CALLBACK_START_TIME
        serviceInfo.tips = parseTime(startTime)
        aiAlbumServiceList.add(serviceInfo)
        serviceInfo = SettingActionInfo()
        serviceInfo.viewType = 1
        serviceInfo.textSize = 18
        serviceInfo.layoutType = 3
        serviceInfo.itemType = 17
        serviceInfo.title = getString(R.string.time_picker_controller_stop_time_label)
        serviceInfo.actionType = CALLBACK_END_TIME
        serviceInfo.tips = parseTime(endTime)
        aiAlbumServiceList.add(serviceInfo)
        serviceInfo = SettingActionInfo()
        serviceInfo.viewType = 1
        serviceInfo.textSize = 18
        serviceInfo.layoutType = 3
        serviceInfo.itemType = 17
        serviceInfo.title = getString(R.string.client_alarm_setting_time_repeat)
        serviceInfo.actionType = CALLBACK_WEEK_TIME
        serviceInfo.tips = parseWeek(mWeekFlag)
        serviceInfo.rawValue = mWeekFlag
        aiAlbumServiceList.add(serviceInfo)
        mAlbumAdapter?.setNewInstance(aiAlbumServiceList)

    }

    private fun parseTime(time: Int): String {
        // Hours are time/3600 and minutes are the minutes left over; seconds are dropped. Example:
        // 3725 gives 1 and 62-60=2, so "01:02".
        return String.format("%02d:%02d", time / 3600, time / 60 - time / 3600 * 60)
    }

    // Bits 0..6 stand for Monday..Sunday; 127 or 0 means every day.
    private fun parseWeek(str: String): String {
        // Non-numeric input throws NumberFormatException.
        val weekFlag = Integer.parseInt(str, 10)
        val string = getString(R.string.motion_setting_schedule_mon)
        val monday = getString(R.string.motion_setting_schedule_tue)
        val wednesday = getString(R.string.motion_setting_schedule_wed)
        val thursday = getString(R.string.motion_setting_schedule_thu)
        val friday = getString(R.string.motion_setting_schedule_fri)
        val satday = getString(R.string.motion_setting_schedule_sat)
        val sunday = getString(R.string.motion_setting_schedule_sun)
        var schStr = getString(R.string.motion_setting_dayly_schedule_everyday_text)
        if (weekFlag != 127 && weekFlag != 0) {
            val buffer = StringBuffer()
            // Labels are appended in bit order from 1 to 0x40, each followed by a comma. Example:
            // mask 5 sets bits 1 and 4, giving the first and third labels.
            if (weekFlag and 1 > 0) {
                buffer.append(string).append(",")
            }
            if (weekFlag and 2 > 0) {
                buffer.append(monday).append(",")
            }
            if (weekFlag and 4 > 0) {
                buffer.append(wednesday).append(",")
            }
            if (weekFlag and 8 > 0) {
                buffer.append(thursday).append(",")
            }
            if (weekFlag and 0x10 > 0) {
                buffer.append(friday).append(",")
            }
            if (weekFlag and 0x20 > 0) {
                buffer.append(satday).append(",")
            }
            if (weekFlag and 0x40 > 0) {
                buffer.append(sunday).append(",")
            }
            if (ClipboardUtil.hasContent(buffer.toString())) {
                // Cuts the trailing comma left after the last appended label.
                schStr = buffer.substring(0, buffer.length - 1)
            }
        }
        return schStr
    }

    /**
     * Every row whose actionType matches gets new text and a single-item redraw. The value is in
     * seconds for time rows and is the mask for the repeat row.
     */
    private fun refreshUi(type: Int, value: Int) {
        val size = aiAlbumServiceList.size
        for (i2 in 0 until size) {
            if (aiAlbumServiceList.get(i2).actionType == type) {
                val time = if (type == CALLBACK_WEEK_TIME) parseWeek(value
                    .toString()) else parseTime(value)
                aiAlbumServiceList.get(i2).tips = time
                mAlbumAdapter?.notifyItemChanged(i2)
            }
        }
    }

    /**
     * Starts from the device's current album business JSON when there is one, otherwise from an
     * object holding only the device id. It overwrites the start time, or for any other type the
     * end time, of the first timer policy and sends the whole object back. The row is refreshed
     * only on success, and the progress dialog is closed either way.
     */
    fun setBussInfo(type: Int, value: Int) {
        progressDialogs()
        var bussModelInfo = AlbumBusModelInfo().setDid(mDeviceId)
        val deviceAbility = HmSdk.getDeviceAbilityApi().getDeviceAbility(
            mDeviceId,
            AIIoTTypeEnum.AIIOT_TYPE_ALBUM
        )
        if (!TextUtils.isEmpty(deviceAbility?.buss)) {
            bussModelInfo = JsonSerializer.deSerialize(deviceAbility?.buss ?: "{}", AlbumBusModelInfo::class.java)
        }
        if (type == CALLBACK_START_TIME) {
            (bussModelInfo.photoProperties.timerPolicys[0] as TimerPolicy).startTime = value.toString()
        } else {
            (bussModelInfo.photoProperties.timerPolicys[0] as TimerPolicy).endTime = value.toString()
        }
        val intTypeEnum = AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue()
        HmSdk.getDeviceAbilityApi().setAlbumBussInfo(mDeviceId, intTypeEnum, 0L, bussModelInfo!!, object : IResultCallback {
            override fun onSuccess() {
                refreshUi(type, value)
                dismissDialog()
            }

            override fun onError(error: Int) {
                showToast("设置失败!")
                dismissDialog()
            }
        })
    }

    /**
     * The title is the start-time label for both rows; actionType reaches the result only through
     * the callback.
     */
    private fun showTimeSelectDialog(actionType: Int) {
        val title = getString(R.string.time_picker_controller_start_time_label)
        val callback = TimeSelectCallback(actionType, this@AlbumTimeSettingActivity)
        DialogHelper.showDialog(this, TimeSelectDialog(this, title, callback))
    }

    /**
     * Returns the current strings under result code 8008 whenever the screen is left through
     * goBack.
     */
    override fun goBack() {
        val intent = Intent()
        intent.putExtra("startTime", mStartTime)
        intent.putExtra("endTime", mEndTime)
        intent.putExtra("weekFlag", mWeekFlag)
        setResult(8008, intent)
        super.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_setting_layout)
        setTitleContent(R.string.album_snap_time_title)
        initView()
        initData()
    }
}
