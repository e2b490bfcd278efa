package com.torrelia.grouping.callBack;

/**
 * A video tile of a group screen was touched and is now the selected one.
 */
public interface OnVideoStateCallBack {
    /**
     * Gets the id of the touched view. Screen helpers that keep their own selection (the video
     * UI helpers track it through their touch listeners) need not handle it.
     */
    default void onViewSelected(int viewId) {
    }

    /**
     * The tile's stream signal was reset (for example after a stream switch); helpers that
     * have nothing to redo leave it empty.
     */
    default void onSignalReset(int switchTime) {
    }
}
