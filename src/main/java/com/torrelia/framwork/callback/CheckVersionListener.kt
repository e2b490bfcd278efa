/*
 * Abstract listener for version-check results; onProgress has an empty default body, so overriding
 * it is optional.
 */
package com.torrelia.framwork.callback

abstract class CheckVersionListener {
    /**
     * 是否有新版本
     */
    abstract fun onVersionChecked(hasNewVersion: Boolean, type: Int, forceUpdate: Boolean)

    open fun onProgress(progress: Int) {}
}
