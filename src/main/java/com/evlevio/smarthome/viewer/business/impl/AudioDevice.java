/*
 * A process-wide singleton that owns one player and one talk session at a time. Starting and
 * stopping are synchronized on the instance, and they share volatile flags with the background
 * loops. A stop clears the flag, waits up to 500 ms for the loop, and then frees the track,
 * decoder or push stream. A player exists only after applyAudioParam, and talk needs activateVoice
 * before resumeAudioRecord. releaseAudio ends both paths but keeps registrations, while
 * destroyAudio clears them too.
 */
package com.evlevio.smarthome.viewer.business.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.amoment.audio.JNISoundTouch;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AudioParamBean;
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback;
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.viewer.BaseTask;

/**
 * The phone's audio for live streams and talk.
 * <p>
 * Playback: the audio of every registered media stream is decoded by the native decoder set up
 * from the stream's audio parameters and written to an AudioTrack by one play thread.
 * Talk: after activateVoice, resumeAudioRecord opens a push stream to the device and a record
 * thread sends 8 kHz mono PCM16 from the microphone (through the voice changer when one is set),
 * reporting the input level (0..100) to the talk volume callback. The push stream's state reaches
 * the callback given to resumeAudioRecord through the request registry, keyed by its stream id.
 */
public class AudioDevice {

    private static final String TAG = "AudioDevice";
    /**
     * Talk always runs at this rate, and playback also falls back to it when a stream reports no
     * sample rate.
     */
    private static final int TALK_SAMPLE_RATE = 8000;
    private static final int TALK_FRAME_SAMPLES = 320; // 40 ms at 8 kHz

    /**
     * Holder idiom: the instance is created once, on the first call, by class initialisation.
     */
    public static AudioDevice getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final AudioDevice INSTANCE = new AudioDevice();
    }

    /**
     * Copy-on-write, so the play loop can iterate while other threads add or remove ids.
     */
    private final Set<Integer> streamIds = new CopyOnWriteArraySet<>();
    /**
     * Per-device talk volume callbacks, consulted only when talkVolumeCallback is null.
     */
    private final Map<String, ZJMediaRenderView.TalkVolumeCallback> volumeCallbacks = new ConcurrentHashMap<>();

    /**
     * Parameters of the running player; stopPlayback sets this to null, which forces the next
     * applyAudioParam to rebuild.
     */
    private volatile AudioParamBean audioParam;
    /**
     * Native decoder handle, where 0 means no decoder.
     */
    private long audioDecoder;
    private AudioTrack audioTrack;
    private Thread playThread;
    private volatile boolean playing;
    private volatile boolean playPaused;

    private volatile String talkDeviceId;
    /**
     * -1 while no push stream is open.
     */
    private volatile int pushStreamId = -1;
    private Thread recordThread;
    private volatile boolean recording;
    private volatile ZJMediaRenderView.TalkVolumeCallback talkVolumeCallback;
    private volatile JNISoundTouch soundTouch;
    private volatile IMediaStreamStateCallback recordCallback;

    private AudioDevice() {
    }

    // ------------------------------------------------------------------ streams and playback

    public void addStreamId(int streamId) {
        // Ids of zero or below are ignored, and a repeated id is absorbed by the set.
        if (streamId > 0) {
            streamIds.add(streamId);
        }
    }

    public void removeStreamId(int streamId) {
        streamIds.remove(streamId);
    }

    /**
     * Same as {@link #applyAudioParam(AudioParamBean)}.
     */
    public void setAudioParam(AudioParamBean param) {
        applyAudioParam(param);
    }

    /**
     * Sets up the decoder and the AudioTrack for the stream's audio and starts playback. Unchanged
     * parameters keep the running player.
     */
    public synchronized void applyAudioParam(AudioParamBean param) {
        // A null parameter set leaves the current player untouched.
        if (param == null) {
            return;
        }
        AudioParamBean current = audioParam;
        // Skips the rebuild only when a player is running with the same rate, channel count and
        // encoding. Depth is not compared, so a change of depth alone keeps the old decoder.
        if (current != null && playing && current.getSampleRate() == param.getSampleRate()
                && current.getChannel() == param.getChannel() && current.getEncType() == param.getEncType()) {
            return;
        }
        // Tears down the old thread, track and decoder first; stopPlayback also nulls audioParam,
        // so it must run before the assignment below.
        stopPlayback();
        audioParam = param;
        // A zero or negative rate becomes 8000 Hz, and a zero or negative channel count becomes
        // mono.
        int sampleRate = param.getSampleRate() > 0 ? param.getSampleRate() : TALK_SAMPLE_RATE;
        int channels = param.getChannel() > 0 ? param.getChannel() : 1;
        AudioEncTypeEnum encType = param.getEncType();
        // A missing encoding is decoded as PCM16.
        int encoder = encType == null ? AudioEncTypeEnum.PCM16.intValue() : encType.intValue();
        audioDecoder = NativeMedia.getInstance().initAudioDecoder(encoder, channels, sampleRate, param.getDepth());
        // Any channel count other than 2 is played as mono.
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, 4096), AudioTrack.MODE_STREAM);
            // If pauseAudioPlay ran earlier, the new track is created stopped and starts only on
            // resumeAudioPlay.
            if (!playPaused) {
                audioTrack.play();
            }
        } catch (RuntimeException e) {
            // On failure, playing stays false and no thread starts, while the new decoder stays in
            // audioDecoder until the next stopPlayback destroys it.
            ZJLog.e(TAG, "AudioTrack init failed: " + e.getMessage());
            audioTrack = null;
            return;
        }
        playing = true;
        // The loop gets its own references, so a later rebuild cannot swap the track or decoder
        // under a running loop.
        final AudioTrack track = audioTrack;
        final long decoder = audioDecoder;
        // Holds about 100 ms of samples with a floor of 1024: 44100 Hz stereo gives 8820, while
        // 8000 Hz mono gives 800 and so 1024.
        final int bufferSamples = Math.max(sampleRate * channels / 10, 1024);
        playThread = new Thread(() -> playLoop(track, decoder, bufferSamples), "AudioDevice-play");
        playThread.start();
    }

    private void playLoop(AudioTrack track, long decoder, int bufferSamples) {
        short[] buffer = new short[bufferSamples];
        // Polls every 20 ms while paused or with no streams, and every 10 ms when no stream had
        // samples.
        while (playing) {
            if (playPaused || streamIds.isEmpty()) {
                sleep(20);
                continue;
            }
            boolean wrote = false;
            // Each stream's samples are written one after another into the same track, so several
            // streams play back to back rather than mixed.
            for (Integer streamId : streamIds) {
                int samples = NativeMedia.getInstance().getAudioDecodedFrameEx(streamId, decoder, buffer);
                // The flags are checked again because a pause or stop may have happened during the
                // native call; the sample count is clamped to the buffer length.
                if (samples > 0 && playing && !playPaused) {
                    track.write(buffer, 0, Math.min(samples, buffer.length));
                    wrote = true;
                }
            }
            if (!wrote) {
                sleep(10);
            }
        }
    }

    public void pauseAudioPlay() {
        // The flag is set first so the loop stops writing, and flush drops queued audio so that a
        // resume does not play stale sound.
        playPaused = true;
        AudioTrack track = audioTrack;
        if (track != null) {
            try {
                track.pause();
                track.flush();
            } catch (IllegalStateException ignored) {
                // not initialised: nothing is playing
            }
        }
    }

    public void resumeAudioPlay() {
        playPaused = false;
        AudioTrack track = audioTrack;
        if (track != null) {
            try {
                track.play();
            } catch (IllegalStateException ignored) {
                // not initialised: nothing to resume
            }
        }
    }

    /**
     * The loop is told to stop and joined before the track and decoder are released, so it is not
     * still writing to them. The join waits at most 500 ms.
     */
    private synchronized void stopPlayback() {
        playing = false;
        Thread thread = playThread;
        playThread = null;
        // A thread never joins itself.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            audioTrack.release();
            audioTrack = null;
        }
        if (audioDecoder != 0) {
            NativeMedia.getInstance().destroyAudioDecoder(audioDecoder);
            audioDecoder = 0;
        }
        // With audioParam null, the next applyAudioParam rebuilds even for equal parameters.
        audioParam = null;
    }

    // ------------------------------------------------------------------ talk

    public int getRevStreamId() {
        return pushStreamId;
    }

    public int getPushStreamId() {
        return pushStreamId;
    }

    /**
     * Prepares talking to the device: the push format is 8 kHz mono PCM16.
     */
    public void activateVoice(Context context, String deviceId, int streamId) {
        // Kept for resumeAudioRecord and for looking up the device's registered volume callback.
        talkDeviceId = deviceId;
        NativeMedia.getInstance().setPushAudioParam(TALK_SAMPLE_RATE, 16, 1, AudioEncTypeEnum.PCM16.intValue());
    }

    /**
     * Opens the push stream and starts sending the microphone; a failed open is reported to the
     * callback as ERR.
     */
    public synchronized void resumeAudioRecord(IMediaStreamStateCallback callback) {
        // A second call during talk does nothing, and its callback is not invoked.
        if (recording) {
            return;
        }
        String deviceId = talkDeviceId;
        if (deviceId == null) {
            ZJLog.e(TAG, "resumeAudioRecord before activateVoice");
            return;
        }
        int streamId = NativeMedia.getInstance().startPushAudioStream(deviceId);
        // A negative id means the push stream did not open.
        if (streamId < 0) {
            if (callback != null) {
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        pushStreamId = streamId;
        // Registered under the stream id so stream state reaches callback; pauseAudioRecord
        // removes the registration.
        NativeInternal.getInstance().putRequest(streamId, new BaseTask(streamId, BaseTask.TYPE_STREAM, callback));
        // Set before the thread starts, so the loop does not exit at once.
        recording = true;
        recordCallback = callback;
        recordThread = new Thread(this::recordLoop, "AudioDevice-record");
        recordThread.start();
    }

    @SuppressLint("MissingPermission")
    private void recordLoop() {
        int minBuffer = AudioRecord.getMinBufferSize(TALK_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record = null;
        try {
            // VOICE_COMMUNICATION lets the platform apply its voice processing, such as echo
            // cancellation, where the device supports it.
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, TALK_SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    Math.max(minBuffer, TALK_FRAME_SAMPLES * 4));
            record.startRecording();
        } catch (RuntimeException e) {
            ZJLog.e(TAG, "AudioRecord start failed: " + e.getMessage());
            if (record != null) {
                record.release();
            }
            IMediaStreamStateCallback callback = recordCallback;
            synchronized (this) {
                // If a stop or a newer resume has already replaced this thread, that session owns
                // the state, so this thread leaves it alone and reports nothing.
                if (recordThread != Thread.currentThread()) {
                    return;
                }
                recording = false;
                // Closes and unregisters the push stream; run on this thread, it skips the
                // self-join, and the lock is reentrant.
                pauseAudioRecord();
            }
            // Called after the lock is released, so the callback's code runs without holding this
            // instance's lock.
            if (callback != null) {
                callback.onError(ErrorEnum.ERR.intValue());
            }
            return;
        }
        short[] frame = new short[TALK_FRAME_SAMPLES];
        // Output buffer of 1280 samples; receiveSamples is asked for at most that many after each
        // frame.
        short[] changed = new short[TALK_FRAME_SAMPLES * 4];
        try {
            while (recording) {
                int read = record.read(frame, 0, frame.length);
                // Zero and negative results, which include AudioRecord error codes, are skipped
                // after a 10 ms pause.
                if (read <= 0) {
                    sleep(10);
                    continue;
                }
                // The level is measured on the raw microphone frame, before any voice change.
                reportVolume(frame, read);
                JNISoundTouch touch = soundTouch;
                if (touch != null) {
                    touch.putSamples(frame, read);
                    int out = touch.receiveSamples(changed, changed.length);
                    // The voice changer can hold samples back, so nothing is sent until it has
                    // output.
                    if (out > 0) {
                        NativeMedia.getInstance().writePushAudioFrame(changed, out);
                    }
                } else {
                    NativeMedia.getInstance().writePushAudioFrame(frame, read);
                }
            }
        } finally {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
    }

    /**
     * Input level of one frame on a 0..100 scale (RMS in dB over the 16-bit range).
     */
    private void reportVolume(short[] frame, int count) {
        ZJMediaRenderView.TalkVolumeCallback callback = talkVolumeCallback;
        // The direct callback takes priority; otherwise the one registered for the talking device
        // is used.
        if (callback == null && talkDeviceId != null) {
            callback = volumeCallbacks.get(talkDeviceId);
        }
        if (callback == null) {
            return;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) frame[i] * frame[i];
        }
        double rms = Math.sqrt(sum / count);
        // 90.3 dB is 20·log10(32767), the full 16-bit range, so dB is scaled to 0..100. RMS 1000
        // gives 60 dB and so 66, RMS 32767 gives 100, and RMS below 1 gives 0.
        int volume = rms < 1 ? 0 : (int) Math.round(Math.min(100, 20 * Math.log10(rms) * 100 / 90.3));
        callback.onProgressChange(Math.max(0, volume));
    }

    /**
     * Stops the microphone and closes the push stream.
     */
    public synchronized void pauseAudioRecord() {
        // Clearing the flag ends the record loop, whose finally block stops and releases the
        // microphone.
        recording = false;
        Thread thread = recordThread;
        recordThread = null;
        // Also reached from the record thread itself on a start failure, where joining would wait
        // on itself.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int streamId = pushStreamId;
        // Only an open push stream is closed and reported, so a second call sends -2 once at most.
        if (streamId >= 0) {
            NativeMedia.getInstance().stopPushAudioStream(streamId);
            NativeInternal.getInstance().removeRequest(streamId);
            pushStreamId = -1;
            // -2 tells the talk's volume bar that talk has ended
            ZJMediaRenderView.TalkVolumeCallback callback = talkVolumeCallback;
            if (callback == null && talkDeviceId != null) {
                callback = volumeCallbacks.get(talkDeviceId);
            }
            if (callback != null) {
                callback.onProgressChange(-2);
            }
        }
    }

    public void setTalkVolumeCallback(ZJMediaRenderView.TalkVolumeCallback callback) {
        talkVolumeCallback = callback;
    }

    /**
     * Same as setTalkVolumeCallback(callback).
     */
    public void setTalkVolumeCallbackToFiled(ZJMediaRenderView.TalkVolumeCallback callback) {
        talkVolumeCallback = callback;
    }

    public void setTalkVolumeCallback(String deviceId, ZJMediaRenderView.TalkVolumeCallback callback) {
        registerTalkVolumeCallback(deviceId, callback);
    }

    public void registerTalkVolumeCallback(String deviceId, ZJMediaRenderView.TalkVolumeCallback callback) {
        // A null id is ignored, and a null callback unregisters the device.
        if (deviceId == null) {
            return;
        }
        if (callback == null) {
            volumeCallbacks.remove(deviceId);
        } else {
            volumeCallbacks.put(deviceId, callback);
        }
    }

    /**
     * Talk goes through the voice changer from the next frame on.
     */
    public void setSoundTouch(JNISoundTouch touch) {
        // The record loop reads this field once per frame, so a change applies between frames.
        soundTouch = touch;
    }

    public void disableSoundTouch() {
        soundTouch = null;
    }

    // ------------------------------------------------------------------ release

    /**
     * Stops talk and playback; registered streams and callbacks stay for the next start.
     */
    public void releaseAudio() {
        pauseAudioRecord();
        stopPlayback();
    }

    /**
     * Releases everything, including the registered streams and callbacks.
     */
    public void destroyAudio() {
        releaseAudio();
        streamIds.clear();
        volumeCallbacks.clear();
        talkVolumeCallback = null;
        talkDeviceId = null;
        soundTouch = null;
        // Clears the pause so that the next player starts playing at once.
        playPaused = false;
    }

    /**
     * Restores the interrupt flag instead of throwing, so the loops keep polling their own flags.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
