/*
 * Keeps a local LitePal copy of the ad slots the server returns and turns stored slots into
 * display items. requestAdvertising posts a query over Retrofit; requestAd does the same after
 * filling in screen size and app version. On a success reply it inserts, updates or deletes
 * ListBean rows, and their Imglist rows, matched by adcode, and it deletes only slot codes of the
 * current store flavor. getImageTitleBeans later reads one slot back, checks its hour and weekday
 * schedule and expands it through buildImageItems. All callers share the one instance from
 * getInstance and the Retrofit client it holds.
 */
package com.torrelia.framwork.manager

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.carepro.tools.DataCache
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.AdvertisingDataBase
import com.torrelia.framwork.network.ApiUrl
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.network.model.AdvertisingRequst
import com.torrelia.framwork.network.model.AdvertisingResp
import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.ListBean
import com.torrelia.framwork.tools.AppInstallHelper
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.litepal.LitePal
import java.util.UUID

/**
 * The constructor is private, so the object is only reached through getInstance, and the init
 * block sets retrofit at that point.
 */
open class AdvertisingManager private constructor() {
    /**
     * This is the client for the ad service, set once in init. requestAdvertising dereferences it
     * with !!, so a null from RetrofitManager makes that call throw.
     */
    private val retrofit: retrofit2.Retrofit?
    private fun getAdSlotCodes(): ArrayList<String> {
        val adCodeList = ArrayList<String>()
        if (BaseApplication.isGooglePlayVersion()) {
            adCodeList.add(EN_LIST_BANNER)
            adCodeList.add(EN_LIST_MIDDLE_BANNER)
            adCodeList.add(EN_ME_BANNER4)
            adCodeList.add(EN_LIST_BOTTOM_BANNER)
            adCodeList.add(EN_QIANDAO)
            adCodeList.add(EN_NATIVE1)
            adCodeList.add(EN_NATIVE2)
            adCodeList.add(EN_LAUNCH_SCREEN)
            adCodeList.add(EN_JILI)
            adCodeList.add(EN_ME)
        } else {
            adCodeList.add(CN_LIST_BANNER)
            adCodeList.add(CN_LIST_MIDDLE_BANNER)
            adCodeList.add(CN_LIST_BOTTOM_BANNER)
            adCodeList.add(CN_JIGUANG)
            adCodeList.add(CN_NATIVE1)
            adCodeList.add(CN_NATIVE2)
            adCodeList.add(CN_LAUNCH_SCREEN)
            adCodeList.add(CN_ME)
            adCodeList.add(CN_JILI)
            adCodeList.add(CN_QIANDAO)
            adCodeList.add(CN_ME_BANNER4)
        }
        return adCodeList
    }

    /**
     * Maps the scalar fields of a ListBean for LitePal.updateAll, so the keys must match the
     * stored column names. imglist is left out because images are kept in the Imglist table, keyed
     * by adcode.
     */
    private fun toContentValues(listBean: ListBean): ContentValues {
        val values = ContentValues()
        values.put("adcode", listBean.adcode)
        values.put("adsource", listBean.adsource)
        values.put("adsourcecode", listBean.adsourcecode)
        values.put("adtype", listBean.adtype)
        values.put("click", listBean.click)
        values.put("click_url", listBean.click_url)
        values.put("name", listBean.name)
        values.put("rate_times", listBean.rate_times)
        values.put("rate_week", listBean.rate_week)
        values.put("show_time_end", listBean.show_time_end)
        values.put("show_time_length", listBean.show_time_length)
        values.put("show_time_start", listBean.show_time_start)
        values.put("show_time_type", listBean.show_time_type)
        values.put("skip", listBean.skip)
        values.put("skip_type", listBean.skip_type)
        return values
    }

    /**
     * Adds the display items for item when the current hour falls within rate_times and today is
     * listed in rate_week, and returns whether it did. rate_times must be two integers joined by a
     * dash, with both ends inclusive: for "8-22", hours 8 and 22 pass and 23 does not.
     */
    @Throws(InterruptedException::class)
    private fun addIfInSchedule(item: ListBean, imageItems: ArrayList<ImageTitleBean>): Boolean {
        // Pauses the calling thread for 3 ms before the check, which is why InterruptedException
        // is declared.
        Thread.sleep(3)
        val timeParts = item.rate_times.split("-")
        val currentHour = DateUtils.getCurrentHour()
        if (currentHour >= timeParts[0].toInt() && currentHour <= timeParts[1].toInt()) {
            val weekDays = item.rate_week.split(",")
            val currentDay = DateUtils.getCurrentDayOfWeek()
            // Day values 1 to 7 from DateUtils become 7, 1, 2 … 6. With rate_week "1,2,3,4,5", a
            // value of 1 maps to 7 and is rejected, while 3 maps to 2 and passes. rate_week must
            // have no spaces, because contains matches whole elements.
            var dayIndex = currentDay - 1
            if (dayIndex == 0) {
                dayIndex = 7
            }
            return if (weekDays.contains(dayIndex.toString())) {
                buildImageItems(item, imageItems)
                true
            } else {
                false
            }
        }
        return false
    }

    /**
     * Appends to imageItems rather than replacing its contents. A "zzy" item with an image list
     * yields one entry per image, carrying the image URL and download flag. Any other item,
     * including a "zzy" item with a null imglist, yields a single entry with only source, code,
     * type and skip fields.
     */
    private fun buildImageItems(item: ListBean, imageItems: ArrayList<ImageTitleBean>) {
        if (item.adsource == "zzy" && item.imglist != null) {
            for (img in item.imglist) {
                val titleBean = ImageTitleBean()
                titleBean.imageId = 1
                titleBean.imageUrl = img.img_url
                titleBean.adsource = item.adsource
                titleBean.click = item.click
                titleBean.adsourcecode = item.adsourcecode
                titleBean.adcode = item.adcode
                // For slots whose adcode contains "screen", the click target comes from the slot
                // and the jump type is forced to "2". Other slots use each image's own jump URL
                // and jump type.
                if (item.adcode.contains("screen")) {
                    titleBean.clickUrl = item.click_url
                    titleBean.jumpType = "2"
                } else {
                    titleBean.clickUrl = img.jump_url
                    titleBean.jumpType = img.jump_type
                }
                titleBean.skip = item.skip
                titleBean.adtype = item.adtype
                titleBean.skip_type = item.skip_type
                titleBean.show_time_length = item.show_time_length
                titleBean.dowload = img.isDownload
                imageItems.add(titleBean)
            }
        } else {
            val titleBean = ImageTitleBean()
            titleBean.adsource = item.adsource
            titleBean.adsourcecode = item.adsourcecode
            titleBean.skip = item.skip
            titleBean.adcode = item.adcode
            titleBean.adtype = item.adtype
            titleBean.skip_type = item.skip_type
            imageItems.add(titleBean)
        }
    }

    /**
     * Stores the slot as JSON in dataCache under adCode, then records the key and ad type in an
     * AdvertisingDataBase row. An empty show_time_end stores the entry without expiry and sets
     * timeEnd to 0.
     */
    private fun saveAdvertising(listBean: ListBean, dataCache: DataCache, adCode: String) {
        val json = JsonSerializer.toJson(listBean)
        val baseBean = AdvertisingDataBase()
        if (TextUtils.isEmpty(listBean.show_time_end)) {
            baseBean.timeEnd = 0
            dataCache.put(adCode, json)
        } else {
            // Cache entry expires at the ad's end time, given in seconds
            val endTime = (DateUtils.dateToMillis(listBean.show_time_end) / 1000).toInt()
            dataCache.putWithExpiry(adCode, json, endTime)
        }
        baseBean.advertisingKey = adCode
        baseBean.adType = listBean.adtype
        baseBean.save()
    }

    /**
     * Maps a layout type to the list banner or Native1 slot of the current flavor. Any type other
     * than TYPE_NATIVE, including unknown values, falls back to the list banner.
     */
    fun getSlotCode(type: Int): String {
        return when (type) {
            TYPE_BANNER -> if (BaseApplication.isGooglePlayVersion()) EN_LIST_BANNER else CN_LIST_BANNER
            TYPE_NATIVE -> if (BaseApplication.isGooglePlayVersion()) EN_NATIVE1 else CN_NATIVE1
            else -> if (BaseApplication.isGooglePlayVersion()) EN_LIST_BANNER else CN_LIST_BANNER
        }
    }

    /**
     * Builds the display items for one slot from the local store. It returns an empty list when
     * the slot is missing, when its rate_times or rate_week is empty, or when the current hour or
     * weekday is outside the schedule. Only the first matching row is used.
     */
    fun getImageTitleBeans(context: Context, adCode: String): ArrayList<ImageTitleBean> {
        val imageItems = ArrayList<ImageTitleBean>()
        val items = LitePal.where("adcode = ?", adCode).find(ListBean::class.java)
        if (!items.isNullOrEmpty()) {
            val item = items[0]
            if (!TextUtils.isEmpty(item.rate_times)) {
                val timeParts = item.rate_times.split("-")
                val currentHour = DateUtils.getCurrentHour()
                if (currentHour >= timeParts[0].toInt() && currentHour <= timeParts[1].toInt()) {
                    if (!TextUtils.isEmpty(item.rate_week)) {
                        val weekPlan = item.rate_week.split(",")
                        // Sunday is stored as 7
                        var weekIndex = DateUtils.getCurrentDayOfWeek() - 1
                        if (weekIndex == 0) {
                            weekIndex = 7
                        }
                        if (weekPlan.contains(weekIndex.toString())) {
                            // Images are stored in their own table keyed by adcode, so they are
                            // loaded and attached here before the slot is expanded.
                            if (item.adsource == "zzy") {
                                val images = LitePal.where("adcode = ?", adCode).find(Imglist::class.java)
                                item.imglist = images
                            }
                            buildImageItems(item, imageItems)
                        }
                    }
                }
            }
        }
        return imageItems
    }

    /**
     * Returns a new random UUID in its standard hyphenated string form.
     */
    fun newUuid(): String {
        val uuid = UUID.randomUUID()
        val uuidStr = uuid.toString()
        "----->UUID$uuid"
        return uuidStr
    }

    /**
     * The database changes only on code 1000 with desc "Success". Errors and other responses leave
     * the stored ads as they are. onDone runs once the response or the error has been handled.
     */
    open fun requestAdvertising(query: AdvertisingRequst, onDone: (() -> Unit)? = null) {
        val request = retrofit!!.create(ApiUrl::class.java)
        val call = request.postAdList(query)
        // With subscribeOn(Schedulers.io()) and no observeOn, the request is made on an IO thread
        // and its callbacks do not come back on the main thread, so onDone must not touch views
        // directly.
        call.subscribeOn(Schedulers.io())
            .subscribe(object : Observer<AdvertisingResp> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(resp: AdvertisingResp) {
                    resp.toString()
                    if (resp.code == 1000 && resp.desc == "Success") {
                        val newAds = resp.data.list
                        // This is a fresh list of the flavor's slot codes. Each code the server
                        // returns is struck off, and whatever remains counts as withdrawn. For
                        // example, with the eleven CN codes and a reply holding only the list
                        // banner and Native1, the other nine slots are deleted.
                        val adCodes = getAdSlotCodes()
                        if (!newAds.isNullOrEmpty()) {
                            // Sync the local ad store with the server list; slot codes not returned are removed
                            for (newItem in newAds) {
                                if (adCodes.contains(newItem.adcode)) {
                                    adCodes.remove(newItem.adcode)
                                }
                                val oldItems = LitePal.where("adcode = ?", newItem.adcode).find(ListBean::class.java)
                                // For a new slot, a "zzy" entry's images are tagged with its
                                // adcode and saved first, and then the slot row is saved. imglist
                                // must be non-null for "zzy" entries, or the !! throws.
                                if (oldItems.isNullOrEmpty()) {
                                    if (newItem.adsource == "zzy") {
                                        for (img in newItem.imglist!!) {
                                            img.adcode = newItem.adcode
                                            img.save()
                                        }
                                    }
                                    newItem.save()
                                } else {
                                    // For an existing slot, the old images are deleted before the
                                    // new ones are saved so that they do not pile up. The row
                                    // itself is updated in place through toContentValues.
                                    if (newItem.adsource == "zzy") {
                                        if (LitePal.isExist(Imglist::class.java, "adcode = ?", newItem.adcode)) {
                                            LitePal.deleteAll(Imglist::class.java, "adcode = ?", newItem.adcode)
                                        }
                                        for (img in newItem.imglist!!) {
                                            img.adcode = newItem.adcode
                                            img.save()
                                        }
                                    }
                                    LitePal.updateAll(ListBean::class.java, toContentValues(newItem), "adcode = ?", newItem.adcode)
                                }
                            }
                            // Removes the rows and images of the flavor's slot codes that the
                            // reply left out. Returned codes that are not in the slot list are
                            // still stored.
                            for (obsoleteCode in adCodes) {
                                LitePal.deleteAll(ListBean::class.java, "adcode = ?", obsoleteCode)
                                LitePal.deleteAll(Imglist::class.java, "adcode = ?", obsoleteCode)
                            }
                            adCodes.clear()
                        } else {
                            // A null or empty list from the server clears both tables entirely.
                            LitePal.deleteAll(ListBean::class.java)
                            LitePal.deleteAll(Imglist::class.java)
                        }
                    }
                    // Runs after every onNext, whether or not the reply was a success.
                    onDone?.invoke()
                }

                override fun onError(e: Throwable) {
                    e.toString()
                    onDone?.invoke()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Builds a query from the activity's screen size in pixels and the app's version name, then
     * runs requestAdvertising without a completion callback.
     */
    fun requestAd(context: Activity, url: String, adCode: String, appid: String, companyid: String) {
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels.toString()
        val screenHeight = displayMetrics.heightPixels.toString()
        val versionName = AppInstallHelper.getVerName(context)
        val query = AdvertisingRequst(url, adCode, screenWidth, screenHeight, versionName, appid, companyid)
        query.toString()
        requestAdvertising(query)
    }

    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_NATIVE = 2
        const val AD_CODE_6032 = 6032
        const val AD_CODE_6033 = 6033
        const val STYLE_BANNER = 1
        const val STYLE_NATIVE = 2
        const val CN_LAUNCH_SCREEN = "pro_Android_cn_launch_screen3"
        const val EN_LAUNCH_SCREEN = "pro_Android_en_launch_screen3"
        const val CN_LAUNCH_SCREEN_ALT = "pro_Android_cn_launch_screen3"
        const val EN_LAUNCH_SCREEN_ALT = "pro_Android_en_launch_screen3"
        const val CN_LIST_BANNER = "pro_Android_cn_list_banner"
        const val EN_LIST_BANNER = "pro_Android_en_list_banner"
        const val CN_NATIVE1 = "pro_Android_cn_Native1"
        const val EN_NATIVE1 = "pro_Android_en_Native1"
        const val CN_NATIVE2 = "pro_Android_cn_Native2"
        const val EN_NATIVE2 = "pro_Android_en_Native2"
        const val CN_LIST_MIDDLE_BANNER = "pro_Android_cn_list_middle_banner"
        const val EN_LIST_MIDDLE_BANNER = "pro_Android_en_list_middle_banner"
        const val CN_LIST_BOTTOM_BANNER = "pro_Android_cn_list_bottom_banner"
        const val EN_LIST_BOTTOM_BANNER = "pro_Android_en_list_bottom_banner"
        const val CN_JIGUANG = "pro_Android_cn_jiguang"
        const val CN_ME = "pro_Android_cn_Me"
        const val EN_ME = "pro_Android_en_Me"
        const val CN_QIANDAO = "pro_Android_cn_qiandao"
        const val EN_QIANDAO = "pro_Android_en_qiandao"
        const val CN_ME_BANNER4 = "pro_Android_cn_Me_banner4"
        const val EN_ME_BANNER4 = "pro_Android_en_Me_banner4"
        const val CN_JILI = "pro_Android_cn_jili"
        const val EN_JILI = "pro_Android_en_jili"
        private var instance: AdvertisingManager? = null
        /**
         * Takes the class lock on every call and creates the instance only the first time, so all
         * callers share one Retrofit client.
         */
        @JvmStatic
        fun getInstance(): AdvertisingManager {
                synchronized(AdvertisingManager::class.java) {
                    if (instance == null) {
                        instance = AdvertisingManager()
                    }
                }
                return instance!!
            }
    }

    init {
        // Fetches the Retrofit client that RetrofitManager holds under the "AdVertice" key.
        retrofit = RetrofitManager.getInstance().retrofitFor("AdVertice")
    }
}
