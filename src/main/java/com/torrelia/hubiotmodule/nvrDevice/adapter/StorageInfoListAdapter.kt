/*
 * Shows NVR storage nodes as a list of their paths and reports which node was tapped. The items
 * are fixed at construction and there is no setter for them, so showing a new list needs a new
 * adapter. A tap hands the node and its position to the callback set through setItemClickListener.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrStorageNodeBean
import com.torrelia.framwork.callback.OnItemClickCallback
import com.torrelia.hubiotmodule.R

class StorageInfoListAdapter(datas: List<NvrStorageNodeBean>?) :
    RecyclerView.Adapter<StorageInfoListAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pathView = itemView.findViewById<AppCompatTextView>(R.id.storage_info)
    }

    private val storageNodes: MutableList<NvrStorageNodeBean> = ArrayList()
    private var clickCallback: OnItemClickCallback<NvrStorageNodeBean>? = null

    /**
     * A null or empty list leaves the adapter empty, with zero rows.
     */
    init {
        if (datas != null && !datas.isEmpty()) {
            storageNodes.clear()
            storageNodes.addAll(datas)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.storage_info_list_item_layout,
                parent,
                false
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val bean = storageNodes[position]
        holder.pathView.text = bean.path
        // The listener reads clickCallback only when tapped, so a callback set after binding still
        // receives the taps.
        holder.itemView.setOnClickListener { view: View? ->
            if (clickCallback != null) {
                clickCallback!!.onItemClick(bean, position)
            }
        }
    }

    fun setItemClickListener(callback: OnItemClickCallback<NvrStorageNodeBean>) {
        clickCallback = callback
    }

    override fun getItemCount(): Int {
        return storageNodes.size
    }
}
