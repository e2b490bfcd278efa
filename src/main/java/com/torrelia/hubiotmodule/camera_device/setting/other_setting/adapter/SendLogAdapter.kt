/*
 * Shows the send-log rows in a RecyclerView, where a row whose viewType is 0 (the app-log row)
 * hides its log name and send time text and every other row shows them. Each bound row gets its
 * model and the activity set on the item binding, and the checkbox background follows the model's
 * selection flag. The constructor keeps the caller's list itself, not a copy. Changes the activity
 * makes to model fields appear after it calls notifyDataSetChanged, and the query helpers scan
 * that same list.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog.SendLogActivity
import com.torrelia.hubiotmodule.databinding.SendLogItemLayoutBinding

/**
 * 发送日志列表的adapter
 */
class SendLogAdapter(ui: SendLogActivity?, data: List<SendLogListModel>?) : RecyclerView.Adapter<SendLogViewHolder>() {

    /**
     * Holds the binding from the latest onCreateViewHolder call; binding a row uses that holder's
     * own binding instead.
     */
    private var binding: SendLogItemLayoutBinding? = null
    private var dataList: List<SendLogListModel>? = data
    /**
     * Inflates with the application context, not the activity passed in.
     */
    private var inflater: LayoutInflater? = LayoutInflater.from(BaseApplication.getInstance())
    private var context: Context? = ui
    private var activity: SendLogActivity? = ui

    override fun onBindViewHolder(viewHolder: SendLogViewHolder, i: Int) {
        val viewType = getItemViewType(i)
        val model = dataList!![i]
        val binding = viewHolder.binding
        if (viewType == 0) {
            binding?.logNameText?.visibility = View.GONE
            binding?.sendTimeText?.visibility = View.GONE
        } else {
            // Visibility is only restored when it is GONE.
            if (binding?.logNameText?.visibility == View.GONE) {
                binding?.logNameText?.visibility = View.VISIBLE
                binding?.sendTimeText?.visibility = View.VISIBLE
            }
        }
        binding?.sendLogListModel = model
        binding?.sendLogActivity = activity
        // A selected row gets oem_confirm_download as its background and an unselected row gets
        // sendlog_shape_nomal.
        model.isSelectStatus.let {
            getBackgroundRes(it)
        }.let {
            binding?.selectCheckBox?.setBackgroundResource(it)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SendLogViewHolder {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.send_log_item_layout, viewGroup, false)
        return SendLogViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return if (dataList != null) dataList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The row type comes straight from the model's viewType, so the list decides which rows
        // hide their text.
        return dataList!![position].viewType
    }

    private fun getBackgroundRes(isSelect: Boolean): Int {
        return if (isSelect) R.drawable.oem_confirm_download else R.drawable.sendlog_shape_nomal
    }

    /**
     * Returns the first row whose deviceId equals the argument; rows without a deviceId never
     * match.
     */
    fun findModelByDeviceId(deviceID: String): SendLogListModel? {
        for (model in dataList!!) {
            if (model.deviceId != null && model.deviceId == deviceID) {
                // 找到匹配的对象
                return model
            }
        }
        return null
    }

    fun hasSelected(): Boolean {
        for (model in dataList!!) {
            if (model.isSelectStatus) {
                return true
            }
        }
        return false
    }

    /**
     * Matches against the localized success text, which is the text the activity writes into
     * downloadStatus when a download succeeds.
     */
    fun hasSuccessSelected(): Boolean {
        for (model in dataList!!) {
            if (model.isSelectStatus && context!!.getString(R.string.success) == model.downloadStatus) {
                return true
            }
        }
        return false
    }

}
