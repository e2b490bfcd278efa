/*
 * Shows the seven weekdays as checkable rows and returns the checked ones. onCreate calls initView
 * first, which builds the lateinit adapter over the weeks list, and then initData, which fills
 * weeks, marks the days preselected in the "week_select_list_key" extra and notifies the adapter.
 * Reversing that order would hit the lateinit adapter before it is set. On back, the checked day
 * numbers go back under the same key with result code 4.
 */
package com.torrelia.care.viewer.main.cruise

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.cruise.bean.WeekBean
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.utiles.DensityUtils
import ext.init
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class CruiseWeekSelectActivity : BasicActivity() {
    private val recycler_week by lazy { findViewById<SwipeRecyclerView>(R.id.recycler_week) }
    private val weeks = ArrayList<WeekBean>()
    private lateinit var mWeekAdapter: WeekAdapter

    /**
     * Collects the numbers of the checked days in Monday-to-Sunday order. For example, Wednesday
     * and Saturday checked gives [3, 6], and nothing checked gives an empty list.
     */
    private fun getCheckIndexList():ArrayList<Int>{
        val list = ArrayList<Int>()
        weeks.filter { it.isCheck }.forEach {
            list.add(it.index)
        }
        return list
    }
    private fun initData() {
        // A missing extra leaves every day unchecked, and numbers outside 1..7 match no row.
        val list = intent.getIntegerArrayListExtra("week_select_list_key")
        weeks.add(WeekBean(1, getString(R.string.motion_setting_schedule_mon), false))
        weeks.add(WeekBean(2, getString(R.string.motion_setting_schedule_tue), false))
        weeks.add(WeekBean(3, getString(R.string.motion_setting_schedule_wed), false))
        weeks.add(WeekBean(4, getString(R.string.motion_setting_schedule_thu), false))
        weeks.add(WeekBean(5, getString(R.string.motion_setting_schedule_fri), false))
        weeks.add(WeekBean(6, getString(R.string.motion_setting_schedule_sat), false))
        weeks.add(WeekBean(7, getString(R.string.motion_setting_schedule_sun), false))
        list?.let {
            for (index in weeks) {
                if (list.contains(index.index)) {
                    index.isCheck = true
                }
            }
        }
        // The rows were added after the adapter was built, so this call tells it that seven rows
        // appeared at positions 0 to 6.
        mWeekAdapter.notifyItemRangeInserted(0, 7)
    }

    private fun initView() {
        // 每隔1dp设置分割线
        mWeekAdapter = WeekAdapter(weeks)
        recycler_week.init(LinearLayoutManager(this), mWeekAdapter)
        recycler_week.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // A 1 dp bottom offset under each row acts as the divider.
                outRect.bottom = DensityUtils.dip2px(baseContext, 1f)
            }
        })
    }

    /**
     * The back result always carries the list of checked days, even when it is empty.
     */
    override fun goBack() {
        super.goBack()
        val backResult = Intent()
        backResult.putIntegerArrayListExtra("week_select_list_key", getCheckIndexList())
        setResult(4, backResult)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_cruise_week_select)
        setTitleContent(R.string.client_alarm_setting_time_repeat)
        initView()
        initData()
    }
}
