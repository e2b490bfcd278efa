/*
 * Shows the intelligent services in a device's purchased packages as pages of four items in a
 * ViewPager2 with an indicator, under a header that counts them. After construction initData must
 * be called: it loads the device into MotionAlarmManager, builds the item list from ChargeManager
 * packages with each item's on/off state, and splits it into IntelligentServiceFragment pages.
 * Tapping the header opens the service purchase page; tapping an item goes to the caller's
 * callback or else to the event settings screen. refreshEventData later updates one event's state
 * in place.
 */
package com.torrelia.hubiotmodule.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import api.endpoints.WebUrls
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.EventTypeSettingActivity
import com.torrelia.hubiotmodule.databinding.SettingIntelligentServiceLayoutBinding
import com.torrelia.hubiotmodule.intelligentService.EventTypeViewpagerAdapter
import com.torrelia.hubiotmodule.intelligentService.IntelligentServiceFragment
import serviceevent.ServiceEventItem

/**
 * 智能服务view
 */
class IntelligentServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), View.OnClickListener,
    OnClickCallback<ServiceEventItem> {
    /**
     * Stays null in edit mode, where nothing is inflated.
     */
    private var binding: SettingIntelligentServiceLayoutBinding? = null
    private var eventTypeAdapter: EventTypeViewpagerAdapter? = null
    /**
     * Last selected page, restored by the next initData call.
     */
    private var currentPage = 0
    private var deviceId = ""
    private var policyManager: MotionAlarmManager? = null
    private var clickCallback: OnClickCallback<ServiceEventItem>? = null

    init {
        // Always null here, since property initializers run before init.
        if (policyManager == null) {
            policyManager = MotionAlarmManager.getInstance()
        }
        if (!isInEditMode) {
            inflateLayout()
        }
    }

    private fun inflateLayout() {
        binding = DataBindingUtil
            .inflate(
                LayoutInflater.from(context),
                R.layout.setting_intelligent_service_layout, this, true
            )
        binding?.apply {
            // Header taps go to onClick(View), which opens the purchase page.
            openedServiceLayotu.setOnClickListener(this@IntelligentServiceView)
            bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
        }
    }

    /**
     *初始化数据
     */
    fun initData(deviceId: String, fragmentManager: FragmentManager, lifecycle: Lifecycle) {
        // Loaded before loadEventList, which reads each event's policy from the same manager.
        policyManager?.loadDevice(deviceId)
        this.deviceId = deviceId
        val fragmentList: MutableList<IntelligentServiceFragment> = ArrayList()
        var intelligentServiceFragment: IntelligentServiceFragment? = null
        var eventList = ArrayList<ServiceEventItem>()
        val list = loadEventList(deviceId)
        if (list.isNotEmpty()) {
            binding?.bannerPager?.visibility = View.VISIBLE
            binding?.openedServiceNum?.text = String.format(
                context?.getString(R.string.opened_service_num)!!, list.size.toString()
            )
            // A new fragment starts at indices 0, 4, 8 and so on, and the items gathered so far go
            // to the previous fragment first; ten items give pages of 4, 4 and 2.
            list.forEachIndexed { index, serviceEventItem ->
                if (index % 4 == 0) {
                    intelligentServiceFragment?.setData(eventList)
                    eventList.clear()
                    intelligentServiceFragment = IntelligentServiceFragment()
                    intelligentServiceFragment?.setOnItemClickListener(this)
                    fragmentList.add(intelligentServiceFragment!!)
                }
                eventList.add(serviceEventItem)

            }
            // The last page gets the remaining items, which no later index hands over.
            intelligentServiceFragment?.setData(eventList)
            eventTypeAdapter = EventTypeViewpagerAdapter(
                fragmentManager, lifecycle, fragmentList
            )
            binding?.bannerPager?.adapter = eventTypeAdapter
            // Every page is kept alive offscreen.
            binding?.bannerPager?.offscreenPageLimit = fragmentList.size
            binding?.bannerPager?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            binding?.indicator?.attachToViewPager2(binding?.bannerPager)
            // Without animation, so a rebuilt pager reopens on the page shown before.
            binding?.bannerPager?.setCurrentItem(currentPage, false)
        } else {
            // With no services the count reads 0 and the pager is hidden.
            binding?.openedServiceNum?.text = String.format(
                context?.getString(R.string.opened_service_num)!!, 0
            )
            binding?.bannerPager?.visibility = View.GONE
        }
    }

    /**
     *加载套餐内的服务数据
     */
    private fun loadEventList(deviceId: String): List<ServiceEventItem> {
        val eventList: MutableList<ServiceEventItem> =
            java.util.ArrayList()
        val packages =
            ChargeManager.getInstance().getDevicePackages(
                deviceId,
                false
            )
        for (pg in packages) {
            for (event in pg.eventIdList) {
                val eventItem = ServiceEventItem()
                eventItem.eventId = event.eventId
                eventItem.setBuyTime(pg.buyTime)
                // The intelligent alarm service (300009) keeps its events in that inner IoT.
                if (eventItem.eventId == 300009) {
                    eventItem.iotType = AIIoTTypeEnum.AIIOT_TYPE_INTELLIGENT_ALARM.intValue()
                }
                var policyEventBean: PolicyEventBean? = null
                if (eventItem.eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                    // 循环告警单独处理
                    val newAIInstance = ZJViewerSdk.getInstance().newAIInstance(deviceId)
                    val aiInfo = newAIInstance.aiInfo
                    val timerBuzzer = aiInfo.isTimerbuzzer
                    eventItem.isOpen = timerBuzzer
                } else {
                    var eventId = event.eventId
                    if (event.eventId == 200004) {
                        // 200004 的开关状态取自事件 100002
                        eventId = EventTypeID.FACE
                        policyEventBean = policyManager?.getEventBean(eventId)
                    } else {
                        val id = event.eventId
                        // The gesture call service reports the open state of the sign-language OK
                        // event.
                        if (id == EventTypeID.CLOUD_GESTURE_CALL) {
                            eventId = EventTypeID.SIGNLANGUAGE_OK
                        }
                        policyEventBean = policyManager?.getEventBean(eventId)
                    }
                    // No policy bean means the service shows as closed.
                    eventItem.isOpen = policyEventBean != null && policyEventBean.isOpenFlag()
                }
                // An event listed by several packages is added once, as judged by ServiceEventItem
                // equality; the first one added is kept.
                if (!eventList.contains(eventItem)) {
                    eventList.add(eventItem)
                }
            }
        }
        if (eventList.size > 1) {
            eventList.sortWith(
                DescendingEventComparator()
            )
        }
        return eventList
    }

    /**
     *根据指定的eventId刷新事件的开启状态
     */
    fun refreshEventData(eventId: Int, isOpen: Boolean) {
        // Before initData there is no adapter and nothing happens. Every matching item in every
        // page is updated, and its page is refreshed once per match.
        eventTypeAdapter?.fragments?.forEach { item ->
            item.eventList.forEach {
                if (it.eventId == eventId) {
                    it.isOpen=isOpen
                    item.notifyRefresh()
                }
            }
        }
    }

    class DescendingEventComparator : Comparator<ServiceEventItem?> {
        override fun compare(o1: ServiceEventItem?, o2: ServiceEventItem?): Int {
            // Arguments are swapped for descending order: sortKeys 1, 5, 3 sort to 5, 3, 1.
            return compareValues(o2!!.sortKey, o1!!.sortKey)
        }
    }

    override fun onClick(view: View?) {
        // The purchase activity is looked up by class name, so Class.forName throws if it is not
        // on the classpath. The URL carries the user id and device id; NEW_TASK is needed because
        // the activity is started from the application context.
        val intent = Intent(context, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
        intent.putExtra(
            "web_url",
            WebUrls.getSettingIntelligentServiceUrl(
                ZJViewerSdk.getInstance().userInstance.getUserId(),
                deviceId
            )
        )
        intent.putExtra("deviceId", deviceId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        BaseApplication.getInstance().startActivity(intent)
    }

    /**
     * A set callback replaces the default navigation to the event settings screen.
     */
    fun setClickItemListener(callback: OnClickCallback<ServiceEventItem>) {
        this.clickCallback = callback

    }

    override fun onClick(eventTypeBean: ServiceEventItem) {
        val intent = Intent()
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("eventID", eventTypeBean.eventId)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setClass(context, EventTypeSettingActivity::class.java)

        // The settings screen opens only when no callback is set; the intent is built either way.
        clickCallback?.onClick(eventTypeBean) ?: let {
            BaseApplication.getInstance().startActivity(intent)
        }
    }

}
