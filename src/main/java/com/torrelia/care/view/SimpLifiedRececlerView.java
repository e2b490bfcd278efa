/*
 * A RecyclerView whose touch handling first closes the screen that hosts it, then lets normal
 * RecyclerView touch processing run.
 */
package com.torrelia.care.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SimpLifiedRececlerView extends RecyclerView {
    public SimpLifiedRececlerView(Context context) {
        super(context);
    }

    /**
     * Any touch event finishes the host. The cast requires the view's context to be an Activity;
     * any other context throws a ClassCastException here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ((Activity)(getContext())).finish();
        return super.onTouchEvent(e);
    }

    public SimpLifiedRececlerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpLifiedRececlerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,  attrs, defStyleAttr);
    }
}
