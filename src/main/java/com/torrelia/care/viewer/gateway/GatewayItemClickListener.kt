/*
 * Opens a screen for a tapped grid row and passes the bean as the "intent_device" extra. Gateway
 * rows open GatewayHubIotListActivity, and every other row, including a null bean, opens
 * GatewayHubIotDetailsActivity.
 */
package com.torrelia.care.viewer.gateway

import android.content.Context
import android.content.Intent
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.torrelia.framwork.base.BaseApplication
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.callback.ItemClickListener
import com.torrelia.framwork.utiles.EasySP

class GatewayItemClickListener(private val context: Context) : ItemClickListener<GatewayDeviceBean> {
    override fun onItemClick(gatewayDeviceBean: GatewayDeviceBean?) {
        if (gatewayDeviceBean != null && DeviceTypeEnum.GATEWAY.intValue() == gatewayDeviceBean.deviceType) {
            val intent = Intent(context, GatewayHubIotListActivity::class.java)
            intent.putExtra("intent_device", gatewayDeviceBean)
            context.startActivity(intent)
        } else {
            // Opening a non-door sensor clears its alarm flag in "GatewayIotStatus", so the
            // adapter shows the default style on its next bind. Door sensors keep the flag, which
            // drives their on/off label. A null bean also lands here, and its key is then built as
            // "nullnull".
            if (gatewayDeviceBean == null || AIIoTTypeEnum.DOOR_SWITCH.intValue() != gatewayDeviceBean.hubIotType) {
                val mSpDeviceStatus = EasySP.getInstance(BaseApplication.getInstance(), "GatewayIotStatus")
                mSpDeviceStatus.putBoolean((gatewayDeviceBean?.hubIotType.toString() + gatewayDeviceBean?.hubIotId),  false)
            }

            val intent = Intent(context, GatewayHubIotDetailsActivity::class.java)
            intent.putExtra("intent_device", gatewayDeviceBean)
            context.startActivity(intent)
        }
    }
}
