/*
 * Saves a received event list as JSON text and reports the result with a toast. onSuccess
 * serialises the list with Gson, creates the file if needed and writes it. closeWriter flushes and
 * closes in finally, and the toast follows a flag set only after the write.
 */
package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.google.gson.Gson
import java.io.File
import java.io.FileWriter
import com.torrelia.framwork.utiles.FileUtil
import toast.ToastUtil

class EventListExportCallback : IEventListCallback {
    override fun onSuccess(complete: Boolean, list: List<EventBean>?) {
        // A null list does nothing at all, with no file and no toast, and complete is never read.
        if (list != null) {
            val json = Gson().toJson(list)
            val dirPath = FileUtil.getPath("Care/app_cache/local/test")
            val filePath = "$dirPath/recordEventList.txt"
            var writer: FileWriter? = null
            var succeeded = false
            try {
                val file = File(filePath)
                // The directory is not created here, so createNewFile throws when it is missing
                // and the fail toast shows.
                if (!file.exists()) {
                    file.createNewFile()
                }
                // FileWriter without append replaces any earlier content.
                writer = FileWriter(file)
                writer.write(json)
                succeeded = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                closeWriter(writer)
            }
            if (succeeded) {
                ToastUtil.show("success")
            } else {
                ToastUtil.show("fail")
            }
        }
    }

    override fun onError(errorCode: Int) {
    }

    private fun closeWriter(writer: FileWriter?) {
        try {
            writer?.flush()
            writer?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
