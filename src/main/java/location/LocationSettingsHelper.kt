package location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.utiles.LocationUtils

import permissiondialog.PermissionDialogHelper
import permissiondialog.PermissionRequestListener

/**
 * Location services check and runtime permission requests for the add-device screens.
 */
class LocationSettingsHelper {
    companion object {
        @JvmStatic
        fun isLocationEnabled(context: Context): Boolean = LocationUtils.isGpsEnabled(context)

        /** Opens the system location settings; the screen checks again when it resumes. */
        @JvmStatic
        fun openLocationSettings(context: Context) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Runs granted once the permission is held, asking for it when needed; BaseActivity.content
         * is the explanation shown around the request.
         */
        @JvmStatic
        fun requestPermission(activity: FragmentActivity, permission: String, granted: () -> Unit) {
            PermissionDialogHelper.requestSinglePermission(activity, null, BaseActivity.content, permission,
                object : PermissionRequestListener() {
                    override fun onGranted() {
                        granted()
                    }
                })
        }
    }
}
