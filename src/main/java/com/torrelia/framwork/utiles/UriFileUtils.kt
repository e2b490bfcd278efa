/*
 * A file path for a Uri the user picked: a file Uri gives its own path; a content Uri is copied
 * into the app's cache under the name the provider reports (so its extension is kept), and the
 * copy's path is returned. An empty string when there is nothing to read.
 */
package com.torrelia.framwork.utiles

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object UriFileUtils {

    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: ""
        val name = displayName(context, uri) ?: (uri.lastPathSegment ?: "picked")
        val dir = File(context.cacheDir, "picked")
        dir.mkdirs()
        val target = File(dir, File(name).name)
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            } ?: return ""
            target.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    private fun displayName(context: Context, uri: Uri): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
