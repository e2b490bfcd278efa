/*
 * Lets the user set a device's frame interval: automatic (interval 0) or one of seven fixed values
 * from 1000 to 30000. On start it reads the current interval from the SDK's device info and paints
 * the rows without saving. Every later switch toggle or row click repaints through refreshView and
 * then saves. Saving shows a progress dialog, reconnects the device and sends the interval through
 * the IoT instance; FrameIntervalSaveCallback then closes the dialog and, on success, returns the
 * value and finishes this activity. In automatic mode an overlay covers the rows, the checks are
 * hidden and the labels are greyed.
 */
package com.torrelia.care.viewer.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityCustomFrameSettingBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.callback.StartRequestCallback
import logging.AppLogger

class CustomFrameSettingActivity :BaseActivity() {

    /**
     * Taken from the "deviceId" extra. It is empty when the extra is missing and is still passed
     * as is to the SDK and DeviceManager.
     */
    private var mDeviceId: String = ""

    private lateinit var mBinding: ActivityCustomFrameSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCustomFrameSettingBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mBinding.root)
        setTitleContent(R.string.custom_frame_title)
        // Must be set before initData runs, because initData uses it both to load and to save the
        // interval.
        mDeviceId = intent.getStringExtra("deviceId").orEmpty()
        initView()
        initData()
    }

    override fun goBack() {
        finish()
    }

    /**
     * Each row's label shows N seconds, and its click handler in initData sends N*1000. Binding
     * names don't follow row order: for example, labelText3 is the 5-second row, and
     * updateFourView uses it for 5000.
     */
    private fun initView() {
        mBinding.subtitleText.setText(getString(R.string.light_auto_mode))

        mBinding.labelText.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 1))
        mBinding.valueText2.setText(String.format(getString(R.string.custom_frame_rate_desc), 1))

        mBinding.labelText4.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 2))
        mBinding.valueText5.setText(String.format(getString(R.string.custom_frame_rate_desc), 2))

        mBinding.labelText7.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 3))
        mBinding.valueText8.setText(String.format(getString(R.string.custom_frame_rate_desc), 3))

        mBinding.labelText3.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 5))
        mBinding.valueText4.setText(String.format(getString(R.string.custom_frame_rate_desc), 5))

        mBinding.labelText2.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 10))
        mBinding.valueText3.setText(String.format(getString(R.string.custom_frame_rate_desc), 10))

        mBinding.labelText6.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 15))
        mBinding.valueText7.setText(String.format(getString(R.string.custom_frame_rate_desc), 15))

        mBinding.labelText5.setText(String.format(getString(R.string.video_list_video_time_duration_label_sec), 30))
        mBinding.valueText6.setText(String.format(getString(R.string.custom_frame_rate_desc), 30))
    }

    /**
     * Reads the stored interval for the first paint, then wires every control so that a click both
     * repaints and saves.
     */
    private fun initData() {
        val ZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        val deviceInfo = ZJViewerDevice?.deviceInfo
        // A null device instance or null device info falls back to 0, so the screen opens in
        // automatic mode.
        val frameInterval = if (ZJViewerDevice != null && deviceInfo != null) {
            deviceInfo.frameInterval
        } else 0
        // isSave is false so that opening the screen does not write back the value it just read.
        refreshView(frameInterval, false)
        // isChecked already holds the state after the click. Checked sends 0 (automatic);
        // unchecked sends 1000, so leaving automatic always selects and saves the 1-second row.
        mBinding.enableSwitch.setOnClickListener {
            val selected = mBinding.enableSwitch.isChecked
            val interval = if (selected) 0 else 1000
            refreshView(interval)
        }
        // Clicking the row that is already selected still triggers a save of the same value. While
        // automatic is on, the overlay swallows these clicks instead.
        mBinding.rowLayout2.setOnClickListener {
            refreshView(1000)
        }
        mBinding.rowLayout6.setOnClickListener {
            refreshView(2000)
        }
        mBinding.rowLayout9.setOnClickListener {
            refreshView(3000)

        }
        mBinding.rowLayout4.setOnClickListener {
            refreshView(5000)

        }
        mBinding.rowLayout3.setOnClickListener {
            refreshView(10000)

        }
        mBinding.rowLayout8.setOnClickListener {
            refreshView(15000)

        }
        mBinding.rowLayout7.setOnClickListener {
            refreshView(30000)

        }
    }

    /**
     * Each row gets whether its own value matches and whether the interval is 0. Example: 5000
     * gives updateFourView(true, false) and (false, false) to the others, with the switch
     * unchecked. A value outside the eight, such as 4000 read from the device, hides every check
     * but leaves the labels active.
     */
    private fun refreshView(frameInterval: Int, isSave: Boolean = true) {
        updateAutoView(frameInterval == 0)
        updateFirstView(frameInterval == 1000, frameInterval == 0)
        updateSecondView(frameInterval == 2000, frameInterval == 0)
        updateThirdView(frameInterval == 3000, frameInterval == 0)
        updateFourView(frameInterval == 5000, frameInterval == 0)
        updateFiveView(frameInterval == 10000, frameInterval == 0)
        updateSixView(frameInterval == 15000, frameInterval == 0)
        updateSevenView(frameInterval == 30000, frameInterval == 0)
        if (isSave) {
            saveAdaptAlarm(frameInterval)
        }
    }

    /**
     * The dialog shown here is dismissed by FrameIntervalSaveCallback, or by a failed wake. The SDK
     * call runs only once wakeIfNeededThenRun calls onRequestSuccess.
     */
    private fun saveAdaptAlarm(frameInterval: Int) {
        progressDialogs()
        AppLogger.log("SBTest", "CustomFrameIntervalSetting rightClick frameInterval:" + frameInterval)
        DeviceManager.getInstance().wakeIfNeededThenRun(mDeviceId, true, object : StartRequestCallback() {
            override fun onRequestSuccess() {
                // The callback keeps the activity and the interval so that success can hand the
                // value back and close this screen.
                ZJViewerSdk.getInstance().newIoTInstance(mDeviceId)
                    .setCustomFrameBussInfo(frameInterval,
                        FrameIntervalSaveCallback(this@CustomFrameSettingActivity, frameInterval))
            }

            override fun onError(errorCode: Int) {
                dismissDialog()
                showToast(R.string.awake_device_failed_tips)
            }
        })
    }

    /**
     * The switch state and the overlay visibility always follow the same flag.
     */
    private fun updateAutoView(selected: Boolean) {
        mBinding.enableSwitch.isChecked = selected
        if (selected) {
            // swallow clicks so the rows beneath the overlay stay inactive
            mBinding.divider8.setOnClickListener {

            }
            // Visible only in automatic mode; GONE otherwise, so the rows take clicks again.
            mBinding.divider8.visibility = View.VISIBLE
        } else {
            mBinding.divider8.visibility = View.GONE
        }
    }

    /**
     * Row for 1000. All seven update methods share this rule: auto hides the check and greys the
     * label; otherwise the label is dark, and the check shows only on the selected row.
     */
    private fun updateFirstView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage.visibility = View.GONE
            mBinding.labelText.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage.visibility = View.VISIBLE
            } else {
                mBinding.iconImage.visibility = View.GONE
            }
            mBinding.labelText.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 2000, drawn with iconImage4 and labelText4.
     */
    private fun updateSecondView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage4.visibility = View.GONE
            mBinding.labelText4.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage4.visibility = View.VISIBLE
            } else {
                mBinding.iconImage4.visibility = View.GONE
            }
            mBinding.labelText4.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 5000, drawn with iconImage3 and labelText3.
     */
    private fun updateFourView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage3.visibility = View.GONE
            mBinding.labelText3.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage3.visibility = View.VISIBLE
            } else {
                mBinding.iconImage3.visibility = View.GONE
            }
            mBinding.labelText3.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 3000, drawn with iconImage7 and labelText7.
     */
    private fun updateThirdView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage7.visibility = View.GONE
            mBinding.labelText7.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage7.visibility = View.VISIBLE
            } else {
                mBinding.iconImage7.visibility = View.GONE
            }
            mBinding.labelText7.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 10000, drawn with iconImage2 and labelText2.
     */
    private fun updateFiveView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage2.visibility = View.GONE
            mBinding.labelText2.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage2.visibility = View.VISIBLE
            } else {
                mBinding.iconImage2.visibility = View.GONE
            }
            mBinding.labelText2.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 30000, drawn with iconImage5 and labelText5.
     */
    private fun updateSevenView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage5.visibility = View.GONE
            mBinding.labelText5.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage5.visibility = View.VISIBLE
            } else {
                mBinding.iconImage5.visibility = View.GONE
            }
            mBinding.labelText5.setTextColor(getColor(R.color.color_333333))
        }
    }

    /**
     * Row for 15000, drawn with iconImage6 and labelText6.
     */
    private fun updateSixView(selected: Boolean, auto: Boolean) {
        if (auto) {
            mBinding.iconImage6.visibility = View.GONE
            mBinding.labelText6.setTextColor(getColor(R.color.color_999999))
        } else {
            if (selected) {
                mBinding.iconImage6.visibility = View.VISIBLE
            } else {
                mBinding.iconImage6.visibility = View.GONE
            }
            mBinding.labelText6.setTextColor(getColor(R.color.color_333333))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
