/*
 * Holds the group header row and caches the TextView into which the section writes its title.
 */
package com.torrelia.care.viewer.addDevice.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val deviceNameView: TextView = view.findViewById(R.id.device_name)
}
