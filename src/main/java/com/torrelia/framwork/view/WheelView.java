package com.torrelia.framwork.view;

import android.content.Context;
import android.util.AttributeSet;

/** A wheel of text items; see AbstractWheelView. */
public class WheelView extends AbstractWheelView<String> {

    private OnWheelViewListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected String label(String item) {
        return item == null ? "" : item;
    }

    @Override
    protected void dispatchSelected(int index, String item) {
        if (listener != null) {
            // the position counts the offset rows above the first item, as the time slot's duration reads it
            listener.onSelected(index + getOffset(), item);
        }
    }

    /** Hears the selected item; override either method. */
    public static class OnWheelViewListener {
        public void onSelected(int position, String item) {
            onItemSelected(position, item);
        }

        public void onItemSelected(int position, String item) {
        }
    }
}
