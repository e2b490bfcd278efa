package videocall

import java.util.Locale

/**
 * Call duration for display: "mm:ss", or "h:mm:ss" from one hour on (75 gives "01:15").
 */
object CallTimeFormatter {
    @JvmStatic
    fun format(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val secs = s % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }
}
