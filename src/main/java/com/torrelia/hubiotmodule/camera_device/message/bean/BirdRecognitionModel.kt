/*
 * Pairs a recognition category index with its FaceInfo and picture, and parcels them through a
 * hand-written Parceler in the companion that writes and reads the three fields in one fixed
 * order.
 */
package com.torrelia.hubiotmodule.camera_device.message.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

/**
 * 识别鸟的分类识别信息：
 * 1. 索引（用来更新）
 * 2. EventBean
 * 3. 图片
 */
@Keep
@Parcelize
class BirdRecognitionModel : Parcelable {

    /**
     * 识别分类对应的索引
     */
    var index: Int = 0

    /**
     * 分类对应的标生物信息
     */
    var faceInfo: EventBean.FaceInfo? = null

    /**
     * 分类图片
     */
    var bitmap: Bitmap? = null

    override fun describeContents(): Int {
        return 0
    }

    companion object : Parceler<BirdRecognitionModel> {
        /**
         * The order here must match create exactly, because a parcel is read back by position.
         */
        override fun BirdRecognitionModel.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(index)
            parcel.writeValue(faceInfo)
            parcel.writeParcelable(bitmap, flags)
        }

        override fun create(parcel: Parcel): BirdRecognitionModel {
            return BirdRecognitionModel().apply {
                index = parcel.readInt()
                // A value that is not a FaceInfo leaves faceInfo null rather than throwing.
                faceInfo = parcel.readValue(BirdRecognitionModel::class.java.classLoader) as? EventBean.FaceInfo
                bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
            }
        }
    }
}
