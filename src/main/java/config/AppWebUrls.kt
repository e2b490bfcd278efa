/*
 * Gathers the addresses the app opens or calls. Fixed pages and API paths are constants or fields,
 * and some fields are computed once, when the object is first initialized. The functions rebuild
 * their address on every call, either by asking WebUrls or through page(), which appends the
 * current language and each non-null caller value. Java code reaches it through the static members
 * or through getInstance.
 */
package config

import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.util.ZJUtil

/**
 * Addresses of the app's web pages and of the web APIs it posts to. Pages that the project's
 * [WebUrls] already builds are taken from there; the others are built on the same base domain,
 * with the current language and the caller's values as query parameters.
 */
object AppWebUrls {

    /** Web API paths, relative to the base URL of the API client. */
    const val DISCOUNT_COUPON = "activity/discountcoupon"
    const val USER_MENUS = "user/menus"

    /**
     * Read once when the object is initialized, unlike the functions below, which ask WebUrls on
     * each call.
     */
    @JvmField
    val SUBORDER_URL: String = WebUrls.orderSuborderUrl

    @JvmField
    val paidOrderUrl: String = WebUrls.paidOrderUrl

    /**
     * Joins the domain and the path directly, so unlike page() it carries no language parameter.
     */
    @JvmField
    val prePaidOrderUrl: String = WebUrls.getBaseDomain() + "/order/prepaidorder"

    /**
     * Returns the object itself, so Java code can write AppWebUrls.getInstance().
     */
    @JvmStatic
    val instance: AppWebUrls
        get() = this

    /**
     * Built once with a null argument and returned unchanged by getCloudBuyUrl and buyUrl.
     */
    @JvmField
    val cloudBuyUrl: String = WebUrls.getCloudPurchaseUrlSimple(null)

    /** Base URL for Retrofit clients; Retrofit needs the trailing slash. */
    @JvmStatic
    fun getBaseUrl(): String {
        val domain = WebUrls.getBaseDomain()
        // A domain without a trailing slash gets one, and one that already ends in "/" keeps it,
        // so the slash is never doubled.
        return if (domain.endsWith("/")) domain else "$domain/"
    }

    /**
     * This getter and the five below it all return the same value as getBaseUrl().
     */
    @JvmStatic
    fun baseUrl(): String = getBaseUrl()

    @JvmStatic
    fun getUrl(): String = getBaseUrl()

    @JvmStatic
    fun getApiUrl(): String = getBaseUrl()

    @JvmStatic
    fun getPayBaseUrl(): String = getBaseUrl()

    @JvmStatic
    fun getCloudApiBaseUrl(): String = getBaseUrl()

    @JvmStatic
    fun getToUIAppWebUrl(): String = getBaseUrl()

    @JvmStatic
    fun getWebUrl(): String = page("/activity/coupon")

    @JvmStatic
    fun getMyOrderUrl(): String = WebUrls.getOrderListFullUrl()

    @JvmStatic
    fun orderListUrl(): String = WebUrls.getOrderListFullUrl()

    /**
     * With a null orderNo the parameter is dropped, leaving the detail page with only the language
     * parameter.
     */
    @JvmStatic
    fun orderDetailUrl(orderNo: String?): String = page("/order/detail", "orderno" to orderNo)

    @JvmStatic
    fun getServiceAgreementUrl(): String = WebUrls.getUserAgreementFullUrl()

    @JvmStatic
    fun getCloudServiceAgreementUrl(): String = page("/cloud/agreement")

    @JvmStatic
    fun getAboutUrl(): String = page("/about")

    @JvmStatic
    fun helpUrl(): String = WebUrls.getFaqUrl()

    @JvmStatic
    fun getCloudBuyUrl(): String = cloudBuyUrl

    fun buyUrl(): String = cloudBuyUrl

    @JvmStatic
    fun getPaymentUrl(orderNo: String?): String = page("/order/pay", "orderno" to orderNo)

    @JvmStatic
    fun getPaymentResultUrl(orderNo: String?): String = page("/order/payresult", "orderno" to orderNo)

    /**
     * hexVersion and channelNum may be of any type and are written through toString().
     */
    @JvmStatic
    fun cloudPurchaseUrl(uid: String?, version: String?, deviceId: String?, hexVersion: Any?, channelNum: Any?): String =
        page(
            "/cloud/purchase", "uid" to uid, "version" to version, "deviceid" to deviceId,
            "hexversion" to hexVersion, "channel" to channelNum
        )

    @JvmStatic
    fun cloudPackageUrl(deviceId: String?, channelNum: Any?): String =
        page("/cloud/package", "deviceid" to deviceId, "channel" to channelNum)

    @JvmStatic
    fun getAiAlbumUrl(deviceId: String?, sdkVersion: Any?): String =
        page("/ai/album", "deviceid" to deviceId, "sdkversion" to sdkVersion)

    @JvmStatic
    fun getPetIdentificationUrl(deviceId: String?, sdkVersion: Any?): String =
        page("/ai/pet", "deviceid" to deviceId, "sdkversion" to sdkVersion)

    @JvmStatic
    fun getVehicleDetectionUrl(deviceId: String?, sdkVersion: Any?): String =
        page("/ai/vehicle", "deviceid" to deviceId, "sdkversion" to sdkVersion)

    @JvmStatic
    @JvmOverloads
    fun getAiServiceUrl(deviceId: String?, serviceId: Any? = null, sdkVersion: Any? = null): String =
        page("/ai/service", "deviceid" to deviceId, "serviceid" to serviceId, "sdkversion" to sdkVersion)

    @JvmStatic
    fun getAIAlarmUrl(deviceId: String?): String = page("/ai/alarm", "deviceid" to deviceId)

    @JvmStatic
    fun getFlowRechargeUrl(deviceName: String?, phoneNumber: String?, deviceId: String?): String =
        page("/4g/recharge", "devicename" to deviceName, "phone" to phoneNumber, "deviceid" to deviceId)

    @JvmStatic
    fun getBatteryManageUrl(deviceId: String?, energyModeAbility: Any?): String =
        page("/device/battery", "deviceid" to deviceId, "ability" to energyModeAbility)

    @JvmStatic
    fun getVoiceAssistantUrl(deviceId: String?): String = page("/device/voiceassistant", "deviceid" to deviceId)

    @JvmStatic
    fun getServiceUrl(deviceId: String?): String = page("/service", "deviceid" to deviceId)

    /** Base domain + path, with the language first and then each non-null value, URL-encoded. */
    private fun page(path: String, vararg params: Pair<String, Any?>): String {
        // For example, page("/order/detail", "orderno" to "A 1") gives the base domain followed by
        // "/order/detail?language=<current language>&orderno=A+1", because URLEncoder writes a
        // space as "+".
        val sb = StringBuilder(WebUrls.getBaseDomain()).append(path)
        // The language is appended as it is, without URL-encoding, and it always comes first.
        sb.append("?language=").append(ZJUtil.getCurLanguage())
        for ((key, value) in params) {
            if (value == null) continue
            // Only the values are encoded, so keys must already be safe to use in a URL.
            sb.append('&').append(key).append('=')
                .append(java.net.URLEncoder.encode(value.toString(), "UTF-8"))
        }
        return sb.toString()
    }
}
