package videocall

import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * Actions the page hands to the video call view model.
 */
abstract class CallAction {
    /** Prepares a call on the device's stream, remembering the sound switch from before it. */
    data class Start(val deviceId: String, val streamId: Int, val soundSwitch: Boolean) : CallAction()

    object HangUp : CallAction()

    object Decline : CallAction()

    object Resume : CallAction()

    object Pause : CallAction()

    object ToggleSpeak : CallAction()

    object ToggleListen : CallAction()

    object StopTalk : CallAction()

    object Finish : CallAction()

    /** Answers an incoming call from a device. */
    data class Answer(val status: Int, val bean: EventBean) : CallAction()
}
