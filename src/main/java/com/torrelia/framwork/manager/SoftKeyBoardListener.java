/*
 * The static setOnSoftKeyBoardChangeListener builds an instance, which hooks a global layout
 * callback onto the activity's decor view, and then attaches the listener. Each layout pass
 * measures the visible window frame and compares it with the last stored height. A change past the
 * threshold fires the listener and becomes the new baseline. A smaller change is dropped and
 * leaves the baseline as it was.
 */
package com.torrelia.framwork.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes on an activity, from the change of the window's
 * visible height: a drop of more than 200 pixels is the keyboard showing, a rise back hiding.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void onSoftKeyBoardShow(int height);

        void onSoftKeyBoardHide(int height);
    }

    private static final int THRESHOLD = 200;

    private final View rootView;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // Zero means no height is stored yet, so the first layout only sets the baseline
                // and reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                if (visibleHeight == height || listener == null) {
                    return;
                }
                // Example: a baseline of 1800 and a new frame of 1000 report show(800) and store
                // 1000; a later frame of 1800 reports hide(800).
                if (visibleHeight - height > THRESHOLD) {
                    listener.onSoftKeyBoardShow(visibleHeight - height);
                    visibleHeight = height;
                } else if (height - visibleHeight > THRESHOLD) {
                    listener.onSoftKeyBoardHide(height - visibleHeight);
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setOnSoftKeyBoardChangeListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
