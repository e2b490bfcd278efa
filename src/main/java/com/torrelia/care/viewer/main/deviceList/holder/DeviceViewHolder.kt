package com.torrelia.care.viewer.main.deviceList.holder

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.care.viewer.R

/**
 * Holder of a device card in the main list. The adapter creates it from the card's view; when the
 * card is recycled, release stops the preview image still loading into it, so a late image can't
 * land on the device the card shows next.
 */
class DeviceViewHolder(view: View) : BaseViewHolder(view) {

    fun release() {
        itemView.findViewById<ImageView>(R.id.liveIv)?.let {
            Glide.with(it).clear(it)
        }
    }
}
