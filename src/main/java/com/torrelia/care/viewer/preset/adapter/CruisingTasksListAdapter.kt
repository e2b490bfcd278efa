/*
 * setData copies the given cruises into the adapter's own list and redraws everything. Each bound
 * row gets its cruise and the shared view model through data binding, and the task icon view is
 * given both as well.
 */
package com.torrelia.care.viewer.preset.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.databinding.CruisingTaskItemLayoutBinding
import com.torrelia.care.viewer.preset.model.IntelligentCruiseModel
import com.torrelia.care.viewer.preset.viewmodle.CruisingTaskViewModel

/**
 * The device's intelligent cruises, one row each: name, on/off switch and the tasks run at every
 * preset. The row's taps go through the view model to the screen.
 */
class CruisingTasksListAdapter(
    private val context: Context,
    private val viewModel: CruisingTaskViewModel?
) : RecyclerView.Adapter<CruisingTasksListAdapter.CruiseViewHolder>() {

    /**
     * This is an adapter-owned copy, so later changes to the caller's list show only after the
     * next setData.
     */
    private val cruises: MutableList<IntelligentCruiseModel> = mutableListOf()

    class CruiseViewHolder(val binding: CruisingTaskItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(models: List<IntelligentCruiseModel?>?) {
        cruises.clear()
        // Null entries are dropped, and a null list leaves the adapter empty.
        models?.filterNotNull()?.let { cruises.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cruises.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CruiseViewHolder {
        val binding = CruisingTaskItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return CruiseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CruiseViewHolder, position: Int) {
        val model = cruises[position]
        holder.binding.model = model
        holder.binding.viewModel = viewModel
        holder.binding.taskIconView.setCruisingTask(viewModel, model)
        // This applies the binding now, so the row shows this cruise's values at once rather than
        // after the next frame.
        holder.binding.executePendingBindings()
    }
}
