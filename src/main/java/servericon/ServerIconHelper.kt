package servericon

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.torrelia.care.viewer.webview.ServiceWebViewActivity
import config.AppWebUrls

/**
 * The customer-service icon in the title bar of the app's web pages: shown while a page is open,
 * hidden on the service page itself; a tap opens the service page for the device.
 */
object ServerIconHelper {

    @JvmStatic
    fun showServerIcon(activity: Activity, url: String?, icon: ImageView, deviceId: String?) {
        val serviceUrl = AppWebUrls.getServiceUrl(deviceId)
        if (url.isNullOrEmpty() || url.substringBefore('?') == serviceUrl.substringBefore('?')) {
            icon.visibility = View.GONE
            icon.setOnClickListener(null)
            return
        }
        icon.visibility = View.VISIBLE
        icon.setOnClickListener {
            val intent = Intent(activity, ServiceWebViewActivity::class.java)
            intent.putExtra("web_url", serviceUrl)
            activity.startActivity(intent)
        }
    }
}
