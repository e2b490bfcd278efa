/* Stand-in for gzuliyujiang WheelPicker (not served by any registry): plain wheel layouts built on the contrarywind WheelView stand-in. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
