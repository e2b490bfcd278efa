/*
 * Reports whether a permission request ended up granted or failed.
 */
package com.torrelia.framwork.callback

interface RequestPermissionCallBack {
    fun onPermissionGranted()
    fun onRequestFailed()
}
