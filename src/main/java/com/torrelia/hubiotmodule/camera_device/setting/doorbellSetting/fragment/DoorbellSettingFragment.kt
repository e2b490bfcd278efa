/*
 * Builds a doorbell settings screen for the device whose id comes from the "deviceId" argument. It
 * reads the current infrared mode and WDR flag from the SDK device instance and shows them. The
 * user can flip the WDR switch, or pick an infrared mode in a separate activity whose result
 * updates the label. On save, nextStep runs setWdrOpenFlag off the main thread, turning the SDK
 * callback into a suspend result through WdrResultCallback. It then returns to the main thread to
 * dismiss the dialog, show a toast and, on success, finish the activity.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.DoorbellSettingFragmentBinding
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DoorbellSettingFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in getContentView before initData and initView run, so both can use it.
     */
    private lateinit var dataBinding: DoorbellSettingFragmentBinding
    /**
     * Every use is a null-safe call, so while this is null, showing and dismissing the dialog are
     * skipped.
     */
    internal var loadDialog: LoadingDialog? = null
    /**
     * Follows the switch, while wdrOpenFlag keeps the value read from the device; setWdrOpenFlag
     * compares the two.
     */
    private var selectWdrOpenFlag = false
    private var wdrOpenFlag = false
    private var deviceID: String? = ""
    /**
     * Mode read from the device at init; selectMode starts equal to it and changes only when the
     * mode activity returns a result.
     */
    private var irMode = IRModeEnum.AUTO
    private var selectMode = IRModeEnum.AUTO

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, before it is started, as the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result?.let {
            val data = it.data
            // Only result code 1010 with a data intent is handled; any other result leaves the
            // label and selectMode unchanged.
            if (data != null && 1010 == it.resultCode) {
                // A missing "infrared_mode" extra falls back to AUTO.
                selectMode = IRModeEnum.vauleOfInt(
                    data.getIntExtra(
                        "infrared_mode", IRModeEnum.AUTO.intValue()
                    )
                )
                // Same mapping as setSelectView: IR and AUTO_NOLAMP both show keep_open, and any
                // other mode leaves the text as it was.
                if (selectMode == IRModeEnum.AUTO) {
                    dataBinding.settingTitleTwo.text = getString(R.string.battery_mode_auto_switch_title)
                } else if (selectMode == IRModeEnum.IR || selectMode == IRModeEnum.AUTO_NOLAMP) {
                    dataBinding.settingTitleTwo.text = getString(R.string.keep_open)
                } else if (selectMode == IRModeEnum.FULLCOLOR) {
                    dataBinding.settingTitleTwo.text = getString(R.string.keep_close)
                }
            }
        }
    }

    private fun initData() {
        // A missing argument gives null, which is passed on to newDeviceInstance as it is.
        deviceID = arguments?.getString("deviceId")
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.curIRWorkMode
        selectMode = irMode
        wdrOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.isWdrOpenFlag
        selectWdrOpenFlag = wdrOpenFlag
        // Set before initView attaches the listener, so this initial value does not go through the
        // listener.
        dataBinding.settingSwitch.setChecked(wdrOpenFlag)
        setSelectView()

    }

    private fun initView(view: View?) {
        // Hides settingLayoutThree when the camera reports no WDR support; this needs deviceID,
        // which initData has already set.
        if (!ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.isSupportWDR) {
            dataBinding.settingLayoutThree.visibility = View.GONE
        }
        dataBinding.settingSwitch.setOnCheckedChangeListener { _, isChecked ->
            selectWdrOpenFlag = isChecked
        }
    }

    private fun setSelectView() {
        if (selectMode == IRModeEnum.AUTO) {
            dataBinding.settingTitleTwo.text = getString(R.string.battery_mode_auto_switch_title)
        } else if (selectMode == IRModeEnum.IR || selectMode == IRModeEnum.AUTO_NOLAMP) {
            dataBinding.settingTitleTwo.text = getString(R.string.keep_open)
        } else if (selectMode == IRModeEnum.FULLCOLOR) {
            dataBinding.settingTitleTwo.text = getString(R.string.keep_close)
        }
    }


    override fun getContentView(patent: ViewGroup?): View {
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.doorbell_setting_fragment, patent, false)
        // Exposes this fragment to the layout's binding expressions.
        dataBinding.fragment = this
        // initData must run before initView, because initView's support check uses the deviceID
        // that initData reads.
        initData()
        initView(dataBinding.root)
        return dataBinding.root
    }

    override fun getTitleStatus(): TitleStatus {
        val status = TitleStatus()
        status.isBackVisible = true
        status.isNextStepVisible = true
        status.title = getString(R.string.device_settings)
        status.rightText = getString(R.string.save_btn)
        status.setRightTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_666666
            )
        )
        return status
    }

    override fun nextStep() {
        activity?.let {
            loadDialog?.show(it)
        }

        // setWdrOpenFlag resumes with an exception when the SDK reports an error; catching it here
        // turns that into success = false.
        GlobalScope.launch {
            var success = true
            try {
                setWdrOpenFlag()
            } catch (e: Exception) {
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
                success = false
            }
            // Dialog, toasts and finish are UI work, so they run on the main dispatcher.
            withContext(Dispatchers.Main) {
                loadDialog?.dismiss()
                if (success) {
                    showSuccessToast(R.string.warnning_save_successfully)
                    activity?.finish()
                } else {
                    KdToast.showFaildToast(R.string.save_faild)
                }
            }
        }
    }

    /**
     * Suspends until a result arrives. Example: if both flags are false, no request is sent and
     * the call resumes with 2 at once. nextStep ignores the value.
     */
    private suspend fun setWdrOpenFlag(): Int = suspendCancellableCoroutine { coroutine ->
        if (wdrOpenFlag != selectWdrOpenFlag) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                .setDeviceCameraWDR(selectWdrOpenFlag, WdrResultCallback(coroutine))
        } else {
            // Nothing changed, so no request is sent
            coroutine.resume(2)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.infrared_light_mode_layout -> {
                // Sends deviceId to the mode activity; its result comes back through launcher.
                Intent(context, ActivityInfraredModeSetting::class.java).apply {
                    putExtra("deviceId", deviceID)
                    launcher.launch(this)
                }
            }

            R.id.doorbell_sound_layout -> {
                val fragment: Fragment = BellVolumeFragment()
                // The child gets this fragment's whole arguments bundle, deviceId included, and is
                // added in content_layout through addToBackStack.
                fragment.arguments = arguments
                addToBackStack(R.id.content_layout, fragment)
            }

            R.id.doorbell_volume_layout -> {
                val fragment: Fragment = VolumeSetFragment()
                fragment.arguments = arguments
                addToBackStack(R.id.content_layout, fragment)
            }
        }
    }
}
