/*
 * Renders a list of gateway sensor messages as three kinds of rows: month titles, messages, and a
 * closing end row. getItemViewType maps each model's isTitle and isEnd flags to a view type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills title and message rows
 * by cutting parts out of the model's text fields, then colors them by whether the message is new
 * and whether its event is a low-power one. The list given to the constructor is stored as that
 * reference, and the adapter has no method of its own to change it.
 */
package com.torrelia.care.viewer.gateway.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel

class GatewayIotMessageAdapter(
    private val context: Context,
    private val messages: List<GatewayIotMessageModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These view type values must match between getItemViewType and onCreateViewHolder.
     */
    private val viewTypeTitle = 1

    private val viewTypeMessage = 2

    private val viewTypeBelow = 3


    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        val model = messages[position]
        // isTitle is checked first, so a model flagged as both title and end is shown as a title.
        return if (model.isTitle) {
            viewTypeTitle
        } else if (model.isEnd) {
            viewTypeBelow
        } else {
            viewTypeMessage
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = messages[position]
        // Binding dispatches on the holder's class, not on the view type. The end-row holder
        // matches neither branch and gets no binding.
        if (holder is GatewayIotTitleMsgVeiwHolder) {
            // Keeps the text before the first dash, so "ab-cd-ef" gives "ab". With no dash, the
            // title text is left unchanged.
            val i = model.msgMonth.indexOf("-")
            if (i != -1) {
                val s2 = model.msgMonth.substring(0, i)
                holder.titleText.text = s2
            }
        } else if (holder is GatewayIotMessageVeiwHolder) {
            holder.checkBox.isChecked = model.isNewMessage
            // Keeps the text after the last dash, then turns each space into two tabs, so "x-y-07
            // 10:30" gives "07\t\t10:30". With no dash, the date text is left unchanged.
            val r = model.messageTime.lastIndexOf("-")
            if (r != -1) {
                val s = model.messageTime.substring(r + 1, model.messageTime.length)
                holder.dateText.text = s.replace(" ", "\t\t")
            }

            // These six event ids show the low-power resource text instead of msgContent. Their
            // content is always red, and their date is red only when the message is new.
            if (model.eventId == 116 || model.eventId == 216 || model.eventId == 816 || model.eventId == 916 || model.eventId == 716 || model.eventId == 316) {
                holder.contentText.text = context.getString(R.string.device_low_power)
                holder.dateText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (model.isNewMessage) R.color.color_EB0000 else R.color.color_666666
                    )
                )
                holder.contentText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_EB0000
                    )
                )
            } else {
                holder.contentText.text = model.msgContent
                // New messages get red date and content; read ones get grey tones for both.
                if (model.isNewMessage) {
                    holder.dateText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_EB0000
                        )
                    )
                    holder.contentText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_EB0000
                        )
                    )
                } else {
                    holder.dateText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_666666
                        )
                    )
                    holder.contentText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_333333
                        )
                    )
                }
            }
        }
    }

    /**
     * Any view type other than title or end falls through to the message layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeTitle) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gateway_iot_msg_item_title_layout, parent, false)
            return GatewayIotTitleMsgVeiwHolder(view)
        } else if (viewType == viewTypeBelow) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gateway_iot_msg_below_layout, parent, false)
            return GatewayIotBelowMsgVeiwHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.gateway_iot_msg_item_layout, parent, false)
            return GatewayIotMessageVeiwHolder(view)
        }
    }

    class GatewayIotTitleMsgVeiwHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleText: TextView = itemView.findViewById<TextView>(R.id.message_month_tv)
    }

    class GatewayIotMessageVeiwHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.indicator)
        var dateText: TextView = itemView.findViewById<TextView>(R.id.msg_date_tv)
        var contentText: TextView = itemView.findViewById<TextView>(R.id.msg_content_tv)
    }

    /**
     * Looks up no views, because the end row only shows its layout.
     */
    class GatewayIotBelowMsgVeiwHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }
}
