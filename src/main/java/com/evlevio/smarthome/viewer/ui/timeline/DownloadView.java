/*
 * Draws the selected download range on the timeline as a tinted band that starts a little below
 * the view's vertical centre. It also draws a line where the range ends and a duration label. The
 * owner sets a start and end position in pixels and a duration; the band's height is the start
 * position minus the end position. Size comes from onSizeChanged, so nothing sensible is drawn
 * before the first layout pass. Paints and colours are set once at construction by initPaints.
 */
package com.evlevio.smarthome.viewer.ui.timeline;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.R;

public class DownloadView extends View {
    private Paint linePaint,textPaint,bgPaint;
    private int viewWidth,viewHeight;
    private float downloadStartPos,downloadEndPos;
    private String durationText;
    private String tag =  DownloadView.class.getSimpleName();
    public DownloadView(Context context) {
        super(context);
        initPaints();
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DownloadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }
    private void initPaints(){
        // Software layering is switched on for this view before any paint is created.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bgPaint = new Paint();
        textPaint = new Paint();
        linePaint = new Paint();
        bgPaint.setColor(getResources().getColor(R.color.color_4BF5A623));
        textPaint.setColor(getResources().getColor(R.color.color_F5A623));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
        linePaint.setColor(getResources().getColor(R.color.color_F5A623));
        linePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
    }
    /**
     * Zeroing both positions makes the band height zero and suppresses the end line; the empty
     * text hides the label.
     */
    public void reset(){
        downloadStartPos = 0;
        downloadEndPos = 0;
        durationText = "";
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The band is anchored 5dp below the centre. For example, with a height of 200 and 5dp
        // equal to 10px, top is 110.
        float top = viewHeight/2f + getResources().getDimensionPixelSize(R.dimen.dp_5);
        // The sign follows start minus end. With start 50 and end 20, bottom is top+30 and the
        // band grows downward; if end is greater than start, bottom lies above top and the band
        // grows upward.
        float bottom = downloadStartPos - downloadEndPos + top;
        Log.e(tag, "onDraw: top:"+top +",bottom:"+bottom );
        canvas.drawRect(0, top, viewWidth, bottom, bgPaint);
        if(!TextUtils.isEmpty(durationText)){
            //绘制时长标签
            int offset = (int) Math.abs(bottom - top);
            //区域高度太小时，时长标签绘制在区域外侧
            float y ;
            // A band under 20dp tall cannot hold the label, so it is put 5dp above whichever of
            // top and bottom is higher on screen.
            if(offset < getResources().getDimensionPixelSize(R.dimen.dp_20)){
                if(top > bottom){
                    y = bottom - getResources().getDimensionPixelSize(R.dimen.dp_5);
                }else{
                    y = top - getResources().getDimensionPixelSize(R.dimen.dp_5);
                }
            } else{
                // Otherwise the label baseline sits three fifths of the way into the band from its
                // upper edge. For an offset of 100 px, y is that edge plus 60.
                offset *= 3;
                y = top > bottom ? bottom + (offset/5f) : top + (offset/5f);
            }
            canvas.drawText(durationText, viewWidth * 2/5f, y, textPaint);
        }
        //绘制结束位置线条
        if(top != bottom){
            canvas.drawLine(0, bottom, viewWidth, bottom, linePaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Log.e(tag, "onSizeChanged: width:"+viewWidth+",height:"+viewHeight);
    }

    public void setDownloadEndPos(float downloadEndPos) {
        this.downloadEndPos = downloadEndPos;
        Log.e(tag, "setDownloadEndPos endPos:"+downloadEndPos);
        invalidate();
    }

    /**
     * No invalidate here, so the new start is only drawn on the next redraw, for example after
     * setDownloadEndPos or reset.
     */
    public void setDownloadStartPos(float downloadStartPos) {
        this.downloadStartPos = downloadStartPos;
        Log.e(tag, "setDownloadStartPos startPos:"+downloadStartPos);
    }

    /**
     * Takes milliseconds and keeps only minutes within the hour and seconds. For example, 3725000
     * ms gives 3725 s, 2 min and 5 s, and the hour is dropped. The label also waits for the next
     * redraw.
     */
    public void setDuration(long duration) {
        duration /= 1000;
        int mSec = (int) duration % 60;
        int minutes = (int) duration / 60;
        int mMin = minutes % 60;
        durationText = String.format(getResources().getString(R.string.video_list_video_time_duration_label), mMin,mSec);
    }
}
