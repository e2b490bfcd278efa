/*
 * Shows recognised bird bitmaps with one selected item marked by a 2dp border. A tap reports the
 * model to the click listener and moves the border by notifying the old and new positions with
 * payloads, so only the border is redrawn rather than the whole row. setData replaces the list and
 * makes the first item selected again.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.DensityUtils
import com.torrelia.framwork.view.RoundImageView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.message.bean.BirdRecognitionModel

class BirdRecognitionImageAdapter :
    RecyclerView.Adapter<BirdRecognitionImageAdapter.BirdRecognitionViewHolder>() {
    private val items: MutableList<BirdRecognitionModel> = mutableListOf()
    private var clickListener: ItemClickListener<BirdRecognitionModel>? = null
    /**
     * Index of the bordered item; it starts at 0, so the first image is selected before any tap.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BirdRecognitionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.bird_recognition_image_layout, parent, false)
        return BirdRecognitionViewHolder(view)
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BirdRecognitionViewHolder, position: Int) {
        val model = items[position]
        holder.imageView.setImageBitmap(model.bitmap)
        // The old position must be notified before selectedPosition changes, or "first" would
        // reach the new item; with 0 selected, tapping item 3 sends "first" to 0 and "next" to 3.
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(model)
            notifyItemChanged(selectedPosition, "first")
            selectedPosition = position
            notifyItemChanged(position, "next")
        }
        if( selectedPosition==position){
            holder.imageView.setBorderWidth(DensityUtils.dpToPx(BaseApplication.getInstance(), 2f))
        }else{
            holder.imageView.setBorderWidth( 0)
        }
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: BirdRecognitionViewHolder, position: Int, payloads: MutableList<Any>) {
        val model = items[position]
        holder.imageView.setImageBitmap(model.bitmap)
        if (payloads.size > 0) {
            // "first" clears the old selection's border, any other payload marks the new selection
            for (payload in payloads) {
                // Tapping the already selected item sends both payloads to one position; when they
                // arrive in the same bind they are applied in order, so the later "next" leaves
                // the border on.
                if ("first" == payload as String) {
                    holder.imageView.setBorderWidth(0)
                } else {
                    holder.imageView.setBorderWidth(
                        DensityUtils.dpToPx(
                            BaseApplication.getInstance(),
                            2f
                        )
                    )
                }
            }
        } else {
            holder.itemView.setOnClickListener {
                clickListener?.onItemClick(model)
                notifyItemChanged(selectedPosition, "first")
                selectedPosition = position
                notifyItemChanged(position, "next")
            }
            if( selectedPosition==position){
                holder.imageView.setBorderWidth(DensityUtils.dpToPx(BaseApplication.getInstance(), 2f))
            }else{
                holder.imageView.setBorderWidth( 0)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: List<BirdRecognitionModel>) {
        items.clear()
        items.addAll(data)
        // Reset so the new list's first item is the selected one; with an empty list it points at
        // no item.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener<BirdRecognitionModel>) {
        clickListener = itemClickListener
    }

    class BirdRecognitionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: RoundImageView =
            itemView.findViewById<View>(R.id.round_image_view1) as RoundImageView
    }
}
