package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

/**
 * Counts down the purchase offer shown by [BuyInterceptDialog], once a second, writing the time
 * left as "HH:mm:ss" into [text]. When the offer runs out the confirm button stops taking clicks
 * and the dialog closes.
 */
class BuyInterceptCountdownTimer(
    private val text: AppCompatTextView,
    private val dialog: BuyInterceptDialog,
    private val confirmButton: AppCompatButton,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        text.text = dialog.formatTime(millisUntilFinished)
    }

    override fun onFinish() {
        text.text = dialog.formatTime(0L)
        confirmButton.isEnabled = false
        dialog.dismissDialog()
    }
}
