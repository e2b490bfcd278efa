package com.torrelia.care.view.zoom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torrelia.care.viewer.R;

/**
 * Slider for the video zoom between a smallest and a largest factor (1x to 3x unless set): a
 * track with a mark for every whole factor and a thumb the user drags. Dragging reports each new
 * factor to the listener with type 1.
 */
public class VideoZoomProgressBar extends View {

    public interface OnVideoZoomProgressListener {
        void onZoomChanged(float zoom, int type);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnVideoZoomProgressListener listener;
    private int minZoom = 1;
    private int maxZoom = 3;
    private double zoom = 1;

    public VideoZoomProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public VideoZoomProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoZoomProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_999999));
        trackPaint.setStrokeWidth(dp(2));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.theme_color));
    }

    public void setOnVideoZoomProgressListener(OnVideoZoomProgressListener listener) {
        this.listener = listener;
    }

    public void setZoomInfo(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = Math.max(minZoom, maxZoom);
        setZoom(zoom);
    }

    /**
     * Moves the thumb without telling the listener.
     */
    public void setZoom(double zoom) {
        changeZoom(zoom, false);
    }

    /**
     * Moves the thumb to the factor a zoom button chose and reports it, as a drag does.
     */
    public void changeZoom(int zoom) {
        changeZoom(zoom, true);
    }

    public void changeZoom(double zoom, boolean notify) {
        this.zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
        invalidate();
        if (notify && listener != null) {
            listener.onZoomChanged((float) this.zoom, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                changeZoom(zoomAt(event.getX()), true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float start = trackStart();
        float end = getWidth() - trackStart();
        canvas.drawLine(start, cy, end, cy, trackPaint);
        for (int i = minZoom; i <= maxZoom; i++) {
            canvas.drawCircle(xOf(i), cy, dp(3), trackPaint);
        }
        canvas.drawCircle(xOf(zoom), cy, dp(8), thumbPaint);
    }

    private double zoomAt(float x) {
        float width = getWidth() - 2 * trackStart();
        if (width <= 0 || maxZoom == minZoom) {
            return minZoom;
        }
        return minZoom + (x - trackStart()) / width * (maxZoom - minZoom);
    }

    private float xOf(double value) {
        float width = getWidth() - 2 * trackStart();
        if (maxZoom == minZoom) {
            return trackStart();
        }
        return (float) (trackStart() + (value - minZoom) / (maxZoom - minZoom) * width);
    }

    private float trackStart() {
        return dp(10);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
