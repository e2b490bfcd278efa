/*
 * Shows bird recognition details as list rows, each either a normal result with name and
 * similarity or a warning row whose icon and error-correction text depend on whether it has been
 * corrected. setData replaces the whole list, and the callback given to setClickCallback receives
 * the tapped item. Because the payload overload of onBindViewHolder is overridden, RecyclerView
 * binds through it; that overload draws warning rows itself and hands normal rows to the
 * two-argument overload.
 */
package com.torrelia.hubiotmodule.camera_device.message.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.databinding.DirdDetailsItemLayoutBinding
import dirddetails.DirdDetailsData

class BirdDetailsAdapter :
    RecyclerView.Adapter<BirdDetailsAdapter.BirdDetailsHolder>() {
    /**
     * Public and mutable; setData clears and refills this same list rather than replacing it.
     */
    val items: MutableList<DirdDetailsData> = mutableListOf()
    private var clickCallback: OnClickCallback<DirdDetailsData>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BirdDetailsHolder {
        val binding =
            DataBindingUtil.inflate<DirdDetailsItemLayoutBinding>(
                LayoutInflater.from(parent.context), R.layout.dird_details_item_layout, parent, false
            )
        return BirdDetailsHolder(binding)
    }

    override fun onBindViewHolder(holder: BirdDetailsHolder, position: Int) {
        val item = items[position]
        holder.binding.dirdDetails = item
        // A warning row hides the normal group and shows the warning group; isCorrected chooses
        // between the _n icon with the corrected text in the 666666 colour and the _h icon with
        // the correction prompt in the theme colour.
        if (item.isWarning) {
            holder.binding.itemGroup.visibility = View.GONE
            holder.binding.warningGroup.visibility = View.VISIBLE
            if (item.isCorrected){
                holder.binding.warningIm.setImageResource(R.mipmap.message_ic_error_n)
                holder.binding.errorCorrection.setText(R.string.corrected_error)
                holder.binding.errorCorrection.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_666666))
            }else{
                holder.binding.warningIm.setImageResource(R.mipmap.message_ic_error_h)
                holder.binding.errorCorrection.setText(R.string.error_correction)
                holder.binding.errorCorrection.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.theme_color))
            }
        } else {
            // Both groups are set explicitly because recycled holders may still show the other row
            // kind.
            holder.binding.itemGroup.visibility = View.VISIBLE
            holder.binding.warningGroup.visibility = View.GONE
            holder.binding.dirdName.text =  item.dirdName
            // A null or empty similarity is shown as 0, and the percent sign is appended after
            // formatting, so a similarity of "87" gives the formatted string for 87 followed by %.
            holder.binding.similarityTv.text =   String.format(BaseApplication.getInstance().getString(
                com.torrelia.hubiotmodule.R.string.similarity),if (TextUtils.isEmpty( item.similarity)) "0" else item.similarity)+"%"
        }

    }

    /**
     * The payload list is never inspected, so full and partial binds behave the same.
     */
    override fun onBindViewHolder(holder: BirdDetailsHolder, position: Int, payloads: MutableList<Any>) {
        val item = items[position]
        if (item.isWarning) {
            holder.binding.itemGroup.visibility = View.GONE
            holder.binding.warningGroup.visibility = View.VISIBLE
            if (item.isCorrected){
                holder.binding.warningIm.setImageResource(R.mipmap.message_ic_error_n)
                holder.binding.errorCorrection.setText(R.string.corrected_error)
                holder.binding.errorCorrection.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_666666))
            }else{
                holder.binding.warningIm.setImageResource(R.mipmap.message_ic_error_h)
                holder.binding.errorCorrection.setText(R.string.error_correction)
                holder.binding.errorCorrection.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.theme_color))
            }
        } else {
           // Normal rows reuse the full bind, which also sets the data-binding variable, name and
           // similarity.
           onBindViewHolder(holder, position)
        }
        // The click listener is attached only here, for both row kinds; if no callback is set,
        // taps do nothing.
        holder.binding.root.setOnClickListener {
            clickCallback?.onClick(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: List<DirdDetailsData>?) {
        items.clear()
        // Null or empty input leaves the list empty; the full refresh below runs either way.
        if (!data.isNullOrEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    fun setClickCallback(clickCallback: OnClickCallback<DirdDetailsData>) {
        this.clickCallback = clickCallback
    }

    class BirdDetailsHolder(dataBinding: DirdDetailsItemLayoutBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        var binding: DirdDetailsItemLayoutBinding = dataBinding
    }
}
