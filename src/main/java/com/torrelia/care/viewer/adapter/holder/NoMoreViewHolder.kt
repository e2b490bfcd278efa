package com.torrelia.care.viewer.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Footer row that tells there is nothing more to load; it shows its layout as it is.
 */
class NoMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
