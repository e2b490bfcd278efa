/*
 * Builds a month calendar from an inflated layout. The arrow buttons page it, and the month-change
 * listener keeps the year and month header in step and forwards the new month to the owner. Marked
 * days are collected in schemes, keyed by the parsed Calendar's toString(); after each change a
 * copy of the map is handed to the CalendarView. Both listeners are optional and can be set at any
 * time after construction. Events that arrive while a listener is unset are dropped, but picking a
 * day still closes the dialog.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarMonthChangedListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A month calendar in a dialog. Days that hold data ("yyyy-MM-dd" or "yyyy-M-d" strings) are
 * marked; picking a day reports it as "yyyy-M-d" and closes the dialog, and paging to another
 * month reports that year and month (1-12) so the caller can load its marks.
 */
class CalendarDialog(context: Context) : Dialog(context) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.message_calendar_layout, null, false)
    private val calendarView: CalendarView = rootView.findViewById(R.id.calendar_view)
    private val yearText: TextView = rootView.findViewById(R.id.calendar_year_text)
    private val monthText: TextView = rootView.findViewById(R.id.calendar_month_text)
    /**
     * Accumulates the marked days. setTimeLineCalendar clears it first, while addTimeLineCalendar
     * merges into it, and an entry with the same key replaces the earlier one.
     */
    private val schemes: MutableMap<String, Calendar> = HashMap()

    private var dateChangedListener: OnCalendarDateChangedListener? = null
    private var monthChangedListener: OnCalendarMonthChangedListener? = null

    init {
        setContentView(rootView)
        // Paging through the arrows fires the month-change listener below, which updates the
        // header and notifies the owner.
        rootView.findViewById<ImageButton>(R.id.arrow_left_btn).setOnClickListener { calendarView.scrollToPre(true) }
        rootView.findViewById<ImageButton>(R.id.arrow_right_btn).setOnClickListener { calendarView.scrollToNext(true) }
        // Only one day can be selected at a time.
        calendarView.setSelectSingleMode()
        // The header is filled in here because the month-change listener only runs after paging.
        showMonth(calendarView.curYear, calendarView.curMonth)
        calendarView.setOnMonthChangeListener { year, month ->
            showMonth(year, month)
            monthChangedListener?.onCurMonthChanged(year, month)
        }
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Picks outside the calendar's range are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // Only a pick with isClick set is reported and closes the dialog; selections
                // reported with isClick false do nothing.
                if (calendar != null && isClick) {
                    // Month and day are not zero-padded, so month 3, day 5 ends in "-3-5". Month
                    // is 1..12 here.
                    dateChangedListener?.onCurrDateChanged("${calendar.year}-${calendar.month}-${calendar.day}")
                    dismiss()
                }
            }
        })
    }

    fun setDateChangedListener(listener: OnCalendarDateChangedListener?) {
        dateChangedListener = listener
    }

    fun setMonthChangedListener(listener: OnCalendarMonthChangedListener?) {
        monthChangedListener = listener
    }

    /**
     * Replaces the marked days and selects currDay (when it parses) as the shown day.
     */
    fun setTimeLineCalendar(dateList: List<String>?, currDay: String?) {
        // Clearing first drops the marks of a previously loaded list before the new one is added.
        schemes.clear()
        addTimeLineCalendar(dateList)
        // A null or unparseable currDay leaves the shown month where it is.
        parse(currDay)?.let { calendarView.scrollToCalendar(it.year, it.month, it.day) }
    }

    /**
     * Adds marked days to the ones already shown.
     */
    fun addTimeLineCalendar(dateList: List<String>?) {
        dateList?.forEach { date ->
            parse(date)?.let { schemes[it.toString()] = it }
        }
        // A copy is passed, so later changes to schemes do not alter the map the CalendarView
        // holds.
        calendarView.setSchemeDate(HashMap(schemes))
    }

    private fun showMonth(year: Int, month: Int) {
        yearText.text = year.toString()
        monthText.text = month.toString()
    }

    private fun parse(date: String?): Calendar? {
        // A null or empty string gives null, so that entry is skipped or no scroll happens.
        if (date.isNullOrEmpty()) return null
        return try {
            // Single-letter M and d still read zero-padded numbers, so both "yyyy-MM-dd" and
            // "yyyy-M-d" parse. DateFormat.parse(String) stops at the end of the pattern, so any
            // trailing time text is ignored.
            val parsed = SimpleDateFormat("yyyy-M-d", Locale.US).parse(date.trim()) ?: return null
            // The default-zone Calendar reads the Date back in the same zone SimpleDateFormat
            // parsed it in, so the day fields match the input.
            val javaCalendar = java.util.Calendar.getInstance().apply { time = parsed }
            Calendar().apply {
                year = javaCalendar.get(java.util.Calendar.YEAR)
                // java.util.Calendar counts months from 0, so 1 is added to get the 1..12 used by
                // the library Calendar and by the listeners.
                month = javaCalendar.get(java.util.Calendar.MONTH) + 1
                day = javaCalendar.get(java.util.Calendar.DAY_OF_MONTH)
            }
        } catch (e: Exception) {
            // Any parse failure drops just this date.
            null
        }
    }
}
