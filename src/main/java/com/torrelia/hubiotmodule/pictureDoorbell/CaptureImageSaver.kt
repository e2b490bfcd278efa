/*
 * Saves the render view's current frame at JPEG quality 100 to a timestamped path kept in
 * sharePath. Success shows the save prompt and any exception shows a failure toast, both on the
 * main thread. The stream is closed in finally either way.
 */
package com.torrelia.hubiotmodule.pictureDoorbell

import android.graphics.Bitmap
import android.view.View

import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.utiles.FileDirUtil
import com.torrelia.hubiotmodule.R

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the current video frame as a JPEG into the local picture cache.
suspend fun DoorbellVideoActivity.saveCapturedImage() {
    val cameraFileFromCache =
        FileDirUtil.getOrCreateDir("Care/app_cache/local/picture").absolutePath
    // Set before writing, so sharePath keeps this path even if the capture fails.
    sharePath = cameraFileFromCache.plus("/").plus(DateUtils.getCurrentCompactTimestamp())
        .plus(".jpg")
    var stream: FileOutputStream? = null
    try {
        stream = FileOutputStream(File(sharePath))
        // A null render view throws here and ends in the failure toast.
        hmMediaRenderView!!.captureVideoImage().compress(Bitmap.CompressFormat.JPEG, 100, stream)
        withContext(Dispatchers.Main) {
            saveVideoAndImagePrompt?.visibility = View.VISIBLE
            promptSaveVideoText?.setText(R.string.client_save_video_suc_tips)
        }
    } catch (e: Exception) {
        ZJLog.d("captureImage", "exception = $e")
        withContext(Dispatchers.Main) {
            showFaildToast(R.string.warnning_save_photo_failed)
        }
        e.printStackTrace()
    } finally {
        // Guarded separately so a flush or close error cannot escape finally.
        try {
            stream?.flush()
            stream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
