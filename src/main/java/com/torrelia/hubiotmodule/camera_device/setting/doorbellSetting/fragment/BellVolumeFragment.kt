/*
 * Lets the user pick a doorbell ring and saves it to the device. getContentView reads the stored
 * ring through the SDK's DoorbellManager, and that ring becomes both the saved value and the
 * pending choice. Each tap on a ring row changes only the pending choice, previews its sound and
 * moves the check mark. Save (nextStep) shows a loading dialog and goes through
 * DeviceManager.wakeThenRun. If the choice changed, it sends one switch request and counts it in
 * requestCount; the screen closes when that count returns to zero, or at once if nothing changed.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TipHelper
import com.torrelia.hubiotmodule.R

class BellVolumeFragment : BaseFragment(), View.OnClickListener {
    private var seekBar: SeekBar? = null
    private var welcomeSelectImg: View? = null
    private var welcomeLayout: View? = null
    private var diaboloSoundSelectImg: View? = null
    private var diaboloSoundLayout: View? = null
    private var dinglingSelectImg: View? = null
    private var dinglingLayout: View? = null
    private var dingdongSelectImg: View? = null
    private var dingdongLayout: View? = null
    private var muteSelectImg: View? = null
    private var muteLayout: View? = null
    // 当前选择的铃声名称
    private var selectCurRingName: String? = null
    /**
     * Ring stored on the device when the screen opened. nextStep compares the pending choice
     * against it, and it is not updated after a save.
     */
    private var currentSelectBell: String? = null

    private var deviceId: String? = ""

    /**
     * Number of switch requests in flight. nextStep adds one per request sent, iResultCallback's
     * onSuccess subtracts one, and onError resets it to 0.
     */
    private var requestCount = 0

    private var loadDialog: LoadingDialog? = null

    private var doorbellManager: DoorbellManager? = null


    private fun initData() {
        deviceId = arguments?.getString("deviceId")
        // The SDK service is looked up by name and cast; a returned object of any other type
        // throws ClassCastException here.
        doorbellManager =
            ZJViewerSdk.getInstance()
                .getSystemService("doorbell_service") as DoorbellManager
        initViewData()
    }


    private fun initEvent() {
        welcomeLayout?.setOnClickListener(this)
        diaboloSoundLayout?.setOnClickListener(this)
        dinglingLayout?.setOnClickListener(this)
        dingdongLayout?.setOnClickListener(this)
        muteLayout?.setOnClickListener(this)
    }

    private fun initView(view: View) {
        seekBar = view.findViewById(R.id.bell_volume_seekbar)
        welcomeSelectImg = view.findViewById(R.id.welcome_select_img)
        welcomeLayout = view.findViewById(R.id.welcome_layout)
        diaboloSoundSelectImg = view.findViewById(R.id.diabolo_sound_select_img)
        diaboloSoundLayout = view.findViewById(R.id.diabolo_sound_layout)
        dinglingSelectImg = view.findViewById(R.id.dingling_select_img)
        dinglingLayout = view.findViewById(R.id.dingling_layout)
        dingdongSelectImg = view.findViewById(R.id.dingdong_select_img)
        dingdongLayout = view.findViewById(R.id.dingdong_layout)
        muteSelectImg = view.findViewById(R.id.mute_select_img)
        muteLayout = view.findViewById(R.id.mute_layout)
    }

    private fun initViewData() {
        val doorbellParam = doorbellManager?.getDoorbellParam(deviceId)
        // Falls back to "1" when the device has no parameters or no ring name. "1" matches none of
        // setBellSelectView's cases, so no check mark shows until the user taps a row.
        currentSelectBell = doorbellParam?.curRingName ?: "1"
        selectCurRingName = currentSelectBell
    }


    override fun getContentView(patent: ViewGroup?): View {
        // initData runs before the views are looked up, so the stored ring is already known when
        // onStart draws the check mark.
        val view = layoutInflater.inflate(R.layout.bell_volume_layout_fragment, null, false)
        initData()
        initView(view)
        initEvent()
        return view
    }

    override fun getTitleStatus(): TitleStatus {
        val titleStatus = TitleStatus()
        titleStatus.title = getString(R.string.doorbell_sound)
        titleStatus.isBackVisible = true
        titleStatus.isNextStepVisible = true
        titleStatus.rightText = getString(R.string.save_btn)
        titleStatus.rightTextColor = context?.let { ContextCompat.getColor(it, R.color.color_666666) }!!
        return titleStatus
    }

    /**
     * Save action from the title bar. Nothing happens if the fragment is not attached to an
     * activity.
     */
    override fun nextStep() {
        loadDialog = LoadingDialog.getInstance()
        val activity = activity
        if (activity != null) {
            loadDialog?.show(activity)
            DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    // Example: the stored ring is "ringtone_mute" and the choice is
                    // "ringtone_dingdong". requestCount becomes 1 and one switch is sent, and the
                    // dialog then stays up until iResultCallback answers.
                    if(currentSelectBell!=selectCurRingName){
                        requestCount++
                        setDeviceBell()
                    }
                    // When nothing changed the count is still 0, so the dialog closes and the
                    // screen pops without sending anything.
                    if (requestCount == 0) {
                        loadDialog?.dismiss()
                        popBackStack()
                    }

                }

                // If this step fails, the dialog closes and the screen stays open with the choice
                // kept, so the user can save again.
                override fun onError(errCode: Int) {
                   showfaildToast(R.string.setting_fail)
                   loadDialog?.dismiss()
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // Any preview still playing is stopped first, so only the newly tapped ring plays; the
        // welcome and mute rows play nothing.
        TipHelper.getInstance().stopPlayback()
        when (v?.id) {
            R.id.welcome_layout -> {
                selectCurRingName= "5"
            }
            R.id.diabolo_sound_layout -> {
                selectCurRingName= "ringtone_kong"
                TipHelper.getInstance().playLooping(false, R.raw.kognzhu)
            }
            R.id.dingling_layout -> {
                selectCurRingName= "ringtone_dingling"
                TipHelper.getInstance().playLooping(false, R.raw.dingdingding)
            }
            R.id.dingdong_layout -> {
                selectCurRingName= "ringtone_dingdong"
                TipHelper.getInstance().playLooping(false, R.raw.dingdong1)
            }
            R.id.mute_layout -> {
                selectCurRingName= "ringtone_mute"
            }
            else -> {}
        }
        setBellSelectView(selectCurRingName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a looping preview that would otherwise keep playing after the screen is gone.
        TipHelper.getInstance().stopPlayback()
    }

    override fun onStart() {
        super.onStart()
        // Marks the pending choice, which starts as the device's stored ring. This runs after
        // getContentView has created the views.
        setBellSelectView(selectCurRingName)
    }

    /**
     * 铃声选中
     *
     * @param selectBell 选中的铃声
     */
     fun setBellSelectView(selectBell: String?) {
        // All marks are cleared first so that at most one shows; a null or unmatched name leaves
        // none visible.
        welcomeSelectImg?.visibility = View.GONE
        diaboloSoundSelectImg?.visibility = View.GONE
        dinglingSelectImg?.visibility = View.GONE
        dingdongSelectImg?.visibility = View.GONE
        muteSelectImg?.visibility = View.GONE
        if (selectBell != null) {
            when (selectBell) {
                "ringtone_dingdong" -> {
                    dingdongSelectImg?.visibility = View.VISIBLE
                }
                "ringtone_dingling" -> {
                    dinglingSelectImg?.visibility = View.VISIBLE
                }

                "5" -> {
                    welcomeSelectImg?.visibility = View.VISIBLE
                }

                "ringtone_kong" -> {
                    diaboloSoundSelectImg?.visibility = View.VISIBLE
                }

                "ringtone_mute" -> {
                    muteSelectImg?.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * 设置门铃铃声
     */
    private fun setDeviceBell( ) {
        // Sends the pending choice; the answer arrives in iResultCallback.
        doorbellManager?.switchDoorbellRing(deviceId, selectCurRingName.toString(), iResultCallback)
    }

    /**
     * Shared by every switch request. onSuccess closes the screen only once the last outstanding
     * request has answered. onError drops the count to 0 and keeps the screen open with a failure
     * toast.
     */
    var iResultCallback: IResultCallback = object : IResultCallback {
        override fun onError(errorCode: Int) {
            requestCount = 0
            showfaildToast(R.string.setting_fail)
            loadDialog?.dismiss()
        }

        override fun onSuccess() {
            // Example: with one request sent, the count goes from 1 to 0, so the dialog closes and
            // the fragment pops.
            requestCount--
            if (requestCount == 0) {
                loadDialog?.dismiss()
                popBackStack()
            }
        }
    }
}
