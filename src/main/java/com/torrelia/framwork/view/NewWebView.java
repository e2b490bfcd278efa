/*
 * Each onScrollChanged stores the newest positions and, when a listener is set, announces a start
 * on the first change of a burst, then the change itself. It then re-arms endCheck. endCheck
 * reports the end with the stored positions and clears scrolling, so the next movement starts a
 * new burst.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view that reports scrolling: the start of a scroll, every change, and the end once the
 * page has not moved for 150 ms.
 */
public class NewWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollStart(int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onScrollEnd(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private static final long IDLE_MS = 150;

    private OnScrollChangeListener listener;
    private boolean scrolling;
    private int lastX;
    private int lastY;
    private int lastOldX;
    private int lastOldY;
    /**
     * Runs on the view's thread through postDelayed and reports the last change seen, not a fresh
     * scroll reading.
     */
    private final Runnable endCheck = () -> {
        scrolling = false;
        if (listener != null) {
            listener.onScrollEnd(lastX, lastY, lastOldX, lastOldY);
        }
    };

    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        lastX = l;
        lastY = t;
        lastOldX = oldl;
        lastOldY = oldt;
        if (listener == null) {
            return;
        }
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStart(l, t, oldl, oldt);
        }
        listener.onScrollChanged(l, t, oldl, oldt);
        // Cancelling before re-posting keeps only one pending check, so the end trails the last
        // change: changes at 0, 100 and 200 ms give one end call at about 350 ms.
        removeCallbacks(endCheck);
        postDelayed(endCheck, IDLE_MS);
    }
}
