/*
 * Bridges media work to native code. This covers event, record and image lookups by calendar and
 * by list, image and record downloads, and opening, seeking, pausing, recording and closing
 * streams. It also covers frame reads and decoding, audio and video push to a device, and file
 * conversion and merge. Streams are referred to by int ids and most decoder calls by long handles,
 * which the caller passes back on later calls. Most methods return an int, and frame data and
 * metadata travel through arrays or beans that the caller allocates. One instance is shared
 * through getInstance.
 */
package com.evlevio.smarthome.viewer.business.impl;

import com.evlevio.smarthome.viewer.bean.HumanRegion;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.MediaFileBean;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;

import java.util.List;

public final class NativeMedia {

    /**
     * Debug switch: when true, the H.265 encoder helper also dumps its raw input and encoded output
     * to files under the app's files directory. Off in normal use.
     */
    public static boolean VIDEO_265_RECORD_FLAG = false;

    /**
     * Same lazy-holder pattern as the other native bridges: the first call initializes
     * NativeMediaHolder, and every later call returns that one object.
     */
    public static synchronized NativeMedia getInstance() {
        return NativeMediaHolder.INSTANCE;
    }

    private static class NativeMediaHolder {
        private static final NativeMedia INSTANCE = new NativeMedia();
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private NativeMedia() {

    }

    public native int init();
    public native int destroy();
    public native int getCloudEventCalender(String deviceId, String date);
    public native int getCloudEventList(String deviceId, String timestamp);
    public native int getLocalEventCalender(String deviceId, String date);
    public native int getLocalEventList(String deviceId, String timestamp);
    public native int getCloudRecordCalendar(String deviceId, int channel, String date);
    public native int getCloudRecordList(String deviceId, int channel, String timestamp);
    public native int getAlbumList(String deviceId, String fromDate, int albumType, int mediaType, int order, int pageNo, int pageSize);
    public native int getAlbumCalendar(String deviceId, String startTime, String endTime, int albumType);
    public native int getCloudImageCalendar(String deviceId, String date);
    public native int getCloudImageList(String deviceId, String timestamp);
    public native int getLocalRecordCalendar(String deviceId, int channel, String date);
    public native int getLocalRecordList(String deviceId, int channel, String timestamp, int duration);
    public native int getLocalImageCalendar(String deviceId, int channel, String fromDay, String endDay);
    public native int getLocalImageList(String deviceId, int channel, int type, String date, int index);
    public native int cancelDownloadCloudImage(int requestId);
    public native int downloadCloudImage(String deviceId, String timestamp, String filePath);
    public native int cancelDownloadLocalImage(int requestId);
    public native int downloadLocalImage(String deviceId, int channel, String filePath);
    public native int downloadImageByFileId(String deviceId, String fileId);
    /**
     * Returns a long, the type destroyVideoDecoder accepts, so keep it as a long; a cast to int
     * would drop its upper 32 bits.
     */
    public native long initVideoDecoder(int encoder);
    public native int destroyVideoDecoder(long decoder);
    /**
     * As with the video decoder, the long result matches the parameter type of destroyAudioDecoder
     * and of getAudioDecodedFrameEx's audioDecoder, so it should be stored as a long.
     */
    public native long initAudioDecoder(int encoder, int channels, int sampleRate, int sampleFormat);
    public native int destroyAudioDecoder(long decoder);
    /**
     * Java arrays reach native code by reference, so data and info are buffers the caller
     * allocates and the native side can fill. They must be at least as large as what the native
     * code writes, because an array cannot grow.
     */
    public native int getAudioFrame(int streamId, byte[] data, int[] info);
    /**
     * Takes separate output arrays for the Y, U and V planes plus yuvLen. For example, a 4:2:0
     * frame of 640 by 480 needs 307200 bytes for Y and 76800 bytes for each of U and V.
     */
    public native int getVideoDecodedFrame(int streamId, int decoder, long decoderLen, byte[] yuvFrame, byte[] yuvU, byte[] yuvV, int yuvLen, int[] info, int[] info2);
    public native LocalFileParam getLocalFileParam(String filePath);
    public native int getLocalFileFirstFrame(String filePath, byte[] frameData, int frameLen);
    public native int openLocalFileStream(String filePath);
    public native int seekLocalFileStream(int streamId, int timestampMs);
    public native int closeStream(int streamId);
    public native int startRecordMP4(int streamId, String filePath);
    public native int stopRecordMP4(int streamId);
    public native int pauseStream(int streamId);
    public native int resumeStream(int streamId);
    /** avFlag: AVFlagEnum value, the part of the stream to pause or resume. */
    public native int pauseStreamAV(int streamId, int avFlag);
    public native int resumeStreamAV(int streamId, int avFlag);
    public native int setStreamPlayScale(int streamId, int index, double scale);
    public native int setStreamReginModelOpenFlag(int streamId, int paramFlag);
    /**
     * The caller passes in the region bean, and JNI hands native code that same object, so results
     * can be written into its fields instead of being returned.
     */
    public native int getStreamRegionInfByTimeStamp(int streamId, int timeStamp, HumanRegion region);
    public native int getStreamDesc(int streamId, int type, StreamDescBean desc);
    public native int setPushAudioParam(int sample, int sampleSize, int channels, int encoder);
    public native int writePushAudioFrame(short[] data, int len);
    public native int startPushAudioStream(String deviceId);
    public native int startPushStream(String deviceId, int type, int streamId);
    public native int writePushVideoFrame(byte[] data, int len, int isIFrame);
    public native int stopPushAudioStream(long taskId);
    public native int openCloudStream(String deviceId, int channel, String timestamp);
    public native int seekStream(int streamId, String timestamp);
    public native int openLiveStream(String deviceId, int channel, int mode, int flag);
    public native int openLiveStreamEx(String deviceId, int channel, int mode, int flag);
    public native int getLiveStreamImage(String deviceId, int cameraId, int lensId, int picType);
    public native int formatMp4MJpegToH264(String mp4FilePath, String dstPath);
    public native int mergeMediaFile(List<MediaFileBean> files, MediaFileBean destFile);
    public native int openRecordStream(String deviceId, int channel, String fileName);
    public native int getVideoFrame(int streamId, int type, byte[] frameData, int[] info);
    /**
     * Unlike getVideoDecodedFrame, it takes no decoder argument and adds a double scale factor
     * between info and info2.
     */
    public native int getVideoDecodedFrameEx(int streamId, int type, long frameLen, byte[] yuvFrame, byte[] yuvU, byte[] yuvV, int yuvLen, int[] info, double scale, int[] info2);
    public native int getAudioDecodedFrameEx(int streamId, long audioDecoder, short[] frameData);
    public native int collectLogFile(String dst, String externLog);
    /**
     * G.711 stores each 16-bit sample as one byte. If pcmData holds 16-bit samples, 320 input
     * bytes give 160 output bytes, so g711Data needs only half of pcmData's length.
     */
    public native int encodeG711a(byte[] pcmData, byte[] g711Data);
    /**
     * Same sizing as encodeG711a; only the G.711 companding law differs.
     */
    public native int encodeG711u(byte[] pcmData, byte[] g711Data);
    public native int pushSoundFile(String deviceId, String filePath);
    public native int downloadLocalRecord(String deviceId, int channel, String startTime, String endTime, String filePath);
    public native int downloadCloudRecord(String deviceId, int channel, String startTime, String endTime, String filePath);
    public native int setCloudEventCustomMsg(String deviceId, String date, List<EventBean> events);
    public native int deleteCloudEvent(String deviceId, int channel, String date, List<EventBean> events);
    public native int setCloudEventsHandledFlag(String deviceId, int allFlag, String date, List<EventBean> events);
}
