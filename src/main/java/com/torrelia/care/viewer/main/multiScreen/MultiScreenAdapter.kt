/*
 * Binds each group row of the multi-screen list to a four-slot preview grid and a "more" menu.
 * convert first refreshes each slot's offline flag from DeviceManager through setDeviceStatus.
 * Then setDeviceImage draws each slot as an offline mask, a device image or an empty placeholder,
 * rounding only that slot's outer corner. The more button opens a bottom sheet whose rename and
 * delete choices go to the OnMultiScreenClickListener with the row's position and bean.
 */
package com.torrelia.care.viewer.main.multiScreen

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.base.HmBaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ItemGroupDeviceListBinding
import com.torrelia.framwork.manager.DeviceImageLoader
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogUtil
import com.torrelia.grouping.data.bean.VideoStateBean
import com.torrelia.grouping.data.entity.DeviceVideoStatus
import display.DisplayUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class MultiScreenAdapter(val activity: Activity, val listener: OnMultiScreenClickListener?) :
    BaseQuickAdapter<VideoStateBean, BaseViewHolder>(R.layout.item_group_device_list) {

    override fun convert(holder: BaseViewHolder, item: VideoStateBean) {
        val binding = ItemGroupDeviceListBinding.bind(holder.itemView)
        // This bind-time position is used only to pick the margins below.
        val position = holder.bindingAdapterPosition
        val mLayoutParams: ViewGroup.MarginLayoutParams =
            binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Only the last row gets a 20dp bottom margin. With a single item, position 0 is also the
        // last, so that row gets both a 15dp top and a 20dp bottom margin.
        mLayoutParams.bottomMargin = if (position == data.size - 1){
            DisplayUtils.dp2px(HmBaseApplication.getInstance(),20f)
        } else {
            0
        }
        // The first row gets 15dp above it and every other row gets a 5dp gap.
        mLayoutParams.topMargin = if (position == 0){
            DisplayUtils.dp2px(HmBaseApplication.getInstance(),15f)
        }else{
            DisplayUtils.dp2px(HmBaseApplication.getInstance(),5f)
        }
        // Both margins are set on every bind, so a recycled view never keeps another row's
        // spacing. Reassigning layoutParams applies the change.
        binding.root.layoutParams = mLayoutParams
        binding.deviceNameTv.text = item.groupName
        binding.moreBtn.setOnClickListener {
            // The position is read when the button is clicked rather than reusing the bind-time
            // value, so it matches the row's current place in the adapter.
            showBottomSelectDialog(activity, holder.bindingAdapterPosition, item)
        }
        // The flags must be refreshed before setDeviceImage reads isDeviceStatus below.
        setDeviceStatus(item.video1)
        setDeviceStatus(item.video2)
        setDeviceStatus(item.video3)
        setDeviceStatus(item.video4)
        // Slots 1 to 4 take top-left, top-right, bottom-left and bottom-right, so the four images
        // together form one rounded rectangle.
        setDeviceImage(binding.deviceRealIv1, binding.deviceOfflineTv1, item.video1.get(),
            RoundedCornersTransformation.CornerType.TOP_LEFT)
        setDeviceImage(binding.deviceRealIv2, binding.deviceOfflineTv2, item.video2.get(),
            RoundedCornersTransformation.CornerType.TOP_RIGHT)
        setDeviceImage(binding.deviceRealIv3, binding.deviceOfflineTv3, item.video3.get(),
            RoundedCornersTransformation.CornerType.BOTTOM_LEFT)
        setDeviceImage(binding.deviceRealIv4, binding.deviceOfflineTv4, item.video4.get(),
            RoundedCornersTransformation.CornerType.BOTTOM_RIGHT)
    }

    private fun setDeviceImage(pveImageView: ImageView, deviceOfflineTv: TextView,
                               videoStatus: DeviceVideoStatus?,
                               cornerType: RoundedCornersTransformation.CornerType){
        // A null status means no device is assigned to this slot.
        if (videoStatus != null) {
            val deviceStatus = videoStatus.isDeviceStatus
            pveImageView.tag = videoStatus.deviceId
            // As set by setDeviceStatus, isDeviceStatus true means the device is offline.
            if (deviceStatus) {
                deviceOfflineTv.visibility = View.VISIBLE
                deviceOfflineTv.setText(R.string.device_offline)
                // This removes the icon that the empty-slot branch may have left on a recycled
                // view.
                deviceOfflineTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                // The 12dp radius with zero margin rounds only the given corner.
                val multiTransformation =
                    RoundedCornersTransformation(
                        DisplayUtils.dp2px(
                            HmBaseApplication.getInstance(),
                            12f
                        ), 0, cornerType
                    )
                Glide.with(pveImageView).load(R.mipmap.default_live_offline_mask)
                    .transform(multiTransformation).into(pveImageView)
            } else {
                deviceOfflineTv.visibility = View.GONE;
                // The device image is loaded by DeviceImageLoader, which receives the same corner
                // type.
                DeviceImageLoader.getInstance().loadDeviceImage(videoStatus.getDeviceId(), pveImageView, cornerType
                )
            }
        } else {
            // An empty slot shows the no-device text with an icon above it.
            deviceOfflineTv.visibility = View.VISIBLE
            deviceOfflineTv.setText(R.string.now_no_devices)
            deviceOfflineTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R.mipmap.multi_screen_nodevice, 0, 0
            )
            val multiTransformation =
                RoundedCornersTransformation(
                    DisplayUtils.dp2px(
                        HmBaseApplication.getInstance(),
                        12f
                    ), 0, cornerType
                )
            Glide.with(pveImageView).load(R.drawable.multi_screen_nodevice_bg)
                .transform(multiTransformation).into(pveImageView)
        }
    }

    // Marks the slot's device offline or online from its current state in DeviceManager
    private fun setDeviceStatus(deviceFile: ObservableField<DeviceVideoStatus>){
        val videoStatus = deviceFile.get()
        // A slot with no status or a blank deviceId is skipped and keeps its stored flag.
        if (videoStatus != null && !TextUtils.isEmpty(videoStatus.deviceId)) {
            val deviceStatus = DeviceManager.getInstance().getDeviceStatus(videoStatus.deviceId)
            // CANUSE and ONLINE both count as online. Any status other than these and OFFLINE
            // leaves the flag as it was.
            if (deviceStatus == DeviceStatusEnum.CANUSE.intValue()
                || deviceStatus == DeviceStatusEnum.ONLINE.intValue()
            ) {
                videoStatus.isDeviceStatus = false
            } else if (deviceStatus == DeviceStatusEnum.OFFLINE.intValue()) {
                videoStatus.isDeviceStatus = true
            }
            deviceFile.set(videoStatus)
        }
    }

    private fun showBottomSelectDialog(activity: Activity, position: Int, bean: VideoStateBean) {
        // The menu layout is inflated again on every click, so each sheet gets fresh views and
        // listeners.
        val resetNameView =
            View.inflate(HmBaseApplication.getInstance(), R.layout.group_more_layout, null)
        val dialog = DialogUtil.getInstance()
        val bottomDialog = dialog.showBottomDialog(activity, resetNameView)
        val resetName = resetNameView.findViewById<View>(R.id.reset_name)
        val deleteGrouping = resetNameView.findViewById<View>(R.id.delete_group)
        val cancelBtn = resetNameView.findViewById<View>(R.id.cancel_btn)
        // Each choice dismisses the sheet after calling the listener. When the listener is null,
        // rename and delete only close the sheet.
        resetName.setOnClickListener {
            listener?.onResetName(position, bean)
            bottomDialog.dismiss()
        }
        deleteGrouping.setOnClickListener {
            listener?.onDeleteGroup(position, bean)
            bottomDialog.dismiss()
        }
        cancelBtn.setOnClickListener {
            bottomDialog.dismiss()
        }
    }

    /**
     * Both callbacks receive the click-time position and the row's VideoStateBean.
     */
    interface OnMultiScreenClickListener {
        fun onResetName(position:Int, item: VideoStateBean)

        fun onDeleteGroup(position: Int, item: VideoStateBean)
    }
}
