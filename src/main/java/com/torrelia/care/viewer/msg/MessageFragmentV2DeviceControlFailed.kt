/*
 * After a failed device control, shows a failure toast and hides loading.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.care.viewer.R
import toast.ToastUtil

internal fun MessageFragmentV2.onDeviceControlFailed() {
    ToastUtil.show(R.string.operate_dac_failed_tips)
    hideLoading()
}
