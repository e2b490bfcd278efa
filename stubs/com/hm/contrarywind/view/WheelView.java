// Stand-in for the WheelView library's WheelView: a vertical wheel of adapter items. A drag moves
// the items; letting go settles on the nearest item, which is drawn in the centre colour (over an
// optional rounded background) and reported to the OnItemSelectedListener.
package com.hm.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hm.contrarywind.adapter.WheelAdapter;
import com.hm.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int visibleCount = 5;
    private boolean cyclic;
    private float textSize;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private float lineSpacingMultiplier = 2.0f;
    private boolean showBg;
    private float bgRadius;
    private int selectItemBgColor = Color.TRANSPARENT;
    private String label;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        int count = itemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public void setTextSize(float sizeSp) { this.textSize = sizeSp * getResources().getDisplayMetrics().scaledDensity; invalidate(); }
    public void setTextColorCenter(int color) { this.textColorCenter = color; invalidate(); }
    public void setTextColorOut(int color) { this.textColorOut = color; invalidate(); }
    public void setDividerColor(int color) { this.dividerColor = color; invalidate(); }
    public void setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = Math.max(1f, multiplier); requestLayout(); }
    public void setItemsVisibleCount(int count) { this.visibleCount = count % 2 == 0 ? count + 1 : count; requestLayout(); }
    public void setLabel(String label) { this.label = label; invalidate(); }
    public void setIsShowBg(boolean show) { this.showBg = show; invalidate(); }
    public void setBgRadius(float radius) { this.bgRadius = radius; invalidate(); }
    public void setSelectItemBgColor(int color) { this.selectItemBgColor = color; invalidate(); }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * lineSpacingMultiplier;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        String s = item == null ? "" : item.toString();
        return label != null ? s + label : s;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        if (showBg) {
            paint.setColor(selectItemBgColor);
            canvas.drawRoundRect(new RectF(0, centerY - ih / 2, getWidth(), centerY + ih / 2), bgRadius, bgRadius, paint);
        } else {
            paint.setColor(dividerColor);
            canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, paint);
            canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, paint);
        }
        if (count == 0) {
            return;
        }
        paint.setTextSize(textSize);
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * ih + dragOffset;
            paint.setColor(Math.abs(y - centerY) < ih / 2 ? textColorCenter : textColorOut);
            canvas.drawText(textAt(index), cx, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                invalidate();
                return true;
            // Letting go settles at once on the item nearest the drag, with no animation. The
            // library's WheelView also flings with inertia after a fast swipe and animates the
            // settle; this stub does neither, so a swipe moves the wheel only by the distance
            // actually dragged.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int steps = Math.round(-dragOffset / itemHeight());
                int count = itemsCount();
                int target = currentItem + steps;
                target = cyclic ? ((target % count) + count) % count : Math.max(0, Math.min(target, count - 1));
                dragOffset = 0;
                boolean changed = target != currentItem;
                currentItem = target;
                invalidate();
                if (listener != null && (changed || event.getActionMasked() == MotionEvent.ACTION_UP)) {
                    listener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
