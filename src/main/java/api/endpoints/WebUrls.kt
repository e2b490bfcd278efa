/*
 * Builds the absolute web page addresses the app opens. Most of them take a path template from the
 * URLModel that PageFunctionProvider supplies, put a domain in front and fill the placeholders
 * with String.format. getBaseDomain picks that domain again on every call, using the
 * care.server.url system property, the dev-config flag and the Google Play flag. Every URL method
 * except getAttentionWechatUrl and getConsoleDomain goes through getBaseDomain. The current
 * language from ZJUtil is the first format argument of each template. The companion's fields are
 * fixed once when it is first loaded, while each method rebuilds its address on every call.
 */
package api.endpoints

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.custommodule.model.URLModel
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.manager.AppConfigManager
import com.torrelia.framwork.tools.AppInstallHelper
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import v2.PageFunctionProvider

/**
 * 網址管理工具類
 * 職責：集中管理所有 Web 頁面 URL 和網域配置
 * 包括：訂單 URL、支付 URL、4G 服務 URL、雲服務 URL、WebView URL 等
 */
class WebUrls {
    companion object WebUrlProvider {
        /**
         * This must stay declared before the order fields: companion properties are set in source
         * order, and their initialisers call getBaseDomain, which reads urlModel unless
         * care.server.url is set. Moving it below them would leave urlModel null while they are
         * computed.
         */
        @JvmField
        val urlModel: URLModel = PageFunctionProvider.getURLModel(BaseApplication.getInstance())

        // 訂單相關
        @JvmField
        val orderSuborderUrl = getBaseDomain() + "/order/suborder"
        /**
         * Like the other order fields, this is computed once when the companion loads. A later
         * change of care.server.url or of the dev config does not reach it, unlike the getters
         * below.
         */
        @JvmField
        val paidOrderUrl = getBaseDomain() + "/order/paidorder"
        @JvmField
        val payForCardUrl = getBaseDomain() + "/order/payforcard"
        @JvmField
        val pointsQueryUrl = getBaseDomain() + "/userpointsmall/UsePoints/PointsQuery"

        /**
         * birdUrlParam is not put into the address; it only chooses the second format argument. It
         * gives 1 when null or empty and 2 otherwise, so null or "" gives 1 and "abc" gives 2.
         */
        @JvmStatic
        fun getAiPurchaseUrl(birdUrlParam: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.aiPurchaseUrl,
                ZJUtil.getCurLanguage(),
                if (TextUtils.isEmpty(birdUrlParam)) 1 else 2
            )
        }

        @JvmStatic
        fun getUserAiPurchaseUrl(): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.userAIPurchaseUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getUserCloudPurchaseUrl3(userId: String, appVersionName: String): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.userCloudPurchaseUrl,
                ZJUtil.getCurLanguage(),
                userId,
                appVersionName
            )
        }

        /**
         * Chooses among four configured domains: the test ones when AppConfigManager reports a dev
         * config and the production ones otherwise, then the foreign one on Google Play builds and
         * the domestic one on the rest. For example, a dev Google Play build gets
         * foreignDomainTest and a release domestic build gets domesticDomain.
         */
        @JvmStatic
        fun getBaseDomain(): String {
            // care.server.url, when set (the local stand-in server), replaces the configured domain.
            System.getProperty("care.server.url")?.let { return it }
            // Any Exception from the config lookup or the flag checks lands in the catch. The
            // catch drops the dev check and returns a production domain, asking the Google Play
            // flag again.
            try {
                return if (AppConfigManager.getInstance(BaseApplication.getInstance())
                        .isAppDevConfig(BaseApplication.getInstance())) {
                    if (BaseApplication.isGooglePlayVersion()) {
                        urlModel.foreignDomainTest
                    } else {
                        urlModel.domesticDomainTest
                    }
                } else {
                    if (BaseApplication.isGooglePlayVersion()) {
                        urlModel.foreignDomain
                    } else {
                        urlModel.domesticDomain
                    }
                }
            } catch (exception: Exception) {
                return if (BaseApplication.isGooglePlayVersion()) {
                    urlModel.foreignDomain
                } else {
                    urlModel.domesticDomain
                }
            }
        }

        @JvmStatic
        fun getBirdDetailUrl(birdName: String): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.birdDetailInfoUrl,
                ZJUtil.getCurLanguage(), birdName
            )
        }

        /**
         * Unlike the purchase builders that take a userId, this one reads the signed-in user from
         * ZJViewerSdk at call time.
         */
        @JvmStatic
        fun getBirdSetMealUrl(): String {
            val userId = ZJViewerSdk.getInstance().userInstance.userId
            return String.format(
                getBaseDomain() + urlModel.webAddress.individualCenterBirdSetMeal,
                ZJUtil.getCurLanguage(),
                userId
            )
        }

        /**
         * third and fourth may be null and go to String.format unchanged, whereas
         * getCloudPurchaseUrlSimple passes empty strings for its device values. The order
         * (language, userId, appVersionName, third, fourth) must match the placeholders of
         * cloudPurchaseUrl.
         */
        @JvmStatic
        fun getCloudPurchaseUrl3(
            userId: String,
            appVersionName: String,
            third: String?,
            fourth: String?
        ): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.cloudPurchaseUrl,
                ZJUtil.getCurLanguage(),
                userId,
                appVersionName,
                third,
                fourth
            )
        }

        /**
         * Decides from the dev-config flag alone, with no Google Play split and no catch, so an
         * exception from AppConfigManager reaches the caller rather than falling back as in
         * getBaseDomain.
         */
        @JvmStatic
        fun getConsoleDomain(): String {
            // The same property override as getBaseDomain, so when it is set the console and web
            // addresses share one domain.
            System.getProperty("care.server.url")?.let { return it }
            return if (AppConfigManager.getInstance(BaseApplication.getInstance()).isAppDevConfig(
                    BaseApplication.getInstance()
                )
            ) {
                urlModel.consoleDomainTest
            } else {
                urlModel.consoleDomain
            }
        }

        /**
         * Both branches fill the same template with the language and four integer flags that
         * differ only in which one is 1: the last on Google Play builds and the first on the
         * others.
         */
        @JvmStatic
        fun getContactUsUrl3(): String {
            return if (BaseApplication.isGooglePlayVersion()) { // Google版本
                // Here only the path template is formatted and the domain is concatenated in front
                // afterwards, so the domain never passes through String.format; the Full, FAQ, IoT
                // and 4G query builders do the same.
                getBaseDomain() + String.format(
                    urlModel.webAddress.contactUsUrl,
                    ZJUtil.getCurLanguage(),
                    0,
                    0,
                    0,
                    1
                )
            } else { // 国内版本
                getBaseDomain() + String.format(
                    urlModel.webAddress.contactUsUrl,
                    ZJUtil.getCurLanguage(),
                    1,
                    0,
                    0,
                    0
                )
            }
        }

        @JvmStatic
        fun getEventStatisticsUrl3(uid: String): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.eventStatisticsUrl,
                ZJUtil.getCurLanguage(), uid
            )
        }

        /**
         * deviceId may be null and is handed to String.format as is, after the language and uid.
         */
        @JvmStatic
        fun getNvrEventStatisticsUrl(uid: String, deviceId: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.nvrEventStatisticsUrl,
                ZJUtil.getCurLanguage(),
                uid,
                deviceId
            )
        }

        @JvmStatic
        fun getSettingBirdSetMealUrl(
            uid: String,
            appVersion: String,
            third: String?,
            deviceVersion: String
        ): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.settingBirdSetMeal,
                ZJUtil.getCurLanguage(),
                uid,
                appVersion,
                third,
                deviceVersion
            )
        }

        @JvmStatic
        fun getSettingIntelligentServiceUrl(first: String?, second: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.settingIntelligentService,
                ZJUtil.getCurLanguage(),
                first,
                second
            )
        }

        /**
         * The only method that returns a configured address as it stands, without getBaseDomain or
         * formatting, so care.server.url and the dev config have no effect on it.
         */
        @JvmStatic
        fun getAttentionWechatUrl(): String {
            return urlModel.attentionWechatUrl
        }

        @JvmStatic
        fun getUserCharge4GUrl3(): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.userCharge4GUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getUserAgreementFullUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.userAgreementUrl,
                ZJUtil.getCurLanguage()
            )
        }

        /**
         * The two arguments go in reverse order: second fills the placeholder after the language
         * and first the one after that, so getCharge4GUrl3("a", "b") formats language, "b", "a".
         */
        @JvmStatic
        fun getCharge4GUrl3(first: String?, second: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.charge4GUrl,
                ZJUtil.getCurLanguage(),
                second,
                first
            )
        }

        @JvmStatic
        fun getFirstCharge4GUrl3(first: String?, second: String?, third: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.firstCharge4GUrl,
                ZJUtil.getCurLanguage(),
                first,
                second,
                third
            )
        }

        @JvmStatic
        fun getQuery4GUrl3(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.query4GUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getChargeHistory4GUrl3(deviceId: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.chargeHistory4GUrl,
                ZJUtil.getCurLanguage(),
                deviceId
            )
        }

        /**
         * Reads the user id from ZJViewerSdk and the version name from AppInstallHelper at call
         * time, so the caller supplies only the device.
         */
        @JvmStatic
        fun getCloudPurchaseUrlSimple(deviceId: String?): String {
            // The same template as getCloudPurchaseUrl3: the signed-in user, the app's version and
            // the device (none: empty), with no device SDK version.
            return String.format(
                getBaseDomain() + urlModel.webAddress.cloudPurchaseUrl,
                ZJUtil.getCurLanguage(),
                ZJViewerSdk.getInstance().userInstance.userId,
                AppInstallHelper.getVerName(BaseApplication.getInstance()),
                deviceId ?: "",
                ""
            )
        }

        @JvmStatic
        fun getDeviceCloudUrl3(): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.deviceCloudUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getDistributionNetworkTutorialUrl(): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.distributionNetworkTutorial,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getFaqUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.faqUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getIoTSuitUrl3(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.ioTSuitUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getMainIntelligentServiceUrl(first: String?, second: String?): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.mainIntelligentService,
                ZJUtil.getCurLanguage(),
                first,
                second
            )
        }

        @JvmStatic
        fun getNo4GDeviceUrl3(): String {
            return String.format(
                getBaseDomain() + urlModel.webAddress.no4GDeviceUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getOnlineStoreFullUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.onlineStoreUrl,
                ZJUtil.getCurLanguage()
            )
        }

        @JvmStatic
        fun getOrderListFullUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.orderListUrl,
                ZJUtil.getCurLanguage()
            )
        }

        /**
         * The path is written here instead of coming from urlModel. %d needs getCurLanguage to
         * return an integer type; any other type makes String.format throw
         * IllegalFormatConversionException.
         */
        @JvmStatic
        fun getTempGroupUrl(): String {
            return getBaseDomain() + String.format("/temp/group?language=%d", ZJUtil.getCurLanguage())
        }

        @JvmStatic
        fun getPrivacyPolicyFullUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.privacyPolicyUrl,
                ZJUtil.getCurLanguage()
            )
        }

        /**
         * Same pattern as getTempGroupUrl, with the links path.
         */
        @JvmStatic
        fun getTempLinksUrl(): String {
            return getBaseDomain() + String.format("/temp/links?language=%d", ZJUtil.getCurLanguage())
        }

        /**
         * Formats the SMS purchase template with the language only and then prepends the domain,
         * like the other Full builders.
         */
        @JvmStatic
        fun getSmsPurchaseFullUrl(): String {
            return getBaseDomain() + String.format(
                urlModel.webAddress.smsPurchaseUrl,
                ZJUtil.getCurLanguage()
            )
        }
    }
}
