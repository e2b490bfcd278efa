/*
 * Lists scheduled broadcast tasks, each showing its time range, its weekdays, whether it uses the
 * default or a custom tone, and an on/off switch. setData replaces the whole list and redraws it.
 * Toggling a switch reports the view, the new state and the task model to the optional listener,
 * and the adapter's own model is left unchanged.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.TimeUtils
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.BroadcastTaskModel

class BroadcastTaskAdapter() : RecyclerView.Adapter<BroadcastTaskAdapter.ViewHolder>() {
    private var itemClickListener: ItemClickListener<BroadcastTaskModel>? = null
    val models = mutableListOf<BroadcastTaskModel>()
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val model = models[position]
        // Start and end are each formatted by TimeUtils and joined with "-".
        val timer = TimeUtils.formatTime(model.startTime) + "-" + TimeUtils.formatTime(model.endTime)
        holder.timerTv.text = timer
        holder.weeksTv.text = TimeUtils.formatWeeks(model.weekFlag)
        holder.promptToneStatusTv.setText(if (model.isDefault) R.string.default_text else R.string.custom_recording_name)
        // The old listener is removed first so that setting isChecked for a recycled holder does
        // not report a change for the task that holder showed before.
        holder.broadcastTaskSwitch.setOnCheckedChangeListener(null)
        holder.broadcastTaskSwitch.isChecked = model.openFlag
        holder.broadcastTaskSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            itemClickListener?.onItemCheckedChanged(buttonView, isChecked, model)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.broadcast_task_item_layout, parent, false)
        )
    }

    /**
     * Null clears the list and still notifies, so the view empties instead of keeping stale rows.
     */
    fun setData(models: List<BroadcastTaskModel>?) {
        if (models == null) {
            this.models.clear()
            notifyDataSetChanged()
            return
        }
        this.models.clear()
        this.models.addAll(models)
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener<BroadcastTaskModel>) {
        this.itemClickListener = itemClickListener
    }

    override fun getItemCount(): Int {
        return models.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val timerTv: AppCompatTextView = itemView.findViewById(R.id.timer)
        val weeksTv: AppCompatTextView = itemView.findViewById(R.id.weeks_tv)
        val promptToneStatusTv: AppCompatTextView = itemView.findViewById(R.id.prompt_tone_status)
        val broadcastTaskSwitch: SwitchCompat = itemView.findViewById(R.id.broadcast_task_switch)
    }
}
