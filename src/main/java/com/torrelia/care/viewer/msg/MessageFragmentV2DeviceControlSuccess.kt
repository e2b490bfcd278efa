/*
 * After a successful device control, redraws every message row and hides loading.
 */
package com.torrelia.care.viewer.msg

internal fun MessageFragmentV2.onDeviceControlSuccess() {
    messageAdapter.notifyDataSetChanged()
    hideLoading()
}
