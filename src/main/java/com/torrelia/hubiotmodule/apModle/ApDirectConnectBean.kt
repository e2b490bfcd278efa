/*
 * Device record stored with LitePal. Equality and hashing use only deviceId and deviceSSID, so two
 * beans that differ only in currentWifiDevice count as equal.
 */
package com.torrelia.hubiotmodule.apModle

import org.litepal.crud.LitePalSupport

class ApDirectConnectBean : LitePalSupport() {
    var currentWifiDevice : Boolean = false
    var deviceId : String = ""
    var deviceSSID : String = ""
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApDirectConnectBean) return false

        if (deviceId != other.deviceId) return false
        if (deviceSSID != other.deviceSSID) return false

        return true
    }

    /**
     * Combines the same two fields that equals compares, which keeps hashing consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + deviceSSID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApDirectConnectBean(deviceId='$deviceId', deviceSSID='$deviceSSID')"
    }

}
