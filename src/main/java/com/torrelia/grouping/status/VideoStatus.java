/*
 * Observable state of one video tile: playing, connection, alarm, quality, microphone, stream
 * address, visibility, selection, recording, mute, motion, night mode and device name. Every
 * setter stores its value and then calls notifyPropertyChanged with a fixed integer id, and every
 * getter is @Bindable, so bound views re-read a property once its setter runs. isLinked and
 * isMicActive read the same fields as isConnected and isMicEnabled, giving each of those fields a
 * second bindable name.
 */
package com.torrelia.grouping.status;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class VideoStatus extends BaseObservable {
    private boolean playing;
    private String deviceName;
    private boolean connected;
    private boolean alarmEnabled;
    private String videoQuality;
    private boolean micEnabled;
    private String streamUrl;
    /**
     * visible starts true, so a new tile shows until setVisible(false) is called; the other
     * booleans start false and the strings null.
     */
    private boolean visible = true;
    private boolean selected;
    private boolean recordEnabled;
    private boolean recording;
    private boolean muted;
    private boolean motionDetected;
    private boolean nightMode;


    public void setSelected(boolean selected) {
        this.selected = selected;
        // The literal passed to notifyPropertyChanged is the binding id this setter announces; a
        // bound view refreshes only the property whose generated id equals it, so each literal has
        // to stay in step with the getter it belongs to.
        notifyPropertyChanged(34);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(37);
    }

    public void setRecordEnabled(boolean recordEnabled) {
        this.recordEnabled = recordEnabled;
        notifyPropertyChanged(42);
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
        notifyPropertyChanged(44);
    }

    public void setMicEnabled(boolean micEnabled) {
        this.micEnabled = micEnabled;
        notifyPropertyChanged(48);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        notifyPropertyChanged(52);
    }

    public void setMotionDetected(boolean motionDetected) {
        this.motionDetected = motionDetected;
        notifyPropertyChanged(54);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyPropertyChanged(55);
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
        notifyPropertyChanged(56);
    }


    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyPropertyChanged(4);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        notifyPropertyChanged(10);
    }

    public void setConnected(boolean connected) {
        // connected backs both isConnected and isLinked, but this setter announces a single id.
        this.connected = connected;
        notifyPropertyChanged(11);
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
        notifyPropertyChanged(18);
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getDeviceName() {
        return deviceName;
    }

    @Bindable
    public boolean isConnected() {
        return connected;
    }

    @Bindable
    public String getVideoQuality() {
        return videoQuality;
    }

    @Bindable
    public boolean isMicEnabled() {
        return micEnabled;
    }

    @Bindable
    public String getStreamUrl() {
        return streamUrl;
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    @Bindable
    public boolean isLinked() {
        // Same field as isConnected, exposed under another bindable name.
        return connected;
    }

    @Bindable
    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    @Bindable
    public boolean isRecordEnabled() {
        return recordEnabled;
    }

    @Bindable
    public boolean isRecording() {
        return recording;
    }

    @Bindable
    public boolean isMicActive() {
        // Same field as isMicEnabled, exposed under another bindable name.
        return micEnabled;
    }

    @Bindable
    public boolean isMuted() {
        return muted;
    }

    @Bindable
    public boolean isMotionDetected() {
        return motionDetected;
    }

    @Bindable
    public boolean isNightMode() {
        return nightMode;
    }
}
