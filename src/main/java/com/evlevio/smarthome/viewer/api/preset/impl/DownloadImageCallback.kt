/*
 * Passes an image download result through to an optional caller callback, logging whether the
 * returned path exists on disk and how large the file is.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import java.io.File

class DownloadImageCallback(
    private val callback: IImageLocalCallback?,
    private val fileId: String
) : IImageLocalCallback {
    override fun onSuccess(file: String?) {
        // Only logs the file's state; the path string goes to the caller unchanged even if no file
        // exists at that path.
        val f = File(file)
        ZJLog.d("loadImageShow22212", "file = " + f.exists() + "   lenght = " + f.length() + "  fileid = " + fileId)
        if (callback != null) {
            callback.onSuccess(file)
        }
    }

    override fun onError(errorCode: Int) {
        if (callback != null) {
            callback.onError(errorCode)
        }
    }
}
