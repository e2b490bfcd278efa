package fileutil

import java.io.File
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jConstants

/**
 * Packs log folders into zip archives. A helper made for a folder either collects other folders
 * (add, then close writes them into "<folder>/<first added folder>.zip"), or packs the folder
 * itself (pack, encrypt or compress write "<folder>.zip" beside it and return its path).
 *
 * A password set before writing encrypts the entries (standard zip encryption), as LogExporter
 * does; without one the archive is plain.
 */
class ZipHelper private constructor(private val dir: String) {
    private val folders = mutableListOf<Pair<String, File>>()
    private var password: String? = null
    private var written = false

    /** Adds a folder's files under prefix ("" for the archive root). */
    fun add(prefix: String, folder: String) {
        folders.add(prefix to File(folder))
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    /** Packs the helper's folder into "<folder>.zip" and returns the archive path. */
    fun pack(): String {
        val source = File(dir)
        val target = File(source.parentFile, source.name + ".zip")
        target.delete()
        addTree(ZipFile(target), "", source, target)
        written = true
        return target.absolutePath
    }

    fun encrypt(password: String?): String {
        setPassword(password)
        return pack()
    }

    fun compress(password: String?): String {
        setPassword(password)
        return pack()
    }

    /** Writes the added folders, if any, into the helper's folder. */
    fun close() {
        if (written || folders.isEmpty()) return
        val target = File(dir, folders[0].second.name + ".zip")
        target.parentFile?.mkdirs()
        target.delete()
        val zip = ZipFile(target)
        for ((prefix, folder) in folders) {
            addTree(zip, prefix, folder, target)
        }
        written = true
    }

    private fun parameters(name: String): ZipParameters = ZipParameters().apply {
        val secret = this@ZipHelper.password
        setCompressionMethod(Zip4jConstants.COMP_DEFLATE)
        setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL)
        if (!secret.isNullOrEmpty()) {
            setEncryptFiles(true)
            setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD)
            setPassword(secret.toCharArray())
        }
        fileNameInZip = name
        isSourceExternalStream = true
    }

    private fun addTree(zip: ZipFile, prefix: String, file: File, target: File) {
        if (!file.exists() || file.absolutePath == target.absolutePath) return
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                addTree(zip, if (prefix.isEmpty()) child.name else "$prefix/${child.name}", child, target)
            }
            return
        }
        file.inputStream().use { zip.addStream(it, parameters(if (prefix.isEmpty()) file.name else prefix)) }
    }

    companion object {
        @JvmStatic
        fun create(dir: String): ZipHelper = ZipHelper(dir)
    }
}
