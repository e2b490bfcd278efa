package com.torrelia.grouping.callBack;

/**
 * Held by the group video view model for the screen that starts the group's streams; the view
 * model calls none of its members yet.
 */
public interface StartVideoCallBack {
}
