/*
 * Shows a bottom purchase popup for a device, built from a PayInfoBean. onCreate calls initView,
 * which finds the views, sizes and loads the background image, wires the close and confirm
 * buttons, and may start a countdown. The agreement text, when tapped, opens a purchase activity
 * for the device id. Confirm passes the PayInfoBean to the callback and then dismisses. All
 * dismissal goes through dismissDialog, so any running timer is cancelled first.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.hm.base.HmBaseApplication
import com.hm.xpopup.core.BottomPopupView
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.hubiotmodule.R

import config.AppWebUrls

import paycallback.BuyInterceptCallback

import display.DisplayUtils

import span.SpanUtil

class BuyInterceptDialog(
    private val activity: Activity,
    private var did: String?,
    private val payInfoBean: PayInfoBean?,
    private var callback: BuyInterceptCallback?,
) : BottomPopupView(activity) {
    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vConfirmBtn: AppCompatButton
    private lateinit var vAgreementTv: TextView
    private lateinit var vTimerTv: AppCompatTextView
    private lateinit var vBgIv: AppCompatImageView
    /**
     * Stays null when no countdown was started, so dismissDialog's cancel is skipped.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Whole seconds only, and hours are not wrapped at 24: 3725000 ms gives 3725 s, which is 1 h,
     * 2 min and 5 s, so "01:02:05".
     */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }

    /**
     * Minutes are not wrapped into hours: 3725000 ms gives "62:05".
     */
    private fun formatTime1(millis: Long): String {
        val seconds = millis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60

        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    private fun initView() {
        vCloseIv = findViewById(R.id.close_dialog_iv)
        vConfirmBtn = findViewById(R.id.firm_payment_button)
        vAgreementTv = findViewById(R.id.not_support_motion_service_agreement_tv)
        vTimerTv = findViewById(R.id.tvCountTime)
        vBgIv = findViewById(R.id.ivCloudStorage)
        setInterceptionAgreement(activity, vAgreementTv)
        val layoutParams = vBgIv.layoutParams
        layoutParams.width = DisplayUtils.screenWidth(context)
        // Keeps a 142:125 width-to-height ratio with integer division: a 1080 px width gives
        // 135000 / 142 = 950 px.
        layoutParams.height = DisplayUtils.screenWidth(context) * 125 / 142
        vBgIv.layoutParams = layoutParams
        val imageUrl = payInfoBean?.imageUrl
        Glide.with(HmBaseApplication.getInstance())
            .asBitmap()
            .load(imageUrl)
            .into(vBgIv)
        vCloseIv.setOnClickListener {
            dismissDialog()
        }
        vConfirmBtn.setOnClickListener {
            callback?.onBuy(payInfoBean)
            dismissDialog()
        }
        val countdownTime = payInfoBean?.countdownTime
        // countdownTime is text in seconds. Null or empty text becomes 0, which starts no timer.
        // Text that is not a number makes toLong throw.
        val time = if (!(TextUtils.isEmpty(countdownTime))) {
            countdownTime?.toLong()
        } else {
            0L
        }
        // Only -1 hides the timer. Zero or other negative values leave it visible with no
        // countdown.
        if (time == -1L) {
            vTimerTv.visibility = View.GONE
        }
        if (time != null) {
            if (time > 0L)
                startCountdownTimer(time, vTimerTv, vConfirmBtn)
        }
    }

    private fun setInterceptionAgreement(activity: Activity, textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(
            SpanUtil.highlightText(
                "${activity.getString(R.string.agree_to_subscribe)}《${
                    activity.getString(
                        R.string.text_services_agreement
                    )
                }》",
                "《${activity.getString(R.string.text_services_agreement)}》"
            ),
            TextView.BufferType.SPANNABLE
        )
        // The highlight colour tints the touched span while the link is pressed.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = ContextCompat.getColor(HmBaseApplication.getInstance(), R.color.cloud_overlay)
        // Opens the cloud storage purchase page, looked up by class name
        textView.setOnClickListener {
            // The target activity gets the device id and the purchase web URL as extras.
            val intent =
                Intent(activity, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
            intent.putExtra("deviceId", did)
            intent.putExtra("web_url", AppWebUrls.instance.buyUrl())
            activity.startActivity(intent)
        }
    }

    private fun startCountdownTimer(
        countdownTime: Long,
        text: AppCompatTextView,
        confirmButton: AppCompatButton
    ) {
        // Converts seconds to milliseconds. The timer is given this dialog and the confirm button,
        // and the started instance is kept for cancellation.
        countDownTimer = BuyInterceptCountdownTimer(text, this, confirmButton, countdownTime * 1000).start()
    }

    fun dismissDialog() {
        // Cancelling before dismiss stops further ticks from touching the views after the popup
        // closes.
        countDownTimer?.cancel()
        dismiss()
    }

    override fun onDetachedFromWindow() {
        // Back key and outside taps close the popup without dismissDialog, so the timer stops here too.
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate so the views in the layout from getImplLayoutId can be found.
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_device_interception_layout
    }
}
