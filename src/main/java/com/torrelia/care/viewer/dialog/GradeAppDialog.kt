/*
 * Shows a bottom popup asking the user to rate the app. It reports a show event, then gives four
 * choices, each of which reports its own analytics event and dismisses the popup. The close and
 * next-time choices save showCount plus one under "app_grade_count" in CloudCachePrefs. The vent
 * choice saves 2 at once and opens a web page. The good choice navigates, then saves 2 only when
 * the server answers the superiorUrl request. A null gradeInfo gives a count of 0 and empty URLs.
 */
package com.torrelia.care.viewer.dialog

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.base.AdAnalysisManager
import com.hm.bean.AppGradeBean
import com.hm.xpopup.core.BottomPopupView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import com.torrelia.care.viewer.utils.PageUtils
import com.torrelia.framwork.network.model.AppGradeRequst
import com.torrelia.care.network.manager.RetrofitManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.AppLogger
import w8.CloudCachePrefs

class GradeAppDialog : BottomPopupView {

    private lateinit var vCloseIv: AppCompatImageView
    private lateinit var vTitleTv: AppCompatTextView
    private lateinit var vContentTv: AppCompatTextView
    private lateinit var vGoodBtnCl: ConstraintLayout
    private lateinit var vGoodBtnTv: AppCompatTextView
    private lateinit var vVentBtnCl: ConstraintLayout
    private lateinit var vVentBtnTv: AppCompatTextView
    private lateinit var vNextTipsTv: AppCompatTextView

    /**
     * May be null; every read below goes through safe calls, so a null bean acts as showCount 0
     * with no URLs.
     */
    private var gradeInfo: AppGradeBean? = null

    private var activity: Activity

    constructor(activity: Activity, gradeInfo: AppGradeBean?) : super(activity) {
        this.activity = activity
        this.gradeInfo = gradeInfo
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_grade_layout
    }

    private fun initView() {
        AppLogger.info(TAG, "gradeInfo:" + gradeInfo?.toString())
        // Read once when the views are set up; all listeners below use this snapshot, so showCount
        // 3 makes the close and next-time choices write 4.
        val tempCount = gradeInfo?.showCount ?: 0
        AppLogger.info(TAG, "tempCount:$tempCount,//testCOunt:${tempCount + 1}")
        vCloseIv = findViewById(R.id.dg_close_iv)
        vTitleTv = findViewById(R.id.dg_title_tv)
        vContentTv = findViewById(R.id.dg_content_tv)
        vGoodBtnCl = findViewById(R.id.dg_good_cl)
        vGoodBtnTv = findViewById(R.id.dg_good_btn_tv)
        vVentBtnCl = findViewById(R.id.dg_vent_cl)
        vVentBtnTv = findViewById(R.id.dg_vent_btn_tv)
        vNextTipsTv = findViewById(R.id.dg_next_tips_tv)
        var referrerName = "P2"
        var showParams = mutableMapOf(
            "ReferrerName" to referrerName,
            "OptID" to "601",
            "OptionType" to "1",
            "AdType" to "",
            "AdPstID" to "",
            "AdSrcID" to "自营"
        )
        // Sent each time the popup is created, before any choice is made.
        AdAnalysisManager.reportEvent(600, showParams)
        vCloseIv.setOnClickListener {
            // Dismissing without choosing only raises the stored count by one rather than setting
            // it to 2.
            CloudCachePrefs.getInstance(activity).putInt("app_grade_count", tempCount+1)
            val param = mutableMapOf("OptID" to "602", "ElementID" to "T1,A1", "PackageID" to "")
            AdAnalysisManager.reportEvent(600, param)
            dismiss()
        }
        vGoodBtnCl.setOnClickListener {
            PageUtils.navigate(activity, "AppGrade")
            // A null URL and a missing bean both give "", which skips the request below.
            val requestUrl = if (gradeInfo?.superiorUrl == null) "" else gradeInfo?.superiorUrl ?: ""
            AppLogger.info(TAG, "requestUrl:$requestUrl")
            if (!TextUtils.isEmpty(requestUrl)) {
                // The request runs in the background and is not awaited; dismiss follows at once,
                // and the stored count changes only when the callback arrives.
                superior(requestUrl)
            }
            val param = mutableMapOf("OptID" to "602", "ElementID" to "T1,A2", "PackageID" to "")
            AdAnalysisManager.reportEvent(600, param)
            dismiss()
        }
        vVentBtnCl.setOnClickListener {
            // Set to 2 right away, the same value the good path writes after a server reply.
            CloudCachePrefs.getInstance(activity).putInt("app_grade_count", 2)
            val intent = Intent(activity, OtherWebPageActivity::class.java)
            // An empty URL is still passed to OtherWebPageActivity; the page is opened whatever
            // the URL is.
            val webUrl = if (gradeInfo?.lowUrl == null) "" else gradeInfo?.lowUrl ?: ""
            intent.putExtra("web_url", webUrl)
            context.startActivity(intent)
            val param = mutableMapOf("OptID" to "602", "ElementID" to "T1,A3", "PackageID" to "")
            AdAnalysisManager.reportEvent(600, param)
            dismiss()
        }
        vNextTipsTv.setOnClickListener {
            CloudCachePrefs.getInstance(activity).putInt("app_grade_count", tempCount+1)
            val param = mutableMapOf("OptID" to "602", "ElementID" to "T1,A4", "PackageID" to "")
            AdAnalysisManager.reportEvent(600, param)
            dismiss()
        }
    }

    /**
     * Posts an empty AppGradeRequst to the given URL through RetrofitManager and enqueues the call. Any
     * HTTP response, error codes included, stores 2, because onResponse never checks success. A
     * network failure is only logged and leaves the count as it was.
     */
    private fun superior(url: String) {
        val requst = AppGradeRequst()
        val call: Call<ResponseBody?>? = RetrofitManager.getInstance().getService().getAppGrade(url, requst)
        call?.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val str = "onResponse:" + response.code().toString()
                AppLogger.info(TAG, str)
                CloudCachePrefs.getInstance(activity).putInt("app_grade_count", 2)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                val str = "onFailure:" + t.message
                AppLogger.error(TAG, str)
            }
        })
    }

    /**
     * initView runs here, so the views are bound and the listeners attached each time the popup is
     * created.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }

    companion object {
        private const val TAG = "GradeAppDialog"
    }
}
