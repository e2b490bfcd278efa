package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.bean.config.MediaFileBean
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import java.io.File

class FileTools {
    companion object {
        /**
         * Merges the downloaded video pieces, in list order, into [destFile]; the pieces are
         * deleted after a successful merge. Returns 0 on success, else the native error code
         * (-1 when there is nothing to merge).
         */
        fun mergeMediaFile(files: List<MediaFileBean>?, destFile: MediaFileBean?): Int {
            if (files.isNullOrEmpty() || destFile == null || destFile.filePath.isEmpty()) {
                return -1
            }
            File(destFile.filePath).parentFile?.mkdirs()
            val ret = NativeMedia.getInstance().mergeMediaFile(files, destFile)
            if (ret == 0) {
                for (file in files) {
                    if (file.filePath != destFile.filePath) {
                        File(file.filePath).delete()
                    }
                }
            }
            return ret
        }
    }
}
