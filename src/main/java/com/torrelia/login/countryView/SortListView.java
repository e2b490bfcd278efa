/*
 * A vertical letter index that splits the view's height into equal cells, one per LETTERS entry.
 * The same cells are used to draw each letter centred in its cell and to map a touch's y to a
 * letter. The choose field remembers the last letter reported, so sliding within one cell sends
 * nothing more. Lifting or cancelling the touch clears choose.
 */
package com.torrelia.login.countryView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The side index of the country picker: the letters A to Z and "#" from top to bottom. Touching or
 * sliding over a letter reports it to the listener once per change.
 */
public class SortListView extends View {

    public interface mOnTouchListener {
        void indexChanage(String index);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private mOnTouchListener listener;
    /**
     * -1 means no letter is held, so the first cell touched is always reported.
     */
    private int choose = -1;

    public SortListView(Context context) {
        this(context, null);
    }

    public SortListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaling by scaledDensity makes the 12 follow the user's font-size setting, as sp units
        // do.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmOnTouchListener(mOnTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (height == 0) {
            return;
        }
        float cell = (float) height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of ascent plus descent moves the baseline so each glyph sits
            // vertically centred in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing choose lets the same letter be reported again on the next touch.
            choose = -1;
            return true;
        }
        if (getHeight() == 0) {
            return true;
        }
        // The cast truncates y to a cell. With a height of 540 px, each of the 27 cells is 20 px,
        // so y = 95 gives index 4, "E". A touch dragged below the view gives 27 or more and is
        // ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) {
                listener.indexChanage(LETTERS[index]);
            }
        }
        return true;
    }
}
