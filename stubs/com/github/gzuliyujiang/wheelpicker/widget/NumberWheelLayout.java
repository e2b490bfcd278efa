/* Stand-in for gzuliyujiang WheelPicker (not served by any registry): plain wheel layouts built on the contrarywind WheelView stand-in. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** A wheel of whole numbers from a range. */
public class NumberWheelLayout extends OptionWheelLayout {
    private OnNumberSelectedListener numberSelectedListener;

    public NumberWheelLayout(Context context) {
        super(context);
    }

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** min, min + step, ... up to max. */
    public void setRange(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        for (int n = min; step > 0 && n <= max; n += step) {
            numbers.add(n);
        }
        setData(numbers);
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.numberSelectedListener = listener;
    }

    @Override
    protected void onWheelSelected(int index) {
        super.onWheelSelected(index);
        if (numberSelectedListener != null && index >= 0 && index < data.size()) {
            numberSelectedListener.onNumberSelected(index, (Number) data.get(index));
        }
    }
}
