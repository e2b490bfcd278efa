/*
 * Shows a doorbell's event messages one day at a time, with a horizontal date strip, a battery
 * readout and links to settings, live video and a cloud timeline. onCreate reads the device and
 * group ids. initVeiw then builds the date list, wires the views and refresh gestures, and asks
 * for the calendar of days that have events. initEvent installs the date adapter and runs the
 * first query. Taps on the date strip, pull-to-refresh (one day later), load-more (one day
 * earlier) and bus events all share selectDay and lastLabelIndex, and all of them end in
 * onGetEventList. initVeiw must run before initEvent, because initVeiw sets dateList and the
 * lateinit centerLayoutManager that initEvent and the listeners use.
 */
package com.torrelia.hubiotmodule.visual_doorbell

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.evlevio.smarthome.viewer.ui.timeline.HMTimeLineView
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.adapter.DateListAdapter
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.callback.OnMessageClickCallback
import com.torrelia.framwork.manager.CenterLayoutManager
import com.torrelia.framwork.manager.CloudImageCache
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.StatusBarHelper
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.framwork.view.BatteryView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.visual_doorbell.activity.DoorbellVideoActivity
import com.torrelia.hubiotmodule.visual_doorbell.adapter.DoorbellMessageAdapter
import com.torrelia.hubiotmodule.visual_doorbell.viewModle.DoorbellMessageViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import bean.PayloadRecord

class DoorbellMessageActivity : BasicActivity() {

    //右边图片
    private var rightImg: ImageView? = null

    //标题内容
    private var titleContent: TextView? = null

    //接受groupid
    private var groupId: String? = null

    //设备信息
    private var deviceInfo: DeviceBean? = null
    /**
     * Centres the tapped or stepped date in the strip; it is assigned in initVeiw, so any smooth
     * scroll before that would throw.
     */
    private lateinit var centerLayoutManager: CenterLayoutManager

    //消息列表 RecyclerView
    private var message_listview: RecyclerView? = null
    private var messageListAdapter: DoorbellMessageAdapter? = null

    private var smartRefreshLayout: SmartRefreshLayout? = null

    //deviceID
    private var deviceID: String? = null
    private var backBtn: View? = null
    private var not_device_message_layout: View? = null
    private var titleLayout: View? = null
    private var video_btn_layout: View? = null
    private var month_in_tv: TextView? = null
    private var dateListView: RecyclerView? = null
    private var batteryView: BatteryView? = null
    private var electricityIconIv: ImageView? = null
    private var electricityPercentage: TextView? = null
    private var electricity_percentage: TextView? = null
    private var message_content_view: View? = null
    private var dateListAdapter: DateListAdapter? = null
    private var dateList: ArrayList<DateListItemBean>? = null
    /**
     * Index in dateList of the item currently checked; refresh, load-more and date taps use it as
     * the base for the next step.
     */
    private var lastLabelIndex = 0
    private var viewModel: DoorbellMessageViewModel? = null

    /**
     * Days that the calendar query reported as having events; while it is empty, onGetEventList
     * treats every day as a candidate.
     */
    private val mSchemeDates: MutableList<DateListItemBean> = ArrayList()

    /*-----------------------------时间轴处理---------------------------------*/

    //选中的日期
    private var selectDay = ""
    //日期列表滚动停止后更新选中项
    val dateScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // Moves the check mark only after a programmatic step has finished scrolling; the tag
            // set by the refresh handlers says which way the step went.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val tag = recyclerView.tag as String
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_before") {
                    // This is the index that was checked before the step.
                    val beforeIndex = lastLabelIndex + 2 - 2
                    dateList!![beforeIndex].isChecked = false
                    dateListAdapter?.notifyItemChanged(
                        beforeIndex,
                        DateListAdapter.CHECK_PAYLOAD
                    )
                    // Load-more stepped one day back, and the code pairs that with index + 1; for
                    // example, a check on 3 moves to 4 and lastLabelIndex becomes 4.
                    val selectedIndex = beforeIndex + 1
                    dateList!![selectedIndex].isChecked = true
                    dateListAdapter?.notifyItemChanged(
                        selectedIndex,
                        DateListAdapter.CHECK_PAYLOAD
                    )
                    lastLabelIndex = selectedIndex
                    // Clearing the tag makes the listener act once per step, even though it is
                    // added again on every step and so can be registered several times.
                    recyclerView.tag = ""
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !TextUtils.isEmpty(tag) && tag == "day_after") {
                    val beforeIndex = lastLabelIndex + 2 - 2
                    dateList!![beforeIndex].isChecked = false
                    dateListAdapter?.notifyItemChanged(
                        beforeIndex,
                        DateListAdapter.CHECK_PAYLOAD
                    )
                    // Refresh stepped one day forward, paired with index - 1; a check on 4 moves
                    // to 3.
                    val selectedIndex = beforeIndex - 1
                    dateList!![selectedIndex].isChecked = true
                    dateListAdapter?.notifyItemChanged(
                        selectedIndex,
                        DateListAdapter.CHECK_PAYLOAD
                    )
                    lastLabelIndex = selectedIndex
                    recyclerView.tag = ""
                }
            }
        }

    private fun compareEventList(eventList: MutableList<EventBean>) {
        // The parameters are swapped in the lambda, so this sorts in descending createTime order
        // and newest events come first; createTimes 100, 300 and 200 end up as 300, 200, 100.
        eventList.sortWith { o2, o1 -> o1.createTime.compareTo(o2.createTime) }
    }

    private fun initEvent() {
        dateList?.let {
            dateListAdapter = DateListAdapter(this, it)
            // The first item is the initial day and sets the month label; if the list is empty,
            // selectDay stays "" until the user picks a day.
            if (it.size > 0) {
                val dateListItemBean = it[0]
                selectDay = dateListItemBean.preciseTime
                month_in_tv?.text = viewModel?.getMonthName(dateListItemBean.itemMonth)
            }
            dateListAdapter?.setMessageClickCallback(object :
                OnMessageClickCallback<DateListItemBean> {
                override fun onMessageClick(position: Int, bean: DateListItemBean) {
                    // The empty view shows at once and stays until the query result hides it, so
                    // the old day's messages are not visible under the new date.
                    not_device_message_layout?.visibility = View.VISIBLE
                    selectDay = bean.preciseTime
                    // Tapping the already checked item skips the check changes but still queries
                    // again below.
                    if (position != lastLabelIndex) {
                        dateList!![lastLabelIndex].isChecked = false
                        dateListAdapter?.notifyItemChanged(
                            lastLabelIndex,
                            DateListAdapter.CHECK_PAYLOAD
                        )
                        centerLayoutManager.smoothScrollToPosition(
                            dateListView,
                            RecyclerView.State(), position
                        )
                        bean.isChecked = true
                        dateListAdapter?.setSelectedDate(bean.preciseTime)
                        dateListAdapter?.notifyItemChanged(
                            position,
                            DateListAdapter.CHECK_PAYLOAD
                        )
                    }
                    // This is updated even when the position is unchanged, so later refresh and
                    // load-more steps count from the tapped item.
                    lastLabelIndex = position
                    onGetEventList()
                }
            })
            dateListView?.adapter = dateListAdapter
        }

        //请求事件列表
        onGetEventList()

        // Opens live video for the same device id.
        video_btn_layout?.setOnClickListener(View.OnClickListener {
            val toRealTime = Intent(this, DoorbellVideoActivity::class.java)
            toRealTime.putExtra("deviceId", deviceID)
            startActivity(toRealTime)
        })
    }

    /**
     * 刷新监听事件
     */
    private fun initRefreshListener() {
        //下啦
        smartRefreshLayout?.setOnRefreshListener { refreshLayout ->
            refreshLayout.layout.postDelayed({
                // Each handler waits a second before running so the refresh header can show; the
                // query then ends the header through finishRefresh in onGetEventList.
                ZJLog.i("DoorbellMessageActivity", "setOnRefreshListener, selectDay:$selectDay")
                // When the selected day is already today there is no later day, so it only reloads
                // and re-centres on the current item.
                if (selectDay == viewModel?.currentDate) { //已是今天，不再切换
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_today_label)
                    onGetEventList()
                    //滚动时间更新
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(), lastLabelIndex
                    )
                } else {
                    //默认加1
                    selectDay = DateUtils.calculateByDate(selectDay, "yyyy-MM-dd", 1)
                    //请求事件列表
                    onGetEventList()
                    //滚动到左边更新月份
                    val split = selectDay.split("-")
                    // selectDay is "yyyy-MM-dd", so split index 1 is the month part.
                    month_in_tv?.text = viewModel?.getMonthName(split[1])
                    // The pull label is updated so the next pull tells the user whether they have
                    // reached today.
                    ClassicsHeader.REFRESH_HEADER_PULLING = if (selectDay == viewModel?.currentDate) {
                        getString(R.string.refresh_header_pulling_today_label)
                    } else {
                        getString(R.string.refresh_header_pulling_label)
                    }
                    // A day later sits one index lower; the day_after tag lets dateScrollListener
                    // move the check once the scroll settles.
                    val selectItemIndex = lastLabelIndex - 1;
                    dateListView?.addOnScrollListener(dateScrollListener)
                    dateListView?.tag = "day_after"
                    //滚动时间更新
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(),
                        selectItemIndex
                    )
                }
            }, 1000)
        }

        //上啦
        smartRefreshLayout?.setOnLoadMoreListener {
            // Load-more is a pull-up gesture; auto load-more is disabled in initVeiw, so this runs
            // only when the user pulls.
            smartRefreshLayout?.layout?.postDelayed({
                //已到最早的日期
                if (selectDay == TimeUtils.getOffsetDate(-29)) {
                    // The day given by TimeUtils.getOffsetDate(-29) is the earliest allowed, so at
                    // that day this only reloads and re-centres.
                    ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling_label)
                    onGetEventList()
                    //滚动时间更新
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(), lastLabelIndex
                    )
                } else {
                    //默认减1
                    ClassicsHeader.REFRESH_HEADER_PULLING =
                        getString(R.string.refresh_footer_pulling_label)
                    // Moves back one day; the index step below goes the other way to refresh (plus
                    // one).
                    selectDay = DateUtils.calculateByDate(selectDay, "yyyy-MM-dd", -1)
                    ZJLog.i("DoorbellMessageActivity", "setOnLoadMoreListener, selectDay:$selectDay")
                    //请求事件列表
                    onGetEventList()
                    //滚动到左边更新月份
                    val split = selectDay.split("-")
                    // The month label is updated from the new day before the scroll, so it is
                    // right even if the scroll is cut short.
                    month_in_tv?.text = viewModel?.getMonthName(split[1])
                    // The day_before tag makes dateScrollListener check this item after the scroll
                    // stops.
                    val selectItemIndex = lastLabelIndex + 1
                    dateListView?.tag = "day_before"
                    dateListView?.addOnScrollListener(dateScrollListener)
                    //滚动时间更新
                    centerLayoutManager.smoothScrollToPosition(
                        dateListView,
                        RecyclerView.State(), selectItemIndex
                    )
                }
            }, 1000)
        }
    }

    /**
     * Binds the views and adapters in the order they depend on each other: dateList is built
     * first, because initEvent reads it next.
     */
    private fun initVeiw() {
        dateList = viewModel?.buildDateList()
        dateListView = findViewById(R.id.date_list_rv)
        findViewById<View>(R.id.right_btn).setOnClickListener(View.OnClickListener {
            val name = deviceInfo?.deviceName ?: ""
            val cls: Class<*> =
                Class.forName("com.torrelia.care.viewer.setting.DeviceSettingActivity")
            val deviceSetting = Intent(this, cls)
            deviceSetting.putExtra("deviceId", deviceID)
            deviceSetting.putExtra("groupId", groupId)
            deviceSetting.putExtra("device_name", name)
            startActivityForResult(deviceSetting, 1000)
        })
        message_content_view = findViewById(R.id.message_content_view)
        message_listview = message_content_view?.findViewById(R.id.message_listview)
        message_listview?.setBackgroundResource(R.color.white)
        // The view model is given the message list to add its own scroll listener.
        viewModel?.addScrollListener(this, message_listview)
        smartRefreshLayout = message_content_view?.findViewById(R.id.refreshLayout)
        // Without this, reaching the end of the message list could step the day back on its own.
        smartRefreshLayout?.setEnableAutoLoadMore(false)
        titleLayout = findViewById(R.id.doorbell_title_layout)
        video_btn_layout = findViewById(R.id.video_btn_layout)
        backBtn = findViewById(R.id.back_btn)
        backBtn?.setOnClickListener(View.OnClickListener {
            finish()
        })
        not_device_message_layout = findViewById(R.id.not_device_message_layout)
        not_device_message_layout?.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleContent = findViewById(R.id.title_content)
        month_in_tv = findViewById(R.id.month_in_tv)
        electricity_percentage = findViewById(R.id.electricity_percentage)
        // 设置电池信息
        batteryView = findViewById(R.id.batteryView)
        electricityIconIv = findViewById(R.id.electricity_icon_iv)
        electricityPercentage = findViewById(R.id.electricity_percentage)
        // Battery values are read from the SDK device here and again in onStart, so the readout is
        // fresh when the user returns.
        setPowerLevelUI()
        rightImg = findViewById(R.id.right_img)
        titleContent?.text = DeviceManager.getInstance().getDeviceName2(deviceID)
        rightImg?.setImageResource(R.mipmap.doorbell_setting)
        backBtn?.visibility = View.VISIBLE
        rightImg?.visibility = View.VISIBLE


        /* 时间轴 */
        centerLayoutManager = CenterLayoutManager(this, RecyclerView.HORIZONTAL, true)
        dateListView?.layoutManager = centerLayoutManager
        val messageListLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        message_listview?.layoutManager = messageListLayoutManager
        messageListAdapter = DoorbellMessageAdapter(this)
        // A tapped event opens the cloud timeline for the device, positioned at the event's
        // createTime.
        messageListAdapter?.setMessageClickCallback(object : OnMessageClickCallback<EventBean> {
            override fun onMessageClick(p: Int, eventsBean: EventBean) {
                val monitorIntent = Intent()
                monitorIntent.setClass(
                    this@DoorbellMessageActivity,
                    Class.forName("com.torrelia.framwork.timeLine.TimerLineActivity")
                )
                monitorIntent.putExtra(
                    "groupId",
                    DeviceManager.getInstance().getGroupId(deviceID)
                )
                monitorIntent.putExtra("deviceId", deviceID)
                monitorIntent.putExtra(
                    "device_name",
                    DeviceManager.getInstance().getDeviceName2(deviceID)
                )
                monitorIntent.putExtra("time_line_mode", HMTimeLineView.TIME_LINE_MODE_CLOUD)
                monitorIntent.putExtra("given_time", eventsBean.createTime)
                monitorIntent.putExtra(
                    "isfisheyecamera",
                    DeviceManager.getInstance().isPanoramicLens(deviceID)
                )
                startActivity(monitorIntent)
            }
        })
        message_listview?.adapter = messageListAdapter
        initRefreshListener()

        setAllSpecialDay()
    }

    // 查询所有有报警信息的日期
    private fun setAllSpecialDay() {
        // Without a device id there is nothing to query, and mSchemeDates stays empty.
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        val deviceId: String = deviceID!!

        viewModel?.queryEventCalendar(deviceId, object : IEventCalendarCallback {
            // An empty result leaves mSchemeDates empty, and the strip gets no marked days.
            override fun onSuccess(dateList: MutableList<String>) {
                if (dateList.isEmpty()) {
                    return
                }
                dateList.forEach {
                    // Each "yyyy-MM-dd" string is split into parts and rebuilt as year-month-day;
                    // "MM" and "dd" keep their leading zeros, so the result has the same shape as
                    // selectDay.
                    val formattedDate: String = DateUtils.dateString2dateString(it, "yyyy-MM-dd", "yyyy")
                    val year = formattedDate.toInt()
                    val month = DateUtils.dateString2dateString(it, "yyyy-MM-dd", "MM").toString()
                    val day = DateUtils.dateString2dateString(it, "yyyy-MM-dd", "dd").toString()
                    val dateListItemBean =
                        DateListItemBean(month, day, "$year-$month-$day")
                    // The list is only added to here, and this runs once from initVeiw.
                    mSchemeDates.add(dateListItemBean)
                }
                // The adapter receives the marked days so it can show which dates have events.
                dateListAdapter?.setSchemeDates(mSchemeDates)
            }

            override fun onError(errorCode: Int) {
                ZJLog.d(
                    "DoorbellMessageActivity",
                    "request All Special Day errorCode $errorCode"
                )
            }

        })
    }

    /**
     * Shows the battery level as a formatted percentage; the charging icon appears only while
     * isPowerSupply is true, and the bar is set to the level in both cases.
     */
    private fun setPowerLevelUI() {
        val device = ZJViewerSdk.getInstance().newDeviceInstance(
            deviceID
        )
        val deviceInfo = device.deviceInfo
        val powerLevel = deviceInfo.powerLevel.toString()
        val format = String.format(
            getString(R.string.battery_reminder_num), powerLevel
        )
        electricityPercentage?.text = "$format%"
        // 当前是否在充电
        if (deviceInfo.isPowerSupply) {
            electricityIconIv?.visibility = View.VISIBLE
            batteryView?.setPower(deviceInfo.powerLevel)
        } else {
            electricityIconIv?.visibility = View.INVISIBLE
            batteryView?.visibility = View.VISIBLE
            batteryView?.setPower(deviceInfo.powerLevel)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked. On result 1, the name is read from the returned
        // data intent, and that intent is passed back to the caller with result 1.
        if (resultCode == 1) {
            if (data != null) {
                val deviceNewName = data.getStringExtra("device_name")
                titleContent?.text = deviceNewName
                setResult(1, data)
            }
        }
    }

    /**
     * Reads the extras, then builds the views and the first query; any PayloadRecord posted on the
     * bus re-queries the current day, and registerInBus ties that subscription to this activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, true, com.torrelia.framwork.R.color.color_555555)
        setContentView(true, R.layout.doorbell_message_activity);
        deviceID = intent.getStringExtra("deviceId")
        groupId = intent.getStringExtra("groupId")
        // The view model is created before initVeiw, which calls buildDateList and
        // addScrollListener on it.
        viewModel = DoorbellMessageViewModel()
        deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(
            deviceID
        ).deviceInfo
        initVeiw()
        initEvent()
        Bus.observe<PayloadRecord>().subscribe { onGetEventList() }.registerInBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the cloud image names held by the shared cache when the screen goes away.
        CloudImageCache.getInstance().clearImageNames()
    }

    /**
     * This is the only path that loads messages: it cancels any query still running, fetches the
     * events for selectDay, and then shows either the list or the empty view.
     */
    fun onGetEventList() {
        // Cancelling first stops the reply for the previously selected day from arriving after the
        // new day's reply and overwriting it.
        viewModel?.cancelQuery()
        if (TextUtils.isEmpty(deviceID)) return

        // query events
        "deviceID = $deviceID   selectDay = $selectDay"
        if (TextUtils.isEmpty(deviceID)) {
            return
        }

        val deviceId: String = deviceID!!

        viewModel?.queryEventList(deviceId, selectDay, object : IEventListCallback {
            override fun onSuccess(finished: Boolean, list: MutableList<EventBean>?) {
                if (!list.isNullOrEmpty()) {
                    ZJLog.d(
                        "DoorbellMessageActivity",
                        "request message list list = " + list.size
                    )
                    // Events whose eventId is 3 or 4 are removed in place through the iterator,
                    // which avoids modifying the list while looping over it.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val eventBean = iterator.next()
                        if (eventBean.eventId == 3 || eventBean.eventId == 4) {
                            iterator.remove()
                        }
                    }
                }
                // Both are finished whichever gesture started the query, since the reply does not
                // say which one it was.
                smartRefreshLayout?.finishRefresh()
                smartRefreshLayout?.finishLoadMore()
                val dateListItemBean = DateListItemBean(selectDay)
                dateListItemBean.preciseTime = selectDay
                // The empty view also shows when the calendar has loaded and selectDay is not one
                // of its marked days, even if events came back.
                if (list.isNullOrEmpty() || (mSchemeDates.isNotEmpty() && !mSchemeDates.contains(
                        dateListItemBean
                    ))
                ) {
                    var messageTv: TextView? = null
                    // Today's empty view gets different text from an empty past day's.
                    if (TimeUtils.timeMillisecondsToString(System.currentTimeMillis()) == selectDay) {
                        messageTv = not_device_message_layout?.findViewById(R.id.none_message_tv)
                        messageTv?.text = getString(R.string.no_event_triggered)
                    } else {
                        messageTv = not_device_message_layout?.findViewById(R.id.none_message_tv)
                        messageTv?.text = getString(R.string.message_no_message_tips)
                    }
                    not_device_message_layout?.visibility = View.VISIBLE
                } else {
                    not_device_message_layout?.visibility = View.GONE
                    // The list is not null here, because the check above covered the null and
                    // empty cases.
                    compareEventList(list)
                    messageListAdapter?.setData(list)
                }
            }

            // On error the list and empty view are left as they were; only the header and footer
            // are closed.
            override fun onError(errCode: Int) {
                ZJLog.d(
                    "DoorbellMessageActivity",
                    "request message list error $errCode"
                )
                //finish refresh
                smartRefreshLayout?.finishRefresh()
                smartRefreshLayout?.finishLoadMore()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        toggleStatusBarTextColor(true)
        // Battery state can change while this screen is in the background, so it is read again
        // each time the activity starts.
        setPowerLevelUI()
    }
}
