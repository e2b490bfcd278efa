package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import java.io.File

/**
 * Helpers of the AI album screens.
 */
object AlbumUtils {

    const val SERVICE_IN_EFFECT = 1
    const val SERVICE_NONE = 2

    const val SOURCE_LOCAL = 1
    const val SOURCE_CLOUD = 2

    /**
     * State of the album service from its package: SERVICE_IN_EFFECT while the package runs,
     * SERVICE_NONE without a package or when it is not running.
     */
    fun getTypeIndex(chargePackage: ChargePackageBean?): Int {
        return if (chargePackage?.status == ChargeStatusEnum.IN_EFFECT) SERVICE_IN_EFFECT else SERVICE_NONE
    }

    /**
     * Opens a video (type 1) or picture (any other type) of the album in a viewer of the phone;
     * source tells whether path is a local file (SOURCE_LOCAL) or an address in the cloud.
     */
    fun openMedia(activity: Activity, type: Int, source: Int, path: String) {
        if (path.isEmpty()) {
            return
        }
        val uri = if (source == SOURCE_LOCAL) FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path)) else Uri.parse(path)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, if (type == 1) "video/*" else "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            toast.ToastUtil.show(path)
        }
    }
}
