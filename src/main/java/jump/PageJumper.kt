package jump

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import logging.AppLogger

/**
 * Opens a banner's link outside the app (browser, store or the app the link names).
 */
object PageJumper {
    @JvmStatic
    fun jump(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.log("PageJumper", "no app opens $url")
        }
    }
}
