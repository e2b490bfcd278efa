/*
 * Saves the current video frame as a JPEG in the local picture folder, named by a compact
 * timestamp, and records that path in sharePath. Compression runs on the caller's dispatcher,
 * while the success prompt or failure toast is switched to Dispatchers.Main. The stream is flushed
 * and closed in finally either way.
 */
package com.torrelia.hubiotmodule.visual_doorbell.activity

import android.graphics.Bitmap
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.utiles.FileDirUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DoorbellVideoActivity.saveCapturedImage() {
    val sdpath = FileDirUtil.getDir("Care/app_cache/local/picture")
    // sharePath is set before the try, so it holds the new path even if saving fails.
    sharePath =
        sdpath.absolutePath + "/" + DateUtils.getCurrentCompactTimestamp() + ".jpg"
    var outStream: FileOutputStream? = null
    try {
        outStream = FileOutputStream(File(sharePath))
        // A null hmMediaRenderView throws here, and the catch turns that into the failure toast.
        hmMediaRenderView!!.captureVideoImage()
            .compress(Bitmap.CompressFormat.JPEG, 100, outStream)
        withContext(Dispatchers.Main) {
            showSaveVideoPrompt()
        }
    } catch (e: java.lang.Exception) {
        ZJLog.d("captureImage", "exception = $e")
        withContext(Dispatchers.Main) {
            showSavePhotoFailed()
        }
        e.printStackTrace()
    } finally {
        try {
            outStream?.flush()
            outStream?.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
