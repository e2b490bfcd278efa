/*
 * Lets the user choose the camera's infrared mode. infraredMode holds the choice: the three rows
 * set it in onClick, and showMode mirrors it onto the three check boxes. The title bar's save
 * action sends the mode to the device through the viewer SDK. On success the screen returns the
 * mode to its caller and closes. On error it shows a toast and closes without setting a result.
 */
package com.torrelia.hubiotmodule.lightSource

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.InfraredLightSettingActivityBinding

/**
 * Picks the camera's infrared light mode (auto, keep on, keep off), starting from the
 * "infrared_mode" extra. Saving sets it on the device and returns result code 1010 with deviceId
 * and infrared_mode.
 */
class ActivityInfraredLightSetting : BasicActivity() {
    private var binding: InfraredLightSettingActivityBinding? = null
    private var deviceId: String? = null
    /**
     * Used only when the intent carries no infrared_mode extra.
     */
    private var infraredMode = IRModeEnum.AUTO.intValue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InfraredLightSettingActivityBinding.inflate(layoutInflater)
        // The !! holds because binding was assigned on the line before.
        setContentView(false, binding!!.root)
        setTitleContent(R.string.infrared_setting_title)
        setRightText(R.string.save_btn)
        deviceId = intent.getStringExtra("deviceId")
        infraredMode = intent.getIntExtra("infrared_mode", IRModeEnum.AUTO.intValue())
        // The activity itself is the listener, so these three row clicks arrive in onClick below.
        binding?.autoLayout?.setOnClickListener(this)
        binding?.openLayout?.setOnClickListener(this)
        binding?.closeLayout?.setOnClickListener(this)
        showMode()
    }

    /** Checks the one box that matches infraredMode. */
    private fun showMode() {
        binding?.autoCheckBox?.isChecked = infraredMode == IRModeEnum.AUTO.intValue()
        // Two mode values map to the keep-on box, so an incoming AUTO_NOLAMP checks keep-on
        // exactly as IR does, and the other two boxes stay clear.
        binding?.keepOpenCheckBox?.isChecked =
            infraredMode == IRModeEnum.IR.intValue() || infraredMode == IRModeEnum.AUTO_NOLAMP.intValue()
        binding?.keepCloseCheckBox?.isChecked = infraredMode == IRModeEnum.FULLCOLOR.intValue()
    }

    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.auto_layout -> infraredMode = IRModeEnum.AUTO.intValue()
            // Which keep-on value is stored depends on whether StringUtils.supportsIrMode accepts
            // this deviceId. Clicks on any other view id leave infraredMode unchanged before
            // showMode redraws.
            R.id.open_layout -> infraredMode =
                if (StringUtils.supportsIrMode(deviceId)) IRModeEnum.IR.intValue() else IRModeEnum.AUTO_NOLAMP.intValue()
            R.id.close_layout -> infraredMode = IRModeEnum.FULLCOLOR.intValue()
        }
        showMode()
    }

    override fun rightClick(view: View?) {
        progressDialogs()
        // vauleOfInt turns the stored int back into the enum that the SDK call takes.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(
            IRModeEnum.vauleOfInt(infraredMode), object : IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    val intent = Intent()
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("infrared_mode", infraredMode)
                    // The caller matches on 1010, and the extras use the same keys the screen was
                    // opened with, so the caller can read them back the same way.
                    setResult(1010, intent)
                    finish()
                }

                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                    // The screen also closes on failure, so the user's choice is dropped and the
                    // caller receives no result.
                    finish()
                }
            })
    }
}
