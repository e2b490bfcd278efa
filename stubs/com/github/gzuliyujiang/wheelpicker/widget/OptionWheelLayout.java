/* Stand-in for gzuliyujiang WheelPicker (not served by any registry): plain wheel layouts built on the contrarywind WheelView stand-in. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.hm.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** One wheel of options with a label beside it; reports the option the wheel settles on. */
public class OptionWheelLayout extends LinearLayout {
    protected final WheelView wheelView;
    private final TextView labelView;
    protected final List<Object> data = new ArrayList<>();
    private OnOptionSelectedListener optionSelectedListener;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        wheelView = new WheelView(context);
        wheelView.setCyclic(false);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wheelView.setOnItemSelectedListener(this::onWheelSelected);
    }

    /**
     * The wheel spans the whole row, its value in the middle; the label follows the wheel's end, from
     * where callers move it back beside the value by a negative left margin (and as much on its right).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        wheelView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(wheelView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    public TextView getLabelView() {
        return labelView;
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        wheelView.setAdapter(new ListWheelAdapter(data, false));
    }

    /** Selects the option equal to the value (numbers compare by value); an unknown value changes nothing. */
    public void setDefaultValue(Object value) {
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            boolean same = item == null ? value == null
                    : item instanceof Number && value instanceof Number
                    ? ((Number) item).doubleValue() == ((Number) value).doubleValue()
                    : item.equals(value);
            if (same) {
                wheelView.setCurrentItem(i);
                return;
            }
        }
    }

    public void setDefaultPosition(int position) {
        wheelView.setCurrentItem(position);
    }

    public int getCurrentPosition() {
        return wheelView.getCurrentItem();
    }

    public void setSelectedTextColor(int color) {
        wheelView.setTextColorCenter(color);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.optionSelectedListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        wheelView.setEnabled(enabled);
    }

    protected void onWheelSelected(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        if (optionSelectedListener != null) {
            optionSelectedListener.onOptionSelected(index, data.get(index));
        }
    }
}
