/*
 * Shows one NVR channel as a tile in a multi-screen grid. It plays either the live stream or the
 * day's local recordings through a ZJMediaRenderView held in the inflated data-binding layout.
 * Construction inflates the layout, derives a per-channel id of the form deviceId_channelID, sets
 * up device state and the renderer, then posts startVideo. In playback mode startVideo pages
 * through the recording list for currentDate and then calls playVideo; in preview mode it calls
 * playVideo directly unless the channel is offline or its camera is closed. Touches go through a
 * GestureDetector that selects the tile and reports to the setter-supplied callbacks, and the
 * bean's isSelect flag decides which tile forwards first-frame and time updates.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.bean.config.RecordBean
import com.evlevio.smarthome.viewer.callback.IRecordListCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.VRMode
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.dialog.MultiLightTimeSelectDialog
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.LiveImageManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.AudioUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.FileUtil
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.callback.IResultCallback
import com.torrelia.hubiotmodule.callback.LiveVideoFristFrameCallback
import com.torrelia.hubiotmodule.callback.OnGestureCallback
import com.torrelia.hubiotmodule.databinding.MultiplexedLiveVideoLayoutBinding
import com.torrelia.hubiotmodule.nvrDevice.fragment.MultiscreenVideoFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Primary constructor; playMode takes the MultiscreenVideoFragment preview or playback constant. A
 * null nvrSudevBean, like the bean named "Add" with channel ID -4, shows addedLayout and never
 * starts a stream.
 */
class LiveVideoView(context: Context, deviceId: String?, attrs: AttributeSet?, defStyleAttr: Int, nvrSudevBean: NvrSubDevInfoBean?, playMode: Int)
    : RelativeLayout(context, attrs, defStyleAttr), ZJMediaRenderView.FirstVideoFrameShowCallback, View.OnClickListener, View.OnTouchListener {

    /**
     * Secondary constructors pass 0 for the omitted defStyleAttr and null for omitted attrs.
     */
    constructor(context: Context, deviceId: String?, attrs: AttributeSet?, nvrSudevBean: NvrSubDevInfoBean?, playMode: Int) : this(context, deviceId, attrs, 0, nvrSudevBean, playMode)
    constructor(context: Context, deviceId: String?, nvrSudevBean: NvrSubDevInfoBean,playMode: Int) : this(context, deviceId, null, nvrSudevBean,playMode)
    /**
     * With no device id and no bean, this tile takes the add-layout branch in preview mode.
     */
    constructor(context: Context) : this(context, null, null, null, MultiscreenVideoFragment.multiscreenPreviewMode)
    
    /**
     * Taken from the binding only for real channels; for the add tile it stays null, so every call
     * through it does nothing.
     */
    internal var mediaRenderView: ZJMediaRenderView? = null
    private var onGesture: GestureDetector? = null
    var nvrSudevBean: NvrSubDevInfoBean? = null
    private var gestureCallback: OnGestureCallback<LiveVideoView>? = null
    private var cameraInfo: CameraBean? = null
    /**
     * Set by onFirstVideoFrameShow and cleared by stopVideo or a failed seek; it gates time-out
     * handling, voice activation and the pause overlay.
     */
    internal var isVideoPlay = false
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null//voiceIntercom
    private var groupId: String? = null
    private var deviceId: String? = null

    private var isPreviewOffline = false //预览状态，设备：离线
    private var isPlayBackOffline = false //回放状态，设备：离线
    private var pauseVideo = false
    private var isFishCamera = false
    private var slide_up_alpha_in: Animation? = null
    private var slide_up_alpha_out: Animation? = null
    private var isHD = false
    /**
     * SDK device for the per-channel id, created in initObject; its camInfo supplies the
     * camera-open flag and the stream count.
     */
    private var deviceInstant : IZJViewerDevice? = null
    var streamIndex = 0 // 0：高清；1：流畅
    var sharePath: String? = null//录像分享路径

    private var recordVideoCallback: IResultCallback<String>? = null //录像callback
    /**
     * Page size for each record-list request; a full page triggers a request for the next page.
     */
    private val pageNum = 30
    /**
     * Recordings for currentDate gathered across pages; startVideo clears it before a new fetch,
     * and startVideo(time) checks seek times against it.
     */
    private val videoList = mutableListOf<RecordBean>()
    private var palyTimeCallback: IResultCallback<String>? = null
    private var firstVideoFrameCallback: LiveVideoFristFrameCallback? = null
    var speedType = 1
    private var addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>? = null
    /**
     * Holds multiscreenPreviewMode or multiplePlayBack and decides between the real-time and
     * record streams everywhere below.
     */
    private var currenMultiplePlayMode = MultiscreenVideoFragment.multiscreenPreviewMode
    /**
     * Playback position as "date time" text; it is the start point of the record stream and the
     * value reported to palyTimeCallback.
     */
    var currenPlayTime = ""
        private set
    var currentDate = ""
        private set
    /**
     * Retries left for a failed record-list request; reset to 3 once a fetch completes.
     */
    private var requestLocalRecordlistCount = 3

    /**
     * Hides the pause/play overlay with the slide-out animation. It is posted five seconds after
     * the overlay appears or playback resumes, and it is cancelled when the user pauses.
     */
    private val pausePlayLayoutHindTask = Runnable {
        dataBinding?.pausePlayLayout?.animation = slide_up_alpha_out
        dataBinding?.pausePlayLayout?.visibility = View.GONE
    }
    internal var dataBinding: MultiplexedLiveVideoLayoutBinding? = null
    private var selectedView: View? = null

    init {
        currenMultiplePlayMode = playMode
        currentDate = DateUtils.getDay()
        // Inflating with attachToRoot true adds the layout as the first child, so the border view
        // added next draws above it.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.multiplexed_live_video_layout, this, true)
        // Full-size overlay whose background shows the blue or the normal border for the selection
        // state.
        selectedView = View(context)
        val params: LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        selectedView?.layoutParams = params
        addView(selectedView)
        this.nvrSudevBean = nvrSudevBean
        // The "Add" name together with channel ID -4 marks the add tile, which gets no renderer,
        // gesture detector or SDK objects.
        if (nvrSudevBean != null && !("Add" == nvrSudevBean.subDevName && -4 == nvrSudevBean.channelID)) {
            // Per-channel id: for example, device "abc" with channel 2 becomes "abc_2", which keys
            // the SDK instance, the thumbnail and the stream for this tile.
            this.deviceId = deviceId + "_" + nvrSudevBean.channelID
            mediaRenderView = dataBinding?.mediaRenderView
            mediaRenderView?.enableGestureZoom(false)
            // Shows the last saved thumbnail until the first frame arrives; width and height are
            // still 0 here because the view has not been measured yet.
            LiveImageManager.getInstance()
                .showThumbnail(this.deviceId, dataBinding?.lastImage, width, height)
            // initObject must run before initView, because deviceStatusManage reads deviceInstant
            // and initRanderView reads isFishCamera.
            initObject()
            initView()
            // Only real channels get a detector, so onTouch returns false on the add tile and its
            // click reaches addedLayout.
            onGesture = GestureDetector(context, GestureListener())
        } else {
            dataBinding?.addedLayout?.visibility = View.VISIBLE
        }
        initEvent()
        // Posted rather than called, so setters called on the main thread right after construction
        // take effect before the first start.
        post { startVideo() }
    }

    /**
     * Chooses what the tile shows: offline text, the camera-closed layout, a record-list fetch in
     * playback mode, or a live stream through playVideo. It returns early for a missing bean or
     * the add tile.
     */
    fun startVideo() {
        if (nvrSudevBean == null) {
            return
        }
        if (TextUtils.equals("Add", nvrSudevBean?.subDevName) && -4 == nvrSudevBean?.channelID) {
            return
        }
        if (isPlayBackOffline || isPreviewOffline) {
            dataBinding?.loadingProgressbar?.visibility = View.GONE
            dataBinding?.deviceOfflineText?.visibility = View.VISIBLE
            dataBinding?.deviceCloseLayout?.visibility = View.GONE
        } else {
            dataBinding?.deviceCloseLayout?.visibility = View.GONE
            // Playback always restarts at midnight of currentDate and refetches the whole day;
            // playVideo is reached later, from the list callback.
            if (currenMultiplePlayMode == MultiscreenVideoFragment.multiplePlayBack) {
                dataBinding?.loadVideoFailLayout?.visibility = View.GONE
                dataBinding?.loadingProgressbar?.visibility = View.VISIBLE
                currenPlayTime = "$currentDate 00:00:00"
                // The suffix is added only when it is missing, so an id such as "abc_2" is not
                // extended to "abc_2_2".
                if (this.deviceId != null && !this.deviceId!!.contains("_")) {
                    this.deviceId = this.deviceId + "_" + nvrSudevBean?.channelID
                }
                videoList.clear()
                getLocalRecordList(currenPlayTime)
                return
            }
            // A null cameraInfo does not count as closed, because only an explicit false stops
            // here.
            if (cameraInfo?.isCameraOpenFlag == false) {
                dataBinding?.loadingProgressbar?.visibility = View.GONE
                dataBinding?.deviceCloseLayout?.visibility = View.VISIBLE
                dataBinding?.deviceOfflineText?.visibility = View.GONE
                return
            }
            playVideo()
        }
    }

    /**
     * Seeks within the already loaded videoList. If the time has no matching record, the stream
     * stops and "no video" is shown, and only a selected tile reports that state and the time.
     */
    fun startVideo(time: String) {
        dataBinding?.loadingProgressbar?.visibility = View.VISIBLE
        currenPlayTime = time
        if (videoList.isEmpty()) {
            dataBinding?.notVideo?.visibility = View.VISIBLE
            return
        }
        var hasRecord = false
        try {
            // Any time containing "00:00:00" means "start of day" and plays from the start of the
            // first record in videoList. Other times must fall inside a record.
            if (!time.contains("00:00:00")) {
                // play only when the requested time falls inside one of the recordings
                for (bean in videoList) {
                    // A parse failure falls into the catch below and counts as no record.
                    val playTime = DateUtils.parseTimeMillis(time)
                    val startTime = DateUtils.parseTimeMillis(bean.startTime)
                    val endTime = DateUtils.parseTimeMillis(bean.endTime)
                    // Both bounds are inclusive, so a time equal to a record's end still plays.
                    if (playTime in startTime..endTime) {
                        currenPlayTime = time
                        hasRecord = true
                        break
                    }
                }
            } else {
                currenPlayTime = videoList[0].startTime
                hasRecord = true
            }
        } catch (e: Exception) {
            ZJLog.d("LiveVideoView", "exception e:" + e.message)
            hasRecord = false
        }
        if (hasRecord) {
            dataBinding?.notVideo?.visibility = View.GONE
            playVideo()
        } else {
            mediaRenderView?.stopStream()
            dataBinding?.notVideo?.visibility = View.VISIBLE
            isVideoPlay = false
            if (nvrSudevBean?.isSelect == true) {
                // isVideoPlay is false at this point, so the listener learns that the selected
                // tile is not playing.
                firstVideoFrameCallback?.onFirstFrame(isVideoPlay, streamIndex)
                palyTimeCallback?.onResult(currenPlayTime)
            }
        }
    }

    /**
     * Builds the SDK device for the per-channel id and reads the panoramic-lens flag and the
     * camera info that later steps depend on.
     */
    private fun initObject() {
        deviceInstant = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        isFishCamera = DeviceManager.getInstance().isPanoramicLens(deviceId)
        cameraInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
    }

    /**
     * Sets the offline and closed state and binds the renderer, then shows the spinner. In
     * playback mode it hides the quality button, and it loads the overlay animations used by the
     * pause/play layout.
     */
    private fun initView() {
        deviceStatusManage()
        initRanderView()
        if (TextUtils.equals("Add", nvrSudevBean?.subDevName) && -4 == nvrSudevBean?.channelID) {
            dataBinding?.addedLayout?.visibility = View.VISIBLE
        } else {
            dataBinding?.loadingProgressbar?.visibility = View.VISIBLE
        }
        if (MultiscreenVideoFragment.multiplePlayBack == currenMultiplePlayMode) {
            dataBinding?.qualityBtnLl?.visibility = View.GONE
        }
        slide_up_alpha_in = AnimationUtils.loadAnimation(context, R.anim.slide_up_alpha_in)
        slide_up_alpha_out = AnimationUtils.loadAnimation(context, R.anim.slide_up_alpha_out)
    }

    /**
     * Requests one page of pageNum records from dataStart and recurses while pages come back full
     * and still end on currentDate. For example, 30 records whose last one ends at "<currentDate>
     * 13:05:00" lead to a request from that time; a shorter page, or one ending on another day,
     * ends the fetch and plays from the first record's start.
     */
    private fun getLocalRecordList(dataStart: String?) {
        ZJViewerSdk.getInstance().newRecordInstance(deviceId).getLocalRecordList(
            dataStart, pageNum,
            object : IRecordListCallback {
                override fun onSuccess(list: List<RecordBean>?) {
                    if (list != null) {
                        // Pages are appended, which is why startVideo clears videoList before the
                        // first page of a new fetch.
                        videoList.addAll(list)
                        if (list.size >= pageNum) {
                            val datas = list[list.size - 1]
                            val date = datas?.endTime
                            val split = date?.split(" ")
                            val listDate = split?.get(0) ?: ""
                            // The date part is the text before the first space of endTime; a
                            // different day ends paging.
                            if (listDate == currentDate) {
                                getLocalRecordList(date)
                                return
                            }
                        }
                        requestLocalRecordlistCount = 3
                        if (videoList.isEmpty()) {
                            dataBinding?.notVideo?.visibility = View.VISIBLE
                            dataBinding?.loadingProgressbar?.visibility = View.GONE
                        } else {
                            dataBinding?.notVideo?.visibility = View.GONE
                            currenPlayTime = videoList[0].startTime
                            playVideo()
                        }
                    }
                }

                override fun onError(i: Int) {
                    // Retries up to three times, one second apart, with the same start time; the
                    // counter drops only when the retry actually runs.
                    if (requestLocalRecordlistCount > 0) {
                        handler?.postDelayed({
                            requestLocalRecordlistCount--
                            getLocalRecordList(dataStart)
                        }, 1000)
                    } else {
                        // Once the retries are used up, the load-failed layout is shown, and a
                        // later tap restarts loading through selectLiveVideo.
                        dataBinding?.loadingProgressbar?.visibility = View.GONE
                        dataBinding?.loadVideoFailLayout?.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Opens the timeline screen for this channel in record mode; the name and fisheye flag are
     * looked up by subDevID, while deviceId is the per-channel id.
     */
    private fun gotoTimeLine() {
        val toTimeLineIntent = Intent()
        toTimeLineIntent.setClass(context, TimerLineActivity::class.java)
        toTimeLineIntent.putExtra("groupId", DeviceManager.getInstance().getGroupId(groupId))
        toTimeLineIntent.putExtra("deviceId", deviceId)
        toTimeLineIntent.putExtra(
            "device_name",
            DeviceManager.getInstance().getDeviceName2(nvrSudevBean?.subDevID)
        )
        toTimeLineIntent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
        toTimeLineIntent.putExtra(
            "isfisheyecamera",
            DeviceManager.getInstance().isPanoramicLens(nvrSudevBean?.subDevID)
        )
        context.startActivity(toTimeLineIntent)
    }

    /**
     * Sends touches from the overlays and from the tile itself to onTouch, so any of them can
     * drive the gesture detector; the quality button, add layout and pause icon also use onClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initEvent() {
        dataBinding?.loadVideoFailLayout?.setOnTouchListener(this)
        dataBinding?.loadingProgressbar?.setOnClickListener(this)
        mediaRenderView?.setOnTouchListener(this)
        dataBinding?.lastImage?.setOnTouchListener(this)
        dataBinding?.qualityBtnLl?.setOnClickListener(this)
        dataBinding?.loadingProgressbar?.setOnTouchListener(this)
        dataBinding?.deviceCloseLayout?.setOnTouchListener(this)
        dataBinding?.deviceOfflineText?.setOnTouchListener(this)
        dataBinding?.addedLayout?.setOnClickListener(this)
        dataBinding?.pauseAndPlayIcon?.setOnClickListener(this)
        setOnTouchListener(this)
    }

    /**
     * activateVoice is called before startTalk here and before stopMute in playDeviceSound.
     */
    fun startIntercom() {
        mediaRenderView?.activateVoice()
        mediaRenderView?.startTalk()
    }

    fun stopIntercom() {
        mediaRenderView?.stopTalk()
    }

    fun playDeviceSound() {
        mediaRenderView?.activateVoice()
        mediaRenderView?.stopMute()
    }

    fun stopPlayDeviceSound() {
        mediaRenderView?.startMute()
    }

      /**
       * Starts a local MP4 recording to sharePath and a one-second ticker for the elapsed-time
       * label; stopRecordVideo later passes sharePath to resultCallback. Without mounted external
       * storage it shows a toast and returns before starting, although the callback is already
       * stored.
       */
      fun startRecordVideo(resultCallback: IResultCallback<String>) {
        recordVideoCallback = resultCallback
        if (!FileUtil.isExternalStorageMounted()) {
            KdToast.showFaildToast(R.string.sd_card_not_exist)
            return
        }
        dataBinding?.videoTimerLayout?.visibility = View.VISIBLE
        // The label starts at one second and each tick adds 1000 ms, so after three ticks it shows
        // the duration for 4000 ms.
        var recordTime = 1000L
        dataBinding?.recordingTimeTv?.text = DateUtils.formatDuration(recordTime)
        // updates the elapsed recording time every second
        handler!!.postDelayed(object : Runnable {
            override fun run() {
                recordTime += 1000
                dataBinding?.recordingTimeTv?.text = DateUtils.formatDuration(recordTime)
                handler?.postDelayed(this, 1000)
            }
        }, 1000)
        // JPEG-stream devices get a "_jpeg" marker before the .mp4 extension.
        val isJpegStream = DeviceManager.getInstance().isJpegStream(this.deviceId)
        sharePath = FileUtil.getCareSubDir("Care/app_cache/local/video").toString()
            .plus("/" + DateUtils.getCurrentCompactTimestamp() + (if (isJpegStream) "_jpeg" else "") + ".mp4")
        mediaRenderView?.startLocalRecord(sharePath
        ) { _, savePath ->
            if (TextUtils.isEmpty(savePath)) {
                KdToast.showFaildToast(R.string.warnning_save_movie_failed)
            } else {
                stopRecordVideo()
            }
        }
    }

    /**
     * Hides the timer, stops the renderer's recording and passes sharePath to the stored callback.
     * It then removes every pending message on the handler, which stops the ticker and any pending
     * overlay-hide task.
     */
    fun stopRecordVideo() {
        dataBinding?.videoTimerLayout?.visibility = View.GONE
        mediaRenderView?.stopLocalRecord()
        sharePath?.let {
            recordVideoCallback?.onResult(it)
        }
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Binds the renderer to the per-channel id, with a fisheye VR mode for panoramic lenses. The
     * error callback acts only on a time-out before the first frame: it shows the load-failed
     * layout and stops the stream on an IO coroutine.
     */
    private fun initRanderView() {
        var vrMode: VRMode? = null
        if (isFishCamera) {
            vrMode = VRMode.SideHemisphereCamber
        } else {
            vrMode = VRMode.None
        }

        mediaRenderView?.initStream(this.deviceId, vrMode, false, null, this,
        { _, errCode ->
            if (!isVideoPlay && errCode == ErrorEnum.TIME_OUT.intValue()) {
                dataBinding?.loadVideoFailLayout?.visibility = View.VISIBLE
                dataBinding?.loadingProgressbar?.visibility = View.GONE
                GlobalScope.launch(Dispatchers.IO) {
                    mediaRenderView?.stopStream()
                }
            }
        })
    }

    private fun deviceStatusManage() {
        val isSharedDevice = DeviceManager.getInstance().isSharedDevice(deviceId)
        // Offline status in playback comes from the parent device, the text before the first '_',
        // so "abc_2" is looked up as "abc".
        isPlayBackOffline = if (currenMultiplePlayMode == MultiscreenVideoFragment.multiplePlayBack) {
            DeviceManager.getInstance().getDeviceStatus(this.deviceId?.substring(0, this.deviceId?.indexOf('_') ?: 0) ?: "") ==
                    DeviceStatusEnum.OFFLINE.intValue()
        } else {
            false
        }
        // Offline status in preview comes from the channel's own subDevState.
        isPreviewOffline = (currenMultiplePlayMode == MultiscreenVideoFragment.multiscreenPreviewMode &&
                nvrSudevBean?.subDevState == SubDeviceStatusEnum.OFFLINE.intValue())
        if (isPlayBackOffline || isPreviewOffline) {
            dataBinding?.deviceOfflineText?.visibility = View.VISIBLE
        } else {
            dataBinding?.deviceOfflineText?.visibility = View.GONE
            // Shared devices hide the camera switch and never get its listener, so they cannot
            // reopen a closed camera from here.
            if (isSharedDevice) {
                dataBinding?.deviceSwitch?.visibility = View.GONE
            }
            if (deviceInstant?.camInfo?.isCameraOpenFlag == false) {
                dataBinding?.deviceCloseLayout?.visibility = View.VISIBLE
                if (!isSharedDevice) {
                    // Toggling the switch either way selects the tile and asks the device to open
                    // its camera.
                    dataBinding?.deviceSwitch?.setOnCheckedChangeListener { _, _ ->
                        selectLiveVideo()
                        openDevice()
                    }
                }
            } else {
                dataBinding?.deviceCloseLayout?.visibility = View.GONE
            }
        }
    }


    fun setOnGestureCallback(gestureCallback: OnGestureCallback<LiveVideoView>?) {
        this.gestureCallback = gestureCallback
        // onGestureMove is sent only when this tile is already selected, so just the selected tile binds
        // to the gesture owner.
        if (nvrSudevBean?.isSelect == true) {
            this.gestureCallback?.onGestureMove(this)
        }
    }

    /**
     * Stores the selection on the bean and swaps the border; it sends no callbacks, which is left
     * to selectLiveVideo.
     */
    fun isVideoSelecte(select: Boolean) {
        nvrSudevBean?.isSelect = select
        if (select) {
            selectedView?.setBackgroundResource(R.drawable.blue_border1)
        } else {
            selectedView?.setBackgroundResource(R.drawable.nomal_border1)
        }
    }

    /**
     * Stops the stream off the main thread, then shows the thumbnail on the main thread so the
     * last image covers the stopped renderer.
     */
    fun stopVideo() {
        isVideoPlay = false
        GlobalScope.launch(Dispatchers.IO) {
            mediaRenderView?.stopStream()
            GlobalScope.launch(Dispatchers.Main) {
                dataBinding?.lastImage?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stops the stream and destroys the renderer on the calling thread.
     */
    fun destroy() {
        mediaRenderView?.stopStream()
        mediaRenderView?.destroy()
    }

    /**
     * Handles a tap: it restarts a failed load, selects the tile if it was unselected and reports
     * its state. It returns true only for the add tile, so onSingleTapUp returns false there and
     * true otherwise.
     */
    private fun selectLiveVideo():Boolean {
        if (TextUtils.equals("Add", nvrSudevBean?.subDevName) && -4 == nvrSudevBean?.channelID) {
            return true
        }
        if (dataBinding?.loadVideoFailLayout != null && dataBinding?.loadVideoFailLayout!!.visibility == View.VISIBLE) {
            startVideo()
        }

        // Selection callbacks fire only on the unselected-to-selected transition. onGestureDown fires
        // on every call.
        if (nvrSudevBean?.isSelect == false) {
            isVideoSelecte(true)
            if (nvrSudevBean?.isSelect == true) {
                firstVideoFrameCallback?.onFirstFrame(isVideoPlay, streamIndex)
            }
            if (isVideoPlay) {
                mediaRenderView?.activateVoice()
            }
            palyTimeCallback?.onResult(currenPlayTime)
            gestureCallback?.onGestureSingleTap(this@LiveVideoView)
        }
        gestureCallback?.onGestureDown(this@LiveVideoView)
        return false
    }

    /**
     * The cast holds because the root was inflated into this RelativeLayout and so carries
     * RelativeLayout params; the root is then centred vertically at the given height.
     */
    fun setMedioLayoutHeight(height: Int) {
        dataBinding?.root?.layoutParams?.let {
                (it as LayoutParams).apply {
                    this.height = height
                    addRule(CENTER_VERTICAL)
                    dataBinding?.root?.layoutParams = this
                }
        }
    }

    /**
     * Rebuilds the per-channel id from the bean already held; the three-argument form reads the
     * new bean's channel instead.
     */
    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId + "_" + nvrSudevBean?.channelID
    }

    fun setDeviceId(groupId: String?, deviceId: String?, nvrSudevBean: NvrSubDevInfoBean?) {
        this.groupId = groupId
        this.deviceId = deviceId + "_" + nvrSudevBean?.channelID
        this.nvrSudevBean = nvrSudevBean
    }

    /**
     * The quality button toggles isHD and switches the stream. The pause icon pauses or resumes
     * the record stream, and the overlay auto-hides after five seconds only on resume.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.quality_btn_ll -> {
                isHD = !isHD
                setVideoStreamUI(isHD)
            }
            R.id.added_layout -> {
                nvrSudevBean?.let { addedSubdeviceCallback?.onResult(it) }
            }
            R.id.pause_and_play_icon -> {
                pauseVideo = !pauseVideo
                dataBinding?.pauseAndPlayIcon?.isChecked = pauseVideo
                if (pauseVideo) {
                    handler?.removeCallbacks(pausePlayLayoutHindTask)
                    mediaRenderView?.pauseRecordStream()
                } else {
                    mediaRenderView?.resumeRecordStream()
                    handler?.postDelayed(pausePlayLayoutHindTask, 5000)
                }
            }
        }
    }

    /**
     * Resets the overlays to a loading state with the thumbnail visible and applies the stored
     * quality. It then opens the record stream from currenPlayTime or the real-time stream.
     */
    private fun playVideo() {
        dataBinding?.deviceCloseLayout?.visibility = View.GONE
        dataBinding?.loadingProgressbar?.visibility = View.VISIBLE
        dataBinding?.lastImage?.visibility = View.VISIBLE
        mediaRenderView?.visibility = View.VISIBLE
        dataBinding?.deviceOfflineText?.visibility = View.GONE
        dataBinding?.loadVideoFailLayout?.visibility = View.GONE
        val index = getCurrentStreamIndex()
        setQuality(index)
        if (currenMultiplePlayMode == MultiscreenVideoFragment.multiplePlayBack) {
            // Progress comes as milliseconds into the day, clamped to 86,400,000 (24 × 60 × 60 ×
            // 1000) so the text never passes the end of currentDate; only the selected tile
            // forwards it.
            mediaRenderView?.startRecordStream(currenPlayTime) { time: Long ->
                var time = time
                if (time > 24 * 60 * 60 * 1000L) {
                    time = 24 * 60 * 60 * 1000L
                }
                currenPlayTime = "$currentDate " + ZJUtil.generateTime(time)
                if (nvrSudevBean?.isSelect == true) {
                    palyTimeCallback?.onResult(currenPlayTime)
                }
            }
        } else {
            mediaRenderView?.startRealTimeStream(index, talkVolumeCallback)
        }
    }

    /**
     * Index 1 shows the VGA label and any other value the HD label; the renderer switches to the
     * same index.
     */
    fun setQuality(quality: Int) {
        streamIndex = quality
        dataBinding?.currentQualityText?.setText(if (quality == 1) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd)
        mediaRenderView?.switchStream(this.streamIndex)
    }

    fun setQualityBtnVisible(visible: Boolean) {
        // In playback mode the quality button stays hidden, matching initView.
        if (currenMultiplePlayMode != MultiscreenVideoFragment.multiplePlayBack) {
            dataBinding?.qualityBtnLl?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setPlaySpeed(speedType: Int) {
        this.speedType = speedType
        dataBinding?.mediaRenderView?.startStreamPlayScale(1, speedType)
    }

    /**
     * Turns touches into tile actions. A single tap toggles the playback overlay and selects; a
     * long press opens the live screen or the timeline; a double tap is passed to the gesture
     * callback.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (currenMultiplePlayMode == MultiscreenVideoFragment.multiplePlayBack) {
                // The overlay toggles only for the selected, playing, unpaused tile, and each
                // toggle restarts the five-second hide timer.
                if (isVideoPlay && nvrSudevBean?.isSelect == true && !pauseVideo) {
                    val shouldBeVisible =
                        dataBinding?.pausePlayLayout != null && dataBinding?.pausePlayLayout?.visibility == View.GONE
                    if (shouldBeVisible) {
                        dataBinding?.pausePlayLayout?.animation = slide_up_alpha_in
                        dataBinding?.pausePlayLayout?.visibility = View.VISIBLE
                    } else {
                        dataBinding?.pausePlayLayout?.animation = slide_up_alpha_out
                        dataBinding?.pausePlayLayout?.visibility = View.GONE
                    }
                    handler?.let {
                        it.removeCallbacks(pausePlayLayoutHindTask)
                        it.postDelayed(pausePlayLayoutHindTask, 5000)
                    }
                }
            }
            return !selectLiveVideo()

        }

        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // In preview, offline channels ignore a long press; in playback mode a long press
            // opens the timeline instead.
            if (currenMultiplePlayMode==MultiscreenVideoFragment.multiscreenPreviewMode){
                if (nvrSudevBean?.subDevState==SubDeviceStatusEnum.OFFLINE.intValue()){
                    return
                }
                // The activity class is resolved by name at run time through reflection.
                val cls = Class.forName("com.torrelia.care.viewer.main.LiveVideoActivity")
                val intent = Intent(context, cls)
                intent.putExtra("groupId", this@LiveVideoView.groupId)
                intent.putExtra("deviceId", this@LiveVideoView.deviceId)
                intent.putExtra("intent_sub_device_channel_id", nvrSudevBean?.channelID)
                intent.putExtra("device_name", nvrSudevBean?.subDevName)
                intent.putExtra("intent_sub_device_id", nvrSudevBean?.subDevID)
                intent.putExtra("check_device_version", nvrSudevBean?.firmwareVersion)
                intent.putExtra("intent_sub_device", true)
                context.startActivity(intent)
            }else{
                gotoTimeLine()
            }
            selectLiveVideo()
        }

        override fun onShowPress(e: MotionEvent) {
            super.onShowPress(e)
        }

        /**
         * Returning true from onDown lets the detector go on to deliver tap, long-press and
         * double-tap events for the gesture.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            if (TextUtils.equals("Add", nvrSudevBean?.subDevName) && -4 == nvrSudevBean?.channelID) {
                return false
            }
            // onDoubleTapEvent fires for down, move and up of the second tap; keeping only
            // ACTION_UP reports one double tap per gesture.
            if (e.action != MotionEvent.ACTION_UP) {
                return false
            }
            gestureCallback?.onGestureDoubleTap(this@LiveVideoView)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Renderer callback for the first shown frame: it marks the tile playing, tells the listener
     * only if the tile is selected, resets the pause icon and hides the spinner, the no-video text
     * and the thumbnail.
     */
    override fun onFirstVideoFrameShow() {
        isVideoPlay = true
        if (nvrSudevBean?.isSelect == true) {
            firstVideoFrameCallback?.onFirstFrame(isVideoPlay, streamIndex)

        }
        dataBinding?.pauseAndPlayIcon?.isChecked = false
        dataBinding?.loadingProgressbar?.visibility = View.GONE
        dataBinding?.notVideo?.visibility = View.GONE
        dataBinding?.lastImage?.visibility = View.GONE
    }

    /**
     * Switching days restarts at midnight, and startVideo refetches the record list for the new
     * date.
     */
    fun setCurrentDate(currentDate: String) {
        this.currentDate = currentDate
        currenPlayTime = "$currentDate 00:00:00"
        startVideo()
    }

    /**
     * Touches on the quality button are left to its click listener; all others feed the detector,
     * which is null on the add tile.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v?.id == R.id.quality_btn_ll) return false
        return onGesture?.onTouchEvent(event) ?: false
    }

    /**
     * hd true selects stream 1 with the VGA label, the same mapping setQuality uses for index 1.
     */
    private fun setVideoStreamUI(hd: Boolean) {
        dataBinding?.currentQualityText?.setText(if (hd) R.string.streamer_qulity_label_vga else R.string.streamer_qulity_label_hd)
        mediaRenderView?.switchStream(if (hd) 1 else 0)
    }
    /**
     * Picks 0 for single-stream cameras, else the value saved under subDevID + "one_video_stream",
     * else 0 for fisheye and 1 otherwise. The last case also sets isHD, so the first quality tap
     * switches to stream 0.
     */
    private fun getCurrentStreamIndex(): Int {
        val cameraBean: CameraBean? = deviceInstant?.camInfo
        if (cameraBean != null && cameraBean.streamCount == 1) {
            return 0
        }
        val sp = EasySP.getInstance(context)
        val quality = sp.getInt(nvrSudevBean!!.subDevID + "one_video_stream", -1)
        return if (quality != -1) {
            quality
        } else {
            val index = if (isFishCamera) 0 else 1
            if (index == 1) {
                isHD = true
            }
            index
        }
    }
    /**
     * open true mutes the device sound; false unmutes it and requests audio focus.
     */
    fun equipmentSoundSwitch(open: Boolean) {
        if (open) mediaRenderView?.startMute() else {
            mediaRenderView?.stopMute()
            AudioUtils.requestAudioFocus2(BaseApplication.getInstance(), null)
        }
    }

    fun intercomSwitch(open: Boolean) {
        if (open) mediaRenderView?.startTalk() else
            mediaRenderView?.stopTalk()
    }

    /**
     * Marks the camera open on both camera-info objects, then restarts through startVideo, whose
     * camera-closed check reads cameraInfo.
     */
    internal fun cameraOpenSuccess() {
        val camInfo = deviceInstant?.camInfo
        camInfo?.setCameraOpenFlag(true)
        dataBinding?.deviceCloseLayout?.visibility = View.GONE
        cameraInfo?.setCameraOpenFlag(true)
        startVideo()
    }

    /**
     * Grabs frames on an IO coroutine and writes each non-null one as a JPEG named with a
     * timestamp and its index, setting sharePath to the first path. Writing stops at the first
     * failure; unless every frame was null, the callback gets the list's first element on the IO
     * thread.
     */
    fun captureImage(callback: IResultCallback<Bitmap>?) {
        GlobalScope.launch(Dispatchers.IO) {
            val bitmaps = mediaRenderView?.captureVideoImages()
            if (bitmaps == null || bitmaps.isEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    KdToast.showFaildToast(R.string.warnning_request_failed)
                }
                return@launch
            }

            sharePath = ""
            var nullCount = 0
            var failed = false

            for (j in bitmaps.indices) {
                val bitmap = bitmaps[j]
                if (bitmap == null) {
                    nullCount++
                    continue
                }

                var fos: FileOutputStream? = null
                try {
                    val picPath = FileUtil.getCareSubDir("Care/app_cache/local/picture").absolutePath +
                            "/" + DateUtils.getCurrentCompactTimestamp() + "_" + j + ".jpg"

                    if (TextUtils.isEmpty(sharePath)) {
                        sharePath = picPath
                    }

                    fos = FileOutputStream(File(picPath))
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                } catch (e: Exception) {
                    ZJLog.d("captureImage", "exception = $e")
                    failed = true
                    GlobalScope.launch(Dispatchers.Main) {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                    }
                } finally {
                    try {
                        fos?.flush()
                        fos?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (failed) {
                    break
                }
            }

            // For example, three frames with two nulls still reach the callback, while three nulls
            // show the failure toast.
            if (nullCount >= bitmaps.size) {
                GlobalScope.launch(Dispatchers.Main) {
                    KdToast.showFaildToast(R.string.warnning_request_failed)
                }
            } else {
                callback?.onResult(bitmaps[0])
            }
        }
    }

    /**
     * Asks the device to open its camera. If its sdkVersion is below 50725120 and the timer policy
     * is open, the policy status is written before cameraOpenSuccess runs; otherwise
     * cameraOpenSuccess runs right after the open succeeds.
     */
    private fun openDevice() {
        deviceInstant?.setCameraOpenFlag(true, object : com.evlevio.smarthome.viewer.callback.IResultCallback {
            override fun onSuccess() {
                dataBinding?.deviceCloseLayout?.visibility = View.GONE
                val sdkVersion = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.sdkVersion
                if (sdkVersion < 50725120) {
                    val isOpen = MultiLightTimeSelectDialog.readTimerPolicyOpen(deviceId)
                    if (isOpen) {
                        MultiLightTimeSelectDialog.writeTimerPolicyStatus(deviceId, true,
                            object : com.evlevio.smarthome.viewer.callback.IResultCallback {
                                override fun onSuccess() {
                                    cameraOpenSuccess()
                                }

                                override fun onError(errCode: Int) {
                                    KdToast.showFaildToast(R.string.warnning_request_failed)
                                }
                            }
                        )
                        return
                    }
                }
                cameraOpenSuccess()
            }
            override fun onError(errCode: Int) {
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    fun setAddedSubdeviceCallback(addedSubdeviceCallback: IResultCallback<NvrSubDevInfoBean>?) {
        this.addedSubdeviceCallback = addedSubdeviceCallback
    }

    fun setFirstVideoFrameCallback(firstVideoFrameCallback: LiveVideoFristFrameCallback?) {
        this.firstVideoFrameCallback = firstVideoFrameCallback
    }

    /**
     * Affects only later starts; the quality-button and status choices made in initView are not
     * redone.
     */
    fun setPlayMode(currenMultiplePlayMode: Int) {
        this.currenMultiplePlayMode = currenMultiplePlayMode
    }

    fun setPlayTimeCallback(palyTimeCallback: IResultCallback<String>?) {
        this.palyTimeCallback = palyTimeCallback
    }

    fun setTalkVolumeCallback(talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback?) {
        this.talkVolumeCallback = talkVolumeCallback
    }

}
