/*
 * Caches the views of one device-type row; the root itself is kept as itemRootView so the section
 * can attach the row's click handler to it.
 */
package com.torrelia.care.viewer.addDevice.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R

class ItemViewHolder constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {
      val itemRootView: View = rootView
      val iconView: ImageView =  rootView.findViewById(R.id.device_type_icon)
      val typeNameView: TextView = rootView.findViewById(R.id.device_type_text)
      val iotTypeView: TextView = rootView.findViewById(R.id.iot_type)

}
