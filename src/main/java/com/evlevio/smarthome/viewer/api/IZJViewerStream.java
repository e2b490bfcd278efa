package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Stream handles are plain ints passed between these calls. The open methods document 0 as
 * failure, so test a handle for 0 before seeking, recording or reading frames with it.
 * closeStream(handle) ends the stream, and closeStream(handle, channel) closes one channel of it.
 * The two seek calls take different units. seekLocalFileStream takes a percentage as an int, so 50
 * seeks to the middle of the file. seekStream takes the time as a string and is meant for TF card
 * and cloud streams.
 */
public interface IZJViewerStream {
    /**
     * Gets a simulated device capability set for local file playback (including audio and video streams)
     * @param streamHandle Stream handle
     * @return
     */
    StreamDescBean getStreamDesc(int streamHandle);

    /**
     * Starts playing a local file
     * @param filePath Local file path
     * @return Returns the stream handle. Returns 0 on failure.
     */
    int openLocalFileStream(String filePath);

    /**
     * Seeks within a locally played file. The seekTime is a percentage.
     * @return
     */
    boolean seekLocalFileStream(int handle, int seekTime);

    /**
     * Starts playing the first frame picture of a local file
     * Supports bmp & jpg files. Does not support mjpg.
     * @param filePath
     * @param imgBuf  The buffer to receive the first frame picture
     * @param imgBufLen  The length of the buffer to receive the first frame picture
     */
    void getLocalFileFirstFrame(String filePath, byte[] imgBuf, int imgBufLen);

    /**
     * Gets the information parameters for local file playback
     * @param filePath
     * @return
     */
    LocalFileParam getLocalFileParam(String filePath);

    /**
     * Converts an mp4 file with mjpg video to an h264 mp4 file
     * @param mp4File
     * @param targetMp4File
     * @return
     */
    boolean formatMp4MJpegToH264(String mp4File, String targetMp4File);

    /**
     * Encodes PCM audio data into G711U
     * @param pcm
     * @param g711
     * @return
     */
    int encodeG711u(byte[] pcm, byte[] g711);
    /**
     * Encodes PCM audio data into G711A
     * @param pcm
     * @param g711
     * @return
     */
    int encodeG711a(byte[] pcm, byte[] g711);
    /**
     * Gets a viewer stream description
     *
     * @param streamHandle
     * @param streamType
     * @param channel    Ignored for native devices
     * @return
     */
    StreamDescBean getStreamDesc(int streamHandle, int streamType, int channel);

    /**
     * Gets a viewer stream request description
     *
     * @param streamHandle
     * @param streamType
     * @return
     */
    StreamDescBean getStreamDesc(int streamHandle, int streamType);

    /**
     * Unlike the per-stream calls here, this takes no handle or device id, so the call itself does
     * not say which stream it affects.
     */
    void setVideoEncType(VideoEncTypeEnum videoEncType);

    /**
     * Starts pushing an audio stream
     *
     * @param deviceId
     * @return Streaming handle for subsequent audio frame delivery
     */
    int startPushAudioStream(String deviceId);

    /**
     * Pushes audio frame data during streaming
     *
     * @param pcmFrame
     * @param frameLen
     */
    void writePushAudioFrame(short[] pcmFrame, int frameLen);

    /**
     * Starts a reverse (app to device) stream carrying video and audio, as used by video calls;
     * stop it with stopPushAudioStream.
     *
     * @param type     stream type, 0 for the call stream
     * @param streamId the device stream it answers (-1 when none)
     * @return the push handle, 0 when the stream could not start
     */
    int startPushStream(String deviceId, int type, int streamId);

    /**
     * Pushes one encoded video frame on the reverse stream.
     *
     * @param isIFrame 1 for a key frame, 0 otherwise
     */
    void writePushVideoFrame(byte[] frame, int frameLen, int isIFrame);

    /**
     * Stops pushing a stream and closes the streaming handle
     *
     * @param audioStreamHandle
     */
    void stopPushAudioStream(int audioStreamHandle);

    /**
     * Sets the audio parameters for the playing audio stream
     *
     * @param audioParamBean
     */
    void setPushAudioParam(AudioParamBean audioParamBean);

    /**
     * Starts playing a live stream
     *
     * @param deviceId
     * @param streamType
     * @param channel    Ignored for native devices
     * @return Returns the stream handle. Returns 0 on failure. The handle must be deleted through the change stream function.
     */
    int openLiveStream(String deviceId, int streamType, int channel);

    /**
     * Takes the same arguments as openLiveStream. Only the plain openLiveStream states that 0
     * means failure; this variant documents no return values of its own.
     */
    int openLiveStreamEx(String deviceId, int streamType, int channel);

    /**
     * Adds mode to the variant above. No constant in this interface lists the accepted mode
     * values.
     */
    int openLiveStreamEx(String deviceId, int streamType, int channel, int mode);


    /**
     * Starts playing a TF card file stream
     *
     * @param deviceId
     * @param fileName
     * @return Returns the stream handle. Returns 0 on failure. The handle must be deleted through the change stream API.
     */
    int openRecordStream(String deviceId, String fileName);

    /**
     * Starts playing a TF card file stream of a channel
     *
     * @param deviceId
     * @param channel
     * @param fileName
     * @return Returns the stream handle. Returns 0 on failure.
     */
    int openRecordStream(String deviceId, int channel, String fileName);

    /**
     * Starts playing a cloud file stream
     *
     * @param deviceId
     * @param fileName
     * @return Returns the stream handle. Returns 0 on failure. The handle must be deleted through the change stream API.
     */
    int openCloudStream(String deviceId, String fileName);

    /**
     * Controls stream playing speed
     *
     * @param streamHandle
     * @param avType       av type AV_TYPE_VIDEO_STREAM
     * @param scale        Playing speed must be >=0.0 and <=4.0
     * @return
     */
    int setStreamPlayScale(int streamHandle, int avType, double scale);

    /**
     * Adjusts the playing progress of a TF card file stream or cloud file stream
     */
    void seekStream(int streamHandle, String seekTime);

    /**
     * Starts recording a video to a local MP4 file
     *
     * @param handle
     * @param recordPath
     */
    void startRecordMP4(int handle, String recordPath);


    /**
     * Stops recording a video to a local MP4 file
     *
     * @param handle
     */
    void stopRecordMP4(int handle);

    /**
     * Gets the decoded audio data of the player. If multiple audio streams (one live stream and intercom) exist, it gets the audio that is playing.
     *
     * @param handle
     * @param audioData
     * @return
     */
    int getAudioDecodedFrame(int handle, short[] audioData);

    /**
     * Gets the decoded video data of the player
     *
     * @param aHandle
     * @param yBuf
     * @param uBuf
     * @param vBuf
     * @param widthHeight
     * @param channelIdx
     * @return
     */
    int getVideoDecodedFrame(int aHandle, byte[] yBuf, byte[] uBuf, byte[] vBuf, int[] widthHeight, int[] channelIdx);
    /**
     * Gets the decoded video data of the player
     *
     * @param aHandle
     * @param channel
     * @param yBuf
     * @param uBuf
     * @param vBuf
     * @param widthHeight
     * @param channelIdx
     * @return
     */
    int getVideoDecodedFrame(int aHandle, int channel, byte[] yBuf, byte[] uBuf, byte[] vBuf, int[] widthHeight, int[] channelIdx);
    /**
     * Gets the decoded video data of the NVR player
     *
     * @param aHandle
     * @param yBuf
     * @param uBuf
     * @param vBuf
     * @param widthHeight
     * @param scaleSize
     * @param channelIdx
     * @return
     */
    int getVideoDecodedFrameEx(int aHandle, byte[] yBuf, byte[] uBuf, byte[] vBuf, int[] widthHeight, double scaleSize, int[] channelIdx);
    /**
     * Gets the decoded video data of the NVR player
     * @param aHandle
     * @param aChannel
     * @param yBuf
     * @param uBuf
     * @param vBuf
     * @param widthHeight
     * @param scaleSize
     * @param channelIdx
     * @return
     */
    int getVideoDecodedFrameEx(int aHandle, int aChannel, byte[] yBuf, byte[] uBuf, byte[] vBuf, int[] widthHeight, double scaleSize, int[] channelIdx);

    /**
     * Gets video data
     *
     * @param handle
     * @param postProcessSize
     * @param type AV_TYPE_VIDEO_STREAM
     * @return
     */
    int getVideoFrame(int handle, byte[] postProcessSize, int[] type);
    /**
     * Gets video data
     *
     * @param handle
     * @param channel
     * @param postProcessSize
     * @param type AV_TYPE_VIDEO_STREAM
     * @return
     */
    int getVideoFrame(int handle, int channel, byte[] postProcessSize, int[] type);

    /**
     * Gets audio data
     *
     * @param handle
     * @param postProcessSize
     * @param type AV_TYPE_AUDIO_STREAM
     * @return
     */
    int getAudioFrame(int handle, byte[] postProcessSize, int[] type);

    /**
     * Closes a stream
     *
     * @param handle
     */
    void closeStream(int handle);
    /**
     * Closes a stream of a channel
     *
     * @param handle
     * @param channel
     */
    void closeStream(int handle, int channel);

    /**
     * Opens a cloud stream of a channel. Returns the stream handle. 0 indicates failure.
     *
     * @param deviceId
     * @param channel
     * @param extra Extra parameters. Pass null if not needed.
     * @return
     */
    int openCloudStream(String deviceId, int channel, String extra);

    /**
     * Resumes stream playing
     *
     * @param streamHandle
     */
    void resumeStream(int streamHandle);

    /**
     * Pauses stream playing
     *
     * @param streamHandle
     */
    void pauseStream(int streamHandle);

    /**
     * Pauses only the given part (video, audio or both) of a stream
     */
    void pauseStream(int streamHandle, AVFlagEnum avFlag);

    /**
     * Resumes only the given part (video, audio or both) of a stream
     */
    void resumeStream(int streamHandle, AVFlagEnum avFlag);
}
