package location

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.R
import com.torrelia.framwork.utiles.LocationUtils

/**
 * Location services check and runtime permission requests for the add-device screens.
 */
class LocationSettingsHelper {
    companion object {
        private const val FRAGMENT_TAG = "location_settings_helper_permission"

        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean = LocationUtils.isGpsEnabled(context)

        /** Opens the system location settings; the screen checks again when it resumes. */
        @JvmStatic
        fun openLocationSettings(context: Context) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Runs onGranted at once when the permission is held, else asks for it. A refusal the
         * system will not ask about again shows BaseActivity.content with a way to the app
         * settings.
         */
        @JvmStatic
        fun requestPermission(activity: FragmentActivity, permission: String, onGranted: () -> Unit) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                onGranted()
                return
            }
            val manager = activity.supportFragmentManager
            manager.findFragmentByTag(FRAGMENT_TAG)?.let { manager.beginTransaction().remove(it).commitNowAllowingStateLoss() }
            val fragment = PermissionFragment()
            fragment.permission = permission
            fragment.onGranted = onGranted
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss()
        }
    }

    /** Headless fragment that receives the permission result for requestPermission. */
    class PermissionFragment : Fragment() {
        var permission: String? = null
        var onGranted: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val wanted = permission
            if (wanted == null) {
                // Recreated by the system without its request: nothing is waiting for it.
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(wanted), REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("DEPRECATION")
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            if (requestCode != REQUEST_CODE) return
            val host = activity
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted?.invoke()
            } else if (host != null && permissions.isNotEmpty() &&
                !shouldShowRequestPermissionRationale(permissions[0]) && !BaseActivity.content.isNullOrEmpty()
            ) {
                AlertDialog.Builder(host)
                    .setMessage(BaseActivity.content)
                    .setNegativeButton(R.string.cancel_btn, null)
                    .setPositiveButton(R.string.goto_setting) { _, _ ->
                        host.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.packageName, null))
                        )
                    }
                    .show()
            }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            private const val REQUEST_CODE = 0x4c53
        }
    }
}
