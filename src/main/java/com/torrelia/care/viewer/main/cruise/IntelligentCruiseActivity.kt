/*
 * Edits one intelligent patrol configuration for a camera device: a path of presets, a list of
 * tasks, a set of time groups and two fixed switches. Editor activities and row actions post to
 * LiveData in IntelligentCruiseViewModel, and the observers in createObserver change the four
 * adapters, so adapter data is the working copy of the configuration. Saving checks that path,
 * tasks and times are non-empty, rebuilds the model's point and action lists from the adapters and
 * sends them with addPtzCruise. On success it deletes removed time policies and writes each time
 * group as a timer policy, one at a time, then returns the model to the caller. isEdit compares
 * the adapters with the loaded model to decide whether leaving needs a confirmation dialog.
 */
package com.torrelia.care.viewer.main.cruise

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.CruiseBean
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.CruiseEventBean
import com.torrelia.care.viewer.main.cruise.bean.CruiseOutPutParamsBean
import com.torrelia.care.viewer.main.cruise.bean.CruiseTaskBean
import com.torrelia.care.viewer.main.cruise.bean.CruiseTimeSetBean
import com.torrelia.care.viewer.main.cruiseview.CruiseCardView
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.framwork.base.BaseVmActivity
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.utiles.KdToast
import com.torrelia.framwork.utiles.LoadingDialog
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import ext.init
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * mViewModel comes from BaseVmActivity, and createObserver, rightClick and onClick override its
 * hooks. The save button set with setRightText leads to rightClick, and back presses lead to
 * finishBack.
 */
class IntelligentCruiseActivity :
    BaseVmActivity<IntelligentCruiseViewModel>() {
    /**
     * Working list of time groups, kept sorted by startTime by the observers. getTimeIdMax,
     * isTimeRangeConflict, isEdit and saveTimeSetting all read it. It is internal, so other
     * classes in the module can reach it as well.
     */
    internal lateinit var mTimeAdapter: TimeCruiseAdapter
    private lateinit var mTrackAdapter: TrackAdapter
    /**
     * Row order matters: isEdit compares row i with cruiseActionList[i], and rightClick rebuilds
     * the action list in this order.
     */
    lateinit var mTaskAdapter: TaskAdapter
    lateinit var mTaskRecyclerView: SwipeRecyclerView
    private lateinit var mTrackRecyclerView: SwipeRecyclerView
    private lateinit var mTimeRecyclerView: SwipeRecyclerView
    private lateinit var mCruiseEventAdapter: CruiseEventAdapter
    private var mContext: Context? = null
    private var saveCount = 0
    /**
     * Holds the "deviceId" extra, or an empty string when it is missing. It is passed on to the
     * preset editor.
     */
    private lateinit var deviceID: String
    /**
     * Set only when deviceID is non-empty. rightClick sends the patrol to the device through it.
     */
    private lateinit var viewerDevice: IZJViewerDevice
    /**
     * Set together with viewerDevice. It sets and deletes the timer policies that hold the time
     * groups.
     */
    private lateinit var izjViewerPolicy: IZJViewerPolicy

    /**
     * initView runs before the intent is read. This way all four adapters and the two fixed switch
     * rows exist before the cruise model is posted and its observer writes into them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_intelligent_cruise)
        setTitleContent(getString(R.string.preset_function_intelligent_patrol))
        setRightText(R.string.save_btn)
        initView()
        intent?.let {
            // orEmpty turns a missing extra into "", which the isEmpty check below then skips.
            deviceID = it.getStringExtra("deviceId").orEmpty()
            if (!TextUtils.isEmpty(deviceID)) {
                viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                izjViewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceID)
                // The view model is bound only for a non-empty id, in the same branch that creates
                // the SDK instances.
                mViewModel.bindDevice(deviceID, this)
            }
            val bean =
                    it.getParcelableExtra<IntelligentCruiseModel>("intent_intelligent_cruise_model")
            if (null != bean) {
                // The getCruiseModel() observer fills all four lists from this model.
                mViewModel.getCruiseModel().value = bean
            }
        }
    }

    /**
     * Each list starts empty. Only the event list gets rows here, its two fixed switches. The
     * other three are filled later by the observers.
     */
    private fun initView() {
        initTrackView(ArrayList())
        initTaskView(arrayListOf())
        initTimeView(arrayListOf())
        initEventList(arrayListOf())
    }

    /**
     * The two rows are fixed and their order matters. The getCruiseModel() observer, isEdit and rightClick
     * address them as index 0 (cruiseType) and index 1 (autohome).
     */
    private fun initEventList(eventList: MutableList<CruiseEventBean>) {
        // The bean list passed in becomes the adapter's backing data. The two rows are then added
        // straight to data.
        mCruiseEventAdapter = CruiseEventAdapter(eventList)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_event)
        val layoutManager = LinearLayoutManager(this@IntelligentCruiseActivity)
        recyclerView.init(layoutManager, mCruiseEventAdapter, false)
        mCruiseEventAdapter.data.add(
                CruiseEventBean(
                        getString(R.string.preset_function_intelligent_two_way_patrolling),
                        getString(R.string.preset_function_intelligent_conduct_trip_patrolling)
                )
        )
        mCruiseEventAdapter.data.add(
                CruiseEventBean(
                        getString(R.string.preset_function_intelligent_automatic_reset),
                        getString(R.string.preset_function_intelligent_home_position)
                )
        )
        // The rows went into data directly, so the adapter is told about both insertions at
        // positions 0 and 1.
        mCruiseEventAdapter.notifyItemRangeInserted(0, 2)
    }

    /**
     * The patrol path card. Tapping add opens the preset editor with a copy of the current path.
     * That editor answers with result code 4, which replaces the whole path through
     * getPresetPath().
     */
    private fun initTrackView(trackList: MutableList<PresetModel>) {
        mTrackAdapter = TrackAdapter(trackList)
        // cruiseInit() returns the card's inner list, which is then given the track adapter.
        mTrackRecyclerView = findViewById<CruiseCardView>(R.id.track_view).cruiseInit()
        findViewById<CruiseCardView>(R.id.track_view).setTitleText(
                getString(R.string.preset_function_intelligent_patrol_path)
        )
        mTrackRecyclerView.init(LinearLayoutManager(this), mTrackAdapter, false)
        mTrackAdapter.addChildClickViewIds(R.id.lin_con)
        findViewById<CruiseCardView>(R.id.track_view).setAddClickListener {
            goPresetSetting()
        }
    }

    /**
     * The task card. Tapping a row opens the task editor with that row's values and its position.
     * Tapping add opens a dialog that picks one of the two task types. Swiping a row shows a
     * single delete action.
     */
    private fun initTaskView(taskList: MutableList<CruiseTaskBean>) {
        mTaskAdapter = TaskAdapter(taskList)
        findViewById<CruiseCardView>(R.id.task_view).setTitleText(
                getString(R.string.preset_function_intelligent_task_title)
        )
        findViewById<CruiseCardView>(R.id.task_view).setTaskTextVisible()
        mTaskRecyclerView = findViewById<CruiseCardView>(R.id.task_view).cruiseInit()
        // Builds the single red delete button. A height of -1 is match parent, so the button fills
        // the row height, and its width is 52 dp. The icon is tinted white with SRC_ATOP.
        val mSwipeMenuCreator =
                SwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, _: Int ->
                    val deleteItem = SwipeMenuItem(baseContext)
                    deleteItem.setHeight(-1)
                    deleteItem.setWidth(DensityUtils.dp2px(baseContext, 52F))
                    deleteItem.setBackground(ContextCompat.getDrawable(baseContext, R.color.color_ec5050))
                    deleteItem.setImage(ContextCompat.getDrawable(baseContext, R.mipmap.del_grey))
                    deleteItem.image.colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(baseContext, R.color.white),
                            PorterDuff.Mode.SRC_ATOP
                    )
                    rightMenu.addMenuItem(deleteItem)
                }
        mTaskRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        mTaskRecyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // The swipe action only posts to getTaskRemoved(). The getTaskRemoved() observer removes the row and restores
            // the empty state.
            mViewModel.getTaskRemoved().value = mTaskAdapter.data[position]
        }
        mTaskRecyclerView.init(LinearLayoutManager(this), mTaskAdapter, false)
        mTaskAdapter.addChildClickViewIds(R.id.lin_con)
        // The tapped position travels as task_position, so the editor's result can update the same
        // row instead of adding one.
        mTaskAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter as TaskAdapter
            gotoTaskSetting(
                    adapter.data[position].taskType,
                    adapter.data[position].taskDelay,
                    adapter.data[position].taskCount,
                    adapter.data[position].taskInterval,
                    position
            )
        }
        findViewById<CruiseCardView>(R.id.task_view).setAddClickListener {
            showTaskDialog()
        }
    }

    /**
     * The time card. Row switches, row taps, swipe delete and add all lead back into the view
     * model's time LiveData, with getTimeIndex() choosing between adding and updating.
     */
    private fun initTimeView(timeList: MutableList<CruiseTimeSetBean>) {
        mTimeAdapter = TimeCruiseAdapter(timeList)
        // Only switching a group on is checked for conflicts, because a group switched off cannot
        // collide. A conflict opens a yes/no dialog whose handling lives in DialogCallback2.
        // Otherwise isCheck is written straight onto the row's bean.
        mTimeAdapter.setItemClickListener(object : ItemClickListener<CruiseTimeSetBean> {
            override fun onItemClick(isChecked: Boolean, timeBean: CruiseTimeSetBean?) {
                if (isChecked && isTimeRangeConflict(timeBean)) {
                    LoadingDialog.getInstance().apply {
                        showDialog(
                                this@IntelligentCruiseActivity,
                                DialogCallback2(this, timeBean, this@IntelligentCruiseActivity)
                        )
                        setCancelText(getString(R.string.no_label))
                        setCancelTextColor(R.color.color_007AFF)
                        setConfirmTextColor(R.color.color_007AFF)
                        setConfirmText(getString(R.string.yes))
                        setMessage(getString(R.string.preset_function_intelligent_settings_tips2))
                        setTitle(getString(R.string.alert_title))
                    }
                } else {
                    timeBean?.isCheck = isChecked
                }
            }
        })
        mTimeRecyclerView = findViewById<CruiseCardView>(R.id.time_view).cruiseInit()
        findViewById<CruiseCardView>(R.id.time_view).setTitleText(getString(R.string.time_zone_time_label))
        // Same delete button as the task card: full height, 52 dp wide, red background and
        // white-tinted icon.
        val mSwipeMenuCreator =
                SwipeMenuCreator { _: SwipeMenu?, rightMenu: SwipeMenu, _: Int ->
                    val deleteItem = SwipeMenuItem(baseContext)
                    deleteItem.setHeight(-1)
                    deleteItem.setWidth(DensityUtils.dp2px(baseContext, 52F))
                    deleteItem.setBackground(ContextCompat.getDrawable(baseContext, R.color.color_ec5050))
                    deleteItem.setImage(ContextCompat.getDrawable(baseContext, R.mipmap.del_grey))
                    deleteItem.image.colorFilter = PorterDuffColorFilter(
                            ContextCompat.getColor(baseContext, R.color.white),
                            PorterDuff.Mode.SRC_ATOP
                    )
                    rightMenu.addMenuItem(deleteItem)
                }
        mTimeRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        mTimeRecyclerView.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Deletion goes through getTimeRemoved(). Its observer removes the row and records it with
            // addRemoveTimeList so that the save also deletes the policy on the device.
            mViewModel.getTimeRemoved().value = mTimeAdapter.data[position]
        }
        mTimeRecyclerView.init(LinearLayoutManager(this), mTimeAdapter, false)
        mTimeAdapter.addChildClickViewIds(R.id.lin_con)
        mTimeAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter as TimeCruiseAdapter
            // The row position goes to setTimeIndex() before the editor opens. openTimeSwitch later checks
            // getTimeIndex() == -1 to choose between adding and updating.
            mViewModel.setTimeIndex(position)
            goTimeSetting(adapter.data[position])
        }
        findViewById<CruiseCardView>(R.id.time_view).setAddClickListener {
            // -1 marks the coming editor result as a new group, so openTimeSwitch gives it a fresh
            // timeId.
            mViewModel.setTimeIndex(-1)
            goTimeSetting()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.apply {
            getTaskAdded().observe(this@IntelligentCruiseActivity) {
                mTaskAdapter.data.add(it)
                mTaskAdapter.notifyDataSetChanged()
                // A size of 1 right after an add means the list was empty before, so the
                // placeholder is hidden only at that moment.
                if (mTaskAdapter.data.size == 1) {
                    findViewById<CruiseCardView>(R.id.task_view).setEmptyGone()
                }
            }
            getTaskRemoved().observe(this@IntelligentCruiseActivity) {
                // Removal goes by bean equality. The swipe handler posts the instance taken from
                // data, so that row is the one removed.
                mTaskAdapter.data.remove(it)
                mTaskAdapter.notifyDataSetChanged()
                if (mTaskAdapter.data.size == 0) {
                    findViewById<CruiseCardView>(R.id.task_view).setEmptyVisible()
                }
                findViewById<CruiseCardView>(R.id.task_view).invalidate()
            }

            getTaskUpdated().observe(this@IntelligentCruiseActivity) {
                // getTaskIndex() must already point at the edited row. onActivityResult calls
                // setTaskIndex(position) just before posting here. Only the four edited fields are
                // copied, and the row object stays the same.
                mTaskAdapter.data[getTaskIndex()].apply {
                    taskType = it.taskType
                    taskCount = it.taskCount
                    taskInterval = it.taskInterval
                    taskDelay = it.taskDelay
                }
                mTaskAdapter.notifyItemChanged(getTaskIndex())
            }
            // The path is replaced as a whole, not merged. An empty list brings the placeholder
            // back.
            getPresetPath().observe(this@IntelligentCruiseActivity) {
                mTrackAdapter.data.clear()
                mTrackAdapter.data.addAll(it)
                if (it.size == 0) {
                    findViewById<CruiseCardView>(R.id.track_view).setEmptyVisible()
                } else {
                    findViewById<CruiseCardView>(R.id.track_view).setEmptyGone()
                }
                mTrackAdapter.notifyDataSetChanged()
            }
            getTimeAdded().observe(this@IntelligentCruiseActivity) {
                mTimeAdapter.data.add(it)
                if (mTimeAdapter.data.size > 1) {
                    // Rows are sorted by startTime after every add. Positions handed to
                    // setTimeIndex() from row taps therefore refer to this sorted order.
                    mTimeAdapter.data.sortBy { timeBean ->
                        timeBean.startTime
                    }
                }
                mTimeAdapter.notifyDataSetChanged()
                if (mTimeAdapter.data.size == 1) {
                    findViewById<CruiseCardView>(R.id.time_view).setEmptyGone()
                }
            }
            // 删除时间组
            getTimeRemoved().observe(this@IntelligentCruiseActivity) {
                mTimeAdapter.data.remove(it)
                mTimeAdapter.notifyDataSetChanged()
                if (mTimeAdapter.data.size == 0) {
                    findViewById<CruiseCardView>(R.id.time_view).setEmptyVisible()
                }
                findViewById<CruiseCardView>(R.id.time_view).invalidate()
                addRemoveTimeList(this, it)
            }
            getTimeUpdated().observe(this@IntelligentCruiseActivity) {
                // 当adapter数据被删完的时候，点击去修改adapter会导致游标越界。
                if(mTimeAdapter.data.size > 0){
                    // getTimeIndex() names the row that was tapped before the editor opened. Its
                    // fields are overwritten in place, and the list is then sorted again because
                    // the start time may have changed.
                    mTimeAdapter.data[getTimeIndex()].apply {
                        startTime = it.startTime
                        timeType = it.timeType
                        duration = it.duration
                        weekList = it.weekList
                        isCheck = it.isCheck
                        cruiseInterval = it.cruiseInterval
                    }
                    if (mTimeAdapter.data.size > 1) {
                        mTimeAdapter.data.sortBy { cruiseTimeSetBean ->
                            cruiseTimeSetBean.startTime
                        }
                    }
                    mTimeAdapter.notifyDataSetChanged()
                    // setTimeIndex(-1) runs in both branches so the next editor result is treated as a new
                    // group unless a row is tapped again.
                    setTimeIndex(-1)
                } else {
                    setTimeIndex(-1)
                }
            }
            getCruiseModel().observe(this@IntelligentCruiseActivity) {
                // A model with cruiseId 0 fills nothing, so every list stays empty. rightClick
                // later raises such an id to 1 when saving.
                if (it.cruiseId == 0) {
                    return@observe
                } else {
                    if (it.cruisePointList.isNotEmpty()) {
                        val presetSet = ArrayList<PresetModel>()
                        // Presets are looked up with findPreset(). Ids for which findPreset() returns null are
                        // dropped, so the path can be shorter than cruisePointList, and isEdit
                        // then reports a change.
                        it.cruisePointList.forEach cruiseTimeSetBeanLoop@{ cruiseTimeSetBean ->
                            findPreset(cruiseTimeSetBean.presetId)?.run {
                                presetSet.add(this)
                            }
                        }
                        getPresetPath().value = presetSet
                    }
                    // Each stored action becomes a task through getTaskAdded(), so the usual add
                    // path and placeholder handling apply. Actions of any other ioTType, or with
                    // an empty param, are skipped. The task list can then be shorter than
                    // cruiseActionList, which isEdit reports as a change.
                    it.cruiseActionList.forEach outputBeanLoop@{ outputBean ->
                        val gson = Gson()
                        if (outputBean.ioTType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
                            if (!TextUtils.isEmpty(outputBean.param)) {
                                val cruiseParamBeans = gson.fromJson(
                                        outputBean.param,
                                        CruiseGarrisonTaskModel::class.java
                                )
                                mViewModel.getTaskAdded().value =
                                        CruiseTaskBean(outputBean.ioTType, cruiseParamBeans.dWell)
                            }
                        } else if (outputBean.ioTType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
                            if (!TextUtils.isEmpty(outputBean.param)) {
                                val cruiseParamBeans = gson.fromJson(
                                        outputBean.param,
                                        CruiseScreenshotsTaskModel::class.java
                                )
                                mViewModel.getTaskAdded().value =
                                        CruiseTaskBean(
                                                outputBean.ioTType,
                                                taskCount = cruiseParamBeans.snapCnt,
                                                taskInterval = cruiseParamBeans.interval
                                        )
                            }
                        }
                    }
                    // The model's own cruiseTime is sorted in place, so its order matches the
                    // sorted adapter.
                    if (it.cruiseTime.size > 1) {
                        it.cruiseTime.sortBy { cruiseTimeSetBean ->
                            cruiseTimeSetBean.startTime
                        }
                    }

                    it.cruiseTime.forEach timePolicyLoop@{ timePolicyBean ->
                        val timeSlot = if (timePolicyBean.loopType == 0) 2 else 1
                        // Times are seconds from midnight, and the duration comes out in whole
                        // hours with integer division. Example: start 3600, end 10800 gives 2.
                        // Start 79200, end 7200 crosses midnight and gives (86400 - 72000) / 3600
                        // = 4. An end of 0 or below counts up to midnight.
                        val duration = if (timePolicyBean.endTime > 0) {
                            if (timePolicyBean.endTime > timePolicyBean.startTime) {
                                (timePolicyBean.endTime - timePolicyBean.startTime) / (60 * 60)
                            } else {
                                // 跨天
                                (86400 - (timePolicyBean.startTime - timePolicyBean.endTime)) / (60 * 60)
                            }
                        } else {
                            (86400 - timePolicyBean.startTime) / (60 * 60)
                        }
                        var interval = 0

                        // 只取第一个云台输出的巡航间隔
                        for (outputListBean in timePolicyBean.outputList) {
                            if (outputListBean.ioTType == AIIoTTypeEnum.PTZ.intValue()) {
                                val cruiseOutPutParamsBean = Gson().fromJson(
                                        outputListBean.param,
                                        CruiseOutPutParamsBean::class.java
                                )
                                if (!TextUtils.isEmpty(cruiseOutPutParamsBean.DelayTime)) {
                                    // DelayTime is stored in seconds and shown in minutes, the
                                    // reverse of setTimePolicy's cruiseInterval * 60. Example:
                                    // "300" gives 5. With no PTZ output, or an empty DelayTime,
                                    // the interval stays 0.
                                    interval = cruiseOutPutParamsBean.DelayTime.toInt() / 60
                                }
                                break
                            }
                        }
                        // policyId becomes the row's timeId. That lets isEdit pair the row with
                        // its stored policy, and lets saving write it back under the same id.
                        val timeSettingBean = CruiseTimeSetBean(
                                timeSlot,
                                TimeUtils.calculator.secondToTime(timePolicyBean.startTime),
                                duration,
                                getWeekList(timePolicyBean.weekFlag),
                                timePolicyBean.isOpenFlag,
                                timePolicyBean.policyId,
                                interval
                        )
                        mViewModel.getTimeAdded().value = timeSettingBean
                    }
                    // Rows 0 and 1 are the fixed switches added in initEventList. Each is on only
                    // when its stored value is exactly 1.
                    if (mCruiseEventAdapter.data.size > 0) {
                        mCruiseEventAdapter.data[0].isCheck = it.cruiseType == 1
                        mCruiseEventAdapter.notifyItemChanged(0)
                        mCruiseEventAdapter.data[1].isCheck = it.autohome == 1
                        mCruiseEventAdapter.notifyItemChanged(1)
                    }
                }
            }
        }
    }

    /**
     * Decodes the weekday bitmask: bit value 2^(n-1) stands for day n, from 1 to 7. Example: 5 = 1
     * | 4 gives [1, 3]. 127 has all seven bits set and gives 1..7 directly, the same result the
     * bit checks would give. getWeekFlagForIndexList is the inverse.
     */
    private fun getWeekList(weekFlag: Int): ArrayList<Int> {
        val weekList = arrayListOf<Int>()
        if (weekFlag == 127) {
            weekList.addAll(1..7)
        } else {
            if (weekFlag and 1 > 0) {
                weekList.add(1)
            }
            if (weekFlag and 2 > 0) {
                weekList.add(2)
            }
            if (weekFlag and 4 > 0) {
                weekList.add(3)
            }
            if (weekFlag and 8 > 0) {
                weekList.add(4)
            }
            if (weekFlag and 16 > 0) {
                weekList.add(5)
            }
            if (weekFlag and 32 > 0) {
                weekList.add(6)
            }
            if (weekFlag and 64 > 0) {
                weekList.add(7)
            }
        }
        return weekList
    }

    /**
     * Every click the base class routes here goes through the unsaved-changes check before the
     * screen closes.
     */
    override fun onClick(v: View) {
        finishBack()
    }

    /**
     * If isEdit finds a change, a yes/no dialog is shown, and its handling lives in
     * DialogCallback. Without changes the activity finishes at once, with no result set.
     */
    private fun finishBack() {
        val instance = this
        if (isEdit()) {
            LoadingDialog.getInstance().apply {
                showDialog(instance, DialogCallback(this, instance))
                setCancelText(getString(R.string.no_label))
                setCancelTextColor(R.color.color_007AFF)
                setConfirmTextColor(R.color.color_007AFF)
                setConfirmText(getString(R.string.yes))
                setMessage(getString(R.string.preset_function_intelligent_settings_tips3))
                setTitle(getString(R.string.alert_title))
            }
        } else {
            finish()
        }
    }

    /**
     * The back key is consumed, so leaving always passes through finishBack. Other keys go to the
     * default handling.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * All three editors are started with request code 1000, so only the result code tells them
     * apart. Code 3 carries task extras, code 4 a preset list, and code 5 a time group.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 3) {
            data?.let {
                val position = it.getIntExtra("task_position", -1)
                val taskType =
                        it.getIntExtra("task_type", AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue())
                val taskDelay = it.getIntExtra("task_delay", 0)
                val taskCount = it.getIntExtra("task_count", 0)
                val taskInterval = it.getIntExtra("task_interval", 1)
                // A result whose delay, count and interval are all 0 changes nothing.
                if (taskDelay != 0 || taskCount != 0 || taskInterval != 0) {
                    // Position -1 means a new task. Otherwise setTaskIndex(position) runs just before getTaskUpdated() is
                    // posted, and the getTaskUpdated() observer writes into the row at getTaskIndex().
                    if (position == -1) {
                        mViewModel.getTaskAdded().value =
                                CruiseTaskBean(taskType, taskDelay, taskCount, taskInterval)
                    } else {
                        mViewModel.setTaskIndex(position)
                        mViewModel.getTaskUpdated().value =
                                CruiseTaskBean(taskType, taskDelay, taskCount, taskInterval)
                    }
                }
            }
        } else if (resultCode == 4) {
            data?.let {
                val presetList =
                        it.getParcelableArrayListExtra<PresetModel>("cruise_preset_set_list")
                // A missing list keeps the current path. An empty one clears it.
                if (presetList != null) {
                    mViewModel.getPresetPath().value = presetList
                }
            }
        } else if (resultCode == 5) {
            data?.let {
                val cruiseTimeSetBean = it.getParcelableExtra<CruiseTimeSetBean>(
                        "cruise_time_set_bean"
                )
                // The returned group is checked for conflicts before it is switched on and added
                // or updated.
                openTime(cruiseTimeSetBean)
            }
        }
    }

    /**
     * When getTimeIndex() is -1 the bean is added as a new group with a fresh timeId. Otherwise it is posted
     * to getTimeUpdated() and replaces the row at getTimeIndex().
     */
    internal fun openTimeSwitch(isEnable: Boolean, data: CruiseTimeSetBean?) {
        // A null bean does nothing. The enable flag is written onto the bean before it is posted,
        // so the row arrives already on or off.
        data?.run {
            isCheck = isEnable
            if (mViewModel.getTimeIndex() == -1) {
                timeId = getTimeIdMax()
                mViewModel.getTimeAdded().value = this
            } else {
                mViewModel.getTimeUpdated().value = this
            }
        }
    }

    /**
     * Returns one more than the largest timeId in the adapter, or the TIME_INTELLIGENT_CRUISE base
     * id when no row has a higher id. Example: with base B and rows B and B+3, the new group gets
     * B+4. Only rows still in the adapter count.
     */
    private fun getTimeIdMax(): Int {
        var timeIndex = DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue() - 1
        for(timeBean in mTimeAdapter.data){
            if(timeBean.timeId > timeIndex){
                timeIndex = timeBean.timeId
            }
        }
        return timeIndex + 1
    }

    // 是否有编辑项变动
    private fun isEdit(): Boolean {
        val cruiseBean = mViewModel.getCruiseModel().value ?: return true
        // 任务变动
        if (cruiseBean.cruiseActionList == null || mTaskAdapter.data.size != cruiseBean.cruiseActionList.size) {
            return true
        }
        val gson = Gson()
        // Each task is serialized to JSON exactly as rightClick builds it and compared as a string
        // with the stored param. Any difference in JSON text counts as a change, as does a
        // different type at the same index.
        for (index in 0 until mTaskAdapter.data.size) {
            val taskBean = mTaskAdapter.data[index]
            val cruiseParamBeans =
                    when (taskBean.taskType) {
                        AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue() -> {
                            CruiseScreenshotsTaskModel(
                                    "", taskBean.taskInterval, taskBean.taskCount
                            )
                        }

                        AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue() -> {
                            CruiseGarrisonTaskModel(taskBean.taskDelay)
                        }

                        else -> null
                    }
            val paramString = gson.toJson(cruiseParamBeans)
            val outputBeanLoop = cruiseBean.cruiseActionList[index]
            if (outputBeanLoop.ioTType != taskBean.taskType) {
                return true
            } else if (paramString != outputBeanLoop.param) {
                return true
            }
        }

        // 时间组变动
        if (mTimeAdapter.data.size != cruiseBean.cruiseTime.size) {
            return true
        }
        // Each row is compared only with the stored policy that has the same policyId. A row whose
        // timeId matches no stored policy yields no change here. For a type 2 row stored as
        // loopType 0, any differing field counts. For a type 1 row stored as loopType 2, only a
        // different start time counts. A type mismatch always counts.
        mTimeAdapter.data.forEach { model ->
            val startTime = TimeUtils.calculator.timeToSecond(model.startTime).toInt()
            val endTime = TimeUtils.calculator.timeToSecond(
                    TimeUtils.calculator.getEndTime(model.startTime, model.duration)
            ).toInt()
            val testTime = cruiseBean.cruiseTime
            val weekList = getWeekFlagForIndexList(model.weekList)
            testTime.forEach { cruiseTimeBean ->
                if (model.timeId == cruiseTimeBean.policyId && ((model.timeType == 1) != (cruiseTimeBean.loopType == 2) || startTime != cruiseTimeBean.startTime || endTime != cruiseTimeBean.endTime || weekList != cruiseTimeBean.weekFlag || model.isCheck != cruiseTimeBean.isOpenFlag)) {
                    if (model.timeType == 1 && cruiseTimeBean.loopType == 2 && startTime != cruiseTimeBean.startTime) {
                        return true
                    }
                    if (model.timeType == 2 && cruiseTimeBean.loopType == 0) {
                        return true
                    }
                    if ((model.timeType == 2) != (cruiseTimeBean.loopType == 0)) {
                        return true
                    }
                }
            }
        }

        // 开关变动
        for (index in 0 until mCruiseEventAdapter.data.size) {
            val eventListModel = mCruiseEventAdapter.data[index]
            if (index == 0) {
                if (eventListModel.isCheck != (cruiseBean.cruiseType == 1)) {
                    return true
                }
            }

            if (index == 1) {
                if (eventListModel.isCheck != (cruiseBean.autohome == 1)) {
                    return true
                }
            }
        }

        // 预置点变动
        if (cruiseBean.cruisePointList == null || mTrackAdapter.data.size != cruiseBean.cruisePointList.size) {
            return true
        }
        // The path is compared preset by preset, in order, so reordering the same presets counts
        // as a change.
        for (index in 0 until mTrackAdapter.data.size) {
            val presetModel = mTrackAdapter.data[index]
            val cruisePointBean = cruiseBean.cruisePointList[index]
            if (presetModel.presetID != cruisePointBean.presetId) {
                return true
            }
        }
        return false
    }

    /**
     * Without a bean the editor opens blank, for a new group. Either way the result comes back
     * with code 5.
     */
    private fun goTimeSetting(bean: CruiseTimeSetBean? = null) {
        val intent = Intent(this, CruiseTimeSettingActivity::class.java)
        if (null != bean) {
            intent.putExtra("cruise_time_set_bean", bean)
        }
        startActivityForResult(intent, 1000)
    }

    /**
     * The defaults serve new tasks from the type dialog: delay 10, count 1, interval 1 and
     * position -1, so the result is added rather than updated.
     */
    private fun gotoTaskSetting(
        taskType: Int = AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue(),
        taskDelay: Int = 10,
        taskCount: Int = 1,
        taskInterval: Int = 1,
        taskPosition: Int = -1
    ) {
        val intent = Intent(this, CruiseTaskDelaySetting::class.java)
        intent.putExtra("task_position", taskPosition)
        intent.putExtra("task_type", taskType)
        intent.putExtra("task_delay", taskDelay)
        intent.putExtra("task_count", taskCount)
        intent.putExtra("task_interval", taskInterval)
        startActivityForResult(intent, 1000)
    }

    /**
     * The editor gets a copy of the current path, so its changes reach this screen only through
     * the result with code 4.
     */
    private fun goPresetSetting() {
        val intent = Intent(this, CruisePresetSettingActivity::class.java)
        val presetList = ArrayList<PresetModel>()
        mViewModel.getPresetPath().value?.let {
            presetList.addAll(it)
        }
        intent.putExtra("deviceId", deviceID)
        intent.putParcelableArrayListExtra("cruise_preset_set_list", presetList)
        startActivityForResult(intent, 1000)
    }

    /**
     * The checks stop at the first empty list and show a toast, in the order path, tasks, time.
     * When all pass, the model held by getCruiseModel() is changed in place, then sent to the
     * device. Without a model nothing is sent.
     */
    override fun rightClick(v: View?) {
        if (mTrackAdapter.data.size == 0) {
            KdToast.showToast(
                    R.string.preset_function_intelligent_set_patrol_path,
                    R.mipmap.preset_cruising_warning_icon
            )
            return
        }
        if (mTaskAdapter.data.size < 1) {
            KdToast.showToast(
                    R.string.preset_function_intelligent_set_patrol_task,
                    R.mipmap.preset_cruising_warning_icon
            )
            return
        }
        if (mTimeAdapter.data.size < 1) {
            KdToast.showToast(
                    R.string.preset_function_intelligent_set_patrol_time,
                    R.mipmap.preset_cruising_warning_icon
            )
            return
        }
        mViewModel.getCruiseModel().value?.let { cruiseBean ->
            if (cruiseBean.cruiseId < 1) {
                cruiseBean.cruiseId = 1
            }
            // Indices 0 and 1 are the fixed switch rows from initEventList.
            cruiseBean.cruiseType = if (mCruiseEventAdapter.data[0].isCheck) 1 else 0
            cruiseBean.autohome = if (mCruiseEventAdapter.data[1].isCheck) 1 else 0
            // The stored action list is cleared and rebuilt from the task rows in adapter order.
            // Task types other than the two handled get an empty param.
            val actionList = cruiseBean.cruiseActionList as MutableList<OutputBean>
            actionList.clear()
            if (mTaskAdapter.data.isNotEmpty()) {
                mTaskAdapter.data.forEach { taskBean ->
                    var paramString = ""
                    if (taskBean.taskType == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
                        val cruiseParamBeans = CruiseScreenshotsTaskModel(
                                "", taskBean.taskInterval, taskBean.taskCount
                        )
                        paramString = Gson().toJson(cruiseParamBeans)
                    } else if (taskBean.taskType == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
                        val cruiseParamBeans = CruiseGarrisonTaskModel(
                                dWell = taskBean.taskDelay
                        )
                        paramString = Gson().toJson(cruiseParamBeans)
                    }
                    val outputBean = OutputBean()
                    outputBean.ioTType = taskBean.taskType
                    outputBean.param = paramString
                    actionList.add(outputBean)
                }
            }
            (cruiseBean.cruisePointList as MutableList<CruisePointBean>).clear()
            cruiseBean.cruisePointList = ArrayList()
            mTrackAdapter.data.forEach { preSetBean ->
                val tempCruisePoint = CruisePointBean()
                tempCruisePoint.presetId = preSetBean.presetID
                (cruiseBean.cruisePointList as MutableList<CruisePointBean>).add(tempCruisePoint)
            }
            // The progress dialog stays up until the save ends. onError dismisses it, and
            // saveTimeSetting dismisses it at the very end.
            progressDialogs()
            val cruiseSdkBean = getCruiseBean(cruiseBean)
            viewerDevice.addPtzCruise(cruiseSdkBean, object : IResultCallback {
                override fun onError(p0: Int) {
                    showFaildToast(R.string.save_faild)
                    dismissDialog()
                }

                // Time policies are written only after the device has accepted the patrol itself.
                // They carry its cruiseId as a string.
                override fun onSuccess() {
                    saveTimeSetting(cruiseSdkBean.cruiseId.toString())
                }
            })
        }
    }

    /**
     * The dialog variable is captured by both listeners before it is assigned. It is set right
     * after creation, so either choice can close it after opening the task editor for its type.
     */
    private fun showTaskDialog() {
        var dialog: LoadingDialog? = null
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_cruise_task, null)
        val lin01 = view.findViewById<LinearLayoutCompat>(R.id.lin_dialog_delay)
        val lin02 = view.findViewById<LinearLayoutCompat>(R.id.lin_dialog_photo)
        lin01.setOnClickListener {
            gotoTaskSetting(AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue())
            dialog?.dismiss()
        }
        lin02.setOnClickListener {
            gotoTaskSetting(AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue())
            dialog?.dismiss()
        }
        val createdDialog = LoadingDialog.getInstance().createDialog(this@IntelligentCruiseActivity, view) as LoadingDialog
        dialog = createdDialog
        createdDialog.setCancelable(true)
        createdDialog.show()
    }

    /**
     * Converts one time group into a TimePolicyBean under its timeId, with a single PTZ output
     * carrying the cruiseId and the interval in seconds. Example: cruiseInterval 5 is sent as
     * DelayTime "300". It suspends until the device answers, resumes with the timeId on success
     * and throws on error after a toast on the UI thread.
     */
    private suspend fun setTimePolicy(cruiseId: String, u: CruiseTimeSetBean): Int {
        return suspendCancellableCoroutine { t ->
            val timePolicy = TimePolicyBean()
            timePolicy.policyId = u.timeId
            timePolicy.policyName = u.timeId.toString()
            timePolicy.startTime = TimeUtils.calculator.timeToSecond(u.startTime).toInt()
            // By default the policy runs from the start time to the end of the day, 24 * 60 * 60.
            // Type 2 groups instead use loopType 0 and an end computed from start time and
            // duration.
            timePolicy.loopType = 2
            timePolicy.endTime = 24 * 60 * 60
            if (u.timeType == 2) {
                timePolicy.loopType = 0
                timePolicy.endTime = TimeUtils.calculator.timeToSecond(
                        TimeUtils.calculator.getEndTime(u.startTime, u.duration)
                ).toInt()
            }
            timePolicy.isOpenFlag = u.isCheck
            timePolicy.weekFlag = getWeekFlagForIndexList(u.weekList)
            val old = u.cruiseInterval * 60
            val outPutBeans = OutputBean()
            val cruiseBeans = CruiseOutPutParamsBean(CruiseId = cruiseId, DelayTime = old.toString())
            val gson = Gson()
            outPutBeans.ioTType = AIIoTTypeEnum.PTZ.intValue()
            outPutBeans.ioTId = 0
            outPutBeans.param = gson.toJson(cruiseBeans)
            val outputList = ArrayList<OutputBean>()
            outputList.add(outPutBeans)
            timePolicy.outputList = outputList
            // The policy is appended to the cruiseTime of getCruiseModel() before the device replies. This list
            // is what the returned model carries.
            mViewModel.getCruiseModel().value?.let {
                (it.cruiseTime as ArrayList<TimePolicyBean>).add(timePolicy)
            }
            izjViewerPolicy.setTimerPolicy(timePolicy, object : IResultCallback {
                override fun onError(p0: Int) {
                    runOnUiThread {
                        showFaildToast(R.string.save_faild)
                    }
                    t.resumeWithException(Exception("set Time policy failed"))
                }

                override fun onSuccess() {
                    t.resume(u.timeId)
                }
            })
        }
    }

    /**
     * Suspends until the device answers. DeleteTimerCallback receives the continuation and resumes
     * or fails it.
     */
    private suspend fun deleteTimePolicy(bean: CruiseTimeSetBean): Int {
        return suspendCancellableCoroutine { t ->
            izjViewerPolicy.deleteTimerPolicy(
                    bean.timeId,
                    DeleteTimerCallback(t, this)
            )
        }
    }

    /**
     * 保存时间策略
     */
    fun saveTimeSetting(cruiseId: String) {
        // Runs on the main dispatcher, and each suspend call waits for the device's answer. All
        // removed policies are therefore deleted first, then every group is set, one after
        // another. Failures are logged and skipped, and the activity still finishes with
        // RESULT_OK.
        saveCount = 0
        GlobalScope.launch(Dispatchers.Main) {
            mViewModel.getRemovedTimes().value?.run {
                if (size > 0) {
                    // An entry leaves the removed list, and the model's cruiseTime, only after its
                    // delete succeeded. A failed delete skips both steps, so that entry stays
                    // recorded.
                    val iterator = iterator()
                    while (iterator.hasNext()) {
                        try {
                            val timeBean = iterator.next()
                            deleteTimePolicy(timeBean)
                            iterator.remove()
                            mViewModel.getCruiseModel().value?.cruiseTime?.removeAll {
                                it.policyId == timeBean.timeId
                            }
                        } catch (e: Exception) {
                            ZJLog.d("IntelligentCruiseActivity", "delete time policy failed")
                        }
                    }
                }
            }
            // cruiseTime is emptied and rebuilt by setTimePolicy, one entry per adapter row in
            // sorted order, including rows the device rejected.
            mViewModel.getCruiseModel().value?.cruiseTime?.clear()
            mTimeAdapter.data.forEach { cruiseTimeBean ->
                try {
                    setTimePolicy(cruiseId, cruiseTimeBean)
                } catch (e: Exception) {
                    ZJLog.d("IntelligentCruiseActivity", "set time policy failed")
                }
            }
            // The model is put into the result here, and saveFinish puts it in again before
            // finishing.
            runOnUiThread {
                val intent = Intent()
                intent.putExtra(
                        "intent_intelligent_cruise_model",
                        mViewModel.getCruiseModel().value
                )
                setResult(RESULT_OK, intent)
                dismissDialog()
                saveFinish()
            }
        }
    }

    /**
     * Returns the current model under "intent_intelligent_cruise_model" with RESULT_OK and closes
     * the screen.
     */
    fun saveFinish() {
        val intent = Intent()
        intent.putExtra(
                "intent_intelligent_cruise_model",
                mViewModel.getCruiseModel().value
        )
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Builds the SDK bean from the screen model. openFlag turns from a boolean into 1 or 0. The
     * point and action lists are the ones rightClick has just rebuilt.
     */
    private fun getCruiseBean(intelligentCruiseBean: IntelligentCruiseModel): CruiseBean {
        val cruiseBean = CruiseBean()
        cruiseBean.name = intelligentCruiseBean.name
        cruiseBean.openFlag = if (intelligentCruiseBean.openFlag) 1 else 0
        cruiseBean.cruiseId = intelligentCruiseBean.cruiseId
        cruiseBean.cruiseType = intelligentCruiseBean.cruiseType
        cruiseBean.speed = intelligentCruiseBean.speed
        cruiseBean.autohome = intelligentCruiseBean.autohome
        cruiseBean.cruisePointList = intelligentCruiseBean.cruisePointList
        cruiseBean.cruiseActionList = intelligentCruiseBean.cruiseActionList
        return cruiseBean
    }

    /**
     * ORs the bit of each listed day into one mask. Example: [1, 3, 7] gives 1 | 4 | 64 = 69. A
     * list with exactly seven entries gives 127 without looking at them. Repeated days add
     * nothing, and days outside 1..7 add 0.
     */
    private fun getWeekFlagForIndexList(weekList: ArrayList<Int>): Int {
        var weekFlag1 = 0

        when {
            weekList.size == 7 -> {
                weekFlag1 = 127
            }

            else -> {
                weekList.forEach {
                    weekFlag1 = weekFlag1 or getWeekFlag(it)
                }
                return weekFlag1
            }
        }
        return weekFlag1
    }

    /**
     * Day n maps to 2^(n-1), so day 1 is the lowest bit and day 7 is 64.
     */
    private fun getWeekFlag(weekIndex: Int): Int {
        return when (weekIndex) {
            1 -> 1

            2 -> 2

            3 -> 4

            4 -> 8

            5 -> 16

            6 -> 32

            7 -> 64

            else -> 0
        }
    }

    /**
     * A conflicting group opens a yes/no dialog whose handling lives in DialogCallback3. A group
     * without conflict is switched on and then added or updated.
     */
    private fun openTime(data: CruiseTimeSetBean?) {
        if (isTimeRangeConflict(data)) {
            LoadingDialog.getInstance().apply {
                showDialog(
                        this@IntelligentCruiseActivity,
                        DialogCallback3(this, this@IntelligentCruiseActivity, data)
                )
                setCancelText(getString(R.string.no_label))
                setCancelTextColor(R.color.color_007AFF)
                setConfirmTextColor(R.color.color_007AFF)
                setConfirmText(getString(R.string.yes))
                setMessage(getString(R.string.preset_function_intelligent_settings_tips2))
                setTitle(getString(R.string.alert_title))
            }
        } else {
            openTimeSwitch(true, data)
        }
    }

    /**
     * Compares the group against every other enabled group with a different timeId that shares at
     * least one weekday. Times are seconds from midnight, and an end below the start means the
     * group crosses midnight. Null data never conflicts. Example for two repeating groups: an
     * existing 28800–36000 and a new 32400–39600 conflict, because the new start lies inside the
     * existing range.
     */
    private fun isTimeRangeConflict(data: CruiseTimeSetBean?): Boolean {
        mTimeAdapter.data.forEach { timeData ->
            if (data == null || timeData.timeId != data.timeId) {
                if (timeData.isCheck && data != null && isRangeWeek(
                                timeData.weekList, data.weekList
                        )
                ) {
                    val timeDataStart = TimeUtils.calculator.timeToSecond(timeData.startTime).toInt()
                    val timeDataEnd = TimeUtils.calculator.timeToSecond(
                            TimeUtils.calculator.getEndTime(timeData.startTime, timeData.duration)
                    ).toInt()
                    val timeApStart = TimeUtils.calculator.timeToSecond(data.startTime).toInt()
                    val timeApEnd = TimeUtils.calculator.timeToSecond(
                            TimeUtils.calculator.getEndTime(data.startTime, data.duration)
                    ).toInt()

                    // 两个即时时间的开始时间互相落在对方20秒范围内时报冲突
                    if (data.timeType == 1 && timeData.timeType == 1 && (timeDataStart <= timeApStart && timeApStart < timeDataStart + 20 || timeApStart <= timeDataStart && timeDataStart < timeApStart + 20)) {
                        return true
                        // 重复时间 新增的是重复时间 已存在的是即时时间 即时时间开始如果落在重复时间里就报冲突
                    } else if (timeData.timeType == 1 && data.timeType != 1) {
                        // A new range crossing midnight is read as two parts, [start, 86400) and
                        // [0, end).
                        if (timeApStart > timeApEnd) {
                            if (timeApStart <= timeDataStart && timeDataStart < 24 * 3600 || timeDataStart < timeApEnd) {
                                return true
                            }
                        } else if (timeApStart <= timeDataStart && timeDataStart < timeApEnd) {
                            return true
                        }
                        // 新增的是即时时间 已存在的是重复时间 即时时间开始落在重复时间里就报冲突
                    } else if (data.timeType == 1 && timeData.timeType != 1) {
                        // Same split, applied to the existing repeating group.
                        if (timeDataStart > timeDataEnd) {
                            if (timeDataStart <= timeApStart && timeApStart < 24 * 3600 || timeApStart < timeDataEnd) {
                                return true
                            }
                        } else if (timeDataStart <= timeApStart && timeApStart < timeDataEnd) {
                            return true
                        }
                        // 新增的是重复时间 已存在的还是重复时间
                    } else if (data.timeType == 2 && timeData.timeType == 2) {
                        // 判断时间有交集（已存在的开始和、结束不能落在新增时间内，新增开始和结束不能落在已经存在时间内）
                        if (timeDataStart > timeDataEnd && (timeDataStart <= timeApStart && timeApStart < 24 * 3600 || timeDataStart <= timeApEnd && timeApEnd < 24 * 3600)
                                || timeApStart < timeApEnd && timeApStart <= timeDataStart && timeDataStart < timeApEnd) {
                            return true
                        }
                        if (timeApStart > timeApEnd && (timeApStart <= timeDataStart && timeDataStart < 24 * 3600 || timeApStart <= timeDataEnd && timeDataEnd < 24 * 3600)
                                || timeDataStart < timeDataEnd && timeDataStart <= timeApStart && timeApStart < timeDataEnd) {
                            return true
                        }
                        if (timeDataStart <= timeApStart && timeApStart < timeDataEnd || timeDataStart <= timeApEnd && timeApEnd < timeDataEnd
                                || timeApStart <= timeDataStart && timeDataStart < timeApEnd || timeApStart <= timeDataEnd && timeDataEnd < timeApEnd) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns true as soon as any day from the first list appears in the second. An empty first
     * list gives false.
     */
    private fun isRangeWeek(
            weekList: ArrayList<Int>,
            weekList1: java.util.ArrayList<Int>
    ): Boolean {
        var isRang = false
        weekList.forEach {
            isRang = weekList1.contains(it)
            if (isRang) {
                return isRang
            }
        }
        return isRang
    }

    /**
     * Appends the deleted row to the list in getRemovedTimes(), creating the list when unset. saveTimeSetting
     * later deletes each entry from the device.
     */
    private fun addRemoveTimeList(model: IntelligentCruiseViewModel, timeItem: CruiseTimeSetBean) {
        val list = model.getRemovedTimes().value ?: ArrayList()
        list.add(timeItem)
        model.getRemovedTimes().value = list
    }
}
