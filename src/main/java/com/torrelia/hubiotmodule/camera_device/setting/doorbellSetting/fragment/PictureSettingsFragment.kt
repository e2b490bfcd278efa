/*
 * Lets the user view and change a camera's infrared night-vision mode and its wide dynamic range
 * (WDR) setting, sending changes to the device only on save. The current values are read from the
 * ZJViewerSdk device instance into irMode and wdrOpenFlag. The user's pending choices are kept in
 * selectMode and selectWdrOpenFlag, which the bottom dialog and the slide button edit. On save,
 * nextStep runs two suspend wrappers that turn SDK callbacks into coroutine results, each sending
 * a request only when the pending value differs from the current one. It then updates the UI on
 * the main thread.
 */
package com.torrelia.hubiotmodule.camera_device.setting.doorbellSetting.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.base.BaseFragment
import com.torrelia.framwork.bean.TitleStatus
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.framwork.view.SlideButton
import com.torrelia.hubiotmodule.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Serves as the click listener for the night-vision row and for each row of the bottom dialog, and
 * onClick routes each click by view id.
 */
class PictureSettingsFragment : BaseFragment(), View.OnClickListener {
    private var infraredNightVision: View? = null
    private var wideDynamicRangeButton: SlideButton? = null
    private var wideDynamicGroup: Group? = null
    /**
     * autoIv, closeIv and openIv belong to the bottom dialog layout, so they stay null until that
     * dialog is first inflated; setSelectView copes with this through safe calls.
     */
    private var autoIv: View? = null
    private var closeIv: View? = null
    private var openIv: View? = null
    private var infraredNightVisionType: TextView? = null
    private var bottomDialog: BottomDialog? = null
    /**
     * Replaced in initData by the "deviceId" argument, which is null when the argument is absent.
     */
    private var deviceID: String? = ""
    /**
     * irMode holds the device's mode as read at startup, and selectMode holds the pending choice;
     * setIrMode contacts the device only when the two differ.
     */
    private var irMode: IRModeEnum = IRModeEnum.AUTO
    private var selectMode: IRModeEnum = IRModeEnum.AUTO
    /**
     * Same pairing as the IR fields: the flag read from the device versus the pending slide-button
     * state.
     */
    private var wdrOpenFlag = false
    private var selectWdrOpenFlag = false
    /**
     * Created in onActivityCreated, so it is null before that point and every use goes through a
     * safe call.
     */
    var loadDialog: LoadingDialog? = null
    private var requestCount = 0
    /**
     * Runs on every opening of the dialog. It rebinds the three indicator fields to the newly
     * inflated layout and routes its rows to onClick. It then calls setSelectView so the dialog
     * opens showing the pending mode.
     */
    private fun initBottomDialogView(view: View?) {
        val autoLayout = view?.findViewById<View>(R.id.auto_layout)
        val closeLayout = view?.findViewById<View>(R.id.close_layout)
        val openLayout = view?.findViewById<View>(R.id.open_layout)
        autoIv = view?.findViewById(R.id.auto_iv)
        closeIv = view?.findViewById(R.id.close_iv)
        openIv = view?.findViewById(R.id.open_iv)
        val cancelBtn = view?.findViewById<View>(R.id.cancel_btn)
        autoLayout?.setOnClickListener(this)
        closeLayout?.setOnClickListener(this)
        openLayout?.setOnClickListener(this)
        cancelBtn?.setOnClickListener(this)
        setSelectView()
    }

    /**
     * selectMode starts equal to irMode, so saving without touching the dialog sends no IR
     * request.
     */
    private fun initData() {
        deviceID = arguments?.getString("deviceId")
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.curIRWorkMode
        selectMode = irMode
    }

    private fun initView(view: View) {
        wdrOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.isWdrOpenFlag
        infraredNightVision = view.findViewById(R.id.infrared_night_vision)
        wideDynamicRangeButton = view.findViewById(R.id.wide_dynamic_range_button)
        infraredNightVisionType = view.findViewById(R.id.infrared_night_vision_type)
        wideDynamicGroup = view.findViewById(R.id.wide_dynamic_group)
        // Toggling only records the pending value; nothing reaches the device until save.
        wideDynamicRangeButton?.setOnCheckedListener { isChecked ->
            selectWdrOpenFlag = isChecked
        }
        wideDynamicRangeButton?.setChecked(wdrOpenFlag)
        // When the camera lacks WDR support, the whole WDR group is hidden.
        if (!ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo.isSupportWDR) {
            wideDynamicGroup?.visibility = View.GONE
        }
        setSelectView()
    }

    /**
     * Suspends until the SDK callback fires and resumes with 1. An SDK error code becomes the
     * message of an Exception, which is rethrown at the call in nextStep. For example, with irMode
     * AUTO and selectMode IR a request is sent, while with both AUTO it resumes at once.
     */
    private suspend fun setIrMode(): Int = suspendCancellableCoroutine { cont ->
        if (selectMode != irMode) {
            "selectMode = $selectMode  irMode = $irMode "
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID).setCamIRMode(
                selectMode,
                object : IResultCallback {
                    override fun onSuccess() {
                        cont.resumeWith(Result.success(1))
                    }

                    override fun onError(error: Int) {
                        cont.resumeWithException(Exception(error.toString()))
                    }
                })
        } else {
            cont.resume(1)
        }
    }

    /**
     * Maps the pending mode to one visible indicator plus the summary label: AUTO shows autoIv, IR
     * shows closeIv and FULLCOLOR shows openIv. Any other enum value leaves the views unchanged.
     */
    private fun setSelectView() {
        when (selectMode) {
            IRModeEnum.AUTO -> {
                autoIv?.visibility = View.VISIBLE
                closeIv?.visibility = View.GONE
                openIv?.visibility = View.GONE
                infraredNightVisionType?.text = getString(R.string.speed_playback_smart_label)
            }
            IRModeEnum.IR -> {
                autoIv?.visibility = View.GONE
                openIv?.visibility = View.GONE
                closeIv?.visibility = View.VISIBLE
                infraredNightVisionType?.text = getString(R.string.client_streamer_light_infrared_open)
            }
            IRModeEnum.FULLCOLOR -> {
                autoIv?.visibility = View.GONE
                openIv?.visibility = View.VISIBLE
                closeIv?.visibility = View.GONE
                infraredNightVisionType?.text = getString(R.string.off_label)
            }
            else -> {
            }
        }
    }

    /**
     * Same pattern as setIrMode for WDR, but resuming with 2. A failure rethrows in the caller, so
     * the save is reported as failed.
     */
    private suspend fun setWdrOpenFlag(): Int = suspendCancellableCoroutine { cont ->
        if (wdrOpenFlag != selectWdrOpenFlag) {
            ZJViewerSdk.getInstance().newDeviceInstance(deviceID).setDeviceCameraWDR(
                selectWdrOpenFlag,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        cont.resumeWith(Result.failure(Exception(errorCode.toString())))
                    }

                    override fun onSuccess() {
                        cont.resumeWith(Result.success(2))
                    }
                })
        } else {
            cont.resume(2)
        }
    }

    /**
     * initData must run before initView, because initView reads deviceID. initEvent comes last,
     * once infraredNightVision has been found.
     */
    override fun getContentView(patent: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.picture_setting_fragment, patent, false)
        initData()
        initView(view)
        initEvent()
        return view
    }

    /**
     * Configures a title bar with a back button and a right-side save label.
     */
    override fun getTitleStatus(): TitleStatus {
        val titleStatus = TitleStatus()
        titleStatus.title = getString(R.string.picture_setting)
        titleStatus.isBackVisible = true
        titleStatus.isNextStepVisible = true
        titleStatus.rightText = getString(R.string.save_btn)
        titleStatus.rightTextColor = ContextCompat.getColor(requireContext(), R.color.color_666666)
        return titleStatus
    }

    /**
     * Shows the loading dialog only while attached to an activity. GlobalScope.launch runs the
     * requests off the main thread, and the returned codes are ignored; only whether an exception
     * occurred matters. If the IR request fails, the WDR request is never attempted.
     */
    override fun nextStep() {
        activity?.let { loadDialog?.show(it) }
        GlobalScope.launch {
            var isRequestSuccess = true
            // Night-vision mode is applied first, then WDR; any failure marks the save as failed.
            try {
                setIrMode()
                setWdrOpenFlag()
            } catch (e: Exception) {
                isRequestSuccess = false
                ZJLog.d("AlertSettingActivity123", "Exception  =$e")
            }
            // The loading dialog closes in both outcomes. The screen is left only on success, so
            // after a failure the user can retry with the same choices.
            withContext(Dispatchers.Main) {
                loadDialog?.dismiss()
                if (isRequestSuccess) {
                    showSuccessToast(R.string.warnning_save_successfully)
                    popBackStack()
                } else {
                    KdToast.showFaildToast(R.string.save_faild)
                }
            }
        }
    }

    var callback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            requestCount--
            if (requestCount == 0) {
                loadDialog?.dismiss()
                popBackStack()
            }
        }

        override fun onError(errorCode: Int) {
            loadDialog?.dismiss()
            showfaildToast(R.string.save_faild)
            ZJLog.d("PictureSettingsFragment", "setDeviceCameraWDR faild eoorCode = $errorCode")
        }
    }


    /**
     * nextStep called before this point shows no loading dialog.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadDialog = LoadingDialog.newInstance()
    }

    /**
     * A mode row sets selectMode, refreshes the summary and indicators, and closes the dialog.
     * Cancel closes it without changing selectMode.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.infrared_night_vision -> {
                // Each tap inflates a new layout and builds a new BottomDialog, replacing the
                // previous reference. This is skipped while the fragment has no context.
                if (context != null) {
                    val layout =
                        layoutInflater.inflate(R.layout.infrared_nigh_vision_layout, null, false)
                    initBottomDialogView(layout)
                    bottomDialog = BottomDialog(context, layout, null)
                    bottomDialog?.show()
                }
            }
            R.id.auto_layout -> {
                selectMode = IRModeEnum.AUTO
                setSelectView()
                bottomDialog?.dismiss()
            }
            R.id.close_layout -> {
                selectMode = IRModeEnum.IR
                setSelectView()
                bottomDialog?.dismiss()
            }
            R.id.open_layout -> {
                selectMode = IRModeEnum.FULLCOLOR
                setSelectView()
                bottomDialog?.dismiss()
            }
            R.id.cancel_btn -> {
                bottomDialog?.dismiss()
            }
        }
    }

    /**
     * Only the night-vision row is wired here; the dialog rows are wired in initBottomDialogView.
     */
    private fun initEvent() {
        infraredNightVision?.setOnClickListener(this)
    }

}
