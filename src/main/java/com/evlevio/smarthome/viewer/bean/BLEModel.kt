/*
 * Models a Bluetooth LE device entry that Android components can pass to each other as a
 * Parcelable. Identity rests only on name and MAC address, so entries for one device compare equal
 * whatever their status or binding fields hold. Only the five constructor values cross a parcel.
 */
package com.evlevio.smarthome.viewer.bean

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.constant.BleDeviceStatus

@Keep
data class BLEModel(
    var bluetoothDeviceName: String? = null,
    var macAddress: String? = "",
    var uuid: String? = "",
    var lisence: String? = "",
    var status: BleDeviceStatus = BleDeviceStatus.NO_ADD
) : Parcelable {

    /**
     * These body fields take no part in the parcel, equality or hashing, so a copy rebuilt from a
     * parcel has them at their defaults.
     */
    var isLongTong: Boolean = false
    var blueDevice: BluetoothDevice? = null
    var bindCode: String = ""
    var deviceId = ""
    var ownerId = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLEModel) return false
        if (bluetoothDeviceName != other.bluetoothDeviceName) return false
        if (macAddress != other.macAddress) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String gives 0, so a missing name or MAC still hashes
        // without throwing.
        var result = bluetoothDeviceName.hashCode()
        result = 31 * result + macAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "did:$deviceId,uid:$ownerId,bindCode:$bindCode,macId:$macAddress,lisence:$lisence,status:${status.status}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bluetoothDeviceName)
        dest.writeString(macAddress)
        dest.writeString(uuid)
        dest.writeString(lisence)
        // The status is stored by its enum name, which createFromParcel turns back into the
        // constant.
        dest.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<BLEModel> {
        override fun createFromParcel(parcel: Parcel): BLEModel {
            return BLEModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                BleDeviceStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BLEModel?> {
            return arrayOfNulls(size)
        }
    }
}
