package permission

/**
 * Outcome of a runtime permission request: all granted, or refused.
 */
interface PermissionRequestCallback {
    fun onRequestSucceeded()

    fun onRequestFailed() {}
}
