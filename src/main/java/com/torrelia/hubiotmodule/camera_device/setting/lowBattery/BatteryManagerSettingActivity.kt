/*
 * Shows a camera device's battery level and lets the user choose one of three energy modes, either
 * by hand or automatically from the current charge, then saves the choice to the device. onCreate
 * fills the battery display and reads the stored energy info in initData, then initView wires up
 * the mode rows and the auto switch. The three radio buttons are the only record of the chosen
 * mode: setCurrentMode writes them, and getCurrentEnergyMode reads them back when saving. Saving
 * first wakes the device through DeviceManager, then sends the work type and mode, and closes the
 * screen only after the device confirms.
 */
package com.torrelia.hubiotmodule.camera_device.setting.lowBattery

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.view.BatteryView
import com.torrelia.hubiotmodule.R

class BatteryManagerSettingActivity : BasicActivity() {
    private var deviceID: String? = ""
    private var long_battery_mode_select: RadioButton? = null
    private var low_power_mode_select: RadioButton? = null
    private var super_low_power_select: RadioButton? = null
    private var auto_power_mode_switch: SwitchCompat? = null
    /**
     * Set from the device's power level in initData, falling back to the UNKNOWN mode value when
     * no device info is available.
     */
    private var lastPowerLevel = EnergyModeEnum.UNKNOWN.intValue()//最后一次设备电量百分比
    private var newDeviceInstance: IZJViewerDevice? = null
    private var energyInfo: EnergyInfoBean? = null
    /**
     * Maps the current charge to a mode: 50 or more picks long mode, 20 to 49 picks low energy,
     * and anything below 20 picks super low. For example, a level of 35 gives LOW_ENERGY_MODE. If
     * there is no device info or power level, long mode is used as the default.
     */
    private fun autoSelectMode() {
        var currentMode = EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        newDeviceInstance?.deviceInfo?.powerLevel?.let {
            if (it >= 50) {
                EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
            } else if (it in 20..49) {
                EnergyModeEnum.LOW_ENERGY_MODE.intValue()
            } else {
                EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()
            }
        }?.let {
            currentMode = it
        }
        setCurrentMode(currentMode)
    }



    private fun initData() {
        // deviceID may be null if the intent has no "deviceId" extra; it is passed to the SDK
        // unchanged.
        deviceID = intent?.getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        val deviceInfo = newDeviceInstance?.deviceInfo
        lastPowerLevel = deviceInfo?.powerLevel ?: EnergyModeEnum.UNKNOWN.intValue()
        //修改布局
        val electricity_percentage = findViewById<TextView>(R.id.electricity_percentage)
        val electricityIcon = findViewById<View>(R.id.electricity_icon_iv)
        val batteryView: BatteryView = findViewById(R.id.batteryView)
        electricity_percentage.text = "${
            String.format(
                getString(R.string.battery_reminder_num),
                "${deviceInfo?.powerLevel}"
            )
        }%"
        // On external power the charging icon is shown; otherwise the icon is hidden and the
        // battery view is made visible. In both cases the bar is set to the reported level.
        if (deviceInfo?.isPowerSupply == true) {
            electricityIcon.visibility = View.VISIBLE
            batteryView.setPower(deviceInfo.powerLevel)
        } else {
            electricityIcon.visibility = View.INVISIBLE
            batteryView.visibility = View.VISIBLE
            deviceInfo?.let { batteryView.setPower(it.powerLevel) }
        }
        // initView reads this field, so initData has to run first.
        energyInfo = newDeviceInstance?.energyInfo
    }

    private fun initView() {
        auto_power_mode_switch = findViewById(R.id.auto_power_mode_switch)
        val super_low_power_mode_layout =
            findViewById<View>(R.id.super_low_power_mode_layout)
        val low_power_mode_layout = findViewById<View>(R.id.low_power_mode_layout)
        val long_power_mode_layout = findViewById<View>(R.id.long_power_mode_layout)
        // The activity is the click handler, so taps on these rows go to onClick.
        super_low_power_mode_layout.setOnClickListener(this)
        low_power_mode_layout.setOnClickListener(this)
        long_power_mode_layout.setOnClickListener(this)
        long_battery_mode_select = findViewById(R.id.long_battery_mode_select)
        low_power_mode_select = findViewById(R.id.low_power_mode_select)
        super_low_power_select = findViewById(R.id.super_low_power_select)
        // Shows the saved mode. An unknown or null mode id leaves every radio button unchecked.
        setCurrentMode(energyInfo?.curModelId)
        // By the time this click listener runs, the switch has already toggled, so isChecked is
        // the new state. Only a user turning auto on triggers a recalculation; setting isChecked
        // from code does not call this listener.
        auto_power_mode_switch?.setOnClickListener {
            if (auto_power_mode_switch?.isChecked == true) {
                autoSelectMode()
            }
        }
        auto_power_mode_switch?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                super_low_power_mode_layout.setOnClickListener(null)
                low_power_mode_layout.setOnClickListener(null)
                long_power_mode_layout.setOnClickListener(null)
                long_battery_mode_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
                low_power_mode_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
                super_low_power_select?.setButtonDrawable(R.drawable.auto_power_mode_selector)
            } else {
                super_low_power_mode_layout.setOnClickListener(this)
                low_power_mode_layout.setOnClickListener(this)
                long_power_mode_layout.setOnClickListener(this)
                long_battery_mode_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
                low_power_mode_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
                super_low_power_select?.setButtonDrawable(R.drawable.battery_consumption_mode_selector)
            }
        }
        //在设置监听之后赋值，使按钮样式与保存的工作模式一致
        auto_power_mode_switch?.isChecked = energyInfo?.workType == 0
    }

    /**
     * Checks exactly one of the three radio buttons. Any value that is not one of the three modes,
     * including null, changes nothing.
     */
    private fun setCurrentMode(currentMode: Int?) {
        if (currentMode != null && currentMode == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
            long_battery_mode_select?.isChecked = true
            low_power_mode_select?.isChecked = false
            super_low_power_select?.isChecked = false
        } else if (currentMode != null && currentMode == EnergyModeEnum.LOW_ENERGY_MODE.intValue()) {
            long_battery_mode_select?.isChecked = false
            low_power_mode_select?.isChecked = true
            super_low_power_select?.isChecked = false
        } else if (currentMode != null && currentMode == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
            long_battery_mode_select?.isChecked = false
            low_power_mode_select?.isChecked = false
            super_low_power_select?.isChecked = true
        }
    }

    /**
     * If no button is checked, long mode is returned, so the save call always sends a valid mode.
     */
    fun getCurrentEnergyMode(): Int {
        return if (long_battery_mode_select?.isChecked == true) {
            EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        } else if (low_power_mode_select?.isChecked == true) {
            EnergyModeEnum.LOW_ENERGY_MODE.intValue()
        } else if (super_low_power_select?.isChecked == true) {
            EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()
        } else {
            EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()
        }
    }

    /**
     * Only reached while auto mode is off, because the row listeners are removed when it is on.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.super_low_power_mode_layout -> {
                setCurrentMode(EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue())
            }

            R.id.low_power_mode_layout -> {
                setCurrentMode(EnergyModeEnum.LOW_ENERGY_MODE.intValue())
            }

            R.id.long_power_mode_layout -> {
                setCurrentMode(EnergyModeEnum.LONG_TELEGRAM_MODE.intValue())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initData, because initData looks up views.
        setContentView(false, R.layout.activity_battery_manger_setting)
        setTitleContent(R.string.battery_management)
        setRightText(R.string.save_btn)
        initData()
        initView()
    }

    override fun rightClick(view: View?) {
        super.rightClick(view)
        // The progress dialog is dismissed in both result callbacks of the save call below.
        progressDialogs()
        DeviceManager.getInstance().wakeIfNeededThenRun(deviceID, true, object :
            StartRequestCallback() {
            override fun onRequestSuccess() {
                val deviceInstance = newDeviceInstance
                deviceInstance?.setPeerEnergyWorkType(
                    (if (auto_power_mode_switch?.isChecked == true) {
                        1
                    } else 0) xor 1,
                    getCurrentEnergyMode(),
                    object :
                        IResultCallback {
                        override fun onSuccess() {
                            // Waits 1000 ms after a successful save before closing the screen and
                            // dismissing the dialog.
                            handler.postDelayed({
                                finish()
                                dismissDialog()
                            },
                                1000)
                        }

                        // On failure the screen stays open so the user can try again, and the SDK
                        // error code is logged.
                        override fun onError(errorCode: Int) {
                            KdToast.showFaildToast(R.string.save_faild)
                            ZJLog.d("setPeerEnergyWorkType", "errorCode = $errorCode")
                            dismissDialog()
                        }

                    })
            }
        })
    }

}
