/*
 * Shows a RecyclerView list of Bluetooth devices during adding, mixing header rows with device
 * rows, and turns each device's addedStatus into the visible controls and status text. setData
 * replaces the whole backing list and redraws it. getItemViewType picks a header or device row
 * from each model's isTitle flag, and onBindViewHolder fills that row. Taps on a row's controls go
 * through private helpers that forward the model and a CLICK_* code to the single callback
 * registered with setItemClickCallback. If no callback is set, taps do nothing.
 */
package com.torrelia.care.viewer.addDevice.activity.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.care.viewer.databinding.BluetoothAddItemLayoutBinding
import com.torrelia.framwork.callback.OnItemClickCallback
import logging.AppLogger

/**
 * 蓝牙设备列表适配器
 */
class BluetoothAddListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for both header and device rows, in display order; adapter positions index
     * straight into it. It is public and mutable, but only setData notifies the RecyclerView when
     * it changes.
     */
    val deviceList: MutableList<BluetoothDeviceModel> = mutableListOf()

    /**
     * Holds one listener only, so a second registration replaces the first. It stays null until
     * setItemClickCallback is called, and every click helper checks it, so taps made before then
     * are dropped.
     */
    private var callback: OnItemClickCallback<BluetoothDeviceModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType comes from getItemViewType. Any value other than VIEW_TYPE_TITLE, including
        // VIEW_TYPE_ITEM, gets the data-bound device row.
        return if (viewType == VIEW_TYPE_TITLE) {
            // attachToRoot is false because RecyclerView adds the created view to the parent
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.bluetooth_add_title_item_layout, parent, false)
            TitleViewHolder(view)
        } else {
            val binding: BluetoothAddItemLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.bluetooth_add_item_layout,
                parent,
                false
            )
            ViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Headers are ordinary entries in deviceList marked by isTitle, so they sit between
        // devices at whatever positions the caller puts them.
        return if (deviceList[position].isTitle) {
            VIEW_TYPE_TITLE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun setData(mutableList: MutableList<BluetoothDeviceModel>) {
        // The elements are copied into the adapter's own list instead of keeping the caller's
        // list, so later edits to the caller's list are not shown until setData is called again.
        deviceList.clear()
        deviceList.addAll(mutableList)
        // Full refresh with no diffing: every visible row is rebound, and onBindViewHolder runs
        // its status logic again.
        notifyDataSetChanged()
    }

    fun setItemClickCallback(callback: OnItemClickCallback<BluetoothDeviceModel>) {
        this.callback = callback
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes deviceList directly, so it must be within the current list size.
        val bluetoothDeviceModel: BluetoothDeviceModel = deviceList[position]
        val viewType = getItemViewType(position)
        // Both the view type and the holder class are checked, so a holder of the other kind is
        // left unbound instead of being cast.
        if (viewType == VIEW_TYPE_TITLE && holder is TitleViewHolder) {
            // The header text depends on the header model's own addedStatus: READY and
            // ADDED_SUCCESS have their own strings, and every other value, STATUS_NONE included,
            // falls to the "being added" string.
            val deviceNumTitle = when (bluetoothDeviceModel.addedStatus) {
                STATUS_READY -> {
                    HmBaseApplication.getInstance().getString(R.string.devices_ready_add)
                }

                STATUS_ADDED_SUCCESS -> {
                    HmBaseApplication.getInstance().getString(R.string.device_added_success)
                }

                else -> {
                    HmBaseApplication.getInstance().getString(R.string.devices_being_added)
                }
            }
            // deviceNum is put into the format placeholder of the chosen string resource.
            holder.device_num_title.text = String.format(
                deviceNumTitle, bluetoothDeviceModel.deviceNum
            )
        } else if (viewType == VIEW_TYPE_ITEM && holder is ViewHolder) {
            // Holders are recycled, so each branch sets the visibility of the status views it
            // relies on; otherwise a row could keep controls from the item it showed before.
            holder.dataBinding.addedStatusCl.setOnClickListener(null)
            when (bluetoothDeviceModel.addedStatus) {
                // Adding and to-be-added share the progress layout and differ only in the status
                // text.
                STATUS_ADDING, STATUS_TO_BE_ADDED -> {
                    // Progress is read from the model on every bind, so a changed addedProgress
                    // appears only after this row is rebound.
                    holder.dataBinding.progressBar05Id.progress = bluetoothDeviceModel.addedProgress
                    holder.dataBinding.currentAddDeviceStatus.visibility = View.VISIBLE
                    holder.dataBinding.addDeviceBtn.visibility = View.GONE
                    holder.dataBinding.editDeviceName.visibility = View.GONE
                    holder.dataBinding.addDeviceSuccessIcon.visibility = View.GONE
                    holder.dataBinding.addDeviceFaildIcon.visibility = View.GONE
                    holder.dataBinding.addStatusIv.visibility = View.GONE
                    holder.dataBinding.addedStatusTv.setText(
                        if (bluetoothDeviceModel.addedStatus == STATUS_ADDING)
                            R.string.adding_text
                        else
                            R.string.to_be_added
                    )
                    holder.dataBinding.addedStatusTv.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.color_999999
                        )
                    )
                    // Tapping the progress area reports CLICK_ITEM through onProgressViewClick.
                    holder.dataBinding.currentAddDeviceStatus.setOnClickListener {
                        onProgressViewClick(bluetoothDeviceModel)
                    }
                }

                // NOT_ADDED and READY both show the add button. This branch and the ones below
                // call setAddedProgress(0) on the model, so binding changes the model as well as
                // the view.
                STATUS_NOT_ADDED, STATUS_READY -> {
                    bluetoothDeviceModel.setAddedProgress(0)
                    holder.dataBinding.currentAddDeviceStatus.visibility = View.GONE
                    holder.dataBinding.addDeviceBtn.visibility = View.VISIBLE
                    holder.dataBinding.addDeviceBtn.text = holder.defaultBtnText
                    holder.dataBinding.addDeviceBtn.setTextColor(holder.defaultBtnTextColors)
                    holder.dataBinding.addDeviceBtn.background = holder.defaultBtnBackground
                    holder.dataBinding.editDeviceName.visibility = View.GONE
                    holder.dataBinding.addDeviceSuccessIcon.visibility = View.GONE
                    holder.dataBinding.addDeviceFaildIcon.visibility = View.GONE
                    holder.dataBinding.addStatusIv.visibility = View.GONE
                    holder.dataBinding.addedStatusTv.setText(R.string.not_added)
                    holder.dataBinding.addedStatusTv.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.color_999999
                        )
                    )
                    // The add button reports CLICK_ADD_BTN, the same code the retry button uses.
                    // The callback can tell a first add from a retry only by reading the model's
                    // addedStatus.
                    holder.dataBinding.addDeviceBtn.setOnClickListener {
                        onNotAddedClick(bluetoothDeviceModel)
                    }
                }

                STATUS_ADD_FAILED -> {
                    bluetoothDeviceModel.setAddedProgress(0)
                    holder.dataBinding.currentAddDeviceStatus.visibility = View.GONE
                    holder.dataBinding.editDeviceName.visibility = View.GONE
                    holder.dataBinding.addDeviceSuccessIcon.visibility = View.GONE
                    holder.dataBinding.addDeviceFaildIcon.visibility = View.GONE
                    // A failed row reuses the add button as a retry button with its own text,
                    // colour and background.
                    holder.dataBinding.addDeviceBtn.setText(R.string.retry_btn)
                    holder.dataBinding.addDeviceBtn.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.color_999999
                        )
                    )
                    holder.dataBinding.addDeviceBtn.setBackgroundResource(R.drawable.blue_dadada_round_angle4_bg)
                    holder.dataBinding.addDeviceBtn.visibility = View.VISIBLE
                    holder.dataBinding.addStatusIv.visibility = View.VISIBLE
                    holder.dataBinding.addedStatusTv.setText(R.string.add_failed_tips)
                    AppLogger.d("BluetoothAddListAdapter", "addedFailed")
                    holder.dataBinding.addDeviceBtn.setOnClickListener {
                        onRetryClick(bluetoothDeviceModel)
                    }
                    // Tapping the status area reports CLICK_FAILED_ICON, which is separate from
                    // the retry button's CLICK_ADD_BTN.
                    holder.dataBinding.addedStatusCl.setOnClickListener {
                        onFailedIconClick(bluetoothDeviceModel)
                    }
                    holder.dataBinding.addedStatusTv.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.FF3427
                        )
                    )
                }

                // Both statuses show the failure icon in place of a button. The icon's click
                // handler picks the click code from the status.
                STATUS_OTHER_ACCOUNT, STATUS_ALREADY_LISTED -> {
                    bluetoothDeviceModel.setAddedProgress(0)
                    holder.dataBinding.currentAddDeviceStatus.visibility = View.GONE
                    holder.dataBinding.editDeviceName.visibility = View.GONE
                    holder.dataBinding.addDeviceSuccessIcon.visibility = View.GONE
                    holder.dataBinding.addDeviceFaildIcon.visibility = View.VISIBLE
                    holder.dataBinding.addDeviceBtn.visibility = View.GONE
                    holder.dataBinding.addStatusIv.visibility = View.GONE
                    // The else-if covers the only two statuses that reach this branch, so exactly
                    // one status string is set.
                    if (bluetoothDeviceModel.addedStatus == STATUS_OTHER_ACCOUNT) {
                        holder.dataBinding.addedStatusTv.setText(R.string.account_other_prompt_tips_pro)
                    } else if (bluetoothDeviceModel.addedStatus == STATUS_ALREADY_LISTED) {
                        holder.dataBinding.addedStatusTv.setText(R.string.add_already_listed)
                    }
                    holder.dataBinding.addedStatusTv.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.FF3427
                        )
                    )
                    // onOtherAccountClick reads addedStatus when the tap happens, not when the row
                    // was bound.
                    holder.dataBinding.addDeviceFaildIcon.setOnClickListener() {
                        onOtherAccountClick(bluetoothDeviceModel)
                    }
                }

                STATUS_ADDED_SUCCESS -> {
                    bluetoothDeviceModel.setAddedProgress(0)
                    holder.dataBinding.currentAddDeviceStatus.visibility = View.GONE
                    holder.dataBinding.addDeviceBtn.visibility = View.GONE
                    // The edit entry appears only when the model's isShowEdit is set; otherwise a
                    // successful row shows just the success icon and text.
                    holder.dataBinding.editDeviceName.visibility = if (bluetoothDeviceModel.isShowEdit) View.VISIBLE else View.GONE
                    holder.dataBinding.addDeviceSuccessIcon.visibility = View.VISIBLE
                    holder.dataBinding.addDeviceFaildIcon.visibility = View.GONE
                    holder.dataBinding.addStatusIv.visibility = View.GONE
                    holder.dataBinding.addedStatusTv.setText(R.string.add_success_tips)
                    holder.dataBinding.addedStatusTv.setTextColor(
                        ContextCompat.getColor(
                            HmBaseApplication.getInstance(),
                            R.color.color_999999
                        )
                    )
                    holder.dataBinding.editDeviceName.setOnClickListener {
                        onAddedSuccessClick(bluetoothDeviceModel)
                    }
                }

            }
            // The name and ID are set for every device row, whatever its status.
            holder.dataBinding.bluetoothName.text = bluetoothDeviceModel.bluetoothName
            // The licence value is shown after a literal "ID: " prefix; the field is read as
            // spelled, lisence.
            holder.dataBinding.bluetoothLicsense.text = "ID: " + bluetoothDeviceModel.lisence
        }
    }

    /**
     * Payloads are ignored, so a partial update through notifyItemChanged with a payload still
     * rebinds the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    /**
     * Maps a tap on the progress area to CLICK_ITEM. Like the other helpers, it sends the model
     * that was bound at bind time.
     */
    private fun onProgressViewClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        if (callback != null) {
            callback?.onItemClick(bluetoothDeviceModel, CLICK_ITEM)
        }
    }

    /**
     * Sent only from the edit entry, which is visible only on successful rows with isShowEdit set.
     */
    private fun onAddedSuccessClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        if (callback != null) {
            callback?.onItemClick(bluetoothDeviceModel, CLICK_EDIT)
        }
    }

    /**
     * Logs the tap first, then forwards CLICK_FAILED_ICON if a callback is registered.
     */
    private fun onFailedIconClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        AppLogger.d("BluetoothAddListAdapter", "addedFailed CLICK_ADD_DEVICE_FAILD_ICON")
        if (callback != null) {
            callback?.onItemClick(bluetoothDeviceModel, CLICK_FAILED_ICON)
        }
    }

    /**
     * Retry and first add send the same CLICK_ADD_BTN code; only the log line tells them apart
     * here.
     */
    private fun onRetryClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        AppLogger.d("BluetoothAddListAdapter", "addedFailed CLICK_ADD_DEVICE_BTN")
        if (callback != null) {
            callback?.onItemClick(bluetoothDeviceModel, CLICK_ADD_BTN)
        }
    }

    private fun onNotAddedClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        if (callback != null) {
            callback?.onItemClick(bluetoothDeviceModel, CLICK_ADD_BTN)
        }
    }

    /**
     * Chooses the click code from the current status. If the status has changed to anything else
     * since binding, nothing is reported.
     */
    private fun onOtherAccountClick(bluetoothDeviceModel: BluetoothDeviceModel): Unit {
        if (bluetoothDeviceModel.addedStatus == STATUS_OTHER_ACCOUNT) {
            if (callback != null) {
                callback?.onItemClick(bluetoothDeviceModel, CLICK_OTHER_ACCOUNT)
            }
        } else if (bluetoothDeviceModel.addedStatus == STATUS_ALREADY_LISTED) {
            if (callback != null) {
                callback?.onItemClick(bluetoothDeviceModel, CLICK_ALREADY_LISTED)
            }
        }
    }

    /**
     * Holds the generated binding; every device-row view is reached through it instead of through
     * findViewById.
     */
    class ViewHolder(var dataBinding: BluetoothAddItemLayoutBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        // The add button's look as inflated from the layout, restored when a row shows it again.
        val defaultBtnText = dataBinding.addDeviceBtn.text
        val defaultBtnTextColors = dataBinding.addDeviceBtn.textColors
        val defaultBtnBackground = dataBinding.addDeviceBtn.background
    }
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The lookup runs once when the holder is created. If the header layout lacks this id, the
         * field holds null.
         */
        var device_num_title = itemView.findViewById<AppCompatTextView>(R.id.device_num_title)
    }

    /**
     * Status values are matched against addedStatus in onBindViewHolder, and click codes are the
     * second argument to onItemClick. Status numbers do not follow the workflow order; for example
     * TO_BE_ADDED is 8 while ADDING is 1.
     */
    companion object {

        /**
         * View type codes returned by getItemViewType; they only need to differ from each other.
         */
        val VIEW_TYPE_TITLE = 1

        /**
         * Device rows use this code, although onCreateViewHolder treats any non-title value as a
         * device row.
         */
        val VIEW_TYPE_ITEM = 2

        /**
         * 默认状态
         */
        val STATUS_NONE = -1

        /**
         * 添加中
         */
        val STATUS_ADDING = 1

        /**
         * 待添加
         */
        val STATUS_TO_BE_ADDED = 8

        /**
         * 添加成功
         */
        val STATUS_ADDED_SUCCESS = 2

        /**
         * 添加失败
         */
        val STATUS_ADD_FAILED = 3

        /**
         * 未添加
         */
        val STATUS_NOT_ADDED = 4

        /**
         * 准备添加
         */
        val STATUS_READY = 5

        /**
         * 其他账号
         */
        val STATUS_OTHER_ACCOUNT = 6

        /**
         * 已在列表中
         */
        val STATUS_ALREADY_LISTED = 7

        /**
         * 编辑
         */
        val CLICK_EDIT = 1

        /**
         * 点击失败图标
         */
        val CLICK_FAILED_ICON = 2

        /**
         * 点击item
         */
        val CLICK_ITEM = 3

        /**
         * 添加点击
         */
        val CLICK_ADD_BTN = 4

        /**
         * 其他账号
         */
        val CLICK_OTHER_ACCOUNT = 5

        /**
         * 已在列表中
         */
        val CLICK_ALREADY_LISTED = 6
    }
}
