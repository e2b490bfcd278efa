package com.torrelia.care.viewer.utils

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import io.reactivex.Observable
import java.io.RandomAccessFile

/**
 * Resampling of downloaded event videos for devices whose peer app setting asks for it
 * (jpgReSampleFlag with a resample width and height, the same setting the live renderer scales
 * its frames by). A video is resampled by setting the display size of its MP4 video track (the
 * tkhd width and height) to the resample size, so players show it at the size the device asks
 * for.
 */
object ResampleHelper {

    /** No resampling. */
    const val MODE_NONE = 0

    /**
     * The device's resample mode: its jpgReSampleFlag when a resample size is set, else MODE_NONE.
     * Only videos are resampled here, so anything else gets MODE_NONE.
     */
    fun getResampleMode(deviceId: String, isVideo: Boolean): Int {
        if (!isVideo || deviceId.isEmpty()) return MODE_NONE
        val setting = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).peerAppSetting ?: return MODE_NONE
        if (setting.resamplewidth <= 0 || setting.resampleHeight <= 0) return MODE_NONE
        return setting.jpgReSampleFlag
    }

    fun needResample(deviceId: String, mode: Int): Boolean = deviceId.isNotEmpty() && mode != MODE_NONE

    /**
     * Emits true when the file needs no resampling or its video track now has the resample size,
     * false when the file could not be changed.
     */
    fun resampleMp4File(deviceId: String, path: String, mode: Int): Observable<Boolean> =
        Observable.fromCallable {
            if (!needResample(deviceId, mode)) return@fromCallable true
            val setting = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).peerAppSetting
                ?: return@fromCallable false
            try {
                RandomAccessFile(path, "rw").use { file ->
                    setVideoTrackSize(file, 0, file.length(), setting.resamplewidth, setting.resampleHeight)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

    /**
     * Walks the boxes in [start, end) down through moov/trak; a track whose tkhd has a non-zero
     * size (audio tracks have 0x0) gets the new size. Returns whether one was changed.
     */
    private fun setVideoTrackSize(file: RandomAccessFile, start: Long, end: Long, width: Int, height: Int): Boolean {
        var pos = start
        var changed = false
        while (pos + 8 <= end) {
            file.seek(pos)
            var size = file.readInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { file.readFully(it) }.toString(Charsets.US_ASCII)
            var header = 8L
            if (size == 1L) {
                size = file.readLong()
                header = 16L
            } else if (size == 0L) {
                size = end - pos
            }
            if (size < header) return changed
            when (type) {
                "moov", "trak" -> changed = setVideoTrackSize(file, pos + header, pos + size, width, height) || changed
                "tkhd" -> {
                    // Width and height are the last two 16.16 fixed-point fields of the box.
                    val sizeAt = pos + size - 8
                    file.seek(sizeAt)
                    if (file.readInt() != 0 && file.readInt() != 0) {
                        file.seek(sizeAt)
                        file.writeInt(width shl 16)
                        file.writeInt(height shl 16)
                        changed = true
                    }
                }
            }
            pos += size
        }
        return changed
    }
}
