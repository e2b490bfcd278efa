package com.torrelia.scene_mode.callback;

/**
 * The protection data was reloaded; paramChanged tells whether the screen must redraw.
 */
public interface RefreshListener {
    void onRefresh(boolean paramChanged);
}
