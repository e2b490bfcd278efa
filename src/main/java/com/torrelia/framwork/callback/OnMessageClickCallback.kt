/*
 * Generic message click callback; position comes before data here, the reverse of
 * OnItemClickCallback.
 */
package com.torrelia.framwork.callback

interface OnMessageClickCallback<T> {
    fun onMessageClick(position: Int, data: T)
}
