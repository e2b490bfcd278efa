package logging

import android.util.Log

/**
 * App-wide logger: every level writes through to [android.util.Log] under the caller's tag.
 */
object AppLogger {

    /** The logger itself, for callers that reach it through an accessor. */
    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    val logger: AppLogger
        get() = this

    fun log(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun print(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun debug(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "null")
    }

    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    fun info(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    fun warn(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    fun error(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    /** Writes a separator line, optionally labelled. */
    fun line(label: String?) {
        Log.d("AppLogger", "---------------- ${label ?: ""} ----------------")
    }
}
