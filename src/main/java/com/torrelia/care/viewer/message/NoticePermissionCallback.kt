/*
 * When permission is granted, hides the fragment's notice prompt. A failed request leaves the
 * prompt as it is.
 */
package com.torrelia.care.viewer.message

import android.view.View
import com.torrelia.framwork.callback.RequestPermissionCallBack

class NoticePermissionCallback(private val fragment: MessageFragment) : RequestPermissionCallBack {
    override fun onPermissionGranted() {
        fragment.systemNoticeNotOpenPrompt.visibility = View.GONE
    }

    override fun onRequestFailed() {
    }
}
