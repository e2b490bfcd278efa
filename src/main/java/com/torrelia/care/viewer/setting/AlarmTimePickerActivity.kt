/*
 * Times are kept as seconds of the day in startTime and endTime. onCreate clamps the intent's
 * values and sets the wheels from them. Any wheel change reads all four wheels back into both
 * fields and refreshes the texts. The weekdays are picked in AlarmDateActivity and come back
 * through onActivityResult. Saving checks the cross-day rule and then returns the current fields.
 */
package com.torrelia.care.viewer.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.AlarmTimeSettingLayoutBinding
import com.torrelia.framwork.base.BasicActivity
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Picks a daily time window and its weekdays. Extras in and out: startTime and endTime in seconds
 * of the day (end inclusive, 23:59 is 86399), weekFlag (Monday = 1 … Sunday = 64) and isCrossDay.
 * With CrossDayMode an end before the start means the window runs into the next day; without it
 * such a window is refused. Saving returns RESULT_TIME_PICKED (1001).
 */
class AlarmTimePickerActivity : BasicActivity() {

    private lateinit var binding: AlarmTimeSettingLayoutBinding
    private var startTime = 0
    private var endTime = DAY_END
    private var weekFlag = ALL_WEEK
    private var crossDayMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlarmTimeSettingLayoutBinding.inflate(layoutInflater)
        setContentView(false, binding.root)
        setTitleContent(R.string.time_picker_controller_start_time_label)
        setRightText(R.string.save_btn)
        // Out-of-range extras are clamped, e.g. -5 becomes 0 and 90000 becomes 86399.
        startTime = intent.getIntExtra("startTime", 0).coerceIn(0, DAY_END)
        endTime = intent.getIntExtra("endTime", DAY_END).coerceIn(0, DAY_END)
        // A weekFlag that is zero, negative, or has bits above Sunday (e.g. 128) falls back to
        // every day.
        weekFlag = intent.getIntExtra("weekFlag", ALL_WEEK).let { if (it <= 0 || it > ALL_WEEK) ALL_WEEK else it }
        crossDayMode = intent.getBooleanExtra("CrossDayMode", false)
        initWheels()
        binding.beginTimeLayout.setOnClickListener { toggle(binding.startLayout, binding.endLayout) }
        binding.endTimeLayout.setOnClickListener { toggle(binding.endLayout, binding.startLayout) }
        binding.dateLayout.setOnClickListener {
            val picker = Intent(this, AlarmDateActivity::class.java)
            picker.putExtra("weekFlag", weekFlag)
            startActivityForResult(picker, REQUEST_WEEK)
        }
        refreshTexts()
    }

    private fun initWheels() {
        val hours = (0..23).map { String.format(Locale.US, "%02d", it) }
        val minutes = (0..59).map { String.format(Locale.US, "%02d", it) }
        binding.startHour.setItems(hours)
        binding.startMin.setItems(minutes)
        binding.endHour.setItems(hours)
        binding.endMin.setItems(minutes)
        // Each wheel index is the hour or minute itself. For example, 30659 (08:30:59) selects
        // hour 8 and minute 30.
        binding.startHour.setSeletion(startTime / 3600)
        binding.startMin.setSeletion(startTime % 3600 / 60)
        binding.endHour.setSeletion(endTime / 3600)
        binding.endMin.setSeletion(endTime % 3600 / 60)
        val listener = object : com.torrelia.framwork.view.WheelView.OnWheelViewListener() {
            override fun onSelected(position: Int, item: String) {
                readWheels()
                refreshTexts()
            }
        }
        binding.startHour.setOnWheelViewListener(listener)
        binding.startMin.setOnWheelViewListener(listener)
        binding.endHour.setOnWheelViewListener(listener)
        binding.endMin.setOnWheelViewListener(listener)
        // Both wheel panels start closed, and tapping a time row opens its panel.
        binding.startLayout.visibility = View.GONE
        binding.endLayout.visibility = View.GONE
    }

    /**
     * Opening one panel always closes the other, and tapping the row of an open panel closes it.
     */
    private fun toggle(open: View, close: View) {
        open.visibility = if (open.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        close.visibility = View.GONE
    }

    private fun readWheels() {
        startTime = binding.startHour.getSeletedIndex() * 3600 + binding.startMin.getSeletedIndex() * 60
        // The end gets 59 extra seconds so that its minute is included, e.g. 08:30 becomes 30659.
        // Until a wheel is moved, the fields keep the clamped intent values.
        endTime = binding.endHour.getSeletedIndex() * 3600 + binding.endMin.getSeletedIndex() * 60 + 59
    }

    /**
     * For example, a start of 22:00 (79200) and an end of 06:00 (21659) cross midnight. Equal
     * minutes taken from the wheels never cross, since the end gains 59 seconds.
     */
    private fun isCrossDay(): Boolean = endTime < startTime

    private fun refreshTexts() {
        binding.beginTimeText.text = formatTime(startTime)
        binding.endTimeText.text = formatTime(endTime)
        // The next-day note shows only where a cross-day window is allowed.
        binding.crossDayText.visibility = if (crossDayMode && isCrossDay()) View.VISIBLE else View.GONE
        binding.dateText.text = formatWeek(weekFlag)
    }

    override fun rightClick(view: View?) {
        // Without CrossDayMode, a window that ends before its start is refused and the screen
        // stays open.
        if (isCrossDay() && !crossDayMode) {
            Toast.makeText(this, R.string.client_next_day_tips, Toast.LENGTH_SHORT).show()
            return
        }
        val data = Intent()
        data.putExtra("startTime", startTime)
        data.putExtra("endTime", endTime)
        data.putExtra("weekFlag", weekFlag)
        data.putExtra("isCrossDay", isCrossDay())
        setResult(RESULT_TIME_PICKED, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled day picker leaves the week unchanged, and a result without weekFlag keeps
        // the old value.
        if (requestCode == REQUEST_WEEK && resultCode == Activity.RESULT_OK && data != null) {
            weekFlag = data.getIntExtra("weekFlag", weekFlag)
            refreshTexts()
        }
    }

    /**
     * Seconds are dropped, so 86399 shows as 23:59.
     */
    private fun formatTime(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60)

    private fun formatWeek(flag: Int): String {
        if (flag == ALL_WEEK) {
            return getString(R.string.motion_setting_dayly_schedule_everyday_text)
        }
        val names = DateFormatSymbols.getInstance().shortWeekdays
        // Bit 0 is Monday … bit 6 is Sunday.
        val days = intArrayOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY)
        // For example, flag 5 (bits 0 and 2) gives the short names of Monday and Wednesday in the
        // default locale, joined by a space.
        return days.indices.filter { flag and (1 shl it) != 0 }.joinToString(" ") { names[days[it]] }
    }

    companion object {
        const val RESULT_TIME_PICKED = 1001
        private const val REQUEST_WEEK = 1
        private const val DAY_END = 24 * 3600 - 1
        private const val ALL_WEEK = 0x7F
    }
}
