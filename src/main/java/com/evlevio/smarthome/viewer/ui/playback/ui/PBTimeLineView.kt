/*
 * Maps seconds of the day linearly onto the view's width: recorded regions fill the lower band,
 * hours with events get a short mark just above them, labels every six hours run along the top,
 * and the play cursor is drawn over everything. The owner passes data in through setDataToUI or
 * setTimeRegionData, and each call replaces what is drawn. Setting playSecond, either from the
 * owner or from a tap, redraws the cursor. A tap converts its x back to a second of the day and
 * reports it through onTimeSelected.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.evlevio.smarthome.viewer.ui.playback.data.DrawTimeText
import com.evlevio.smarthome.viewer.ui.playback.data.HourEventModel
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHM

/**
 * The day's timeline under the playback picture: 24 hours across the width, recorded regions as
 * blue bars, hours with events as orange marks and the play position as a red line. A tap asks to
 * play from that second of the day.
 */
class PBTimeLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * 86400 seconds span the full width, so both xOf and the tap conversion scale by this value.
     */
    private val daySeconds = 24 * 3600
    private val regionPaint = Paint().apply { color = Color.rgb(48, 164, 255) }
    private val eventPaint = Paint().apply { color = Color.rgb(255, 152, 0) }
    private val cursorPaint = Paint().apply { color = Color.RED; strokeWidth = 4f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 28f }
    private var regions: Map<Int, TimeRegion> = emptyMap()
    private var hourEvents: List<HourEventModel> = emptyList()
    var currDay = ""
        private set
    var errorCode = 0
        private set
    var filterEventTypeList: List<Int> = emptyList()
        private set
    var playSecond = 0
        set(value) {
            field = value
            invalidate()
        }
    var onTimeSelected: ((Int) -> Unit)? = null

    /**
     * The day, the filter list and the error code are only stored here for the owner to read back,
     * because onDraw does not use them. Only the regions and the hour events change the picture.
     */
    fun setDataToUI(currDay: String, timeLineData: Map<Int, TimeRegion>, filterEventTypeList: List<Int>, hourEventList: List<HourEventModel>, errorCode: Int) {
        this.currDay = currDay
        this.filterEventTypeList = filterEventTypeList
        this.errorCode = errorCode
        setTimeRegionData(timeLineData, hourEventList)
    }

    fun setTimeRegionData(timeLineData: Map<Int, TimeRegion>, hourEventList: List<HourEventModel>) {
        regions = timeLineData
        hourEvents = hourEventList
        invalidate()
    }

    /** The region holding [second], if any. */
    fun regionAt(second: Int): TimeRegion? = regions.values.firstOrNull { second in it.startSecond..it.endSecond }

    /**
     * Linear scale with no clamping. On a 1080-pixel view, second 43200 gives x = 540, and second
     * 86400 lands exactly on the right edge.
     */
    private fun xOf(second: Int): Float = second.toFloat() / daySeconds * width

    /**
     * Draw order sets the layering: region bars, then event marks, then labels, then the cursor,
     * which is drawn last so it stays visible. The 24-hour label wraps to "00:00" and is pulled
     * left by its text width so it stays inside the view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Region bars take the lower 55% of the height, and event marks sit in the band from 30%
        // to 45%.
        val barTop = height * 0.45f
        regions.values.forEach {
            // endSecond is inclusive (regionAt checks the closed range), so one second is added. A
            // region from 3600 to 3659 then covers exactly 60 seconds of width, and a one-second
            // region still gets a visible width.
            canvas.drawRect(xOf(it.startSecond), barTop, xOf(it.endSecond + 1), height.toFloat(), regionPaint)
        }
        hourEvents.forEach {
            // Each event hour is drawn as a 600-second (ten-minute) mark at the start of that
            // hour, not as a bar across the whole hour.
            canvas.drawRect(xOf(it.hour * 3600), height * 0.3f, xOf(it.hour * 3600 + 600), barTop, eventPaint)
        }
        (0..24 step 6).map { DrawTimeText(handleSecondToHM(it * 3600).timeText, xOf(it * 3600), textPaint.textSize) }
            .forEach { canvas.drawText(it.text, minOf(it.x, width - textPaint.measureText(it.text)), it.y, textPaint) }
        canvas.drawLine(xOf(playSecond), 0f, xOf(playSecond), height.toFloat(), cursorPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lift selects a time. Without the width check, a tap before layout would
        // divide by zero.
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // Example: x = 270 on a 1080-pixel view gives 0.25 × 86400 = 21600, which is 06:00.
            // The clamp keeps taps past either edge within 0..86399. Assigning playSecond also
            // triggers the redraw.
            playSecond = (event.x / width * daySeconds).toInt().coerceIn(0, daySeconds - 1)
            onTimeSelected?.invoke(playSecond)
        }
        // Every event is consumed so that the view keeps receiving the gesture through to
        // ACTION_UP.
        return true
    }
}
