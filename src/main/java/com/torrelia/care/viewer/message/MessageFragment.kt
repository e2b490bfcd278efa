/*
 * Shows device event messages one day at a time, with a strip of the last 30 days, a device menu
 * and an event-type menu that share one drop-down list. onCreate builds the adapters and menu
 * data, onCreateView and initView wire the views, and onResume waits for charge information and
 * then calls refreshEvent. refreshEvent queries ApEventDataManager in AP mode or CloudFileManager
 * otherwise. Results come back through the public onGetEventList, onGetEventCalendar and
 * onGetImageList, which fill the message list and mark days that have events. Nearly every method
 * reads the shared selectDay, lastLabelIndex and the two menu adapters' selections, and setApMode
 * or setDeviceList choose the mode before the fragment is created.
 */
package com.torrelia.care.viewer.message

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.torrelia.care.modelBean.MenuSelectTypeBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.DevicesListAdapter
import com.torrelia.care.viewer.adapter.SelectTypeMenuAdapter
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.push.mediapush.NotificationManager
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.adapter.DateListAdapter
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.bean.Device
import com.torrelia.framwork.callback.DialogUtilCallBack
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.OnMessageClickCallback
import com.torrelia.framwork.eventBus.BindEventBus
import com.torrelia.framwork.manager.CenterLayoutManager
import com.torrelia.framwork.manager.ChargeManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.CloudEventManager
import com.torrelia.framwork.manager.MotionAlarmManager
import com.torrelia.framwork.timeLine.TimerLineActivity
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.EasySP
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.NotificationUtils
import com.torrelia.framwork.utiles.RequestPermission
import com.torrelia.framwork.utiles.ScreenUtils
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.RecycleViewDivider
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.hubiotmodule.camera_device.message.EventMessageDetailsActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import holder.TypedValue2
import v2.PageFunctionProvider
import bean.PayloadRecord
import api.endpoints.WebUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Implements View.OnClickListener for the two menu headers and OnClickCallback for taps on entries
 * in either menu; both menus are shown in the single selectTypeList, whose adapter initMenuList
 * swaps.
 */
@BindEventBus
open class MessageFragment : Fragment(), View.OnClickListener, OnClickCallback<MenuSelectTypeBean> {
    /**
     * Device id passed by setDeviceList; it scopes the purchase page URL and the all-events
     * request made when no device is selected in that mode.
     */
    private var otherDeviceID: String? = ""
    /**
     * Devices given by setDeviceList; initView drops NVR devices from it, and refrenshDeviceList
     * builds the device menu from it when isOtherEntry is set.
     */
    private var otherDeviceList: List<Device>? = null
    /**
     * Devices given by setApMode; the AP-mode branches check it for null or emptiness before use.
     */
    internal var apModeDeviceList: List<Device>? = null
    /**
     * In AP mode, the device every query goes to; refrenshDeviceList sets it from the first AP
     * device, while getMenuSelectTypeList overwrites it with each listed device in turn.
     */
    private var apDeviceId: String? = null
    /**
     * Set only by setApMode; it switches the data sources from CloudFileManager and
     * CloudEventManager to ApEventDataManager throughout.
     */
    internal var apMode = false
    /**
     * Set only by setDeviceList; it selects the caller's device list and device names instead of
     * the account's device list.
     */
    private var isOtherEntry = false
    /**
     * Index into dateList of the checked day: 0 is today and 29 is the oldest day, as getDateList
     * orders them.
     */
    private var lastLabelIndex = 0
    /**
     * Id of the device being shown; "" stands for all devices, and NVR channels carry a
     * "_<channel>" suffix.
     */
    internal var currentDeviceId = ""
    /**
     * Today's date as "yyyy-MM-dd", compared as a string with selectDay.
     */
    private var today: String? = null
    /**
     * The 30 day entries behind the date strip, newest first.
     */
    private var dateList: ArrayList<DateListItemBean>? = null
    private lateinit var alphaInAnimation: Animation
    private lateinit var alphaOutAnimation: Animation
    private lateinit var inAnimation: Animation
    private lateinit var outAnimation: Animation
    /**
     * Maps a device id to the "yyyy-MM-dd" days that have events; initData and onGetEventCalendar
     * set it, and setAllSpecialDay and setOneDeviceSpecialDay read it without a null check.
     */
    private var deviceCalendarMap: Map<String, List<String>>? = null
    private lateinit var messageListRv: RecyclerView
    private var menuLayout1: View? = null
    private var menuLayout2: View? = null
    private var monthTextTv: TextView? = null
    private var menuName1: TextView? = null
    private var menuName2: TextView? = null
    private var menuOpenableIcon1: ImageView? = null
    private var menuOpenableIcon2: ImageView? = null
    private var maskView: View? = null
    private var selectTypeList: RecyclerView? = null
    private var dateListAdapter: DateListAdapter? = null
    private lateinit var messageListAdapter: NewMessageListAdapter
    private var deviceListAdapter: SelectTypeMenuAdapter? = null
    private var eventTypeAdapter: SelectTypeMenuAdapter? = null
    private lateinit var eventTypeList: ArrayList<MenuSelectTypeBean>
    /**
     * Set by refreshEvent just before a query and cleared by onGetEventList, so only results for a
     * request made here fill the list.
     */
    private var proactive = false
    /**
     * 0 before any menu has opened, then OPEN_MENU_DEVICE or OPEN_MENU_EVENT_TYPE for the menu
     * opened last; it keeps that value after the menu closes.
     */
    private var currentOpenMenu = 0
    private var centerLayoutManager: CenterLayoutManager? = null
    private var dateListRv: RecyclerView? = null
    /**
     * True while the drop-down panel is open; onClick passes it to initMenuList so that a second
     * tap on a header closes the panel.
     */
    private var isOpenMenu = false
    private lateinit var classicHeader: ClassicsHeader
    private lateinit var classicFooter: ClassicsFooter
    private lateinit var noneMessageView: View
    private var noneMessageTv: TextView? = null
    private var fotoCloudBuy: Button? = null
    /**
     * The day being queried, in "yyyy-MM-dd" form; the pull handlers step it one day at a time,
     * and every query sends it.
     */
    private var selectDay: String? = null
    /**
     * Entries of the device menu; index 0 is the all-devices entry, which has an empty id.
     */
    private var mDeviceList: List<MenuSelectTypeBean>? = null
    private lateinit var smartRefreshLayout: SmartRefreshLayout
    private var dateBean: DateListItemBean? = null
    internal lateinit var systemNoticeNotOpenPrompt: View
    /**
     * List from NotificationManager that onGetEventList uses to filter results; when null, no
     * event is removed.
     */
    private var mIgnoreEventList: List<Int>? = null
    private var requestPermission: RequestPermission? = null
    private val TAG = "MessageFragment12"
    /**
     * Dialog shown in AP mode when the device has no TF card; it is kept so refreshEvent does not
     * open a second one while it is showing.
     */
    private var instances: LoadingDialog? = null
    /**
     * Loading dialog shown on the first resume; onGetEventList and the empty views dismiss it.
     */
    private var loadingDialog: LoadingDialog? = null
    private var sIsScrolling = false
    /**
     * Main-looper handler that moves list and calendar updates onto the UI thread and runs the
     * charge-wait poll.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Passed as the first argument of each device-menu bean; onClick(data) compares deviceType
     * with it to tell the two menus apart.
     */
    private var OPEN_MENU_DEVICE = 1
    private var OPEN_MENU_EVENT_TYPE = 2


    /**
     * Maps a two-digit month from "01" to "12" to R.array.month_array at index month minus one, so
     * "03" gives entry 2. Any other text, such as "3" without its leading zero, comes back
     * unchanged. The array needs at least 12 entries.
     */
    private fun arabicNumeralsToChinese(itemMonth: String): String {
        val from = resources.getStringArray(R.array.month_array)
        return when (itemMonth) {
            "01" -> from[0]
            "02" -> from[1]
            "03" -> from[2]
            "04" -> from[3]
            "05" -> from[4]
            "06" -> from[5]
            "07" -> from[6]
            "08" -> from[7]
            "09" -> from[8]
            "10" -> from[9]
            "11" -> from[10]
            "12" -> from[11]
            else -> itemMonth
        }
    }

    /**
     * Wraps the callback-based refreshEventCalendar in a suspend call that resumes with a success
     * text when nRet is 1 and a failure text otherwise. The isActive check stops a late callback
     * from resuming a continuation that is cancelled or already resumed. Only
     * onGetEventCalenderList resumes; onGetDeviceCalendar does nothing, so if only that callback
     * fires, the caller stays suspended until it is cancelled.
     */
    internal suspend fun getCloudEventCalender(deviceID: String): String =
        suspendCancellableCoroutine { continuation ->
            CloudEventManager.getInstance(BaseApplication.getInstance())
                .refreshEventCalendar(deviceID, object : CloudEventCalenderListCallback {
                    override fun onGetEventCalenderList(nRet: Int, deviceId: String?) {
                        val status = if (nRet == 1) {
                            "Get_operation_succ"
                        } else {
                            "Get_operation_failed"
                        }
                        if (continuation.isActive) {
                            continuation.resume(status) {}
                        }
                    }

                    override fun onGetDeviceCalendar(
                        nRet: Int, days: String?, deviceIds: MutableList<String>
                    ) {
                    }
                })
        }

    /**
     * Narrows recodeEventTypeList in place to the codes the device reports, with 44444444 first.
     * NVR channel ids, AP mode and other-entry mode read MotionAlarmManager's event infos; other
     * devices read the SDK device's algorithm event list. Codes come out in the device's order,
     * not the candidate order: candidates [44444444, MOTION, HUMAN_DETECT] with a device reporting
     * [HUMAN_DETECT, MOTION] give [44444444, HUMAN_DETECT, MOTION]. A reported id that is not a
     * candidate is dropped. With an empty id the list is left as it is, so every candidate stays.
     */
    private fun getCurrentDeviceEventType(deviceId: String?, recodeEventTypeList: ArrayList<Int>) {
        val tempList = ArrayList<Int>()
        if (!TextUtils.isEmpty(deviceId)) {
            // Added unconditionally, so the list still holds the all-types entry when the device
            // reports nothing.
            tempList.add(44444444)
            // ids containing "_" are NVR channels: <nvr id>_<channel id>
            if (!apMode && !isOtherEntry) {
                val list: List<EventInfBean>?
                list = if (deviceId!!.contains("_")) {
                    MotionAlarmManager.getInstance().getEventInfos(deviceId)
                } else {
                    val mViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    mViewerDevice.algorithmEvents.eventIdList
                }
                list?.forEach { infBean ->
                    if (recodeEventTypeList.contains(infBean.eventId)) {
                        tempList.add(infBean.eventId)
                    }
                }
            } else {
                MotionAlarmManager.getInstance().getEventInfos(deviceId!!)?.forEach { infBean ->
                    if (recodeEventTypeList.contains(infBean.eventId)) {
                        tempList.add(infBean.eventId)
                    }
                }
            }
            // The contents are replaced rather than a new list returned, so getEventType keeps
            // using its own reference.
            recodeEventTypeList.clear()
            recodeEventTypeList.addAll(tempList)

        }
    }

    /**
     * Builds the event-type menu: the candidate codes are filtered by the selected device, then
     * each code gets one named bean, and the 44444444 entry is named as all types and preselected.
     * The device comes from the device menu's selection. When nothing is selected and the fragment
     * was opened through setDeviceList, currentDeviceId is used instead. Beans are made only while
     * the fragment has a context, so a call while detached returns an empty list.
     */
    private fun getEventType(): ArrayList<MenuSelectTypeBean> {
        val recordEventTypeList =
            arrayListOf<Int>(44444444, EventTypeID.MOTION, EventTypeID.MOTION_EVENT_FENCE_IN, EventTypeID.MOTION_EVENT_FENCE_OUT, EventTypeID.HUMAN_DETECT, EventTypeID.FACE_DETECTION, 3400, EventTypeID.INNER_DOORBELL, 101, 701, 201, EventTypeID.ELECTRIC_VEHICLE, EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL, 301, EventTypeID.LOW_POWER_ALARM, EventTypeID.FORCE_REMOVE, EventTypeID.BIRD_RECOGNITION, EventTypeID.SQUIRREL_DETECTION,EventTypeID.STAY_REMINDER
            )

        val deviceId = if (deviceListAdapter?.selectedBean != null) deviceListAdapter?.selectedBean!!.deviceId else ""
        if (TextUtils.isEmpty(deviceId) && isOtherEntry)
            getCurrentDeviceEventType(currentDeviceId, recordEventTypeList)
        else
            getCurrentDeviceEventType(deviceId, recordEventTypeList)

        val menuSelectTypeDatas = ArrayList<MenuSelectTypeBean>()
        for (eventTypeCode in recordEventTypeList) {
            if (context != null) {
                val item = MenuSelectTypeBean()
                item.eventTypeCode = eventTypeCode
                when (item.eventTypeCode) {
                    101, 102 -> item.name = resources.getString(R.string.setting_gate_sensor_label)
                    701 -> item.name = resources.getString(R.string.setting_body_sensor_label)
                    201 -> item.name = resources.getString(R.string.setting_smoke_sensor_label)
                    301 -> item.name = resources.getString(R.string.setting_gas_sensor_label)
                    3400 -> item.name = resources.getString(R.string.doorbell_label)
                    EventTypeID.INNER_DOORBELL -> item.name = resources.getString(R.string.rings_alarm)
                    EventTypeID.HUMAN_DETECT -> item.name =
                        resources.getString(R.string.push_body_detected_alert_title)
                    EventTypeID.MOTION -> item.name =
                        resources.getString(R.string.alarm_motion_detect_label)
                    EventTypeID.FACE, EventTypeID.FACE_DETECTION -> item.name =
                        resources.getString(R.string.alarm_face_detect_label)
                    EventTypeID.LOW_POWER_ALARM -> item.name = resources.getString(R.string.low_battery_reminder)
                    EventTypeID.FORCE_REMOVE -> item.name = resources.getString(R.string.setting_anti_theft_alarm)
                    EventTypeID.BIRD_RECOGNITION -> item.name = resources.getString(R.string.bird_recognition)
                    EventTypeID.SQUIRREL_DETECTION -> {
                        item.name = resources.getString(R.string.squirrel_detection)
                    }
                    EventTypeID.MOTION_EVENT_FENCE_IN -> item.name =
                        resources.getString(R.string.area_intrusion_warning)
                    EventTypeID.MOTION_EVENT_FENCE_OUT -> item.name = resources.getString(R.string.zone_exit_prompt)
                    EventTypeID.ELECTRIC_VEHICLE -> item.name =
                        resources.getString(R.string.non_motor_vehicle_detection)
                    EventTypeID.STAY_REMINDER-> item.name =resources.getString(R.string.stay_reminder)
                    EventTypeID.BIRD_DETECTION -> {
                        item.name = resources.getString(R.string.bird_detection)
                    }
                    44444444 -> {
                        item.name = resources.getString(R.string.message_all_device_types_label)
                        // isSelect marks the all-types entry as the menu's starting choice.
                        item.isSelect = true
                    }

                    EventTypeID.SIGNLANGUAGE_OK, EventTypeID.TOUCHCALL -> {
                        // both codes share one "voice calls" entry
                        val itemFilter = MenuSelectTypeBean()
                        // The partner code is put into a bare bean and looked up with contains;
                        // when contains reports a match, continue skips this code, so the list
                        // gets no second voice-calls entry.
                        if (eventTypeCode == EventTypeID.SIGNLANGUAGE_OK) {
                            itemFilter.eventTypeCode = EventTypeID.TOUCHCALL
                            if (menuSelectTypeDatas.contains(itemFilter)) continue
                        } else {
                            itemFilter.eventTypeCode = EventTypeID.SIGNLANGUAGE_OK
                            if (menuSelectTypeDatas.contains(itemFilter)) continue
                        }
                        item.name = resources.getString(R.string.voice_calls)
                    }
                }
                menuSelectTypeDatas.add(item)
            }
        }
        return menuSelectTypeDatas
    }

    /**
     * Builds the device-menu beans. An all-devices entry with an empty id comes first, then one
     * entry for each listed device whose id is longer than 10 characters and whose IoT info
     * reports cloud support. The entry matching currentDeviceId is marked selected, and the
     * all-devices entry is selected when currentDeviceId is empty. When the activity is gone or
     * finishing and neither AP mode nor other-entry mode is set, an empty list comes back.
     */
    private fun getMenuSelectTypeList(deviceList: List<Device>?): List<MenuSelectTypeBean> {
        // && binds tighter than ||, so AP and other-entry modes build the list even without a live
        // activity.
        return if (activity != null && !requireActivity().isFinishing || apMode || isOtherEntry) {
            val deviceListList = ArrayList<MenuSelectTypeBean>()
            deviceListList.add(
                MenuSelectTypeBean(
                    OPEN_MENU_DEVICE,
                    0,
                    BaseApplication.getInstance()
                        .getString(R.string.message_all_devices_label),
                    "",
                    TextUtils.isEmpty(currentDeviceId)
                )
            )
            if (!deviceList.isNullOrEmpty()) {
                for (item in deviceList) {
                    // This runs for every device before the filter below, so after the loop
                    // apDeviceId holds the last listed device's id.
                    apDeviceId = item.deviceId
                    val supportCloud = ZJViewerSdk.getInstance().newIoTInstance(item.deviceId)
                        .getInnerIoTInfo().isSupportCloud()
                    if (!TextUtils.isEmpty(item.deviceId) && item.deviceId.length > 10 && supportCloud) {
                        // Names come from DeviceManager by id, except for NVR channels and
                        // other-entry devices, whose names are already set on the Device beans.
                        var name = DeviceManager.getInstance().getDeviceName2(item.deviceId)
                        if (!TextUtils.isEmpty(item.deviceId) && item.deviceId.contains("_")) {
                            name = item.deviceName
                        }
                        if (isOtherEntry) {
                            name = item.deviceName
                        }
                        val menuItem = MenuSelectTypeBean(
                            OPEN_MENU_DEVICE,
                            0,
                            name,
                            item.deviceId,
                            !TextUtils.isEmpty(currentDeviceId) && currentDeviceId == item.deviceId
                        )
                        deviceListList.add(menuItem)
                    }
                }
            }
            deviceListList
        } else {
            ArrayList()
        }
    }

    /**
     * Expands the list from DevicesListAdapter.getDeviceList. Each NVR is removed, and one Device
     * per channel is appended at the end. Each channel gets the id "<nvr id>_<channelID>" and the
     * channel's name, or the smart-device title followed by the channel id when the name is empty.
     * An NVR "N1" with channels 1 and 2 becomes "N1_1" and "N1_2". The removals and additions act
     * on the list that getDeviceList returned, and that same list is returned.
     */
    private fun getNvrSubDeviceList(): List<Device> {
        val deviceListExpand = ArrayList<Device>()
        val devicesList = DevicesListAdapter.getDeviceList()
        val iterator = devicesList.iterator()
        while (iterator.hasNext()) {
            val device = iterator.next()
            val viewerDevice =
                ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId)
            val type = viewerDevice.deviceInfo.deviceType
            if (type == DeviceTypeEnum.NVR) {
                // replace the NVR by one entry per channel
                val nvrDevice =
                    ZJViewerSdk.getInstance().newNVRDeviceInstance(device.deviceId)
                val nvrSubDeviceInfos = nvrDevice.getSubDeviceInfos()
                for (nvrSubDeviceInfoBean in nvrSubDeviceInfos) {
                    val nvrSubDevice = Device()
                    nvrSubDevice.deviceId =
                        device.deviceId + "_" + nvrSubDeviceInfoBean.channelID
                    var channelName = nvrSubDeviceInfoBean.subDevName
                    if (TextUtils.isEmpty(channelName)) {
                        channelName =
                            getString(R.string.title_device_name_smart) + nvrSubDeviceInfoBean.channelID
                    }
                    nvrSubDevice.deviceName = channelName
                    deviceListExpand.add(nvrSubDevice)
                }
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop; for the same reason, the channel entries are added only after the loop
                // ends.
                iterator.remove()
            }
        }
        devicesList.addAll(deviceListExpand)
        return devicesList
    }

    /**
     * Opens the event details page with the event bean, the mode flag, the creation time and the
     * picture file id. Low-battery events open nothing, and no event opens while isRequest is
     * true. In AP mode the AP device id is also passed as deviceId.
     */
    private fun gotoDetails(eventBean: EventBean) {
        val eventType = eventBean.eventType
        if (!isRequest && eventType != EventTypeID.LOW_POWER_ALARM) {
            val time = eventBean.createTime
            val intent = Intent()
            intent.putExtra("intent_event_bean", eventBean)
            intent.putExtra("ap_mode", apMode)
            intent.putExtra("image_time", time)
            intent.putExtra("image_name", eventBean.picFileID)
            if (apMode) {
                intent.putExtra("deviceId", apDeviceId)
            }
            intent.setClass(requireContext(), EventMessageDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Builds the date-strip adapter from dateList, which initView fills before calling this. It
     * selects the first entry, today, and sets the month label. A tap on a day moves the check
     * mark, smooth-scrolls to that day through centerLayoutManager, closes an open menu and
     * queries events for that day.
     */
    private fun initEvent() {
        menuLayout1?.setOnClickListener(this)
        menuLayout2?.setOnClickListener(this)
        if (dateList != null) {
            dateListAdapter = DateListAdapter(requireContext(), dateList!!)
            if (dateList!!.size > 0) {
                val dateBean = dateList!![0]
                selectDay = dateBean.preciseTime
                monthTextTv?.text = arabicNumeralsToChinese(dateBean.itemMonth)
            }
            dateListAdapter?.setMessageClickCallback(object :
                OnMessageClickCallback<DateListItemBean> {
                override fun onMessageClick(index: Int, data: DateListItemBean) {
                    dateBean = data
                    val messageAdapter = messageListAdapter
                    // While messages are listed, the oldest day in the strip gets isDate set.
                    if (messageAdapter.itemCount > 0) {
                        if (!dateList.isNullOrEmpty()) {
                            val size = dateList!!.size
                            dateList!![size - 1].isDate = true
                        }
                    }
                    if (isOpenMenu) {
                        initMenuList(currentOpenMenu, isOpenMenu)
                    }
                    selectDay = data.preciseTime
                    monthTextTv?.text = arabicNumeralsToChinese(data.itemMonth)
                    // Check marks change only when a different day is tapped; both rows are
                    // rebound with CHECK_PAYLOAD instead of a full rebind.
                    if (index != lastLabelIndex) {
                        dateList!![lastLabelIndex].isChecked = false
                        dateListAdapter?.notifyItemChanged(
                            lastLabelIndex, DateListAdapter.CHECK_PAYLOAD
                        )
                        centerLayoutManager?.smoothScrollToPosition(
                            dateListRv, RecyclerView.State(), index
                        )
                        data.isChecked = true
                        dateListAdapter?.setSelectedDate(data.preciseTime)
                        dateListAdapter?.notifyItemChanged(index, DateListAdapter.CHECK_PAYLOAD)
                    }
                    lastLabelIndex = index
                    // refreshEvent takes the device from deviceListAdapter's selection and the day
                    // from selectDay, which was set just above.
                    refreshEvent(currentDeviceId)
                }
            })
            dateListRv?.adapter = dateListAdapter
        }
    }

    /**
     * Pull-down moves the query one day toward today, and pull-up moves it one day back; each runs
     * after a 1000 ms delay posted on the refresh layout. In AP mode, pull-down instead asks
     * CloudFileManager to reload the image list of every AP device. Both handlers lead to
     * refreshEvent, and onGetEventList stops the refresh and load-more spinners.
     */
    private fun initRefreshListener() {
        val fragment = this
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.layout.postDelayed({
                if (apMode) {
                    apModeDeviceList?.let {
                        for (device in it) {
                            CloudFileManager.getInstance(requireContext())
                                .refreshImageList(device.deviceId, RefreshEventListCallback(fragment))
                        }
                    }
                } else {
                    onRefreshEventList()

                }
            }, 1000)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.layout.postDelayed({
                activity?.runOnUiThread {
                    // the oldest selectable day is 29 days back
                    if (selectDay == TimeUtils.getDateByOffset(-29)) {
                        // At the oldest day, the same day is queried again and the strip only
                        // re-centres on the current index.
                        ClassicsHeader.REFRESH_HEADER_PULLING =
                            getString(R.string.refresh_header_pulling_label)
                        refreshEvent(deviceListAdapter?.selectedBean?.deviceId)
                        centerLayoutManager?.smoothScrollToPosition(
                            dateListRv,
                            RecyclerView.State(),
                            lastLabelIndex
                        )
                    } else {
                        ClassicsHeader.REFRESH_HEADER_PULLING =
                            getString(R.string.refresh_footer_pulling_label)
                        // Example: with lastLabelIndex at 3, selectDay moves one day back and the
                        // strip scrolls to index 4. dateScrollListener, primed by the tag below,
                        // then moves the check mark from 3 to 4 once scrolling stops.
                        selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", -1)
                        ZJLog.i(
                            MessageListFragment.TAG, "setOnLoadMoreListener, selectDay:$selectDay"
                        )
                        refreshEvent(deviceListAdapter?.selectedBean?.deviceId)
                        selectDay?.let {
                            val selectDayStrings: Array<String> = it.split("-").toTypedArray()
                            // Index 1 of the split "yyyy-MM-dd" string is the month shown in the
                            // label.
                            monthTextTv?.text = arabicNumeralsToChinese(selectDayStrings[1])
                        }
                        // The listener acts only while this tag is set, and it clears the tag
                        // after one move.
                        dateListRv?.tag = "day_before"
                        dateListRv?.addOnScrollListener(dateScrollListener)
                        val position = lastLabelIndex + 1
                        centerLayoutManager?.smoothScrollToPosition(
                            dateListRv, RecyclerView.State(), position
                        )
                    }
                }
            }, 1000)
        }
    }

    /**
     * Moves the check mark by exactly one entry after a load-more or refresh scroll has settled.
     * It acts only when the list is idle and the tag was set by those handlers. It then
     * clears the tag, so later idle states do nothing.
     */
    val dateScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val tag = recyclerView.tag as String
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_before") {
                    val s2 = lastLabelIndex + 0
                    dateList!![s2].isChecked = false
                    dateListAdapter?.notifyItemChanged(s2, DateListAdapter.CHECK_PAYLOAD)
                    val currentLabelIndex = lastLabelIndex + 1
                    dateList!![currentLabelIndex].isChecked = true
                    dateListAdapter?.notifyItemChanged(currentLabelIndex, DateListAdapter.CHECK_PAYLOAD)
                    lastLabelIndex = currentLabelIndex
                    recyclerView.tag = ""
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_after") {
                    val s2 = lastLabelIndex + 0
                    dateList!![s2].isChecked = false
                    dateListAdapter?.notifyItemChanged(s2, DateListAdapter.CHECK_PAYLOAD)
                    // At today, index 0, the mark stays on 0, so a day_after pass never goes below
                    // the first entry.
                    val currentLabelIndex = if (lastLabelIndex == 0) 0 else lastLabelIndex - 1
                    dateList!![currentLabelIndex].isChecked = true
                    dateListAdapter?.notifyItemChanged(currentLabelIndex, DateListAdapter.CHECK_PAYLOAD)
                    lastLabelIndex = currentLabelIndex
                    recyclerView.tag = ""
                }
            }
        }

    /**
     * Binds the views and their wiring in a fixed order. The message adapter and the menu adapters
     * created in onCreate are attached here, dateList is built before initEvent reads it, and the
     * refresh listeners come next. It then shows events when the mode supplies a device. In AP
     * mode that is each AP device in turn, so the last one stays current. In other-entry mode it
     * is currentDeviceId, after NVR devices are dropped from otherDeviceList. In the normal mode
     * nothing loads here, and onResume starts the first query.
     */
    private fun initView(rootView: View) {
        monthTextTv = rootView.findViewById(R.id.month_text_tv)
        dateListRv = rootView.findViewById(R.id.date_list_rv)
        menuLayout1 = rootView.findViewById(R.id.menu_layout1)
        menuLayout2 = rootView.findViewById(R.id.menu_layout2)
        menuName1 = rootView.findViewById(R.id.menu_name1)
        menuName2 = rootView.findViewById(R.id.menu_name2)
        menuOpenableIcon1 = rootView.findViewById(R.id.menu_openable_icon1)
        menuOpenableIcon2 = rootView.findViewById(R.id.menu_openable_icon2)
        maskView = rootView.findViewById(R.id.mask_view)
        // Tapping the dimmed mask closes the open menu, because initMenuList called with true for
        // the current menu closes it.
        maskView?.setOnClickListener { initMenuList(currentOpenMenu, true) }
        smartRefreshLayout = rootView.findViewById(R.id.refreshLayout)
        // Auto load-more is off, so moving to an older day needs an explicit pull-up.
        smartRefreshLayout.setEnableAutoLoadMore(false)

        classicHeader = rootView.findViewById(R.id.classic_header)
        classicHeader.setEnableLastTime(false)
        classicFooter = rootView.findViewById(R.id.classic_footer)
        selectTypeList = rootView.findViewById(R.id.select_list)
        messageListRv = rootView.findViewById(R.id.message_listview)
        systemNoticeNotOpenPrompt = rootView.findViewById(R.id.system_notice_not_open_prompt)
        messageListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Glide requests pause while the list is dragged or settling and resume once
                    // it is idle.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(this@MessageFragment)
                        .pauseRequests()

                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(this@MessageFragment)
                        .resumeRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        messageListRv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        messageListAdapter.setOnClickCallback(object : OnClickCallback<EventBean> {
            override fun onClick(data: EventBean) {
                // Events from an NVR channel open the recording timeline instead of the details
                // page. The offline flag is looked up for the NVR itself: "N1_2" is cut at the
                // first "_" to "N1".
                if (data.deviceId.contains("_")) {
                    val intent = Intent()
                    intent.setClass(requireContext(), TimerLineActivity::class.java)
                    intent.putExtra("deviceId", data.deviceId)
                    intent.putExtra("device_name", data.deviceName)
                    intent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_RECORD)
                    intent.putExtra("isfisheyecamera", false)
                    intent.putExtra(
                        "intent_device_status",
                        DeviceManager.getInstance().getDeviceStatus(
                            data.deviceId.substring(
                                0, data.deviceId.indexOf("_")
                            )
                        ) == DeviceStatusEnum.OFFLINE.intValue()
                    )

                    startActivity(intent)
                    return
                }
                gotoDetails(data)
            }
        })
        messageListRv.adapter = messageListAdapter
        noneMessageView = rootView.findViewById(R.id.noneMessageView)
        noneMessageTv = rootView.findViewById(R.id.none_message_tv)
        fotoCloudBuy = rootView.findViewById(R.id.foto_cloud_buy)
        // Opens the purchase page for the selected device, or with "" when all devices are
        // selected.
        fotoCloudBuy?.setOnClickListener {
            val intent = Intent().setClass(requireContext(), CloudBuyActivity::class.java)
            var deviceId = ""
            if (deviceListAdapter?.selectedBean != null) {
                deviceId = deviceListAdapter?.selectedBean!!.deviceId
            }
            intent.putExtra("deviceId", deviceId)
            startActivity(intent)
        }
        // reverseLayout is true, so in a left-to-right layout index 0, today, sits at the right
        // and older days extend to the left.
        centerLayoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        dateListRv?.layoutManager = centerLayoutManager
        dateList = getDateList()
        selectTypeList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        selectTypeList?.addItemDecoration(
            RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL, DensityUtils.dp2px(context, 1f),
                ContextCompat.getColor(requireContext(), R.color.color_F7F7F7)
            )
        )
        // Both menus report taps to onClick(data), which tells them apart by deviceType.
        deviceListAdapter?.setOnClickCallback(this)
        eventTypeAdapter?.setOnClickCallback(this)
        initEvent()
        initRefreshListener()
        if (apMode) {
            if (apModeDeviceList == null) return
            for (device in apModeDeviceList!!) {
                if (TextUtils.isEmpty(device.deviceId)) continue
                showSelectedDeviceEvent(device.deviceId)
            }
        } else if (isOtherEntry) {
            // NVR devices are dropped, so the device menu lists only non-NVR devices in this mode.
            otherDeviceList = otherDeviceList?.filter {
                ZJViewerSdk.getInstance().newDeviceInstance(it.deviceId).deviceInfo.deviceType !=
                        DeviceTypeEnum.NVR
            }?.toMutableList()
            if (TextUtils.isEmpty(currentDeviceId)) return
            showSelectedDeviceEvent(currentDeviceId)
        }
    }

    /**
     * Subscribes to PayloadRecord messages on the RxBus while the fragment is attached; onDetach
     * unregisters. A message triggers a refresh when it names the device on screen. It also
     * triggers one when all devices are shown and the first resume has already passed. In AP mode,
     * that refresh reloads the named device's image list instead of the events. isAdded drops
     * messages that arrive while the fragment is not added.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        Bus.observe<PayloadRecord>().subscribe { event ->
            if (isAdded) {
                if ((!firstRequestEventList && TextUtils.isEmpty(currentDeviceId)) || (!TextUtils.isEmpty(
                        event.name
                    ) && event.name == currentDeviceId)
                ) {
                    if (apMode) {
                        CloudFileManager.getInstance(requireContext())
                            .refreshImageList(event.name, ImageListRefreshCallback(this))
                    } else {
                        refreshEvent(currentDeviceId)
                    }

                }
            }

        }.registerInBus(this)
    }

    /**
     * Order matters here. The menu adapters must exist before initData, because getEventType reads
     * deviceListAdapter's selection. messageListAdapter must exist before initView attaches it.
     * pageFunctionModel is set here and is read later by the cloud purchase checks. The AP device
     * filter uses apDeviceId as it stands now, or "" while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageFunctionModel = PageFunctionProvider.getPageFunctionModel(context)
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.menu_out)
        alphaInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
        alphaOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)
        messageListAdapter = NewMessageListAdapter(requireContext(), this)
        if (apMode) messageListAdapter.setDeviceFilter(apDeviceId ?: "")
        deviceListAdapter = SelectTypeMenuAdapter(requireContext())
        eventTypeAdapter = SelectTypeMenuAdapter(requireContext())
        initData()
        // Added as a lifecycle observer, so the permission helper follows this fragment's
        // lifecycle.
        requestPermission = RequestPermission(requireActivity() as AppCompatActivity)
        lifecycle.addObserver(requestPermission!!)
    }

    /**
     * Inflates the layout without a parent and, in normal mode, pads the title below the status
     * bar. AP and other-entry modes show a back button that finishes the activity, in place of the
     * statistics icon. The statistics icon opens the cloud purchase page, scoped to otherDeviceID
     * in other-entry mode and unscoped otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        var rootView = LayoutInflater.from(context)
            .inflate(R.layout.message_layout_fragment, null, false)
        if (!apMode) {
            val title = rootView.findViewById<View>(R.id.title_layout) as RelativeLayout
            title.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
        }
        val backImg = rootView.findViewById<ImageView>(R.id.back_img)
        val musicStatisticsIcon = rootView.findViewById<ImageView>(R.id.statistics_icon)
        if (apMode || isOtherEntry) {
            backImg.visibility = View.VISIBLE
            backImg.setOnClickListener { activity?.finish() }
            musicStatisticsIcon.visibility = View.GONE
        } else {
            backImg.visibility = View.GONE

                musicStatisticsIcon.visibility = View.VISIBLE
        }
        musicStatisticsIcon.setOnClickListener {
            val intent = Intent(requireContext(), CloudBuyActivity::class.java)
            intent.putExtra("source_page", "云录制")
            if (isOtherEntry) {
                intent.putExtra("web_url",WebUrls.getCloudPurchaseUrlSimple(otherDeviceID))
            } else {
                intent.putExtra("web_url",WebUrls.getCloudPurchaseUrlSimple(null))
            }
            intent.putExtra(
                "purchase_page_type",
                "purchase_page_type_cloud"
            )
            startActivity(intent)
        }
        initView(rootView)
        return rootView
    }

    /**
     * Clears the shared calendar map of the manager used in this mode when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (apMode) ApEventDataManager.getInstance().getEventCalendar()
            .clear() else CloudFileManager.getInstance(context).getDeviceCalendarMap().clear()
    }

    /**
     * For result 1014, reloads deviceCalendarMap from the mode's source, or an empty map in
     * other-entry mode, and marks the days again. For 1042, only marks the days again from the
     * current map. Other results are ignored.
     */
    fun onGetEventCalendar(result: Int) {
        when (result) {
            1014 -> {
                deviceCalendarMap = if (apMode) {
                    ApEventDataManager.getInstance().getEventCalendar()
                } else {
                    if (isOtherEntry) HashMap() else CloudEventManager.getInstance(context)
                        .getEventCalendarMap()
                }
                setAllSpecialDay()
            }

            1042 ->
                setAllSpecialDay()
        }
    }

    /**
     * Applies a finished event query. A success code, 1015 or 1049 in AP mode, counts only while
     * refreshEvent's proactive flag is set. The events are then deduplicated, filtered by the
     * notification manager's list, sorted newest first and shown on the main thread. Codes 1041
     * and 1047 show the empty view, and 1046 shows the cannot-query view. Any other code, or a
     * success without proactive, changes no content. Every call ends the refresh and load-more
     * spinners.
     */
    fun onGetEventList(result: Int) {
        if ((result == 1015
                    || (result == 1049 && apMode)) && proactive
        ) {
            loadingDialog?.dismiss()
            proactive = false
            // A LinkedHashSet drops events that EventBean equality treats as repeats and keeps
            // first-seen order.
            val resultList: MutableSet<EventBean> = LinkedHashSet()
            if (apMode) {
                val eventList = ApEventDataManager.getInstance().getEventList()
                if (ApEventDataManager.getInstance().getEventList() != null) {
                    resultList.addAll(eventList)
                }
            } else {
                val eventList = CloudFileManager.getInstance(context).getEventList()
                if (eventList != null) {
                    resultList.addAll(eventList)
                }
            }


            ZJLog.d("MessageFragment", "eventList = " + resultList.size)
            if (resultList.isNotEmpty()) {
                mIgnoreEventList = NotificationManager.getInstance().getIgnoreEventList()
                // keep only the events whose id is in mIgnoreEventList; with no list set, all stay
                val iterator: MutableIterator<EventBean> = resultList.iterator()
                while (iterator.hasNext()) {
                    val current: EventBean = iterator.next()
                    if (mIgnoreEventList != null && !mIgnoreEventList!!.contains(current.eventId)) {
                        iterator.remove()
                    }
                }
                handler.post {
                    noneMessageView.visibility = View.GONE
                    messageListRv.visibility = View.VISIBLE
                    // The filter can empty a non-empty result, which then shows the empty view
                    // along with the purchase-button check.
                    if (resultList.size == 0) {
                        noneMessageView.visibility = View.VISIBLE
                        showGotoCloudBuy()
                        messageListRv.visibility = View.GONE
                        return@post
                    }
                    val sortedList = resultList.toMutableList()
                    // Example: events created at times 5, 9 and 7 are listed as 9, 7, 5.
                    sortedList.sortByDescending { it.createTime }
                    messageListAdapter.setData(sortedList)
                }
            } else {
                handler.post {
                    showNoneMessageView()
                }
            }
        } else if (result == 1041
            || result == 1047
        ) {
            showNoneMessageView()
            loadingDialog?.dismiss()
        } else if (result == 1046) {
            showCantQueryView()
            loadingDialog?.dismiss()
        }
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    /**
     * Hiding closes the panel and mask without animation and greys the header of the menu opened
     * last. Showing again with no devices in DevicesListAdapter unchecks the date adapter's first
     * entry.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            isOpenMenu = false
            selectTypeList?.visibility = View.GONE
            maskView?.visibility = View.GONE
            if (currentOpenMenu == OPEN_MENU_EVENT_TYPE) {
                menuOpenableIcon2?.setImageResource(R.mipmap.open_menu_window)

                    menuName2?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

            } else {
                    menuName1?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

                menuOpenableIcon1?.setImageResource(R.mipmap.open_menu_window)
            }
        } else {
            val devList: List<Device>? = DevicesListAdapter.getDeviceList()
            if (devList.isNullOrEmpty()) {
                val dateBean = dateListAdapter?.getItem(0)
                dateBean?.isChecked = false
            }
        }
    }

    /**
     * Polls on the main looper every second until getPackageCount() is non-zero. Then it fetches
     * the calendar for the selected device; "" when none.
     */
    override fun onResume() {
        super.onResume()
        // Each resume posts a new poll, and onPause removes it, so polling stops while the
        // fragment is paused.
        handler.run {
            // wait until the charge information is available
            object : Runnable {
                override fun run() {
                    if (ChargeManager.getInstance().getPackageCount() != 0) {
                        // The suspend fetch needs a coroutine, launched here on the main
                        // dispatcher; the returned status text is not used.
                        GlobalScope.launch(Dispatchers.Main) {
                            getCloudEventCalender(getDeviceId())
                        }
                        return
                    } else {
                        // Reposting the same Runnable retries once per second until charge
                        // packages are known.
                        postDelayed(this, 1000)
                        return
                    }
                }

            }.let {
                chargeWaitRunnable = it
                post(it)
            }
        }
        // The loading dialog appears only on the first resume, and only if neither dialog exists
        // yet.
        if (firstRequestEventList && loadingDialog == null && instances == null) {
            firstRequestEventList = false
            val dialog = LoadingDialog.getInstance()
            loadingDialog = dialog
            dialog?.showLoading(requireActivity())
        }
        // Every resume queries the selected device and day again.
        refreshEvent(null)
    }

    private var requestCount = 4

    /**
     * The pending charge-wait Runnable, kept so onPause can remove it from handler.
     */
    private var chargeWaitRunnable: Runnable? = null

    /**
     * True until the first onResume; while it is true, PayloadRecord messages for all devices
     * trigger no refresh.
     */
    private var firstRequestEventList = true

    /**
     * Sets the stored new-event counter, key "<device id>Event", to zero for each device-menu
     * entry, including the all-devices entry, whose key is just "Event". It then posts 1043 on
     * EventBus. Nothing happens while the device menu is empty.
     */
    fun clearNewEventCount() {
        if (!mDeviceList.isNullOrEmpty()) {
            for (bean in mDeviceList!!) {
                ZJLog.i(MessageListFragment.TAG, "clearNewEventCount:${bean.deviceId}")
                EasySP.init(context).putInt("${bean.deviceId}Event", 0)
            }
            EventBus.getDefault().post(TypedValue2<Any>(1043))
        }
    }

    /**
     * Id selected in the device menu; "" when nothing is selected or when the all-devices entry
     * is.
     */
    fun getDeviceId(): String {
        var deviceId = ""
        if (deviceListAdapter?.selectedBean != null) {
            deviceId = deviceListAdapter?.selectedBean!!.deviceId
        }
        return deviceId
    }

    /**
     * Shows a banner while notifications are off. Tapping it asks for POST_NOTIFICATIONS on
     * Android 13 and later and opens the system notification settings on older versions. When
     * notifications are on, a banner still visible from an earlier start is hidden.
     */
    override fun onStart() {
        super.onStart()
        val isEnabled = NotificationUtils.isNotificationEnabled(requireContext())
        if (!isEnabled) {
            systemNoticeNotOpenPrompt.visibility = View.VISIBLE
            systemNoticeNotOpenPrompt.setOnClickListener {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission?.request(
                        Manifest.permission.POST_NOTIFICATIONS,
                        getString(R.string.text_allowed_notifications),
                        NoticePermissionCallback(this)
                    )
                } else {
                    NotificationUtils.openNotificationSettings(requireContext())
                }
            }
        } else {
            if (systemNoticeNotOpenPrompt.visibility == View.VISIBLE) {
                val isEnabledCheck = NotificationUtils.isNotificationEnabled(requireContext())
                if (isEnabledCheck) {
                    systemNoticeNotOpenPrompt.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Loads the mode's event calendar, builds the event-type menu and stores today's date; in
     * other-entry mode the calendar starts empty.
     */
    fun initData() {
        deviceCalendarMap = if (apMode) {
            ApEventDataManager.getInstance().getEventCalendar()
        } else {
            if (isOtherEntry) HashMap() else CloudEventManager.getInstance(context)
                .getEventCalendarMap()
        }

        eventTypeList = getEventType()

        today = DateUtils.formatDate("yyyy-MM-dd", Date())
    }

    /**
     * Switches to AP mode with the given devices and makes the first one currentDeviceId.
     * onCreate, onCreateView and initView read the flag, so it shapes the page only when set
     * before they run.
     */
    fun setApMode(deviceList: List<Device>) {
        apMode = true
        if (deviceList.isNotEmpty()) {
            currentDeviceId = deviceList[0].deviceId
        }
        apModeDeviceList = deviceList
    }

    /**
     * Switches to other-entry mode: the menu lists these devices under their own names, and
     * otherDeviceID scopes the all-events request and the purchase URL.
     */
    fun setDeviceList(otherDeviceID: String, deviceList: List<Device>) {
        isOtherEntry = true
        this.otherDeviceID = otherDeviceID
        otherDeviceList = deviceList
    }

    /**
     * Only records the id; this method starts no reload.
     */
    fun setSelectDevice(device: Device) {
        currentDeviceId = device.deviceId
    }

    /**
     * Makes deviceId current, rebuilds the device menu and selects the matching entry. An empty id
     * queries all devices at once. A real id resets lastLabelIndex and scrolls the strip to index
     * 0. If the id is in the device menu, it also sets the header name, resets selectDay to today,
     * queries that device and rebuilds the event-type menu for it. An id missing from the menu
     * leaves the list as it was.
     */
    fun showSelectedDeviceEvent(deviceId: String) {
        currentDeviceId = deviceId
        refrenshDeviceList(deviceId)
        deviceListAdapter?.selectDeviceId(deviceId)
        val isEmpty = TextUtils.isEmpty(deviceId)
        if (!isEmpty) {
            lastLabelIndex = 0
            centerLayoutManager?.smoothScrollToPosition(dateListRv, RecyclerView.State(), 0)
        }
        noneMessageTv?.text = getString(R.string.message_no_message_tips)

        if (isEmpty) {
            showOneDeviceEvent(deviceId)
        } else {
            if (mDeviceList.isNullOrEmpty()) {
                return
            }
            for (deviceListData in (mDeviceList!!)) {
                if (!TextUtils.isEmpty(deviceListData.deviceId)
                    && deviceListData.deviceId == deviceId
                ) {
                    var deviceName =
                        DeviceManager.getInstance().getDeviceName2(deviceId)
                    if (isOtherEntry) {
                        deviceName = deviceListData.name
                    }
                    menuName1?.text = deviceName
                    selectDay = today
                    dateListAdapter?.setSelectDate(today!!)
                    showOneDeviceEvent(deviceId)
                    eventTypeList = getEventType()
                }
            }
        }
    }

    /**
     * Handles header taps. The device header toggles the device menu and, for a real device, sets
     * whether the cloud purchase button shows. The event header toggles the event-type menu.
     * isOpenMenu is passed along, so tapping the open menu's own header closes it.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.menu_layout1 -> {
                val deviceId =
                    if (deviceListAdapter?.selectedBean != null) (deviceListAdapter?.selectedBean!!.deviceId) else ""
                if (!TextUtils.isEmpty(deviceId)) {
                    val viewerSdk = ZJViewerSdk.getInstance()
                    val viewerDevice = viewerSdk.newDeviceInstance(deviceId)
                    val bDevice = DeviceManager.getInstance().isSharedDevice(deviceId)
                    val isSupport4G = viewerDevice.deviceInfo.isSupport4G
                    val innerIoTInfoBean = viewerSdk.newIoTInstance(deviceId).innerIoTInfo
                    val supportCloud = innerIoTInfoBean.isSupportCloud()
                    val isCloudStorage = pageFunctionModel.me.isCloudStorage()
                    // The button shows only when all of these hold: a past day is selected, the
                    // cloud-storage page is enabled, and the device is not shared, has no 4G,
                    // supports cloud and has no cloud storage package. If any one fails, the
                    // button is hidden.
                    if (selectDay != today && (isCloudStorage) && !bDevice && DeviceManager.getInstance()
                            .isSharedDevice(deviceId).not() && !isSupport4G && supportCloud && !TextUtils.isEmpty(
                            deviceId
                        ) && !(!TextUtils.isEmpty(deviceId)
                            && ChargeManager.getInstance()
                            .hasCloudStoragePackage(deviceId))
                    ) {
                        fotoCloudBuy?.visibility = View.VISIBLE
                    } else {
                        fotoCloudBuy?.visibility = View.GONE
                    }
                }
                initMenuList(OPEN_MENU_DEVICE, isOpenMenu)
            }

            R.id.menu_layout2 -> {
                initMenuList(OPEN_MENU_EVENT_TYPE, isOpenMenu)
            }
        }
    }

    /**
     * Handles a tap in either menu. A device entry rebuilds the event-type list, resets the event
     * type to its first entry, the 44444444 all-types entry, and makes the device current. An
     * event-type entry only renames its header. Either way the list reloads and the open menu
     * closes.
     */
    override fun onClick(data: MenuSelectTypeBean) {
        if (data.deviceType == OPEN_MENU_DEVICE) {
            eventTypeList = getEventType()
            val eventTypeData = eventTypeList[0]
            menuName2?.text = eventTypeData.name
            menuName1?.text = data.name
            currentDeviceId = data.deviceId
            eventTypeAdapter?.selectedBean = eventTypeData

        } else {
            menuName2?.text = data.name
        }
        showOneDeviceEvent(data.deviceId)
        initMenuList(currentOpenMenu, true)
    }

    /**
     * Runs the pull-down step toward today on the UI thread. On today, it queries the same day
     * again and re-centres the strip. Otherwise selectDay moves one day forward, and the month
     * label and pull text follow. The strip then scrolls to lastLabelIndex minus 1 with the
     * day_after tag, so dateScrollListener moves the check mark once scrolling ends. Example: from
     * index 2, the strip scrolls to 1 and the mark moves from 2 to 1.
     */
    internal fun onRefreshEventList() {
        activity?.runOnUiThread {
            ZJLog.i(
                MessageListFragment.TAG, "setOnRefreshListener, selectDay:$selectDay"
            )
            if (selectDay == today) {
                ClassicsHeader.REFRESH_HEADER_PULLING =
                    getString(R.string.refresh_header_pulling_today_label)
                refreshEvent(deviceListAdapter?.selectedBean?.deviceId)
                centerLayoutManager?.smoothScrollToPosition(
                    dateListRv,
                    RecyclerView.State(),
                    lastLabelIndex
                )
            } else {
                selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", 1)
                refreshEvent(deviceListAdapter?.selectedBean?.deviceId)
                selectDay?.let {
                    val selectDayStrings: Array<String> = it.split("-").toTypedArray()
                    monthTextTv?.text = arabicNumeralsToChinese(selectDayStrings[1])
                }
                if (selectDay == today) {
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_header_pulling_today_label)
                } else {
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_header_pulling_label)
                }
                val position = lastLabelIndex - 1
                dateListRv?.addOnScrollListener(dateScrollListener)
                dateListRv?.tag = "day_after"
                centerLayoutManager?.smoothScrollToPosition(
                    dateListRv, RecyclerView.State(), position
                )
            }
        }
    }

    /**
     * Builds 30 entries from 29 days ago up to today, then reverses them, so index 0 is today,
     * checked, and index 29 is 29 days back. Each entry keeps the full date plus its month and day
     * parts, split at "-". It also refreshes today.
     */
    fun getDateList(): ArrayList<DateListItemBean> {
        today = DateUtils.formatDate("yyyy-MM-dd", Date())
        val dateBeanList = ArrayList<DateListItemBean>()
        var date: String
        for (i in 29 downTo 0) {
            date = if (i == 0) {
                TimeUtils.getDateByOffset(i)
            } else {
                TimeUtils.getDateByOffset(-i)
            }
            val dayArray: Array<String> = date.split("-").toTypedArray()
            val item = DateListItemBean(
                itemMonth = dayArray[1],
                itemDay = dayArray[2],
                preciseTime = date
            )
            if (i == 0) {
                item.isChecked = true
            }
            dateBeanList.add(item)
        }
        dateBeanList.reverse()
        return dateBeanList
    }

    /**
     * Opens or closes one of the two menus that share selectTypeList. A call for the menu already
     * open, with isDoubleDismiss true, closes it. Every other call opens the requested menu, greys
     * the other header and swaps in its adapter. Example: with the event menu open, a
     * device-header tap calls this with OPEN_MENU_DEVICE and true. Because currentOpenMenu is the
     * event menu, the device menu opens in its place, and setAnimation skips replaying the panel
     * animation.
     */
    fun initMenuList(type: Int, isDoubleDismiss: Boolean) {
        if (type == OPEN_MENU_DEVICE) {
            if (currentOpenMenu == OPEN_MENU_EVENT_TYPE) {
                    menuName2?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

                menuOpenableIcon2?.setImageResource(R.mipmap.open_menu_window)
            }
            if (isDoubleDismiss && currentOpenMenu != OPEN_MENU_EVENT_TYPE) {
                isOpenMenu = false
                setAnimation(isOpenMenu)
                    menuName1?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

                menuOpenableIcon1?.setImageResource(R.mipmap.open_menu_window)
            } else {
                isOpenMenu = true
                currentOpenMenu = OPEN_MENU_DEVICE
                menuOpenableIcon1?.setImageResource(R.mipmap.close_menu_window)
                setAnimation(isOpenMenu)

                selectTypeList?.adapter = deviceListAdapter
                    menuName1?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.theme_color
                        )
                    )

            }
        } else if (type == OPEN_MENU_EVENT_TYPE) {
            if (currentOpenMenu == OPEN_MENU_DEVICE) {
                    menuName1?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

                menuOpenableIcon1?.setImageResource(R.mipmap.open_menu_window)
            }
            if (isDoubleDismiss && currentOpenMenu != OPEN_MENU_DEVICE) {
                isOpenMenu = false
                setAnimation(isOpenMenu)
                menuOpenableIcon2?.setImageResource(R.mipmap.open_menu_window)

                    menuName2?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_666666
                        )
                    )

            } else {
                isOpenMenu = true
                currentOpenMenu = OPEN_MENU_EVENT_TYPE
                menuOpenableIcon2?.setImageResource(R.mipmap.close_menu_window)
                setAnimation(isOpenMenu)
                // The event-type adapter is given the latest eventTypeList each time it opens,
                // because device changes rebuild that list.
                eventTypeAdapter?.setData(eventTypeList)
                selectTypeList?.adapter = eventTypeAdapter
                    menuName2?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.theme_color
                        )
                    )

            }
        }
    }

    /**
     * Marks the days that have events on the date strip. With the all-devices entry selected, it
     * merges every device's days, so a day two devices share is added twice. Otherwise it defers
     * to setOneDeviceSpecialDay for the selected device, or for "" when nothing is selected. The
     * adapter update is posted to the main handler.
     */
    private fun setAllSpecialDay() {
        val dateBeanListData = ArrayList<DateListItemBean>()
        for (entry in deviceCalendarMap!!.entries) {
            for (string in entry.value) {
                // Each "yyyy-MM-dd" string is split through DateUtils into year, month and day,
                // which are joined again. The year passes through toInt, which throws
                // NumberFormatException on non-numeric text.
                val year =
                    DateUtils.convertDateFormat(string, "yyyy-MM-dd", "yyyy").toInt()
                val month = DateUtils.convertDateFormat(string, "yyyy-MM-dd", "MM").toString()
                val day = DateUtils.convertDateFormat(string, "yyyy-MM-dd", "dd").toString()
                dateBeanListData.add(
                    DateListItemBean(
                        itemMonth = month,
                        itemDay = day,
                        preciseTime = "$year-$month-$day"
                    )
                )
            }
        }
        val selectType = deviceListAdapter?.selectedBean
        if (selectType != null && TextUtils.isEmpty(selectType.deviceId)) {
            handler.post {
                dateListAdapter?.setSchemeDates(
                    dateBeanListData
                )
            }
        } else {
            setOneDeviceSpecialDay(
                if (selectType != null) selectType.deviceId ?: "" else ""
            )
        }
    }

    /**
     * Shows or hides the menu panel and the mask with their animations. It returns early when the
     * panel already has the target visibility, so repeated calls do not replay the animation.
     */
    private fun setAnimation(show: Boolean) {
        if (show) {
            if (selectTypeList?.visibility == View.VISIBLE) return
            selectTypeList?.visibility = View.VISIBLE
            selectTypeList?.startAnimation(inAnimation)
            maskView?.visibility = View.VISIBLE
            maskView?.startAnimation(alphaInAnimation)
        } else {
            if (selectTypeList?.visibility == View.GONE) return
            selectTypeList?.visibility = View.GONE
            selectTypeList?.startAnimation(outAnimation)
            maskView?.visibility = View.GONE
            maskView?.startAnimation(alphaOutAnimation)
        }
    }

    /**
     * Marks only the given device's days. A device missing from deviceCalendarMap, or one with an
     * empty or null day list, clears every mark. deviceCalendarMap must be non-null when this
     * runs.
     */
    private fun setOneDeviceSpecialDay(deviceID: String) {
        if (!deviceCalendarMap!!.containsKey(deviceID)) {
            handler.post {
                dateListAdapter?.setSchemeDates(
                    ArrayList()
                )
            }
            return
        }
        val strings: List<String>? = deviceCalendarMap!![deviceID]
        if (strings != null && strings.size > 0) {
            val dateBeanListDataData: MutableList<DateListItemBean> =
                ArrayList()
            for (string in strings) {
                val year =
                    DateUtils.convertDateFormat(string, "yyyy-MM-dd", "yyyy").toInt()
                val month = DateUtils.convertDateFormat(string, "yyyy-MM-dd", "MM").toString()
                val day = DateUtils.convertDateFormat(string, "yyyy-MM-dd", "dd").toString()
                dateBeanListDataData.add(
                    DateListItemBean(
                        itemMonth = month,
                        itemDay = day,
                        preciseTime = "$year-$month-$day"
                    )
                )
            }
            handler.post {
                dateListAdapter?.setSchemeDates(
                    dateBeanListDataData
                )
            }
        } else {
            handler.post {
                dateListAdapter?.setSchemeDates(
                    ArrayList()
                )
            }
        }
    }

    private fun showCantQueryView() {
        // Returns early once the fragment is detached or its activity is finishing or destroyed,
        // because the steps below need getString and the views.
        if (!isAdded || (activity != null && requireActivity().isDestroyed) || (activity != null && requireActivity().isFinishing)) return
        // Fills the empty view for results that cannot be shown. With no device-menu entries, it
        // says there are no devices. Otherwise, on a cloud-storage account, 4G devices lose the
        // purchase button. The cannot-query text appears only when the device has no 4G and no
        // cloud storage package and the mode is not other-entry.
        noneMessageView.visibility = View.VISIBLE
        showGotoCloudBuy()
        messageListRv.visibility = View.GONE
        if (mDeviceList.isNullOrEmpty()) {
            noneMessageTv?.text = getString(R.string.message_no_device_tips)
        } else {
            val isCloudStorage = pageFunctionModel.me.isCloudStorage()
            if (isCloudStorage) {
                val isSupport4G = ZJViewerSdk.getInstance()
                    .newDeviceInstance(getDeviceId()).deviceInfo.isSupport4G
                if (isSupport4G) {
                    fotoCloudBuy?.visibility = View.GONE
                }
                if (!(isSupport4G || ChargeManager.getInstance()
                        .hasCloudStoragePackage(
                            currentDeviceId
                        ) || (isOtherEntry))
                ) {
                    noneMessageTv?.text = getString(R.string.message_cant_query_tips)
                } else {
                    noneMessageTv?.text = getString(R.string.message_no_message_tips)
                }
            } else {
                fotoCloudBuy?.visibility = View.GONE
                noneMessageTv?.text = getString(R.string.message_no_message_tips)
            }
        }
    }

    /**
     * Sets the purchase button for the selected device. It is visible only for a real device that
     * is not shared, has no 4G, supports cloud and has no cloud storage package, on an account
     * with the cloud-storage page enabled. In every other case it is hidden, including when all
     * devices ("") are selected.
     */
    private fun showGotoCloudBuy() {
        val deviceId = getDeviceId()
        val bDevice = DeviceManager.getInstance().isSharedDevice(deviceId)
        val isSupport4G = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.isSupport4G
        val innerIoTInfoBean = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val supportCloud = innerIoTInfoBean.isSupportCloud()
        val isCloudStorage = pageFunctionModel.me.isCloudStorage()
        if (!bDevice && DeviceManager.getInstance()
                .isSharedDevice(deviceId).not() && !isSupport4G && supportCloud && (isCloudStorage)
        ) {
            if (isSupport4G || TextUtils.isEmpty(deviceId) || (!TextUtils.isEmpty(deviceId) && ChargeManager.getInstance()
                    .hasCloudStoragePackage(deviceId))
            ) {
                fotoCloudBuy?.visibility = View.GONE
            } else {
                fotoCloudBuy?.visibility = View.VISIBLE
            }
        } else {
            fotoCloudBuy?.visibility = View.GONE
        }
    }

    /**
     * Shows the empty view and dismisses loading. It first applies showCantQueryView's texts, then
     * overrides them. Take a selected device with no 4G and no package, on a cloud-storage
     * account: AP mode, an NVR channel or today gives the no-event text and no button, and a past
     * day gives the cannot-query text with the button. Other selected devices get the no-message
     * text. With all devices, the text says no devices or no messages, depending on whether the
     * device menu has entries.
     */
    private fun showNoneMessageView() {
        loadingDialog?.dismiss()
        noneMessageView.visibility = View.VISIBLE
        showCantQueryView()
        messageListRv.visibility = View.GONE
        if (activity != null && !requireActivity().isFinishing) {
            val selectType = deviceListAdapter?.selectedBean
            if (selectType != null && !TextUtils.isEmpty(selectType.deviceId)) {
                val isSupport4G = ZJViewerSdk.getInstance()
                    .newDeviceInstance(selectType.deviceId).deviceInfo.isSupport4G
                val isCloudStorage = pageFunctionModel.me.isCloudStorage()
                if (!isSupport4G && !ChargeManager.getInstance().hasCloudStoragePackage(
                        selectType.deviceId
                    ) && isCloudStorage
                ) {
                    val isCurrentDay = selectDay == today
                    if (apMode || currentDeviceId.contains("_") || isCurrentDay) {
                        noneMessageTv?.text = getString(R.string.no_event_triggered)
                        fotoCloudBuy?.visibility = View.GONE
                    } else {
                        noneMessageTv?.text = getString(R.string.message_cant_query_tips)
                        fotoCloudBuy?.visibility = View.VISIBLE
                    }
                } else {
                    noneMessageTv?.text = getString(R.string.message_no_message_tips)
                }
            } else {
                if (mDeviceList.isNullOrEmpty() == true || mDeviceList!!.size == 0) {
                    noneMessageTv?.text = getString(R.string.message_no_device_tips)
                } else {
                    noneMessageTv?.text = getString(R.string.message_no_message_tips)
                }
            }
        }
    }

    /**
     * Queries events, then marks the calendar days for the device selected in the menu, or for all
     * devices when that selection is empty; the calendar follows getDeviceId rather than deviceID.
     */
    private fun showOneDeviceEvent(deviceID: String) {
        refreshEvent(deviceID)
        val deviceId: String? = getDeviceId()
        if (TextUtils.isEmpty(deviceId)) {
            setAllSpecialDay()
        } else {
            setOneDeviceSpecialDay(deviceId!!)
        }
    }

    /**
     * While true, gotoDetails opens nothing.
     */
    private var isRequest: Boolean = false

    /**
     * Rebuilds mDeviceList from the mode's source. In AP mode the source is the AP devices, and
     * the first one also becomes apDeviceId and ApEventDataManager's device. In other-entry mode
     * it is the setDeviceList devices; otherwise it is the account list with NVRs expanded into
     * channels. An empty account list resets the selection to a blank bean. For an empty deviceId,
     * a default entry is selected only if nothing is selected yet: index 1 in AP mode when it
     * exists, so a real device is picked over all devices, and index 0 otherwise. The header shows
     * that entry's name either way.
     */
    private fun refrenshDeviceList(deviceId: String?) {
        ZJLog.d(
            "refrenshDeviceList", ("mDeviceList = " + (mDeviceList == null || mDeviceList!!.isEmpty()) + "deviceList = " + (if (mDeviceList != null && mDeviceList!!.isNotEmpty()) mDeviceList!!.size else 0))
        )
        val devicesList: List<Device>
        if (apMode) {
            if (apModeDeviceList?.isNotEmpty() == true) {
                val device = apModeDeviceList?.get(0)
                apDeviceId = device?.deviceId
                ApEventDataManager.getInstance().setDeviceId(apDeviceId)
                devicesList = apModeDeviceList!!.toMutableList()
                mDeviceList = getMenuSelectTypeList(devicesList)
            }
        } else {
            devicesList = if (isOtherEntry) otherDeviceList!! else getNvrSubDeviceList()
            mDeviceList = getMenuSelectTypeList(devicesList)
        }
        val deviceListData =
            DevicesListAdapter.getDeviceList()
        if (deviceListData.isNullOrEmpty()) deviceListAdapter?.selectBean(MenuSelectTypeBean())
        if (!mDeviceList.isNullOrEmpty() && TextUtils.isEmpty(deviceId)) {
            val selectTypeData: MenuSelectTypeBean
            if (apMode) {
                selectTypeData =
                    if (mDeviceList!!.size > 1) mDeviceList!![1] else mDeviceList!![0]
            } else {
                selectTypeData = mDeviceList!![0]
            }
            if (deviceListAdapter?.selectedBean == null) {
                deviceListAdapter?.selectBean(selectTypeData)
            }
            menuName1?.text = selectTypeData.name
        } else if (!TextUtils.isEmpty(deviceId)) {
            val selectType = deviceListAdapter?.selectedBean
            menuName1?.text = selectType?.name
        }
        if (!mDeviceList.isNullOrEmpty()) deviceListAdapter?.setData(mDeviceList!!)
    }

    /**
     * Starts the event query for the device selected in deviceListAdapter, the selected event type
     * and selectDay. In AP mode without a TF card, it shows the empty view and a notice dialog,
     * then stops. For a real device and a past day outside its valid charge dates, it posts 1046
     * when getChargeStorageDay is 0 and 1041 otherwise, then stops. Otherwise it sets proactive
     * and queries ApEventDataManager, or CloudFileManager for one device. In other-entry mode with
     * no device selected, it requests all of otherDeviceID's events.
     */
    internal fun refreshEvent(deviceID: String?) {
        if (!isAdded) return
        if (apMode && !ZJViewerSdk.getInstance().newDeviceInstance(apDeviceId).camInfo.isHasTFCard) {

            // The dialog is created only when none is showing, so repeated refreshes do not open a
            // second one.
            if (!(instances != null && instances!!.isShowing())) {
                showNoneMessageView()
                val instance: LoadingDialog? = LoadingDialog.getInstance()
                this.instances = instance
                instance?.showDialog(requireActivity(), object : DialogUtilCallBack {
                    override fun onConfirm() {
                        instances?.dismiss()
                    }

                    override fun onCancel() {}
                })
                instances?.setCancelable(false)
                instances?.setTitle(R.string.alert_title)
                instances?.setConfirmText(R.string.confirm_know_btn)
                instances?.setContent(R.string.toast_no_ft)

            }
            return
        }
        var deviceId: String? = ""
        if (TextUtils.isEmpty(deviceId)) {
            if (!(deviceListAdapter == null || deviceListAdapter?.selectedBean == null)) {
                deviceId = deviceListAdapter?.selectedBean?.deviceId
            }
        }

        if (!TextUtils.isEmpty(deviceId)) {
            val bool = ChargeManager.getInstance()
                .isChargeDateValid(deviceId!!, selectDay)
            // Today passes this check whatever the charge dates say.
            if (!bool && selectDay != DateUtils.formatDate("yyyy-MM-dd", Date())) {
                val expiredStatus = ChargeManager.getInstance().getChargeStorageDay(deviceId)
                if (expiredStatus == 0) {
                    EventBus.getDefault().post(TypedValue2<Any>(1046))
                    return
                }
                EventBus.getDefault().post(
                    TypedValue2<Any>(
                        1041
                    )
                )
                return
            }
        }
        deviceId = if (deviceListAdapter?.selectedBean != null) {
            deviceListAdapter?.selectedBean!!.deviceId
        } else {
            ""
        }
        val eventType = if (eventTypeAdapter?.selectedBean != null) {
            eventTypeAdapter?.selectedBean!!.eventTypeCode
        } else {
            // Without an event-type selection, the query uses 44444444, the all-types code that
            // getEventType puts first.
            44444444
        }
        if (apMode) {
            if (!TextUtils.isEmpty(apDeviceId)) {
                currentDeviceId = apDeviceId!!
            }
        }
        // Must be set before the request so that onGetEventList accepts the answer.
        proactive = true
        ZJLog.d(
            "MessageFragment  refreshEventList",
            "deviceID = $deviceId  eventTypeCode  $eventType      selectDay  = $selectDay"
        )

        if (apMode) {
            ApEventDataManager.getInstance().queryEventList(apDeviceId, eventType, selectDay)
        } else {
            if (TextUtils.isEmpty(deviceId) && isOtherEntry) {
                CloudFileManager.getInstance(context)
                    .requestAllEventList(otherDeviceID, selectDay, isOtherEntry)
            } else {
                CloudFileManager.getInstance(context)
                    .requestEventList(deviceId, eventType, selectDay, isOtherEntry)
            }
        }
    }

    /**
     * Only result 1072 redraws every message row; other results do nothing.
     */
    open fun onGetImageList(result: Int) {
        if (result == 1072) {
            messageListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Stops the charge-wait poll; onResume posts a new one.
     */
    override fun onPause() {
        super.onPause()
        chargeWaitRunnable?.let { handler.removeCallbacks(it) }
        chargeWaitRunnable = null
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Ends the RxBus subscription made in onAttach before the fragment detaches.
     */
    override fun onDetach() {
        Bus.unregister(this)
        super.onDetach()
    }



    /**
     * Set in onCreate and read for isCloudStorage by the purchase checks, which throw
     * UninitializedPropertyAccessException if they run before onCreate.
     */
    private lateinit var pageFunctionModel: PageFunctionModel
}
