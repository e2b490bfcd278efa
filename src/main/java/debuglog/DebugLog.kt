package debuglog

import logging.AppLogger

/**
 * One-argument debug log under a fixed tag.
 */
object DebugLog {
    private const val TAG = "DebugLog"

    @JvmStatic
    fun log(msg: String?) {
        AppLogger.log(TAG, msg)
    }
}
