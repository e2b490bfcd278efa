package com.torrelia.prompttone.callback;

/**
 * A list row holding the given item was picked.
 */
public interface ItemClickListener<T> {
    void onItemClick(T bean);
}
