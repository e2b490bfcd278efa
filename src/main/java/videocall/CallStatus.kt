package videocall

/**
 * Whether a two-way video call is in progress anywhere in the app, so a second call is not
 * started or answered on top of it.
 */
object CallStatus {
    @Volatile
    private var calling = false

    @JvmStatic
    fun isCalling(): Boolean = calling

    @JvmStatic
    fun setCalling(calling: Boolean) {
        this.calling = calling
    }
}
