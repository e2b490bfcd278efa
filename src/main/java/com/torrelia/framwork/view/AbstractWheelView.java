package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: one row above and one below the selected row stay visible, the
 * selected row is drawn between two lines in the select colour, and a scroll settles on the
 * nearest row and reports it.
 */
public abstract class AbstractWheelView<T> extends ScrollView {

    /** Rows shown above and below the selected one. */
    private int offset = 1;
    /** Rows the wheel is tall; 0 means offset rows above and below the selected one. */
    private int displayItemCount;
    /** Whether a unit text follows each item; the items here carry their own text. */
    private boolean plusTextUnit = true;

    private final LinearLayout container;
    private final List<T> items = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private int itemHeight;
    private int selectColor = Color.parseColor("#333333");
    private int normalColor = Color.parseColor("#AAAAAA");
    private int pageType;

    protected AbstractWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        linePaint.setColor(Color.parseColor("#D1D1D1"));
        linePaint.setStrokeWidth(dp(1));
        itemHeight = dp(40);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The text shown for an item. */
    protected abstract String label(T item);

    /** Tells the listener which item is now selected. */
    protected abstract void dispatchSelected(int index, T item);

    public void setItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        for (T item : items) {
            container.addView(row(label(item)));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(row(""));
        }
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        refreshColors();
        requestLayout();
    }

    public List<T> getItems() {
        return items;
    }

    private TextView row(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setSingleLine(true);
        tv.setText(text);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * (displayItemCount > 0 ? displayItemCount : offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /** Selects the item at index and scrolls to it; the listener hears of it. */
    public void setSeletion(int index) {
        if (items.isEmpty()) {
            return;
        }
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        post(() -> scrollTo(0, selectedIndex * itemHeight));
        refreshColors();
        dispatchSelected(selectedIndex, items.get(selectedIndex));
    }

    public int getSeletion() {
        return selectedIndex;
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    public T getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setSelectColor(int color) {
        selectColor = color;
        refreshColors();
    }

    public void setNomalColor(int color) {
        normalColor = color;
        refreshColors();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public int getOffset() {
        return offset;
    }

    /** Sets how many rows show above and below the selected one; the rows are rebuilt. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
        setItems(new ArrayList<>(items));
    }

    public void setDisplayItemCount(int count) {
        displayItemCount = count;
        requestLayout();
    }

    public void setIsPlusTextUnit(boolean plusTextUnit) {
        this.plusTextUnit = plusTextUnit;
    }

    /** Page type 1000 is a full screen page: taller rows than in a dialog. */
    public void setPageType(int type) {
        pageType = type;
        itemHeight = dp(type == 1000 ? 48 : 40);
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).getLayoutParams().height = itemHeight;
        }
        requestLayout();
    }

    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView tv = (TextView) container.getChildAt(i);
            tv.setTextColor(i - offset == selectedIndex ? selectColor : normalColor);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int index = Math.round(t / (float) itemHeight);
        if (!items.isEmpty() && index >= 0 && index < items.size() && index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        flingStarted = false;
        boolean handled = super.onTouchEvent(ev);
        if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && !flingStarted) {
            postDelayed(this::settle, 150);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        flingStarted = true;
        super.fling(velocityY / 3);
        postDelayed(this::settle, 400);
    }

    private int lastSettled = -1;
    private boolean flingStarted;

    /** Snaps to the nearest row and reports it once scrolling has stopped. */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(Math.round(getScrollY() / (float) itemHeight), items.size() - 1));
        int target = index * itemHeight;
        if (getScrollY() != target) {
            smoothScrollTo(0, target);
        }
        selectedIndex = index;
        refreshColors();
        if (lastSettled != index) {
            lastSettled = index;
            dispatchSelected(index, items.get(index));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int top = getScrollY() + itemHeight * offset;
        int bottom = top + itemHeight;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
    }
}
