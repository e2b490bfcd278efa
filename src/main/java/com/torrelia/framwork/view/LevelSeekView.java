/*
 * Keeps SeekBar's own change listener for itself and forwards every callback to the listener that
 * callers register. On release, it first snaps the progress to a multiple of 50.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar of three levels: progress 0 (low), 50 (middle) and 100 (high). A drag settles on the
 * nearest level when the finger lifts.
 */
public class LevelSeekView extends AppCompatSeekBar {

    public LevelSeekView(Context context) {
        this(context, null);
    }

    public LevelSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
        // The internal listener is installed through super, so the override below stores only the
        // caller's listener and cannot replace this one.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Rounds to the nearest level: 24 becomes 0, 30 becomes 50 and 75 becomes 100. If
                // the value changes, SeekBar reports it with fromUser false before the stop
                // callback is forwarded.
                setProgress(Math.round(getProgress() / 50f) * 50);
                if (listener != null) {
                    listener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Null until a caller registers one; until then each callback is simply dropped.
     */
    private SeekBar.OnSeekBarChangeListener listener;

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        listener = l;
    }
}
