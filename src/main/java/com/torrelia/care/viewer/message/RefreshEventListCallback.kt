/*
 * After an image list loads, triggers the fragment's `onRefreshEventList` and ignores the returned
 * list. On error, nothing is refreshed.
 */
package com.torrelia.care.viewer.message

import com.evlevio.smarthome.viewer.bean.config.ImageBean
import com.evlevio.smarthome.viewer.callback.IImageListCallback

class RefreshEventListCallback(private val fragment: MessageFragment) : IImageListCallback {
    override fun onError(errorCode: Int) {

    }
    override fun onSuccess(imageList: MutableList<ImageBean>?) {
        fragment.onRefreshEventList()
    }
}
