/*
 * Runs a live video call with one doorbell, whose id comes from the intent's "deviceId" extra. It
 * wakes the device if it is asleep, starts the real-time stream in the render view and starts a
 * 15-second timer that marks the link as failed unless the first frame arrives first. The controls
 * stay disabled until that frame arrives. After that, the user can switch clarity, take snapshots,
 * record locally, mute, choose a voice effect, send quick replies, ring the alarm and talk, either
 * by press-and-hold or by a double tap that starts a tap-mode call. Flags such as recording,
 * isIntercom, isOnLong, playAudio and selectFastReply are shared by the click handlers and the SDK
 * callbacks, and they decide which icons setEnable restores. onStop stops the stream and sets a
 * flag so that onStart wakes the device and plays again, while onDestroy undoes the bus, listener
 * and float-window changes made in onCreate.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DeviceStateEvent
import com.torrelia.framwork.callback.RequstPermissionCallback
import com.torrelia.framwork.manager.DeviceManager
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

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives the render view's first-frame and talk-volume callbacks and the SDK's device status
 * changes, and handles every control through the single onClick below, since each view is
 * registered with this activity as its click listener.
 */
class DoorbellVideoActivity : BasicActivity(), ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, IDeviceStatusListener {
    private var black_bg: View? = null
    private var videoIconIv: ImageView? = null
    private var videoPlayStatusTv: TextView? = null
    private var videoLoadingLayout: View? = null
    private var closePrompt: View? = null
    private var screenshotsIv: ImageView? = null
    internal var saveVideoAndImagePrompt: View? = null
    private var clarityHDTv: TextView? = null
    internal var promptSaveVideoText: TextView? = null
    private var voiceIconIv: ImageView? = null
    private var shareBut: View? = null
    private var toViewBut: View? = null
    var hmMediaRenderView: ZJMediaRenderView? = null
    private var videoTimeingLayout: View? = null
    private var videoTimeingTv: TextView? = null
    private var doorbellVideoPlayStatusLayout: View? = null
    /**
     * Elapsed recording time in milliseconds. timeRunnable adds 1000 on each tick and
     * stopRecordVideo resets it to 0.
     */
    private var currentSecond: Long = 0
    /**
     * File that the share button sends. It is set to the new mp4 path when recording starts, or to
     * the newest saved picture after a successful snapshot.
     */
    internal var sharePath: String? = null
    private var doorbellManager: DoorbellManager? = null
    /**
     * True from startRecordVideo until stopRecordVideo. The clarity switch and onStop end an
     * active recording through stopRecordVideo before doing anything else.
     */
    private var recording = false
    /**
     * True when the high-definition stream is selected. It is derived from the stored stream value
     * at playback start and flipped by the clarity button.
     */
    private var isHD = false
    /**
     * Group keys for setEnable. An empty string selects every control, while these two select
     * narrower groups.
     */
    private val SPEAK = "speak"
    private val RECORD_SCREEN = "Record_screen"
    /**
     * True while a tap-mode call started by double tap is active. A long press is ignored while it
     * is set, and onFirstVideoFrameShow resumes talk instead of resetting the controls.
     */
    private var isIntercom = false
    private var speakIconIv: ImageView? = null
    /**
     * Set by a long press after audio permission is requested. The touch listener ends talk on
     * release only while this is true.
     */
    private var isOnLong = false
    private var progressHorizontal: MicProgressBar? = null
    /**
     * timeRunnable re-posts itself only while this is false.
     */
    private var isPause = false
    /**
     * Device handle created in onCreate. startTalk and stopTalk read its voice play ability to
     * decide whether local playback must be muted.
     */
    private var newDeviceInstance: IZJViewerDevice? = null
    var deviceID: String? = null
    internal var loadingDialog: LoadingDialog? = null
    private var videoLoadingLinkFaild: View? = null
    /**
     * Set by the first onStop after playback, so that onStart wakes the device and plays again
     * only after a real stop, not on the first start.
     */
    private var onStop = false
    private var openAlarmLayout: View? = null
    private var fastReplyLayout: View? = null
    private var promptType = 0 // 1 显示录屏成功后的布局  2 显示拍照成功后的布局
    /**
     * Pending 15-second no-frame timer. It is disposed when the first frame shows, before a new
     * timer starts, and in onDestroy.
     */
    private var connectFailDisp: Disposable? = null
    private var intercomIconIv: ImageView? = null
    /**
     * The user's sound choice, toggled by the intercom icon. Talking may mute playback
     * temporarily, and stopTalk and the first frame restore the state recorded here.
     */
    private var playAudio = true
    private var viewModle: DoorbellMessageViewModel? = null
    private var callReminderTv: TextView? = null
    /**
     * Time of the first tap on the speak icon, in milliseconds. 0 means no tap is pending.
     */
    private var startClick: Long = 0

    //快捷回复的状态初始值
    private var selectFastReply = 1

    /**
     * Wakes the device only when DeviceManager says it can be woken and its status is SLEEP. In
     * every other case it goes straight to startVideoPlay. If the wake fails, the retry view is
     * shown, and tapping it calls this method again. It is called from onCreate, from onStart
     * after a stop, from the retry view and when the device reports SLEEP.
     */
    private fun awakeDevice() {
        if (DeviceManager.getInstance().canAwake(deviceID)) {
            if (DeviceManager.getInstance().getDeviceStatus(deviceID) == DeviceStatusEnum.SLEEP.intValue()) {
                loadingDialog?.showLoading(this)
                videoPlayStatusTv?.setText(R.string.waking_up_the_device)
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID).awakeDevice(object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        ZJLog.d("DoorbellVideoActivity", "errorCode = $errorCode")
                        // The failure view doubles as a retry button, because its click handler
                        // hides it and wakes the device again.
                        videoLoadingLinkFaild?.visibility = View.VISIBLE
                        showFaildToast(R.string.awake_device_failed_tips)
                        loadingDialog?.dismissDialog()
                    }

                    override fun onSuccess() {
                        videoPlayStatusTv?.setText(R.string.waking_up_the_device)
                        // The stream starts only after the wake succeeds. The loading dialog shown
                        // before the wake is dismissed here, or in onError.
                        startVideoPlay()
                        loadingDialog?.dismissDialog()
                    }
                })
            } else {
                startVideoPlay()
            }
        } else {
            startVideoPlay()
        }
    }

    /**
     * Gives every control's taps to onClick. The speak icon also gets a long-press handler for
     * press-and-hold talk and a touch listener that ends that talk.
     */
    private fun initEvent() {
        openAlarmLayout?.setOnClickListener(this)
        fastReplyLayout?.setOnClickListener(this)
        closePrompt?.setOnClickListener(this)
        screenshotsIv?.setOnClickListener(this)
        videoIconIv?.setOnClickListener(this)
        voiceIconIv?.setOnClickListener(this)
        intercomIconIv?.setOnClickListener(this)
        openAlarmLayout?.setOnClickListener(this)
        fastReplyLayout?.setOnClickListener(this)
        clarityHDTv?.setOnClickListener(this)
        videoLoadingLinkFaild?.setOnClickListener(this)
        toViewBut?.setOnClickListener(this)
        shareBut?.setOnClickListener(this)
        speakIconIv?.setOnClickListener(this)
        speakIconIv?.setOnLongClickListener {
            // A long press is ignored during a tap-mode call. Otherwise talk starts with forced
            // mute, so device audio is silenced while holding, but only after RECORD_AUDIO is
            // granted.
            if (!isIntercom) {
                isOnLong = true
                val propmt = getString(R.string.audio_permission_propmt)
                requestPermission(Manifest.permission.RECORD_AUDIO, propmt) {
                    //允许音频后 提示框显示 图标更换
                    callReminderTv?.setText(R.string.keep_the_call)
                    speakIconIv?.setImageResource(R.mipmap.speak_icon_select)
                    startTalk(true)
                    ZJLog.d("DoorbellVideoActivity", "requestPermission end")
                }
            }
            // Returning false leaves the long press unconsumed, so the view's own click handling
            // can still run when the finger lifts.
            false
        }
        // The touch listener also returns false, so it only observes the gesture and does not stop
        // the click or the long-click handling above.
        speakIconIv?.setOnTouchListener(listener)
    }

    //长按按钮的点击事件处理
    private var listener = View.OnTouchListener { _, event ->
        run {
            if (isOnLong && (MotionEvent.ACTION_UP == event?.action || MotionEvent.ACTION_CANCEL == event?.action)) {//判断手势抬起或取消操作
                isOnLong = false
                stopTalk(true)
                setEnable(SPEAK, true)
            }
        }
        false
    }

    /**
     * Looks up every view used elsewhere. The prompt and status views are found inside their
     * container layouts, so those containers must hold those ids. The title shows the device name,
     * and its right button opens the timeline.
     */
    private fun initView() {
        var title_layout = findViewById<View>(R.id.doorbell_title_layout)
        var title_content = title_layout.findViewById<TextView>(R.id.title_content)
        title_content.text = DeviceManager.getInstance().getDeviceName2(deviceID)
        var continue_img = title_layout.findViewById<ImageView>(R.id.right_img)
        continue_img.setImageResource(R.mipmap.doorbell_replay)
        continue_img.visibility = View.VISIBLE
        title_layout.findViewById<View>(R.id.right_btn).setOnClickListener(this)
        title_layout.findViewById<View>(R.id.back_btn).setOnClickListener(this)

        // The save prompt holds the close, share and "to view" buttons. captureImage and the
        // recording callback show it, and each hides it again after 5 seconds.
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

        openAlarmLayout = findViewById(R.id.open_start_alarm)
        fastReplyLayout = findViewById(R.id.fast_reply_layout)
        clarityHDTv = findViewById(R.id.clarity_HD_tv)
        callReminderTv = findViewById(R.id.call_reminder_tv)
        progressHorizontal = findViewById(R.id.progress_horizontal)
        hmMediaRenderView = findViewById(R.id.hmMediaRenderView)
    }

    /**
     * Takes a snapshot of the current frame. promptType becomes 2 first, so the "to view" button
     * opens the picture list. The capture and the SDK save run on the main dispatcher inside an IO
     * coroutine. Frames from a panoramic lens pass through transformBitmap before they are saved.
     */
    fun captureImage() {
        promptType = 2
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main){
                val devicename = DeviceManager.getInstance().getDeviceName2(deviceID)
                var bitmap = hmMediaRenderView?.captureVideoImage()
                if (bitmap != null && DeviceManager.getInstance().isPanoramicLens(deviceID)) {
                    bitmap = StringUtils.transformBitmap(bitmap)
                }
                var founctionString = 4 //手机上的木有用
                // isSuccess is null when no frame was captured or deviceID is null. Only a true
                // result counts as saved, so both null cases show the failure toast.
                val isSuccess = bitmap?.let {
                    deviceID?.let {id ->
                        ZJViewerSdk.getInstance().recordInstance().screenshot(id, devicename, 1,
                                DeviceManager.getInstance().getVideoVersion(deviceID),founctionString, it)
                    }
                }
                if (isSuccess == true) {
                    // The SDK keeps the snapshot among the local pictures; share sends the newest there.
                    sharePath = FileDirUtil.getDir("Care/app_cache/local/picture").listFiles()?.maxByOrNull { it.lastModified() }?.path
                    saveVideoAndImagePrompt?.visibility = View.VISIBLE
                    promptSaveVideoText?.setText(R.string.capture_image_suc_tips)
                    showSuccessToast(R.string.saevd_doorbell_video_image_tips)
                }else{
                    showFaildToast(R.string.warnning_save_image_failed)
                }
            }
            // The 5-second hide is posted whether the save worked or not.
            handler.postDelayed({ saveVideoAndImagePrompt?.visibility = View.GONE }, 5000)
        }
    }

    /**
     * The last frame is captured and saved (kind 2) with the file write moved to IO, before the
     * stream below is stopped and destroyed.
     */
    private fun release() {
        // Glide's memory cache is cleared first. If the render view gives no frame, nothing is
        // saved, but the stream is still stopped and destroyed below.
        run {
            Glide.get(this@DoorbellVideoActivity).clearMemory()
            if (hmMediaRenderView != null) {
                var bitmap = hmMediaRenderView?.captureVideoImage()
                if (bitmap != null) {
                    val releasedBitmap = if(DeviceManager.getInstance().isPanoramicLens(deviceID)){
                        StringUtils.transformBitmap(bitmap)
                    } else {
                        bitmap
                    }
                    // The save coroutine holds its own bitmap reference and is not awaited, so
                    // stopStream and destroy run right after it is launched. Its outcome is only
                    // logged.
                    GlobalScope.launch(Dispatchers.IO){
                        val devicename = DeviceManager.getInstance().getDeviceName2(deviceID)
                        var founctionString = 2 //手机上的木有用
                        val isSuccess = deviceID?.let {
                            ZJViewerSdk.getInstance().recordInstance().screenshot(it, devicename, 2,
                                    DeviceManager.getInstance().getVideoVersion(deviceID),
                                    founctionString, releasedBitmap)
                        }
                        if (isSuccess == true) {
                            ZJLog.e("DoorbellVideoActivity","doorbell_power_saved")
                        }else{
                            ZJLog.e("DoorbellVideoActivity","save_doorbell_power_fail")
                        }
                    }
                }
            }
        }
        // onDestroy stops and destroys the view again, so release may run before it on the back
        // paths.
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }

    /**
     *  快捷回复的dialog
     */
    fun fastReplyLayout(){
        // Any tap in the dialog first ends talk without forced mute. Only the three reply items
        // then send a quick reply, each with its own reply name. Every tap closes the dialog.
        // setDialogTexts is called after showDialog.
        viewModle?.showDialog(this, R.layout.fast_reply_bottom_dialog){view ->
            run {
                stopTalk(false)
                when (view?.id) {
                    R.id.item1_tv -> {
                        setFastReply("quickreply_refuse")
                    }
                    R.id.item2_tv -> {
                        setFastReply("quickreply_wait2")
                    }
                    R.id.item3_tv -> {
                        setFastReply("quickreply_express")
                    }
                }
             }
            viewModle?.dismissDialog()
        }
        viewModle?.setDialogTexts()
    }

    /**
     * 设置控件可用和不可用的方法
     */
    private fun setEnable(type: String?, enable: Boolean) {
        if (TextUtils.isEmpty(type)){
            clarityHDTv?.setEnabled(enable)
            screenshotsIv?.setEnabled(enable)
            videoIconIv?.setEnabled(enable)
            voiceIconIv?.setEnabled(enable)
            intercomIconIv?.setEnabled(enable)
            speakIconIv?.setEnabled(enable)
            openAlarmLayout?.setEnabled(enable)
            fastReplyLayout?.setEnabled(enable)
            if (enable) {
                if(playAudio){
                    intercomIconIv?.setImageResource(R.mipmap.sound_select)
                }else{
                    intercomIconIv?.setImageResource(R.mipmap.sound_mute)
                }
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
                setVoiceIcon()
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else{
                if(playAudio){
                    intercomIconIv?.setImageResource(R.mipmap.sound_select_notclick)
                }else{
                    intercomIconIv?.setImageResource(R.mipmap.sound_mute_notclick)
                }
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal_notclick)
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal_notclick)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        }else if (SPEAK == type){
            clarityHDTv?.setEnabled(enable)
            screenshotsIv?.setEnabled(enable)
            videoIconIv?.setEnabled(enable)
            voiceIconIv?.setEnabled(enable)
            openAlarmLayout?.setEnabled(enable)
            fastReplyLayout?.setEnabled(enable)
            if (enable) {
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
                setVoiceIcon()
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else {
                videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal_notclick)
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        }else if (RECORD_SCREEN == type){
            clarityHDTv?.setEnabled(enable)
            screenshotsIv?.setEnabled(enable)
            voiceIconIv?.setEnabled(enable)
            intercomIconIv?.setEnabled(enable)
            if (enable) {
                setVoiceIcon()
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_select)
            } else {
                voiceIconIv?.setImageResource(R.mipmap.voice_icon_img)
                speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal_notclick)
                screenshotsIv?.setImageResource(R.mipmap.screenshot_icon_nomal)
            }
        }
    }

    /**
     * Shows the icon for the current voice effect. A value outside 1 to 5 leaves the icon
     * unchanged.
     */
    fun setVoiceIcon() {
        if (selectFastReply == 1) {
            voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
        } else if (selectFastReply == 2) {
            voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
        } else if (selectFastReply == 3) {
            voiceIconIv?.setImageResource(R.mipmap.loli_sound)
        } else if (selectFastReply == 4) {
            voiceIconIv?.setImageResource(R.mipmap.man_sound)
        } else if (selectFastReply == 5) {
            voiceIconIv?.setImageResource(R.mipmap.woman_sound)
        }
    }
  /**
   * Shows the loading dialog and sends the reply one second later. The dialog handler has already
   * ended talk by then. The shared callback below dismisses the dialog on either outcome.
   */
  private fun setFastReply(fastReplyName: String) {
      loadingDialog?.showLoading(this)
      handler.postDelayed( {
          doorbellManager?.quickReply(deviceID, fastReplyName, callback)
      }, 1000)
  }
    /**
     * Shared by every quick reply. Both branches dismiss the loading dialog that setFastReply
     * showed.
     */
    private var callback: IResultCallback = object : IResultCallback {
        override fun onError(p0: Int) {
            showFaildToast(R.string.send_failed)
            loadingDialog?.dismissDialog()
        }

        override fun onSuccess() {
            showSuccessToast(R.string.quick_reply_send)
            loadingDialog?.dismissDialog()
        }
    }

    /**
     * Recording needs external storage to be mounted. Otherwise only a toast is shown. The timer
     * runnable is removed before it is posted, so only one tick chain runs. The output is named by
     * the current time under the local video folder and becomes sharePath at once.
     */
    private fun startRecordVideo() {
        //sd卡是否存在
        val mFileDir = FileDirUtil.Companion
        if (FileUtil.isExternalStorageMounted()) {
            handler.removeCallbacks(timeRunnable)
            handler.post(timeRunnable)
            recording = true
            sharePath = mFileDir.getDir("Care/app_cache/local/video").toString() + "/" + DateUtils.getCurrentTimeString() + ".mp4"
            hmMediaRenderView!!.startLocalRecord(sharePath) { errorCode, path ->
                if (TextUtils.isEmpty(path)) {
                    showFaildToast(R.string.warnning_save_movie_failed)
                } else {
                    stopRecordVideo()
                    promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
                    saveVideoAndImagePrompt?.visibility = View.VISIBLE
                }
            }
            videoIconIv?.setImageResource(R.drawable.recording_on_selector)
            videoTimeingLayout?.visibility = View.VISIBLE
        } else {
            showFaildToast(R.string.sd_card_not_exist)
        }
    }

    /**
     * Ticks once a second while recording. The first tick runs as soon as it is posted, so the
     * display jumps straight to 1000 ms. After three ticks currentSecond is 3000 and
     * formatDuration(3000) is shown. stopRecordVideo removes it and resets the count.
     */
    private var timeRunnable: Runnable = object : Runnable {
        override fun run() {
            currentSecond += 1000
            videoTimeingTv?.setText(DateUtils.formatDuration(currentSecond))
            if (!isPause) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * The label is the VGA string when isHd is true and the HD string otherwise. skipSwitch is
     * true only when syncing the label to a stream startVideoPlay has already started. Otherwise
     * the view switches to stream 1 for HD or 0 otherwise, the same value the clarity click
     * stores.
     */
    private fun setVideoStreamUI(skipSwitch: Boolean, isHd: Boolean) {
        clarityHDTv?.text = getString(if (isHd) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd)
        if (!skipSwitch) {
            hmMediaRenderView?.switchStream(if (isHd) 1 else 0)
        }
    }

    /**
     * Flips the user's sound choice and applies it to the render view and the intercom icon at
     * once.
     */
    private fun soundOfforOn() {
        if(playAudio){
            playAudio = false
            intercomIconIv?.setImageResource(R.mipmap.sound_mute)
            hmMediaRenderView?.startMute()
        }else{
            playAudio = true
            intercomIconIv?.setImageResource(R.mipmap.sound_select)
            hmMediaRenderView?.stopMute()
        }
    }

    /**
     * 开始说话的方法
     * ture是强制让他 关闭声音
     */
    private fun startTalk(forceMute:Boolean) {
        callReminderTv?.setVisibility(View.VISIBLE)
        val voicePlayAbility = newDeviceInstance?.getCamInfo()?.getVoicePlayAbility()
       ZJLog.e(
            "DoorbellVideoActivity", "voicePlayAbility:" + voicePlayAbility
        )
        if (voicePlayAbility != VoicePlayAbilityEnum.DUPLEX || forceMute) {
            hmMediaRenderView?.startMute()
            intercomIconIv?.setImageResource(R.mipmap.sound_mute)
        }
        hmMediaRenderView?.startTalk()
    }

    /**
     * 关闭说话的方法
     * ture是强制让他 关闭声音
     */
    private fun stopTalk(forceMute: Boolean) {
        callReminderTv?.setVisibility(View.GONE)
        speakIconIv?.setImageResource(R.mipmap.speak_icon_nomal)
        val voicePlayAbility = newDeviceInstance?.getCamInfo()?.getVoicePlayAbility()
        if (voicePlayAbility != VoicePlayAbilityEnum.DUPLEX || forceMute) {
            if (!playAudio) {
                intercomIconIv?.setImageResource(R.mipmap.sound_mute)
                hmMediaRenderView?.startMute()
            } else {
                intercomIconIv?.setImageResource(R.mipmap.sound_select)
                hmMediaRenderView?.stopMute()
            }
        }
        isIntercom = false
        hmMediaRenderView?.stopTalk()
    }

    /**
     * promptType becomes 1, so the "to view" button opens the recordings list. The timer stops and
     * the count resets to 0, and any visible save prompt is hidden 5 seconds later. The prompt
     * itself is shown by the record callback, not here.
     */
    private fun stopRecordVideo() {
        promptType = 1
        videoTimeingLayout?.visibility = View.GONE
        handler.removeCallbacks(timeRunnable)
        currentSecond = 0
        handler.postDelayed({ saveVideoAndImagePrompt?.visibility = View.GONE }, 5000)
        recording = false
        hmMediaRenderView!!.stopLocalRecord()
        videoIconIv?.setImageResource(R.mipmap.screen_recording_nomal)
    }

    /**
     * Talk-volume updates from the render view. -2 hides the bar, 0 is ignored so the bar keeps
     * its state, and any other value, for example 40, sets the bar to 40 and makes it visible.
     */
    override fun onProgressChange(progress: Int) {
        ZJLog.d("DoorbellVideoActivity", "progress = $progress")
        if (progress == -2) {
            if (progressHorizontal?.visibility == View.VISIBLE) progressHorizontal?.visibility = View.GONE
        } else if (progress != 0) {
            progressHorizontal?.setProgress(progress)
            if (progressHorizontal?.visibility == View.GONE) progressHorizontal?.visibility = View.VISIBLE
        }
    }

    /**
     * Order matters here. deviceID is read before initView, which shows the device name, and
     * loadingDialog is set before awakeDevice, which may show it. The controls are disabled right
     * after playback starts and stay disabled until onFirstVideoFrameShow enables them. The float
     * window is hidden here and shown again in onDestroy.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, true, com.torrelia.framwork.R.color.color_555555)
        setContentView(true,R.layout.doorbell_video_activity)
        black_bg = findViewById(R.id.black_bg)
        deviceID = intent.getStringExtra("deviceId")
        newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        settingGotoPageable(deviceID)
        viewModle = DoorbellMessageViewModel()
        initView()
        initEvent()
        loadingDialog = LoadingDialog.getInstance()
        awakeDevice() //唤醒休眠的设备后开始拉流
        setEnable("", false)
        doorbellManager = ZJViewerSdk.getInstance().getSystemService("doorbell_service") as DoorbellManager
        WindowUtils.setFloatWindowVisible(false)
        // An OFFLINE event for this device leaves the call. registerInBus ties the subscription to
        // this activity, and Bus.unregister in onDestroy ends it.
        Bus.observe<DeviceStateEvent>().subscribe {
            if (it.deviceState == DeviceStatusEnum.OFFLINE.intValue() ) {
                if (!TextUtils.isEmpty(deviceID) && deviceID == it.deviceId) {
                    backToMainActivity()
                }
            }
        }.registerInBus(this)
        // Sleep reports arrive through onDeviceStatusChange. This listener is unregistered in
        // onDestroy.
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this)
    }


    /**
     * 4 is KeyEvent.KEYCODE_BACK. release runs before the default back handling finishes the
     * activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent) =
            if (4 == keyCode) {
                release()
                super.onKeyDown(keyCode, event)
            } else
                super.onKeyDown(keyCode, event)
    /**
     * The first start is covered by onCreate. Playback is restarted only when onStop has stopped
     * it.
     */
    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        if(onStop){
            onStop = false
            awakeDevice()
        }
    }

    /**
     * Handles every registered control. The alarm and quick-reply actions end talk first. The
     * speak icon's double tap needs RECORD_AUDIO each time.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.back_btn ->
            {
                release()
                finish()
            }
            R.id.right_btn ->
            {
                val timerLineActivity = Intent(this, TimerLineActivity::class.java)
                timerLineActivity.putExtra("deviceId", deviceID)
                timerLineActivity.putExtra("device_name", DeviceManager.getInstance().getDeviceName2(deviceID))
                startActivity(timerLineActivity)
            }
            R.id.open_start_alarm -> {
                stopTalk(false)
                loadingDialog?.showLoading(this)
                // As with quick replies, the alarm request goes out one second after talk ends.
                // Both callback branches only dismiss the loading dialog.
                handler.postDelayed({doorbellManager?.playAlarmRing(deviceID, object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        loadingDialog?.dismissDialog()
                    }

                    override fun onSuccess() {
                        loadingDialog?.dismissDialog()
                    }
                })}, 1000)
            }
            R.id.fast_reply_layout ->{
              fastReplyLayout()
            }
            R.id.clarity_HD_tv-> {
                // A running recording is ended and its controls restored before the stream
                // switches. The choice is then stored per device under deviceID +
                // "one_video_stream", as 1 for HD and 0 otherwise.
                isHD = !isHD
                if(recording){
                    stopRecordVideo()
                    setEnable(RECORD_SCREEN,true)
                }
                setVideoStreamUI(false, isHD)
                EasySP.getInstance(this).putInt(deviceID + "one_video_stream", if (isHD)1 else 0)
            }
            R.id.shear_img_icon -> {
                captureImage()
            }
            R.id.video_icon ->{
                if(recording){
                    stopRecordVideo()
                }else{
                    startRecordVideo()
                }
            }
            R.id.voice_icon ->{
                voiceDialog()
            }
            R.id.intercom_icon -> {
                //关闭打开声音
                soundOfforOn()
            }
            R.id.close -> saveVideoAndImagePrompt?.visibility = View.GONE
            R.id.share_but -> {
                when {
                    // API 23 to 28 ask for READ_EXTERNAL_STORAGE before sharing, and other versions
                    // share directly. sharePath stays null until a recording starts or a snapshot is saved.
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        var prompt: String= getString(R.string.no_device_storage_limit_savingvideos)
                        prompt = String.format(prompt, getString(R.string.app_name_pro))
                        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, prompt){
                            DensityUtils.shareFile(this, sharePath)
                        }
                    }
                    else -> DensityUtils.shareFile(this, sharePath)
                }
            }
            R.id.to_view -> {
                // The list activity is loaded by class name. The type extra is 1 after a recording
                // and 2 after a snapshot. Before any save, promptType is 0 and nothing opens.
                val videoListClazz = Class.forName("com.torrelia.care.viewer.user.VideoListActivity")
                val intent = Intent(this, videoListClazz)
                if (promptType == 1) {//录屏成功
                    intent.putExtra("type", 1)
                    startActivity(intent)
                } else if (promptType == 2) {//拍照成功
                    intent.putExtra("type", 2)
                    startActivity(intent)
                }
            }
            R.id.video_loading_link_faild -> {
                videoLoadingLinkFaild?.visibility = View.GONE
                awakeDevice()
            }
            // Runs after RECORD_AUDIO is granted. With no call active, a tap stores its time, and
            // a second tap under 300 ms later starts a tap-mode call. For example, taps at 1000
            // and 1200 ms start a call, while a tap at 1400 ms becomes a new first tap. During a
            // call, any tap ends it.
            R.id.speak_icon_iv -> {
                val propmt = getString(R.string.audio_permission_propmt)
                requestPermission(Manifest.permission.RECORD_AUDIO, propmt, object : RequstPermissionCallback {
                    override fun onGranted() {
                        if (!isIntercom) {
                            if (System.currentTimeMillis() - startClick < 300) {
                                startClick = 0
                                isIntercom = true
                                speakIconIv?.setImageResource(R.mipmap.close_speak_icon)
                                callReminderTv?.setText(R.string.click_to_end_the_call)
                                startTalk(false)
                            } else {
                                startClick = System.currentTimeMillis()
                            }
                        } else {
                            isIntercom = false
                            stopTalk(false)
                            startClick = 0
                        }
                    }
                })
            }
        }

    }

    /**
     * Shows the loading state and binds the stream to deviceID. Nothing happens when deviceID is
     * null. The real-time stream and the 15-second timer start only when the view model reports
     * the camera open. Otherwise the loading view stays up with no timeout.
     */
    private fun startVideoPlay() {
        videoLoadingLayout?.visibility = View.VISIBLE
        doorbellVideoPlayStatusLayout?.visibility = View.VISIBLE
        deviceID?.let {
            hmMediaRenderView?.initStream(it, VRMode.None, null, this, null) // 播放
            // 如果是从视频跳转过来的，则按填充方式播放
            if (TextUtils.isEmpty(intent.getStringExtra("from_live_video"))) {
                hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER)
            } else {
                hmMediaRenderView?.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY_WITH_RATIO)
                black_bg?.visibility = View.GONE
                // When the call comes from live video, the view's bottom is constrained to the top
                // of the bottom menu and pinch zoom is turned off.
                var layoutParams = hmMediaRenderView?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomToTop = R.id.bottom_menu_layout
                hmMediaRenderView!!.enableGestureZoom(false)
            }
            viewModle?.run {
                if (viewModle!!.isCameraOpen(it)) {
                    val videoStream = viewModle!!.getVideoStream(deviceID!!)
                    // A stored stream of 1 gives isHD = true and the VGA label. A stored stream of
                    // 0 gives false and the HD label.
                    isHD = 0 != videoStream
                    hmMediaRenderView?.startRealTimeStream(videoStream,this@DoorbellVideoActivity)
                    setVideoStreamUI(true, isHD)
                    // 15秒内未出画面则视为连接失败
                    connectFailDisp?.dispose()
                    val mObservable = Observable.timer(15, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    // On timeout, the stream stops and the retry view appears, and tapping that
                    // view calls awakeDevice again.
                    connectFailDisp = mObservable.subscribe {
                        hmMediaRenderView?.stopStream()
                        videoLoadingLinkFaild?.visibility = View.VISIBLE
                        loadingDialog?.dismissDialog()
                    }

                }
            }
            hmMediaRenderView?.userHardDecoder(false)
        }
    }

    /**
     * selectFastReply keeps the option position from 1 to 5 for the icons, while setSoundType gets
     * a separate value per option, so the two must be changed together. setVoiceSelected marks the
     * current option when the dialog opens and again after a pick. Tapping any other view only
     * closes the dialog.
     */
    private fun voiceDialog(){
        viewModle?.showDialog(this, R.layout.voice_select_layotu)
        {
            view ->
            run {
                when (view?.id) {
                    R.id.select1_icon -> {
                        selectFastReply = 1
                        voiceIconIv?.setImageResource(R.mipmap.voice_icon_namal)
                        hmMediaRenderView?.setSoundType(0)
                    }
                    R.id.select2_icon -> {
                        selectFastReply = 2
                        voiceIconIv?.setImageResource(R.mipmap.uncle_sound_icon)
                        hmMediaRenderView?.setSoundType(2)
                    }
                    R.id.select3_icon -> {
                        selectFastReply = 3
                        voiceIconIv?.setImageResource(R.mipmap.loli_sound)
                        hmMediaRenderView?.setSoundType(1)
                    }
                    R.id.select4_icon -> {
                        selectFastReply = 4
                        voiceIconIv?.setImageResource(R.mipmap.man_sound)
                        hmMediaRenderView?.setSoundType(3)
                    }
                    R.id.select5_icon -> {
                        selectFastReply = 5
                        voiceIconIv?.setImageResource(R.mipmap.woman_sound)
                        hmMediaRenderView?.setSoundType(5)
                    }
                }

            }
            viewModle?.setVoiceSelected(selectFastReply)
            viewModle?.dismissDialog()
        }
        viewModle?.setVoiceSelected(selectFastReply)
    }

    /**
     * Only a SLEEP report for this device triggers a wake and restart. Offline events are handled
     * through the bus in onCreate.
     */
    override fun onDeviceStatusChange(productId: String?, deviceId: String?, status: DeviceStatusEnum?) {
        if (!TextUtils.isEmpty(deviceId)) {
            if (deviceId == deviceID && status == DeviceStatusEnum.SLEEP) {
                awakeDevice()
            }
        }
    }

    /**
     * This cancels the 15 s timeout, in a tap-mode call too, and enables the controls once video
     * is visible. If a tap-mode call is already active, talk is resumed instead and the controls
     * stay as they are. The
     * unmute is posted, so it runs on the view's thread after this callback returns.
     */
    public override fun onFirstVideoFrameShow() {
        loadingDialog?.dismissDialog()
        hmMediaRenderView?.activateVoice()
        connectFailDisp?.dispose()
        if (!isIntercom) {
            videoLoadingLayout?.visibility = View.GONE
            if(playAudio){
                hmMediaRenderView?.post(Runnable {
                    hmMediaRenderView?.stopTalk()
                    hmMediaRenderView?.stopMute()
                })
            }else {
                // When the user has muted, the mute is applied again at once rather than posted.
                hmMediaRenderView?.startMute()
            }
            setEnable("", true)
        } else {
            startTalk(false)
        }
    }

    /**
     * A running recording is finished before the stream stops. The flag makes a repeated onStop
     * skip the talk and stream shutdown, and tells onStart to restart playback.
     */
    override fun onStop() {
        super.onStop()
        if(recording){
            stopRecordVideo()
        }
        if(!onStop){
            onStop = true
            stopTalk(false)
            hmMediaRenderView?.stopStream()
        }
    }
    /**
     * Any permission result, for any permission, ends a tap-mode call and clears a pending first
     * tap. So a double tap interrupted by the permission dialog must start over.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isIntercom = false
        stopTalk(false)
        startClick = 0
    }

    /**
     * The status listener is removed before super.onDestroy. The timer is disposed so it cannot
     * touch views after destruction, the bus subscription ends and the float window is shown
     * again. The stream is then stopped and destroyed.
     */
    override fun onDestroy() {
        settingGotoPageable("")
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this)
        super.onDestroy()
        connectFailDisp?.dispose()
        Bus.unregister(this)
        WindowUtils.setFloatWindowVisible(true)
        hmMediaRenderView?.stopStream()
        hmMediaRenderView?.destroy()
    }
}
