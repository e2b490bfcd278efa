/*
 * Describes the WeChat binding for the current user on the current camera as a parcelable bean,
 * defaulting to an empty openID and NOT_FOLLOW status.
 */
package com.torrelia.hubiotmodule.camera_device.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum
import kotlinx.android.parcel.Parcelize

/**
 * 用户绑定微信号bean （注：当前用户在当前摄像机）
 */
@Keep
@Parcelize
data class WeChatInfoBean(
    var weChatOpenID: String = "",
                          //微信绑定状态
                          var status: WeChatPushStatusEnum = WeChatPushStatusEnum.NOT_FOLLOW,
                          //用户账户备注名
    var content: String? = "") : Parcelable {

    /**
     * A null content prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "WeChatInfoBean(weChatOpenID='$weChatOpenID', status=$status, content='$content')"
    }
}
