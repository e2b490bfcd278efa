/*
 * Asks only for the permissions not yet held. When the system says an explanation is due and the
 * listener does not give one itself, a dialog explains first. The request runs in a headless
 * PermissionFragment added under a fixed tag. That fragment reports the result to the listener and
 * then removes itself. After a final refusal with a message set, a second dialog offers the app's
 * settings page.
 */
package permissiondialog

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.torrelia.framwork.R

/**
 * Runtime permission requests with an explanation: title and message are shown before asking
 * again after a refusal, and offered with the way to the app settings once the system no longer
 * asks.
 */
object PermissionDialogHelper {
    private const val FRAGMENT_TAG = "permission_dialog_helper"

    @JvmStatic
    fun requestSinglePermission(activity: FragmentActivity, title: String?, message: String?, permission: String, listener: PermissionRequestListener) {
        requestPermissions(activity, title, message, arrayOf(permission), listener)
    }

    @JvmStatic
    fun requestPermissions(activity: FragmentActivity, title: String?, message: String?, permissions: Array<String>, listener: PermissionRequestListener) {
        // distinct makes each permission checked and asked for once; for example [CAMERA, CAMERA,
        // LOCATION] with CAMERA held leaves [LOCATION].
        val missing = permissions.distinct().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onGranted()
            return
        }
        val needsRationale = missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // The helper's dialog shows only when a rationale is due, the listener returned false, and
        // title or message is non-empty; in every other case the system request starts at once.
        if (needsRationale && !listener.onShowRationale() && !(title.isNullOrEmpty() && message.isNullOrEmpty())) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel_btn) { _, _ -> listener.onDenied(missing, false) }
                .setPositiveButton(android.R.string.ok) { _, _ -> ask(activity, title, message, missing, listener) }
                .setCancelable(false)
                .show()
        } else {
            ask(activity, title, message, missing, listener)
        }
    }

    private fun ask(activity: FragmentActivity, title: String?, message: String?, permissions: List<String>, listener: PermissionRequestListener) {
        val manager = activity.supportFragmentManager
        // An earlier fragment under the same tag is removed before adding a new one, so one
        // request is pending at a time; the earlier request's callback is dropped with it.
        manager.findFragmentByTag(FRAGMENT_TAG)?.let { manager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
        val fragment = PermissionFragment()
        fragment.permissions = permissions.toTypedArray()
        fragment.onResult = { denied, doNotAskAgain ->
            if (denied.isEmpty()) {
                listener.onGranted()
            } else {
                listener.onDenied(denied, doNotAskAgain)
                // The settings dialog needs a message; a title alone does not bring it up.
                if (doNotAskAgain && !message.isNullOrEmpty()) {
                    showSettingsDialog(activity, title, message)
                }
            }
        }
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
    }

    private fun showSettingsDialog(activity: FragmentActivity, title: String?, message: String) {
        // No dialog is shown for an activity that is already finishing.
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel_btn, null)
            .setPositiveButton(R.string.goto_setting) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .show()
    }

    /** Headless fragment that receives the system's answer. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String>? = null
        var onResult: ((denied: List<String>, doNotAskAgain: Boolean) -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // permissions and onResult are set by ask before the fragment is added and are not
            // saved in state, so a fragment the system recreates finds them null.
            val wanted = permissions
            if (wanted == null) {
                // Recreated by the system without its request: nothing is waiting for it.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(wanted, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            // A permission counts as denied when its result is missing or not granted; with two
            // permissions and grantResults holding one GRANTED value, the second is denied, and an
            // empty grantResults denies all.
            val denied = permissions.filterIndexed { i, _ ->
                i >= grantResults.size || grantResults[i] != PackageManager.PERMISSION_GRANTED
            }
            // A denied permission whose rationale is no longer shown is one the system will not
            // ask for again; any such permission makes doNotAskAgain true.
            val doNotAskAgain = denied.any { !shouldShowRequestPermissionRationale(it) }
            onResult?.invoke(denied, doNotAskAgain)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            /**
             * This code is what onRequestPermissionsResult checks, so answers to other requests
             * are ignored.
             */
            private const val REQUEST_CODE = 0x5044
        }
    }
}
