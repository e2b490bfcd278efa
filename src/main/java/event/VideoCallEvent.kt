package event

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * One-off events of a video call, sent from the call view model to the page.
 */
sealed class VideoCallEvent {
    /** Show or hide the loading indicator. */
    data class Loading(val show: Boolean) : VideoCallEvent()

    object Stop : VideoCallEvent()

    object Connected : VideoCallEvent()

    data class VideoEnabled(val enabled: Boolean) : VideoCallEvent()

    data class AudioEnabled(val enabled: Boolean, val streamId: Int) : VideoCallEvent()

    object Hangup : VideoCallEvent()

    object Cancel : VideoCallEvent()

    /** The phone's microphone is (or is not) sending. */
    data class Speak(val enabled: Boolean) : VideoCallEvent()

    /** The device's sound is (or is not) played. */
    data class Listen(val enabled: Boolean) : VideoCallEvent()

    /** An incoming call from a device was answered. */
    data class Answer(val bean: EventBean) : VideoCallEvent()

    object Refuse : VideoCallEvent()

    /** The incoming-call prompt timed out. */
    object CallTimeout : VideoCallEvent()

    data class CallStatus(val calling: Boolean) : VideoCallEvent()
}
