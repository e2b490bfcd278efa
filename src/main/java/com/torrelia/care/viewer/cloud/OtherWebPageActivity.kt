/*
 * Hosts a WebView page whose loading, navigation and per-route title styling are driven by
 * messages that CloudBase posts through a CurrencyHandler into handleMsg. When the opening
 * "web_url" contains the packages route, it also requests a marketing popup, keeps a stored show
 * counter per strategy key, and can start a package purchase through BuyCloudDialogManager.
 * Message 1032 updates the device's motion-alarm outputs to GIF push before finishing with
 * RESULT_OK. Back presses go through canBackShowMarket, which may show the marketing dialog once
 * before stepping back. An intent whose data carries a "code" query parameter starts the binding
 * requests, and their outcomes reach the UI thread through showToast.
 */
package com.torrelia.care.viewer.cloud

import adcallback.AdShowCallback
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import api.ApiService
import logging.AppLogger
import jump.PageJumper
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.hm.base.HmBaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.ad.AdManager
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.prologin.bean.ThirdLoginResult
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.bean.output.EventOutputParam
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.manager.DeviceIdProvider
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.MarketingManager
import com.torrelia.framwork.manager.RetrofitClientHolder
import com.torrelia.framwork.network.model.AccountBindingReq
import com.torrelia.framwork.network.model.AccountLinkAlexaReq
import com.torrelia.framwork.network.model.NetWrokRequestResp
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogUtil
import debuglog.DebugLog
import com.torrelia.care.viewer.JsBridge.JsCallbackSender
import json.JsonUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import paycallback.OtherPayCallback
import paycallback.PayCallback
import paycallback.PayFlowCallback
import com.torrelia.hubiotmodule.camera_device.setting.name.manager.BuyCloudDialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import route.PageRoute
import servericon.ServerIconHelper
import display.DisplayUtils
import utils.ScreenUtils
import com.torrelia.framwork.utiles.StatusBarHelper
import toast.ToastUtil
import com.torrelia.framwork.base.CurrencyHandler
import com.torrelia.framwork.push.BasicNotificationManager
import config.AppWebUrls

/**
 * web页面
 */
@PageRoute
class OtherWebPageActivity : BasicActivity(), CurrencyHandler.HandleMsgListener {
    /**
     * The one WebView that every load, back step and JavaScript callback in this activity targets;
     * assigned in initView.
     */
    private lateinit var cloud_buy_webview: WebView
    private lateinit var right_btn: View
    /**
     * Starts as the "web_url" extra and is then overwritten with the previous history entry's
     * original URL on each back step; onNewIntent compares against it to decide whether to rebuild
     * the page.
     */
    private var cloudUrl: String? = null
    /**
     * Empty when the "deviceId" extra is absent; purchaseSuccess and setPushGif skip their policy
     * work in that case.
     */
    private var deviceId: String = ""
    private var mGroudId: String = ""
    /**
     * Set true by message 11 and false by message 12; while true, every onStart calls
     * torrelia.success(100009,{}) in the page.
     */
    private var isGoogle: Boolean = false
    private var cloudBase: CloudBase? = null
    /**
     * Only created by initMarketData, so it stays null unless the opening URL contains the
     * packages route, and every `?.` use is then skipped.
     */
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    private lateinit var titleLayout: View
    private lateinit var topLine: View
    private lateinit var webview_pb: ProgressBar
    private lateinit var load_fail_layout: LinearLayout
    private lateinit var title_line: View
    private lateinit var title_content: TextView
    private lateinit var right_img: ImageView
    private lateinit var right_text: TextView
    private lateinit var ivServer: ImageView
    private lateinit var load_fail_top_bg: ImageView
    /**
     * Cleared by message -1 and restored only by loadFailLayout; while false, neither progress
     * reaching 100 nor message 10 hides the failure layout.
     */
    private var finsh_flag = true
    /**
     * Set by messages -1 and 2; checkPageUI reads it to show load_fail_top_bg on the cloud and
     * photo routes.
     */
    private var loadFail = false
    private var adCode: String? = null
    /**
     * Receives the imageTitleBean from the markingDialog response; canBackShowMarket checks its
     * strategy before deciding whether a back press shows the dialog.
     */
    private var dialogBean: MarketingInfoBean = MarketingInfoBean()
    /**
     * Device id used for the marketing request and for orders: deviceId, or the provider's current
     * device when deviceId is empty.
     */
    private var marketDeviceId = ""
    /**
     * True between the back press that asked for the marketing dialog and the next back press,
     * which clears it and steps back instead of showing the dialog again.
     */
    private var isMarketingFinish = false
    /**
     * Passed to createMarketing; each call site raises it to 1 just before and resets it to 0 just
     * after, so the dialog sees 1 from these paths.
     */
    private var count = 0

    /**
     * Returning false leaves status-bar styling to onCreate, which makes the bar transparent with
     * dark icons.
     */
    override fun isSettingStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        BasicNotificationManager.fullScreenAlert = false
        super.onCreate(savedInstanceState)
        StatusBarHelper.setTransparentStatusBar(this)
        StatusBarHelper.setStatusBarDarkMode(this, true, R.color.color_trans)
        setContentView(R.layout.cloud_order_activity)
        // CloudBase must exist before initView, because initView hands it the web view, the
        // message bridge and the URL.
        cloudBase = CloudBase()
        cloudBase?.initLauncher(this)
        intent.getStringExtra("deviceId")?.let { deviceId = it }
        intent.getStringExtra("groupId")?.let { mGroudId = it }
        initView()
        // -10000 marks "no pending payment result": onResume forwards the code to
        // cloudBase.wxPayResult only when it differs from this value.
        HmBaseApplication.payResultCode = -10000
    }


    /**
     * Runs from onCreate and again from onNewIntent when a different URL arrives; each run
     * re-reads "web_url" from the current intent and sets up CloudBase again, so a new intent
     * replaces the page setup.
     */
    private fun initView() {
        titleLayout = findViewById(R.id.title_layout)
        topLine = findViewById(R.id.topLine)
        cloud_buy_webview = findViewById(R.id.cloud_buy_webview)
        webview_pb = findViewById(R.id.webview_pb)
        load_fail_layout = findViewById(R.id.load_fail_layout)
        title_line = findViewById(R.id.title_line)
        title_content = findViewById(R.id.title_content)
        right_img = findViewById(R.id.right_img)
        right_text = findViewById<TextView>(R.id.right_text)
        right_btn = findViewById(R.id.right_btn)
        ivServer = findViewById(R.id.ivServer)
        load_fail_top_bg = findViewById(R.id.load_fail_top_bg)
        // Gives topLine the status-bar height so the title sits below the transparent status bar.
        val topLayoutParams = topLine.layoutParams
        topLayoutParams.height = ScreenUtils.getStatusBarHeight(HmBaseApplication.getInstance())
        topLine.layoutParams = topLayoutParams
        findViewById<View>(R.id.reset_loading).setOnClickListener {
            loadFailLayout()
        }
        findViewById<View>(R.id.back_btn).setOnClickListener { canBackShowMarket() }
        // The right image and text are not clickable, so taps reach right_btn, whose listener
        // checkPageUI sets per page.
        right_img.isClickable = false
        right_text.isClickable = false
        this.cloudUrl = intent.getStringExtra("web_url")
        ServerIconHelper.showServerIcon(this, cloudUrl, ivServer, deviceId)
        // initMarketData must run before markingDialog, because it sets marketDeviceId and adCode,
        // which the marketing request and its storage key use.
        if (cloudUrl != null) {
            if (cloudUrl!!.contains("careProcloud/#/packages")) {
                initMarketData()
                markingDialog()
            }
        }
        // Messages posted on this handler arrive in handleMsg, which is how the web layer reports
        // progress, failures and page URLs.
        val bridge = CurrencyHandler()
        bridge.setListener(this)
        // The progress callbacks check isFinishing so no dialog is shown or dismissed on a closing
        // activity.
        cloudBase?.setCloudBase(this, deviceId, bridge, cloudUrl, 1000, cloud_buy_webview, object :
            CloudBase.ProgressDialogCallback {
            override fun showProgress() {
                if (!isFinishing) progressDialogs()
            }

            override fun onDismissProgressDialog() {
                if (!isFinishing) dismissDialog()
            }
        })
        cloudBase?.setGroupId(mGroudId)
        cloudBase?.initWebView(title_content)
        // Catches back presses while the WebView holds focus and sends them down the same path as
        // onKeyDown.
        cloud_buy_webview.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                canBackShowMarket()
                true
            } else {
                false
            }
        }
    }

    /**
     * On the packages page, a back press can show the marketing dialog before leaving. If the
     * strategy is type 0 on page "P100_1", the first press sets isMarketingFinish and asks
     * isShowMarketing to show the dialog, and the second press sees the flag, clears it and steps
     * back. Any other page or strategy steps back at once.
     */
    private fun canBackShowMarket() {
        val url = cloud_buy_webview.url
        if (!TextUtils.isEmpty(url) && url!!.contains("careProcloud/#/packages")) {
            if (isMarketingFinish) {
                isMarketingFinish = false
                webViewGoBack()
                return
            }
            // If imageTitleBean is still null (no marketing response yet), this block is skipped
            // and the press steps back.
            dialogBean.imageTitleBean?.let { imageBean ->
                if (imageBean.strategy_type == 0 && imageBean.page_name == "P100_1") {
                    isMarketingFinish = true
                    isShowMarketing(dialogBean)
                    return
                }
            }
            webViewGoBack()
        } else {
            webViewGoBack()
        }
    }

    /**
     * Fed by message 0 with the percentage in arg1. At 100 the bar hides, but the failure layout
     * hides only while finsh_flag is true. So 40 keeps the bar visible, and 100 after a -1 message
     * leaves the failure screen showing.
     */
    private fun setWebLoadingProgress(progress: Int) {
        webview_pb.progress = progress
        if (progress >= 100) {
            webview_pb.visibility = View.GONE
            if (finsh_flag) {
                load_fail_layout.visibility = View.GONE
                load_fail_top_bg.visibility = View.GONE
            }
        } else {
            webview_pb.visibility = View.VISIBLE
        }
    }

    /**
     * Retry action: does nothing when cloudUrl is null. It clears both failure flags before
     * loading, so the next progress of 100 or message 10 can hide the failure layout again.
     */
    private fun loadFailLayout() {
        val url = cloudUrl ?: return
        finsh_flag = true
        loadFail = false
        webview_pb.progress = 0
        webview_pb.visibility = View.VISIBLE
        cloud_buy_webview.loadUrl(
            try {
                // Fills any format specifier in the URL with the current language. A URL without
                // specifiers comes back unchanged, and one whose % sequence is not a valid
                // specifier throws IllegalFormatException and is loaded as given.
                String.format(
                    url,
                    ZJUtil.getCurLanguage()
                )
            } catch (e: java.util.IllegalFormatException) {
                url
            }
        )
    }

    /**
     * Called with the page URL from message 11. It restores the default title with resetTitleUI,
     * then applies route-specific changes: a transparent title on cloud and photo pages, an orders
     * button on packageManage, hidden right controls on orderList, and a bottom margin on smsPro.
     * It finishes by refreshing the server icon for the new URL.
     */
    private fun checkPageUI(url: String) {
        resetTitleUI()
        if (url.contains("careProcloud/#/cloud") || url.contains("careProcloud/#/photo")) {
            topLine.setBackgroundColor(Color.TRANSPARENT)
            titleLayout.visibility = View.VISIBLE
            titleLayout.setBackgroundColor(Color.TRANSPARENT)
            // With a transparent title the progress bar is pinned to the top of the parent instead
            // of below the title; resetTitleUI switches it back.
            val params = webview_pb.layoutParams as ConstraintLayout.LayoutParams
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            webview_pb.layoutParams = params
            if (loadFail) {
                load_fail_top_bg.visibility = View.VISIBLE
            }
            load_fail_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f7f7f7))
        } else {
            // The orders button clears the title and loads the order-list URL into the same
            // WebView.
            if (url.contains("careProcloud/#/packageManage")) {
                right_btn.visibility = View.VISIBLE
                right_img.visibility = View.VISIBLE
                right_img.setImageResource(R.mipmap.web_order)
                right_btn.setOnClickListener {
                    resetTitleUI()
                    cloud_buy_webview.loadUrl(AppWebUrls.orderListUrl())
                }
            } else if (url.contains("wap/careProcloud/orderList")) {
                right_btn.visibility = View.INVISIBLE
                right_text.visibility = View.INVISIBLE
            } else if (url.contains("wap/smsPro/") && DisplayUtils.hasNavigationBar()) {
                val bottom: Int = DisplayUtils.getNavigationBarHeight()
                val layoutParams = cloud_buy_webview.layoutParams as ViewGroup.MarginLayoutParams?
                layoutParams?.bottomMargin = bottom
                cloud_buy_webview.layoutParams = layoutParams
            }
        }
        ServerIconHelper.showServerIcon(this, url, ivServer, deviceId)
    }

    /**
     * Steps one entry back in WebView history, or finishes the activity when there is none. The
     * previous entry's original URL is read before goBack, while currentIndex still points at the
     * current page. cloudUrl then follows that URL, and the order-list page calls
     * setRightBtnVisible(true).
     */
    private fun webViewGoBack() {
        if (cloud_buy_webview.canGoBack()) {
            val history = cloud_buy_webview.copyBackForwardList()
            val targetUrl = history.getItemAtIndex(history.currentIndex - 1)?.originalUrl
            cloud_buy_webview.goBack()
            if (cloudUrl != targetUrl) {
                cloudUrl = targetUrl
            }
            targetUrl?.let {
                if (it.contains("wap/careProcloud/orderList.html")) {
                    setRightBtnVisible(true)
                }
            }
        } else {
            finish()
        }
    }

    /**
     * Dispatches bridge messages and ignores them once the activity is finishing. -1 marks a load
     * failure and shows the failure layout; 0 updates progress; 2 only records the failure; 5, 7
     * and 8 are ignored; 8080 hides the right controls; 10 hides the failure views unless a
     * failure was flagged; 11 restyles for a URL; 12 clears isGoogle; 1032, 2075 and 2081 are
     * handled below.
     */
    override fun handleMsg(msg: Message) {
        AppLogger.log("OtherWebPageActivity", "handleMsg what:" + msg.what + "，obj:" + msg.obj)
        if (isFinishing) return
        when (msg.what) {
            -1 -> {
                this.loadFail = true
                finsh_flag = false
                load_fail_layout.visibility = View.VISIBLE
            }

            0 -> setWebLoadingProgress(msg.arg1)
            2 -> this.loadFail = true
            5, 7, 8 -> {
            }

            8080 -> {//隐藏右上角按钮
                right_btn.visibility = View.INVISIBLE
                right_img.visibility = View.GONE
                right_text.visibility = View.GONE
            }

            10 -> {
                if (finsh_flag) {
                    load_fail_layout.visibility = View.GONE
                    load_fail_top_bg.visibility = View.GONE
                    title_line.visibility = View.VISIBLE
                }
            }

            // Message 11 carries the new page URL in obj; restyling happens only when obj is a
            // non-empty String.
            11 -> {
                isGoogle = true
                val url = msg.obj
                //处理ui样式
                if (url != null && url is String && url.isNotEmpty()) {
                    checkPageUI(url)
                }
            }

            12 -> {
                isGoogle = false
            }

            // finally guarantees RESULT_OK and finish even if the policy update in purchaseSuccess
            // throws.
            1032 -> {
                try {
                    purchaseSuccess()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            // The page's functionId comes from the message bundle and is echoed back when the
            // reward is granted; nothing happens while isAdBuyNoShow is set.
            2075 -> {
                val functionId = msg.data.getString("functionId")
                if (HmBaseApplication.isAdBuyNoShow) {
                    return
                }
                playRewardedAd(functionId)
            }

            // Clears all WebStorage data, parses obj as a ThirdLoginResult, and returns it to the
            // caller with result code 9100 before finishing.
            2081 -> {
                WebStorage.getInstance().deleteAllData()
                val json = msg.obj as String
                ZJLog.writeLogToFile(BaseActivity.TAG, "ThirdLoginResult received")
                val result : ThirdLoginResult  = JsonUtils.fromJson(json,ThirdLoginResult::class.java)!!
                setResult(9100,getThirdLoginIntent(result))
                finish()
            }
        }
    }

    /**
     * Copies the login result into the extra keys that the 9100 result carries.
     */
    private fun getThirdLoginIntent(result : ThirdLoginResult) : Intent{
        val intent = Intent()
        intent.putExtra("account_type",result.type)
        intent.putExtra("login_status",result.status)
        intent.putExtra("login_uid",result.thirdUid)
        intent.putExtra("login_token",result.thirdToken)
        intent.putExtra("nick_name",result.displayName)
        intent.putExtra("photo_url",result.photoURL)
        return intent
    }

    /**
     * Shows a rewarded ad for the page. With an empty ad list it only shows the loading toast, and
     * no progress dialog appears. Otherwise the progress dialog shown here is dismissed on
     * onAdShow or onError. onSuccess reports the reward to the page with the same functionId, and
     * onClose chains the "fuli_interstitial" interstitial.
     */
    private fun playRewardedAd(functionId: String?) {
        // The ad-list key depends only on isGooglePlayVersion().
        val openAdShowList = MarketingManager.getInstance()
            .getAdList(if (HmBaseApplication.isGooglePlayVersion()) "pro_Android_en_jili" else "pro_Android_cn_jili")
        if (openAdShowList.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.heart_drill_task_ads_loading), Toast.LENGTH_SHORT
            ).show()
            return
        }
        progressDialogs()
        AdManager.showRewardedAd(this, openAdShowList, false, object :
            AdShowCallback {
            override fun onClose() {
                AdManager.showInterstitialAd(
                    this@OtherWebPageActivity,
                    "fuli_interstitial",
                    false,
                    AdStateListener(this@OtherWebPageActivity)
                )
            }

            override fun onError() {
                // On error the rewarded ad is reloaded so a later request can find one.
                AdManager.reloadRewardedAd(this@OtherWebPageActivity)
                Toast.makeText(
                    this@OtherWebPageActivity,
                    getString(R.string.heart_drill_task_ads_loading),
                    Toast.LENGTH_SHORT
                ).show()
                dismissDialog()
            }

            override fun onSuccess() {
                JsCallbackSender.getInstance().sendRewardVideo(cloud_buy_webview, functionId)

            }

            override fun onAdShow() {
                dismissDialog()
            }
        })

    }

    /**
     * 购买套餐成功后处理，动态处理获取
     */
    private fun purchaseSuccess() {
        // Returns without changing policies when deviceId is empty or the device is shared, so
        // setPushGif runs only for an owned device with an id.
        ZJLog.d(BaseActivity.TAG, "purchaseSuccess--deviceId:" + deviceId)
        if (TextUtils.isEmpty(deviceId)) {
            return
        }
        if (DeviceManager.getInstance().isSharedDevice(deviceId)) {
            return
        }
        val policyInstance = ZJViewerSdk.getInstance().newPolicyInstance(deviceId)
        val policyBeanList = policyInstance.alarmPolicyInfo
        if (policyBeanList != null && policyBeanList.isNotEmpty()) {
            for (policy in policyBeanList) {
                if (policy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    val changeBean = JsonUtils.fromJson(policy.prop, MotionProp::class.java)
                    if (changeBean != null) {
                        if (changeBean.motion != null) {
                            val motionStatus = changeBean.motion.status
                        }
                        if (changeBean.human != null) {
                            val humanSpy = changeBean.human.status
                        }
                    }
                }
            }
        }
        // After the motion-alarm scan, the push-mode change is made in setPushGif.
        setPushGif()
    }

    /**
     * 设置gif到推送
     */
    private fun setPushGif() {
        // Finds the device's MOTION_ALARM policy, falling back to the factory default policy and
        // then to its default event list when either is missing. It sets the push flag to PUSH_GIF
        // in the JSON param of every EVENT output and saves the policy with setAlarmPolicy. For
        // example, two events with one EVENT output each end with both params rewritten.
        var policyBean: AlarmPolicyBean? = null
        val policyBeanList =
            ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (policyBeanList != null && policyBeanList.isNotEmpty()) {
            for (anAlarmPolicy in policyBeanList) {
                if (anAlarmPolicy.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    policyBean = anAlarmPolicy
                    break
                }
            }
        }
        if (policyBean == null) {
            if (!TextUtils.isEmpty(deviceId)) {
                policyBean = ZJViewerSdk.getInstance().policyFactoryInstance
                    .createMotionAlarmPolicy(deviceId).alarmPolicyBean
            }
        }
        if (policyBean != null) {
            var policyEventBeanList = policyBean.policyEventList
            if (policyEventBeanList == null || policyEventBeanList.isEmpty()) {
                if (!TextUtils.isEmpty(deviceId)) {
                    policyEventBeanList = ZJViewerSdk.getInstance().policyFactoryInstance
                        .createMotionAlarmPolicy(deviceId).alarmPolicyBean.policyEventList
                }
            }
            if (policyEventBeanList != null && policyEventBeanList.isNotEmpty()) {
                for (policyEventBean in policyEventBeanList) {
                    // component10() is the positional accessor for the event's output list.
                    val outputBeanList = policyEventBean.component10()
                    if (outputBeanList != null && outputBeanList.isNotEmpty()) {
                        for (outputBean in outputBeanList) {
                            if (outputBean.ioTType == AIIoTTypeEnum.EVENT.intValue()) {
                                val eventOutputBean = JsonUtils.fromJson(
                                    outputBean.param, EventOutputParam::class.java
                                )
                                if (eventOutputBean != null) {
                                    eventOutputBean.setPushFlag(PushTypeEnum.PUSH_GIF.intValue())
                                    // The param is stored as JSON text, so it is parsed, changed
                                    // and serialised back rather than edited in place.
                                    outputBean.param = JsonUtils.toJson(eventOutputBean)
                                }
                            }
                        }
                    }
                }
            }
            // Writes the list back so a factory default list, when one was used, becomes part of
            // the saved policy.
            policyBean.policyEventList = policyEventBeanList
            if (!TextUtils.isEmpty(deviceId)) {
                ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setAlarmPolicy(policyBean, AlarmPolicyCallback())
            }
        }
    }

    /**
     * Opens CloudBuyActivity on the order-detail URL for orderNo. It forwards this intent's device
     * name, sends an empty deviceId, and marks the caller as "OtherWebPageActivity".
     */
    private fun startOrderDetail(orderNo: String) {
        val intent = Intent(this, CloudBuyActivity::class.java)
        intent.putExtra("device_name", this.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", "")
        intent.putExtra("intent_form_bt_add_list", false)
        val orderDetailWebUrl = AppWebUrls.orderDetailUrl(orderNo)
        intent.putExtra("web_url", orderDetailWebUrl)
        intent.putExtra("intent_not_goto_main", true)
        intent.putExtra("from_where", "OtherWebPageActivity")
        startActivity(intent)
    }

    /**
     * The key is adCode + strategy_type + adId + page_name, built the same way as in
     * markingDialog. For example, adCode "A", type 1, adId 7 and page "P100_1" give "A17P100_1".
     * If the entry is not yet marked shown: type 1 with pop_type 3 shows only when the stored
     * count equals pop_value, other type 1 rules show every time, and type 0 shows only on the
     * back-press path. If it is already shown, the back-press path steps back so the press still
     * navigates.
     */
    private fun isShowMarketing(imageData: MarketingInfoBean) {
        val strategyKey =
            adCode +
                    imageData.imageTitleBean.strategy_type +
                    imageData.imageTitleBean.adId +
                    imageData.imageTitleBean.page_name
        Log.println(
            Log.DEBUG,
            "",
            "OtherWebPage isShowMarketing& " +
                    "${this.getMarketing(strategyKey)?.isShow} $imageData"
        )
        // markingDialog stores an entry under this key before it calls here, and the back-press
        // path only calls here once dialogBean has that response.
        val marketingBean = this.getMarketing(strategyKey)!!
        if (!marketingBean.isShow) {
            if (imageData.imageTitleBean.strategy_type == 1) {
                // Example: with pop_value "3", the counter kept by markingDialog is 1, 2 and then
                // 3 on successive opens, so the dialog appears on the third open while it is still
                // unshown.
                if (imageData.imageTitleBean.rule_conf.pop_type == 3) {
                    imageData.imageTitleBean.rule_conf.pop_value?.let {
                        val marketingBean1 = this.getMarketing(strategyKey)!!
                        if (marketingBean1.count == Integer.parseInt(it)) {
                            count++
                            createMarketingDialog(strategyKey, imageData)
                            count = 0
                        }
                    }
                } else {
                    count++
                    createMarketingDialog(strategyKey, imageData)
                    count = 0
                }
            } else if (imageData.imageTitleBean.strategy_type == 0) {
                // A type 0 strategy shows only when canBackShowMarket set isMarketingFinish, so it
                // never pops up on page load.
                if (isMarketingFinish) {
                    count++
                    createMarketingDialog(strategyKey, imageData)
                    count = 0
                }
            }
        }else{
            // When the dialog was already shown, the pending back press is carried out here
            // instead.
            if (isMarketingFinish) {
                webViewGoBack()
            }
        }
    }

    /**
     * The lambda receives the clicked marketing info. Action type 1 buys its package, and type 2
     * opens its link, either in a new instance of this activity when int_ext is 1 or through
     * PageJumper. Other action types do nothing.
     */
    private fun createMarketingDialog(key: String, bean: MarketingInfoBean) {
        createMarketing(count, marketDeviceId, key, bean) { info ->
            val type = info.imageTitleBean.after_click_action.type
            // On isGooglePlayVersion builds, product details are queried first, and
            // GoogleProductCallback receives them with this activity and the info; other builds go
            // straight to buyCloudPackage.
            if (type == 1) {
                if (HmBaseApplication.isGooglePlayVersion()) {
                    val list: MutableList<PayInfoBean> = ArrayList()
                    list.add(info.payInfoBean)
                    mBuyCloudDialogManager?.queryGooglePayInfo(list, GoogleProductCallback(this, info))
                } else {
                    buyCloudPackage(info.payInfoBean)
                }
            } else if (type == 2) {
                val body = info.imageTitleBean.after_click_action.body
                if (body != null && body.int_ext == 1) {
                    // 在本页面内打开营销链接
                    val intent = Intent(this, OtherWebPageActivity::class.java)
                    intent.putExtra("web_url", info.imageTitleBean?.after_click_action?.body?.link)
                    startActivity(intent)
                } else {
                    PageJumper.jump(this, info.imageTitleBean?.after_click_action?.body?.link.toString())
                }
            }
        }
    }

    /**
     * 购买套餐
     *
     * @param payInfoBean 支付信息bean
     */
    internal fun buyCloudPackage(payInfoBean: PayInfoBean) {
        // On isGooglePlayVersion builds it creates an order directly. Error 2205 shows the
        // already-purchased dialog; other errors offer alternative payment methods when more than
        // one is listed, or else report the code through onPayFail. Other builds use the manager's
        // pay dialog, whose errors other than 2205 go to the alternative-payment dialog.
        if (HmBaseApplication.isGooglePlayVersion()) {
            // The default pay type, turned into text, is both set as the current pay type and
            // passed to createOrder.
            val orderId = mBuyCloudDialogManager?.getDefaultPayType(payInfoBean).toString()
            mBuyCloudDialogManager?.setCurPayType(orderId)
            mBuyCloudDialogManager?.createOrder(
                marketDeviceId,
                orderId,
                payInfoBean,
                object : PayCallback<SuborderRespData?> {
                    override fun onSuccess(data: SuborderRespData?) {
                        ToastUtil.show(R.string.order_paid_success)
                        startOrderDetail(data?.orderno.toString())
                    }

                    override fun onError(errorCode: Int) {
                        if (errorCode == 2205) {  //已购买改套餐
                            haveAlreadyPurchased()
                        } else {
                            val list = payInfoBean.pay
                            // Alternatives are offered only when more than one pay method is
                            // listed; with one or none, the error code is reported.
                            if (list != null && list.size > 1) {
                                showOtherPayDialog(deviceId, payInfoBean, true)
                            } else {
                                onPayFail(errorCode)
                            }
                        }
                    }
                },
            )

        } else {
            mBuyCloudDialogManager?.showPayDialog(this, marketDeviceId, payInfoBean,
                object : PayFlowCallback {
                    // A user-chosen switch passes isNoActive false, so an empty pay list then
                    // shows no failure toast.
                    override fun onOtherPay(payInfo: PayInfoBean?) {
                        DebugLog.log("DeviceListFragmentV2 buyCloudPackage cloudPackage" + payInfo)
                        showOtherPayDialog(deviceId.toString(), payInfoBean, false)
                    }

                    override fun onPayError(errorCode: Int) {
                        if (errorCode == 2205) {   //已购买此套餐
                            haveAlreadyPurchased()
                        } else {
                            showOtherPayDialog(deviceId.toString(), payInfoBean, true)
                        }
                    }

                    override fun onPaySuccess(t: SuborderRespData?) {
                        DebugLog.log("DeviceListFragmentV2 buyCloudPackage t" + t)
                        ToastUtil.show(R.string.order_paid_success)
                        startOrderDetail(t?.orderno + "")
                    }
                }, false
            )
        }
    }

    /**
     * With a non-empty pay list it shows the alternative-payment dialog, whose success opens the
     * order detail and whose errors go to onPayFail. With an empty list, only an isNoActive call
     * reports failure, as -1, which shows the generic paid-fail toast.
     */
    private fun showOtherPayDialog(deviceId: String, payInfo: PayInfoBean, isNoActive: Boolean) {
        if (!payInfo.pay.isNullOrEmpty()) {
            mBuyCloudDialogManager?.showOtherPayDialog(this, payInfo, object : OtherPayCallback {
                override fun onPaySuccess(payOrder: SuborderRespData?) {
                    startOrderDetail(payOrder?.orderno.toString())
                    AppLogger.log("LiveVideoBuy", "orderType:1101，errorCode：")
                    ToastUtil.show(R.string.order_paid_success)
                }

                override fun onCancel(payInfoBean: PayInfoBean?) {
                }

                override fun onError(errorCode: Int) {
                    AppLogger.log("LiveVideoBuy", "orderType:1102，errorCode：$errorCode")
                    onPayFail(errorCode)
                }

            })
        } else {
            if (isNoActive) {
                onPayFail(-1)
            }
        }
    }

    /**
     * 2205 opens the already-purchased dialog, 2201 shows the create-order failure toast, and any
     * other code, including -1, shows the generic paid-fail toast.
     */
    private fun onPayFail(errorCode: Int) {
        when (errorCode) {
            2205 -> haveAlreadyPurchased()
            2201 -> {
                ToastUtil.showToast(HmBaseApplication.getInstance(), R.string.create_orderid_fail)
            }

            else -> ToastUtil.showToast(HmBaseApplication.getInstance(), R.string.order_paid_fail)
        }
    }

    /**
     * 已购买此套餐的弹框提示
     */
    private fun haveAlreadyPurchased() {
        // Builds a single-button notice dialog; ExitCallback receives the DialogUtil instance
        // being configured.
        DialogUtil.getInstance().apply {
            createDialog(this@OtherWebPageActivity, ExitCallback(this))
            setDialogTitle(R.string.alert_title)
            setDialogContent(R.string.text_no_again)
            showCancelButton(false)
            setConfirmText(R.string.confirm_know_btn)
            setConfirmTextColor(R.color.color_1077ff)
        }
    }

    /**
     * Baseline title state that checkPageUI starts from: right controls hidden and their old click
     * action replaced by an empty one, title visible, progress bar below the title, and default
     * backgrounds. It also hides load_fail_top_bg, which only the cloud and photo routes show
     * again.
     */
    private fun resetTitleUI() {
        right_img.setImageResource(0)
        right_text.text = ""
        right_btn.setOnClickListener { }
        right_btn.visibility = View.INVISIBLE
        right_img.visibility = View.GONE
        right_text.visibility = View.GONE
        topLine.visibility = View.VISIBLE
        title_content.visibility = View.VISIBLE
        titleLayout.visibility = View.VISIBLE
        val params: ConstraintLayout.LayoutParams =
            webview_pb.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.topToBottom = R.id.title_layout
        webview_pb.layoutParams = params
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.navigation_color))
        topLine.setBackgroundColor(ContextCompat.getColor(this, R.color.navigation_color))
        load_fail_layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        load_fail_top_bg.visibility = View.GONE
    }

    private fun initMarketData() {
        // getCurrentDeviceId(null) supplies the device when no deviceId was passed in.
        marketDeviceId = if (TextUtils.isEmpty(deviceId)) {
            DeviceIdProvider.getInstance().getCurrentDeviceId(null)
        } else {
            deviceId
        }
        // adCode depends only on isGooglePlayVersion() and becomes the first part of every
        // marketing storage key.
        adCode = if (HmBaseApplication.isGooglePlayVersion()) {
            "Android_en_sale_window_cloud"
        } else {
            "Android_cn_sale_window_cloud"
        }
        mBuyCloudDialogManager = BuyCloudDialogManager(this, marketDeviceId)
    }

    /**
     * Clears isMarketingFinish and requests marketing data for page "P100_1". In the callback it
     * updates the stored counter for the strategy key and then lets isShowMarketing decide whether
     * the dialog appears.
     */
    private fun markingDialog() {
        isMarketingFinish = false
        MarketingManager.getInstance().requestMarketing(
            marketDeviceId.toString(),
            "P100_1", adCode.toString()
        ) { data ->
            if (dialogBean == null) dialogBean = MarketingInfoBean()
            dialogBean.imageTitleBean = data.imageTitleBean
            val afterActionBean = dialogBean.imageTitleBean?.after_click_action
            val key =
                adCode + dialogBean.imageTitleBean?.strategy_type + dialogBean.imageTitleBean?.adId + dialogBean.imageTitleBean?.page_name
            // A new key starts at count 1, not shown, with the server's rule_update_times.
            if (this.getMarketing(key) == null) {
                this.putMarketing(
                    key, MarketingBean(
                        1,
                        false,
                        dialogBean.imageTitleBean!!.rule_update_times
                    )
                )
            } else {
                // A higher rule_update_times from the server resets the counter. For example,
                // stored count 4 with updateCount 5 and a response of 6 becomes count 1 with
                // updateCount 6.
                if (dialogBean.imageTitleBean!!.rule_update_times > this.getMarketing(key)!!.updateCount) {
                    this.putMarketing(
                        key,
                        MarketingBean(
                            1,
                            false,
                            dialogBean.imageTitleBean!!.rule_update_times
                        )
                    )
                } else {
                    // With the same update times, an unshown entry counts one more open, so count
                    // 2 becomes 3; a shown entry is left untouched.
                    if (!this.getMarketing(key)!!.isShow) {
                        val bean = MarketingBean(
                            this.getMarketing(key)!!.count + 1,
                            false,
                            this.getMarketing(key)!!.updateCount
                        )
                        this.putMarketing(key, bean)
                    }
                }
            }
            if (dialogBean.imageTitleBean?.page_name.equals("P100_1")) {
                isShowMarketing(dialogBean)
            }


        }
    }

    /**
     * Reports the current URL and device id as page parameters. It forwards a pending payment
     * result to CloudBase whenever payResultCode is not the -10000 marker set in onCreate.
     */
    override fun onResume() {
        val properties: MutableMap<String, String> = HashMap()
        properties["Url"] = cloudUrl ?: ""
        properties["DeviceId"] = deviceId
        AdAnalysisManager.reportPageParams(this, properties)
        super.onResume()
        val payResultCode = HmBaseApplication.payResultCode
        if (payResultCode != -10000) {
            cloudBase?.wxPayResult(payResultCode)
        }
    }

    /**
     * setCallback runs on every start. When message 11 left isGoogle set, the page is told
     * torrelia.success(100009,{}) on return to this activity.
     */
    override fun onStart() {
        super.onStart()
        cloudBase?.setCallback()
        if (isGoogle) {
            ZJLog.i(
                "bindingGoogleHomeAccount",
                "url:" + "javascript:torrelia.success(100009,{});"
            )
            cloud_buy_webview.evaluateJavascript(
                "javascript:torrelia.success(100009,{});",
                null
            )

        }
    }

    /**
     * Releases the web setup and destroys the "fuli_reward" and "fuli_interstitial" ads shown from
     * this page.
     */
    override fun onDestroy() {
        super.onDestroy()
        cloudBase?.destory()
        AdManager.destroyRewardedAd("fuli_reward")
        AdManager.destroyInterstitialAd("fuli_interstitial")
    }

    /**
     * Finishes when there is no history, no cloudUrl, or a cloudUrl containing "payment".
     * Otherwise it steps back the same way webViewGoBack does.
     */
    override fun onClick(view: View) {
        if (!cloud_buy_webview.canGoBack() || cloudUrl == null || cloudUrl!!.contains("payment")) {
            finish()
            return
        }
        val history = cloud_buy_webview.copyBackForwardList()
        val targetUrl = history.getItemAtIndex(history.currentIndex - 1)?.originalUrl
        cloud_buy_webview.goBack()
        targetUrl?.let {
            if (it.contains("wap/careProcloud/orderList.html")) {
                setRightBtnVisible(true)
            }
        }
        if (cloudUrl != targetUrl) {
            cloudUrl = targetUrl
        }
    }

    /**
     * Every back key is consumed and routed through canBackShowMarket, so the activity never uses
     * the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            canBackShowMarket()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val webUrl: String? = intent?.getStringExtra("web_url")
        // The page is rebuilt only for a non-empty URL that differs from cloudUrl. setIntent comes
        // first because initView reads its extras from getIntent().
        if (!TextUtils.isEmpty(webUrl) && cloudUrl != webUrl) {
            setIntent(intent)
            initView()
        }
        // Runs for every new intent, even when the page is not rebuilt.
        startBindingAlexa(intent)
    }

    /**
     * Starts binding when the intent data has a "code" query parameter. The progress dialog shown
     * here is closed by showToast. The work runs on GlobalScope with Dispatchers.IO, so it is not
     * cancelled with the activity, and an exception while issuing the request ends in the failure
     * toast.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun startBindingAlexa(intent: Intent?) {
        val action = intent?.action
        val data: Uri? = intent?.data
        val code: String? = data?.getQueryParameter("code")
        if (!TextUtils.isEmpty(code)) {
            progressDialogs()
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    startBindingAlexaAccount(code, false)
                } catch (e: Exception) {
                    showToast(false, R.string.setting_bind_failed_alert)
                }
            }
        }
    }

    /**
     * Suspends until BindStatusCallback resumes the continuation q with the result of the
     * bindAlexa request made with the current user token.
     */
    private suspend fun requestIsBindingAlexa(): Boolean = suspendCancellableCoroutine { q ->
        val accessToken = ZJViewerSdk.getInstance().userInstance.userToken!!
        val requestPara = AccountBindingReq.BODYBean(accessToken)
        val bean = AccountBindingReq(requestPara)
        RetrofitClientHolder.instance().retrofit().create(ApiService::class.java).bindAlexa(bean)
            .enqueue(BindStatusCallback(q, this@OtherWebPageActivity))
    }


    /**
     * Sends the link request with the user token and code. Success requires an HTTP success, a
     * non-null body and CODE "0". It then reports torrelia.success(100008,{}) to the page and
     * shows the success toast; every other outcome shows the failure toast.
     */
    private fun bindingAlexaAccount(code: String) {
        val accessToken = ZJViewerSdk.getInstance().userInstance.userToken!!
        val requestPara = AccountLinkAlexaReq.BODYBean(accessToken = accessToken, code = code)
        val bean = AccountLinkAlexaReq(requestPara)

        RetrofitClientHolder.instance().retrofit().create(ApiService::class.java)
            .linkAlexa(bean).enqueue(object : Callback<NetWrokRequestResp> {
                override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                    ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                    showToast(false, R.string.setting_bind_failed_alert)
                }

                override fun onResponse(
                    call: Call<NetWrokRequestResp>,
                    response: Response<NetWrokRequestResp>,
                ) {
                    val res = response.body()
                    if (response.isSuccessful && res != null && res.CODE == "0") {
                        ZJLog.i("bindingAlexaAccount", "url:" + "javascript:torrelia.success(100008,{});")
                        cloud_buy_webview.evaluateJavascript(
                            "javascript:torrelia.success(100008,{});",
                            null
                        )
                        showToast(true, R.string.setting_hud_bind_success)
                    } else {
                        showToast(false, R.string.setting_bind_failed_alert)
                    }
                }
            })
    }

    /**
     * An empty code fails at once. isBind true unbinds first and binds only after that succeeds;
     * false binds directly.
     */
    private fun startBindingAlexaAccount(code: String?, isBind: Boolean) {
        if (TextUtils.isEmpty(code)) {
            showToast(false, R.string.setting_bind_failed_alert)
            return
        }
        if (isBind) {
            unBindingAlexaAccount(code!!)
        } else {
            bindingAlexaAccount(code!!)
        }
    }

    /**
     * Success here depends only on the body CODE being "0", and a null body counts as failure. The
     * same code is then used for the follow-up bindingAlexaAccount call.
     */
    private fun unBindingAlexaAccount(code: String) {
        val accessToken = ZJViewerSdk.getInstance().userInstance.userToken!!
        val requestPara = AccountBindingReq.BODYBean(accessToken)
        val bean = AccountBindingReq(requestPara)

        RetrofitClientHolder.instance().retrofit().create(ApiService::class.java)
            .unbindAlexa(bean).enqueue(object : Callback<NetWrokRequestResp> {
                override fun onFailure(call: Call<NetWrokRequestResp>, t: Throwable) {
                    ZJLog.d("OrderWebPageActivity1", "bindingAlexaAccount binding Alexa account failure")
                    showToast(false, R.string.setting_bind_failed_alert)
                }

                override fun onResponse(call: Call<NetWrokRequestResp>, response: Response<NetWrokRequestResp>) {
                    val res = response.body()
                    if (res?.CODE == "0") {
                        bindingAlexaAccount(code)
                    } else {
                        showToast(false, R.string.setting_bind_failed_alert)
                    }
                }
            })
    }

    /**
     * Switches to the UI thread because callers run on the IO coroutine or inside network
     * callbacks. It also dismisses the progress dialog, so each ending of the binding flow closes
     * the dialog that startBindingAlexa opened.
     */
    internal fun showToast(isSuccessful: Boolean, stringRes: Int) {
        runOnUiThread {
            if (isSuccessful) {
                showSuccessToast(stringRes)
            } else {
                showFaildToast(stringRes)
            }
            dismissDialog()
        }
    }

}
