/*
 * Feeds raw frames to an x265 encoder and pushes each encoded H.265 frame to the SDK stream,
 * flagging I-frames. When NativeMedia.VIDEO_265_RECORD_FLAG is set, it also dumps both the raw
 * input and the encoded output to files under the app's files directory. initEncoderConfig must
 * run before encoder265, which drops frames until then. release destroys the encoder and closes
 * the dump streams.
 */
package com.evlevio.smarthome.viewer.ui.cameraview.encoder

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import com.xm.x256forandroid.X265Encoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class X265EncoderHelper {
    private var initSuccess = false

    private var BYTE_PATH: String? = null

    private var YUV_BYTE_PATH: String? = null

    private var videoOutPutStream: FileOutputStream? = null

    private var YUV_videoOutPutStream: FileOutputStream? = null

    private val x265Encoder: X265Encoder

    init {
        // Each new helper resets the dump files: a non-empty file is deleted and recreated empty,
        // so every instance records a fresh capture. An IOException only leaves a stream null,
        // which writeFile and encoder265 check before writing.
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            BYTE_PATH = ApplicationProxy.application.filesDir.absolutePath + "/Care/video.h265"
            YUV_BYTE_PATH = ApplicationProxy.application.filesDir.absolutePath + "/Care/video.yuv"
            try {
                var file = File(BYTE_PATH!!)
                if (file.exists()) {
                    if (file.length() > 0) {
                        file.delete()
                    }
                }
                file.createNewFile()
                videoOutPutStream = FileOutputStream(file)

                file = File(YUV_BYTE_PATH!!)
                if (file.exists()) {
                    if (file.length() > 0) {
                        file.delete()
                    }
                }
                file.createNewFile()
                YUV_videoOutPutStream = FileOutputStream(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Runs once per encoded frame; isI becomes flag 1 for an I-frame and 0 otherwise, and the
        // same bytes are written to the dump file before being pushed.
        x265Encoder = X265Encoder { dstBuf, isI ->
            writeFile(dstBuf)
            ZJViewerSdk.getInstance().streamInstance.writePushVideoFrame(dstBuf, dstBuf.size, if (isI) 1 else 0)
        }
    }

    private fun writeFile(dstBuf: ByteArray) {
        if (!NativeMedia.VIDEO_265_RECORD_FLAG) {
            return
        }
        try {
            if (videoOutPutStream != null) {
                videoOutPutStream!!.write(dstBuf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun encoder265(byteArray: ByteArray) {
        // Keeps frames away from an encoder whose size has not been set yet.
        if (!initSuccess) {
            return
        }
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            try {
                if (YUV_videoOutPutStream != null) {
                    YUV_videoOutPutStream!!.write(byteArray)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        x265Encoder.encode265(byteArray)
    }

    fun initEncoderConfig(width: Int, height: Int) {
        x265Encoder.initEncoder(width, height, 50, 25)
        // Set only after initEncoder returns, so frames start flowing once the encoder is
        // configured.
        initSuccess = true
    }

    fun release() {
        // Destroys the encoder first, then closes and nulls each dump stream. Close errors are
        // swallowed, so a failure on the first stream still lets the second one close.
        x265Encoder.destoryEncoder()
        if (NativeMedia.VIDEO_265_RECORD_FLAG) {
            try {
                if (videoOutPutStream != null) {
                    videoOutPutStream!!.close()
                    videoOutPutStream = null
                }
            } catch (e: IOException) {
            }
            try {
                if (YUV_videoOutPutStream != null) {
                    YUV_videoOutPutStream!!.close()
                    YUV_videoOutPutStream = null
                }
            } catch (e: IOException) {
            }
        }
    }
}
