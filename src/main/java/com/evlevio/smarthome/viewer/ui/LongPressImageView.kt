/*
 * Turns an image view into a press-and-hold control: a press starts a repeating timer whose ticks
 * report a running count to action, and lifting or cancelling the touch stops the timer and
 * reports again. The count is shared by the tick coroutines, the touch handler and noValid.
 */
package com.evlevio.smarthome.viewer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.util.Consumer
import com.evlevio.smarthome.viewer.util.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LongPressImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Tick calls arrive from an IO-dispatcher coroutine, so a callback that touches views must
     * switch to the main thread.
     */
    var action: Consumer<Int>? = null

    private var timerJob: Job? = null
    private var timerRunCount = 0
    private val repeatMills = 1000L

    var canTouch: Boolean = true

    // First tick after 800 ms, then every repeatMills while the view is pressed.
    private fun startTimer() {
        // Cancels any earlier job and zeroes the count, so each press counts up from 1.
        stopTimer()
        timerJob = CoroutineScope(Dispatchers.Main).startTimer(800L, repeatMills) {
            timerRunCount++
            val count = timerRunCount
            CoroutineScope(Dispatchers.IO + timerJob!!).launch {
                if (isActive) action?.accept(count)
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerRunCount = 0
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets the touch fall through to the parent.
        if (!canTouch) return false
        when (event!!.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> startTimer()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopTimer()
                if ((timerRunCount) == 0) action?.accept(timerRunCount)
            }
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    fun noValid(){
        if ((timerRunCount) == 0) return
        timerRunCount--
    }
}
