/*
 * Renders one row per device in a device-picker list. Each row shows the SDK-reported name, or a
 * default string when that name is empty, plus an optional cloud-package icon. A check mark
 * appears only on the row whose adapter position equals the index given at construction. That
 * index is a fixed val, so the selection shown cannot change without creating a new adapter.
 */
package com.torrelia.care.viewer.main.playBack.view

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.torrelia.framwork.bean.Device
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.databinding.ChooseDeviceItemPlayBackBinding

class PlayBackChooseDeviceAdapter(
    devices: MutableList<Device>,
    private val currSelectIndex:Int,
    private val isShowCloudStatus:Boolean = true
) :BaseQuickAdapter<Device, BaseViewHolder>(R.layout.choose_device_item_play_back,devices) {
    override fun convert(holder: BaseViewHolder, device: Device) {
        val mBinding=ChooseDeviceItemPlayBackBinding.bind(holder.itemView)
        // The name is read from a new SDK device instance on every bind, not from the Device bean
        // held in the list.
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
        mBinding.deviceNameTv.text = if (TextUtils.isEmpty(deviceInfo.deviceName)) context.getString(
            R.string.default_new_device_name) else deviceInfo.deviceName
        // When cloud status is hidden, the icon is set to GONE rather than INVISIBLE, so it takes
        // no space in the row.
        if (isShowCloudStatus) {
            mBinding.cloudIv.visibility=View.VISIBLE
            val cloudPackageStatus =
                CloudChargePackageManager.getInstance().getCloudPackageStatus(device.deviceId)
            // status 1 or 2 counts as an opened cloud package
            if (cloudPackageStatus == 1 || cloudPackageStatus == 2) {
                mBinding.cloudIv.setImageResource(R.mipmap.playback_open_cloud)
            } else {
                mBinding.cloudIv.setImageResource(R.mipmap.playback_no_cloud)
            }
        }else{
            mBinding.cloudIv.visibility=View.GONE
        }
        // The position is compared on every bind, so with currSelectIndex 2 only the third row
        // shows the mark, and an index outside the list shows none.
        mBinding.deviceSelectedIv.visibility=if (currSelectIndex==holder.bindingAdapterPosition) View.VISIBLE else View.GONE
    }
}
