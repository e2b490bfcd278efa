/*
 * Keeps a file path in a private field that the filePath property reads and writes directly, so
 * equality and hash code depend only on that path string.
 */
package com.evlevio.smarthome.viewer.bean.config

class MediaFileBean {
    private var fileName: String = ""

    var filePath: String
        get() = fileName
        set(filePath) {
            fileName = filePath
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFileBean) return false

        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        return fileName.hashCode()
    }
}
