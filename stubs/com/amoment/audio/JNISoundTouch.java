// Stand-in for the SoundTouch JNI wrapper (pitch/tempo/rate of PCM audio). The native library is
// not here: the settings are kept, and the sound is left unchanged (samples put in come out as they went).
package com.amoment.audio;

import android.util.SparseIntArray;

public class JNISoundTouch {
    private int sampleRate;
    private int channels;
    private float tempoChange;
    private float pitchSemiTones;
    private float rateChange;
    private final SparseIntArray settings = new SparseIntArray();

    public void setSampleRate(int sampleRate) { this.sampleRate = sampleRate; }
    public void setChannels(int channels) { this.channels = channels; }
    public void setTempoChange(float tempoChange) { this.tempoChange = tempoChange; }
    public void setPitchSemiTones(float pitchSemiTones) { this.pitchSemiTones = pitchSemiTones; }
    public void setRateChange(float rateChange) { this.rateChange = rateChange; }
    public void setSetting(int id, int value) { settings.put(id, value); }
    public int getSetting(int id) { return settings.get(id); }

    private short[] pending = new short[0];

    public void putSamples(short[] samples, int count) {
        short[] all = java.util.Arrays.copyOf(pending, pending.length + count);
        System.arraycopy(samples, 0, all, pending.length, count);
        pending = all;
    }

    /** @return number of samples written into output */
    public int receiveSamples(short[] output, int maxCount) {
        int count = Math.min(maxCount, pending.length);
        System.arraycopy(pending, 0, output, 0, count);
        pending = java.util.Arrays.copyOfRange(pending, count, pending.length);
        return count;
    }
}
