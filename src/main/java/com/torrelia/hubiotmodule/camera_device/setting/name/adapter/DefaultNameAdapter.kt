/*
 * Lists suggested names from SceneItem items as tiles inflated from scene_name_item_layout. A tap
 * passes the whole tapped item, not just its text, to the OnClickCallback set through
 * setOnClickCallback.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import scene.SceneItem

/**
 * Shows the suggested device names as tiles; a click hands the tapped name to the callback.
 */
class DefaultNameAdapter(private val items: List<SceneItem>) :
    RecyclerView.Adapter<DefaultNameAdapter.ViewHolder>() {

    /**
     * Null until setOnClickCallback is called, so taps before then do nothing.
     */
    private var onClickCallback: OnClickCallback<SceneItem>? = null

    fun setOnClickCallback(callback: OnClickCallback<SceneItem>) {
        onClickCallback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.scene_name_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // Set on every bind, so a recycled holder reports the item it now shows rather than the
        // one it showed before.
        holder.itemView.setOnClickListener { onClickCallback?.onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only sets the text.
         */
        val name: TextView = itemView.findViewById(R.id.item_name)
    }
}
