/*
 * Collects local logs into an archive on a background thread and uploads it through the viewer
 * SDK, reporting progress as a state flow. A caller starts the work with uploadLogs, which saves
 * the description, runs compressLogs and then uploadToServer in order, and publishes Uploading,
 * then Success or Error. The description is kept in EasySP under "upload_log" until an upload
 * succeeds.
 */
package com.hm.base.report

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IUploadFileCallback
import com.torrelia.framwork.utiles.EasySP
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import util.AppParamReader
import fileutil.ZipHelper
import logging.AppLogger

class SendLogViewModel(application: Application) : AndroidViewModel(application) {
    private val appContext = application.applicationContext
    /**
     * Starts as Idle and moves to Uploading, then to Success or Error, for each call to
     * uploadLogs.
     */
    private val _uploadState = MutableStateFlow<UploadLogState>(UploadLogState.Idle)
    val uploadState: StateFlow<UploadLogState> = _uploadState.asStateFlow()

    private var currentUploadJob: Job? = null

    fun cancelUpload() {
        currentUploadJob?.cancel()
    }

    /**
     * Runs on the IO dispatcher and returns the archive path that ZipHelper produces: app logs use
     * encrypt, device logs use compress.
     */
    private suspend fun compressLogs(isAppLog: Boolean): String {
        return withContext(Dispatchers.IO) {
            val logDir = AppParamReader.getLogBaseDir(appContext)
            val path = if (isAppLog) {
                // Bundle the log directory into the config directory first
                val zh = ZipHelper.create("$logDir/config/")
                zh.add("", "$logDir/log")
                zh.close()
                // The app-log archive covers the whole base directory, so it also takes in the
                // config bundle made just above; device logs cover only deviceLog.
                logDir
            } else {
                "$logDir/log/deviceLog/"
            }
            AppLogger.log("uploadLogs", "logDir:$path")
            val zh = ZipHelper.create(path)
            val filePath = if (isAppLog) {
                zh.encrypt("ZIP_PASSWORD_PLACEHOLDER")
            } else {
                zh.compress("ZIP_PASSWORD_PLACEHOLDER")
            }
            AppLogger.log("uploadLogs", "filePath:$filePath,logDir:$path")
            filePath
        }
    }

    /**
     * Each call starts a new coroutine in viewModelScope, so its result reaches uploadState.
     */
    fun uploadLogs(isAppLog: Boolean, describe: String) {

        currentUploadJob = viewModelScope.launch {
            try {
                val sp = EasySP.init(appContext)
                // Stored before any work starts and cleared only in onSuccess, so a failed upload
                // leaves the description saved.
                sp.putString("upload_log", describe)
                _uploadState.value = UploadLogState.Uploading(true)
                val zipFilePath = compressLogs(isAppLog)
                AppLogger.log("uploadLogs", "zipFilePath:$zipFilePath")

                uploadToServer(zipFilePath, describe)
                AppLogger.log("uploadLogs", "uploadToServer Success")
                _uploadState.value = UploadLogState.Success(true)
            } catch (e: Exception) {
                AppLogger.log("uploadLogs", "uploadToServer error:${e.message}")
                // If the exception has no message, the state text becomes "null".
                _uploadState.value = UploadLogState.Error(e.message.toString())
            }
        }
    }

    fun sendLog(isAppLog: Boolean, describe: String) = uploadLogs(isAppLog, describe)

    fun uploadLog(isAppLog: Boolean, describe: String) = uploadLogs(isAppLog, describe)

    private suspend fun uploadToServer(zipFilePath: String, describe: String) {
        withContext(Dispatchers.IO) {
            // Turns the SDK callback into a suspend call: onError throws, so uploadLogs reaches
            // its catch block, and the file id from onSuccess is not used.
            suspendCancellableCoroutine<String> { cont ->
                ZJViewerSdk.getInstance().userInstance.upLoadLog(
                    zipFilePath,
                    describe,
                    "",
                    object : IUploadFileCallback {
                        override fun onSuccess(fileId: String) {
                            // The saved description is cleared before resuming, so it is gone by
                            // the time uploadLogs sets Success.
                            EasySP.init(appContext).putString("upload_log", "")
                            cont.resume(fileId)
                        }

                        override fun onError(code: Int) {
                            cont.resumeWithException(Exception("Upload failed: Code=$code, Msg="))
                        }
                    }
                )
            }
        }
    }
}
