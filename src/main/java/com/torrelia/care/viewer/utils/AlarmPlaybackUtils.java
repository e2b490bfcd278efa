package com.torrelia.care.viewer.utils;

import android.media.MediaPlayer;

import com.torrelia.care.viewer.R;
import com.torrelia.framwork.base.BaseApplication;

/**
 * Plays the alarm sounds of the alarm screens. play(sound) rings the given sound in a loop until
 * reset or release, as a full-screen alarm does; play() rings the last sound, or the sound of other
 * devices' alarms when none was chosen, once, as for the alarm banner over a live screen.
 */
public class AlarmPlaybackUtils {

    private static volatile AlarmPlaybackUtils instance;

    private MediaPlayer player;
    private int soundRes = R.raw.otherdevice;

    public static AlarmPlaybackUtils getInstance() {
        if (instance == null) {
            synchronized (AlarmPlaybackUtils.class) {
                if (instance == null) {
                    instance = new AlarmPlaybackUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void play(int rawRes) {
        soundRes = rawRes;
        start(true);
    }

    public synchronized void play() {
        start(false);
    }

    /**
     * Called when the alarm banner appears; it rings once.
     */
    public void onWeakAlarmShown() {
        play();
    }

    /**
     * Stops the sound; the next play starts it from the beginning.
     */
    public synchronized void reset() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Stops the sound and forgets the chosen one.
     */
    public synchronized void release() {
        reset();
        soundRes = R.raw.otherdevice;
    }

    private void start(boolean looping) {
        reset();
        player = MediaPlayer.create(BaseApplication.getInstance(), soundRes);
        if (player == null) {
            return;
        }
        player.setLooping(looping);
        if (!looping) {
            player.setOnCompletionListener(mp -> {
                synchronized (this) {
                    if (player == mp) {
                        reset();
                    }
                }
            });
        }
        player.start();
    }
}
