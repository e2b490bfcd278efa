/*
 * Cloud-service device record that holds a list of Info packages and has hand-written equality.
 * Two devices are equal only when all ten properties match. The info lists are compared element by
 * element with Info.equals, which looks only at packageID, so packages that differ in name or
 * times still count as equal.
 */
package com.torrelia.framwork.bean

/**
 * 云服务设备
 */
data class CloudServiceDeviceBean(
    var DID: String,
    var deviceName: String,
    var img: String,
    var sareFrom: String,
    var online: String,
    var deviceType: String,
    var chargeType: Int,
    var sdkDeviceType: String,
    var sdkVersion: String,
    var info: List<Info>
) {
    data class Info(
        var name: String,
        var overtime: String,
        var packageID: String,
        var default: String = "0",
        var effectiveTime: String
    ) {
        /**
         * 重写equals
         */
        override fun equals(other: Any?): Boolean {
            other as Info
            //相同包ID 认为相同
            return this.packageID == other.packageID
        }

        /**
         * Mixes in only packageID, three times, so equal Info values share a hash. If packageID
         * hashes to 1: 17*31+1=528, 528*31+1=16369, 16369*31+1=507440.
         */
        override fun hashCode(): Int {
            var result = 17
            result = result * 31 + packageID.hashCode()
            result = result * 31 + packageID.hashCode()
            result = result * 31 + packageID.hashCode()
            return result
        }

        /**
         * Prints every property, unlike equality, so two equal Info values can print differently.
         */
        override fun toString(): String {
            return "Info(name='$name', overtime='$overtime', packageID='$packageID', default='$default', effectiveTime='$effectiveTime')"
        }
    }

    override fun toString(): String {
        // Prints only DID, name, image and info; the other properties are left out.
        return "CloudServiceDeviceBean(DID='$DID', deviceName='$deviceName', img='$img', info=$info)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CloudServiceDeviceBean) {
            return false
        }
        if (this.DID != other.DID) {
            return false
        }
        if (this.deviceName != other.deviceName) {
            return false
        }
        if (this.img != other.img) {
            return false
        }
        if (this.sareFrom != other.sareFrom) {
            return false
        }
        if (this.online != other.online) {
            return false
        }
        if (this.deviceType != other.deviceType) {
            return false
        }
        if (this.chargeType != other.chargeType) {
            return false
        }
        if (this.sdkDeviceType != other.sdkDeviceType) {
            return false
        }
        if (this.sdkVersion != other.sdkVersion) {
            return false
        }
        if (this.info != other.info) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same ten properties as equals with factor 31, wrapping on overflow;
        // chargeType adds its raw Int value.
        var result = DID.hashCode()
        result = result * 31 + deviceName.hashCode()
        result = result * 31 + img.hashCode()
        result = result * 31 + sareFrom.hashCode()
        result = result * 31 + online.hashCode()
        result = result * 31 + deviceType.hashCode()
        result = result * 31 + chargeType
        result = result * 31 + sdkDeviceType.hashCode()
        result = result * 31 + sdkVersion.hashCode()
        // The List hash is built from each Info's packageID-only hash, so it agrees with the list
        // comparison in equals.
        result = result * 31 + info.hashCode()
        return result
    }


}
