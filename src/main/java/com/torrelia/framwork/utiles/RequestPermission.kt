/*
 * Runtime permission requests for an activity through the Activity Result API. Added as an
 * observer of the activity's (or fragment's) lifecycle; the launcher is registered without a
 * lifecycle owner, so a request may start at any time, and it is unregistered on destroy.
 * Permissions already held are granted at once without asking. When a permission is refused for
 * good (the system shows no rationale any more) and a content text is given, a dialog with that
 * text offers the app's page in the system settings.
 */
package com.torrelia.framwork.utiles

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.torrelia.framwork.callback.RequestPermissionCallBack
import permission.PermissionRequestCallback

class RequestPermission(private val activity: AppCompatActivity) : DefaultLifecycleObserver {
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    private var content: String = ""
    private var onResult: ((Boolean) -> Unit)? = null

    private fun launcher(): ActivityResultLauncher<Array<String>> {
        return launcher ?: activity.activityResultRegistry.register(
            "RequestPermission#" + System.identityHashCode(this),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val granted = result.isNotEmpty() && result.values.all { it }
            if (!granted && content.isNotEmpty() &&
                result.filterValues { !it }.keys.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            ) {
                showSettingsDialog(content)
            }
            val callback = onResult
            onResult = null
            callback?.invoke(granted)
        }.also { launcher = it }
    }

    fun request(permission: String, content: String, callback: RequestPermissionCallBack) {
        ask(arrayOf(permission), content) { granted ->
            if (granted) callback.onPermissionGranted() else callback.onRequestFailed()
        }
    }

    fun requestPermissions(permissions: Array<String>, content: String, callback: PermissionRequestCallback) {
        ask(permissions, content) { granted ->
            if (granted) callback.onRequestSucceeded() else callback.onRequestFailed()
        }
    }

    private fun ask(permissions: Array<String>, content: String, result: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            result(true)
            return
        }
        this.content = content
        onResult = result
        launcher().launch(missing.toTypedArray())
    }

    private fun showSettingsDialog(message: String) {
        if (activity.isFinishing) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .show()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        launcher?.unregister()
        launcher = null
        onResult = null
    }
}
