/*
 * Lets the user pick which weekdays a schedule repeats on, stored as a seven-bit mask from Monday
 * as 1 up to Sunday as 64. The incoming mask arrives as an Int extra and sets the checked flag on
 * each of seven WeekSelectItem rows. Those rows live in one list shared with TimeWeekAdapter, and
 * its clicks flip the flags in place. On save or back, the checked flags are ORed back into a mask
 * and returned as a result extra. initView must run before initData, because initData calls the
 * adapter that initView creates.
 */
package com.torrelia.hubiotmodule.camera_device.setting.time_select

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.time_select.adapter.TimeWeekAdapter
import model.WeekSelectItem

class TimeWeekSelectActivity : BasicActivity() {
    companion object {
        /**
         * Result code passed to setResult by both exit paths, rightClick and goBack.
         */
        var TIME_WEEK_SELECT_RESULT: Int = 500
    }

    private var recyclerWeek: RecyclerView? = null
    private lateinit var mWeekAdapter: TimeWeekAdapter
    /**
     * Backing list handed to the adapter by reference, so checkbox clicks in the adapter update
     * these same items, which getCheckWeekDay later reads.
     */
    private val weeks: MutableList<WeekSelectItem> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.time_week_select_activity)
        setTitleContent(R.string.client_alarm_setting_time_repeat)
        setRightText(R.string.save_btn)
        initView()
        initData()
    }

    private fun initView() {
        mWeekAdapter = TimeWeekAdapter(weeks)
        recyclerWeek = findViewById(R.id.recycler_week)
        recyclerWeek?.layoutManager = LinearLayoutManager(this)
        recyclerWeek?.adapter = mWeekAdapter

        recyclerWeek?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds one dip, converted to pixels, below every row as a gap between rows.
                outRect.bottom = DensityUtils.dip2px(baseContext, 1f)
            }
        })


    }

    /**
     * With no extra given, the default 127 is 1+2+4+8+16+32+64, so every day starts checked.
     */
    private fun initData() {
        //初始化数据
        val weekList: Int = intent.getIntExtra("week_select_list_key", 127)
        //初始化数据
        weeks.add(
            WeekSelectItem(
                1,
                getString(R.string.motion_setting_schedule_mon),
                1,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                2,
                getString(R.string.motion_setting_schedule_tue),
                2,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                3,
                getString(R.string.motion_setting_schedule_wed),
                4,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                4,
                getString(R.string.motion_setting_schedule_thu),
                8,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                5,
                getString(R.string.motion_setting_schedule_fri),
                16,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                6,
                getString(R.string.motion_setting_schedule_sat),
                32,
                false
            )
        )
        weeks.add(
            WeekSelectItem(
                7,
                getString(R.string.motion_setting_schedule_sun),
                64,
                false
            )
        )

        // A day is checked when its bit is set in the mask; for example, a mask of 5 checks Monday
        // (1) and Wednesday (4) only.
        for (weekSelectItem in weeks) {
            val weekDay: Int = weekSelectItem.flag
            if ((weekDay and weekList) > 0) {
                weekSelectItem.checked = true
            }
        }
        // The list was empty before this method, so the seven appended rows are reported as
        // inserted at positions 0 to 6.
        mWeekAdapter.notifyItemRangeInserted(0, 7)
    }

    override fun goBack() {
        super.goBack()
        val intent = Intent()
        // The mask is put as its decimal string, not as an Int.
        intent.putExtra("week_select_list_key", getCheckWeekDay().toString())
        setResult(TIME_WEEK_SELECT_RESULT, intent)
    }

    override fun rightClick(view: View?) {
        val intent = Intent()
        intent.putExtra("week_select_list_key", getCheckWeekDay().toString())
        setResult(TIME_WEEK_SELECT_RESULT, intent)
        finish()
    }

    /**
     * ORs the flag of every checked row: Monday and Friday checked give 1 or 16 = 17, and nothing
     * checked gives 0.
     */
    private fun getCheckWeekDay(): Int {
        var chooseWeek = 0
        for (item in weeks) {
            if (item.checked) {
                chooseWeek = chooseWeek or item.flag
            }
        }
        return chooseWeek
    }
}
