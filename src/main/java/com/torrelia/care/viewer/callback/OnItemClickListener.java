package com.torrelia.care.viewer.callback;

/**
 * Tap on a row of a list, by its position.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
