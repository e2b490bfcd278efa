/*
 * Lists a device's albums in a vertical RecyclerView and starts a cloud-package purchase when the
 * user taps an album item whose openFlag is not "1". The AlbumViewModel sends events to this
 * activity. On each resume it reloads the albums, and also reloads pay info when mSubscriptionType
 * is "1". Pay-info results decide whether the alternative pay dialog appears. Purchases go through
 * one BuyCloudDialogManager built from the deviceId extra, and its errors pass through
 * showOtherPayDialog to onPayFail. onCreate runs initView before initObserver so the adapter
 * exists when list events arrive, and initData sets mDeviceId before any tap can start a purchase.
 */
package com.torrelia.care.viewer.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.ActivityManager
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.AIAlbumSetSelectAdapter
import com.torrelia.care.viewer.album.AlbumAction
import com.torrelia.care.viewer.album.AlbumEvent
import com.torrelia.care.viewer.album.AlbumViewModel
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogUtil
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayFlowCallback
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import toast.ToastUtil
import aialbum.AiAlbumItem

class AiAlbumSetSelectActivity : BaseActivity() {
    private var mAlbumAdapter: AIAlbumSetSelectAdapter? = null
    private var vActionRv: RecyclerView? = null
    private var mPageVM: AlbumViewModel? = null
    private var mDeviceId = ""
    /**
     * Starts at "-1". A successful dialog purchase sets it, using "0" when the response is null,
     * and a value of "1" makes each resume also request pay info.
     */
    private var mSubscriptionType = "-1"
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * Holds the package most recently passed to buyCloudPackage; the pay-info events compare their
     * items against its poid and unwrap it with !!.
     */
    private var payInfo : PayInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_entry_layout)
        setTitleContent(R.string.album_setting_title)
        mPageVM = ViewModelProvider(this)[AlbumViewModel::class.java]
        // Registered as a lifecycle observer so the ViewModel follows this activity's lifecycle;
        // the resume events handled in initObserver come from it.
        lifecycle.addObserver(mPageVM!!)
        initView()
        listener()
        initObserver()
        initData()
    }

    /**
     * 购买云服务
     */
    private fun buyCloudPackage(payInfo: PayInfoBean) {
        // Stored before the deviceId check, so later pay-info events can match this package even
        // when the purchase is skipped.
        this.payInfo = payInfo
        // An intent without the deviceId extra leaves mDeviceId empty, and then nothing is bought.
        if (mDeviceId.isEmpty()) return
        // 上报包套餐业务控件曝光埋点
        AdAnalysisManager.reportPackageElement(payInfo.poid, "P16")
        if (HmBaseApplication.isGooglePlayVersion()) {
            // If the pay list contains "4", the pay type is "google"; otherwise the manager picks
            // one, and a null manager yields "". For example, pay = ["1","4"] gives "google".
            val finalPayWay = if (payInfo.pay?.contains("4") == true) "google" else mBuyCloudDialogManager?.getDefaultPayType(payInfo) ?: ""
            mBuyCloudDialogManager?.setCurPayType(finalPayWay)
            mBuyCloudDialogManager?.createOrder(
                mDeviceId,
                finalPayWay,
                payInfo,
                object : PayCallback<SuborderRespData> {
                    override fun onSuccess(data: SuborderRespData) {
                    }

                    override fun onError(errorCode: Int) {
                        // Code 2205 opens the already-purchased dialog and skips every fallback.
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                            return
                        }
                        // With more than one channel, for example pay = ["4","1"], the alternative
                        // pay dialog is offered; a single-entry or null list goes straight to
                        // onPayFail.
                        if ((payInfo.pay?.size ?: 0) > 1) {
                            showOtherPayDialog(
                                this@AiAlbumSetSelectActivity,
                                mDeviceId, payInfo,
                                isCheckPurchaseChannels = true
                            )
                        } else {
                            onPayFail(errorCode)
                        }
                    }
                }
            )
        } else {
            // Outside Google Play builds, the manager's own dialog chooses the channel and reports
            // back through PayFlowCallback.
            mBuyCloudDialogManager?.showPayDialog(
                this,
                mDeviceId,
                payInfo,
                object : PayFlowCallback {
                    override fun onOtherPay(poid: PayInfoBean?) {
                    }

                    override fun onPayError(errorCode: Int) {
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                            return
                        }
                        // Unlike the Google Play path, every other error here tries the
                        // alternative pay dialog whatever the channel count; showOtherPayDialog
                        // itself fails with -1 when there are no channels.
                        showOtherPayDialog(
                            this@AiAlbumSetSelectActivity,
                            mDeviceId,
                            payInfo,
                            isCheckPurchaseChannels = true
                        )
                    }

                    override fun onPaySuccess(data: SuborderRespData?) {
                        // The subscription type saved here decides, on the next resume, whether
                        // pay info is reloaded.
                        mSubscriptionType = data?.subscriptionType ?: "0"
                    }
                })
        }
    }

    /**
     * Sets up the shared DialogUtil as non-cancelable, with a title, a no-again check text and a
     * colored confirm button; PurchaseDialogListener dismisses it on confirm.
     */
    fun haveAlreadyPurchased() {
        val dialogUtil = DialogUtil.getInstance()
        dialogUtil.attachTo(this, PurchaseDialogListener(dialogUtil))
        dialogUtil.setTitleRes(R.string.alert_title)
        dialogUtil.setCheckTextRes(R.string.text_no_again)
        dialogUtil.setCancelable(false)
        dialogUtil.setConfirmTextRes(R.string.confirm_know_btn)
        dialogUtil.setConfirmColorRes(R.color.color_1077ff)
    }

    // 处理其他支付方式弹框显示
    private fun showOtherPayDialog(
        activity: Activity,
        deviceId: String,
        payInfo: PayInfoBean,
        isCheckPurchaseChannels: Boolean
    ) {
        val purchaseChannels = payInfo.pay
        // isContainWeb is true only when the package lists no pay channels, either null or empty.
        val isContainWeb = if (purchaseChannels.isNullOrEmpty()) {
            true
        } else {
            false
        }
        if (isContainWeb) {
            // Purchase-error callers pass true, so an empty channel list reports -1 and ends in
            // the generic failure toast; pay-info callers pass false and nothing is shown.
            if (isCheckPurchaseChannels) {
                onPayFail(-1)
            }
        } else {
            // 显示其他支付方式
            mBuyCloudDialogManager?.showOtherPayDialog(
                activity,
                payInfo,
                object : OtherPayCallback {
                    override fun onPaySuccess(data: SuborderRespData?) {

                    }

                    override fun onCancel(payInfo: PayInfoBean?) {
                        // The qualified call reaches the activity's onPayCancel rather than this
                        // callback's own method, which would call itself.
                        this@AiAlbumSetSelectActivity.onPayCancel()
                    }

                    override fun onError(errorCode: Int) {
                        onPayFail(errorCode)
                    }
                })
        }
    }

    private fun onPayCancel() {

    }

    private fun onPayFail(errorCode: Int) {
        // Code 2201 and the default branch each show a toast, and 2205 opens the already-purchased
        // dialog; the -1 sent by showOtherPayDialog falls to the default.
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

    private fun initData() {
        // A missing extra becomes "", which buyCloudPackage treats as having no device.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mBuyCloudDialogManager = BuyCloudDialogManager(this, mDeviceId)
        // The ViewModel receives this same manager instance, so the activity and the ViewModel
        // share one purchase helper.
        mPageVM?.setBuyCloudManager(mBuyCloudDialogManager)
    }

    private fun initObserver() {
        mPageVM?.handleEvent { event ->
            when (event) {
                is AlbumEvent.AlbumListEvent -> {
                    mAlbumAdapter?.setList(event.albumItems)
                }
                is AlbumEvent.ResumeEvent -> {
                    ZJLog.d("SetSelectActivity","AlbumEvent.OnResume")
                    mPageVM?.dispatchAction(AlbumAction.LoadAlbumAction(mDeviceId))
                    // This is a string comparison, so only a saved "1" triggers the pay-info
                    // reload; the initial "-1" and the fallback "0" do not.
                    if (mSubscriptionType == "1") {
                        mPageVM?.dispatchAction(AlbumAction.LoadPayInfoAction(mDeviceId))
                    }
                    // Page-event reporting is wrapped so any exception it throws is dropped; the
                    // album reload above has already been dispatched by then.
                    try {
                        val pageEventArgsMap: MutableMap<String, String> = LinkedHashMap()
                        val topActivity = ActivityManager.getInstance().topActivity
                        if (topActivity != null) {
                            // The referrer is the page code of whatever activity is on top at
                            // resume; with no top activity the map carries only PageName.
                            val refer =
                                AdAnalysisManager.getPageCode(topActivity, null)
                            pageEventArgsMap["ReferrerName"] = refer
                        }
                        pageEventArgsMap["PageName"] = "P16"
                        AdAnalysisManager.reportPageEventWithParams(
                            this,
                            300,
                            pageEventArgsMap
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }
                is AlbumEvent.PayGoodInfoSuccessEvent -> {
                    val payGoodInfos = event.payGoodInfos
                    ZJLog.d(
                        "AlbumActivity",
                        "PayGoodInfoSuccess==payGoodInfos.size:" + payGoodInfos.size
                    )
                    // Stays 0 unless a returned item with the same poid as the last chosen package
                    // reports canTrialBuy 1. For example, items A(0) and B(1) with payInfo B give
                    // 1, and with payInfo A they give 0.
                    var canTrialBuy = 0
                    for (j in payGoodInfos) {
                        ZJLog.d(
                            "AlbumActivity",
                            "PayGoodInfoSuccess==poid:" + j.poid + ",canTrialBuy:" + j.canTrialBuy + ",payInfo:" + payInfo?.poid
                        )
                        if (j.poid == payInfo?.poid) {
                            if (j.canTrialBuy == 1) {
                                canTrialBuy = j.canTrialBuy
                            }
                        }
                    }
                    // Only the value 1 opens the alternative pay dialog, with channel checking
                    // off, so an empty channel list shows nothing.
                    when (canTrialBuy) {
                        1 -> {
                            showOtherPayDialog(
                                this@AiAlbumSetSelectActivity, mDeviceId, payInfo!!,
                                isCheckPurchaseChannels = false
                            )
                        }
                    }
                }

                is AlbumEvent.PayGoodInfoFailEvent -> {
                    ZJLog.d("AlbumActivity", "PayGoodInfoFail")
                    // A pay-info failure always offers the alternative pay dialog for the stored
                    // package, without checking channels.
                    showOtherPayDialog(
                        this@AiAlbumSetSelectActivity, mDeviceId, payInfo!!,
                        isCheckPurchaseChannels = false
                    )
                }
                else -> {}
            }
        }
    }

    private fun listener() {

    }

    private fun initView() {
        vActionRv = findViewById(R.id.aa_set_select_rv)
        mAlbumAdapter = AIAlbumSetSelectAdapter()
        mAlbumAdapter?.run {
            // The clicked view's tag is read as an Int: tag 1 opens AiAlbumSettingActivity for
            // this device, and any other tag is treated as a purchase tap.
            setOnItemClickListener { adapter,view,position ->
                ZJLog.d("AiAlbumAdapter", "position:$position,/viewTag:"+view.tag)
                // Each row is cast to AiAlbumItem, and its albumInfo and payInfo decide what the
                // tap does.
                val item = mAlbumAdapter?.getItem(position) as AiAlbumItem

                if (view.tag as Int == 1) {
                    val intent = Intent(this@AiAlbumSetSelectActivity, AiAlbumSettingActivity::class.java)
                    intent.putExtra("deviceId", mDeviceId)
                    startActivity(intent)
                } else {
                    val albumInfo = item.albumInfo
                    val payInfo = item.payInfo
                    val openFlag = albumInfo?.openFlag
                    // Albums whose openFlag is not "1", including rows with a null albumInfo,
                    // start a purchase, but only when the row carries pay info.
                    if (openFlag != "1") { //非AI相册,购买云服务
                        payInfo?.let{
                            buyCloudPackage(it)
                        }
                    }
                }
            }
        }
        vActionRv?.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter starts empty until the first AlbumListEvent fills it through setList.
        vActionRv?.adapter = mAlbumAdapter
    }
}
