/*
 * A custom view that shades a horizontal band starting 5dp below its vertical centre and
 * stretching by the gap between a start and an end coordinate, draws a line along the band's
 * moving edge and labels the band with a minutes:seconds string. Setting the start position does
 * not redraw, so it takes effect when the end position is set, which invalidates the view.
 * setDuration only stores the label, and clear resets all three values and redraws. onDraw relies
 * on the width and height cached in onSizeChanged.
 */
package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.torrelia.care.R;

public class DownloadView extends View {
    private String TAG = DownloadView.class.getSimpleName();
    private Paint paint;
    private Paint textPaint;
    private Paint linePaint;
    private float startPos;
    private float endPos;
    private int width;
    private int height;
    private String time;

    public DownloadView(Context context) {
        super(context);
        init();

    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint();
        textPaint = new Paint();
        linePaint = new Paint();
        paint.setColor(getResources().getColor(R.color.color_4BF5A623));
        textPaint.setColor(getResources().getColor(R.color.color_F5A623));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
        linePaint.setColor(getResources().getColor(R.color.color_F5A623));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void clear() {
        startPos = 0;
        endPos = 0;
        time = "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Y坐标中，终点往开始点，坐标变大
        float top = ((float) height / 2) + getResources().getDimensionPixelSize(R.dimen.dp_5);
        // The band grows downward when the end is above the start: with top 105, start 300 and end
        // 200, bottom is 205.
        float bottom = startPos - endPos + top;
        Log.e(TAG, "onDraw: top:" + top + ",bottom:" + bottom);
        canvas.drawRect(0, top, width, bottom, paint);
        if (!TextUtils.isEmpty(time)) {
            int offset = (int) Math.abs(bottom - top);
            // Bands under 20dp tall put the text 5dp above their upper edge. Taller bands place it
            // 3/5 of the way down from the upper edge: an offset of 100 from top 105 gives y 165.
            float y = offset < getResources().getDimensionPixelSize(R.dimen.dp_20) ? (top > bottom ? (bottom - getResources().getDimensionPixelSize(R.dimen.dp_5)) : (top - getResources().getDimensionPixelSize(R.dimen.dp_5))) : (top > bottom ? ((float) offset * 3 / 5 + bottom) : ((float) offset * 3 / 5 + top));
            canvas.drawText(time, (float) width * 2 / 5, y, textPaint);
        }
        // A zero-height band, as after clear, gets no edge line.
        if (top != bottom) {
            canvas.drawLine(0, bottom, width, bottom, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured size is cached instead of the w and h arguments.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        Log.e(TAG, "onSizeChanged: width:" + width + ",height:" + height);
    }

    public void setDownloadEndPos(float endPos) {
        this.endPos = endPos;
        Log.e(TAG, "setDownloadEndPos endPos:" + endPos);
        invalidate();
    }

    /**
     * No invalidate here, so the new start shows on the next redraw.
     */
    public void setDownloadStartPos(float startPos) {
        this.startPos = startPos;
        Log.e(TAG, "setDownloadStartPos startPos:" + startPos);
    }

    public void setDuration(long seconds) {
        // The input is in milliseconds. Minutes wrap at 60, so 3,725,000 ms gives 3725 s, shown as
        // 2 minutes and 5 seconds.
        seconds = (int) (seconds / 1000);
        int second, minute;
        second = (int) (seconds % 60);
        minute = (int) (seconds / 60 % 60);
        time = String.format(getResources().getString(R.string.video_list_video_time_duration_label), minute, second);
    }
}
