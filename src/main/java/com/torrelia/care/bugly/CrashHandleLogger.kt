/*
 * Logs the category, type and message of each crash Bugly handles, then returns whatever extra
 * data the base callback supplies.
 */
package com.torrelia.care.bugly

import android.util.Log
import com.tencent.bugly.crashreport.CrashReport

class CrashHandleLogger : CrashReport.CrashHandleCallback() {
    override fun onCrashHandleStart(
        category: Int, crashType: String?, errorMessage: String?,
        errorStack: String?,
    ): Map<String, String> {
        // The stack trace is not logged, only passed on to the base call.
        Log.e(
            "onCrashHandleStart",
            "category =" + category + "    crashType = " + crashType + "   errorMessage = " + errorMessage
        )
        return super.onCrashHandleStart(category, crashType, errorMessage, errorStack)
    }
}
