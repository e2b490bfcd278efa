/*
 * Supplies the NVR-specific alarm step for the shared device settings screen: it opens
 * NVRAlarmSettingActivity with this device's id and group id.
 */
package com.torrelia.hubiotmodule.nvrDevice

import android.content.Intent
import com.torrelia.hubiotmodule.base.BaseDeviceSettingActivity
import com.torrelia.hubiotmodule.nvrDevice.setting.NVRAlarmSettingActivity

class NvrDeviceSettingActivity : BaseDeviceSettingActivity() {
    override fun startAlarmSetting() {
        val intent = Intent(this, NVRAlarmSettingActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("groupId", groupId)
        startActivity(intent)
    }
}
