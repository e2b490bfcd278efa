/*
 * Shows found sub-devices as a checkable list of serial numbers and IP addresses. setItems copies
 * the caller's beans into the adapter's own list. Tapping a row flips isSelect on the bean itself,
 * reports the bean to the callback and redraws all rows so the checkbox follows the flag.
 */
package com.torrelia.hubiotmodule.nvrDevice.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.callback.OnClickCallback
import com.torrelia.hubiotmodule.R

class AddSubDeviceListAdapter : RecyclerView.Adapter<AddSubDeviceListAdapter.ViewHolder>() {
    private var items: MutableList<NvrSubDevInfoBean> = ArrayList()
    private var callback: OnClickCallback<NvrSubDevInfoBean>? = null
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 定义 ViewHolder 中的视图元素
        val serialNumberTv: AppCompatTextView = itemView.findViewById(R.id.serial_number_tv)
        val ipAddressTv: AppCompatTextView = itemView.findViewById(R.id.ip_address_tv)
        val selectCheckBox: CheckBox = itemView.findViewById((R.id.select_chekcbox))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 创建 ViewHolder，加载 add_subdevice_item_layout 布局
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.add_subdevice_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        // 设置 TextView 的文本

        holder.serialNumberTv.text = BaseApplication.getInstance().getString(R.string.form_item_label_serial_number) + " " + model.subDevID
        // The IP line uses a full-width colon after its label, while the serial line uses a space.
        holder.ipAddressTv.text = BaseApplication.getInstance().getString(R.string.form_item_label_ip) + "：" + model.subDevIP
        // 设置复选框的状态
        holder.selectCheckBox.isChecked = model.isSelect

        // 设置点击事件
        holder.itemView.setOnClickListener { view: View ->
            onItemClicked(
                model,
                this,
                view
            )
        }
    }

    fun setOnClickCallback(callback: OnClickCallback<NvrSubDevInfoBean>) {
        this.callback = callback
    }

    /**
     * A null list is ignored and the current items are kept; otherwise the old items are replaced
     * and every row is rebound.
     */
    fun setItems(items: ArrayList<NvrSubDevInfoBean>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return items.size // 返回数据集的大小
    }

    companion object {
        private fun onItemClicked(
            model: NvrSubDevInfoBean,
            adapter: AddSubDeviceListAdapter,
            view: View
        ) {
            // The toggle changes the bean object itself, so any holder of the same beans sees the
            // new selection even without the callback.
            model.isSelect = !model.isSelect
            if (adapter.callback != null) adapter.callback!!.onClick(model)
            // Rebinding every row is what updates the checkbox, because isChecked is only set in
            // onBindViewHolder.
            adapter.notifyDataSetChanged()
        }
    }
}
