/*
 * Generic click callback that passes both the tapped View and its item.
 */
package com.torrelia.framwork.callback

import android.view.View

/**
 * View点击回调
 *
 */
interface OnViewClickListener<T> {
    fun onViewClick(view: View, data: T)
}
