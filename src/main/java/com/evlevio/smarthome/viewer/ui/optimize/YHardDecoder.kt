package com.evlevio.smarthome.viewer.ui.optimize

import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import com.evlevio.smarthome.viewer.api.ZJLog

/**
 * Hardware (MediaCodec) decoder that renders H.264/H.265 frames straight to a Surface. It is
 * created with the stream's codec and size and starts working once [startDecode] hands it the
 * Surface; until then, and after [release], [decodeFrameX] refuses frames.
 */
class YHardDecoder(private val h265: Boolean, private val width: Int, private val height: Int) {

    private val lock = Any()
    private var codec: MediaCodec? = null
    private var frameCount = 0L

    fun isH265(): Boolean = h265

    /**
     * Configures the decoder for [surface]; a second call moves it to the new Surface.
     */
    fun startDecode(surface: Surface) {
        synchronized(lock) {
            releaseCodec()
            val mime = if (h265) MediaFormat.MIMETYPE_VIDEO_HEVC else MediaFormat.MIMETYPE_VIDEO_AVC
            val w = if (width > 0) width else 1920
            val h = if (height > 0) height else 1080
            var decoder: MediaCodec? = null
            try {
                decoder = MediaCodec.createDecoderByType(mime)
                decoder.configure(MediaFormat.createVideoFormat(mime, w, h), surface, null, 0)
                decoder.start()
                codec = decoder
                frameCount = 0
            } catch (e: Exception) {
                ZJLog.e(TAG, "startDecode failed: ${e.message}")
                decoder?.release()
                codec = null
            }
        }
    }

    /**
     * Queues one encoded frame and renders every decoded picture that is ready.
     *
     * @return 0 when the frame was accepted, -1 when there is no decoder or no free input buffer
     */
    fun decodeFrameX(data: ByteArray, length: Int): Int {
        synchronized(lock) {
            val decoder = codec ?: return -1
            if (length <= 0 || length > data.size) return -1
            return try {
                val inIndex = decoder.dequeueInputBuffer(INPUT_TIMEOUT_US)
                if (inIndex < 0) {
                    -1
                } else {
                    val buffer = decoder.getInputBuffer(inIndex)
                    if (buffer == null) {
                        -1
                    } else {
                        buffer.clear()
                        buffer.put(data, 0, length)
                        decoder.queueInputBuffer(inIndex, 0, length, frameCount++ * FRAME_US, 0)
                        drain(decoder)
                        0
                    }
                }
            } catch (e: IllegalStateException) {
                ZJLog.e(TAG, "decodeFrameX failed: ${e.message}")
                -1
            }
        }
    }

    private fun drain(decoder: MediaCodec) {
        val info = MediaCodec.BufferInfo()
        while (true) {
            val outIndex = decoder.dequeueOutputBuffer(info, 0)
            if (outIndex >= 0) {
                decoder.releaseOutputBuffer(outIndex, true)
            } else if (outIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                return
            }
            // format or buffer changes: keep draining
        }
    }

    /**
     * Drops queued frames, e.g. after a seek.
     */
    fun flush() {
        synchronized(lock) {
            try {
                codec?.flush()
            } catch (e: IllegalStateException) {
                ZJLog.e(TAG, "flush failed: ${e.message}")
            }
        }
    }

    fun release() {
        synchronized(lock) {
            releaseCodec()
        }
    }

    private fun releaseCodec() {
        val decoder = codec ?: return
        codec = null
        try {
            decoder.stop()
        } catch (e: IllegalStateException) {
            // not started
        }
        decoder.release()
    }

    companion object {
        private const val TAG = "YHardDecoder"
        private const val INPUT_TIMEOUT_US = 10_000L
        private const val FRAME_US = 40_000L
    }
}

/**
 * Told when the stream manager has created its hardware decoder, so the owner can give it a
 * Surface (YPStreamManager.hardDecodeConfigure).
 */
interface OnHardDecodeBeReadyCallback {
    fun hardDecodeBeReady(decoder: YHardDecoder)
}
