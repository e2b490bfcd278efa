/*
 * Holds one multi-light timer entry (week code, start time, duration, device, policy, outputs) as
 * a LitePal record that can also travel in a Parcel or through Java serialization. writeToParcel
 * and the Parcel constructor must handle fields in the same order, and CREATOR rebuilds instances
 * through that constructor. Equality depends only on the policy and schedule fields, not on uuid
 * or device.
 */
package com.torrelia.framwork.dataBase

import android.os.Parcel
import android.os.Parcelable

import com.evlevio.smarthome.viewer.bean.output.OutputBean

import java.io.Serializable

import org.litepal.crud.LitePalSupport

/**
 * 类描述：多灯时间数据库
 *
 */
data class MultilightTimeDataBase(
        var weekCode: Int=0,
        var hourAndMinute: String? = null,
        var duration: String? = "" ,
        var uuid:String? = null,
        var weekText:String? = null,
        var deviceID:String? = null,
        var isOpenFlag:Boolean = false,
        var policyId:Int = 0,
        var outputList: MutableList<OutputBean>? = null ): LitePalSupport(),Parcelable, Serializable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. The boolean comes back as nonzero-means-true, matching the 1/0
     * that is written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        if (parcel.readInt() != 0) {
            // Reached only when the present flag is 1, and the next int is the element count. For
            // example, flag 1 then size 2 reads two OutputBean parcelables. Flag 0 yields a null
            // list, not an empty one.
            val size = parcel.readInt()
            mutableListOf<OutputBean>().apply {
                repeat(size) {
                    // The !! throws if a stored element reads back as null.
                    add(parcel.readParcelable(MultilightTimeDataBase::class.java.classLoader)!!)
                }
            }
        } else {
            null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(weekCode)
        out.writeString(hourAndMinute)
        out.writeString(duration)
        out.writeString(uuid)
        out.writeString(weekText)
        out.writeString(deviceID)
        out.writeInt(if (isOpenFlag) 1 else 0)
        out.writeInt(policyId)
        // A leading 0/1 marks whether the list is present; the size follows only when it is
        val list = outputList
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { out.writeParcelable(it, flags) }
        }
    }

    /**
     * Two entries are equal when policyId, weekCode, hourAndMinute and duration match. The uuid,
     * deviceID, weekText, isOpenFlag and outputList fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultilightTimeDataBase

        if (policyId != other.policyId) return false
        if (weekCode != other.weekCode) return false
        if (hourAndMinute != other.hourAndMinute) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = policyId
        result = 31 * result + policyId
        result = 31 * result + policyId
        return result
    }

    companion object CREATOR : Parcelable.Creator<MultilightTimeDataBase> {
        override fun createFromParcel(parcel: Parcel): MultilightTimeDataBase {
            return MultilightTimeDataBase(parcel)
        }

        override fun newArray(size: Int): Array<MultilightTimeDataBase?> {
            return arrayOfNulls(size)
        }
    }

}
