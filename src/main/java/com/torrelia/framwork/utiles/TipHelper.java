/*
 * A single shared instance holds at most one MediaPlayer. Every public play method goes through
 * the synchronized play, which first stops and releases the current player, so starting and
 * stopping sounds are serialized on the instance lock.
 */
package com.torrelia.framwork.utiles;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.torrelia.framwork.base.BaseApplication;

/**
 * Plays the app's alert sounds (raw resources), one at a time: a new sound stops the one
 * playing.
 */
public class TipHelper {

    private static final TipHelper INSTANCE = new TipHelper();

    private MediaPlayer player;

    private TipHelper() {
    }

    public static TipHelper getInstance() {
        return INSTANCE;
    }

    /** Plays the sound once. */
    public void playAlert(int rawRes) {
        play(rawRes, false);
    }

    public void playAlertOption(int rawRes, boolean looping) {
        play(rawRes, looping);
    }

    public void playLooping(boolean looping, int rawRes) {
        play(rawRes, looping);
    }

    /**
     * Builds the player with notification usage and sonification content type. When create returns
     * null the sound is skipped, and nothing plays because stopPlayback already ran.
     */
    private synchronized void play(int rawRes, boolean looping) {
        stopPlayback();
        MediaPlayer mp = MediaPlayer.create(BaseApplication.getInstance(), rawRes,
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build(), 0);
        if (mp == null) {
            return;
        }
        mp.setLooping(looping);
        if (!looping) {
            mp.setOnCompletionListener(done -> {
                synchronized (TipHelper.this) {
                    // The identity check keeps the field pointing at a newer player if one
                    // replaced this sound; the finished player is released either way.
                    if (player == done) {
                        player = null;
                    }
                }
                done.release();
            });
        }
        player = mp;
        mp.start();
    }

    public synchronized void stopPlayback() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }
}
