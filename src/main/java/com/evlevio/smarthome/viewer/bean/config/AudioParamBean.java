/*
 * Carries audio format settings (encoding type, sample rate, channel and depth) as four ints and
 * moves them across Android Parcels in that fixed order. The encoding is stored as a raw int and
 * only becomes an AudioEncTypeEnum when it is read, so the setters and the parcel deal only in
 * plain ints.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;

/**
 * 音频参数模型
 */
public class AudioParamBean implements Parcelable, Cloneable {

    /**
     * Raw code; getEncType maps it to the enum on each call.
     */
    private int encType;
    private int sampleRate;
    private int channel;
    private int depth;


    public AudioParamBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: encType, sampleRate, channel, depth.
        dest.writeInt(this.encType);
        dest.writeInt(this.sampleRate);
        dest.writeInt(this.channel);
        dest.writeInt(this.depth);
    }

    public AudioParamBean(int encType, int sampleRate, int channel, int depth) {
        this.encType = encType;
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.depth = depth;
    }

    protected AudioParamBean(Parcel in) {
        this.encType = in.readInt();
        this.sampleRate = in.readInt();
        this.channel = in.readInt();
        this.depth = in.readInt();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Object.clone copies the four int fields, so the clone is fully independent of the
        // original; protected access limits which classes can call it.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public int getChannel() {
        return channel;
    }

    public int getDepth() {
        return depth;
    }

    /**
     * The conversion is left to AudioEncTypeEnum.valueOfInt; what comes back for a code it does
     * not map is up to that method.
     */
    public AudioEncTypeEnum getEncType() {
        return AudioEncTypeEnum.valueOfInt(encType);
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public String toString() {
        return "AudioParamBean{" +
                "encType=" + encType +
                ", sampleRate=" + sampleRate +
                ", channel=" + channel +
                ", depth=" + depth +
                '}';
    }

    /**
     * Used by Android to rebuild instances through the Parcel constructor.
     */
    public static final Creator<AudioParamBean> CREATOR = new Creator<AudioParamBean>() {
        public AudioParamBean createFromParcel(Parcel source) {
            return new AudioParamBean(source);
        }

        public AudioParamBean[] newArray(int size) {
            return new AudioParamBean[size];
        }
    };
}
