package com.torrelia.framwork.view.TimeSeletView.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a WheelView its rows as text views. The views made are kept, so getTestViews lets a
 * caller restyle the rows (size, colour) as the selection moves.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;
    private final List<View> views = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    /** Text size in sp of the row at index when first made. */
    protected int getTextSize(int index) {
        return 16;
    }

    /** Makes the row view for index; the views of the last setViewAdapter are kept. */
    public View getItem(int index, ViewGroup parent, int height) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize(index));
        tv.setText(getItemText(index));
        views.add(tv);
        return tv;
    }

    public void clearViews() {
        views.clear();
    }

    public List<View> getTestViews() {
        return views;
    }
}
