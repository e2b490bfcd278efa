package com.torrelia.care.viewer.feedback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.feedback.fragment.SendLogFragment
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import com.torrelia.hubiotmodule.databinding.SendLogItemLayoutBinding

/**
 * Rows of the send-log page: the app log (view type 0, no version line) and the device logs. Taps
 * on the row, its check box and its status (and the status word in it, "Retry") go to
 * SendLogFragment.onClick with the row's model.
 */
class SendLogAdapter(
    private val fragment: SendLogFragment,
    private val data: List<SendLogListModel>,
    private val context: Context,
) : RecyclerView.Adapter<SendLogAdapter.Holder>() {

    class Holder(val binding: SendLogItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(SendLogItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemViewType(position: Int): Int = data[position].viewType

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = data[position]
        val binding = holder.binding
        val detailVisibility = if (getItemViewType(position) == 0) View.GONE else View.VISIBLE
        binding.logNameText.visibility = detailVisibility
        binding.sendTimeText.visibility = detailVisibility
        binding.setSendLogListModel(model)
        binding.executePendingBindings()
        binding.selectCheckBox.setBackgroundResource(
            if (model.isSelectStatus) R.drawable.oem_confirm_download else R.drawable.sendlog_shape_nomal
        )
        val click = View.OnClickListener { fragment.onClick(it, model) }
        binding.itemRootLayout.setOnClickListener(click)
        binding.selectCheckBox.setOnClickListener(click)
        binding.status.setOnClickListener(click)
        binding.status.getChildAt(0).setOnClickListener(click)   // the status word ("Retry"), which the binding hands to SendLogActivity
    }

    fun findModelByDeviceId(deviceId: String): SendLogListModel? =
        data.firstOrNull { it.deviceId != null && it.deviceId == deviceId }

    fun hasSelectedItems(): Boolean = data.any { it.isSelectStatus }

    /** A selected device log whose download finished (its status shows the success text). */
    fun hasSuccessfulSelection(): Boolean =
        data.any { it.isSelectStatus && context.getString(R.string.success) == it.downloadStatus }
}
