/*
 * Shows a list of add-device choices made of title rows and item rows, with each bean's isTitle
 * flag picking the row kind. getItemViewType maps that flag to TYPE_TITLE or TYPE_ITEM,
 * onCreateViewHolder inflates the matching layout, and the view holder looks up icon and content
 * views only for item rows. onBindViewHolder fills the texts and shows either line1 or line2,
 * depending on whether the next row is another item. A tap writes the row index into the bean and
 * passes the bean to the listener given through setItemClick, so that setter has to be called
 * before the first tap.
 */
package com.torrelia.care.viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.modelBean.SelectAddDeviceBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.prompttone.callback.ItemClickListener

class SelectAddDeviceAdapter(private var data: ArrayList<SelectAddDeviceBean>):RecyclerView.Adapter<SelectAddDeviceAdapter.SelectAddDeviceViewHolder>() {

    /**
     * Being lateinit, this must be set through setItemClick before any row is tapped, or
     * handleItemClick fails when it reads it.
     */
    private lateinit var itemClick: ItemClickListener<SelectAddDeviceBean>

    companion object {
        // The value 0 matches the literal 0 that the view holder's init checks to skip the icon
        // and content lookups.
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAddDeviceViewHolder {
        val view = if (viewType == TYPE_TITLE) {
            LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.added_device_title_item, parent, false)
        } else {
            LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.added_device_way_item, parent, false)
        }
        return SelectAddDeviceViewHolder(view,viewType)
    }

    override fun getItemCount(): Int {
        return if (data.isNotEmpty()){
            data.size
        } else {
            0
        }
    }


    private fun handleItemClick(
            bean: SelectAddDeviceBean,
            i: Int,
            adapter: SelectAddDeviceAdapter,
            view: View
    ) {

        // Stores the index from the bind that attached this listener, so the listener can tell
        // which row was tapped.
        bean.position = i
        adapter.itemClick.onItemClick(bean)
    }



    override fun getItemViewType(position: Int): Int {
        val data = this.data[position]
        return when {
            data.isTitle -> TYPE_TITLE
            !data.isTitle -> TYPE_ITEM
            else -> return super.getItemViewType(position)
        }
    }
    override fun onBindViewHolder(viewHolder: SelectAddDeviceViewHolder, i: Int) {
        val bean = data[i]
        if (getItemViewType(i) == TYPE_TITLE) {
            viewHolder.apply {
                name.text = bean.addedName
                when(i){
                    0->{
                        line1?.visibility = View.GONE
                        line2?.visibility = View.VISIBLE
                    }
                    else->{
                        line1?.visibility = View.GONE
                        line2?.visibility = View.VISIBLE
                    }
                }
            }
        } else if (getItemViewType(i) == TYPE_ITEM) {
            viewHolder.apply {
                // The non-null assertions rely on the holder having been built with TYPE_ITEM, the
                // only case in which init looks up icon and content.
                icon!!.setImageResource(bean.addedIcon)
                name.text = bean.addedName
                content!!.text = bean.content
                // The size check short-circuits first, so the last row never reads index i + 1.
                // For rows [title, A, B, title, C], A shows line1 because B follows it, while B
                // (followed by a title) and C (the last row) show line2.
                if (data.size - 1 != i && getItemViewType(i + 1) != TYPE_TITLE) {
                    line1?.visibility = View.VISIBLE
                    line2?.visibility = View.GONE
                } else {
                    line1?.visibility = View.GONE
                    line2?.visibility = View.VISIBLE
                }
            }
        }
        val adapter = this
        // The lambda captures the bean and index of this bind; a recycled holder gets a fresh
        // listener when it is rebound.
        viewHolder.itemView.setOnClickListener { view -> handleItemClick(bean, i, adapter, view) }
    }

    class SelectAddDeviceViewHolder(itemView: View,itemType:Int): RecyclerView.ViewHolder(itemView) {
        var icon: ImageView ?= null
        var content: TextView ?= null
        var line2: View ?= null
        var line1: View ?= null
        var name: TextView = itemView.findViewById(R.id.name)

        init {
            // title rows have no icon or content view
            if (itemType != 0) {
                icon = itemView.findViewById(R.id.icon)
                content  = itemView.findViewById(R.id.content_tv)
            }
            line2 = itemView.findViewById(R.id.line2)
            line1 = itemView.findViewById(R.id.line1)
        }
    }

    fun setItemClick(itemClick: ItemClickListener<SelectAddDeviceBean>){
        this.itemClick =itemClick
    }
}
