/*
 * Logs the device id and feed count each time the feed volume dialog reports a feed, and does
 * nothing else.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.care.viewer.dialog.FeedVolumeListener
import logging.AppLogger

/**
 * 投喂对话框监听器
 */
class FeedDialogListener : FeedVolumeListener {
    override fun onGoFeed(did: String, i: Int) {
        AppLogger.info("showFeedDialog", "goFeed did:$did,count:$i")
    }
}
