/*
 * Receives image loading progress as one integer per update.
 */
package com.evlevio.smarthome.viewer.callback

/**
 *  播放图片
 * */
interface SpeedLoadingImageCallback {
    fun onProgress(progress: Int)
}
