/* Stand-in for gzuliyujiang WheelPicker (not served by any registry): plain wheel layouts built on the contrarywind WheelView stand-in. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.hm.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Hour (0-23) and minute (0-59) wheels with their labels; reports the time they settle on. */
public class TimeWheelLayout extends LinearLayout {
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final TextView hourLabelView;
    private final TextView minuteLabelView;
    private OnTimeSelectedListener listener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheel = wheel(context, 24);
        hourLabelView = label(context);
        minuteWheel = wheel(context, 60);
        minuteLabelView = label(context);
        // In this stub the seconds are always reported as 0, since there is no seconds wheel; the
        // library's TimeWheelLayout can also show a seconds wheel and report its value.
        hourWheel.setOnItemSelectedListener(index -> notifySelected());
        minuteWheel.setOnItemSelectedListener(index -> notifySelected());
    }

    private WheelView wheel(Context context, int count) {
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            values.add(i);
        }
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(true);
        wheel.setAdapter(new ListWheelAdapter(values, true));
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView label(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public void setDefaultValue(TimeEntity time) {
        if (time == null) {
            return;
        }
        hourWheel.setCurrentItem(time.getHour());
        minuteWheel.setCurrentItem(time.getMinute());
    }

    public int getSelectedHour() {
        return hourWheel.getCurrentItem();
    }

    public int getSelectedMinute() {
        return minuteWheel.getCurrentItem();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onTimeSelected(hourWheel.getCurrentItem(), minuteWheel.getCurrentItem(), 0);
        }
    }
}
