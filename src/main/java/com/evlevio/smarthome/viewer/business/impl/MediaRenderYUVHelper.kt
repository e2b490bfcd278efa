/*
 * Polls one camera stream on a 25 ms timer on the main dispatcher. Each tick decodes a frame into
 * the Y, U, V and interleaved UV buffers and hands them to a MediaRenderCallback as a RenderData.
 * Raw frames go through a HardDecoder by default. After 100 consecutive failures, or a result of
 * -2, the helper releases that decoder and asks the SDK for planes it has already decoded. checkWH
 * reallocates the buffers whenever the reported size changes. stopStream zeroes streamId, and
 * release also tears down the hard decoder.
 */
package com.evlevio.smarthome.viewer.business.impl

import android.util.Log
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.business.impl.frame.RenderData
import com.evlevio.smarthome.viewer.callback.MediaRenderCallback
import com.evlevio.smarthome.viewer.util.startTimer
import com.evlevio.smarthome.viewer.util.toUnsignedInt
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaRenderYUVHelper(private val isH265: Boolean, private val camId: Int, private var streamId: Int) :
    HardDecoder.MediaFormatChangeCallback {
    private val TAG = "RenderYUVHelper"
    /**
     * Filled by the SDK call: index 0 is read as frame length and later as frame time, 1 as data
     * length, 3 as frame type.
     */
    private var frameInfo: IntArray = IntArray(5)
    /**
     * Holds one 1920x1080 frame at 12 bits per pixel (3110400 bytes) and receives the encoded
     * frame on the hard path.
     */
    private var frameData: ByteArray = ByteArray(1920 * 1080 * 3 / 2)
    private var bytes_y: ByteArray = byteArrayOf()
    private var bytes_u: ByteArray = byteArrayOf()
    private var bytes_v: ByteArray = byteArrayOf()
    private var bytes_uv: ByteArray = byteArrayOf()
    private var isSemiPlanarYUV = false
    /**
     * Width and height written by the decoder or the SDK; a zero in either makes checkWH reject
     * the frame.
     */
    private val getWH = IntArray(2)

    private var yuvWidth = 0
    private var yuvHeight = 0

    //视频分辨率长*宽
    private var yLen = 0

    /** 临时变量 视频分辨率长*宽/4 */
    private var u_vLen = 0

    /** 临时变量  视频分辨率长*宽*3/2 */
    private var yuvLen = 0

    private var decodeTimer: Job? = null
    private var hardDecoder: HardDecoder? = null
    /**
     * Counts consecutive hard-decode failures; reset to 0 on each success.
     */
    private var tryTime = 0


    /**
     * true 只使用软解码
     */
    private var useSoftRender = false

    init {
        // yuvWidth starts at 0, so the first frame with a nonzero size always reallocates these
        // buffers and is dropped.
        hardDecoder = HardDecoder(isH265, true, true)
        bytes_y = ByteArray(230400)
        bytes_u = ByteArray(57600)
        bytes_v = ByteArray(57600)
        bytes_uv = ByteArray(115200)
        hardDecoder?.setMediaFormatChangeCallback(this)
        hardDecoder?.init(1920, 1080)
    }

    /**
     * Returns true only when getWH matches the current buffers. Example: 1280x720 against 0x0
     * gives yLen 921600, u_vLen 230400 and yuvLen 1382400. It reallocates and returns false, and
     * the next 1280x720 frame returns true.
     */
    private fun checkWH(): Boolean {
        if (getWH[0] == 0 || getWH[1] == 0) return false
        if ((getWH[0] > 0 && getWH[0] != yuvWidth) || (getWH[1] > 0 && getWH[1] != yuvHeight) || yLen != yuvWidth * yuvHeight) {
            ZJLog.i(TAG, "hard reCheckWH getWH = ${Arrays.toString(getWH)}")
            yuvWidth = getWH[0]
            yuvHeight = getWH[1]
            yLen = yuvWidth * yuvHeight
            u_vLen = yLen / 4
            yuvLen = 3 * yLen / 2
            bytes_y = ByteArray(yLen)
            bytes_u = ByteArray(u_vLen)
            bytes_v = ByteArray(u_vLen)
            bytes_uv = ByteArray(u_vLen * 2)
            return false
        }
        return true
    }

    /**
     * 解码 裸流
     */
    private fun decodeData(): Int {
        val frameLen: Int
        // The soft path fills the planes and getWH directly, while the hard path only copies
        // encoded bytes into frameData.
        val getRet: Int = if (useSoftRender) {
            ZJViewerSdk.getInstance().getStreamInstance()
                .getVideoDecodedFrame(
                    camId,
                    streamId,
                    bytes_y,
                    bytes_u,
                    bytes_v,
                    getWH,
                    frameInfo
                )
        } else {
            ZJViewerSdk.getInstance().getStreamInstance()
                .getVideoFrame(camId, streamId, frameData, frameInfo)
        }
        frameLen = frameInfo[0]
        val dataLen = frameInfo[1]
        val frameType = frameInfo[3]
        // frameInfo has already been overwritten by this call even when the frame is rejected.
        if (dataLen <= 0 || getRet != 0) {
            return -1
        }
        if (useSoftRender) {
            TAG + camId
            "decodeFrame soft camId = ${camId} streamId = ${streamId} getWH = ${
                Arrays.toString(
                    getWH
                )
            } frameInfo = ${Arrays.toString(frameInfo)}"
            return if (!checkWH()) {
                return -1
            } else frameLen
        } else {
            val ret = hardDecoder?.decodeFramesToImage(
                frameData, dataLen, frameLen.toLong(), bytes_y, bytes_u, bytes_v,
                bytes_uv, getWH
            ) ?: -1
            // The size check runs only after a successful decode, so a size change drops the frame
            // without counting a failure.
            if (ret >= 0 && !checkWH()) {
                return -1
            }
            if (ret < 0) {
                tryTime++
                if (tryTime == 100 || ret == -2) {
                    // Zeroed so this tick's RenderData carries no length from the failed frame.
                    frameInfo = intArrayOf(0, 0, 0, 0, 0)
                    android.util.Log.e(
                        "$TAG" + "Error",
                        " camId = $camId hardDecoder error, switch softDecoder!"
                    )
                    // From the next tick on, decodeData takes the soft branch.
                    switchSoftDecoder()
                }
                return -1
            } else {
                TAG + camId
                "decodeFrame hard size = $ret camId = ${camId} streamId = ${streamId} getWH = ${
                    Arrays.toString(
                        getWH
                    )
                } frameInfo = ${Arrays.toString(frameInfo)}"
                tryTime = 0
                return frameLen
            }
        }
    }

    /**
     * mediaCodec 销毁
     */
    private fun mediaCodeRelease() {
        hardDecoder?.flush()
        hardDecoder?.release()
        // Nulling makes every later hardDecoder call a no-op, including the ones in release and
        // stopStream.
        hardDecoder = null
    }

    /**
     * 切换成软解
     */
    private fun switchSoftDecoder() {
        useSoftRender = true
        mediaCodeRelease()
    }

    /**
     * 销毁
     */
    fun release() {
        stopStream()
        // Teardown runs on the main dispatcher, the one the decode timer is started on.
        CoroutineScope(Dispatchers.Main).launch {
            hardDecoder?.flush()
            hardDecoder?.release()
            hardDecoder = null
        }
    }

    /**
     * 开始解码回调
     */
    fun startDecodeData(mediaRenderCB: MediaRenderCallback) {
        // Cancels any earlier timer so only one loop polls the stream.
        if (decodeTimer?.isActive == true) {
            decodeTimer?.cancel()
            decodeTimer = null
        }

        decodeTimer = CoroutineScope(Dispatchers.Main).startTimer(25L) {
            if (streamId != 0) {
                val frameLen = decodeData()
                // frameLen is -1 when decoding fails, and the callback is still invoked with the
                // previous buffer contents.
                val frameTime: Long = toUnsignedInt(frameLen)
                mediaRenderCB.onGetRenderData(
                    RenderData(
                        camId,
                        bytes_y,
                        bytes_u,
                        bytes_v,
                        bytes_uv,
                        frameInfo,
                        isSemiPlanarYUV,
                        frameTime,
                        getWH
                    )
                )
            }
        }
    }


    /**
     * 停止流
     */
    fun stopStream() {
        // Only positive stream ids are stopped, so a second call does nothing.
        if (streamId > 0) {
            "stopStream streamId = $streamId"
            decodeTimer?.cancel()
            // streamId is never set back, so a later startDecodeData ticks without decoding.
            streamId = 0
            CoroutineScope(Dispatchers.Main).launch {
                hardDecoder?.flush()
            }
        }
    }

    /**
     * 媒体流格式回调
     */
    override fun onMediaFormatChanged(isSemiPlanarYUV: Boolean) {
        // Stored for the RenderData built on the next tick.
        this.isSemiPlanarYUV = isSemiPlanarYUV
    }
}
