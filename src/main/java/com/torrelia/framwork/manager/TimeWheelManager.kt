/*
 * Drives up to three WheelView pickers (hour, optional minute and optional day) from lists of
 * TimeSelectBean, keeps each wheel's current bean, and reports a combined selection to a
 * TimeSelectCallBack when a scroll finishes. Callers fill the lists with setTimeLists and set
 * sizes and colour resources with setStyle before calling setupWheels, because setupWheels reads
 * both when it builds each TimeWheelAdapter and configures each wheel. Changing listeners only
 * restyle the item views. Scrolling-finished listeners also store the new bean and call
 * notifyCallback. A finished hour scroll also moves the day wheel to index 2 or 1, depending on
 * whether the hour index is at least 12.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.bean.TimeSelectBean
import com.torrelia.framwork.callback.TimeSelectCallBack
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.view.TimeSeletView.TimeWheelAdapter
import com.torrelia.framwork.view.TimeSeletView.base.AbstractWheelTextAdapter
import com.torrelia.framwork.view.TimeSeletView.listener.OnWheelScrollListener
import com.torrelia.framwork.view.TimeSeletView.widget.WheelView

/**
 * The minute and day wheels may be null. Each setup block and the hour-to-day sync skip a null
 * wheel.
 */
class TimeWheelManager(context: Context, hourView: WheelView, minuteView: WheelView?, dayView: WheelView?) {
    private lateinit var context: Context
    private lateinit var hourView: WheelView
    private var minuteView: WheelView? = null
    private var dayView: WheelView? = null

    /**
     * Adapters and current beans are lateinit and are set only in setupWheels, and only for a
     * non-empty list. Reading one before that, for example through a getter or notifyCallback,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var hourViewAdapter: TimeWheelAdapter
    private lateinit var currentHourText: TimeSelectBean
    private lateinit var minuteViewAdapter: TimeWheelAdapter
    private lateinit var currentMinuteText: TimeSelectBean
    private lateinit var dayViewAdapter: TimeWheelAdapter
    private lateinit var currentDayText: TimeSelectBean

    private lateinit var callback: TimeSelectCallBack

    /**
     * Each adapter gets these sizes truncated to Int, so 17.5f becomes 17. highlightSelectedItem
     * applies the Float value directly to TextView.textSize.
     */
    private var unselectedTextSize = 0f
    private var selectedTextSize = 0f

    private var visibleItems = 0
    private var cyclic = false
    private var unusedCount = 0

    /**
     * Colour resource ids are resolved through ContextCompat.getColor. They stay 0 until setStyle
     * runs, so setStyle must come before any highlight.
     */
    private var selectedColor = 0
    private var unselectedColor = 0

    /**
     * These are the backing lists handed to the adapters. setTimeLists appends to them, so a
     * second call extends each wheel's items rather than replacing them.
     */
    private val dayList = ArrayList<TimeSelectBean>()
    private val hourList = ArrayList<TimeSelectBean>()
    private val minuteList = ArrayList<TimeSelectBean>()

    init {
        this.context = context
        this.hourView = hourView
        this.minuteView = minuteView
        this.dayView = dayView
    }

    /**
     * Reads all three current beans, so the hour, minute and day wheels must all be set up and a
     * callback set. If the minute or day wheel is null or its list is empty, the lateinit read
     * throws. The hour param0 goes through toInt, so a non-numeric value throws
     * NumberFormatException.
     */
    private fun notifyCallback() {
        val hour = currentHourText.param0
        val minute = currentMinuteText.param0
        val day: String = currentDayText.param0
        // With an empty string the span start is -2, so setSpan throws. The exception is logged
        // and the title is an unstyled empty string.
        val title: SpannableString = buildSizedText("")
        val selectedTime = TimeSelectBean()
        selectedTime.hour = hour.toInt()
        selectedTime.morning = minute.toInt()
        // The AM/PM flag comes from the stored day bean's isMorning, which the day wheel's
        // scroll-finished listener sets.
        selectedTime.isMorning = currentDayText.isMorning
        callback.onTimeSelected(selectedTime, title)
    }

    /**
     * Runs on every change while the wheel moves. It only restyles items and leaves
     * currentHourText alone until scrolling finishes.
     */
    private fun onHourChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        val currentText = hourViewAdapter.getItemText(wheel.currentItem) as String
        highlightSelectedItem(currentText, hourViewAdapter)
    }

    /**
     * Like the hour handler, it only restyles. currentMinuteText changes only when scrolling
     * finishes.
     */
    private fun onMinuteChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        val currentText = minuteViewAdapter.getItemText(wheel.currentItem) as String
        highlightSelectedItem(currentText, minuteViewAdapter)
    }

    private fun onDayChanged(wheel: WheelView, oldValue: Int, newValue: Int) {
        val currentText = dayViewAdapter.getItemText(wheel.currentItem) as String
        highlightSelectedItem(currentText, dayViewAdapter)
        // Unlike the hour and minute handlers, this one stores the day bean immediately and does
        // not touch its isMorning flag.
        val selectedItem = dayViewAdapter.getItemBean(wheel.currentItem)
        currentDayText = selectedItem
    }

     /**
      * Puts an AbsoluteSizeSpan over the last two characters. With dip set to true the size is
      * read as dp. The 17sp base is converted to pixels and then back through px2dip before use.
      * Text shorter than two characters makes setSpan throw IndexOutOfBoundsException, which is
      * caught and logged, and the text is returned without a span.
      */
     fun buildSizedText(text: String): SpannableString {
         var processedText: SpannableString = SpannableString(text)
        try {
            val baseValue = 17f
            val sizeDP: Float = DensityUtils.sp2px(context, baseValue)
            val sizePX: Int = DensityUtils.px2dip(context, sizeDP)
            // Enlarges the last two characters of the text
            processedText.setSpan(AbsoluteSizeSpan(sizePX, true), text.length - 2, processedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: IndexOutOfBoundsException) {
            ZJLog.e("concatTextSize", "exception e " + e.message)
        }

        return processedText
    }

    /**
     * Empty or null lists are ignored rather than clearing anything. Returns this for chaining.
     */
    fun setTimeLists(hourList: ArrayList<TimeSelectBean>, dayItems: ArrayList<TimeSelectBean>?, minuteItems: ArrayList<TimeSelectBean>?): TimeWheelManager {
        if (!hourList.isEmpty()) {
            this.hourList.addAll(hourList)
        }

        if (dayItems != null && !dayItems.isEmpty()) {
            dayList.addAll(dayItems)
        }

        if (minuteItems != null && !minuteItems.isEmpty()) {
            minuteList.addAll(minuteItems)
        }
        return this
    }

     /**
      * Matches by displayed text, so every item view whose text equals the current item's text is
      * styled as selected and all others as unselected. Only the views the adapter reports from
      * getTestViews are touched.
      */
     fun highlightSelectedItem(curriteItemText: String, adapter: AbstractWheelTextAdapter) {
        val widgets = adapter.getTestViews()
        for (i in widgets.indices) {
            val textView = widgets[i] as TextView
            val isCurrentItem = curriteItemText == textView.text.toString()
            if (isCurrentItem) {
                textView.textSize = selectedTextSize
                textView.setTextColor(ContextCompat.getColor(context, selectedColor))
            } else {
                textView.textSize = unselectedTextSize
                textView.setTextColor(ContextCompat.getColor(context, unselectedColor))
            }
        }
    }

    fun setCallback(callback: TimeSelectCallBack) {
        this.callback = callback
    }

    /**
     * Only stores values. It affects only wheels set up afterwards, since setupWheels copies the
     * sizes into the adapters and the other settings into the wheels.
     */
    fun setStyle(selectedTextSize: Float, unselectedTextSize: Float, selectedColor: Int, unselectedColor: Int, visibleItems: Int=3, cyclic: Boolean=false): TimeWheelManager {
        this.visibleItems = visibleItems
        this.cyclic = cyclic
        this.selectedTextSize = selectedTextSize
        this.unselectedTextSize = unselectedTextSize
        this.selectedColor = selectedColor
        this.unselectedColor = unselectedColor
        return this
    }

    /**
     * Each index must be valid for its list, and it picks that wheel's initial bean. Every call adds another set of listeners,
     * so calling this twice fires each handler twice.
     */
    fun setupWheels(hourCurrentItem: Int, minuteCurrentItem: Int, dayCurrentItem: Int): TimeWheelManager {
        if (hourList.isNotEmpty()) {
            // The index must lie in 0 until hourList.size, or the list access throws
            // IndexOutOfBoundsException.
            currentHourText = hourList[hourCurrentItem]
            hourViewAdapter = TimeWheelAdapter(context, hourList, hourCurrentItem, selectedTextSize.toInt(), unselectedTextSize.toInt())
            hourView.run {
                setVisibleItems(this@TimeWheelManager.visibleItems)
                setViewAdapter(hourViewAdapter)
                // currentItem is set after the adapter, so the index refers to the new list.
                currentItem = hourCurrentItem
                setCyclic(cyclic)
                addChangingListener { wheel, oldValue, newValue ->
                    onHourChanged(wheel, oldValue, newValue)
                }
                addScrollingListener(object : OnWheelScrollListener {
                    override fun onScrollingStarted(wheel: WheelView?) {
                    }

                    override fun onScrollingFinished(wheel: WheelView) {
                        val currentText = hourViewAdapter.getItemText(wheel.currentItem) as String
                        highlightSelectedItem(currentText, hourViewAdapter)
                        val selectedItem = hourViewAdapter.getItemBean(wheel.currentItem)
                        currentHourText = selectedItem
                        // Hour indexes 12 and above select day index 2, and lower ones select day
                        // index 1; for example, index 14 gives 2 and index 9 gives 1. The day
                        // wheel is moved before notifyCallback runs.
                        if (wheel.currentItem >= 12) {
                            dayView?.currentItem = 2
                        } else {
                            dayView?.currentItem = 1
                        }
                        notifyCallback()
                    }

                })
            }
        }
        // Skipped entirely when there is no minute wheel or no minute items, which leaves
        // currentMinuteText and minuteViewAdapter unset.
        minuteView?.let {
            if (minuteList.isNotEmpty()) {
                currentMinuteText = minuteList[minuteCurrentItem]
                minuteViewAdapter = TimeWheelAdapter(context, minuteList, minuteCurrentItem, selectedTextSize.toInt(), unselectedTextSize.toInt())
                it.run {
                    setVisibleItems(this@TimeWheelManager.visibleItems)
                    setViewAdapter(minuteViewAdapter)
                    currentItem = minuteCurrentItem
                    setCyclic(cyclic)
                    addChangingListener { wheel, oldValue, newValue ->
                        onMinuteChanged(wheel, oldValue, newValue)
                    }
                    addScrollingListener(object : OnWheelScrollListener {
                        override fun onScrollingStarted(wheel: WheelView?) {
                        }

                        override fun onScrollingFinished(wheel: WheelView) {
                            val currentText = minuteViewAdapter.getItemText(wheel.currentItem) as String
                            highlightSelectedItem(currentText, minuteViewAdapter)
                            val selectedItem = minuteViewAdapter.getItemBean(wheel.currentItem)
                            currentMinuteText = selectedItem
                            notifyCallback()
                        }
                    })
                }
            }
        }
        // Skipped when there is no day wheel or no day items, which leaves currentDayText unset,
        // so notifyCallback would then throw.
        dayView?.let {
            if (dayList.isNotEmpty()) {
                currentDayText = dayList[dayCurrentItem]
                dayViewAdapter = TimeWheelAdapter(context, dayList, dayCurrentItem, selectedTextSize.toInt(), unselectedTextSize.toInt())
                it.run {
                    setVisibleItems(this@TimeWheelManager.visibleItems)
                    setViewAdapter(dayViewAdapter)
                    currentItem = dayCurrentItem
                    setCyclic(cyclic)
                    addChangingListener { wheel, oldValue, newValue ->
                        onDayChanged(wheel, oldValue, newValue)
                    }
                    addScrollingListener(object : OnWheelScrollListener {
                        override fun onScrollingStarted(wheel: WheelView?) {
                        }

                        override fun onScrollingFinished(wheel: WheelView) {
                            val currentText = dayViewAdapter.getItemText(wheel.currentItem) as String
                            highlightSelectedItem(currentText, dayViewAdapter)
                            val selectedItem = dayViewAdapter.getItemBean(wheel.currentItem)
                            currentDayText = selectedItem
                            // Index 1 marks the bean as morning. Any other index, including 0 and
                            // 2, clears the flag before the callback reads it.
                            currentDayText.isMorning = wheel.currentItem == 1
                            notifyCallback()
                        }

                    })
                }
            }
        }
        return this
    }

    /**
     * Each getter returns the last stored bean and throws if its wheel was never set up.
     */
    fun getCurrentDay(): TimeSelectBean {
        return currentDayText
    }

    fun getCurrentHour(): TimeSelectBean {
        return currentHourText
    }

    fun getCurrentMinute(): TimeSelectBean {
        return currentMinuteText
    }

}
