/*
 * Stand-in for the third-party sign-in services (WeChat, QQ, Weibo, Twitter, Google). No vendor
 * sign-in service is available here, so a platform login signs nobody in and reports
 * ThirdLoginCallback.onCancel; Google sign-in answers the activity's request with a cancelled
 * result, which the activity turns into a failed GoogleSignIn task.
 */
package com.torrelia.care.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.evlevio.smarthome.viewer.api.ZJLog
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class OtherLoginHandler private constructor() {

    private val mainHandler = Handler(Looper.getMainLooper())

    interface ThirdLoginCallback {
        fun onAuthSuccess(
            platformName: String,
            thirdUid: String,
            thirdToken: String,
            nickName: String,
            iconUrl: String,
        )

        fun onCancel()
    }

    fun loginWithWechat(context: Context, platformName: String, callback: ThirdLoginCallback) {
        loginWithPlatform(context, platformName, callback)
    }

    /** No sign-in service for [platformName]: the attempt ends as cancelled, on the main thread. */
    fun loginWithPlatform(context: Context, platformName: String, callback: ThirdLoginCallback) {
        ZJLog.d(TAG, "loginWithPlatform $platformName: no sign-in service")
        mainHandler.post { callback.onCancel() }
    }

    /**
     * Answers the activity's sign-in request itself: the result for [requestCode] comes back to
     * onActivityResult as cancelled, with no account in it, on the main thread after the click.
     * It is handed to the activity directly, as a host without an activity manager (Robolectric)
     * has no pending result to send it through.
     */
    fun startGoogleSignIn(activity: Activity?, requestCode: Int) {
        if (activity == null) {
            return
        }
        ZJLog.d(TAG, "startGoogleSignIn: no sign-in service")
        val onResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java
        )
        onResult.isAccessible = true
        mainHandler.post { onResult.invoke(activity, requestCode, Activity.RESULT_CANCELED, Intent()) }
    }

    /** Passes a signed-in Google account on as an authorised third-party login. */
    fun loginByGoogle(account: GoogleSignInAccount, callback: ThirdLoginCallback) {
        val uid = account.id
        val token = account.idToken
        if (uid.isNullOrEmpty() || token.isNullOrEmpty()) {
            callback.onCancel()
            return
        }
        callback.onAuthSuccess("Google", uid, token, account.displayName ?: account.email ?: "", "")
    }

    /** Signs out of the third-party services: as no platform signed anyone in, nobody is left. */
    fun logout() {
        ZJLog.d(TAG, "logout: no third-party session")
    }

    companion object {
        private const val TAG = "OtherLoginHandler"

        @get:JvmName("lazyInstance")
        private val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OtherLoginHandler()
        }

        @JvmStatic
        fun getInstance(): OtherLoginHandler = instance
    }
}
