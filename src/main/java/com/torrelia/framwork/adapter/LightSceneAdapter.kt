/*
 * Binds light scene tiles through BaseQuickAdapter's convert, which runs for each item on a reused
 * holder. An add-button item shows only the add icon on the unselected background. Any other item
 * shows its name, with the selected background and blue text when isSelected. The edit icon
 * appears only on the selected scene, and never when isDeviceByShare is true.
 */
package com.torrelia.framwork.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlItemData

class LightSceneAdapter(
    val isDeviceByShare: Boolean
) : BaseQuickAdapter<LightControlItemData, BaseViewHolder>(R.layout.light_scene_item_layout) {
    override fun convert(holder: BaseViewHolder, item: LightControlItemData) {
        val lightSceneNameTv: TextView = holder.getView(R.id.lightSceneNameTv)
        val lightSceneEditIv: ImageView = holder.getView(R.id.lightSceneEditIv)
        val lightSceneAddIv: ImageView = holder.getView(R.id.lightSceneAddIv)
        val adapterPosition = holder.absoluteAdapterPosition
        // Both branches set every view's visibility, because a holder can be reused for either
        // add-button or scene items.
        if (item.isAddBtn) {
            holder.itemView.setBackgroundResource(R.drawable.light_scene_unselected_bg)
            lightSceneAddIv.visibility = View.VISIBLE
            lightSceneEditIv.visibility = View.GONE
            lightSceneNameTv.visibility = View.GONE
        } else {
            lightSceneAddIv.visibility = View.GONE
            lightSceneNameTv.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(if (item.isSelected) R.drawable.light_scene_selected_bg else R.drawable.light_scene_unselected_bg)
            lightSceneEditIv.visibility =
                if (item.isSelected && !isDeviceByShare) View.VISIBLE else View.GONE
            lightSceneNameTv.setTextColor(if (item.isSelected) context.resources.getColor(R.color.color_30A4FF) else context.resources.getColor(R.color.color_666666))
            lightSceneNameTv.text = item.name
        }
    }
}
