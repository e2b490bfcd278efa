/*
 * Runs the launch screen, which decides after privacy consent whether to show a startup ad or go
 * straight on to the main or login screen. onCreate reads the launch and bottom-banner ad lists
 * and, once the root layout is posted, may initialize ad SDKs and then calls startLoadAD.
 * startLoadAD's dialog callbacks lead into startAPP and then startActivity. For a logged-in user
 * with a usable first launch ad and a network, initData renders either a "zzy" image with its own
 * countdown or a third-party ad in the container, behind an 8-second load timeout. Most ad paths
 * end in startCareMain, which forwards the launch intent to CareMainActivity. The isClickAd flag
 * suppresses that navigation while the user is away in an ad and is cleared in onResume.
 */
package com.torrelia.care.viewer.ad

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.torrelia.care.ad.LoadADCallback
import com.torrelia.care.ad.pangleAD.InitCallback
import com.torrelia.care.ad.pangleAD.PangleAdManager
import com.torrelia.care.ad.pangleAD.PangleListener
import com.torrelia.care.ad.topOnAD.TopOnAdLoader
import com.torrelia.care.ad.topOnAD.TopOnSdkManager
import com.torrelia.care.bugly.BuglyHelper
import com.torrelia.care.push.PushManager
import com.torrelia.care.umeng.UMManager
import com.torrelia.care.view.CHSAlertDialog
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.main.CareViewerApplication
import com.torrelia.care.viewer.main.SplashBaseActivity
import com.torrelia.care.viewer.main.ViewerSdkHelper
import com.torrelia.care.viewer.prologin.MainLoginActivity
import com.torrelia.care.viewer.push.mediapush.MediaPushBean
import com.torrelia.care.viewer.push.mediapush.PushHandler
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.RootDialogConfig
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.databinding.RootDialogLayoutBinding
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.manager.UmengManager
import com.torrelia.framwork.network.model.Imglist
import com.torrelia.framwork.network.model.ListBean
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.NetWorkUtil
import com.torrelia.framwork.utiles.StatusBarHelper
import com.mob.MobSDK
import com.qq.e.ads.splash.SplashAD
import com.qq.e.comm.util.AdError

import java.util.Locale

import org.litepal.LitePal

import v2.PageFunctionProvider

class AdvertisingActivity : SplashBaseActivity() {

    /**
     * Fallback timer for third-party ads. Ad callbacks cancel and null it once an ad is on screen;
     * otherwise its onFinish moves to the main screen.
     */
    private var countDownLoad: CountDownTimer? = null
    /**
     * Created only for the "tencent" ad source and released in onDestroy.
     */
    private var zhQQAdManager: ZhQQAdManager? = null

    /**
     * Assigned only by fetchSplashAD, which runs for request code 1024 in
     * onRequestPermissionsResult.
     */
    private lateinit var splashAD: SplashAD
    /**
     * Set in onDestroy and when the ad image is clicked, so that countdown ticks arriving later
     * stop touching the label.
     */
    private var isStop = false
    private lateinit var mStoragePermission: String
    private var isFoucse = false
    private var isGotoAdVerti = false
    private var timer: CountDownTimer? = null
    private var activeLaunch: Boolean = false
    /**
     * The first entry of mAdvertising, chosen in startActivity. Because it is lateinit, onStop
     * checks isInitialized before treating a stop as leaving for an ad.
     */
    lateinit var serializableExtra: ImageTitleBean

    /**
     * Seconds that the "zzy" image countdown runs; initData sets it from the ad's
     * show_time_length.
     */
    var time = 3
    /**
     * True while the privacy dialog is up. It keeps the dialog from being shown twice and stops
     * onStop from setting isClickAd.
     */
    private var isPrivacyShow = false
    private var mBuilder: AlertDialog? = null

    /**
     * Set when the user leaves for an ad, whether by a TopOn click or by any onStop while an ad is
     * set up. While it is set, startCareMain and the image countdown's onFinish do nothing.
     */
    private var isClickAd = false
    /**
     * Start of the launch, used by onAppLaunchEvent to compute the elapsed seconds.
     */
    private var launchStartTime: Long = 0
    private var adLoader: AdLoader? = null
    var currentNativeAd: UnifiedNativeAd? = null
    private var timeHandler: Handler? = null
    /**
     * Launch-screen ads. The list stays empty when the page model disables launch ads, and onStop
     * clears it.
     */
    private var mAdvertising: ArrayList<ImageTitleBean>? = null
    private lateinit var bannerTwoAdvertising: ArrayList<ImageTitleBean>

    /**
     * Returns the launching intent so that its extras, such as intent_launch_content, travel on to
     * the next screen; a fresh Intent is used when there is none.
     */
    private val startActivityIntent: Intent
        get() = intent ?: Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When another activity already roots the task, this one finishes at once so the launch
        // flow does not run a second time on top of it.
        if (!isTaskRoot) {
            finish()
            return
        }

        StatusBarHelper.create(this).apply()
        setContentView(R.layout.advertising_activity)
        val pageModel = PageFunctionProvider.getPageFunctionModel(this) as PageFunctionModel
        timeHandler = Handler(Looper.getMainLooper())
        launchStartTime = System.currentTimeMillis()
        if (intent != null) {
            activeLaunch = intent.getBooleanExtra("active_launch", true)
        }

        // Each ad list is fetched only when the page model enables that slot. An empty list makes
        // the later isNullOrEmpty checks skip the ad screen entirely.
        mAdvertising = if (pageModel.ad.isLaunch()) {
            AdvertisingManager.getInstance().getImageTitleBeans(this, "pro_Android_cn_launch_screen3")
        } else {
            ArrayList<ImageTitleBean>()
        }
        bannerTwoAdvertising = if (pageModel.ad.isShowHomeBannerBottom()) {
            AdvertisingManager.getInstance().getImageTitleBeans(this, "pro_Android_cn_list_bottom_banner")
        } else {
            ArrayList<ImageTitleBean>()
        }

        // Runs after the first layout pass. Ad SDKs are initialized here only if privacy was
        // agreed on an earlier run and ads are enabled; on a first run that step is skipped.
        findViewById<View>(R.id.layout).post {

            if (EasySP.getInstance(this, "file_common")
                    .getBoolean("agree_privacy", false)
              && pageModel.ad.isShowAd()
            ) {
                initAdSdk()
            }
            startLoadAD()
        }
    }

    private fun startAPP() {
        ViewerSdkHelper.getInstance(BaseApplication.getInstance())
        // Reporting starts once privacy is agreed; it polls for a logged-in user.
        BaseApplication.getInstance().initDataManager(ZJViewerSdk.getInstance().userInstance.isLogin)
        // Runs before the next screen is started, so the WebView data directory suffix is set
        // before any WebView can be created in this process.
        setWebViewDataDirectory()
        startActivity()
    }

    @SuppressLint("CheckResult")
    private fun startActivity() {

        // Reuses the launch intent, so every branch below forwards its extras to the screen it
        // opens.
        val intent: Intent = startActivityIntent
        val isLogin = ZJViewerSdk.getInstance()
            .userInstance.isLogin
        ZJLog.d("adopen_scrren", " isLogin = " + isLogin)
        if (isLogin) {
            if (!mAdvertising.isNullOrEmpty()) {
                ZJLog.d(
                    "adopen_scrren",
                    " advertising =" + mAdvertising!![0],
                )
            }
            //条件满足 广告页显示
            if (!mAdvertising.isNullOrEmpty() && NetWorkUtil.isNetworkAvailable(this)) {
                serializableExtra = mAdvertising!![0]
                // A launch from a doorbell, sign-language or touch-call notification skips the ad.
                // For example, an INNER_DOORBELL notification goes straight to CareMainActivity
                // even when a valid ad exists.
                val isNotify: Boolean = isNotifycationClick(intent)
                // An ad qualifies only if its source is "zzy" (an image served by the app itself)
                // or if it carries a non-empty adsourcecode for a third-party SDK.
                if ((serializableExtra.adsource == "zzy"
                      || !serializableExtra.adsourcecode.isEmpty()) && !isNotify
                ) {

                    // Returns without finishing, so the activity stays up to show the ad;
                    // navigation happens later through startCareMain or the skip and image
                    // handlers.
                    initData()
                    return
                } else {
                    intent.setClass(this, CareMainActivity::class.java)
                }
            } else {
                intent.setClass(this, CareMainActivity::class.java)
            }
        } else {
            // Clear the data. A logged-out start wipes the cached ad rows, so initAdSdk on a later
            // launch finds no ad sources until rows are stored again.
            LitePal.deleteAll(ListBean::class.java) //清空数据
            LitePal.deleteAll(Imglist::class.java) //清空数据
            intent.setClass(this, MainLoginActivity::class.java)
        }
        // Crash reporting, Mob and Umeng are started only as the splash is left; the ad paths do
        // the same in startCareMain and on image click.
        initPartSdkLater()
        startActivity(intent)
        finish()
        // The fade is applied right after startActivity and finish so that it covers this
        // transition.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    private fun startLoadAD() {
        var cpuAbi = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // SUPPORTED_ABIS[0] is the device's preferred ABI. For example, "arm64-v8a" passes the
            // "arm" check, while "x86_64" falls to the unsupported-device alert.
            cpuAbi = Build.SUPPORTED_ABIS[0].lowercase(Locale.getDefault())
        } else {
            cpuAbi = Build.CPU_ABI.lowercase(Locale.getDefault())
        }
        //适配x86的模拟器
        if (cpuAbi.contains("arm")) {

            // When privacy was already agreed, the permission notice leads to applyPermission from
            // either button, so declining never blocks startup.
            if (EasySP.getInstance(this, "file_common")
                    .getBoolean("agree_privacy", false)
            ) {
                permissionNoticeDialog(true, object : DialogUtilCallBack {
                    override fun onConfirm() {
                        applyPermission()
                    }

                    override fun onCancel() {
                        applyPermission()
                    }
                })


            } else {
                // On a first run the privacy dialog decides: confirm selects the push platform and
                // continues, cancel closes the app.
                if (!isPrivacyShow) {
                    isPrivacyShow = true
                    showPrivacy(object : DialogUtilCallBack {
                        override fun onConfirm() {
                            PushHandler.getInstance().selectPushPlatform(this@AdvertisingActivity)
                            isPrivacyShow = false
                            applyPermission()
                        }

                        override fun onCancel() {
                            finish()
                        }
                    })

                    // Shown with no callback, so only the privacy dialog's buttons move the flow
                    // on.
                    permissionNoticeDialog(false, null)
                }

            }
        } else {
            val messageAlert = this.getString(R.string.x86_not_support)
            // On a non-ARM device the only button closes the activity.
            showAlertDialog(messageAlert) { dialog, which -> finish() }
        }
    }

    /**
     * Requests no runtime permission itself; it goes straight into the startup path.
     */
    fun applyPermission() {
        startAPP()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1024 && serializableExtra != null) {
            fetchSplashAD(serializableExtra)

        } else if (requestCode == 1) { // 存储权限
            // For each denied permission, one whose rationale is no longer offered (the user chose
            // not to be asked again) gets a dialog pointing to settings. A denial that can still
            // be asked again finishes the activity.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startAPP()
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            permissions[i],
                        )
                    ) {
                        val alert_stor = this.getString(R.string.please_open_storage_permi)
                        // Remembered so that the dialog's cancel button closes the activity only
                        // when the refused permission was WRITE_EXTERNAL_STORAGE.
                        mStoragePermission = permissions[i]
                        startPermissionDialog(alert_stor)
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    private fun startPermissionDialog(alert: String) {
        // The config is rendered by showPromtDialog through data binding. The callback below
        // branches on the clicked view id, and both branches dismiss the dialog held in mBuilder.
        val helper = RootDialogConfig()
        helper.outsideCancelable = true
        helper.showClose = true
        helper.isCancelable = true
        helper.confirmText = getString(R.string.cancel_btn)
        helper.cancelText = getString(R.string.goto_setting)
        helper.gravity = resources.getColor(R.color.color_007aff)

        helper.iconResId = resources.getColor(R.color.color_007aff)
        helper.message = getString(R.string.alert_title)
        helper.setCallBack { view ->
            when (view.id) {
                R.id.cancel_btn -> {
                    if (mBuilder != null) mBuilder!!.dismiss()
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE == mStoragePermission) {
                        finish()
                    }
                }

                R.id.ok_btn -> {
                    val localIntent = Intent()
                    localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds a "package:<name>" URI, which opens the app-details settings page for
                    // this app.
                    localIntent.data = Uri.fromParts("package", packageName, null)
                    startActivityForResult(localIntent, 10)
                    if (mBuilder != null) mBuilder!!.dismiss()
                }
            }

        }
        helper.setTitle(alert)
        showPromtDialog(this, helper)
    }

    override fun onResume() {
        super.onResume()
        // Coming back after leaving for an ad means the ad is over, so the flag is cleared before
        // startCareMain, which would otherwise return early.
        if (isClickAd) {
            isClickAd = false
            startCareMain()
        } else {
            isFoucse = true
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Any stop while an ad is set up and the privacy dialog is not up counts as leaving for an
        // ad. From then on, the countdown's onFinish and startCareMain() do nothing until onResume
        // clears the flag.
        if (!isPrivacyShow && ::serializableExtra.isInitialized) {
            isClickAd = true
        }

        // Empties the launch list once the screen stops; serializableExtra keeps its own reference
        // to the chosen entry.
        mAdvertising?.clear()

    }

    private fun initData() {
        // A show_time_length of 0 means a 5-second countdown, and any other value is used as
        // seconds. For example, 7 gives a countdown that starts at 7.
        time = if (serializableExtra != null && serializableExtra.show_time_length == 0) {
            5
        } else if (serializableExtra == null) {
            0
        } else {
            serializableExtra.show_time_length.toInt()
        }
        // Shows the starting number before the timer's first tick.
        if (findViewById<TextView?>(R.id.time_tv) != null) {
            findViewById<TextView>(R.id.time_tv).text = time.toString()
        }
        // DiskCacheStrategy.DATA caches the original downloaded image. The countdown starts at
        // once, without waiting for the image to load.
        if ("zzy" == serializableExtra.adsource) {
            val url: String? = serializableExtra.imageUrl
            val requestOptions =
                Glide.with(BaseApplication.getInstance()).load(url)
                    .diskCacheStrategy(
                        DiskCacheStrategy.DATA,
                    )
            requestOptions.into(findViewById<ImageView>(R.id.img_advertising))
            startTime()
            if (serializableExtra != null) {
                isJumpOverShow(serializableExtra)
            }
            findViewById<LinearLayout>(R.id.other_advertising).visibility = View.GONE
            findViewById<ImageView>(R.id.img_advertising).visibility = View.VISIBLE

        } else {
            findViewById<ImageView>(R.id.img_advertising).visibility = View.GONE
            findViewById<LinearLayout>(R.id.other_advertising).visibility = View.INVISIBLE
            findViewById<FrameLayout>(R.id.container).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.jump_over_layout).visibility = View.INVISIBLE
            if ("Topon" == serializableExtra.adsource) {
                val expressContainer: FrameLayout = findViewById<FrameLayout>(R.id.container)
                TopOnAdLoader.loadAd(this, expressContainer,serializableExtra, object : LoadADCallback {
                    // A loaded ad cancels the 8-second fallback so the ad is not cut short.
                    override fun onLoadAdSuccess() {
                        findViewById<LinearLayout>(R.id.other_advertising).visibility =
                            View.VISIBLE
                        if (countDownLoad != null) {
                            countDownLoad!!.cancel()
                        }
                        ZJLog.d("TopOnAdManager", "onLoadAdSuccess")
                    }

                    override fun onLoadAdError(errorMsg: String) {
                        if (countDownLoad != null) {
                            countDownLoad!!.cancel()
                        }
                        // Posting through the main-looper handler runs navigation on the main
                        // thread whatever thread the loader calls back on. After onDestroy nulls
                        // timeHandler, the post is skipped.
                        timeHandler?.post {
                            startCareMain()
                        }
                        ZJLog.d("TopOnAdManager", "onLoadAdError errorMsg = $errorMsg")
                    }

                    override fun onAdClicked() {
                        // Blocks onAdClose from navigating; onResume then moves on when the user
                        // returns.
                        isClickAd = true
                    }

                    override fun onAdClose() {
                        if (countDownLoad != null) {
                            countDownLoad!!.cancel()
                        }
                        if (!isClickAd) {

                            timeHandler?.post {
                                startCareMain()
                            }
                        }
                        ZJLog.d("TopOnAdManager", "onAdClose")
                    }
                })
            }else if ("tencent" == serializableExtra.adsource) {

                zhQQAdManager = ZhQQAdManager.create(
                    this,
                    serializableExtra,
                    findViewById<LinearLayout>(R.id.jump_over_layout),
                    object : SplashAdCallback() {
                        override fun onADLoaded(expireTimestamp: Long) {

                            findViewById<LinearLayout>(R.id.other_advertising).visibility =
                                View.VISIBLE
                        }

                        override fun onADTick(millisUntilFinished: Long) {

                        }

                        override fun onADPresent() {
                            // Once the ad is presenting, the timeout is cancelled and dropped;
                            // from then on onADDismissed or onNoAD decide when to leave.
                            if (countDownLoad != null) {
                                countDownLoad!!.cancel()
                            }
                            countDownLoad = null
                        }

                        override fun onNoAD(error: AdError?) {
                            startCareMain()
                        }

                        override fun onADClicked() {

                        }

                        override fun onADDismissed() {
                            startCareMain()
                        }
                    }
                )
                zhQQAdManager?.fetchAndShowIn(findViewById<FrameLayout>(R.id.container))
            } else if ("csj" == serializableExtra.adsource) {
                // Pangle is initialized on demand when initAdSdk has not done it. An init failure
                // goes straight to the main screen.
                if (PangleAdManager.isInitialized()) {
                    loadCSJAd()
                } else {
                    PangleAdManager.init(
                        this,
                        object : InitCallback {
                            override fun success() {
                                loadCSJAd()
                            }

                            override fun fail(code: Int, msg: String?) {
                                startCareMain()
                            }
                        },
                    )
                }
            } else {
                // An unknown ad source skips the ad.
                startCareMain()
            }
            // Started after the request is issued. If no ad callback cancels it within 8 seconds,
            // its onFinish moves to the main screen.
            countDownLoad()
        }
    }

    private fun startTime() {
        countDown()
    }

    /**
     * 检测是否有拒绝获取权限
     *
     * @param grantResults
     */
    private fun hasAllPermissionsGranted(grantResults: IntArray): Boolean {
        // Returns false at the first denied entry; an empty array counts as all granted.
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    @TargetApi(23)
    private fun checkAndRequestPermission(bean: ImageTitleBean) {
        val lackedPermission: List<String> = ArrayList()

        if (lackedPermission.size == 0) {
            fetchSplashAD(bean)
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            val requestPermissions = lackedPermission.toTypedArray()
            requestPermissions(requestPermissions, 1024)
        }
    }

    private fun fetchSplashAD(bean: ImageTitleBean) {
        // The ad uses the bean's adsourcecode. The image countdown starts only when the ad is
        // presented, and a failed fetch goes straight to the main screen.
        splashAD = SplashAD(BaseApplication.getInstance(),
            bean.adsourcecode,
            object : SplashAdCallback() {
                override fun onADTick(millisUntilFinished: Long) {
                }

                override fun onNoAD(error: AdError?) {
                    ZJLog.d(
                        "优量汇广告",
                        "AdError =${error!!.errorCode} == ${error.errorMsg}"
                    )
                    startCareMain()
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    this@AdvertisingActivity.findViewById<LinearLayout>(R.id.other_advertising).visibility =
                        View.VISIBLE
                }

                override fun onADPresent() {
                    startTime()
                }
            }, 0)
        splashAD.fetchAndShowIn(findViewById<FrameLayout>(R.id.container))
    }

    private fun loadCSJAd() {
        // Width comes from the display. Height is read inside post, after the container has been
        // laid out, so its measured height is passed rather than the 0 it has before layout.
        val widthPicels = this.resources.displayMetrics.widthPixels
        findViewById<FrameLayout>(R.id.container).post {
            ZJLog.d(
                "loadCSJAd",
                "widthPixels = " + widthPicels + "  height = " + findViewById<FrameLayout>(R.id.container).height + "  widthPicels = " + this.resources.displayMetrics.heightPixels
            )
            PangleAdManager.loadSplashAd(
                this,
                serializableExtra.adsourcecode,
                widthPicels,
                findViewById<FrameLayout>(R.id.container).height,
                findViewById<FrameLayout>(R.id.container),
                PangleSplashListener(this)
            )
        }
    }

    /**
     * Bridges Pangle splash events to the activity. onError and onTimeout do nothing, so when no
     * ad appears, the still-running countDownLoad moves on after 8 seconds.
     */
    class PangleSplashListener(private val activity: AdvertisingActivity) : PangleListener {
        override fun onAdShow() {
            // Cancelling the timeout once the ad shows lets the ad run its full length.
            if (activity.countDownLoad != null) {
                activity.countDownLoad!!.cancel()
            }
            activity.countDownLoad = null
        }

        override fun onAdFinished() {
            activity.startCareMain()
        }

        override fun onError(code: Int, message: String) {
        }

        override fun onTimeout() {

        }
    }

    private fun countDown() {
        // For example, time 3 gives a 3000 ms timer that ticks every 1000 ms.
        val millisInFuture = (time * 1000).toLong()
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                // While the user is away in an ad, the end of the countdown does not navigate;
                // onResume does instead.
                if (isClickAd) {
                    return
                }
                startCareMain()
            }

            override fun onTick(millisUnitilFinished: Long) {
                if (isStop) {
                    return
                }
                // Converts to a label that rounds up: 2999 ms shows 3, 1999 ms shows 2. The number
                // counts down from the full time rather than ending early at 0.
                val countDown = millisUnitilFinished / 1000 + 1
                if (findViewById<TextView?>(R.id.time_tv) != null) {
                    findViewById<TextView>(R.id.time_tv).text = countDown.toString()
                }
            }
        }
        timer!!.start()
    }

    private fun countDownLoad() {
        // An 8000 ms timer with no tick work, used only for its onFinish.
        val millisInFuture = (8 * 1000).toLong()
        countDownLoad = object : CountDownTimer(millisInFuture, 1000) {
            override fun onFinish() {
                startCareMain()
            }

            override fun onTick(millisUnitilFinished: Long) {}
        }
        countDownLoad!!.start()
    }

    private fun startCareMain() {
        // Every path to the main screen passes through here, so one flag keeps all of them from
        // navigating while an ad has taken the user away.
        if (isClickAd) {
            return
        }
        if (countDownLoad != null) {
            countDownLoad!!.cancel()
        }
        // Dropping the timeout first keeps its own onFinish from calling back into here.
        countDownLoad = null
        initPartSdkLater()
        // Forwards the launch intent and its extras, only retargeted to CareMainActivity.
        val intent: Intent = startActivityIntent
        intent.setClass(this, CareMainActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun isNotifycationClick(intent: Intent?): Boolean {
        var isClick = false
        val content: MediaPushBean.MediaInfoBean? =
            intent?.getSerializableExtra("intent_launch_content") as MediaPushBean.MediaInfoBean?

        if(content != null){
            // True only for the three listed AIIoT types. Other pushes, or no
            // intent_launch_content extra at all, still allow the launch ad.
            if (content.aiIoTType == AIIoTTypeEnum.INNER_DOORBELL.intValue()
                || content.aiIoTType == AIIoTTypeEnum.SIGNLANGUAGE.intValue()
                || content.aiIoTType == AIIoTTypeEnum.TOUCHCALL.intValue()
            ) {
                isClick = true
            }
        }
        return isClick
    }

    private fun onAppLaunchEvent(eventId: String) {
        // Whole seconds with integer division, floored to 1. For example, 400 ms gives 0 and is
        // reported as "1", while 3700 ms is reported as "3".
        val duration = (System.currentTimeMillis() - launchStartTime) / 1000
        UmengManager.onEvent(this, (if (duration <= 1L) 1L else duration).toString(), eventId)
    }

    override fun onPause() {
        super.onPause()
        if (isGotoAdVerti) {
            if (!isClickAd) {
                startCareMain()
            } else {
                if (timer != null) {
                    timer!!.cancel()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the tencent ad manager, which holds this activity and its views.
        if (zhQQAdManager != null) {
            zhQQAdManager?.destroy()
            zhQQAdManager = null

        }

        if (adLoader != null) {
            adLoader = null
        }

        // With the handler nulled, any ad callback that arrives later skips its timeHandler?.post
        // and does not navigate from a destroyed activity.
        if (timeHandler != null) {
            timeHandler = null
        }
        // Stops the image countdown so no tick updates the label or fires onFinish after destroy.
        isStop = true
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    private fun isJumpOverShow(advertising: ImageTitleBean) {
        findViewById<LinearLayout>(R.id.jump_over_layout)
            .setOnClickListener { startCareMain() }
        // The skip button is visible only when skip is 1. INVISIBLE keeps its layout space.
        if (advertising.skip != 1) {
            findViewById<LinearLayout>(R.id.jump_over_layout).visibility = View.INVISIBLE
        } else {
            findViewById<LinearLayout>(R.id.jump_over_layout).visibility = View.VISIBLE
        }
        if (advertising.click == 1) {
            findViewById<ImageView>(R.id.img_advertising).setOnClickListener {
                if ("zzy" == advertising.adsource) {
                    // An image click acts only for a "zzy" ad with click set to 1 and a non-empty
                    // clickUrl. It opens CloudBuyActivity with the URL and the ad code instead of
                    // the main screen.
                    if (advertising.click == 1 && !TextUtils.isEmpty(advertising.clickUrl)) {
                        val intent = Intent(this, CloudBuyActivity::class.java)
                        intent.putExtra("title", "广告跳转")
                        intent.putExtra("web_url", advertising.clickUrl)
                        intent.putExtra("adType", advertising.adcode)
                        // The deferred SDKs are started here because this path leaves without
                        // going through startCareMain.
                        initPartSdkLater()
                        startActivity(intent)
                        isStop = true
                        finish()
                    }
                }
            }
        }
    }

    private fun setWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists only from API 28, so older versions return early.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        // PIDs supplied by the application; with none, the default WebView directory is kept.
        val list = CareViewerApplication.getInstance().getPidList()
        //如果没有其他进程直接返回
        if (list == null || list.size == 0) return
        //遍历其他进程名，作为webviewDataDir的path
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // For each running process whose PID is in the list and whose name differs from the
        // package name, the suffix is set to that process name plus ".webview".
        for (processInfo in manager.runningAppProcesses) {
            if (!list.contains(processInfo.pid)) continue
            if (packageName != processInfo.processName) {
                WebView.setDataDirectorySuffix(processInfo.processName + ".webview")
            }
        }
    }


    private fun initAdSdk() {
        try {
            var csjInitFlag = false;
            var qqAdInitFlag = false
            var jiguangInitFlag = false;
            var toponInitFlag = false;
            // Each source is initialized at most once, however many stored ad rows name it.
            val adAll = LitePal.findAll(ListBean::class.java)
            for (bean in adAll) {
                if ("tencent" == bean.adsource && !qqAdInitFlag) { //优量汇广告SDK
                    AdSdkInitializer().init(BaseApplication.getInstance())
                    qqAdInitFlag = true
                }
                // Push is tied to the stored rows: a "jiguang" row enables it, and no such row
                // disables it below.
                if ("jiguang" == bean.adsource && !jiguangInitFlag) { //极光推送
                    PushManager.getInstance().setJPushEnabled(BaseApplication.getInstance(), true)
                    jiguangInitFlag = true
                }
                if ("csj" == bean.adsource && !csjInitFlag) {
                    PangleAdManager.init(BaseApplication.getInstance(),null)
                    csjInitFlag = true

                }

                if ("Topon" == bean.adsource && !toponInitFlag) {
                    TopOnSdkManager.init(BaseApplication.getInstance(), "", "")
                    toponInitFlag = true
                }
            }

            if (!jiguangInitFlag) {
                PushManager.getInstance().setJPushEnabled(BaseApplication.getInstance(), false)
            }
        } catch (e: Exception) {
            // SDK initialization failures are ignored
        }
    }

    private fun initPartSdkLater() {
        // Started only as the splash is left, after privacy has been handled.
        BuglyHelper.init(BaseApplication.getInstance())
        MobSDK.init(BaseApplication.getInstance())
        // The Mob policy grant is submitted right after MobSDK.init, and the Umeng logging and
        // encryption switches are set before UmengManager.init is called.
        MobSDK.submitPolicyGrantResult(true, null)
        MobSDK.isAuth()
        UmengManager.setLogEnabled(false)
        UMManager.enableEncrypt(true)
        UmengManager.init(BaseApplication.getInstance(), UmengManager.getAppKey())
    }


    fun showAlertDialog(message: String, positiveListener: DialogInterface.OnClickListener) {
        val builder = CHSAlertDialog.Builder(this)
        builder.setTitle(R.string.alert_title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_btn, positiveListener)
        // Showing a dialog on a finishing or destroyed activity throws a bad-token error, so the
        // alert is skipped in that state. Because it is not cancelable, its positive button is the
        // only way out.
        if (!isFinishing && !isDestroyed) {
            builder.show()
        }
    }

    protected fun showPromtDialog(context: Context, helper: RootDialogConfig) {
        val mInflater = LayoutInflater.from(context)
        val rootView: View = mInflater.inflate(R.layout.root_dialog_layout, null, false)
        // Kept in mBuilder so that the buttons in startPermissionDialog's callback can dismiss it.
        mBuilder = AlertDialog.Builder(this, R.style.dialogNoBg).create()
        val mDialogBinding: RootDialogLayoutBinding = DataBindingUtil.bind(rootView)!!
        mDialogBinding.dialogInfo = helper
        mBuilder?.setCancelable(false)
        mBuilder?.show()
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val window = mBuilder!!.window
        // The bound layout replaces the dialog's content after show(), once the window exists.
        window!!.setContentView(mDialogBinding.root)
        val params = window.attributes
        // The dialog spans the screen width minus 50 dp. For example, on a 1080 px screen where 50
        // dp is 150 px, the dialog is 930 px wide.
        params.width = width - DensityUtils.dp2px(this, 50f)
        window.attributes = params
    }
}
