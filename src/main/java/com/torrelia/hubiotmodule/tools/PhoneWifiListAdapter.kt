/*
 * Shows nearby networks in a RecyclerView, one row per PhoneWifiModel, with a check mark, a lock
 * icon, a strength icon and the name. The models carry the selection state in their isSelect flag,
 * which onBindViewHolder both reads and writes. A row click marks its model and records it as
 * selectedWifi, then calls the registered OnItemClickLisener and redraws every row. That redraw
 * clears isSelect on all other models.
 */
package com.torrelia.hubiotmodule.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.wifi.PhoneWifiModel
import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.hubiotmodule.R

class PhoneWifiListAdapter(wifiList: List<PhoneWifiModel>) :
    RecyclerView.Adapter<PhoneWifiListAdapter.PhoneWifiViewHolder>() {

    /**
     * Filled only by updateWifiList, so later changes to the caller's list object do not reach the
     * adapter.
     */
    private var wifiList: MutableList<PhoneWifiModel> = mutableListOf()
    /**
     * Null until the first row click. While it is null, binding leaves each isSelect flag as
     * given, so several preselected rows can show a check mark.
     */
    private var selectedWifi: PhoneWifiModel? = null
    private var onItemClickListener: OnItemClickLisener<PhoneWifiModel>? = null

    class PhoneWifiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectStatus = itemView.findViewById<CheckBox>(R.id.select_wifi_status)
        var wifiName = itemView.findViewById<AppCompatTextView>(R.id.wifi_name)
        var lockIcon = itemView.findViewById<AppCompatImageView>(R.id.wifi_lock)
        var lengthIcon = itemView.findViewById<AppCompatImageView>(R.id.wifi_length)
    }

    init {
        updateWifiList(wifiList)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickLisener<PhoneWifiModel>) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Replaces the contents without calling any notify method, so a caller updating an attached
     * adapter must refresh it.
     */
    fun updateWifiList(list: List<PhoneWifiModel>) {
        this.wifiList.clear()
        this.wifiList.addAll(list)
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: PhoneWifiViewHolder, position: Int) {
        val wifi = this.wifiList[position]
        // After a click, any other model still flagged is unflagged as it is bound, so only the
        // clicked model keeps its check mark.
        if (this.selectedWifi != null) {
            if (this.selectedWifi != wifi) {
                if (wifi.isSelect) {
                    wifi.isSelect = false
                }
            }
        }
        if (wifi.isSelect) {
            holder.selectStatus.visibility = View.VISIBLE
        } else {
            holder.selectStatus.visibility = View.INVISIBLE
        }
        if (wifi.isLock) {
            holder.lockIcon.visibility = View.VISIBLE
        } else {
            holder.lockIcon.visibility = View.INVISIBLE
        }
        // The value is the negated signal level. For example, a level of -50 gives 50, which falls
        // in 34..67 and shows wifi_length2, while 0 or below hides the icon. A lower value is a
        // stronger signal, so 1..33 shows the most bars (wifi_length3).
        val intensity = wifi.wifiIntensity
        holder.lengthIcon.visibility = View.VISIBLE
        if (intensity >= 68) {
            holder.lengthIcon.setImageResource(R.mipmap.wifi_length1)
        } else if (intensity in 34..67) {
            holder.lengthIcon.setImageResource(R.mipmap.wifi_length2)
        } else if (intensity <= 33 && intensity > 0) {
            holder.lengthIcon.setImageResource(R.mipmap.wifi_length3)
        } else {
            holder.lengthIcon.visibility = View.GONE
        }
        // Only rows not flagged is5GHz get the dark text and a click listener.
        if (!wifi.is5GHz) {
            holder.wifiName.text = wifi.wifiName
            holder.wifiName.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_333333
                )
            )
            holder.itemView.setOnClickListener {
                wifi.isSelect = true
                this.selectedWifi = wifi
                this.onItemClickListener?.onItemClick(wifi, position)
                // Redraws every row so the check above clears the earlier selection.
                notifyDataSetChanged()
            }
        } else {
            holder.wifiName.text =
                wifi.wifiName + BaseApplication.getInstance().getString(R.string.signal_not_support_warn)
            holder.wifiName.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_999999
                )
            )
            // Removes any listener left on a recycled row that was clickable.
            holder.itemView.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneWifiViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wifi_select_item_layout, parent, false)
        return PhoneWifiViewHolder(view)
    }
}
