/*
 * Binds event-type menu chips in a RecyclerView and styles each chip by its selection flag and by
 * whether the list is the bottom variant. The constructor flag isBottomRV is fixed for each
 * adapter and drives both a top margin and a larger text size. The diff callback set at
 * construction decides which rows rebind when new data is submitted.
 */
package com.torrelia.care.viewer.msg.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.msg.EventTypeMenuBean

class EventTypeAdapter constructor(private val isBottomRV: Boolean = false) : BaseQuickAdapter<EventTypeMenuBean, BaseViewHolder>(
    R.layout.intelligent_msg_event_type_item,
    null
) {

    init {
        // Rows match by id, and only isSelected counts as content, so an item whose title changed
        // but whose id and selection did not is seen as unchanged.
        setDiffCallback(object : DiffUtil.ItemCallback<EventTypeMenuBean>() {
            override fun areItemsTheSame(oldItem: EventTypeMenuBean, newItem: EventTypeMenuBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: EventTypeMenuBean, newItem: EventTypeMenuBean): Boolean {
                return oldItem.isSelected == newItem.isSelected
            }
        })
    }

    override fun convert(holder: BaseViewHolder, item: EventTypeMenuBean) {
        val itemRootParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        with(itemRootParams as ViewGroup.MarginLayoutParams) {
            // Only the last row gets the dp_10 right margin: with five items, position 4 gets it
            // and positions 0 to 3 get 0.
            this.rightMargin =
                if (holder.bindingAdapterPosition == itemCount - 1) HmBaseApplication.getInstance().resources.getDimension(
                    R.dimen.dp_10
                ).toInt() else 0
            this.topMargin =
                if (isBottomRV) HmBaseApplication.getInstance().resources.getDimension(R.dimen.dp_12).toInt() else 0
        }
        // Assigning the params back makes the view lay out again with the new margins.
        holder.itemView.layoutParams = itemRootParams
        holder.getView<View>(R.id.eventTypeRoot).run {
            this.setBackgroundResource(if (item.isSelected) R.drawable.msg_event_type_selected_bg else R.drawable.msg_event_type_unselected_bg)
        }
        holder.getView<TextView>(R.id.eventTypeTv).run {
            this.text = item.title
            this.setTextColor(
                if (item.isSelected) this.resources.getColor(R.color.theme_color)
                else this.resources.getColor(R.color.color_666666)
            )
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (isBottomRV) 13f else 12f
            )
        }

    }
}
