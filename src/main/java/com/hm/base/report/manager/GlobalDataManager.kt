/*
 * Queues report records in local storage and sends them to a reporting endpoint whose base URL is
 * fetched at runtime. init stores the data-check callback and, for logged-in users, starts a loop
 * on a Main-dispatcher scope that every ten seconds asks the callback for data, reads pending
 * entries from ReportLocalStore and posts them through Retrofit and RxJava. getReportAddress fills
 * addressInfo.mdUrl, which every upload uses as its base URL. ReportLocalStore keeps its entries as
 * LitePal rows of ReportDataBean (status "0" waiting, "1" uploaded), which uploadDataInternal and
 * deleteOldData also read. Outcomes are
 * posted as text on statusLiveData.
 */
package com.hm.base.report.manager

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.hm.base.bean.ReportDataBean
import f4.AddressInfo
import f4.AddressRequest
import f4.RequestBean
import f4.ReportData
import f4.ReportRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.hm.base.network.ApiClient
import com.hm.base.network.ApiService
import callback.DataCheckCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.litepal.LitePal
import org.litepal.extension.saveAll
import logging.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One shared instance per process, reached only through getInstance.
 */
class GlobalDataManager private constructor(private val application: Application) {

    // 协程相关
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Master switch: while false, both the loop and executeImmediateRequest return without sending
     * anything.
     */
    private val isPolling = AtomicBoolean(false)
    /**
     * startPolling checks this handle to avoid a second loop; stopPolling cancels and clears it.
     */
    private var pollJob: Job? = null

    // 数据相关
    private val statusLiveData = MutableLiveData<String>()
    /**
     * Uploads read mdUrl at call time, so a request made before getReportAddress succeeds uses
     * whatever value it held then.
     */
    private val addressInfo = AddressInfo()
    /**
     * Set only by init; if polling runs before init, reading it throws and
     * executeImmediateRequest's catch posts a failure status.
     */
    private lateinit var dataCheckCallback: DataCheckCallback<ReportDataBean>

    // 网络相关
    private val apiService: ApiService by lazy {
        ApiClient.getInstance().createService()
    }

    /**
     * Built from HmBaseApplication, not the constructor argument; its pending entries have keys
     * that markUploaded and remove take.
     */
    private var reportStore: ReportLocalStore? =
        ReportLocalStore(HmBaseApplication.getInstance())

    // 单例模式
    companion object {
        @Volatile
        private var instance: GlobalDataManager? = null

        fun getInstance(application: Application): GlobalDataManager {
            // Double-checked locking: the second read inside the lock stops two racing threads
            // from creating two instances. Later calls ignore their application argument.
            return instance ?: synchronized(this) {
                instance ?: GlobalDataManager(application).also { instance = it }
            }
        }
    }

    /**
     * 重新启动长轮询，立即执行请求并开启定时任务
     */
    fun restartPolling() {
        // If polling is off this returns at once and the loop's first pass sends the request; if
        // polling is on, a request goes now and startPolling does nothing.
        executeImmediateRequest()
        startPolling()
    }

    /**
     * 启动长轮询，每10秒执行一次请求
     */
    fun startPolling() {
        // A cancelled or finished job is inactive, so polling can restart after stopPolling.
        if (pollJob?.isActive == true) return

        // Must be set before launching, since the loop and executeImmediateRequest both bail out
        // while it is false.
        isPolling.set(true)
        pollJob = scope.launch {
            // Each pass only launches a child coroutine, so the ten seconds run from launch to
            // launch, not from the end of an upload.
            while (isPolling.get()) {
                executeImmediateRequest()
                delay(10000)
            }
        }
    }

    /**
     * 停止长轮询
     */
    fun stopPolling() {
        isPolling.set(false)
        // Cancelling interrupts the pending delay; clearing the flag alone would stop the loop
        // only at its next check.
        pollJob?.cancel()
        pollJob = null
    }

    /**
     * 删除待上传数据后再查询数据库，打印log
     */
    fun logReportStore() {
        // Every pending entry is removed first, so the second read logs only entries saved in
        // between.
        val (keys, dataList) = reportStore!!.getPendingData()
        keys.forEach {
            reportStore?.remove(it)
        }

        val (keys1, dataList1) = reportStore!!.getPendingData()

        AppLogger.log("ReportData", "dataList.size:${dataList1.size}")

        keys1.forEach {
            AppLogger.log("ReportData", "key.size:${it}")
        }

    }

    suspend fun updateReportStatusToLocal(reportDataList: List<ReportDataBean>): Boolean {
        // Sets status "1" on every record and saves them in one batch on the IO dispatcher; on any
        // exception it returns false, but the in-memory statuses stay changed.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                reportDataList.forEach { record ->
                    record.status = "1"
                }
                reportDataList.saveAll()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * 批量上报数据（和本地存储适配）
     */
    fun uploadData(
        list: List<String>,
        reportData: ReportRequest?,
        isLocal: Boolean = true,
    ) {
        // Returns at once; the coroutine only subscribes, and the response arrives later on the
        // main thread.
        scope.launch(Dispatchers.IO) {
            try {
                AppLogger.log("RetrofitLog", "baseUrl:${addressInfo.mdUrl}")
                AppLogger.log("RetrofitLog", "reportList.isNullOrEmpty:${reportData}")

                // A trailing slash is appended to mdUrl. Request errors reach the error lambda;
                // the catch sees only exceptions thrown while building or subscribing.
                apiService.uploadReport(
                    "${addressInfo.mdUrl}/", RequestBean("3822", reportData)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            AppLogger.log(
                                "RetrofitLog",
                                "response reportDataStr:${response.code},msg:${response.message}"
                            )
                            // Entries are marked uploaded and success posted only when isLocal is
                            // true and the code is "0"; otherwise the entries stay pending.
                            if (isLocal && response.code == "0") {
                                reportStore?.markUploaded(list)
                                statusLiveData.postValue("上传成功：$response")
                            }
                        },
                        { error ->
                            statusLiveData.postValue("上传失败：${error.message}")
                        })
            } catch (e: Exception) {
                statusLiveData.postValue("上传异常：${e.message}")
            }
        }
    }

    suspend fun uploadDataInternal(
        reportDataList: MutableList<ReportDataBean>?,
        isLocal: Boolean = true
    ) {
        withContext(Dispatchers.IO) {

            // 1. 优先使用传入数据，否则从数据库获取未上传数据
            val inputList = reportDataList ?: mutableListOf()
            // A null or empty argument switches to status "0" rows; a passed empty mutable list
            // receives those rows itself.
            if (inputList.isEmpty()) {
                AppLogger.log("GlobalDataManager", "无待上传数据，尝试从数据库获取未上传数据")
                val dbList = loadUnuploadedReports()
                AppLogger.log("GlobalDataManager", "dbList:${dbList.size}")
                if (dbList.isEmpty()) {
                    statusLiveData.postValue("暂无数据")
                    return@withContext
                }
                inputList.addAll(dbList)
            }
            AppLogger.log(
                "GlobalDataManager",
                "inputList szie:${inputList.size},reportAddressResp.mdUrl:${addressInfo?.mdUrl}"
            )

            // Records with a null getReportData are dropped, so the request can hold fewer items
            // than inputList.
            val reportData = buildReportRequest(inputList)
            // The call below blocks this IO thread until the response; its exceptions are not
            // caught here and reach the caller.
            AppLogger.log("GlobalDataManager", "=====reportData:${reportData}")
            // 2. 同步请求，获取响应结果
            val response = apiService.uploadReportSync(
                addressInfo.mdUrl,
                RequestBean(operType = "3822", data = reportData)
            )
            AppLogger.log("GlobalDataManager", "response:${response}")

            // 3. 处理响应结果（根据接口返回判断是否成功）
            if (response.body()?.code == "0" && isLocal) { // 0为成功
                // 4. 成功后更新本地数据库
                inputList.forEach { record ->
                    record.status = "1" // 1=已上传
                }
                // On any code other than "0", or with isLocal false, rows keep status "0" and are
                // loaded again by the next call without a list.
                inputList.saveAll()
            }
        }
    }

    // 构建请求的 reportData
    private fun buildReportRequest(
        inputList: List<ReportDataBean>
    ): ReportRequest {
        val reportList = mutableListOf<ReportData>()
        // Example: three records whose second has a null getReportData give a request with two
        // entries, in original order.
        inputList.forEachIndexed { index, record ->
            record.getReportData?.let { reportList.add(it) }
        }
        return ReportRequest(reportList.toList())
    }

    /**
     * 删除 status = 1 且 createTime 早于当前时间的数据
     */
    fun deleteOldData() {
        // Runs in its own scope, so release() does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // 获取当前时间（Unix 时间戳，单位：秒）
                val currentTime = System.currentTimeMillis() / 1000
                // Taken before the two-second delay, so records created during the wait are not
                // matched.
                val currentTimeStamp = currentTime.toString()
                // 延迟 2 秒
                delay(2000)
                // Only rows already marked "1" are selected; pending "0" rows are never deleted
                // here.
                val oldRecords = LitePal.where("status = ? and createTime < ?", "1", currentTimeStamp)
                    .find(ReportDataBean::class.java)
                AppLogger.log("GlobalDataManager", "oldRecords size:${oldRecords.size}")

                val oldRecordss = LitePal.where("status = ?", "1")
                    .where("createTime < ?", currentTimeStamp)
                    .find(ReportDataBean::class.java)
                AppLogger.log("GlobalDataManager", "oldRecordss size:${oldRecordss.size}")

                // Deletes row by row; an exception stops the loop, leaves later rows in place and
                // is only printed.
                for (record in oldRecords) {
                    AppLogger.log("GlobalDataManager", "status:${record.status},record:${record.getReportData?.content}")
                    record.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun executeImmediateRequest() {
        // 总开关：关闭则直接返回
        if (!isPolling.get()) return

        scope.launch {
            try {
                // When the callback reports no data, the local store is not read at all.
                if (dataCheckCallback.hasData()) {
                    val (keys, dataList) = reportStore!!.getPendingData()
                    for (i in dataList) {
                        AppLogger.log("dev===",i.toString())
                    }
                    AppLogger.line("")
                    // An empty list sends nothing and posts no status; otherwise uploadData runs
                    // with isLocal true, so a "0" response marks these entries uploaded and the
                    // next pass does not send them again.
                    if (dataList.isNotEmpty()) {
                        // 将 reportData 列表包装为上报请求
                        val reportData = ReportRequest(dataList)
                        // 上传成功后再修改本地数据的上传状态
                        uploadData(keys, reportData, true)
                    }
                } else {
                    statusLiveData.postValue("无新数据需要上传")
                }
            } catch (e: Exception) {
                statusLiveData.postValue("即时请求失败：${e.message}")
            }
        }
    }

    fun requestWithReportData(reportData: String) {
        // 启动一个空任务，reportData 未被使用
        scope.launch {
        }
    }

    /**
     * Status "0" marks rows not yet uploaded; the query runs on the caller's thread, which in
     * uploadDataInternal is the IO context.
     */
    suspend fun loadUnuploadedReports(): List<ReportDataBean> {
        return LitePal.where("status = ?", "0").find(ReportDataBean::class.java)
    }

    /**
     * 获取上报地址
     */
    fun getReportAddress(isLogin: Boolean) {
        scope.launch(Dispatchers.IO) {
            try {
                val userId =
                    if (isLogin) ZJViewerSdk.getInstance().userInstance.userId else ""
                val countryId = ZJUtil.getCountryID(HmBaseApplication.getInstance())
                val addressRequest = AddressRequest(
                    countryId,
                    "YOUR_APP_ID",
                    "YOUR_APP_KEY",
                    userId,
                    "2.9.27"
                )
                // The handler runs on the main thread; a failed request is only logged and
                // addressInfo keeps its previous values.
                apiService.getReportAddress(
                    RequestBean(
                        operType = "3820", data = addressRequest
                    )
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        addressInfo.appUrl = response?.data?.appUrl ?: ""
                        // Missing fields become empty strings, so an incomplete response clears a
                        // URL fetched earlier.
                        addressInfo.mdUrl = response?.data?.mdUrl ?: ""
                        addressInfo.webUrl = response?.data?.webUrl ?: ""
                        AppLogger.log(
                            "GlobalDataManager", "success response:${response?.data?.toString()}"
                        )
                    }, { error ->
                        AppLogger.log("GlobalDataManager", "error:${error}")
                    })
            } catch (e: Exception) {
                statusLiveData.postValue("上传异常：${e.message}")
            }
        }
    }

    fun printTestInfo() {
        AppLogger.log("ReportData", "globalManager getTestInfo pollJob?.isActive:${pollJob?.isActive},isRunning:${isPolling.get()}")
        if (pollJob?.isActive == true){

        }
    }

    /**
     * postValue keeps only the latest message when several arrive before the main thread runs.
     */
    fun getStatusData(): LiveData<String> = statusLiveData

    /**
     * Refreshes ReportDataUploader and tracks the launch event on every call; only logged-in users
     * start polling.
     */
    fun init(
        dataCheckCallback: DataCheckCallback<ReportDataBean>,
        isLogin: Boolean = false,
    ) {
        ReportDataUploader.getInstance().refresh(isLogin)
        //App启动时间上报
        AdAnalysisManager.trackEventWithFlag("app_launch", false)

        //为每一个需要获取数据的地方设置一个回调
        this@GlobalDataManager.dataCheckCallback = dataCheckCallback
        if (isLogin) {
            // 立即执行请求并启动轮询
            executeImmediateRequest()
            // On a first init the executeImmediateRequest just above returns because the flag is
            // still false; the loop's first pass sends the request.
            startPolling()
        }
    }

    fun release() {
        stopPolling()
        // The scope cannot be restarted: later launches on it never run, while getInstance still
        // returns this object.
        scope.cancel()
    }

    /**
     * 上报数据，存储到数据库中
     */
    fun saveReportData(type: Int, reportData: String) {
        // type is only logged, and the save goes through a new ReportLocalStore rather than
        // reportStore.
        scope.launch {
            //打印log
            try {
                //当前时间，单位为秒
                val currentTime = (System.currentTimeMillis() / 1000).toString()
                AppLogger.log(
                    "dev===", "saveReportData type:$type,json:$reportData,time:${currentTime}"
                )
                //存储数据
                ReportLocalStore(HmBaseApplication.getInstance()).save(reportData)

                // With polling off, waits a second and calls executeImmediateRequest, which
                // proceeds only if polling was switched on meanwhile.
                if (!isPolling.get()) {
                    delay(1000)
                    executeImmediateRequest()
                }
            } catch (e: Exception) {
                statusLiveData.postValue("即时请求失败：${e.message}")
            }
        }


    }
}
