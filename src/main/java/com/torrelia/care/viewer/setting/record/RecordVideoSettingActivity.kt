/*
 * Builds the recording settings screen for one device, named by the "deviceId" and "groupId"
 * intent extras. onCreate reads the device and energy info from the SDK and decides cloud and
 * TF-card support. It then registers the result launcher, sets up the timed-recording row that
 * uses it, and finally builds the pager. The row's on/off label comes from DeviceManager at start
 * and is refreshed from the result of the screen it opens. The pager holds a cloud page, a card
 * page, or both, and each page gets the device id as its argument.
 */
package com.torrelia.care.viewer.setting.record

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityRecordVideoSettingBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.torrelia.care.viewer.setting.TimeRecordSettingActivity
import com.torrelia.care.viewer.setting.record.fragment.VideoSettingCardFragment
import com.torrelia.care.viewer.setting.record.fragment.VideoSettingCloudFragment
import com.torrelia.care.viewer.setting.record.ui.bindPagerIndicator
import com.torrelia.framwork.manager.DeviceManager
import appinfo.AppInfoLoader
import java.util.ArrayList

class RecordVideoSettingActivity : BaseActivity() {

    private lateinit var mBinding: ActivityRecordVideoSettingBinding
    private var actCallback: ActivityResultLauncher<Intent>? = null
    private var mDeviceId = ""
    private var mDeviceInfo: DeviceBean? = null
    private var energyInfo: EnergyInfoBean? = null
    /**
     * True only when the device reports cloud ability and the app's page function model enables
     * cloud storage.
     */
    private var supportCloud = false
    private var supportTFCard = false
    private lateinit var mGroupId: String

    /**
     * Loaded once, when the activity instance is constructed, before onCreate runs.
     */
    private val pageFunctionModel =
        AppInfoLoader.loadPageFunctionModel(HmBaseApplication.getInstance())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityRecordVideoSettingBinding.inflate(LayoutInflater.from(this))
        val view = mBinding.root
        setContentView(false, view)
        setTitleContent(R.string.video_setting_title)
        mGroupId = intent.getStringExtra("groupId") ?: ""
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        val mDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        mDeviceInfo = mDevice.deviceInfo
        energyInfo = mDevice.energyInfo
        supportCloud = DeviceAbilityTools.isSupportCloud(mDeviceId) &&
                pageFunctionModel.getMe().isCloudStorage

        supportTFCard = DeviceAbilityTools.isSupportTFCard(mDeviceId)

        // Registration happens in onCreate, which the result API requires before the activity
        // starts. It must also come before initVideoTime so the row's click listener finds a
        // launcher.
        initActCB()

        initVideoTime()

        initCloudCardUI()
    }

    private fun hideVideoTimeRootUI() {
        mBinding.videoTimeRoot.visibility = View.GONE
        mBinding.videoTimeTv.visibility = View.GONE
        mBinding.indicatorLine.visibility = View.GONE
        mBinding.videoTimeSwitchTv.visibility = View.GONE
        mBinding.videoTimeArrow.visibility = View.GONE
    }

    private fun initActCB() {
        // The label changes only when the result carries data and its code equals
        // TIMING_RECORDING. A cancelled or other result leaves the label as it was.
        actCallback = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data
            if (data != null) {
                if (result.resultCode == TimeRecordSettingActivity.TIMING_RECORDING) {
                    val isRecordTimingEnable = data.getBooleanExtra("intent_timing_recording", false)
                    if (isRecordTimingEnable) {
                        mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_on)
                    } else {
                        mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_off)
                    }
                }
            }
        }
    }

    /**
     * Titles and fragments are added in matching order, cloud first, so tab i always labels page
     * i. If neither feature is supported, both lists stay empty and the pager has zero pages.
     */
    private fun initCloudCardUI() {
        //初始化当前设备类型支持的服务
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()

        //云相关功能
        if (supportCloud) {
            val title = HmBaseApplication.getInstance().getString(R.string.cloud_storage)
            titles.add(title)
            val fragment = VideoSettingCloudFragment()
            val bd = Bundle()
            bd.putString("deviceId", mDeviceId)
            fragment.arguments = bd
            fragments.add(fragment)
        }

        //卡相关功能
        if (supportTFCard) {
            val title = HmBaseApplication.getInstance().getString(R.string.menu_sd_card_setting_label)
            titles.add(title)
            val fragment = VideoSettingCardFragment()
            val bd = Bundle()
            bd.putString("deviceId", mDeviceId)
            fragment.arguments = bd
            fragments.add(fragment)
        }

        mBinding.videoTimeIndicator.bindPagerIndicator(
            context = this,
            viewPager = mBinding.videoTimeVP,
            mStringList = titles,
            action = {}
        )

        //Viewpager
        mBinding.videoTimeVP.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // At most two pages ever exist, so a limit of 3 keeps every created page alive while the
        // user swipes.
        mBinding.videoTimeVP.offscreenPageLimit = 3
        mBinding.videoTimeVP.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Hands back the fragment built in advance for that position instead of creating a
                // new one.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
    }

    private fun initVideoTime() {
        // These three device types never show the timed-recording row, whatever their energy info
        // says.
        if (mDeviceInfo?.deviceType === DeviceTypeEnum.PICTURE_DOORBELL || mDeviceInfo?.deviceType === DeviceTypeEnum.NVR || mDeviceInfo?.deviceType === DeviceTypeEnum.AI_BOX) {
            hideVideoTimeRootUI()
        } else {
            // With null energy info, nothing here hides the row. For example, a non-doorbell
            // camera with no energy info keeps the row visible.
            energyInfo?.let {
                if (it.isSupportModeAbility) {
                    // For mode-capable devices, the row stays visible only in LONG_TELEGRAM_MODE.
                    // Any other current mode id hides it.
                    if (it.curModelId != EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                        hideVideoTimeRootUI()
                    }
                } else if (!it.isSupportModeAbility) {
                    // Without mode ability, DeviceManager alone decides whether the row is hidden
                    // for this device.
                    if (DeviceManager.getInstance().canAwake(mDeviceId)) {
                        hideVideoTimeRootUI()
                    }
                }
            }
        }
        //获取存储状态
        val isRecordTimingEnable = DeviceManager.getInstance().isRecordFull(mDeviceId)
        if (isRecordTimingEnable) {
            mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_on)
        } else {
            mBinding.videoTimeSwitchTv.setText(R.string.setting_switch_status_off)
        }

        mBinding.videoTimeRoot.setOnClickListener {
            val intent = Intent()
            intent.putExtra("groupId", mGroupId)
            intent.putExtra("deviceId", mDeviceId)
            intent.setClass(this, RecordTimeSettingActivity::class.java)
            // A fixed camera index of 0 is always sent to the opened screen.
            intent.putExtra("cameraId", 0)
            // Goes through the launcher so its callback can update the label. Nothing happens if
            // the launcher were null.
            actCallback?.launch(intent)
        }
    }

    /**
     * Page 0 is the cloud page only when cloud is supported. On a card-only device this selects
     * the card page, and with no pages nothing is shown.
     */
    fun checkTabToCloud() {
        mBinding.videoTimeVP.currentItem = 0
    }
}
