package com.torrelia.care.viewer.adapter.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Row holder of the album choice list; the adapter binds the row's views from itemView.
 */
class MediaViewHolder(view: View) : BaseViewHolder(view)
