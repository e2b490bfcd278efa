package com.evlevio.smarthome.viewer.api.impl

/**
 * Process-wide SDK state flags: whether initialize succeeded, and whether an activity of the app is
 * started (set by [ApplicationProxy]).
 */
object ZJViewerSdkImpl {
    @JvmStatic
    @Volatile
    var isInitSdk: Boolean = false

    @JvmStatic
    @Volatile
    var isForeground: Boolean = false
}
