/*
 * Device summary with five nullable fields and hand-written toString, equality and hashing that
 * all cover every field. Two nulls in the same field count as equal.
 */
package com.torrelia.framwork.bean

import androidx.annotation.Keep

@Keep
data class Data(
    var deviceName: String?,
    var imgurl: String?,
    var isOnline: Int?,
    var phoneNo: String?,
    var did: String?
) {
    override fun toString(): String {
        return "Data(deviceName=$deviceName, imgurl=$imgurl, isOnline=$isOnline, phoneNo=$phoneNo, did=$did)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Data) {
            return false
        }
        val otherBean = other as Data?
        if (this.deviceName != otherBean!!.deviceName) {
            return false
        }
        if (this.imgurl != otherBean.imgurl) {
            return false
        }
        if (this.isOnline != otherBean.isOnline) {
            return false
        }
        if (this.phoneNo != otherBean.phoneNo) {
            return false
        }
        if (this.did != otherBean.did) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0. For example, deviceName "a" (hash 97) with all others null gives
        // 97*31^4 = 89581537, and all-null gives 0.
        var result = if (this.deviceName == null) 0 else deviceName.hashCode()
        result = result * 31 + (if (this.imgurl == null) 0 else imgurl.hashCode())
        // isOnline is an Int, so its hash is its own value: an isOnline of 1 contributes 1.
        result = result * 31 + (if (this.isOnline == null) 0 else isOnline.hashCode())
        result = result * 31 + (if (this.phoneNo == null) 0 else phoneNo.hashCode())
        result = result * 31 + (if (this.did == null) 0 else did.hashCode())
        return result
    }

}
