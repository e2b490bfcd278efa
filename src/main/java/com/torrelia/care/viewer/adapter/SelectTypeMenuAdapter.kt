/*
 * Shows a single-choice menu of MenuSelectTypeBean rows and marks the chosen row with a check icon
 * and theme-colored text. The selection lives in two fields, checkedBean and selectedDeviceId.
 * onItemClick, selectBean and selectDeviceId update them and then call notifyDataSetChanged, and
 * onBindViewHolder works out each row's isSelect again from them. A row matches by deviceId, or by
 * eventTypeCode when checkedBean's code is above 1. Binding a selected row writes its deviceId
 * back into selectedDeviceId, so rows bound later are compared against that id.
 */
package com.torrelia.care.viewer.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.modelBean.MenuSelectTypeBean
import com.torrelia.care.viewer.R
import com.torrelia.framwork.callback.OnClickCallback

class SelectTypeMenuAdapter(private val context: Context) :
    RecyclerView.Adapter<SelectTypeMenuAdapter.SelectTypeViewHolder>() {

    /**
     * Holds the bean chosen last by a click, selectBean, selectDeviceId or the selectedBean
     * setter; through the setter it can be an object that is not in data.
     */
    private var checkedBean: MenuSelectTypeBean? = null

    private val data: ArrayList<MenuSelectTypeBean> = ArrayList()

    /**
     * When empty or null, onBindViewHolder skips the deviceId match and falls back to the
     * eventTypeCode rules.
     */
    private var selectedDeviceId: String? = null

    private var onClickCallback: OnClickCallback<MenuSelectTypeBean>? = null

    /**
     * With nothing chosen, the first row is returned. With no rows, a fresh bean with
     * eventTypeCode 44444444 is returned, and it is stored neither in data nor in checkedBean.
     */
    var selectedBean: MenuSelectTypeBean?
        get() {
        if (checkedBean == null) {
            if (data.size == 0) {
                val menuSelectTypeBean = MenuSelectTypeBean()
                menuSelectTypeBean.eventTypeCode = 44444444
                return menuSelectTypeBean
            }
            return (data[0])
        }
        return checkedBean
    }
        set(menuSelectTypeBean) {
        checkedBean = menuSelectTypeBean
    }

    override fun onBindViewHolder(viewHolder: SelectTypeViewHolder, i: Int) {
        val menuSelectTypeBean = data[i]
        // Example: with selectedDeviceId empty and a checkedBean code of 5, a row with code 5 is
        // selected by the second branch and a row with code 3 is cleared by the third.
        if (!TextUtils.isEmpty(selectedDeviceId) && selectedDeviceId == menuSelectTypeBean.deviceId) {
            menuSelectTypeBean.isSelect = true
        } else if (checkedBean != null && checkedBean!!.eventTypeCode > 1 && checkedBean!!.eventTypeCode == menuSelectTypeBean.eventTypeCode) {
            menuSelectTypeBean.isSelect = true
        } else if (TextUtils.isEmpty(selectedDeviceId)) {
            if (checkedBean != null && checkedBean!!.eventTypeCode > 1) {
                menuSelectTypeBean.isSelect = false
            } else if (checkedBean != null && checkedBean!!.eventTypeCode != -1) {
                if (menuSelectTypeBean.eventTypeCode == -1) {
                    menuSelectTypeBean.isSelect = false
                }
            }
        } else {
            menuSelectTypeBean.isSelect = false
        }
        if (menuSelectTypeBean.isSelect) {
            // This write-back happens during binding, so after it the first branch matches later
            // rows by this deviceId.
            selectedDeviceId = menuSelectTypeBean.deviceId
            viewHolder.selectStatus.visibility = View.VISIBLE
            viewHolder.deviceName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            viewHolder.deviceId.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            viewHolder.selectStatus.visibility = View.GONE
            viewHolder.deviceName.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            viewHolder.deviceId.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
        }

        viewHolder.deviceName.text = menuSelectTypeBean.name
        if (TextUtils.isEmpty(menuSelectTypeBean.deviceId)) {
            viewHolder.deviceId.visibility = View.GONE
        } else {
            viewHolder.deviceId.visibility = View.VISIBLE
            viewHolder.deviceId.text = menuSelectTypeBean.deviceId
        }
        // The tag carries the bean, so onItemClick reads the bean currently bound to the tapped
        // view rather than a captured index.
        viewHolder.itemView.tag = menuSelectTypeBean
        val adapter = this
        viewHolder.itemView.setOnClickListener { view -> onItemClick(adapter, view) }
    }

    private fun onItemClick(adapter: SelectTypeMenuAdapter, view: View?) {
        // Clears the previous choice's flag first, so two beans are not left marked at once.
        if (adapter.checkedBean != null) {
            adapter.checkedBean!!.isSelect = false
        }
        adapter.checkedBean = view!!.tag as MenuSelectTypeBean
        adapter.selectedDeviceId = adapter.checkedBean!!.deviceId
        adapter.checkedBean!!.isSelect = true
        // Rebinds every row so that onBindViewHolder redraws the marks from the new checkedBean
        // and selectedDeviceId.
        notifyDataSetChanged()

        if (adapter.onClickCallback != null) {
            adapter.onClickCallback!!.onClick(adapter.checkedBean!!)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    fun getData(): ArrayList<MenuSelectTypeBean> {
        return data
    }

    /**
     * Copies the rows into the adapter's list; checkedBean and selectedDeviceId are kept, so an
     * earlier choice can still match the new rows.
     */
    fun setData(data: List<MenuSelectTypeBean>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    val defaultViewType: Int
        get() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_type_menu_item, parent, false)
        return SelectTypeViewHolder(view)
    }

    fun setOnClickCallback(callBack: OnClickCallback<MenuSelectTypeBean>) {
        onClickCallback = callBack
    }

    /**
     * deviceId is always recorded, but checkedBean changes only when the list contains an equal
     * bean.
     */
    fun selectBean(device: MenuSelectTypeBean) {
        selectedDeviceId = device.deviceId
        if (data.contains(device)) {
            checkedBean = device
        }
        notifyDataSetChanged()
    }

    /**
     * A non-matching row leaves its own flag alone and clears isSelect on whatever checkedBean
     * holds at that point.
     */
    fun selectDeviceId(deviceId: String) {
        selectedDeviceId = deviceId
        // Example: for rows with ids Y and Z and deviceId Y, Y is flagged and becomes checkedBean,
        // and then the Z pass clears Y's flag again; the later bind still marks Y because
        // selectedDeviceId matches it.
        for (bean in data) {
            if (deviceId == bean.deviceId) {
                bean.isSelect = true
                checkedBean = bean
            } else {
                if (checkedBean == null) continue
                checkedBean!!.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    class SelectTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceName: TextView = itemView.findViewById(R.id.device_name_tv)
        var deviceId: TextView = itemView.findViewById(R.id.device_id_tv)
        var selectStatus: ImageView = itemView.findViewById(R.id.select_status)
    }
}
