/*
 * RecyclerView adapter for doorbell call events. setData replaces the whole list and redraws every
 * row. Each bound row gets a fixed title, the time of day, an answered or missed label, two
 * time-line segments and a snapshot loaded by device id and creation time. A tap on a row goes to
 * the callback set with setMessageClickCallback, and nothing happens while none is set.
 */
package com.torrelia.hubiotmodule.visual_doorbell.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.framwork.callback.OnMessageClickCallback
import com.torrelia.framwork.manager.CloudImageCache
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.DoorbellMessageItemLayoutBinding

/**
 * 可视门铃当天的呼叫记录：时间轴上每条记录显示时间、是否已接听和抓拍图，点击交给回调.
 */
class DoorbellMessageAdapter(private val context: Context) :
    RecyclerView.Adapter<DoorbellMessageAdapter.ViewHolder>() {

    private val data = mutableListOf<EventBean>()

    private var messageClickCallback: OnMessageClickCallback<EventBean>? = null

    fun setMessageClickCallback(callback: OnMessageClickCallback<EventBean>) {
        messageClickCallback = callback
    }

    fun setData(list: List<EventBean>) {
        data.clear()
        data.addAll(list)
        // The whole list is swapped, so one full refresh is used instead of range notifications.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DoorbellMessageItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        val binding = holder.binding
        binding.eventNameTv.setText(R.string.someone_ringing_doorbell_answer)
        // createTime is "yyyy-MM-dd HH:mm:ss"; the list is for one day, so only the time is shown.
        binding.eventCreateTimeTv.text = item.createTime.substringAfter(' ')
        binding.answeringStateTv.setText(
            if (item.isAnswered()) R.string.alarm_type_result_answer else R.string.alarm_type_result_missed
        )
        // The time line runs through every row: no line above the first, none below the last.
        binding.verticalLine0.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
        // With a single row both segments are hidden, because position 0 is then also the last.
        binding.verticalLine1.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
        // The snapshot is looked up with the full createTime string, not the shortened time of day
        // that is shown.
        CloudImageCache.getInstance().loadCloudImage(context, item.deviceId, item.createTime, binding.eventImgIv)
        binding.root.setOnClickListener {
            // The position and item are captured when the row is bound. Since setData rebinds
            // every row, they match the list on screen.
            messageClickCallback?.onMessageClick(position, item)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(val binding: DoorbellMessageItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
