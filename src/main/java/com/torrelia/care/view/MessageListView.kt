/*
 * Builds, in code, a vertical panel of five children: a title, a horizontal date strip, a
 * one-pixel divider, a menu layout and a content layout that holds a SmartRefreshLayout. The
 * selected day in `selectDay` is shared by the date strip and the refresh gestures. Tapping a date
 * sets it directly. Pulling down steps it one day later, but never past today, and pulling up
 * steps it one day earlier. Every constructor calls `initView`, so `dateAdapter` is set before
 * either gesture can fire.
 */
package com.torrelia.care.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.care.R
import com.torrelia.care.modelBean.MenuSelectTypeBean
import com.torrelia.care.viewer.message.MessageListFragment
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.utiles.DensityUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class MessageListView : LinearLayout {
    /**
     * Assigned in `initView`. The refresh listeners dereference it, so they depend on `initView`
     * having run first.
     */
    private lateinit var dateAdapter: DateListAdapter
    private lateinit var tabMenuView: View
    private lateinit var contentView: View
    private var eventTypeList: ArrayList<MenuSelectTypeBean>? = null
    /**
     * Held as a "yyyy-MM-dd" string, the pattern passed to `DateUtils.addDaysToDate`. Null means
     * no day has been chosen, and a pull-down treats that the same as today.
     */
    private var selectDay: String? = null
    /**
     * Reread from `DateUtils.getDay()` on each pull-down and compared to `selectDay` by string
     * equality.
     */
    private var today: String? = null

    /**
     * All three constructors end in `initView`, so the children exist whichever constructor the
     * inflater or caller uses.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?) : super(context) {
        initView()
    }

    /**
     * The ClassicsHeader and ClassicsFooter labels are assigned through the class name, so these
     * strings are shared by every such header and footer, not just the ones in this view.
     */
    private fun initContentView(view: View) {
        //刷新头
        ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling_today_label)
        ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.refresh_header_release_label)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.refresh_header_refreshing_label)
        ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.refresh_header_finish_label)
        ClassicsHeader.REFRESH_HEADER_FAILED = context.getString(R.string.refresh_header_failed_label)
        //刷新尾
        ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.refresh_footer_pulling_label)
        ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.refresh_footer_release_label)
        ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.refresh_footer_loading_label)
        ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.refresh_footer_finish_label)
        ClassicsFooter.REFRESH_FOOTER_FAILED = context.getString(R.string.refresh_footer_failed_label)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.refresh_footer_nothing_label)
   //////////init View/////////////////////////////////////////////////////////////////////
        val smartRefreshLayout: SmartRefreshLayout = view.findViewById(R.id.refreshLayout)
        initSmartRefreshEvent(smartRefreshLayout)
        val refreshHeader: SmartRefreshLayout = view.findViewById(R.id.classic_header)
        val messageListView: SmartRefreshLayout = view.findViewById(R.id.message_listview)
        val noMessageView: SmartRefreshLayout = view.findViewById(R.id.noneMessageView)
        val refreshFooter: SmartRefreshLayout = view.findViewById(R.id.classic_footer)
    }

    private fun initSmartRefreshEvent(smartRefreshLayout: SmartRefreshLayout) {
        smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.layout.postDelayed({
                ZJLog.i(MessageListFragment.TAG, "setOnRefreshListener, selectDay:$selectDay")
                today = DateUtils.getDay()
                //不能下拉刷新未来
                if (selectDay == null || selectDay == today) {
                    ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling_today_label)
                    refreshLayout.finishRefresh()
                    return@postDelayed
                }
                // Adds one day using the "yyyy-MM-dd" pattern. The `!!` below asserts the result
                // is not null.
                selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", 1)
                // Highlights the new day in the strip. `setSelectDate` rebinds every cell, so the
                // old selection is cleared.
                dateAdapter.setSelectDate(selectDay!!)
                refreshEvent()
                refreshLayout.finishRefresh()
                // After the step, picks the pull label: the "today" text once the newest day is
                // reached, otherwise the general text.
                if (selectDay == today) {
                    ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling_today_label)
                } else {
                    ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling_label)
                }
            }, 1000)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.layout.postDelayed({
                // Stepping back always leaves the selection before today, so the next pull-down
                // label is set to the general text.
                ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.refresh_header_pulling_label)
                // Unlike the pull-down, there is no lower bound here, so each load-more moves one
                // more day into the past.
                selectDay = DateUtils.addDaysToDate(selectDay, "yyyy-MM-dd", -1)
                ZJLog.i(MessageListFragment.TAG, "setOnLoadMoreListener, selectDay:$selectDay")
                dateAdapter.setSelectDate(selectDay!!)
                refreshEvent()
                smartRefreshLayout.finishLoadMore()
            }, 1000)
        }
    }

    private fun refreshEvent() {
    }

    private fun refreshImageList() {
    }

    /**
     * Called when a date cell is tapped. It only records the day's `preciseTime` and does not
     * reload anything itself.
     */
    fun findDataByDate(day: DateListItemBean) {
        selectDay = day.preciseTime
    }

    fun initView() {
        /******************************************* Header date  *****************************************/
        orientation = VERTICAL
        // The same `params` variable is reused for the title and then the date strip. The explicit
        // indexes 0 to 4 fix the order of the children from top to bottom.
        var params: LayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 12 dp converted to pixels, so the gap above the title scales with screen density.
        params.topMargin = DensityUtils.dpToPx(context, 12f)

        val titleView: TextView = TextView(context)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        addView(titleView, 0, params)

        params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.marginEnd = DensityUtils.dpToPx(context, 14f)
        params.marginStart = DensityUtils.dpToPx(context, 14f)

        val headerView: RecyclerView = RecyclerView(context)
        // `reverseLayout` is true, so position 0 is drawn at the end edge and the last position at
        // the start edge.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
        headerView.layoutManager = layoutManager
        dateAdapter = DateListAdapter()
        headerView.adapter = dateAdapter
        addView(headerView, 1, params)

        val lineView = View(context)
        // The height is 1 raw pixel, not dp, so the divider stays one pixel on every density.
        lineView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1)
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.camera_list_btn))
        addView(lineView, 2)

        val contentLayout: LinearLayout = LinearLayout(context)

        val inflater = LayoutInflater.from(context)
        // Inflated with a null root, so layout attributes on the XML root are dropped and the
        // parent applies its default parameters in `addView`.
        tabMenuView = inflater.inflate(R.layout.message_menu_layout, null)
        addView(tabMenuView, 3)

        contentView = inflater.inflate(R.layout.message_list_contant_layout, null).apply {
            // `initContentView` wires the refresh listeners before the content is attached at
            // index 4.
            initContentView(this)
            addView(this, 4)
        }
    }

    class DateListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateBox: CheckBox = itemView.findViewById(R.id.date_box)
        var dataIndicator: ImageView =
                itemView.findViewById(R.id.date_data_indicator)
        /**
         * Captured once when the holder is created, before any `setTextColor`, so a recycled cell
         * can be reset to its original colours.
         */
        val defaultTextColors = dateBox.textColors

    }

    /**
     * Declared `inner` so a tap can call the outer `findDataByDate` and reach `context`.
     */
    inner class DateListAdapter : RecyclerView.Adapter<DateListViewHolder>() {
        /**
         * The `preciseTime` of the selected cell. A cell is checked only when this is non-null and
         * equal to its `preciseTime`.
         */
        private var itemText: String?= null
        private var data: List<DateListItemBean>? = null

        /**
         * Stores the list without notifying the adapter, so the strip updates only on the next
         * `notifyDataSetChanged`.
         */
        fun setData(data: List<DateListItemBean>) {
            this.data = data;
        }

        fun setSelectDate(itemText:String){
            this.itemText = itemText
            notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateListViewHolder {
            val view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.message_date_list_item, parent, false)
            return DateListViewHolder(view)
        }
        override fun getItemCount(): Int {
            // The strip is empty until `setData` has been called.
            return data?.size ?: 0
        }

        override fun onBindViewHolder(holder: DateListViewHolder, position: Int) {
            if (data != null) {
                val dateListItemBean = data!![position]
                // The bean is stored on the item view, so the shared click listener reads
                // whichever bean the recycled view currently shows.
                holder.itemView.setTag(R.id.date_box, dateListItemBean)
                holder.dateBox.text = dateListItemBean.itemDay
                // Writes the checked state back into the bean itself, so the list's `isChecked`
                // flags always mirror the latest bind.
                dateListItemBean.isChecked = itemText != null && itemText == dateListItemBean.preciseTime
                holder.dateBox.isChecked = dateListItemBean.isChecked
                if (dateListItemBean.isDate) {
                    holder.dataIndicator.visibility = VISIBLE
                } else {
                    holder.dataIndicator.visibility = INVISIBLE
                }
                // The last position gets white text when checked and the theme colour when not;
                // every other position gets the box's own colours back.
                if (position == data!!.size - 1 && holder.dateBox.isChecked) {
                    holder.dateBox.setTextColor(ContextCompat.getColor(context,R.color.white))
                }else if(position == data!!.size - 1 && !holder.dateBox.isChecked){
                    holder.dateBox.setTextColor(ContextCompat.getColor(context,R.color.theme_color))
                } else {
                    holder.dateBox.setTextColor(holder.defaultTextColors)
                }
                holder.itemView.setOnClickListener { v: View ->
                    val dateListItemBean1 = v.getTag(R.id.date_box) as DateListItemBean
                    // Updates the selection directly, with the same effect as `setSelectDate`,
                    // then rebinds all cells so only the tapped date stays checked.
                    itemText = dateListItemBean1.preciseTime
                    findDataByDate(dateListItemBean1)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
