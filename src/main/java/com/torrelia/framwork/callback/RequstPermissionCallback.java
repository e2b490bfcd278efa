package com.torrelia.framwork.callback;

/**
 * Result of a runtime permission request made through the base activity or fragment.
 */
public interface RequstPermissionCallback {

    /** The permission is held. */
    void onGranted();

    /** The user declined the explanation dialog. */
    default void onCancel() {
    }
}
