package com.evlevio.smarthome.viewer.bean.config;

/**
 * 音视频描述信息
 */
public class StreamDescBean implements Cloneable {

    /**
     * 视频信息结构
     */
    private VideoParamBean videoParam;
    /**
     * 音频信息结构
     */
    private AudioParamBean audioParam;
    /**
     * The Video circle.
     */
    private VideoCircleBean videoCircle;
    /**
     * The Video distortion.
     */
    private VideoDistortionBean videoDistortion;


    /**
     * Each nested bean is copied with its own clone, so editing the copy's audio, video, circle or
     * distortion settings leaves this object unchanged. The fields are read directly, not through
     * the lazy getters, so all four must already be set.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        StreamDescBean cloneObj = (StreamDescBean) super.clone();
        cloneObj.setAudioParam((AudioParamBean) audioParam.clone());
        cloneObj.setVideoParam((VideoParamBean) videoParam.clone());
        cloneObj.setVideoCircle((VideoCircleBean) videoCircle.clone());
        cloneObj.setVideoDistortion((VideoDistortionBean) videoDistortion.clone());
        return cloneObj;
    }

    /**
     * Gets audio param.
     *
     * @return the audio param
     */
    public AudioParamBean getAudioParam() {
        // Creates an empty bean on first access, so this getter never returns null, even after
        // setAudioParam(null).
        if (this.audioParam == null) {
            this.audioParam = new AudioParamBean();
        }
        return this.audioParam;
    }

    /**
     * Gets video circle.
     *
     * @return the video circle
     */
    public VideoCircleBean getVideoCircle() {
        // The same lazy creation applies here: a missing circle becomes a default bean with every
        // value 0.
        if (this.videoCircle == null) {
            this.videoCircle = new VideoCircleBean();
        }
        return this.videoCircle;
    }

    /**
     * Gets video distortion.
     *
     * @return the video distortion
     */
    public VideoDistortionBean getVideoDistortion() {
        // A bean created here starts from VideoDistortionBean's non-zero defaults, not from zeros.
        if (this.videoDistortion == null) {
            this.videoDistortion = new VideoDistortionBean();
        }
        return this.videoDistortion;
    }

    /**
     * Gets video param.
     *
     * @return the video param
     */
    public VideoParamBean getVideoParam() {
        if (this.videoParam == null) {
            this.videoParam = new VideoParamBean();
        }
        return this.videoParam;
    }

    /**
     * Sets audio param.
     *
     * @param audioParam the audio param
     */
    public void setAudioParam(AudioParamBean audioParam) {
        this.audioParam = audioParam;
    }

    /**
     * Sets video circle.
     *
     * @param videoCircle the video circle
     */
    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    /**
     * Sets video distortion.
     *
     * @param videoDistortion the video distortion
     */
    public void setVideoDistortion(VideoDistortionBean videoDistortion) {
        this.videoDistortion = videoDistortion;
    }

    /**
     * Sets video param.
     *
     * @param videoParam the video param
     */
    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }


    @Override
    public String toString() {
        // Reads the fields, not the getters, so unset members print as "null" and are not created.
        return "StreamDescBean{" +
                "videoParam=" + videoParam +
                ", audioParam=" + audioParam +
                ", videoCircle=" + videoCircle +
                ", videoDistortion=" + videoDistortion +
                '}';
    }
}
