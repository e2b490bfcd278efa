/*
 * Lists a pet feeder's feeding schedules. The list is read from the device through
 * FeedTimeViewModel; adding or editing opens FeedScheduleActivity, whose result 9106 reloads the
 * list, and a swipe deletes a schedule. At most four schedules can be added.
 */
package com.torrelia.care.viewer.feed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.HmBaseApplication
import com.hm.bean.model.FeedScheduleData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ActivityCustomTimeBinding
import com.torrelia.care.viewer.main.BaseActivity
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * Keeps its own schedule list, separate from the adapter's data. Delete and the next-id rule use
 * schedules, while item taps use mAdapter.data. checkUIPage gives the adapter a fresh copy after
 * each load, so the two match.
 */
class FeedCustomPeriodListActivity : BaseActivity() {

    private lateinit var mViewBind: ActivityCustomTimeBinding
    private lateinit var mFeedViewModel: FeedTimeViewModel
    private val mAdapter = FeedTimeListAdapter()
    private var deviceId: String = ""
    private val schedules = ArrayList<FeedScheduleData>()

    /**
     * Created as a property, so it is registered before the activity starts, as the Activity
     * Result API requires. Only result code 9106 reloads the list; any other result, including
     * back, leaves it as shown.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 9106) {
            mFeedViewModel.dispatchAction(FeedTimeAction.Load(deviceId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mFeedViewModel = ViewModelProvider(this)[FeedTimeViewModel::class.java]
        super.onCreate(savedInstanceState)
        mViewBind = ActivityCustomTimeBinding.inflate(LayoutInflater.from(this))
        setContentView(false, mViewBind.root)
        setTitleContent(R.string.setting_custom_period)
        // A missing extra becomes an empty id, which is still used for loading, deleting and the
        // editor.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // The collector is set up before the first Load is dispatched.
        initObserver()
        initView()
        mFeedViewModel.dispatchAction(FeedTimeAction.Load(deviceId))
    }

    private fun initObserver() {
        // Tied to lifecycleScope, so collection stops when the activity is destroyed. Only Loaded
        // events change this page; Added and Updated are ignored here.
        lifecycleScope.launchWhenCreated {
            mFeedViewModel.events.collect { event ->
                if (event is FeedTimeEvent.Loaded) {
                    // A failed load leaves the list empty instead of keeping the old rows, so the
                    // page falls back to the empty add view.
                    schedules.clear()
                    if (event.success) {
                        schedules.addAll(event.module.buss.feedSchedule)
                    }
                    checkUIPage()
                }
            }
        }
    }

    private fun initView() {
        // One swipe button width: dp_60 in pixels, truncated to Int.
        val width = HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_60).toInt()
        mViewBind.customTimeRv.setSwipeMenuCreator { _, swipeRightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
            deleteItem.setBackgroundColor(Color.WHITE)
            deleteItem.setWidth(width)
            deleteItem.setBackground(R.drawable.custom_period_delete_swipe_bg)
            deleteItem.setText(HmBaseApplication.getInstance().getString(R.string.delete))
            deleteItem.setTextSize(14)
            deleteItem.setTextColor(Color.WHITE)
            swipeRightMenu.addMenuItem(deleteItem)
        }
        mViewBind.customTimeRv.setOnItemMenuClickListener { menuBridge, position ->
            menuBridge.closeMenu()
            // Positions outside schedules are ignored. A delete answers with a Loaded event, which
            // refreshes the list.
            if (position in schedules.indices) {
                mFeedViewModel.dispatchAction(FeedTimeAction.Delete(deviceId, schedules[position]))
            }
        }
        mViewBind.customTimeRv.layoutManager = LinearLayoutManager(this)
        mViewBind.customTimeRv.adapter = mAdapter
        // Uses the adapter's copy, which equals schedules because checkUIPage replaces it on every
        // load.
        mAdapter.setOnItemClickListener { _, _, position -> openSchedule(mAdapter.data[position]) }
        mViewBind.addCustomView.setOnClickListener(this)
        mViewBind.hasDataAddTimeBtn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both add entry points open the editor for a new schedule.
            R.id.addCustomView, R.id.hasDataAddTimeBtn -> openSchedule(null)
            else -> super.onClick(v)
        }
    }

    /** Opens the schedule editor: a new schedule gets the next free id. */
    private fun openSchedule(schedule: FeedScheduleData?) {
        val intent = Intent(this, FeedScheduleActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        if (schedule == null) {
            intent.putExtra("action_type", 1)
            // A new id is one above the highest existing id, or 1 for an empty list. For example,
            // ids 1, 2 and 4 give 5, so a gap left by a delete is not reused.
            intent.putExtra("temp_id", (schedules.maxOfOrNull { it.id } ?: 0) + 1)
        } else {
            // action_type 1 means add, 2 means edit. An edit also sends the schedule itself along
            // with its id.
            intent.putExtra("action_type", 2)
            intent.putExtra("temp_id", schedule.id)
            intent.putExtra("feed_schedule", schedule)
        }
        launcher.launch(intent)
    }

    private fun checkUIPage() {
        if (schedules.isNotEmpty()) {
            mViewBind.addCustomTimeGroup.visibility = View.GONE
            // The add button under the list shows only while there are fewer than four schedules.
            // With 3 it is visible and with 4 it is gone, which keeps the four-schedule cap on
            // this page.
            mViewBind.hasDataAddCustomTimeGroup.visibility = if (schedules.size < 4) View.VISIBLE else View.GONE
            mAdapter.setNewInstance(ArrayList(schedules))
        } else {
            // With no schedules, the large add view replaces the list's add button.
            mViewBind.addCustomTimeGroup.visibility = View.VISIBLE
            mViewBind.hasDataAddCustomTimeGroup.visibility = View.GONE
            mAdapter.setNewInstance(ArrayList(schedules))
        }
    }
}
