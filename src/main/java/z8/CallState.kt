package z8

/**
 * State of a two-way video call shown on the live page.
 *
 * @property callType 0 no call, 1 audio only, 2 video only, 3 audio and video, 4 all closed.
 * @property callTime the formatted time the call has lasted.
 * @property showCallingTime whether the call timer is shown.
 */
data class CallState(
    val callType: Int = 0,
    val callTime: String = "",
    var showCallingTime: Boolean = false,
) {
    /** The same flag as [showCallingTime], for callers that bind it as a mutable property. */
    var isShowCallingTime: Boolean
        get() = showCallingTime
        @JvmName("setIsShowCallingTime")
        set(value) {
            showCallingTime = value
        }

    /** The call type that observers are notified of. */
    val notifyCallType: Int
        get() = callType
}
