package com.torrelia.care.viewer.feedback

import android.app.Application
import android.content.Intent
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.webview.WebViewActivity
import config.AppWebUrls

/**
 * "Questions and feedback" of the help page. No third-party feedback service is part of this
 * build: the feedback entry opens the app's FAQ page, which carries the feedback form.
 * initFeedback must run first (the main screen calls it at start).
 */
class FeedbackManager private constructor() {

    private var application: Application? = null

    fun initFeedback(application: Application) {
        this.application = application
    }

    fun openFeedback() {
        val app = application ?: return
        val intent = Intent(app, WebViewActivity::class.java)
        intent.putExtra("web_url", AppWebUrls.helpUrl())
        intent.putExtra("title", app.getString(R.string.device_help_feedback))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(intent)
    }

    companion object {
        private val instance = FeedbackManager()

        @JvmStatic
        fun getInstance(): FeedbackManager = instance
    }
}
