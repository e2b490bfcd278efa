/*
 * Fills in the two hooks AbstractWheelView leaves open: label turns a Time into the text of its
 * row, and dispatchSelected hands a selection to the one registered listener.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;

import com.torrelia.framwork.bean.Time;

/** A wheel of durations, each shown as its number; see AbstractWheelView. */
public class MyWheelView extends AbstractWheelView<Time> {

    private OnWheelViewListener listener;

    public MyWheelView(Context context) {
        this(context, null);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(Time item) {
        // A null item shows as an empty row instead of failing.
        return item == null ? "" : String.valueOf(item.getTime());
    }

    @Override
    protected void dispatchSelected(int index, Time item) {
        // With no listener set, selections are dropped.
        if (listener != null) {
            listener.onItemSelected(index, item);
        }
    }

    /** Hears the selected duration. */
    public static class OnWheelViewListener {
        /**
         * The default body does nothing, so a subclass overrides only what it needs; because this
         * is a class, callers need an anonymous subclass, not a lambda.
         */
        public void onItemSelected(int position, Time data) {
        }
    }
}
