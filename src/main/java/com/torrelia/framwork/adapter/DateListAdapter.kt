/*
 * Shows DateListItemBean days as check boxes and marks the checked day, today and the days found
 * in schemeDates. A full bind recomputes each bean's isDate from schemeDates. Once selectedDate is
 * set, a full bind also recomputes isChecked by matching preciseTime. A CHECK_PAYLOAD partial bind
 * instead keeps the bean's current isChecked and stores the checked day in selectedDate.
 * setSelectDate, setSchemeDates and clearSchemeDates refresh every row, while setData and
 * setSelectedDate change state and leave the refresh to the caller.
 */
package com.torrelia.framwork.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.carepro.tools.DateUtils
import com.torrelia.framwork.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.callback.OnMessageClickCallback
import java.util.ArrayList
import java.util.Date

/**
 *@Description: 处理Item item_checkBox 逻辑
 */
open class DateListAdapter(private val context: Context, data: List<DateListItemBean>) : RecyclerView.Adapter<DateListAdapter.DateListViewHolder>() {
    /**
     * Receives the bound position and bean when a row is tapped.
     */
    private var messageClickCallback: OnMessageClickCallback<DateListItemBean>? = null
    /**
     * Date string of the checked day; while it is null or empty, each bean keeps its own
     * isChecked.
     */
    private var selectedDate: String? = null
    /**
     * Days that show the data indicator; membership is tested with contains, so it relies on
     * DateListItemBean's equality.
     */
    private var schemeDates: MutableList<DateListItemBean> = ArrayList()
    private var data: List<DateListItemBean>? = null

    init {
        // 处理日列表数据
        this.data = data
        if (data != null) {
            // The list goes through reversed() only here, and its result is not kept, so the
            // adapter shows the list in the order given. setData does not repeat it.
            data.reversed()
        }
    }

    fun setMessageClickCallback(messageClickCallback: OnMessageClickCallback<DateListItemBean>) {
        this.messageClickCallback = messageClickCallback
    }

    override fun onBindViewHolder(holder: DateListViewHolder, i: Int) {
        data?.run {
            val bean = data!![i]
            holder.itemView.tag = bean
            val time = bean.itemDay.run {
                // Removes the leading zero for display, so "05" shows as "5".
                if (this.startsWith("0")) {
                    this.replace("0", "")
                } else {
                    this
                }
            }
            holder.dateBox.text = time
            bean.isDate = schemeDates.isNotEmpty() && schemeDates.contains(bean)
            StringBuilder().append("bean.isDate = ").append(bean.isDate).append("     ").append(schemeDates.isNotEmpty()).append("     ").append(schemeDates.contains(bean))
            // Once selectedDate is set, only the bean whose preciseTime equals it stays checked
            // and every other bean is unchecked.
            bean.isChecked = if (TextUtils.isEmpty(selectedDate)) bean.isChecked else selectedDate == bean.preciseTime
            holder.dateBox.isChecked = bean.isChecked
            // The indicator appears only on scheme days that are not checked. INVISIBLE rather
            // than GONE keeps its space, so the row layout does not shift.
            if (bean.isDate && !bean.isChecked) {
                holder.dataIndicator.visibility = View.VISIBLE
            } else {
                holder.dataIndicator.visibility = View.INVISIBLE
            }
            // Today is found by formatting the current Date as yyyy-MM-dd, so preciseTime must use
            // that format to match. Checked rows are white, unchecked today uses theme_color, and
            // other unchecked days use color_666666.
            if (bean.preciseTime == DateUtils.date2String("yyyy-MM-dd", Date()) && holder.dateBox.isChecked) { //今日选中
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (bean.preciseTime == DateUtils.date2String("yyyy-MM-dd", Date()) && !holder.dateBox.isChecked) { //未选中今日
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            } else if (holder.dateBox.isChecked) {
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (!holder.dateBox.isChecked) { // 非今日未选中
                holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            }
            // The listener captures the position from this bind, not a live adapter position.
            holder.itemView.setOnClickListener { v-> messageClickCallback?.onMessageClick(i, bean) }
        }
    }

    override fun onBindViewHolder(holder: DateListViewHolder, i: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, i)
        } else {
            // Only the first payload is examined, and only CHECK_PAYLOAD (101) acts;
            // SCHEME_PAYLOAD or any other value leaves the row unchanged.
            if (payloads[0] is Int) {
                val payload = payloads[0] as Int
                if (payload == CHECK_PAYLOAD) {
                    val bean = data!![i]
                    StringBuilder().append("position ").append(i).append("  bean =").append(bean)
                    // Unlike the full bind, this does not recompute isChecked from selectedDate,
                    // so the caller must update the bean before notifying.
                    holder.dateBox.isChecked = bean.isChecked
                    if (bean.preciseTime == DateUtils.date2String("yyyy-MM-dd", Date()) && holder.dateBox.isChecked) { //今日选中
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else if (bean.preciseTime == DateUtils.date2String("yyyy-MM-dd", Date()) && !holder.dateBox.isChecked) { //未选中今日
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                    } else if (holder.dateBox.isChecked) {
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else if (!holder.dateBox.isChecked) { // 非今日未选中
                        holder.dateBox.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                    }
                    // Recording the checked day means the next full refresh unchecks every other
                    // row.
                    if (bean.isChecked) {
                        selectedDate = bean.preciseTime
                    }
                    bean.isDate = schemeDates.isNotEmpty() && schemeDates.contains(bean)
                    if (bean.isDate && !bean.isChecked) {
                        holder.dataIndicator.visibility = View.VISIBLE
                    } else {
                        holder.dataIndicator.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * Sends no notification; the caller must refresh the list afterwards.
     */
    fun setData(data: List<DateListItemBean>) {
        this.data = data
    }

    /**
     * 处理选中item item_checkBox 逻辑
     */
    fun setSelectDate(itemText: String) {
        selectedDate = itemText
        // A full refresh makes every row derive isChecked again from the new date.
        notifyDataSetChanged()
    }

    fun setSchemeDates(mSchemeDates: List<DateListItemBean>) {
        schemeDates.clear()
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not affect the indicators.
        schemeDates.addAll(mSchemeDates)
        StringBuilder().append("setSchemeDate = ").append(schemeDates)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateListViewHolder {
        val view: View = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.message_date_list_item, parent, false)
        return DateListViewHolder(view)
    }

    class DateListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateBox: CheckBox
        var dataIndicator: ImageView

        init {
            dateBox = itemView.findViewById(R.id.date_box)
            dataIndicator = itemView.findViewById(R.id.date_data_indicator)
        }
    }

    override fun getItemCount(): Int {
        return if (data == null) 0 else data!!.size
    }

    fun getItem(lastLabelIndex: Int): DateListItemBean? {
        // Returns null only when no list is set; an index out of range still throws.
        return if (data == null) null else data!![lastLabelIndex]
    }

    fun setSelectedDate(itemText: String) {
        // Same as setSelectDate but without a refresh; rows change on their next bind.
        selectedDate = itemText
    }

    /**
     * Tries selectedDate when non-empty, then the first item's preciseTime, then today formatted
     * as yyyy-MM-dd.
     */
    val currentDate: String
        get() {
            if (TextUtils.isEmpty(selectedDate)) {
                if (data != null) {
                    return if (data!!.isNotEmpty()) {
                        data!![0].preciseTime
                    } else {
                        DateUtils.date2String("yyyy-MM-dd", Date())
                    }
                } else {
                    return DateUtils.date2String("yyyy-MM-dd", Date())
                }
            }
            return selectedDate!!
        }

    fun clearSchemeDates() {
        schemeDates.clear()
        // A full refresh recomputes isDate as false for every row, which hides every indicator.
        notifyDataSetChanged()
    }

    companion object {
        /**
         * BottomDialogAdapter also sends CHECK_PAYLOAD for its selection changes.
         */
        val CHECK_PAYLOAD = 101
        val SCHEME_PAYLOAD = 102
    }
}
