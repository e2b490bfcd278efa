/*
 * Screen for adding or editing one feeding schedule of a device. It reads the device id, action
 * type and optional schedule from the launching intent, then shows the schedule's feed volume,
 * start time and weekdays. Each of these can be changed through a dialog or a child activity, and
 * every edit is written straight into mFeedSchedule. The save button sends that object to
 * FeedTimeViewModel as an add or update request. The result events collected in initObserver show
 * a toast and set mIsRefresh, which goBack turns into a result code for the caller.
 */
package com.torrelia.care.viewer.feed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.evlevio.smarthome.viewer.ui.playback.data.DateTimeHM
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM
import com.hm.bean.model.FeedScheduleData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.FeedScheduleSettingLayoutBinding
import com.torrelia.care.viewer.dialog.FeedPetDialog
import com.torrelia.care.viewer.dialog.FeedVolumeListener
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.setting.AlarmDateActivity
import dialog.DialogHelper
import w8.WeekFormatter
import logging.AppLogger

class FeedScheduleActivity : BaseFlowActivity<FeedTimeViewModel>() {

    lateinit var mViewBind : FeedScheduleSettingLayoutBinding
    var mIsRefresh = false
    var mFeedSchedule: FeedScheduleData? = null
    private var mDeviceId : String = ""
    private var mCurFeedVolume = 0

    private var mActionScheduleType = 1
    private lateinit var mFeedViewModel: FeedTimeViewModel
    /**
     * Receives the count chosen in FeedPetDialog and writes it into the schedule, the volume
     * label and mCurFeedVolume.
     */
    class FeedVolumeCallback(private val activity: FeedScheduleActivity) : FeedVolumeListener {
        override fun onFeedVolumeSet(did: String, count: Int) {
            AppLogger.debug("FeedScheduleActivity","goFeed did:"+did+",count:"+count)
            activity.mFeedSchedule?.feedVolume = count
            activity.mCurFeedVolume = count
            activity.mViewBind.feedVolumeValueTv.text = String.format(activity.getString(R.string.feed_volume_value), count)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getIntentData(){
        mDeviceId = intent.getStringExtra("deviceId")?:""
        mActionScheduleType = intent.getIntExtra("action_type",1)
        val tempId = intent.getIntExtra("temp_id",1)
        mFeedSchedule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("feed_schedule",FeedScheduleData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FeedScheduleData>("feed_schedule")
        }
        if (mFeedSchedule == null){
            mFeedSchedule = FeedScheduleData()
        }
        // The id from the intent always replaces any id the parceled schedule carried, so with no
        // "temp_id" extra the schedule gets id 1.
        mFeedSchedule?.id = tempId
        // An action type of 1 means add; any other value is treated as update, both for the title
        // here and for the request sent in rightClick.
        if (mActionScheduleType == 1){
            setTitleContent(R.string.feed_add_schedule)
        }else{
            setTitleContent(R.string.feed_update_schedule)
        }
    }
    private fun initListener(){
        mViewBind.feedVolumeLayout.setOnClickListener {
            val dialog = FeedPetDialog(this, mDeviceId, 2, mCurFeedVolume,
                FeedVolumeCallback(this)
            )
            DialogHelper.showDialog(this,dialog)
        }
        mViewBind.feedStartTimeRl.setOnClickListener {
            showTimeSelectDialog(mFeedSchedule?.startTime?:0)
        }
        mViewBind.feedWeekRl.setOnClickListener {
            val intent = Intent(this, AlarmDateActivity::class.java)
            // A mask of 0 becomes 127 before the picker opens, and the schedule keeps 127 even if
            // the picker returns nothing.
            if (mFeedSchedule?.week == 0){
                mFeedSchedule?.week = 127
            }
            intent.putExtra("weekFlag", mFeedSchedule?.week?:127)
            intent.putExtra("from_where", 10001)
            launcher.launch(intent)
        }
    }
    /**
     * Registered as a property initializer so the registration happens before the activity is
     * started, which registerForActivityResult requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            AppLogger.debug("FeedScheduleTimeSetting","resultCode:${result.resultCode}")
            // Only result code 9105 is applied; any other code, including a cancel, leaves the
            // shown and stored week unchanged.
            if (result.resultCode == 9105) {
                result.data?.let { datas ->
                    val weekFlag: Int = datas.getIntExtra("weekFlag", 127)
                    AppLogger.debug("FeedScheduleTimeSetting","weekFlag:$weekFlag")
                    mViewBind.feedWeekTv.text = WeekFormatter.formatWeek(weekFlag)
                    mFeedSchedule?.week = weekFlag
                }
            }
        }
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        mFeedViewModel = ViewModelProvider(this)[FeedTimeViewModel::class.java]
        super.onCreate(savedInstanceState)
        mViewBind = FeedScheduleSettingLayoutBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mViewBind.root)
        setRightText(R.string.save_btn)
        // The observer is started first, getIntentData must run before initView because initView
        // reads mFeedSchedule, and initListener depends on mDeviceId being set.
        initObserver()
        getIntentData()
        initView()
        initListener()
    }

    private fun initObserver(){
        // Collects the ViewModel's events for as long as the activity lives; the collection is
        // cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launchWhenCreated {
            mFeedViewModel.events.collect { event ->
                when (event) {
                    is FeedTimeEvent.Added -> {
                        // A code of 0 means success, and -2 shows the maximum-schedules message;
                        // any other code counts as failure. Every branch dismisses the loading
                        // dialog opened in rightClick.
                        if (event.code == 0){
                            mIsRefresh = true
                            showSuccessToast(R.string.add_success_tips)
                        }
                        else if(event.code == -2){
                            showSuccessToast(R.string.feed_add_schedule_max_tips)
                        }else {
                            showSuccessToast(R.string.add_failed_tips)
                        }
                        dismissLoadingDialog()
                    }
                    is FeedTimeEvent.Updated -> {
                        if (event.code == 0){
                            mIsRefresh = true
                            showSuccessToast(R.string.update_success)
                        }else{
                            // A failed update keeps any earlier success, so goBack still sets the
                            // refresh result.
                            showSuccessToast(R.string.update_fail)
                        }
                        dismissLoadingDialog()
                    }
                    else -> {}
                }
            }
        }
    }
    private fun initView(){
        mFeedSchedule?.let {
            AppLogger.info("FeedScheduleActivity","initView schedule:"+it+" ")
            mCurFeedVolume = it.feedVolume
            mViewBind.feedVolumeValueTv.text = String.format(getString(R.string.feed_volume_value), mCurFeedVolume)
            // The start time is stored as the integer read by handleSecondToHM, and only its text
            // form is shown.
            mViewBind.feedStartTimeTv.text = handleSecondToHM(it.startTime).timeText
            mViewBind.feedWeekTv.text = WeekFormatter.formatWeek(it.week)
        }
    }
    private fun showTimeSelectDialog(second: Int) {
        val dateTimeHM = handleSecondToHM(second)
        val listener: TimeSelectDialog.OnClickConfirmListener =
            object : TimeSelectDialog.OnClickConfirmListener {
                override fun onConfirm(hour: Int, minute: Int) {
                    val hmData = DateTimeHM(hour, minute)
                    AppLogger.info("FeedScheduleActivity", "goFeed hour:$hour,minute:$minute,second:${hmData.handleToSecond()}")
                    mViewBind.feedStartTimeTv.text = hmData.timeText
                    // Stored in the same unit that handleSecondToHM reads back in initView and
                    // when this dialog is opened again.
                    mFeedSchedule?.startTime = hmData.handleToSecond()
                }
            }
        val dialog = TimeSelectDialog(this, resources.getString(R.string.time_zone_time_label),listener, dateTimeHM.hour, dateTimeHM.minute )
        DialogHelper.showDialog(this,dialog)
    }

    override fun rightClick(view: View?) {
        showLoadingDialog()
        if (mActionScheduleType == 1) {
            // The non-null assertion holds because getIntentData always assigns mFeedSchedule,
            // creating an empty one when the intent has none.
            mFeedViewModel.dispatchAction(FeedTimeAction.Add(mDeviceId, mFeedSchedule!!))
        }else{
            mFeedViewModel.dispatchAction(FeedTimeAction.Update(mDeviceId, mFeedSchedule!!))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun goBack() {
        if(mIsRefresh){
            // Result 9106 is set only when an add or update reported code 0; otherwise no
            // result is set.
            setResult(9106)
        }
        super.goBack()
    }
}
