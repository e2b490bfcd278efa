package permissiondialog

/**
 * Outcome of PermissionDialogHelper's requests. onGranted is the only required step; the
 * defaults let the helper explain the request and point to the app settings after a final
 * refusal.
 */
abstract class PermissionRequestListener {
    abstract fun onGranted()

    /** Some permissions were refused; doNotAskAgain when the system will not ask any more. */
    open fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}

    /** Return true when the caller explains the request itself; false lets the helper do it. */
    open fun onShowRationale(): Boolean = false
}
