/*
 * Initializes Bugly crash reporting with a strategy whose crash callback logs each crash, and
 * exposes the current Bugly user id. Any exception during setup is swallowed, so the app continues
 * without crash reporting.
 */
package com.torrelia.care.bugly

import android.content.Context
import android.text.TextUtils
import com.tencent.bugly.crashreport.CrashReport

object BuglyHelper {
    fun init(context: Context) {
        val mBuglyStrategy = CrashReport.UserStrategy(context)
        try {
            mBuglyStrategy.crashHandleCallback = (CrashHandleLogger())
            // The true argument turns on Bugly's debug mode.
            CrashReport.initCrashReport(
                context,
                "YOUR_BUGLY_APP_ID",
                true,
                mBuglyStrategy
            )
        } catch (e: Exception) {
            // initialization failures are ignored
        }
    }

    /**
     * Yields an empty string instead of null or empty when no user id is set.
     */
    val userId2: String
        get() = if (TextUtils.isEmpty(CrashReport.getUserId())) "" else CrashReport.getUserId()
}
