/*
 * Lets the user pick a doorbell volume with a seek bar and save it through the SDK's doorbell
 * service. onCreate reads the device id, and getContentView inflates the layout and then calls
 * initViewData, which loads the stored volume and tracks slider moves. nextStep shows a loading
 * dialog and sends the chosen volume, and iResultCallback closes the dialog.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.hubiotmodule.R

class VolumeSetFragment : BaseFragment() {
    private var currentVolumeProgress = 0
    /**
     * The volume that setDeviceVolume sends. It starts at the stored volume, or at 0 when there
     * are no doorbell parameters, and then follows the slider.
     */
    private var selectCurVolume = 0
    private var deviceId: String? = null
    private var loadDialog: LoadingDialog? = null
    private var seekBar: SeekBar? = null
    private var doorbellManager: DoorbellManager? = null

    private fun initViewData() {
        // The service is looked up by name and cast, so a null or differently typed result makes
        // the cast throw.
        doorbellManager = ZJViewerSdk.getInstance().getSystemService("doorbell_service") as DoorbellManager
        val doorbellParam = doorbellManager?.getDoorbellParam(deviceId)
        // With no parameters for the device, both volumes stay 0 and the slider starts at 0.
        if (doorbellParam != null) {
            currentVolumeProgress = doorbellParam.volume
            selectCurVolume = currentVolumeProgress
        }
        seekBar?.progress = selectCurVolume
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so any progress change becomes the value to save.
                selectCurVolume = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun getContentView(patent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.volume_set_fragment, null, false)
        seekBar = view.findViewById(R.id.bell_volume_seekbar)
        // This must follow the findViewById call, or the progress and listener calls on seekBar
        // are skipped as null.
        initViewData()
        return view
    }

    override fun getTitleStatus(): TitleStatus {
        val titleStatus = TitleStatus()
        titleStatus.title = getString(R.string.doorbell_volume)
        titleStatus.isBackVisible = true
        titleStatus.isNextStepVisible = true
        titleStatus.rightText = getString(R.string.save_btn)
        titleStatus.setRightTextColor(ContextCompat.getColor(context!!, R.color.color_666666))
        return titleStatus
    }

    override fun nextStep() {
        loadDialog = LoadingDialog.create()
        // When the fragment has no activity, this returns after creating the dialog, without
        // showing it or sending the volume.
        val activity = activity ?: return
        loadDialog?.show(activity)
        setDeviceVolume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceId = arguments?.getString("deviceId")
    }

    private fun setDeviceVolume() {
        doorbellManager?.setVolume(deviceId, selectCurVolume, iResultCallback)
    }

    /**
     * On success, the screen is popped only after the dialog is dismissed. On error, a toast is
     * shown and the user stays on the screen to retry.
     */
    var iResultCallback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            loadDialog?.dismiss()
            popBackStack()
        }

        override fun onError(errorCode: Int) {
            showfaildToast(R.string.setting_fail)
            loadDialog?.dismiss()
        }
    }
}
