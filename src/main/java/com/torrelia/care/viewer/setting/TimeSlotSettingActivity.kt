/*
 * Lets the user choose a start time, a duration in whole hours and a set of weekdays for one of
 * two schedules: a doorbell notification window, or a timer policy for a device. initData reads
 * the intent extras and builds the wheel item lists, initView hands those lists to the wheels, and
 * initEvent wires every listener. Wheel and checkbox changes are written into text views, and
 * isSelectTime and onCheckedChanged compare those texts with multiLightBean to decide whether save
 * is enabled. Saving a doorbell window returns a NoticeTimeModel with result 400. Any other save
 * writes into multiLightBean, sends it through MultiLightTimerManager, and SaveCallBack returns it
 * with result 2020; delete also returns 2020.
 */
package com.torrelia.care.viewer.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.alibc.MultiLightTimerManager
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.OpenLightCallBack
import com.torrelia.framwork.dataBase.MultilightTimeDataBase
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.WheelView
import com.torrelia.framwork.viewModle.MultiLightViewModle
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import rx.Subscription
import toggle.ToggleState

/**
 * The activity is itself the click and checked-change listener, so every button and section routes
 * into onClick and every weekday checkbox routes into onCheckedChanged.
 */
class TimeSlotSettingActivity : BasicActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * The timer being created or edited on the non-doorbell path, read from the "MultiLight" entry
     * of the "bundle" extra. setModelValue changes it in place and it is returned as the result.
     * It stays null on the doorbell path, so there isSelectTime treats any filled pair of fields
     * as a change.
     */
    var multiLightBean: MultilightTimeDataBase? = null
    /**
     * Taken from the "deviceId" extra, then replaced by the bean's deviceID on the non-doorbell
     * path.
     */
    private var deviceID: String? = null
    /**
     * Hour entries "00" to "23", zero-padded, filled by initData.
     */
    private val hourList = ArrayList<String>()
    /**
     * Minute entries "00" to "59", zero-padded.
     */
    private val minList = ArrayList<String>()
    /**
     * Duration entries in hours, not padded: "1" to "24" for the doorbell and "1" to "12"
     * otherwise.
     */
    private val durationList = ArrayList<String>()
    private lateinit var loadingDialog: LoadingDialog
    private var isOldDevice = false
    private var isSelect = 0
    /**
     * True when the intent's "timerEdit" extra is set. It decides whether the wheels are
     * positioned from the bean, whether delete is shown, and whether setModelValue resets
     * isOpenFlag.
     */
    var editFlag = false
    /**
     * Set by SaveCallBack.onFailure. Once it is true, saving unchanged values resends them instead
     * of just closing.
     */
    var isSetWhiteLightFaild = false
    private var mUuid = ""
    private var deviceType: String? = null
    /**
     * Builds a bit mask from the checkboxes, with Monday as bit 0 through Sunday as bit 6. With
     * Monday and Friday checked the result is 1 or 16, which is 17. initWeek is the reverse.
     */
    private val selectWeek: Int
        get() {
            var weekCode = 0
            if (findViewById<CheckBox>(R.id.monday).isChecked) {
                weekCode = weekCode or 1
            }
            if (findViewById<CheckBox>(R.id.tuesday).isChecked) {
                weekCode = weekCode or 2
            }
            if (findViewById<CheckBox>(R.id.wednesday).isChecked) {
                weekCode = weekCode or 4
            }
            if (findViewById<CheckBox>(R.id.thursday).isChecked) {
                weekCode = weekCode or 8
            }
            if (findViewById<CheckBox>(R.id.friday).isChecked) {
                weekCode = weekCode or 16
            }
            if (findViewById<CheckBox>(R.id.saturday).isChecked) {
                weekCode = weekCode or 32
            }
            if (findViewById<CheckBox>(R.id.sunday).isChecked) {
                weekCode = weekCode or 64
            }
            return weekCode
        }

    /**
     * Fills the fields from the extras for the current device type, then builds the three wheel
     * lists. Listeners are not attached yet, so initWeek here does not trigger onCheckedChanged.
     */
    private fun initData() {
        deviceType = intent?.getStringExtra("device_type")
        deviceID = intent?.getStringExtra("deviceId")
        editFlag = intent?.getBooleanExtra("timerEdit", false) == true
        if (deviceType == "Visual_doorbell_device") {
            val model =
                intent?.getParcelableExtra<NoticeTimeModel>("push_time_param")
            // Fields are prefilled only when a model is present and its endTime is not 86400. For
            // example, start 28800 and end 39600 give a duration of 3.
            if (model != null && model.endTime != 86400) {
                val calculator = TimeUtils.calculator
                // The window length in whole hours, the unit the duration field is saved in.
                val duration = (model.endTime - model.startTime) / 3600
                findViewById<TextView>(R.id.hour_text).text =
                    calculator.secondToTime(model.startTime)
                findViewById<TextView>(R.id.duration_time_tv).text = duration.toString()
                initWeek(model.weekFlag)
                findViewById<TextView>(R.id.hour_tv).visibility = View.VISIBLE
            }
            // The prompt view is hidden only on the doorbell path.
            findViewById<TextView>(R.id.prompt).visibility = View.INVISIBLE
        } else {
            if (intent != null) {
                val timeDataBase = intent?.getBundleExtra("bundle")
                multiLightBean =
                    timeDataBase?.getParcelable("MultiLight")
                // The double bang throws if the bundle or its parcelable is missing; this happens
                // before the null check below.
                deviceID = multiLightBean!!.deviceID
                isOldDevice =
                    ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
                editFlag = intent?.getBooleanExtra("timerEdit", false) == true
                if (editFlag && multiLightBean != null) {
                    findViewById<TextView>(R.id.hour_text).text = multiLightBean?.hourAndMinute
                    findViewById<TextView>(R.id.duration_time_tv).text = multiLightBean?.duration
                    findViewById<TextView>(R.id.hour_tv).visibility = View.VISIBLE
                    findViewById<Button>(R.id.delete_btn).visibility = View.VISIBLE
                    initWeek(multiLightBean!!.weekCode)
                }
            }
        }
        // A single 0..59 loop fills all three lists. Duration entries are added before padding, so
        // they read "1", "2", and so on. Every value becomes a padded minute, and only 0 to 23
        // become hours.
        for (i in 0..59) {
            var hour = i.toString()
            if (deviceType == "Visual_doorbell_device") {
                if (i in 1..24) {
                    durationList.add(hour)
                }
            } else {
                if (i in 1..12) {
                    durationList.add(hour)
                }
            }
            if (hour.length == 1) {
                hour = "0$hour"
            }
            minList.add(hour)
            if (i >= 0 && i < 24) {
                hourList.add(hour)
            }
        }
    }

    /**
     * Save starts disabled; only isSelectTime and onCheckedChanged enable it. The wheel with id
     * month supplies the minute.
     */
    private fun initEvent() {
        findViewById<View>(R.id.start_time_layout).setOnClickListener(this)
        findViewById<View>(R.id.duration_layout).setOnClickListener(this)
        findViewById<View>(R.id.save_btn).setOnClickListener(this)
        // Disabled here and enabled again only once a field differs from multiLightBean.
        findViewById<View>(R.id.save_btn).isEnabled = false
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        findViewById<Button>(R.id.delete_btn).setOnClickListener(this)
        findViewById<WheelView>(R.id.hour).setOnWheelViewListener(HourWheelListener())
        findViewById<WheelView>(R.id.month).setOnWheelViewListener(MinuteWheelListener())
        findViewById<WheelView>(R.id.hour_select_view).setOnWheelViewListener(DurationWheelListener())
        findViewById<CheckBox>(R.id.monday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.tuesday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.wednesday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.thursday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.friday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.saturday).setOnCheckedChangeListener(this)
        findViewById<CheckBox>(R.id.sunday).setOnCheckedChangeListener(this)
    }

    /**
     * The item lists must be filled before this runs, which is why onCreate calls initData first.
     */
    private fun initView() {
        findViewById<WheelView>(R.id.hour).setPageType(1000)
        findViewById<WheelView>(R.id.month).setPageType(1000)
        findViewById<WheelView>(R.id.hour_select_view).setPageType(1000)
        findViewById<WheelView>(R.id.hour).setItems(hourList)
        findViewById<WheelView>(R.id.month).setItems(minList)
        findViewById<WheelView>(R.id.hour_select_view).setItems(durationList)
    }

    /**
     * Checks each weekday whose bit is set in weekCode. For example, 65 checks Monday and Sunday
     * only.
     */
    private fun initWeek(weekCode: Int) {
        findViewById<CheckBox>(R.id.monday).isChecked = weekCode and 1 > 0
        findViewById<CheckBox>(R.id.tuesday).isChecked = weekCode and 2 > 0
        findViewById<CheckBox>(R.id.wednesday).isChecked = weekCode and 4 > 0
        findViewById<CheckBox>(R.id.thursday).isChecked = weekCode and 8 > 0
        findViewById<CheckBox>(R.id.friday).isChecked = weekCode and 16 > 0
        findViewById<CheckBox>(R.id.saturday).isChecked = weekCode and 32 > 0
        findViewById<CheckBox>(R.id.sunday).isChecked = weekCode and 64 > 0
    }

    /**
     * Rebuilds the start text as hour, colon, minute from the chosen hour and the minute wheel's
     * current item, then re-evaluates save.
     */
    private inner class HourWheelListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            val minItem = findViewById<WheelView>(R.id.month).seletedItem
            findViewById<TextView>(R.id.hour_text).text = "$item:$minItem"
            isSelectTime()
        }
    }

    /**
     * Same as the hour listener but for the minute, keeping the hour wheel's current item.
     */
    private inner class MinuteWheelListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            val hourItem = findViewById<WheelView>(R.id.hour).seletedItem
            findViewById<TextView>(R.id.hour_text).text = "$hourItem:$item"
            isSelectTime()
        }
    }

    /**
     * Turns a wheel position into a list index by subtracting one, so position 3 picks "3". It
     * then shows the duration text and hour_tv and re-evaluates save.
     */
    private inner class DurationWheelListener : WheelView.OnWheelViewListener() {
        override fun onSelected(position: Int, item: String?) {
            // a position one past the end falls back to the last entry
            val durationTime = if (durationList.size == position - 1) {
                durationList[position - 2]
            } else {
                durationList[position - 1]
            }
            findViewById<TextView>(R.id.duration_time_tv).text = durationTime
            findViewById<TextView>(R.id.hour_tv).visibility = View.VISIBLE
            isSelectTime()
        }
    }

    /**
     * Enables save when both the start and duration texts are filled and there is no bean, the
     * bean lacks either value, or either value differs from the bean. Editing 07:30 for 2,
     * changing it and changing it back to 07:30 for 2 disables save again. Weekdays are not
     * compared here, and nothing changes while either text is empty.
     */
    private fun isSelectTime() {
        val hourItem = findViewById<TextView>(R.id.hour_text).text
        val minuteItem = findViewById<TextView>(R.id.duration_time_tv).text
        if (!TextUtils.isEmpty(hourItem) && !TextUtils.isEmpty(minuteItem)) {
            val hourFlag =
                !TextUtils.isEmpty(multiLightBean?.hourAndMinute)
            val minuteFlag =
                !TextUtils.isEmpty(multiLightBean?.duration)
            if (multiLightBean == null || !hourFlag || !minuteFlag ||
                multiLightBean?.hourAndMinute != hourItem
                || minuteItem != multiLightBean?.duration
            ) {
                findViewById<View>(R.id.save_btn).isEnabled = true
                // The text colour depends only on the device type, the same in both branches.
                if (deviceType == "Visual_doorbell_device") {
                    findViewById<TextView>(R.id.save_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_666666
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.save_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_333333
                        )
                    )
                }
            } else {
                findViewById<View>(R.id.save_btn).isEnabled = false
                if (deviceType == "Visual_doorbell_device") {
                    findViewById<TextView>(R.id.save_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_666666
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.save_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color_333333
                        )
                    )
                }
            }
        }
    }

    /**
     * Positions the wheels when a section is opened. In edit mode it uses the bean: "08:05"
     * selects hour 8 and minute 5, and duration "3" selects index 2. Otherwise it seeds defaults
     * and re-evaluates save.
     */
    private fun selectItem(type: String) {
        if (editFlag) {
            val hourAndMinute = multiLightBean?.hourAndMinute
            val duration = multiLightBean?.duration
            if (!TextUtils.isEmpty(hourAndMinute) && type == "start_time") {
                hourAndMinute?.let {
                    // Expects two colon-separated integers; other text makes toInt throw.
                    val time = it.split(":")
                    val hour = time[0].toInt()
                    val min = time[1].toInt()
                    findViewById<WheelView>(R.id.hour).seletion = hour
                    findViewById<WheelView>(R.id.month).seletion = min
                }
            }
            if (!TextUtils.isEmpty(duration) && type == "duration") {
                duration?.let {
                    findViewById<WheelView>(R.id.hour_select_view).seletion =
                        it.toInt() - 1
                }
            }
        } else {
            // The first opening of the duration section sets "1" and index 0.
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.duration_time_tv).text.toString()) &&
                type == "duration"
            ) {
                findViewById<TextView>(R.id.duration_time_tv).text = "1"
                findViewById<WheelView>(R.id.hour_select_view).seletion = 0
                findViewById<TextView>(R.id.hour_tv).visibility = View.VISIBLE
            } else if (TextUtils.isEmpty(findViewById<TextView>(R.id.hour_text).text.toString())) {
                // The current clock time is split into hour and minute to seed both wheels and the
                // start text.
                val time = DateUtils.formatHourMinuteFromMillis(System.currentTimeMillis())
                    .toString()
                val timer = time.split(":")
                val hour = timer[0].toInt()
                val min = timer[1].toInt()
                findViewById<WheelView>(R.id.hour).seletion = hour
                findViewById<WheelView>(R.id.month).seletion = min
                findViewById<TextView>(R.id.hour_text).text = time
            }
            isSelectTime()
        }
    }

    /**
     * The two picker sections act as an accordion: opening one collapses the other and swaps the
     * arrow icons and backgrounds.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_time_layout -> {
                if (findViewById<Group>(R.id.start_time_select_group).visibility == View.GONE) {
                    if (findViewById<Group>(R.id.duration_select_group).visibility == View.VISIBLE) {
                        findViewById<Group>(R.id.duration_select_group).visibility = View.GONE
                        findViewById<ImageView>(R.id.duration_arrow_icon).setImageResource(R.mipmap.arrow)
                        findViewById<View>(R.id.duration_layout).setBackgroundResource(R.drawable.whiht_fillet_bg)
                    }
                    findViewById<ImageView>(R.id.arrow_icon).setImageResource(R.mipmap.expand)
                    findViewById<Group>(R.id.start_time_select_group).visibility = View.VISIBLE
                    findViewById<View>(R.id.start_time_layout).setBackgroundResource(R.drawable.top_fillet_bg)
                } else {
                    findViewById<ImageView>(R.id.arrow_icon).setImageResource(R.mipmap.arrow)
                    findViewById<Group>(R.id.start_time_select_group).visibility = View.GONE
                    findViewById<View>(R.id.start_time_layout).setBackgroundResource(R.drawable.whiht_fillet_bg)
                }
                // Runs on both expand and collapse.
                selectItem("start_time")
            }

            R.id.duration_layout -> {
                if (findViewById<Group>(R.id.duration_select_group).visibility == View.GONE) {
                    if (findViewById<Group>(R.id.start_time_select_group).visibility == View.VISIBLE) {
                        findViewById<Group>(R.id.start_time_select_group).visibility = View.GONE
                        findViewById<ImageView>(R.id.arrow_icon).setImageResource(R.mipmap.arrow)
                        findViewById<View>(R.id.start_time_layout).setBackgroundResource(R.drawable.whiht_fillet_bg)
                    }
                    findViewById<ImageView>(R.id.duration_arrow_icon).setImageResource(R.mipmap.expand)
                    findViewById<Group>(R.id.duration_select_group).visibility = View.VISIBLE
                    findViewById<View>(R.id.duration_layout).setBackgroundResource(R.drawable.top_fillet_bg)
                } else {
                    findViewById<ImageView>(R.id.duration_arrow_icon).setImageResource(R.mipmap.arrow)
                    findViewById<Group>(R.id.duration_select_group).visibility = View.GONE
                    findViewById<View>(R.id.duration_layout).setBackgroundResource(R.drawable.whiht_fillet_bg)
                }
                selectItem("duration")
            }

            R.id.back_btn -> {
                finish()
            }

            R.id.delete_btn -> {
                // Requires multiLightBean and its deviceID to be non-null; the double bang throws
                // otherwise.
                loadingDialog.show(this)
                multiLightBean!!.deviceID!!.let {
                    MultiLightTimerManager.create(this, it)
                        .removeTimerPolicy(multiLightBean!!,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    // On success, clears the preference stored under
                                    // "oldWhiteLight" plus deviceID.
                                    EasySP.getInstance(this@TimeSlotSettingActivity)
                                        .putValue("oldWhiteLight$deviceID", "")
                                    loadingDialog.dismiss()
                                    val intent = Intent()
                                    val bundle = Bundle()
                                    bundle.putParcelable(
                                        "MultiLight",
                                        multiLightBean
                                    )
                                    intent.putExtra("bundle", bundle)
                                    intent.putExtra("timerEdit", false)
                                    // Returns result 2020 with delete true, so the caller can
                                    // remove the bean it sent.
                                    intent.putExtra("delete", true)
                                    //删除成功
                                    setResult(2020, intent)
                                    finish()
                                }

                                override fun onError(errorCode: Int) {
                                    loadingDialog.dismiss()
                                    KdToast.showToast(R.string.warnning_delete_fail)
                                }

                            })
                }
            }

            R.id.save_btn -> {
                val duration = findViewById<TextView>(R.id.duration_time_tv).text.toString()
                val hourAndMinute = findViewById<TextView>(R.id.hour_text).text.toString()
                val weekCode = selectWeek
                // The doorbell save builds a new NoticeTimeModel. If duration is empty, only
                // weekFlag is set on it.
                if (deviceType == "Visual_doorbell_device") {
                    val timeModel = NoticeTimeModel()
                    if (!TextUtils.isEmpty(duration)) {
                        val dateCalculator = TimeUtils.dateCalculator
                        val startTime =
                            dateCalculator.timeToSecond(hourAndMinute)
                                .toInt()
                        timeModel.startTime = startTime
                        // The end is kept in seconds and is not wrapped at midnight. Starting at
                        // 22:00 (79200) for 3 hours gives 90000. spanFlag is set only when
                        // the end passes the day boundary (86400 seconds).
                        val endTime: Int = (startTime + duration.toInt() * 3600)
                        if (endTime > 86400) {
                            timeModel.spanFlag = true
                        }
                        timeModel.endTime = endTime
                    }
                    timeModel.weekFlag = weekCode
                    val intent = Intent()
                    intent.putExtra(
                        "push_time_param",
                        timeModel
                    )
                    // Result 400 distinguishes the doorbell window from the 2020 results of the
                    // timer path.
                    setResult(400, intent)
                    finish()
                } else {
                    // An unchanged edit with no earlier failure closes without a network call;
                    // after a failure, the same values are sent again.
                    if (editFlag && multiLightBean != null) {
                        if (multiLightBean!!.duration == duration && multiLightBean!!.hourAndMinute == hourAndMinute &&
                            multiLightBean!!.weekCode == weekCode && !isSetWhiteLightFaild
                        ) {
                            finish()
                            return
                        }
                        setModelValue(duration, hourAndMinute, weekCode)
                    } else {
                        setModelValue(duration, hourAndMinute, weekCode)
                    }
                    // Uses its own LoadingDialog instance, which is passed to SaveCallBack to
                    // dismiss.
                    val dialog = LoadingDialog.getInstance()
                    dialog.show(this)
                    // deviceID is non-null here because initData copied it from the bean on this
                    // path.
                    MultiLightTimerManager.create(this, deviceID!!).setTimerPeriod(
                        multiLightBean,
                        SaveCallBack(dialog, this)
                    )
                }
            }
        }
    }

    /**
     * A nested rather than inner class, so it reaches the activity through the reference passed
     * in. On success it marks the bean open and returns it with result 2020. On failure it records
     * the failure, shows a toast and leaves the screen open.
     */
    class SaveCallBack(
        private val loadingDialog: LoadingDialog,
        private val activity: TimeSlotSettingActivity
    ) : OpenLightCallBack {
        override fun onSuccess() {
            loadingDialog.dismiss()
            val intent = Intent()
            val bundle = Bundle()
            // Every successful save returns the bean with isOpenFlag true, including a new timer
            // that setModelValue had set to false.
            activity.multiLightBean?.isOpenFlag = true
            bundle.putParcelable(
                "MultiLight",
                activity.multiLightBean
            )
            intent.putExtra("bundle", bundle)
            intent.putExtra("timerEdit", activity.editFlag)
            intent.putExtra("delete", false)
            activity.setResult(2020, intent)
            activity.finish()
        }

        override fun onFailure() {
            activity.isSetWhiteLightFaild = true
            KdToast.showToast(R.string.save_faild)
            loadingDialog.dismiss()
        }

    }

    /**
     * Writes the chosen values into multiLightBean, which must be non-null, and derives weekText
     * from the mask. A new timer starts with isOpenFlag false; an edited one keeps its flag.
     */
    private fun setModelValue(duration: String, hourAndMinute: String, weekCode: Int) {
        multiLightBean!!.duration = duration
        multiLightBean!!.hourAndMinute = hourAndMinute
        multiLightBean!!.weekCode = weekCode
        multiLightBean!!.weekText =
            MultiLightViewModle.formatWeekFlag(weekCode)
        if (!editFlag) {
            multiLightBean!!.isOpenFlag = false
        }
    }

    /**
     * When at least one of the start and duration texts is filled and the weekday mask differs
     * from the bean's, a disabled save button is enabled. With no bean the masks never match.
     * Unchecking the last checked weekday re-checks it, so at least one day always stays selected.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val timeText = findViewById<TextView>(R.id.hour_text).text.toString()
        val durationText = findViewById<TextView>(R.id.duration_time_tv).text.toString()
        val weekCode = selectWeek
        if (TextUtils.isEmpty(timeText) && TextUtils.isEmpty(durationText)) {
        } else {
            if (multiLightBean?.weekCode != weekCode && !findViewById<View>(R.id.save_btn).isEnabled) {
                findViewById<View>(R.id.save_btn).isEnabled = true
                findViewById<TextView>(R.id.save_text).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
            }
        }
        if (TextUtils.isEmpty(timeText) && TextUtils.isEmpty(durationText) && TextUtils.isEmpty("hourText")) {
            if (multiLightBean?.weekCode == weekCode) {
                findViewById<View>(R.id.save_btn).isEnabled = false
                findViewById<TextView>(R.id.save_text).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
            }
        }
        if (!findViewById<CheckBox>(R.id.monday).isChecked && !findViewById<CheckBox>(R.id.tuesday).isChecked && !findViewById<CheckBox>(
                R.id.wednesday
            ).isChecked &&
            !findViewById<CheckBox>(R.id.thursday).isChecked && !findViewById<CheckBox>(R.id.friday).isChecked && !findViewById<CheckBox>(
                R.id.saturday
            ).isChecked &&
            !findViewById<CheckBox>(R.id.sunday).isChecked
        ) {
            // Re-checking calls this method again with isChecked true; at that point the mask is
            // non-zero, so it does not loop.
            buttonView?.isChecked = true
        }
    }

    /**
     * The title feature is requested before super.onCreate and setContentView, because window
     * features must be requested before content is added. Then come data, views and listeners, in
     * that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.time_slot_setting_activity)
        initData()
        initView()
        initEvent()
        // Assigned after initEvent, but it is used only from click handlers, which run later.
        loadingDialog = LoadingDialog.getInstance()
        // Any enabled ToggleState posted on the bus closes this screen. registerInBus ties the
        // subscription to this activity so Bus.unregister in onDestroy releases it.
        val subscription: Subscription =
            Bus.observe<ToggleState>().subscribe {
                if (it.enabled) {
                    finish()
                }
            }
        subscription.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}
