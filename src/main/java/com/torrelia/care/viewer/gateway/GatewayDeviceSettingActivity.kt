/*
 * Shows the activity_gateway_device_setting_layout screen after reading the GatewayDeviceBean
 * passed under the "intent_device" extra into device.
 */
package com.torrelia.care.viewer.gateway

import android.os.Bundle
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean

class GatewayDeviceSettingActivity : BasicActivity() {

    private var device: GatewayDeviceBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.apply {
            device = getParcelableExtra("intent_device")
        }
        setContentView(false, R.layout.activity_gateway_device_setting_layout)

    }
}
