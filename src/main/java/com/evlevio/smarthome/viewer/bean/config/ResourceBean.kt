/*
 * Describes one downloadable resource for an event: its ID, a format code and a URL, with equality
 * over all three fields.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 资源下载信息
 */
@Keep
@Parcelize
data class ResourceBean(
    var eventid: Int = 0,//事件ID
    var resourceFormat: Int = 0,//资源格式：1：html, 2:html资源压缩包 3:jpg/png图片  4: 链接
    var resourceUrl: String = "" //资源地址
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceBean) return false

        if (eventid != other.eventid) return false
        if (resourceFormat != other.resourceFormat) return false
        if (resourceUrl != other.resourceUrl) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31: eventid 1 and format 3 give 31 * 1 + 3 = 34, then
     * the URL hash is added as 31 * 34 + hash.
     */
    override fun hashCode(): Int {
        var result = eventid
        result = 31 * result + resourceFormat
        result = 31 * result + resourceUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceBean(eventid=$eventid, resourceFormat=$resourceFormat, resourceUrl=$resourceUrl)"
    }

    override fun describeContents(): Int {
        return 0
    }

}
