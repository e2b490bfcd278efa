// Stand-in for the SoundTouch JNI wrapper (pitch/tempo/rate of PCM audio). The native library is
// not here: the settings are kept, and the sound is left unchanged.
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
}
