/*
 * Draws one album-type tab chip and forwards taps on it. The chip is highlighted when its
 * albumType equals the selected type. A clock icon shows unless openFlag is "1", and types "1" to
 * "4" get a localized label. The two views are looked up once in init, and bindView restyles them
 * each time a tab is bound.
 */
package com.torrelia.care.viewer.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.album.AlbumTabInfo
import com.torrelia.care.viewer.callback.IAlbumTypeItemListener

class AlbumViewHolder(var itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var vTagTv: TextView? = null
    private var vTagClockIv: AppCompatImageView? = null

    init {
        vTagTv = itemView.findViewById<TextView>(R.id.ia_tag_tv)
        vTagClockIv = itemView.findViewById<AppCompatImageView>(R.id.ia_tag_clock_iv)
    }

    fun bindView(info: AlbumTabInfo, selectAlbumType:Int, listener: IAlbumTypeItemListener?) {
        vTagTv?.text = info.albumInfo.albumType

        // Compares the string type with the selected int as text. Selected 3 matches "3" but not
        // "03" or " 3".
        if(info.albumInfo.albumType == selectAlbumType.toString()){
            vTagTv?.setBackground(ContextCompat.getDrawable(
                itemView.context,
                R.drawable.round_radius_10_1a3978fb_bg
            ))
            vTagTv?.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.theme_color))
        }else{
            vTagTv?.setBackground(ContextCompat.getDrawable(
                itemView.context,
                R.drawable.round_radius_10_fff5f5f5_bg
            ))
            vTagTv?.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_9194A5))
        }

        // Only the exact value "1" hides the icon; any other value, including null or empty, shows
        // it.
        vTagClockIv?.visibility = if(info.albumInfo.openFlag == "1") View.GONE else View.VISIBLE
        // Types other than "1" to "4" keep the text set at the top of bindView.
        when(info.albumInfo.albumType){
            "1"-> vTagTv?.text = HmBaseApplication.getInstance().getString(R.string.album_normal)
            "2"-> vTagTv?.text = HmBaseApplication.getInstance().getString(R.string.album_old_man)
            "3"-> vTagTv?.text = HmBaseApplication.getInstance().getString(R.string.album_kids)
            "4"-> vTagTv?.text = HmBaseApplication.getInstance().getString(R.string.album_pets)
        }

        itemView.setOnClickListener {
            listener?.let {
                 // toInt runs only when the chip is tapped and throws NumberFormatException if
                 // albumType is not numeric.
                 it.onItemClick(info.albumInfo.albumType.toInt(),info)
            }
        }
    }
}
