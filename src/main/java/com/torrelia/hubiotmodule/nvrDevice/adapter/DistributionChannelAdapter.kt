/*
 * Shows a list of channel pairings, with a serial number, IP address and channel in each row, plus
 * a credentials row for pairs that need authentication. A caller fills the list through
 * setChannelPairs and registers two callbacks. One handles taps on the whole row and the other
 * handles taps on the credentials row. Both callbacks are read only when a tap happens, so they
 * can be set before or after the list. Each bind rebuilds the row's text, colours, icon and
 * listeners from its bean, so a recycled row keeps nothing from its previous item.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.model.ChannelPairBean

class DistributionChannelAdapter : RecyclerView.Adapter<DistributionChannelAdapter.ViewHolder>() {

    /**
     * The adapter owns this list; setChannelPairs copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    private val channelPairs = mutableListOf<ChannelPairBean>()
    private var itemClickCallback: OnClickCallback<ChannelPairBean>? = null
    private var authClickCallback: OnClickCallback<ChannelPairBean>? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val serialNumberText: AppCompatTextView = itemView.findViewById(R.id.serial_number_tv)
        val ipAddressText: AppCompatTextView = itemView.findViewById(R.id.ip_address_tv)
        val channelIdText: AppCompatTextView = itemView.findViewById(R.id.channel_id_tv)
        val usernamePasswdText: AppCompatTextView = itemView.findViewById(R.id.input_username_passwd)
        /**
         * Captured once from the freshly inflated layout, before any bind changes the text, so a
         * recycled row that showed credentials can be reset to the layout's original prompt.
         */
        val defaultUsernamePasswdText: CharSequence = usernamePasswdText.text
        val onvifLayout: View = itemView.findViewById(R.id.onvif_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.distribution_channel_item_layout, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val channelPair = channelPairs[position]
        holder.serialNumberText.text = BaseApplication.getInstance().resources.getString(R.string.form_item_label_serial_number) + " " + channelPair.deviceID
        holder.ipAddressText.text = BaseApplication.getInstance().resources.getString(R.string.form_item_label_ip) + ": " + channelPair.devIp
        // A channelID of 0 means no channel has been chosen, and the row shows the select-channel
        // label. Any other value shows the channel label followed directly by the number, e.g.
        // channel 3 gives the label then "3".
        if (channelPair.channelID != 0) {
            holder.channelIdText.text = BaseApplication.getInstance().resources.getString(R.string.summary_cell_channel) + channelPair.channelID
        } else {
            holder.channelIdText.text = BaseApplication.getInstance().resources.getString(R.string.btn_text_select_channel)
        }

        withItemView(channelPair, holder)
        // Both credential branches set text, colour and icon, because holders are reused and any
        // field left alone would still show the previous item's values.
        if (channelPair.isNeedAuth) {
            holder.onvifLayout.visibility = View.VISIBLE
            // Credentials count as present only when both name and password are non-empty. They
            // are then shown as "name; password" in grey with an edit icon.
            if (!TextUtils.isEmpty(channelPair.userName) && !TextUtils.isEmpty(channelPair.passwd)) {
                val drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.username_passwd_edit)
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first, or the icon would not show properly.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.usernamePasswdText.setCompoundDrawables(null, null, drawable, null)
                holder.usernamePasswdText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_666666))
                holder.usernamePasswdText.text = channelPair.userName + "; " + channelPair.passwd
            } else {
                // When credentials are missing, the row shows the layout's default prompt in
                // orange with a different icon.
                holder.usernamePasswdText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_FF9415))
                holder.usernamePasswdText.text = holder.defaultUsernamePasswdText
                val drawable = ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.edit_username_passwd)
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.usernamePasswdText.setCompoundDrawables(null, null, drawable, null)
            }
            // The tap listener is attached only in the authentication case; otherwise the layout
            // is hidden and cannot be tapped.
            withAuthView(channelPair, holder)
        } else {
            holder.onvifLayout.visibility = View.GONE
        }
    }

    /**
     * RecyclerView's default three-argument bind calls the two-argument one, so both branches end
     * in a full rebind and payloads are never applied partially.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Listeners are replaced on every bind so a tap reports the bean bound now. If no callback has
     * been set, the tap does nothing.
     */
    private fun withItemView(channelPair: ChannelPairBean, holder: ViewHolder) {
        holder.itemView.setOnClickListener {
            itemClickCallback?.onClick(channelPair)
        }
    }

    private fun withAuthView(channelPair: ChannelPairBean, holder: ViewHolder) {
        holder.onvifLayout.setOnClickListener {
            authClickCallback?.onClick(channelPair)
        }
    }

    override fun getItemCount(): Int = channelPairs.size

    fun setItemClickCallback(callback: OnClickCallback<ChannelPairBean>) {
        itemClickCallback = callback
    }

    fun setAuthClickCallback(callback: OnClickCallback<ChannelPairBean>) {
        authClickCallback = callback
    }

    /**
     * A null list leaves the current rows untouched, while an empty list clears them. Any change
     * refreshes every row.
     */
    fun setChannelPairs(channelPairs: List<ChannelPairBean>?) {
        if (channelPairs == null) return

        this.channelPairs.clear()
        this.channelPairs.addAll(channelPairs)
        notifyDataSetChanged()
    }
}
