/*
 * Feeds a RecyclerView from a list of AIAlbumVideoBean, where each bean's uiType picks the row
 * layout: footer beans get the no-more layout and every other value gets an album row. setData
 * replaces the whole list and redraws it, while addData appends a page and tells the view only
 * about the inserted range. The listener set beforehand is handed to each album row when it binds.
 */
package com.torrelia.care.viewer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.AIAlbumVideoBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.holder.AlbumHomeViewHolder
import com.torrelia.care.viewer.adapter.holder.NoMoreViewHolder
import com.torrelia.care.viewer.callback.AlbumHomeItemListener

/**
 * The days of the AI album, newest first: each row holds the day's video and first pictures. A
 * bean with uiType 3 is the "no more" footer.
 */
class AIAlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val albumList: MutableList<AIAlbumVideoBean> = mutableListOf()
    private var itemListener: AlbumHomeItemListener? = null

    fun setItemListener(listener: AlbumHomeItemListener?) {
        itemListener = listener
    }

    fun setData(list: List<AIAlbumVideoBean>) {
        albumList.clear()
        albumList.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<AIAlbumVideoBean>) {
        val start = albumList.size
        albumList.addAll(list)
        // The size before the append is the start of the new range, so 10 rows plus 5 new ones
        // notify positions 10 to 14. An empty page notifies a range of length zero.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = albumList.size

    /**
     * The bean's uiType is used as the view type as it is, so the footer arrives in
     * onCreateViewHolder as 3. Any other value falls through to the album layout.
     */
    override fun getItemViewType(position: Int): Int = albumList[position].uiType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_NO_MORE) {
            NoMoreViewHolder(inflater.inflate(R.layout.item_no_more_layout, parent, false))
        } else {
            AlbumHomeViewHolder(inflater.inflate(R.layout.item_ai_album_layout, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders get nothing bound, because their layout is shown unchanged.
        if (holder is AlbumHomeViewHolder) {
            // Passes the listener held at bind time, so a listener set later reaches a row when
            // that row is bound again.
            holder.addOnClickListener(itemListener)
            holder.bindView(albumList[position])
        }
    }

    companion object {
        const val TYPE_NO_MORE = 3
    }
}
