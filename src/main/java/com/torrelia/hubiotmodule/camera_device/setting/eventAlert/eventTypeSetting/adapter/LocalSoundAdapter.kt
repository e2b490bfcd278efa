/*
 * Binds RingtoneSoundBean items to rows that all use one layout and one view type, showing each
 * sound's name and a selection mark. setSoundList replaces the whole list and redraws it. Tapping
 * a row marks that sound as selected by matching URI strings, redraws every row, and then reports
 * the item and its position to the item callback. A separate settings callback fires when a row's
 * settings view is clicked.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.hubiotmodule.R
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.framwork.callback.OnItemClickCallback
import model.RingtoneSoundBean

class LocalSoundAdapter : RecyclerView.Adapter<LocalSoundAdapter.ViewHolder>() {

    /**
     * This is the adapter's own list; setSoundList copies the caller's items into it, and
     * getSoundList hands back this same mutable list.
     */
    private val soundList: MutableList<RingtoneSoundBean> = mutableListOf()
    private var itemClickCallback: OnItemClickCallback<RingtoneSoundBean>? = null
    private var settingCallback: OnClickCallback<RingtoneSoundBean>? = null
    private val soundItemViewType = 1
    private val titleViewType = 2

    override fun getItemCount(): Int {
        return soundList.size
    }

    override fun getItemViewType(position: Int): Int {
        val soundBean = soundList[position]
        return soundItemViewType
    }

    /**
     * Rows are recycled, so every visibility is set on each bind; otherwise a reused row could
     * keep the selection mark or views from an earlier item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh = getItemViewType(position)
        val soundBean = soundList[position]
        holder.soundSettingTv.visibility = View.GONE
        holder.fileSizeTv.visibility = View.GONE
        holder.addLayout.visibility = View.GONE
        holder.soundInfoLayout.visibility = View.VISIBLE
        if (soundBean.isSelected) {
            holder.selectIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // lay out alike.
            holder.selectIcon.visibility = View.INVISIBLE
        }
        // The add line depends on the total item count: with 3 sounds every row shows it, with 4
        // or more no row does.
        holder.addLine.visibility = if (soundList.size > 3) View.GONE else View.VISIBLE
        holder.soundTitleTv.visibility = View.GONE
        holder.soundNameTv.text = soundBean.name
        // The position is captured at bind time, but selectItem calls notifyDataSetChanged, so
        // every row is rebound with a current position after a tap.
        holder.itemView.setOnClickListener {
            selectItem(soundBean, position, it)
        }
        holder.soundSettingTv.setOnClickListener {
            onSettingClick(soundBean, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataView = inflater.inflate(R.layout.broadcast_content_item_layout, parent, false)
        return ViewHolder(dataView)
    }

    private fun onSettingClick(item: RingtoneSoundBean, view: View) {
        settingCallback?.onClick(item)
    }

    /**
     * Tapping B in a list of A, B and C sets isSelected true for B and false for A and C. Items
     * whose URI strings equal B's would also be marked. The redraw happens before the callback
     * runs.
     */
    private fun selectItem(item: RingtoneSoundBean, pos: Int, view: View) {
        soundList.forEach {
            it.isSelected = it.uri.toString() == item.uri.toString()
        }
        notifyDataSetChanged()
        itemClickCallback?.onItemClick(item, pos)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val soundNameTv: AppCompatTextView = itemView.findViewById(R.id.sound_name_tv)
        val fileSizeTv: AppCompatTextView = itemView.findViewById(R.id.file_size_tv)
        val soundSettingTv: View = itemView.findViewById(R.id.sound_setting_tv)
        val soundTitleTv: AppCompatTextView = itemView.findViewById(R.id.sound_title_tv)
        val soundInfoLayout: View = itemView.findViewById(R.id.sound_info_layout)
        val line1: View = itemView.findViewById(R.id.line1)
        val selectIcon: View = itemView.findViewById(R.id.select_icon)
        val addLayout: View = itemView.findViewById(R.id.add_layout)
        val addLine: View = itemView.findViewById(R.id.add_line)
    }

    fun setOnItemClickListener(callback: OnItemClickCallback<RingtoneSoundBean>) {
        itemClickCallback = callback
    }

    fun setOnItemSettingListener(settingCallback: OnClickCallback<RingtoneSoundBean>) {
        this.settingCallback = settingCallback
    }

    /**
     * Passing null or an empty list clears every row; either way the whole list is redrawn rather
     * than changed item by item.
     */
    fun setSoundList(soundList: List<RingtoneSoundBean>?) {
        this.soundList.clear()
        if (null != soundList) {
            this.soundList.addAll(soundList)
        }
        notifyDataSetChanged()
    }

    fun getSoundList(): List<RingtoneSoundBean> {
        return soundList
    }
}
