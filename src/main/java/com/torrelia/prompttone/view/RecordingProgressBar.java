package com.torrelia.prompttone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The prompt-tone recording bar: it fills with the recorded size up to max (in KB), marks a node
 * where each recorded segment ends so the last segment can be deleted, and shows the playback
 * position over the recording.
 */
public class RecordingProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint nodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Segment ends, in bytes of the recording. */
    private final List<Long> nodes = new ArrayList<>();
    private int max = 100;
    private long recordedBytes;
    private float playFraction;
    private boolean startRecord;

    public RecordingProgressBar(Context context) {
        this(context, null);
    }

    public RecordingProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        recordPaint.setColor(Color.RED);
        playPaint.setColor(Color.BLUE);
        nodePaint.setColor(Color.WHITE);
    }

    /** The size limit in KB. */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void isStartRecord(boolean startRecord) {
        this.startRecord = startRecord;
        if (startRecord) {
            playFraction = 0;
        }
        invalidate();
    }

    /** The recorded size in bytes. */
    public void setRecodingProgress(long bytes) {
        recordedBytes = bytes;
        invalidate();
    }

    /** True once the recording has reached the limit. */
    public boolean getRecordingProgress() {
        return max > 0 && recordedBytes / 1000 >= max;
    }

    /** Marks the end of a recorded segment at this size in bytes. */
    public void setNodes(long bytes) {
        if (nodes.isEmpty() || nodes.get(nodes.size() - 1) != bytes) {
            nodes.add(bytes);
        }
        invalidate();
    }

    /** The segment ends, or null when nothing has been recorded. */
    @Nullable
    public List<Long> getNodes() {
        return nodes.isEmpty() && recordedBytes == 0 ? null : nodes;
    }

    /** Drops the last segment: the bar goes back to the node before it, or to empty. */
    public void deletePreviousNode() {
        if (!nodes.isEmpty() && nodes.get(nodes.size() - 1) >= recordedBytes) {
            nodes.remove(nodes.size() - 1);
        }
        recordedBytes = nodes.isEmpty() ? 0 : nodes.remove(nodes.size() - 1);
        invalidate();
    }

    public void setPlayProgress(long total, long progress) {
        playFraction = total <= 0 ? 0 : Math.min(1f, (float) progress / total);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        float recorded = max <= 0 ? 0 : Math.min(1f, recordedBytes / 1000f / max);
        canvas.drawRect(0, 0, w * recorded, h, recordPaint);
        if (!startRecord && playFraction > 0) {
            canvas.drawRect(0, 0, w * recorded * playFraction, h, playPaint);
        }
        for (long node : nodes) {
            float x = max <= 0 ? 0 : Math.min(1f, node / 1000f / max) * w;
            canvas.drawRect(x - 1, 0, x + 1, h, nodePaint);
        }
    }
}
