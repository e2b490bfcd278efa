/*
 * Shows help text for an offline device and replaces two tips when the "4g_device" type is passed.
 * onCreate reads the "device_type" and "deviceId" extras before initVeiw runs, because the link
 * built by addClickablePart passes both on to AddSelectDeviceTypeActivity along with qr_setwifi =
 * true. For every type except "4g_device", the third tip comes from a string marked with |1 and |2
 * and turns into a themed, tappable link.
 */
package com.torrelia.care.viewer.deviceList

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity

class DeviceOfflineHelp : BasicActivity() {
    private var deviceType: String? = null

    private var deviceId: String? = null


    /**
     * The marked range becomes the link. For "ab|1cd|2ef", spanStart = 2 and indexOf("|2") = 6, so
     * spanEnd = 4; the stripped text "abcdef" gets the span over "cd". The - 2 accounts for the
     * removed "|1", so str must contain "|1" before "|2".
     */
    private fun addClickablePart(str: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        val spanStart = str.indexOf("|1")
        val spanEnd = str.indexOf("|2") - 2
        val str2 = str.replace("|1", "").replace("|2", "")
        ssb.append(str2)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@DeviceOfflineHelp, AddSelectDeviceTypeActivity::class.java)
                intent.putExtra("device_type", deviceType)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("qr_setwifi", true)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The underline is removed; the link is marked only by the theme color span below.
                ds.isUnderlineText = false
            }
        }, spanStart, spanEnd, 0)
        ssb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.theme_color
                )
            ), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.device_offline_help)
        findViewById<TextView>(com.torrelia.pay.R.id.title_content).setText(R.string.root_sidebar_help_btn)
        findViewById<View>(R.id.device_offline_help_title_layout).findViewById<View>(com.torrelia.pay.R.id.back_btn).setOnClickListener { finish() }
        deviceType = intent.getStringExtra("device_type")
        deviceId = intent.getStringExtra("deviceId")
        initVeiw()
    }

    private fun initVeiw() {
        if ("4g_device" == deviceType) {
            findViewById<TextView>(R.id.device_offline_tips2).text = getString(R.string.offline_4g_device_tips2)
            findViewById<TextView>(R.id.device_offline_tips3).text = getString(R.string.offline_4g_device_tips3)
        } else if ("Visual_doorbell_device" == deviceType) {
        }
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        findViewById<TextView>(R.id.device_offline_tips3).movementMethod = LinkMovementMethod.getInstance()
        val readingTxt = resources.getString(R.string.device_offline_tips3)
        val ss = addClickablePart(readingTxt)
        // 4g devices keep the plain tip text set above instead of the link.
        if ("4g_device" != deviceType) {
            findViewById<TextView>(R.id.device_offline_tips3).setText(ss, TextView.BufferType.SPANNABLE)
        }
    }

}
