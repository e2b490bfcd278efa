/*
 * Hosts a screen for adding or editing one time window in a list of detection periods, identified
 * by a device id from the launching intent. Intent extras pick add or update mode and seed a
 * working AlarmTimeDuration. Start, end and repeat rows edit that object through a time-picker
 * dialog and a child activity. Saving dispatches an Add or Update action to PirTimeViewModel, and
 * a collector on its event flow shows the outcome; on success it returns the resulting list to the
 * caller and finishes.
 */
package com.torrelia.care.viewer.setting.pir

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import callback.DialogActionCallback
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.FeedScheduleSettingLayoutBinding
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.setting.AlarmDateActivity
import com.torrelia.framwork.utiles.DialogUtil
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import dialog.DialogHelper
import w8.WeekFormatter

class PirTimeScheduleActivity : BaseFlowActivity<PirTimeViewModel>() {
    private lateinit var mViewBind: FeedScheduleSettingLayoutBinding
    /**
     * Value 1 means add mode and any other value means update mode; getIntentData overwrites it
     * from the "action_type" extra, which defaults to 0, so a missing extra gives update mode.
     */
    private var mActionScheduleType = 1
    /**
     * The schedule being edited. getIntentData always leaves it non-null, and the non-null
     * assertions in rightClick depend on that.
     */
    private var mAlarmTimeDuration: AlarmTimeDuration? = null
    private var mDeviceId = ""
    /**
     * Position of the edited entry within resultTimeList; it is used only in update mode.
     */
    private var mIndex = 0
    /**
     * In update mode this holds the caller's full list, so Update replaces the entry at mIndex and
     * sends every period back together.
     */
    private val resultTimeList = arrayListOf<AlarmTimeDuration>()
    private lateinit var mPirViewModel: PirTimeViewModel
    /**
     * Set just before hmResult in both success branches, so hmResult returns data only after a
     * successful save.
     */
    private var mIsRefresh = false

    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            AppLogger.debug("PirTimeScheduleActivity", "resultCode:" + result.resultCode)
            // Only result code 9105 is handled; any other code, including a plain back press,
            // leaves the repeat setting unchanged.
            when (result.resultCode) {
                9105 -> {
                    val bundle = result.data
                    if (bundle != null) {
                        // A result intent without the extra falls back to the same 0x7F default
                        // that initListener sends out.
                        val weekFlag: Int = bundle.getIntExtra("weekFlag", 0x7F)
                        AppLogger.debug("FeedScheduleTimeSetting", "weekFlag:$weekFlag")
                        mViewBind.feedWeekTv.text = WeekFormatter.formatWeekFlag(weekFlag)
                        mAlarmTimeDuration?.weekFlag = weekFlag
                    }
                }
            }
        }

    private class FailDialogListener : DialogActionCallback {
        override fun onConfirm() {
        }

        override fun onCancel() {
        }
    }

    private class FlowEventCollector<T>(
        private val activity: PirTimeScheduleActivity
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast assumes the view model emits only PirTimeEvent. Event types not matched
            // below are ignored.
            val event = value as PirTimeEvent
            when (event) {
                is PirTimeEvent.AddResult -> {
                    if (event.resultCode == 0) {
                        activity.mIsRefresh = true
                        activity.showSuccessToast(R.string.add_success_tips)
                        activity.hmResult(event.timeList)
                    } else if (event.resultCode == -2) {
                        activity.showSuccessToast(R.string.pir_add_schedule_max_tips)
                    } else {
                        activity.showSuccessToast(R.string.add_failed_tips)
                    }
                    // The loading dialog opened in rightClick is dismissed on every branch,
                    // whatever the result code.
                    activity.dismissLoadingDialog()
                }

                is PirTimeEvent.UpdateResult -> {
                    if (event.resultCode == 0) {
                        AppLogger.info(
                            "PirTimeScheduleActivity",
                            "resultTimeList timeDuration:" + activity.resultTimeList.size + ",event Size:" + event.timeList.size + " "
                        )
                        activity.mIsRefresh = true
                        activity.showSuccessToast(R.string.update_success)
                        activity.hmResult(event.timeList)
                    } else {
                        // A failed update clears the flag, so the screen stays open and the user
                        // can try again.
                        activity.mIsRefresh = false
                        activity.showSuccessToast(R.string.update_fail)
                    }
                    activity.dismissLoadingDialog()
                }
            }
        }
    }

    private class TimeSelectListener(
        private val isStartTime: Boolean,
        private val activity: PirTimeScheduleActivity
    ) :
        TimeSelectDialog.OnClickConfirmListener {
        override fun onConfirm(hour: Int, minute: Int) {
            val hm = DateTimeHM(hour, minute)
            AppLogger.info(
                "PirTimeScheduleActivity",
                "goFeed isStartTime:" + isStartTime + ",hour:" + hour + ",minute:" + minute + ",second:" + hm.handleToSecond()
            )
            if (isStartTime) {
                // The start must be strictly earlier than the end. For example, if the stored end
                // is 3600 and the picked time also converts to 3600, the >= test fails, a dialog
                // is shown and nothing is stored. A null schedule is compared against 0.
                if (hm.handleToSecond() >= (activity.mAlarmTimeDuration?.endTime ?: 0)) {
                    activity.showFailDialog()
                    return
                }
                activity.mViewBind.feedStartTimeTv.text = hm.timeText
                activity.mAlarmTimeDuration?.startTime = hm.handleToSecond()
            } else {
                // This mirrors the start check: the end must be strictly later than the stored
                // start, so equal values are also rejected.
                if (hm.handleToSecond() <= (activity.mAlarmTimeDuration?.startTime ?: 0)) {
                    activity.showFailDialog()
                    return
                }
                activity.mViewBind.feedVolumeValueTv.text = hm.timeText
                activity.mAlarmTimeDuration?.endTime = hm.handleToSecond()
            }
        }
    }

    private fun hmResult(list: List<AlarmTimeDuration>) {
        // Without this guard, a call made before any successful save would finish the screen with
        // no data.
        if (mIsRefresh) {
            val data = Intent()
            val listParcel = ArrayList<Parcelable?>()
            listParcel.addAll(list)
            // The list goes back under the same "detectPeriods" key that getIntentData reads, with
            // result code 9108.
            data.putParcelableArrayListExtra("detectPeriods", listParcel)
            setResult(9108, data)
            finish()
        }
    }

    private fun initObserver() {
        // Collection is tied to lifecycleScope, so it ends when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            mPirViewModel.events.collect(FlowEventCollector(this@PirTimeScheduleActivity))
        }
    }

    private fun initView() {
        mViewBind.startTimeTitleTv.text = getString(R.string.time_picker_controller_start_time_label)
        mViewBind.endTimeTitleTv.text = getString(R.string.time_picker_controller_stop_time_label)
        // getIntentData runs first, so the labels show either the passed-in schedule or a new
        // default one.
        mAlarmTimeDuration?.let {
            AppLogger.info("PirTimeScheduleActivity", "initView schedule:$it ")
            mViewBind.feedStartTimeTv.text = handleSecondToHM(it.startTime).timeText
            mViewBind.feedVolumeValueTv.text = handleSecondToHM(it.endTime).timeText
            mViewBind.feedWeekTv.text = WeekFormatter.formatWeekFlag(it.weekFlag)
        }
        // The Load request uses mDeviceId, so getIntentData must already have filled it in.
        mPirViewModel.dispatchAction(PirTimeAction.LoadModule(mDeviceId))
    }

    private fun initListener() {
        mViewBind.feedStartTimeRl.setOnClickListener {
            showTimeSelectDialog(mAlarmTimeDuration?.startTime ?: 0, true)
        }
        mViewBind.feedVolumeLayout.setOnClickListener {
            showTimeSelectDialog(mAlarmTimeDuration?.endTime ?: 0, false)
        }
        mViewBind.feedWeekRl.setOnClickListener {
            val intent = Intent(this, AlarmDateActivity::class.java)
            // A weekFlag of 0 is changed to 0x7F on the schedule itself, before the child screen
            // is opened, so the default stays even if that screen returns nothing.
            if (mAlarmTimeDuration?.weekFlag == 0) {
                mAlarmTimeDuration?.weekFlag = 0x7F
            }
            intent.putExtra("weekFlag", mAlarmTimeDuration?.weekFlag ?: 0x7F)
            intent.putExtra("from_where", 10001)
            launcher.launch(intent)
        }
    }

    private fun showFailDialog() {
        DialogUtil.getDialog().show(
            this, FailDialogListener()
        ).setTitle(R.string.prompt).setCancelable(false)
            .setMessage(R.string.client_alarm_time_end_less_than_start)
            .setConfirmText(R.string.confirm_know_btn).setConfirmColor(R.color.theme_color)
    }

    private fun showTimeSelectDialog(second: Int, isStartTime: Boolean) {
        // The stored seconds are split into hour and minute so the picker opens on the current
        // value.
        val handleSecondToHM = handleSecondToHM(second)
        val display = resources.getString(R.string.time_zone_time_label)
        val onTimeSelected = TimeSelectListener(isStartTime, this)
        DialogHelper.showDialog(
            this,
            TimeSelectDialog(
                this,
                display,
                onTimeSelected,
                handleSecondToHM.hour,
                handleSecondToHM.minute
            )
        )
    }

    override fun goBack() {
        super.goBack()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is fetched before super.onCreate and before initObserver, which collects
        // its events.
        mPirViewModel = ViewModelProvider(this)[PirTimeViewModel::class.java]
        super.onCreate(savedInstanceState)
        mViewBind = FeedScheduleSettingLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mViewBind.root)
        setRightText(R.string.save_btn)
        initObserver()
        // This must run before initView and initListener, because both read mAlarmTimeDuration and
        // mDeviceId.
        getIntentData()
        initView()
        initListener()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getIntentData() {
        intent.getStringExtra("deviceId").also { mDeviceId = it ?: "" }
        mActionScheduleType = intent.getIntExtra("action_type", 0)
        mIndex = intent.getIntExtra("temp_id", 0)
        val tempList = intent.getParcelableArrayListExtra<AlarmTimeDuration>(
            "detectPeriods"
        )
        AppLogger.debug("Custom111", "tempList size:size" + tempList?.size)
        if (mActionScheduleType == 1) {
            setTitleContent(R.string.feed_add_schedule)
            mAlarmTimeDuration = intent.getParcelableExtra(
                "timeDuration", AlarmTimeDuration::class.java
            )
        } else {
            setTitleContent(R.string.feed_update_schedule)
            // The whole list is always copied, and the entry at mIndex is edited only when mIndex
            // is in range. For example, with 3 entries index 2 edits the last, while index 3 uses
            // a new empty AlarmTimeDuration that is appended on save.
            tempList?.let { resultTimeList.addAll(it) }
            if (resultTimeList.size > mIndex) {
                mAlarmTimeDuration = resultTimeList[mIndex]
            }
        }
        // A missing extra in add mode, or an out-of-range index in update mode, ends with a
        // default-constructed schedule here.
        mAlarmTimeDuration ?: run {
            mAlarmTimeDuration = AlarmTimeDuration()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun rightClick(view: View?) {
        showLoadingDialog()
        // Add sends only the single edited period. Update first writes the edited copy back into
        // the full list, or appends it when mIndex is out of range, and then sends the whole list.
        if (mActionScheduleType == 1) {
            mPirViewModel.dispatchAction(PirTimeAction.AddTime(mDeviceId, mAlarmTimeDuration!!))
        } else {
            if (mIndex in resultTimeList.indices) {
                resultTimeList[mIndex] = mAlarmTimeDuration!!
            } else {
                resultTimeList.add(mAlarmTimeDuration!!)
            }
            mPirViewModel.dispatchAction(PirTimeAction.UpdateTime(mDeviceId, resultTimeList))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
