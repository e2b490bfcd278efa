package com.torrelia.scene_mode.callback;

/**
 * An IoT sub-device row was tapped.
 */
public interface IotItemClickCallback<T> {
    void onItemClick(T item);
}
