/*
 * Wraps a single scene ID so a rule can list its scenes; equality and hash follow that ID alone.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class SceneIDBean(
    var sceneId: Int = 0//场景ID
) : Parcelable {

    /**
     * Rebuilds the bean from a parcel holding one Int, the scene ID.
     */
    constructor(parcel: Parcel) : this() {
        sceneId = parcel.readInt()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneIDBean) return false

        if (sceneId != other.sceneId) return false

        return true
    }

    /**
     * The ID itself is the hash, so equal IDs always hash alike.
     */
    override fun hashCode(): Int {
        return sceneId
    }

    override fun toString(): String {
        return "SceneIDBean(sceneId=$sceneId)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
