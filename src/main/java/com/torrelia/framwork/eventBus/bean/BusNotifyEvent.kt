/*
 * Parcelable event that carries a type string and an optional EventBean; @Parcelize generates the
 * parceling code, and @Keep keeps the class from being shrunk away.
 */
package com.torrelia.framwork.eventBus.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class BusNotifyEvent constructor(
    var eventType: String,
    var event: EventBean?
) : Parcelable {
    override fun toString(): String {
        return "BusNotifyEvent(eventType='$eventType', event=$event)"
    }
}
