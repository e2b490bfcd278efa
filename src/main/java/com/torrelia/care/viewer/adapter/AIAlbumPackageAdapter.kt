/*
 * Shows PayInfoBean packages in a RecyclerView with one shared layout. On each bind the row
 * position is compared with selectedPos and defaultPos, so both marks follow list positions, not
 * the beans. setData keeps selectedPos as it was, so after a shorter list arrives, no row may be
 * chosen.
 */
package com.torrelia.care.viewer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.holder.AlbumBuyPackageViewHolder
import com.torrelia.framwork.network.model.PayInfoBean
import paylistener.PayItemSelectListener

/**
 * The album packages on sale: the chosen one is framed, and the recommended one (defaultPos)
 * carries a tag.
 */
class AIAlbumPackageAdapter(private var selectedPos: Int, private val defaultPos: Int) :
    RecyclerView.Adapter<AlbumBuyPackageViewHolder>() {

    private val payInfoList: MutableList<PayInfoBean> = mutableListOf()
    private var itemListener: PayItemSelectListener? = null

    fun setItemListener(listener: PayItemSelectListener?) {
        itemListener = listener
    }

    fun setData(list: List<PayInfoBean>) {
        payInfoList.clear()
        payInfoList.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        selectedPos = position
        // Redraws every row because the previous position is not kept, so the old frame cannot be
        // cleared on its own.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = payInfoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumBuyPackageViewHolder {
        return AlbumBuyPackageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_album_package_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AlbumBuyPackageViewHolder, position: Int) {
        holder.addItemOnClickListener(itemListener)
        // A position of -1 or past the end matches no row, so nothing is framed or tagged. One row
        // can be both selected and default.
        holder.bindView(payInfoList[position], position, position == selectedPos, position == defaultPos)
    }
}
