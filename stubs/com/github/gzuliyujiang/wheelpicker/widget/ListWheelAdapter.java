/* Stand-in for gzuliyujiang WheelPicker (not served by any registry): plain wheel layouts built on the contrarywind WheelView stand-in. */
package com.github.gzuliyujiang.wheelpicker.widget;

import com.hm.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/** The wheel's items as the texts it draws. */
final class ListWheelAdapter implements WheelAdapter<String> {
    private final List<String> texts = new ArrayList<>();

    ListWheelAdapter(List<?> items, boolean twoDigits) {
        for (Object item : items) {
            texts.add(twoDigits && item instanceof Integer ? String.format(java.util.Locale.US, "%02d", item) : String.valueOf(item));
        }
    }

    @Override
    public int getItemsCount() {
        return texts.size();
    }

    @Override
    public String getItem(int index) {
        return texts.get(index);
    }

    @Override
    public int indexOf(String o) {
        return texts.indexOf(o);
    }
}
