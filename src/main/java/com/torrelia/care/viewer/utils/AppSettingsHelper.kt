package com.torrelia.care.viewer.utils

import android.content.Context
import com.torrelia.framwork.utiles.EasySP

/**
 * The user's in-app notice setting, kept in the common preferences; on unless turned off.
 */
object AppSettingsHelper {

    private const val KEY_NOTICE_ENABLED = "notice_enabled"

    fun isNoticeEnabled(context: Context): Boolean =
        EasySP.getInstance(context, "file_common").getBoolean(KEY_NOTICE_ENABLED, true)

    /**
     * Called when the user flips the notice switch: the stored setting turns over.
     */
    fun saveNoticeSetting(context: Context) {
        EasySP.getInstance(context, "file_common").putBoolean(KEY_NOTICE_ENABLED, !isNoticeEnabled(context))
    }
}
