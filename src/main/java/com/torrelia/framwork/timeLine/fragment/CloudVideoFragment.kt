/*
 * Hosts an HMTimeLineView that plays a device's recorded or cloud video timeline, and shows the
 * matching placeholder when no card, no cloud package or no connection makes playback impossible.
 * onCreate copies the arguments into fields. onCreateView then runs initView, which binds the
 * layout, builds and configures the timeline in startTimeLine and, depending on the mode, calls
 * checkCloudOrCard to pick placeholders. Playback starts only when the isCloud or isCard argument
 * is set. The host calls setCurrentVideoType and stopVideo on tab switches. Purchase screens are
 * opened with request code 8010, and onActivityResult rechecks the package when they return.
 */
package com.torrelia.framwork.timeLine.fragment

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import analytics.AnalyticsManager
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.care.viewer.alibc.AdViewManager
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.prop.MotionProp
import com.torrelia.framwork.callback.AdVertisingCallback
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.StartRequestCallback
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.JsonSerializer
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.view.banner.MyBannerView
import v2.PageFunctionProvider

/**
 * Handles clicks from the cloud-opening button, the sign-in banner and the four feature icons in
 * one onClick.
 */
class CloudVideoFragment : Fragment(), View.OnClickListener {
    /**
     * Null until startTimeLine runs during onCreateView; public because TimeLineStartCallback
     * reads it to start playback.
     */
    var hmTimeLineView: HMTimeLineView? = null
    /**
     * isCloud and isCard come from arguments; unless one is true, the timeline is built but never
     * started and orientation changes leave the video size alone.
     */
    private var isCloud = false
    private var isCard = false

    var deviceId: String? = null
    private var weakDeviceId: String? = null

    private var callback: OnClickCallback<Boolean>? = null
    private var timelineContentView: RelativeLayout? = null

    private var videoView: View? = null
    private var safeIcon: ImageView? = null
    private var cloudSpace: ImageView? = null
    private var recordAllDay3: ImageView? = null
    private var policePushIcon: ImageView? = null
    private var safeIconIndicator: View? = null
    private var cloudSpaceIndicator: View? = null
    private var cloudVideoIndicator: View? = null
    private var policePushIndicator: View? = null
    private var gotoTimerLine: String? = null
    /**
     * Portrait height of the video view, captured on the first configuration change; 0 means not
     * yet captured.
     */
    private var defaultHeidht = 0
    /**
     * Defaults to true, but the offline layout appears only if the live device status also reports
     * offline.
     */
    private var isDeviceOffline = true
    /**
     * Defaults to true when the argument is absent, which hides downloads and turns on the
     * not-event-list mode in startTimeLine.
     */
    private var isNvrSubDevice = true
    private var isApMode = false
    private var deviceName: String? = null
    /**
     * Stays 0 until onCreate; a missing argument then means TIME_LINE_MODE_RECORD.
     */
    var timeLineMode = 0
    private var cameraIndex = 0
    private var cloudServiceTips: TextView? = null
    private var cloudSignInLayout: RelativeLayout? = null
    private var cloudSignIn: MyBannerView? = null
    /**
     * Start position passed to HMTimeLineView.startTimeLine; null if the given_time argument is
     * absent.
     */
    var playTime: String? = null

    private var notInserTfCard: View? = null
    private var cardOpenCloudGroup: Group? = null
    private var gotoOpenCloud: View? = null
    private var notOpenCloudServicePrompt: TextView? = null
    private var notCloudLayout: View? = null
    private var notTfcardLayoutGroup: View? = null
    private var notCloudLayoutGroup: View? = null
    private var timeLineOfflineDeviceLayout: View? = null

    /**
     * In record mode, chooses which card hint to show: a 4G device, a SIM, or AP mode shows the
     * not-inserted prompt, and otherwise the cloud offer appears only when cloud is supported. If
     * neither holds, both views keep their layout visibility. In any other mode, it shows the
     * no-cloud group unconditionally.
     */
    private fun checkCloudOrCard() {
        if (HMTimeLineView.TIME_LINE_MODE_RECORD == timeLineMode) {
            var deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
            var pageFunctionModel = PageFunctionProvider.getPageFunctionModel(context)
            // True only if the device's IoT info supports cloud and the page function model
            // enables cloud storage for the user.
            val cloudService =
                ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.isSupportCloud
                        && pageFunctionModel.me.isCloudStorage

            if (deviceInfo.isSupport4G || !TextUtils.isEmpty(
                    DeviceManager.getInstance().getSimCardInfo(deviceId)
                ) || isApMode
            ) {
                notInserTfCard?.setVisibility(View.VISIBLE)
                cardOpenCloudGroup?.setVisibility(View.GONE)
            } else {
                if (cloudService == true) {
                    notInserTfCard?.setVisibility(View.GONE)
                    cardOpenCloudGroup?.setVisibility(View.VISIBLE)
                }
            }
            // An owned package or missing cloud support hides the purchase button and prompt,
            // whichever card hint is showing.
            if (ChargeManager.getInstance().hasCloudStoragePackage(deviceId) || cloudService != true) {
                gotoOpenCloud?.setVisibility(View.GONE)
                notOpenCloudServicePrompt?.setVisibility(View.GONE)
            }
            // Both the argument and the current status must say offline; otherwise, the no-card
            // check runs instead.
            if (isDeviceOffline && DeviceManager.getInstance().getDeviceStatus(deviceId) == DeviceStatusEnum.OFFLINE.intValue()) {
                //设备离线，显示
                timeLineOfflineDeviceLayout?.setVisibility(View.VISIBLE)
            } else {
                // Device IDs containing an underscore never show the no-card group, even without
                // an SD card.
                if (!DeviceManager.getInstance().hasSdCard(deviceId) && deviceId?.contains("_") != true) {
                    notTfcardLayoutGroup?.setVisibility(View.VISIBLE)
                }
            }
        } else {
            notCloudLayoutGroup?.visibility = View.VISIBLE
        }
    }

    //根据是否有算法事件启动特定过滤项
    private fun enableFilterEvent() {
        // Only the first MOTION entry counts. If its prop fails to parse, the method returns and
        // no filters are enabled. If no MOTION entry exists, enableFilterEvent is never called.
        val iotList: List<InnerIoTBean> =
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.ioTList
        for (iotBean in iotList) {
            if (iotBean.ioTType != AIIoTTypeEnum.MOTION) continue
            val motionProp = JsonSerializer.fromJson(iotBean.prop, MotionProp::class.java)
                ?: return
            // Human and motion filtering are offered when the matching object is present in the
            // prop JSON, whatever its contents.
            val supportHuman = motionProp.human != null
            val supportMotion: Boolean = motionProp.motion != null
            val aIInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
            // Face filtering needs AI info; a null aiInfo means no face filter.
            val supportFace = if (aIInfo != null) aIInfo.isSupportAIFace else false
            // Safe to force-unwrap only because startTimeLine creates the view before calling
            // this.
            hmTimeLineView!!.enableFilterEvent(true, supportMotion, supportHuman, supportFace)
            break
        }
    }

    /**
     * Binds views in an order that matters: timelineContentView must be set before startTimeLine
     * adds the timeline to it. Record mode binds the card-hint views, and the other mode binds the
     * cloud-hint views plus the sign-in banner.
     */
    private fun initView(view: View) {
        timelineContentView = view!!.findViewById(R.id.time_line_contant)
        timeLineOfflineDeviceLayout =
            view.findViewById(R.id.time_line_offline_device_layout_group)
        videoView = view.findViewById(R.id.video_view)
        videoView?.apply {
            //代码设置比例
            post {
                // Runs after layout so width is measured; for example, a width of 1080 gives 1080
                // * 9 / 16 = 607 after integer division.
                videoView?.apply {
                    val lp = layoutParams
                    lp?.height = width * 9 / 16
                    layoutParams = lp
                }
            }
        }
        // Both branches set gotoOpenCloud and notOpenCloudServicePrompt, but from different
        // included layouts, so checkCloudOrCard and onClick act on whichever mode is active.
        if (HMTimeLineView.TIME_LINE_MODE_RECORD == timeLineMode) {
            val notInserTfCardView = view!!.findViewById(R.id.not_tfcard_layout) as View
            notInserTfCard = notInserTfCardView.findViewById(R.id.not_inser_tf_card)
            cardOpenCloudGroup = notInserTfCardView.findViewById(R.id.card_open_cloud_group)
            //去开通云储存
            gotoOpenCloud = notInserTfCardView.findViewById(R.id.cloud_opening)
            notOpenCloudServicePrompt =
                notInserTfCardView.findViewById(R.id.not_open_cloud_service_prompt)
        } else {
            val notCloudLayout = view!!.findViewById(R.id.not_cloud_layout) as View
            signInUIRefrensh(notCloudLayout)
            //去开通云储存
            gotoOpenCloud = notCloudLayout.findViewById(R.id.cloud_opening)
            notOpenCloudServicePrompt =
                notCloudLayout.findViewById(R.id.not_open_cloud_service_prompt)
            // Registered here, but onClick has no branch for cloud_sign_in, so a tap only resets
            // the feature icons.
            cloudSignIn?.setOnClickListener(this)
        }
        gotoOpenCloud?.setOnClickListener(this)

        notCloudLayout = view.findViewById(R.id.not_cloud_layout)
        notCloudLayout = view.findViewById(R.id.not_cloud_layout)
        notTfcardLayoutGroup = view.findViewById(R.id.not_tfcard_layout_group)
        notCloudLayoutGroup = view.findViewById(R.id.not_cloud_layout_group)
        // Runs after the placeholder views are bound, because it may start playback immediately.
        startTimeLine();
        //先判断有没有云存储
        if (1003 == timeLineMode && !ChargeManager.getInstance()
                .hasCloudStoragePackage(deviceId)
        ) {
            // Without a package in this mode, placeholders are chosen at once.
            checkCloudOrCard()
        } else if (1002 == timeLineMode) {
            // Placeholders are chosen only after the device wakes successfully; if the wake fails,
            // none are shown.
            DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    checkCloudOrCard()
                }
            })
        }
    }

    /**
     * 签到banner 图设置
     */
    private fun signInUIRefrensh(notCloudLayout: View) {
        // Loads the sign-in banner images under a key picked by the build flavor; no images hides
        // the banner layout entirely.
        cloudSignInLayout = notCloudLayout.findViewById(R.id.cloud_sign_in_layout)
        //签到banner 图占位图
        cloudSignIn = notCloudLayout.findViewById(R.id.cloud_sign_in)
        var imageTitleBeans: ArrayList<ImageTitleBean>? = AdvertisingManager
            .getInstance().getImageTitleBeans(
                requireContext(),
                if (BaseApplication.isGooglePlayVersion()) "pro_Android_en_qiandao" else "pro_Android_cn_qiandao"
            )
        if (imageTitleBeans == null || imageTitleBeans.isEmpty()) {
            cloudSignInLayout?.setVisibility(View.GONE)
        } else {
            cloudSignInLayout?.setVisibility(View.VISIBLE)
            val adView = AdViewManager().createAdView(
                requireActivity(),
                imageTitleBeans,
                object : AdVertisingCallback {
                    override fun onError(type: Int) {}
                    override fun onADExposure() {}
                    // Image entries with click == 0 do nothing. jumpType "1" opens clickUrl with
                    // ACTION_VIEW. Any other type opens the purchase activity as a web page, but
                    // only when clickUrl is non-empty.
                    override fun onADClick(position: Int, imageTitleBean: ImageTitleBean?) {
                        //没有配置跳转链接
                        if (imageTitleBean!!.click == 0) {
                            return
                        }
                        // Any failure here, such as a missing activity or a bad class name, is
                        // logged and not thrown.
                        try {
                            AnalyticsManager.obtain(requireContext()).trackEvent(
                                requireContext(),
                                "diamond_timeline_banner",
                                "ad_clicks",
                                "点击次数"
                            )
                            if ("1" == imageTitleBean.jumpType) {
                                val uri = Uri.parse(imageTitleBean.clickUrl)
                                val it = Intent(Intent.ACTION_VIEW, uri)
                                startActivity(it)
                            } else {
                                if (!TextUtils.isEmpty(imageTitleBean.clickUrl)) {
                                    // Resolved by name at runtime; if the class is absent, the
                                    // exception goes to the catch below.
                                    val activityClass: Class<*> =
                                        Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                                    val intent = Intent(
                                        context,
                                        activityClass
                                    )
                                    intent.putExtra("title", "广告跳转")
                                    // Only the query suffix is the format pattern; clickUrl is
                                    // kept as is. Language and user ID are appended as query parameters.
                                    val url =
                                        "?language=%d&uid=%s"
                                    // The query is appended to clickUrl unchanged; for example,
                                    // clickUrl "page", language 2 and user "u1" give
                                    // "page?language=2&uid=u1".
                                    val webUrl: String = imageTitleBean.clickUrl + String.format(
                                        url, ZJUtil.getCurLanguage(),
                                        ZJViewerSdk.getInstance()
                                            .getUserInstance().userId
                                    )
                                    intent.putExtra("web_url", webUrl)
                                    startActivity(intent)
                                }
                            }
                        } catch (error: Exception) {
                            ZJLog.d(
                                "imageSlideshow",
                                "image to actvitiy failed  e = $error"
                            )
                        }
                    }

                    // Closing the ad hides the whole sign-in layout, not just the ad view.
                    override fun onADClosed() {
                        cloudSignInLayout?.setVisibility(View.GONE)
                    }
                })
            if (adView != null) {
                cloudSignInLayout?.addView(adView)
                // Posted so the impression is logged once the ad view has been attached to the
                // layout.
                adView.post {
                    AnalyticsManager.obtain(requireContext())
                        .trackEvent(
                            requireContext(),
                            "diamond_timeline_banner",
                            "ad_impressions",
                            "展示次数"
                        )
                }
            }
        }
    }

    /**
     * Does nothing without a cloud storage package; onActivityResult calls this again after a
     * purchase.
     */
    private fun startCloudTimeLine() {
        if (ChargeManager.getInstance().hasCloudStoragePackage(deviceId)) {
            hmTimeLineView?.startTimeLine(deviceId, playTime, timeLineMode)
        }
    }

    /**
     * Creates a new HMTimeLineView on each call and configures it before adding it to the
     * container. It then wires the download and purchase callbacks, tells the loading callback
     * false, and starts playback if isCloud or isCard allows.
     */
    private fun startTimeLine() {
        hmTimeLineView = HMTimeLineView(activity, deviceId)
        hmTimeLineView?.showNavigationBar(false)
        hmTimeLineView!!.setDeviceName(deviceName)
        hmTimeLineView!!.showFaceImage(true)
        hmTimeLineView!!.setNotEventList(isNvrSubDevice)
        hmTimeLineView!!.setDownloadVisible(!isNvrSubDevice)
        enableFilterEvent()
        timelineContentView?.addView(hmTimeLineView)
        // Devices with algorithm events never get the speed-play control.
        if (DeviceManager.getInstance().hasAlgorithmEvent(deviceId)) {
            hmTimeLineView!!.setSpeedPlayVisible(false)
        }
        hmTimeLineView!!.setDownloadVideoCallback(object : HMTimeLineView.DownloadVideoCallback {
            override fun onDownloadByRange(startTime: String, endTime: String) {
                // The callback can fire after the fragment is detached, when requireActivity would
                // throw, so it returns early.
                if (!isAdded) {
                    return
                }
                val c: Class<*> =
                    Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                val intent =
                    Intent(requireActivity(), c)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("cameraId", cameraIndex)
                intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                startActivity(intent)
            }

            override fun onDownloadByTime(time: String?) {
                if (!isAdded) {
                    return
                }
                // Downloads a 30-second clip: the start time in milliseconds plus 30000, formatted
                // back by DateUtils.
                val endTime: String =
                    DateUtils.formatDateTimeValue(DateUtils.getMillisOfDateTime(time) + 30 * 1000L)
                val c: Class<*> =
                    Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                val intent =
                    Intent(requireActivity(), c)
                intent.putExtra("deviceId", deviceId)
                // A null time is sent as an empty string, but endTime is still computed from it.
                intent.putExtra("startTime", time ?: "")
                intent.putExtra("endTime", endTime)
                intent.putExtra("cameraId", cameraIndex)
                intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                startActivity(intent)
            }

            override fun onPurchaseCloud(source: String) {

                // Skipped when detached; the result arrives in onActivityResult under request code
                // 8010.
                context?.let {
                    val c: Class<*> = Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                    val intent = Intent().setClass(it, c)
                    intent.putExtra("deviceId", deviceId)
                    startActivityForResult(intent, 8010)
                }
            }

            override fun onDownloadByTime(events: MutableList<EventBean>?) {
                if (!isAdded) {
                    return
                }
                val c: Class<*> =
                    Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity")
                val intent =
                    Intent(requireActivity(), c)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("cameraId", cameraIndex)
                // Events go as an array extra; null events give a null extra and no time range is
                // sent.
                intent.putExtra("intent_event_list", events?.toTypedArray())
                intent.putExtra("is_cloud_video", timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD)
                startActivity(intent)

            }
        })
        // Fires with false during onCreateView, so setLoadinCallback must be called before the
        // view is created.
        callback?.onClick(false)
        if (isCloud || isCard) {
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD) {
                // Record mode shows a loading dialog and wakes the device first.
                // TimeLineStartCallback dismisses the dialog and starts playback. The dialog is
                // only shown if an activity is attached.
                val loadingDialog = LoadingDialog.getInstance()
                activity?.let { loadingDialog.show(it) }
                DeviceManager.getInstance()
                    .wakeThenRun(deviceId, TimeLineStartCallback(loadingDialog, this))
            } else {
                startCloudTimeLine()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Record mode ignores the result. In cloud mode, a package bought meanwhile starts
        // playback and hides the no-cloud group; otherwise, the group stays visible.
        if (requestCode == 8010) {
            if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_CLOUD) {
                if (ChargeManager.getInstance().hasCloudStoragePackage(deviceId)) {
                    startCloudTimeLine()
                    notCloudLayoutGroup?.setVisibility(View.GONE)
                } else {
                    notCloudLayoutGroup?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Every click first resets the four feature icons and indicators, including clicks on the
     * cloud-opening button. Then only the tapped icon is highlighted with its own tip text.
     */
    override fun onClick(v: View?) {
        recordAllDay3?.setImageResource(com.torrelia.framwork.R.mipmap.record_all_day3_nomal)
        policePushIcon?.setImageResource(com.torrelia.framwork.R.mipmap.police_push_icon_namal)
        cloudSpace?.setImageResource(com.torrelia.framwork.R.mipmap.cloud_space_nomal)
        safeIcon?.setImageResource(com.torrelia.framwork.R.mipmap.safe_icon_nomal)
        cloudVideoIndicator?.visibility = View.INVISIBLE
        policePushIndicator?.visibility = View.INVISIBLE
        cloudSpaceIndicator?.visibility = View.INVISIBLE
        safeIconIndicator?.visibility = View.INVISIBLE
        when (v?.id) {
            com.torrelia.framwork.R.id.record_all_day3 -> {
                cloudVideoIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(com.torrelia.framwork.R.string.view_at_any_time)
                recordAllDay3?.setImageResource(com.torrelia.framwork.R.mipmap.record_all_day3_select)
            }

            com.torrelia.framwork.R.id.police_push_icon -> {
                policePushIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(com.torrelia.framwork.R.string.event_detected_up_phone)
                policePushIcon?.setImageResource(com.torrelia.framwork.R.mipmap.police_push_icon_select)
            }

            com.torrelia.framwork.R.id.cloud_space -> {
                cloudSpaceIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(com.torrelia.framwork.R.string.unlimited_storage_space)
                cloudSpace?.setImageResource(com.torrelia.framwork.R.mipmap.cloud_space_select)
            }

            com.torrelia.framwork.R.id.safe_icon -> {
                safeIconIndicator?.visibility = View.VISIBLE
                cloudServiceTips?.setText(com.torrelia.framwork.R.string.encrypted_information_upload)
                safeIcon?.setImageResource(com.torrelia.framwork.R.mipmap.safe_icon_select)
            }

            // Purchase screen opened with request code 8010, so onActivityResult can start
            // playback if a package was bought.
            R.id.cloud_opening -> {
                val activityClass: Class<*> =
                    Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                val intent = Intent(
                    context,
                    activityClass
                )
                intent.putExtra("deviceId", deviceId)
                startActivityForResult(intent, 8010)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isCloud || isCard) {
            // The first configuration change records the current laid-out height; later portrait
            // changes restore it.
            if (defaultHeidht == 0) {
                if (requireView().findViewById<View>(R.id.video_view) != null) {
                    defaultHeidht = requireView().findViewById<View>(R.id.video_view).getHeight()
                }
            }
            if (requireView().findViewById<View?>(R.id.video_view) != null) {
                val lp: ViewGroup.LayoutParams =
                    requireView().findViewById<View>(R.id.video_view).getLayoutParams()
                if (requireContext().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    // Landscape fills the parent and shows the timeline's navigation bar; portrait
                    // hides it again.
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    requireView().findViewById<View>(R.id.video_view).setLayoutParams(lp)
                    hmTimeLineView?.showNavigationBar(true)
                } else if (requireContext().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT
                ) {
                    lp.height = defaultHeidht
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    requireView().findViewById<View>(R.id.video_view).setLayoutParams(lp)
                    hmTimeLineView?.showNavigationBar(false)
                }
            }
        }
    }

    /**
     * A missing argument bundle leaves every field at its declared default, including timeLineMode
     * 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            deviceId = bundle.getString("deviceId")
            gotoTimerLine = bundle.getString("goto_timerline")
            deviceName = bundle.getString("device_name")
            timeLineMode =
                bundle.getInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
            playTime = bundle.getString("given_time")
            isCloud = bundle.getBoolean("intent_device_cloud", false)
            isCard = bundle.getBoolean("intent_device_tfcard", false)
            isApMode = bundle.getBoolean("ap_mode", false)
            isDeviceOffline =
                bundle.getBoolean("intent_device_status", true)
            isNvrSubDevice = bundle.getBoolean("intent_sub_device", true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the context's inflater rather than the parameter. initView runs before
        // returning, so the timeline exists once onCreateView completes.
        val view = LayoutInflater.from(context).inflate(R.layout.cloud_video_fragment, container, false)
        initView(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null token clears every pending callback and message on DeviceManager's main handler
        // before the stream is stopped and the view destroyed.
        DeviceManager.getInstance().getMainHandler().removeCallbacksAndMessages(null)
        hmTimeLineView?.stopStream()
        hmTimeLineView?.destroy()
    }

    /**
     * Called on a tab switch. It shows placeholders when tab 1003 has no cloud package or tab 1002
     * has no SD card. Otherwise, it wakes the device and resumes the stream.
     */
    fun setCurrentVideoType(tabIndex: Int) {
        if (1003 == tabIndex && !ChargeManager.getInstance()
                .hasCloudStoragePackage(deviceId)
        ) {
            checkCloudOrCard()
        } else if (1002 == tabIndex && !DeviceManager.getInstance()
                .hasSdCard(deviceId)
        ) {
            checkCloudOrCard()
        } else {
            DeviceManager.getInstance().wakeThenRun(deviceId, object : StartRequestCallback() {
                override fun onRequestSuccess() {
                    // Below Android N, stopVideo removes the timeline from its container, so it is
                    // added back here if the container is empty.
                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
                        if (timelineContentView != null
                            && timelineContentView!!.childCount == 0
                        ) {
                            timelineContentView?.addView(hmTimeLineView)
                        }
                    }
                    hmTimeLineView?.continueStream()
                }
            })
        }
    }

    fun setLoadinCallback(callback: OnClickCallback<Boolean>) {
        this.callback = callback
    }

    /**
     * Below Android N, also detaches the timeline view; setCurrentVideoType re-adds it before
     * continuing the stream.
     */
    fun stopVideo(tabIndex: Int) {
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.N){
            if (hmTimeLineView != null) {
                timelineContentView?.removeView(hmTimeLineView)
            }
        }
        hmTimeLineView?.stopStream()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
    }
}
