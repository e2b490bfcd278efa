/*
 * Lets the user choose between a 4G camera and a Wi-Fi camera, then opens QRAddMainActivity for
 * that choice. onCreate copies the launching intent's qr_setwifi flag and deviceId into fields.
 * onClick passes deviceId on with a device_type tag, and only the Wi-Fi path also passes
 * qr_setwifi.
 */
package com.torrelia.care.viewer.add.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.manager.UmengManager

open class SelectorAdd4GAndWifiDevice : BaseActivity() {
    private var QRSetWifi = false
    private var deviceId: String? = null

    override fun onClick(view: View) {
        super.onClick(view)
        val id = view.id
        // Logged before the id is checked, so any click routed to this handler counts, not just
        // the two device buttons.
        UmengManager.onEvent(this, "二维码添加")
        when {
            id == R.id.add_4g_device -> {
                val intent = Intent(this, QRAddMainActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("device_type", "4g_device")
                startActivity(intent)
            }
            id == R.id.add_wifi_device -> {
                val intent = Intent(this, QRAddMainActivity::class.java)
                intent.putExtra("qr_setwifi", QRSetWifi)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("device_type", "wifi_device")
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.select_add_device_way)

        setTitleContent(R.string.camera_types)
        findViewById<TextView>(R.id.add_wifi_device).setOnClickListener(this)
        findViewById<TextView>(R.id.add_4g_device).setOnClickListener(this)
        QRSetWifi = intent.getBooleanExtra("qr_setwifi", false)
        // Stays null when the launching intent has no deviceId, and is then passed on as null.
        deviceId = intent.getStringExtra("deviceId")
    }
}
