/*
 * Wraps a MediaCodec H.264 or HEVC decoder that takes one input unit per call and copies each
 * decoded image into plane arrays supplied by the caller. The constructor creates the codec and
 * picks a color format from its capabilities. configure must run with the frame size before
 * decodeFrame. decodeFrame works synchronously with dequeue timeouts; the MediaCodec.Callback
 * methods are empty. A FormatChangeListener is told whether output is semi-planar (one interleaved
 * UV plane) or planar, once at registration and again whenever the codec reports a different color
 * format.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

@TargetApi(21)
final class HardwareDecoder extends MediaCodec.Callback {

    /**
     * Null after release, or when codec creation threw.
     */
    private MediaCodec codec;
    private String mimeType;
    /**
     * NV21/NV12 -> true else false(i420/i422/i440)
     */
    private boolean semiPlanar;
    /**
     * Format requested at configure time; replaced by the codec's reported format on
     * INFO_OUTPUT_FORMAT_CHANGED.
     */
    private int colorFormat;
    private MediaCodec.BufferInfo bufferInfo;
    /**
     * Counts output frames that carried data. It is set to -1 on any decode error, so the next
     * good frame brings it to 0 and the count restarts.
     */
    private int frameCount;
    private final String TAG = "HardDecoder";

    /**
     * hevc selects video/hevc, otherwise video/avc; the codec is created here but not configured
     * or started.
     */
    HardwareDecoder(boolean hevc) {
        mimeType = hevc ? "video/hevc" : "video/avc";
        createCodec(mimeType);
    }

    // check NV21, NV12
    private boolean isSemiPlanarFormat(int format) {
        // Covers the standard semi-planar constants plus several other numeric format codes.
        // Anything else, including COLOR_FormatYUV420Flexible, is handled as three separate
        // planes.
        switch (format) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
            case 2141195776:
            case 2141196032:
            case 2143289346:
            case 2130706433:
            case 2130706434:
            case 2130706435:
            case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar:
            case 2141391873:
            case 2141391874:
            case 2141391875:
            case 2141391876:
            case 2141391877:
                return true;
            default:
                return false;
        }
    }

    /**
     * Formats accepted as the requested output: the standard YUV420 layouts, the flexible one and
     * one extra numeric code. selectColorFormat takes the lowest-valued match.
     */
    private boolean isHardwareColorFormat(int format) {
        switch (format) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
            case 2141391876:
                return true;
            default:
                return false;
        }
    }

    public void stop() {
        try {
            if (null != codec) {
                ZJLog.i(TAG, "stop mediacodec");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On devices whose manufacturer string contains a given brand, a named software decoder is
     * used if the platform lists it. Elsewhere the platform default decoder for the MIME type is
     * used. Exceptions are only logged; codec stays null if creation threw, and colorFormat stays
     * 0 if selection was not reached.
     */
    private void createCodec(String mime) {
        String decodeName = "";

        try {
            bufferInfo = new MediaCodec.BufferInfo();
            decodeName = "video/hevc".equals(mime) ? "OMX.google.hevc.decoder" : "OMX.google.h264.decoder";
            // 华为手机强制走google解码
            String brand = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(brand) && brand.toUpperCase().contains("HUAWEI") && isCodecAvailable(decodeName)) {
                Log.e(TAG, "华为手机强制走google解码");
                codec = MediaCodec.createByCodecName(decodeName);
            } else {
                codec = MediaCodec.createDecoderByType(mime);
            }
            colorFormat = selectColorFormat(codec.getCodecInfo(), mime);
            semiPlanar = isSemiPlanarFormat(colorFormat);
            ZJLog.i(TAG, "mimeType = " + mime + "selectColorFormat:" + colorFormat
                    + ",isSemiPlanarYUV:" + semiPlanar + "  decodeName = " + decodeName + "  Build.MANUFACTURER = " + brand);
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "init hard decoder failed:" + e.toString());
        }
    }

    /**
     * Case-insensitive exact match against each codec name in the platform list; returns false
     * when none matches.
     */
    public static boolean isCodecAvailable(String codec) {
        codec = codec.toLowerCase();
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            String name = info.getName().toLowerCase();
            if (name.equals(codec)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops, then releases the codec and nulls it, so a second call does nothing; exceptions are
     * only printed.
     */
    public void release() {
        try {
            if (null != codec) {
                ZJLog.i(TAG, "release mediacodec");
                codec.stop();
                codec.release();
                codec = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the color format chosen at construction and starts the codec; must run before
     * decodeFrame, which dequeues buffers from a started codec.
     */
    public void configure(int w, int h) {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, w, h);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        ZJLog.i(TAG, "format:" + format.toString());
        codec.configure(format, null, null, 0);
        codec.start();
    }

    /**
     * Feeds one input, then makes a single 1 ms attempt to take output, so a frame can come back
     * on a later call. A negative lenght queues end-of-stream. Returns -2 when no input buffer
     * frees within 2 seconds, -1 on errors and frameCount otherwise.
     */
    public int decodeFrame(byte[] data, int lenght, long timeMs, byte[] y_plane, byte[] u_plane,
                           byte[] v_plane, byte[] uv_plane, int[] decodeSize) {
        try {
            int inputBufferId = codec.dequeueInputBuffer(2000000);
            if (inputBufferId < 0) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;
            }
            ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferId);
            if (inputBuffer == null) {
                ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                return -1;
            }
            // Resets position to 0 and limit to capacity so the whole buffer is writable for this
            // input.
            inputBuffer.clear();
            if (lenght < 0) {
                codec.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                inputBuffer.put(data, 0, lenght);
                codec.queueInputBuffer(inputBufferId, 0, lenght, timeMs, 0);
            }
            int outIndex = codec.dequeueOutputBuffer(bufferInfo, 1000);
            if (outIndex >= 0) {
                if (bufferInfo.size > 0) { // 有可能size = 0
                    ++frameCount;
                    Image image = codec.getOutputImage(outIndex);
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        // Semi-planar output copies Y plus one interleaved UV plane into uv_plane;
                        // planar output copies separate U and V planes.
                        if (semiPlanar) {
                            ByteBuffer sPlane = planes[0].getBuffer();//Y
                            ByteBuffer dPlane = planes[1].getBuffer();//UV
                            // Copies at most the destination length. A shorter source fills a
                            // prefix; a longer one fills the array exactly and leaves the rest in
                            // the buffer.
                            int y_length = sPlane.remaining();
                            int uv_length = dPlane.remaining();
                            if (y_length < y_plane.length) {
                                sPlane.get(y_plane, 0, y_length);
                            } else {
                                sPlane.get(y_plane);
                            }
                            if (uv_length < uv_plane.length) {
                                dPlane.get(uv_plane, 0, uv_length);
                            } else {
                                dPlane.get(uv_plane);
                            }
                        } else {
                            ByteBuffer yPlane = planes[0].getBuffer();//Y
                            ByteBuffer uPlane = planes[1].getBuffer();
                            ByteBuffer vPlane = planes[2].getBuffer();
                            int y_length = yPlane.remaining();
                            int u_length = uPlane.remaining();
                            int v_length = vPlane.remaining();
                            if (y_length < y_plane.length) {
                                yPlane.get(y_plane, 0, y_length);
                            } else {
                                yPlane.get(y_plane);
                            }
                            if (u_length < u_plane.length) {
                                uPlane.get(u_plane, 0, u_length);
                            } else {
                                uPlane.get(u_plane);
                            }
                            if (v_length < v_plane.length) {
                                vPlane.get(v_plane, 0, v_length);
                            } else {
                                vPlane.get(v_plane);
                            }
                        }
                        // The crop rectangle's right and bottom equal width and height when the
                        // crop starts at 0,0; e.g. (0,0)-(1920,1080) reports 1920x1080.
                        decodeSize[0] = image.getCropRect().right;
                        decodeSize[1] = image.getCropRect().bottom;
                        image.close();
                    } else {
                        ZJLog.e(TAG, "decodeFramesToImage: image is null");
                        frameCount = -1;
                    }
                    // Hands the output buffer back to the codec after the Image has been closed.
                    codec.releaseOutputBuffer(outIndex, bufferInfo.size != 0);
                    // Logs once per 100 frames, at counts 100, 200 and so on, and also at 0, the
                    // first frame after an error reset.
                    if (frameCount % 100 == 0) {
                        // 间隔视频帧写一次日志
                        ZJLog.i(TAG, "decode one frame");
                    }
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ");
                }
            } else {
                // A format change produces no frame on this call. Only a different color format
                // updates semiPlanar and notifies the listener.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat mediaFormat = codec.getOutputFormat();
                    int newColorFormat = mediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                    if (colorFormat != newColorFormat) {
                        colorFormat = newColorFormat;
                        semiPlanar = isSemiPlanarFormat(colorFormat);
                        formatListener.onSemiPlanarChanged(semiPlanar);
                        ZJLog.i(TAG, "encoder output format changed: " + mediaFormat + ",isSemiPlanarYUV:" + semiPlanar);
                    }
                } else if (outIndex != MediaCodec.INFO_TRY_AGAIN_LATER) {
                    // Every other negative index counts as an error and returns -1; output not
                    // ready within the 1 ms wait returns the count unchanged.
                    frameCount = -1;
                    // 其他的outIndex视为解码出错
                    ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:" + outIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e(TAG, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage());
            frameCount = -1;
        }
        // Unchanged from the previous call when no output was ready within 1 ms; one higher after
        // a frame was copied.
        return frameCount;
    }

    /**
     * Discards all queued input and pending output in the codec; exceptions are only printed.
     */
    public void flush() {
        try {
            if (null != codec) {
                ZJLog.i(TAG, "flush mediacodec");
                codec.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two specific device models get COLOR_FormatYUV420SemiPlanar directly. Otherwise the
     * capability list is sorted ascending and the first acceptable format wins, so
     * COLOR_FormatYUV420Planar (19) beats SemiPlanar (21) when both are listed. With no match it
     * falls back to the flexible format.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        if (Build.MODEL.contains("FLA-AL10") || Build.MODEL.contains("PDNM00")) {
            ZJLog.e(TAG, "use format 21 MODEL:" + Build.MODEL);
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
        int colorFormat = 0;
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
        int[] colors = capabilities.colorFormats;
        Arrays.sort(colors);
        logColorFormats(colors);
        for (int format : colors) {
            if (isHardwareColorFormat(format)) {
                colorFormat = format;
                break;
            }
        }

        if (colorFormat == 0) {
            ZJLog.e(TAG, "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
            colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
        }
        return colorFormat;
    }

    private void logColorFormats(int[] colors) {
        for (int format : colors) {
            ZJLog.i(TAG, "showSupportedColorFormat: " + format + "\t");
        }
    }

    /**
     * Not used, because this class never registers itself as the codec's callback; decoding goes
     * through decodeFrame.
     */
    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {

    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {

    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {

    }

    private FormatChangeListener formatListener;

    /**
     * Calls the listener at once with the current layout, so the listener must be non-null and
     * learns the state even if the format never changes.
     */
    public void setFormatListener(FormatChangeListener formatListener) {
        this.formatListener = formatListener;
        formatListener.onSemiPlanarChanged(semiPlanar);
    }

    /**
     * Reports true for interleaved UV output and false for separate U and V planes.
     */
    public interface FormatChangeListener {
        void onSemiPlanarChanged(boolean semiPlanar);
    }
}
