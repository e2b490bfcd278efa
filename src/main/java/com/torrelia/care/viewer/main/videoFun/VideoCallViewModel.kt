/*
 * Runs a two-way talk session with a device. UI actions arrive through handleAction, which sets
 * vmCallType and then calls checkRevStream. checkRevStream opens, pauses, resumes or stops the
 * reverse push stream through the viewer SDK. The stream callbacks registered in startPushStream2
 * mark the call as connected, start the per-second call timer and report failures. Values the UI
 * renders live in one StateFlow, read per property by observeStateOn, while one-off signals travel
 * through a SharedFlow consumed by observeEvents. When attached as a lifecycle observer, the class
 * hangs up on pause and releases its timers, jobs and audio on destroy.
 */
package com.torrelia.care.viewer.main.videoFun

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.constant.AVFlagEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.hm.base.HmBaseApplication
import com.torrelia.care.ext.startTimer
import com.torrelia.care.viewer.R
import holder.TypedValue2
import java.util.function.Consumer
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil
import videocall.CallAction
import z8.CallState
import videocall.CallStatus
import videocall.CallTimeFormatter
import event.VideoCallEvent

class VideoCallViewModel : ViewModel(), LifecycleEventObserver {
    private val TAG = "VideoCallViewModel"
    /**
     * This is the mode the next checkRevStream call applies. It reaches CallState.callType only
     * while a reverse stream exists.
     */
    internal var vmCallType:Int =0//0：无通话，1：仅音频，2：仅视频，3：音视频，4：全部关闭

    private var deviceId: String = ""

    /**
     * Reset by every startPushStream2, so onSuccess acts on just the first success callback after
     * a push starts. Later successes return once the loading state is cleared.
     */
    private var isStreamReady = false

    /**
     * Set by CallAction.Start. A positive value is cleared when the call connects, and that sets
     * whenHangUpNeedStatus.
     */
    private var streamId = 0

    /**
     * Holds the id returned by startPushStream. A value of 0 means no reverse stream, and
     * checkRevStream tests this to choose between opening a stream and changing the running one.
     */
    private var revStreamId = 0

    private var callTimer: Job? = null

    private var callDelayTimer: Job? = null//通话结束后，延时5s，再隐藏通话时间的布局

    private var pushDialogTimer: Job? = null

    private var openRevStreamDelayTimer: Job? = null//开启逆向流后，10s内无回调则结束加载状态

    /**
     * Keeps its last value after callTimer is cancelled, so startCallDelayTimer can show the final
     * duration.
     */
    private var callingSecond = 0//通话时间的秒数

    /**
     * When true, resetAcceptDevCallStatus sends status 0 to the device once on hang-up and then
     * clears this flag.
     */
    private var whenHangUpNeedStatus = false

    private var saveBeforeCallSoundSwitch = false

    private val callStateFlow = MutableStateFlow(CallState())//只做数据流状态管理

    val videoCallState: StateFlow<CallState> = callStateFlow.asStateFlow()

    /**
     * Built with no replay and no buffer. Events emitted while nothing collects are dropped, so
     * observeEvents must be subscribed before actions are sent.
     */
    private val callEventFlow = MutableSharedFlow<VideoCallEvent>()//只做事件流管理（上面的那个是状态）

    val videoCallEvents: SharedFlow<VideoCallEvent> = callEventFlow.asSharedFlow()

    private val callJobs = mutableListOf<Job>()//维护所有协程任务

    /**
     * The matching unregister happens in release, which runs only when onStateChanged receives
     * ON_DESTROY.
     */
    init {
        EventBus.getDefault().register(this)
    }
/**
 * Collects only while the owner is at least STARTED, and restarts when it comes back. Because
 * StateFlow hands over its current value and distinctUntilChanged drops repeats, action runs once
 * at start and then only when the chosen property really changes. The job goes into callJobs so
 * release can cancel it.
 */
private inline fun <T> observeStateOn(
    lifecycleOwner: LifecycleOwner,
    prop1: KProperty1<CallState, T>,
    crossinline action: (value: T) -> Unit,
): Job = lifecycleOwner.lifecycleScope.launch {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        videoCallState.map { prop1.get(it) }.distinctUntilChanged().collect { action(it) }
    }
}.also { job -> callJobs.add(job) }
    /**
     * Collects in viewModelScope, which is not tied to any lifecycle owner. Each call adds another
     * collector, so calling this twice delivers every event twice, until release cancels the jobs.
     */
    fun observeEvents(consumer: Consumer<VideoCallEvent>) {
        val job = viewModelScope.launch {
            videoCallEvents.collect(HandleEventCollector(consumer))
        }
        callJobs.add(job)
    }
    fun observeCallTimeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<String>) {
        observeStateOn(lifecycleOwner, CallState::callTime) { consumer.accept(it) }
    }
    fun observeCallTypeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<Int>) {
        observeStateOn(lifecycleOwner, CallState::callType) { consumer.accept(it) }
    }
    fun observeShowCallingTimeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        observeStateOn(lifecycleOwner, CallState::showCallingTime) { consumer.accept(it) }
    }

    /**
     * Takes effect only if this ViewModel has been added as an observer to a lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> hangUpOnPause()
            Lifecycle.Event.ON_DESTROY -> release()
            else -> Unit
        }
    }

    private fun resetAcceptDevCallStatus() {
        if (whenHangUpNeedStatus) {
            whenHangUpNeedStatus = false
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setAcceptDevCallStatus(0, null)
        }
    }
    /**
     * While an earlier timer is still waiting this returns, so the 10 s window is never restarted.
     * Both stream callbacks cancel the timer. If neither arrives, Loading(false) is posted on the
     * main thread.
     */
    private fun startRevStreamDelayTimer() {
        if (openRevStreamDelayTimer?.isActive == true) return
        openRevStreamDelayTimer?.cancel()
        openRevStreamDelayTimer = CoroutineScope(Dispatchers.Default).async {
            delay(10 * 1000)
            launch(Dispatchers.Main) { sendCallEvent(VideoCallEvent.Loading(false)) }
        }
    }

    /**
     * Stops the push, removes its callback and zeroes revStreamId, so the next checkRevStream
     * opens a fresh stream. isFirst is true on the stream-callback path, where no Stop event is
     * sent.
     */
    private fun stopPushStream(isFirst: Boolean) {
        if (revStreamId != 0) {
            ZJViewerSdk.getInstance().streamInstance.stopPushAudioStream(revStreamId)
            NativeInternal.getInstance().removeCallback(revStreamId)
            revStreamId = 0
        }
        stopCallTimer()
        CallStatus.setCalling(false)
        if (!isFirst) {
            sendCallEvent(VideoCallEvent.Stop)
        }
    }

    /**
     * Returns while the timer is running, so a repeated connect does not reset the count.
     * stopCallDelayTimer must run before the update: it sets showCallingTime to false, and calling
     * it afterwards would hide the label the update just showed. The update shows format(0) at
     * once, and tickCallSecond is passed to startTimer with a 1_000 interval.
     */
    private fun startCallTimer() {
        if (callTimer?.isActive == true) return
        stopCallDelayTimer()
        callingSecond = 0
        callStateFlow.update { it.copy(callTime = CallTimeFormatter.format(callingSecond), showCallingTime = true) }
        callTimer?.cancel()
        callTimer = CoroutineScope(Dispatchers.Default).startTimer(1_000) {
            this.tickCallSecond()
        }
    }
    /**
     * Cancelling leaves callingSecond at its final value, which startCallDelayTimer then formats
     * as the call duration.
     */
    private fun stopCallTimer() {
        callTimer?.cancel()
        startCallDelayTimer()
    }

    /**
     * During a call, this sets mode 0 and goes through checkRevStream(false), so a Stop event is
     * sent. The closing stopCallDelayTimer cancels the 5 s timer that stopCallTimer started and
     * hides the time label at once.
     */
    private fun hangUpOnPause() {
        if (CallStatus.isCalling()) {
            vmCallType = 0
            checkRevStream()
            ToastUtil.showToast(HmBaseApplication.getInstance().getString(R.string.call_has_ended))
        }
        stopCallDelayTimer()
    }

    private fun stopCallDelayTimer() {
        callDelayTimer?.cancel()
        callStateFlow.update { it.copy(showCallingTime = false) }
    }
    /**
     * If a hide timer is already active, this returns without changing the text. Otherwise
     * callTime becomes the duration label, a space and the formatted seconds; for example, 75
     * seconds gives text_call_duration followed by format(75). showCallingTime is cleared 5_000 ms
     * later.
     */
    private fun startCallDelayTimer() {
        if (callDelayTimer?.isActive == true) return
        callStateFlow.update {
            val timeFormatted = HmBaseApplication.getInstance().getString(R.string.text_call_duration) + " " + CallTimeFormatter.format(callingSecond)
            it.copy(callTime =  timeFormatted)
        }
        this.callDelayTimer?.cancel()
        this.callDelayTimer = CoroutineScope(Dispatchers.Default).async {
            delay(5_000)
            callStateFlow.update { it.copy(showCallingTime = false) }
        }
    }


    /**
     * stopCallTimer starts the 5 s hide timer, and the stopCallDelayTimer right after it cancels
     * that timer and hides the label. AudioDevice is destroyed last.
     */
    private fun release() {
        openRevStreamDelayTimer?.cancel()
        EventBus.getDefault().unregister(this)
        pushDialogTimer?.cancel()
        // 取消并清理所有 JobS。
        callJobs.forEach { it.cancel() }
        callJobs.clear()
        stopPushStream(true)
        stopCallTimer()
        stopCallDelayTimer()
        AudioDevice.getInstance().destroyAudio()
    }
    /**
     * A second incoming message is ignored while the timer is active. CallAction.Answer and
     * message type 2079 cancel it.
     */
    private fun startPushDialogTimer(bean: EventBean) {
        if (pushDialogTimer?.isActive == true) return
        pushDialogTimer?.cancel()
        pushDialogTimer = CoroutineScope(Dispatchers.Default).launch { pushDialogTimerBlock(bean) }
    }

    /**
     * Runs on Dispatchers.Default. MutableStateFlow.update retries its copy until it applies, so
     * the other fields set from the main thread are kept.
     */
    private fun tickCallSecond() {
        callingSecond++
        callStateFlow.update { it.copy(callTime = CallTimeFormatter.format(callingSecond)) }
    }
    /**
     * The streamId argument is -1 for audio-only (mode 1) and 0 otherwise. The BaseTask is
     * registered under revStreamId so that NativeInternal routes this stream's state to the
     * callbacks below. stopPushStream removes that registration.
     */
    private fun startPushStream2(streamId: Int, callback: IMediaStreamStateCallback?) {
        sendCallEvent(VideoCallEvent.Loading(true))
        isStreamReady = false
        revStreamId = ZJViewerSdk.getInstance().getStreamInstance().startPushStream(deviceId, 0, streamId)
        startRevStreamDelayTimer()
        ZJLog.i(TAG, "1.开启逆向流 startPushStream 传递的streamId = $streamId 逆向流revStreamId = $revStreamId")
        val baseTask =
            BaseTask(revStreamId, BaseTask.TASK_TYPE_STREAM,
                object : IMediaStreamStateCallback{
                    override fun onError(errorCode: Int) {
                    }

                    // Loading is cleared and the 10 s fallback cancelled on every success, before
                    // the isStreamReady guard. checkRevStream(true) then publishes the mode and
                    // emits the enable events without pause or resume calls.
                    override fun onSuccess(streamId: Int, vodType: VODTypeEnum, errorCode: Int) {
                        openRevStreamDelayTimer?.cancel()
                        sendCallEvent(VideoCallEvent.Loading(false))
                        if (isStreamReady) return
                        isStreamReady = true
                        ZJLog.i(TAG, "2.MediaStreamState.onSuccess streamID = $streamId vodType = $vodType errorCode = $errorCode")
                        if (streamId == revStreamId && vodType == VODTypeEnum.CREATE) {
                            CallStatus.setCalling(true)
                            checkRevStream(true)
                            // When the call was opened with a positive streamId, it is cleared
                            // here, and hang-up then resets the device's accept status.
                            if (this@VideoCallViewModel.streamId > 0) {
                                this@VideoCallViewModel.streamId = 0
                                whenHangUpNeedStatus = true
                            }
                            sendCallEvent(VideoCallEvent.Connected)
                            startCallTimer()
                        } else if (streamId == revStreamId && (vodType == VODTypeEnum.CLOSE || vodType == VODTypeEnum.TEARDOWN)) {
                            vmCallType = 0
                            checkRevStream(true)
                        }
                        callback?.onSuccess(streamId, vodType, errorCode)
                    }

                    // The caller's callback gets the error before it is handled locally.
                    override fun onError(streamId: Int, vodType: VODTypeEnum, errorCode: Int) {
                        openRevStreamDelayTimer?.cancel()
                        sendCallEvent(VideoCallEvent.Loading(false))
                        ZJLog.i(TAG, "onMediaStreamState errorCode:$errorCode")
                        callback?.onError(streamId, vodType, errorCode)
                        // ERR_FULL tears the call down on any stream id. CLOSE and TEARDOWN do so
                        // only for the current reverse stream, and they also show a dropped-call
                        // toast.
                        if (errorCode == ErrorEnum.ERR_FULL.intValue()) {
                            Toast.makeText(HmBaseApplication.getInstance(), R.string.someone_on_line, Toast.LENGTH_SHORT).show()
                            vmCallType = 0
                            checkRevStream(true)
                        } else if (streamId == revStreamId && (vodType == VODTypeEnum.CLOSE || vodType == VODTypeEnum.TEARDOWN)) {
                            vmCallType = 0
                            checkRevStream(true)
                            ToastUtil.showToast(HmBaseApplication.getInstance().getString(R.string.curr_video_call_dropped))
                        }

                    }

                })
        NativeInternal.getInstance().addCallback(revStreamId, baseTask)
    }

    /**
     * The status always goes to the device. Only 0 (refused) and 1 (answered) also mark the bean
     * and upload it through setCloudEventInfo.
     */
    private fun setAcceptDevCallStatus2(status: Int, bean: EventBean) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setAcceptDevCallStatus(status, null)
        when (status) {
            0 -> {
                bean.isRefuseAnswer = true

                ZJViewerSdk.getInstance().newMessageInstance(bean.deviceId).setCloudEventInfo(bean, null)
            }

            1 -> {
                bean.isAnswered(true)
                ZJViewerSdk.getInstance().newMessageInstance(bean.deviceId).setCloudEventInfo(bean, null)
            }
        }
    }
    /**
     * Callers include SDK callbacks and Default-dispatcher coroutines. Launching into
     * viewModelScope keeps the emit from suspending them.
     */
    internal fun sendCallEvent(event: VideoCallEvent){
        viewModelScope.launch {
            callEventFlow.emit(event)
        }
    }

    private fun checkRevStream() {
        checkRevStream(false)
    }

    /**
     * With no reverse stream, modes 1 to 3 open one and modes 0 and 4 do nothing. With a stream,
     * mode 0 tears it down, and that clears the calling flag, so the branches below are skipped.
     * For example, going from mode 3 to 2 pauses AUDIO, resumes VIDEO, and emits
     * VideoEnabled(true) and AudioEnabled(false). isFirst skips the pause and resume calls but
     * still emits the events.
     */
    internal fun checkRevStream(isFirst: Boolean) {
        ZJLog.i(TAG, "0.checkRevStream isFirst = $isFirst")
        if (revStreamId == 0) {//逆向流
            if (vmCallType == 1 || vmCallType == 2 || vmCallType == 3) {
                startPushStream2(if (vmCallType == 1) -1 else 0, null)
            }
        } else {
            callStateFlow.update { it.copy(callType = vmCallType) }
            if (vmCallType == 0) {
                ZJLog.i(TAG, "挂断操作 stopPushStream")
                sendCallEvent(VideoCallEvent.VideoEnabled(false))
                sendCallEvent(VideoCallEvent.AudioEnabled(enabled = false, streamId = revStreamId))
                stopPushStream(isFirst)
                resetAcceptDevCallStatus()
            }
            if (!CallStatus.isCalling()) return
            if (vmCallType == 1) {
                //关闭视频对讲,开启音频对讲
                if (!isFirst) {
                    ZJLog.i(TAG, "关闭视频对讲,开启音频对讲 pauseStream 1 && resumeStream 2")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(revStreamId, AVFlagEnum.VIDEO)
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(revStreamId, AVFlagEnum.AUDIO)
                }
                sendCallEvent(VideoCallEvent.VideoEnabled(false))
                sendCallEvent(VideoCallEvent.AudioEnabled(enabled = true, streamId = revStreamId))
            } else if (vmCallType == 2) {
                //关闭音频对讲, 开启视频对讲
                if (!isFirst) {
                    ZJLog.i(TAG, "关闭音频对讲,开启视频对讲 pauseStream 2 && resumeStream 1")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(revStreamId, AVFlagEnum.AUDIO)
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(revStreamId, AVFlagEnum.VIDEO)
                }
                sendCallEvent(VideoCallEvent.VideoEnabled(true))
                sendCallEvent(VideoCallEvent.AudioEnabled(enabled = false, streamId = revStreamId))
            } else if (vmCallType == 3) {
                if (!isFirst) {
                    ZJLog.i(TAG, "开启所有对讲 resumeStream 3")
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(revStreamId, AVFlagEnum.VIDEO_AUDIO)
                }
                sendCallEvent(VideoCallEvent.VideoEnabled(true))
                sendCallEvent(VideoCallEvent.AudioEnabled(enabled = true, streamId = revStreamId))
            } else if (vmCallType == 4) {
                if (!isFirst) {
                    ZJLog.i(TAG, "关闭所有的对讲 pauseStream 3")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(revStreamId, AVFlagEnum.VIDEO_AUDIO)
                }
                sendCallEvent(VideoCallEvent.VideoEnabled(false))
                sendCallEvent(VideoCallEvent.AudioEnabled(enabled = false, streamId = revStreamId))
            }
        }
    }


    /**
     * Start only stores the session values. No stream opens until Resume (mode 3), Pause (mode 1)
     * or a toggle sets a nonzero mode. HangUp and Decline in mode 0 just emit Hangup or Cancel.
     */
    fun handleAction(action: CallAction) {
        when (action) {
            is CallAction.Start -> {
                deviceId = action.deviceId
                streamId = action.streamId
                saveBeforeCallSoundSwitch = action.soundSwitch
            }

            is CallAction.HangUp -> if (vmCallType == 0) {
                sendCallEvent(VideoCallEvent.Hangup)

            } else {
                vmCallType = 0
                checkRevStream()
            }

            is CallAction.Decline -> if (vmCallType == 0) {
                sendCallEvent(VideoCallEvent.Cancel)
            } else {
                vmCallType = 0
                checkRevStream()
            }

            is CallAction.Resume -> {
                vmCallType = 3
                checkRevStream()
            }

            is CallAction.Pause -> {
                vmCallType = 1
                checkRevStream()
            }

            is CallAction.ToggleSpeak -> {
                // Flips the audio leg: mode 1 and mode 4 swap, and mode 2 and mode 3 swap. In mode
                // 0, nothing changes and no Speak event is sent.
                when (vmCallType) {
                    1 -> {
                        sendCallEvent(VideoCallEvent.Speak(false))
                        vmCallType = 4
                    }

                    2 -> {
                        sendCallEvent(VideoCallEvent.Speak(true))
                        vmCallType = 3
                    }

                    3 -> {
                        sendCallEvent(VideoCallEvent.Speak(false))
                        vmCallType = 2
                    }

                    4 -> {
                        sendCallEvent(VideoCallEvent.Speak(true))
                        vmCallType = 1
                    }
                }
                checkRevStream()
            }

            is CallAction.ToggleListen -> {
                // Flips the video leg: mode 1 and mode 3 swap, and mode 2 and mode 4 swap. For
                // example, mode 1 becomes 3, and checkRevStream resumes VIDEO_AUDIO.
                when (vmCallType) {
                    1 -> {
                        sendCallEvent(VideoCallEvent.Listen(true))
                        vmCallType = 3
                    }

                    2 -> {
                        vmCallType = 4
                        sendCallEvent(VideoCallEvent.Listen(false))
                    }

                    3 -> {
                        vmCallType = 1
                        sendCallEvent(VideoCallEvent.Listen(false))
                    }

                    4 -> {
                        sendCallEvent(VideoCallEvent.Listen(true))
                        vmCallType = 2
                    }
                }
                checkRevStream()
            }

            is CallAction.Finish -> {
                vmCallType = 0
                checkRevStream()
                // If a stream was just stopped, this call finds the hide timer already active and
                // does not replace the duration text.
                stopCallTimer()
            }

            is CallAction.Answer -> {
                // The answer counts as this session's response, so the pending dialog timer is
                // cancelled before the status is sent.
                pushDialogTimer?.cancel()
                setAcceptDevCallStatus2(action.status,action.bean)
            }
        }

    }

    private suspend fun pushDialogTimerBlock(bean: EventBean) {
        // Runs on a Dispatchers.Default coroutine and emits CallTimeout through viewModelScope once
        // the call is 30 s old.
        runPushDialogTimer(bean)
    }
    /**
     * Runs on the main thread. Type 2078 emits Answer and starts the dialog timer. Type 2079
     * cancels that timer, marks the bean refused, uploads it and emits Refuse. All other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventOnMainThread(messageEvent: TypedValue2<EventBean>) {
        when (messageEvent.type) {
            2078 -> {
                val bean = messageEvent.getData()
                sendCallEvent(VideoCallEvent.Answer(bean))
                startPushDialogTimer(messageEvent.getData())
            }

            2079 -> {
                pushDialogTimer?.cancel()
                val bean = messageEvent.data
                bean.isRefuseAnswer = true
                ZJViewerSdk.getInstance().newMessageInstance(bean.deviceId).setCloudEventInfo(bean,null)
                sendCallEvent(VideoCallEvent.Refuse)
            }
        }
    }
}



