/*
 * After a successful image-list fetch, asks the fragment to refresh events for its current device
 * id. The list and all errors are ignored.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback

class ImageListRefreshCallback(private val fragment: MessageFragment) : IImageListCallback {
    override fun onError(errorCode: Int) {

    }

    override fun onSuccess(imageList: MutableList<ImageBean>?) {
        (fragment.refreshEvent(fragment.currentDeviceId))
    }
}
