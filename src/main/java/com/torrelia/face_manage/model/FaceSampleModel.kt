/*
 * Wraps a FaceSampleBean with a selection flag and an edit-capture flag, which defaults to false,
 * and can be passed in a Parcel.
 */
package com.torrelia.face_manage.model

import android.os.Parcelable

import com.evlevio.smarthome.viewer.bean.config.FaceSampleBean

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FaceSampleModel(var faceSampleBean: FaceSampleBean, var isSelector: Boolean, var isEditCapture: Boolean = false) : Parcelable {

}
