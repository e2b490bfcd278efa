/*
 * Lets the user edit one cruise schedule entry and returns it to the caller as a
 * CruiseTimeSetBean. onCreate inflates the layout and calls initView, which registers the
 * week-selection launcher, seeds the view model with defaults, replaces them from any bean in the
 * intent, wires click listeners and then builds the three wheel pickers. Picker listeners and the
 * week-selection result write into view-model LiveData, and the observers from createObserver copy
 * those values into the summary text views and restyle the mode tiles. The save button packs the
 * current values into a bean and finishes with result code 5.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseVmActivity
import com.torrelia.framwork.utiles.DensityUtils

class CruiseTimeSettingActivity :
    BaseVmActivity<CruiseTimeSettingViewModel>() {

    /**
     * Assigned in initView through registerForActivityResult; goWeekSelect launches through it, so
     * it must not run before initView has set it.
     */
    private lateinit var activityStart: ActivityResultLauncher<Intent>

    companion object {
        // Values stored in scheduleMode: the scheduleMode observer maps 1 to the time-point
        // styling and 2 to the time-period styling, and setResult falls back to 1 when
        // scheduleMode is null.
        const val TIME_POINT_TYPE: Int = 1
        const val TIME_PERIOD_TYPE: Int = 2
    }

    /**
     * Each observer copies one view-model value into its summary view, so any write from a picker,
     * the week-selection result or the incoming bean reaches the screen without further calls.
     */
    override fun createObserver() {
        mViewModel.selectedDaysText.observe(this) {
            findViewById<AppCompatTextView>(R.id.tv_start_time).text = it
        }
        mViewModel.selectedDays.observe(this) {
            // The emitted list itself is not used; the text comes from the view model's formatDays
            // called with baseContext.
            findViewById<AppCompatTextView>(R.id.tv_daily).text = mViewModel.formatDays(baseContext)
        }
        mViewModel.startTime.observe(this) {
            // startTime holds the hour count chosen on picker_part, shown with toString, so 4 is
            // shown as "4".
            findViewById<AppCompatTextView>(R.id.tv_part_time).text = it.toString()
        }
        mViewModel.endTime.observe(this) {
            // endTime holds the value chosen on polling_interval, one of 0, 10, 20, 30 or 60.
            findViewById<AppCompatTextView>(R.id.tv_polling_interval).text = it.toString()
        }
        mViewModel.scheduleMode.observe(this) {
            // Any other value, null included, matches neither branch and leaves the tile styling
            // unchanged.
            when (it) {
                TIME_POINT_TYPE -> {
                    clickTimePoint()
                }

                TIME_PERIOD_TYPE -> {
                    clickTimePeriod()

                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.con_time_point -> {
                // The tiles only write scheduleMode; the restyling is done by the scheduleMode
                // observer, so the screen and the value saved by setResult stay in step.
                mViewModel.scheduleMode.value = TIME_POINT_TYPE
            }

            R.id.con_time_period -> {
                mViewModel.scheduleMode.value = TIME_PERIOD_TYPE
            }

            R.id.lin_time_start -> {
                clickStartTime()
            }

            R.id.lin_time_repeat -> {
                goWeekSelect()
            }

            R.id.lin_time_duration -> {
                clickTimePart()
            }

            R.id.polling_interval_layout -> {
                clickCruiseInterval()
            }
        }
    }

    /**
     * 点击周期选择
     */
    private fun goWeekSelect() {
        val intent = Intent(this, CruiseWeekSelectActivity::class.java)
        // Sends the current day list under the same key the result callback in initView reads
        // back.
        intent.putIntegerArrayListExtra(
            "week_select_list_key", mViewModel.selectedDays.value
        )
        activityStart.launch(intent)
    }

    /**
     * Marks the time-point tile as selected (blue stroke, blue text, check image) and resets the
     * period tile to grey, then slides out and hides lin_slot_part, which only the period mode
     * shows.
     */
    private fun clickTimePoint() {
        // 选中项的背景色
        findViewById<ConstraintLayout>(R.id.con_time_point).background =
            ContextCompat.getDrawable(this, R.drawable.round_radius_blue_stroke_bg)
        findViewById<ConstraintLayout>(R.id.con_time_period).background =
            ContextCompat.getDrawable(this, R.drawable.round_radius_grey_stroke_bg)

        // 选中项的text颜色
        findViewById<AppCompatTextView>(R.id.tv_time_point).setTextColor(
            ContextCompat.getColor(
                this, R.color.color_47B0FF
            )
        )
        findViewById<AppCompatTextView>(R.id.tv_time_period).setTextColor(
            ContextCompat.getColor(
                this, R.color.color_666666
            )
        )

        // 选中项的标志图片
        findViewById<AppCompatImageView>(R.id.img_time_point).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.img_time_period).visibility = View.GONE
        // The animation is attached before the visibility change that follows it.
        findViewById<LinearLayoutCompat>(R.id.lin_slot_part).setAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.right_out
            )
        )
        findViewById<LinearLayoutCompat>(R.id.lin_slot_part).visibility = View.GONE
    }


    /**
     * 点击时间段
     */
    private fun clickTimePeriod() {

        // 选中项的背景色
        findViewById<ConstraintLayout>(R.id.con_time_point).background =
            ContextCompat.getDrawable(this, R.drawable.round_radius_grey_stroke_bg)
        findViewById<ConstraintLayout>(R.id.con_time_period).background =
            ContextCompat.getDrawable(this, R.drawable.round_radius_blue_stroke_bg)

        // 选中项的text颜色
        findViewById<AppCompatTextView>(R.id.tv_time_point).setTextColor(
            ContextCompat.getColor(
                this, R.color.color_666666
            )
        )
        findViewById<AppCompatTextView>(R.id.tv_time_period).setTextColor(
            ContextCompat.getColor(
                this, R.color.color_47B0FF
            )
        )

        // 选中项的标志图片
        findViewById<AppCompatImageView>(R.id.img_time_point).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.img_time_period).visibility = View.VISIBLE

        // Mirror of clickTimePoint: lin_slot_part slides in from the right and becomes visible.
        findViewById<LinearLayoutCompat>(R.id.lin_slot_part).setAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.right_in
            )
        )
        findViewById<LinearLayoutCompat>(R.id.lin_slot_part).visibility = View.VISIBLE
    }


    /**
     * 点击巡航间隔
     */
    private fun clickCruiseInterval() {
        // Toggle: a visible panel is closed; otherwise it opens and the other two panels are
        // closed if showing, so at most one of the three dropdown panels is open at a time.
        if (findViewById<LinearLayoutCompat>(R.id.polling_interval_select).visibility == View.VISIBLE) {
            closeSelectCruiseInterval()
        } else {
            // Open state: the header gets the top-rounded stroke background and the arrow switches
            // to expand; closeSelectCruiseInterval restores the fully rounded grey background and
            // the next_grey arrow.
            findViewById<LinearLayoutCompat>(R.id.polling_interval_layout).background =
                ContextCompat.getDrawable(
                    baseContext, R.drawable.round13_top_radius_grey_stroke_bg
                )

            findViewById<LinearLayoutCompat>(R.id.polling_interval_select).setAnimation(
                AnimationUtils.loadAnimation(this, R.anim.top_in)
            )
            findViewById<LinearLayoutCompat>(R.id.polling_interval_select).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(R.id.next_grey3).setImageResource(R.mipmap.expand)

            if (findViewById<LinearLayoutCompat>(R.id.lin_picker).visibility == View.VISIBLE) closeSelectTime()
            if (findViewById<LinearLayoutCompat>(R.id.lin_part_select).visibility == View.VISIBLE) closeSelectDuration()
        }
    }

    /**
     * 点击开始时间段
     */
    private fun clickStartTime() {
        // Same toggle for the start-time panel lin_picker, whose header is lin_time_start and
        // arrow next_grey1.
        if (findViewById<LinearLayoutCompat>(R.id.lin_picker).visibility == View.VISIBLE) {
            closeSelectTime()
        } else {
            findViewById<LinearLayoutCompat>(R.id.lin_time_start).background =
                ContextCompat.getDrawable(baseContext, R.drawable.round13_top_radius_grey_stroke_bg)

            findViewById<LinearLayoutCompat>(R.id.lin_picker).setAnimation(
                AnimationUtils.loadAnimation(
                    this, R.anim.top_in
                )
            )
            findViewById<LinearLayoutCompat>(R.id.lin_picker).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(R.id.next_grey1).setImageResource(R.mipmap.expand)

            if (findViewById<LinearLayoutCompat>(R.id.lin_part_select).visibility == View.VISIBLE) closeSelectDuration()
            if (findViewById<LinearLayoutCompat>(R.id.polling_interval_select).visibility == View.VISIBLE) closeSelectCruiseInterval()
        }
    }

    /**
     * 点击时间段长度
     */
    private fun clickTimePart() {
        // Same toggle for the duration panel lin_part_select, whose header is lin_time_duration
        // and arrow next_grey2.
        if (findViewById<LinearLayoutCompat>(R.id.lin_part_select).visibility == View.VISIBLE) {
            closeSelectDuration()
        } else {
            findViewById<LinearLayoutCompat>(R.id.lin_time_duration).background =
                ContextCompat.getDrawable(baseContext, R.drawable.round13_top_radius_grey_stroke_bg)

            findViewById<LinearLayoutCompat>(R.id.lin_part_select).setAnimation(
                AnimationUtils.loadAnimation(
                    this, R.anim.top_in
                )
            )
            findViewById<LinearLayoutCompat>(R.id.lin_part_select).visibility = View.VISIBLE

            findViewById<AppCompatImageView>(R.id.next_grey2).setImageResource(R.mipmap.expand)

            if (findViewById<LinearLayoutCompat>(R.id.lin_picker).visibility == View.VISIBLE) closeSelectTime()
            if (findViewById<LinearLayoutCompat>(R.id.polling_interval_select).visibility == View.VISIBLE) closeSelectCruiseInterval()
        }
    }

    /**
     * 关闭巡航间隔
     */
    private fun closeSelectCruiseInterval() {
        // The close functions do not check visibility themselves; every caller checks that the
        // panel is visible before calling.
        findViewById<LinearLayoutCompat>(R.id.polling_interval_layout).background =
            ContextCompat.getDrawable(baseContext, R.drawable.round13_radius_grey_bg)

        findViewById<LinearLayoutCompat>(R.id.polling_interval_select).setAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.top_out
            )
        )
        findViewById<LinearLayoutCompat>(R.id.polling_interval_select).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.next_grey3).setImageResource(R.mipmap.next_grey)
    }

    /**
     * 关闭时间段长度
     */
    private fun closeSelectDuration() {
        findViewById<LinearLayoutCompat>(R.id.lin_time_duration).background =
            ContextCompat.getDrawable(baseContext, R.drawable.round13_radius_grey_bg)

        findViewById<LinearLayoutCompat>(R.id.lin_part_select).setAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.top_out
            )
        )
        findViewById<LinearLayoutCompat>(R.id.lin_part_select).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.next_grey2).setImageResource(R.mipmap.next_grey)
    }

    /**
     * 关闭开始时间
     */
    private fun closeSelectTime() {
        findViewById<LinearLayoutCompat>(R.id.lin_time_start).background =
            ContextCompat.getDrawable(baseContext, R.drawable.round13_radius_grey_bg)

        findViewById<LinearLayoutCompat>(R.id.lin_picker).setAnimation(
            AnimationUtils.loadAnimation(
                this, R.anim.top_out
            )
        )
        findViewById<LinearLayoutCompat>(R.id.lin_picker).visibility = View.GONE

        findViewById<AppCompatImageView>(R.id.next_grey1).setImageResource(R.mipmap.next_grey)
    }


    fun initView() {
        // Only result code 4 is accepted, and a result without data is ignored; otherwise
        // selectedDays is replaced by the list stored under week_select_list_key, which the
        // selectedDays observer then shows.
        activityStart =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == 4) { // 这里是在 CruiseWeekSelectActivity 结束时通过 setResult 返回数据
                    val data = result.data
                    data?.let {
                        mViewModel.selectedDays.value =
                            it.getIntegerArrayListExtra("week_select_list_key")
                    }
                }
            }

        //当前时间小时:分钟
        mViewModel.selectedDaysText.value =
            DateUtils.formatHourMinuteOrZero(System.currentTimeMillis())
        // Defaults of 4 for startTime and 0 for endTime; like the current-time text above, they
        // are overwritten when a bean arrives in the intent.
        mViewModel.startTime.value = 4
        mViewModel.endTime.value = 0

        intent?.apply {
            val cruiseTimeSetBean = getParcelableExtra<CruiseTimeSetBean>("cruise_time_set_bean")
            // The bean replaces every value; position and isEnabled are not shown on screen but
            // are kept so setResult hands them back unchanged.
            cruiseTimeSetBean?.apply {
                mViewModel.position = this.timeId
                mViewModel.scheduleMode.value = this.timeType
                mViewModel.selectedDaysText.value = this.startTime
                mViewModel.startTime.value = this.duration
                mViewModel.endTime.value = this.cruiseInterval
                mViewModel.selectedDays.value = this.weekList
                mViewModel.isEnabled = this.isCheck
            }
        }


        findViewById<ConstraintLayout>(R.id.con_time_point).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.con_time_period).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.lin_time_start).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.lin_time_repeat).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.lin_time_duration).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.polling_interval_layout).setOnClickListener(this)
        // The pickers read view-model values as their defaults, so they must be built after the
        // defaults and the bean have been applied.
        initPickerTime()
        initTimePartPicker()
        initCruiseInterval()
    }


    /**
     * Sets up the start-time wheel; its listener writes "HH:mm" built by getHour and getMinute, so
     * hour 7 and minute 5 give "07:05", the five-character form this method parses on the next
     * open.
     */
    private fun initPickerTime() {
        // 默认当前时间小时：分钟
        mViewModel.selectedDaysText.value?.apply {
            // Only a five-character "HH:mm" string is parsed: "09:30" gives hour 9 from characters
            // 0 to 1 and minute 30 from characters 3 to 4, second 0; any other length leaves the
            // wheel's own default.
            if (length == 5) {
                val substring = substring(0, 2)
                val substring1 = substring(3, 5)
                val targetTime = TimeEntity.target(substring.toInt(), substring1.toInt(), 0)
                findViewById<TimeWheelLayout>(R.id.picker_time).setDefaultValue(targetTime)
            }
        }
        // 显示时分的分隔符
        findViewById<TimeWheelLayout>(R.id.picker_time).hourLabelView.text = ":"
        // 时间选中监听
        findViewById<TimeWheelLayout>(R.id.picker_time).setOnTimeSelectedListener { hour, minute, second ->
            mViewModel.selectedDaysText.value = getHour(hour) + ":" + getMinute(minute)
        }
    }

    private fun initTimePartPicker() {
        //时间段
        findViewById<NumberWheelLayout>(R.id.picker_part).labelView.text =
            getString(R.string.time_hours)
        // Hours from 1 to 12 in steps of 1; the default is startTime, 4 unless the bean set it.
        findViewById<NumberWheelLayout>(R.id.picker_part).setRange(1, 12, 1)
        findViewById<NumberWheelLayout>(R.id.picker_part).setDefaultValue(mViewModel.startTime.value)
        val layoutParams =
            findViewById<NumberWheelLayout>(R.id.picker_part).labelView.layoutParams as LinearLayout.LayoutParams
        // If getScreenWidth returns 1080 and dp2px returns 120 for 40 dp and 135 for 45 dp, width
        // is (1080 - 120) / 2 - 135 = 345.
        val width =
            (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40.0f)) / 2 - DensityUtils.dp2px(this, 45.0f)
        // A left margin of -width with an equal right margin moves the label left by width while
        // the total space it takes stays the same.
        layoutParams.setMargins(-width, 0, width, 0)
        // The picked Number is stored as an Int in startTime, which updates tv_part_time through
        // its observer.
        findViewById<NumberWheelLayout>(R.id.picker_part)
            .setOnNumberSelectedListener { _, number ->
                mViewModel.startTime.value = number.toInt()
            }
    }


    private fun initCruiseInterval() {
        //巡航间隔
        findViewById<OptionWheelLayout>(R.id.polling_interval).labelView.text =
            getString(R.string.cruise_interval_minutes)
        // The only interval options offered: 0, 10, 20, 30 and 60.
        val intervalList = ArrayList<Int>()
        intervalList.add(0)
        intervalList.add(10)
        intervalList.add(20)
        intervalList.add(30)
        intervalList.add(60)
        findViewById<OptionWheelLayout>(R.id.polling_interval).setData(intervalList)
        // Preselects endTime, 0 unless the bean set it.
        findViewById<OptionWheelLayout>(R.id.polling_interval).setDefaultValue(mViewModel.endTime.value)
        val layoutParamsInterval =
            findViewById<OptionWheelLayout>(R.id.polling_interval).labelView.layoutParams as LinearLayout.LayoutParams
        // Same formula and margin shift as the duration label in initTimePartPicker.
        val widthInterval =
            (DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 40.0f)) / 2 - DensityUtils.dp2px(this, 45.0f)
        layoutParamsInterval.setMargins(-widthInterval, 0, widthInterval, 0)
        // data is the chosen element of intervalList, so the cast to Int matches what was passed
        // to setData; position is not used.
        findViewById<OptionWheelLayout>(R.id.polling_interval).setOnOptionSelectedListener { position, data ->
            mViewModel.endTime.value = data as Int
        }
    }


    /**
     * Pads single digits with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private fun getHour(hour: Int): String {
        if (hour < 10) {
            return "0$hour"
        }
        return hour.toString()
    }

    private fun getMinute(minute: Int): String {
        if (minute < 10) {
            return "0$minute"
        }
        return minute.toString()
    }

    override fun goBack() {
        super.goBack()
    }

    /**
     * The right title text is save_btn, set in onCreate; tapping it stores the result and closes
     * the screen.
     */
    override fun rightClick(view: View?) {
        setResult()
        finish()
    }


    /**
     * Builds the returned bean from the view model: selectedDaysText goes to startTime, startTime
     * to duration, endTime to cruiseInterval, selectedDays to weekList; null values fall back to
     * mode 1, duration 0, an empty week list and interval 0.
     */
    private fun setResult() {
        val intent = Intent()
        val cruiseTimeSetBean = CruiseTimeSetBean(
            timeType = mViewModel.scheduleMode.value ?: 1,
            startTime = mViewModel.selectedDaysText.value ?: "",
            duration = mViewModel.startTime.value ?: 0,
            weekList = mViewModel.selectedDays.value ?: ArrayList(),
            isCheck = mViewModel.isEnabled,
            timeId = mViewModel.position,
            cruiseInterval = mViewModel.endTime.value ?: 0
        )
        intent.putExtra("cruise_time_set_bean", cruiseTimeSetBean)
        // Result code 5 together with the bean under cruise_time_set_bean, the same key initView
        // reads from the incoming intent.
        setResult(5, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initView, which looks up every view with findViewById.
        setContentView(false, R.layout.activity_cruise_time_setting_layout)
        setTitleContent(R.string.preset_function_intelligent_time_settings1)
        setRightText(R.string.save_btn)
        initView()
    }
}
