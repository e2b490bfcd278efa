/*
 * Shows one device's AI album: a horizontal strip of album-type tabs, a paged vertical list of
 * album entries fetched from the viewer SDK by start date, a calendar dialog for choosing that
 * date, and purchase flows for album packages that are closed or close to expiry. onCreate creates
 * AlbumViewModel and then runs initView, initListener, initObserver and initData in that order, so
 * views, adapters and the view model exist before listeners attach and before the first requests
 * go out. The fields mDeviceId, mAlbumType, mPageNo, mFromDate and payInfo are shared by tab
 * clicks, calendar picks, load-more and the pay callbacks, so every request reads the same
 * parameters. View-model events fill the tabs and the service header and decide trial purchases,
 * and successful payments loop back by dispatching RefreshChargePackage.
 */
package com.torrelia.care.viewer.user

import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.torrelia.care.viewer.callback.IAlbumTypeItemListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.callback.IDeviceChargeChangedListener
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarDateChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnCalendarMonthChangedListener
import com.evlevio.smarthome.viewer.ui.playback.ui.dialog.CalendarDialog
import com.hm.HmSdk
import com.hm.base.ActivityManager
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.AIAlbumAdapter
import com.torrelia.care.viewer.adapter.AIAlbumPackageAdapter
import com.torrelia.care.viewer.adapter.AIAlbumTypeAdapter
import com.torrelia.care.viewer.album.AlbumAction
import com.torrelia.care.viewer.album.AlbumEvent
import com.torrelia.care.viewer.album.AlbumTabInfo
import com.torrelia.care.viewer.album.AlbumViewModel
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.utils.AlbumUtils
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import callback.DialogActionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import logging.AppLogger
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayFlowCallback
import paylistener.PayItemSelectListener
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import w8.CloudCachePrefs
import util.DateTimeUtil
import toast.ToastUtil

class AIAlbumActivity : BaseActivity() {
    /**
     * Falls back to an empty tag when the class has no simple name.
     */
    private val Tag = AIAlbumActivity::class.simpleName ?: ""
    private var vCalendarIv: AppCompatImageView? = null
    private var vSettingIv: AppCompatImageView? = null
    private var vHeaderCl: ConstraintLayout? = null
    private var vDeviceNameTv: TextView? = null
    private var vAiAlbumListRv: RecyclerView? = null
    private var vAiAlbumTypeListRv: RecyclerView? = null
    private var vRefreshLayout: SmartRefreshLayout? = null
    private var mAlbumAdapter: AIAlbumAdapter? = null
    private var vNoOpenCl: ConstraintLayout? = null
    private var vNoDataCl: ConstraintLayout? = null
    private var vNoOpenDescTv: AppCompatTextView? = null
    private var vNoOpenPayDescTv: AppCompatTextView? = null
    private var vNoOpenIv: AppCompatImageView? = null
    private var vBuyBtn: AppCompatTextView? = null
    private var vCalendarDialog: CalendarDialog? = null
    private var mAlbumTypeAdapter: AIAlbumTypeAdapter? = null
    private var vServiceStatus: TextView? = null
    private var vServiceTime: TextView? = null
    /**
     * Stays empty when the intent has no "deviceId" extra; initData then stops early and
     * buyCloudPackage does nothing.
     */
    private var mDeviceId: String = ""
    /**
     * Holds the position of the selected tab, which is also passed to the SDK as the album type of
     * each list request.
     */
    private var mAlbumType = 0
    /**
     * One-based page of the album list. It is reset to 1 on a tab click or a calendar pick and
     * incremented by load-more; the list callback reads this field to choose between replacing and
     * appending rows.
     */
    private var mPageNo = 1
    /**
     * A response shorter than this page size is treated as the last page; for example, 4 items
     * against 7 ends paging.
     */
    private var mPageSize = 7
    /**
     * When true, initData sends the first calendar and list requests and getAlbumList shows a
     * progress dialog; when false, initData only shows the progress dialog.
     */
    private var mIsForeground = true
    /**
     * Starts as today's date and is replaced by the date picked in the calendar, already converted
     * to FORMAT_TARGET; every list request starts from it.
     */
    private var mFromDate: String = ""
    /**
     * Package targeted by the buy button, the renewal dialog and the trial check. It is set by a
     * matching tab click, by the first entry or the chosen row of the renewal dialog, and it
     * persists between those flows.
     */
    private var payInfo: PayInfoBean? = null

    /**
     * Created in initData for the current device and shared with the view model; it stays null if
     * the device id is empty.
     */
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    private var mPageVM: AlbumViewModel? = null
    /**
     * Starts at "-1" and is overwritten from the subscription type of a successful payment, or "0"
     * when the result has none; on resume, only "1" triggers a reload of pay info.
     */
    private var mSubscriptionType: String = "-1"

    /**
     * Registered in initObserver and unregistered in onDestroy. Notifications for other devices
     * are ignored, so only the shown device refreshes its charge package.
     */
    private val deviceChargeChangedListener =
        IDeviceChargeChangedListener { deviceId: String? ->
            if (TextUtils.equals(deviceId, mDeviceId)) {
                mPageVM?.dispatchAction(AlbumAction.RefreshChargePackage(mDeviceId))
            }
        }

    /**
     * Binds all views and sets up both lists. A tapped album row is routed by its type: 0 and 3
     * open the daily list screen, 1 opens the video URL, and any other type opens the picture URL
     * through AlbumUtils.openMedia.
     */
    fun initView() {
        // Type 1 is the default tab, used by the first list request in initData before any tab is
        // clicked.
        mAlbumType = 1
        vHeaderCl = findViewById(R.id.ai_album_device_info_cl)

        vDeviceNameTv = findViewById(R.id.ai_album_device_name_txt)
        vSettingIv = findViewById(R.id.ai_album_set_img)
        vServiceStatus = findViewById(R.id.ai_album_service_status_txt)
        vServiceTime = findViewById(R.id.ai_album_service_time_txt)
        vCalendarIv = findViewById(R.id.ai_album_edit_img)
        vRefreshLayout = findViewById(R.id.album_smart_refresh_layout)
        vNoOpenCl = findViewById(R.id.ai_album_no_open_cl)
        vNoOpenDescTv = findViewById(R.id.ai_album_pets_desc_tv)
        vNoOpenPayDescTv = findViewById(R.id.ai_album_package_name_tv)
        vNoOpenIv = findViewById(R.id.ai_album_pets_bg_iv)

        vNoDataCl = findViewById(R.id.ai_album_no_data_cl)
        vBuyBtn = findViewById(R.id.ai_album_no_open_tv)
        vAiAlbumListRv = findViewById(R.id.ai_album_list_rv)
        vAiAlbumTypeListRv = findViewById(R.id.ai_album_tag_rv)
        mAlbumAdapter = AIAlbumAdapter()
        mAlbumAdapter?.setItemListener(object : AlbumHomeItemListener {
            override fun onItemClick(
                type: Int,
                info: AIAlbumVideoBean?,
                info2: AIAlbumPicBean?
            ) {
                ZJLog.d("AiAlbumAdapter", "type:$type")
                // The extras below are the keys the daily list screen receives: day, device,
                // current album type and the video's file id, download URL and cover URL, all
                // taken from the video bean.
                if (type == 0 || type == 3) {
                    val intent = Intent(this@AIAlbumActivity, AIDailyAlbumListActivity::class.java)
                    intent.putExtra("day_time", info?.date)
                    intent.putExtra("deviceId", mDeviceId)
                    intent.putExtra("album_type", mAlbumType)
                    intent.putExtra("album_video_fileId", info?.videoFileId)
                    intent.putExtra("album_video_url", info?.videoDownloadUrl)
                    intent.putExtra("image_url", info?.videoPicUrl)
                    startActivity(intent)
                } else {
                    // Type 1 takes the video bean's download URL, any other type takes the picture
                    // bean's, and a null URL becomes an empty string.
                    val resourceUrl = if (type == 1) {
                        info?.videoDownloadUrl
                    } else {
                        info2?.picDownloadUrl
                    }
                    AlbumUtils.openMedia(this@AIAlbumActivity, type, 2, resourceUrl ?: "")
                }
            }

            // Selection callbacks are ignored on this screen.
            override fun onItemSelected(info: AIAlbumPicBean, isEdit: Boolean) {
            }

        })
        val albumManager = LinearLayoutManager(this)
        albumManager.orientation = RecyclerView.VERTICAL
        vAiAlbumListRv?.setLayoutManager(albumManager)
        vAiAlbumListRv?.setAdapter(mAlbumAdapter)
        mAlbumTypeAdapter = AIAlbumTypeAdapter()
        val typeManager = LinearLayoutManager(this)
        // The tab strip scrolls horizontally, while the album list above it scrolls vertically.
        typeManager.orientation = RecyclerView.HORIZONTAL
        vAiAlbumTypeListRv?.setLayoutManager(typeManager)
        vAiAlbumTypeListRv?.setAdapter(mAlbumTypeAdapter)
        vRefreshLayout?.setEnableRefresh(false)
        vRefreshLayout?.setEnableLoadMore(true)
    }

    /**
     * Reads the device from the intent, labels the header, wires the purchase manager into the
     * view model and starts loading. The calendar range runs from the first of the current month
     * to today; for example, a year-month "YYYY-MM" gives the start "YYYY-MM-01".
     */
    private fun initData() {
        mFromDate = DateTimeUtil.currentDate()
        val intent = intent
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mIsForeground = intent.getBooleanExtra("intent_app_isForeground", true)
        ZJLog.d("AiAlbumActivity", "mDeviceId:$mDeviceId")
        // Without a device id none of the setup below runs, so no tabs, list or purchase manager
        // are loaded.
        if (TextUtils.isEmpty(mDeviceId)) return
        val deviceInfo = HmSdk.getInstance().newDeviceInstance(mDeviceId).deviceInfo
        // An empty device name is replaced by the default device name string.
        vDeviceNameTv?.setText(
            if (TextUtils.isEmpty(deviceInfo.deviceName)) getString(
                R.string.default_new_device_name
            ) else deviceInfo.deviceName
        )

        val buyCloudDialogManager = BuyCloudDialogManager(this, mDeviceId)
        mBuyCloudDialogManager = buyCloudDialogManager
        // The manager is handed to the view model before LoadAlbumTypes is dispatched, so pay data
        // loaded for the tabs can use it.
        mPageVM?.setBuyCloudManager(buyCloudDialogManager)
        mPageVM?.dispatchAction(AlbumAction.LoadAlbumTypes(mDeviceId))
        if (mIsForeground) {
            val currTime = DateTimeUtil.currentDate()
            val yearMonth = DateTimeUtil.currentYearMonth()
            val startTime = "$yearMonth-01"
            // 获取相册日历列表
            getAlbumCalendarList(mDeviceId, startTime, currTime, true)
            // 获取相册列表
            getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
        } else {
            progressDialogs()
        }
    }

    /**
     * Wires load-more, settings, tab clicks, the calendar icon and the buy button. Load-more
     * fetches the next page for the same date and type, and because mPageNo is then above 1, the
     * callback appends rows instead of replacing them.
     */
    private fun initListener() {
        vRefreshLayout?.setOnLoadMoreListener {
            ZJLog.d(
                Tag,
                "OnLoadMore"
            )
            mPageNo++
            getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
        }
        vSettingIv?.setOnClickListener { v: View? ->
            val settingIntent = Intent(
                this,
                AiAlbumSetSelectActivity::class.java
            )
            settingIntent.putExtra("deviceId", mDeviceId)
            startActivity(settingIntent)
        }
        mAlbumTypeAdapter?.setItemListener(object : IAlbumTypeItemListener {
            // The tab position becomes the album type and paging restarts at 1. The service type
            // from AlbumUtils.getTypeIndex then decides whether the locked panel or the album list
            // is shown.
            override fun onItemClick(position: Int, info: AlbumTabInfo) {
                mAlbumTypeAdapter?.setSelected(position)
                mAlbumType = position
                mPageNo = 1
                val serviceType = AlbumUtils.getTypeIndex(info.chargePackage)
                // Only a tab whose openFlag is not "1" and whose service type is 2 shows the
                // locked panel; any other combination loads the list.
                if (info.albumInfo.openFlag != "1" && serviceType == 2) {
                    vNoDataCl?.setVisibility(View.GONE)
                    vNoOpenCl?.setVisibility(View.VISIBLE)
                    vRefreshLayout?.setVisibility(View.GONE)
                    // Positions 2, 3 and 4 get their own tip text and image, and every other
                    // position gets the normal ones.
                    when (position) {
                        2 -> {
                            vNoOpenDescTv?.text = getString(R.string.album_old_man_close_tips)
                            vNoOpenIv?.background = getDrawable(R.mipmap.album_old_man_unclocked)
                        }

                        3 -> {
                            vNoOpenDescTv?.text = getString(R.string.album_kids_close_tips)
                            vNoOpenIv?.background = getDrawable(R.mipmap.album_kids_unclocked)
                        }

                        4 -> {
                            vNoOpenDescTv?.text = getString(R.string.album_pets_close_tips)
                            vNoOpenIv?.background = getDrawable(R.mipmap.album_pets_unclocked)
                        }

                        else -> {
                            vNoOpenDescTv?.text = getString(R.string.album_normal_close_tips)
                            vNoOpenIv?.background = getDrawable(R.mipmap.album_normal_unclocked)
                        }
                    }
                    // The scan does not stop at the first match, so the last pay entry whose order
                    // type equals the tab's package type wins. If nothing matches, payInfo and the
                    // buy button keep whatever the previous tab left.
                    for (payInfo in mPageVM!!.albumPayList) {
                        if (payInfo.order_type_id == info.albumInfo.getPackageType().intValue()) {
                            this@AIAlbumActivity.payInfo = payInfo
                            vBuyBtn?.setVisibility(View.VISIBLE)
                            vNoOpenPayDescTv?.visibility = View.VISIBLE
                            // For example, a symbol "$" and a price "9.9" give "$9.9" followed by
                            // the cloud_opening text.
                            vBuyBtn?.text =
                                payInfo.currency_symbol + payInfo.show_price + getString(R.string.cloud_opening)
                            vNoOpenPayDescTv?.setText(payInfo.name)
                        }
                    }

                } else {
                    vNoOpenCl?.setVisibility(View.GONE)
                    vNoDataCl?.setVisibility(View.GONE)
                    vRefreshLayout?.setVisibility(View.VISIBLE)
                    // 获取相册列表
                    getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
                    // Service type 3 offers the renewal dialog, which parseBuyDialog limits by
                    // days left and by the date of the last showing.
                    if (serviceType == 3) {
                        parseBuyDialog(info.chargePackage, mAlbumType)
                    }
                }
            }
        })
        vCalendarIv?.setOnClickListener { v: View? -> showCalendar() }
        // Buys the package stored by the last matching tab; a tap does nothing while payInfo is
        // null.
        vBuyBtn?.setOnClickListener { view: View? ->
            payInfo?.let { buyCloudPackage(it) }
        }
    }

    /**
     * Registers the charge listener and turns view-model events into UI updates and pay decisions.
     * Album-type events fill the tab strip, charge-package events fill the service header, and
     * pay-goods events decide whether the alternative-payment dialog opens.
     */
    private fun initObserver() {
        ZJViewerSdk.getInstance()
            .registerDeviceChargeChangedListener(deviceChargeChangedListener)
        // 观察ViewModel事件
        mPageVM?.let { albumViewModel ->
            albumViewModel.handleEvent { event ->
                when (event) {
                    is AlbumEvent.AlbumListEvent -> {
                        // The renewal check after the album list loads always uses album type 1
                        // and the view model's current charge package.
                        parseBuyDialog(mPageVM!!.chargePackageBean.value, 1)
                    }

                    is AlbumEvent.ResumeEvent -> {
                        ZJLog.d("AlbumActivity", "AlbumEvent.OnResume==mSubscriptionType:" + mSubscriptionType)
                        // On resume the charge package and tabs are always reloaded, but pay info
                        // only when the last payment reported subscription type "1".
                        mPageVM?.dispatchAction(AlbumAction.RefreshChargePackage(mDeviceId))
                        mPageVM?.dispatchAction(AlbumAction.LoadAlbumTypes(mDeviceId))
                        if (mSubscriptionType == "1") {
                            mPageVM?.dispatchAction(AlbumAction.LoadPayInfoAction(mDeviceId))
                        }
                        // Page reporting runs inside a catch-all, so a reporting failure cannot
                        // interrupt the refresh above; the referrer is added only when a current
                        // activity exists.
                        try {
                            val params = mutableMapOf<String, String>()
                            val currentActivity =
                                ActivityManager.ActivityManagerHolder.instance().getCurrentActivity()
                            val activity = currentActivity
                            if (activity != null) {
                                params["ReferrerName"] =
                                    AdAnalysisManager.getPageCode(activity, null)
                            }
                            params["PageName"] = "P15"
                            AdAnalysisManager.reportPageEventWithParams(this, 300, params)
                        } catch (e: Exception) {
                        }
                    }

                    is AlbumEvent.PayGoodInfoSuccessEvent -> {
                        val payGoodInfos = event.payGoodInfos
                        ZJLog.d("AlbumActivity", "PayGoodInfoSuccess==payGoodInfos.size:" + payGoodInfos.size)
                        // Stays 0 unless an item with the same poid as payInfo allows a trial
                        // purchase; only then does the alternative-payment dialog open.
                        var canTrialBuy = 0
                        for (payGoodInfo in payGoodInfos) {
                            ZJLog.d(
                                "AlbumActivity",
                                "PayGoodInfoSuccess==poid:" + payGoodInfo.poid + ",canTrialBuy:" + payGoodInfo.canTrialBuy + ",payInfo:" + payInfo?.poid
                            )
                            if (payGoodInfo.poid == payInfo?.poid) {
                                if (payGoodInfo.canTrialBuy == 1) {
                                    canTrialBuy = payGoodInfo.canTrialBuy
                                }
                            }
                        }
                        if (canTrialBuy == 1) {
                            // Passing false means that a package without alternative pay methods
                            // silently shows nothing.
                            showOtherPayDialog(
                                this,
                                mDeviceId,
                                payInfo!!,
                                false
                            )
                        }
                    }

                    is AlbumEvent.PayGoodInfoFailEvent -> {
                        ZJLog.d("AlbumActivity", "PayGoodInfoFail")
                        // A failed goods lookup always falls back to the alternative-payment
                        // dialog for the current payInfo.
                        showOtherPayDialog(
                            this,
                            mDeviceId,
                            payInfo!!,
                            false
                        )
                    }

                    is AlbumEvent.AlbumTypeEvent -> {
                        val albumTypes = event.albumTypes
                        for (albumType in albumTypes) {
                            AppLogger.info(
                                "AlbumActivity",
                                "AlbumTypeSuccess:albumType:" + albumType.albumInfo.albumType + ",openFlag:" + albumType.albumInfo.openFlag
                            )
                        }
                        // Each tab's AlbumTabInfo comes back to the tab click handler, which reads
                        // its config and charge package.
                        mAlbumTypeAdapter?.setData(albumTypes)
                    }

                    is AlbumEvent.ChargePackageEvent -> {
                        val chargePackageBean = event.chargePackageBean
                        // The status shows as in use unless the package is missing or EXPIRED;
                        // both of those cases show the expired style.
                        if (chargePackageBean != null && chargePackageBean.status != ChargeStatusEnum.EXPIRED) {
                            vServiceStatus?.text = getString(R.string.in_use)
                            vServiceStatus?.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                            vServiceStatus?.setBackground(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.round_radius_15_1a3978fb_bg
                                )
                            )
                        } else {
                            vServiceStatus?.text = getString(R.string.expired)
                            vServiceStatus?.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                            vServiceStatus?.setBackground(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.round_radius_15_1a999999_bg
                                )
                            )
                        }
                        AppLogger.debug(
                            TAG,
                            "expireTimeStamp:" + event.chargePackageBean?.expireTimeStamp + ",//expireTime:" + event.chargePackageBean?.expireTime
                        )
                        // A missing or non-positive timestamp leaves the date empty, so
                        // cloud_setting_time is formatted with an empty string.
                        val expireTimeStamp = event.chargePackageBean?.expireTimeStamp ?: 0L
                        var expireTimeStr = ""
                        if (expireTimeStamp > 0) {
                            expireTimeStr = DateTimeUtil.formatTimestamp(
                                expireTimeStamp,
                                DateTimeUtil.FORMAT_TARGET,
                                true
                            )
                        }
                        vServiceTime?.text = String.format(getString(R.string.cloud_setting_time), expireTimeStr)
                    }

                    else -> {}
                }
            }
        }
    }

    private fun onPayCancel() {
    }

    /**
     * Starts a purchase only when a device id is set. When isGooglePlayVersion is set, a suborder
     * is created on a chosen channel; otherwise the manager's showPayDialog flow runs. Both paths send
     * error 2205 to the already-purchased dialog and refresh the charge package on success.
     */
    private fun buyCloudPackage(payInfo: PayInfoBean) {
        if (mDeviceId.isNotEmpty()) {
            AdAnalysisManager.reportPackageElement(payInfo.poid, "P15")
            if (HmBaseApplication.isGooglePlayVersion()){
                // A pay list that contains "4" forces the "google" channel; otherwise the manager
                // picks the channel, and an empty string is used if the manager is missing.
                var payChannel = if (payInfo.pay?.contains("4") == true) {
                    "google" // 如果列表明确包含 "4"，则使用 google 支付通道
                } else {
                    mBuyCloudDialogManager?.getDefaultPayType(payInfo) ?: ""
                }
                // The chosen channel is stored on the manager before the suborder is created.
                mBuyCloudDialogManager?.setCurPayType(payChannel)
                mBuyCloudDialogManager?.createOrder(
                    mDeviceId,
                    payChannel,
                    payInfo,
                    object : PayCallback<SuborderRespData?> {
                        override fun onSuccess(payResult: SuborderRespData?) {
                            mPageVM?.dispatchAction(AlbumAction.RefreshChargePackage(mDeviceId))
                        }
                        override fun onError(errorCode: Int) {
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                            } else {
                                // Google 支付失败时，弹出支持的其他货币支付方式
                                if (payInfo.pay != null && payInfo.pay!!.size > 1) {
                                    showOtherPayDialog(this@AIAlbumActivity, mDeviceId, payInfo, true)
                                } else {
                                    onPayFail(errorCode)
                                }
                            }
                        }
                    })
            } else {

                mBuyCloudDialogManager?.showPayDialog(this, mDeviceId, payInfo, object : PayFlowCallback {
                    override fun onPaySuccess(payResult: SuborderRespData?) {
                        // This value is read on the next ResumeEvent to decide whether pay info is
                        // reloaded.
                        mSubscriptionType = payResult?.subscriptionType ?: "0"
                        AppLogger.debug("BuyAlbum", "orderType:${payResult?.subscriptionType}")
                        mPageVM?.dispatchAction(AlbumAction.RefreshChargePackage(mDeviceId))
                    }

                    override fun onPayError(errorCode: Int) {
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                        } else {
                            // 支持的货币支付方式
                            showOtherPayDialog(this@AIAlbumActivity, mDeviceId, payInfo, true)
                        }
                    }

                    // The dialog uses the payInfo this purchase started with, not the info
                    // argument.
                    override fun onOtherPay(info: PayInfoBean?) {
                        // 支持的货币支付方式
                        showOtherPayDialog(this@AIAlbumActivity, mDeviceId, payInfo, false)
                    }
                })
            }
        }
    }

    /**
     * Opens the manager's alternative-payment flow for payInfo's pay methods. isOtherState decides
     * whether an empty method list is reported as a failure or ignored. Cancel goes to
     * onPayCancel, errors to onPayFail, and success is not handled here.
     */
    private fun showOtherPayDialog(
        activity: Activity,
        deviceId: String,
        payInfo: PayInfoBean,
        isOtherState: Boolean
    ) {
        if (payInfo.pay.isNullOrEmpty()) {
            if (isOtherState) onPayFail(-1)
        } else {
            mBuyCloudDialogManager?.showOtherPayDialog(activity, payInfo, object :
                OtherPayCallback {
                override fun onCancel(info: PayInfoBean?) {
                    this@AIAlbumActivity.onPayCancel()
                }

                override fun onError(errorCode: Int) {
                    onPayFail(errorCode)
                }

                override fun onPaySuccess(payResult: SuborderRespData?) {
                }
            })
        }
    }

    /**
     * Maps pay error codes to feedback: 2201 shows the order-creation toast, 2205 shows the
     * already-purchased dialog, and every other code, including the -1 from showOtherPayDialog,
     * shows the generic failure toast.
     */
    private fun onPayFail(errorCode: Int) {
        when (errorCode) {
            2201 -> {
                ToastUtil.showToast(R.string.create_orderid_fail)
            }
            2205 -> {
                haveAlreadyPurchased()
            }
            else -> {
                ToastUtil.showToast(HmBaseApplication.getInstance(), R.string.order_paid_fail)
            }
        }
    }

    /**
     * Offers the renewal dialog when 1 to 30 days remain and no showing has been recorded for this
     * device and album type, or daysSince reports more than zero for the stored value. The dialog
     * needs a non-empty pay list from the view model; a null package counts as 0 days and shows
     * nothing.
     */
    private fun parseBuyDialog(chargePackageBean: ChargePackageBean?, albumType: Int) {
        val leftDay = chargePackageBean?.leftDay ?: 0L
        if (leftDay > 0 && leftDay < 31) {
            // Days until clearing, counted from 31; for example, 5 days left gives 26.
            val clearDays = (31 - leftDay).toInt()
            // The key combines device and album type, so each tab keeps its own record of the last
            // showing.
            // The stored value is "<device id>_<date>"; its date is the part after the last "_".
            val lastDay = CloudCachePrefs.getInstance(this)
                .getString("album_buy_last_time_" + mDeviceId + "_" + albumType, "")
                .substringAfterLast("_")
            AppLogger.debug(
                Tag,
                "getAlbumList==request:" + "lastDay:" + lastDay + ",timeDate:" + DateTimeUtil.daysSince(
                    DateTimeUtil.parseDate(lastDay)
                )
            )
            if (TextUtils.isEmpty(lastDay) || DateTimeUtil.daysSince(
                    DateTimeUtil.parseDate(
                        lastDay
                    )
                ) > 0
            ) {
                val payInfoList = mPageVM?.albumPayList
                if (payInfoList != null && payInfoList.size > 0) {
                    showBuyDialog(
                        payInfoList,
                        clearDays,
                        chargePackageBean?.poId ?: 0,
                        albumType
                    )
                }
            }
        }
    }

    /**
     * Builds the package-selection dialog that showBuyDialog's caller asked for. It records
     * today's date for throttling before the dialog is built, so closing the dialog still counts
     * as a showing. The title joins ai_album with album_clean formatted with clearDays, and
     * confirming dismisses the dialog and buys the selected package.
     */
    private fun showBuyDialog(
        mPayInfoList: List<PayInfoBean>,
        clearDays: Int,
        poid: Int,
        albumType: Int
    ) {
        var poidPos = 0
        // The first entry is the default purchase target until a row is chosen.
        payInfo = mPayInfoList[0]
        val prefsKey = mDeviceId + "_" + DateTimeUtil.currentDate()
        CloudCachePrefs.getInstance(this)
            .putString("album_buy_last_time_" + mDeviceId + "_" + albumType, prefsKey)
        val dialog = DialogUtil.CommonDialogBuilder.create()
        val view =
            LayoutInflater.from(this)
                .inflate(R.layout.dialog_ai_album_package_select_layout, null)
        dialog.setCustomView(this, view)
        val vTitleTv = view.findViewById<TextView>(R.id.dsb_title_tv)
        val aiAlbumStr = getString(R.string.ai_album)
        val albumClearStr = getString(R.string.album_clean)
        val clearDaysStr = String.format(albumClearStr, clearDays)
        vTitleTv.text = aiAlbumStr + "\n" + clearDaysStr
        val vPackageListRv = view.findViewById<RecyclerView>(R.id.dsb_package_list_rv)
        val vSureTv = view.findViewById<TextView>(R.id.dsb_sure_tv)
        val vCloseIv = view.findViewById<AppCompatImageView>(R.id.dsb_close_iv)
        val mManager = LinearLayoutManager(this)
        mManager.orientation = RecyclerView.VERTICAL
        vPackageListRv?.setLayoutManager(mManager)
        for (i in 0 until mPayInfoList.size) {
            // The integer poid is compared as text with each entry's poid; for example, 12 matches
            // "12". Without a match, position 0 stays selected.
            if (mPayInfoList[i].poid.equals(poid.toString())) {
                poidPos = i
                break
            }
        }
        // The adapter receives the matched position for both arguments.
        val mPackageAdapter = AIAlbumPackageAdapter(poidPos, poidPos)
        mPackageAdapter.setItemListener(object : PayItemSelectListener {
            override fun onItemSelect(info: PayInfoBean, pos: Int) {
                payInfo = info
                mPackageAdapter.setSelected(pos)
            }
        })
        mPackageAdapter.setData(mPayInfoList)
        vPackageListRv?.setAdapter(mPackageAdapter)
        vSureTv.setOnClickListener { v: View? ->
            dialog.dismiss()
            // payInfo was set at the start of this method and is only ever replaced by a selected
            // entry.
            buyCloudPackage(payInfo!!)
        }
        vCloseIv?.setOnClickListener { v: View? -> dialog.dismiss() }
    }

    /**
     * Requests one page of album entries from the SDK for a device, start date and type. A
     * non-empty short page ends paging and appends a placeholder row with uiType 3; for example, 4
     * items with a page size of 7 give 5 rows. An empty or failed first page shows the no-data
     * panel instead of the list. The progress dialog is dismissed on both success and error.
     */
    private fun getAlbumList(deviceId: String, fromDate: String, pageNo: Int, albumType: Int) {
        if (mIsForeground) {
            progressDialogs()
        }
        // Only a first-page request resets the refresh layout's state this way, so a new tab or
        // date can page again.
        if (pageNo == 1) {
            vRefreshLayout?.setEnableLoadMore(true)
        }
        AppLogger.debug(
            Tag,
            "getAlbumList==request:" + "deviceId" + deviceId + ",pageNo:" + pageNo + ",albumType:" + albumType + ",fromDate:" + fromDate
        )
        ZJViewerSdk.getInstance().albumInstance().getAlbumList(
            deviceId,
            fromDate,
            albumType,
            3,
            1,
            pageNo,
            mPageSize,
            object : IGetAlbumVideoListCallback {
                override fun getAlbumVideoList(data: MutableList<AIAlbumVideoBean>) {
                    AppLogger.info(Tag, "getAlbumVideoList==listsize:" + data.size)
                    vNoOpenCl?.setVisibility(View.GONE)
                    if (data.size > 0) {
                        vNoDataCl?.setVisibility(View.GONE)
                        vRefreshLayout?.setVisibility(View.VISIBLE)
                        if (data.size < mPageSize) {
                            vRefreshLayout?.setEnableLoadMore(false)
                            //最后一页，增加最后一条数据占位
                            val info: AIAlbumVideoBean = AIAlbumVideoBean()
                            info.uiType = 3
                            data.add(info)
                        }
                        // The choice between replacing and appending uses mPageNo as it is when
                        // the callback runs.
                        if (mPageNo == 1) mAlbumAdapter?.setData(data)
                        else mAlbumAdapter?.addData(data)
                    } else {
                        // An empty first page means no entries at all, so the no-data panel
                        // replaces the list.
                        if (mPageNo == 1) {
                            vNoDataCl?.setVisibility(View.VISIBLE)
                            vRefreshLayout?.setVisibility(View.GONE)
                        } else {
                            vRefreshLayout?.setEnableLoadMore(false)
                            //最后一页，增加最后一条数据占位
                            val info: AIAlbumVideoBean = AIAlbumVideoBean()
                            info.uiType = 3
                            data.add(info)
                            mAlbumAdapter?.addData(data)
                        }
                    }
                    vRefreshLayout?.finishLoadMore()
                    dismissDialog()
                }

                override fun onError(errorCode: Int) {
                    // Only a failed first page hides the list; a failed later page keeps the rows
                    // already shown.
                    if (mPageNo == 1) {
                        vNoDataCl?.setVisibility(View.VISIBLE)
                        vRefreshLayout?.setVisibility(View.GONE)
                    } else {
                        mPageNo--
                        vRefreshLayout?.finishLoadMore()
                    }
                    AppLogger.debug(Tag, "getAlbumList==errorCode:$errorCode")
                    dismissDialog()
                }
            })
    }

    /**
     * Fetches the dates that have album content and passes them to the calendar dialog, which is
     * created on first success if needed. An initial load replaces the marked dates and selects
     * today, while a later call adds the dates of the month just browsed. Errors are only logged.
     */
    private fun getAlbumCalendarList(
        deviceId: String,
        startTime: String,
        endTime: String,
        isInit: Boolean
    ) {
        ZJViewerSdk.getInstance().albumInstance().getAlbumCalender(
            deviceId,
            startTime,
            endTime,
            1,
            object : IRecordCalendarCallback {
                override fun onSuccess(dateList: MutableList<String>) {
                    AppLogger.info(Tag, "getAlbumCalender==onSuccess:" + dateList.size)
                    if (vCalendarDialog == null) vCalendarDialog = CalendarDialog(this@AIAlbumActivity)
                    if (isInit) {
                        val date = DateTimeUtil.currentDate()
                        vCalendarDialog?.setTimeLineCalendar(dateList, date)
                    } else {
                        vCalendarDialog?.addTimeLineCalendar(dateList)
                    }
                }

                override fun onError(errorCode: Int) {
                    AppLogger.debug(Tag, "getAlbumCalender==errorCode:$errorCode")
                }
            })
    }

    /**
     * Shows the calendar and reattaches both listeners each time, replacing any earlier ones.
     * Picking a day restarts the list from that date, and moving to another month loads that
     * month's marked dates.
     */
    private fun showCalendar() {
        if (vCalendarDialog == null) vCalendarDialog = CalendarDialog(this)
        vCalendarDialog?.setDateChangedListener(object : OnCalendarDateChangedListener {
            override fun onCurrDateChanged(currDate: String) {
                val date =
                    DateTimeUtil.convertFormat(
                        currDate,
                        DateTimeUtil.FORMAT_SOURCE,
                        DateTimeUtil.FORMAT_TARGET
                    )
                mFromDate = date
                mPageNo = 1
                getAlbumList(mDeviceId, mFromDate, mPageNo, mAlbumType)
            }

        })
        vCalendarDialog?.setMonthChangedListener(object : OnCalendarMonthChangedListener {
            override fun onCurMonthChanged(year: Int, month: Int) {
                AppLogger.debug("onCurMonthChanged", "year:$year,month:$month")
                val monthStr: String
                // Pads single-digit months; for example, month 3 becomes "03" and the start
                // "<year>-03-01".
                monthStr = if (month < 10) "0$month"
                else "$month"
                val startTime = "$year-$monthStr-01"
                // The end-date helper receives the month minus one; for example, month 3 is passed
                // as 2.
                val endTime = DateTimeUtil.monthEndDate(year, month - 1)
                getAlbumCalendarList(mDeviceId, startTime, endTime, false)
            }
        })
        vCalendarDialog?.show()
    }

    /**
     * Unregisters the charge listener that initObserver registered, so notifications stop reaching
     * this finished screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ZJViewerSdk.getInstance()
            .unregisterDeviceChargeChangedListener(deviceChargeChangedListener)
    }

    /**
     * Builds a non-cancelable notice with the alert title and text_no_again, whose single confirm
     * button only closes it. It is reached through error code 2205 from both purchase paths and
     * from onPayFail.
     */
    fun haveAlreadyPurchased() {
        val dialog = DialogUtil.CommonDialogBuilder.create()
        dialog.setActionCallback(this, AlreadyPurchasedListener(dialog))
        dialog.setTitle(R.string.alert_title)
        dialog.setContent(R.string.text_no_again);
        dialog.setCancelable(false)
        dialog.setConfirmText(R.string.confirm_know_btn)
        dialog.setConfirmTextColor(R.color.color_1077ff)
    }



    /**
     * Dismisses the dialog it was built with on confirm; cancel does nothing, and the dialog is
     * set as non-cancelable.
     */
    class AlreadyPurchasedListener(private val dialogUtil: DialogUtil) :
        DialogActionCallback {
        override fun onConfirm() {
            dialogUtil.dismiss()
        }

        override fun onCancel() {
        }

    }


    /**
     * The view model is scoped to this activity and added as a lifecycle observer before setup.
     * The init calls depend on it being assigned first, because they reach it only through
     * mPageVM?, and any call made while it was null would be skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPageVM = ViewModelProvider(this).get(AlbumViewModel::class.java)
        lifecycle.addObserver(mPageVM!!)
        setContentView(false, R.layout.activity_ai_album_layout)
        setTitleContent(R.string.ai_album)
        // The screen holds no @Subscribe method, which EventBus refuses; it has nothing to receive.
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
        }
        initView()
        initListener()
        initObserver()
        initData()
    }


}
