/*
 * Runs the immersive full-screen live view for one camera inside LiveVideoActivity: it hosts the
 * render view the activity hands in, manages the loading, connect-failed, device-closed, recording
 * and save-prompt overlays, and forwards most button taps to activity methods. onCreate must run
 * first because it records the screen size and creates the handler. onCreateView then binds the
 * views. Only after that should the activity call setZJMediaRenderView, which sets deviceId,
 * creates rvsVideoManager and builds the call controls that the intercom touch handler and
 * initCallLayout depend on. For devices with RVS video, a VideoCallViewModel pushes the call type,
 * timer text and timer visibility through observers that are registered when callViewModel is
 * assigned.
 */
package com.torrelia.care.viewer.main.videoFun

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import videocall.CallAction
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.RvsVideoManager
import com.torrelia.care.ext.ViewTools
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.user.VideoListActivity
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector
import display.DisplayUtils
import playmode.Callback2
import playmode.ModeSelectListener
import com.torrelia.framwork.utiles.DecimalFormatUtil
import java.text.DecimalFormat

/**
 * Serves as the single click listener for most controls, and onClick routes each tap by view id.
 */
class ImmersionModeFragment : Fragment(), View.OnClickListener {
    private var recordCapturePromptLabel: TextView? = null
    private var recordCapturePromptLayout: LinearLayout? = null
    private var playDeviceSoundIcon: AppCompatImageButton? = null
    private var contentLayout: RelativeLayout? = null
    private var backLl: View? = null
    private var layoutView: View? = null
    private var playModeSelect: View? = null
    private var liveVideoSettingIv: View? = null
    private var videoLoadingLayout: View? = null
    private var connectFailView: View? = null
    private var recordingRl: View? = null
    private var progressHorizontal: MicProgressBar? = null
    private var recordingTimeTv: TextView? = null
    private var cameraName: TextView? = null
    private var deviceCloseRl: View? = null
    private var openDeviceTv: View? = null
    private var deviceSwitch: SwitchCompat? = null
    private var deviceId: String? = null
    /**
     * Set to 1 only by showRecordPrompt and to 2 only by showCapturePrompt, and passed as the
     * "type" extra to VideoListActivity. No shown code resets it to 0, so after the first prompt
     * the "look" button keeps working with the last type.
     */
    private var promptType // 提示的信息类型 0未显示 1录像 2抓拍
        = 0
    /**
     * Assigned in onCreate. Calling showCapturePrompt, showRecordPrompt or the prompt close button
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var handler: Handler
    private var duplexingIntercomPrompt: AppCompatTextView? = null
    /**
     * Assigned only in setZJMediaRenderView. The intercom touch handler and initCallLayout read
     * it, so they throw if they run before the render view has been set.
     */
    private lateinit var rvsVideoManager: RvsVideoManager
    /**
     * Flipped by each video_icon tap, and cleared in onStop so the next tap starts a new
     * recording.
     */
    private var recording = false
    private var qualityBtnLayout: View? = null // 视频质量切换btn
    private var immCallGroup: Group? = null
    private var immMicCallBtn: ImageView? = null
    private var immVideoCallBtn: ImageView? = null
    private var immCallTimerTv: TextView? = null

    var callViewModel: VideoCallViewModel? = null
        set(value) {
            field = value
            initCallObserver()
        }

    /**
     * Read from DeviceAbilityTools.isDuplex in setZJMediaRenderView. It picks the duplex branch
     * when the intercom button is released on a non-RVS device.
     */
    private var duplex = false
    /**
     * Holds the last scale passed to showZoomView. onFirstVideoFrameShow, setZJMediaRenderView and
     * the zoom-icon tap reuse it.
     */
    private var zoomScale = 0.0
    /**
     * -1 means no icon has been chosen yet. setCurrentLightImg caches the resource here so
     * initView can apply it once the view exists.
     */
    private var deviceLightModeImage = -1
    /**
     * Filled in onCreate and used to size the video area at 1.13 times the screen width.
     */
    private var displayWidth = 0
    private var displayHeight = 0
    private var liveVideoActivity: LiveVideoActivity? = null
    /**
     * Receives the play-mode constant picked in VideoPlayModeSelector. The fragment itself only
     * clears contentLayout before reporting.
     */
    var callback: Callback2<Int>? = null
    private var mediaRenderView: ZJMediaRenderView? = null
    private var zoomText: TextView? = null
    private var deviceLightMode: AppCompatImageButton? = null
    private var electronicZoomIcon: ImageView? = null

    private var intercomIcon: AppCompatImageButton? = null
    private var videoIcon: AppCompatImageButton? = null // 录屏
    private var screenshotsIcon: AppCompatImageButton? = null // 截屏

    /**
     * Fades the prompt out with the activity's alpha_out animation, but only while it is visible,
     * so a second run does nothing.
     */
    var hideRunnable: Runnable = Runnable {
        if (recordCapturePromptLayout != null && recordCapturePromptLayout!!.getVisibility() == View.VISIBLE) {
            recordCapturePromptLayout!!.startAnimation(liveVideoActivity?.alpha_out)
            recordCapturePromptLayout!!.setVisibility(View.GONE)
        }
    }

    fun getZoomTextView(): TextView? {
        return zoomText
    }

    /**
     * Gives the on-screen bounds of the render view. Without a render view the rect stays at all
     * zeros.
     */
    fun getContentLayoutRect(): Rect {
        val rect = Rect()
        mediaRenderView?.getGlobalVisibleRect(rect)
        return rect
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        backLl?.setOnClickListener(this)
        playDeviceSoundIcon?.setOnClickListener(this)
        screenshotsIcon?.setOnClickListener(this)
        // Long press is forwarded to the activity. Returning false leaves the event unconsumed.
        intercomIcon?.setOnLongClickListener {
            liveVideoActivity?.onLongClick(null)
            false
        }
        videoIcon?.setOnClickListener(this)
        deviceLightMode?.setOnClickListener(this)
        playModeSelect?.setOnClickListener(this)
        liveVideoSettingIv?.setOnClickListener(this)
        connectFailView?.setOnClickListener(this)
        // Releasing or cancelling a press on the intercom ends talk by one of three paths. RVS
        // devices send StopTalk to the call view model. Duplex devices toggle talk through the
        // activity and refresh the duplex icons. All others call stopTalk.
        intercomIcon?.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                if (rvsVideoManager.isSupportRvsVideo) {
                    callViewModel?.handleAction(CallAction.StopTalk)
                } else if (duplex) {
                    liveVideoActivity?.duplexDeviceTalk()
                    setDuplexUI()
                } else {
                    liveVideoActivity?.stopTalk()
                }
            }
            intercomIcon?.performClick()
            // Returning false keeps the button's default touch handling, which is what lets the
            // long-press listener above still fire.
            false
        }
        val layoutParams = contentLayout?.layoutParams
        if (layoutParams != null) {
            // Fixes the video area height from the screen width. For example, a 1080 px wide
            // screen gives (1080 × 1.13).toInt() = 1220 px.
            layoutParams.height = (displayWidth * 1.13).toInt()
        }
        contentLayout?.layoutParams = layoutParams
    }

    /**
     * 初始化页面
     * @param view
     */
    private fun initView(view: View?) {
        // Binds every overlay and control. It runs before initListeners, which needs these
        // references.
        backLl = view?.findViewById(R.id.back_ll)
        zoomText = view?.findViewById(R.id.zoom_text)
        contentLayout = view?.findViewById(R.id.content_layout)
        playDeviceSoundIcon = view?.findViewById(R.id.play_device_sound_icon)
        screenshotsIcon = view?.findViewById(R.id.screenshots_icon)
        intercomIcon = view?.findViewById(R.id.intercom_icon)
        videoIcon = view?.findViewById(R.id.video_icon)
        deviceLightMode = view?.findViewById(R.id.device_light_mode)
        electronicZoomIcon = view?.findViewById(R.id.electronic_zoom_icon)
        electronicZoomIcon?.setOnClickListener(this)
        // Re-applies an icon cached by setCurrentLightImg, which may have been called before this
        // view was created.
        if (deviceLightModeImage != -1) {
            deviceLightMode?.setImageResource(deviceLightModeImage)
        }
        playModeSelect = view?.findViewById(R.id.play_mode_select)
        liveVideoSettingIv = view?.findViewById(R.id.live_video_setting_iv)
        videoLoadingLayout = view?.findViewById(R.id.video_loading_layout)
        deviceCloseRl = view?.findViewById(R.id.device_close_rl)
        deviceSwitch = view?.findViewById(R.id.device_switch)
        openDeviceTv = view?.findViewById(R.id.open_device_tv)
        connectFailView = view?.findViewById(R.id.connect_fail_view)
        recordingRl = view?.findViewById(R.id.recording_rl)
        recordingTimeTv = view?.findViewById(R.id.recording_time_tv)
        progressHorizontal = view?.findViewById(R.id.progress_horizontal)
        cameraName = view?.findViewById(R.id.camera_name)
        duplexingIntercomPrompt = view?.findViewById(R.id.duplexing_device_intercomb_prompt)
        deviceCloseRl = view?.findViewById(R.id.device_close_rl)
        openDeviceTv = view?.findViewById(R.id.open_device_tv)
        deviceSwitch = view?.findViewById(R.id.device_switch)
        recordCapturePromptLabel = view?.findViewById(R.id.record_capture_prompt_label)
        recordCapturePromptLayout = view?.findViewById(R.id.record_capture_prompt_layout)
        recordCapturePromptLayout?.setBackgroundColor(Color.BLACK)
        recordCapturePromptLabel?.setTextColor(Color.WHITE)
        // Opens VideoListActivity only when a record (1) or capture (2) prompt has been shown.
        // With promptType 0 the tap is ignored.
        view?.findViewById<View>(R.id.record_capture_prompt_look)?.setOnClickListener { v: View? ->
            if (promptType == 1 || promptType == 2) {
                startActivity(
                    Intent(
                        this@ImmersionModeFragment.context,
                        VideoListActivity::class.java
                    )
                        .putExtra("type", promptType)
                )
            }
        }
        view?.findViewById<View>(R.id.record_capture_prompt_share)
            ?.setOnClickListener { v: View? ->
                liveVideoActivity?.onRecordCaptureShare()
            }
        view?.findViewById<View>(R.id.record_capture_prompt_close)
            ?.setOnClickListener { v: View? ->
                hideRunnable.run()
                handler.removeCallbacks(hideRunnable)
            }
    }

    /**
     * Maps the call type to the intercom icon and the mic/camera icons. 0 hides the call group and
     * restores the normal speak icon. 1 shows mic open and camera closed, 2 mic closed and camera
     * open, 3 both open, and 4 both closed. Any other value leaves the UI unchanged.
     */
    private fun immCallTypeUI(callType: Int) {
        when (callType) {
            0 -> {
                intercomIcon?.setImageResource(R.drawable.video_select_speak_selector)
                immCallGroup?.visibility = View.GONE
            }

            1 -> {
                intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
                immCallGroup?.visibility = View.VISIBLE
                immMicCallBtn?.setImageResource(R.mipmap.imm_mic_open)
                immVideoCallBtn?.setImageResource(R.mipmap.imm_camera_close)
            }

            2 -> {
                intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
                immCallGroup?.visibility = View.VISIBLE
                immMicCallBtn?.setImageResource(R.mipmap.imm_mic_close)
                immVideoCallBtn?.setImageResource(R.mipmap.imm_camera_open)
            }

            3 -> {
                intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
                immCallGroup?.visibility = View.VISIBLE
                immMicCallBtn?.setImageResource(R.mipmap.imm_mic_open)
                immVideoCallBtn?.setImageResource(R.mipmap.imm_camera_open)
            }

            4 -> {
                intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
                immCallGroup?.visibility = View.VISIBLE
                immMicCallBtn?.setImageResource(R.mipmap.imm_mic_close)
                immVideoCallBtn?.setImageResource(R.mipmap.imm_camera_close)
            }
        }
    }

    private fun initCallLayout(view: View?) {
        // Non-RVS devices never bind the call views. They stay null, so immCallTypeUI and the call
        // observers then only change intercomIcon.
        if (!rvsVideoManager.isSupportRvsVideo) {
            return
        }
        immCallTimerTv = view?.findViewById<TextView>(R.id.immCallTimerTv)
        immCallGroup = view?.findViewById<Group>(R.id.immCallGroup)
        immMicCallBtn = view?.findViewById<ImageView>(R.id.immMicCallBtn)
        immVideoCallBtn = view?.findViewById<ImageView>(R.id.immVideoCallBtn)
        immMicCallBtn?.let { ViewTools.expandTouchArea(it, 10) }
        immVideoCallBtn?.let { ViewTools.expandTouchArea(it, 10) }
        // The mic and camera toggles use listeners owned by the activity, so the switching logic
        // lives there.
        if (liveVideoActivity != null) {
            immMicCallBtn?.setOnClickListener(liveVideoActivity!!.micSwitchClickListener)
            immVideoCallBtn?.setOnClickListener(liveVideoActivity!!.cameraSwitchClickListener)
        }
        // With no view model or no state yet, the type falls back to 0, which hides both the call
        // group and the timer.
        val callType = callViewModel?.videoCallState?.value?.callType ?: 0
        immCallTypeUI(callType)
        immCallTimerTv?.visibility = if (callType == 0) View.GONE else View.VISIBLE
    }

    private fun initCallObserver() {
        // Passes the fragment as the owner of all three observers. The lambdas write to call views
        // that may still be null if this runs before initCallLayout, and the ?. calls then skip
        // them.
        if (callViewModel == null) {
            return
        }
        callViewModel!!.observeCallTypeOn(this) { value: Int ->
            immCallTypeUI(value)
        }
        callViewModel!!.observeCallTimeOn(this) { time: String? ->
            immCallTimerTv?.text = time
        }
        callViewModel!!.observeShowCallingTimeOn(this) { showCallingTime: Boolean ->
            immCallTimerTv?.visibility = if (showCallingTime) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stores the scale and decides whether the zoom label shows. The last if/else sets the final
     * visibility and text: the formatted scale is shown for scaleType 1 on a non-zoom device or
     * scaleType 2 on a zoom device, and the label is hidden otherwise. For example, with scaleType
     * 2 on a non-zoom device whose zoomAbility has bit 2 set, the first block shows the raw value
     * and the second block then hides it.
     */
    fun showZoomView(currVideoZoomScale: Double) {
        this.zoomScale = currVideoZoomScale
        if (liveVideoActivity?.scaleType == 2) {
            // content_layout 尚未完成布局时，待布局后再设置缩放图标的下边距
            if (contentLayout?.height == 0) {
                contentLayout?.post {
                    val params = electronicZoomIcon?.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = (contentLayout?.height ?: 0) / 2 + DisplayUtils.dp2px(
                        requireContext(),
                        15f
                    )
                    electronicZoomIcon?.layoutParams = params
                }
            }

            // newDeviceInstance needs the deviceId set by setZJMediaRenderView.
            val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
            if (camInfo.zoomAbility and 2 == 2 || camInfo.zoomAbility and 4 == 4) {
                zoomText?.visibility = View.VISIBLE
                zoomText?.text = zoomScale.toString() + "x"
            } else {
                zoomText?.visibility = View.GONE
            }
        }
        if (liveVideoActivity?.scaleType == 1 && !ZJViewerSdk.getInstance()
                .newDeviceInstance(deviceId).isZoomDevice || liveVideoActivity?.scaleType == 2 && ZJViewerSdk.getInstance()
                .newDeviceInstance(deviceId).isZoomDevice
        ) {
            zoomText?.visibility = View.VISIBLE
            val zoom_scale = DecimalFormatUtil.getInstance().format(zoomScale)
            zoomText?.text = "$zoom_scale" + "x"
        } else {
            zoomText?.visibility = View.GONE
        }
    }

    /**
     * Called once video starts. It hides the loading overlay, enables the controls and refreshes
     * the zoom label unless scaleType is 0. Unlike setZJMediaRenderView, it turns gesture zoom off
     * for every device without rectify ability, whether or not it is a zoom device.
     */
    fun onFirstVideoFrameShow() {
        videoLoadingLayout?.visibility = View.GONE
        setViewEnable(true)
        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        if (liveVideoActivity?.scaleType != 0) {
            showZoomView(zoomScale)
        }
        if (camInfo != null && camInfo.supportRectifyAbility()) {
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        } else {
            mediaRenderView?.enableGestureZoom(false)
        }
    }

    /**
     * -2 hides the mic level bar, 0 is ignored, and any other value updates and shows it. For
     * example, 35 sets the progress to 35 and makes a hidden bar visible.
     */
    fun onProgressChange(progress: Int) {
        if (progress == -2) {
            if (progressHorizontal != null && progressHorizontal!!.getVisibility() == View.VISIBLE) {
                progressHorizontal?.visibility = View.GONE
            }
        } else if (progress != 0) {
            progressHorizontal?.progress = progress
            if (progressHorizontal != null && progressHorizontal!!.getVisibility() == View.GONE) {
                progressHorizontal?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Replaces the loading overlay with the connect-failed view. Tapping that view triggers
     * reConnect in onClick.
     */
    fun onTimeOut() {
        videoLoadingLayout?.visibility = View.GONE
        connectFailView?.visibility = View.VISIBLE
    }

    /**
     * Brings back the loading overlay and hides the device-closed panel while the stream restarts.
     */
    fun restartVideo() {
        videoLoadingLayout?.visibility = View.VISIBLE
        deviceCloseRl?.visibility = View.GONE
    }

    private fun updateQualityBtnMargin() {
        // Returns early until the quality button, the content layout, a context and a non-zero
        // screen width are all present.
        if (contentLayout == null || (displayWidth * 1.13).toInt() == 0 || qualityBtnLayout == null || context == null) {
            return
        }
        val parentHeight = contentLayout!!.height
        // Places the quality button half the content height plus 15 dp above the bottom. For
        // example, a 1220 px height gives 610 px + 15 dp.
        val margin = parentHeight / 2 + DisplayUtils.dp2px(requireContext(), 15f)
        // The cast relies on the button having been added to contentLayout, a RelativeLayout,
        // which setQualityBtnLlParentLayout does first.
        val params = qualityBtnLayout!!.layoutParams as RelativeLayout.LayoutParams
        params.bottomMargin = margin
        qualityBtnLayout!!.layoutParams = params
    }

    /**
     * 设置设备指示灯图标
     */
    fun setCurrentLightImg(resourceImg: Int) {
        this.deviceLightModeImage = resourceImg
        deviceLightMode?.setImageResource(resourceImg)
    }

    /**
     * A null or empty name leaves the current label unchanged.
     */
    fun setDeviceName(deviceName: String?) {
        if (TextUtils.isEmpty(deviceName)) {
            return
        }
        cameraName?.text = deviceName
    }

    /**
     * Reads isDuplexTalk after the activity has toggled it. When talk is off, the speaker icon
     * falls back to the audio state through soundOffOrOnImm.
     */
    fun setDuplexUI() {
        if (liveVideoActivity != null && liveVideoActivity!!.isDuplexTalk) {
            intercomIcon?.setImageResource(R.mipmap.immersive_ic_speak_on)
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_open_selector)
            duplexingIntercomPrompt?.setText(R.string.click_close_intercom)
        } else {
            intercomIcon?.setImageResource(R.drawable.video_select_speak_selector)
            soundOffOrOnImm()
            duplexingIntercomPrompt?.setText(R.string.click_open_intercom)
        }
    }

    /**
     * 设置视频质量选择按钮
     */
    fun setQualityBtnLlParentLayout(view: View?) {
        if (view == null) {
            return
        }
        qualityBtnLayout = view
        contentLayout!!.addView(qualityBtnLayout)
        contentLayout?.post { updateQualityBtnMargin() }
    }

    fun setRecrodingTime(timeStr: String) {
        recordingTimeTv?.text = timeStr
    }

    /**
     * 设置Enable
     */
    fun setViewEnable(isEnable: Boolean) {
        playDeviceSoundIcon?.setEnabled(isEnable)
        screenshotsIcon?.setEnabled(isEnable)
        intercomIcon?.setEnabled(isEnable)
        videoIcon?.setEnabled(isEnable)
        deviceLightMode?.setEnabled(isEnable)
    }

    /**
     * 设置RenderView
     */
    fun setZJMediaRenderView(
        deviceId: String,
        renderView: ZJMediaRenderView,
        isPlayVideo: Boolean,
        isGunAndBallCamera: Boolean
    ) {
        this.deviceId = deviceId
        this.mediaRenderView = renderView
        renderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
        // Gun-and-ball cameras get screen mode 2 and all others get 1.
        mediaRenderView?.setVideoScreenMode(if (isGunAndBallCamera) 2 else 1)
        rvsVideoManager = RvsVideoManager(deviceId)

        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        // Rectify-capable cameras zoom through the bottom GL renderer with gesture zoom on.
        // Non-zoom devices without rectify get gesture zoom off. Zoom devices without rectify keep
        // the render view's existing setting.
        if (camInfo != null && camInfo.supportRectifyAbility()) {
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        } else if (!ZJViewerSdk.getInstance().newDeviceInstance(deviceId).isZoomDevice) {
            mediaRenderView?.enableGestureZoom(false)
        }
        duplex = DeviceAbilityTools.isDuplex(deviceId)
        // The duplex intercom hint is shown only for duplex devices without RVS video.
        if (duplexingIntercomPrompt != null) {
            duplexingIntercomPrompt!!.setVisibility(if (duplex && !rvsVideoManager.isSupportRvsVideo) View.VISIBLE else View.GONE)
        }
        contentLayout?.removeAllViews()
        // A View can have only one parent, so the render view is detached from any previous
        // container before addView. Otherwise addView would throw IllegalStateException.
        if (mediaRenderView?.parent != null) {
            (mediaRenderView?.parent as ViewGroup).removeView(mediaRenderView)
        }
        contentLayout?.addView(mediaRenderView)

        // Until video is playing, the loading overlay is shown and the controls are disabled.
        // onFirstVideoFrameShow later reverses this.
        if (!isPlayVideo) {
            videoLoadingLayout?.visibility = View.VISIBLE
            setViewEnable(false)
        } else {
            setViewEnable(true)
        }
        mediaRenderView?.setSupportGestureDetector(true)
        updateQualityBtnMargin()

        //根据能力依次初始化button;
        val activity = requireActivity() as LiveVideoActivity
        // When refreshDeviceCloseView returns false, the loading overlay is hidden.
        if (!activity.refreshDeviceCloseView(deviceCloseRl, deviceSwitch, openDeviceTv)) {
            videoLoadingLayout?.visibility = View.GONE
        }
        showZoomView(zoomScale)
        // Must come after rvsVideoManager is created above, because initCallLayout reads it.
        initCallLayout(layoutView)
    }

    /**
     * removeCallbacks before postDelayed restarts the 5-second auto-hide, so repeated prompts
     * extend the display instead of queuing several hides.
     */
    fun showCapturePrompt() {
        promptType = 2
        recordCapturePromptLabel?.text =
            resources.getString(R.string.client_save_video_suc_tips)
        recordCapturePromptLayout?.startAnimation(liveVideoActivity?.alpha_in)
        recordCapturePromptLayout?.visibility = View.VISIBLE
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 5000)
    }

    fun showRecordPrompt() {
        // Skips the prompt if the fragment is detached or the activity is finishing.
        if (!isAdded || requireActivity().isFinishing) {
            return
        }
        promptType = 1
        recordCapturePromptLabel?.text =
            resources.getString(R.string.client_save_video_suc_tips)
        recordCapturePromptLayout?.startAnimation(liveVideoActivity?.alpha_in)
        recordCapturePromptLayout?.visibility = View.VISIBLE
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, 5000)
    }

    /**
     * Picks the speaker icon from the activity's playAudio flag. Without an activity it shows the
     * closed icon.
     */
    fun soundOffOrOnImm() {
        if (liveVideoActivity != null && liveVideoActivity!!.playAudio) {
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_open_selector)
        } else {
            playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_colose_selector)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.play_device_sound_icon -> liveVideoActivity?.soundOfforOn()
            R.id.screenshots_icon -> liveVideoActivity?.captureImage()
            // Toggles recording. The icon, the activity call, the recording banner and the flag
            // all change together.
            R.id.video_icon -> if (recording) {
                videoIcon?.setImageResource(R.drawable.recording_off_selector)
                liveVideoActivity?.stopRecordVideo()
                recording = false
                recordingRl?.visibility = View.GONE
            } else {
                videoIcon?.setImageResource(R.drawable.recording_on_select)
                liveVideoActivity?.startRecordVideo()
                recordingRl?.visibility = View.VISIBLE
                recording = true
            }

            R.id.back_ll -> requireActivity().finish()
            R.id.device_light_mode -> {
                // White-lamp devices open the light setting. Otherwise IR-LED devices get the IR
                // dialog, and devices with neither do nothing.
                if (DeviceAbilityTools.isSupportWhiteLamp(deviceId)) {
                    liveVideoActivity?.showLightSetting(null)
                } else if (DeviceAbilityTools.isSupportIRLed(deviceId)) {
                    liveVideoActivity?.alartIrDialog()
                }
            }

            // Retries after a failure by swapping the failed view for the loading overlay and
            // asking the activity to reconnect.
            R.id.connect_fail_view -> {
                connectFailView?.visibility = View.GONE
                videoLoadingLayout?.visibility = View.VISIBLE
                liveVideoActivity?.reConnect(null)
            }

            R.id.play_mode_select -> if (TextUtils.isEmpty(deviceId)) {
                return
            } else {
                val playModeSelector = VideoPlayModeSelector()
                val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
                val is16_18 = DeviceAbilityTools.isStream16_18(deviceId)
                // The third argument is true only for single-camera devices that are not
                // isStream16_18.
                playModeSelector.show(
                    requireActivity(),
                    deviceId!!,
                    !hasMultipleCamera && !is16_18,
                )
                playModeSelector.setOnModeSelectListener(object : ModeSelectListener {
                    override fun onModeSelected(playModel: Int) {
                        val layout = layoutView as ConstraintLayout
                        // Disables gestures and empties contentLayout before reporting the chosen
                        // mode. The receiver of callback is expected to re-add a render view. A
                        // mode not matching any of the three constants only clears the area.
                        mediaRenderView?.setSupportGestureDetector(false)
                        contentLayout?.removeAllViews()

                        if (playModel == VideoPlayModeSelector.getModeFitCenter()) {
                            callback?.onCallback(VideoPlayModeSelector.getModeFitCenter())
                        } else if (playModel == VideoPlayModeSelector.getModeFillStretch()) {
                            callback?.onCallback(VideoPlayModeSelector.getModeFillStretch())
                        } else if (playModel == VideoPlayModeSelector.getModeFullScreen()) {
                            callback?.onCallback(VideoPlayModeSelector.getModeFullScreen())
                        }
                    }

                })
            }

            R.id.live_video_setting_iv -> liveVideoActivity?.gotoSetting()
            // Shows the activity's zoom control with the current scale. The scale is normalized by
            // DecimalFormatUtil to two decimals and then rounded to one decimal with "#.#". For example, 1.25 formats
            // as "1.2" under DecimalFormat's default HALF_EVEN rounding, and 2.0 as "2".
            R.id.electronic_zoom_icon -> if (mediaRenderView != null && liveVideoActivity?.change_video_zoom != null) {
                liveVideoActivity?.change_video_zoom?.visibility =
                    View.VISIBLE
                val zoom_scale = DecimalFormatUtil.getInstance().formatTwoDecimals(zoomScale)
                if (liveVideoActivity?.change_video_zoom != null) {
                    val df = DecimalFormat("#.#")
                    val tempS = df.format(zoom_scale.toDouble())
                    liveVideoActivity?.change_video_zoom?.setZoom(df.parse(tempS).toDouble())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment assumes its host is LiveVideoActivity. Any other host makes this cast throw
        // ClassCastException.
        liveVideoActivity = requireActivity() as LiveVideoActivity
        val displayMetrics = DisplayMetrics()
        var display: Display? = null
        // On API 30 and later, real metrics are read from the activity's display. Earlier versions
        // use the deprecated defaultDisplay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity?.display
            display?.getRealMetrics(displayMetrics)
        } else {
            display = activity?.windowManager?.defaultDisplay
            display?.getMetrics(displayMetrics)
        }
        displayWidth = displayMetrics.widthPixels
        displayHeight = displayMetrics.heightPixels
        // Runs on the main looper. Message 200 shows the capture prompt and 400 shows the
        // save-failed toast. Returning true marks every message, including unknown codes, as
        // handled.
        handler = Handler(Looper.getMainLooper()) { msg: Message ->
            val message = msg.what
            if (message == 200) {
                showCapturePrompt()
            } else if (message == 400) {
                liveVideoActivity?.showToast(R.string.warnning_save_photo_failed)
            }
            true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds views before attaching listeners. Both must finish before the activity calls
        // setZJMediaRenderView or setQualityBtnLlParentLayout.
        layoutView = inflater.inflate(R.layout.fragment_immersion_mode_layout, container, false)
        initView(layoutView)
        initListeners()
        return layoutView
    }

    override fun onStart() {
        super.onStart()
        val activity = requireActivity() as LiveVideoActivity
        // Re-checks the device-closed state on every start. When refreshDeviceCloseView returns
        // false, the loading overlay is hidden and the controls are disabled.
        if (!activity.refreshDeviceCloseView(deviceCloseRl, deviceSwitch, openDeviceTv)) {
            videoLoadingLayout?.visibility = View.GONE
            setViewEnable(false)
        }
    }


    override fun onStop() {
        super.onStop()
        // Resets the record icon, flag and banner, so a return to the screen starts in the
        // not-recording state.
        if (recording) {
            videoIcon?.setImageResource(R.drawable.immersion_recording_selector)
            recording = false
            recordingRl?.visibility = View.GONE
        }
    }
}
