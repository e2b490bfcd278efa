/*
 * Shows and edits one device's motion-detection settings: a master switch, a choice among four
 * fixed motionInternal values, and an adaptive-alarm switch. onCreate reads the device id, builds
 * a low-power awake helper and calls initData, which loads the shared per-device detect entity,
 * paints the switches and rows, and wires the listeners. The master switch and the value rows only
 * change the entity in memory; they reach the device when goBack wakes it and calls
 * saveAlarmParam, whose callback finishes the activity. The adaptive switch instead saves at once
 * through saveAdaptAlarm behind a progress dialog, and onDestroy releases the helper.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityMotionDetectSettingBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.utiles.KdToast

import logging.AppLogger

class MotionDetectSettingActivity : BaseActivity() {
    private lateinit var mBinding: ActivityMotionDetectSettingBinding
    /**
     * Per-device entity whose isMotionOpen and motionInternal hold the user's edits until goBack
     * saves them; if it is null, every edit is skipped through the safe calls.
     */
    private var mDeviceDetectEntity: DeviceDetectEntity? = null
    /**
     * Wakes a low-power device before each write; created in onCreate and released in onDestroy.
     */
    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    /**
     * Stays empty when the intent carries no "deviceId" extra, and is then passed as-is to the
     * entity, the helper and the IoT instance.
     */
    private var mDeviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityMotionDetectSettingBinding.inflate(LayoutInflater.from(this))
        val root = mBinding.root
        setContentView(false, root)
        setTitleContent(R.string.motion_detect_title);
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        // Built only after mDeviceId is read, because the helper is bound to that id.
        awakeHelper = DeviceLowPowerAwakeHelper(mDeviceId)
        initData()
    }

    // motionInternal values: 15 high, 35 normal, 50 low, 120 stable
    private fun initData() {
        mDeviceDetectEntity = DeviceDetectEntity.getInstance(mDeviceId)
        mBinding.secondSwitch.isChecked = mDeviceDetectEntity?.isMotionOpen == true
        // Read once here; the master switch listener below reuses this same snapshot rather than
        // reading support again on each toggle.
        val adaptAlarmInfo =
            ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).adaptAlarmInfo
        // When motion is off, both the value rows and the adaptive row are hidden and the adaptive
        // switch still shows the stored state.
        if (mDeviceDetectEntity?.isMotionOpen == true) {
            mBinding.thirdLayout.visibility = View.VISIBLE
            mBinding.firstLayout.visibility =
                if (adaptAlarmInfo.adaptAlarmProInfo.isSupportAdaptAlarm) View.VISIBLE else View.GONE
            // Set before its listener is attached below, so showing the stored state does not call
            // saveAdaptAlarm; the same holds for secondSwitch above.
            mBinding.firstSwitch.isChecked = adaptAlarmInfo.alarmBussInfo.adaptAlarmStat
            // Exactly one row is highlighted when motionInternal is one of the four values: for 35
            // only updateNormalView gets true. Any other value, such as 20, leaves all four rows
            // unselected.
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)
        } else {
            mBinding.thirdLayout.visibility = View.GONE
            mBinding.firstLayout.visibility = View.GONE
            mBinding.firstSwitch.isChecked = adaptAlarmInfo.alarmBussInfo.adaptAlarmStat
        }
        // Toggling only flips the in-memory flag and visibility; nothing is sent to the device
        // until goBack.
        mBinding.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            mBinding.thirdLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            mBinding.firstLayout.visibility =
                if (adaptAlarmInfo.adaptAlarmProInfo.isSupportAdaptAlarm == true && isChecked) View.VISIBLE else View.GONE
            mDeviceDetectEntity?.isMotionOpen = isChecked
            // Repaints the rows from the current motionInternal so they are correct when the
            // section is shown again.
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)
        }
        // Unlike the other controls, this saves right away: checked sends 1, unchecked sends 0.
        mBinding.firstSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            saveAdaptAlarm(isChecked)
        }
        // Row-to-value mapping: fourthLayout sets 15, sixthLayout 35, fifthLayout 50,
        // seventhLayout 120. Repainting all four after each change keeps a single row selected;
        // with a null entity the assignment is skipped and all rows paint unselected.
        mBinding.fourthLayout.setOnClickListener {
            mDeviceDetectEntity?.motionInternal = 15
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)

        }
        // Selects 35, which highlights the row drawn by updateNormalView.
        mBinding.sixthLayout.setOnClickListener {
            mDeviceDetectEntity?.motionInternal = 35
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)
        }
        // Selects 50, which highlights the row drawn by updateLowView.
        mBinding.fifthLayout.setOnClickListener {
            mDeviceDetectEntity?.motionInternal = 50
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)
        }
        // Selects 120, which highlights the row drawn by updateStableView.
        mBinding.seventhLayout.setOnClickListener {
            mDeviceDetectEntity?.motionInternal = 120
            updateHighView(mDeviceDetectEntity?.motionInternal == 15)
            updateNormalView(mDeviceDetectEntity?.motionInternal == 35)
            updateLowView(mDeviceDetectEntity?.motionInternal == 50)
            updateStableView(mDeviceDetectEntity?.motionInternal == 120)
        }
    }

    /**
     * Opens a progress dialog, wakes the device, then writes the adaptive flag; the dialog is
     * closed by SetAdaptAlarmInfoCallback on either result, or in onError below when waking fails.
     */
    private fun saveAdaptAlarm(openFlag: Boolean) {
        progressDialogs()
        awakeHelper?.awakeDevice(true, object : IResultCallback {
            override fun onSuccess() {
                // Gets an IoT instance for the device on each call and passes the callback a
                // reference to this activity.
                ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).setAdaptAlarmInfo(
                    if (openFlag) 1 else 0,
                    SetAdaptAlarmInfoCallback(this@MotionDetectSettingActivity)
                )
            }

            // Waking failed, so the write never starts and the dialog must be closed here.
            override fun onError(errorCode: Int) {
                KdToast.showToast(R.string.save_faild)
                dismissDialog()
            }

        })

    }

    /**
     * Selected shows the row's icon with color_3978FB text on action_item_interval_bg; unselected
     * hides the icon and uses color_999999 on action_item_interval_999_bg. The three methods below
     * do the same with their own views.
     */
    private fun updateHighView(isSelected: Boolean) {
        if (isSelected) {
            mBinding.firstIcon.visibility = View.VISIBLE
            mBinding.fifthText.setTextColor(ContextCompat.getColor(this, R.color.color_3978FB))
            mBinding.fifthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_bg)
        } else {
            mBinding.firstIcon.visibility = View.GONE
            mBinding.fifthText.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.fifthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_999_bg)
        }
    }

    /**
     * Drives secondIcon and eighthText, the row for value 50.
     */
    private fun updateLowView(isSelected: Boolean) {
        if (isSelected) {
            mBinding.secondIcon.visibility = View.VISIBLE
            mBinding.eighthText.setTextColor(ContextCompat.getColor(this, R.color.color_3978FB))
            mBinding.eighthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_bg)
        } else {
            mBinding.secondIcon.visibility = View.GONE
            mBinding.eighthText.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.eighthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_999_bg)
        }
    }

    /**
     * Drives thirdIcon and eleventhText, the row for value 35.
     */
    private fun updateNormalView(isSelected: Boolean) {
        if (isSelected) {
            mBinding.thirdIcon.visibility = View.VISIBLE
            mBinding.eleventhText.setTextColor(ContextCompat.getColor(this, R.color.color_3978FB))
            mBinding.eleventhText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_bg)
        } else {
            mBinding.thirdIcon.visibility = View.GONE
            mBinding.eleventhText.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.eleventhText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_999_bg)
        }
    }

    /**
     * Drives fourthIcon and fourthText, the row for value 120.
     */
    private fun updateStableView(isSelected: Boolean) {
        if (isSelected) {
            mBinding.fourthIcon.visibility = View.VISIBLE
            mBinding.fourthText.setTextColor(ContextCompat.getColor(this, R.color.color_3978FB))
            mBinding.fourthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_bg)
        } else {
            mBinding.fourthIcon.visibility = View.GONE
            mBinding.fourthText.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            mBinding.fourthText.background =
                ContextCompat.getDrawable(this, R.drawable.action_item_interval_999_bg)
        }
    }

    /**
     * Leaving the screen is where the master switch and value edits are saved. This method does
     * not finish the activity itself; only SaveAlarmParamCallback.onSuccess does, so a failed wake
     * or save shows a toast and the screen stays open.
     */
    override fun goBack() {
        AppLogger.log(
            "SBTest",
            "MotionDetectSetting rightClick motionInternal:${mDeviceDetectEntity?.motionInternal},motionOpen:${mDeviceDetectEntity?.isMotionOpen}"
        )
        awakeHelper?.awakeDevice(true, object : IResultCallback {
            override fun onSuccess() {
                mDeviceDetectEntity?.saveAlarmParam(SaveAlarmParamCallback(this@MotionDetectSettingActivity))
            }

            override fun onError(errorCode: Int) {
                KdToast.showToast(R.string.save_faild)
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the helper after the base teardown; it is not used again.
        awakeHelper?.release()
    }
}
