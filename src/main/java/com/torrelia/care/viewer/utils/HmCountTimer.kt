package com.torrelia.care.viewer.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.torrelia.framwork.utiles.DialogUtil
import java.util.Locale

/**
 * Second-by-second countdown of the promotion dialogs. createTimer builds one that reports to a
 * listener; the last one built can be cancelled from anywhere through cancel. startCountDown
 * shows minutes and seconds left in two text views and closes the dialog when time is up.
 */
class HmCountTimer private constructor(seconds: Int, private val listener: TimerListener) {

    interface TimerListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            listener.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            listener.onFinish()
        }
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }

    companion object {
        private var lastTimer: HmCountTimer? = null
        private var countDown: CountDownTimer? = null

        fun createTimer(seconds: Int, listener: TimerListener): HmCountTimer {
            return HmCountTimer(seconds, listener).also { lastTimer = it }
        }

        /**
         * Cancels the timer built last.
         */
        fun cancel() {
            lastTimer?.cancel()
            lastTimer = null
        }

        /**
         * Starts the visible countdown, replacing one still running; e.g. 300 shows 05 and 00,
         * then 04 and 59.
         */
        fun startCountDown(seconds: Int, dialog: DialogUtil, minTv: TextView, secondTv: TextView) {
            cancelCountDown()
            show(seconds.toLong(), minTv, secondTv)
            countDown = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    show((millisUntilFinished + 999) / 1000, minTv, secondTv)
                }

                override fun onFinish() {
                    show(0, minTv, secondTv)
                    countDown = null
                    dialog.dismiss()
                }
            }.start()
        }

        fun cancelCountDown() {
            countDown?.cancel()
            countDown = null
        }

        private fun show(secondsLeft: Long, minTv: TextView, secondTv: TextView) {
            minTv.text = String.format(Locale.US, "%02d", secondsLeft / 60)
            secondTv.text = String.format(Locale.US, "%02d", secondsLeft % 60)
        }
    }
}
