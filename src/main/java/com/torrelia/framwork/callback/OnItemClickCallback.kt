/*
 * Generic item click callback that passes the item together with its list position.
 */
package com.torrelia.framwork.callback

/**
 * Item点击回调
 *
 */

interface OnItemClickCallback<T> {
    fun onItemClick(data: T, position: Int)
}
