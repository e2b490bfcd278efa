/*
 * Shows and edits a device's custom PIR detection periods. The full period list arrives in the
 * "detectPeriods" extra; index 0 is the all-day period and every later entry is a custom period.
 * parsePeriodsData splits that list, and checkUIPage redraws the page from the custom part. Adding
 * or editing opens PirTimeScheduleActivity through launcher, and its result replaces the lists. A
 * swipe delete sends UpdatePeriods to the view model, and the reply comes back through
 * DeleteResultCollector. goBack returns the whole list, all-day entry included, to the caller.
 */
package com.torrelia.care.viewer.setting.pir

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.buss.AlarmTimeDuration
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.base.BaseCustomPeriodListAdapter
import com.torrelia.care.viewer.databinding.ActivityCustomTimeBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem
import logging.AppLogger

class PIRCustomPeriodListActivity : BaseActivity() {

    private lateinit var mViewBind: ActivityCustomTimeBinding

    /**
     * Created in initAdapter, which initView calls; checkUIPage needs it, so it must not run
     * before initView.
     */
    private lateinit var mAdapter: PIRCustomPeriodListAdapter
    private lateinit var mPirViewModel: PirTimeViewModel

    private var pirDetectHelper: PirDetectHelper? = null

    /**
     * Stays empty when the starting intent has no "deviceId" extra.
     */
    private var deviceId: String = ""

    // 全部定时检测
    private val detectPeriods = ArrayList<AlarmTimeDuration>()

    // [1...] 自定义时间
    private val diyDetectPeriods = ArrayList<AlarmTimeDuration>()

    private var addCustomPeriodData: Intent? = null
    private var customPeriodData: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mPirViewModel = ViewModelProvider(this)[PirTimeViewModel::class.java]
        super.onCreate(savedInstanceState)
        mViewBind = ActivityCustomTimeBinding.inflate(LayoutInflater.from(this))
        val rootView: View = mViewBind.root
        setContentView(false, rootView)
        setTitleContent(R.string.setting_custom_period)

        // The observer starts first, so a DeleteResult is never missed. initView then builds the
        // adapter, which checkUIPage in onResume uses.
        initObserver()
        initView()
        initListener()
    }

    private fun initObserver() {
        // Collection runs while the activity is at least created and is cancelled with the
        // lifecycle scope.
        lifecycleScope.launchWhenCreated {
            mPirViewModel.events.collect(DeleteResultCollector(this@PIRCustomPeriodListActivity))
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        AppLogger.debug(
            "PIRCustomPeriodListActivity",
            "resultCode:${result.resultCode}"
        )
        // Only result code 9108 carrying data is applied; any other result, a cancel included,
        // leaves both lists unchanged.
        if (result.resultCode == 9108 && result.data != null) {
            val timeDurations = result.data?.getParcelableArrayListExtra<AlarmTimeDuration>(
                "detectPeriods"
            ) as ArrayList<AlarmTimeDuration>
            timeDurations.forEach {
                AppLogger.debug("PIRCustomPeriodListActivity", "timeDuration:${it}")
            }
            parsePeriodsData(timeDurations)
            checkUIPage()
        }
    }


    fun initView() {
        val str = intent.getStringExtra("deviceId")
        deviceId = str ?: ""
        pirDetectHelper = PirDetectHelper(deviceId)
        // 全时间段定时检测列表
        val periodsData =
            intent.getParcelableArrayListExtra<AlarmTimeDuration>("detectPeriods")

        // A missing or empty extra leaves both lists empty, so checkUIPage shows the add-first
        // view.
        parsePeriodsData(periodsData)

        val dimension = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_60)

        // Each row gets one right-side delete item, dp_60 wide.
        mViewBind.customTimeRv.setSwipeMenuCreator { _, swipeRightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setBackgroundColor(Color.WHITE)
            deleteItem.setWidth(dimension.toInt())
            deleteItem.setBackground(R.drawable.custom_period_delete_swipe_bg)
            deleteItem.setText(HmBaseApplication.getInstance().getString(R.string.delete))
            deleteItem.setTextSize(14)
            deleteItem.setTextColor(Color.WHITE)
            swipeRightMenu.addMenuItem(deleteItem)
        }

        // The position is a row in the custom list, not an index into detectPeriods.
        mViewBind.customTimeRv.setOnItemMenuClickListener { leftMenu, adapterPosition ->
            onDeleteItemClick(leftMenu, adapterPosition)
        }

        val divDecoration =
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        divDecoration.setDrawable(resources.getDrawable(R.drawable.custom_period_div))
        mViewBind.customTimeRv.addItemDecoration(divDecoration)

        mViewBind.customTimeRv.layoutManager = LinearLayoutManager(this)
        mViewBind.customTimeRv.adapter = initAdapter()
    }

    private fun initListener() {
        mViewBind.addCustomView.setOnClickListener(this)
        mViewBind.hasDataAddTimeBtn.setOnClickListener(this)
    }

    /**
     * 处理全部历史数据
     */
    internal fun parsePeriodsData(periodsData: ArrayList<AlarmTimeDuration>?) {
        // Null or empty input changes nothing. For [all, A, B], detectPeriods becomes all three
        // entries and diyDetectPeriods becomes [A, B]. For [all] alone, diyDetectPeriods is
        // cleared.
        if (!periodsData.isNullOrEmpty()) { // 有一个全时段的数据
            detectPeriods.clear()
            detectPeriods.addAll(periodsData)
            if (detectPeriods.size == 1) diyDetectPeriods.clear()
            else if (detectPeriods.size > 1) {
                // 非首数据
                diyDetectPeriods.clear()
                // 自定义时间
                diyDetectPeriods.addAll(
                    detectPeriods.subList(
                        1,
                        detectPeriods.size
                    )
                )
            }
        }
    }


    override fun goBack() {
        // 处理自定义时间数据 并返回
        val intent = Intent()
        // Sends the full list back, all-day entry at index 0 included.
        intent.putExtra("detectPeriods", detectPeriods)
        setResult(RESULT_OK, intent)
        super.goBack()
    }

    fun initAdapter(): BaseCustomPeriodListAdapter<AlarmTimeDuration> {
        mAdapter = PIRCustomPeriodListAdapter()
        // The position indexes the adapter data, that is diyDetectPeriods. onClickChangeBtn
        // offsets it.
        mAdapter.setOnItemClickListener { _, _, position ->
            onClickChangeBtn(position, mAdapter.data[position])
        }
        return mAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both add buttons open the editor in add mode with a blank AlarmTimeDuration.
            R.id.addCustomView, R.id.hasDataAddTimeBtn -> {
                // 点击新增自定义时间
                onClickChangeBtn(-1, AlarmTimeDuration())
            }

            else -> {
                super.onClick(v)
            }
        }
    }

    fun onClickChangeBtn(position: Int, timeDuration: AlarmTimeDuration) {
        val intent = Intent()
        intent.setClass(this, PirTimeScheduleActivity::class.java)
        intent.putExtra(
            "title",
            HmBaseApplication.getInstance().getString(R.string.detect_duration)
        )
        intent.putExtra("deviceId", deviceId)
        AppLogger.debug("Custom000", "size:size" + detectPeriods.size)
        // -1 marks a new period. An edit sends position + 1 as temp_id, so row 2 maps to
        // detectPeriods[3], skipping the all-day entry.
        if (position == -1) {
            // 新增
            intent.putExtra("action_type", 1)
            intent.putExtra("temp_id", 1)
            intent.putExtra("timeDuration", timeDuration)
        } else {
            // 编辑
            intent.putExtra("temp_id", position + 1)
            intent.putParcelableArrayListExtra(
                "detectPeriods",
                detectPeriods
            )
        }
        // The outcome is handled in the launcher callback.
        launcher.launch(intent)
    }

    fun onDeleteItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // Dismissed by DeleteResultCollector once the DeleteResult event arrives.
        progressDialogs()
        AppLogger.debug("PirCustomList", "onDeleteItemClick position:$position")
        // The list is copied, and the all-day entry too before it is changed. The removal therefore
        // leaves detectPeriods' order as it is until the result event replaces it.
        val tempList = ArrayList<AlarmTimeDuration>()
        tempList.addAll(detectPeriods)
        // An out-of-range row only re-parses the current list and redraws the page.
        if (tempList.size <= position) {
            //error
            AppLogger
                .warn("PirCustomList", "onDeleteItemClick position:$position,size:${tempList.size}")
            parsePeriodsData(detectPeriods)
            checkUIPage()
        } else {
            // 当前项为自定义的数据，所以+1
            tempList.removeAt(position + 1)
            // 如果除了全时段数据，无自定义的数据了
            if (tempList.size == 1) {
                // 将全时段数据设置为开启状态
                tempList[0] = tempList[0].copy(openFlag = 1)
            }
            // The outcome arrives as PirTimeEvent.DelResult in DeleteResultCollector.
            mPirViewModel.dispatchAction(PirTimeAction.UpdatePeriods(deviceId, tempList))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pirDetectHelper?.release()
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every resume, including the first, after onCreate has filled the lists.
        checkUIPage()
    }

    /**
     * 检查页面展示数据
     */
    internal fun checkUIPage(position: Int = -1) {
        AppLogger
            .debug("Custom000", "checkUIPage:position" + position + ".all size:" + detectPeriods.size)
        if (diyDetectPeriods.isNotEmpty()) {
            diyDetectPeriods.forEach {
                AppLogger.debug("Custom000", "checkUIPage: it:$it")
            }
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.addCustomTimeGroup.visibility = View.GONE
            // The add button shows only below four custom periods: with 3 it is visible, with 4 it
            // is hidden.
            mViewBind.hasDataAddCustomTimeGroup.visibility =
                if (diyDetectPeriods.size < 4) View.VISIBLE else View.GONE
            // The adapter is handed diyDetectPeriods itself, so it shares the list that
            // parsePeriodsData refills.
            mAdapter.setNewInstance(diyDetectPeriods)
            if (position == -1) {
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.notifyItemChanged(position)
            }
        } else {
            // 显示默认的自定义时间
            mViewBind.addCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
        }
    }
}
