/*
 * Extends IBaseCallback; on success it delivers NVR sub-device results as NvrSubDevInfoBean list.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean

interface INVRSearchSubDevCallback : IBaseCallback {
    /**
     * 成功
     */
    fun onSuccess(lstInfo: List<NvrSubDevInfoBean>)
}
