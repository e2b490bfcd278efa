/*
 * Shows a bottom-dialog list of PublicLayoutBean rows in three styles: title rows with a divider,
 * cancel rows as plain text, and content rows with a check image. Tapping a non-title row passes
 * its bean to the click callback. A tap on a content row at a new position also sends a partial
 * update to the old and the new selected rows, and the payload bind flips each bean's isSelect
 * flag. selectedPosition is the state that the click listener and both bind methods share.
 */
package com.torrelia.framwork.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.callback.OnClickCallback

class BottomDialogAdapter(list: List<PublicLayoutBean>) : RecyclerView.Adapter<BottomDialogAdapter.ViewHolder>() {
    private var clickCallback: OnClickCallback<PublicLayoutBean>? = null
    /**
     * Row currently shown as selected, or -1 before there is one. Binding sets it from isSelect,
     * each tap sets it, and the listener reads it to find the row to clear.
     */
    private var selectedPosition = -1
    private var items: List<PublicLayoutBean>? = null

    init {
        items = list
    }

    override fun getItemCount(): Int {
        // Zero for a null or empty list, otherwise the list size.
        return if (items == null || items!!.isEmpty()) {
            0
        } else items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = items?.get(position)
        if (bean != null) {
            if (!bean.isTitle) {
                holder.itemView.setOnClickListener {
                    clickCallback?.onClick(bean)
                    // Cancel rows and taps on the already selected row only fire the callback.
                    // Example: row 1 is selected and row 3 is tapped. Row 1 is notified and its
                    // isSelect turns false, then row 3 turns true, and selectedPosition becomes 3.
                    if (!bean.isCancel && selectedPosition != position) {
                        if (selectedPosition >= 0) {
                            notifyItemChanged(selectedPosition, DateListAdapter.CHECK_PAYLOAD)
                        }
                        notifyItemChanged(position, DateListAdapter.CHECK_PAYLOAD)
                        selectedPosition = position
                    }
                }
            }
            if (bean.isTitle) {
                holder.titleText.visibility = View.VISIBLE
                holder.titleText.text = bean.itemName
                holder.contentGroup.visibility = View.GONE
                holder.line.visibility = View.VISIBLE
                holder.selectImg.visibility = View.GONE
            } else if (bean.isCancel) {
                holder.titleText.visibility = View.VISIBLE
                holder.titleText.text = bean.itemName
                holder.contentGroup.visibility = View.GONE
                holder.line.visibility = View.GONE
                holder.selectImg.visibility = View.GONE
            } else {
                holder.line.visibility = View.GONE
                holder.titleText.visibility = View.GONE
                holder.contentGroup.visibility = View.VISIBLE
                holder.itemText.text = bean.itemName
                // A full bind of a selected bean records its position again, so the next tap knows
                // which row to clear.
                if (bean.isSelect) {
                    selectedPosition = position
                    holder.selectImg.visibility = View.VISIBLE
                } else {
                    holder.selectImg.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The default RecyclerView version of this overload calls the two-argument bind, so a full
        // bind runs before the payload branch.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val bean = items?.get(position)
            if (bean != null) {
                // Any non-empty payload triggers this, whatever its value. Because it toggles
                // rather than sets, each affected row must be notified exactly once per tap to
                // stay consistent.
                bean.isSelect = !bean.isSelect
                if (bean.isSelect) {
                    selectedPosition = position
                    holder.selectImg.visibility = View.VISIBLE
                } else {
                    holder.selectImg.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.bottom_dailog_item_layout, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText = itemView.findViewById<TextView>(R.id.bottom_dialog_item_title)
        var contentLayout = itemView.findViewById<View>(R.id.content_layout)
        var itemText = itemView.findViewById<TextView>(R.id.item_text_tv)
        var selectImg = itemView.findViewById<ImageView>(R.id.select_img)
        /**
         * Setting this ConstraintLayout Group's visibility changes all the views it references
         * together.
         */
        var contentGroup = itemView.findViewById<Group>(R.id.content_layout_group)
        var line = itemView.findViewById<View>(R.id.line1)
    }

    fun setClickCallback(clickCallBack: OnClickCallback<PublicLayoutBean>) {
        this.clickCallback = clickCallBack
    }
}
