// Stand-in for the WheelView library: told the index the wheel settles on.
package com.hm.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
