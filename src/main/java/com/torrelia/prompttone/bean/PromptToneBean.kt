/*
 * A prompt-tone record that is stored through LitePal and can travel between components as a
 * Parcelable. Equality and hashing look only at fileName, fileSize and uuid, so beans that differ
 * in account, isSelect or soundFileType still compare equal. writeToParcel and the Parcel
 * constructor must list fields in the same order.
 */
package com.torrelia.prompttone.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

@Keep
class PromptToneBean() : LitePalSupport(), Parcelable {
    var fileName: String? = null
    var fileSize: String? = null
    var isSelect = false
    var uuid: String? = null
    var account: String? = null

    //文件类型
    var soundFileType = -1
    /**
     * These three fields must match the ones in hashCode, so equal beans keep equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromptToneBean) return false
        if (fileName != other.fileName) return false
        if (fileSize != other.fileSize) return false
        return if (uuid != other.uuid) false else true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 and the running value is multiplied by 31 per field, so a bean
        // with all three fields null hashes to 0.
        var result = if (fileName != null) fileName.hashCode() else 0
        result = 31 * result + if (fileSize != null) fileSize.hashCode() else 0
        result = 31 * result + if (uuid != null) uuid.hashCode() else 0
        return result
    }

    override fun save(): Boolean {
        return super.save()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is fileName, fileSize, isSelect as byte 1 or 0, uuid, then account, and the Parcel
     * constructor reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeByte((if (isSelect) 1 else 0).toByte())
        parcel.writeString(uuid)
        parcel.writeString(account)
    }

    constructor(parcel: Parcel) : this() {
        fileName = parcel.readString()
        fileSize = parcel.readString()
        // Any non-zero byte reads back as true.
        isSelect = parcel.readByte().toInt() != 0
        uuid = parcel.readString()
        account = parcel.readString()
    }

    class BeanCreator : Parcelable.Creator<PromptToneBean> {
        override fun createFromParcel(parcel: Parcel): PromptToneBean {
            return PromptToneBean(parcel)
        }

        override fun newArray(size: Int): Array<PromptToneBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = BeanCreator()
    }
}
