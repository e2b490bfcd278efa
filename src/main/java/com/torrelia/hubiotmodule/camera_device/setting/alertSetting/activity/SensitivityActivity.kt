/*
 * Lets the user pick motion sensitivity on a three-position bar. The value passed in under the
 * intent extra sets the starting position. Going back maps the position to a value, which is
 * returned under the same extra key with result code 200.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting.activity

import android.content.Intent
import android.os.Bundle
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.view.LevelSeekView
import com.torrelia.hubiotmodule.R

class SensitivityActivity : BasicActivity() {
    private var bell_volume_seekbar: LevelSeekView? = null
    /**
     * Stays HIGH when the intent carries no sensitivity extra.
     */
    private var sensitivity: Int = Sensitivity.HIGH.intValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.sensitivity_activity)
        setTitleContent(R.string.setting_motion_sensitivity)
        sensitivity = intent.getIntExtra("intent_sensitivity_value", sensitivity)
        bell_volume_seekbar = findViewById(R.id.bell_volume_seekbar)
        // 80, or HIGH as a camera's alarm plan holds it (MotionAlarmManager takes both for High),
        // maps to the top position; any other value leaves the bar where the layout put it.
        if (sensitivity == 80 || sensitivity == Sensitivity.HIGH.intValue()) {
            bell_volume_seekbar?.progress = 100
        } else if (sensitivity == Sensitivity.LOW.intValue()) {
            bell_volume_seekbar?.progress = 0
        } else if (sensitivity == Sensitivity.MIDDLE.intValue()) {
            bell_volume_seekbar?.progress = 50
        }
    }

    override fun goBack() {
        val intent = Intent()
        // Position 100 returns 80 rather than HIGH's value. Any other position, or a missing bar,
        // returns the value read in onCreate unchanged.
        if (bell_volume_seekbar != null && bell_volume_seekbar!!.progress == 0) {
            sensitivity = Sensitivity.LOW.intValue()
        } else if (bell_volume_seekbar != null && bell_volume_seekbar!!.progress == 50) {
            sensitivity = Sensitivity.MIDDLE.intValue()
        } else if (bell_volume_seekbar != null && bell_volume_seekbar!!.progress == 100) {
            sensitivity = 80
        }
        // For example, a page opened with HIGH and moved to 50 returns MIDDLE, while one left at
        // 100 returns 80.
        intent.putExtra("intent_sensitivity_value", sensitivity)
        setResult(200, intent)
        super.goBack()
    }
}
