/*
 * Shows a device's cloud-storage or AI-face service packages and opens the purchase and order
 * pages. onCreate reads the device id and flags from the intent, picks the title, registers on
 * EventBus, then binds the views and fills them through initCloudPackageView. refrenshCloudUI
 * takes a package list plus one current package: the in-effect entry fills the name, date range,
 * remaining days and progress bar, and each unused or paused entry gets its own inflated row. The
 * same test, not isShowCloudStoragePackage and isFaceDevice, chooses the data source, the title
 * and the purchase flow. An event of type 1069 fills the views again, and onDestroy unregisters
 * from the bus.
 */
package com.torrelia.hubiotmodule.camera_device.setting.cloudStorage

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.cloud.CloudServiceNameBean
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.tools.AppInstallHelper
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.HintSetter
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.CountDownView
import com.torrelia.hubiotmodule.R
import holder.TypedValue2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class CloudStorageManageActivity : BasicActivity() {

    var packageName: TextView? = null
    var progressBar05Id: CountDownView? = null
    var remainingDaysServiceTv: TextView? = null
    var packageDateTv: TextView? = null
    var cloudPackageInfoLayout: LinearLayout? = null
    var orderLayout: View? = null
    var gotoCloudBtn: Button? = null
    var cloudServicePackageGroup: Group? = null
    /**
     * Replaced in initData by the "deviceId" extra, which is null when the intent lacks it.
     */
    private var deviceID: String? = ""
    private var isFaceDevice = false
    /**
     * When true, the cloud-package path is used even if the device has a face charge in effect.
     */
    private var isShowCloudStoragePackage = false

    private fun initCloudPackageView() {
        // The face path takes both the list and the current package from the face-charge methods.
        // The other path pairs the valid packages with the first local charge package.
        if (!isShowCloudStoragePackage && isFaceDevice) {                  //AI
            val chargeTime = ChargeManager.getInstance().getFaceChargePackage(deviceID)
            refrenshCloudUI(ChargeManager.getInstance().getFaceChargePackages(deviceID), chargeTime)
        } else {
            val serviceCapabilityBeanList = ChargeManager.getInstance().getValidPackages(deviceID)
            val localChargePackages = ChargeManager.getInstance().getLocalChargePackages(deviceID)
            // An empty local list gives null, so in-effect entries later leave the name, dates and
            // progress bar untouched.
            val chargeTime = if (localChargePackages.isNotEmpty()) {
                localChargePackages[0]
            } else {
                null
            }
            refrenshCloudUI(serviceCapabilityBeanList, chargeTime)
        }
    }

    private fun initData() {
        deviceID = intent.getStringExtra("deviceId")
        // Computed once here; a 1069 refresh reuses this value rather than asking ChargeManager
        // again.
        isFaceDevice = ChargeManager.getInstance().hasFaceChargeInEffect(deviceID)
        isShowCloudStoragePackage =
                intent.getBooleanExtra("intent_device_cloud_storyge", false)
    }

    private fun initEvent() {
        // The activity is the listener; onClick dispatches on the view id.
        gotoCloudBtn?.setOnClickListener(this)
        orderLayout?.setOnClickListener(this)
    }

    private fun initView() {
        packageName = findViewById(R.id.current_package_name_tv) // 套餐名字
        progressBar05Id = findViewById(R.id.progressBar05_id) // 进度条
        remainingDaysServiceTv = findViewById(R.id.remaining_days_service_tv) // 服务剩余天数
        packageDateTv = findViewById(R.id.package_date_tv) // 套餐日期
        cloudPackageInfoLayout = findViewById(R.id.cloud_package_info_layout) //加载界面
        orderLayout = findViewById(R.id.order_layout) // 订单
        gotoCloudBtn = findViewById(R.id.goto_cloud_btn) // 云服务购买
        cloudServicePackageGroup = findViewById(R.id.cloud_service_package_group) // 未使用或暂停的套餐
        // Must run after every findViewById above, since the refresh writes through these fields
        // and their ?. calls skip any view that was not found.
        initCloudPackageView()
    }

    private fun refrenshCloudUI(
        serviceCapabilityBeanList: List<ChargePackageBean>?,
        chargePackageBean: ChargePackageBean?
    ) {
        var hasData = false
        // Clears the rows from the previous refresh so a 1069 event does not add duplicate rows.
        cloudPackageInfoLayout?.let {
            if (it.childCount > 0) {
                it.removeAllViews()
            }
        }
        serviceCapabilityBeanList?.forEach {
            // Dates are reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd"; these strings are
            // also what the day counts below are computed from.
            val expireDate =
                    DateUtils.convertDateFormat2(it.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
            val activeTime =
                    DateUtils.convertDateFormat2(it.activeTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
            if (it.status == ChargeStatusEnum.IN_EFFECT) {
                // The name and poId come from the current package passed in, while the dates come
                // from the list entry.
                chargePackageBean?.let { charge ->
                    ChargeManager.getInstance().queryCloudServiceNames(charge.poId.toString(),
                        object : StartRequestCallback() {
                            // Runs after the cached or fallback name below has been set, replacing
                            // it with the fetched name when that is not empty.
                            override fun onRequestSuccess() {
                                val cloudServiceName = ChargeManager
                                    .getCloudServiceName(charge.poId.toString())
                                if (!TextUtils.isEmpty(cloudServiceName)) {
                                    packageName?.text = cloudServiceName  //套餐名称
                                }
                            }
                        }, null)
                    // Cached name for the current language and this poId, read from the LitePal
                    // store.
                    val serviceName =
                            LitePal.where(
                                "language = ? and poid = ?",
                                ZJUtil.getCurLanguage().toString(), charge.poId.toString()
                            )
                                .find<CloudServiceNameBean>(CloudServiceNameBean::class.java)
                    // With no cached row or an empty name, falls back to getRecordingTips for the
                    // package id.
                    var cloudPackageName = if (serviceName.size > 0 && !TextUtils.isEmpty(
                            serviceName[0].cloudServiceName
                        )
                    ) serviceName[0].cloudServiceName else ChargeManager.getInstance()
                        .getRecordingTips(charge.packageId)
                    packageName?.text = cloudPackageName  //套餐名称
                    //套餐日期时间
                    packageDateTv?.text = "$activeTime-$expireDate"
                    val currentDate = TimeUtils.formatMillis(System.currentTimeMillis())
                    val timeLeft =
                            TimeUtils.daysBetween(currentDate, expireDate) //剩余可用服务（天）
                    val formatDayUnit = getString(R.string.unit_day)                                       //天
                    // The day-unit string is a format with a placeholder that receives timeLeft.
                    val timeFormat = String.format(formatDayUnit, timeLeft)                //格式化
                    //总天数服务时间
                    val daysBetween = TimeUtils.daysBetween(activeTime, expireDate)
                    // Styles from index timeLeft.toString().length to the end, so for 10 days the
                    // span starts at 2, skipping the two digits only when the format puts the
                    // number first.
                    remainingDaysServiceTv?.text = HintSetter.highlightText(
                        timeFormat,
                        timeLeft.toString().length,
                        timeFormat.length,
                        ContextCompat.getColor(this, R.color.color_2a2a2a),
                        DensityUtils.dpToPx(this, 16f),
                        false
                    )
                    progressBar05Id?.setProgressMax(daysBetween)
                    // Progress is elapsed days: with 30 total and 10 left, max is 30 and progress
                    // 20.
                    progressBar05Id?.setProgress(daysBetween - timeLeft)
                }
            } else if (it.status == ChargeStatusEnum.UNUSED || it.status == ChargeStatusEnum.PAUSE) {
                // Only unused or paused packages set this, so the group below stays hidden when
                // there are none.
                hasData = true
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.cloud_service_info_layout, null, false)
                val cloudPackageName = view?.findViewById<TextView>(R.id.cloud_package_name)
                val cloudPackageDate = view?.findViewById<TextView>(R.id.cloud_package_date)
                val serviceName = LitePal.where(
                    "language = ? and poid = ?",
                    ZJUtil.getCurLanguage().toString(), it.poId.toString()
                ).find(CloudServiceNameBean::class.java)
                // Unlike the in-effect path there is no fallback, so the row keeps its layout
                // default when no cached name exists.
                val cloudServiceName =
                    if (serviceName.size > 0) serviceName[0].cloudServiceName else ""
                if (!TextUtils.isEmpty(cloudServiceName)) {
                    cloudPackageName?.text = cloudServiceName
                }
                cloudPackageDate?.text = "$activeTime-$expireDate"
                cloudPackageInfoLayout?.addView(view)
            }
        }
        // hasData is set only by unused or paused packages. Each refresh shows or hides the group
        // to match.
        if (!hasData) {
            cloudServicePackageGroup?.visibility = View.GONE
        } else {
            cloudServicePackageGroup?.visibility = View.VISIBLE
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventOnMainThread(messageEvent: TypedValue2<*>) {
        when (messageEvent.type) {
            // Re-reads the packages with the deviceID and flags kept from onCreate;
            // ThreadMode.MAIN keeps the view updates on the main thread.
            1069 -> initCloudPackageView()
        }
    }

    @Suppress("DEPRECATION")
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.goto_cloud_btn -> {
                // 购买云服务
                val clazz = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                // Same face-versus-cloud test as the title and data source, so the purchase page
                // matches the packages on screen.
                if (!isShowCloudStoragePackage && isFaceDevice) {
                    // AI人脸
                    val intent = Intent(this, clazz)
                    intent.putExtra("web_url", WebUrls.getAiPurchaseUrl(deviceID))
                    intent.putExtra("source_page", "设置页面ai人脸")
                    intent.putExtra("deviceId", deviceID)
                    intent.putExtra("purchase_page_type", "purchase_page_type_ai")
                    startActivity(intent)
                } else {
                    //套餐服务
                    val deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
                    // A zero version is sent as an empty string; otherwise it is sent in hex, e.g.
                    // 258 becomes "102".
                    val sdkVersion = if (deviceBean.sdkVersion == 0) {
                        ""
                    } else {
                        Integer.toHexString(deviceBean.sdkVersion)
                    }
                    val intent = Intent().setClass(this, clazz)
                    intent.putExtra("deviceId", deviceID)
                    val url = WebUrls.getCloudPurchaseUrl3(
                        ZJViewerSdk.getInstance().userInstance.userId,
                        AppInstallHelper.getVerName(this),
                        deviceID,
                        sdkVersion
                    )
                    intent.putExtra("web_url", url)
                    intent.putExtra("purchase_page_type", "purchase_page_type_cloud")
                    // Started for a result with request code 8010, while the AI purchase above is
                    // started plainly.
                    startActivityForResult(intent, 8010)
                }
            }
            R.id.order_layout -> {
                // The order screen is also resolved by class name, with the order list URL passed
                // as "web_url".
                val ol = Class.forName("com.torrelia.care.viewer.cloud.CloudServiceOrderActivity")
                val orderIntent = Intent(this, ol)
                orderIntent.putExtra("web_url", WebUrls.getOrderListFullUrl())
                startActivity(orderIntent)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView looks up its views.
        setContentView(false, R.layout.cloud_storage_manage_activity)
        // Runs first because the title choice below reads the flags it sets.
        initData()
        if (!isShowCloudStoragePackage && isFaceDevice) {
            setTitleContent(R.string.my_ai_plan)
        } else {
            setTitleContent(R.string.new_cloud_setting_title)
        }
        // Registered before the views are bound; the 1069 handler calls the same fill code that
        // initView runs.
        EventBus.getDefault().register(this)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so the bus no longer holds this activity after
        // destruction.
        EventBus.getDefault().unregister(this)
    }
}
