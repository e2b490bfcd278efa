/*
 * Holds one scanned Wi-Fi network's display state. Java callers read wifiName through getName()
 * and bssid through getBssidValue().
 */
package app.wifi

data class PhoneWifiModel(
    var isSelect: Boolean = false,
    @get:JvmName("getName") var wifiName: String = "",
    var isLock: Boolean = false,
    var wifiIntensity: Int = 0,
    @get:JvmName("getBssidValue") var bssid: String = "",
    var is5GHz: Boolean = false
) {

    override fun toString(): String {
        return "PhoneWifiModel(isSelect=$isSelect, wifiName=$wifiName, isLock=$isLock, wifiIntensity=$wifiIntensity, bssid=$bssid, is5GHz=$is5GHz)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneWifiModel) return false
        // Equality compares only wifiName and isLock. Entries that differ just in bssid,
        // wifiIntensity, is5GHz or isSelect therefore count as equal, for example in distinct() or
        // contains().
        return wifiName == other.wifiName && isLock == other.isLock
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal models always share a hash
        // code.
        var result = wifiName.hashCode()
        result = 31 * result + isLock.hashCode()
        return result
    }
}
