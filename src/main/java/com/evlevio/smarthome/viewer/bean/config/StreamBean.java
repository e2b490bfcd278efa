/*
 * Describes one video stream: an id, a resolution ability, a capability int and three nested beans
 * for video parameters, circle and distortion. It can be copied with clone and sent between
 * components as a Parcel. The getters for the three nested beans create an empty bean the first
 * time they find the field null, so calling a getter changes the object. That matters for
 * writeToParcel: a field still null is written as a null marker and read back as null, while a
 * field filled in by a getter is written as a full bean. getResolutionAbility returns the stored
 * int mapped through ResolutionEnum.valueOfInt.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.ResolutionEnum;

public class StreamBean implements Parcelable, Cloneable {

    /**
     * Object.clone gives a field-by-field copy. The three nested beans are then replaced with
     * their own clones so the copy does not share them with this object. The fields are read
     * directly, not through the lazy getters, so a null bean stays null in the copy.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        StreamBean streamBean;
        streamBean = (StreamBean) super.clone();
        streamBean.setVideoParam(videoParam == null ? null : (VideoParamBean) videoParam.clone());
        streamBean.setVideoCircle(videoCircle == null ? null : (VideoCircleBean) videoCircle.clone());
        streamBean.setVideoDistortion(videoDistortion == null ? null : (VideoDistortionBean) videoDistortion.clone());
        return streamBean;
    }

    /**
     * 流ID
     */
    private int streamId;
    /**
     * 分辨率能力
     */
    private int resolutionAbility;
    /**
     * 能力
     */
    private int capAbility;
    /**
     * 视频参数对象
     */
    private VideoParamBean videoParam;
    /**
     * 视频圈圈对象
     */
    private VideoCircleBean videoCircle;
    /**
     * 视频失真处理
     */
    private VideoDistortionBean videoDistortion;

    /**
     * Lazily creates and keeps an empty bean, so this never returns null but it does write to the
     * field on first use.
     */
    public VideoCircleBean getVideoCircle() {
        if (null == videoCircle) {
            videoCircle = new VideoCircleBean();
        }
        return videoCircle;
    }

    public VideoDistortionBean getVideoDistortion() {
        if (null == videoDistortion) {
            videoDistortion = new VideoDistortionBean();
        }
        return videoDistortion;
    }

    public VideoParamBean getVideoParam() {
        if (null == videoParam) {
            videoParam = new VideoParamBean();
        }
        return videoParam;
    }

    public StreamBean() {
    }

    public static final Creator<StreamBean> CREATOR = new Creator<StreamBean>() {
        @Override
        public StreamBean createFromParcel(Parcel in) {
            return new StreamBean(in);
        }

        @Override
        public StreamBean[] newArray(int size) {
            return new StreamBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three ints and then the three nested beans; the Parcel constructor below reads
     * them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.streamId);
        dest.writeInt(this.resolutionAbility);
        dest.writeInt(this.capAbility);
        // Writes the field directly rather than through the lazy getter, so a bean never requested
        // is sent as null.
        dest.writeParcelable(this.videoParam, flags);
        dest.writeParcelable(this.videoCircle, flags);
        dest.writeParcelable(this.videoDistortion, flags);
    }

    /**
     * Example: a stream written before any getter was called comes back with all three nested
     * beans null, and the first getter call on the rebuilt object then creates an empty one.
     */
    protected StreamBean(Parcel in) {
        this.streamId = in.readInt();
        this.resolutionAbility = in.readInt();
        this.capAbility = in.readInt();
        this.videoParam = in.readParcelable(VideoParamBean.class.getClassLoader());
        this.videoCircle = in.readParcelable(VideoCircleBean.class.getClassLoader());
        this.videoDistortion = in.readParcelable(VideoDistortionBean.class.getClassLoader());
    }

    public int getCapAbility() {
        return capAbility;
    }

    /**
     * The setter stores a raw int and the mapping to ResolutionEnum is done on each call here.
     */
    public ResolutionEnum getResolutionAbility() {
        return ResolutionEnum.valueOfInt(resolutionAbility);
    }

    public int getStreamId() {
        return streamId;
    }

    public void setCapAbility(int capAbility) {
        this.capAbility = capAbility;
    }

    public void setResolutionAbility(int resolutionAbility) {
        this.resolutionAbility = resolutionAbility;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    public void setVideoDistortion(VideoDistortionBean videoDistortion) {
        this.videoDistortion = videoDistortion;
    }

    /**
     * Accepts null, which makes the next getVideoParam call create a fresh empty bean.
     */
    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }

}
