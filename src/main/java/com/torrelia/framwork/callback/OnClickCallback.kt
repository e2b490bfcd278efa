/*
 * Generic click callback that hands back the clicked item of type T.
 */
package com.torrelia.framwork.callback

interface OnClickCallback<T> {
    fun onClick(data: T)
}
