/*
 * Lets the user pick the camera's infrared mode and saves it to the device. On create, the current
 * mode is read from the SDK and held in infraredMode, and initData mirrors it into three radio
 * buttons. Each click changes infraredMode and calls initData again to re-sync the checks. Saving
 * through the right title button sends the chosen mode to the device and, on success, returns it
 * to the caller with result code 1010.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.prop.DNSetProp
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.ActivityInfraredModeSettingBinding

class ActivityInfraredModeSetting : BasicActivity() {
    private var dataBinding: ActivityInfraredModeSettingBinding? = null
    /**
     * Holds an IRModeEnum int value; onCreate replaces the AUTO default before any view setup.
     */
    private var infraredMode = IRModeEnum.AUTO.intValue()
    private var deviceId:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_infrared_mode_setting,
                null,
                false
            )
        dataBinding?.activity = this
        setContentView(false, dataBinding!!.root)
        setTitleContent(R.string.infrared_setting_title)
        setRightText(R.string.save_btn)
        deviceId = intent.getStringExtra("deviceId")
        // Must run before initData and initView, which read infraredMode and deviceId.
        infraredMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.curIRWorkMode.intValue()
        initData()
        initView()
    }

    private fun initData(){
        // IR and AUTO_NOLAMP both show as the open option; any other value leaves the checks
        // unchanged.
        if (IRModeEnum.AUTO.intValue() == infraredMode) {
            dataBinding?.autoModeRb?.isChecked = true
            dataBinding?.openModeRb?.isChecked = false
            dataBinding?.closeModeRb?.isChecked = false
        } else if (IRModeEnum.IR.intValue() == infraredMode || IRModeEnum.AUTO_NOLAMP.intValue() == infraredMode) {
            dataBinding?.autoModeRb?.isChecked = false
            dataBinding?.openModeRb?.isChecked = true
            dataBinding?.closeModeRb?.isChecked = false
        } else if (IRModeEnum.FULLCOLOR.intValue() == infraredMode) {
            dataBinding?.autoModeRb?.isChecked = false
            dataBinding?.openModeRb?.isChecked = false
            dataBinding?.closeModeRb?.isChecked = true
        }
        dataBinding?.autoModeRb?.setOnClickListener(this)
        dataBinding?.openModeRb?.setOnClickListener(this)
        dataBinding?.closeModeRb?.setOnClickListener(this)


    }

    private fun initView() {
        // Only the exact value "3" hides the auto option. An empty id yields "", and a device
        // without a usable DNSET entry yields "1"; both leave the option visible.
        if ("3" == isSupporIrAuto(deviceId)) {
            dataBinding?.autoModeRb?.setVisibility(View.GONE)
        }

        dataBinding?.autoModeRb?.setOnClickListener(this)
        dataBinding?.openModeRb?.setOnClickListener(this)
        dataBinding?.closeModeRb?.setOnClickListener(this)
    }

    private fun isSupporIrAuto(deviceId: String?): String {
        if (TextUtils.isEmpty(deviceId)) {
            return ""
        }
        // Scans the device's inner IoT list and returns the IrcutType of the first DNSET entry
        // whose prop parses and has a non-empty IrcutType; later entries are not checked.
        val innerIoTBeans = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList
        for (innerIoTBean in innerIoTBeans) {
            if (innerIoTBean.ioTType == AIIoTTypeEnum.DNSET) {
                val prop = JsonSerializer.fromJson(innerIoTBean.prop, DNSetProp::class.java)
                if (prop != null && !TextUtils.isEmpty(prop.IrcutType)) {
                    return prop.IrcutType
                }
            }
        }
        return "1"
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.open_mode_rb -> {//开启
                // The open option maps to IR or AUTO_NOLAMP depending on
                // StringUtils.supportsIrMode, and initData shows either value as open.
                infraredMode =
                    if (StringUtils.supportsIrMode(deviceId)) IRModeEnum.IR.intValue() else IRModeEnum.AUTO_NOLAMP.intValue()
            }
            R.id.close_mode_rb -> {//关闭
                infraredMode = IRModeEnum.FULLCOLOR.intValue()
            }
            R.id.auto_mode_rb -> {//自动
                infraredMode = IRModeEnum.AUTO.intValue()
            }
        }
        // Re-applies the check states so the radio group matches infraredMode after each click.
        initData()
    }

    override fun rightClick(view: View?) {
        progressDialogs()
        // vauleOfInt turns the stored int back into the enum the SDK call expects.
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(
            IRModeEnum.vauleOfInt(infraredMode),
            object :
                IResultCallback {
                override fun onSuccess() {
                    dismissDialog()
                    val intent = Intent()
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("infrared_mode", infraredMode)
                    // Returns the mode as an int extra under "infrared_mode", along with the
                    // device id.
                    setResult(1010, intent)
                    finish()
                }

                // On failure a toast tells the mode was not saved, and the screen closes without
                // setResult, so callers do not get 1010.
                override fun onError(errorCode: Int) {
                    dismissDialog()
                    showFaildToast(R.string.save_faild)
                    finish()
                }

            })
    }
}
