/*
 * Wraps a native media engine behind the viewer stream interface, mostly passing calls straight
 * through, while keeping per-stream native decoder handles on the Java side. A stream is meant to
 * be opened with one of the open methods and described with getStreamDesc, which creates video and
 * audio decoders and stores them under the key mediaStreamId + camId. It is then read frame by
 * frame with the decode methods and finally closed with closeStream, which destroys those
 * decoders. The decoder map and the frame-index map are shared by every caller through the single
 * instance, and changes to them, plus video decoding, run under a lock on the class object.
 */
package app.viewer;

import com.evlevio.smarthome.viewer.api.IZJViewerStream;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.bean.config.LocalFileParam;
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.constant.AVFlagEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ViewerStreamImpl implements IZJViewerStream {


    /**
     * Pairs the native video and audio decoder handles made for one stream key; a handle that is
     * never set stays 0, as the video handle does when the encoding type is JPEG.
     */
    class DecoderInfo {
        private long videoDecoder;
        private long audioDecoder;

        public long getAudioDecoder() {
            return audioDecoder;
        }

        public void setAudioDecoder(long audioDecoder) {
            this.audioDecoder = audioDecoder;
        }

        public long getVideoDecoder() {
            return videoDecoder;
        }

        public void setVideoDecoder(long videoDecoder) {
            this.videoDecoder = videoDecoder;
        }

        @Override
        public String toString() {
            return "DecoderInfo{" +
                    "videoDecoder=" + videoDecoder +
                    ", audioDecoder=" + audioDecoder +
                    '}';
        }
    }

    /**
     * Set only through setVideoEncType; when it is JPEG, getStreamDesc skips creating a video
     * decoder. Until it is set it is null, which is not JPEG, so a video decoder is created.
     */
    private VideoEncTypeEnum videoEncType;

    /**
     * Native decoder handles keyed by mediaStreamId + camId, so stream 3 with camera 1 uses key 4;
     * getStreamDesc adds entries and closeStream removes them.
     */
    private Map<Integer, DecoderInfo> decoders = new ConcurrentHashMap<>();
    /**
     * Keyed by mediaStreamId + camId, like decoders. Each value is the strides[0] reported by the
     * previous decode for that stream.
     */
    private Map<Integer, Integer> frameIndexes = new ConcurrentHashMap<>();

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and only
     * once, and every caller shares its maps.
     */
    static synchronized ViewerStreamImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ViewerStreamImpl INSTANCE = new ViewerStreamImpl();
    }

    private ViewerStreamImpl() {
    }

    /*
     * 正常关闭
     * */
    @Override
    public void closeStream(final int mediaStreamId, final int camId) {
        // Only camera 0 closes the native stream itself; any other camera id only drops its frame
        // index and decoders below.
        if (camId == 0) {
            NativeMedia.getInstance().closeStream(mediaStreamId);
        }
        // Locks on the class, the same lock the video decode methods hold, so decoders cannot be
        // destroyed while a decode call is using them.
        synchronized (ViewerStreamImpl.class) {
            // Cleared before the decoder check, so the frame index is reset even when no decoders
            // were ever created for this key.
            frameIndexes.remove(mediaStreamId + camId);

            Map<Integer, DecoderInfo> decs = this.decoders;
            DecoderInfo de = decs.get(mediaStreamId + camId);
            if (de == null) {
                return;
            }

            // Both handles are destroyed before the entry is removed; for a JPEG stream the video
            // handle passed here is 0.
            NativeMedia.getInstance().destroyVideoDecoder(de.getVideoDecoder());
            NativeMedia.getInstance().destroyAudioDecoder(de.getAudioDecoder());
            decoders.remove(mediaStreamId + camId);
        }
    }

    /**
     * Without destroying the replaced entry's handles, a second getStreamDesc for the same key
     * would drop the only reference to the first decoder pair while it still holds native
     * resources.
     */
    private void putDecoders(int key, DecoderInfo de) {
        synchronized (ViewerStreamImpl.class) {
            DecoderInfo old = decoders.put(key, de);
            if (old != null) {
                NativeMedia.getInstance().destroyVideoDecoder(old.getVideoDecoder());
                NativeMedia.getInstance().destroyAudioDecoder(old.getAudioDecoder());
            }
        }
    }

    @Override
    public int getAudioDecodedFrame(int mediaStreamId, short[] outBuf) {
        // Looks up mediaStreamId alone, which is the key stored for camera 0, and returns -1 when
        // getStreamDesc has not created decoders for it.
        DecoderInfo de = decoders.get(mediaStreamId );
        if (de == null) {
            return  -1;
        }
        return NativeMedia.getInstance().getAudioDecodedFrameEx(mediaStreamId, de.getAudioDecoder(),  outBuf);
    }
    

    @Override
    public void getLocalFileFirstFrame(String path, byte[] img, int imgLen) {
        // Fails early with NullPointerException rather than passing a null buffer to native code.
        if (img == null) {
            throw new NullPointerException("getLocalFileFirstFrame frame can not be null");
        }
        NativeMedia.getInstance().getLocalFileFirstFrame(path, img, imgLen);
    }

    @Override
    public StreamDescBean getStreamDesc(int mediaStreamId, int camId) {
        // The empty bean is passed to the native call and read afterwards, so its video and audio
        // parameters come from the native side.
        StreamDescBean streamDescBean = new StreamDescBean();
        NativeMedia.getInstance().getStreamDesc(camId, mediaStreamId, streamDescBean);
        DecoderInfo de = new DecoderInfo();
        // With JPEG set, no video decoder is made and the handle stays 0.
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            de.setVideoDecoder(NativeMedia.getInstance().initVideoDecoder(streamDescBean.getVideoParam().getEncodeType().intValue()));
        }

        // The audio decoder is built from the encoding type, sample rate, channel count and depth
        // that the native call reported.
        de.setAudioDecoder(NativeMedia.getInstance().initAudioDecoder(
                streamDescBean.getAudioParam().getEncType().intValue(),
                streamDescBean.getAudioParam().getSampleRate(),
                streamDescBean.getAudioParam().getChannel(),
                streamDescBean.getAudioParam().getDepth()));
        // Replaces any earlier entry under the same sum and destroys its handles.
        putDecoders(mediaStreamId + camId, de);

        // A size of 0 by 0 falls back to 640 wide by 360 high; if only one side is 0, both values
        // are kept as reported.
        if (streamDescBean.getVideoParam().getVideoHeight() == 0
                && streamDescBean.getVideoParam().getVideoWidth() == 0) {
            streamDescBean.getVideoParam().setVideoHeight(360);
            streamDescBean.getVideoParam().setVideoWidth(640);
        }
        return streamDescBean;
    }

    @Override
    public int getVideoDecodedFrame(int mediaStreamId, byte[] imgBuf, byte[] uBuf, byte[] vBuf, int[] strides, int[] pts) {
        // Passes 0 as mediaStreamId and the id as camId; the decoder key 0 + mediaStreamId still
        // equals the key stored by getStreamDesc(mediaStreamId).
        return getVideoDecodedFrame(0, mediaStreamId, imgBuf, uBuf, vBuf, strides, pts);
    }

    @Override
    public int getVideoDecodedFrameEx(int mediaStreamId, byte[] imgBuf, byte[] uBuf, byte[] vBuf, int[] strides, double play_scale, int[] pts) {
        // Delegates with camId 0, so the decoder key is mediaStreamId alone.
        return getVideoDecodedFrameEx(mediaStreamId , 0, imgBuf, uBuf, vBuf, strides, play_scale, pts);
    }

    @Override
    public int getVideoFrame(int mediaStreamId, byte[] outBuf, int[] outLen) {
        int status = NativeMedia.getInstance().getVideoFrame(0, mediaStreamId, outBuf, outLen);
        return  status;
    }

    @Override
    public int openCloudStream(String streamUrl, String startTime) {
        // The single-stream open methods pass 0 as the userID.
        return NativeMedia.getInstance().openCloudStream(streamUrl, 0, startTime);
    }

    @Override
    public int openLiveStreamEx(String mediaUrl, int userID, int userPwd) {
        return NativeMedia.getInstance().openLiveStreamEx(mediaUrl, userID, 0, userPwd);
    }

    @Override
    public int openRecordStream(String recordUrl, String startTime) {
        return NativeMedia.getInstance().openRecordStream(recordUrl, 0, startTime);
    }

    @Override
    public void setPushAudioParam(AudioParamBean audioParamBean) {
        // A null bean is ignored and nothing is sent to native code.
        if (audioParamBean == null) {
            return ;
        }
        NativeMedia.getInstance().setPushAudioParam(
                audioParamBean.getSampleRate(),
                audioParamBean.getChannel(),
                audioParamBean.getDepth(),
                audioParamBean.getEncType().intValue());
    }

    // 以下为多路
    @Override
    public int getVideoDecodedFrame(int mediaStreamId, int camId, byte[] imgBuf, byte[] uBuf, byte[] vBuf, int[] strides, int[] pts) {
        // Held for the whole decode so that closeStream or putDecoders cannot destroy the handle
        // in use.
        synchronized (ViewerStreamImpl.class) {
            DecoderInfo de = decoders.get(mediaStreamId + camId);
            if (de == null) {
                return  -1;
            }
            long videoDecoder = de.getVideoDecoder();
            // The index passed to native is the strides[0] saved by the previous decode for this
            // key, or 0 on the first call or after closeStream.
            Integer index = frameIndexes.get(mediaStreamId + camId);
            if (null == index) {
                index = 0;
            }
            int ret = NativeMedia.getInstance().getVideoDecodedFrame(mediaStreamId, camId, videoDecoder, imgBuf, uBuf, vBuf, index, strides, pts);
            // strides is read after the native call, and its first entry is saved for the next
            // call whatever ret is.
            frameIndexes.put(mediaStreamId + camId, strides[0]);
            return  ret;
        }
    }

    @Override
    public int getVideoDecodedFrameEx(int mediaStreamId, int camId, byte[] imgBuf, byte[] uBuf, byte[] vBuf, int[] strides, double play_scale, int[] pts) {
        // Same lookup and index handling as getVideoDecodedFrame, with play_scale forwarded to the
        // native call.
        synchronized (ViewerStreamImpl.class) {
            DecoderInfo de = decoders.get(mediaStreamId + camId);
            if (de == null) {
                return  -1;
            }
            long videoDecoder = de.getVideoDecoder();
            Integer index = frameIndexes.get(mediaStreamId + camId);
            if (null == index) {
                index = 0;
            }
            int ret = NativeMedia.getInstance().getVideoDecodedFrameEx(camId, mediaStreamId, videoDecoder, imgBuf, uBuf, vBuf, index, strides, play_scale, pts);
            frameIndexes.put(mediaStreamId + camId, strides[0]);
            return  ret;
        }
    }

    @Override
    public int getVideoFrame(int mediaStreamId, int camId, byte[] outBuf, int[] outLen) {
        return NativeMedia.getInstance().getVideoFrame(mediaStreamId, camId, outBuf, outLen);
    }

    @Override
    public int openCloudStream(String streamUrl, int userID, String startTime) {
        return NativeMedia.getInstance().openCloudStream(streamUrl, userID, startTime);
    }

    @Override
    public int openLiveStreamEx(String mediaUrl, int userID, int userPwd, int liveType) {
        return NativeMedia.getInstance().openLiveStreamEx(mediaUrl, userID, userPwd, liveType);
    }

    @Override
    public int openRecordStream(String recordUrl, int userID, String startTime) {
        return NativeMedia.getInstance().openRecordStream(recordUrl, userID, startTime);
    }

    /*
     * 正常关闭
     * */
    @Override
    public void closeStream(int mediaStreamId) {
        // Delegates with camId 0, which also closes the native stream.
        closeStream(mediaStreamId, 0);
    }

    @Override
    public StreamDescBean getStreamDesc(int mediaStreamId, int isCamera, int videoIndex) {
        StreamDescBean streamDescBean = new StreamDescBean();
        // isCamera takes the place that camId has in the two-argument form, both in the native
        // call and in the decoder key.
        NativeMedia.getInstance().getStreamDesc(isCamera, mediaStreamId, streamDescBean);
        ZJLog.d("ZJViewerStreamImpl", "mediaStreamId = " + mediaStreamId + " camId = " + isCamera);
        DecoderInfo de = new DecoderInfo();
        if (videoEncType != VideoEncTypeEnum.JPEG) {
            de.setVideoDecoder(NativeMedia.getInstance().initVideoDecoder(streamDescBean.getVideoParam().getEncodeType().intValue()));
        }

        de.setAudioDecoder(NativeMedia.getInstance().initAudioDecoder(
                streamDescBean.getAudioParam().getEncType().intValue(),
                streamDescBean.getAudioParam().getSampleRate(),
                streamDescBean.getAudioParam().getChannel(),
                streamDescBean.getAudioParam().getDepth()));
        // Replaces, and destroys the handles of, any earlier decoders under mediaStreamId +
        // isCamera.
        putDecoders(mediaStreamId + isCamera, de);

        if (streamDescBean.getVideoParam().getVideoHeight() == 0
                && streamDescBean.getVideoParam().getVideoWidth() == 0) {
            streamDescBean.getVideoParam().setVideoHeight(360);
            streamDescBean.getVideoParam().setVideoWidth(640);
        }
        return streamDescBean;
    }

    @Override
    public StreamDescBean getStreamDesc(int mediaStreamId) {
        // Camera 0 gives the key mediaStreamId, which matches getAudioDecodedFrame and the
        // single-stream decode methods.
        return getStreamDesc(mediaStreamId, 0);
    }

    @Override
    public int encodeG711a(byte[] inbuf, byte[] outbuf) {
        return NativeMedia.getInstance().encodeG711a(inbuf, outbuf);
    }

    @Override
    public int encodeG711u(byte[] inbuf, byte[] outbuf) {
        return NativeMedia.getInstance().encodeG711u(inbuf, outbuf);
    }

    @Override
    public boolean formatMp4MJpegToH264(String filePath, String dstFilePath) {
        // A native status of 0 means success; any other value becomes false.
        if (NativeMedia.getInstance().formatMp4MJpegToH264(filePath, dstFilePath) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getAudioFrame(int mediaStreamId, byte[] outBuf, int[] outLen) {
        return NativeMedia.getInstance().getAudioFrame(mediaStreamId, outBuf, outLen);
    }

    @Override
    public LocalFileParam getLocalFileParam(String filePath) {
        return NativeMedia.getInstance().getLocalFileParam(filePath);
    }

    @Override
    public int openLiveStream(String mediaUrl, int userID, int userPwd) {
        return NativeMedia.getInstance().openLiveStream(mediaUrl, userID, 0, userPwd);
    }

    @Override
    public int openLocalFileStream(String filePath) {
        return NativeMedia.getInstance().openLocalFileStream(filePath);
    }

    @Override
    public void pauseStream(int mediaStreamId) {
        NativeMedia.getInstance().pauseStream(mediaStreamId);
    }

    @Override
    public void resumeStream(int mediaStreamId) {
        NativeMedia.getInstance().resumeStream(mediaStreamId);
    }

    @Override
    public void pauseStream(int mediaStreamId, AVFlagEnum avFlag) {
        // The AV flag is passed to native code as its integer value.
        NativeMedia.getInstance().pauseStreamAV(mediaStreamId, avFlag.intValue());
    }

    @Override
    public void resumeStream(int mediaStreamId, AVFlagEnum avFlag) {
        NativeMedia.getInstance().resumeStreamAV(mediaStreamId, avFlag.intValue());
    }


    @Override
    public boolean seekLocalFileStream(int mediaStreamId, int seekTimeSec) {
        // As with the format call, only a native status of 0 yields true.
        if (NativeMedia.getInstance().seekLocalFileStream(mediaStreamId, seekTimeSec) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void seekStream(int mediaStreamId, String startTime) {
        NativeMedia.getInstance().seekStream(mediaStreamId, startTime);
    }


    @Override
    public int setStreamPlayScale(int mediaStreamId, int isPlay, double playScale) {
        return NativeMedia.getInstance().setStreamPlayScale(mediaStreamId, isPlay, playScale);
    }

    @Override
    public void setVideoEncType(VideoEncTypeEnum videoEncType) {
        // Affects only decoders created by later getStreamDesc calls; existing entries keep their
        // handles.
        this.videoEncType = videoEncType;
    }


    @Override
    public int startPushAudioStream(String mediaUrl) {
        return NativeMedia.getInstance().startPushAudioStream(mediaUrl);
    }

    @Override
    public int startPushStream(String deviceId, int type, int streamId) {
        return NativeMedia.getInstance().startPushStream(deviceId, type, streamId);
    }

    @Override
    public void writePushVideoFrame(byte[] frame, int frameLen, int isIFrame) {
        // Null frames or non-positive lengths are dropped before they reach native code.
        if (frame == null || frameLen <= 0) {
            return;
        }
        NativeMedia.getInstance().writePushVideoFrame(frame, frameLen, isIFrame);
    }

    @Override
    public void startRecordMP4(int mediaStreamId, String videoPath) {
        NativeMedia.getInstance().startRecordMP4(mediaStreamId, videoPath);
    }

    @Override
    public void stopPushAudioStream(int mediaStreamId) {
        NativeMedia.getInstance().stopPushAudioStream(mediaStreamId);
    }

    @Override
    public void stopRecordMP4(int mediaStreamId) {
        NativeMedia.getInstance().stopRecordMP4(mediaStreamId);
    }

    @Override
    public void writePushAudioFrame(short[] inBuf, int inLen) {
        // Null buffers or non-positive lengths are dropped before they reach native code.
        if (inBuf == null || inLen <= 0) {
            return ;
        }
        NativeMedia.getInstance().writePushAudioFrame(inBuf, inLen);
    }
}
