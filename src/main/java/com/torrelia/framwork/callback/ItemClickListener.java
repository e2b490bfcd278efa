package com.torrelia.framwork.callback;

/**
 * Click and state events from a list item. A screen overrides the events its list sends.
 */
public interface ItemClickListener<T> {

    default void onItemClick(T data) {
    }

    default void onItemClicked(T data) {
        onItemClick(data);
    }

    /** A switch in the item changed. */
    default void onItemClick(boolean checked, T data) {
    }

    default void onItemCheckedChanged(android.widget.CompoundButton button, boolean checked, T data) {
        onCheckedChanged(button, checked, data);
    }

    default void onCheckedChanged(android.widget.CompoundButton button, boolean checked, T data) {
        onItemClick(checked, data);
    }

    /** The item started (true) or finished (false) loading. */
    default void onStateChanged(Boolean loading, T data) {
        onLoadingChanged(loading, data);
    }

    default void onLoadingChanged(Boolean loading, T data) {
    }
}
