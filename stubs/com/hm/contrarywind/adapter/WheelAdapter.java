// Stand-in for the WheelView library (com.contrarywind, here under the maker's package
// com.hm.contrarywind, which no registry serves): the items a WheelView shows.
package com.hm.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
