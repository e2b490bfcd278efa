/*
 * Answers questions about a device's paid service packages and keeps local copies of them. Most
 * query methods read the package list held on the SDK's device instance, copy it, and filter it by
 * status and by the type predicates near the end of the class. getCloudChargePackage fetches the
 * list from the server, marks overdue packages as expired, and regroups them by type. It caches
 * the result per device and writes it to the "package_info" preferences, while collecting package
 * poIds in the shared companion buffer. requestAllDeviceChargeName fills the poid-to-name map that
 * getChargeName reads, so names are only available after that request has answered.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

import android.text.TextUtils
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.torrelia.framwork.manager.RetrofitManager
import api.ApiService
import com.torrelia.framwork.network.model.GetGoodsNameResp
import com.evlevio.smarthome.viewer.bean.config.AlgorithmServiceBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfo
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.DateUtil
import com.evlevio.smarthome.viewer.util.DateUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
class CloudChargePackageManager private constructor() {

    private val TAG = "CloudChargePackage"

    /**
     * Holds the id last passed to deleteDeviceCharge. Each later getCloudChargePackage call
     * removes that key from the preferences while this is non-empty, and nothing in this class
     * resets it.
     */
    private var removeDeviceID: String? = null

    companion object {
        private var instance: CloudChargePackageManager? = null
        /**
         * These values form one status scale shared by getCloudPackageInfo, getCloudPackageStatus
         * and isOpenCloud. The isPaid and identification checks also compare ChargeStatusEnum int
         * values against the 0 and 4 bounds of this scale.
         */
        const val NO_SUPPORT_STATUS: Int = -1        //不支持
        const val HAVE_NOT_OPENED_STATUS: Int = 0    //未开通
        const val HAVE_OPENED_STATUS: Int = 1        //已开通
        const val ABOUT_TO_EXPIRE_STATUS: Int = 2    //即将过期
        const val EXPIRED_STATUS: Int = 3            //已经过期
        const val WAIT_EFFECT_STATUS: Int = 4        //待生效

        /**
         * Incremented on every successful server answer in getCloudChargePackage and only used in
         * log lines.
         */
        internal var requestCount: Int = 0
        /**
         * A comma-separated list of poIds, shared by all devices and all calls. It grows in
         * getCloudChargePackage and is never cleared here, so it spans the whole process lifetime.
         */
        internal val buffer: java.lang.StringBuffer = java.lang.StringBuffer()
        /**
         * Maps a poid to its display name. It is written from an IO coroutine in
         * requestAllDeviceChargeName and read from other threads, which is why the map is
         * synchronized.
         */
        internal val packageName: MutableMap<String, CloudServiceNameBean> =
            Collections.synchronizedMap(HashMap())

        @JvmStatic
        fun getInstance(): CloudChargePackageManager {
            if (null == instance) {
                synchronized(CloudChargePackageManager::class.java) {
                    if (null == instance) {
                        instance = CloudChargePackageManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * Returns "" when the poid is unknown or its name is null, including before
         * requestAllDeviceChargeName has filled the map.
         */
        fun getChargeName(poid: String): String {
            var chargeName = ""
            try {
                val chargePackage = packageName[poid]
                if (chargePackage != null) {
                    chargeName = chargePackage.cloudServiceName ?: ""

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return chargeName

        }
    }

    /**
     * Merged package lists per device id, written by getCloudChargePackage and removed by
     * deleteDeviceCharge. The query methods below read from the SDK device instance, not from this
     * map.
     */
    private val deviceChargePackageMap: MutableMap<String, List<ChargePackageBean>> = HashMap()

    /**
     * Checks whether selectDay falls inside a window of days counted back from today. Null, empty
     * or unparseable dates give false.
     */
    fun canQueryEvent(deviceId: String?, selectDay: String?, days: Int = 0): Boolean {
        try {
            if (!selectDay.isNullOrEmpty()) {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe and so must not be shared.
                val calendarInfos = SimpleDateFormat("yyyy-MM-dd").parse(selectDay)
                // The window includes today, so it reaches back days minus one. For example,
                // days=7 gives validDays=6 and accepts distances 0 to 6, which is seven days.
                // days=0 accepts only distance 0, and a negative days value never passes because
                // the distance must be at least 0.
                val validDays: Int =
                    if (days > 0) {
                        days - 1
                    } else {
                        days
                    }
                val result = DateUtil.getTimeDistance(calendarInfos, Date())
                return 0 <= result && result <= validDays
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only when selectDay appears exactly in calendarInfos. A null list gives false.
     */
    fun canQueryEvent(deviceId: String?, selectDay: String?, calendarInfos: List<String>?): Boolean {
        try {
            if (null == calendarInfos) return false
            return calendarInfos.contains(selectDay)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * This is the one source of package data for every query method. A null or empty id gives an
     * empty list; otherwise it returns the list the SDK holds for that device.
     */
    private fun getChargePackageBeans(deviceId: String?): List<ChargePackageBean> {
        if (deviceId.isNullOrEmpty()) return ArrayList()
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo.chargePackageList
    }

    /**
     * Copies the source into a new mutable list so the caller can append other groups to it. A
     * null or empty source gives an empty list.
     */
    private fun mergeChargePackage(sourceList: List<ChargePackageBean>?): MutableList<ChargePackageBean> {
        val targetList = ArrayList<ChargePackageBean>()
        sourceList?.let { list ->
            if (list.isNullOrEmpty()) {
                return targetList
            }
            list.forEach {
                targetList.add(it)
            }
        }
        return targetList
    }

    /**
     * Drops the cached entry at once. Removing the preferences entry is put off until the next
     * getCloudChargePackage call, through the removeDeviceID field.
     */
    fun deleteDeviceCharge(removeDeviceID: String?) {
        if (TextUtils.isEmpty(removeDeviceID)) return
        deviceChargePackageMap.remove(removeDeviceID)
        this.removeDeviceID = removeDeviceID
    }

    /**
     * Reports the device's album packages with server 0, or an empty list when the device has
     * none. When deviceId is null, the callback is never invoked.
     */
    fun getAlbumCharges(deviceId: String?, callback: IChargePackageCallback) {
        val chargePackages = ArrayList<ChargePackageBean>()
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (deviceId != null) {
            val chargePackageBeans = this.getChargePackageBeans(deviceId)
            if (!chargePackageBeans.isNullOrEmpty()) {
                for (chargePackage in chargePackageBeans) {
                    if (isAlbumPackageType(chargePackage.packageType)) {
                        chargePackages.add(chargePackage)
                    }
                }
                callback.onSuccess(chargePackages, 0)
            } else callback.onSuccess(ArrayList(), 0)
        }
    }

    /**
     * Returns the album package with the latest expireTimeStamp, including expired ones. On a tie
     * the first one stays. Because time starts at 0, a package whose stamp is 0 or less is never
     * chosen, and null comes back when none qualifies.
     */
    fun getAlbumLastCharges(deviceId: String?): ChargePackageBean? {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) return null
        val curTime = System.currentTimeMillis()
        AppLogger.debug(TAG, "curTime:" + curTime)

        var chargePackage: ChargePackageBean? = null
        var time: Long = 0

        getChargePackages(deviceId, false).forEach {
            if (isAlbumPackageType(it.packageType)) {
                if (it.expireTimeStamp > time) {
                    time = it.expireTimeStamp
                    chargePackage = it
                }
            }
        }
        return chargePackage
    }

    /**
     * Keeps packages that are in effect or unused and that have the auto-pay flag set.
     */
    fun getAutomaticRenewalPackages(deviceId: String?): ArrayList<ChargePackageBean> {
        val temp = ArrayList<ChargePackageBean>()
        val list: List<ChargePackageBean> = getChargePackages(deviceId, false)
        temp.addAll(list)
        if (temp.isNullOrEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in temp) {
            if ((item.status == ChargeStatusEnum.IN_EFFECT || item.status == ChargeStatusEnum.UNUSED)) {
                if (item.autoPayFlag == 1) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Works on a copy, so removing expired entries never changes the SDK's own list. The status is
     * compared by int value.
     */
    fun getChargePackages(
        deviceId: String?, isFilterExpiredPackages: Boolean
    ): List<ChargePackageBean> {
        val list = getChargePackageBeans(deviceId)
        val temp = mutableListOf<ChargePackageBean>().apply { addAll(list) }

        val iterator = temp.iterator()
        if (isFilterExpiredPackages) {
            while (iterator.hasNext()) {
                val chargePackage = iterator.next()
                if (chargePackage.status.intValue() == ChargeStatusEnum.EXPIRED.intValue()) {
                    iterator.remove()
                }
            }
        }
        return temp
    }

    /**
     * Fetches the device's packages from the server, then rebuilds both the cache entry and the
     * preferences entry for that device. The result is reported through resultCallback.
     */
    fun getCloudChargePackage(deviceId: String, resultCallback: IResultCallback?) {
        if (!TextUtils.isEmpty(removeDeviceID)) {
            EasySP.initWithName(ApplicationProxy.application, "package_info").remove(removeDeviceID!!)
        }
        "deviceId = $deviceId"
        if (TextUtils.isEmpty(deviceId)) {
            // An empty device id is rejected with code 404 before any request is made.
            resultCallback?.onError(404)
            return
        }
        AppLogger.debug("AllChargePackage", "getCloudChargePackage start")
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, object : IChargePackageCallback {
            override fun onError(errorCode: Int) {

                // A server error is passed on unchanged. The cache and the preferences keep their
                // earlier contents.
                resultCallback?.onError(errorCode)

                ZJLog.i(
                    "queryDeviceChargePackages",
                    "deviceID = $deviceId poids = $buffer  requestCount = $requestCount  errorCode = $errorCode"
                )
            }

            override fun onSuccess(list: MutableList<ChargePackageBean>?, server: Int) {
                AppLogger.debug("AllChargePackage", "getCloudChargePackage success size:" + list?.size)

                try {
                    requestCount++
                    val nonChargePackage: MutableList<ChargePackageBean> = ArrayList()
                    // First overwrites the stored list with an empty one. If an exception is
                    // thrown before the later writes, the preferences are left holding this empty
                    // list.
                    EasySP.initWithName(ApplicationProxy.application, "package_info")
                        .putList(deviceId, nonChargePackage)

                    AppLogger.info(
                        "queryDeviceChargePackages",
                        "deviceID = $deviceId poids = $buffer  requestCount = $requestCount"
                    )

                    // An empty answer clears the stored data and the cache entry, and still counts
                    // as success.
                    if (list.isNullOrEmpty()) {
                        EasySP.initWithName(ApplicationProxy.application, "package_info")
                            .putList<ChargePackageBean>(deviceId, null)
                        if (deviceChargePackageMap.containsKey(deviceId)) {
                            deviceChargePackageMap.remove(deviceId)
                        }

                        resultCallback?.onSuccess()
                        return
                    }
                    AppLogger.debug("AllChargePackage", "getCloudChargePackage success size:111111")

                    val cloudPackages = ArrayList<ChargePackageBean>()
                    val aiService = ArrayList<ChargePackageBean>()
                    val birdService = ArrayList<ChargePackageBean>()
                    val intelligentService = ArrayList<ChargePackageBean>()
                    val service = ArrayList<ChargePackageBean>()
                    val expiringSoonPackages = ArrayList<ChargePackageBean>()
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        val expireTime = item.expireTime
                        // Overdue status is decided locally. A package that is in effect or unused
                        // but whose UTC expireTime converts to a moment before now is relabelled
                        // EXPIRED. An expireTime that cannot be converted leaves the status as it
                        // is.
                        val convertDate = DateUtils.convertUtcToLocalDate(expireTime)
                        if (null != convertDate) {
                            if (item.status == ChargeStatusEnum.IN_EFFECT ||
                                item.status == ChargeStatusEnum.UNUSED
                            ) {
                                if (convertDate.time < Date().time) {
                                    item.setStatus(ChargeStatusEnum.EXPIRED.intValue())
                                }
                            }
                        }
                        if (item.status == ChargeStatusEnum.EXPIRED) {
                            expiringSoonPackages.add(item)
                            // Expired packages are also removed from the server's list itself.
                            // Because of this, their poIds are never added to buffer further down.
                            iterator.remove()
                        } else {
                            // The order of these checks decides the group. For example,
                            // BIRD_RECOGNITION also matches isIntelligentService but lands in
                            // birdService because its check comes first. A non-expired UNKNOWN
                            // package matches no check and is dropped from every group.
                            if (isAIPackageType(item.packageType)) {
                                aiService.add(item)
                                continue
                            }

                            if (isCloudStorePackageType(item.packageType)) {
                                cloudPackages.add(item)
                                continue
                            }

                            if (isBirdPackageType(item.packageType)) {
                                birdService.add(item)
                                continue
                            }

                            if (isIntelligentService(item.packageType)) {
                                intelligentService.add(item)
                                continue
                            }

                            if (isService(item.packageType)) {
                                service.add(item)
                            }
                        }

                    }
                    AppLogger.debug("AllChargePackage", "getCloudChargePackage success size:22222")

                    val mergeCloud = mergeChargePackage(cloudPackages)
                    val mergeAiService = mergeChargePackage(aiService)
                    val mergeBird = mergeChargePackage(birdService)
                    val mergeIntelligent = mergeChargePackage(intelligentService)
                    val mergeService = mergeChargePackage(service)


                    // Final order is cloud storage, bird, AI, other intelligent services, other
                    // services, then expired packages last.
                    mergeCloud.addAll(mergeBird)
                    mergeCloud.addAll(mergeAiService)
                    mergeCloud.addAll(mergeIntelligent)
                    mergeCloud.addAll(mergeService)
                    mergeCloud.addAll(expiringSoonPackages)

                    AppLogger.debug(
                        "AllChargePackage",
                        "getCloudChargePackage success mergeList size:${mergeCloud.size}}"
                    )

                    // An empty merge leaves any earlier cache entry for this device in place,
                    // while the preferences below still receive the empty list.
                    if (mergeCloud.isNotEmpty()) {
                        deviceChargePackageMap[deviceId] = mergeCloud
                    }
                    AppLogger.debug(
                        "AllChargePackage",
                        "getCloudChargePackage success size:333333==map:${deviceChargePackageMap.size}"
                    )

                    EasySP.initWithName(ApplicationProxy.application, "package_info")
                        .putList(deviceId, mergeCloud)
                    AppLogger.debug("AllChargePackage", "getCloudChargePackage success size:444444}")


                    // Appends each remaining poId to the shared buffer unless its text already
                    // appears there. For example, buffer "A" and ids A and B give "A,B".
                    if (!list.isNullOrEmpty()) {
                        list.forEach { chargePackage ->
                            if (TextUtils.isEmpty(buffer)) {
                                buffer.append(chargePackage.poId)
                            } else {
                                val string = buffer.toString()
                                if (!string.contains(chargePackage.poId.toString(), false)) {
                                    buffer.append("," + chargePackage.poId)
                                }
                            }
                        }
                    }
                    resultCallback?.onSuccess()
                } catch (e: Exception) {
                    // Any exception while processing is reported as the generic ERR code.
                    resultCallback?.onError(ErrorEnum.ERR.intValue())
                }

            }
        })
    }

    /**
     * Returns one cloud package whose computed status is ABOUT_TO_EXPIRE_STATUS. With several
     * candidates, a day cloud package is preferred; otherwise the first in SDK order is used.
     * Returns null when there is none.
     */
    fun getCloudPackageAboutToExpired(deviceId: String?): ChargePackageInfo? {
        val chargePackageInfos = getCloudPackageInfo(deviceId)
        if (chargePackageInfos.isEmpty()) {
            return null
        }
        var chargePackage: ChargePackageInfo? = null
        val iterator = chargePackageInfos.iterator()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (it.chargeStatus != ABOUT_TO_EXPIRE_STATUS) {
                iterator.remove()
            }
        }
        if (chargePackageInfos.isEmpty()) {
            return null
        }
        if (chargePackageInfos.size == 1) {
            return chargePackageInfos[0]
        }
        for (chargePackageInfo in chargePackageInfos) {
            if (isDayCloudType(chargePackageInfo.chargePackage.packageType)) {
                chargePackage = chargePackageInfo
                break
            }
        }
        return if (chargePackage == null) {
            chargePackageInfos[0]
        } else chargePackage
    }

    /**
     * 获取到期远近
     */
    fun getCloudPackageInfo(deviceId: String?): MutableList<ChargePackageInfo> {
        val list: List<ChargePackageBean> = getChargePackageBeans(deviceId)
        val result = ArrayList<ChargePackageInfo>()
        // Only cloud storage packages are rated. Packages with other types never appear in the
        // result.
        val cloudPackage = getCurrentCloudPackage(deviceId)
        if (cloudPackage.isEmpty()) {
            return result
        }
        for (pack in cloudPackage) {
            var remainingDays = 0
            var isExpired = false
            var status = HAVE_NOT_OPENED_STATUS
            // An unused package counts its full duration. An in-effect one counts the distance
            // from now to its local expiry date. Any other non-expired status keeps 0 days.
            if (pack.status == ChargeStatusEnum.UNUSED) {
                remainingDays = pack.duration
            } else {
                if (pack.status == ChargeStatusEnum.IN_EFFECT) {
                    val expireDate = pack.expireTime
                    val convertDate = DateUtils.convertUtcToLocalDate(expireDate)
                    remainingDays = DateUtil.getTimeDistance(Date(), convertDate)
                } else {
                    if (pack.status == ChargeStatusEnum.EXPIRED) {
                        isExpired = true
                    }
                }
            }
            // More than 7 days gives HAVE_OPENED_STATUS, and 0 days gives HAVE_NOT_OPENED_STATUS.
            // Any other non-zero count, including a negative one, gives ABOUT_TO_EXPIRE_STATUS.
            // For example, 10 days gives opened and 5 days gives about to expire.
            if (isExpired) {
                status = EXPIRED_STATUS
            } else {
                if (remainingDays != 0) {
                    status = if (remainingDays > 7) HAVE_OPENED_STATUS else ABOUT_TO_EXPIRE_STATUS
                }
            }

            val packageInfo = ChargePackageInfo(pack, status, remainingDays)
            result.add(packageInfo)
        }
        return result
    }

    /**
     * Combines the device's day flag and event flag into a single status on this class's scale.
     * Flags that match no branch leave the starting value 0.
     */
    fun getCloudPackageStatus(deviceId: String?): Int {
        var status = 0
        val chargePackageInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceChargeInfo
        val dayExpireFlag = chargePackageInfo.dayExpireFlag
        val eventExpireFlag = chargePackageInfo.eventExpireFlag

        // For example, day flag -1 with event flag -1 gives EXPIRED_STATUS. The same result comes
        // from one flag at -1 with the other at 0.
        val checkAllNoSupport = dayExpireFlag == NO_SUPPORT_STATUS && eventExpireFlag == NO_SUPPORT_STATUS
        val checkAllNoOpened = dayExpireFlag == NO_SUPPORT_STATUS && eventExpireFlag == HAVE_NOT_OPENED_STATUS
            || eventExpireFlag == NO_SUPPORT_STATUS && dayExpireFlag == HAVE_NOT_OPENED_STATUS
        // When one flag is 3 and the other is -1, 0 or 3, the result is WAIT_EFFECT_STATUS. For
        // example, day 3 with event -1 gives 4.
        val checkAllExpired = dayExpireFlag == EXPIRED_STATUS
            && (eventExpireFlag == NO_SUPPORT_STATUS || eventExpireFlag == HAVE_NOT_OPENED_STATUS || eventExpireFlag == EXPIRED_STATUS)
            || eventExpireFlag == EXPIRED_STATUS
            && (dayExpireFlag == NO_SUPPORT_STATUS || dayExpireFlag == HAVE_NOT_OPENED_STATUS || dayExpireFlag == EXPIRED_STATUS)

        if (checkAllNoSupport) {
            status = EXPIRED_STATUS
        } else if (checkAllNoOpened) {
            status = EXPIRED_STATUS
        } else if (checkAllExpired) {
            status = WAIT_EFFECT_STATUS
        } else {
            // 设备上报的标志 1 对应即将过期，2 对应已开通
            if (dayExpireFlag == HAVE_NOT_OPENED_STATUS && eventExpireFlag == HAVE_NOT_OPENED_STATUS) {
                status = HAVE_NOT_OPENED_STATUS
            } else if (dayExpireFlag == 1 || eventExpireFlag == 1) {
                status = ABOUT_TO_EXPIRE_STATUS
            } else if (dayExpireFlag == 2 || eventExpireFlag == 2) {
                status = HAVE_OPENED_STATUS
            }
        }
        return status
    }


    /**
     * Keeps day cloud packages that are in effect, unused or expired. Packages with any other
     * status are dropped.
     */
    fun getCurrentAllDayPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val temp = ArrayList<ChargePackageBean>()
        val list: List<ChargePackageBean> = getChargePackages(deviceId, false)
        temp.addAll(list)
        if (temp.isNullOrEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in temp) {
            if (item.status == ChargeStatusEnum.IN_EFFECT || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isDayCloudType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Same filter as getCurrentAllDayPackage, but it keeps both day and event cloud packages. This
     * is the input for getCloudPackageInfo.
     */
    fun getCurrentCloudPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val temp = ArrayList<ChargePackageBean>()
        val list: List<ChargePackageBean> = getChargePackages(deviceId, false)
        temp.addAll(list)
        if (temp.isNullOrEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in temp) {
            if (item.status == ChargeStatusEnum.IN_EFFECT || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isCloudStorePackageType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }

    /**
     * Same filter again, but it keeps only event cloud packages.
     */
    fun getCurrentEventPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val temp = ArrayList<ChargePackageBean>()
        val list: List<ChargePackageBean> = getChargePackages(deviceId, false)
        temp.addAll(list)
        if (temp.isNullOrEmpty()) {
            return ArrayList()
        }
        val result = ArrayList<ChargePackageBean>()
        for (item in temp) {
            if (item.status == ChargeStatusEnum.IN_EFFECT || item.status == ChargeStatusEnum.UNUSED
                || item.status == ChargeStatusEnum.EXPIRED
            ) {
                if (isEventCloudType(item.packageType)) {
                    result.add(item)
                }
            }
        }
        return result
    }


    /**
     * Only FACE_RECOGNITION counts as an AI package, and only those go to the aiService group in
     * getCloudChargePackage.
     */
    fun isAIPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.FACE_RECOGNITION
    }

    fun isAlbumPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.ALBUM_NORMAL
            || chargePackageType === ChargePackageTypeEnum.ALBUM_OLD_MAN
            || chargePackageType === ChargePackageTypeEnum.ALBUM_KIDS
            || chargePackageType === ChargePackageTypeEnum.ALBUM_PETS
    }

    /**
     * 是否开通了鸟类识别
     */
    fun isBirdIdentificationService(deviceId: String?): Boolean {
        // Expired packages are filtered out first. A bird package then passes if its status int
        // value is 1, 2 or 3, which is strictly between 0 and 4.
        if (deviceId.isNullOrEmpty()) return false
        val packageBeans = getChargePackages(deviceId, true)
        if (packageBeans.isNullOrEmpty()) return false
        packageBeans.forEach {
            if (isBirdPackageType(it.packageType)) {
                if (it.status.intValue() > HAVE_NOT_OPENED_STATUS && it.status.intValue() < WAIT_EFFECT_STATUS) {
                    return true
                }

            }
        }
        return false
    }

    fun isBirdPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION
    }

    /**
     * Both day and event cloud types count as cloud storage. This predicate drives the cloud group
     * and getCurrentCloudPackage.
     */
    fun isCloudStorePackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD || chargePackageType === ChargePackageTypeEnum.DAY_CLOUD
    }

    fun isDayCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.DAY_CLOUD
    }

    fun isEventCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD
    }

    /**
     * Compared with isIntelligentService, this set also contains both cloud types and
     * FACE_RECOGNITION. It leaves out FLOW_STATISTICS and REGULAR_REMINDER.
     */
    fun isEventService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD
            || chargePackageType === ChargePackageTypeEnum.DAY_CLOUD
            || chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION
            || chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION
            || chargePackageType === ChargePackageTypeEnum.ZONE_ENTER
            || chargePackageType === ChargePackageTypeEnum.ZONE_LEAVE
            || chargePackageType === ChargePackageTypeEnum.STAY_REMINDER
            || chargePackageType === ChargePackageTypeEnum.FACE_DETECTION
            || chargePackageType === ChargePackageTypeEnum.FACE_RECOGNITION
            || chargePackageType === ChargePackageTypeEnum.GESTURE_CALL
    }

    /**
     * 是否开通了人脸识别
     */
    fun isFaceCharge(deviceId: String?): Boolean {
        // Unlike the bird and squirrel checks, this one demands IN_EFFECT exactly, so an unused
        // face recognition package returns false.
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) return false

        val packageBeans = getChargePackages(deviceId, true)
        packageBeans.forEach {
            if (it.status === ChargeStatusEnum.IN_EFFECT) {
                if (isAIPackageType(it.packageType)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * This set decides the intelligentService group. Bird packages never reach it there, because
     * the bird check runs first.
     */
    fun isIntelligentService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION
            || chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION
            || chargePackageType === ChargePackageTypeEnum.ZONE_ENTER
            || chargePackageType === ChargePackageTypeEnum.ZONE_LEAVE
            || chargePackageType === ChargePackageTypeEnum.STAY_REMINDER
            || chargePackageType === ChargePackageTypeEnum.FLOW_STATISTICS
            || chargePackageType === ChargePackageTypeEnum.FACE_DETECTION
            || chargePackageType === ChargePackageTypeEnum.GESTURE_CALL
            || chargePackageType === ChargePackageTypeEnum.REGULAR_REMINDER
    }

    fun isOpenAIAlarm(deviceId: String): Boolean {
        // Leaves out the entries with the two excluded service ids. It returns true as soon as any
        // remaining service has openFlag 1.
        val service =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents.serviceList
                .let { list ->
                    val temp = ArrayList<AlgorithmServiceBean>()
                    for (item in list) {
                        if (item.serviceId != 300027) {
                            if (item.serviceId != 300026) {
                                temp.add(item)
                            }
                        }
                    }
                    temp
                }
        for (item in service) {
            if (item.openFlag == 1) {
                return true
            }
        }
        return false
    }


    /**
     * 是否开启AI报警服务
     */
    fun isOpenAIAlarmService(deviceId: String): Boolean {
        val algorithmServiceBeans =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).algorithmEvents.serviceList

        // The first entry with this service id decides the result. If no entry has it, the result
        // is false.
        for (item in algorithmServiceBeans) {
            if (item.serviceId == 300009) {
                return item.openFlag == 1
            }
        }
        return false
    }

    /**
     * 是否开启云存储功能
     */
    fun isOpenCloud(deviceId: String?): Boolean {
        // The values 1 and 2 are HAVE_OPENED_STATUS and ABOUT_TO_EXPIRE_STATUS from
        // getCloudPackageStatus.
        val status = Companion.getInstance().getCloudPackageStatus(deviceId)
        if (status == 1 || status == 2) {
            return true
        }
        return false
    }


    /**
     * 是否开通了云存储服务
     */
    fun isPaidCloudService(deviceId: String?): Boolean {
        // After expired packages are filtered out, any cloud storage package whose status int
        // value is 1 to 3 counts as paid.
        if (TextUtils.isEmpty(deviceId)) return false

        val packageBeans = getChargePackages(deviceId, true)
        if (packageBeans.isNullOrEmpty()) return false
        packageBeans.forEach {
            if (isCloudStorePackageType(it.packageType)) {
                if (it.status.intValue() > HAVE_NOT_OPENED_STATUS && it.status.intValue() < WAIT_EFFECT_STATUS) {
                    return true
                }
            }
        }
        return false

    }

    /**
     * 是否开通了事件服务
     */
    fun isPaidEventService(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) return false

        // Uses the wider isEventService set with the same status range as isPaidCloudService.
        val packageBeans = getChargePackages(deviceId, true)
        if (packageBeans.isNullOrEmpty()) return false

        packageBeans.forEach {
            if (isEventService(it.packageType)) {
                if (it.status.intValue() > HAVE_NOT_OPENED_STATUS && it.status.intValue() < WAIT_EFFECT_STATUS) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Compares by value, so every type except UNKNOWN counts. That makes this the catch-all for
     * the last group in getCloudChargePackage.
     */
    fun isService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType.value != ChargePackageTypeEnum.UNKNOWN.value
    }

    /**
     * 是否开通了松鼠识别
     */
    fun isSquirrelIdentificationService(deviceId: String?): Boolean {
        // Follows the same rule as isBirdIdentificationService, but for squirrel packages.
        if (TextUtils.isEmpty(deviceId)) return false

        val packageBeans = getChargePackages(deviceId, true)
        if (packageBeans.isNullOrEmpty()) return false
        packageBeans.forEach {
            if (isSquirrelPackageType(it.packageType)) {
                if (it.status.intValue() > HAVE_NOT_OPENED_STATUS && it.status.intValue() < WAIT_EFFECT_STATUS) {
                    return true
                }

            }
        }
        return false
    }

    fun isSquirrelPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION
    }

    /**
     * Asks the server for the names of the given poids in the current app language. The request is
     * queued asynchronously, so the result arrives later through resultCallback.
     */
    fun requestAllDeviceChargeName(poids: String, resultCallback: IResultCallback?) {
        val map = HashMap<String, String>()
        map["poids"] = poids
        map["lang"] = ZJUtil.getCurLanguage().toString()

        RetrofitManager.getInstance().retrofitFor(RetrofitManager.BASE_URL_KEY).create(ApiService::class.java)
            .getGoodsName(map)
            .enqueue(object : Callback<GetGoodsNameResp> {
                override fun onResponse(
                    call: Call<GetGoodsNameResp>, getGoodsNameResp: Response<GetGoodsNameResp>
                ) {
                    "    getGoodsNameResp = $getGoodsNameResp"
                    // The response is handled on an IO coroutine, and the callback then runs on
                    // the main thread.
                    CoroutineScope(Dispatchers.IO).launch {
                        val resp = getGoodsNameResp.body()
                        if (resp == null) {
                            withContext(Dispatchers.Main) {
                                resultCallback?.onError(ErrorEnum.ERR.intValue())
                            }
                            return@launch
                        }
                        // Each data entry is destructured by position. The third component is the
                        // service name and the fourth is the item id, which becomes the key in
                        // packageName.
                        resp.data.forEach { (_, _, serviceName, itemId) ->
                            val bean = CloudServiceNameBean().apply {
                                cloudServiceName = serviceName
                                poid = itemId
                            }
                            packageName[itemId] = bean
                        }

                        withContext(Dispatchers.Main) {
                            resultCallback?.onSuccess()
                        }
                    }
                }

                override fun onFailure(call: Call<GetGoodsNameResp>, t: Throwable) {
                    // A network failure leaves packageName unchanged and reports the generic ERR
                    // code.
                    resultCallback?.onError(ErrorEnum.ERR.intValue())
                }
            })
    }
}
