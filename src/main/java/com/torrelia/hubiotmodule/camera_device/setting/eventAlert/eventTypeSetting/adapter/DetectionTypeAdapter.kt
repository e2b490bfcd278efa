/*
 * Shows detection event types as a selectable list whose rows toggle openFlag between 1 and 0 on
 * tap, with the tick icon shown for 1. The constructor copies the given list, but the beans are
 * the same objects, so toggles change the caller's beans and getModelList returns the current
 * state. The click handler keeps at least one item open once one is.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.tools.DetectionLabels

class DetectionTypeAdapter(models: MutableList<TriggerInfoBean>) : androidx.recyclerview.widget.RecyclerView.Adapter<DetectionTypeAdapter.ViewHolder>() {
    val models = mutableListOf<TriggerInfoBean>()
    fun getModelList() = models
    /**
     * Inside init, models names the constructor parameter, which shadows the property.
     */
    init {
        this.models.clear()
        this.models.addAll(models)
    }

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val selectIcon: AppCompatImageView = itemView.findViewById(R.id.event_type_select)
        val eventTypeName: AppCompatTextView = itemView.findViewById(R.id.event_type_name)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val model = models[position]
        holder.eventTypeName.text = DetectionLabels.getDetectionName(model.eventId)
        holder.selectIcon.visibility = if (model.openFlag == 1) View.VISIBLE else View.GONE

        // With two open items, tapping one closes it; with one open, tapping it does nothing but
        // tapping a closed item opens it. With none open, any item can be toggled.
        holder.itemView.setOnClickListener {
            // The last open item cannot be switched off
            if (!hasSingleOpenItem() || model.openFlag == 0) {
                model.openFlag = if (model.openFlag == 1) 0 else 1
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.detection_type_item_layout, parent, false)
        )
    }
    /**
     * Counts items whose openFlag is exactly 1.
     */
    private fun hasSingleOpenItem(): Boolean {
        val openItemCount = models.count {
            it.openFlag == 1
        }
        return openItemCount == 1
    }

    override fun getItemCount(): Int {
        return models.size
    }
}
