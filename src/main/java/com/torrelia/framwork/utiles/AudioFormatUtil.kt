/*
 * Tells audio files apart by their name's extension: isAudio for any extension the platform maps
 * to an audio MIME type, isMp3 for ".mp3".
 */
package com.torrelia.framwork.utiles

import android.webkit.MimeTypeMap
import java.util.Locale

object AudioFormatUtil {

    @JvmStatic
    fun isAudio(path: String?): Boolean {
        val extension = extensionOf(path) ?: return false
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return mime != null && mime.startsWith("audio/")
    }

    @JvmStatic
    fun isMp3(path: String?): Boolean = extensionOf(path) == "mp3"

    private fun extensionOf(path: String?): String? {
        if (path == null) return null
        val dot = path.lastIndexOf('.')
        if (dot < 0 || dot == path.length - 1) return null
        return path.substring(dot + 1).lowercase(Locale.US)
    }
}
