package com.evlevio.smarthome.viewer.business.impl;

/**
 * Voice changer over the native SoundTouch library: 16-bit PCM samples go in with putSamples and
 * the processed samples come out with receiveSamples.
 */
public class JNISoundTouch {

    public native void setSampleRate(int sampleRate);

    public native void setChannels(int channels);

    public native void setTempoChange(float tempoChange);

    public native void setPitchSemiTones(int pitchSemiTones);

    public native void setRateChange(float rateChange);

    /**
     * @param settingId SoundTouch setting id (3 sequence ms, 4 seek window ms, 5 overlap ms)
     */
    public native boolean setSetting(int settingId, int value);

    public native void putSamples(short[] samples, int count);

    /**
     * @return number of samples written into output
     */
    public native int receiveSamples(short[] output, int maxCount);
}
