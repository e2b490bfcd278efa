/*
 * Shows a live stream from the single doorbell whose id arrives in the "deviceId" intent extra,
 * and lets the user talk, mute, switch stream quality, record, capture frames, trigger an alarm
 * and send quick replies. onCreate, and onStart after an onStop, call awakeDevice. awakeDevice
 * checks the device status and wake ability and wakes the device when it can; startVideoPlay then
 * polls once a second until the status is CANUSE before initVideoAtream opens the real-time
 * stream. The first-frame, onProgressChange and device-status callbacks enable the controls, drive
 * the mic level bar and hide the view when the device sleeps. The flags recording, playAudio,
 * isIntercom, isSpeakLimit and isOnLong are shared by all these paths and decide which buttons
 * setEnable turns on.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.eightbitlab.rxbus.Bus
import com.torrelia.carepro.resourcesmodule.ThreadPoolManager
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.eventBus.bean.BusNotifyEvent
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.FileDirUtil
import com.torrelia.framwork.utiles.FileUtil
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.utiles.StringUtils
import com.torrelia.framwork.utiles.WindowUtils
import com.torrelia.framwork.view.MicProgressBar
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.visual_doorbell.viewModle.DoorbellMessageViewModel
import app.devicecache.DeviceConfigCache
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoorbellVideoActivity : BasicActivity(), ZJMediaRenderView.FirstVideoFrameShowCallback,
    ZJMediaRenderView.TalkVolumeCallback, IDeviceStatusListener {
    /**
     * Read once from the intent in onCreate; when null, initVideoAtream starts nothing, and
     * onDeviceStatusChange matches no event.
     */
    private var deviceID: String? = null

    /**
     * Created once in onCreate and read by startTalk and stopTalk for voicePlayAbility;
     * awakeDevice and onDeviceStatusChange ask the SDK for a fresh instance instead.
     */
    private var newDeviceInstance: IZJViewerDevice? = null
    private var doorbellOfflineWaekPromptTv: AppCompatTextView? = null
    private var doorbellVideoPlayStatusLayout: View? = null
    private var videoLoadingLayout: View? = null
    private var videoPlayStatusTv: TextView? = null
    private var videoTimeingLayout: View? = null
    private var videoTimeingTv: TextView? = null
    private var videoLoadingLinkFaild: View? = null
    /**
     * Popup shown after a recording is saved; it is hidden 5 seconds after a capture or a stop, or
     * at once by its close button.
     */
    internal var saveVideoAndImagePrompt: View? = null
    private var closePrompt: View? = null
    private var shareBut: View? = null
    private var toViewBut: View? = null
    /**
     * Set to 1 by stopRecordVideo and 2 by captureImage; the to_view button passes it as "type"
     * and opens nothing while it is still 0.
     */
    private var promptType = 0
    /**
     * Path of the latest recording, built in startRecordVideo and handed to the share button.
     */
    internal var sharePath: String? = null

    //for preview piv option
    private var screenshotsIv: ImageView? = null
    private var videoIconIv: ImageView? = null
    private var voiceIconIv: ImageView? = null
    private var intercomIconIv: ImageView? = null
    private var speakIconIv: ImageView? = null
    private var clarityHDTv: TextView? = null
    private var callReminderTv: TextView? = null
    private var progressHorizontal: MicProgressBar? = null
    /**
     * 15-second connect timeout from initVideoAtream; disposed when the first frame shows, before
     * a new timeout is armed, and in onDestroy.
     */
    private var connectFailDisp: Disposable? = null
    internal var promptSaveVideoText: TextView? = null
    private var isPause = false
    /**
     * True between startRecordVideo and stopRecordVideo; the clarity toggle, onStop and release
     * all end a running recording first.
     */
    private var recording = false
    /**
     * User's sound choice, true when playback is audible; stopTalk and onFirstVideoFrameShow
     * restore the mute state from it.
     */
    private var playAudio = true
    /**
     * Starts from the stored stream type in initVideoAtream and is flipped by the clarity button.
     */
    private var isHD = false
    internal var loadingDialog: LoadingDialog? = null
    /**
     * Set by a long press on the speak icon and cleared when that finger lifts; the stream
     * callback uses it to show the selected mic icon once the talk channel is created.
     */
    private var isOnLong = false
    /**
     * When true, a long press starts no talk and the first frame starts talk instead of applying
     * the mute state; stopTalk and onRequestPermissionsResult clear it.
     */
    private var isIntercom = false
    /**
     * Set when the stream reports ERR_SPEAK_LIMIT on CREATE; while true, setEnable and
     * stopRecordVideo leave the speak icon's enabled state untouched.
     */
    private var isSpeakLimit = false
    private var startClick: Long = 0
    /**
     * Built directly rather than through a provider; it shows the dialogs and supplies the
     * camera-open check and stored stream type.
     */
    private var viewModle: DoorbellMessageViewModel? = null
    internal var hmMediaRenderView: ZJMediaRenderView? = null
    private var doorbellManager: DoorbellManager? = null
    private var selectFastReply = 1 //1 普通 2老人 3小孩 4男声 5女声
    /**
     * Tags for setEnable that pick a control group; an empty tag means every control.
     */
    private val SPEAK = "speak"
    private val RECORD_SCREEN = "Record_screen"
    /**
     * Elapsed recording time in milliseconds; each tick of timeRunnable adds 1000, so after three
     * ticks it holds 3000 for DateUtils.formatDuration.
     */
    private var currentSecond: Long = 0
    /**
     * Makes onStop stop talk and stream only once, and tells onStart to wake the device and
     * restart the stream on return.
     */
    private var onStop = false
    /**
     * Set when the timeline opens, so the next startVideoPlay waits one extra second before
     * initVideoAtream.
     */
    private var isGotoTimerLIne = false
    /**
     * Reschedules itself every second while isPause is false; startRecordVideo removes it before
     * posting so only one chain runs.
     */
    private val timeRunnable: Runnable = object : Runnable {
        override fun run() {
            currentSecond += 1000
            videoTimeingTv?.text = DateUtils.formatDuration(currentSecond)
            if (!isPause) {
                handler.postDelayed(this, 1000L)
            }
        }
    }
    /**
     * On DOWN the hold-to-talk hint shows for 3 seconds; on UP or CANCEL after a long press, talk
     * stops with force and the SPEAK group is re-enabled. Every event also calls performClick, and
     * returning false lets the view go on to detect the long press.
     */
    private val listener: View.OnTouchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            callReminderTv?.setText(R.string.live_video_hold_talk)
            callReminderTv?.visibility = View.VISIBLE
            handler.postDelayed({ callReminderTv?.visibility = View.GONE }, 3000)
        } else if (isOnLong && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            isOnLong = false
            stopTalk(true)
            setEnable(SPEAK, true)
        }
        speakIconIv?.performClick()
        false
    }
    /**
     * Shared by every quick reply; both outcomes dismiss the loading dialog that setFastReply
     * showed.
     */
    private val callback: IResultCallback = object : IResultCallback {
        override fun onError(i: Int) {
            showFaildToast(R.string.send_failed)
            loadingDialog?.dismissLoading()
        }

        override fun onSuccess() {
            showSuccessToast(R.string.quick_reply_send)
            loadingDialog?.dismissLoading()
        }
    }

    /**
     * Order matters: deviceID must be read before the device instance and initView, which puts the
     * device name in the title, and the views must exist before initEvent and awakeDevice touch
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, true, com.torrelia.framwork.R.color.color_000000)
        setContentView(true, R.layout.activity_doorbell_video_layout)
        deviceID = intent.getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        // Paired with settingGotoPageable("") in onDestroy.
        settingGotoPageable(deviceID)
        viewModle = DoorbellMessageViewModel()
        initView()
        initEvent()
        loadingDialog = LoadingDialog.create()
        // Starts the wake-and-play chain; controls stay disabled until onFirstVideoFrameShow
        // enables them.
        awakeDevice()
        setEnable("", false)
        doorbellManager = ZJViewerSdk.getInstance().getSystemService("doorbell_service") as DoorbellManager
        // Paired with setScreenLocked(true) in onDestroy.
        WindowUtils.setScreenLocked(false)
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this)
    }

    /**
     * When release already ran, hmMediaRenderView is null here, so the stop and destroy below only
     * act on exits that skipped release.
     */
    override fun onDestroy() {
        settingGotoPageable("")
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
        super.onDestroy()
        connectFailDisp?.dispose()
        WindowUtils.setScreenLocked(true)
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }

    /**
     * initStream's callback reports whether the talk channel could be created. The real-time
     * stream starts only when the view model says the camera is open, and a 15-second timer shows
     * the link-failed view and stops the stream unless the first frame disposes it first. When the
     * camera is closed, nothing starts and the loading view stays up.
     */
    private fun initVideoAtream() {
        deviceID?.let { id ->
            hmMediaRenderView?.initStream(this, id, VRMode.None, null, this) { type: VODTypeEnum?, errorCode: Int ->
                if (type == VODTypeEnum.CREATE && errorCode == ErrorEnum.ERR_SPEAK_LIMIT.intValue()) {
                    isSpeakLimit = true
                    callReminderTv?.setText(R.string.unable_to_intercom)
                    stopTalk(false)
                    speakIconIv?.setImageResource(R.drawable.doorbell_speak_mic_selector)
                } else if (type == VODTypeEnum.CREATE && errorCode == ErrorEnum.SUCCESS.intValue()) {
                    isSpeakLimit = false
                    speakIconIv?.isEnabled = true
                    callReminderTv?.setText(R.string.live_video_hold_talk)
                    if (isOnLong) speakIconIv?.setImageResource(R.drawable.doorbell_speak_icon_select)
                }
            }
            intent.getStringExtra("from_live_video")
            hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
            viewModle?.let {
                if (it.isCameraOpen(id)) {
                    // Stored stream type: 0 gives the standard stream and any other value HD.
                    // setVideoStreamUI(true, ...) below then only updates the label, because the
                    // stream already started with this type.
                    val streamType = it.getVideoStream(deviceID!!)
                    isHD = streamType != 0
                    hmMediaRenderView?.startRealTimeStream(streamType, this)
                    setVideoStreamUI(true, isHD)
                    val delaySub: Observable<Long> = Observable.timer(
                        15,
                        TimeUnit.SECONDS,
                        AndroidSchedulers.mainThread()
                    )
                    // Drops any earlier timeout, so a retry never leaves two timers running.
                    connectFailDisp?.dispose()
                    connectFailDisp = delaySub.subscribe {
                        videoLoadingLinkFaild?.visibility = View.VISIBLE
                        hmMediaRenderView?.stopStream()
                        loadingDialog?.dismissLoading()
                    }
                }
            }

            hmMediaRenderView?.userHardDecoder(false)
        }
    }

    /**
     * Clearing every pending handler post first drops poll retries, prompt hides, delayed sends
     * and the timing tick, so a retry starts clean. A device that can't be awoken by DeviceManager
     * goes straight to startVideoPlay. An offline or sleeping device without SUPPROT_AWAKE gets
     * the offline prompt and disabled controls, and nothing else happens. For example, SLEEP with
     * SUPPROT_AWAKE goes through wakeThenRun and then startVideoPlay.
     */
    private fun awakeDevice() {
        handler.removeCallbacksAndMessages(null)
        setEnable("", false)
        doorbellOfflineWaekPromptTv?.visibility = View.GONE
        videoLoadingLayout?.visibility = View.VISIBLE
        hmMediaRenderView?.visibility = View.VISIBLE
        doorbellVideoPlayStatusLayout?.visibility = View.VISIBLE
        if (DeviceManager.getInstance().canAwake(deviceID)) {
            val status = DeviceManager.getInstance().getDeviceStatus(deviceID)
            val awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.awakeAbility
            if (DeviceStatusEnum.OFFLINE.intValue() == status || DeviceStatusEnum.SLEEP.intValue() == status) {
                if (awakeAbilityEnum != AwakeAbilityEnum.SUPPROT_AWAKE) {
                    screenshotsIv?.isEnabled = false
                    videoIconIv?.isEnabled = false
                    voiceIconIv?.isEnabled = false
                    intercomIconIv?.isEnabled = false
                    speakIconIv?.isEnabled = false
                    doorbellOfflineWaekPromptTv?.visibility = View.VISIBLE
                    doorbellVideoPlayStatusLayout?.visibility = View.GONE
                    hmMediaRenderView?.visibility = View.GONE
                    return
                }
            }
            if (awakeAbilityEnum == AwakeAbilityEnum.SUPPROT_AWAKE) {
                DeviceManager.getInstance().wakeThenRun(
                    deviceID,
                    object : StartRequestCallback() {
                        override fun onRequestSuccess() {
                            // The wake result can arrive after the user has left, so no stream is
                            // started for a finishing activity.
                            if (!isFinishing) {
                                startVideoPlay()
                            }
                        }
                    }
                )
            } else {
                startVideoPlay()
            }
        } else {
            startVideoPlay()
        }
    }

    /**
     * Binds every view field; the replay button in the title is shown only when the "ap_mode"
     * extra is false, and title clicks are routed to onClick.
     */
    private fun initView() {
        val titleLayout = findViewById<View>(R.id.doorbell_title_layout)
        val titleContent = titleLayout.findViewById<TextView>(R.id.title_content)
        titleContent.text = DeviceManager.getInstance().getDeviceName2(deviceID)
        val rightBtn = titleLayout.findViewById<ImageView>(R.id.right_img)
        if (!intent.getBooleanExtra("ap_mode", false)) {
            rightBtn.setImageResource(R.mipmap.doorbell_replay)
            rightBtn.visibility = View.VISIBLE
        }
        titleLayout.findViewById<View>(R.id.right_btn).setOnClickListener(this)
        titleLayout.findViewById<View>(R.id.back_btn).setOnClickListener(this)
        saveVideoAndImagePrompt = findViewById(R.id.save_video_and_image_prompt)
        closePrompt = saveVideoAndImagePrompt?.findViewById(R.id.close)
        shareBut = saveVideoAndImagePrompt?.findViewById(R.id.share_but)
        toViewBut = saveVideoAndImagePrompt?.findViewById(R.id.to_view)
        promptSaveVideoText = saveVideoAndImagePrompt?.findViewById(R.id.client_save_video_suc_text)
        doorbellVideoPlayStatusLayout = findViewById(R.id.doorbell_video_play_status_layout)
        videoLoadingLayout = doorbellVideoPlayStatusLayout?.findViewById(R.id.video_loading_layout)
        videoPlayStatusTv = doorbellVideoPlayStatusLayout?.findViewById(R.id.video_play_status_tv)
        videoLoadingLinkFaild = doorbellVideoPlayStatusLayout?.findViewById(R.id.video_loading_link_faild)
        videoTimeingLayout = findViewById(R.id.video_timing_layout)
        videoTimeingTv = findViewById(R.id.video_timing_tv)
        screenshotsIv = findViewById(R.id.shear_img_icon)
        videoIconIv = findViewById(R.id.video_icon)
        voiceIconIv = findViewById(R.id.voice_icon)
        intercomIconIv = findViewById(R.id.intercom_icon)
        speakIconIv = findViewById(R.id.speak_icon_iv)
        clarityHDTv = findViewById(R.id.clarity_HD_tv)
        callReminderTv = findViewById(R.id.call_reminder_tv)
        doorbellOfflineWaekPromptTv = findViewById(R.id.doorbell_offline_waek_prompt_tv)
        progressHorizontal = findViewById(R.id.progress_horizontal)
        hmMediaRenderView = findViewById(R.id.hmMediaRenderView)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        closePrompt?.setOnClickListener(this)
        screenshotsIv?.setOnClickListener(this)
        videoIconIv?.setOnClickListener(this)
        voiceIconIv?.setOnClickListener(this)
        intercomIconIv?.setOnClickListener(this)
        clarityHDTv?.setOnClickListener(this)
        videoLoadingLinkFaild?.setOnClickListener(this)
        toViewBut?.setOnClickListener(this)
        shareBut?.setOnClickListener(this)
        speakIconIv?.setOnLongClickListener {
            if (!isIntercom) {
                isOnLong = true
                requestPermission(
                    Manifest.permission.RECORD_AUDIO, getString(R.string.audio_permission_propmt)
                ) {
                    startTalk(true)
                    ZJLog.d(TAG, "requestPermission end")
                }
            }
            false
        }
        speakIconIv?.setOnTouchListener(listener)
    }

    /**
     * Dispatches on view id; nothing happens for ids without a branch.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.back_btn) {
            // release runs before finish, so the last frame can become the device preview.
            release()
            finish()
        } else if (id == R.id.right_btn) {
            // Paired with the onStop/onStart restart, so the stream restarts one second later
            // after the timeline closes.
            isGotoTimerLIne = true
            val timerLineIntent = Intent(this, TimerLineActivity::class.java)
            timerLineIntent.putExtra("deviceId", deviceID)
            timerLineIntent.putExtra("goto_timerline", "picture_doorbell")
            timerLineIntent.putExtra(
                "device_name",
                DeviceManager.getInstance().getDeviceName2(deviceID))
            startActivity(timerLineIntent)
        } else if (id == R.id.open_start_alarm) {
            stopTalk(false)
            loadingDialog?.showLoading(this)
            // Talk is stopped first. The alarm is sent one second later, and the loading dialog
            // stays up until DoorbellVideoActivityCallback returns.
            handler.postDelayed({ doorbellManager?.playAlarmRing(deviceID, DoorbellVideoActivityCallback(this)) }, 1000)
        } else if (id == R.id.fast_reply_layout) {
            fastReplyLayout()
        } else if (id == R.id.clarity_HD_tv) {
            // A running recording is stopped before the switch. The choice is stored per device
            // under deviceID + "one_video_stream", 1 for HD and 0 otherwise; for device "abc" the
            // key is "abcone_video_stream".
            isHD = !isHD
            if (recording) {
                stopRecordVideo()
                setEnable(RECORD_SCREEN, true)
            }
            setVideoStreamUI(false, isHD)
            EasySP.getInstance(this).putInt(deviceID + "one_video_stream", if (isHD) 1 else 0)
        } else if (id == R.id.shear_img_icon) {
            captureImage()
        } else if (id == R.id.video_icon) {
            if (recording) {
                stopRecordVideo()
            } else {
                startRecordVideo()
            }
        } else if (id == R.id.voice_icon) {
            soundOfforOn()
        } else if (id == R.id.intercom_icon) {
            voiceDialog()
        } else if (id == R.id.close) {
            saveVideoAndImagePrompt?.visibility = View.GONE
        } else if (id == R.id.share_but) {
            // Storage permission is requested only on API 23 through 28; other versions share the
            // file directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val message = String.format(
                    getString(R.string.no_device_storage_limit_savingvideos),
                    getString(R.string.app_name_pro)
                )
                requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    message
                ) { DensityUtils.shareFile(this, sharePath) }
            } else {
                DensityUtils.shareFile(this, sharePath)
            }
        } else if (id == R.id.to_view) {
            // The list screen is looked up by class name at run time; promptType 1 or 2 passes on
            // as "type", and 0 opens nothing.
            val cls = Class.forName("com.torrelia.care.viewer.user.VideoListActivity")
            val intent = Intent(this, cls)
            if (promptType == 1) {
                intent.putExtra("type", 1)
                startActivity(intent)
            } else if (promptType == 2) {
                intent.putExtra("type", 2)
                startActivity(intent)
            }
        } else if (id == R.id.video_loading_link_faild) {
            // Retry after the connect timeout: hides the failure view and repeats the whole
            // wake-and-play chain.
            videoLoadingLinkFaild?.visibility = View.GONE
            awakeDevice()
        }
    }

    /**
     * Each choice sets selectFastReply, the intercom icon and the render view's sound type. The
     * sound type codes differ from the choice numbers: choice 3 sends setSoundType(1), while
     * choices 2 and 5 send 2 and 5. The final setVoiceSelected marks the current choice when the
     * dialog opens.
     */
    private fun voiceDialog() {
        viewModle?.showDialog(this, R.layout.voice_select_layotu) { v ->
            when (v?.id) {
                R.id.select1_icon -> {
                    selectFastReply = 1
                    intercomIconIv?.setImageResource(R.drawable.doorbell_voice_selector)
                    hmMediaRenderView?.setSoundType(0)
                }

                R.id.select2_icon -> {
                    selectFastReply = 2
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_uncle_sound)
                    hmMediaRenderView?.setSoundType(2)
                }

                R.id.select3_icon -> {
                    selectFastReply = 3
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_loli_sound)
                    hmMediaRenderView?.setSoundType(1)
                }

                R.id.select4_icon -> {
                    selectFastReply = 4
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_man_sound)
                    hmMediaRenderView?.setSoundType(3)
                }

                R.id.select5_icon -> {
                    selectFastReply = 5
                    intercomIconIv?.setImageResource(R.mipmap.picture_doorbell_woman_sound)
                    hmMediaRenderView?.setSoundType(5)
                }
            }
            viewModle?.setVoiceSelected(selectFastReply)
            viewModle?.dismissDialog()
        }
        viewModle?.setVoiceSelected(selectFastReply)
    }

    /**
     * Flips playAudio and applies it to the render view; the icon shows the new state.
     */
    private fun soundOfforOn() {
        if (playAudio) {
            playAudio = false
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
            hmMediaRenderView?.startMute()
        } else {
            playAudio = true
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_sound_selector)
            hmMediaRenderView?.stopMute()
        }
    }

    /**
     * Any tap on the dialog stops talk first; the three items send named replies through
     * setFastReply, and the dialog closes after any tap.
     */
    fun fastReplyLayout() {
        viewModle?.showDialog(this, R.layout.fast_reply_bottom_dialog
        ) { v ->
            stopTalk(false)
            when (v?.id) {
                R.id.item1_tv -> setFastReply("quickreply_refuse")
                R.id.item2_tv -> setFastReply("quickreply_wait2")
                R.id.item3_tv -> setFastReply("quickreply_express")
            }
            viewModle?.dismissDialog()
        }
        viewModle?.setDialogTexts()
    }

    /**
     * The loading dialog shows at once; the reply is sent one second later, and callback dismisses
     * the dialog.
     */
    private fun setFastReply(fastReplyName: String) {
        loadingDialog?.showLoading(this)
        handler.postDelayed({ doorbellManager?.quickReply(deviceID, fastReplyName, callback) }, 1000)
    }

    /**
     * 设置预览UI
     */
    private fun setVideoStreamUI(isStarting: Boolean, isHd: Boolean) {
        // When isHd is true the label gets streamer_qulity_label_vga, otherwise
        // streamer_qulity_label_hd.
        clarityHDTv?.setText(if (isHd) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd)
        // Only when the stream is already running is it switched, to type 1 for HD or 0 otherwise.
        if (!isStarting) {
            hmMediaRenderView?.switchStream(if (isHd) 1 else 0)
        }
    }

    /**
     * saveCapturedImage runs on the IO dispatcher; back on the main thread, the prompt is then set
     * to hide after 5 seconds, and promptType 2 makes to_view open the list with type 2.
     */
    fun captureImage() {
        promptType = 2
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                this@DoorbellVideoActivity.saveCapturedImage()
            }
            handler.postDelayed({ saveVideoAndImagePrompt?.visibility = View.GONE }, 5_000)
        }
    }

    /**
     * Runs only when external storage is mounted. The file is the video cache dir plus "/" plus a
     * compact timestamp, plus "_jpeg" for JPEG streams, plus ".mp4". Screenshot, intercom and
     * speak are disabled until stopRecordVideo restores them.
     */
    private fun startRecordVideo() {
        if (FileUtil.isExternalStorageMounted()) {
            handler.removeCallbacks(timeRunnable)
            handler.post(timeRunnable)
            recording = true
            val isJpegStream = DeviceManager.getInstance().isJpegStream(deviceID)
            sharePath = FileDirUtil.getCareSubDir("Care/app_cache/local/video").toString() + '/'.toString() + DateUtils.getCurrentCompactTimestamp() + (if (isJpegStream) "_jpeg" else "") + ".mp4"
            hmMediaRenderView!!.startLocalRecord(sharePath) { errorCode, filePath ->
                if (TextUtils.isEmpty(filePath)) {
                    showFaildToast(R.string.warnning_save_movie_failed)
                } else {
                    stopRecordVideo()
                    promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
                    saveVideoAndImagePrompt?.visibility = View.VISIBLE
                }
            }
            screenshotsIv?.isEnabled = false
            intercomIconIv?.isEnabled = false
            speakIconIv?.isEnabled = false
            videoIconIv?.setImageResource(R.mipmap.doorbell_open_entry_sound_icon)
            videoTimeingLayout?.visibility = View.VISIBLE
        } else {
            showFaildToast(R.string.sd_card_not_exist)
        }
    }

    /**
     * Resets the timer to 0, schedules the prompt to hide after 5 seconds, and re-enables the
     * controls that startRecordVideo disabled.
     */
    private fun stopRecordVideo() {
        promptType = 1
        videoTimeingLayout?.visibility = View.GONE
        handler.removeCallbacks(timeRunnable)
        currentSecond = 0
        handler.postDelayed({ saveVideoAndImagePrompt?.visibility = View.GONE }, 5_000)
        recording = false
        hmMediaRenderView?.stopLocalRecord()
        screenshotsIv?.isEnabled = true
        intercomIconIv?.isEnabled = true
        if (!isSpeakLimit) speakIconIv?.isEnabled = true
        videoIconIv?.setImageResource(R.drawable.doorbell_recording_selector)
    }

    /**
     * Empty tag: all six controls, with speak skipped while speak-limited. SPEAK leaves intercom
     * and speak alone; RECORD_SCREEN leaves the record and speak icons alone. Any other tag
     * changes nothing.
     */
    private fun setEnable(tag: String, isEnable: Boolean) {
        if (TextUtils.isEmpty(tag)) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            videoIconIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
            intercomIconIv?.isEnabled = isEnable
            if (!isSpeakLimit) speakIconIv?.isEnabled = isEnable
        } else if (tag == SPEAK) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            videoIconIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
        } else if (tag == RECORD_SCREEN) {
            clarityHDTv?.isEnabled = isEnable
            screenshotsIv?.isEnabled = isEnable
            voiceIconIv?.isEnabled = isEnable
            intercomIconIv?.isEnabled = isEnable
        }
    }

    /**
     * This runs on a pool thread. The last frame becomes the device preview, flipped for panoramic
     * lenses. The timestamp is stored as a millisecond string, and the stream is stopped and
     * destroyed only after the capture. A recording is stopped first, while the view is still
     * held; the view then leaves the field, so onStop and onDestroy no longer reach it.
     */
    private fun release() {
        if (recording) stopRecordVideo()
        val renderView = hmMediaRenderView
        hmMediaRenderView = null
        ThreadPoolManager.peekInstance().executor.execute {
            // Null when hmMediaRenderView was already null at the call, for example after an
            // earlier release took the view.
            if (renderView != null) {
                val firstFrame = renderView.captureVideoImage()
                if (firstFrame != null) {
                    var bitmap: Bitmap
                    bitmap = if (DeviceManager.getInstance().isPanoramicLens(deviceID)) {
                        StringUtils.flipBitmap(firstFrame)
                    } else {
                        firstFrame
                    }
                    runOnUiThread {
                        LiveImageManager.getInstance().updateScreenshot(deviceID, bitmap)
                        EasySP.getInstance(BaseApplication.getInstance()).putString("get_screenshot_time$deviceID", System.currentTimeMillis().toString())
                        Bus.send(BusNotifyEvent("refrensh_doobell_image", null))
                    }
                }
                renderView.stopStream()
                renderView.destroy()
            }
        }
    }

    /**
     * Hides loading, cancels the connect timeout and enables every control. Outside intercom,
     * playback is muted or unmuted per playAudio, and the unmute with stopTalk is posted to the
     * view's queue rather than run inline.
     */
    override fun onFirstVideoFrameShow() {
        loadingDialog?.dismissLoading()
        hmMediaRenderView?.activateVoice()
        doorbellOfflineWaekPromptTv?.visibility = View.GONE
        if (!isIntercom) {
            videoLoadingLayout?.visibility = View.GONE
            connectFailDisp?.dispose()
            if (playAudio) {
                hmMediaRenderView?.post {
                    hmMediaRenderView?.stopTalk()
                    hmMediaRenderView?.stopMute()
                }
            } else {
                hmMediaRenderView?.startMute()
            }
        } else {
            startTalk(false)
        }
        setEnable("", true)
    }

    /**
     * -2 hides the mic level bar and 0 is ignored; any other value is shown, so 35 sets the bar to
     * 35 and makes it visible.
     */
    override fun onProgressChange(progress: Int) {
        ZJLog.d(TAG, "progress = $progress")
        if (progress == -2) {
            if (progressHorizontal != null && progressHorizontal!!.visibility == View.VISIBLE) progressHorizontal!!.visibility = View.GONE
        } else if (progress != 0) {
            if (progressHorizontal != null) progressHorizontal!!.progress = progress
            if (progressHorizontal != null && progressHorizontal!!.visibility == View.GONE) progressHorizontal!!.visibility = View.VISIBLE
        }
    }

    /**
     * The back key takes the same capture path as the back button before the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            release()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Wakes the device and restarts the stream only after an onStop.
     */
    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        if (onStop) {
            onStop = false
            awakeDevice()
        }
    }

    /**
     * A recording ends on every stop; talk and stream stop only once until onStart clears the
     * flag.
     */
    override fun onStop() {
        super.onStop()
        if (recording) {
            stopRecordVideo()
        }
        if (!onStop) {
            onStop = true
            stopTalk(false)
            hmMediaRenderView?.stopStream()
        }
    }

    /**
     * While the status isn't CANUSE, the method reposts itself every second, and it stops once the
     * activity is finishing. For example, if two checks fail, the stream opens about two seconds
     * later, or three after a return from the timeline.
     */
    private fun startVideoPlay() {
        ZJLog.d(TAG, "deviceState = " + DeviceManager.getInstance().getDeviceStatus(deviceID))
        if (DeviceManager.getInstance().getDeviceStatus(deviceID) == DeviceStatusEnum.CANUSE.intValue()) {
            if (isGotoTimerLIne) {
                isGotoTimerLIne = false
                handler.postDelayed({
                    if (!isFinishing) {
                        initVideoAtream()
                    }
                }, 1000)
            } else {
                if (!isFinishing) initVideoAtream()
            }
        } else {
            handler.postDelayed({
                if (!isFinishing) {
                    startVideoPlay()
                }
            }, 1000)
        }
    }

    /**
     * Only events for this deviceID count. ONLINE restarts the chain only while the offline prompt
     * is showing. OFFLINE or SLEEP caches SLEEP for the device, then either posts the offline UI
     * when the device can't be woken, or calls awakeDevice at once.
     */
    override fun onDeviceStatusChange(productId: String?, deviceId: String?, statusEnum: DeviceStatusEnum) {
        if (statusEnum == DeviceStatusEnum.ONLINE && !TextUtils.isEmpty(deviceID) && deviceID == deviceId) {
            if (doorbellOfflineWaekPromptTv?.visibility == View.VISIBLE) {
                awakeDevice()
            }
        } else if (!TextUtils.isEmpty(deviceID) && deviceID == deviceId && (DeviceStatusEnum.OFFLINE.intValue() == statusEnum.intValue() || DeviceStatusEnum.SLEEP.intValue() == statusEnum.intValue())) {
            DeviceConfigCache.getInstance().setDeviceState(deviceId, DeviceStatusEnum.SLEEP.intValue())
            val awakeAbilityEnum = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo.awakeAbility
            if (awakeAbilityEnum != AwakeAbilityEnum.SUPPROT_AWAKE) {
                handler.post {
                    screenshotsIv?.isEnabled = false
                    videoIconIv?.isEnabled = false
                    voiceIconIv?.isEnabled = false
                    intercomIconIv?.isEnabled = false
                    speakIconIv?.isEnabled = false
                    doorbellOfflineWaekPromptTv?.visibility = View.VISIBLE
                    doorbellVideoPlayStatusLayout?.visibility = View.GONE
                    hmMediaRenderView?.visibility = View.GONE
                    hmMediaRenderView?.stopStream()
                    loadingDialog?.dismissLoading()
                }
            } else {
                awakeDevice()
            }
        }
    }

    /**
     * Playback is muted while talking unless the device is DUPLEX and force is false. So a long
     * press (force true) always mutes, while the first-frame path keeps sound on a DUPLEX device.
     */
    private fun startTalk(force: Boolean) {
        hmMediaRenderView?.activateVoice()
        val isUseVoice = newDeviceInstance?.camInfo?.voicePlayAbility
        ZJLog.e(TAG, "voicePlayAbility:$isUseVoice")
        if (isUseVoice != VoicePlayAbilityEnum.DUPLEX || force) {
            hmMediaRenderView?.startMute()
            voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
        }
        hmMediaRenderView?.startTalk()
    }

    /**
     * The same DUPLEX rule decides whether playback mute is restored from playAudio. isIntercom is
     * always cleared and talk stopped.
     */
    private fun stopTalk(force: Boolean) {
        speakIconIv?.setImageResource(R.drawable.doorbell_speak_mic_selector)
        val isUseVoice = newDeviceInstance?.camInfo?.voicePlayAbility
        if (isUseVoice != VoicePlayAbilityEnum.DUPLEX || force) {
            if (!playAudio) {
                voiceIconIv?.setImageResource(R.drawable.doorbell_entry_enable_sound_selector)
                hmMediaRenderView?.startMute()
            } else {
                voiceIconIv?.setImageResource(R.drawable.doorbell_entry_sound_selector)
                hmMediaRenderView?.stopMute()
            }
        }
        isIntercom = false
        hmMediaRenderView?.stopTalk()
    }

    /**
     * Any permission result, storage included, stops talk and clears the intercom state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isIntercom = false
        stopTalk(false)
        startClick = 0
    }

    /**
     * Maps selectFastReply to the voice icon; values outside 1 to 5 leave it unchanged.
     */
    fun setVoiceIcon() {
        when (selectFastReply) {
            1 -> voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
            2 -> voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
            3 -> voiceIconIv?.setImageResource(R.mipmap.loli_sound)
            4 -> voiceIconIv?.setImageResource(R.mipmap.man_sound)
            5-> voiceIconIv?.setImageResource(R.mipmap.woman_sound)
        }
    }

    companion object {
        private const val TAG = "DoorbellVideoActivity"
    }
}
