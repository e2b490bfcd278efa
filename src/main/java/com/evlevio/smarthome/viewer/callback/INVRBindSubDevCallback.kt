/*
 * Extends IBaseCallback; on success it delivers NVR channel pairs as NvrChannelPairBean list.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean

interface INVRBindSubDevCallback : IBaseCallback {
    /**
     * 成功
     */
    fun onSuccess(lstString: List<NvrChannelPairBean>)
}
