package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens pages outside the app by name: "AppGrade" is this app's page in the app market, where the
 * user rates it.
 */
object PageUtils {

    fun navigate(activity: Activity?, page: String) {
        if (activity == null || activity.isFinishing) {
            return
        }
        when (page) {
            "AppGrade" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                    )
                }
            }
        }
    }
}
