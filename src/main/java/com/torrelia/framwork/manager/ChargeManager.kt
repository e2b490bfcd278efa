/*
 * Keeps each device's cloud-storage packages from the ZJViewer SDK in an in-memory map backed by a
 * persisted "package_info" list, and answers questions about them. A package query hands its
 * result to a callback that splits it into normal, special, face and expired groups, merges
 * adjacent same-id packages, caches and persists the list, then gathers the poIds and asks the
 * server for service names, which go into a memory map and a LitePal table. Per-device read
 * methods check the memory map first and fall back to the persisted list, and decide by package id
 * and status. Results reach listeners through EventBus events 1069 and 1031 and optional
 * callbacks, with bounded retries on failure.
 */
package com.torrelia.framwork.manager

import android.content.Context
import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.network.ApiUrl
import com.torrelia.framwork.network.model.GetGoodsNameResp
import com.torrelia.framwork.utiles.EasySP
import holder.TypedValue2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ChargeManager {
    companion object {

        /**
         * Returned by the current-package lookups when no matching package is in effect. The ids
         * below are the packageId values compared against ChargePackageBean.packageId throughout
         * this class.
         */
        const val NO_PACKAGE = -99
        const val EVENT_3_DAYS_PACKAGE = 1
        const val EVENT_7_DAYS_PACKAGE = 2
        const val EVENT_30_DAYS_PACKAGE = 3
        const val PACKAGE_ID_4 = 4
        const val CLOUD_3_DAYS_PACKAGE = 5
        const val CLOUD_7_DAYS_PACKAGE = 6
        const val CLOUD_30_DAYS_PACKAGE = 7
        const val FACE_PACKAGE_8 = 8
        const val FACE_PACKAGE_9 = 9
        const val SPECIAL_PACKAGE_20 = 20;
        const val PACKAGE_ID_30 = 30;
        const val PACKAGE_ID_31 = 31;
        const val PACKAGE_ID_32 = 32;
        const val PACKAGE_ID_33 = 33;
        const val PACKAGE_ID_34 = 34;
        const val PACKAGE_ID_35 = 35;
        const val PACKAGE_ID_40 = 40;
        const val PACKAGE_ID_41 = 41;
        const val PACKAGE_ID_42 = 42;
        const val PACKAGE_ID_43 = 43;
        const val PACKAGE_ID_44 = 44;
        const val PACKAGE_ID_45 = 45;

        /**
         * Single shared manager, created lazily by getSingleton.
         */
        private var instance: ChargeManager? = null
        /**
         * Shared by every PackageQueryCallback: reset to 0 when a batch query over all devices
         * starts and incremented on each successful package reply; here it only appears in log
         * lines.
         */
        private var requestCount = 0
        /**
         * Comma-separated list of distinct poIds gathered from every successful package reply.
         * Only appends are done here, so each service-name request sends all poIds collected so
         * far, for example "11,12,13".
         */
        private val poidBuffer = StringBuffer()
        /**
         * In-memory service names keyed by poid, filled by CloudServiceNameObserver.onNext and
         * read by getCloudServiceName.
         */
        private val cloudServiceNames = HashMap<String, CloudServiceNameBean>()

        @JvmStatic
        fun getInstance(): ChargeManager {
            return getSingleton()
        }

        /**
         * Answers from the memory map only; a poid that has not come back from a name query yet
         * gives "".
         */
        fun getCloudServiceName(poid: String): String {
            try {
                if (cloudServiceNames.get(poid) != null) {
                    return cloudServiceNames.get(poid)!!.cloudServiceName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Double-checked creation: the unlocked null check skips the lock once the instance
         * exists, and the second check inside the lock stops two threads that both passed the
         * first check from creating two managers.
         */
        fun getSingleton(): ChargeManager {
            if (instance == null) {
                synchronized(ChargeManager::class.java) {
                    if (instance == null) {
                        instance = ChargeManager()
                    }
                }
            }
            return instance!!
        }
    }

    private var deviceCount = 0
    private val TAG: String = ChargeManager::class.java.simpleName
    /**
     * Owner-wide package list set by queryOwnerChargePackages; the per-device lookups use
     * packageMap instead.
     */
    private var chargePackages: List<ChargePackageBean> = ArrayList()
    /**
     * Per-device package cache keyed by device id. Each list is ordered as the query callbacks
     * build it: merged normal packages, then special 20 packages (query-with-callback path only),
     * then face packages, then expired ones.
     */
    private val packageMap = HashMap<String, List<ChargePackageBean>>()
    /**
     * 当前设备已购买的套餐（不包括过期的）
     * @param deviceID
     * @return
     */
    fun getChargePackagesIncludingExpired(deviceID: String?): MutableList<ChargePackageBean> {
        // Passing false makes getDevicePackages drop expired packages, so every caller of this
        // method sees only packages that have not expired.
        return getDevicePackages(deviceID, false)
    }

    fun queryOwnerChargePackages() {
        // On success the list replaces chargePackages; errors are ignored and the previous list
        // stays.
        ZJViewerSdk.getInstance().getChargeInstance().getOwnerChargePackages(object :IChargePackageCallback{

            override fun onSuccess(list: MutableList<ChargePackageBean>?, p1: Int) {
                list?.let { setChargePackages(it) }
            }

            override fun onError(p0: Int) {
            }

        })
    }

    fun setDeviceCount(count: Int) {
        deviceCount = count
    }


    private fun setChargePackages(chargePackages: List<ChargePackageBean>) {
        this.chargePackages = chargePackages
    }


    fun queryAllDeviceChargePackages(devicesList: List<Device>?) {
        if (devicesList.isNullOrEmpty()) return
        // The launched job belongs to GlobalScope, not to the runBlocking scope, so runBlocking
        // returns as soon as the job is started and the device queries carry on in the background
        // on the IO dispatcher.
        runBlocking {
            // 在 IO 线程中复制设备列表并逐个查询
            GlobalScope.launch(Dispatchers.IO) {
                // A copy is iterated so later changes to the caller's list do not affect the
                // running loop.
                val devices = ArrayList(devicesList)
                StringBuilder().append("deviceId = ").append(devices.size)
                // Reset for the new batch; each PackageQueryCallback success adds one.
                requestCount = 0
                devices.forEach {
                    try {
                        if (it != null) {
                            StringBuilder().append("deviceId = ").append(it.getDeviceId())
                            // Suspends until this device's package query and its follow-up
                            // service-name query report back, so devices are queried one after
                            // another. A failure resumes with an exception carrying the device id;
                            // the catch below swallows it and the loop moves to the next device.
                            queryChargePackagesSuspend(it.getDeviceId(), null)
                        }
                    } catch (e: Exception) {
                        StringBuilder().append("deviceId = ").append(it.getDeviceId())
                    }
                }
            }
        }
    }

    fun queryDeviceChargePackages(deviceID: String?) {
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        // DevicePackageCallback fills the cache and storage and posts event 1069; no result
        // callback reports back to the caller on this path.
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceID, DevicePackageCallback(deviceID!!, this))
    }


    /**
     * Asks the goods-name endpoint for the names of the given comma-separated poids in the current
     * language. The request is subscribed on the IO scheduler and no observeOn is applied, so the
     * observer does not move its work to the main thread.
     */
    fun queryCloudServiceNames(poid: String, callback: StartRequestCallback?, callback1: IResultCallback?) {
        val params = HashMap<String, String>()
        params.put("poids", poid)
        StringBuilder().append("poid = ").append(poid)
        params.put("lang", ZJUtil.getCurLanguage().toString())
        //获取云套餐名称接口
        RetrofitManager.getInstance().retrofitFor("BaseUrl")
                .create(ApiUrl::class.java)
                .getGoodsName(params)
                .subscribeOn(Schedulers.io())
                .subscribe(CloudServiceNameObserver(callback, callback1))
    }

    /**
     * RetryRequestCallback is the result callback, so a failed package query is repeated up to
     * three more times. Because PackageQueryCallback hands it on to the name query, four failed
     * name queries in a row also restart the package query.
     */
    fun queryDeviceChargePackagesWithRetry(deviceID: String, callback: StartRequestCallback?) {
        queryDeviceChargePackagesInternal(
            deviceID,
            callback,
            RetryRequestCallback(this, deviceID, callback)
        )
    }
    /**
     * Sets only the in-memory entry; the persisted "package_info" copy is left as it was.
     */
    fun cacheDeviceChargePackages(deviceID: String, chargePackageList: List<ChargePackageBean>) {
        packageMap[deviceID] = chargePackageList
    }

    /**
     * @param deviceID 设备ID
     * @return 当前设备云存储套餐的天数减一，无套餐时为 0
     */
    fun getChargeStorageDay(deviceID: String?): Int {
        var day = getInstance().getChargeStorageDays(deviceID)
        ZJLog.i(TAG, "getChargeStorageDay:$day")
        if (day > 0) {
            day--
        } else {
            day = 0
        }
        return day
    }

    /**
     * @param deviceId 设备ID
     * @param currentTime 2017-06-08
     * @return
     */
    fun isChargeDateValid(deviceId: String?, currentTime: String?): Boolean {
        // Only a ParseException is caught here; that case returns false.
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val current = sdf.parse(currentTime)
            // The package day count already minus one, so a 30-day package makes day 29.
            val day = getChargeStorageDay(deviceId)
            //如果当前时间与开始时间差别， <= chargeDay，true.如果当前时间与开始时间差别， > chargeDay.false;
            val daysBetween = DateUtils.daysBetween(current, Date())
            if (daysBetween in 0..day.toLong()) {
                return true
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 清除套餐缓存
     * @param deviceID
     */
    fun clearPackageCache(deviceID: String?) {
        // Only the memory entry is dropped; later lookups for this device fall back to the
        // persisted list in "package_info".
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        packageMap.remove(deviceID)
    }

    /**
     * 获取未过期的基础云套餐（不包含人脸套餐和 20 套餐）
     * @param deviceId
     * @return
     */
    fun getValidPackages(deviceId: String?): MutableList<ChargePackageBean> {
        val list: List<ChargePackageBean> = if (packageMap.containsKey(deviceId)) {
            // The map holds only non-null lists, so when the key is present the non-null assertion
            // holds.
            packageMap[deviceId]!!
        } else {
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").getList(
                deviceId,
                ChargePackageBean::class.java
            )
        }
        StringBuilder().append("getDeviceChargePackage from map").append(list)
            .append("   deviceid = ").append(deviceId)

        val packageList = ArrayList(list)
        // 使用迭代器安全删除
        val iterator = packageList.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            // 如果满足任一删除条件,则从 packageList 中移除
            if (
                bean.status.intValue() == ChargeStatusEnum.EXPIRED.intValue() ||
                isFaceChargePackage(bean.packageId) ||
                isSpecialPackageFor20(bean.packageId) ||
                isNotBasicPackage(bean.packageId)
            ) {
                iterator.remove()
            }
        }
        return packageList
    }

    private fun isNotBasicPackage(packageId: Int): Boolean = !(packageId in 1..7)

    private fun isFaceChargePackage(packageId: Int): Boolean = packageId == FACE_PACKAGE_8 || packageId == FACE_PACKAGE_9
    private fun isSpecialPackageFor20(packageId: Int): Boolean = packageId == SPECIAL_PACKAGE_20

    /**
     * 将相邻且套餐id相同的套餐合并为一个，时长累加，到期时间取后一个
     */
    private fun mergeSamePackages(list: List<ChargePackageBean>?): MutableList<ChargePackageBean> {
        val mergedList: MutableList<ChargePackageBean> = ArrayList()
        if (list != null && list.size != 0) {
            var bean = list[0]
            val size = list.size
            // The running bean takes the next bean in when the ids match; when they differ it is
            // stored and the next bean becomes the running one. The loop stores every bean except
            // the last running one, which is added after the loop.
            for (i in 1 until size) {
                val packageId = bean.packageId
                var expireTimeBef = bean.expireTime
                if (!expireTimeBef.contains("00:00:00")) {
                    expireTimeBef = bean.expireTime
                    bean.expireTime = expireTimeBef
                }
                val nextBean = list[i]
                val nextPackageId = nextBean.packageId
                val nextExpireTime = nextBean.expireTime
                // Uses the running bean's expire time from before any merge in this step.
                nextBean.activeTime = expireTimeBef
                nextBean.expireTime = nextExpireTime
                if (packageId == nextPackageId) {
                    bean.expireTime = nextExpireTime
                    bean.duration = bean.duration + nextBean.duration
                } else {
                    mergedList.add(bean)
                    bean = nextBean
                }
            }
            mergedList.add(bean)
        }
        return mergedList
    }

    /**
     * Returns -1 for an empty id. Otherwise it returns the first in-effect non-face package in
     * cache order, so normal packages win over face ones. NO_PACKAGE is returned when packages
     * exist but none qualifies, and 2 (the value of EVENT_7_DAYS_PACKAGE) when the device has no
     * packages but an active trial in isPaidCloudValid.
     */
    fun getCurChargePackageId(context: Context?, deviceId: String?): Int {
        StringBuilder().append("getCurChargePackageID deviceId:").append(deviceId)
        if (TextUtils.isEmpty(deviceId)) {
            return -1
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            for (chargePackageBean in packages) {
                if (chargePackageBean.status == ChargeStatusEnum.IN_EFFECT && !isFaceChargePackage(
                        chargePackageBean.packageId
                    )
                ) {
                    return chargePackageBean.packageId
                }
                StringBuilder().append("getCurChargePackageID deviceID : ").append(deviceId)
                    .append(" status:").append(chargePackageBean.status)
            }
            return NO_PACKAGE
        } else {
            return if (isPaidCloudValid(context, deviceId)) 2 else NO_PACKAGE
        }
    }

    /**
     * Like getCurChargePackageId but on a list the caller supplies, and face packages are not
     * skipped, so an in-effect face package that comes first is returned.
     */
    fun getCurChargePackageIdFromList(
        context: Context?,
        deviceId: String?,
        packages: List<ChargePackageBean>?
    ): Int {
        if (packages.isNullOrEmpty()) {
            return if (isPaidCloudValid(context, deviceId)) 2 else NO_PACKAGE
        }
        for (chargePackageBean in packages) {
            if (chargePackageBean.status == ChargeStatusEnum.IN_EFFECT) {
                return chargePackageBean.packageId
            }
        }
        return NO_PACKAGE
    }

    /**
     * 是否购买过云存储的体验套餐
     * @param context
     * @param deviceId
     * @return
     */
    fun isPaidCloudValid(context: Context?, deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        // The value stored under the device id in "PaidCloud" is read as a "yyyy-MM-dd HH:mm:ss"
        // start time; the trial lasts two days from it.
        val deviceTime = EasySP.getInstance(context, "PaidCloud").getString(deviceId, "")
        if (TextUtils.isEmpty(deviceTime)) {
            return false
        }
        val twoDaysAfter = DateUtils.addDaysToDate(deviceTime, "yyyy-MM-dd HH:mm:ss", 2)
        if (TextUtils.isEmpty(twoDaysAfter)) {
            return false
        }
        val currentDateTime = DateUtils.getCurrentDateTime()
        // The times are compared as strings, which orders them by time only when both use the same
        // fixed-width format. A start time later than now gives false and the entry is kept.
        if (currentDateTime.compareTo(deviceTime) < 0) {
            return false
        }
        // Once two days have passed the entry is removed, so later calls stop at the empty-value
        // check above.
        return if (currentDateTime.compareTo(twoDaysAfter) >= 0) {
            EasySP.getInstance(context, "PaidCloud").remove(deviceId)
            false
        } else true
    }

    /**
     * 获取本地云套餐
     * @param deviceId  设备id
     * @return
     */
    fun getLocalChargePackages(deviceId: String?): List<ChargePackageBean> {
        // Same cache-then-storage lookup as getDevicePackages, without dropping expired packages
        // first.
        val packages: List<ChargePackageBean> = if (packageMap.containsKey(deviceId)) {
            val it: List<ChargePackageBean> = packageMap[deviceId]!!
            StringBuilder().append("getDeviceChargePackage from map").append(it)
            it
        } else {
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").getList(
                deviceId,
                ChargePackageBean::class.java
            )
        }
        // The result holds at most one package: the first in-effect one with an id from 1 to 7, or
        // none.
        val list: MutableList<ChargePackageBean> = mutableListOf()
        // 遍历包列表
        for (chargePackageBean in packages) {
            // 第一个状态为 IN_EFFECT 并且包ID在 [1, 7] 之间的套餐加入 list 后结束
            if (chargePackageBean.status == ChargeStatusEnum.IN_EFFECT &&
                chargePackageBean.packageId in 1..7
            ) {
                list.add(chargePackageBean)
                break
            }
        }
        return list
    }

    /**
     * 获取第一个在有效期的云套餐
     * @param deviceId  设备id
     * @return
     */
    fun getLocalFirstInEffectPackage(deviceId: String?): List<ChargePackageBean> {
        val bean: List<ChargePackageBean> = if (packageMap.containsKey(deviceId)) {
            val it: List<ChargePackageBean> = packageMap[deviceId]!!
            StringBuilder().append("getDeviceChargePackage from map").append(it)
            it
        } else {
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").getList(
                deviceId,
                ChargePackageBean::class.java
            )
        }
        // At most one element, the first in-effect package of any id, including face and special
        // ones.
        val list: MutableList<ChargePackageBean> = mutableListOf()

        // 获取第一个满足条件的元素
        val firstInEffectPackage = bean.firstOrNull {
            it.status == ChargeStatusEnum.IN_EFFECT
        }
        if(firstInEffectPackage!=null){
            list.add(firstInEffectPackage)
        }


        return list
    }

    /**
     * 获取当前设备已购买的套餐, isExpired 为 false 时不包含过期套餐
     * @param deviceId
     * @param isExpired
     * @return
     */
    fun getChargePackages(deviceId: String, isExpired: Boolean): List<ChargePackageBean> {
        return getDevicePackages(deviceId, isExpired)
    }

    fun getDevicePackages(deviceID: String?, isExpired: Boolean): MutableList<ChargePackageBean> {
        // Memory first; on a miss the persisted list in "package_info" for this device is read.
        val list: List<ChargePackageBean> = if (packageMap.containsKey(deviceID)) {
            packageMap[deviceID]!!
        } else {
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").getList(
                deviceID,
                ChargePackageBean::class.java
            )
        }

        StringBuilder().append("getDeviceChargePackage from map").append(list)
            .append("   deviceid = ").append(deviceID)

        // Items are removed from a copy, so the cached list itself never shrinks.
        val packageList = ArrayList(list)
        // 使用迭代器安全删除
        val iterator = packageList.iterator()
        if (!isExpired) {
            while (iterator.hasNext()) {
                val bean = iterator.next()
                // 过期套餐从 packageList 中移除
                if(bean.status.intValue()==ChargeStatusEnum.EXPIRED.intValue()){
                    iterator.remove()
                }
            }
        }
        return packageList
    }

    /**
     * 遍历当前设备的未过期套餐，目前总是返回 false
     * @param deviceId
     * @return
     */
    fun hasInEffectPackage(deviceId: String): Boolean {
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                iterator.next()
            }
        }
        return false
    }

    /**
     * 获取当前生效中的套餐开始时间
     * @param deviceId
     * @return
     */
    fun getChargeStartTime(deviceId: String): String {
        // Returns the activeTime of the first in-effect package, which for a merged list may be
        // the earlier package's expire time set by mergeSamePackages; "" for an empty id or no
        // in-effect package.
        ZJLog.i(TAG, "getChargeStartTime deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) return ""
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                when (bean.status) {
                    ChargeStatusEnum.IN_EFFECT -> {
                        return bean.activeTime
                    }
                    else -> {}
                }
            }
        }
        return ""
    }

    /**
     * 获取当前设备已购买的全部套餐id（不包括过期的）
     * @param deviceId
     * @return
     */
    fun getAllPurchasedPackage(deviceId: String): MutableList<Int> {
        // Ids come in cache order; ids that are not adjacent in the query reply are not merged and
        // can appear more than once.
        ZJLog.i(TAG, "getAllPurchasedPackage deviceId:$deviceId")
        val list: MutableList<Int> = ArrayList<Int>()
        if (TextUtils.isEmpty(deviceId)) {
            return list
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            for (bean in packages) {
                list.add(bean.packageId)
            }
        }
        return list
    }

    /**
     * 缓存了套餐的设备数量
     * @return
     */
    fun getPackageCount(): Int {
        return packageMap.size;
    }

    /**
     * 获取套餐天数
     * @param deviceId
     * @return 套餐天数，无可用套餐时为 0
     */
    fun getChargeStorageDays(deviceID: String?): Int {
        // Collects the ids of unused, in-effect and paused packages, leaving out face ids and ids
        // of 100 or more, and picks the largest id. Example: ids 2, 5 and 7 pick 7, which gives 30
        // days. An id with no case below, such as 4 or 21, gives 0 even if a smaller id has a day
        // count.
        ZJLog.i(TAG, "getChargeStorageDay deviceId:$deviceID")
        var chargeStorageDays = 0
        //获取当前设备已购买的套餐
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceID)

        if (packages.isNotEmpty()) {
            val list: MutableList<Int> = ArrayList<Int>()
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                when (bean.status) {
                    ChargeStatusEnum.UNUSED, ChargeStatusEnum.IN_EFFECT, ChargeStatusEnum.PAUSE -> {
                        //如果是人脸套餐，直接进行下一套餐的判断
                        if (isFaceChargePackage(bean.packageId)) continue
                        //套餐id >= 100 的不参与判断
                        if(bean.packageId>=100) continue
                        list.add(bean.packageId)
                    }
                    else -> {}
                }
            }
            if (list.size == 0) return 0
            // After the ascending sort the last element is the largest id, and that id alone sets
            // the day count.
            Collections.sort(list)
            when (list[list.size - 1]) {
                EVENT_3_DAYS_PACKAGE, CLOUD_3_DAYS_PACKAGE -> chargeStorageDays = 3
                EVENT_7_DAYS_PACKAGE, CLOUD_7_DAYS_PACKAGE -> chargeStorageDays = 7
                EVENT_30_DAYS_PACKAGE -> chargeStorageDays = 30
                CLOUD_30_DAYS_PACKAGE, SPECIAL_PACKAGE_20 -> chargeStorageDays = 30
                PACKAGE_ID_30 -> chargeStorageDays = 10
                PACKAGE_ID_31 -> chargeStorageDays = 15
                PACKAGE_ID_32 -> chargeStorageDays = 60
                PACKAGE_ID_33 -> chargeStorageDays = 90
                PACKAGE_ID_34 -> chargeStorageDays = 180
                PACKAGE_ID_35 -> chargeStorageDays = 365
                PACKAGE_ID_40 -> chargeStorageDays = 10
                PACKAGE_ID_41 -> chargeStorageDays = 15
                PACKAGE_ID_42 -> chargeStorageDays = 60
                PACKAGE_ID_43 -> chargeStorageDays = 90
                PACKAGE_ID_44 -> chargeStorageDays = 180
                PACKAGE_ID_45 -> chargeStorageDays = 365
                else -> {}
            }
        }
        return chargeStorageDays
    }

    /**
     * Covers only ids 1, 2, 3, 5, 6 and 7; any other id gives "".
     */
    fun getExpireDateLabel(packageId: Int): String {
        when (packageId) {
            EVENT_3_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_event_3_expiredate_label)

            EVENT_7_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_event_7_expiredate_label)

            EVENT_30_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_event_30_expiredate_label)

            CLOUD_3_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_24h_3_expiredate_label)

            CLOUD_7_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_24h_7_expiredate_label)

            CLOUD_30_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_24h_30_expiredate_label)

            else -> {}
        }
        return ""
    }

    /**
     * Same six ids as getExpireDateLabel, each with its own tip string; any other id gives "".
     */
    fun getRecordingTips(packageId: Int): String {
        when (packageId) {
            EVENT_3_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips6)

            EVENT_7_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips5)

            EVENT_30_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips4)

            CLOUD_3_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips3)

            CLOUD_7_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips2)

            CLOUD_30_DAYS_PACKAGE -> return BaseApplication.getInstance()
                .getString(R.string.cloud_recording_tips1)

            else -> {}
        }
        return ""
    }

    /**
     * True only for a face package (id 8 or 9) that is in effect.
     */
    fun hasFaceChargeInEffect(deviceId: String?): Boolean {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                when (bean.status) {
                    ChargeStatusEnum.IN_EFFECT -> {
                        if (isFaceChargePackage(bean.packageId)) {
                            return true
                        }
                    }

                    else -> {}
                }
            }
        }
        return false
    }

    /**
     * Returns the first in-effect face package in cache order, or null.
     */
    fun getFaceChargePackage(deviceId: String?): ChargePackageBean? {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                val packageId = bean.packageId
                when (bean.status) {
                    ChargeStatusEnum.IN_EFFECT -> {
                        if (isFaceChargePackage(packageId)) {
                            return bean
                        }
                    }

                    else -> {}
                }
            }
        }
        return null
    }

    /**
     * Null only for an empty device id; otherwise a list that may be empty.
     */
    fun getFaceChargePackages(deviceId: String?): MutableList<ChargePackageBean>? {
        val faceChargePackages: MutableList<ChargePackageBean> =
            ArrayList<ChargePackageBean>()
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator: Iterator<ChargePackageBean> = packages.iterator()
            while (iterator.hasNext()) {
                val bean: ChargePackageBean = iterator.next()
                val packageId = bean.packageId
                when (bean.status) {
                    ChargeStatusEnum.IN_EFFECT -> if (isFaceChargePackage(packageId)) {
                        faceChargePackages.add(bean)
                    }

                    else -> {}
                }
            }
        }
        return faceChargePackages
    }

    fun hasCloudStoragePackage(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isNotEmpty()) {
            val iterator = packages.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                val packageId = bean.packageId
                // Counts only ids 1 through 7 whose status intValue is 1, 2 or 3.
                if (packageId >= 1 && packageId < 8 && bean.status.intValue() > 0 && bean.status.intValue() < 4) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The name that a cached package of this id carries, from any device; "" when none is cached.
     */
    fun getPackageName(packageId: Int): String {
        // Devices are walked in HashMap order, so when two devices cache different names for the
        // same id, which name is returned is not fixed.
        for (packages in packageMap.values) {
            val bean = packages.firstOrNull { it.packageId == packageId && !TextUtils.isEmpty(it.packageName) }
            if (bean != null) return bean.packageName
        }
        return ""
    }

    fun hasPackageInRange20(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val packages: List<ChargePackageBean> = getChargePackagesIncludingExpired(deviceId)
        if (packages.isEmpty()) return false
        val iterator = packages.iterator()
        while (iterator.hasNext()) {
            val bean = iterator.next()
            val packageId = bean.packageId
            // Looks at ids 20 and 21 with a status intValue of 1, 2 or 3.
            if (packageId in 20..21 && bean.status.intValue() > 0 && bean.status.intValue() < 4) {
                return true
            }
        }
        return false
    }

    private fun queryDeviceChargePackagesInternal(deviceID: String, callback: StartRequestCallback?, callback1: IResultCallback?) {
        StringBuilder().append("deviceId = ").append(deviceID)
        // All cache updates and the follow-up service-name query happen in PackageQueryCallback.
        ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(
                deviceID, PackageQueryCallback(deviceID, this, callback, callback1))
    }

    /**
     * Resumes with the device id once the result callback reports success, or with an exception
     * holding the device id on error.
     */
    private suspend fun queryChargePackagesSuspend(deviceID: String, callback: IResultCallback?): String =
            suspendCancellableCoroutine { continuation ->
                queryDeviceChargePackagesInternal(deviceID, null, SuspendResultCallback(continuation, deviceID))
            }
    /**
     * Result handler for queryDeviceChargePackages. It stores the grouped and merged list and
     * posts event 1069, but does not collect poIds or query service names.
     */
    class DevicePackageCallback(private val deviceId: String, private val manager: ChargeManager) : IChargePackageCallback {
        override fun onSuccess(it: MutableList<ChargePackageBean>, p1: Int) {
            ZJLog.i("queryDeviceChargePackages", "deviceId = $deviceId    ChargePackageBeanList = ${it.size}")
            val listNormal = mutableListOf<ChargePackageBean>().apply { }
            val listInvalid = mutableListOf<ChargePackageBean>()
            val listFace = mutableListOf<ChargePackageBean>()

            // 使用迭代器进行安全删除
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                bean.activeTime = bean.activeTime
                bean.expireTime = bean.expireTime
                bean.buyTime = bean.buyTime
                if (bean.status ==  ChargeStatusEnum.EXPIRED) {
                    listInvalid.add(bean);
                    // 移除原始列表中的元素
                    iterator.remove();
                } else {
                    //如果是人脸套餐先单独放一起，最低优先级最后放到队列以防被顶掉
                    if (manager.isFaceChargePackage(bean.packageId))
                        listFace.add(bean)
                    else
                        listNormal.add(bean)
                }
            }
            // 先重新组装数据 套餐id 为9和8的要放最后
            val list = manager.mergeSamePackages(listNormal).apply {
                addAll(manager.mergeSamePackages(listFace))
            }.apply { addAll(listInvalid) }

            // An empty result removes the device's memory entry; the empty list is still written
            // to storage below.
            if (list.isNotEmpty()) {//查询取出来的集合放进去
                manager.packageMap[deviceId] = list
            } else if (!TextUtils.isEmpty(deviceId)) {
                manager.packageMap.remove(deviceId)
            }

            // 缓存到本地
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").putList(deviceId, list)
            EventBus.getDefault().post(TypedValue2<Any>(1069))
        }
        override fun onError(p0: Int) {
            ZJLog.i("queryDeviceChargePackages", "errorCode = $p0")
        }
    }
    /**
     * Bridges IResultCallback to the coroutine started in queryChargePackagesSuspend: success
     * resumes it with the device id, and error resumes it with an exception whose message is the
     * device id.
     */
    class SuspendResultCallback(private val cont: CancellableContinuation<String>, private val deviceId: String) : IResultCallback {
        override fun onError(p0: Int) {
            cont.resumeWithException(Exception(deviceId))
        }
        override fun onSuccess() {
            cont.resume(deviceId)
        }
    }
    /**
     * retries starts at 3 and is decremented before the check, so errors 1 to 3 each start another
     * package query and the fourth stops silently; success does nothing.
     */
    class RetryRequestCallback(private val manager: ChargeManager, private val deviceID: String, private val callback: StartRequestCallback?) : IResultCallback {
        private var retries = 3
        override fun onError(p0: Int) {
            if (--retries >= 0) {
                // Passes itself again, so the count carries across attempts.
                manager.queryDeviceChargePackagesInternal(deviceID, callback, this)
            }
        }

        override fun onSuccess() {}
    }
    /**
     * Receives the goods-name reply and reports to both optional callbacks. When started from
     * PackageQueryCallback the second callback is a RetryQueryCallback.
     */
    class CloudServiceNameObserver(private val callback: StartRequestCallback?, private val callback1: IResultCallback?) : Observer<GetGoodsNameResp> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(getGoodsNameResp: GetGoodsNameResp) {
            StringBuilder().append("    getGoodsNameResp = ").append(getGoodsNameResp)
            // Each entry is destructured by position; its third and fourth components are the
            // service name and the poid.
            for ((_, _, serviceName, poid) in getGoodsNameResp.data) {
                val cloudServiceName = CloudServiceNameBean().apply { this.cloudServiceName = serviceName;this.poid = poid }
                cloudServiceNames.put(poid, cloudServiceName)
                // Any stored row for this language and poid is deleted first, so the table keeps
                // one name per language and poid.
                if (LitePal.isExist(CloudServiceNameBean::class.java,"language = ? and poid = ?", ZJUtil.getCurLanguage().toString(), poid)) {
                    LitePal.deleteAll( CloudServiceNameBean::class.java, "language = ? and poid = ?",ZJUtil.getCurLanguage().toString(), poid)
                }
                CloudServiceNameBean().apply {
                            language = ZJUtil.getCurLanguage().toString()
                            this.cloudServiceName = serviceName
                            this.poid = poid
                            save()
                        }
                // Posted once for each entry in the reply, not once per reply.
                EventBus.getDefault().post(TypedValue2<Any>(1031))
            }
            // Called after all entries are stored, so listeners can read the new names from memory
            // or from the table.
            callback?.onRequestSuccess()
            callback1?.onSuccess()
        }

        /**
         * A failure posts the same event and reports the failure to both callbacks.
         */
        override fun onError(e: Throwable) {
            EventBus.getDefault().post(TypedValue2<Any>(1031))
            callback?.onError(-1)
            callback1?.onError(-1)
        }

        override fun onComplete() {}
    }
    /**
     * Result handler for queryDeviceChargePackagesInternal. It rebuilds the device's cache and
     * storage, then always starts a service-name query except for an empty reply. callback1 is
     * reported only after the name query ends, or at once for an empty reply.
     */
    class PackageQueryCallback(private val deviceId: String,private val manager: ChargeManager,private val callback: StartRequestCallback?,private val callback1: IResultCallback?) : IChargePackageCallback {
        override fun onSuccess(it: MutableList<ChargePackageBean>?, p1: Int) {
            // Shared counter in the companion; each successful reply from any device adds one.
            requestCount++;
            val listNormal: MutableList<ChargePackageBean> = mutableListOf()
            val listInvalid: MutableList<ChargePackageBean> = mutableListOf()
            val listFace: MutableList<ChargePackageBean> = mutableListOf()
            val listSpecial: MutableList<ChargePackageBean> = mutableListOf()
            // Storage is first set to an empty list and is overwritten with the built list further
            // down.
            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").putList(deviceId, listNormal)
            ZJLog.i(
                "queryDeviceChargePackages",
                "deviceID = $deviceId poids = $poidBuffer  requestCount = $requestCount  deviceCount = ${manager.deviceCount}"
            )
            // An empty reply clears storage, reports success, and posts event 1031 and drops the
            // memory entry only when the device had one. It returns early, so no name query is
            // made. A null reply skips this branch and the loop and goes on with an empty list.
            if (it != null && it.isEmpty()) {
                EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info")
                    .putList<ChargePackageBean>(deviceId, null)
                callback?.onRequestSuccess()
                if (manager.packageMap.containsKey(deviceId)) {
                    //发通知刷新
                    EventBus.getDefault().post(TypedValue2<Any>(1031))
                    manager.packageMap.remove(deviceId)
                }
                callback1?.onSuccess()
                return
            }
            // 使用迭代器进行安全删除
            val iterator = it?.iterator()
            while (iterator != null && iterator.hasNext()) {
                val bean = iterator.next()
                bean.activeTime = bean.activeTime
                bean.expireTime = bean.expireTime
                bean.buyTime = bean.buyTime
                // Expired beans are taken out of the SDK's list, so the poId loop further down
                // sees only packages that have not expired.
                if (bean.status == ChargeStatusEnum.EXPIRED) {
                    listInvalid.add(bean);
                    // 移除原始列表中的元素
                    iterator.remove();
                } else {
                    //如果是人脸套餐先单独放一起，最低优先级最后放到队列以防被顶掉
                    if (manager.isFaceChargePackage(bean.packageId))
                        listFace.add(bean)
                    else if(manager.isSpecialPackageFor20(bean.packageId))
                        listSpecial.add(bean)
                    else{
                        listNormal.add(bean)
                    }
                }
            }

            // 先重新组装数据 套餐id 20 放在普通套餐之后，9和8的放在其后，过期的放最后
            val list = manager.mergeSamePackages(listNormal)
            val faceList = manager.mergeSamePackages(listFace)
            list.addAll(manager.mergeSamePackages(listSpecial))
            list.addAll(faceList)
            list.addAll(listInvalid)

            // The in-memory entry is replaced when it is absent or differs from the new list. The
            // persisted copy below is always rewritten.
            if (list.isNotEmpty()) { //查询取出来的集合放进去
                val cachedList = manager.packageMap.get(deviceId)
                // The check uses List equality, which compares the elements with their own equals.
                if (cachedList == null || cachedList != list) {
                    manager.packageMap[deviceId] = list
                }
            }

            EasySP.getInstance(BaseApplication.getInstance().getContext(),"package_info").putList(deviceId, list)

            // Only poIds not already in the comma-separated buffer are appended; with "11,12",
            // poId 12 is skipped and 13 makes "11,12,13".
            if (it != null && it.isNotEmpty()) {
                for (chargePackageBean in it) {
                    if (TextUtils.isEmpty(poidBuffer)) {
                        poidBuffer.append(chargePackageBean.poId)
                    } else {
                        if (!poidBuffer.toString().split(",").contains(chargePackageBean.poId.toString())) {
                            poidBuffer.append(",").append(chargePackageBean.poId)
                        }
                    }
                }
            }

            ZJLog.i("queryDeviceChargePackages", "deviceID = $deviceId poids = $poidBuffer  requestCount = $requestCount  deviceCount = ${manager.deviceCount}")
            val retryCallback = RetryQueryCallback(manager,callback,callback1)
            // The name query asks for every poId gathered so far, from this device and earlier
            // ones.
            manager.queryCloudServiceNames(poidBuffer.toString(), callback, retryCallback)
        }

        /**
         * A failed package query reports the error code to both callbacks; if callback1 is a
         * RetryRequestCallback, this starts another package query.
         */
        override fun onError(p0: Int) {
            callback1?.onError(p0)
            callback?.onError(p0)
            ZJLog.i(
                "queryDeviceChargePackages",
                "deviceID = $deviceId poids = $poidBuffer" +
                        "  requestCount = $requestCount" +
                        "  deviceCount = ${manager.deviceCount}  errorCode = $p0"
            )
        }
        /**
         * Wraps the caller's result callback for the name query. retries starts at 3 and is
         * decremented before the check, so errors 1 to 3 repeat the query with the current poId
         * buffer and the fourth passes the error to the wrapped callback.
         */
        class RetryQueryCallback(private val manager: ChargeManager,private val callback:StartRequestCallback?,private val callback1: IResultCallback?) : IResultCallback {
            private var retries = 3
            override fun onError(p0: Int) {
                if (--retries >= 0) {
                    // callback is passed again, so it receives onError(-1) on every failed
                    // attempt, not just the last one.
                    manager.queryCloudServiceNames(poidBuffer.toString(), callback, this)
                } else {
                    callback1?.onError(p0)
                }
            }
            override fun onSuccess() {
                callback1?.onSuccess()
            }
        }
    }
}
