/*
 * Previews one alarm event from a camera. Events the code treats as video stream a recorded time
 * window from cloud or card storage into a ZJMediaRenderView, and other events download cloud
 * images and cycle them through a RobustImagePlayer. playEvent is the entry point: it stops any
 * running stream, initializes the render view once, picks a display mode and passes control to
 * handleEventMode. From then on, render callbacks drive the seek bar, the time label and the
 * completed or timed-out state. The share and download buttons run one pipeline: downloadRecordEx
 * saves the window, onRecordResult groups reported MP4 fragments per camera in videoMergeMap,
 * onDownLoadCompleted merges them, handleVideoReSample resamples the merged files, and
 * downloadSuccessUI shares or confirms.
 */
package com.torrelia.care.viewer.msg.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback
import com.evlevio.smarthome.viewer.callback.IImageCloudCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.tools.FileTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.databinding.DialogEncryptionLayoutBinding
import com.torrelia.care.viewer.databinding.DialogMsgBuyCloudLayoutBinding
import com.torrelia.care.viewer.databinding.MessageDetailVideoViewBinding
import com.torrelia.care.viewer.msg.RobustImagePlayer
import com.torrelia.care.viewer.msg.isSupportedEvent
import com.torrelia.care.viewer.timeLine.DownloadMergeBean
import com.torrelia.care.viewer.utils.ResampleHelper
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback
import config.AppWebUrls
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.torrelia.framwork.tools.AppInstallHelper
import logging.AppLogger
import w8.CloudCachePrefs
import utils.ScreenUtils
import toast.ToastUtil
import util.DateTimeUtil

/**
 * Description: 报警消息视频预览界面
 */
class MessageDetailVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), IRecordMP4Listener {
    /**
     * Fixed clip length in seconds for modes 1, 3 and 4. It is multiplied by 1000 for the
     * millisecond seek bar range, so 12 becomes 12000.
     */
    private val videoDuration = 12//视频时长
    private val context: Context
    /**
     * Cast from the constructor context in init, so inflating this view in a context that is not a
     * BasicActivity throws ClassCastException.
     */
    private val mActivity: BasicActivity
    private val mBinding: MessageDetailVideoViewBinding
    private var eventBean: EventBean? = null
    private var playSound = false
    /**
     * Set when playback ends or times out. While it is true, the play button reloads the whole
     * event through playEvent instead of resuming the paused stream.
     */
    private var isPlayCompleted = false
    private var deviceId = ""
    /**
     * Once true, initHmGLMediaView returns at once; playEvent clears it when deviceId changes, so
     * initStream and its callbacks are set up again for the new device.
     */
    private var isMediaInit = false
    private var currOrientation = Configuration.ORIENTATION_PORTRAIT //当前屏幕方向，默认为竖屏
    /**
     * True while the render view shows frames. firstVideoFrameShowCallback sets it, the play
     * button toggles it, and completion, timeout and prepareReset clear it.
     */
    private var isPlayEvent = false //是否在播放消息
    /**
     * Selects what handleEventMode does: modes 1, 2 and 3 stream video (see isVideoEvent), and
     * modes 4 and 5 show downloaded images. playEvent only ever assigns 2, 3 or 5.
     */
    private var showEventMode = 2//事件显示模式
    /**
     * Length of the playback window in milliseconds. The timestamp callback stops the stream once
     * elapsed time exceeds it, and onSeekTouchStop treats it as the seek limit.
     */
    private var videoEndDuration = 0//视频播放总时长
    /**
     * End of the playback window, formatted as "yyyy-MM-dd HH:mm:ss". downloadVideo also uses it
     * as the record end, so a download covers the same range that was streamed.
     */
    private var videoEndTime = ""//视频结束时间和视频播放开始时间在一起，构成视频播放的时间段
    /**
     * Stream timestamp of the first frame seen since the last prepareReset; -1 means none has
     * arrived yet. All elapsed times are measured from it.
     */
    private var firstVideoTsp = -1L
    /**
     * While the user drags, timestamp callbacks leave the seek bar and time label alone, so the
     * stream does not fight the thumb.
     */
    private var touchSeekBar = false//手指是否触摸seekBar
    private var vImagePlayer: RobustImagePlayer? = null//播放cloud上的照片数据
    private var delayJob: Job? = null
    private var downloadPicTask: ITask? = null
    private var downloadVideoTask: ITask? = null
    /**
     * Subscription of the zipped resample work in handleVideoReSample; cancelDownloadVideoTask
     * disposes it.
     */
    private var resampleMp4FileDisposable: Disposable? = null
    /**
     * Index of the event in the caller's list, handed back through onDeleteEvent. It stays -1
     * until playEvent runs, which keeps the delete button inert.
     */
    private var position = -1
    private var videoListener: MessageVideoListener? = null
    /**
     * Filled with the first file listed in the merge directory after resampling starts; shareFile
     * shares this path, and cancelDownloadVideoTask clears it.
     */
    private var shareVideoPath: String = "" //要分享的视频路径
    /**
     * Checkbox state of the share tip dialog's "no prompt" option; it is reset to false each time
     * the dialog opens.
     */
    private var sharePrompt = false

    init {
        this.context = context
        // The activity serves as the host for dialogs, permission requests, orientation changes
        // and navigation throughout this view.
        mActivity = context as BasicActivity
        mBinding = MessageDetailVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        //分享按钮
        mBinding.messageShareBtn.setOnClickListener {
            // Sharing only proceeds when the device has cloud recording or AI alarm service;
            // otherwise checkDeviceOpenCloudOrAIAlarm shows a purchase dialog and returns false.
            if (checkDeviceOpenCloudOrAIAlarm()) {
                // The tip dialog is skipped when the user earlier chose not to be prompted; either
                // way, downloadVideo(true) runs only after confirmation.
                showShareTipDialog {
                    downloadVideo(true)
                }
            }
        }
        //下载按钮
        mBinding.messageDownloadBtn.setOnClickListener {
            if (checkDeviceOpenCloudOrAIAlarm()) {
                downloadVideo(false)
            }
        }
        //删除按钮
        mBinding.messageDeleteBtn.setOnClickListener {
            // Needs both an event and a set position; the listener owns the actual deletion and
            // list update.
            if (eventBean != null && position > -1) {
                videoListener?.onDeleteEvent(eventBean!!, position)
            }
        }
        //返回按钮
        mBinding.backBtn.setOnClickListener {
            // In landscape, back only requests portrait. onConfigurationChanged then updates
            // currOrientation and the title bars.
            if (currOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                //恢复竖屏
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                mActivity.goBack()
            }
        }
        //全屏按钮
        mBinding.screenBtn.setOnClickListener {
            // Only requests the orientation. currOrientation changes later, when the configuration
            // change reaches onConfigurationChanged.
            if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        mBinding.playBtn.setOnClickListener {
            // Image modes 4 and 5 have no stream, so the play and sound buttons do nothing there.
            if (!isVideoEvent()) {
                return@setOnClickListener
            }
            onClickPlayBtn()
        }
        mBinding.soundBtn.setOnClickListener {
            if (!isVideoEvent()) {
                return@setOnClickListener
            }
            playSound = !playSound
            mBinding.soundBtn.setImageResource(
                if (playSound) R.drawable.sound_on_selector else
                    R.drawable.sound_off_selector
            )
            // The mute state is applied at once only while a stream plays; otherwise
            // firstVideoFrameShowCallback applies playSound when the next stream shows its first
            // frame.
            if (isPlayEvent) {
                if (playSound) {
                    mBinding.mediaRenderView.stopMute()
                } else {
                    mBinding.mediaRenderView.startMute()
                }
            }
        }
        //设置进度条监听
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Progress is not acted on during the drag; a single seek happens when the finger
            // lifts.
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                touchSeekBar = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                touchSeekBar = false
                // Image modes keep the seek bar disabled, but this guard also stops a seek if a
                // drag ends in those modes.
                if (!isVideoEvent()) {
                    return
                }
                onSeekTouchStop()
            }
        })

        mBinding.loadingLayout.setOnClickListener { v: View? -> } //拦截点击事件不继续穿透
        // destroy undoes this registration. MP4 file names the SDK reports arrive in
        // onRecordResult and fill the merge map used after a download.
        ZJViewerSdk.getInstance().registerRecordMP4Listener(this) //注册录制监听
    }

    /**
     * ###################################  set/get begin  ###################################
     */
    fun setVideoListener(videoListener: MessageVideoListener) {
        this.videoListener = videoListener
    }
    /**
     * ###################################  set/get end  ###################################
     */

    /**
     * ###################################  override method begin  ###################################
     */
    override fun onRecordResult(camId: Int, fileName: String?) {
        if (!TextUtils.isEmpty(fileName)) {
            if (fileName!!.endsWith(".mp4")) {
                if (fileName.contains("@")) { //有@符号
                    val split = fileName.split("@".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val startIndex = split[1].lastIndexOf(".")
                    val rawCamId = split[1].substring(0, startIndex)
                    val camIdInt: Int = if (rawCamId.contains("_")) {
                        rawCamId.substring(0, rawCamId.indexOf("_")).toInt()
                    } else {
                        rawCamId.toInt()
                    }
                    addRecordVideoPath(camIdInt, fileName)
                } else {
                    addRecordVideoPath(0, fileName)
                }
            }
        }
    }
    /**
     * ###################################  override method end  ###################################
     */

    private val playBackTimeStampCallback =
        ZJMediaRenderView.TimeStampChangedCallback { tsp: Long -> //播放录制文件时间戳回调
            "playBackTimeStampCallback firstVideoTsp:"+ firstVideoTsp+",tsp:"+  tsp+",videoEndDuration:"+  videoEndDuration
            // The first callback after a reset anchors the clock, so progress always starts at 0
            // for a new stream.
            if (firstVideoTsp == -1L) {
                firstVideoTsp = tsp
            }
            val diffTspMill = tsp - firstVideoTsp
            "playBackTimeStampCallback diffTspMill:"+diffTspMill+",videoEndDuration:"+ videoEndDuration
            // Inside the window, the UI follows the stream; once elapsed time passes
            // videoEndDuration, the stream is stopped.
            if (diffTspMill <= videoEndDuration) {
                if (!touchSeekBar) {
                    // Partial seconds round up: 3200 ms becomes 3 + 1 = 4 and shows "00:04", while
                    // exactly 3000 ms stays "00:03".
                    var currSecond = (diffTspMill / 1000).toInt()
                    if (diffTspMill % 1000 > 0) {
                        currSecond += 1
                    }
                    mBinding.currTimeTv.text =
                        "00:" + if (currSecond < 10) "0$currSecond" else currSecond.toString()
                    // Progress is in milliseconds, the same unit as the seek bar max set in
                    // handleEventMode.
                    mBinding.seekBar.progress = diffTspMill.toInt()
                }
            } else {
                mBinding.mediaRenderView.stopStream() //时间戳超过结束时间，停止播放
                // Cleared before playCompleted, which returns early while isPlayEvent is still
                // true.
                isPlayEvent = false
                playCompleted()
            }
        }

    private val streamChannelCreatedCallback = ZJMediaRenderView.StreamChannelCreatedCallback { //视频流通道创建回调
    }
    private val firstVideoFrameShowCallback = ZJMediaRenderView.FirstVideoFrameShowCallback {
        // Playback counts as started only when a frame is actually drawn, so the pause icon and
        // the hidden overlay match what the user sees.
        isPlayEvent = true
        mBinding.playBtn.setImageResource(R.drawable.pause_video_selector)
        hideLoadingView()
        // Voice is activated on every first frame, and then muted or unmuted according to the
        // user's sound toggle.
        mBinding.mediaRenderView.activateVoice()
        if (playSound) {
            mBinding.mediaRenderView.stopMute()
        } else {
            mBinding.mediaRenderView.startMute()
        }
    }
    private val playCallback = ZJMediaRenderView.PlayCallback { vodType: VODTypeEnum, error: Int ->
        "playCallback vodType:${vodType},error:${error}"
        // A timeout offers retry. TEARDOWN and CLOSE count as the end of playback, and other VOD
        // types with no error are ignored.
        if (error == ErrorEnum.TIME_OUT.intValue()) {// 播放超时
            playTimeOut()
        } else { // 播放结束
            if (vodType === VODTypeEnum.TEARDOWN ||  //录播播放结束
                vodType === VODTypeEnum.CLOSE
            ) {
                isPlayEvent = false
                playCompleted()
            }
        }
    }
    /**
     * One resample observable per merged file, filled in handleVideoReSample, zipped, and cleared
     * in onComplete or onError.
     */
    private val multiObservableList: MutableList<Observable<Boolean>> =
        mutableListOf()

    /********************************************本地录像分片合并初始化**************************************************/
    private val videoMergeMap = HashMap<DownloadMergeBean, MutableList<MediaFileBean>>()
    /**
     * Directory that handleVideoReSample lists after merging. Camera 0 always sets it; another
     * camera sets it only while it is still empty.
     */
    private var mergeCompleteVideoDir = "" //视频合并成功之后的路径

    /********************************************本地录像分片合并初始化end**************************************************/
    /**
     * 将录制的本地视频文件填充进Map中
     */
    private fun addRecordVideoPath(camId: Int, videoPath: String) {
        // Wraps the fragment path and appends it to the list under the key made of camId and its
        // merge target. A new list is created when the key is absent.
        val mediaFileBean = MediaFileBean()
        mediaFileBean.filePath = videoPath
        //获取视频合并之后的文件
        val completeMediaFile = getMergeVideoPath(camId, videoPath)
        val mapKey = DownloadMergeBean(camId, completeMediaFile)
        val mediaFileBeans = if (videoMergeMap.containsKey(mapKey)) {
            // The fallback keeps a list even if the key maps to null.
            videoMergeMap[mapKey] ?: mutableListOf()
        } else {
            mutableListOf()
        }
        mediaFileBeans.add(mediaFileBean)
        videoMergeMap[mapKey] = mediaFileBeans
        "camId = $camId 添加到合并列表 = $videoPath 合并列表数量 = ${mediaFileBeans.size}" +
                "  合并之后的路径 = ${completeMediaFile.filePath}"
    }

    /**
     * 获取视频合并之后的文件
     */
    private fun getMergeVideoPath(camId: Int, videoPath: String): MediaFileBean {
        var dirPath: String = videoPath.replace("temp/", "")
        dirPath = dirPath.substring(0, dirPath.lastIndexOf("/"))
        //创建一个新的合并完文件
        val completeMediaFile = MediaFileBean()
        // The name combines the current millisecond time with camId, so each call produces a new
        // target path.
        completeMediaFile.filePath = dirPath + "/" + System.currentTimeMillis() + "_" + camId + ".mp4"
        return completeMediaFile
    }

    /**
     * Called when the first frame shows, on completion, on timeout and on both image download
     * outcomes.
     */
    fun hideLoadingView() {
        mBinding.loadingLayout.visibility = View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reads the view's current resources configuration; any orientation other than portrait is
        // treated as landscape.
        currOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Configuration.ORIENTATION_PORTRAIT
        } else {
            Configuration.ORIENTATION_LANDSCAPE
        }
        "onConfigurationChanged currOrientation:$currOrientation"
        // Portrait shows the top title over a clear bottom bar. Landscape hides the title and
        // gives the bottom bar a dark translucent background over the video.
        if (currOrientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.topTitleRoot.visibility = View.VISIBLE
            mBinding.bottomTitleRoot.setBackgroundColor(resources.getColor(R.color.trans))
            mBinding.screenBtn.setImageResource(R.mipmap.message_screen_ic)
        } else {
            mBinding.topTitleRoot.visibility = View.GONE
            mBinding.bottomTitleRoot.setBackgroundColor(resources.getColor(R.color.color_66000000))
            mBinding.screenBtn.setImageResource(R.mipmap.message_land_screen_ic)
        }
    }

    /**
     * Entry point for showing an event; callers can call it again for another event, or it is
     * called again for replay and retry.
     */
    fun playEvent(event: EventBean, position: Int) {
        this.eventBean = event
        this.position = position
        // The previous stream is stopped before any state is reset, so its callbacks do not update
        // the new event's UI.
        mBinding.mediaRenderView.stopStream()
        if (deviceId != event.deviceId) {
            deviceId = event.deviceId
            isMediaInit = false
            initHmGLMediaView(event.deviceId)
        }
        prepareReset()
        // Supported events get mode 3, a fixed 12 s window. Other events get mode 2, which plays
        // the event's own duration, when cloud service is open for the device; otherwise they get
        // mode 5, images only.
        showEventMode = if (isSupportedEvent(event)) {
            3
        } else {
            if (CloudChargePackageManager.getInstance().isOpenCloud(event.deviceId)) {
                2
            } else {
                5
            }
        }
        handleEventMode()
    }

    /**
     * Runs before every stream and image download. Clearing firstVideoTsp makes the next timestamp
     * callback the new zero point.
     */
    private fun prepareReset() {
        firstVideoTsp = -1L
        isPlayCompleted = false
        isPlayEvent = false
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
        mBinding.seekBar.progress = 0
        mBinding.statusView.visibility = View.GONE
        mBinding.videoThumbIv.visibility = View.GONE
        mBinding.currTimeTv.text = "00:00"
    }

    private fun initHmGLMediaView(deviceId: String) {
        if (isMediaInit) {
            return
        }
        val isFishCamera: Boolean = ZJUtil.isFishCamera(deviceId)
        // Fisheye devices render with the SideHemisphereCamber VR mode; all others use None.
        val vrMode = if (isFishCamera) VRMode.SideHemisphereCamber else VRMode.None
        val camCount = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceCamCount
        val workType = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceWorkType
        // A device with more than one camera and work type 0 counts as gun-and-ball. That, or a
        // stream16_18 device, makes the view call setVideoScreenMode(3).
        var isGunAndBallCamera = camCount > 1 && workType == 0
        mBinding.mediaRenderView.setGunAndBallCamera(isGunAndBallCamera)
        val isStream16_18 = DeviceAbilityTools.isStream16_18(deviceId)
        mBinding.mediaRenderView.setStream16_18(isStream16_18)
        if (isGunAndBallCamera || isStream16_18) {
            mBinding.mediaRenderView.setVideoScreenMode(3)
        }
        // The three callbacks registered here serve every later stream started on this view,
        // including seeks and replays.
        mBinding.mediaRenderView.initStream(
            deviceId,
            vrMode,
            isGunAndBallCamera,
            streamChannelCreatedCallback,
            firstVideoFrameShowCallback,
            playCallback
        )
        mBinding.mediaRenderView.setSmoothMode(true)
        isMediaInit = true
    }

    /**
     * Shown by the replay and retry paths before playEvent. Hidden again by the first frame,
     * completion, timeout or the image result.
     */
    fun showLoadingView(deviceId: String) {
        mBinding.loadingLayout.visibility = View.VISIBLE
        //如果是分享设备，隐藏删除按钮
        if (DeviceAbilityTools.isDeviceByShare(deviceId)) {
            mBinding.messageDeleteBtn.visibility = View.GONE
        } else {
            mBinding.messageDeleteBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the window length, seek bar range and end time for the chosen mode, then either starts
     * the stream from the event's createTime or downloads images.
     */
    private fun handleEventMode() {
        if (eventBean == null) {
            return
        }
        when (showEventMode) {
            2 -> {
                // Mode 2 uses the event's own duration. For example, 20 s gives label "00:20",
                // seek max 20000, and an end of createTimeStamp + 20000 ms, formatted.
                val msgDuration = eventBean!!.duration()
                val durationStr = "00:$msgDuration"
                mBinding.durationTimeTv.text = durationStr
                mBinding.seekBar.max = msgDuration * 1000
                if (showEventMode == 2) { //存储按时间戳播放
                    videoEndDuration = msgDuration * 1000
                    mBinding.seekBar.isEnabled = true
                    "handleEventMode showEventMode:${showEventMode},eventDuration:${eventBean?.duration() ?: 30},//1111//videoEndDuration:$videoEndDuration"
                    videoEndTime = DateTimeUtil.formatTime(
                        eventBean!!.createTimeStamp + eventBean!!.duration() * 1000,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mBinding.mediaRenderView.startCloudOrCardStream(
                        eventBean!!.createTime,
                        videoEndTime,
                        playBackTimeStampCallback
                    )
                } else {
                    mBinding.seekBar.isEnabled = false
                    mBinding.playVideoGroup.visibility = View.GONE
                    downloadCloudImage(eventBean!!.deviceId, eventBean!!)
                }
            }

            3 -> {
                "handleEventMode showEventMode:${showEventMode},eventDuration:${eventBean?.duration() ?: 30}"
                // Mode 3 uses the fixed 12 s: seek max 12000, and an end of createTimeStamp +
                // 12000 ms, formatted.
                videoEndDuration = videoDuration * 1000
                mBinding.durationTimeTv.text = "00:$videoDuration"
                mBinding.seekBar.max = videoDuration * 1000
                mBinding.seekBar.isEnabled = true
                videoEndTime = DateTimeUtil.formatTime(
                    eventBean!!.createTimeStamp + videoEndDuration,
                    "yyyy-MM-dd HH:mm:ss"
                )
                mBinding.mediaRenderView.startCloudOrCardStream(
                    eventBean!!.createTime,
                    videoEndTime,
                    playBackTimeStampCallback
                )
            }

            5 -> {
                "handleEventMode showEventMode:${showEventMode},eventDuration:${eventBean?.duration() ?: 30}"
                // Mode 5 has no video: seeking is disabled, the play controls are hidden, and
                // cloud images are fetched instead.
                mBinding.seekBar.isEnabled = false
                mBinding.playVideoGroup.visibility = View.GONE
                downloadCloudImage(eventBean!!.deviceId, eventBean!!)
            }

            1, 4 -> {
                "handleEventMode showEventMode:${showEventMode},eventDuration:${eventBean?.duration() ?: 30},//2222//videoEndDuration:$videoEndDuration"
                // Modes 1 and 4 share the 12 s window; the label is zero-padded, so a value below
                // 10 such as 5 would show "00:05". Mode 1 streams, while mode 4 falls back to
                // images.
                videoEndDuration = videoDuration * 1000
                mBinding.durationTimeTv.text =
                    "00:" + if (videoDuration < 10) "0$videoDuration" else videoDuration.toString()
                mBinding.seekBar.max = videoEndDuration
                if (showEventMode == 1) {
                    mBinding.seekBar.isEnabled = true
                    videoEndTime = DateTimeUtil.formatTime(
                        eventBean!!.createTimeStamp + videoEndDuration,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mBinding.mediaRenderView.startCloudOrCardStream(
                        eventBean!!.createTime,
                        videoEndTime,
                        playBackTimeStampCallback
                    )
                } else {
                    mBinding.seekBar.isEnabled = false
                    mBinding.playVideoGroup.visibility = View.GONE
                    downloadCloudImage(eventBean!!.deviceId, eventBean!!)
                }
            }
        }
    }

    /**
     * 下载图片
     */
    private fun downloadCloudImage(deviceId: String, eventBean: EventBean) {
        // The player is created lazily and wraps videoThumbIv. It is reset before each download so
        // frames from the previous event stop cycling.
        if (vImagePlayer == null) {
            // Initialize with the ImageView from your layout
            vImagePlayer = RobustImagePlayer(mBinding.videoThumbIv)
        }
        vImagePlayer?.reset()
        // Cancels any pending image request before starting a new one, so only the current event's
        // request stays referenced.
        cancelDownloadPicTask()
        prepareReset()
        val createTime = eventBean.createTime
        val picFileID = eventBean.picFileID
        downloadPicTask = ZJViewerSdk.getInstance().newImageInstance(deviceId)
            .downloadCloudImage(picFileID, createTime, object : IImageCloudCallback {
                override fun onSuccess(imageList: List<Bitmap>?) {
                    "downloadCloudImage onSuccess deviceId:${deviceId},imageList.size:${imageList?.size ?: -1}"
                    if (imageList != null && !imageList.isEmpty() && imageList.size > 0) {
                        ",size:${imageList.size}"
                        val bitmap = imageList[0]
                        mBinding.videoThumbIv.visibility = View.VISIBLE
                        mBinding.playBtn.setImageResource(R.drawable.pause_video_selector)
                        mBinding.videoThumbIv.setImageBitmap(bitmap)
                        // The first bitmap is shown right away; the full list then goes to the
                        // player, which is started with a 1000 delay argument.
                        vImagePlayer?.replaceBitmaps(imageList)
                        vImagePlayer?.playWithDelay(1000)
                    } else {
                        AppLogger.log("PlayBack", "downloadCloudImage imageList size 0")
                        getImageErrorUi()
                    }
                    hideLoadingView()
                    // Passes false so delayJob survives a success. The error path uses the default
                    // true and also cancels delayJob.
                    cancelDownloadPicTask(false)
                }

                override fun onError(errorCode: Int) {
                    AppLogger.log("PlayBack", "downloadCloudImage onError errorCode:$errorCode")
                    getImageErrorUi()
                    hideLoadingView()
                    cancelDownloadPicTask()
                }
            })
    }

    /**
     * 取消下载图片定时任务
     */
    private fun cancelDownloadPicTask(isCancelTimerTask: Boolean = true) {
        // Cancels the request and drops the reference; delayJob is cancelled too unless
        // isCancelTimerTask is false.
        downloadPicTask?.cancelRequest()
        downloadPicTask = null
        if (isCancelTimerTask) {
            delayJob?.cancel()
            delayJob = null
        }
    }

    /**
     * 获取默认图片Bitmap
     */
    private fun getBitmapFromMipmap(): Bitmap? {
        // Returns null if decoding throws, instead of passing the exception on.
        return try {
            BitmapFactory.decodeResource(HmBaseApplication.getInstance().resources, R.mipmap.preset_default)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 图片下载错误UI处理
     */
    private fun getImageErrorUi() {
        // The decoded bitmap only decides visibility; the image itself is set from the resource
        // id.
        val bitmap = getBitmapFromMipmap()
        if (bitmap != null) {
            mBinding.videoThumbIv.visibility = View.VISIBLE
        }
        mBinding.videoThumbIv.setImageResource(R.mipmap.preset_default)
    }

    /**
     * Only video modes respond. Playing pauses, a finished or timed-out event reloads in full with
     * the loading overlay, and anything else resumes the paused stream.
     */
    private fun onClickPlayBtn() {
        if (eventBean == null) {
            return
        }
        if (showEventMode == 1 || showEventMode == 2 || showEventMode == 3) {
            if (isPlayEvent) {
                mBinding.mediaRenderView.pauseRecordStream()
            } else {
                if (isPlayCompleted) {
                    showLoadingView(eventBean!!.deviceId)
                    playEvent(eventBean!!, position)
                } else {
                    mBinding.mediaRenderView.resumeRecordStream()
                }
            }
            // In the reload case, playEvent has just reset isPlayEvent to false, so this flip sets
            // it to true and the pause icon shows before the first frame arrives.
            isPlayEvent = !isPlayEvent
            mBinding.playBtn.setImageResource(if (isPlayEvent) R.drawable.pause_video_selector else R.drawable.play_video_selector)
        }
    }

    private fun onSeekTouchStop() {
        val progress = mBinding.seekBar.progress
        // A release past the window end stops playback instead of seeking; within range, the
        // stream restarts at the dragged offset.
        if (progress > videoEndDuration) {
            //拖动结束，直接停止播放视频
            mBinding.mediaRenderView.stopStream()
            playCompleted()
        } else {
            playVideoSeek(progress)
        }
    }

    /**
     * Restarts the stream at createTimeStamp + progress and keeps the same videoEndTime. For
     * example, progress 4500 shows "00:04" (truncated, unlike the rounding in the timestamp
     * callback) and the stream starts 4.5 s into the event.
     */
    private fun playVideoSeek(progress: Int) {
        "playVideoSeek progress:$progress,createTime:${eventBean!!.createTimeStamp}"
        if (eventBean == null) {
            return
        }
        mBinding.seekBar.progress = progress
        var currSecond = progress / 1000
        mBinding.currTimeTv.text =
            "00:" + if (currSecond < 10) "0$currSecond" else currSecond.toString()
        val createTime = DateTimeUtil.formatTime(
            eventBean!!.createTimeStamp + progress,
            "yyyy-MM-dd HH:mm:ss"
        )
        mBinding.mediaRenderView.startCloudOrCardStream(
            createTime,
            videoEndTime,
            playBackTimeStampCallback
        )
    }

    /**
     * Returns without changes while isPlayEvent is true, so any path that ends a stream must clear
     * that flag first for the replay state to be set.
     */
    private fun playCompleted() {
        "playCompleted showEventMode:$showEventMode"
        if (eventBean == null) {
            return
        }
        if (isPlayEvent) { //播放完成时已经在播放事件，直接return
            return
        }
        hideLoadingView()
        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
    }

    /**
     * Ends in the same state as a completion, plus a retry view whose action shows the loading
     * overlay and reloads the event.
     */
    private fun playTimeOut() {
        if (eventBean == null) {
            return
        }
        hideLoadingView()
        isPlayEvent = false
        isPlayCompleted = true
        mBinding.playBtn.setImageResource(R.drawable.play_video_selector)
        mBinding.statusView.visibility = View.VISIBLE
        mBinding.statusView.showRetryStatus {
            showLoadingView(eventBean!!.deviceId)
            playEvent(eventBean!!, position)
        }
    }

    /**
     * Stops the stream and image cycling but keeps the record listener registered, so the view can
     * play again.
     */
    fun stopStream() {
        mBinding.mediaRenderView.stopStream()
        vImagePlayer?.reset()
    }

    /**
     * Tear-down: stops image cycling, unregisters the MP4 listener, cancels any download, then
     * stops and destroys the render view.
     */
    fun destroy() {
        vImagePlayer?.stopPlayback()
        cancelDownloadPicTask()
        ZJViewerSdk.getInstance().unregisterRecordMP4Listener(this)
        cancelDownloadVideoTask()
        mBinding.mediaRenderView.stopStream()
        mBinding.mediaRenderView.destroy()
    }

    /**
     * Modes 1 to 3 stream video; all other modes show images.
     */
    private fun isVideoEvent(): Boolean {
        return showEventMode == 1 || showEventMode == 2 || showEventMode == 3
    }

    /**
     * 分享或者下载录像
     */
    private fun downloadVideo(isShare: Boolean) {
        // Cancels any earlier download and clears the merge map first, so fragments from a
        // previous attempt are never merged into this one.
        cancelDownloadVideoTask()
        if (eventBean != null) {
            // A null directory ends the call before the progress dialog is shown.
            val videoDownloadFile = getDownloadPath(eventBean!!.createTime) ?: return
            mActivity.progressDialogs()
            val videoDownloadFilePath = videoDownloadFile.absolutePath
            // Downloads the record from createTime to videoEndTime, the window set by
            // handleEventMode. The channel argument is 0xFFFF for devices with multiple cameras,
            // otherwise 0.
            downloadVideoTask = ZJViewerSdk.getInstance().newRecordInstance(eventBean?.deviceId)
                .downloadRecordEx(
                    eventBean!!.createTime,
                    videoEndTime,
                    if (DeviceAbilityTools.hasMultipleCamera(eventBean?.deviceId)) 0xFFFF else 0,
                    videoDownloadFilePath,
                    object : IDownloadProgressCallback {
                        override fun onDownloadProgress(progress: Int, total: Int) {
                            // A total of 0 is reported as a failure, progress equal to total
                            // starts merging, and intermediate progress is ignored.
                            if (total == 0) {
                                onDownloadFailed()
                            } else if (progress == total) {
                                onDownLoadCompleted(isShare)
                            }
                        }

                        override fun onError(errorCode: Int) {
                            onDownloadFailed()
                        }
                    })
        }
    }

    private fun getDownloadPath(lastPath: String): File? {
        val isFishCam = DeviceManager.getInstance().isPanoramicLens(eventBean?.deviceId)
        // The directory is named after the event's createTime under the download temp path;
        // fisheye devices get a "_jpeg" suffix.
        return File(AppInstallHelper.getAppDirPath(context, "Care/app_cache/download/cloud/temp/$lastPath".plus(if (isFishCam) "_jpeg" else "")))
    }

    private fun onDownLoadCompleted(isShare: Boolean) {
        // Merging runs only when fragments were reported; each camera's list is merged into its
        // own target file.
        if (videoMergeMap.size > 0) { //需要合并
            val keySet = videoMergeMap.keys
            "videoMergeMap size = ${videoMergeMap.size}"
            var finishCount = 0
            for (mapKey in keySet) {
                val mediaFileBeans = videoMergeMap[mapKey]
                val mergeVideoPath = mapKey.saveMediaFilePath
                if (mediaFileBeans != null && mergeVideoPath != null) {
                    "合并 camId = ${mapKey.camId} 合并之后路径 = ${mergeVideoPath.filePath} 包含的视频数量 = ${mediaFileBeans.size}"
                    val end = mergeVideoPath.filePath.lastIndexOf("/")
                    val startDir: String = mergeVideoPath.filePath.substring(0, end)
                    val startFile = File(startDir)
                    // mkdir creates only the last level; it relies on the parent existing.
                    if (!startFile.exists()) {
                        startFile.mkdir()
                    }
                    if (mapKey.camId == 0) {
                        mergeCompleteVideoDir = startDir
                    } else {
                        if (TextUtils.isEmpty(mergeCompleteVideoDir)) {
                            mergeCompleteVideoDir = startDir //如果主摄像头不存在，但副摄像头存在，mergeCompleteVideoDir不会为空
                        }
                    }
                    // A return value of 0 counts as success; only successes are counted.
                    val mergeState = FileTools.mergeMediaFile(mediaFileBeans, mergeVideoPath)
                    if (mergeState == 0) {
                        "合并成功 camId = ${mapKey.camId} 合并之后的文件夹 = ${mergeVideoPath.filePath}"
                        finishCount++
                    }
                }
            }
            // Resampling is scheduled 1 second later on the main thread, and only when every
            // camera merged successfully.
            if (finishCount == keySet.size) {
                AndroidSchedulers.mainThread().createWorker().schedule(
                    { handleVideoReSample(isShare) }, 1, TimeUnit.SECONDS
                )
            } else {
                onDownloadFailed()
            }
        } else {
            onDownloadFailed()
        }
    }

    private fun handleVideoReSample(isShare: Boolean) {
        val deviceId = eventBean?.deviceId ?: ""
        val resample = ResampleHelper.getResampleMode(deviceId, true)
        val needShow = ResampleHelper.needResample(deviceId ?: "", resample)
        // listFiles returns null for a missing directory, including when mergeCompleteVideoDir is
        // still empty, and that is reported as a failure.
        val completeDirFiles = File(mergeCompleteVideoDir).listFiles()
        if (completeDirFiles == null || completeDirFiles.isEmpty()) {
            onDownloadFailed()
            return
        }
        // One resample observable is built per file. The first entry in the file system's listing
        // order becomes the share path.
        completeDirFiles.forEachIndexed { index, file ->
            if (index == 0) {
                shareVideoPath = file.absolutePath
            }
            multiObservableList.add(
                ResampleHelper.resampleMp4File(
                    eventBean?.deviceId ?: "", file.absolutePath, resample
                )
            )
        }
        if (needShow) {
            mActivity.progressDialogs()
        }
        // zip waits for every resample and emits true only if all of them returned true; the work
        // runs on the computation scheduler and results arrive on the main thread.
        Observable.zip(
            multiObservableList
        ) { it.all { value -> value == true } }
            .subscribeOn(Schedulers.computation())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                    resampleMp4FileDisposable = d
                }

                override fun onNext(value: Boolean) {
                    if (value) {
                        downloadSuccessUI(isShare)
                    } else {
                        onDownloadFailed()
                    }
                }

                override fun onError(e: Throwable) {
                    onDownloadFailed()
                    multiObservableList.clear()
                }

                // Dismisses the dialog and empties the list so the next download starts with no
                // leftover observables.
                override fun onComplete() {
                    mActivity.dismissDialog()
                    multiObservableList.clear()
                }
            })
    }

    /**
     * 取消下载录像并且清空定时器等
     */
    private fun cancelDownloadVideoTask() {
        // Resets the share path and merge map even when no download is active.
        shareVideoPath = ""
        videoMergeMap.clear()
        val downloadTask = downloadVideoTask
        if (downloadTask != null) {
            // The native downloading flag is cleared before the request is cancelled.
            NativeInternal.downloadActive = false
            downloadTask.cancelRequest()
            downloadVideoTask = null
        }
        // Disposes the resample subscription only if it is still active.
        if (resampleMp4FileDisposable?.isDisposed == false) resampleMp4FileDisposable?.dispose()
    }

    /**
     * 分享/下载文件
     */
    private fun downloadSuccessUI(isShare: Boolean) {
        // A share on API 28 and below first asks for READ_EXTERNAL_STORAGE, and shareFile runs
        // only after the request's callback. A plain download shows a confirmation dialog instead.
        ToastUtil.show(R.string.client_save_video_suc_tips)
        if (isShare) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                mActivity.requestPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    HmBaseApplication.getInstance().getString(R.string.no_device_storage_limit_savingvideos)
                ) {
                    shareFile()
                }
            } else {
                shareFile()
            }
        } else {
            val dialogUtil = DialogUtil.getInstance()
            dialogUtil.showDialog(mActivity, object : DialogActionCallback {
                override fun onConfirm() {
                    dialogUtil.dismiss()
                }

                override fun onCancel() {
                    dialogUtil.dismiss()
                }
            })
            // The dialog cannot be dismissed by back or outside touch; either button closes it.
            dialogUtil.setCancelable(false)
            dialogUtil.setTitle(R.string.alert_title)
            val msg = HmBaseApplication.getInstance().resources
                .getString(R.string.warnning_save_successfully)
            dialogUtil.setMessage(msg)
            val okTxt = HmBaseApplication.getInstance().resources.getString(R.string.ok_btn)
            dialogUtil.setConfirmText(okTxt)
            dialogUtil.setConfirmTextColor(R.color.theme_color)
        }
    }

    /**
     * Does nothing when shareVideoPath is empty; any exception thrown while starting the share is
     * printed and swallowed.
     */
    private fun shareFile() {
        try {
            if (!TextUtils.isEmpty(shareVideoPath)) {
                val originPath = shareVideoPath
                // Paths containing "_jpeg.mp4" are converted from MJPEG to H264 on the IO
                // dispatcher into a "_format.mp4" sibling. If the conversion returns false, the
                // original file is shared.
                if (originPath.contains("_jpeg.mp4")) {
                    mActivity.progressDialogs()
                    val newJPEGVideoPath = originPath.replace("_jpeg.mp4", "_format.mp4")
                    CoroutineScope(Dispatchers.IO).launch {
                        val newVideoPath = if (ZJViewerSdk.getInstance().streamInstance
                                .formatMp4MJpegToH264(originPath, newJPEGVideoPath)
                        ) {
                            newJPEGVideoPath
                        } else {
                            originPath
                        }
                        ScreenUtils.shareVideo(
                            mActivity, newVideoPath
                        )
                        // The dialog is dismissed back on the main dispatcher, after the share
                        // call returns.
                        launch(Dispatchers.Main) {
                            mActivity.dismissDialog()
                        }
                    }
                } else {
                    ScreenUtils.shareVideo(mActivity, shareVideoPath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 下载失败
     */
    private fun onDownloadFailed() {
        // Shared by every download, merge and resample failure path: it closes the progress dialog
        // and shows the failure toast.
        mActivity.dismissDialog()
        ToastUtil.show(R.string.firmware_download_failed)
    }

    /**
     * 检测设备是否开通了云录像或者云智能权益包
     *
     * @return true 表示开通了云录像或者云智能权益包
     */
    private fun checkDeviceOpenCloudOrAIAlarm(): Boolean {
        // Returns true when either cloud recording or AI alarm is open for the event's device.
        // Otherwise it shows a purchase dialog and returns false, and the callers then do nothing.
        val isOpen = CloudChargePackageManager.getInstance().isOpenCloud(eventBean!!.deviceId)
        val isOpenAIAlarmEqual =
            CloudChargePackageManager.getInstance().isOpenAIAlarm(eventBean!!.deviceId)
        if (!isOpen && !isOpenAIAlarmEqual) {
            //弹框提示用户没有开通云服务
            val dialogUtil = DialogUtil.getInstance()
            val bind = DialogMsgBuyCloudLayoutBinding.inflate(LayoutInflater.from(context))
            // The button leads to the purchase screen for this device, passing deviceId as an
            // extra, and closes the dialog.
            bind.goToBuyBtn.setOnClickListener { v: View? ->
                if (!isOpen) {
                    //跳转到购买界面
                    val intent = Intent().setClass(context, CloudBuyActivity::class.java)
                    intent.putExtra("deviceId", eventBean!!.deviceId)
                    mActivity.startActivity(intent)
                } else if (!isOpenAIAlarmEqual) {
                    val intent = Intent(context, OtherWebPageActivity::class.java)
                    val intelligentAlertUrl = AppWebUrls.getAIAlarmUrl(eventBean!!.deviceId)
                    intent.putExtra("web_url", intelligentAlertUrl)
                    intent.putExtra("title", resources.getString(R.string.intelligent_alarm))
                    mActivity.startActivity(intent)
                }
                dialogUtil.dismiss()
            }
            dialogUtil.showCustomDialog(mActivity, bind.root, true)
            return false
        }
        return true
    }

    private fun showShareTipDialog(onConfirm: () -> Unit) {
        // Once "shareNoPrompt" is stored as true, the action runs at once without a dialog.
        if (CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).getBoolean("shareNoPrompt", false)) {
            onConfirm.invoke()
            return
        }
        sharePrompt = false
        val dialogUtil = DialogUtil.getInstance()
        val bind = DialogEncryptionLayoutBinding.inflate(LayoutInflater.from(context))
        val promptListener = View.OnClickListener {
            sharePrompt = !sharePrompt
            bind.noPromptIv.setImageResource(
                if (sharePrompt) R.mipmap.rect_enable_icon else R.mipmap.rect_unenable_icon
            )
        }
        bind.noPromptIv.setOnClickListener(promptListener)
        bind.noPromptTv.setOnClickListener(promptListener)
        dialogUtil.showConfirmDialog(context as Activity, bind.root, object : DialogActionCallback {
            override fun onConfirm() {
                // The preference is saved only on confirm with the box checked; cancelling
                // discards the choice and skips the action.
                if (sharePrompt) {
                    CloudCachePrefs.getInstance(HmBaseApplication.getInstance()).putBoolean("shareNoPrompt", true)
                }
                onConfirm.invoke()
                dialogUtil.dismiss()
            }

            override fun onCancel() {
                dialogUtil.dismiss()
            }
        })
    }
}
