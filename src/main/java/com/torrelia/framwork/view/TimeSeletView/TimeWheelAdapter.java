/*
 * Keeps the list it is given and reads it on every call. getItemBean bounds-checks the index, and
 * getItemText turns a missing bean into an empty row. getTextSize is read by the base getItem only
 * when a row is made. Because currentItem is fixed at construction, later moves of the wheel do
 * not resize rows through this adapter.
 */
package com.torrelia.framwork.view.TimeSeletView;

import android.content.Context;
import android.text.TextUtils;

import com.torrelia.framwork.bean.TimeSelectBean;
import com.torrelia.framwork.view.TimeSeletView.base.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of TimeSelectBean: each shows its showParam, or param0 when that is empty. The row at
 * currentItem starts at maxTextSize and the others at minTextSize.
 */
public class TimeWheelAdapter extends AbstractWheelTextAdapter {
    private final List<TimeSelectBean> list;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;

    public TimeWheelAdapter(Context context, ArrayList<TimeSelectBean> list, int currentItem,
                            int maxTextSize, int minTextSize) {
        super(context);
        this.list = list;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        TimeSelectBean bean = getItemBean(index);
        if (bean == null) {
            return "";
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to param0.
        return TextUtils.isEmpty(bean.getShowParam()) ? bean.getParam0() : bean.getShowParam();
    }

    public TimeSelectBean getItemBean(int index) {
        // An out-of-range index returns null instead of throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected int getTextSize(int index) {
        // Only the row that was current at construction gets the large size.
        return index == currentItem ? maxTextSize : minTextSize;
    }
}
