/*
 * Plays a device's live, recorded or cloud video stream through a hardware decoder and reports
 * progress to the caller's callbacks. A start method opens a native stream, registers a task whose
 * state callback receives CREATE and TEARDOWN events, and arms a timeout. On CREATE, readyDecode
 * builds the decoder from the stream description and starts a timer that pulls frames from the SDK
 * and feeds them to the decoder. mStreamId is shared state: stopStream closes it and resets it to
 * 0, and a live stream is reopened on teardown or when an offline device comes back. release must
 * be called last, because it unregisters the SDK listeners added in init and by the start methods.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import androidx.annotation.RequiresApi
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.util.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YPStreamManager {

    companion object {
        /**
         * Values of streamType; pause, resume, local recording, switchStream and the automatic
         * reopen each check this to decide whether they apply.
         */
        const val STREAM_TYPE_REALTIME = 0
        const val STREAM_TYPE_RECORD = 1
        const val STREAM_TYPE_CLOUD = 2
    }

    private val TAG = "YPStream"
    private var timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback? = null
    var playCB: ZJMediaRenderView.PlayCallback? = null
    private var recordMP4Listener: IRecordMP4Listener? = null
    var streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback? = null
    var hardDecoderBeReadyCallback: OnHardDecodeBeReadyCallback? = null
    var firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback? = null
    var talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback? = null

    /**
     * Armed by startTimeOut and cancelled by the first successfully decoded frame or by
     * stopStream.
     */
    private var openStreamTimeOut: Job? = null
    private var deviceId: String = ""
    /**
     * Id of the open native stream; 0 means none is open, and openStream treats -1 as a failed
     * open.
     */
    private var mStreamId = 0
    /**
     * Last stream id whose state change was handled; a change here is what lets onSuccess react to
     * a stream only once.
     */
    private var currStreamId = 0
    /**
     * Frames per second the decode timer aims for; the default of 40 gives a 25 ms period in
     * startDecode.
     */
    private var timeoutMillSec: Long = 15000L
    private var threadSpeed: Int = 1000 / 25
    /**
     * Reset by startDecode so the first-frame callback fires once per decode start.
     */
    private var isFirstShow = false
    private var liveStreamTask: BaseTask? = null
    private var decodeTimer: Job? = null
    private var hardDecoder: YHardDecoder? = null
    private var videoEncType: VideoEncTypeEnum = VideoEncTypeEnum.UNKNOWN
    /**
     * Device status read when the live stream last started; the status listener reopens the stream
     * only if this was OFFLINE.
     */
    private var initStatus: Int = DeviceStatusEnum.OFFLINE.intValue()
    private var streamType = STREAM_TYPE_REALTIME
    private var streamIndex = 0

    /**
     * Registered with the SDK for the whole lifetime of the object; it forwards to whatever
     * listener startLocalRecord last set, and to nothing once release has cleared it.
     */
    private var sdkRecordMp4Listener = IRecordMP4Listener { result, filePath ->
        recordMP4Listener?.onRecordResult(result, filePath)
    }

    /**
     * Retry jobs from openStream, kept so release can cancel any that are still waiting.
     */
    private val mJobs: MutableList<Job> = ArrayList()

    init {
        NativeInternal.getInstance().registerRecordMp4Listener(sdkRecordMp4Listener)
    }

    private var mediaStreamStateCallback = object : IMediaStreamStateCallback {

        override fun onError(code: Int) {

        }

        // Receives events for the video stream and for the talk stream; a stream is treated as
        // talk when its id equals AudioDevice's revStreamId.
        override fun onSuccess(streamID: Int, vodType: VODTypeEnum, code: Int) {
            ZJLog.i(
                TAG,
                "onMediaStreamState onSuccess code:$code vodType = $vodType" + " streamId = " + streamID + " currStreamId = " + currStreamId
            )
            val revStreamId = AudioDevice.getInstance().revStreamId
            val isRevStream = streamID == revStreamId
            ZJLog.i(
                TAG,
                "onMediaStreamState onSuccess mStreamId = $mStreamId streamID = $streamID revStreamId = $revStreamId isRevStream = $isRevStream"
            )
            // The result is discarded here; the call only queries the device's stream list.
            getVideoEncType()
            var stateReported = false

            // Because currStreamId is updated first, a TEARDOWN for a new id also matches
            // currStreamId == streamID in the check that follows.
            if (currStreamId != streamID && !isRevStream) {
                currStreamId = streamID
                if (vodType == VODTypeEnum.CREATE) {
                    streamCreateCB?.onStreamChannelCreated()
                    readyDecode()
                } else {
                    playCB?.onPlayState(vodType, ErrorEnum.SUCCESS.intValue())
                    stateReported = true
                }
            }

            // A live stream torn down by the remote side is reopened with the same index and talk
            // callback; record and cloud streams are not restarted.
            if (vodType == VODTypeEnum.TEARDOWN && streamType == STREAM_TYPE_REALTIME && currStreamId == streamID && !isRevStream) {
                if (mStreamId > 0) {
                    stopStream()
                }
                startRealTimeStream(streamIndex, talkVolumeCB)
            }

            if (isRevStream &&
                (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == code || ErrorEnum.ERR_FULL.intValue() == code)
            ) {
                playCB?.onPlayState(vodType, code)
            } else if (!stateReported) {
                playCB?.onPlayState(vodType, code)
            }
        }

        // Only talk-stream errors ERR_SPEAK_LIMIT and ERR_FULL reach playCB; every other error is
        // logged and dropped.
        override fun onError(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
            ZJLog.i(
                TAG,
                "onMediaStreamState onError errorCode:$errorCode vodType = $vodType streamId = $streamID"
            )
            val revStreamId = AudioDevice.getInstance().revStreamId
            if (streamID == revStreamId) {
                if (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errorCode ||
                    ErrorEnum.ERR_FULL.intValue() == errorCode
                ) {
                    playCB?.onPlayState(vodType, errorCode)
                }
            }
        }
    }

    /**
     * Ignores events for other devices and acts only on the change from an OFFLINE start to ONLINE
     * or CANUSE, reopening the live stream with the saved streamIndex.
     */
    private var deviceStatusListener = IDeviceStatusListener { _, deviceID, status ->
        if (!TextUtils.isEmpty(deviceID) && deviceID == deviceId) {
            if (initStatus == DeviceStatusEnum.OFFLINE.intValue() &&
                (status == DeviceStatusEnum.ONLINE || status == DeviceStatusEnum.CANUSE)
            ) {
                if (mStreamId > 0) {
                    stopStream()
                }
                if (streamType == STREAM_TYPE_REALTIME) {
                    startRealTimeStream(streamIndex, talkVolumeCB)
                }
            }
        }
    }

    /**
     * 判断码流编码类型
     */
    private fun checkEncType(streamId: Int, camId: Int): Boolean {
        // The cached type is kept once known, so the native description is read at most until one
        // lookup succeeds; it falls back to the first streamer in the device's camera info.
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            val bean = StreamDescBean()
            NativeMedia.getInstance().getStreamDesc(camId, streamId, bean)
            videoEncType = bean.videoParam.encodeType
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                videoEncType = getVideoEncType()
            }
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN
    }

    /**
     * Does nothing while no decoder exists, which is until the first CREATE event has passed
     * through readyDecode.
     */
    fun hardDecodeConfigure(surface: Surface) {
        hardDecoder?.startDecode(surface)
    }

    private fun createHardDecoder(videoParam: VideoParamBean) {
        // The frame buffer is sized for at least 1920x1080 at one and a half bytes per pixel; for
        // example 640x480 still gets 3110400 bytes, while 3840x2160 gets 12441600.
        var videoSize = videoParam.videoWidth * videoParam.videoHeight
        if (videoSize <= 1920 * 1080) {
            videoSize = 1920 * 1080
        }
        frameData = ByteArray(videoSize * 3 / 2)
        val decoderIsH265: Boolean = hardDecoder?.isH265() ?: false
        val codeIsH265: Boolean = videoParam.encodeType == VideoEncTypeEnum.H265
        // An existing decoder is reused unless the stream switches between H.265 and another
        // codec; a change of resolution alone keeps it.
        if (hardDecoder != null && decoderIsH265 != codeIsH265) {
            hardDecoder?.release()
            hardDecoder = null
        }
        if (hardDecoder == null) {
            hardDecoder = YHardDecoder(codeIsH265, videoParam.videoWidth, videoParam.videoHeight)
            // Lets the owner attach a Surface, which then reaches the decoder through
            // hardDecodeConfigure.
            hardDecoderBeReadyCallback?.hardDecodeBeReady(hardDecoder!!)
        }
    }

    private var frameInfo = IntArray(5)
    private var frameData: ByteArray = ByteArray(0)
    private fun getUnsignedInt(x: Int): Long {
        // Reinterprets the 32-bit timestamp as unsigned, e.g. -1 becomes 4294967295 and 5 stays 5.
        return (x.toLong() shl 32) ushr 32
    }

    /**
     * Runs on the decode timer's background thread and returns the frame timestamp, or -1 when no
     * frame is available or the read fails.
     */
    private fun decodeData(): Int {
        val getFrameRet = ZJViewerSdk.getInstance().streamInstance
            .getVideoFrame(0, mStreamId, frameData, frameInfo)
        val timestamp = frameInfo[0]
        val dataInfoLength = frameInfo[1]
        val frameIndex = frameInfo[3]

        // A non-zero return code or an empty frame skips decoding, so the timer simply tries again
        // on its next tick.
        if (dataInfoLength <= 0 || getFrameRet != 0) {
            return -1
        }
        val decodeRet = hardDecoder?.decodeFrameX(frameData, dataInfoLength)
        // The first frame the decoder accepts with result 0 also cancels the open timeout, so a
        // stream that shows a picture is never reported as TIME_OUT.
        if (!isFirstShow) {
            if (decodeRet != null && decodeRet.equals(0)) {
                isFirstShow = true
                CoroutineScope(Dispatchers.Main).launch {
                    firstFrameShowCB?.onFirstVideoFrameShow()
                }
                openStreamTimeOut?.cancel()
            }
        }
        return timestamp
    }

    /**
     * Returns UNKNOWN when the device has no streamers or the first entry is null.
     */
    private fun getVideoEncType(): VideoEncTypeEnum {
        val cam = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo
        val streamerList = cam.streamerList
        if (streamerList == null || streamerList.size == 0)
            return VideoEncTypeEnum.UNKNOWN
        val streamBean = streamerList[0] ?: return VideoEncTypeEnum.UNKNOWN
        return streamBean.videoParam.encodeType
    }

    // 码流未打开或编码类型未知时，1秒后再重试一次
    private fun openStream(streamIndex: Int, isFirst: Boolean) {
        // Opens only when no stream is held, so the delayed retry reuses a stream id that is
        // already valid and only re-checks the encoding.
        if (mStreamId <= 0) {
            mStreamId = ZJViewerSdk.getInstance().streamInstance
                .openLiveStreamEx(deviceId, 1, 0, streamIndex)
            ZJLog.i(TAG, "openStream streamId = $mStreamId")
        }
        val cameraID = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true)
        // The retry is scheduled only on the first call, because the retry passes isFirst = false;
        // so there is at most one extra attempt per start.
        if ((mStreamId == -1 || !checkEncType(mStreamId, cameraID)) &&
            isFirst &&
            (mStreamId == -1 || videoEncType == VideoEncTypeEnum.UNKNOWN)
        ) {
            mJobs.add(CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                // The nested launch is a child of the job stored in mJobs, so cancelling that job
                // in release also cancels the retry.
                this.launch(Dispatchers.Main) {
                    val previousId = mStreamId
                    openStream(streamIndex, false)
                    if (mStreamId > 0 && mStreamId != previousId) {
                        setLiveStream()
                    }
                }
            })
        }
    }

    /**
     * Called on CREATE; the encoding type found by checkEncType is pushed to the SDK before the
     * stream description is read, and nothing is decoded when the description is null.
     */
    private fun readyDecode() {
        val videoEncType = this.videoEncType
        val streamInstance = ZJViewerSdk.getInstance().streamInstance
        streamInstance.setVideoEncType(videoEncType)
        val cameraID = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true)
        val streamDesc = streamInstance.getStreamDesc(mStreamId, cameraID)
        ZJLog.i(
            TAG,
            "readyDecode videoEncType:$videoEncType  streamDesc = $streamDesc  mStreamId = $mStreamId"
        )
        if (streamDesc != null) {
            val videoParamBean = streamDesc.videoParam
            createHardDecoder(videoParamBean)
            val audioParam = streamDesc.audioParam
            ZJLog.i(TAG, "readyDecode videoParam = ${streamDesc.videoParam}")
            ZJLog.i(TAG, "readyDecode audioParam = $audioParam")
            // Audio parameters come from the same description, so audio is configured only when
            // video decoding is about to start.
            AudioDevice.getInstance().setAudioParam(audioParam)
            startDecode()
        }
    }

    /**
     * Replaces any earlier task: its stream id is removed from AudioDevice and its request
     * cancelled before the new task for mStreamId is registered.
     */
    private fun setLiveStream() {
        if (liveStreamTask != null) {
            AudioDevice.getInstance().removeStreamId(liveStreamTask!!.taskId)
            liveStreamTask!!.cancelRequest()
        }
        liveStreamTask = BaseTask(
            mStreamId,
            BaseTask.TASK_TYPE_STREAM,
            mediaStreamStateCallback
        )
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    private fun startDecode() {
        // Cancels a running timer first so two timers never read frames from the same buffer.
        if (decodeTimer?.isActive == true) {
            decodeTimer?.cancel()
            decodeTimer = null
        }
        isFirstShow = false
        // With threadSpeed capped at 60 by initStream, the period ranges from 1000 ms at 1 fps
        // down to 16 ms at 60 fps.
        val repeatMill = (1000 / threadSpeed).toLong()
        ZJLog.i(TAG, "startDecode thread repeatMill = $repeatMill")
        decodeTimer = CoroutineScope(Dispatchers.Default)
            .startTimer(repeatMill) {
                val timestamp = decodeData()
                // Timestamps are delivered on the main thread, and failed reads (-1) are not
                // reported.
                CoroutineScope(Dispatchers.Main).launch {
                    if (timestamp != -1) {
                        timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timestamp))
                    }
                }
            }
    }

    private fun startTimeOut() {
        // An active timeout is left as it is, so restarting a stream before it fires does not
        // extend the deadline.
        if (openStreamTimeOut?.isActive == true) {
            return
        }
        openStreamTimeOut?.cancel()
        openStreamTimeOut = CoroutineScope(Dispatchers.Default).launch {
            delay(timeoutMillSec)
            // On expiry the stream is closed and the caller gets a CREATE state with TIME_OUT,
            // from a background thread.
            stopStream()
            playCB?.onPlayState(VODTypeEnum.CREATE, com.evlevio.smarthome.viewer.constant.ErrorEnum.TIME_OUT.intValue())
        }
    }

    fun activateVoice(application: Application) {
        ZJLog.i(TAG, "activateVoice")
        // Binds audio to whatever mStreamId is at call time, so it reflects the stream open at
        // that moment.
        AudioDevice.getInstance().activateVoice(application, deviceId, mStreamId)
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCB)
    }

    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: ZJMediaRenderView.PlayCallback?
    ) {
        this.deviceId = deviceId
        this.timeoutMillSec = timeoutMillSec
        this.threadSpeed = threadSpeed
        this.streamCreateCB = streamCreateCB
        this.firstFrameShowCB = firstFrameShowCB
        this.playCB = playCB
        // Caps the frame rate at 60, so the decode period is never shorter than 16 ms.
        if (threadSpeed > 60) {
            this.threadSpeed = 60
        }
        videoEncType = getVideoEncType()
        // The encoding is read from the device's camera info, and a JPEG stream is rejected with
        // an exception before any stream is opened.
        if (videoEncType == VideoEncTypeEnum.JPEG) {
            throw java.lang.IllegalArgumentException("此播放器现在不支持JPEG流")
        }
    }

    fun pauseRecordStream() {
        // Pausing applies only to record and cloud playback; for a live stream it only logs.
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "pauseRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "pauseRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().streamInstance.pauseStream(mStreamId)
        }
    }

    fun release() {
        ZJLog.i(TAG, "release start")
        // stopStream does nothing when no stream is open, but the unregistering below always runs.
        stopStream()
        NativeInternal.getInstance().unregisterRecordMp4Listener(sdkRecordMp4Listener)
        NativeInternal.getInstance().removeCallback(mStreamId)
        NativeInternal.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
        AudioDevice.getInstance().removeStreamId(mStreamId)
        AudioDevice.getInstance().releaseAudio()
        AudioDevice.getInstance().destroyAudio()
        // Removal through the iterator lets the list be emptied while it is walked.
        val iterator = mJobs.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
            iterator.remove()
        }
        streamCreateCB = null
        firstFrameShowCB = null
        playCB = null
        talkVolumeCB = null
        hardDecoderBeReadyCallback = null
        timeStampChangedCallback = null
        recordMP4Listener = null

        // The decoder is flushed and released on a background thread, so release returns before
        // the decoder is gone.
        CoroutineScope(Dispatchers.Default).launch {
            hardDecoder?.flush()
            hardDecoder?.release()
            hardDecoder = null
        }
        ZJLog.i(TAG, "release end")
    }

    fun resumeRecordStream() {
        // Mirror of pauseRecordStream; ignored for live streams.
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "resumeRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().streamInstance.resumeStream(mStreamId)
        }
    }

    /**
     * 开启播放云录制
     * @param startTime 开始时间
     */
    fun startCloudStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startCloudStream deviceId = $deviceId startTime = $startTime")
        // The timeout is armed before the stream is opened, so a slow open counts against it too.
        stopStream()
        startTimeOut()
        this.timeStampChangedCallback = timeStampChangedCallback
        streamType = STREAM_TYPE_CLOUD
        mStreamId = ZJViewerSdk.getInstance().streamInstance
            .openCloudStream(deviceId, 0, startTime)
        // Camera 0 is used here, unlike live streams, which query the device's camera id.
        checkEncType(mStreamId, 0)
        val liveStreamTask = BaseTask(
            mStreamId,
            BaseTask.TASK_TYPE_STREAM,
            mediaStreamStateCallback
        )
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    /**
     * 开始本地录制
     * @param filePath 文件路径
     * @param onFail 失败回调
     */
    fun startLocalRecord(filePath: String?, listener: IRecordMP4Listener?, onFail: Runnable?) {
        // Recording is allowed only during live playback; otherwise onFail runs and the SDK is not
        // called.
        if (streamType != STREAM_TYPE_REALTIME) {
            onFail?.run()
            ZJLog.e(TAG, "startRecord fail streamType:$streamType")
            return
        }
        recordMP4Listener = listener
        ZJLog.i(TAG, "startRecord streamId:$mStreamId,filePath:$filePath")
        ZJViewerSdk.getInstance().streamInstance.startRecordMP4(mStreamId, filePath)
    }

    fun startMute() {
        ZJLog.i(TAG, "startMute")
        AudioDevice.getInstance().pauseAudioPlay()
    }

    /**
     * 开启播放实况
     * @param streamIndex 码流
     */
    fun startRealTimeStream(streamIndex: Int, talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback?) {
        // Any open stream is closed first, which also unregisters its callback and the device
        // status listener; the listener is added again below.
        if (mStreamId > 0) {
            ZJLog.i(TAG, "stopStream in startRealTimeStream")
            stopStream()
        }
        startTimeOut()
        this.streamIndex = streamIndex
        this.talkVolumeCB = talkVolumeCB
        AudioDevice.getInstance().setTalkVolumeCallback(deviceId, talkVolumeCB)
        val deviceStatusMap = NativeInternal.getInstance().deviceStatusMap
        // A device in the status map with a null entry counts as ONLINE, and a missing entry or
        // empty id counts as OFFLINE.
        initStatus = if (!TextUtils.isEmpty(deviceId) &&
            deviceStatusMap != null &&
            deviceStatusMap.containsKey(deviceId)
        ) {
            deviceStatusMap[deviceId] ?: DeviceStatusEnum.ONLINE.intValue()
        } else {
            DeviceStatusEnum.OFFLINE.intValue()
        }

        ZJLog.i(TAG, "startRealTimeStream deviceId = $deviceId streamIndex = $streamIndex initStatus = $initStatus")
        streamType = STREAM_TYPE_REALTIME
        NativeInternal.getInstance().registerDeviceStatusListener(deviceStatusListener)
        // For any other status no stream is opened now; the status listener opens it once the
        // device reports ONLINE or CANUSE, while the timeout keeps running.
        if (initStatus == DeviceStatusEnum.ONLINE.intValue() ||
            initStatus == DeviceStatusEnum.CANUSE.intValue() ||
            initStatus == DeviceStatusEnum.SLEEP.intValue()
        ) {
            openStream(streamIndex, true)
            setLiveStream()
        }
    }

    fun startRecordStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startRecordStream deviceId = $deviceId startTime = $startTime")
        // Same sequence as startCloudStream, except that the encoding type is not checked here.
        stopStream()
        startTimeOut()
        this.timeStampChangedCallback = timeStampChangedCallback
        streamType = STREAM_TYPE_RECORD
        mStreamId = ZJViewerSdk.getInstance().streamInstance
            .openRecordStream(deviceId, 0, startTime)
        val liveStreamTask = BaseTask(
            mStreamId,
            BaseTask.TASK_TYPE_STREAM,
            mediaStreamStateCallback
        )
        NativeInternal.getInstance().addCallback(mStreamId, liveStreamTask)
        AudioDevice.getInstance().addStreamId(mStreamId)
    }

    fun startTalk() {
        ZJLog.i(TAG, "startTalk")
        // Passing the shared state callback routes talk results to onSuccess and onError, where
        // they are recognised by revStreamId.
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback)
    }

    fun stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:$mStreamId")
        // Sent with the current mStreamId whether or not a recording was started.
        ZJViewerSdk.getInstance().streamInstance.stopRecordMP4(mStreamId)
    }

    fun stopMute() {
        ZJLog.i(TAG, "stopMute")
        AudioDevice.getInstance().resumeAudioPlay()
    }

    fun stopStream() {
        // Does nothing when no stream is open, so repeated calls are harmless.
        if (mStreamId > 0) {
            ZJLog.i(TAG, "stopStream mStreamId = $mStreamId start")
            decodeTimer?.cancel()
            openStreamTimeOut?.cancel()
            NativeInternal.getInstance().removeCallback(mStreamId)
            NativeInternal.getInstance().unregisterDeviceStatusListener(deviceStatusListener)
            AudioDevice.getInstance().removeStreamId(mStreamId)
            AudioDevice.getInstance().releaseAudio()

            ZJViewerSdk.getInstance().streamInstance.closeStream(mStreamId)
            // Reset before the flush is scheduled, so a later start opens a new stream instead of
            // reusing the closed id.
            mStreamId = 0
            CoroutineScope(Dispatchers.Default).launch {
                // Only flushed, not released, so the next stream can reuse the decoder if its
                // codec matches.
                hardDecoder?.flush()
            }
            ZJLog.i(TAG, "stopStream mStreamId = $mStreamId end")
        }
    }

    fun stopTalk() {
        ZJLog.i(TAG, "stopTalk")
        AudioDevice.getInstance().pauseAudioRecord()
    }

    fun switchStream(streamIndex: Int) {
        ZJLog.i(TAG, "switchStream streamIndex:$streamIndex")
        // Only live streams can switch index; other stream types are left untouched.
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming")
            return
        }
        stopStream()
        startRealTimeStream(streamIndex, talkVolumeCB)
    }
}
