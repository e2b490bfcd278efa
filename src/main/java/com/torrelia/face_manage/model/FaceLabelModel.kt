/*
 * Wraps a FaceLabelBean with its selection flag, selection time and edit mode, and can be passed
 * in a Parcel through @Parcelize.
 */
package com.torrelia.face_manage.model

import android.os.Parcelable

import com.evlevio.smarthome.viewer.bean.config.FaceLabelBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceLabelModel(var faceLabelBean: FaceLabelBean, var isSelected: Boolean, var selectedTimeStamp: Long, var editType: FaceEditType = FaceEditType.FACE_LABEL_NAME) : Parcelable{

    enum class FaceEditType {
        FACE_LABEL_DELETE, FACE_LABEL_NAME
    }
}
