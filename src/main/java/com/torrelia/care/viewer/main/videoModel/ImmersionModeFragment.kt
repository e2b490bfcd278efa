/*
 * Runs an immersive full-screen live-video page inside LiveVideoActivity. It inflates its own
 * layout, takes a render view handed over by the activity, and forwards button taps (sound,
 * screenshot, intercom, recording, light, zoom, play mode, settings, retry) to that activity. The
 * activity pushes state back through public methods such as onFirstVideoFrameShow, onTimeOut,
 * onProgressChange and setRecrodingTime, which switch the loading, failure and progress views.
 * onCreate must run before onCreateView, because the display width it records sizes the content
 * area. Record and capture prompts share one banner: promptType holds its kind, and a main-thread
 * Handler hides it five seconds after it appears.
 */
package com.torrelia.care.viewer.main.videoModel

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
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
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.user.VideoListActivity
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.callback.PlaybackModeCallBack
import com.torrelia.hubiotmodule.callback.VideoPlayModeListener
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 沉浸模式 Fragment
 */
class ImmersionModeFragment : Fragment(), View.OnClickListener {

    /**
     * Receives the play-mode id picked in the selector, after the content area has already been
     * cleared. If it is null, a choice clears the area and is reported to no one.
     */
    var callback: PlaybackModeCallBack<Int>? = null
    /**
     * Also passed as the "type" extra when the banner's look button opens VideoListActivity; it
     * keeps its last value after the banner hides.
     */
    private var promptType = 0 // 0:普通状态 1:录像 2:截图
    /**
     * The fragment's own recording flag. Each video icon tap flips it, and onStop clears it; it is
     * never read back from the activity.
     */
    private var recording = false// 是否正在录像
    /**
     * Set in onCreate from the display metrics; the content area is made 1.13 times this tall.
     */
    private var mDisplayWidth: Int = 0
    private var mDisplayHeight: Int = 0
    /**
     * Assigned by a cast in onCreate, so hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private var liveVideoActivity: LiveVideoActivity? = null
    private var layoutView: View? = null
    private var backLl: View? = null//返回键
    private var cameraName: TextView? = null
    private var contentLayout: RelativeLayout? = null
    /**
     * Supplied by the activity and added into contentLayout. A later removeAllViews on
     * contentLayout takes it out of the view tree, but the field keeps the reference.
     */
    private var qualityBtnLlParentLayout: View? = null//画质选择
    /**
     * Null until setZJMediaRenderView runs; until then the zoom icon tap returns without doing
     * anything.
     */
    private var mediaRenderView: ZJMediaRenderView? = null

    //操作按钮
    private var playDeviceSoundIcon: AppCompatImageButton? = null
    private var screenshotsIcon: AppCompatImageButton? = null
    private var intercomIcon: AppCompatImageButton? = null
    private var videoIcon: AppCompatImageButton? = null
    private var deviceLightMode: AppCompatImageButton? = null

    // 设备补光设置的图片资源ID
    private var deviceLightModeImage: Int = -1

    //播放模式切换入口
    private var playModeSelect: View? = null

    //设置
    private var liveVideoSettingIv: View? = null

    //灯光布局
    private var lightLayoutID: View? = null

    private var videoLoadingLayout: View? = null//视频加载布局
    private var deviceCloseRl: View? = null//设备关闭布局
    private var deviceSwitch: SwitchCompat? = null//设备开关
    private var openDeviceTv: View? = null//开启视频连接
    private var connectFailView: View? = null// 连接失败布局
    private var recordingRl: View? = null // 录像
    private var recordingTimeTv: TextView? = null
    /**
     * Null until setZJMediaRenderView; the play-mode tap is ignored while it is null or empty.
     */
    private var deviceId: String? = null
    /**
     * Hidden or shown only by onProgressChange.
     */
    private var progressHorizontal: MicProgressBar? = null
    private var record_capture_prompt_layout: LinearLayout? = null
    private var record_capture_prompt_label: TextView? = null
    /**
     * Created in onCreate; posting a prompt before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mHandler: Handler

    //电子放大
    private var electronic_zoom_icon: ImageView? = null
    // 电子缩放
    private var zoom_text: TextView? = null

    //缩放值
    private var currVideoZoomScale = 0.0

    /**
     * Gives outside callers read-only access to the zoom label; it is null before onCreateView.
     */
    val zoomTextView: TextView? get() = zoom_text

    /**
     * Attaches the listeners to the fields bound by initView, so it must run after it. The lint
     * suppression covers the intercom touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        backLl?.setOnClickListener(this)
        playDeviceSoundIcon?.setOnClickListener(this)
        screenshotsIcon?.setOnClickListener(this)
        // A long press starts talking: the icon switches to its speaking image and the activity's
        // onLongClick runs. Returning false leaves the press unconsumed.
        intercomIcon?.setOnLongClickListener {
            intercomIcon?.setImageResource(R.drawable.doorbell_speak_icon_select)
            liveVideoActivity?.onLongClick(null)
            false
        }
        videoIcon?.setOnClickListener(this)
        deviceLightMode?.setOnClickListener(this)
        playModeSelect?.setOnClickListener(this)
        liveVideoSettingIv?.setOnClickListener(this)
        connectFailView?.setOnClickListener(this)
        // Returning false lets the button's own touch handling run, which is what detects the long
        // press above. On release or cancel, the icon is restored and talking stops.
        intercomIcon?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                intercomIcon?.setImageResource(R.drawable.video_select_speak_selector)
                liveVideoActivity?.stopTalk()
            }
            intercomIcon?.performClick()
            return@setOnTouchListener false
        }

        // Example: with a display width of 1080 px, 1080 × 1.13 = 1220.4, which toInt truncates to
        // a height of 1220.
        val layoutParams = contentLayout?.layoutParams
        layoutParams?.apply {
            val height = (mDisplayWidth * 1.13)
            layoutParams.height = height.toInt()
        }
        contentLayout?.layoutParams = layoutParams
    }

    /**
     * Binds every view from the inflated root. A light image set through setCurrentLightImg before
     * the view existed is applied here; -1 means none was stored.
     */
    private fun initView(layoutView: View?) {
        backLl = layoutView?.findViewById(R.id.back_ll)
        zoom_text = layoutView?.findViewById(R.id.zoom_text)
        contentLayout = layoutView?.findViewById(R.id.content_layout)
        playDeviceSoundIcon = layoutView?.findViewById(R.id.play_device_sound_icon)
        screenshotsIcon = layoutView?.findViewById(R.id.screenshots_icon)
        intercomIcon = layoutView?.findViewById(R.id.intercom_icon)
        videoIcon = layoutView?.findViewById(R.id.video_icon)
        deviceLightMode = layoutView?.findViewById(R.id.device_light_mode)
        electronic_zoom_icon = layoutView?.findViewById(R.id.electronic_zoom_icon)
        electronic_zoom_icon?.setOnClickListener(this)
        if (deviceLightModeImage != -1) {
            deviceLightMode?.setImageResource(deviceLightModeImage)
        }
        playModeSelect = layoutView?.findViewById(R.id.play_mode_select)
        liveVideoSettingIv = layoutView?.findViewById(R.id.live_video_setting_iv)
        videoLoadingLayout = layoutView?.findViewById(R.id.video_loading_layout)
        deviceCloseRl = layoutView?.findViewById(R.id.device_close_rl)
        deviceSwitch = layoutView?.findViewById(R.id.device_switch)
        openDeviceTv = layoutView?.findViewById(R.id.open_device_tv)
        connectFailView = layoutView?.findViewById(R.id.connect_fail_view)
        recordingRl = layoutView?.findViewById(R.id.recording_rl)
        recordingTimeTv = layoutView?.findViewById(R.id.recording_time_tv)
        progressHorizontal = layoutView?.findViewById(R.id.progress_horizontal)
        cameraName =layoutView?.findViewById(R.id.camera_name)
        deviceCloseRl = layoutView?.findViewById(R.id.device_close_rl)
        openDeviceTv = layoutView?.findViewById(R.id.open_device_tv)
        deviceSwitch = layoutView?.findViewById(R.id.device_switch)
        //录像/截图
        record_capture_prompt_label = layoutView?.findViewById(R.id.record_capture_prompt_label)
        record_capture_prompt_layout = layoutView?.findViewById(R.id.record_capture_prompt_layout)
        record_capture_prompt_layout?.setBackgroundColor(Color.BLACK)
        record_capture_prompt_label?.setTextColor(Color.WHITE)
        // The look button opens the saved-media list only for promptType 1 or 2; with 0 it does
        // nothing.
        layoutView?.findViewById<View?>(R.id.record_capture_prompt_look)?.setOnClickListener {
            if (promptType == 1 || promptType == 2) {
                startActivity(
                    Intent(context, VideoListActivity::class.java)
                        .putExtra("type", promptType)
                )
            }
        }
        layoutView?.findViewById<View>(R.id.record_capture_prompt_share)
            ?.setOnClickListener { v: View? -> liveVideoActivity?.onRecordCaptureShare() }
        // Hides the banner at once and cancels the pending five-second hide, so the timer does not
        // run again later.
        layoutView?.findViewById<View>(R.id.record_capture_prompt_close)
            ?.setOnClickListener {
                hideRunnable.run()
                mHandler.removeCallbacks(hideRunnable)
            }
    }


    /**
     * 画质按钮位置设置
     */
    private fun qualtitvBtnLayout() {
        // Sets the quality container's bottom margin to half the measured content height plus 15
        // dp. Example: a height of 1220 gives 610 plus the pixel value of 15 dp.
        if (contentLayout != null) {
            val viewheight = (mDisplayWidth * 1.13).toInt()
            // viewheight is only a guard and is zero when onCreate read no display width. The
            // margin itself uses contentLayout's measured height.
            if (viewheight != 0 && qualityBtnLlParentLayout != null) {
                run {
                    //录像按钮的底部高度
                    val videoButtonBottom =
                        contentLayout!!.height / 2 + DensityUtils.dp2px(requireContext(), 15.0f)
                    val qualityBtnheight = DensityUtils.dp2px(requireContext(), 10.0f)
                    //获取画质按钮宽度
                    val qualityBtnWidth = qualityBtnLlParentLayout!!.width
                    //底部高度 = （视频布局高度/2） + 按钮间距
                    val TopLLHeight = contentLayout!!.height / 2 + DensityUtils.dp2px(
                        requireContext(), 15.0f
                    )

                    // The cast holds because adding the container to the RelativeLayout content
                    // area gave it RelativeLayout.LayoutParams.
                    val baseLayoutParams =
                        qualityBtnLlParentLayout!!.layoutParams as RelativeLayout.LayoutParams
                    baseLayoutParams.bottomMargin = TopLLHeight
                    qualityBtnLlParentLayout!!.layoutParams = baseLayoutParams
                }
            }
        }
    }

    /**
     * Toggles the five action buttons together. Back, play mode and settings stay usable while
     * video is unavailable.
     */
    private fun setViewEnable(enable: Boolean) {
        playDeviceSoundIcon?.setEnabled(enable)
        screenshotsIcon?.setEnabled(enable)
        intercomIcon?.setEnabled(enable)
        videoIcon?.setEnabled(enable)
        deviceLightMode?.setEnabled(enable)
    }

    /**
     * Dispatches every registered tap by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back_ll -> {
                requireActivity().finish()
            }
            R.id.play_device_sound_icon -> {
                // The activity toggles sound first, then the icon is chosen from its resulting
                // playAudio. A null activity shows the closed icon.
                liveVideoActivity?.soundOfforOn()
                if (liveVideoActivity != null && liveVideoActivity!!.playAudio) {
                    playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_open_selector)
                } else {
                    playDeviceSoundIcon?.setImageResource(R.drawable.immersion_speaker_colose_selector)
                }
            }

            R.id.screenshots_icon -> {
                liveVideoActivity?.captureImage()
            }
            
            // While recording, a tap restores the idle icon, stops recording and hides the timer
            // row. Otherwise it shows the active icon and starts recording.
            R.id.video_icon -> {
                if (recording) {
                    videoIcon?.setImageResource(R.drawable.immersion_recording_selector)
                    liveVideoActivity?.stopRecordVideo()
                    recording = false
                    recordingRl?.setVisibility(View.GONE)
                } else {
                    videoIcon?.setImageResource(R.drawable.immersion_recording_on_selector)
                    liveVideoActivity?.startRecordVideo()
                    recordingRl?.setVisibility(View.VISIBLE)
                    recording = true
                }
            }

            // Without a layout from setLightSettingLayout, the activity's IR dialog opens;
            // otherwise the supplied layout is shown.
            R.id.device_light_mode -> {
                if (lightLayoutID == null) {
                    liveVideoActivity?.alartIrDialog()
                } else {
                    liveVideoActivity?.showLightSetting(null)
                    lightLayoutID?.visibility = View.VISIBLE
                }
            }
            // Shows the activity's zoom control, seeded with the current scale rounded to one
            // decimal. Example: 1.26 becomes "1.3".
            R.id.electronic_zoom_icon -> {//电子放大
                if (mediaRenderView == null) {
                    return
                }
                if (liveVideoActivity?.change_video_zoom == null) {
                    return
                }
                // Here the zoom lies at the full screen's foot, above its controls
                val zoomParams = liveVideoActivity!!.change_video_zoom.layoutParams as RelativeLayout.LayoutParams
                zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                // Falls back to 0 when the controls bar is absent or not yet laid out.
                zoomParams.bottomMargin = layoutView?.findViewById<View>(R.id.immersion_controls)?.height ?: 0
                liveVideoActivity?.change_video_zoom?.layoutParams = zoomParams
                liveVideoActivity?.change_video_zoom?.visibility = View.VISIBLE
                liveVideoActivity?.change_video_zoom?.setZoom(
                    DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(currVideoZoomScale)
                        .toDouble())
            }

            R.id.play_mode_select -> {
                // Copied into a local val so the emptiness check applies to the value actually
                // passed on.
                val deviceId=deviceId
                if (TextUtils.isEmpty(deviceId)){
                    return
                }
                val selector = VideoPlayModeSelector()
                val camCount: Int =
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceCamCount
                val workType: Int =
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceWorkType
                // ipc is true only for more than one camera with work type 0. The selector
                // receives its negation.
                val ipc: Boolean = camCount > 1 && workType == 0
                selector.show(requireActivity(), deviceId!!, !ipc)
                selector.setListener(object: VideoPlayModeListener {
                    /**
                     * @param resId 播放模式的对应值
                     */
                    override fun onPlayModeChanged(resId: Int) {
                        layoutView as ConstraintLayout
                        //禁止手势
                        mediaRenderView?.setSupportGestureDetector(false)
                        // Gestures are turned off and the content area is emptied before the mode
                        // is reported. An id other than the three known modes clears the area
                        // without any callback.
                        contentLayout?.removeAllViews()

                        // 单窗口
                        if (resId == VideoPlayModeSelector.singleMode) {
                            callback?.onCallBack(VideoPlayModeSelector.singleMode)
                        } else if (resId == VideoPlayModeSelector.doubleMode) { // 双窗口
                            callback?.onCallBack(VideoPlayModeSelector.doubleMode)
                        } else if (resId == VideoPlayModeSelector.immersionMode) { // 沉浸模式
                            callback?.onCallBack(VideoPlayModeSelector.immersionMode)
                        }
                    }
                })
            }
            R.id.live_video_setting_iv -> liveVideoActivity?.gotoSetting()
            // Retry hides the failure view and shows loading until the activity's reconnect ends
            // in onFirstVideoFrameShow or onTimeOut.
            R.id.connect_fail_view -> {
                connectFailView?.setVisibility(View.GONE)
                videoLoadingLayout?.setVisibility(View.VISIBLE)
                liveVideoActivity?.reConnect(null)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveVideoActivity = requireActivity() as LiveVideoActivity
        val metrics = DisplayMetrics()
        // On API 30 and above, real metrics come from activity.display. Older versions use the
        // deprecated defaultDisplay.getMetrics, whose size can exclude system decorations.
        val isR: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        val display: Display? = if (isR) {
            activity?.display
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay
        }
        if (isR) {
            display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            display?.getMetrics(metrics)
        }
        // If no display is found the metrics stay zero, which gives a zero-height content area and
        // makes qualtitvBtnLayout return early.
        mDisplayWidth = metrics.widthPixels
        mDisplayHeight = metrics.heightPixels
        // Message 200 shows the capture banner and 400 shows the failed-save toast. Every message,
        // known or not, is reported as handled.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
            val what = msg.what
            if (what == 200) {
                showCapturePrompt()
            } else if (what == 400) {
                liveVideoActivity?.showToast(R.string.warnning_save_photo_failed)
            }
            true
        })
    }

    /**
     * Inflates the root, then binds views before attaching listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layoutView = inflater.inflate(R.layout.fragment_immersion_mode_layout, container, false)
        initView(layoutView)
        initEvent()
        return layoutView
    }

    /**
     * Hides loading, enables the buttons and shows the zoom view unless scaleType is 0. It then
     * reapplies gesture-zoom support from camInfo, as setZJMediaRenderView does.
     */
    fun onFirstVideoFrameShow() {
        videoLoadingLayout?.visibility = View.GONE
        setViewEnable(true)
        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        if (!(liveVideoActivity != null && liveVideoActivity!!.scaleType == 0)) {
            showZoomView(currVideoZoomScale)
        }
        // Cameras with rectify ability zoom through the bottom GL renderer with gestures enabled;
        // all others have gesture zoom off.
        if (camInfo != null && camInfo.supportRectifyAbility()) {
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        } else {
            mediaRenderView?.enableGestureZoom(false)
        }
    }

    /**
     * -2 hides the bar and 0 is ignored. Any other value, including other negatives, sets the
     * progress and shows the bar.
     */
    fun onProgressChange(progress: Int) {
        if (progress == -2) {
            if (progressHorizontal?.visibility == View.VISIBLE) {
                progressHorizontal?.visibility = View.GONE
            }
        } else if (progress != 0) {
            progressHorizontal?.setProgress(progress)
            if (progressHorizontal?.visibility == View.GONE) {
                progressHorizontal?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Whenever the activity's refreshDeviceCloseView returns false, loading is hidden and the
     * action buttons are disabled.
     */
    override fun onStart() {
        super.onStart()
        if (!(requireActivity() as LiveVideoActivity).refreshDeviceCloseView(
                deviceCloseRl,
                deviceSwitch,
                openDeviceTv
            )
        ) {
            videoLoadingLayout?.visibility = View.GONE
            setViewEnable(false)
        }
    }

    /**
     * Resets the recording icon, flag and timer row, so the page returns with recording shown as
     * off.
     */
    override fun onStop() {
        super.onStop()
        //停止时恢复录像图标状态
        if (recording) {
            videoIcon?.setImageResource(R.drawable.immersion_recording_selector)
            recording = false
            recordingRl?.visibility = View.GONE
        }
    }

    /**
     * Replaces the loading view with the tappable failure view, whose tap starts a reconnect.
     */
    fun onTimeOut() {
        videoLoadingLayout?.visibility = View.GONE
        connectFailView?.visibility = View.VISIBLE
    }

    /**
     * Shows loading again and hides the device-closed layout.
     */
    fun restartVideo() {
        videoLoadingLayout?.visibility = View.VISIBLE
        deviceCloseRl?.visibility = View.GONE
    }


    /**
     * Stores the id so initView can apply it if the button does not exist yet.
     */
    fun setCurrentLightImg(resId: Int) {
        deviceLightModeImage = resId
        deviceLightMode?.setImageResource(resId)
    }

    /**
     * A null or empty name keeps the previously shown one.
     */
    fun setDeviceName(name: String?) {
        if (TextUtils.isEmpty(name)) return
        cameraName?.text=name
    }

    /**
     *  添加灯光布局
     */
    fun setLightSettingLayout(lightLayout: View) {
        // Once this is stored, the light button shows this layout instead of the IR dialog. Call
        // it only after onCreateView, because a null root fails the ViewGroup cast.
        this.lightLayoutID = lightLayout
        (layoutView as ViewGroup).addView(lightLayout)
    }

    /**
     * A null container is ignored. contentLayout must already be bound. Positioning is posted so
     * it runs after the container has been measured.
     */
    fun setQualityBtnLlParentLayout(qualityBtnLlParentLayout: View?) {
        if (qualityBtnLlParentLayout == null) {
            return
        }
        this.qualityBtnLlParentLayout = qualityBtnLlParentLayout
        contentLayout!!.addView(qualityBtnLlParentLayout)
        contentLayout?.post { qualtitvBtnLayout() }
    }

    /**
     * 设置录像时间
     */
    fun setRecrodingTime(timeStr: String) {
        // The text is shown as given; the caller formats it.
        recordingTimeTv?.text = timeStr
    }


    /**
     * 添加UI界面
     */
    fun setZJMediaRenderView(
        deviceId: String,
        zjMediaRenderView: ZJMediaRenderView,
        found: Boolean,
        isLandscape: Boolean,
    ) {
        // Adopts the render view: fit-center rendering, screen mode 2 for landscape or 1
        // otherwise, and gesture zoom set from camInfo.
        this.deviceId = deviceId
        mediaRenderView = zjMediaRenderView
        mediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
        mediaRenderView?.setVideoScreenMode(if (isLandscape) 2 else 1)
        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        if (camInfo != null && camInfo.supportRectifyAbility()) {
            mediaRenderView?.setZoomUseBottomGLRenderer(true)
            mediaRenderView?.enableGestureZoom(true)
        } else {
            mediaRenderView?.enableGestureZoom(false)
        }
        // Clears the area, including any earlier quality container, then detaches the render view
        // from its old parent; addView throws IllegalStateException for a child that still has
        // one.
        contentLayout?.removeAllViews()
        val mediaRenderParent = mediaRenderView?.getParent()
        mediaRenderParent?.let {
            (it as ViewGroup).removeView(mediaRenderView)
        }
        contentLayout?.addView(mediaRenderView)
        // found enables the buttons at once; otherwise loading is shown until
        // onFirstVideoFrameShow.
        if (found) {
            setViewEnable(true)
        } else {
            videoLoadingLayout?.visibility = View.VISIBLE
            setViewEnable(false)
        }
        mediaRenderView?.setSupportGestureDetector(true)
        // Does nothing until a quality container has been supplied.
        qualtitvBtnLayout()
        // Loading is hidden whenever refreshDeviceCloseView returns false, as in onStart.
        if (!(requireActivity() as LiveVideoActivity).refreshDeviceCloseView(deviceCloseRl, deviceSwitch, openDeviceTv)) {
            videoLoadingLayout?.visibility = View.GONE
        }
    }

    /**
     * 显示截图提示
     */
    fun showCapturePrompt() {
        // Removing and reposting hideRunnable restarts the window, so the banner stays five
        // seconds after the last call.
        promptType = 2
        record_capture_prompt_label?.text = resources.getString(R.string.client_save_video_suc_tips)
        record_capture_prompt_layout?.startAnimation(liveVideoActivity?.alpha_in)
        record_capture_prompt_layout?.visibility = View.VISIBLE
        mHandler.removeCallbacks(hideRunnable)
        mHandler.postDelayed(hideRunnable, 5000)
    }

    /**
     * 显示录像提示
     */
    fun showRecordPrompt() {

        // Fetching resources throws IllegalStateException while the fragment is not attached, so a
        // detached call returns early.
        if (!isAdded) {
            return
        }
        promptType = 1
        record_capture_prompt_label?.setText(resources.getString(R.string.client_save_video_suc_tips))
        record_capture_prompt_layout?.startAnimation(liveVideoActivity?.alpha_in)
        record_capture_prompt_layout?.setVisibility(View.VISIBLE)
        mHandler.removeCallbacks(hideRunnable)
        mHandler.postDelayed(hideRunnable, 5000)
    }

    /**
     * 显示缩放布局
     */
    fun showZoomView(currVideoZoomScale: Double) {
        // Stores the scale that the zoom icon tap passes to the activity's zoom control.
        this.currVideoZoomScale = currVideoZoomScale
        electronic_zoom_icon?.setVisibility(View.VISIBLE)
        if (liveVideoActivity?.scaleType == 2) {
            // A height of 0 means contentLayout is not measured yet, so the margin is set in a
            // posted task after layout.
            if (contentLayout?.height == 0) {
                contentLayout?.post {
                    // The cast needs the icon's params to be ConstraintLayout.LayoutParams.
                    val params = electronic_zoom_icon?.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = (contentLayout?.height ?: 0) / 2 + DensityUtils.dp2px(
                        requireContext(), 15.0f)
                    electronic_zoom_icon?.layoutParams = params
                }
            } else {
                val params = electronic_zoom_icon?.layoutParams as ConstraintLayout.LayoutParams
                params.bottomMargin = (contentLayout?.height ?: 0) / 2 + DensityUtils.dp2px(
                    requireContext(), 15.0f)
                electronic_zoom_icon?.layoutParams = params
            }
        }
        // The label uses Double's text form; for example, 2.0 shows "2.0x".
        if (liveVideoActivity?.scaleType == 1) {
            zoom_text?.visibility = View.VISIBLE
            zoom_text?.text = "${currVideoZoomScale}x"
        }
    }

    /**
     * Fades the banner out only while it is visible, so extra runs, such as the close button
     * followed by the timer, do nothing.
     */
    var hideRunnable = Runnable {
        if (record_capture_prompt_layout?.visibility == View.VISIBLE) {
            record_capture_prompt_layout?.startAnimation(
                liveVideoActivity?.alpha_out
            )
            record_capture_prompt_layout?.visibility = View.GONE
        }
    }
}
