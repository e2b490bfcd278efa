/*
 * Shows one purchasable package from a PayInfoBean as a list row: the name, an optional
 * service-cycle text, a tag for the default package, a selected or plain background, and a price
 * made by joining the currency symbol and the displayed price. addItemOnClickListener may be
 * called before or after bindView. The click lambda reads itemSelectListener only when the row is
 * tapped, so whichever listener was set last is notified, with the bean and position captured at
 * bind time.
 */
package com.torrelia.care.viewer.adapter.holder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.utils.DurationFormatter
import com.torrelia.framwork.network.model.PayInfoBean
import paylistener.PayItemSelectListener

class AlbumBuyPackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var itemView: View = itemView
    private var rootLayout: ConstraintLayout? = null
    private var tagText: AppCompatTextView? = null
    private var packageNameText: AppCompatTextView? = null
    private var durationText: AppCompatTextView? = null
    private var priceText: AppCompatTextView? = null

    private var itemSelectListener: PayItemSelectListener? = null

    init {
        rootLayout = itemView.findViewById(R.id.album_package_root_cl)
        tagText = itemView.findViewById(R.id.album_package_tag_iv)
        packageNameText = itemView.findViewById(R.id.album_package_name_tv)
        durationText = itemView.findViewById(R.id.album_package_duration_tv)
        priceText = itemView.findViewById(R.id.album_package_price_tv)
    }

    fun bindView(info: PayInfoBean, position: Int, isSelected: Boolean, isDefault: Boolean) {
        packageNameText?.setText(info.name)
        // The duration row is hidden when unit is empty or null, or when number is zero or
        // negative. Otherwise it is shown, and if showServiceCycle is neither 1 nor 2 it shows an
        // empty string.
        if (TextUtils.isEmpty(info.unit) || info.number <= 0) {
            durationText?.visibility = View.GONE
        } else {
            // With showServiceCycle 1, unit and number are formatted through DurationFormatter.
            // With 2, the cycle name gets a slash in front, so serviceCycleName "month" gives
            // "/month".
            val dur: String = if(info.showServiceCycle == 1) {
                DurationFormatter.format(info.unit, info.number)
            } else if (info.showServiceCycle == 2) {
                "/${info.serviceCycleName}"
            } else {
                ""
            }
            durationText?.text = dur
            durationText?.visibility = View.VISIBLE
        }
        // The tag is set to VISIBLE or GONE on every bind, so a recycled row never keeps a tag
        // from an earlier package.
        if (isDefault) {
            tagText?.visibility = View.VISIBLE
        } else {
            tagText?.visibility = View.GONE
        }

        // The background is also set in both branches, so a reused row loses a selection border it
        // no longer needs.
        if (isSelected) {
            rootLayout?.background =
                ContextCompat.getDrawable(
                    itemView.context, R.drawable.ai_album_border_3978fb_10_bg)
        } else {
            rootLayout?.background =
                ContextCompat.getDrawable(
                    itemView.context, R.drawable.ai_album_fff_10_bg)
        }

        // This is plain concatenation: symbol "$" with show_price "9.9" displays "$9.9".
        priceText?.text = info.currency_symbol+info.show_price

        // Each bind replaces the row's click listener, so a tap reports the info and position of
        // the latest bind.
        itemView.setOnClickListener {
            itemSelectListener?.onItemSelect(info, position)
        }
    }

    fun addItemOnClickListener(listener: PayItemSelectListener?) {
        itemSelectListener = listener
    }

}
