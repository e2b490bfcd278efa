package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.ResolutionEnum;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * 视频参数结构信息
 */
public class VideoParamBean implements Parcelable,Cloneable {

    /**
     * Every field starts at 0 or false.
     */
    public VideoParamBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is resolution, width, height, encodeType, smartEncode, quality, bitRate,
        // frameRate, frameInterval, rateType. This is not the field declaration order, and the
        // Parcel constructor must follow this order.
        dest.writeInt(this.resolution);
        dest.writeInt(this.videoWidth);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.encodeType);
        // smartEncode is written as one byte, 1 or 0. On reading, any nonzero byte is true.
        dest.writeByte(this.smartEncode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.quality);
        dest.writeInt(this.bitRate);
        dest.writeInt(this.frameRate);
        dest.writeInt(this.frameInterval);
        dest.writeInt(this.rateType);
    }

    protected VideoParamBean(Parcel in) {
        this.resolution = in.readInt();
        this.videoWidth = in.readInt();
        this.videoHeight = in.readInt();
        this.encodeType = in.readInt();
        this.smartEncode = in.readByte() != 0;
        this.quality = in.readInt();
        this.bitRate = in.readInt();
        this.frameRate = in.readInt();
        this.frameInterval = in.readInt();
        this.rateType = in.readInt();
    }

    public static final Creator<VideoParamBean> CREATOR = new Creator<VideoParamBean>() {
        @Override
        public VideoParamBean createFromParcel(Parcel source) {
            return new VideoParamBean(source);
        }

        @Override
        public VideoParamBean[] newArray(int size) {
            return new VideoParamBean[size];
        }
    };

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // A shallow copy is complete, because every field is an int or a boolean.
        VideoParamBean cloneObj = (VideoParamBean) super.clone();
        return cloneObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 编码方式
     */
    private int encodeType;
    /**
     * 帧间隔
     */
    private int frameInterval;
    /**
     * 视频帧率（帧数）
     */
    private int frameRate;
    /**
     * 视频质量
     */
    private int quality;
    /**
     * 码率
     */
    private int bitRate;
    /**
     * 码率类型
     */
    private int rateType;
    /**
     * Raw resolution code. setResolution takes this int, but getResolution returns ResolutionEnum,
     * so the setter and getter use different types.
     */
    private int resolution;
    /**
     * 智能编码
     */
    private boolean smartEncode;

    private int videoWidth;
    /**
     * 视频图片高度
     */
    private int videoHeight;


    /**
     * Gets bit rate.
     *
     * @return the bit rate
     */
    public int getBitRate() {
        return bitRate;
    }

    /**
     * Sets bit rate.
     *
     * @param bitRate the bit rate
     */
    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * Gets encode type.
     *
     * @return the encode type
     */
    public VideoEncTypeEnum getEncodeType() {
        // Converted on every call from the int that setEncodeType stored, so the getter and setter
        // types differ.
        return VideoEncTypeEnum.valueOfInt(encodeType);
    }

    /**
     * Sets encode type.
     *
     * @param encodetype the encodetype
     */
    public void setEncodeType(int encodetype) {
        this.encodeType = encodetype;
    }

    /**
     * Gets frame interval.
     *
     * @return the frame interval
     */
    public int getFrameInterval() {
        return frameInterval;
    }

    /**
     * Sets frame interval.
     *
     * @param frameInterval the frame interval
     */
    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    /**
     * Gets frame rate.
     *
     * @return the frame rate
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Sets frame rate.
     *
     * @param mFrameRate the m frame rate
     */
    public void setFrameRate(int mFrameRate) {
        this.frameRate = mFrameRate;
    }

    /**
     * Gets quality.
     *
     * @return the quality
     */
    public int getQuality() {
        return quality;
    }

    /**
     * Sets quality.
     *
     * @param quality the quality
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Gets rate type.
     *
     * @return the rate type
     */
    public int getRateType() {
        return rateType;
    }

    /**
     * Sets rate type.
     *
     * @param rateType the rate type
     */
    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    /**
     * Gets resolution.
     *
     * @return the resolution
     */
    public ResolutionEnum getResolution() {
        // Maps the stored int on every read. Nothing checks the value when it is set.
        return ResolutionEnum.valueOfInt(resolution);
    }

    /**
     * 设置分辨率
     *
     * @param type the type
     */
    public void setResolution(int type) {
        resolution = type;
    }


    /**
     * Gets video height.
     *
     * @return the video height
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Sets video height.
     *
     * @param videoHeight the video height
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Gets video width.
     *
     * @return the video width
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Sets video width.
     *
     * @param videoWidth the video width
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * Is smart encode boolean.
     *
     * @return the boolean
     */
    public boolean isSmartEncode() {
        return smartEncode;
    }

    /**
     * Sets smart encode.
     *
     * @param useSmartEncode the use smart encode
     */
    public void setSmartEncode(boolean useSmartEncode) {
        this.smartEncode = useSmartEncode;
    }

    @Override
    public String toString() {
        // resolution and encodeType print as raw ints, not enum names.
        return "VideoParamBean{" +
                "resolution=" + resolution +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", encodeType=" + encodeType +
                ", smartEncode=" + smartEncode +
                ", quality=" + quality +
                ", bitRate=" + bitRate +
                ", frameRate=" + frameRate +
                ", frameInterval=" + frameInterval +
                ", rateType=" + rateType +
                '}';
    }
}
