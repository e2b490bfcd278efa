/*
 * Generic click hook that reports the clicked item together with its position in the list.
 */
package com.torrelia.face_manage.callback

interface FaceItemClickListener<T> {
    fun onItemClick(model: T, position: Int)
}
