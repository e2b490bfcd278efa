/*
 * Handles the confirm and cancel actions of a log dialog. Confirming writes a config log file
 * under the cache log folder, then compresses the log folder on an RxJava io worker. Both actions
 * dismiss the dialog.
 */
package com.torrelia.care.viewer.utils

import com.hm.base.HmBaseApplication
import com.torrelia.framwork.utiles.DialogUtil
import callback.DialogActionCallback
import io.reactivex.schedulers.Schedulers
import fileutil.ZipHelper
import com.torrelia.framwork.tools.AppInstallHelper

class LogConfigCallback(private val dialogUtil: DialogUtil) : DialogActionCallback {
    override fun onConfirm() {
        try {
            val configRootPath =
                AppInstallHelper.getCachePath(HmBaseApplication.getInstance()) + "/log"
            val configLogFile = ZipHelper.create("$configRootPath/config/")
            try {
                configLogFile.add("", "$configRootPath/log")
            } finally {
                configLogFile.close()
            }

            // The file is created on the calling thread but compressed and closed on the worker.
            val logFile = ZipHelper.create(configRootPath)

            Schedulers.io().scheduleDirect {
                prepareLogArchive(logFile)
            }
        } catch (e: Exception) {
            // Setup failures are only printed, and the dialog is still dismissed below.
            e.printStackTrace()
        }
        dialogUtil.dismiss()
    }

    override fun onCancel() {
        dialogUtil.dismiss()
    }

    companion object {
        /**
         * Runs on the io worker and closes the file once compression returns.
         */
        private fun prepareLogArchive(logFile: ZipHelper) {
            logFile.setPassword("YOUR_LOG_ARCHIVE_PASSWORD")
            try {
                logFile.pack()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                logFile.close()
            }
        }
    }
}
