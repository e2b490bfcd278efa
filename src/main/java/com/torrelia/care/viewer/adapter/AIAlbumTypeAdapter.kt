/*
 * Lists AlbumTabInfo tabs in a RecyclerView where the selection is an album type value, not a row
 * position. On each bind the holder receives its tab together with the selected type and the
 * listener. setSelected stores the type and rebinds every row.
 */
package com.torrelia.care.viewer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.holder.AlbumViewHolder
import com.torrelia.care.viewer.album.AlbumTabInfo
import com.torrelia.care.viewer.callback.IAlbumTypeItemListener

/**
 * The album type tabs; the tab of the chosen album type is highlighted, the normal album (type 1)
 * at first.
 */
class AIAlbumTypeAdapter : RecyclerView.Adapter<AlbumViewHolder>() {

    private val albumTypes: MutableList<AlbumTabInfo> = mutableListOf()
    private var itemListener: IAlbumTypeItemListener? = null
    /**
     * Starts at 1, so type 1 is the selected type handed to every tab until setSelected is first
     * called.
     */
    private var selectAlbumType = 1

    fun setItemListener(listener: IAlbumTypeItemListener?) {
        itemListener = listener
    }

    fun setData(list: List<AlbumTabInfo>) {
        albumTypes.clear()
        albumTypes.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Highlights the tab of this album type.
     */
    fun setSelected(albumType: Int) {
        selectAlbumType = albumType
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = albumTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        return AlbumViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_album_tag_layout, parent, false))
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // The listener is passed on every bind, so a listener set after binding reaches a row only
        // when that row is bound again.
        holder.bindView(albumTypes[position], selectAlbumType, itemListener)
    }
}
