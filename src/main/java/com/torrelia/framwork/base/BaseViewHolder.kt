/*
 * Base RecyclerView holder whose subclasses fill their item view from a single item in bind.
 */
package com.torrelia.framwork.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(t: T)
}
