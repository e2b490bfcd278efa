/*
 * Shows a device's recorded-video playback screen with two tabs, one for cloud recordings and one
 * for card recordings, each backed by its own CloudVideoFragment in content_view. onCreate must
 * run initData before initView, because initView reads the device id and flags from the intent to
 * decide which tabs exist. initView then calls initBackSeeVideo to pick the starting tab. Every
 * tab change, whether at start or from onClick, goes through switchFragment, which stops the other
 * fragment and swaps the chosen one in with a new transaction. A bus event of type 1053 tears down
 * both fragments and closes the screen, and the subscription is dropped in onDestroy.
 */
package com.torrelia.framwork.timeLine

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.timeLine.fragment.CloudVideoFragment
import com.torrelia.framwork.utiles.WindowUtils

import holder.TypedValue2

import v2.PageFunctionProvider

class TimerLineActivity : BasicActivity() {
    private var deviceId: String? = null
    private var titleLayoutGroup: View? = null
    private var cloudVideo: TextView? = null
    private var cardVideo: TextView? = null
    private var contentView: FrameLayout? = null
    private var isCard = false
    private var isCloud = false
    private var isFisheye = false
    /**
     * True when the device id contains an underscore; such devices always get the card tab and are
     * never treated as supporting cloud.
     */
    private var isNvrDevice = false
    private var isApMode = false
    private var isDeviceOffline = false
    private var cloudFragment: CloudVideoFragment? = null

    /**
     * 回看界面Fragment
     */
    private var cardFragment: CloudVideoFragment? = null
    /**
     * Replaced with a fresh transaction on each switchFragment call, since a committed transaction
     * cannot be reused; hideFragment adds to whichever one is current.
     */
    private var beginTransaction: FragmentTransaction? = null
    private var gotoTimerLine: String? = ""
    /**
     * Starts as the intent's mode, and initView may overwrite it with RECORD or CLOUD when only
     * one tab is shown; initBackSeeVideo reads the result.
     */
    private var timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD
    private var deviceName: String? = null
    private var groupID: String? = null
    private var createTime: String? = null

    /**
     * Holds "cloud" or "card" once a page is shown; the empty start means the first switchFragment
     * call never returns early.
     */
    private var currentTimeLinePage: String = "" //记录当前回看页面

    /**
     * 功能：获得设置数据
     *
     * @return：[Bundle]
     */
    private fun getBundle(type: String): Bundle {
        val mBundle = Bundle()
        mBundle.putString("deviceId", deviceId)
        mBundle.putString("device_name", deviceName)
        mBundle.putBoolean("ap_mode", isApMode)
        mBundle.putString("goto_timerline", gotoTimerLine)
        mBundle.putBoolean("intent_sub_device", isNvrDevice)
        if (type == "cloud") {
            //记录当前点击的状态
            mBundle.putInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
            mBundle.putBoolean("intent_device_cloud", isCloud)
        } else {
            mBundle.putInt("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
            mBundle.putBoolean("intent_device_tfcard", isCard)
        }
        mBundle.putBoolean("isfisheyecamera", isFisheye)
        mBundle.putBoolean("intent_device_status", isDeviceOffline)
        mBundle.putString("given_time", createTime)
        mBundle.putString("groupId", groupID)
        return mBundle
    }

    /**
     * 回看界面不同模式显示
     */
    private fun initBackSeeVideo() {
        // Cloud ownership comes from the charge manager, while NVR devices count as having a card
        // without asking DeviceManager.
        isCloud = ChargeManager.getInstance().hasCloudStoragePackage(deviceId)
        isCard = if (isNvrDevice) {
            true
        } else {
            DeviceManager.getInstance().hasSdCard(deviceId)
        }
        // Card is chosen when any of three cases hold: record mode with a card, a card without a
        // cloud package, or a hidden cloud tab. For example mode CLOUD, isCloud false and isCard
        // true falls to the second case. If initView hid the cloud tab it already set RECORD mode,
        // so the third case catches devices without a card; only when none match does the cloud
        // page open.
        if (timeLineMode == HMTimeLineView.TIME_LINE_MODE_RECORD && isCard) {
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            switchFragment("card")
        } else if (!isCloud && isCard) {
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            switchFragment("card")
        } else if (cloudVideo != null && cloudVideo!!.visibility == View.GONE) {
            ZJLog.d("TimerLineActivity", "goto Card back to see")
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            switchFragment("card")
        } else {
            ZJLog.d("TimerLineActivity", "goto cloud back to see")
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            switchFragment("cloud")
        }
    }

    /**
     * 功能：初始化数据
     */
    private fun initData() {
        // Must run before initView, which reads deviceId and these flags.
        deviceId = intent.getStringExtra("deviceId")
        // For example "abc_1" marks an NVR sub-device and "abc" does not; a missing id gives
        // false.
        isNvrDevice = (deviceId != null && deviceId!!.contains("_"))
        gotoTimerLine = intent.getStringExtra("goto_timerline")
        deviceName = intent.getStringExtra("device_name")
        groupID = intent.getStringExtra("groupId")
        timeLineMode = intent.getIntExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
        createTime = intent.getStringExtra("given_time")
        isFisheye = intent.getBooleanExtra("isfisheyecamera", false)
        isApMode = intent.getBooleanExtra("ap_mode", false)
        isDeviceOffline = intent.getBooleanExtra("intent_device_status", false)
    }

    /**
     * 功能：初始化控件
     */
    private fun initView() {
        val pageFunctionModel = PageFunctionProvider.getModel(this)
        beginTransaction = supportFragmentManager.beginTransaction()
        findViewById<View>(R.id.back_layout).setOnClickListener { finish() }
        cloudVideo = findViewById(R.id.cloud_video)
        cardVideo = findViewById(R.id.card_video)
        contentView = findViewById(R.id.content_view)
        titleLayoutGroup = findViewById(R.id.title_layout_group)
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        // NVR devices skip the IoT query and are treated as not supporting cloud.
        val isSupportCloud: Boolean = if (isNvrDevice) {
            false
        } else {
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo.isSupportCloud
        }
        // The card tab exists for NVR devices or cameras with TF card support; otherwise only the
        // cloud tab is shown and the mode is forced to CLOUD.
        if (isNvrDevice || ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.isSupportTFCard
        ) {
            // Any one of these hides the cloud tab, forces RECORD mode and centres the card tab as
            // the single label; only when none apply do both tabs get click listeners, which route
            // to onClick.
            if (isApMode || deviceInfo.isSupport4G
                || DeviceManager.getInstance().isSharedDevice(deviceId) || !isSupportCloud
                || !pageFunctionModel.me.isCloudStorage()
            ) {
                cloudVideo?.visibility = View.GONE
                timeLineMode = HMTimeLineView.TIME_LINE_MODE_RECORD
                cardVideo?.gravity = Gravity.CENTER
                cardVideo?.setText(R.string.sd_recording)
            } else {
                cloudVideo?.setOnClickListener(this)
                cardVideo?.setOnClickListener(this)
            }
        } else {
            cardVideo?.visibility = View.GONE
            timeLineMode = HMTimeLineView.TIME_LINE_MODE_CLOUD
            cloudVideo?.gravity = Gravity.CENTER
            cloudVideo?.setText(R.string.cloud_recording)
        }
        // Runs after the visibility and mode settings above, since initBackSeeVideo reads both.
        initBackSeeVideo()
    }

    /**
     * 功能：切换回看页面
     */
    private fun switchFragment(type: String) {
        // A new transaction is started before the same-page check, so a repeated request for the
        // current page commits nothing.
        beginTransaction = supportFragmentManager.beginTransaction()
        if (type == currentTimeLinePage) return
        if ("cloud" == type) {
            currentTimeLinePage = "cloud"
            // The page being left is stopped with its own code (1002 for card, 1003 for cloud) and
            // the page being shown is given its own code, so the two fragments always receive
            // opposite values.
            if (cardFragment != null) {
                cardFragment!!.stopVideo(1002)
            }
            if (cloudFragment != null) {
                cloudFragment!!.setCurrentVideoType(1003)
            }
            // Each page fragment is created once and kept. It is put in with replace, which
            // removes whatever else is in content_view.
            cloudFragment = if (cloudFragment == null) {
                val bundle = getBundle("cloud")
                val mOfflineFragment = CloudVideoFragment()
                // The loading callback only calls toggleStatusBarTextColor(false), the same call
                // onStart makes.
                mOfflineFragment.setLoadinCallback(object : OnClickCallback<Boolean> {
                    override fun onClick(o: Boolean) {
                        toggleStatusBarTextColor(false)
                    }
                })
                mOfflineFragment.arguments = bundle
                beginTransaction?.replace(R.id.content_view, mOfflineFragment)
                mOfflineFragment
            } else {
                // A kept fragment is put back with replace and keeps the arguments it was created
                // with rather than a fresh bundle.
                beginTransaction?.replace(R.id.content_view, cloudFragment!!)
                cloudFragment
            }
        } else {
            currentTimeLinePage = "card"
            if (cloudFragment != null) {
                cloudFragment!!.stopVideo(1003)
            }
            if (cardFragment != null) {
                cardFragment!!.setCurrentVideoType(1002)
            }
            cardFragment = if (cardFragment == null) {
                val bundle = getBundle("card")
                val mOfflineFragment = CloudVideoFragment()
                mOfflineFragment.setLoadinCallback(object : OnClickCallback<Boolean> {
                    override fun onClick(o: Boolean) {
                        toggleStatusBarTextColor(false)
                    }
                })
                mOfflineFragment.arguments = bundle
                beginTransaction?.replace(R.id.content_view, mOfflineFragment)
                mOfflineFragment
            } else {
                beginTransaction?.replace(R.id.content_view, cardFragment!!)
                cardFragment
            }
        }
        // The commit covers whichever replace ran in the branch above.
        beginTransaction?.commit()
    }

    /**
     * Adds a hide of the page other than fragmentType to the current transaction without
     * committing it; nothing happens when that fragment has not been created.
     */
    fun hideFragment(fragmentType: String) {
        if (cloudFragment != null && fragmentType == "card") {
            beginTransaction?.hide(cloudFragment!!)
        }
        if (cardFragment != null && fragmentType == "cloud") {
            beginTransaction?.hide(cardFragment!!)
        }
    }

    /**
     * Highlights the tapped tab with color_222222, greys the other with color_9a9a9a, then
     * switches; repeated taps on the current tab change no fragment.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.cloud_video) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            switchFragment("cloud")
        } else if (id == R.id.card_video) {
            cloudVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            cardVideo?.setTextColor(ContextCompat.getColor(this, R.color.color_222222))
            switchFragment("card")
        }
    }

    /**
     * Reads the resource configuration rather than newConfig; the title bar is shown in portrait
     * and hidden in landscape, and other orientations leave it as is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleLayoutGroup?.visibility = View.VISIBLE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleLayoutGroup?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(true, R.layout.timer_line_activity)
        initData()
        initView()
        // Paired with goFullScene(true) in onDestroy.
        WindowUtils.goFullScene(false)
        // Listens for TypedValue2 events while this activity is registered; registerInBus ties the
        // subscription to this activity and onDestroy unregisters it.
        Bus.observe<TypedValue2<String>>().subscribe { o: TypedValue2<String> ->
            if (o.type == 1053) {
                if (cloudFragment != null) {
                    cloudFragment!!.onDestroy()
                }
                if (cardFragment != null) {
                    cardFragment!!.onDestroy()
                }
                finish()
            }
        }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        WindowUtils.goFullScene(true)
        Bus.unregister(this)
    }

    /**
     * Reapplies the status bar text colour each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(false)
    }
}
