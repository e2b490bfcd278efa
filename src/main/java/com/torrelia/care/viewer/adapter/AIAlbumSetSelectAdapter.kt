/*
 * Binds AI album entries into list rows, choosing the title, a two-part description, the icon and
 * the colour set from the entry's albumType. The adapter registers one layout under item type 0,
 * and convert simply delegates to convertItem. For album types 1 to 4, convertItem fills the row
 * with that type's strings and drawables, then switches between an unlocked style and a locked
 * style based on openFlag. In the unlocked style the tag is shown on a bordered background; in the
 * locked style the lock icon is shown instead.
 */
package com.torrelia.care.viewer.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.adapter.holder.MediaViewHolder
import com.torrelia.care.viewer.databinding.ItemAiAlbumSettingLayoutBinding
import aialbum.AiAlbumItem

class AIAlbumSetSelectAdapter : BaseMultiItemQuickAdapter<AiAlbumItem, MediaViewHolder>(null) {

    /**
     * Only item type 0 is registered, so this single layout serves every row whose item reports
     * type 0.
     */
    init {
        addItemType(0, R.layout.item_ai_album_setting_layout)
    }

    override fun convert(holder: MediaViewHolder, moreItem: AiAlbumItem) {
        convertItem(holder, moreItem)
    }


    private fun convertItem(holder: MediaViewHolder, model: AiAlbumItem) {
        // Wraps the already-inflated, possibly recycled row view instead of inflating a new one,
        // so every field must be set again on each bind.
        val itemBinding = ItemAiAlbumSettingLayoutBinding.bind(holder.itemView)
        // Stores albumType on the root view so code holding only the view can tell which album the
        // row shows.
        itemBinding.root.tag = model.albumType
        // Only types 1 to 4 set text, icon and backgrounds; any other value sets just the root tag
        // above.
        when (model.albumType) {
            1 -> {
                itemBinding.titleTv.text = HmBaseApplication.getInstance().getString(R.string.album_action_normal)
                // Joins the type-specific tip and the shared AI tip with a comma and a line break;
                // for example, tips "A" and "B" give "A," on one line and "B" on the next.
                itemBinding.descTv.text = HmBaseApplication.getInstance().getString(R.string.album_normal_action_tips) + ",\n" +
                        HmBaseApplication.getInstance().getString(R.string.album_action_ai_tips)
                itemBinding.iconImage.setImageResource(R.mipmap.ai_action_left)
                // The flag is compared as the string "1". A null albumInfo, a null flag, or any
                // other value such as "0" takes the locked branch.
                if (model.albumInfo?.openFlag == "1") {
                    itemBinding.tagTv.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_tag_ff7c5e_bg
                    )
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_border_fff7f5_bg
                    )
                    // Both branches set the visibility of lockImage and tagTv, so a recycled row
                    // that switches between locked and unlocked always shows exactly one of the
                    // two.
                    itemBinding.lockImage.visibility = View.GONE
                    itemBinding.tagTv.visibility = View.VISIBLE
                } else {
                    // The locked style uses the plain, borderless background. The tag background
                    // is left as it was, but the tag is hidden.
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_fff7f5_bg
                    )
                    itemBinding.lockImage.visibility = View.VISIBLE
                    itemBinding.tagTv.visibility = View.GONE
                }
            }

            // Follows the same unlocked/locked pattern as type 1, using its own strings, icon and
            // blue-toned drawables.
            2 -> {
                itemBinding.titleTv.text = HmBaseApplication.getInstance().getString(R.string.album_action_old_man)
                itemBinding.descTv.text = HmBaseApplication.getInstance().getString(R.string.album_old_man_action_tips) + ",\n" +
                        HmBaseApplication.getInstance().getString(R.string.album_action_ai_tips)
                itemBinding.iconImage.setImageResource(R.mipmap.ai_old_man_album)
                if (model.albumInfo?.openFlag == "1") {
                    itemBinding.tagTv.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_tag_3978fb_bg
                    )
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_border_f0f5ff_bg
                    )
                    itemBinding.lockImage.visibility = View.GONE
                    itemBinding.tagTv.visibility = View.VISIBLE
                } else {
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_f0f5ff_bg
                    )
                    itemBinding.lockImage.visibility = View.VISIBLE
                    itemBinding.tagTv.visibility = View.GONE
                }
            }

            // Follows the same pattern again with the kids strings, icon and orange-toned
            // drawables.
            3 -> {
                itemBinding.titleTv.text = HmBaseApplication.getInstance().getString(R.string.album_action_kids)
                itemBinding.descTv.text = HmBaseApplication.getInstance().getString(R.string.album_kids_action_tips) + ",\n" +
                        HmBaseApplication.getInstance().getString(R.string.album_action_ai_tips)
                itemBinding.iconImage.setImageResource(R.mipmap.ai_kids_album)
                if (model.albumInfo?.openFlag == "1") {
                    itemBinding.tagTv.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_tag_fca754_bg
                    )
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_border_fff8f1_bg
                    )
                    itemBinding.lockImage.visibility = View.GONE
                    itemBinding.tagTv.visibility = View.VISIBLE
                } else {
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_fff8f1_bg
                    )
                    itemBinding.lockImage.visibility = View.VISIBLE
                    itemBinding.tagTv.visibility = View.GONE
                }
            }

            // Follows the same pattern with the pets strings, icon and teal-toned drawables.
            4 -> {
                itemBinding.titleTv.text = HmBaseApplication.getInstance().getString(R.string.album_action_pets)
                itemBinding.descTv.text = HmBaseApplication.getInstance().getString(R.string.album_pets_action_tips) + ",\n" +
                        HmBaseApplication.getInstance().getString(R.string.album_action_ai_tips)
                itemBinding.iconImage.setImageResource(R.mipmap.ai_pet_album)
                if (model.albumInfo?.openFlag == "1") {
                    itemBinding.tagTv.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_tag_62d3cc_bg
                    )
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_border_f4fffd_bg
                    )
                    itemBinding.lockImage.visibility = View.GONE
                    itemBinding.tagTv.visibility = View.VISIBLE
                } else {
                    itemBinding.rootLayout.background = ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.ai_album_f4fffd_bg
                    )
                    itemBinding.lockImage.visibility = View.VISIBLE
                    itemBinding.tagTv.visibility = View.GONE
                }
            }
        }
    }
}
