/*
 * Declares one hook that hands an edited FaceLabelModel back to whoever implements it.
 */
package com.torrelia.face_manage.callback

import com.torrelia.face_manage.model.FaceLabelModel

interface FaceEditCallback {
    fun onLabelEdited(model: FaceLabelModel)
}
