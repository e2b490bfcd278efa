/*
 * Wraps an Android MediaCodec video decoder for AVC or HEVC and copies each decoded frame's YUV
 * planes into caller-owned byte arrays. The constructor creates the codec and picks an output
 * color format. init then configures and starts it with that format. The two decode methods push
 * one frame per call and try to pull one output image. The picked color format and the semi-planar
 * flag are shared by the decode paths, and a format-change notice from the codec can update them.
 * The result is reported back through MediaFormatChangeCallback, so callers must register that
 * callback before decoding. A running output-frame counter, reset to -1 on errors, is what the
 * decode methods return.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.annotation.TargetApi;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import androidx.core.util.Pair;

import com.evlevio.smarthome.viewer.api.ZJLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.AppLogger;

@TargetApi(21)
final class HardDecoder extends MediaCodec.Callback {

    /**
     * Codec names of the platform's software decoders. They are used when the caller allows them
     * and DecoderExtKt reports them available, and getSupportCodec matches against them.
     */
    private static final String H265_DECODE_NAME = "OMX.google.hevc.decoder";
    private static final String H264_DECODE_NAME = "OMX.google.h264.decoder";
    private static final String H264_MIME = "video/avc";
    private static final String H265_MIME = "video/hevc";
    private final String TAG = "HardDecoder";

    /**
     * Chooses which software decoder name getSupportCodec looks for.
     */
    private boolean h265;

    private MediaCodec videoDecoder;
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * 1,000,000 microseconds, so dequeueInputBuffer may block for up to one second before the
     * decode methods give up and return -2.
     */
    private static final long INPUT_DEFAULT_TIMEOUT_US = 1000000;

    /**
     * 1,000 microseconds, so the decode methods wait only one millisecond for output; a frame not
     * ready by then is picked up on a later call.
     */
    private static final long OUTPUT_DEFAULT_TIMEOUT_US = 1000;
    private String mimeType;
    /**
     * True when the output image has one luma plane and one interleaved chroma plane, so only dstY
     * and dstUV are filled; false means three planes into dstY, dstU and dstV.
     */
    private boolean isSemiPlanarYUV;
    private MediaFormatChangeCallback mediaFormatChangeCallback;
    /**
     * Color format chosen at creation, passed to init, and compared with the codec's reported
     * format on a format change.
     */
    private int selectColorFormat;

    /**
     * Shared by both decode methods. Each call that copies a frame adds one, and any error sets it
     * to -1, so the next good frame after an error yields 0.
     */
    private int outputFrameCount;
    /**
     * Only appears in log messages, tagging whether this instance was created as the main decoder.
     */
    private boolean isBottom;

    /**
     * Same as the three-argument constructor with isMainDecoder set to false.
     */
    public HardDecoder(boolean is265, boolean isSupportGoogle) {
        h265 = is265;
        mimeType = is265 ? "video/hevc" : "video/avc";
        createMediaCodec(mimeType, false, isSupportGoogle);
    }

    /**
     * If codec creation fails, the exception is only logged and videoDecoder stays null, so later
     * calls fail.
     */
    public HardDecoder(boolean is265, boolean isMainDecoder, boolean isSupportGoogle) {
        h265 = is265;
        mimeType = is265 ? "video/hevc" : "video/avc";
        createMediaCodec(mimeType, isMainDecoder, isSupportGoogle);
    }

    /**
     * Waits up to 100 microseconds for one decoded buffer and, if one is ready, returns it to the
     * codec without rendering. Each call drains at most one buffer.
     */
    public void clearDecoderOutPutCache() {
        int outputBufferId = videoDecoder.dequeueOutputBuffer(bufferInfo, 100);
        AppLogger.INSTANCE.log(TAG, "clearDecoderOutPutCache 1111 outputBufferId:" + outputBufferId);
        if (outputBufferId >= 0) {
            AppLogger.INSTANCE.log(TAG, "clearDecoderOutPutCache outputBufferId:" + outputBufferId);
            videoDecoder.releaseOutputBuffer(outputBufferId, false);
        }
    }

    /**
     * Runs once per instance from the constructors. It builds the BufferInfo reused by every
     * dequeueOutputBuffer call, creates the codec, and derives selectColorFormat and
     * isSemiPlanarYUV from the codec's capabilities.
     */
    private void createMediaCodec(String type, boolean isMainDecoder, boolean isSupportGoogle) {
        this.isBottom = isMainDecoder;
        try {
            bufferInfo = new MediaCodec.BufferInfo();
            String decodeName;
            if (H265_MIME.equals(type)) {
                decodeName = H265_DECODE_NAME;
            } else {
                decodeName = H264_DECODE_NAME;
            }
            boolean isSupport = DecoderExtKt.isSupportGoogleDecoder(decodeName);
            // The software decoder is chosen by name only when the caller allows it and the helper
            // confirms it exists; otherwise the platform picks any decoder for the MIME type.
            if (isSupportGoogle && isSupport) {
                ZJLog.i("GLRendererHard", "MediaCodec.createByCodecName(decodeName) decodeName = " + decodeName + " isBottom = " + isMainDecoder);
                videoDecoder = MediaCodec.createByCodecName(decodeName);
            } else {
                ZJLog.i("GLRendererHard", "MediaCodec.createDecoderByType(mimeType) mimeType = " + type + " isBottom = " + isMainDecoder);
                videoDecoder = MediaCodec.createDecoderByType(type);
            }
            // When codecInfo is null, selectColorFormat keeps its default of 0 and isSemiPlanarYUV
            // stays false, so init would configure format 0.
            MediaCodecInfo codecInfo = videoDecoder.getCodecInfo();
            if (codecInfo != null) {
                selectColorFormat = selectColorFormat(codecInfo, type);
                isSemiPlanarYUV = isSemiPlanarYUV(selectColorFormat);
                ZJLog.i("GLRendererHard", "create MediaCodec isBottom = " + isMainDecoder + " codecInfo = " + codecInfo.getName() + " isEncoder = " + codecInfo.isEncoder() + " isSemiPlanarYUV = " + isSemiPlanarYUV + " SupportTypes = " + Arrays.toString(codecInfo.getSupportedTypes()));
            } else {
                ZJLog.i("GLRendererHard", "create MediaCodec codecInfo = null isBottom = " + isMainDecoder);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZJLog.e("GLRendererHard", "init hard decoder failed:" + e);
        }
    }

    private MediaCodecInfo selectCodecInfo(String encodedType) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(encodedType)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Picks the output color format to request from the decoder. For two listed device models it
     * forces semi-planar (21). Otherwise it returns the lowest-numbered format the codec lists
     * that isRecognizedFormat accepts, and falls back to YUV420Flexible if none match.
     */
    private int selectColorFormat(MediaCodecInfo codecInfo, String mimeType) {
        int colorFormat;
        String model = Build.MODEL;
        if (model.contains("FLA-AL10") || model.contains("PDNM00")) {
            colorFormat = CodecCapabilities.COLOR_FormatYUV420SemiPlanar;//21
            ZJLog.e("HardDecoder", "use format 21 MODEL:" + model);
        } else {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mimeType);
            int[] colorFormats = capabilities.colorFormats;
            // Sorting makes the choice by numeric value, not by the codec's order. For example, a
            // list of YUV420Flexible, 21 and 19 sorts to 19, 21, Flexible, and 19 (YUV420Planar)
            // is returned.
            Arrays.sort(colorFormats);
            for (int colorFormat1 : colorFormats) {
                if (isRecognizedFormat(colorFormat1)) {
                    return colorFormat1;
                }
            }
            ZJLog.e("HardDecoder", "couldn't find a good color format for " + codecInfo.getName() + " / " + mimeType);
            // The Flexible fallback is not in isSemiPlanarYUV's list, so such a decoder is read
            // through the three-plane path.
            colorFormat = CodecCapabilities.COLOR_FormatYUV420Flexible;
        }
        return colorFormat;
    }

    private void showSupportedColorFormat(int[] caps) {
        for (int c : caps) {
            ZJLog.i("HardDecoder", "showSupportedColorFormat: " + c + "\t");
        }
    }

    /**
     * Feeds one compressed frame, then tries to take one decoded image. It returns a pair of the
     * frame count and the output's presentation time in microseconds. The time stays 0 when no
     * frame came out. A count of -2 means no input buffer was free within one second, and -1 means
     * an error. dstY/dstUV or dstY/dstU/dstV receive the planes, and size receives width and
     * height.
     */
    public Pair<Integer, Long> decodeFrameToImageWithTSP(byte[] frame, int length, long tsp, byte[] dstY, byte[] dstU, byte[] dstV, byte[] dstUV, int[] size) {
        int nSize = length;
        long presentationTimeUs = 0L;
        try {
            int inputBufferId = videoDecoder.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US);
            if (inputBufferId >= 0) {//输入缓冲区可用
                ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferId);
                if (inputBuffer == null) {
                    ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                    return new Pair(-1, 0L);//输入帧缓存不可用，switch error
                }
                inputBuffer.clear();

                if (nSize < 0) {
                    videoDecoder.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // Bytes are copied into the codec's buffer before the queue call; tsp becomes
                    // the frame's presentation time, which the codec later reports back in bufferInfo.
                    inputBuffer.put(frame, 0, nSize);
                    videoDecoder.queueInputBuffer(inputBufferId, 0, nSize, tsp, 0);
                }
            } else {
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return new Pair(-2, 0L);//输入帧缓存不可用，switch soft decoder
            }
            //解码
            int outputBufferId = videoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US);
            // The output taken here need not be the frame just queued; decoders often return
            // earlier frames after a delay.
            if (outputBufferId >= 0) {//输出缓冲区可用
                // An empty buffer copies nothing and leaves the counter unchanged.
                if (bufferInfo.size > 0) {
                    outputFrameCount++;
                    presentationTimeUs = bufferInfo.presentationTimeUs;
                    Image image = videoDecoder.getOutputImage(outputBufferId);
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        //YUV semi-planar
                        if (isSemiPlanarYUV) {
                            ByteBuffer ZJLogBufferY = planes[0].getBuffer();
                            ByteBuffer ZJLogBufferUV = planes[1].getBuffer();

                            int ySize = ZJLogBufferY.remaining();
                            int uvSize = ZJLogBufferUV.remaining();

                            // Each plane copies min(remaining, destination length) bytes. For a
                            // 1280x720 frame with a 921,600-byte luma plane and a 921,600-byte
                            // dstY, the else branch fills dstY exactly; a larger, stride-padded
                            // plane is cut to dstY.length.
                            if (ySize < dstY.length) {
                                ZJLogBufferY.get(dstY, 0, ySize);
                            } else {
                                ZJLogBufferY.get(dstY);
                            }

                            if (uvSize < dstUV.length) {
                                ZJLogBufferUV.get(dstUV, 0, uvSize);
                            } else {
                                ZJLogBufferUV.get(dstUV);
                            }
                        } else {//YUV(YUV420P)
                            ByteBuffer ZJLogBufferY = planes[0].getBuffer();
                            ByteBuffer ZJLogBufferU = planes[1].getBuffer();
                            ByteBuffer ZJLogBufferV = planes[2].getBuffer();

                            int sizeY = ZJLogBufferY.remaining();
                            int sizeU = ZJLogBufferU.remaining();
                            int sizeV = ZJLogBufferV.remaining();
                            if (sizeY < dstY.length) {
                                ZJLogBufferY.get(dstY, 0, sizeY);
                            } else {
                                ZJLogBufferY.get(dstY);
                            }

                            if (sizeU < dstU.length) {
                                ZJLogBufferU.get(dstU, 0, sizeU);
                            } else {
                                ZJLogBufferU.get(dstU);
                            }

                            if (sizeV < dstV.length) {
                                ZJLogBufferV.get(dstV, 0, sizeV);
                            } else {
                                ZJLogBufferV.get(dstV);
                            }
                        }
                        // The crop rectangle's right and bottom edges give the visible width and
                        // height. For example, a crop of (0,0)-(1280,720) sets size to 1280 by
                        // 720.
                        size[0] = image.getCropRect().right;
                        size[1] = image.getCropRect().bottom;

                        image.close();
                    } else {
                        // A buffer with data but no Image marks the call as failed, though the
                        // buffer is still released below.
                        outputFrameCount = -1;
                        ZJLog.e(TAG, "decodeFramesToImage: image is null");
                    }
                    // The buffer must be returned to the codec after the copy or it runs out of
                    // output buffers. With no surface configured in init, the render flag has no
                    // display target.
                    boolean render = bufferInfo.size != 0;
                    videoDecoder.releaseOutputBuffer(outputBufferId, render);
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ");
                }
            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // No frame comes out on this call, and the counter is returned unchanged. When the
                // codec's actual format differs from the chosen one, the plane layout used for
                // later frames is switched and the callback is told. This requires
                // setMediaFormatChangeCallback to have been called; otherwise the call throws and
                // the catch below returns -1.
                ZJLog.i(TAG, "INFO_OUTPUT_FORMAT_CHANGED --- ");
                MediaFormat encoderOutputFormat = videoDecoder.getOutputFormat();
                int colorFormat = encoderOutputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                if (selectColorFormat != colorFormat) {
                    selectColorFormat = colorFormat;
                    isSemiPlanarYUV = isSemiPlanarYUV(colorFormat);
                    mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
                    ZJLog.i(TAG, "encoder output format changed: " + encoderOutputFormat + ",isSemiPlanarYUV:" + isSemiPlanarYUV);
                }
            } else if (outputBufferId != MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Reached for every other negative id. Try-again-later, which the one-millisecond
                // timeout often produces, is no error: the counter is returned unchanged and the
                // frame is picked up on a later call.
                outputFrameCount = -1;
                ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:" + outputBufferId + " isBottom = " + isBottom);
            }
        } catch (Exception e) {

            e.printStackTrace();
            ZJLog.e(TAG, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage());
            // Any codec exception, such as a call in the wrong state or a null codec, ends up here
            // and is reported as -1.
            outputFrameCount = -1;
        }
        // On success this is the running total of frames copied, not a per-call flag.
        return new Pair(outputFrameCount, presentationTimeUs);
    }

    /**
     * Same flow as decodeFrameToImageWithTSP, including the -2, -1 and counter results and the
     * plane copying, but returns only the count and does not report the output's presentation
     * time.
     */
    public int decodeFramesToImage(byte[] frame, int length, long tsp, byte[] dstY, byte[] dstU, byte[] dstV, byte[] dstUV, int[] size) {
        int nSize = length;
        try {
            int inputBufferId = videoDecoder.dequeueInputBuffer(INPUT_DEFAULT_TIMEOUT_US);
            if (inputBufferId >= 0) {//输入缓冲区可用
                ByteBuffer inputBuffer = videoDecoder.getInputBuffer(inputBufferId);
                if (inputBuffer == null) {
                    ZJLog.e(TAG, "decodeFramesToImage: inputBuffer is null");
                    return -1;//输入帧缓存不可用，switch error
                }
                inputBuffer.clear();

                if (nSize < 0) {
                    videoDecoder.queueInputBuffer(inputBufferId, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    inputBuffer.put(frame, 0, nSize);
                    videoDecoder.queueInputBuffer(inputBufferId, 0, nSize, tsp, 0);
                }
            } else {
                ZJLog.e(TAG, "decodeFramesToImage: inputBufferId cant be used, switch soft decoder!");
                return -2;//输入帧缓存不可用，switch soft decoder
            }
            //解码
            int outputBufferId = videoDecoder.dequeueOutputBuffer(bufferInfo, OUTPUT_DEFAULT_TIMEOUT_US);
            // Available output is copied exactly as in decodeFrameToImageWithTSP and updates the
            // same shared counter.
            if (outputBufferId >= 0) {//输出缓冲区可用
                if (bufferInfo.size > 0) {
                    outputFrameCount++;
                    Image image = videoDecoder.getOutputImage(outputBufferId);
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        //YUV semi-planar
                        if (isSemiPlanarYUV) {
                            ByteBuffer ZJLogBufferY = planes[0].getBuffer();
                            ByteBuffer ZJLogBufferUV = planes[1].getBuffer();

                            int ySize = ZJLogBufferY.remaining();
                            int uvSize = ZJLogBufferUV.remaining();

                            if (ySize < dstY.length) {
                                ZJLogBufferY.get(dstY, 0, ySize);
                            } else {
                                ZJLogBufferY.get(dstY);
                            }

                            if (uvSize < dstUV.length) {
                                ZJLogBufferUV.get(dstUV, 0, uvSize);
                            } else {
                                ZJLogBufferUV.get(dstUV);
                            }
                        } else {//YUV(YUV420P)
                            ByteBuffer ZJLogBufferY = planes[0].getBuffer();
                            ByteBuffer ZJLogBufferU = planes[1].getBuffer();
                            ByteBuffer ZJLogBufferV = planes[2].getBuffer();

                            int sizeY = ZJLogBufferY.remaining();
                            int sizeU = ZJLogBufferU.remaining();
                            int sizeV = ZJLogBufferV.remaining();

                            if (sizeY < dstY.length) {
                                ZJLogBufferY.get(dstY, 0, sizeY);
                            } else {
                                ZJLogBufferY.get(dstY);
                            }

                            if (sizeU < dstU.length) {
                                ZJLogBufferU.get(dstU, 0, sizeU);
                            } else {
                                ZJLogBufferU.get(dstU);
                            }

                            if (sizeV < dstV.length) {
                                ZJLogBufferV.get(dstV, 0, sizeV);
                            } else {
                                ZJLogBufferV.get(dstV);
                            }
                        }
                        size[0] = image.getCropRect().right;
                        size[1] = image.getCropRect().bottom;

                        image.close();
                    } else {
                        outputFrameCount = -1;
                        ZJLog.e(TAG, "decodeFramesToImage: image is null");
                    }
                    boolean render = bufferInfo.size != 0;
                    videoDecoder.releaseOutputBuffer(outputBufferId, render);
                } else {
                    ZJLog.e(TAG, "decodeFramesToImage: bufferInfo.size < 0 ");
                }
            } else if (outputBufferId == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Same color-format switch as the timestamp variant, minus the log line; the
                // callback must already be set.
                MediaFormat encoderOutputFormat = videoDecoder.getOutputFormat();
                int colorFormat = encoderOutputFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                if (selectColorFormat != colorFormat) {
                    selectColorFormat = colorFormat;
                    isSemiPlanarYUV = isSemiPlanarYUV(colorFormat);
                    mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
                    ZJLog.i(TAG, "encoder output format changed: " + encoderOutputFormat + ",isSemiPlanarYUV:" + isSemiPlanarYUV);
                }
            } else if (outputBufferId != MediaCodec.INFO_TRY_AGAIN_LATER) {
                // Any other negative id resets the shared counter to -1; try-again-later leaves it
                // unchanged, as the frame comes out on a later call.
                outputFrameCount = -1;
                ZJLog.e(TAG, "decodeFramesToImage: err outputBufferId:" + outputBufferId + " isBottom = " + isBottom);
            }
        } catch (Exception e) {

            e.printStackTrace();
            ZJLog.e(TAG, "decode frame error:" + Arrays.toString(e.getStackTrace()) + " e = " + e.getMessage());
            outputFrameCount = -1;
        }
        return outputFrameCount;
    }

    /**
     * Discards queued input and pending output, for example before a seek or restart. Exceptions
     * are printed and not rethrown, and a null codec is skipped.
     */
    public void flush() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "flush mediacodec");
                videoDecoder.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists decoder entries whose supported types contain this instance's MIME string and logs
     * each one. It returns the name of the first entry that contains the software decoder name for
     * the current codec type, or an empty string if none does.
     */
    public String getSupportCodec() {
        List<MediaCodecInfo> codecs = new ArrayList<>();
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (!codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                for (String type : supportedTypes) {
                    if (type.contains(mimeType)) {
                        codecs.add(codecInfo);
                        break;
                    }
                }
            }
        }
        for (MediaCodecInfo codecInfo : codecs) {
            ZJLog.i("OTTSupportCodec", "CodecInfoInstance codecInfo " + codecInfo.getName() + " encoder = " + codecInfo.isEncoder() + " SupportTypes = " + Arrays.toString(codecInfo.getSupportedTypes()));
            // Because && binds tighter than ||, this reads as (HEVC and the HEVC name) or (AVC and
            // the AVC name).
            if (h265 && codecInfo.getName().contains(H265_DECODE_NAME) || (!h265 && codecInfo.getName().contains(H264_DECODE_NAME))) {
                return codecInfo.getName();
            }
        }
        return "";
    }

    /**
     * Must run after construction and before either decode method, and only once per codec. The
     * format carries the dimensions and the color format picked at creation.
     */
    public void init(int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, selectColorFormat);
        ZJLog.i(TAG, "format:" + format);
        // No surface, no crypto and flag 0 configure a decoder whose output is read as Image
        // objects instead of being drawn to a view.
        videoDecoder.configure(format, null, null, 0);
        videoDecoder.start();
    }

    /**
     * Stops and frees the codec and then clears the reference, so a second call does nothing. The
     * instance cannot decode afterwards.
     */
    public void release() {
        try {
            if (videoDecoder != null) {
                ZJLog.i(TAG, "release mediacodec isBottom = " + isBottom);
                videoDecoder.stop();
                videoDecoder.release();
                videoDecoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    public void setMediaFormatChangeCallback(MediaFormatChangeCallback changeCallback) {
        mediaFormatChangeCallback = changeCallback;
        // Fires once right away with the current layout, so the listener knows whether to expect
        // two or three planes before any frame is decoded.
        mediaFormatChangeCallback.onMediaFormatChanged(isSemiPlanarYUV);
    }

    /**
     * Tells the owner whether frames will arrive as semi-planar (Y plus interleaved UV) or planar
     * (separate Y, U and V).
     */
    public interface MediaFormatChangeCallback {
        void onMediaFormatChanged(boolean isSemi);
    }


    /**
     * Color formats selectColorFormat will accept from a codec's list: the standard planar,
     * semi-planar and flexible YUV420 formats plus one vendor semi-planar format.
     */
    private boolean isRecognizedFormat(int colorFormat) {
        switch (colorFormat) {
            case CodecCapabilities.COLOR_FormatYUV420Planar:
            case CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
            case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case CodecCapabilities.COLOR_FormatYUV420Flexible:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m:
                return true;
            default:
                return false;
        }
    }

    /**
     * Classifies a color format as semi-planar, meaning two planes, using the standard semi-planar
     * constants and the vendor constants in ImageFormat. Everything else, including planar and
     * flexible, returns false and takes the three-plane copy path.
     */
    private boolean isSemiPlanarYUV(int colorFormat) {
        switch (colorFormat) {
            case CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case ImageFormat.COLOR_SEC_FormatNV12Tiled:
            case ImageFormat.COLOR_INTEL_FormatYUV420PackedSemiPlanar:
            case ImageFormat.COLOR_INTEL_FormatYUV420PackedSemiPlanar_Tiled:
            case ImageFormat.COLOR_TI_FormatYUV420PackedSemiPlanar:
                return true;
            default:
                break;
        }

        switch (colorFormat) {
            case ImageFormat.COLOR_SEC_FormatNV12LPhysicalAddress:
            case ImageFormat.COLOR_SEC_FormatNV12LVirtualAddress:
            case ImageFormat.COLOR_SEC_FormatNV12TPhysicalAddress:
                return true;
            default:
                break;
        }

        switch (colorFormat) {
            case 0x7FA30C00:
            case ImageFormat.COLOR_QCOM_FormatYUV420PackedSemiPlanar16m2ka:
            case ImageFormat.COLOR_QCOM_FormatYVU420PackedSemiPlanar32m4ka:
            case ImageFormat.COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m:
            case ImageFormat.COLOR_QCOM_FORMATYUV420PackedSemiPlanar32mMultiView:
                return true;
            default:
                return false;
        }
    }

    /**
     * Holds vendor color-format constants that CodecCapabilities does not define, so the switch
     * statements above can refer to them by name.
     */
    public class ImageFormat {
        private static final int COLOR_TI_FormatYUV420PackedSemiPlanar = 0x7F000100;
        // Samsung color formats
        private static final int COLOR_SEC_FormatNV12Tiled = 0x7FC00002;
        private static final int COLOR_SEC_FormatNV12TPhysicalAddress = 0x7F000001;
        private static final int COLOR_SEC_FormatNV12LPhysicalAddress = 0x7F000002;
        private static final int COLOR_SEC_FormatNV12LVirtualAddress = 0x7F000003;
        private static final int COLOR_SEC_FormatNV21LPhysicalAddress = 0x7F000010;
        private static final int COLOR_SEC_FormatNV21Linear = 0x7F000011;
        private static final int COLOR_QCOM_FormatYUV420PackedSemiPlanar64x32Tile2m8ka = 0x7FA30C03;
        private static final int COLOR_QCOM_FormatYUV420PackedSemiPlanar16m2ka = 0x7FA30C02;
        private static final int COLOR_QCOM_FormatYVU420PackedSemiPlanar32m4ka = 0x7FA30C01;
        private static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m = 0x7FA30C04;
        private static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32mMultiView = 0x7FA30C05;
        private static final int COLOR_INTEL_FormatYUV420PackedSemiPlanar = 0x7FA00E00;
        private static final int COLOR_INTEL_FormatYUV420PackedSemiPlanar_Tiled = 0x7FA00F00;

        private ImageFormat() {}
    }
}
