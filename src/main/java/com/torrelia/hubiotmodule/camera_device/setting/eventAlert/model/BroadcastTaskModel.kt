/*
 * Parcelable scheduled broadcast task holding a time window, week mask, interval (default 3),
 * sound name and policy id.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class BroadcastTaskModel(
    var startTime: Int = 0,
    var endTime: Int = 0,
    var weekFlag: Int = 0,
    var isDefault: Boolean = true,
    var openFlag: Boolean = false,
    var interval: Int = 3,
    var policyId: Int = 0,
    var soundName: String = ""
) : Parcelable {

    /**
     * Equality and hash use policyId alone, so contains and != checks treat tasks sharing a
     * policyId as one task.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BroadcastTaskModel) return false

        return policyId == other.policyId
    }

    override fun hashCode(): Int {
        return policyId
    }
}
