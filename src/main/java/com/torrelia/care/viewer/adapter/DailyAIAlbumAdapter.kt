/*
 * Shows AI album entries in a RecyclerView, where each bean's uiType picks the cell: 1 inflates a
 * video cell, 3 a footer with nothing bound, and any other value a picture cell sized to a third
 * of the screen width. The only shared state is albumList, the edit flag passed to every bind, and
 * one click listener. The listener is handed to each cell only once, when the cell is created, so
 * it must be set before the list first lays out.
 */
package com.torrelia.care.viewer.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.callback.AlbumHomeItemListener
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.holder.AlbumPicViewHolder
import com.torrelia.care.viewer.adapter.holder.AlbumVideoViewHolder
import com.torrelia.care.viewer.adapter.holder.NoMoreViewHolder
import display.DisplayUtils

class DailyAIAlbumAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var itemClickListener: AlbumHomeItemListener? = null
    private var editMode = false
    /**
     * Integer pixels: a third of the screen width minus 18dp. For example, 1080px at density 3
     * gives 360 - 54 = 306px.
     */
    private val itemWidth = DisplayUtils.getScreenWidth(HmBaseApplication.getInstance()) / 3 - DisplayUtils.dp2px(HmBaseApplication.getInstance(), 18f)
    /**
     * Keeps a 55:31 width-to-height ratio with integer truncation, so 306 * 31 / 55 gives 172px.
     */
    private val itemHeight = itemWidth * 31 / 55
    private var albumList: MutableList<AIAlbumPicBean> = mutableListOf()

    fun addData(bean: AIAlbumPicBean) {
        albumList.add(bean)
        notifyDataSetChanged()
    }

    fun addDataList(list: List<AIAlbumPicBean>) {
        if (list.isNotEmpty()) {
            albumList.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends without notifying, so the item only shows after a later call that does notify, such
     * as addData or setData.
     */
    fun addHeaderData(headerItem: AIAlbumPicBean) {
        albumList.add(headerItem)
    }

    override fun getItemCount(): Int {
        return albumList.size
    }

    override fun getItemViewType(position: Int): Int {
        return albumList[position].uiType
    }

    fun addItemOnClickListener(listener: AlbumHomeItemListener) {
        itemClickListener = listener
    }

    fun isEditStatus(isEdit: Boolean) {
        editMode = isEdit
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the list from every bean whose fileId matches none of the given ids. It does not
     * notify, so the caller must refresh the view. The cost is the list size times the delete
     * size.
     */
    fun removeDataList(deleteList: List<String>) {
        val collection: MutableList<AIAlbumPicBean> = mutableListOf()
        loop@ for (info in albumList) {
            for (deleteItem in deleteList) {
                if (deleteItem == info.fileId) {
                    continue@loop
                }
            }
            collection.add(info)
        }
        albumList.clear()
        albumList.addAll(collection)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val aiAlbumPicBean = albumList[position]
        // A bean with an empty fileId takes its position as its id, and removeDataList then
        // matches against that id. The id is written into the bean and stays even after the list
        // shifts.
        if (TextUtils.isEmpty(aiAlbumPicBean.fileId)) {
            aiAlbumPicBean.fileId = position.toString()
        }
        // 1: video item, 3: "no more" footer, anything else: picture item
        when (getItemViewType(position)) {
            1 -> {
                (holder as AlbumVideoViewHolder).bindView(aiAlbumPicBean, editMode)
            }
            3 -> {}
            else -> {
                (holder as AlbumPicViewHolder).bindView(aiAlbumPicBean, editMode)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_album_video_layout, parent, false)
                val viewHolder = AlbumVideoViewHolder(view)
                viewHolder.addOnClickListener(itemClickListener)
                return viewHolder
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_no_more_layout, parent, false)
                return NoMoreViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ai_album_pic_layout, parent, false)
                val viewHolder = AlbumPicViewHolder(view)
                viewHolder.addOnClickListener(itemClickListener)
                viewHolder.setViewLayoutParams(itemWidth, itemHeight)
                return viewHolder
            }
        }
    }

    /**
     * An empty list is ignored, so setData cannot be used to clear the adapter.
     */
    fun setData(list: List<AIAlbumPicBean>) {
        if (list.isNotEmpty()) {
            albumList.clear()
            albumList.addAll(list)
            notifyDataSetChanged()
        }
    }
}
