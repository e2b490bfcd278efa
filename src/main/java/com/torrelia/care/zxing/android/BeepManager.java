/*
 * A scan is confirmed by a short sound, a vibration, or both, depending on two flags and the
 * ringer mode. updatePrefs must run before playBeepSoundAndVibrate can beep, because it reads the
 * ringer mode and creates the player. close releases the player, and the next updatePrefs builds
 * it again. The player and the silenced flag are shared by these methods under the instance lock.
 */
package com.torrelia.care.zxing.android;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.torrelia.care.viewer.R;

/**
 * Beeps and vibrates when a code is read, as the scanner's options say; no beep while the phone
 * is set to silent or vibrate.
 */
public final class BeepManager {

    /**
     * Vibration length in milliseconds, passed to Vibrator.vibrate(long).
     */
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private MediaPlayer mediaPlayer;
    /**
     * Turning this on after updatePrefs creates no player until updatePrefs runs again.
     */
    private boolean playBeep = true;
    private boolean silenced;
    private boolean vibrate = true;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /**
     * Prepares the beep, again after each close.
     */
    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A missing audio service counts as not silenced; silent and vibrate ringer modes both set
        // silenced.
        silenced = audioManager != null && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
        // The null check keeps a single player across repeated calls; if MediaPlayer.create fails
        // it returns null and later reads only vibrate.
        if (playBeep && !silenced && mediaPlayer == null) {
            // The volume keys on this screen adjust the music stream.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = MediaPlayer.create(activity, R.raw.beep);
        }
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep && !silenced && mediaPlayer != null) {
            // Rewinding makes each read play the beep from its start, even if the previous one is
            // still sounding.
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            try {
                if (vibrator != null) {
                    vibrator.vibrate(VIBRATE_DURATION);
                }
            } catch (SecurityException e) {
                // without the vibrate permission the phone only beeps
            }
        }
    }

    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
